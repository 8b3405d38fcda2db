/*
 * Binds AdSkuBean rows into a RecyclerView list that shows a product header and three ad metrics:
 * sales, costs and ACOS. The secondary constructor supplies the context and tab type and starts
 * with an empty item list. The marketplace id set through setMarketplaceId is read on every bind
 * to pick the currency symbol and format amounts, so it should be set before rows are shown. The
 * header layout depends on the tab type, and tapping a row hands its bean to the listener set
 * through setClickListener.
 */
package app.analysis.adasin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import app.base.BaseRecyclerAdapter
import com.garrotec.app.databinding.LayoutAdPerformanceAsinItemBinding
import app.marketplace2.Marketplace
import com.garrotec.app.module.analysis.ad.bean.AdSkuBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader

class AdAsinPerformanceAdapter() :
    BaseRecyclerAdapter<AdSkuBean>() {

    /**
     * Must be assigned through setClickListener before any row is tapped, because the row click
     * handler reads it without a check.
     */
    private lateinit var clickListener: ItemClickListener
    private var tabType = ""
    /**
     * Stays empty until setMarketplaceId is called. A new value only affects rows bound after the
     * change.
     */
    private var marketplaceId = ""
    private lateinit var context: Context

    constructor(context: Context, tabType: String) : this() {
        this.context = context
        this.tabType = tabType
        // The list starts empty, so the first binds see zero items until the base adapter is
        // filled.
        items = ArrayList()
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The bean is asserted non-null here, so a null entry in items throws on bind.
        val productBean = items[position]
        (holder as ViewHolder).bind(productBean!!)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_ad_performance_asin_item, parent, false)
        return ViewHolder(view)
    }

    fun setMarketplaceId(marketplaceId: String) {
        this.marketplaceId = marketplaceId
    }

    fun setClickListener(clickPosition: ItemClickListener) {
        this.clickListener = clickPosition
    }

    interface ItemClickListener {
        fun onItemClick(bean: AdSkuBean)
    }

    inner class ViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutAdPerformanceAsinItemBinding.bind(containerView)

        fun bind(bean: AdSkuBean) {
            // Resolved once per bind and reused in both the sales and the costs column titles.
            val code = Marketplace.getCurrencySymbol(marketplaceId)
            GlideImageLoader.loadRewrittenImage(
                context,
                bean.imageHighQuantity,
                binding.commonHeader.ivProduct
            )
            binding.commonHeader.tvProductName.text = bean.title
            binding.commonHeader.more.visibility = View.VISIBLE
            // Only "parentAsin" and "sku" set the header lines. "parentAsin" shows just the parent
            // ASIN and hides the other two lines; "sku" fills all three with SKU, ASIN and parent
            // ASIN.
            if (tabType == "parentAsin") {
                binding.commonHeader.tvText1.text = bean.getFAsinName(context)
                binding.commonHeader.tvText2.visibility = View.GONE
                binding.commonHeader.tvText3.visibility = View.GONE
            } else if (tabType == "sku") {
                binding.commonHeader.tvText1.text = bean.skuName
                binding.commonHeader.tvText2.text = bean.getAsinName(context)
                binding.commonHeader.tvText3.text = bean.getFAsinName(context)
            }
            val instance = FilterRadioLabels
            // The brackets string resource is formatted with the currency symbol and appended to
            // the localized label. ACOS is a ratio, so its title gets no currency.
            binding.icOne.tvTitle1.text = instance.getLocalizedString(R.string._COMMON_TH_AD_SALES) + context.getString(R.string.brackets).format(code)
            binding.icOne.tvTitle2.text = instance.getLocalizedString(R.string._COMMON_TH_AD_COSTS) + context.getString(R.string.brackets).format(code)
            binding.icOne.tvTitle3.text = instance.getLocalizedString(R.string._COMMON_TH_AD_ACOS)
            binding.icOne.tvValue1.text =
                Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId, bean.sales)
            binding.icOne.tvValue2.text =
                Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId, bean.spend)
            // acos is held as a fraction and scaled to a percentage before formatting; for
            // example, 0.25 becomes 25.
            binding.icOne.tvValue3.text = Ama4sellerUtils.formatPercentageFloat(bean.acos * 100)
            // The handler captures the bean bound at this moment, so a recycled view reports its
            // current row.
            itemView.setOnClickListener { clickListener.onItemClick(bean) }
        }
    }
}
