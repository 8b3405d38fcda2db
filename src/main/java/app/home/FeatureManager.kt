/*
 * Turns the server's feature tags into home-screen FeatureBean entries and works out which modules
 * and package reminders the current user may see, all from one shared singleton. filterFeatures is
 * the entry point. It uses buildFeatureList while permissionMode is false and
 * buildFeatureListByPermission while it is true. The permission builder gates most tags through
 * checkFeatureAccess, which reads either the per-shop multiPermissions or the flat enabledFeatures
 * list, depending on a switch it records in useMultiPermissions. The module getters and
 * hasAnyFeatureEnabled turn the same access keys into module names, and every check passes while
 * permissionMode is false. The object has no loading logic of its own, so callers fill
 * enabledFeatures and multiPermissions through their getters and set permissionMode before
 * filtering.
 */
package app.home

import android.content.Context
import android.text.TextUtils
import app.auth.AppConfig
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.module.features.FeatureBean
import com.garrotec.app.module.features.FeatureTagBean
import com.garrotec.app.module.home.multi.MultiPermissions
import com.garrotec.app.module.home.profile.CurrencyRateBean
import com.garrotec.app.module.home.remind.PackageRemindBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.settings.SettingProvider

/**
 * A Kotlin object, so these fields exist once per process and every caller reads and changes the
 * same lists and flags.
 */
object FeatureManager {
    // 功能开关控制
    private var checked = false
    /**
     * Only setLoaded and isLoaded touch this flag; none of the filtering or module logic here
     * reads it, so its meaning lies with the callers that set it.
     */
    private var loaded = false
    @JvmField
    var permissionMode = false
    /**
     * Copied from SettingProvider.isMultiSwitchOn() at the start of each
     * buildFeatureListByPermission call and read by checkFeatureAccess. It keeps the last value
     * read after the build returns, and it is false before the first build.
     */
    private var useMultiPermissions = false

    // 已开通的功能列表
    private val enabledFeatures = ArrayList<String>()

    // 多店权限列表
    private val multiPermissions = ArrayList<MultiPermissions>()

    // 汇率信息
    private var currencyRate = CurrencyRateBean()

