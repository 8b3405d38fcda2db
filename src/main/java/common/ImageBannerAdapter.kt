package common

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * Banner pages for the product images: one ImageView page per image URL, loaded with Glide.
 */
class ImageBannerAdapter(imageList: List<String>) : BannerImageAdapter<String>(imageList) {

    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
        Glide.with(holder.itemView).load(data).into(holder.imageView)
    }
}
