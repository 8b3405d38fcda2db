/*
 * Checks ad bids, daily budgets and AI ad budgets against limits for each marketplace, and returns
 * a localized warning or an empty string when the value is in range. Bid and budget limits come
 * first from the constraint object stored in PackageState.bundleMap under the marketplace ID. Only
 * when that map is null or has no entry for the ID do the private hard-coded tables supply them.
 * AI budgets always use their own table. Two small helpers also build per-user storage keys for
 * custom filter settings from the current account.
 */
package com.garrotec.app.module.analysis.ad.manager

import com.garrotec.app.GarrotecApplication
import com.garrotec.app.R
import app.auth.PackageState
import app.marketplace2.Marketplace
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

/**
 * A stateless singleton, so every call reads PackageState.bundleMap and the current account fresh
 * and nothing is cached between calls.
 */
object BudgetValidator {

    /**
     * Returns the too-high message if value exceeds the maximum, else the too-low message if it is
     * under the minimum, else "". The maximum is tested first, so only one message is ever
     * returned.
     */
    fun validateBid(marketplaceId: String, adType: String, value: Float): String {
        var minValue = 0f
        var maxValue = 0f
        // A shared global map; when the server has supplied constraints for this marketplace they
        // take priority over the built-in table below.
        val map = PackageState.bundleMap
        if (map != null && map.containsKey(marketplaceId)) {
            // The unchecked cast throws ClassCastException if something other than an
            // AdBidBudgetConstraint is stored under this key.
            val adBidBudgetConstraint = map[marketplaceId] as AdBidBudgetConstraint
            // An adType outside the three cases matches no branch, so both limits stay 0f. A
            // positive value then gets the maximum message, while zero passes.
            when (adType) {
                "sp_bid" -> {
                    minValue = listOf(
                        adBidBudgetConstraint.sponsoredProducts.bid.min,
                        adBidBudgetConstraint.sponsoredProducts.bid.min
                    ).min()
                    maxValue = listOf(
                        adBidBudgetConstraint.sponsoredProducts.bid.max,
                        adBidBudgetConstraint.sponsoredProducts.bid.max
                    ).min()
                }
                "sd_bid" -> {
                    // Display bids have cpc and vcpm limits, and the widest span is taken: the
                    // lower of the two minimums and the higher of the two maximums. For example,
                    // cpc 0.1 to 50 and vcpm 1 to 100 give an accepted range of 0.1 to 100.
                    minValue = listOf(
                        adBidBudgetConstraint.sponsoredDisplay.bid.cpc.min,
                        adBidBudgetConstraint.sponsoredDisplay.bid.vcpm.min
                    ).min()
                    maxValue = listOf(
                        adBidBudgetConstraint.sponsoredDisplay.bid.cpc.max,
                        adBidBudgetConstraint.sponsoredDisplay.bid.vcpm.max
                    ).max()
                }
                "sb_bid" -> {
                    // Brands bids take the smallest minimum and the largest maximum over all four
                    // cpc/vcpm and sb/sbv combinations, so a bid that is valid for any one of them
                    // passes.
                    minValue = listOf(
                        adBidBudgetConstraint.sponsoredBrands.bid.cpc.sbv.min,
                        adBidBudgetConstraint.sponsoredBrands.bid.cpc.sb.min,
                        adBidBudgetConstraint.sponsoredBrands.bid.vcpm.sbv.min,
                        adBidBudgetConstraint.sponsoredBrands.bid.vcpm.sb.min
                    ).min()
                    maxValue = listOf(
                        adBidBudgetConstraint.sponsoredBrands.bid.cpc.sbv.max,
                        adBidBudgetConstraint.sponsoredBrands.bid.cpc.sb.max,
                        adBidBudgetConstraint.sponsoredBrands.bid.vcpm.sbv.max,
                        adBidBudgetConstraint.sponsoredBrands.bid.vcpm.sb.max
                    ).max()
                }
            }

        } else {
            // The fallback table returns Pair(max, min), so first is the maximum and second is the
            // minimum, the reverse of aiBudgetRange. For example, "A1C3SOZRARQ6R3" with "sp_bid"
            // gives max 2000 and min 0.04. A bid of 0.03 then fails the minimum check below.
            val budgetRange = bidRange(marketplaceId, adType)
            maxValue = budgetRange.first
            minValue = budgetRange.second
        }

        // The limit is passed to String.format as a raw Float, so the resource string's format
        // specifier decides how it is rendered.
        if (maxValue < value) {
            return String.format(
                FilterRadioLabels.getLocalizedString(R.string.ad_manager_settings_alert7),
                Marketplace.getMarketplaceName(marketplaceId, GarrotecApplication.instance.appContext),
                maxValue
            )
        }

        if (minValue > value) {
            return String.format(
                FilterRadioLabels.getLocalizedString(R.string.ad_manager_settings_alert6),
                Marketplace.getMarketplaceName(marketplaceId, GarrotecApplication.instance.appContext),
                minValue
            )
        }

        // An empty string is the only success signal, so callers must test for emptiness rather
        // than null.
        return ""
    }

