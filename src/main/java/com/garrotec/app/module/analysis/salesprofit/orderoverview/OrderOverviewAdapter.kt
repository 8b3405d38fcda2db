/*
 * Binds order overview rows for a RecyclerView and opens an order detail screen when a row is
 * tapped. Items are held as Any and cast to OrderOverviewBean at bind time. setMarketplaceId must
 * be called before rows are bound, so that amounts format for that marketplace and the detail
 * screen receives it.
 */
package com.garrotec.app.module.analysis.salesprofit.orderoverview

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSalesProfitOrderItemBinding
import com.garrotec.app.module.analysis.salesprofit.orderoverview.detail.OrderOverviewDetailActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader

class OrderOverviewAdapter(private val mContext: Context) : BaseRecyclerAdapter<Any>() {

    /**
     * Stays empty until setMarketplaceId is called; rows bound before then format with an empty
     * id.
     */
    private var marketplaceId = ""

    override fun onBindItemViewHolder(mholder: RecyclerView.ViewHolder, position: Int) {
        (mholder as ViewHolder).bindData(position)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.layout_sales_profit_order_item,
                parent,
                false))
    }

    fun setMarketplaceId(marketplaceId: String) {
        this.marketplaceId = marketplaceId
    }

    inner class ViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding: LayoutSalesProfitOrderItemBinding = LayoutSalesProfitOrderItemBinding.bind(containerView)

        fun bindData(position: Int) {
            // A null item returns early, leaving the recycled view with whatever it showed before.
            val item = items[position] as OrderOverviewBean? ?: return
            // The item layout has parts this row never shows. They are hidden on every bind, so
            // every recycled view ends up looking the same.
            binding.icProduct2.root.visibility = View.GONE
            binding.icProduct1.more.visibility = View.GONE
            binding.icProduct1.flContent.visibility = View.GONE
            binding.tvAmountLabel.text = FilterRadioLabels.getLocalizedString(R.string.myorder_orderAmount) + mContext.getString(R.string.colon)
            binding.loading.visibility = View.GONE
            binding.flex.visibility = View.GONE
            binding.tvOrder.setPadding(0, 0, 0, 0)

            // 交易日期
            binding.tvOrder.text =
                Ama4sellerUtils.buildColoredText(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TRANSACTION_DATE), item.postTime,
                    R.color.black,
                    true
                )

            // 订单ID
            binding.tvTime.text =
                Ama4sellerUtils.buildColoredText(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._NEGATIVEREVIEWALERT_FIELD_ORDER_ID), item.orderId ?: "",
                    R.color.black,
                    true
                )
            // 交易类型
            binding.tvType.text =
                Ama4sellerUtils.buildColoredText(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TRANSACTION_TYPE), item.getOrderStatusValue(mContext),
                    R.color.black,
                    true
                )


            binding.tvStatus.text =
                Ama4sellerUtils.buildColoredText(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string.finance_transaction_status), item.getPayStatusValue(mContext),
                    R.color.black,
                    true
                )
            // 配送方式
            binding.tvChannel.visibility = View.GONE

            // 实际收入

            binding.tvAmount.text = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, item.income)

            // 商品图片
            val highImage = item.getImageHighQuantity()
            // Loads the high-quality image URL into the product thumbnail.
            GlideImageLoader.loadRewrittenImage(mContext, highImage, binding.icProduct1.ivProduct)

            // 设置商品名称、SKU 和 ASIN
            binding.icProduct1.tvProductName.text = item.title
            binding.icProduct1.tvProductShop.visibility = View.GONE
            // The SKU name, the getAsinName text and the getFAsinName text share one text view,
            // one per line.
            binding.icProduct1.tvProductAsin.text =
                item.skuName + "\n" + item.getAsinName(mContext) + "\n" + item.getFAsinName(mContext)
            // The listener is set again on each bind, so a recycled view opens the item it
            // currently shows.
            itemView.setOnClickListener {
                openOrderDetail(item, it)
            }
        }

        /**
         * Passes the whole item and the marketplace id as extras, which means the item type must
         * be storable in an Intent extra.
         */
        private fun openOrderDetail(item: OrderOverviewBean, it: View) {
            val intent = Intent(mContext, OrderOverviewDetailActivity::class.java)
            intent.putExtra("intent_order_overview", item)
            intent.putExtra("marketplaceId", marketplaceId)
            mContext.startActivity(intent)
        }

    }
}
