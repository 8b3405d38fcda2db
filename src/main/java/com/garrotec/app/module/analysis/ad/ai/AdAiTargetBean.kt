/*
 * Holds one AI ad plan and turns its raw fields into display text and warning entries. The status,
 * strategy and source getters trim and upper-case their code, map known codes to localized labels,
 * and return the raw value for any other code. getWarningList returns nothing unless the plan is
 * enabled. Otherwise it checks shop authorization, ad permissions, each enabled product's stock
 * and duplicate campaigns, and the plan's failing campaign count. Alerts carry SKU lists only when
 * isMultiSku holds.
 */
package com.garrotec.app.module.analysis.ad.ai

import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.module.analysis.ad.bean.AdDashBoard
import com.garrotec.app.module.competitor.detail.chart.ChartBean
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class AdAiTargetBean(
    var marketplaceId: String = "",
    var planId: String = "",
    var planName: String = "",
    var planStatus: String = "",
    var products: List<AdAiTargetProductBean>? = null,
    var profileId: Long = 0,
    var sellerId: String = "",
    var planBudget: Double = 0.0,
    var targetAcos: Double = 0.0,
    var exceptionCount: Int = 0,
    var campaignCount: Int = 0,
    var checks: Checks? = null,
    var strategy: String = "",
    var source: String = "",
) : AdDashBoard() {

    /**
     * Turns a null products value into an empty list, so callers never need a null check.
     */
    val productsValue: List<AdAiTargetProductBean>
        get() = products.orEmpty().toList()

    val productSummary: String
        get() = formatSummary(productsValue)

    /**
     * Matching ignores case and surrounding spaces, so " enabled " gets the enabled label; SUSPEND
     * is shown with the paused label.
     */
    val statusValue: String
        get() = when ((planStatus ?: "").uppercase().trim()) {
            "ENABLED" -> FilterRadioLabels.getLocalizedString(R.string.global_enabled)
            "SUSPEND" -> FilterRadioLabels.getLocalizedString(R.string.global_paused)
            "ARCHIVED" -> FilterRadioLabels.getLocalizedString(R.string.ad_manager_archive)
            "INITIALIZING" -> FilterRadioLabels.getLocalizedString(R.string.ai_ad_status_initializing)
            else -> planStatus ?: ""
        }

    /**
     * STABLE is shown with the conservative label, and NEWLAUNCH with the new-product label.
     */
    val strategyValue: String
        get() = when ((strategy ?: "").uppercase().trim()) {
            "AGGRESSIVE" -> FilterRadioLabels.getLocalizedString(R.string.ai_ad_strategy_aggressive)
            "STABLE" -> FilterRadioLabels.getLocalizedString(R.string.ai_ad_strategy_conservative)
            "NEWLAUNCH" -> FilterRadioLabels.getLocalizedString(R.string.ai_ad_strategy_newProduct)
            else -> strategy ?: ""
        }

    val sourceValue: String
        get() = when ((source ?: "").uppercase().trim()) {
            "AI_CREATED" -> FilterRadioLabels.getLocalizedString(R.string.ai_ad_create_type_newCampaign)
            "TAKEOVER_EXISTING" -> FilterRadioLabels.getLocalizedString(R.string.ai_ad_create_type_oldCampaign)
            else -> source ?: ""
        }

    val isAiCreated: Boolean
        get() = (source ?: "").trim().equals(SOURCE_AI_CREATED, ignoreCase = true)

    /**
     * False for taken-over plans and for AI-created plans with zero or one product; in those cases
     * every alert gets an empty SKU list.
     */
    val isMultiSku: Boolean
        get() = isAiCreated && productsValue.size > 1

    fun getWarningList(shop: Shop?): ArrayList<ChartBean> {
        // A paused, archived, initializing or unknown plan status yields an empty list.
        if ((planStatus ?: "").uppercase().trim() != STATUS_ENABLED) {
            return arrayListOf()
        }

        val result = arrayListOf<ChartBean>()
        val productList = productsValue
        // Authorization problems affect the whole plan, so these two alerts list every product's
        // SKU, not a filtered subset.
        val affectedSkuList = if (isMultiSku) {
            productList.map { it.skuValue }
        } else {
            emptyList()
        }

        // Status -9: the shop's authorization has expired
        if (shop?.status == -9) {
            result.add(
                ChartBean(
                    R.color.proportion_down,
                    FilterRadioLabels.getLocalizedString(R.string.keywordGrab_store_authorization_expired),
                    FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_TITLE_RESTART_USING),
                    affectedSkuList,
                )
            )
        }

        val currentAccount = UserAccountManager.getCurrentAccount()
        // Null values never equal false, so a missing account together with a missing shop adds no
        // alert; with a null shop, the permission check uses id 0.
        if ((currentAccount?.getAdAnalysisPermission(shop?.id ?: 0) == false) || shop?.isSponsoredAuth == false) {
            result.add(
                ChartBean(
                    R.color.proportion_down,
                    FilterRadioLabels.getLocalizedString(R.string._DROPDOWN_GARROLOR_PROFILE_AUTH_ADF),
                    FilterRadioLabels.getLocalizedString(R.string._PPC_OPTIMIZE_RE_AUTH_TIP),
                    affectedSkuList,
                )
            )
        }

        // Only enabled products whose stock is known and is zero or below count. For example,
        // stock 0 counts, while a null stock or a paused product with stock 0 does not.
        val outOfStockProducts = productList.filter {
            val stock = it.checks?.stockQuantity
            it.stateValue == STATUS_ENABLED && stock != null && stock <= 0
        }
        if (outOfStockProducts.isNotEmpty()) {
            result.add(
                ChartBean(
                    R.color.frequency_high,
                    FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_SERVING_STATUS_NO_INVENTORY),
                    FilterRadioLabels.getLocalizedString(R.string.ai_ad_alert_OutOfStock_tip),
                    if (isMultiSku) outOfStockProducts.map { it.skuValue } else emptyList(),
                )
            )
        }

        // A null count is treated as zero. Any nonzero count, even a negative one, adds an alert
        // that shows the formatted count in its text and has no SKU list.
        val exceptionCampaignCount = checks?.exceptionCampaignQuantity ?: 0
        if (exceptionCampaignCount != 0) {
            result.add(
                ChartBean(
                    R.color.frequency_high,
                    FilterRadioLabels.getLocalizedString(R.string.ai_ad_alert_CampaignNotRun),
                    String.format(
                        FilterRadioLabels.getLocalizedString(R.string.ai_ad_alert_campaign_status),
                        Ama4sellerUtils.formatIntegerNullable(exceptionCampaignCount),
                    ),
                )
            )
        }

        // A product counts when it is enabled and its campaign count is known and nonzero.
        val duplicateProducts = productList.filter {
            val count = it.checks?.campaignQuantity?.campaignCount
            it.stateValue == STATUS_ENABLED && count != null && count != 0
        }
        if (duplicateProducts.isNotEmpty()) {
            result.add(
                ChartBean(
                    R.color.frequency_high,
                    FilterRadioLabels.getLocalizedString(R.string.ai_ad_alert_DuplicateCampaign),
                    FilterRadioLabels.getLocalizedString(R.string.ai_ad_alert_DuplicateCampaign_tip),
                    if (isMultiSku) duplicateProducts.map { it.skuValue } else emptyList(),
                )
            )
        }

        return result
    }

    companion object {
        private const val STATUS_ENABLED = "ENABLED"
        private const val SOURCE_AI_CREATED = "AI_CREATED"

        /**
         * Fills the localized template with the first item's SKU, or "-" for an empty list, and
         * the formatted item count. For example, three products give the first SKU and 3.
         */
        fun formatSummary(items: List<BaseAsinBean>): String =
            String.format(
                FilterRadioLabels.getLocalizedString(R.string.keywordGrab_adgroup_purchase_product),
                items.firstOrNull()?.skuValue ?: "-",
                Ama4sellerUtils.formatIntString(items.size),
            )
    }
}
