/*
 * Binds FinanceStore rows of a profit list into a product header plus three rows of figures. The
 * caller creates it with the (context, tabType) constructor, then calls setMarketplaceId and
 * setClickPosition. The marketplace id picks the currency symbol and number format, and through
 * taxEnabled decides whether a net-tax column is shown. ViewHolder.bind rewrites the texts and
 * visibilities it uses on each call, so a recycled row keeps nothing of these from the row it
 * showed before.
 */
package app.salesprofit.asin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSalesProfitAnalyticsAsinItemBinding
import com.garrotec.app.module.analysis.salesprofit.finance.FinanceStore
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.FilterRadioLabels

class ProfitFinanceAsinAdapter() : BaseRecyclerAdapter<FinanceStore>() {
    /**
     * Set only by the secondary constructor; an adapter made with the no-argument constructor
     * leaves it unset, and inflating or binding a row would then throw.
     */
    private lateinit var mContext: Context
    private var marketplaceId = ""
    /**
     * Stays true until setMarketplaceId says otherwise, so rows bound before that call show the
     * tax layout.
     */
    private var taxEnabled = true
    private var tabType: String = ""

    interface OnItemClickListener {
        fun onItemClick(bean: FinanceStore)
    }

    /**
     * Must be set through setClickPosition before any row is tapped; an unset listener throws on
     * the first click.
     */
    private lateinit var mClickPosition: OnItemClickListener

    fun setClickPosition(clickPosition: OnItemClickListener) {
        mClickPosition = clickPosition
    }

    /**
     * Does not notify the adapter; rows already on screen keep their old symbol and layout until
     * they are bound again.
     */
    fun setMarketplaceId(marketplaceId: String) {
        this.marketplaceId = marketplaceId
        val list = MarketplaceUtils.getUnEnableTaxMarketId()
        // Tax columns show for every marketplace that is not in the list from
        // getUnEnableTaxMarketId.
        taxEnabled = !list.contains(marketplaceId)
    }

