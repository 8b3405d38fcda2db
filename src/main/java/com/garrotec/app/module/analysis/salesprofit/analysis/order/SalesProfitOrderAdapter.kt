/*
 * Binds each Orders item into a recycled row that shows the order header, tags, amounts formatted
 * for the shop's site, and up to two product cards. Items reach bindItem through
 * onBindItemViewHolder. Every row shares marketplaceId, which is set from the current account at
 * construction and can be replaced later. Tapping a row puts the order in
 * PackageState.orderHistory before starting the detail activity, so the order is stored first and
 * the screen opens second.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.order

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSalesProfitOrderItemBinding
import com.garrotec.app.module.orders.bean.Orders
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import app.auth.PackageState

/**
 * Description: 订单列表适配器
 */
class SalesProfitOrderAdapter(mContext: Context) : BaseRecyclerAdapter<Orders>() {
    /**
     * This is the site of the current shop and is used to format every amount in the rows. It
     * falls back to shop id -1 when there is no current account, and setMarketplaceId can replace
     * it.
     */
    private var marketplaceId: String
    private val context = mContext

    init {
        // 获取当前店铺的站点
        val bean = UserAccountManager.getCurrentAccount()
        // The site is read only once, here, so a later account switch is not seen until
        // setMarketplaceId is called.
        marketplaceId = UserAccountManager.getMarketplaceIdByShopId(bean?.localShopId ?: -1)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OrderViewHolder).bindItem(position)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself. The parent is
     * passed only so the layout params resolve.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, type: Int) = OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_sales_profit_order_item, parent, false))

    inner class OrderViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        // The binding is created once per holder and reused on every rebind, so bindItem must set
        // every view state again and cannot assume defaults.
        private val binding = LayoutSalesProfitOrderItemBinding.bind(containerView)

        fun bindItem(position: Int) {
            // A null item returns before any reset, so the row keeps whatever the previous bind
            // left.
            val order = items[position] ?: return
            // 隐藏 more
            binding.icProduct1.more.visibility = View.GONE
            binding.icProduct2.more.visibility = View.GONE
            binding.icProduct1.flContent.visibility = View.GONE
            binding.icProduct2.flContent.visibility = View.GONE
            binding.tvAmountLabel.text = FilterRadioLabels.getLocalizedString(R.string.myorder_orderAmount) + context.getString(R.string.colon)
            binding.tvPromotionAmountLabel.text = context.getString(R.string.last_order_promotion)
            // 是否是promotion
            if (order.isPromotion) {
                binding.tvTwo.visibility = View.VISIBLE
                // promotion的文字
                binding.tvTwo.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_PROMOTION)
                binding.tvPromotionAmountLabel.visibility = View.VISIBLE
                binding.tvPromotionAmount.visibility = View.VISIBLE
                // Promotion rows show receiptsAmount here, next to the orderAmount shown further
                // down.
                binding.tvPromotionAmount.text = Ama4sellerUtils.formatCurrencySafe(marketplaceId, order.receiptsAmount.toDouble())
            } else {
                binding.tvTwo.visibility = View.GONE
                binding.tvPromotionAmountLabel.visibility = View.GONE
                binding.tvPromotionAmount.visibility = View.GONE
            }
            // 是否是b2b
            if (order.isBusinessOrder == 1) {
                binding.tvFive.visibility = View.VISIBLE
                binding.tvFive.text = order.getOrderTypeValue(context)
            } else {
                binding.tvFive.visibility = View.GONE
            }
            // Both tag views are hidden first and the loop turns on only the ones present. Ids
            // other than 2 and 3 are ignored, and a repeated id just sets the same text again.
            binding.tvThree.visibility = View.GONE
            binding.tvFour.visibility = View.GONE
            // 循环判断标签
            order.orderTags.forEach {
                if (it.id == 2) {
                    binding.tvThree.visibility = View.VISIBLE
                    // 农场
                    binding.tvThree.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAG_CLICK_FARM)
                } else if (it.id == 3) {
                    binding.tvFour.visibility = View.VISIBLE
                    // 广告
                    binding.tvFour.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAG_AD)
                }
            }
            binding.orderPreview.visibility = View.GONE
            binding.tvOne.text = order.getShipType(context)
            binding.tvType.visibility = View.GONE
            binding.tvOrder.text = Ama4sellerUtils.buildColoredText(context, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_ORDERS), order.orderId
                    ?: "", R.color.black, true)
            binding.tvStatus.text = Ama4sellerUtils.buildColoredText(context, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_STATUS), order.getOrderStatusValue(context), R.color.black, true)
            binding.tvTime.text = Ama4sellerUtils.buildColoredText(context, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_DATE), order.realOrderTime, R.color.black, true)
            binding.tvChannel.text = Ama4sellerUtils.buildColoredText(context, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SALE_CHANNELS), order.salesChannel
                    ?: "-", R.color.black, true)
            // Both amounts are turned into Double and formatted with the same site, so they share
            // one currency.
            binding.tvAmount.text = Ama4sellerUtils.formatCurrencySafe(marketplaceId, order.orderAmount.toDouble())

            val itemList = order.latestOrderItems
            // While the items are still being pulled, both product cards are hidden and a spinner
            // is shown, and any click listener from a previous order is cleared.
            if (order.isOrderInPulling) {
                containerView.setOnClickListener(null)
                binding.icProduct1.root.visibility = View.GONE
                binding.icProduct2.root.visibility = View.GONE
                binding.loading.visibility = View.VISIBLE
                // Returning here skips the click listener below, so a row still pulling its items
                // can't be tapped.
                return
            } else {
                binding.icProduct1.root.visibility = View.VISIBLE
                binding.icProduct2.root.visibility = View.VISIBLE
                binding.loading.visibility = View.GONE
                // 只展示items中的前两项
                val item1 = itemList!![0]
                GlideImageLoader.loadRewrittenImage(context, item1.getImageHighQuantity(), binding.icProduct1.ivProduct)
                binding.icProduct1.tvProductName.text = item1.title
                binding.icProduct1.tvProductShop.visibility = View.GONE
                // The card text puts SKU, ASIN, the getFAsinName value and the quantity each on
                // its own line.
                binding.icProduct1.tvProductAsin.text = "${item1.skuName}\n${item1.getAsinName(context)}\n${item1.getFAsinName(context)}\n" + String.format(context.getString(R.string.item_num), item1.quantity)
                // With exactly one item the second card is hidden. Otherwise it is filled from
                // index 1 in the same format as the first.
                if (itemList.size == 1) {
                    binding.icProduct2.root.visibility = View.GONE
                } else {
                    val item2 = itemList[1]
                    GlideImageLoader.loadRewrittenImage(context, item2.getImageHighQuantity(), binding.icProduct2.ivProduct)
                    binding.icProduct2.tvProductName.text = item2.title
                    binding.icProduct2.tvProductShop.visibility = View.GONE
                    binding.icProduct2.tvProductAsin.text = "${item2.skuName}\n${item2.getAsinName(context)}\n${item2.getFAsinName(context)}\n" + String.format(context.getString(R.string.item_num), item2.quantity)
                }
            }
            // 去看订单详情（点击整个订单区域）
            containerView.setOnClickListener {
                openDetail(this@SalesProfitOrderAdapter, order, it)
            }
        }

        // The adapter is passed in explicitly to reach its context for both the Intent and
        // startActivity.
        private fun openDetail(adapter: SalesProfitOrderAdapter, orders: Orders, view: View) {
            // 跳转至订单详情
            val intent = Intent(adapter.context, SalesProfitAnalysisOrderDetailActivity::class.java)
            // 传递订单详情
            PackageState.orderHistory = orders
            adapter.context.startActivity(intent)
        }
    }

    /**
     * No notify call is made here, so only rows bound after this call use the new site for
     * formatting.
     */
    fun setMarketplaceId(marketplaceId: String) {
        this.marketplaceId = marketplaceId
    }
}
