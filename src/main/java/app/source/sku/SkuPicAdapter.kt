/*
 * Shows sku attributes as selectable chips, each with an optional rounded image and translated
 * value text, and highlights the chips whose translated value matches selectedSkuId. A tap on a
 * chip with a different value notifies the registered listener. It then stores that value as the
 * selection and redraws every chip. updateItems replaces the list, the language and the selection
 * together.
 */
package app.source.sku

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutFindSourceProductDetailSkuPicItemBinding
import com.garrotec.app.module.source.detail.SkuAttribute
import com.garrotec.app.util.Ama4sellerUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class SkuPicAdapter(mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context = mContext
    private val items = ArrayList<SkuAttribute>()
    /**
     * Optional; taps still change the selection when none is set, but nothing is notified.
     */
    private var listener: SkuPicAdapter.SkuSelectListener? = null
    /**
     * Holds a translated value text, not a sku id, since every comparison uses
     * getValueTrans(language).
     */
    private var selectedSkuId = ""
    private var language = ""

    override fun getItemCount(): Int {
        return items.size
    }

    fun setListener(back: SkuSelectListener) {
        listener = back
    }

    fun updateItems(changes: List<SkuAttribute>, language: String, selectedSkuId: String) {
        items.clear()
        items.addAll(changes)
        this.selectedSkuId = selectedSkuId
        this.language = language
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        (holder as? PicViewHolder)?.bind(i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_find_source_product_detail_sku_pic_item, parent, false)
        return PicViewHolder(rootView)
    }

    inner class PicViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutFindSourceProductDetailSkuPicItemBinding.bind(containerView)

        fun bind(i: Int) {
            val data = items.get(i);
            // Skips loading when the hosting activity is gone or there is no image URL; with an
            // empty URL the image view is hidden below.
            if (Ama4sellerUtils.isActivityAlive(context) && data.skuImageUrl.isNotEmpty()) {
                Glide.with(context)
                    .load(data.skuImageUrl)
                    .placeholder(R.drawable.new_loading)
                    .error(R.drawable.down_error)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                    .thumbnail(0.1F)
                    .into(binding.ivProduct)
            }
            binding.ivProduct.visibility = if (data.skuImageUrl.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvValue.text = data.getValueTrans(language)
            // 已经选择的
            if (data.getValueTrans(language) == selectedSkuId) {
                containerView.setBackgroundResource(R.drawable.bg_blue_radius)
            } else {
                containerView.setBackgroundResource(R.drawable.bg_ad_rank)
            }
            // Tapping the chip already selected does not call the listener, but it still rebinds
            // all items.
            containerView.setOnClickListener {
                if (selectedSkuId != data.getValueTrans(language)) {
                    listener?.onSkuSelected(data)
                }
                selectedSkuId = data.getValueTrans(language)
                notifyDataSetChanged()
            }
        }
    }

    interface SkuSelectListener {
        fun onSkuSelected(attribute: SkuAttribute)
    }

}
