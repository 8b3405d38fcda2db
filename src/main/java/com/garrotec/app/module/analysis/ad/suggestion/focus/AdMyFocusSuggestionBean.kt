/*
 * Holds one campaign record and turns its raw string fields into display values: localized short
 * labels, drawable and color resource ids, and status text. Each getter maps one field through a
 * fixed when table, and every label comes from FilterRadioLabels.getLocalizedString. The three
 * state getters lowercase with Locale.ROOT and trim before matching, so their enabled, paused and
 * archived cases stay in step. campaignType, by contrast, is matched exactly as it is received.
 */
package com.garrotec.app.module.analysis.ad.suggestion.focus

import android.content.Context
import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.FilterRadioLabels
import java.util.Locale

/**
 * Defaults let a record be built with any field absent; campaignName, portfolioName and name are
 * the only nullable fields, and isAdded is the only mutable one.
 */
data class AdMyFocusSuggestionBean(
    val adType: String = "",
    val campaignId: Long = 0,
    val campaignName: String? = "",
    val campaignType: String = "",
    val dailyBudget: Double = 0.0,
    val marketplaceId: String = "",
    val portfolioId: Long = 0,
    val portfolioName: String? = "",
    val profileId: Long = 0,
    val state: String = "",
    val userId: Int = 0,
    val name: String? = "",
    val sellerId: String = "",
    val targetingType: String = "",
    var isAdded: Boolean = false,
    val status: String = "",
) : INoProguard {
    /**
     * 广告类型     SP、SB、SD 广告
     */
    fun getAdCampaignTypeName(context: Context): String {
        // This match is case-sensitive and does not trim, so "SponsoredProducts" or a padded value
        // gives an empty string rather than "-".
        return when(campaignType){
            "sponsoredProducts" -> {
              FilterRadioLabels.getLocalizedString(R.string.global_short_SP)
            }
            "sponsoredBrands" -> {
                FilterRadioLabels.getLocalizedString(R.string.global_short_SB)
            }
            "sponsoredDisplay" -> {
                FilterRadioLabels.getLocalizedString(R.string.global_short_SD)
            }
            else -> ""
        }
    }

    /**
     * 广告状态     有启用、暂停，存档
     */
    fun getAdStatusColor(): Int {
        // Any other state, including an empty one, gets the archived background, so unknown states
        // look archived.
        return when (state.lowercase(Locale.ROOT).trim()) {
            "enabled" -> {
                R.drawable.bg_shipment_transit
            }
            "paused" -> {
                R.drawable.bg_shipment_processing
            }
            "archived" -> {
                R.drawable.bg_shipment_completed
            }
            else -> R.drawable.bg_shipment_completed
        }
    }

    /**
     * 广告状态     有启用、暂停，存档
     */
    fun getAdStatusTextColor(): Int {
        // Unknown states fall back to the archived color, matching the background getter above.
        return when (state.lowercase(Locale.ROOT).trim()) {
            "enabled" -> {
                R.color.proportion_up
            }
            "paused" -> {
                R.color.frequency_high
            }
            "archived" -> {
                R.color.common_9
            }
            else -> R.color.common_9
        }
    }
    /**
     * 广告类型     有AT（自动广告）、MT（手动广告）
     */
    fun getAdTypeNameByCache(context: Context): String {
        if (TextUtils.isEmpty(adType)) {
            return "-"
        }
        // The emptiness check above only catches length zero, so "  " passes it and trims to ""
        // here. The else branch then returns the untrimmed "  ". By contrast, " auto " becomes
        // "AUTO" and gets the AT label.
        return when (adType.uppercase().trim()) {
            "AUTO" -> {
               FilterRadioLabels.getLocalizedString(R.string.global_short_AT)
            }
            "MANUAL" -> {
                FilterRadioLabels.getLocalizedString(R.string.global_short_MT)
            }
            else -> {
                // Types outside the two known ones are shown as received.
                adType
            }
        }
    }

    /**
     * 广告状态     有启用、暂停，存档
     */
    fun getServiceStatus(context: Context): String {
        // Unlike the color getters, an unknown state gives "-" here rather than the archived
        // label.
        return when (state.lowercase(Locale.ROOT).trim()) {
            "enabled" -> {
                FilterRadioLabels.getLocalizedString(R.string.ad_manager_status_run)
            }
            "paused" -> {
                FilterRadioLabels.getLocalizedString(R.string.ad_manager_status_paused)
            }
            "archived" -> {
                FilterRadioLabels.getLocalizedString(R.string.global_ad_archived)
            }
            else -> "-"
        }
    }

    /**
     * 是否为活跃的
     */
    fun isActive(): Boolean {
        // The comparison is exact and case-sensitive, so "active" or " ACTIVE" count as inactive.
        return status == "ACTIVE"
    }

    /**
     * 广告类型     有AT（自动广告）、MT（手动广告）
     */
    fun getAdTypeNameByCache(): String {
        // This overload reads targetingType instead of adType, with the same blank, trim and
        // fallback rules.
        if (TextUtils.isEmpty(targetingType)) {
            return "-"
        }
        return when (targetingType.uppercase().trim()) {
            "AUTO" -> {
                FilterRadioLabels.getLocalizedString(R.string.global_short_AT)

            }
            "MANUAL" -> {
                FilterRadioLabels.getLocalizedString(R.string.global_short_MT)
            }
            else -> {
                targetingType
            }
        }
    }
}
