/*
 * Feeds a RecyclerView list of feature entries and turns a tap on an entry into the matching
 * screen launch. setFeatures copies the list in, recomputes emptyShop from the account read at
 * construction, and rebinds every row. onBindViewHolder hands each position to
 * FeatureViewHolder.bind, which draws the icon, name, enabled tint and label badges and attaches a
 * click listener. A tap runs onItemClick, which passes the off check, the shop permission check
 * and the AppConfig authorization gate in that order, then dispatches on the entry's icon
 * resource. Most branches send an empty shop to openFeature, send accounts lacking ad permission
 * to AuthAdActivity, or log the click and start the feature's activity.
 */
package com.garrotec.app.module.features

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutFeatureItemBinding
import com.garrotec.app.module.analysis.ad.AdSkuActivity
import com.garrotec.app.module.analysis.ad.adjustment.NewAdPriceAdjustmentActivity
import com.garrotec.app.module.analysis.ad.ai.AdAiTargetActivity
import com.garrotec.app.module.analysis.ad.budget.AdjustBudgetActivity
import com.garrotec.app.module.analysis.ad.manager.NewAdManagerActivity
import com.garrotec.app.module.analysis.ad.schedule.CampaignScheduleActivity
import com.garrotec.app.module.analysis.ad.suggestion.AdSuggestionActivity
import com.garrotec.app.module.analysis.categoryrank.CategoryRankActivity
import com.garrotec.app.module.analysis.keywordrank.KeywordRankActivity
import com.garrotec.app.module.analysis.salesprofit.analysis.SalesProfitAnalysisActivity
import com.garrotec.app.module.analysis.salesprofit.day.DaySalesActivity
import com.garrotec.app.module.analysis.salesprofit.shops.multi.MultiShopCompareActivity
import com.garrotec.app.module.category.CategoryAnalysisActivity
import com.garrotec.app.module.claim.ClaimActivity
import com.garrotec.app.module.competitor.NewCompetitorActivity
import com.garrotec.app.module.competitoralert.CompetitorAlertActivity
import com.garrotec.app.module.features.off.FeatureOffShelfActivity
import com.garrotec.app.module.flow.MarketTrendActivity
import com.garrotec.app.module.free.tool.fbacal.FbaCalculatorActivity
import com.garrotec.app.module.health.AccountHealthActivity
import com.garrotec.app.module.inventory.InventoryActivity
import com.garrotec.app.module.inventory.turnover.InventoryTurnOverActivity
import com.garrotec.app.module.inventory.turnover.TurnOverExpiredActivity
import com.garrotec.app.module.keywords.AsinKeywordsSearchActivity
import com.garrotec.app.module.mailplan.MailPlanActivity
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.main.AuthAdActivity
import com.garrotec.app.module.main.FeatureAuthActivity
import com.garrotec.app.module.notification.buyermessage.BuyerMessageActivity
import com.garrotec.app.module.notification.buyermessage.email.empty.EmailMessageEmptyActivity
import com.garrotec.app.module.notification.comment.MultiCommentActivity
import com.garrotec.app.module.notification.feedback.FeedBackActivity
import com.garrotec.app.module.orders.OrdersActivity
import com.garrotec.app.module.overview.MultiAdOverViewActivity
import com.garrotec.app.module.patent.PatentSearchActivity
import com.garrotec.app.module.payment.PaymentRecordActivity
import com.garrotec.app.module.performance.ShopPerformanceActivity
import com.garrotec.app.module.product.ProductActivity
import com.garrotec.app.module.product.management.ListingManagementActivity
import com.garrotec.app.module.product.management.shipment.ShipmentActivity
import com.garrotec.app.module.product.management.smart.ListingSmartActivity
import com.garrotec.app.module.refund.retport.RefundReportActivity
import com.garrotec.app.module.region.OrderRegionActivity
import com.garrotec.app.module.review.AIReviewAnalysisActivity
import com.garrotec.app.module.source.FindSourceIndexActivity
import com.garrotec.app.module.st.SearchTermActivity
import com.garrotec.app.module.teamkpi.TeamKpiActivity
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.module.volume.KeywordSearchVolumeActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.util.AppState
import com.garrotec.app.widget.TipBadgeView
import app.auth.AppConfig
import app.auth.PackageState
import app.home.FeatureManager

/**
 * Every intent in this adapter is started through mContext without FLAG_ACTIVITY_NEW_TASK, which
 * Android accepts from an Activity context. The same context also inflates the rows and resolves
 * every color and string used here.
 */