    /**
     * Same lookup order and max-before-min precedence as validateBid. Each budget type maps to a
     * single min/max pair, though, so no combining across sub-types is needed.
     */
    fun validateBudget(marketplaceId: String, adType: String, value: Float): String {
        val budgetRange: Pair<Float, Float>
        var minValue = 0f
        var maxValue = 0f

        val map = PackageState.bundleMap
        if (map != null && map.containsKey(marketplaceId)) {
            val adBidBudgetConstraint = map[marketplaceId] as AdBidBudgetConstraint
            // Only "sp_budget", "sd_budget" and "sb_budget" are recognised. Any other adType
            // leaves both limits at 0f, so any positive budget is reported as over the maximum.
            when (adType) {
                "sp_budget" -> {
                    maxValue = adBidBudgetConstraint.sponsoredProducts.budget.max
                    minValue = adBidBudgetConstraint.sponsoredProducts.budget.min
                }
                "sd_budget" -> {
                    maxValue = adBidBudgetConstraint.sponsoredDisplay.budget.max
                    minValue = adBidBudgetConstraint.sponsoredDisplay.budget.min
                }
                "sb_budget" -> {
                    maxValue = adBidBudgetConstraint.sponsoredBrands.budget.max
                    minValue = adBidBudgetConstraint.sponsoredBrands.budget.min
                }
            }
        } else {
            // Like bidRange, this table returns Pair(max, min). Unknown marketplaces or ad types
            // yield (0, 0).
            budgetRange = budgetRange(marketplaceId, adType)
            maxValue = budgetRange.first
            minValue = budgetRange.second
        }

        // Uses the budget alert strings (alert4 for too high, alert3 for too low), which are
        // different from the bid alerts above.
        return if (maxValue < value) {
            String.format(
                FilterRadioLabels.getLocalizedString(R.string.ad_manager_settings_alert4),
                Marketplace.getMarketplaceName(marketplaceId, GarrotecApplication.instance.appContext),
                maxValue
            )
        } else if (minValue > value) {
            String.format(
                FilterRadioLabels.getLocalizedString(R.string.ad_manager_settings_alert3),
                Marketplace.getMarketplaceName(marketplaceId, GarrotecApplication.instance.appContext),
                minValue
            )
        } else {
            ""
        }
    }


    /**
     * Ignores bundleMap entirely, so AI budget limits come only from the table in aiBudgetRange.
     */
    fun validateAiBudget(marketplaceId: String, value: Float): String {

        // aiBudgetRange returns Pair(min, max), so second is the maximum here. For example,
        // "A21TJRUUN4KGV" gives min 250 and max 10000, so a value of 300 returns "".
        val budgetRange = aiBudgetRange(marketplaceId)
        val maxValue = budgetRange.second
        val minValue = budgetRange.first

        // The limit is run through Ama4sellerUtils.formatFloat before formatting, unlike the bid
        // and budget messages, which pass the Float directly.
        return if (maxValue < value) {
            String.format(
                FilterRadioLabels.getLocalizedString(R.string.ai_ad_budget_max),
                Marketplace.getMarketplaceName(marketplaceId, GarrotecApplication.instance.appContext),
                Ama4sellerUtils.formatFloat(maxValue)
            )
        } else if (minValue > value) {
            String.format(
                FilterRadioLabels.getLocalizedString(R.string.ai_ad_budget_min),
                Marketplace.getMarketplaceName(marketplaceId, GarrotecApplication.instance.appContext),
                Ama4sellerUtils.formatFloat(minValue)
            )
        } else {
            ""
        }
    }

