/*
 * Shows an ad conversion summary: a three-stage funnel of impressions, clicks and orders, plus
 * seven labelled metric lines. initView and initData are empty, so nothing is drawn until
 * refresh() runs. refresh() looks up the marketplace id of the current shop and keeps it for money
 * formatting. If the host is an AdMoreChartActivity, it takes that activity's dashboard and
 * renders the funnel and then the metrics. Ratio metrics are scaled by 100 before percentage
 * formatting, and money metrics are formatted with the stored marketplace id.
 */
package app.ad.conversion

import android.graphics.Color
import app.base.BaseBindingFragment2
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdPerformanceConversionBinding
import com.garrotec.app.module.analysis.ad.bean.AdDashBoard
import com.garrotec.app.module.analysis.ad.store.AdMoreChartActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.graph.FunnelData

class AdConversionFragment : BaseBindingFragment2<LayoutAdPerformanceConversionBinding>() {

    /**
     * Non-null from the start, so the render methods never see a missing dashboard; it is replaced
     * on each refresh that finds an AdMoreChartActivity host.
     */
    private var dashboard = AdDashBoard()
    /**
     * Holds the marketplace id found in refresh and is passed as the first argument of every
     * formatMarketplaceCurrency call; it stays empty until the first refresh.
     */
    private var currencyCode = ""

    override fun initView() {
    }

    override fun initData() {
    }

    override fun refresh() {
        // Returns early when the fragment is detached, because the render path calls
        // requireContext(), which throws in that state.
        if (!isAdded) return
        val selectedShopInfo = UserAccountManager.getCurrentAccount()
        // With no current account, -1 is passed as the shop id.
        val market = UserAccountManager.getMarketplaceIdByShopId(selectedShopInfo?.localShopId ?: -1)
        // Updated before the host check, so it changes even when nothing is rendered.
        currencyCode = market
        val ac = activity
        // Any other host leaves the dashboard and the views unchanged.
        if (ac is AdMoreChartActivity) {
            dashboard = ac.getAdDashBoard()
            renderFunnel()
            renderMetrics()
        }
    }

    private fun renderFunnel() {
        // The order of insertion gives the stage order handed to renderData.
        val list = mutableListOf<FunnelData>()
        list.add(
            FunnelData().apply {
                this.color = Color.parseColor("#C5E83A")
                value = dashboard.impressions.toFloat()
                label = FilterRadioLabels.getLocalizedString(R.string.global_ad_impression)
            }
        )
        list.add(
            FunnelData().apply {
                this.color = Color.parseColor("#FFD9AC")
                value = dashboard.clicks.toFloat()
                label = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CLICKS)
            }
        )
        list.add(
            FunnelData().apply {
                this.color = Color.parseColor("#00DEF9")
                // The order stage uses the dashboard's quantity, not a count of orders.
                value = dashboard.quantity.toFloat()
                label = FilterRadioLabels.getLocalizedString(R.string.global_ad_order)
            }
        )

        binding.funnel.renderData(list)
    }

    /**
     * Each line joins a localized label and a formatted value with joinWithColon. ctr, cr and acos
     * are stored as ratios and scaled by 100, so a ctr of 0.0235 is passed as 2.35.
     */
    private fun renderMetrics() {
        binding.tvClick.text =
            Ama4sellerUtils.joinWithColon(
                requireContext(),
                FilterRadioLabels.getLocalizedString(
                    R.string._COMMON_TH_CTR
                ),
                Ama4sellerUtils.formatPercentageFloat(dashboard.ctr * 100)
            )
        binding.tvSpend.text =
            Ama4sellerUtils.joinWithColon(
                requireContext(),
                FilterRadioLabels.getLocalizedString(
                    R.string.global_finance_ad_fees
                ),
                Ama4sellerUtils.formatMarketplaceCurrency(
                    currencyCode,
                    dashboard.spend.toDouble()
                )
            )
        binding.tvCpc.text =
            Ama4sellerUtils.joinWithColon(
                requireContext(),
                FilterRadioLabels.getLocalizedString(
                    R.string._COMMON_TH_AD_CPC
                ),
                Ama4sellerUtils.formatMarketplaceCurrency(
                    currencyCode,
                    dashboard.cpc.toDouble()
                )
            )
        binding.tvConversion.text =
            Ama4sellerUtils.joinWithColon(
                requireContext(),
                FilterRadioLabels.getLocalizedString(
                    R.string._COMMON_TH_AD_RATE
                ),
                Ama4sellerUtils.formatPercentageFloat(
                    dashboard.cr * 100
                )
            )
        binding.tvSale.text =
            Ama4sellerUtils.joinWithColon(
                requireContext(),
                FilterRadioLabels.getLocalizedString(
                    R.string._COMMON_TH_AD_SALES
                ),
                Ama4sellerUtils.formatMarketplaceCurrency(
                    currencyCode,
                    dashboard.sales.toDouble()
                )
            )
        binding.tvUnitPrice.text =
            Ama4sellerUtils.joinWithColon(
                requireContext(),
                FilterRadioLabels.getLocalizedString(
                    R.string._CUSTOMER_MANAGER_PER_SALES
                ),
                Ama4sellerUtils.formatMarketplaceCurrency(
                    currencyCode,
                    dashboard.unitPrice()
                )
            )
        // Uses the same scaling, so an acos of 0.3 is formatted as 30.
        binding.tvAcos.text =
            Ama4sellerUtils.joinWithColon(
                requireContext(),
                FilterRadioLabels.getLocalizedString(
                    R.string._COMMON_TH_AD_ACOS
                ),
                Ama4sellerUtils.formatPercentageFloat(
                    dashboard.acos * 100
                )
            )
    }
}