class FeatureListAdapter(private val mContext: Context) : RecyclerView.Adapter<FeatureListAdapter.FeatureViewHolder>() {

    /**
     * The adapter's own copy of the entries. setFeatures clears and refills it, so later changes
     * to the caller's list don't reach the adapter until setFeatures runs again. Positions given
     * to bind and onItemClick index into this list.
     */
    private val features = ArrayList<FeatureBean>()

    /**
     * Read once when the adapter is created and never refreshed, so an account switched later is
     * not seen by hasPermissionFor, emptyShop or the ad permission checks in onItemClick.
     */
    val account: AccountBean?

    private var emptyShop = false
    init {
        account = UserAccountManager.findCurrentAccount()
    }


    /**
     * Inner class so bind, onItemClick and openFeature can reach mContext, account, emptyShop and
     * the features list of the adapter that created it.
     */
    inner class FeatureViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        /**
         * Bound once per holder and reused whenever RecyclerView recycles this row for another
         * position.
         */
        private val binding = LayoutFeatureItemBinding.bind(containerView)

        // Tool features that open without the account authorization prompt
        private fun isToolIcon(iconRes: Int): Boolean {
            // Matches exactly six icon resources. A true result lets the entry skip the
            // AccountAuthActivity redirect in onItemClick while AppConfig.enabled is set.
            return iconRes == R.drawable.item_at_rank
                    || iconRes == R.drawable.item_at_keyword
                    || iconRes == R.drawable.item_service_market
                    || iconRes == R.drawable.item_tracker
                    || iconRes == R.drawable.item_at_keyword_search_volume
                    || iconRes == R.drawable.item_fba_calculator
        }

