/*
 * Shows ad performance detail for one product, either a SKU or child ASIN or a parent ASIN as
 * chosen by the "type" extra, with a header and a tabbed pager of performance fragments. onPreInit
 * reads the time bean, the product bean JSON and the type from the launching intent, and initViews
 * then parses the bean, fills the header, builds the tabs and asks AdDashBoardViewModel for data.
 * Each data emission resets the record of refreshed fragments and refreshes only the visible tab,
 * and other tabs refresh when they are selected. Date, mode and custom-range changes update the
 * time bean or the mode and load again.
 */
package com.garrotec.app.module.analysis.ad.asin.detail

import adasinperformance.AdAsinPerformanceDetailFragment
import app.store.AdDashBoardViewModel
import app.analysis.adasin2.AdAsinGroupFragment
import ad.performance.AdPerformanceFragment
import app.ad.performance.AdAsinPerformanceKeywordProductFragment
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutAdAsinPerformanceDetailActivityBinding
import com.garrotec.app.module.analysis.ad.bean.AdSkuBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import app.base.PageFragmentAdapter
import app.marketplace2.Marketplace
import app.chart.TabStyler

class AdAsinPerformanceDetailActivity : BaseFilterActivity<LayoutAdAsinPerformanceDetailActivityBinding>() {
    /**
     * Holds "sku", "parentAsin" or any other value; "sku" cuts the pager to three tabs,
     * "parentAsin" switches the header, and the value goes to pullAdData and to three fragment
     * factories.
     */
    private var type = ""
    private var asin = ""
    private var sku = ""
    /**
     * JSON of an AdSkuBean taken from the "refund_rise_type" extra; an empty string keeps the
     * default bean.
     */
    private lateinit var beanJson: String
    private var skuBean = AdSkuBean()
    /**
     * Set to true by rb_pop and to false by rb_yoy, then sent with every load.
     */
    private var isPopMode = true
    /**
     * Recomputed each time the custom date picker opens and passed to it as "limit_day" only under
     * the condition there.
     */
    private var limitDay: Int = 541
    private lateinit var viewModel: AdDashBoardViewModel

    private lateinit var overviewFragment: AdPerformanceFragment
    private lateinit var campaignFragment: AdAsinPerformanceDetailFragment
    private lateinit var groupFragment: AdAsinGroupFragment
    private lateinit var keywordFragment: AdAsinPerformanceKeywordProductFragment
    private lateinit var targetFragment: AdAsinPerformanceKeywordProductFragment
    private lateinit var productTargetFragment: AdAsinPerformanceKeywordProductFragment
    private lateinit var productMatchFragment: AdAsinPerformanceKeywordProductFragment

    /**
     * Position of the selected tab, set by the tab listener; it decides which fragment refreshes,
     * whether the archived tip may show and which picker limit applies.
     */
    private var tabIndex = 0
    /**
     * Tracks the fragments already refreshed for the current data; initViews seeds it with every
     * page and each data emission clears it.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()

    /**
     * Latest map from adPerformanceData, exposed through getDataMap; empty until the first
     * emission.
     */
    private var dataMap = HashMap<String, Any>()
    /**
     * Set from withinRangeData and cleared only once the archived tip has shown on tab 0.
     */
    private var pendingTip: Boolean = false

    /**
     * Refreshes the fragment at tabIndex at most once per data load, and the contains check skips
     * fragments already refreshed. Example: data arrives on tab 0, so the list holds only the
     * overview; selecting tab 2 calls groupFragment.setupView and adds it; returning to tab 0 does
     * nothing.
     */
    private fun showTabFragment() {
        // The comparison-mode filter is shown only on the overview tab.
        binding.tvFilter1.visibility = View.GONE
        when (tabIndex) {
            0 -> {
                binding.tvFilter1.visibility = View.VISIBLE
                if (::overviewFragment.isInitialized) {
                    if (!fragments.contains(overviewFragment)) {
                        // The tip is checked only when the overview is newly refreshed, so
                        // reselecting tab 0 does not show it again.
                        showTipIfNeeded()
                        overviewFragment.refresh()
                        fragments.add(overviewFragment)
                    }
                }
            }

            1 -> {
                if (::campaignFragment.isInitialized) {
                    if (!fragments.contains(campaignFragment)) {
                        campaignFragment.setupView()
                        fragments.add(campaignFragment)
                    }
                }
            }

            2 -> {
                if (::groupFragment.isInitialized) {
                    if (!fragments.contains(groupFragment)) {
                        groupFragment.setupView()
                        fragments.add(groupFragment)
                    }
                }
            }

            3 -> {
                // In "sku" mode the pager has only three pages, so indexes 3 to 6 are skipped.
                if (type == "sku") return
                if (::targetFragment.isInitialized) {
                    if (!fragments.contains(targetFragment)) {
                        targetFragment.setupView()
                        fragments.add(targetFragment)
                    }
                }
            }

            4 -> {
                if (type == "sku") return
                if (::keywordFragment.isInitialized) {
                    if (!fragments.contains(keywordFragment)) {
                        keywordFragment.setupView()
                        fragments.add(keywordFragment)
                    }
                }
            }

            5 -> {
                if (type == "sku") return
                if (::productTargetFragment.isInitialized) {
                    if (!fragments.contains(productTargetFragment)) {
                        productTargetFragment.setupView()
                        fragments.add(productTargetFragment)
                    }
                }
            }

            6 -> {
                if (type == "sku") return
                if (::productMatchFragment.isInitialized) {
                    if (!fragments.contains(productMatchFragment)) {
                        productMatchFragment.setupView()
                        fragments.add(productMatchFragment)
                    }
                }
            }
        }
    }