    /**
     * Builds "<userId>_<type>_user_custom_filter", so each account and filter type gets its own
     * key. For example, userId 42 and type 3 give "42_3_user_custom_filter".
     */
    fun customFilterKey(type: Int): String {
        val user = UserAccountManager.findCurrentAccount()
        // With no current account, user?.userId is null and Kotlin's nullable toString() produces
        // the text "null". Every signed-out call then shares the key
        // "null_<type>_user_custom_filter".
        return user?.userId
            .toString() + "_" + type + "_" + "user_custom_filter"

    }

    /**
     * Same scheme as customFilterKey with a different suffix, so the selected filter and the
     * filter list are stored under separate keys for the same user and type.
     */
    fun customSelectedFilterKey(type: Int): String {
        val user = UserAccountManager.findCurrentAccount()
        return user?.userId
            .toString() + "_" + type + "_" + "user_custom_selected_filter"
    }

    // Built-in bid limits used when no server constraint exists, as Pair(max, min)
    private fun bidRange(marketplaceId: String, adType: String): Pair<Float, Float> {
        // Matching is on the exact marketplace ID string. Several IDs share one branch when their
        // limits are identical, and each branch then picks by ad type.
        return when (marketplaceId) {
            "ATVPDKIKX0DER", "A2EUQ1WTGCTBG2" -> {
                when (adType) {
                    "sp_bid", "sd_bid" -> Pair(1000f, 0.02f)
                    "sb_bid" -> Pair(49f, 0.1f)
                    else -> Pair(0f, 0f)
                }
            }

            "A13V1IB3VIYZZH", "A1805IZSGTT6HS", "A3JWK7A9M8A2J6",
            "A1RKKUPIHCS9HS", "AMEN7PMS3EDWL", "A1PA6795UKMFR9", "APJ6JRA9NG5V4" -> {
                when (adType) {
                    "sp_bid", "sd_bid" -> Pair(1000f, 0.02f)
                    "sb_bid" -> Pair(39f, 0.1f)
                    else -> Pair(0f, 0f)
                }
            }
            "A39IBJ37TRP1C6" -> {
                when (adType) {
                    "sp_bid" -> Pair(1410f, 0.1f)
                    "sd_bid" -> Pair(1000f, 0.2f)
                    "sb_bid" -> Pair(70f, 0.1f)
                    else -> Pair(0f, 0f)
                }
            }
            "A1C3SOZRARQ6R3" -> {
                when (adType) {
                    "sp_bid" -> Pair(2000f, 0.04f)
                    "sd_bid" -> Pair(1000f, 0.02f)
                    "sb_bid" -> Pair(200f, 0.2f)
                    else -> Pair(0f, 0f)
                }
            }
            "ARBP9OOSHTCHU" -> {
                when (adType) {
                    "sp_bid" -> Pair(5.5f, 0.15f)
                    "sd_bid" -> Pair(7400f, 0.15f)
                    "sb_bid" -> Pair(400f, 0.7f)
                    else -> Pair(0f, 0f)
                }
            }
            "A1VC38T7YXB528" -> {
                when (adType) {
                    "sp_bid", "sd_bid" -> Pair(100000f, 2f)
                    "sb_bid" -> Pair(7760f, 10f)
                    else -> Pair(0f, 0f)
                }
            }
            "A33AVAJ2PDY3EV" -> {
                when (adType) {
                    "sp_bid", "sd_bid" -> Pair(2500f, 0.05f)
                    "sb_bid" -> Pair(200f, 0.2f)
                    else -> Pair(0f, 0f)
                }
            }
            "A2Q3Y263D00KWC" -> {
                when (adType) {
                    "sp_bid", "sd_bid" -> Pair(3700f, 0.07f)
                    "sb_bid" -> Pair(200f, 0.53f)
                    else -> Pair(0f, 0f)
                }
            }
            "A2VIGQ35RCS4UG" -> {
                when (adType) {
                    "sp_bid" -> Pair(184f, 0.24f)
                    "sd_bid" -> Pair(3670f, 0.2f)
                    "sb_bid" -> Pair(184f, 0.4f)
                    else -> Pair(0f, 0f)
                }
            }
            "A21TJRUUN4KGV" -> {
                when (adType) {
                    "sp_bid", "sd_bid" -> Pair(5000f, 1f)
                    "sb_bid" -> Pair(500f, 1f)
                    else -> Pair(0f, 0f)
                }
            }

            "A17E79C6D8DWNP" -> {
                when (adType) {
                    "sp_bid", "sd_bid" -> Pair(3670f, 0.1f)
                    "sb_bid" -> Pair(184f, 0.4f)
                    else -> Pair(0f, 0f)
                }
            }
            "A2NODRKZP88ZB9" -> {
                when (adType) {
                    "sp_bid" -> Pair(9300f, 0.18f)
                    "sd_bid" -> Pair(1000f, 0.18f)
                    "sb_bid" -> Pair(500f, 0.9f)
                    else -> Pair(0f, 0f)
                }
            }
            "A1AM78C64UM0Y8" -> {
                // This marketplace returns the same pair for every adType, including unrecognised
                // ones, so the (0, 0) fallback never applies to it.
                Pair(20000f, 0.1f)
            }
            "A1F83G8C2ARO7P" -> {
                when (adType) {
                    "sp_bid", "sd_bid" -> Pair(1000f, 0.02f)
                    "sb_bid" -> Pair(31f, 0.1f)
                    else -> Pair(0f, 0f)
                }
            }
            "A19VAU5U5O7RUS" -> {
                when (adType) {
                    "sp_bid" -> Pair(1100f, 0.02f)
                    "sd_bid" -> Pair(1410f, 14f)
                    "sb_bid" -> Pair(100f, 0.14f)
                    else -> Pair(0f, 0f)
                }
            }
            else -> {
                // An unknown marketplace gives max 0 and min 0, so in validateBid any positive bid
                // produces the maximum message with a limit of 0.
                Pair(0f, 0f)
            }
        }
    }

