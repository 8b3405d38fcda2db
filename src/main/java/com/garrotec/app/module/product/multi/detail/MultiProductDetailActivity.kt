/*
 * Shows a detail screen for one product, picked by sku, asin or parentAsin, with a header, an
 * inventory card and a tabbed pager of analysis fragments. onPreInit reads the intent extras.
 * initViews parses the product JSON, fills the header, builds a tab list whose order depends on
 * searchType and on whether the product's marketplace is in the extra-tab set, then starts
 * view-model loads and event-bus subscriptions. Date changes, account-change events, the refresh
 * callback and tab selection all lead into refreshFragments. That method refreshes only the
 * fragment at the current tab index, and only if it is not already in addedFragments. Clearing
 * that list is what makes tabs reload, and the indices used in refreshFragments must match the
 * lists built in initViews.
 */
package com.garrotec.app.module.product.multi.detail

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseFilterActivity
import app.base.LazyFragment
import app.base.PageFragmentAdapter
import app.base.RxEventBus
import com.garrotec.app.base.SortParameterBean
import app.chart.TabStyler
import com.garrotec.app.databinding.LayoutMultiProductDetailBinding
import app.event.AccountChangeEvent2
import app.event.FilterCallback
import app.event.RatingStatusEvent
import app.inventory.InventoryViewModel
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.inventory.InventoryActivity
import com.garrotec.app.module.keywords.nature.NatureKeywordsActivity
import com.garrotec.app.module.notification.comment.multi.add.AddReviewProductActivity
import com.garrotec.app.module.notification.comment.multi.statistics.MultiCommentStatisticsActivity
import com.garrotec.app.module.notification.inventory.bean.InventoryBean
import com.garrotec.app.module.product.multi.Details
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.ProductSaleAndRefundBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.AppState
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import app.multiproduct.cost.MultiProductCostFragment
import app.multiproduct.refund.MultiProductRefundFragment
import multiproductad.MultiProductAdFragment
import feedback.MultiFeedBackFragment
import orderregion.OrderRegionFragment
import app.productdashboard.MultiProductTrendFragment
import app.category.analysis2.MultiProductCategoryFragment
import app.product.summary.ProductCoreFragment
import com.google.gson.Gson
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable

/**
 * Overrides the FilterCallback methods onDateScopeChanged and onRefresh, so date-scope choices and
 * refresh requests from the date filter arrive here; the generic binding gives typed access to the
 * layout's header, inventory card, date bar and tab views.
 */
class MultiProductDetailActivity : BaseFilterActivity<LayoutMultiProductDetailBinding>(), FilterCallback {

    /**
     * All eight fragment fields are assigned in initViews; before that, the isInitialized guards
     * in refreshFragments and in the map-link click listener turn calls into no-ops instead of
     * throwing.
     */
    private lateinit var mMultiProductDetailCoreFragment: ProductCoreFragment
    private lateinit var mCategoryFragment: MultiProductCategoryFragment
    private lateinit var mMultiRefundReportFragment: MultiProductRefundFragment
    private lateinit var mMultiAdFragment: MultiProductAdFragment
    private lateinit var mMultiProductCostFragment: MultiProductCostFragment
    private lateinit var mMultiFeedBackFragment: MultiFeedBackFragment
    private lateinit var mMultiProductAsinTrendFragment: MultiProductTrendFragment
    private lateinit var mOrderRegionFragment: OrderRegionFragment
    private lateinit var viewModel: InventoryViewModel
    /**
     * JSON of the ProductBean taken from the "refund_rise_type" extra; it is an empty string when
     * the extra is missing, and productBean then stays a default instance.
     */
    private lateinit var beanJson: String
    /**
     * Tab to select half a second after initViews; 0 means the pager is left on its first tab.
     */
    private var tabPosition = 0
    /**
     * Position of the selected tab, written by the tab listener and read by refreshFragments; the
     * same number means a different fragment depending on which of the four tab layouts initViews
     * chose.
     */
    private var tabIndex = 0
    /**
     * Readable from outside but replaced only in initViews, when beanJson is not empty.
     */
    var productBean = ProductBean()
        private set
    /**
     * Chosen in bindHeader from searchType, then used for the marketplace product link and as the
     * keyword passed to the nature-keywords screen.
     */
    var targetAsin = ""
        private set
    /**
     * sku, asin or parentAsin of the product, chosen in bindHeader;
     * OrderRegionFragment.newInstance and loadInventory both read it, so bindHeader must run
     * before either in initViews.
     */
    private var itemKey = ""
    /**
     * Fragments already refreshed for the current date range and account; refreshFragments skips
     * members, and an empty list also makes it reload the sale/refund flags shown in the header.
     */
    private val addedFragments = ArrayList<LazyFragment>()
    /**
     * Marketplace ids whose products get the extra category tab; filled in initViews, so any check
     * made before then sees an empty array and takes the shorter layout.
     */
    private var marketplaceIdsWithExtraTab = arrayOf<String>()
    /**
     * Subscription to AccountChangeEvent2, disposed in onDestroy.
     */
    private var disposables: Disposable? = null
    /**
     * Subscription to RatingStatusEvent, disposed in onDestroy.
     */
    private var mDisposables: Disposable? = null
    // sku / asin / parentAsin
    var searchType = ""
        /**
         * Written only in onPreInit; when the extra is missing it is empty, every when on it in
         * refreshFragments and initViews takes the asin branch, and bindHeader matches none of its
         * cases, so targetAsin and itemKey stay empty.
         */
        private set