    constructor(context: Context, tabType: String) : this() {
        this.mContext = context
        this.tabType = tabType
        // Gives the base class an empty list before any data is added.
        items = ArrayList<FinanceStore>()
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_sales_profit_analytics_asin_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The !! applied to this entry throws for a null element rather than showing a blank row.
        val bean = items[position]
        (holder as ViewHolder).bind(bean!!)
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutSalesProfitAnalyticsAsinItemBinding.bind(containerView)

        fun bind(bean: FinanceStore) {
            // Looked up on every bind, so it follows the marketplace set most recently.
            val symbol = Marketplace.getCurrencySymbol(marketplaceId)
            //图片
            GlideImageLoader.loadRewrittenImage(mContext, bean.imageHighQuantity, binding.clProduct.ivProduct)
            //产品标题
            binding.clProduct.tvProductName.text = bean.title
            // These views are hidden or shown on every bind, not just once, because the holder may
            // come back recycled from any other row.
            binding.clProduct.llLayout.visibility = View.GONE
            //隐藏销量
            binding.profit.volumeTitle.visibility = View.GONE
            binding.profit.volumeValue.visibility = View.GONE
            binding.reimburse.t4.visibility = View.GONE
            binding.reimburse.reimburseRatio.visibility = View.GONE
            binding.icThird.t4.visibility = View.GONE
            binding.icThird.reimburseRatio.visibility = View.GONE
            // The third row is made visible each time, while its fourth-column label and value
            // stay hidden.
            binding.icThird.root.visibility = View.VISIBLE
            //显示信息
            when (tabType) {
                "asin" -> {
                    // Identifiers go on separate lines: asin gives the ASIN then getFAsinName, sku
                    // puts the sku name first, and parentAsin shows only getFAsinName; any other
                    // tabType leaves tvRate as it was.
                    binding.clProduct.tvRate.text = bean.getAsinName(mContext) + "\n" + bean.getFAsinName(mContext)
                }
                "sku" -> {
                    binding.clProduct.tvRate.text = bean.skuName + "\n" + bean.getAsinName(mContext) + "\n" + bean.getFAsinName(mContext)
                }
                "parentAsin" -> {
                    binding.clProduct.tvRate.text = bean.getFAsinName(mContext)
                }
            }
            binding.profit.costTitle.text = Ama4sellerUtils.formatBracketed(mContext, FilterRadioLabels.getLocalizedString(R.string.global_income), symbol)
            binding.profit.costValue.text = Ama4sellerUtils.formatByMarketplace(marketplaceId, bean.income)
            binding.profit.profitTitle.text = Ama4sellerUtils.formatBracketed(mContext, FilterRadioLabels.getLocalizedString(R.string.global_expenses), symbol)
            binding.profit.profitValue.text = Ama4sellerUtils.formatByMarketplace(marketplaceId, bean.amzCost)

            // With tax enabled, net taxes fill the sales slot, the Amazon margin sits in the
            // second row and the gross margin in the third; without tax, both margins move up one
            // row and the third-row slot is emptied.
            if (taxEnabled) {
                binding.profit.salesTitle.text = Ama4sellerUtils.formatBracketed(mContext, FilterRadioLabels.getLocalizedString(R.string.global_net_taxes), symbol)
                binding.profit.salesValue.text = Ama4sellerUtils.formatByMarketplace(marketplaceId, bean.tax)

                binding.reimburse.t3.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AMZ_PROFIT_MARGIN)
                // Rates are printed with toString plus "%" and no marketplace formatting, so a
                // rate whose toString is 12.5 shows as 12.5%.
                binding.reimburse.reimburseMoney.text = bean.amzProfitRate.toString() + "%"

                binding.icThird.t3.text = FilterRadioLabels.getLocalizedString(R.string.finance_gross_profit_margin)
                binding.icThird.reimburseMoney.text = bean.profitRate.toString() + "%"
                binding.icThird.t3.visibility = View.VISIBLE
                binding.icThird.reimburseMoney.visibility = View.VISIBLE
            } else {
                binding.profit.salesTitle.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AMZ_PROFIT_MARGIN)
                binding.profit.salesValue.text = bean.amzProfitRate.toString() + "%"
                binding.reimburse.t3.text = FilterRadioLabels.getLocalizedString(R.string.finance_gross_profit_margin)
                binding.reimburse.reimburseMoney.text = bean.profitRate.toString() + "%"

                // INVISIBLE, not GONE, keeps the empty slot's space in the layout.
                binding.icThird.t3.visibility = View.INVISIBLE
                binding.icThird.reimburseMoney.visibility = View.INVISIBLE
            }

            // These figures are filled the same way in both tax layouts.
            binding.reimburse.t1.text = Ama4sellerUtils.formatBracketed(mContext, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_REAL_PROFIT), symbol)
            binding.reimburse.quantity.text = Ama4sellerUtils.formatByMarketplace(marketplaceId, bean.profit)
            binding.reimburse.t2.text = Ama4sellerUtils.formatBracketed(mContext, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AMZ_PROFIT), symbol)
            binding.reimburse.reimburseNum.text = Ama4sellerUtils.formatByMarketplace(marketplaceId, bean.amzProfit)

            binding.icThird.t1.text = Ama4sellerUtils.formatBracketed(mContext, FilterRadioLabels.getLocalizedString(R.string.global_no_amz_expenses), symbol)
            binding.icThird.quantity.text = Ama4sellerUtils.formatByMarketplace(marketplaceId, bean.otherExpenses)
            binding.icThird.t2.text = Ama4sellerUtils.formatBracketed(mContext, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_TOTAL_COST), symbol)
            binding.icThird.reimburseNum.text = Ama4sellerUtils.formatByMarketplace(marketplaceId, bean.cost)
            // The listener is replaced on every bind, so a tap always reports the bean this holder
            // currently shows.
            binding.clItem.setOnClickListener {
                mClickPosition.onItemClick(bean)
            }
        }
    }
}
