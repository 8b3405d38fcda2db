/*
 * Turns raw AI ad-report payloads into the shapes the report screen uses: grouped action counts,
 * four summary cards that compare the current period with the previous one, a string resource for
 * each diagnosis code, and list rows for attention and excellent plans. Every function is
 * stateless and builds new objects from its arguments, so the functions can be called in any
 * order. The summary cards read their labels through FilterRadioLabels at build time.
 */
package app.adreport

import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.ai.report.AdAiReportActions
import com.garrotec.app.module.analysis.ad.ai.report.AdAiReportAttentionPlan
import com.garrotec.app.module.analysis.ad.ai.report.AdAiReportExcellentPlan
import com.garrotec.app.module.analysis.ad.ai.report.AdAiReportMetrics
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

object AdAiReportMapper {

    /**
     * Collapses the detailed action counts into four categories by adding pairs, so bidDecrease 3
     * and bidIncrease 2 give bidChanges 5. The total is copied from actions.total rather than
     * summed, so it need not equal the sum of the categories.
     */
    fun summarizeActions(actions: AdAiReportActions): AdAiReportCounts {
        val detail = actions.detail
        return AdAiReportCounts(
            total = actions.total,
            bidChanges = detail.bidDecrease + detail.bidIncrease,
            budgetChanges = detail.budgetReallocate + detail.budgetTempAdjust,
            keywordAdds = detail.addKeyword + detail.addAsin,
            negativeChanges = detail.addNegativeKeyword + detail.addNegativeAsin
        )
    }

    /**
     * Builds four cards in the fixed order revenue, spend, ACoS, orders. On each card, pop is
     * growthRate(previous, current) multiplied by 100. Only the two money cards set showCurrency.
     */
    fun buildRevenueSummary(current: AdAiReportMetrics, previous: AdAiReportMetrics): ArrayList<ProductSummaryItemBean> {
        val revenue = ProductSummaryItemBean().apply {
            now = current.baseSales
            pop = Ama4sellerUtils.growthRate(previous.baseSales, current.baseSales) * 100.0
            name = FilterRadioLabels.getLocalizedString(R.string.global_ad_revenue)
            showCurrency = true
        }
        val spend = ProductSummaryItemBean().apply {
            now = current.baseSpend
            pop = Ama4sellerUtils.growthRate(previous.baseSpend, current.baseSpend) * 100.0
            name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS)
            showCurrency = true
        }
        val acos = ProductSummaryItemBean().apply {
            // ACoS is the only value scaled by 100 and flagged as a percentage, while its pop is
            // computed from the unscaled values.
            now = current.acos * 100.0
            pop = Ama4sellerUtils.growthRate(previous.acos, current.acos) * 100.0
            percentage = true
            name = FilterRadioLabels.getLocalizedString(R.string.global_Ad_ACoS)
        }
        val orders = ProductSummaryItemBean().apply {
            // Orders are converted to Double both for the card value and for the growth
            // calculation.
            now = current.orders.toDouble()
            pop = Ama4sellerUtils.growthRate(previous.orders.toDouble(), current.orders.toDouble()) * 100.0
            name = FilterRadioLabels.getLocalizedString(R.string.global_ad_order)
        }
        return arrayListOf(revenue, spend, acos, orders)
    }

    /**
     * The code is uppercased and then trimmed, so " low_orders " matches LOW_ORDERS. Any unknown
     * code returns null, which lets the caller skip that message.
     */
    fun getDiagnosisMessageRes(code: String): Int? {
        return when (code.uppercase().trim()) {
            "LOW_IMPRESSIONS" -> R.string.ai_ad_report_diagnosis_impression_low
            "NEW_LAUNCH_INSUFFICIENT" -> R.string.ai_ad_report_diagnosis_adcost_low
            "LOW_CONVERSION_RATE" -> R.string.ai_ad_report_diagnosis_cvr_low
            "LOW_ORDERS" -> R.string.ai_ad_report_diagnosis_order_low
            "INSUFFICIENT_KEYWORD_SOURCE" -> R.string.ai_ad_report_diagnosis_no_new_target
            "ACOS_OVER_TARGET" -> R.string.ai_ad_report_diagnosis_acos_high
            else -> null
        }
    }

    /**
     * Attention rows set isAttention true. They copy the matched diagnosis modes into a list, take
     * aiContent from aiDoing and take suggestionContent from aiRecommendation.
     */
    fun buildAttentionPlans(plans: List<AdAiReportAttentionPlan>): List<AdAiReportPlanItem> {
        return plans.map {
            AdAiReportPlanItem(it.planInfo, it.currentMetrics, it.previousMetrics, it.ai.aiActions, true ,diagnosisModes = it.matchedDiagnosisModes.toList(), aiContent = it.ai.aiDoing, suggestionContent = it.ai.aiRecommendation)
        }
    }

    /**
     * Excellent rows set isAttention false and take aiContent from interpretation. diagnosisModes
     * and suggestionContent keep their empty defaults.
     */
    fun buildExcellentPlans(plans: List<AdAiReportExcellentPlan>): List<AdAiReportPlanItem> {
        return plans.map { AdAiReportPlanItem(
            planInfo = it.planInfo,
            currentMetrics =  it.currentMetrics,
            previousMetrics =  it.previousMetrics,
            isAttention =  false,
            aiActions =  it.ai.aiActions,
            aiContent = it.ai.interpretation
        ) }
    }
}