    /**
     * Reads all intent extras; initViews parses beanJson and branches on searchType, so these
     * fields must hold their values before initViews runs.
     */
    override fun onPreInit() {
        super.onPreInit()
        // Falls back to a fresh IntentTimeBean when no time extra is passed.
        timeBean = intent.getParcelableExtra("intent_time") ?: IntentTimeBean()
        beanJson = intent.getStringExtra("refund_rise_type") ?: ""
        searchType = intent.getStringExtra("type") ?: ""
        tabPosition = intent.getIntExtra("tab_position", 0)
    }

    /**
     * Sets a generic title; bindHeader later replaces it with a version prefixed by the item type
     * for sku, asin and parentAsin.
     */
    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.asin_detail_title)
    }

    /**
     * Describes the single date selector for the base filter: the layout to inflate, the host
     * radio button, the radio group and the outside view id. When the list already exists it is
     * cleared rather than replaced, so the same list object is kept.
     */
    override fun initListeners() {
        if (isSortParametersInitialized()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        sortParameterBeans.add(
            SortParameterBean().apply {
                inflaterLayoutId = R.layout.layout_sort_date_select
                hostActionId = R.id.rb_date
                groupId = R.id.days_group
                outside = R.id.date_type_outside
                // Follows the same AppState.isFirstRun flag that chooses where timeZoneId comes
                // from in initViews.
                isMulti = AppState.isFirstRun
            }
        )
    }

    /**
     * Undoes assignShop from initViews on the current account and disposes both bus subscriptions,
     * so events after this point no longer reach this activity's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        UserAccountManager.getCurrentAccount()?.recoverShop()
        disposables?.let { if (!it.isDisposed) it.dispose() }
        mDisposables?.let { if (!it.isDisposed) it.dispose() }
    }

    /**
     * Preset ids set dateScope to a day count (0 today, 1 yesterday, 7, 15, 30) with scope=true,
     * meaning a range relative to now, and clear addedFragments so every tab reloads on its next
     * visit. The custom id only opens the picker; its refresh happens in onActivityResult.
     * Example: last_seven_day sets dateScope 7, and updateDateRange then labels the bar from seven
     * days ago to yesterday.
     */
    override fun onDateScopeChanged(viewId: Int) {
        when {
            viewId == R.id.last_today -> {
                timeBean.apply {
                    dateScope = 0
                    scope = true
                }
                addedFragments.clear()
            }
            viewId == R.id.last_yester_day -> {
                timeBean.apply {
                    dateScope = 1
                    scope = true
                }
                addedFragments.clear()
            }
            viewId == R.id.last_seven_day -> {
                timeBean.apply {
                    dateScope = 7
                    scope = true
                }
                addedFragments.clear()
            }
            viewId == R.id.last_fifteen_day -> {
                timeBean.apply {
                    dateScope = 15
                    scope = true
                }
                addedFragments.clear()
            }
            viewId == R.id.last_thirty_day -> {
                timeBean.apply {
                    dateScope = 30
                    scope = true
                }
                addedFragments.clear()
            }
            viewId == R.id.self_define_day -> {
                // The picker gets the activity's time zone and the same multi flag, so the dates
                // it returns belong to the zone the tabs use.
                val intent = Intent(this, DatePickerActivity::class.java).apply {
                    putExtra("arg_intent_package", "operation")
                    putExtra("timezoneId", timeZoneId)
                    putExtra("is_multi", AppState.isFirstRun)
                }
                // Request code 1000 is the value this activity looks for again in
                // onActivityResult.
                startActivityForResult(intent, 1000)
            }
        }
        // Any id other than the custom one, even one the when above did not match, updates the
        // label and refreshes the current tab.
        if (viewId != R.id.self_define_day) {
            updateDateRange()
            refreshFragments()
        }
    }

    /**
     * Applies a custom range from the date picker. scope=false marks the bean as holding explicit
     * startDate and endDate. The label is set here because updateDateRange returns early for
     * non-relative ranges. The list is cleared before refreshFragments so the current tab reloads
     * with the new dates.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1000 && data != null) {
            var from = ""
            var to = ""
            try {
                // If either date extra is missing, the method returns and timeBean keeps its
                // previous range.
                from = data.getStringExtra("START_DATE") ?: return
                to = data.getStringExtra("END_DATE") ?: return
            } catch (e: Exception) {
                // continue with the dates read so far
            }
            timeBean.apply {
                scope = false
                startDate = from
                endDate = to
            }
            addedFragments.clear()
            binding.rbDate.text =
                String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
            refreshFragments()
        }
    }

    /**
     * Reruns refreshFragments, which only reloads the current tab if it is not yet in
     * addedFragments, so without an earlier clear this call may change nothing.
     */
    override fun onRefresh() = refreshFragments()

    /**
     * Refreshes the fragment behind the selected tab once per clear of addedFragments. Four index
     * maps mirror the four tab lists in initViews. Example: a sku product in an extra-tab
     * marketplace on tabIndex 2 refreshes the refund fragment, while the same index without the
     * category tab refreshes the ad fragment. When the list is empty, the sale/refund rise flags
     * are also reloaded for the header.
     */
    fun refreshFragments() {
        if (addedFragments.isEmpty()) {
            viewModel.loadRiseAndFail(timeBean, searchType, timeZoneId)
        }
        // The date bar is shown by default and hidden only on the category tab, which does not use
        // the date range.
        binding.clDate.visibility = View.VISIBLE

        when (searchType) {
            "sku" -> {
                //单品
                if (marketplaceIdsWithExtraTab.contains(productBean.marketplaceId)) {
                    //单品有分类
                    when (tabIndex) {
                        // Refresh is followed by add, so switching back to this tab does not
                        // refresh it again until a date or account change clears the list.
                        0 -> if (::mMultiProductDetailCoreFragment.isInitialized && !addedFragments.contains(mMultiProductDetailCoreFragment)) {
                            mMultiProductDetailCoreFragment.refresh()
                            addedFragments.add(mMultiProductDetailCoreFragment)
                        }
                        // The category tab is only marked as handled; no refresh is called on it,
                        // and the date bar is hidden while it is selected.
                        1 ->  {
                            //category
                            binding.clDate.visibility = View.GONE
                            if (::mCategoryFragment.isInitialized && !addedFragments.contains(mCategoryFragment)) {
                                addedFragments.add(mCategoryFragment)
                            }
                        }
                        2 ->  //refundReportLayout
                            if (::mMultiRefundReportFragment.isInitialized && !addedFragments.contains(mMultiRefundReportFragment)) {
                                mMultiRefundReportFragment.refresh()
                                addedFragments.add(mMultiRefundReportFragment)
                            }
                        3 ->  //ad
                            if (::mMultiAdFragment.isInitialized && !addedFragments.contains(mMultiAdFragment)) {
                                mMultiAdFragment.refresh()
                                addedFragments.add(mMultiAdFragment)
                            }
                        4 ->  //cost
                            if (::mMultiProductCostFragment.isInitialized && !addedFragments.contains(mMultiProductCostFragment)) {
                                mMultiProductCostFragment.refresh()
                                addedFragments.add(mMultiProductCostFragment)
                            }
                        5 ->  //comment
                            if (::mMultiFeedBackFragment.isInitialized && !addedFragments.contains(mMultiFeedBackFragment)) {
                                // The feedback fragment is loaded through setupView rather than
                                // refresh.
                                mMultiFeedBackFragment.setupView()
                                addedFragments.add(mMultiFeedBackFragment)
                            }
                        6 ->  //order region
                            if (::mOrderRegionFragment.isInitialized && !addedFragments.contains(mOrderRegionFragment)) {
                                // A click event is logged each time the order-region tab is
                                // loaded, before its refresh.
                                Ama4sellerUtils.logItemClick("订单地区分布", "71001", "订单地区分布商品分析")
                                mOrderRegionFragment.refresh()
                                addedFragments.add(mOrderRegionFragment)
                            }
                        else -> {}
                    }
                } else {
                    //单品没有分类
                    when (tabIndex) {
                        // Without the category tab every later sku index moves down by one: refund
                        // 1, ad 2, cost 3, feedback 4, order region 5.
                        0 -> if (::mMultiProductDetailCoreFragment.isInitialized && !addedFragments.contains(mMultiProductDetailCoreFragment)) {
                            mMultiProductDetailCoreFragment.refresh()
                            addedFragments.add(mMultiProductDetailCoreFragment)
                        }
                        1 ->  //refundReportLayout
                            if (::mMultiRefundReportFragment.isInitialized && !addedFragments.contains(mMultiRefundReportFragment)) {
                                mMultiRefundReportFragment.refresh()
                                addedFragments.add(mMultiRefundReportFragment)
                            }
                        2 ->  //ad
                            if (::mMultiAdFragment.isInitialized && !addedFragments.contains(mMultiAdFragment)) {
                                mMultiAdFragment.refresh()
                                addedFragments.add(mMultiAdFragment)
                            }
                        3 ->  //cost
                            if (::mMultiProductCostFragment.isInitialized && !addedFragments.contains(mMultiProductCostFragment)) {
                                mMultiProductCostFragment.refresh()
                                addedFragments.add(mMultiProductCostFragment)
                            }
                        4 ->  //comment
                            if (::mMultiFeedBackFragment.isInitialized && !addedFragments.contains(mMultiFeedBackFragment)) {
                                mMultiFeedBackFragment.setupView()
                                addedFragments.add(mMultiFeedBackFragment)
                            }
                        5 ->  //order region
                            if (::mOrderRegionFragment.isInitialized && !addedFragments.contains(mOrderRegionFragment)) {
                                Ama4sellerUtils.logItemClick("订单地区分布", "71001", "订单地区分布商品分析")
                                mOrderRegionFragment.refresh()
                                addedFragments.add(mOrderRegionFragment)
                            }
                        else -> {}
                    }
                }
            }
            else -> {
                //父asin 或asin
                if (marketplaceIdsWithExtraTab.contains(productBean.marketplaceId)) {
                    //有分类
                    when (tabIndex) {
                        // The asin and parentAsin layouts add a trend tab at index 1, so each
                        // index is one higher than in the matching sku layout: category 2, refund
                        // 3, through order region 7.
                        0 -> if (::mMultiProductDetailCoreFragment.isInitialized && !addedFragments.contains(mMultiProductDetailCoreFragment)) {
                            mMultiProductDetailCoreFragment.refresh()
                            addedFragments.add(mMultiProductDetailCoreFragment)
                        }
                        // The trend fragment exists only in the asin and parentAsin tab lists, so
                        // only these two branches refresh it.
                        1 -> if (::mMultiProductAsinTrendFragment.isInitialized && !addedFragments.contains(mMultiProductAsinTrendFragment)) {
                            mMultiProductAsinTrendFragment.refresh()
                            addedFragments.add(mMultiProductAsinTrendFragment)
                        }
                        2 -> {
                            //category
                            binding.clDate.visibility = View.GONE
                            if (::mCategoryFragment.isInitialized && !addedFragments.contains(mCategoryFragment)) {
                                addedFragments.add(mCategoryFragment)
                            }
                        }
                        3 ->  //refundReportLayout
                            if (::mMultiRefundReportFragment.isInitialized && !addedFragments.contains(mMultiRefundReportFragment)) {
                                mMultiRefundReportFragment.refresh()
                                addedFragments.add(mMultiRefundReportFragment)
                            }
                        4 ->  //ad
                            if (::mMultiAdFragment.isInitialized && !addedFragments.contains(mMultiAdFragment)) {
                                mMultiAdFragment.refresh()
                                addedFragments.add(mMultiAdFragment)
                            }
                        5 ->  //cost
                            if (::mMultiProductCostFragment.isInitialized && !addedFragments.contains(mMultiProductCostFragment)) {
                                mMultiProductCostFragment.refresh()
                                addedFragments.add(mMultiProductCostFragment)
                            }
                        6 ->  //comment
                            if (::mMultiFeedBackFragment.isInitialized && !addedFragments.contains(mMultiFeedBackFragment)) {
                                mMultiFeedBackFragment.setupView()
                                addedFragments.add(mMultiFeedBackFragment)
                            }
                        7 ->  //order region
                            if (::mOrderRegionFragment.isInitialized && !addedFragments.contains(mOrderRegionFragment)) {
                                Ama4sellerUtils.logItemClick("订单地区分布", "71001", "订单地区分布商品分析")
                                mOrderRegionFragment.refresh()
                                addedFragments.add(mOrderRegionFragment)
                            }
                        else -> {}
                    }
                } else {
                    //子asin或父asin
                    //没有分类
                    when (tabIndex) {
                        // asin or parentAsin without the category tab: trend 1, refund 2, ad 3,
                        // cost 4, feedback 5, order region 6.
                        0 -> if (::mMultiProductDetailCoreFragment.isInitialized && !addedFragments.contains(mMultiProductDetailCoreFragment)) {
                            mMultiProductDetailCoreFragment.refresh()
                            addedFragments.add(mMultiProductDetailCoreFragment)
                        }
                        1 -> if (::mMultiProductAsinTrendFragment.isInitialized && !addedFragments.contains(mMultiProductAsinTrendFragment)) {
                            mMultiProductAsinTrendFragment.refresh()
                            addedFragments.add(mMultiProductAsinTrendFragment)
                        }
                        2 ->  //refundReportLayout
                            if (::mMultiRefundReportFragment.isInitialized && !addedFragments.contains(mMultiRefundReportFragment)) {
                                mMultiRefundReportFragment.refresh()
                                addedFragments.add(mMultiRefundReportFragment)
                            }
                        3 ->  //ad
                            if (::mMultiAdFragment.isInitialized && !addedFragments.contains(mMultiAdFragment)) {
                                mMultiAdFragment.refresh()
                                addedFragments.add(mMultiAdFragment)
                            }
                        4 ->  //cost
                            if (::mMultiProductCostFragment.isInitialized && !addedFragments.contains(mMultiProductCostFragment)) {
                                mMultiProductCostFragment.refresh()
                                addedFragments.add(mMultiProductCostFragment)
                            }
                        5 ->  //comment
                            if (::mMultiFeedBackFragment.isInitialized && !addedFragments.contains(mMultiFeedBackFragment)) {
                                mMultiFeedBackFragment.setupView()
                                addedFragments.add(mMultiFeedBackFragment)
                            }
                        6 ->  //order region
                            if (::mOrderRegionFragment.isInitialized && !addedFragments.contains(mOrderRegionFragment)) {
                                Ama4sellerUtils.logItemClick("订单地区分布", "71001", "订单地区分布商品分析")
                                mOrderRegionFragment.refresh()
                                addedFragments.add(mOrderRegionFragment)
                            }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Updates the date label after initialisation, once timeZoneId has been set in initViews, so
     * relative dates are computed in the product's zone.
     */
    override fun onInitFinished() {
        super.onInitFinished()
        updateDateRange()
    }

    /**
     * Order matters: the product is parsed first, then the shop and time zone are set. bindHeader
     * follows and sets itemKey and targetAsin. The fragments are built after that,
     * OrderRegionFragment from itemKey. Finally the tab lists, pager, listeners, loads and
     * subscriptions are set up.
     */
    override fun initViews() {
        if (!TextUtils.isEmpty(beanJson)) {
            // Replaces the default productBean; an empty beanJson keeps the default, whose fields
            // then feed every lookup below.
            productBean = Gson().fromJson(beanJson, ProductBean::class.java)
        }
        // Paired with recoverShop in onDestroy.
        UserAccountManager.getCurrentAccount()?.assignShop()
        // With isFirstRun the zone comes from the current account's user info, falling back to a
        // fixed zone id when there is no account or zone. Otherwise it comes from the product's
        // marketplace, and the !! throws if that lookup returns null.
        timeZoneId = if (AppState.isFirstRun) {
            UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        } else {
            MarketplaceUtils.getTimeZoneId(productBean.marketplaceId)!!
        }
        // Creates the view model directly through the factory rather than through a
        // ViewModelProvider bound to this activity, so a new instance is made each time initViews
        // runs.
        viewModel = ViewModelProvider.NewInstanceFactory().create(InventoryViewModel::class.java)
        bindHeader()
        mMultiProductDetailCoreFragment = ProductCoreFragment()
        mMultiRefundReportFragment = MultiProductRefundFragment()
        mMultiAdFragment = MultiProductAdFragment()
        mMultiProductCostFragment = MultiProductCostFragment()
        mMultiFeedBackFragment = MultiFeedBackFragment()
        mMultiProductAsinTrendFragment = MultiProductTrendFragment()
        mCategoryFragment = MultiProductCategoryFragment()
        mOrderRegionFragment = OrderRegionFragment.newInstance(itemKey)
        // Must be filled before the tab lists below, which branch on it, and before any tab
        // callback reaches refreshFragments.
        marketplaceIdsWithExtraTab = MarketplaceUtils.getDefaultMarketplaceIds()
        val tabTitles: List<String>
        val tabs: List<LazyFragment>
        // sku products get six tabs, or seven with category; asin and parentAsin get seven, or
        // eight with the trend and category tabs. Titles must line up one-to-one with the fragment
        // list, since the adapter pairs them by index.
        when (searchType) {
            "sku" -> {
                tabs = if (marketplaceIdsWithExtraTab.contains(productBean.marketplaceId)) {
                    listOf(
                        mMultiProductDetailCoreFragment,
                        mCategoryFragment,
                        mMultiRefundReportFragment,
                        mMultiAdFragment,
                        mMultiProductCostFragment,
                        mMultiFeedBackFragment,
                        mOrderRegionFragment
                    )
                } else {
                    listOf(
                        mMultiProductDetailCoreFragment,
                        mMultiRefundReportFragment,
                        mMultiAdFragment,
                        mMultiProductCostFragment,
                        mMultiFeedBackFragment,
                        mOrderRegionFragment
                    )
                }
                tabTitles = if (marketplaceIdsWithExtraTab.contains(productBean.marketplaceId)) {
                    listOf(
                        FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_TAB_INDICATOR),
                        FilterRadioLabels.getLocalizedString(R.string.ae_category_analysis),
                        FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_REFUND_REPORT),
                        FilterRadioLabels.getLocalizedString(R.string._ROUTER_AD_ANALYSIS),
                        FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_COST_ANALYSIS),
                        FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_TAB_REVIEW_NEGATIVE),
                        FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_title)
                    )
                } else {
                    listOf(
                        FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_TAB_INDICATOR),
                        FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_REFUND_REPORT),
                        FilterRadioLabels.getLocalizedString(R.string._ROUTER_AD_ANALYSIS),
                        FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_COST_ANALYSIS),
                        FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_TAB_REVIEW_NEGATIVE),
                        FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_title)
                    )
                }
            }
            else -> {
                tabs = if (marketplaceIdsWithExtraTab.contains(productBean.marketplaceId)) {
                    listOf(
                        mMultiProductDetailCoreFragment,
                        mMultiProductAsinTrendFragment,
                        mCategoryFragment,
                        mMultiRefundReportFragment,
                        mMultiAdFragment,
                        mMultiProductCostFragment,
                        mMultiFeedBackFragment,
                        mOrderRegionFragment
                    )
                } else {
                    listOf(
                        mMultiProductDetailCoreFragment,
                        mMultiProductAsinTrendFragment,
                        mMultiRefundReportFragment,
                        mMultiAdFragment,
                        mMultiProductCostFragment,
                        mMultiFeedBackFragment,
                        mOrderRegionFragment
                    )
                }
                tabTitles = if (marketplaceIdsWithExtraTab.contains(productBean.marketplaceId)) {
                    listOf(
                        FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_TAB_INDICATOR),
                        FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_TAB_TRAFFICRANK),
                        FilterRadioLabels.getLocalizedString(R.string.ae_category_analysis),
                        FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_REFUND_REPORT),
                        FilterRadioLabels.getLocalizedString(R.string._ROUTER_AD_ANALYSIS),
                        FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_COST_ANALYSIS),
                        FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_TAB_REVIEW_NEGATIVE),
                        FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_title)
                    )
                } else {
                    listOf(
                        FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_TAB_INDICATOR),
                        FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_TAB_TRAFFICRANK),
                        FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_REFUND_REPORT),
                        FilterRadioLabels.getLocalizedString(R.string._ROUTER_AD_ANALYSIS),
                        FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_COST_ANALYSIS),
                        FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_TAB_REVIEW_NEGATIVE),
                        FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_title)
                    )
                }
            }
        }
        // Pre-marks the core and category fragments as handled, so the first refreshFragments call
        // on tab 0 does not refresh the core fragment and does not reload the flags; the direct
        // loadRiseAndFail call further down covers that first load.
        addedFragments.add(mMultiProductDetailCoreFragment)
        addedFragments.add(mCategoryFragment)
        val adapter = PageFragmentAdapter(supportFragmentManager).apply {
            titles = tabTitles
            datas = tabs
        }
        binding.tabLayout.mViewPager.adapter = adapter
        // The limit equals the tab count, so every page's fragment stays alive once created and
        // switching tabs does not rebuild them.
        binding.tabLayout.mViewPager.offscreenPageLimit = tabs.size
        // Each selection records the index, hides the map link only on the last tab, which is
        // order region in every layout, and then refreshes the newly shown fragment. Example: a
        // sku product without category has six tabs, so index 5 hides the link.
        TabStyler.configureTabs(this, binding.tabLayout.mTab, true, true, object : TabStyler.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabIndex = tab.position
                when (searchType) {
                    "sku" ->
                        //单品
                        if (marketplaceIdsWithExtraTab.contains(productBean.marketplaceId)) {
                            //有分类
                            binding.tvGotoMap.visibility = if (tabIndex != 6) View.VISIBLE else View.GONE
                        } else {
                            //无分类
                            binding.tvGotoMap.visibility = if (tabIndex != 5) View.VISIBLE else View.GONE
                        }
                    else -> {
                        //asin
                        if (marketplaceIdsWithExtraTab.contains(productBean.marketplaceId)) {
                            //有分类
                            binding.tvGotoMap.visibility = if (tabIndex != 7) View.VISIBLE else View.GONE
                        } else {
                            //无分类
                            binding.tvGotoMap.visibility = if (tabIndex != 6) View.VISIBLE else View.GONE
                        }
                    }
                }
                refreshFragments()
            }
        })
        // Tab titles come from the adapter's titles list through the pager.
        binding.tabLayout.mTab.setupWithViewPager(binding.tabLayout.mViewPager)
        binding.tabLayout.mTab.setBackgroundResource(R.color.white)
        // Opens inventory filtered by the key that matches searchType; an unmatched type sends no
        // searchKey. The !! on the current account throws if there is none when tapped.
        binding.inventory.root.setOnClickListener {
            val inventoryIntent = Intent(this@MultiProductDetailActivity, InventoryActivity::class.java)
            when (searchType) {
                "sku" ->
                    //单品
                    inventoryIntent.putExtra("searchKey", productBean.sku)
                "asin" ->
                    //asin
                    inventoryIntent.putExtra("searchKey", productBean.asin)
                "parentAsin" ->
                    inventoryIntent.putExtra("searchKey", productBean.parentAsin)
            }
            inventoryIntent.putExtra("marketplace_id", productBean.marketplaceId)
            inventoryIntent.putExtra("shop_name", productBean.shopName)
            inventoryIntent.putExtra("shop_id", UserAccountManager.getCurrentAccount()!!.localShopId)
            startActivity(inventoryIntent)
        }
        binding.nature.root.visibility = View.GONE
        binding.inventory.clProduct.visibility = View.GONE
        binding.inventory.tvView.setTextColor(ContextCompat.getColor(this, R.color.common_9))
        // These two loads feed the LiveData observed just below: the flags update the header chips
        // and the selected inventory fills the card. The boolean tells loadInventory whether
        // itemKey is a sku.
        viewModel.loadRiseAndFail(timeBean, searchType, timeZoneId)
        viewModel.loadInventory(productBean.shopId, itemKey, searchType == "sku")
        viewModel.selectedInventory.observe(this) { inventoryBean -> updateInventory(inventoryBean) }
        viewModel.riseAndFailLiveData.observe(this) { map -> updateSaleRefund(map) }
        // Points the current account at the product's shop, when there is an account.
        UserAccountManager.getCurrentAccount()?.localShopId = productBean.shopId
        // On an account change the time zone is worked out again the same way as above, and all
        // tabs are marked stale so the current one reloads.
        disposables = RxEventBus.observeEvents(AccountChangeEvent2::class.java)
            .subscribe {
                timeZoneId = if (AppState.isFirstRun) {
                    UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
                } else {
                    MarketplaceUtils.getTimeZoneId(productBean.marketplaceId)!!
                }
                addedFragments.clear()
                refreshFragments()
            }
        // Rating status changes from elsewhere redraw the rating chip and its tap target.
        mDisposables = RxEventBus.observeEvents(RatingStatusEvent::class.java)
            .subscribe { event -> updateRate(event.status, event.rating) }
        // Jumps to the requested tab after a 500 ms delay on the main looper; a position of 0 is
        // left alone since the pager already starts there.
        Handler(Looper.getMainLooper()).postDelayed({
            //跳转到指定页面
            if (tabPosition != 0) {
                binding.tabLayout.mViewPager.currentItem = tabPosition
            }
        }, 500)
    }

    /**
     * Fills the product header and sets targetAsin and itemKey for each searchType. For sku,
     * targetAsin is the asin, or the parentAsin when the asin is empty. asin and parentAsin use
     * their own value for both fields.
     */
    private fun bindHeader() {
        binding.header.productTagsLabel.text =
            Ama4sellerUtils.joinWithColon(this, FilterRadioLabels.getLocalizedString(R.string.AMZ_product_label), "")
        Ama4sellerUtils.fillTagViews(binding.header.productInfo, productBean.productTags, binding.header.tvSale, binding.header.productTagsLabel, true)
        binding.header.name.text = productBean.title
        binding.inventory.tvSale.text = FilterRadioLabels.getLocalizedString(R.string.fba_stock_highlyAvailableInvent_real)
        binding.inventory.tvReserve.text = FilterRadioLabels.getLocalizedString(R.string._STOCK_QUANTITY_IN_STORE)
        binding.inventory.tvDay.text = FilterRadioLabels.getLocalizedString(R.string._STOCK_DAYS_EST)
        GlideImageLoader.loadRewrittenImage(this, productBean.imageHighQuantity, binding.header.img)
        when (searchType) {
            "sku" -> {
                //单品
                targetAsin = if (!TextUtils.isEmpty(productBean.asin)) productBean.asin else productBean.parentAsin
                itemKey = productBean.sku
                // Shown only for sku and asin; the parent-asin row below is filled for every type.
                setVisibleText(
                    binding.header.tvAsin,
                    Ama4sellerUtils.joinWithColon(
                        this,
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN),
                        productBean.asin
                    )
                )
                setVisibleText(
                    binding.header.tvSku,
                    Ama4sellerUtils.joinWithColon(this, getString(R.string.item_tab_item), productBean.sku)
                )
                // A product with no team name shows the no-related-team label instead of an empty
                // team row.
                if (TextUtils.isEmpty(productBean.team.name)) {
                    setVisibleText(
                        binding.header.tvTeam,
                        FilterRadioLabels.getLocalizedString(R.string._TEAM_KPI_NO_RELATE)
                    )
                } else {
                    setVisibleText(
                        binding.header.tvTeam,
                        Ama4sellerUtils.joinWithColon(
                            this,
                            FilterRadioLabels.getLocalizedString(R.string._TEAM_KPI_LABEL_RELATE_TEAM),
                            productBean.team.name
                        )
                    )
                }
                // The title is built as item label, spacer, detail title; the asin and parentAsin
                // branches use their own labels as the prefix.
                titleView.text =
                    "${getString(R.string.item_tab_item)}${getString(R.string.space_empty)}${getString(R.string.asin_detail_title)}"
                // The more icon is hidden for sku and shown for asin and parentAsin, which also
                // hide the item frame in the inventory card.
                binding.inventory.ivMore.visibility = View.GONE
            }
            "asin" -> {
                targetAsin = productBean.asin
                itemKey = productBean.asin
                setVisibleText(
                    binding.header.tvAsin,
                    Ama4sellerUtils.joinWithColon(
                        this,
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN),
                        productBean.asin
                    )
                )
                titleView.text =
                    "${FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN)}${getString(R.string.space_empty)}${getString(R.string.asin_detail_title)}"
                binding.inventory.ivMore.visibility = View.VISIBLE
                binding.inventory.flItem.visibility = View.GONE
            }
            "parentAsin" -> {
                targetAsin = productBean.parentAsin
                itemKey = productBean.parentAsin
                // Only parentAsin products show the rating chip, drawn from the bean's traced
                // status and rating.
                binding.header.tvRate.visibility = View.VISIBLE
                updateRate(productBean.tracedStatus, productBean.getRatingFloat())
                titleView.text =
                    "${FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN)}${getString(R.string.space_empty)}${getString(R.string.asin_detail_title)}"
                binding.inventory.ivMore.visibility = View.VISIBLE
                binding.inventory.flItem.visibility = View.GONE
            }
        }
        // The parent asin row is shown for every searchType.
        setVisibleText(
            binding.header.tvFasin,
            Ama4sellerUtils.joinWithColon(
                this,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN),
                productBean.parentAsin
            )
        )
        // Puts the region image beside the shop name at 16 dp.
        val region = Marketplace.getRegionImageByMarketplace(productBean.marketplaceId)
        Ama4sellerUtils.setDrawableSize(this, region, productBean.shopName, binding.header.tvShopName, ScreenUtils.dp2pxFloat(16).toInt())
        // Opens the marketplace product page for targetAsin; with no current account an empty
        // string is passed to openUrl.
        binding.header.action.setOnClickListener { v: View ->
            Ama4sellerUtils.openUrl(this, UserAccountManager.findCurrentAccount()?.getAmazonUrl(targetAsin) ?: "")
        }
        // The map link calls into the order region fragment once it exists.
        binding.tvGotoMap.setOnClickListener {
            if (::mOrderRegionFragment.isInitialized) {
                mOrderRegionFragment.openOrderRegionPage()
            }
        }
        // The nature-keywords chip appears only for marketplaces listed by getKeyWordMarketId; its
        // tap passes targetAsin and marks whether the search is by parent asin.
        binding.header.tvNature.visibility =
            if (MarketplaceUtils.getKeyWordMarketId().contains(productBean.marketplaceId)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.header.tvNature.text = FilterRadioLabels.getLocalizedString(R.string.keywordQuery_type_nature)
        binding.header.tvNature.setOnClickListener {
            startActivity(Intent(this, NatureKeywordsActivity::class.java).apply {
                putExtra("marketplaceId", productBean.marketplaceId)
                putExtra("keywords", targetAsin)
                putExtra("is_parent", searchType == "parentAsin")
            })
        }
    }

    /**
     * Reads the "sale" and "refund" entries of the rise/fall map and looks up this product's
     * Details by productBean.getKey(searchType). The sale chip shows a soared or plummeted style
     * when an entry exists and is hidden otherwise. The refund chip shows only for a rising entry.
     * Example: a sale entry with isRise false shows the plummeted text with change_bg2 and the
     * down colour.
     */
    private fun updateSaleRefund(map: HashMap<String, Any?>) {
        // A missing key or null gives null, but a value of another type makes the cast throw.
        val sale = map["sale"] as ProductSaleAndRefundBean?
        val salesBean: Details? = sale?.details?.get(productBean.getKey(searchType))
        val refund = map["refund"] as ProductSaleAndRefundBean?
        val refundBean: Details? = refund?.details?.get(productBean.getKey(searchType))
        if (salesBean != null) {
            binding.header.tvSale.visibility = View.VISIBLE
            if (salesBean.isRise) {
                binding.header.tvSale.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SALE_SOARED)
                binding.header.tvSale.setBackgroundResource(R.drawable.bg_num_up)
                binding.header.tvSale.setTextColor(ContextCompat.getColor(this, R.color.proportion_up))
            } else {
                binding.header.tvSale.text =
                    FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SALE_PLUMMETED)
                binding.header.tvSale.setBackgroundResource(R.drawable.change_bg2)
                binding.header.tvSale.setTextColor(ContextCompat.getColor(this, R.color.down_tip))
            }
        } else {
            binding.header.tvSale.visibility = View.GONE
        }
        // A refund entry that is not rising hides the chip, just like a missing one.
        if (refundBean != null && refundBean.isRise) {
            binding.header.tvRefund.visibility = View.VISIBLE
            binding.header.tvRefund.text =
                FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_REFUND_SOARED)
        } else {
            binding.header.tvRefund.visibility = View.GONE
        }
    }

    /**
     * Labels relative ranges only; custom ranges are labeled in onActivityResult. Dates come from
     * the activity's time zone. Example: dateScope 30 shows thirty days ago to yesterday, while 0
     * shows today to today and 1 shows yesterday to yesterday.
     */
    private fun updateDateRange() {
        if (!timeBean.scope) {
            return
        }
        when (timeBean.dateScope) {
            0 -> {
                binding.rbDate.text =
                    String.format(
                        getString(R.string.start_to_end),
                        DateUtils2.getZoneToday(timeZoneId),
                        DateUtils2.getZoneToday(timeZoneId))
            }
            1 -> {
                binding.rbDate.text =
                    String.format(
                        getString(R.string.start_to_end),
                        DateUtils2.getDaysAgoInZone(1, timeZoneId),
                        DateUtils2.getDaysAgoInZone(1, timeZoneId))
            }
            else -> {
                binding.rbDate.text =
                    String.format(
                        getString(R.string.start_to_end),
                        DateUtils2.getDaysAgoInZone(timeBean.dateScope, timeZoneId),
                        DateUtils2.getDaysAgoInZone(1, timeZoneId))
            }
        }
    }

    /**
     * Fills the inventory card from the selected InventoryBean. sku shows a plain view label,
     * while asin and parentAsin put the SKU count from bean.total in front of it.
     */
    private fun updateInventory(bean: InventoryBean) {
        when (searchType) {
            "sku" -> {
                binding.inventory.tvView.text =
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_VIEW)
            }
            "asin" ->
                //sku size
                binding.inventory.tvView.text =
                    "${String.format(FilterRadioLabels.getLocalizedString(R.string.Lk_Package_Item_Text_Size_SKU), bean.total)} ${FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_VIEW)}"
            "parentAsin" ->
                //sku size
                binding.inventory.tvView.text =
                    "${String.format(FilterRadioLabels.getLocalizedString(R.string.Lk_Package_Item_Text_Size_SKU), bean.total)} ${FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_VIEW)}"
        }
        binding.inventory.tvSaleValue.text = bean.getStockQuantityFormat()
        binding.inventory.tvStorageValue.text = bean.getAllInStack()
        binding.inventory.tvReserveValue.text = bean.getTotalTransferQuantityFormat()
        binding.inventory.tvDayValue.text = bean.getExpectDays(this)
        binding.inventory.tvSale7Value.text = bean.get7to30DayInventoryFormat()
        // The replenishment quantity is shown when the warning flag equals 1 or the item is not a
        // sku; a sku without that flag shows the no-replenishment label instead.
        if (bean.isWarning == 1 || searchType != "sku") {
            binding.inventory.tvQuantityValue.text = bean.getPurchaseQuantityFormat()
        } else {
            binding.inventory.tvQuantityValue.text =
                FilterRadioLabels.getLocalizedString(R.string.app_product_analysis_no_replenishment)
        }
    }

    /**
     * Draws the rating chip and replaces its click listener on every call. Status 3 shows tracking
     * suspended and opens comment statistics. Status 0 or 20 shows not tracked and opens the
     * add-review screen. Any other status shows the rating, or a dash for 0, and opens statistics.
     */
    private fun updateRate(status: Int, rating: Float) {
        when (status) {
            3 -> {
                binding.header.tvRate.text =
                    Ama4sellerUtils.joinWithColon(
                        this,
                        FilterRadioLabels.getLocalizedString(R.string._NEGATIVEREVIEWALERT_AMZ_STAR),
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_STATUS_TRACK_SUSPEND)
                    )
                binding.header.tvRate.setOnClickListener {
                    startActivity(Intent(this@MultiProductDetailActivity, MultiCommentStatisticsActivity::class.java).apply {
                        putExtra("parentAsin", productBean.parentAsin)
                        // The time is built when tapped, so the statistics screen gets the range
                        // selected at that moment.
                        putExtra("time", buildIntentTime())
                        putExtra("timeZone", timeZoneId)
                        putExtra("shopId", productBean.shopId)
                    })
                }
            }
            0, 20 -> {
                binding.header.tvRate.text =
                    Ama4sellerUtils.joinWithColon(
                        this,
                        FilterRadioLabels.getLocalizedString(R.string._NEGATIVEREVIEWALERT_AMZ_STAR),
                        FilterRadioLabels.getLocalizedString(R.string.global_noTrack)
                    )
                binding.header.tvRate.setOnClickListener {
                    startActivity(Intent(this@MultiProductDetailActivity, AddReviewProductActivity::class.java).apply {
                        putExtra("parentAsin", productBean.parentAsin)
                        putExtra("shopId", productBean.shopId)
                    })
                }
            }
            else -> {
                // A rating of exactly 0 shows a dash rather than a coloured 0.0.
                if (rating == 0f) {
                    binding.header.tvRate.text =
                        Ama4sellerUtils.joinWithColon(this, FilterRadioLabels.getLocalizedString(R.string._NEGATIVEREVIEWALERT_AMZ_STAR), "-")
                } else {
                    binding.header.tvRate.text = Ama4sellerUtils.buildColoredText(this,
                        FilterRadioLabels.getLocalizedString(R.string._NEGATIVEREVIEWALERT_AMZ_STAR),
                        rating.toString(),
                        R.color.common_6,
                        true)
                }
                binding.header.tvRate.setOnClickListener {
                    startActivity(Intent(this@MultiProductDetailActivity, MultiCommentStatisticsActivity::class.java).apply {
                        putExtra("parentAsin", productBean.parentAsin)
                        putExtra("time", buildIntentTime())
                        putExtra("timeZone", timeZoneId)
                        putExtra("shopId", productBean.shopId)
                    })
                }
            }
        }
    }

    /**
     * Turns today or yesterday into explicit start and end dates, because those relative scopes
     * are converted before being passed on. Other relative scopes (7, 15, 30) and custom ranges
     * return the shared timeBean object itself. Example: dateScope 1 gives a new bean with scope
     * false and both dates set to yesterday in timeZoneId.
     */
    private fun buildIntentTime(): IntentTimeBean {
        var time = timeBean
        if (time.scope) {
            when (timeBean.dateScope) {
                0 -> {
                    time = IntentTimeBean().apply {
                        scope = false
                        startDate = DateUtils2.getZoneToday(timeZoneId)
                        endDate = DateUtils2.getZoneToday(timeZoneId)
                    }
                }
                1 -> {
                    time = IntentTimeBean().apply {
                        scope = false
                        startDate = DateUtils2.getDaysAgoInZone(1, timeZoneId)
                        endDate = DateUtils2.getDaysAgoInZone(1, timeZoneId)
                    }
                }
            }
        }
        return time
    }

    /**
     * Makes the view visible whenever it gets text; bindHeader uses it for the rows that are
     * filled only for some searchTypes.
     */
    private fun setVisibleText(view: TextView, text: String) {
        view.visibility = View.VISIBLE
        view.text = text
    }
}
