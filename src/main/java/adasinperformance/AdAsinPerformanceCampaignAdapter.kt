/*
 * Shows ad campaigns as list rows with the campaign name, ad spend with the marketplace currency
 * symbol, ordered quantity and ACoS, and opens a chart screen when a row is tapped. The
 * marketplace id and time bean are pushed in through setters before binding. The marketplace id
 * picks the currency symbol and amount format, and the time bean is forwarded to the chart screen.
 * Items are held as Any and cast to AdCampaignBean at bind time, so every item must be a non-null
 * AdCampaignBean.
 */
package adasinperformance

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdPreformanceCampaignAsinItemBinding
import com.garrotec.app.module.analysis.ad.bean.AdCampaignBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.chart.AdManagerChartActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class AdAsinPerformanceCampaignAdapter() : BaseRecyclerAdapter<Any>() {
    private lateinit var context: Context
    /**
     * Left uninitialized until setTimeBean runs; openCampaignChart checks this before reading it.
     */
    private lateinit var timeBean: IntentTimeBean
    /**
     * Stays empty until setMarketplaceId is called, and bind reads it for the currency symbol and
     * the spend format.
     */
    private var marketplaceId: String = ""

    /**
     * Use this constructor, since context is lateinit and the no-argument one leaves both context
     * and items unset.
     */
    constructor(context: Context) : this() {
        this.context = context
        items = ArrayList()
    }

    fun setTimeBean(bean: IntentTimeBean) {
        timeBean = bean
    }

    fun setMarketplaceId(marketplaceId: String) {
        this.marketplaceId = marketplaceId
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.layout_ad_preformance_campaign_asin_item,
                parent,
                false
            ))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The list is typed Any, so a null entry throws on the !!, and an entry of another type
        // fails the cast.
        val bean = items[position] as AdCampaignBean?
        (holder as ViewHolder).bind(bean!!)
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding =
            LayoutAdPreformanceCampaignAsinItemBinding.bind(containerView)

        fun bind(bean: AdCampaignBean) {
            //标签
            val filterRadioLabels = FilterRadioLabels
            val symbol = Marketplace.getCurrencySymbol(marketplaceId)
            binding.tvTitle.text = Ama4sellerUtils.joinWithColon(
                context,
                filterRadioLabels.getLocalizedString(R.string.global_campaign),
                bean.campaignName
            )
            binding.tvSpendLabel.text =
                filterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS) + String.format(
                    context.getString(R.string.brackets),
                    symbol
                )
            binding.tvSaleLabel.text =
                filterRadioLabels.getLocalizedString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER)
            binding.tvAcosLabel.text =
                filterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ACOS)

            // The amount is formatted by the marketplace id as last set, so setMarketplaceId must
            // come before binding for the right currency.
            binding.tvSpend.text = Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId,bean.spend,)
            binding.tvSale.text = Ama4sellerUtils.formatIntString(bean.quantity)
            // ACoS is scaled by 100 before formatting, so a stored 0.25 is shown as 25.
            binding.tvAcos.text = Ama4sellerUtils.formatPercentageFloat(bean.acos * 100)

            // The listener is set again on each bind so a recycled holder opens the campaign it
            // now shows, not the one it showed before.
            containerView.setOnClickListener {
                openCampaignChart(bean, it)
            }
        }

        private fun openCampaignChart(bean: AdCampaignBean, view: View) {
            // A tap does nothing until setTimeBean has been called, which avoids an
            // uninitialized-property exception.
            if (!::timeBean.isInitialized) return
            val context = context
            val intent = Intent(context, AdManagerChartActivity::class.java)
            intent.putExtra("time", timeBean)
            Ama4sellerUtils.logItemClick("广告分析", "17015", "广告数据_单品数据_详情")
            intent.putExtra("name",bean.campaignName)
            intent.putExtra("id", bean.campaignId)
            intent.putExtra("mType", 0)
            context.startActivity(intent)
        }
    }
}
