/*
 * Turns an ad entity's raw status strings into display values: a localized label, a background
 * drawable and a text color resource. Every method except getAdStatus checks servingStatus first
 * and uses it whenever it is neither null nor empty, falling back to state otherwise, while
 * getAdStatus reads state alone. state is compared lowercased and trimmed, and servingStatus
 * uppercased and trimmed, so input case and surrounding spaces do not affect matching. The
 * drawable and color methods share the same three groups, so a status that picks a given
 * background also picks the matching text color.
 */
package com.garrotec.app.module.analysis.ad.manager.product

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.base.BaseSaleBean
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.FilterRadioLabels

/**
 * Kotlin's lowercase() and uppercase() without arguments use a locale-independent conversion, so
 * the matches below do not vary with the device language.
 */
@SuppressLint("DefaultLocale")
open class AdProductBean : BaseSaleBean(), INoProguard {

    var isLoaded = false
    var isBidLoaded = false
    /**
     * Defaults to empty, which matches no case: getAdStatus then returns it unchanged and
     * getServiceStatus returns "-".
     */
    var state: String = ""
    var id: Long = 0
    var serving_status: String? = ""
    /**
     * Read first by the color, text color and service status methods. An empty string counts the
     * same as null and hands the decision to state, but a blank string such as " " does not.
     */
    var servingStatus: String? = ""

    /**
     * Builds the label from state only, ignoring servingStatus. Unknown values come back raw, so
     * "Enabled " maps to the enabled label while "deleted" is shown as "deleted".
     */
    fun getAdStatus(context: Context): String {
        return when (state.lowercase().trim()) {
            "enabled" -> {
                context.getString(R.string.global_enabled)
            }
            "paused" -> {
                context.getString(R.string.global_paused)
            }
            "archived" -> {
                context.getString(R.string.global_ad_archived)
            }
            else -> {
                state
            }
        }
    }

    /**
     * Picks one of three backgrounds: bg_shipment_transit for running, enabled and live statuses,
     * bg_shipment_processing for paused ones, and bg_shipment_completed for everything else.
     */
    fun getAdStatusColor(): Int {
        // TextUtils.isEmpty is true only for null and "", so only those two fall back to state. A
        // servingStatus of "  " takes the second branch, trims to "" and lands in else.
        return if (TextUtils.isEmpty(servingStatus)) {
            when (state.lowercase().trim()) {
                "enabled" -> {
                    R.drawable.bg_shipment_transit
                }
                "paused" -> {
                    R.drawable.bg_shipment_processing
                }
                "archived" -> {
                    // Archived has its own case but returns the same drawable as else.
                    R.drawable.bg_shipment_completed
                }
                else -> {
                    R.drawable.bg_shipment_completed
                }
            }
        } else {
            // Example: "campaign_paused " becomes "CAMPAIGN_PAUSED" and selects
            // bg_shipment_processing. Statuses that have a label in getServiceStatus but no case
            // here, such as "CAMPAIGN_OUT_OF_BUDGET" or "AD_GROUP_LOW_BID", get the completed
            // background.
            when (servingStatus?.uppercase()?.trim()) {
                "RUNNING" -> {
                    R.drawable.bg_shipment_transit
                }
                "PAUSED" -> {
                    R.drawable.bg_shipment_processing
                }
                "PORTFOLIO_STATUS_ENABLED" -> {
                    R.drawable.bg_shipment_transit
                }
                "AD_STATUS_LIVE" -> {
                    R.drawable.bg_shipment_transit
                }
                "TARGETING_CLAUSE_STATUS_LIVE" -> {
                    R.drawable.bg_shipment_transit
                }
                "TARGETING_CLAUSE_PAUSED" -> {
                    R.drawable.bg_shipment_processing
                }
                "ADVERTISER_STATUS_ENABLED" -> {
                    R.drawable.bg_shipment_transit
                }
                "CAMPAIGN_STATUS_ENABLED" -> {
                    R.drawable.bg_shipment_transit
                }
                "PORTFOLIO_STATUS_PAUSED" -> {
                    R.drawable.bg_shipment_processing
                }
                "AD_GROUP_PAUSED" -> {
                    R.drawable.bg_shipment_processing
                }
                "AD_PAUSED" -> {
                    R.drawable.bg_shipment_processing
                }
                "CAMPAIGN_PAUSED" -> {
                    R.drawable.bg_shipment_processing
                }
                "ADVERTISER_PAUSED" -> {
                    R.drawable.bg_shipment_processing
                }
                "AD_GROUP_STATUS_ENABLED" -> {
                    R.drawable.bg_shipment_transit
                }
                else -> {
                    R.drawable.bg_shipment_completed
                }
            }
        }
    }

