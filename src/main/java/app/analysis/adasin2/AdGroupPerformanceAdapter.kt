/*
 * Binds ad group rows that show the group and campaign names, spend in the marketplace currency,
 * order quantity and ACoS. A tap on a row opens the chart screen for that group. The fragment
 * supplies the marketplace id and time range through the setters. The marketplace id is read on
 * each bind, so a new value only affects rows bound after it is set.
 */
package app.analysis.adasin2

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
import com.garrotec.app.module.analysis.ad.bean.AdGroupBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.chart.AdManagerChartActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class AdGroupPerformanceAdapter() : BaseRecyclerAdapter<AdGroupBean>() {
    private lateinit var timeBean: IntentTimeBean
    private var marketplaceId: String = ""
    private lateinit var mContext: Context

    /**
     * Use this constructor. The no-argument one leaves mContext unset, and both inflating and
     * binding read it.
     */
    constructor(context: Context) : this() {
        mContext = context
        items = ArrayList()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The !! throws if the list holds a null at this position.
        val bean = items[position]
        (holder as GroupViewHolder).bind(bean!!)
    }

    fun setTimeBean(bean: IntentTimeBean) {
        timeBean = bean
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        return GroupViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_ad_preformance_campaign_asin_item, parent, false))
    }

    fun setMarketplaceId(marketplaceId: String) {
        this.marketplaceId = marketplaceId
    }


    inner class GroupViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutAdPreformanceCampaignAsinItemBinding.bind(containerView)

        fun bind(bean: AdGroupBean) {
            val currency = Marketplace.getCurrencySymbol(marketplaceId)
            binding.tvTitle.text = StringBuilder().run {
                append(Ama4sellerUtils.joinWithColon(mContext, mContext.getString(R.string.ad_sp_group), bean.adGroupNameValue))
                append("\n")
                append(Ama4sellerUtils.joinWithColon(mContext, FilterRadioLabels.getLocalizedString(R.string.global_campaign), bean.campaignName))
            }.toString()
            // The currency symbol is formatted into the brackets string and appended to the cost
            // label, so the cost column header shows which currency the amounts are in.
            binding.tvSpendLabel.text = "${FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS)}${String.format(mContext.getString(R.string.brackets), currency)}"
            binding.tvSaleLabel.text = FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER)

            binding.tvAcosLabel.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ACOS)

            binding.tvSpend.text = Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId,bean.spend)
            binding.tvSale.text = Ama4sellerUtils.formatIntString(bean.quantity)
            // The stored value is scaled by 100 before formatting, so 0.25 is passed as 25.
            binding.tvAcos.text = Ama4sellerUtils.formatPercentageFloat(bean.acos * 100)

            containerView.setOnClickListener {
                // A tap does nothing until setTimeBean has been called, because reading the unset
                // lateinit field would throw.
                if (!::timeBean.isInitialized) {
                    return@setOnClickListener
                }
                val intent = Intent(mContext, AdManagerChartActivity::class.java)
                Ama4sellerUtils.logItemClick("广告分析", "17015", "广告数据_单品数据_详情")
                // The chart screen gets the time range and the campaign and group identifiers and
                // names from this row.
                intent.putExtra("time", timeBean)
                intent.putExtra("id", bean.campaignId)
                intent.putExtra("groupId", bean.groupId)
                intent.putExtra("name", bean.campaignName)
                intent.putExtra("adgroup", bean.adGroupNameValue)
                intent.putExtra("mType", 2)
                mContext.startActivity(intent)
            }
        }

    }
}
