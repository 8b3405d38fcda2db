/*
 * Shows a list of product variants in a RecyclerView, one row per AsinVariant. replaceData swaps
 * in a new set of items and redraws every row, and bind fills a row from the item at its position.
 * Tapping a row's ASIN copies it to the clipboard, and tapping its detail view passes that item to
 * the listener given through setVariantListener. marketplaceId formats the price ranges and
 * hideQuota hides the points label on every row.
 */
package com.garrotec.app.module.explore.detail.info.variant

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutExploreVariantItemBinding
import com.garrotec.app.module.explore.detail.AsinVariant
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.FilterRadioLabels

class VariantAdapter(val mContext: Context, val marketplaceId: String, val hideQuota: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter: replaceData copies the caller's items in, so later adding or removing
     * on the caller's list does not change the rows.
     */
    private val list = arrayListOf<AsinVariant>()

    fun replaceData(list: ArrayList<AsinVariant>) {
        this.list.clear()
        this.list.addAll(list)
        // Every row is redrawn because no per-item change is reported.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns VariantViewHolder, so this branch matches every
        // holder.
        when (holder) {
            is VariantViewHolder -> {
                holder.bind(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.layout_explore_variant_item, parent, false)
        return VariantViewHolder(rootView)
    }

    inner class VariantViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        /**
         * The binding is made once per holder and reused each time the holder is rebound to
         * another position.
         */
        private val binding = LayoutExploreVariantItemBinding.bind(containerView)
        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            val bean = list[position]

            GlideImageLoader.loadRewrittenImage(mContext, bean.image, binding.ivProduct)
            binding.tvProductAsin.text = String.format(mContext.getString(R.string.sale_asin), bean.asin)
            binding.tvStyle.text = bean.getStyleText(mContext)
            binding.tvProductAsin.setOnClickListener {
                // An empty ASIN copies nothing and shows no toast.
                if (bean.asin.isEmpty()) return@setOnClickListener

                val cm = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText(null, bean.asin)
                cm.setPrimaryClip(mClipData)
                Ama4sellerUtils.showToast(mContext, FilterRadioLabels.getLocalizedString(R.string.global_copy_success))
            }
            // Every view is set on both branches, so a recycled row never keeps the previous
            // item's title or prices.
            val isUnSearch = bean.isUpdate
            if (isUnSearch) {
                binding.pbProductName.visibility = View.GONE
                binding.pbPrice.visibility = View.GONE
                // The price range for marketplaceId is followed by newInfo wrapped in the brackets
                // format string.
                binding.tvNewPrice.text = bean.getNewPriceRange(marketplaceId) + String.format(mContext.getString(R.string.brackets), bean.newInfo)
                binding.tvOldPrice.text = bean.getOldPriceRange(marketplaceId) + String.format(mContext.getString(R.string.brackets), bean.oldInfo)
                binding.tvProductName.text = bean.title
            } else {
                binding.pbProductName.visibility = View.VISIBLE
                binding.pbPrice.visibility = View.VISIBLE
                // Texts are blanked while the progress bars show.
                binding.tvNewPrice.text = ""
                binding.tvOldPrice.text = ""
                binding.tvProductName.text = ""
            }

            // 5积分查询
            binding.tvPointsQuota.visibility = if (hideQuota)  View.GONE else View.VISIBLE
            // The label is the number 5, then the space_empty string, then the localized points
            // word; it is set even when the view is hidden.
            binding.tvPointsQuota.text = "${5}${mContext.getString(R.string.space_empty)}${FilterRadioLabels.getLocalizedString(R.string.tokenpoint_text)}"
            binding.tvBuyCartPrice.text = bean.price
            binding.tvBuyCartType.text = bean.getFbaValue()
            val newType = bean.newFbaText
            // An empty text shows "-" instead, so the column is never blank.
            binding.tvNewType.text = newType.ifEmpty { "-" }
            val oldType = bean.oldFbaText
            binding.tvOldType.text = oldType.ifEmpty { "-" }
            // 查看详情

            binding.tvDetail.setOnClickListener {
                back.onVariantSelected(bean)
            }
        }
    }

    /**
     * Must be set through setVariantListener before any detail tap, because reading an unset
     * lateinit throws.
     */
    private lateinit var back: VariantListener

    fun setVariantListener(back: VariantListener) {
        this.back = back
    }

    interface VariantListener {
        fun onVariantSelected(asinVariant: AsinVariant)
    }
}