    /**
     * Mirrors getAdStatusColor: proportion_up goes with bg_shipment_transit, frequency_high with
     * bg_shipment_processing, and common_9 with bg_shipment_completed. A status added to one
     * method needs the same case in the other, or its background and text color will disagree.
     */
    fun getAdStatusTextColor(): Int {
        return if (TextUtils.isEmpty(servingStatus)) {
            when (state.lowercase().trim()) {
                "enabled" -> {
                    R.color.proportion_up
                }
                "paused" -> {
                    R.color.frequency_high
                }
                "archived" -> {
                    R.color.common_9
                }
                else -> {
                    R.color.common_9
                }
            }
        } else {
            // Uses the same case list and order as the servingStatus branch of getAdStatusColor.
            when (servingStatus?.uppercase()?.trim()) {
                "RUNNING" -> {
                    R.color.proportion_up
                }
                "PAUSED" -> {
                    R.color.frequency_high
                }
                "PORTFOLIO_STATUS_ENABLED" -> {
                    R.color.proportion_up
                }
                "AD_STATUS_LIVE" -> {
                    R.color.proportion_up
                }
                "TARGETING_CLAUSE_STATUS_LIVE" -> {
                    R.color.proportion_up
                }
                "TARGETING_CLAUSE_PAUSED" -> {
                    R.color.frequency_high
                }
                "ADVERTISER_STATUS_ENABLED" -> {
                    R.color.proportion_up
                }
                "CAMPAIGN_STATUS_ENABLED" -> {
                    R.color.proportion_up
                }
                "PORTFOLIO_STATUS_PAUSED" -> {
                    R.color.frequency_high
                }
                "AD_GROUP_PAUSED" -> {
                    R.color.frequency_high
                }
                "AD_PAUSED" -> {
                    R.color.frequency_high
                }
                "CAMPAIGN_PAUSED" -> {
                    R.color.frequency_high
                }
                "ADVERTISER_PAUSED" -> {
                    R.color.frequency_high
                }
                "AD_GROUP_STATUS_ENABLED" -> {
                    R.color.proportion_up
                }
                else -> {
                    R.color.common_9
                }
            }
        }
    }