    // Built-in budget limits used when no server constraint exists, as Pair(max, min)
    private fun budgetRange(marketplaceId: String, adType: String): Pair<Float, Float> {
        // Budget keys are "sp_budget", "sd_budget" and "sb_budget", not the "_bid" keys used by
        // bidRange. Passing a bid key here falls to the else branches.
        return when (marketplaceId) {
            "A13V1IB3VIYZZH", "A3JWK7A9M8A2J6", "ATVPDKIKX0DER",
            "A1RKKUPIHCS9HS", "AMEN7PMS3EDWL", "A1PA6795UKMFR9", "A2EUQ1WTGCTBG2",
            "A1F83G8C2ARO7P", "APJ6JRA9NG5V4" -> {
                // These marketplaces use one range for all ad types. Because no inner when checks
                // adType, even an unrecognised type gets 1 to 1000000.
                Pair(1000000f, 1f)
            }
            "A39IBJ37TRP1C6" -> {
                Pair(1500000f, 1.4f)
            }
            "ARBP9OOSHTCHU" -> {
                when (adType) {
                    "sp_budget" -> Pair(7400000f, 7f)
                    "sd_budget", "sb_budget" -> Pair(7600000f, 7f)
                    else -> Pair(0f, 0f)
                }
            }
            "A1805IZSGTT6HS" -> {
                when (adType) {
                    "sb_budget" -> Pair(3700000f, 4f)
                    "sp_budget", "sd_budget" -> Pair(1000000f, 1f)
                    else -> Pair(0f, 0f)
                }
            }
            "A1C3SOZRARQ6R3" -> {
                when (adType) {
                    "sb_budget" -> Pair(2400000f, 2f)
                    "sp_budget" -> Pair(2000000f, 2f)
                    "sd_budget" -> Pair(1000000f, 1f)
                    else -> Pair(0f, 0f)
                }
            }
            "A2NODRKZP88ZB9" -> {
                when (adType) {
                    "sb_budget" -> Pair(9400000f, 9f)
                    "sp_budget" -> Pair(9300000f, 9f)
                    "sd_budget" -> Pair(1000000f, 1f)
                    else -> Pair(0f, 0f)
                }
            }
            "A1VC38T7YXB528" -> {
                Pair(21000000f, 100f)
            }
            "A1AM78C64UM0Y8" -> {
                Pair(21000000f, 1f)
            }
            "A21TJRUUN4KGV" -> {
                when (adType) {
                    "sp_budget", "sd_budget" -> Pair(21000000f, 50f)
                    "sb_budget" -> Pair(21000000f, 100f)
                    else -> Pair(0f, 0f)
                }
            }
            "A33AVAJ2PDY3EV" -> {
                when (adType) {
                    "sp_budget" -> Pair(2500000f, 2f)
                    "sd_budget", "sb_budget" -> Pair(2700000f, 2f)
                    else -> Pair(0f, 0f)
                }
            }
            "A2Q3Y263D00KWC" -> {
                when (adType) {
                    "sp_budget" -> Pair(5300000f, 1.32f)
                    "sb_budget", "sd_budget" -> Pair(3700000f, 4f)
                    else -> Pair(0f, 0f)
                }
            }
            "A2VIGQ35RCS4UG" -> {
                Pair(3700000f, 4f)
            }
            "A17E79C6D8DWNP" -> {
                Pair(3700000f, 4f)
            }
            "A19VAU5U5O7RUS" -> when (adType) {
                "sp_budget" -> Pair(1300000f, 1.39f)
                "sb_budget" -> Pair(3700000f, 4f)
                "sd_budget" -> Pair(1300000f, 4f)
                else -> Pair(0.0f, 0.0f)
            }
            else -> {
                // With (0, 0), validateBudget reports any positive budget as over the maximum for
                // marketplaces not listed.
                Pair(0f, 0f)
            }
        }

    }