        /**
         * Sets every part of the row from the entry at position, because a recycled holder still
         * shows the previous entry's icon, tint, text and badges until they are overwritten.
         */
        fun bind(position:kotlin.Int) {
            val bean = features[position]
            binding.menuIcon.setImageResource(bean.icRes)
            // Cleared first so badges from the row's previous entry don't pile up. With labels
            // ["new","hot"] the container ends up holding exactly two badges.
            binding.tagsContainer.removeAllViews()
            if (bean.labels.isNotEmpty()) {
                binding.tagsContainer.visibility = View.VISIBLE
                // 动态添加标签
                bean.labels.forEach { tag ->
                    val tagView = createTagBadge(tag)
                    binding.tagsContainer.addView(tagView)
                }
            } else {
                // GONE rather than INVISIBLE, so a row with no labels keeps no space for the tag
                // strip.
                binding.tagsContainer.visibility = View.GONE
            }
            binding.menuText.text = bean.name
            if (bean.enable) {
                // Enabled entries get the common_text icon tint and common_6 text color, and
                // disabled ones get no_free and f_disalbe. The enable flag changes colors only:
                // the click listener below is attached either way, and onItemClick does not read
                // it.
                binding.menuIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.common_text))
                binding.menuText.setTextColor(ContextCompat.getColor(mContext, R.color.common_6))
            } else {
                binding.menuIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.no_free))
                binding.menuText.setTextColor(ContextCompat.getColor(mContext, R.color.f_disalbe))
            }
            // The listener captures the bind-time position and bean. setFeatures always calls
            // notifyDataSetChanged, so each visible row is rebound and its listener replaced
            // whenever the list is swapped.
            containerView.setOnClickListener { v -> onItemClick(position, this, bean, v) }
        }

        /**
         * Called by the emptyShop branches of onItemClick with the localized title each branch
         * chooses and the entry's url. An empty url opens AuthActivity, and any other url opens
         * FeatureAuthActivity.
         */
        private fun openFeature(title: String, url: String) {
            val intent: Intent
            if (url.isEmpty()) {
                intent = Intent(mContext, AuthActivity::class.java)
            } else {
                intent = Intent(mContext, FeatureAuthActivity::class.java)
            }
            // Both target activities receive the same two extras, including the empty url in the
            // AuthActivity case.
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            mContext.startActivity(intent)
        }

        /**
         * 动态创建标签View
         */
        private fun createTagBadge(tag: String): TipBadgeView {
            // Each label string becomes one badge. The label decides the text and badgeColor,
            // while the normal typeface, 8sp size and end margin are applied to every badge.
            val context = binding.root.context
            // Names the outer adapter so mContext stays reachable inside the apply block, where
            // this refers to the TipBadgeView.
            val adapter = this@FeatureListAdapter
            return TipBadgeView(context).apply {
                val tagStr = tag
                setTypeface(null, Typeface.NORMAL)
                when {
                    tagStr == "new" -> {
                        // The when branches are tried top to bottom, so exact labels such as
                        // "free" are matched before the prefix rules further down.
                        setText(FilterRadioLabels.getLocalizedString(R.string._COMMON_NEW))
                        badgeColor = ContextCompat.getColor(adapter.mContext, R.color.feature_tag_new)
                    }
                    tagStr == "free" -> {
                        setText(FilterRadioLabels.getLocalizedString(R.string._COMMON_FREE))
                        // A bare "free" label stops at this branch and never reaches the
                        // free-...-asin or free-...-mails rules, which use the same line2 color.
                        badgeColor = ContextCompat.getColor(adapter.mContext, R.color.line2)
                    }
                    tagStr == "beta" -> {
                        setText(FilterRadioLabels.getLocalizedString(R.string._COMMON_BETA))
                        badgeColor = ContextCompat.getColor(adapter.mContext, R.color.tag_beta)
                    }
                    tagStr == "ai" -> {
                        setText(FilterRadioLabels.getLocalizedString(R.string._COMMON_AI))
                        badgeColor = ContextCompat.getColor(adapter.mContext, R.color.line7)
                    }
                    tagStr == "off" -> {
                        setText(FilterRadioLabels.getLocalizedString(R.string._COMMON_DISCONTINUING_SOON))
                        badgeColor = ContextCompat.getColor(adapter.mContext, R.color.line1)
                    }
                    tagStr == "hot" -> {
                        setText(FilterRadioLabels.getLocalizedString(R.string._COMMON_HOT))
                        badgeColor = ContextCompat.getColor(adapter.mContext, R.color.proportion_down)
                    }
                    tagStr == "payment" -> {
                        setText(FilterRadioLabels.getLocalizedString(R.string._COMMON_PAY))
                        badgeColor = ContextCompat.getColor(adapter.mContext, R.color.line9)
                    }
                    // Patterned labels such as "free-10-asin" split on "-" into
                    // ["free","10","asin"]. Only a three-part result is used, and its middle part
                    // "10" fills the placeholder in feature_tag_free_asin. A label like
                    // "free-asin" splits into two parts, so this branch sets no text or color.
                    tagStr.startsWith("free") && tagStr.endsWith("asin") -> {
                        val tags = tagStr.split("-")
                        if (tags.size == 3) {
                            var text = adapter.mContext.getString(R.string.feature_tag_free_asin)
                            // String.format uses the default locale and inserts tags[1] as given,
                            // without checking that it is a number.
                            text = String.format(text, tags[1])
                            setText(text)
                            badgeColor = ContextCompat.getColor(adapter.mContext, R.color.line2)
                        }
                    }
                    // Same rule for mail quotas: "free-3-mails" yields tags[1] = "3" for
                    // feature_tag_free_mail, and any other part count leaves the badge without
                    // text or color.
                    tagStr.startsWith("free")  && tagStr.endsWith("mails") -> {
                        val tags = tagStr.split("-")
                        if (tags.size == 3) {
                            var text = adapter.mContext.getString(R.string.feature_tag_free_mail)
                            text = String.format(text, tags[1])
                            setText(text)
                            badgeColor = ContextCompat.getColor(adapter.mContext, R.color.line2)
                        }
                    }
                }
                // A label that matches no branch still reaches this point, so it is added as a
                // badge whose text and color are not set here.
                setTextSize(8f) // 设置文字大小为8sp
                val layoutParams =  LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                // marginEnd rather than a right margin, so the gap follows layout direction in
                // right-to-left locales. ScreenUtils is DeviceUtils imported under another name.
                marginEnd = ScreenUtils.dp2pxInt(6) // 设置右边距6dp
            }
                setLayoutParams(layoutParams)
            }
        }


        /**
         * Runs a fixed chain in which each step can end the click: the off flag, then shop
         * permission, then the AppConfig gate, and only then the per-icon dispatch. holder and
         * bean come from the bind that attached the listener, while the checks re-read
         * features[position].
         */
        private fun onItemClick(position:kotlin.Int, holder: FeatureViewHolder, bean: FeatureBean, v: View) {
            if (!features[position].off) {
                val context = mContext
                val intent = Intent(context, FeatureOffShelfActivity::class.java)
                intent.putExtra("feature", features[position].name)
                context.startActivity(intent)
                return
            }
            // hasPermissionFor returns false when account is null, so a click that reaches the
            // dispatch below always has a non-null account. The account!! reads in the ad branches
            // rely on this.
            if (!hasPermissionFor(features[position])) {
                Ama4sellerUtils.showToast(mContext, FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_NO_PERMISSION_DESC))
                return
            }
            // When AppConfig.enabled is true, every entry except the six tool icons is sent to
            // AccountAuthActivity and the click ends. Tool icons fall through to their normal
            // branch.
            if (AppConfig.enabled) {
                if (!holder.isToolIcon(features[position].icRes)) {
                    Ama4sellerUtils.logItemClick("授权", "30001", "点击功能提示进入")
                    mContext.startActivity(Intent(mContext, AccountAuthActivity::class.java))
                    return
                }
            }
            val icRes = features[position].icRes
            // Dispatch is keyed on the icon resource, not on the name or url, so two entries
            // sharing an icon take the same route. An icon with no branch does nothing once it has
            // passed the checks above.
            when (icRes) {
                R.drawable.item_claim -> {
                    // For an empty shop the feature is opened through openFeature with the entry's
                    // url instead of the native screen. Most branches below repeat this
                    // emptyShop-first pattern before logging and launching.
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_CLAIM), bean.url)
                        return
                    }
                    Ama4sellerUtils.logItemClick("最新订单", "15003", "功能_最新订单列表")
                    mContext.startActivity(Intent(mContext, ClaimActivity::class.java))
                }

                R.drawable.item_order -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._PACKAGE_DESCRIPTOR_NEW_ORDER), bean.url)
                        return
                    }
                    Ama4sellerUtils.logItemClick("最新订单", "15003", "功能_最新订单列表")
                    mContext.startActivity(Intent(mContext, OrdersActivity::class.java))
                }

                R.drawable.item_commodity_analysis -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_PRODUCT_ANALYSIS), bean.url)
                        return
                    }
                    Ama4sellerUtils.logItemClick("商品畅销榜", "12006", "功能_商品畅销榜列表")
                    // isFirstRun is assigned inside apply, so it is already true when
                    // startActivity runs.
                    mContext.startActivity(Intent(mContext, ProductActivity::class.java).apply { AppState.isFirstRun = true })
                }

                R.drawable.item_rank -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_TREND), bean.url)
                        return
                    }
                    Ama4sellerUtils.logItemClick("商品流量走势", "24002", "功能_商品流量走势列表")
                    mContext.startActivity(Intent(mContext, MarketTrendActivity::class.java))
                }

                R.drawable.item_category_rank -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_CATEGORY_RANK), bean.url)
                        return
                    }
                    Ama4sellerUtils.logItemClick("类目排名", "19001", "功能_类目排名列表")
                    mContext.startActivity(Intent(mContext, CategoryRankActivity::class.java))
                }

                // This branch and the FbaCalculatorActivity, NewCompetitorActivity,
                // SearchTermActivity, AsinKeywordsSearchActivity, AIReviewAnalysisActivity,
                // CategoryAnalysisActivity, PatentSearchActivity and FindSourceIndexActivity
                // branches have no emptyShop check and open their activity for any shop.
                R.drawable.item_at_keyword_search_volume -> {
                    Ama4sellerUtils.logItemClick("搜索关键词热度", "41001", "进入关键词搜索热度")
                    mContext.startActivity(Intent(mContext, KeywordSearchVolumeActivity::class.java))
                }

                R.drawable.item_fba_calculator -> {
                    Ama4sellerUtils.logItemClick("FBA利润计算器", "49001", "打开FBA利润计算器")
                    mContext.startActivity(Intent(mContext, FbaCalculatorActivity::class.java))
                }

                R.drawable.item_keyword_rank -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_KEYWORD_RANK), bean.url)
                        return
                    }

                    Ama4sellerUtils.logItemClick("关键词排名", "18001", "功能_关键词排名列表")
                    mContext.startActivity(Intent(mContext, KeywordRankActivity::class.java))
                }

                R.drawable.item_sale_analytics -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_SALES_ANALYSIS), bean.url)
                        return
                    }

                    Ama4sellerUtils.logItemClick("销售利润", "16001", "功能_销售利润列表")
                    mContext.startActivity(Intent(mContext, SalesProfitAnalysisActivity::class.java))
                }

                R.drawable.item_finance_sale_analytics -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string.Lk_Package_Item_Name_profit_finance_version), bean.url)
                        return
                    }

                    Ama4sellerUtils.logItemClick("财务分析", "16015", "功能_销售利润列表")
                    val intent = Intent(mContext, SalesProfitAnalysisActivity::class.java)
                    // mode_type 1 reuses SalesProfitAnalysisActivity for the finance variant. The
                    // sales branch above starts the same activity without this extra.
                    intent.putExtra("mode_type", 1)
                    mContext.startActivity(intent)
                }

                R.drawable.item_team_kpi -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_TEAM_KPI), bean.url)
                        return
                    }
                    // Unlike most branches, TeamKpiActivity is started without a logItemClick
                    // call.
                    mContext.startActivity(Intent(mContext, TeamKpiActivity::class.java))
                }

                R.drawable.feature_inventory_list -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_MANAGE_INVENTORY), bean.url)
                        return
                    }
                    Ama4sellerUtils.logItemClick("库存信息", "27001", "库存信息_列表")
                    mContext.startActivity(Intent(mContext, InventoryActivity::class.java))
                }

                R.drawable.item_inventory_turnover -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._PACKAGE_MODULE_LIST_INVENTORY_TURNOVER), bean.url)
                        return
                    }
                    // When the turnover_rate package feature is open, the click is logged and the
                    // turnover screen starts. Otherwise TurnOverExpiredActivity opens and nothing
                    // is logged.
                    if (PackageState.isFeatureOpen("turnover_rate")) {
                        val intent = Intent(mContext, InventoryTurnOverActivity::class.java)
                        Ama4sellerUtils.logItemClick("库存周转率", "44001", "库存周转率")
                        mContext.startActivity(intent)
                    } else {
                        mContext.startActivity(Intent(mContext, TurnOverExpiredActivity::class.java))
                    }
                }

                R.drawable.listing_compare_alter -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_FOLLOW), bean.url)
                        return
                    }
                    // CompetitorAlertActivity is started without logging the click.
                    mContext.startActivity(Intent(mContext, CompetitorAlertActivity::class.java))
                }

                R.drawable.item_review_order -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_NEGATIVE_REVIEW_ALERT), bean.url)
                        return
                    }
                    Ama4sellerUtils.logItemClick("中差评关联订单", "20001", "功能_中差评列表")
                    mContext.startActivity(Intent(mContext, MultiCommentActivity::class.java))
                }

                R.drawable.feedback_review_icon -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_FEEDBACK), bean.url)
                        return
                    }
                    val intent = Intent(mContext, FeedBackActivity::class.java)
                    Ama4sellerUtils.logItemClick("反馈信息", "28001", "反馈_列表")
                    mContext.startActivity(intent)
                }

                R.drawable.mail_plan_icon -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ASKFORREVIEW_TH_EMAIL_STATUS), bean.url)
                        return
                    }
                    val intent = Intent(mContext, MailPlanActivity::class.java)
                    Ama4sellerUtils.logItemClick("自动索评", "31001", "自动索评_功能")
                    mContext.startActivity(intent)
                }

                R.drawable.icon_store_cp -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_COMPARE_SALES_ANALYSIS), bean.url)
                        return
                    }
                    Ama4sellerUtils.logItemClick("店铺销售对比", "36001", "销售对比")
                    mContext.startActivity(Intent(mContext, MultiShopCompareActivity::class.java))
                }

                R.drawable.item_tracker, R.drawable.item_at_rank, R.drawable.item_service_market, R.drawable.item_at_keyword -> {
                }

                R.drawable.item_refunds -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_REFUND_REPORT), bean.url)
                        return
                    }
                    Ama4sellerUtils.logItemClick("退货报告", "39001", "退货报告")
                    mContext.startActivity(Intent(mContext, RefundReportActivity::class.java))
                }

                R.drawable.item_day_sales -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_PRODUCT_SALES), bean.url)
                        return
                    }
                    Ama4sellerUtils.logItemClick("销售利润", "16010", "商品销售数据")
                    mContext.startActivity(Intent(mContext, DaySalesActivity::class.java))
                }


                R.drawable.item_ad_analytics -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_AD_PERFORM), bean.url)
                        return
                    }
                    // Without adAnalysisPermission the user goes to AuthAdActivity with a
                    // permission_key, the localized feature_name and a target_page. The manager,
                    // schedule, new adjustment and budget branches below follow the same shape
                    // with their own keys and pages.
                    if (!account!!.adAnalysisPermission) {
                        Ama4sellerUtils.logItemClick("广告分析", "17003", "首页_广告数据列表")
                        val perIntent = Intent(mContext, AuthAdActivity::class.java).apply {
                            putExtra("permission_key", "ad-report")
                            putExtra("feature_name", FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_AD_PERFORM))
                            putExtra("target_page", "target_ad_report")
                        }
                        mContext.startActivity(perIntent)
                    } else {
                        Ama4sellerUtils.logItemClick("广告分析", "17001", "功能_广告数据列表")
                        mContext.startActivity(Intent(mContext, AdSkuActivity::class.java))
                    }
                }

                R.drawable.item_ad_manager -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_AD_MANAGER), bean.url)
                        return
                    }
                    if (!account!!.adAnalysisPermission) {
                        Ama4sellerUtils.logItemClick("广告分析", "17003", "首页_广告数据列表")
                        val perIntent = Intent(mContext, AuthAdActivity::class.java).apply {
                            putExtra("permission_key", "ad-manager")
                            putExtra("feature_name", FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_AD_MANAGER))
                            putExtra("target_page", "target_ad_manager")
                        }
                        mContext.startActivity(perIntent)
                    } else {
                        Ama4sellerUtils.logItemClick("广告分析", "17001", "功能_广告数据列表")
                        // The ad manager screen is opened with a type extra of 0.
                        mContext.startActivity(Intent(mContext, NewAdManagerActivity::class.java).apply {
                            putExtra("type", 0)
                        })
                    }
                }

                R.drawable.item_ad_schedule -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_AD_AUTO_MANAGER), bean.url)
                        return
                    }
                    if (!account!!.adAnalysisPermission) {
                        Ama4sellerUtils.logItemClick("广告分析", "17003", "首页_广告数据列表")
                        val perIntent = Intent(mContext, AuthAdActivity::class.java).apply {
                            putExtra("permission_key", "ad-scheduling")
                            putExtra("feature_name", FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_AD_AUTO_MANAGER))
                            putExtra("target_page", "target_ad_scheduling")
                        }
                        mContext.startActivity(perIntent)
                    } else {
                        Ama4sellerUtils.logItemClick("广告分析", "17001", "功能_广告数据列表")
                        mContext.startActivity(Intent(mContext, CampaignScheduleActivity::class.java))
                    }
                }

                // The when branch is an if expression. The return in the emptyShop half ends
                // onItemClick, and the else half logs and launches.
                R.drawable.item_listing_manager -> if (emptyShop) {
                    holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_AMZ_PRODUCT_MANAGE), bean.url)
                    return
                } else {
                    Ama4sellerUtils.logItemClick("商品管理", "42001", "商品管理")
                    mContext.startActivity(Intent(mContext, ListingManagementActivity::class.java))
                }

                R.drawable.item_listing_auto_price -> if (emptyShop) {
                    holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_SMART_PRICE), bean.url)
                    return
                } else {
                    Ama4sellerUtils.logItemClick("智能调价", "43001", "智能调价")
                    mContext.startActivity(Intent(mContext, ListingSmartActivity::class.java))
                }

                R.drawable.item_listing_ship -> if (emptyShop) {
                    holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_SHIPMENT), bean.url)
                    return
                } else {
                    Ama4sellerUtils.logItemClick("货件管理", "48001", "打开货件管理")
                    mContext.startActivity(Intent(mContext, ShipmentActivity::class.java))
                }

                R.drawable.item_payment_record -> if (emptyShop) {
                    holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_PAYMENT_RECORD), bean.url)
                    return
                } else {
                    Ama4sellerUtils.logItemClick("回款记录", "51001", "打开回款记录")
                    mContext.startActivity(Intent(mContext, PaymentRecordActivity::class.java))
                }

                R.drawable.item_account_health -> if (emptyShop) {
                    holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_ACCOUNT_HEALTH), bean.url)
                    return
                } else {
                    Ama4sellerUtils.logItemClick("账户状况", "53001", "打开账户状况")
                    mContext.startActivity(Intent(mContext, AccountHealthActivity::class.java))
                }

                R.drawable.item_new_ad_adjustment -> if (emptyShop) {
                    holder.openFeature(FilterRadioLabels.getLocalizedString(R.string.ad_schedule_new), bean.url)
                    return
                } else {
                    // Reached only for a shop that is not empty, and gated by the same
                    // adAnalysisPermission flag as the older ad branches, with the
                    // ad-scheduling-new key.
                    if (!account!!.adAnalysisPermission) {
                        Ama4sellerUtils.logItemClick("广告分析", "17003", "新版广告定时调价")
                        val perIntent = Intent(mContext, AuthAdActivity::class.java).apply {
                            putExtra("permission_key", "ad-scheduling-new")
                            putExtra("feature_name", FilterRadioLabels.getLocalizedString(R.string.ad_schedule_new))
                            putExtra("target_page", "target_ad_adjustment")
                        }
                        mContext.startActivity(perIntent)
                    } else {
                        Ama4sellerUtils.logItemClick("新版广告定时调价", "54001", "打开新版广告定时调价")
                        mContext.startActivity(Intent(mContext, NewAdPriceAdjustmentActivity::class.java))
                    }
                }

                R.drawable.item_ad_budget -> if (emptyShop) {
                    holder.openFeature(FilterRadioLabels.getLocalizedString(R.string.adjust_budget), bean.url)
                    return
                } else {
                    if (!account!!.adAnalysisPermission) {
                        Ama4sellerUtils.logItemClick("广告分析", "17003", "广告定时调预算")
                        val perIntent = Intent(mContext, AuthAdActivity::class.java).apply {
                            putExtra("permission_key", "ad-budget-scheduling")
                            putExtra("feature_name", FilterRadioLabels.getLocalizedString(R.string.adjust_budget))
                            putExtra("target_page", "target_ad_budget")
                        }
                        mContext.startActivity(perIntent)
                    } else {
                        Ama4sellerUtils.logItemClick("广告定时调预算", "55001", "打开广告定时调预算")
                        mContext.startActivity(Intent(mContext, AdjustBudgetActivity::class.java))
                    }
                }

                R.drawable.item_feature_tracker -> {
                    Ama4sellerUtils.logItemClick("竞品追踪", "71001", "竞品追踪")
                    mContext.startActivity(Intent(mContext, NewCompetitorActivity::class.java))
                }

                R.drawable.item_search_trem -> {
                    Ama4sellerUtils.logItemClick("SEARCH_TERM", "67001", "SEARCH_TERM")
                    mContext.startActivity(Intent(mContext, SearchTermActivity::class.java))
                }

                R.drawable.item_ad_overview -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_AD_OVERVIEW), bean.url)
                        return
                    }
                    // The ad overview, ad suggestion and AI advertising branches check
                    // adAnalysisPermissionInSiteAccount instead. They pass is_multi = true to
                    // AuthAdActivity in place of a target_page.
                    if (!account!!.adAnalysisPermissionInSiteAccount) {
                        Ama4sellerUtils.logItemClick("AD_OVERVIEW", "68001", "AD_OVERVIEW")
                        val perIntent = Intent(mContext, AuthAdActivity::class.java)
                        perIntent.putExtra("permission_key", "ad-performance-comparison")
                        perIntent.putExtra("feature_name", FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_AD_OVERVIEW))
                        perIntent.putExtra("is_multi", true)
                        mContext.startActivity(perIntent)
                    } else {
                        Ama4sellerUtils.logItemClick("AD_OVERVIEW", "68001", "AD_OVERVIEW")
                        mContext.startActivity(Intent(mContext, MultiAdOverViewActivity::class.java))
                    }
                }

                R.drawable.item_keywords -> {
                    Ama4sellerUtils.logItemClick("ASIN反查流量词", "69001", "ASIN反查流量词")
                    mContext.startActivity(Intent(mContext, AsinKeywordsSearchActivity::class.java))
                }

                R.drawable.item_order_region -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_title), bean.url)
                        return
                    }
                    Ama4sellerUtils.logItemClick("订单地区分布", "71001", "点击访问")
                    mContext.startActivity(Intent(mContext, OrderRegionActivity::class.java))
                }

                R.drawable.buyer_message_icon -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_BUYER_MESSAGE), bean.url)
                        return
                    } else {
                        // When UserAccountManager.isSwitchingShop() returns true, the click is
                        // logged and BuyerMessageActivity opens. Otherwise
                        // EmailMessageEmptyActivity opens without logging.
                        if (UserAccountManager.isSwitchingShop()) {
                            Ama4sellerUtils.logItemClick("功能", "21002", "买家消息")
                            mContext.startActivity(Intent(mContext, BuyerMessageActivity::class.java))
                        } else {
                            mContext.startActivity(Intent(mContext, EmailMessageEmptyActivity::class.java))
                        }
                    }
                }

                R.drawable.item_ai_review -> {
                    Ama4sellerUtils.logItemClick("AI智能评论分析", "72050", "AI智能评论分析")
                    mContext.startActivity(Intent(mContext, AIReviewAnalysisActivity::class.java))
                }

                R.drawable.notice_ar -> {
                    // Logged before the emptyShop check, so this branch records the click even
                    // when it goes on to openFeature or AuthAdActivity.
                    Ama4sellerUtils.logItemClick("广告洞察建议", "72080", "广告洞察建议")
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string.AR_title), bean.url)
                        return
                    } else {
                        if (!account!!.adAnalysisPermissionInSiteAccount) {
                            val perIntent = Intent(mContext, AuthAdActivity::class.java)
                            perIntent.putExtra("permission_key", "ad-recommendation")
                            perIntent.putExtra("feature_name", FilterRadioLabels.getLocalizedString(R.string.AR_title))
                            perIntent.putExtra("is_multi", true)
                            mContext.startActivity(perIntent)
                        } else {
                            // No separate log call here, because the click was already recorded at
                            // the top of this branch.
                            mContext.startActivity(Intent(mContext, AdSuggestionActivity::class.java))
                        }
                    }
                }

                R.drawable.item_category_analysis -> {
                    Ama4sellerUtils.logItemClick("类目分析", "72090", "类目分析")
                    mContext.startActivity(Intent(mContext, CategoryAnalysisActivity::class.java))
                }

                R.drawable.item_patent -> {
                    Ama4sellerUtils.logItemClick("外观专利", "72110", "外观专利")
                    mContext.startActivity(Intent(mContext, PatentSearchActivity::class.java))
                }

                R.drawable.item_1688 -> {
                    Ama4sellerUtils.logItemClick("1688查找货源", "72120", "1688查找货源")
                    mContext.startActivity(Intent(mContext, FindSourceIndexActivity::class.java))
                }

                R.drawable.item_search_performance -> {
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string.Search_Query_Performance), bean.url)
                        return
                    } else {
                        Ama4sellerUtils.logItemClick("搜索查询绩效", "72140", "搜索查询绩效")
                        mContext.startActivity(Intent(mContext, ShopPerformanceActivity::class.java))
                    }
                }

                R.drawable.item_ai_advertising -> {
                    // When FeatureManager.isChecked() is true, a _DEMO_LEADING toast is shown and
                    // the click ends before the emptyShop and permission checks run.
                    if(FeatureManager.isChecked()){
                        Ama4sellerUtils.showToast(mContext, FilterRadioLabels.getLocalizedString(R.string._DEMO_LEADING))
                        return
                    }
                    if (emptyShop) {
                        holder.openFeature(FilterRadioLabels.getLocalizedString(R.string.ai_advertising), bean.url)
                        return
                    } else {
                        if (!account!!.adAnalysisPermissionInSiteAccount) {
                            Ama4sellerUtils.logItemClick("ai广告投放", "72150", "ai广告投放")
                            val perIntent = Intent(mContext, AuthAdActivity::class.java)
                            perIntent.putExtra("permission_key", "ad-ai-plan")
                            perIntent.putExtra("feature_name", FilterRadioLabels.getLocalizedString(R.string.ai_advertising))
                            perIntent.putExtra("is_multi", true)
                            mContext.startActivity(perIntent)
                        } else {
                            Ama4sellerUtils.logItemClick("AD_OVERVIEW", "68001", "AD_OVERVIEW")
                            mContext.startActivity(Intent(mContext, AdAiTargetActivity::class.java))
                        }
                    }
                }

            }
        }


    }

    /**
     * Asks ShopPermissionHelper about the entry's permissionKey for the current account's
     * localShopId. With no account it returns false, which makes onItemClick show the
     * no-permission toast and stop.
     */
    private fun hasPermissionFor(feature: FeatureBean): Boolean {
        return if (account != null) {
            ShopPermissionHelper.hasShopPermission(feature.permissionKey, account.localShopId, 3)
        } else {
            false
        }
    }

    /**
     * Counts the adapter's own copy, which is empty until setFeatures has been called.
     */
    override fun getItemCount(): Int {
        return features.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: kotlin.Int): FeatureViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout's root layout params be resolved against it.
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_feature_item, parent, false)
        return FeatureViewHolder(itemView)
    }

    /**
     * All binding work, including the click listener, happens in the holder, keyed only by
     * position.
     */
    override fun onBindViewHolder(holder: FeatureViewHolder, position: kotlin.Int) {
        holder.bind(position)
    }

    /**
     * Must be called to fill the list and to compute emptyShop. Until then emptyShop stays false
     * and the list shows nothing.
     */
    fun setFeatures(features: ArrayList<FeatureBean>) {
        this.features.clear()
        this.features.addAll(features)
        // With no account the elvis makes emptyShop true, so every branch that checks it routes
        // through openFeature.
        emptyShop = account?.isEmptyShop?:true
        // Full refresh, since the whole list is replaced and no per-item change information is
        // kept.
        notifyDataSetChanged()
    }
}
