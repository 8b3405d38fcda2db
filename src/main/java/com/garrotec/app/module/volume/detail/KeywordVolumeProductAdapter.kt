/*
 * Lists KeywordVolumeProductBean products in a RecyclerView. Each row shows an image, the ASIN,
 * the click share, the conversion share and two action views. setItems replaces the list and
 * redraws all rows, and ProductViewHolder.bindItem fills a row from the bean at its position. Both
 * action views report through OnProductClickListener with an action code and the bean, so
 * setClickListener must be called before any row can be tapped.
 */
package com.garrotec.app.module.volume.detail

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutKeywordSearchVolumeProductItemBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.GlideImageLoader as ImageLoader
import com.garrotec.app.util.FilterRadioLabels
import app.marketplace.MarketplaceUtils

/**
 * <pre>
 * desc   : ASIN 关键词搜索量预测 相关产品
 * </pre>
 */
class KeywordVolumeProductAdapter (val context: Context) :
    RecyclerView.Adapter<BaseViewHolder>() {

    private val items = ArrayList<KeywordVolumeProductBean>()
    /**
     * lateinit, so a tap before setClickListener throws UninitializedPropertyAccessException.
     */
    private lateinit var clickListener:OnProductClickListener

    /**
     * item item点击监听
     *
     * @param click
     */
    fun setClickListener(click: OnProductClickListener) {
        this.clickListener = click
    }

    override fun getItemCount(): Int = items.size

    /**
     * Copies the entries, so later edits to the caller's list are not shown until the next
     * setItems.
     */
    fun setItems(changes: ArrayList<KeywordVolumeProductBean>) {
        items.clear()
        items.addAll(changes)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is ProductViewHolder) {
            holder.bindItem(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ProductViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_keyword_search_volume_product_item, parent, false)
        )
    }

    inner class ProductViewHolder(val containerView: View) : BaseViewHolder(containerView) {
        private val binding: LayoutKeywordSearchVolumeProductItemBinding = LayoutKeywordSearchVolumeProductItemBinding.bind(containerView)

        @SuppressLint("SetTextI18n")
        fun bindItem(i: Int) {
            val bean:KeywordVolumeProductBean = items[i]
            binding.apply {
                ImageLoader.loadRewrittenImage(context, bean.image, ivProduct)
                tvProductName.text = bean.asin

                // Despite the view names, the shop line shows the click share and the ASIN line
                // shows the conversion share, each joined by joinWithColon to its localized
                // header.
                tvProductShop.text= Ama4sellerUtils.joinWithColon(context,
                    FilterRadioLabels.getLocalizedString(R.string.reversecmp_sheetheader_clickshare),bean.click
                )

                tvProductAsin.text = Ama4sellerUtils.joinWithColon(context,
                    FilterRadioLabels.getLocalizedString(R.string.reversecmp_sheetheader_conversionshare),bean.conversion)


                // The first argument tells the listener which view was tapped: 0 for tvTrack and 1
                // for tvKeyword.
                tvTrack.setOnClickListener {
                    clickListener.onProductClick(0,bean)
                }
                tvKeyword.setOnClickListener {
                    clickListener.onProductClick(1,bean)
                }

                // tvKeyword is visible only when the result of getAiReviewMarketId contains the
                // bean's marketplaceId, so action 1 is available only for those rows. Visibility
                // is reset on every bind to match the current bean.
                val ss =  MarketplaceUtils.getAiReviewMarketId()
                tvKeyword.visibility = if(ss.contains(bean.marketplaceId)) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * 普通item 点击监听
     */
    fun interface OnProductClickListener {
        /**
         * position carries the action code, 0 or 1 as set in bindItem, not the adapter position.
         */
        fun onProductClick(position:Int,bean: KeywordVolumeProductBean)
    }
}