    // AI ad budget limits per marketplace, as Pair(min, max)
    private fun aiBudgetRange(marketplaceId: String): Pair<Float, Float> {
        // Unlike the other two tables, this one is keyed only by marketplace and stores the
        // minimum first.
        return when (marketplaceId) {
            "A13V1IB3VIYZZH", "A1805IZSGTT6HS", "A3JWK7A9M8A2J6", "ATVPDKIKX0DER",
            "A1RKKUPIHCS9HS", "AMEN7PMS3EDWL", "A1PA6795UKMFR9", "A2EUQ1WTGCTBG2",
            "A1AM78C64UM0Y8", "A1F83G8C2ARO7P", "APJ6JRA9NG5V4" -> {
                // For these marketplaces an AI budget from 5 to 200 inclusive passes, because
                // validateAiBudget rejects only values strictly above the maximum or strictly
                // below the minimum.
                Pair(5f, 200f)
            }
            "A21TJRUUN4KGV" -> {
                Pair(250f, 10000f)
            }
            "A2NODRKZP88ZB9" -> {
                Pair(50f, 2000f)
            }
            "A2VIGQ35RCS4UG", "A17E79C6D8DWNP" -> {
                Pair(20f, 800f)
            }
            "A1VC38T7YXB528" -> {
                Pair(500f, 20000f)
            }
            "A39IBJ37TRP1C6" -> {
                Pair(7f, 280f)
            }
            "A2Q3Y263D00KWC" -> {
                Pair(5f, 260f)
            }
            "A1C3SOZRARQ6R3", "A33AVAJ2PDY3EV" -> {
                Pair(10f, 400f)
            }
            "ARBP9OOSHTCHU" -> {
                Pair(35f, 1400f)
            }
            "A19VAU5U5O7RUS" -> {
                Pair(10f, 200f)
            }
            else -> {
                // An unlisted marketplace gives min 0 and max 0, so validateAiBudget accepts only
                // zero and reports any positive value as over the maximum.
                Pair(0f, 0f)
            }
        }

    }
}
