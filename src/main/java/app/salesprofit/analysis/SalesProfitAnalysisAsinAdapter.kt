/*
 * RecyclerView adapter that shows one sales-profit row per SalesProfileBean. onCreateViewHolder
 * inflates the item layout with the stored context. bind fills the product block, the sales block
 * and the refund block from the bean, formatting money with the marketplace set through
 * setMarketplaceId. tabType picks which identifiers appear under the title, and a row click hands
 * the bean to the registered listener.
 */
package app.salesprofit.analysis

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSalesProfitAnalyticsAsinItemBinding
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfileBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader

/**
 * Build it with the secondary constructor; the primary one leaves context unset, and
 * onCreateViewHolder would then throw on the lateinit access.
 */
class SalesProfitAnalysisAsinAdapter() :
    BaseRecyclerAdapter<SalesProfileBean>() {
    /**
     * Must be set through setOnItemClickListener before any row is tapped, since the click handler
     * reads it without a check.
     */
    private lateinit var clickListener: OnItemClickListener
    private var tabType: String = "" //asin：按asin查看，sku：按店铺SKU查看
    /**
     * Read on every bind for the currency symbol and amount formatting, so a new value shows only
     * on rows bound after it is set.
     */
    private var marketplaceId: String = ""
    private lateinit var context: Context

    interface OnItemClickListener {
        fun onItemClick(bean: SalesProfileBean)
    }

    constructor(context: Context, tabType: String) : this() {
        this.context = context
        this.tabType = tabType
        items = ArrayList()
    }

    fun setMarketplaceId(marketplaceId: String) {
        this.marketplaceId = marketplaceId
    }

    // 设置item点击接口的初始化接口
    fun setOnItemClickListener(clickPosition: OnItemClickListener) {
        this.clickListener = clickPosition

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows are looked up by position in items; a null entry throws at the non-null assertion.
        val bean = items[position]
        (holder as ViewHolder).bind(bean!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.layout_sales_profit_analytics_asin_item,
                parent, false
            )
        )
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        /**
         * The binding is made once per inflated view and reused for each item the holder is bound
         * to.
         */
        private val binding: LayoutSalesProfitAnalyticsAsinItemBinding =
            LayoutSalesProfitAnalyticsAsinItemBinding.bind(containerView)
        fun bind(item: SalesProfileBean) {

            // The tag label gets the localized caption joined with an empty value; fillTagViews
            // then fills the tag views from item.productTags.
            binding.clProduct.productTagsLabel.text = Ama4sellerUtils.joinWithColon(context, FilterRadioLabels.getLocalizedString(R.string.AMZ_product_label), "")
            Ama4sellerUtils.fillTagViews(
                binding.clProduct.productTags,
                item.productTags,
                binding.clProduct.quantityStatus,
                binding.clProduct.productTagsLabel
            )
            val currencyCode = Marketplace.getCurrencySymbol(marketplaceId)
            GlideImageLoader.loadRewrittenImage(
                context,
                item.imageHighQuantity, binding.clProduct.ivProduct
            )
            binding.clProduct.tvProductName.text = item.title
            binding.clProduct.llLayout.visibility = View.GONE
            // "asin" shows two identifier lines, "sku" adds the SKU name in front to make three,
            // and "parentAsin" shows only the parent line; any other tabType leaves tvRate
            // unchanged.
            when (tabType) {
                "asin" -> {
                    binding.clProduct.tvRate.text =
                        "${item.getAsinName(context)}\n${item.getFAsinName(context)}"
                }
                "sku" -> {
                    binding.clProduct.tvRate.text =
                        "${item.skuName}\n${item.getAsinName(context)}\n${item.getFAsinName(context)}"
                }
                "parentAsin" -> {
                    binding.clProduct.tvRate.text = item.getFAsinName(context)
                }
            }
            binding.profit.volumeTitle.text =
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_TOTAL_SALES_COUNT)
            binding.profit.volumeValue.text = Ama4sellerUtils.formatNumberNullable(item.totalQuantity)

            // Money titles append the currency symbol through the brackets format string, matching
            // the marketplace used to format the values.
            binding.profit.salesTitle.text = "${FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES)}${
                String.format(context.getString(R.string.brackets),currencyCode)}"
            binding.profit.salesValue.text = Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId, item.principal)

            binding.profit.profitTitle.text =
               "${ FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_REVENUE)}${
                String.format(context.getString(R.string.brackets),currencyCode)}"
            binding.profit.profitValue.text = Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId, item.profit)

            binding.profit.costTitle.text =
                "${ FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_COST)}${
                String.format(context.getString(R.string.brackets),currencyCode)}"
            binding.profit.costValue.text = Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId, item.cost)

            binding.reimburse.reimburseNum.text = Ama4sellerUtils.formatNumberNullable(item.quantityRefund)
            binding.reimburse.quantity.text = Ama4sellerUtils.formatNumberNullable(item.quantity)
            binding.reimburse.reimburseMoney.text = Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId, item.refund)
            binding.reimburse.t1.text  = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES_COUNT)
            binding.reimburse.t2.text  = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_QUANTITY)
            binding.reimburse.t3.text  = "${FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_MOUNT)}${
                String.format(context.getString(R.string.brackets),currencyCode)}"
            binding.reimburse.t4.text  = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_MONEY_RATE)
            // refundRate is narrowed to Float before percentage formatting.
            binding.reimburse.reimburseRatio.text = Ama4sellerUtils.formatPercentageFloat((item.refundRate).toFloat())
            // The listener is set again on each bind, so a recycled row reports the bean it
            // currently shows.
            binding.clItem.setOnClickListener {
                clickListener.onItemClick(
                    item
                )
            }

        }
    }
}
