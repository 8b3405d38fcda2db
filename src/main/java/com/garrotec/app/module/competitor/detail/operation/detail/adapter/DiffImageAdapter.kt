/*
 * Shows a row of diff images, each drawn with a circular border whose colour marks the image as
 * deleted, inserted or unchanged. The inner view holder picks that colour from the item's
 * operation type and loads the image with Glide, but only while the context's activity is alive.
 * Tapping a row does one of two things. If the operation data is of type "boughtTogether", it
 * opens that item's product page in the in-app web view. Otherwise it shows the full image in a
 * single dialog, which the adapter builds on first use and shares across all rows.
 */
package com.garrotec.app.module.competitor.detail.operation.detail.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutFrameImageItemBinding
import com.garrotec.app.module.competitor.detail.operation.detail.DiffImage
import com.garrotec.app.module.competitor.detail.operation.detail.OperationDetailData
import com.garrotec.app.module.home.h5.H5WebViewActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DiffMatchPatch
import com.garrotec.app.util.CircleBorderTransform
import com.bumptech.glide.Glide
import dialog.DialogBuilder
import app.marketplace.MarketplaceUtils

class DiffImageAdapter(
    val mContext: Context,
    val imageUrls: ArrayList<DiffImage>,
    val bean: OperationDetailData
) :
    RecyclerView.Adapter<DiffImageAdapter.DiffImageViewHolder>() {

    override fun getItemCount(): Int {
        return imageUrls.size
    }


    /**
     * The dialog and its view are set together on the first tap that is not "boughtTogether", and
     * every later tap on any row reuses them. Reading either one earlier would throw, so both are
     * only used after the initialization check.
     */
    private lateinit var mLargeImageDialog: AlertDialog
    private lateinit var mLargeImageDialogView: View


    override fun onBindViewHolder(holder: DiffImageViewHolder, position: Int) {
        holder.bind(position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiffImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.layout_frame_image_item, parent, false)
        return DiffImageViewHolder(itemView)
    }

    inner class DiffImageViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutFrameImageItemBinding.bind(containerView)

        fun bind(position: Int) {
            // The when covers all three operation values with no else branch, so any new value
            // must get its colour here. The result is a colour resource id, which is only turned
            // into a colour when the border transform is built.
            val color: Int = when (imageUrls[position].type) {
                DiffMatchPatch.Operation.DELETE -> {
                    R.color.thundnail_top
                }
                DiffMatchPatch.Operation.INSERT -> {
                    R.color.diff_add_text
                }
                DiffMatchPatch.Operation.EQUAL -> {
                    R.color.white
                }
            }

            // The load is skipped when the activity is no longer alive, because Glide.with throws
            // for a destroyed activity; in that case the image view is left as it was.
            if (Ama4sellerUtils.isActivityAlive(mContext)) {
                // The row loads the high-quality image URL, shows a 10% thumbnail while loading,
                // and draws the border with a width argument of 5 in the type colour.
                Glide.with(mContext)
                    .load(imageUrls[position].getImageHighQuantity())
                    .placeholder(R.drawable.new_loading)
                    .thumbnail(0.1f)
                    .transform(
                        CircleBorderTransform(
                            mContext,
                            5,
                            ContextCompat.getColor(mContext, color)
                        )
                    )
                    .into(binding.img)
            }


            // The listener captures the position from this bind, so a tap opens the item that was
            // bound at that position.
            containerView.setOnClickListener {
                if(bean.type == "boughtTogether"){
                    val url = MarketplaceUtils.getAmazonDomainUrl(bean.marketplaceId) + "/dp/" + imageUrls[position].asin
                    val intent = Intent(mContext, H5WebViewActivity::class.java)
                    intent.putExtra("url", url)
                    mContext.startActivity(intent)
                } else {
                    // the large image dialog is created once and reused
                    if (!::mLargeImageDialog.isInitialized) {
                        mLargeImageDialogView = View.inflate(mContext, R.layout.layout_large_image, null)
                        val builder = DialogBuilder(mContext)
                        mLargeImageDialog = builder.setView(mLargeImageDialogView).create()
                    }
                    // The dialog loads the item's image field, not the high-quality URL used in
                    // the row, and uses the same border colour as the row.
                    Glide.with(mContext)
                        .load(imageUrls[position].image)
                        .placeholder(R.drawable.new_loading)
                        .thumbnail(0.1f)
                        .transform(CircleBorderTransform(mContext, 5, ContextCompat.getColor(mContext, color)))
                        .into(mLargeImageDialogView.findViewById<ImageView>(R.id.large_img))
                    mLargeImageDialog.show()
                }
            }
        }
    }
}