    /**
     * The state fallback gives open, paused or archived labels. The servingStatus branch covers
     * portfolio, targeting clause, advertiser, campaign, ad group and ad codes, plus codes with no
     * prefix.
     */
    fun getServiceStatus(context: Context): String {
        // Uses the same emptiness test as the color methods, so label and colors are always
        // decided from the same field.
        return if (TextUtils.isEmpty(servingStatus)) {
            // An unknown state yields "-" here, unlike getAdStatus, which returns the raw state.
            when (state.lowercase().trim()) {
                "enabled" -> {
                    context.getString(R.string.ad_status_open)
                }
                "paused" -> {
                    context.getString(R.string.ad_manager_pause)
                }
                "archived" -> {
                    context.getString(R.string.ad_status_archived)
                }
                else -> {
                    "-"
                }
            }
        } else {
            when (servingStatus?.uppercase()?.trim()) {
                "RUNNING" -> {
                    // Running, paused, archived, pending-start and ended labels go through
                    // FilterRadioLabels.getLocalizedString, while the remaining cases use
                    // context.getString.
                    FilterRadioLabels.getLocalizedString(R.string.ad_manager_status_run)
                }
                "PAUSED" -> {
                    FilterRadioLabels.getLocalizedString(R.string.ad_manager_status_paused)
                }
                "PORTFOLIO_PENDING_START_DATE" -> {
                    FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_SERVING_STATUS_PENDING_START_DATE)
                }
                "PORTFOLIO_ENDED" -> {
                    FilterRadioLabels.getLocalizedString(R.string.PORTFOLIO_ENDED)
                }
                "PORTFOLIO_OUT_OF_BUDGET" -> {
                    // The three out-of-budget codes (portfolio, campaign and bare) share one
                    // label.
                    context.getString(R.string._ADVERTISEMENT_SERVING_STATUS_CAMPAIGN_OUT_OF_BUDGET)
                }
                "PORTFOLIO_STATUS_ENABLED" -> {
                    FilterRadioLabels.getLocalizedString(R.string.ad_manager_status_run)
                }
                "PORTFOLIO_STATUS_PAUSED" -> {
                    FilterRadioLabels.getLocalizedString(R.string.ad_manager_status_paused)
                }
                "PORTFOLIO_ARCHIVED" -> {
                    FilterRadioLabels.getLocalizedString(R.string.global_ad_archived)
                }
                "TARGETING_CLAUSE_STATUS_LIVE" -> {
                    FilterRadioLabels.getLocalizedString(R.string.ad_manager_status_run)
                }
                "TARGETING_CLAUSE_BLOCKED" -> {
                    // Blocked and policing-suspended targeting clauses both show the closed label.
                    context.getString(R.string.ad_service_status_close)
                }
                "TARGETING_CLAUSE_PAUSED" -> {
                    FilterRadioLabels.getLocalizedString(R.string.ad_manager_status_paused)
                }
                "TARGETING_CLAUSE_ARCHIVED" -> {
                    FilterRadioLabels.getLocalizedString(R.string.global_ad_archived)
                }
                "TARGETING_CLAUSE_POLICING_SUSPENDED" -> {
                    context.getString(R.string.ad_service_status_close)
                }
                "ADVERTISER_STATUS_ENABLED" -> {
                    FilterRadioLabels.getLocalizedString(R.string.ad_manager_status_run)
                }
                "ADVERTISER_PAUSED" -> {
                    FilterRadioLabels.getLocalizedString(R.string.ad_manager_status_paused)
                }
                "ADVERTISER_ARCHIVED" -> {
                    FilterRadioLabels.getLocalizedString(R.string.global_ad_archived)
                }
                "CAMPAIGN_STATUS_ENABLED" -> {
                    FilterRadioLabels.getLocalizedString(R.string.ad_manager_status_run)
                }
                "CAMPAIGN_OUT_OF_BUDGET" -> {
                    context.getString(R.string._ADVERTISEMENT_SERVING_STATUS_CAMPAIGN_OUT_OF_BUDGET)
                }
                "CAMPAIGN_PAUSED" -> {
                    FilterRadioLabels.getLocalizedString(R.string.ad_manager_status_paused)
                }
                "CAMPAIGN_ARCHIVED" -> {
                    FilterRadioLabels.getLocalizedString(R.string.global_ad_archived)
                }
                "CAMPAIGN_INCOMPLETE" -> {
                    context.getString(R.string.ad_service_status_incomplete)
                }
                "AD_GROUP_PAUSED" -> {
                    FilterRadioLabels.getLocalizedString(R.string.ad_manager_status_paused)
                }
                "AD_GROUP_ARCHIVED" -> {
                    FilterRadioLabels.getLocalizedString(R.string.global_ad_archived)
                }
                "AD_GROUP_INCOMPLETE" -> {
                    context.getString(R.string.ad_service_status_incomplete)
                }
                "AD_GROUP_LOW_BID" -> {
                    // A low ad group bid gets the same abnormal label as the stock, buy box,
                    // buyability, image, decoration, landing page and billing codes further down.
                    context.getString(R.string.ad_service_status_abnormal)
                }
                "AD_GROUP_STATUS_ENABLED" -> {
                    FilterRadioLabels.getLocalizedString(R.string.ad_manager_status_run)
                }
                "AD_STATUS_LIVE" -> {
                    FilterRadioLabels.getLocalizedString(R.string.ad_manager_status_run)
                }
                "AD_PAUSED" -> {
                    FilterRadioLabels.getLocalizedString(R.string.ad_manager_status_paused)
                }
                "AD_ARCHIVED" -> {
                    FilterRadioLabels.getLocalizedString(R.string.global_ad_archived)
                }
                "READY" -> {
                    context.getString(R.string.ad_sb_ready)
                }
                "PENDING_REVIEW" -> {
                    context.getString(R.string.ad_sb_pending_review)
                }
                "REJECTED" -> {
                    context.getString(R.string.ad_sb_reject)
                }
                "SCHEDULED" -> {
                    context.getString(R.string.ad_sb_scheduled)
                }
                "OUT_OF_STOCK" -> {
                    context.getString(R.string.ad_service_status_abnormal)
                }
                "NOT_IN_BUYBOX" -> {
                    context.getString(R.string.ad_service_status_abnormal)
                }
                "NO_INVENTORY" -> {
                    // NO_INVENTORY has its own label, separate from the abnormal one used for
                    // OUT_OF_STOCK.
                    context.getString(R.string.ad_service_status_no_inventory)
                }
                "NOT_BUYABLE" -> {
                    context.getString(R.string.ad_service_status_abnormal)
                }
                "ASIN_NOT_BUYABLE" -> {
                    context.getString(R.string.ad_service_status_abnormal)
                }
                "STATUS_UNAVAILABLE" -> {
                    context.getString(R.string.ad_service_status_abnormal)
                }
                "MISSING_IMAGE" -> {
                    context.getString(R.string.ad_service_status_abnormal)
                }
                "MISSING_DECORATION" -> {
                    context.getString(R.string.ad_service_status_abnormal)
                }
                "LANDING_PAGE_NOT_AVAILABLE" -> {
                    context.getString(R.string.ad_service_status_abnormal)
                }
                "BILLING_ERROR" -> {
                    context.getString(R.string.ad_service_status_abnormal)
                }
                "PENDING_START_DATE" -> {
                    // Bare PENDING_START_DATE and ENDED reuse the labels of their PORTFOLIO_
                    // counterparts.
                    FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_SERVING_STATUS_PENDING_START_DATE)
                }
                "ENDED" -> {
                    FilterRadioLabels.getLocalizedString(R.string.PORTFOLIO_ENDED)
                }
                "OUT_OF_BUDGET" -> {
                    context.getString(R.string._ADVERTISEMENT_SERVING_STATUS_CAMPAIGN_OUT_OF_BUDGET)
                }
                else -> {
                    // Unknown codes are shown as received, without the uppercasing or trimming
                    // used for matching, so "draft " stays "draft ". The elvis operator only turns
                    // a null into "".
                    servingStatus ?: ""
                }
            }
        }
    }
}