    /**
     * Uses the overview fragment's dateRangeDays once it exists and 541 before that; the result is
     * sent to pullAdData and used as the picker limit on tab 0.
     */
    private fun getOverviewDuration(): Int {
        return if (::overviewFragment.isInitialized) overviewFragment.dateRangeDays else 541
    }

    private fun setupHeader() {
        binding.header.name.text = skuBean.title
        GlideImageLoader.loadRewrittenImage(
            this,
            skuBean.imageHighQuantity,
            binding.header.img,
        )
        // For a parent ASIN, asin and sku both take the parent ASIN, so loads and the external
        // link key on it.
        if (type == "parentAsin") {
            asin = skuBean.parentAsin
            sku = skuBean.parentAsin
            titleView.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN) + getString(R.string.space_empty) + FilterRadioLabels.getLocalizedString(R.string.global_detail)
        } else {
            // Falls back to parentAsin when the bean has no asin. Example: asin "" and parentAsin
            // "P1" give asin "P1".
            asin = if (TextUtils.isEmpty(skuBean.asin)) {
                skuBean.parentAsin
            } else {
                skuBean.asin
            }
            sku = skuBean.sku
            setVisibleText(
                binding.header.tvAsin,
                Ama4sellerUtils.joinWithColon(
                    this,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN),
                    skuBean.asin
                )
            )
            setVisibleText(
                binding.header.tvSku,
                Ama4sellerUtils.joinWithColon(this, getString(R.string.item_tab_item), skuBean.sku)
            )
            titleView.text = getString(R.string.item_tab_item) + getString(R.string.space_empty) + FilterRadioLabels.getLocalizedString(R.string.global_detail)
        }
        setVisibleText(
            binding.header.tvFasin,
            Ama4sellerUtils.joinWithColon(
                this,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN),
                skuBean.parentAsin
            )
        )
        // The shop row is filled only when a current account with a shop exists; its icon comes
        // from the marketplace id at 12dp.
        UserAccountManager.getCurrentAccount()?.shop?.let {
            val icon = Marketplace.getRegionImageByMarketplace(it.marketplaceId)
            Ama4sellerUtils.setDrawableSize(
                this,
                icon,
                it.name,
                binding.header.tvShopName,
                ScreenUtils.dp2pxInt(12),
            )
        }

        // Reads asin when clicked, so it uses the value setupHeader set; with no account the URL
        // passed on is an empty string.
        binding.header.action.setOnClickListener {
            val account = UserAccountManager.findCurrentAccount()
            val url = account?.getAmazonUrl(asin) ?: ""
            Ama4sellerUtils.openUrl(this, url)
        }
    }

    /**
     * Shows the loading overlay, which the adPerformanceData or loadStateHolder observer hides. It
     * reads the current zone, time bean, type, asin, sku, mode and duration, so callers must
     * update these first.
     */
    private fun loadData() {
        binding.loading.root.visibility = View.VISIBLE
        viewModel.pullAdData(
            timeZoneId,
            timeBean,
            type,
            asin,
            sku,
            isPopMode,
            getOverviewDuration(),
        )
    }

    /**
     * Header text views are made visible only when filled here.
     */
    private fun setVisibleText(textView: TextView, str: String) {
        textView.visibility = View.VISIBLE
        textView.text = str
    }

    /**
     * The order matters: the bean is parsed before setupHeader, which derives asin and sku from
     * it, and the view model exists before loadData.
     */
    override fun initViews() {
        // 初始化bean
        if (!TextUtils.isEmpty(beanJson)) skuBean = Gson().fromJson(beanJson, AdSkuBean::class.java)

        // 初始化header数据
        setupHeader()
        viewModel = ViewModelProvider(this).get(AdDashBoardViewModel::class.java)
        // Falls back to a fixed zone id when the shop has no time zone info.
        timeZoneId = UserAccountManager.getCurrentAccount()?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId ?: "America/Los_Angeles"

        // Campaign, group and overview pages get this screen's type; the four keyword and product
        // pages share one class told apart by a mode string.
        this.overviewFragment = AdPerformanceFragment.newInstance(type)
        this.campaignFragment = AdAsinPerformanceDetailFragment.newInstance(type)
        this.groupFragment = AdAsinGroupFragment.newInstance(type)
        this.keywordFragment = AdAsinPerformanceKeywordProductFragment.newInstance("keyword")
        this.targetFragment = AdAsinPerformanceKeywordProductFragment.newInstance("keywordTarget")
        this.productTargetFragment = AdAsinPerformanceKeywordProductFragment.newInstance("productTarget")
        this.productMatchFragment = AdAsinPerformanceKeywordProductFragment.newInstance("product")

        val overviewFragment = overviewFragment

        val campaignFragment = campaignFragment
        val groupFragment = groupFragment
        val keywordFragment = keywordFragment
        val productMatchFragment = productMatchFragment
        val productTargetFragment = productTargetFragment
        val targetFragment = targetFragment
        val titles = ArrayList<CharSequence>()
        val pageFragmentAdapter = PageFragmentAdapter(supportFragmentManager)
        var list = arrayListOf<Fragment>()
        // Titles must follow the same order as the fragments because the adapter pairs them by
        // index, and showTabFragment's cases assume these positions.
        if (type != "sku") {
            list =
                arrayListOf(
                    overviewFragment,
                    campaignFragment,
                    groupFragment,
                    targetFragment,
                    keywordFragment,
                    productTargetFragment,
                    productMatchFragment,
                )
            titles.addAll(
                arrayOf(
                    FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_TAB_INDICATOR),
                    FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_CAMPAIGN_AD_PERFORM),
                    FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_ADGROUP_AD_PERFORM),
                    FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_CREATE_CAMPAIGN_STEP_MT_TARGET_OPTION1),
                    FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_SEARCH_TERM),
                    FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_CAMPAIGN_MANAGER_THIRD_PRODUCT_TARGET),
                    FilterRadioLabels.getLocalizedString(R.string.ad_manage_MatchProduct)
                )
            )
        } else {
            list =
                arrayListOf(
                    overviewFragment,
                    campaignFragment,
                    groupFragment,
                )
            titles.addAll(
                arrayOf(
                    FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_TAB_INDICATOR),
                    FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_CAMPAIGN_AD_PERFORM),
                    FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_ADGROUP_AD_PERFORM),
                )
            )
        }
        pageFragmentAdapter.setTitles(titles)
        pageFragmentAdapter.setDatas(list)
        // Seeding the list with every page means selecting a tab before the first data arrives
        // refreshes nothing.
        fragments.addAll(list)
        binding.tabLayout.mViewPager.adapter = pageFragmentAdapter
        // Keeps every page alive, so swiping never rebuilds a page's views.
        binding.tabLayout.mViewPager.offscreenPageLimit = list.size
        val tab = binding.tabLayout.mTab
        TabStyler.configureTabs(
            this,
            tab,
            autoClear = true,
            isBold = true,
            object : TabStyler.TabSelectedListener {
                // Only records the position and refreshes that page; paging is handled by
                // setupWithViewPager.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tabIndex = tab.position
                    showTabFragment()
                }
            },
        )
        binding.tabLayout.mTab.setupWithViewPager(binding.tabLayout.mViewPager)

        // The first request uses the time bean from the intent.
        loadData()
        // Each emission stores the data, forgets which pages were refreshed and refreshes the
        // visible tab; other pages refresh on selection.
        viewModel.adPerformanceData.observe(this) { data ->
            binding.loading.root.visibility = View.GONE
            dataMap = data
            fragments.clear()
            showTabFragment()
        }
        // Hides the overlay for any load state, so a load that yields no data still removes it.
        viewModel.loadStateHolder.observe(this) {
            binding.loading.root.visibility = View.GONE
        }
        // The tip shows at once on tab 0 and otherwise waits until showTabFragment refreshes the
        // overview.
        viewModel.withinRangeData.observe(this) { bound ->
            pendingTip = bound
            showTipIfNeeded()
        }
    }

    /**
     * Maps the checked radio id to a mode or a range. Presets set dateScope to a day count with
     * scope true, e.g. last_seven_day gives dateScope 7 and then a reload; the custom option opens
     * the picker and waits for onActivityResult.
     */
    override fun onDateScopeChanged(checkedId: Int) {
        when (checkedId) {
            R.id.rb_pop -> {
                isPopMode = true
            }
            R.id.rb_yoy -> {
                isPopMode = false
            }
            R.id.last_today -> {
                timeBean.dateScope = 0
                timeBean.scope = true
            }
            R.id.last_yester_day -> {
                timeBean.dateScope = 1
                timeBean.scope = true
            }
            R.id.last_seven_day -> {
                timeBean.dateScope = 7
                timeBean.scope = true
            }
            R.id.last_fifteen_day -> {
                timeBean.dateScope = 15
                timeBean.scope = true
            }
            R.id.last_thirty_day -> {
                timeBean.dateScope = 30
                timeBean.scope = true
            }
            R.id.self_define_day -> {
                val intent =
                    Intent(this, DatePickerActivity::class.java).apply {
                        putExtra("arg_intent_package", "operation")
                        putExtra("timezoneId", timeZoneId)
                        putExtra("is_multi", false)
                        // The overview tab uses its own duration; every other tab uses 541.
                        limitDay = if (tabIndex == 0) getOverviewDuration() else 541
                        val bean = UserAccountManager.getCurrentAccount()
                        val uInfo = bean?.userInfo
                        // Since && binds tighter than ||, the limit is passed when the account and
                        // userInfo exist and showAdArchiveView is false, or when limitDay is 90.
                        if (bean != null && uInfo != null && !uInfo.showAdArchiveView() || limitDay == 90) {
                            putExtra("limit_day", limitDay)
                        }
                    }
                // onActivityResult handles the chosen dates from this request.
                startActivityForResult(intent, 1000)
            }
        }

        // A custom range reloads only once dates return from the picker.
        if (checkedId != R.id.self_define_day) {
            loadData()
        }
    }

    override fun initListeners() {
        // Clearing or creating the list first keeps repeated calls from adding duplicate popups.
        if (isSortParametersInitialized()) sortParameterBeans.clear() else sortParameterBeans = ArrayList()
        // 日期选择
        sortParameterBeans.add(
            SortParameterBean().apply {
                inflaterLayoutId = R.layout.layout_sort_date_select
                hostActionId = R.id.tv_filter
                groupId = R.id.days_group
                outside = R.id.date_type_outside
            },
        )
        // 日期类型筛选
        sortParameterBeans.add(
            SortParameterBean().apply {
                inflaterLayoutId = R.layout.layout_filter_pop_yoy_sort_select
                hostActionId = R.id.tv_filter1
                groupId = R.id.sort_type_group
                outside = R.id.sort_type_outside
                type = 8
            },
        )
    }

    override fun onPreInit() {
        super.onPreInit()
        // Missing extras give a new IntentTimeBean, an empty bean JSON and an empty type, which
        // counts as neither "sku" nor "parentAsin".
        timeBean = intent.getParcelableExtra("intent_time") ?: IntentTimeBean()
        beanJson = intent.getStringExtra("refund_rise_type") ?: ""
        type = intent.getStringExtra("type") ?: ""
    }

    /**
     * The public accessors return current state; asin and sku change in setupHeader, and the mode
     * and data change with filters and emissions.
     */
    fun getAsin(): String = asin

    fun getDataMap(): HashMap<String, Any> = dataMap

    override fun initToolbar() {
        super.initToolbar()
        // Generic title; setupHeader replaces it with a type-specific one.
        titleView.text = getString(R.string.global_detail)
    }

    fun getSkuBean(): AdSkuBean = skuBean

    fun getSku(): String {
        return sku
    }

    fun isPopMode(): Boolean = isPopMode

    /**
     * Replaces the time bean from outside, updates the date label and reloads with the new range.
     */
    fun applyTimeBean(timeBean: IntentTimeBean) {
        this.timeBean = timeBean
        setDateRangeText(binding.tvFilter)
        loadData()
    }

    /**
     * Shows the archived tip only on tab 0 and clears the flag, so it appears once per true value
     * from withinRangeData.
     */
    private fun showTipIfNeeded() {
        if (!pendingTip) {
            return
        }
        if (tabIndex == 0) {
            Ama4sellerUtils.showArchivedTip(this)
            pendingTip = false
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both dates are required; if either is missing the method returns without changing the
        // range or reloading.
        if (resultCode == 1000 && data != null) {
            val startDate = data.getStringExtra("START_DATE") ?: return
            val endDate = data.getStringExtra("END_DATE") ?: return
            timeBean.apply {
                // scope false marks an explicit start and end instead of a preset day count.
                scope = false
                this.startDate = startDate
                this.endDate = endDate
            }
            loadData()
            refreshDateText()
        }
    }
}