    /**
     * 构建可见的功能列表
     */
    private fun buildFeatureList(
        features: ArrayList<FeatureTagBean>,
        isMulti: Boolean,
        context: Context
    ): ArrayList<FeatureBean> {
        // Entries are appended in the order of the incoming tags, so the tag order becomes the
        // display order; a tag whose name has no branch below is dropped.
        val result: ArrayList<FeatureBean> = ArrayList<FeatureBean>()
        // isJapan falls back to false when there is no account, user info or current shop, so
        // claim-assistant stays listed in that case.
        val account: AccountBean? = UserAccountManager.findCurrentAccount()
        val isJapan: Boolean = account?.userInfo?.currentShop?.isShopJapan ?: false
        // isCn comes from getCurrentAccount, while the other flags use findCurrentAccount. A
        // missing account or a null domain counts as "cn", so service-market is shown unless a
        // different domain is present. TextUtils.equals compares exactly, so "CN" would not match.
        val userInfo: AccountBean? = UserAccountManager.getCurrentAccount()
        val isCn: Boolean = TextUtils.equals(userInfo?.domain ?: "cn", "cn")

        /**
         * 特殊权限处理
         */
        val inventorySpecialOpen: Boolean = PackageState.isFeatureOpen("turnover_rate")
        // showAd is false when there is no account or user info, which keeps ad-recommendation out
        // of the list.
        val acc: AccountBean? = UserAccountManager.findCurrentAccount()
        val showAd: Boolean = acc?.userInfo?.showAdSuggestion() ?: false

        // Each tag is handled once and nothing removes duplicates, so two tags with the same name
        // give two entries. Three names (competitive-product-tracking, keyword-search-tracking,
        // category-list-product-tracking) match empty branches and, like unmatched names, add
        // nothing.
        for (bean in features) {
            // Matching uses the exact name string. Titles come from bean.lk_key and links from
            // bean.url, both resolved through FilterRadioLabels.getLocalizedStringByKey, while
            // labelGroup and enable are copied unchanged.
            when (bean.name) {
                "multi-store-summarization" -> {
                    // Every branch of this builder passes true as the third FeatureBean argument
                    // except inventory-turnover, and none passes a seventh access-key argument.
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.icon_store_cp,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "business-reports" -> {
                    // Listed whenever the tag arrives. In this builder only competitor_tracking,
                    // search-query-performance, service-market, claim-assistant and
                    // ad-recommendation carry a condition, and none of them checks an access key.
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_rank,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )

                }

                "inventory" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.feature_inventory_list,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "order_region" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_order_region,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "best-sellers" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_commodity_analysis,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "advertising-budgets" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_ad_budget,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "category-ranking" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_category_rank,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "keyword-ranking" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_keyword_rank,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "category-analysis" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_category_analysis,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "advertising-reports" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_ad_analytics,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "financial-statistics" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_finance_sale_analytics,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "profit" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_sale_analytics,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "listing-smart-pricing" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_listing_auto_price,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "inventory-turnover" -> {
                    // The third argument is the turnover_rate package state rather than true, so
                    // the entry is still listed when that package is closed but carries false; the
                    // tag's own enable value is passed separately.
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_inventory_turnover,
                            inventorySpecialOpen,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "product-sales" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_day_sales,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "search-terms" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_search_trem,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "new-orders" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_order,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }


                "competitor-alert" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.listing_compare_alter,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "account-health" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_account_health,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "return" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_refunds,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "listing-manage" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_listing_manager,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "design-patent" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_patent,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "kpi-management" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_team_kpi,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "search-terms-frequency-search" -> {
                    // Unlike the other entries, the title ignores bean.lk_key and uses the fixed
                    // aba_title string resource, so a change to this tag's lk_key has no effect on
                    // its label.
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedString(R.string.aba_title),
                            R.drawable.item_at_keyword_search_volume,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "1688-find-source" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_1688,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "feedback-manager" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.feedback_review_icon,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "competitor_tracking" -> {
                    // This is shown only when AppConfig.isModern is true, in both builders, with
                    // no access key involved.
                    if (AppConfig.isModern) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_feature_tracker,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                            )
                        )
                    }
                }

                "competitive-product-tracking" -> {
                }

                "advertising-schedules" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_ad_schedule,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "request-review-charts" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.mail_plan_icon,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "asin_keywords" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_keywords,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "search-query-performance" -> {
                    // Also needs the account's search-query-performance module flag; with no
                    // account the flag reads false and the entry is left out.
                    if (supportsSearchQueryPerformance()) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_search_performance,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                            )
                        )
                    }
                }

                "ai-review-analysis" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_ai_review,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "fba-calculator" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_fba_calculator,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "campaign-manager" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_ad_manager,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "advertising-pricing" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_new_ad_adjustment,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "keyword-search-tracking" -> {
                }

                "ad-performance-comparison" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_ad_overview,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "category-list-product-tracking" -> {
                }

                "ad-ai-plan" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_ai_advertising,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "payment-record" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_payment_record,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "inbound-shipments" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_listing_ship,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "service-market" -> {
                    // Added whenever isCn holds, which includes the no-account and null-domain
                    // cases, because both default to "cn".
                    if (isCn) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_service_market,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                            )
                        )
                    }
                }

                "claim-assistant" -> {
                    // Left out only when the current shop is flagged as Japanese; with no shop the
                    // entry stays.
                    if (!isJapan) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_claim,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                            )
                        )
                    }
                }

                "review-alert" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_review_order,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "review-buyer-messages" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.buyer_message_icon,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "ad-recommendation" -> {
                    // Added only when the account's showAdSuggestion() returns true.
                    if (showAd) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.notice_ar,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                            )
                        )
                    }
                }
            }
        }
        // A new list on every call; this object keeps no reference to it, so the caller owns and
        // may change it.
        return result
    }

    /**
     * 构建可见的功能列表
     */
    private fun buildFeatureListByPermission(
        features: ArrayList<FeatureTagBean>,
        isMulti: Boolean,
        context: Context
    ): ArrayList<FeatureBean> {
        // Computes the same local flags as buildFeatureList, so the region, app-config and account
        // conditions work the same way here; this builder adds an access-key check on most tags.
        val result: ArrayList<FeatureBean> = ArrayList<FeatureBean>()
        val account: AccountBean? = UserAccountManager.findCurrentAccount()
        val isJapan: Boolean = account?.userInfo?.currentShop?.isShopJapan ?: false
        val userInfo: AccountBean? = UserAccountManager.getCurrentAccount()
        val isCn: Boolean = TextUtils.equals(userInfo?.domain ?: "cn", "cn")

        /**
         * 特殊权限处理
         */
        val inventorySpecialOpen: Boolean = PackageState.isFeatureOpen("turnover_rate")
        val acc: AccountBean? = UserAccountManager.findCurrentAccount()
        val showAd: Boolean = acc?.userInfo?.showAdSuggestion() ?: false
        // Must run before the loop, because checkFeatureAccess reads this field to choose between
        // per-shop permissions and the enabled-feature list. Example: switch on and
        // multiPermissions holding one shop with ["ad-report"] lets advertising-reports through
        // even when enabledFeatures is empty.
        useMultiPermissions = SettingProvider.isMultiSwitchOn()

        // Output order again follows the input tags; a tag that fails its check is skipped without
        // affecting the others.
        for (bean in features) {
            when (bean.name) {
                "multi-store-summarization" -> {
                    // Gated by "multi-shop", a key whose name differs from the tag. The entry uses
                    // the six-argument FeatureBean form, so it carries no access key.
                    if (checkFeatureAccess("multi-shop")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.icon_store_cp,
                                true,
                                bean.labelGroup, bean.enable,
                                FilterRadioLabels.getLocalizedStringByKey(bean.url)
                            )
                        )
                    }
                }

                "business-reports" -> {
                    // From here on, many entries also pass the checked key as a seventh
                    // FeatureBean argument. It is the same string used in the check, so changing
                    // one of the two without the other makes them disagree.
                    if (checkFeatureAccess("business-trend")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_rank,
                                true,
                                bean.labelGroup, bean.enable,
                                FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "business-trend"
                            )
                        )
                    }
                }

                "inventory" -> {
                    // business-inventory gates both this entry and inventory-turnover, so one key
                    // shows or hides both.
                    if (checkFeatureAccess("business-inventory")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.feature_inventory_list,
                                true,
                                bean.labelGroup, bean.enable,
                                FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "business-inventory"
                            )
                        )
                    }
                }

                "order_region" -> {
                    if (checkFeatureAccess("business-order-region-distribution")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_order_region,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "business-order-region-distribution"
                            )
                        )
                    }
                }

                "best-sellers" -> {
                    // Checked against business-product only; hasProductPermission would also
                    // accept multi-shop, but this branch does not use it.
                    if (checkFeatureAccess("business-product")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_commodity_analysis,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                            )
                        )
                    }
                }

                "advertising-budgets" -> {
                    if (checkFeatureAccess("ad-budget-scheduling")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_ad_budget,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "ad-budget-scheduling"
                            )
                        )
                    }
                }

                "category-ranking" -> {
                    if (checkFeatureAccess("business-category")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_category_rank,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "business-category"
                            )
                        )
                    }
                }

                "keyword-ranking" -> {
                    if (checkFeatureAccess("business-keyword")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_keyword_rank,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "business-keyword"
                            )
                        )
                    }
                }

                "category-analysis" -> {
                    // Not gated: category-analysis is added whenever the tag arrives, as are
                    // search-terms, design-patent, search-terms-frequency-search,
                    // 1688-find-source, asin_keywords, ai-review-analysis and fba-calculator.
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_category_analysis,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "advertising-reports" -> {
                    if (checkFeatureAccess("ad-report")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_ad_analytics,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "ad-report"
                            )
                        )
                    }
                }

                "financial-statistics" -> {
                    // financial-statistics and profit use the two keys that getTrackerKey returns.
                    // Index 0 gives business-tracker-order, which gates profit; any other index
                    // gives business-tracker-finance, which gates this entry.
                    if (checkFeatureAccess("business-tracker-finance")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_finance_sale_analytics,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "business-tracker-finance"
                            )
                        )
                    }
                }

                "profit" -> {
                    if (checkFeatureAccess("business-tracker-order")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_sale_analytics,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "business-tracker-order"
                            )
                        )
                    }
                }

                "listing-smart-pricing" -> {
                    if (checkFeatureAccess("operation-listing-smart-pricing")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_listing_auto_price,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "operation-listing-smart-pricing"
                            )
                        )
                    }
                }

                "inventory-turnover" -> {
                    // Two separate conditions apply: business-inventory decides whether the entry
                    // appears at all, and the turnover_rate package state decides the third
                    // argument. Example: with business-inventory granted and turnover_rate closed,
                    // the entry is listed with false as its third argument.
                    if (checkFeatureAccess("business-inventory")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_inventory_turnover,
                                inventorySpecialOpen,
                                bean.labelGroup, bean.enable,
                                FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "business-inventory"
                            )
                        )
                    }
                }

                "product-sales" -> {
                    // business-tracker also gates new-orders below, and in enabledModules it
                    // stands for four names: real, day-sale, business-sale and order.
                    if (checkFeatureAccess("business-tracker")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_day_sales,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "business-tracker"
                            )
                        )
                    }
                }

                "search-terms" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_search_trem,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "new-orders" -> {
                    if (checkFeatureAccess("business-tracker")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_order,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "business-tracker"
                            )
                        )
                    }
                }

                "competitor-alert" -> {
                    if (checkFeatureAccess("business-same-listing")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.listing_compare_alter,
                                true,
                                bean.labelGroup, bean.enable,
                                FilterRadioLabels.getLocalizedStringByKey(bean.url)
                            )
                        )
                    }
                }

                "account-health" -> {
                    if (checkFeatureAccess("business-account-performance")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_account_health,
                                true,
                                bean.labelGroup, bean.enable,
                                FilterRadioLabels.getLocalizedStringByKey(bean.url)
                            )
                        )
                    }
                }

                "return" -> {
                    if (checkFeatureAccess("business-refund-report")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_refunds,
                                true,
                                bean.labelGroup, bean.enable,
                                FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "business-refund-report"
                            )
                        )
                    }
                }

                "listing-manage" -> {
                    if (checkFeatureAccess("operation-listing-manage")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_listing_manager,
                                true,
                                bean.labelGroup, bean.enable,
                                FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "operation-listing-manage"
                            )
                        )
                    }
                }

                "design-patent" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_patent,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "kpi-management" -> {
                    if (checkFeatureAccess("business-kpi-management")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_team_kpi,
                                true,
                                bean.labelGroup, bean.enable,
                                FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "business-kpi-management"
                            )
                        )
                    }
                }

                "search-terms-frequency-search" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedString(R.string.aba_title),
                            R.drawable.item_at_keyword_search_volume,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "1688-find-source" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_1688,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "feedback-manager" -> {
                    if (checkFeatureAccess("review-feedback")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.feedback_review_icon,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "review-feedback"
                            )
                        )
                    }
                }

                "competitor_tracking" -> {
                    if (AppConfig.isModern) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_feature_tracker,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                            )
                        )
                    }
                }

                "competitive-product-tracking" -> {
                }

                "advertising-schedules" -> {
                    // Two different scheduling keys are in use: ad-scheduling here and
                    // ad-scheduling-new for advertising-pricing.
                    if (checkFeatureAccess("ad-scheduling")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_ad_schedule,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "ad-scheduling"
                            )
                        )
                    }
                }

                "request-review-charts" -> {
                    if (checkFeatureAccess("review-request-review")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.mail_plan_icon,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "review-request-review"
                            )
                        )
                    }
                }

                "asin_keywords" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_keywords,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "search-query-performance" -> {
                    // Both conditions must hold. checkFeatureAccess runs first, and the account's
                    // module flag is read only when that check passes.
                    if (checkFeatureAccess("search-query-performance") && supportsSearchQueryPerformance()) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_search_performance,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                            )
                        )
                    }
                }

                "ai-review-analysis" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_ai_review,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "fba-calculator" -> {
                    result.add(
                        FeatureBean(
                            FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                            R.drawable.item_fba_calculator,
                            true,
                            bean.labelGroup,
                            bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                        )
                    )
                }

                "campaign-manager" -> {
                    // campaign-manager is gated by "ad-manager", a key whose name differs from the
                    // tag.
                    if (checkFeatureAccess("ad-manager")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_ad_manager,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "ad-manager"
                            )
                        )
                    }
                }

                "advertising-pricing" -> {
                    if (checkFeatureAccess("ad-scheduling-new")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_new_ad_adjustment,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "ad-scheduling-new"
                            )
                        )
                    }
                }

                "keyword-search-tracking" -> {
                }

                "ad-performance-comparison" -> {
                    // ad-performance-comparison and ad-ai-plan below use keys equal to their tag
                    // names, and the same strings appear as module names in enabledModules.
                    if (checkFeatureAccess("ad-performance-comparison")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_ad_overview,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                            )
                        )
                    }
                }

                "category-list-product-tracking" -> {
                }

                "ad-ai-plan" -> {
                    if (checkFeatureAccess("ad-ai-plan")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_ai_advertising,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                            )
                        )
                    }
                }

                "payment-record" -> {
                    // payment-record is checked against business-receipt-records and is built
                    // without a seventh argument.
                    if (checkFeatureAccess("business-receipt-records")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_payment_record,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                            )
                        )
                    }
                }

                "inbound-shipments" -> {
                    if (checkFeatureAccess("operation-inbound-shipment")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_listing_ship,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "operation-inbound-shipment"
                            )
                        )
                    }
                }

                "service-market" -> {
                    // Only the region condition applies, as in buildFeatureList; no access key is
                    // checked for service-market.
                    if (isCn) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_service_market,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                            )
                        )
                    }
                }

                "claim-assistant" -> {
                    // Access key first, then region: the entry needs business-claim-assistant and
                    // a current shop that is not flagged as Japanese.
                    if (checkFeatureAccess("business-claim-assistant") && !isJapan) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_claim,
                                true,
                                bean.labelGroup, bean.enable,
                                FilterRadioLabels.getLocalizedStringByKey(bean.url),
                                "business-claim-assistant"
                            )
                        )
                    }
                }

                "review-alert" -> {
                    // review-alert, and review-buyer-messages below, use their own tag names as
                    // keys.
                    if (checkFeatureAccess("review-alert")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.item_review_order,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                            )
                        )
                    }
                }

                "review-buyer-messages" -> {
                    if (checkFeatureAccess("review-buyer-messages")) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.buyer_message_icon,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                            )
                        )
                    }
                }

                "ad-recommendation" -> {
                    // Needs both the ad-recommendation key and the account's showAdSuggestion()
                    // flag; the account flag is read only if the key check passes.
                    if (checkFeatureAccess("ad-recommendation") && showAd) {
                        result.add(
                            FeatureBean(
                                FilterRadioLabels.getLocalizedStringByKey(bean.lk_key),
                                R.drawable.notice_ar,
                                true,
                                bean.labelGroup,
                                bean.enable, FilterRadioLabels.getLocalizedStringByKey(bean.url)
                            )
                        )
                    }
                }
            }
        }
        // The returned list is new on each call, while useMultiPermissions keeps the value read at
        // the top of this call.
        return result
    }

    /**
     * 开关打开时按多店权限判断，否则按已开通的功能判断
     */
    /**
     * The account's "search-query-performance" module switch, read like UserInfo's other module
     * flags; false with no account.
     */
    private fun supportsSearchQueryPerformance(): Boolean =
        UserAccountManager.findCurrentAccount()?.userInfo?.modules?.get("search-query-performance") as? Boolean == true

    /**
     * Picks the source for one key. When the recorded multi switch is on, any shop in
     * multiPermissions holding the key is enough; otherwise the key must be in enabledFeatures. It
     * is private and called only from buildFeatureListByPermission, which filterFeatures uses only
     * while permissionMode is true, so both helpers do their real checks here.
     */
    private fun checkFeatureAccess(feature: String): Boolean {
        if (useMultiPermissions) {
            return hasPermission(feature)
        }
        return isFeatureEnabled(feature)
    }

    /**
     * 获取所有已开通的功能
     */
    val enabledModules: ArrayList<String>
        get() {
            // Builds a fresh list on each read, in the fixed order of these checks rather than the
            // order of enabledFeatures. Example with permissionMode true and enabledFeatures
            // ["business-tracker", "multi-shop"]: [real, day-sale, business-sale, order,
            // multi-shop-summary, multi-shop]. With permissionMode false, all eleven names appear.
            val modules = ArrayList<String>()
            if (isFeatureEnabled("business-tracker")) {
                modules.add("real")
            }
            if (isFeatureEnabled("business-product")) {
                modules.add("rank")
            }
            if (isFeatureEnabled("business-tracker")) {
                modules.add("day-sale")
            }
            if (isFeatureEnabled("business-tracker")) {
                modules.add("business-sale")
            }
            if (isFeatureEnabled("business-tracker")) {
                modules.add("order")
            }
            if (isFeatureEnabled("multi-shop")) {
                modules.add("multi-shop-summary")
            }
            if (isFeatureEnabled("business-inventory")) {
                modules.add("business-inventory")
            }
            if (isFeatureEnabled("ad-report")) {
                modules.add("ad-report")
            }
            if (isFeatureEnabled("ad-ai-plan")) {
                modules.add("ad-ai-plan")
            }
            if (isFeatureEnabled("ad-performance-comparison")) {
                modules.add("ad-performance-comparison")
            }
            // multi-shop is checked a second time here under its own name, so the list can hold
            // both multi-shop-summary and multi-shop.
            if (isFeatureEnabled("multi-shop")) {
                modules.add("multi-shop")
            }
            return modules
        }

    val moduleList: ArrayList<String>
        get() {
            // Gives the same ten names in the same order as enabledModules, without the trailing
            // multi-shop.
            val modules = ArrayList<String>()
            if (permissionMode) {
                if (isFeatureEnabled("business-tracker")) {
                    modules.add("real")
                }
                if (isFeatureEnabled("business-product")) {
                    modules.add("rank")
                }
                if (isFeatureEnabled("business-tracker")) {
                    modules.add("day-sale")
                }
                if (isFeatureEnabled("business-tracker")) {
                    modules.add("business-sale")
                }
                if (isFeatureEnabled("business-tracker")) {
                    modules.add("order")
                }
                if (isFeatureEnabled("multi-shop")) {
                    modules.add("multi-shop-summary")
                }
                if (isFeatureEnabled("business-inventory")) {
                    modules.add("business-inventory")
                }
                if (isFeatureEnabled("ad-report")) {
                    modules.add("ad-report")
                }
                if (isFeatureEnabled("ad-ai-plan")) {
                    modules.add("ad-ai-plan")
                }
                if (isFeatureEnabled("ad-performance-comparison")) {
                    modules.add("ad-performance-comparison")
                }
            } else {
                // Outside permission mode the ten names are added unchecked. This matches what the
                // checks above would give, because isFeatureEnabled returns true for every key
                // when permissionMode is false.
                modules.add("real")
                modules.add("rank")
                modules.add("day-sale")
                modules.add("business-sale")
                modules.add("order")
                modules.add("multi-shop-summary")
                modules.add("business-inventory")
                modules.add("ad-report")
                modules.add("ad-ai-plan")
                modules.add("ad-performance-comparison")
            }
            return modules
        }

    /**
     * 获取多店所有已开通的功能
     */
    val multiShopModules: ArrayList<String>
        get() {
            // Holds either ["multi-shop"] or nothing; outside permission mode it always holds
            // multi-shop.
            val modules = ArrayList<String>()
            if (permissionMode) {
                if (isFeatureEnabled("multi-shop")) {
                    modules.add("multi-shop")
                }
            } else {
                modules.add("multi-shop")
            }
            return modules
        }

    val permittedModules: ArrayList<String>
        /**
         * 根据模块获取接口权限的模块
         */
        get() {
            // Unlike the lists above, these checks read the per-shop multiPermissions through
            // hasPermission rather than enabledFeatures, whatever the multi switch says. Example
            // in permission mode with one shop holding ["multi-shop"]: rank is added through
            // hasProductPermission and the other three are not, giving [rank].
            val array = ArrayList<String>()
            if (permissionMode) {
                if (hasPermission("business-tracker")) {
                    array.add("real")
                }
                if (hasProductPermission()) {
                    array.add("rank")
                }
                if (hasPermission("ad-report")) {
                    array.add("ad-report")
                }
                if (hasPermission("ad-ai-plan")) {
                    array.add("ad-ai-plan")
                }
            } else {
                // Outside permission mode the same four names are returned unchecked, which
                // matches hasPermission returning true for every key then.
                array.add("real")
                array.add("rank")
                array.add("ad-report")
                array.add("ad-ai-plan")
            }
            return array
        }

    /**
     * Twelve entries, six under old-package keys and six under new-package keys, and every key is
     * distinct, so matching on the first string finds at most one entry. The four warning entries
     * resolve only their third string, and only old_multi_order_warning and new_any_order_warning
     * pass 0 as the second argument.
     */
    val packageRemindList: ArrayList<PackageRemindBean>
        /**
         * 获取套餐提醒列表
         */
        get() {
            // Each access builds a new list and resolves its strings through FilterRadioLabels at that
            // moment, so text follows the language in effect then. Changes a caller makes to the
            // returned list do not carry over to the next read. The first string of each entry is
            // its lookup key, and old-package entries come before new-package ones.
            val result =
                ArrayList<PackageRemindBean>()
            /**
             * 老套餐
             */
            // 免费版没有超限信息
            result.add(
                PackageRemindBean(
                    "old_free_no_excess",
                    1,
                    FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PURCHASE),
                    FilterRadioLabels.getLocalizedString(R.string.package_notification_button1),
                    0,
                    FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_ALL_FREE)
                )
            )
            // 老套餐订单超限
            result.add(
                PackageRemindBean(
                    "old_free_order_excess",
                    1,
                    FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PURCHASE),
                    FilterRadioLabels.getLocalizedString(R.string.package_notification_button1),
                    2,
                    FilterRadioLabels.getLocalizedString(R.string.package_expire_order_useup)
                )
            )
            // 老套餐listing超限
            result.add(
                PackageRemindBean(
                    "old_free_listing_excess",
                    1,
                    FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PURCHASE),
                    FilterRadioLabels.getLocalizedString(R.string.package_notification_button1),
                    1,
                    FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_ALL_LISTING_OVERLIMIT_FREE)
                )
            )
            // 老套餐多店订单超限
            result.add(
                PackageRemindBean(
                    "old_multi_order_excess",
                    1,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CONTACT_CM),
                    FilterRadioLabels.getLocalizedString(R.string.package_notification_button1),
                    2,
                    FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_MULTI_ORDER_ALL)
                )
            )
            // 老套餐多店订单未超限-告警
            result.add(
                PackageRemindBean(
                    "old_multi_order_warning",
                    0,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CONTACT_CM),
                    "",
                    1,
                    ""
                )
            )
            // 老套餐付费版专用
            result.add(
                PackageRemindBean(
                    "old_pay_warning",
                    1,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CONTACT_CM),
                    "",
                    2,
                    ""
                )
            )
            /**
             * 新套餐
             */
            // 免费版没有超限信息
            result.add(
                PackageRemindBean(
                    "new_free_no_excess",
                    1,
                    FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PURCHASE),
                    FilterRadioLabels.getLocalizedString(R.string.package_notification_button1),
                    0,
                    FilterRadioLabels.getLocalizedString(R.string.package_expire_free)
                )
            )
            // 新套餐listing超限
            result.add(
                PackageRemindBean(
                    "new_free_listing_excess",
                    1,
                    FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PURCHASE),
                    FilterRadioLabels.getLocalizedString(R.string.package_notification_button1),
                    1,
                    FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_ALL_LISTING_OVERLIMIT_FREE)
                )
            )
            // 新套餐付费订单超限
            result.add(
                PackageRemindBean(
                    "new_pay_order_excess",
                    1,
                    FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PURCHASE_NOW),
                    FilterRadioLabels.getLocalizedString(R.string.package_notification_button1),
                    2,
                    FilterRadioLabels.getLocalizedString(R.string.package_expire_order_useup)
                )
            )
            // 新套餐订单未超限但是超高
            result.add(
                PackageRemindBean(
                    "new_any_order_warning",
                    0,
                    FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PURCHASE_NOW),
                    "",
                    1,
                    ""
                )
            )
            // 新套餐付费版专用
            result.add(
                PackageRemindBean(
                    "new_pay_warning",
                    1,
                    FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PURCHASE),
                    "",
                    2,
                    ""
                )
            )
            // 新套餐试用版
            result.add(
                PackageRemindBean(
                    "new_free_trial_order_warning",
                    1,
                    FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PURCHASE),
                    FilterRadioLabels.getLocalizedString(R.string.package_notification_button1),
                    1,
                    FilterRadioLabels.getLocalizedString(R.string.package_expire_order_useup)
                )
            )
            // Several entries share text resources. For example, package_expire_order_useup serves
            // old_free_order_excess, new_pay_order_excess and new_free_trial_order_warning, so
            // editing that resource changes all three messages.
            return result
        }

    /**
     * Returns false until a caller sets the flag through setLoaded.
     */
    fun isLoaded(): Boolean {
        return loaded
    }

    /**
     * The only writer of loaded; nothing here resets it, so it keeps the last value given.
     */
    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    /**
     * Maps a two-way index to a tracker access key: 0 gives business-tracker-order, and every
     * other value, including negative ones, gives business-tracker-finance. These are the keys
     * that gate profit and financial-statistics in buildFeatureListByPermission.
     */
    fun getTrackerKey(typeIndex: Int): String {
        return if (typeIndex == 0) "business-tracker-order" else "business-tracker-finance"
    }

    /**
     * Returns the list held by this object, so callers load per-shop permissions by changing it,
     * and hasPermission, permittedModules and checkFeatureAccess see each change at once.
     */
    fun getMultiPermissions(): ArrayList<MultiPermissions> {
        return multiPermissions
    }

    /**
     * Also the list held here: the keys callers add are the ones isFeatureEnabled, the module
     * getters and the non-switch path of checkFeatureAccess match against.
     */
    fun getEnabledFeatures(): ArrayList<String> {
        return enabledFeatures
    }

    /**
     * Uses exact, case-sensitive String equality through ArrayList.contains; a null feature
     * matches only a null element. Unlike isFeatureEnabled, it ignores permissionMode.
     */
    fun containsFeature(features: ArrayList<String>, feature: String?): Boolean {
        return features.contains(feature)
    }

    /**
     * In permission mode, returns true if any shop's permission list holds the key, so one shop is
     * enough; an empty multiPermissions denies every key. Example: shops [["ad-report"],
     * ["business-tracker"]] give true for both of those keys and false for ad-ai-plan. Outside
     * permission mode every key passes.
     */
    fun hasPermission(auth: String): Boolean {
        if (permissionMode) {
            for (item in multiPermissions) {
                if (item.permissions.contains(auth)) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * rank counts as permitted if any shop holds business-product or multi-shop; the second check
     * runs only when the first fails.
     */
    fun hasProductPermission(): Boolean {
        return hasPermission("business-product") || hasPermission("multi-shop")
    }

    /**
     * Returns the stored flag as set by setChecked; no check in this object branches on it.
     */
    fun isChecked(): Boolean {
        return checked
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    /**
     * In permission mode, a key is enabled only if enabledFeatures contains it exactly, and an
     * empty list denies every key. Outside permission mode every key counts as enabled.
     */
    fun isFeatureEnabled(feature: String): Boolean {
        if (permissionMode) {
            return enabledFeatures.contains(feature)
        }
        return true
    }

    /**
     * Rebuilds the seven keys on each call and stops at the first enabled one. They are exactly
     * the keys behind enabledModules, so in permission mode a false result means enabledModules
     * would be empty.
     */
    fun hasAnyFeatureEnabled(): Boolean {
        val modules = ArrayList<String>()
        modules.add("business-tracker")
        modules.add("business-product")
        modules.add("business-inventory")
        modules.add("multi-shop")
        modules.add("ad-performance-comparison")
        modules.add("ad-report")
        modules.add("ad-ai-plan")

        if (permissionMode) {
            for (item in modules) {
                if (isFeatureEnabled(item)) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * Returns the stored instance itself, which starts as a default-constructed CurrencyRateBean
     * rather than null.
     */
    fun getCurrencyRate(): CurrencyRateBean {
        return currencyRate
    }

    /**
     * Replaces the stored reference; this object does nothing else with the rate.
     */
    fun setCurrencyRate(currencyRate: CurrencyRateBean) {
        this.currencyRate = currencyRate
    }

    /**
     * Entry point for the feature grid. Example with permissionMode true, the multi switch off and
     * enabledFeatures ["business-tracker"]: tags [new-orders, profit, search-terms] become
     * [new-orders, search-terms], because profit needs business-tracker-order and search-terms is
     * ungated. With permissionMode false, all three are kept.
     */
    fun filterFeatures(
        context: Context,
        isMulti: Boolean,
        features: ArrayList<FeatureTagBean>
    ): ArrayList<FeatureBean> {
        // permissionMode is read at call time, so changing it later does not affect lists already
        // returned; the caller has to filter again.
        return if (permissionMode) {
            buildFeatureListByPermission(features, isMulti, context)
        } else {
            buildFeatureList(features, isMulti, context)
        }
    }
}
