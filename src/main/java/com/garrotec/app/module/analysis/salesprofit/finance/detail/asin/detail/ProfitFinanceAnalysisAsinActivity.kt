/*
 * Shows finance details for one product row that arrives as JSON. The screen has a date filter, a
 * horizontal summary strip and FinanceDetailFragment tabs for income, expenses, net taxes and
 * NoAmzExpenses. onPreInit reads the extras, and initViews parses them, so onPreInit must run
 * first. initViews then resolves the marketplace and time zone, starts the first FinanceViewModel
 * load, builds the header and tabs, and subscribes to the view model's LiveData. A mapData result
 * replaces filterMap and redraws the visible tab, while the other streams only store values for
 * the public getters to return. loadedFragments records which tabs have run refreshView for the
 * current data; a new date range, a hide-switch change or a data result clears it so that each tab
 * redraws when next shown.
 */
package com.garrotec.app.module.analysis.salesprofit.finance.detail.asin.detail

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.base.BaseFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutProfitFinanceAsinDetailBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.finance.FinanceStore
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import app.base.PageFragmentAdapter
import app.event.FilterCallback
import app.finance.viewmodel.FinanceViewModel
import app.profitfinance.detail.FinanceDetailFragment
import app.marketplace.MarketplaceUtils
import app.summary.ProductSummaryAdapter
import app.chart.TabStyler

/**
 * 利润分析 - ASIN级别账务详情页
 */
class ProfitFinanceAnalysisAsinActivity : BaseFilterActivity<LayoutProfitFinanceAsinDetailBinding>() , FilterCallback{
    /**
     * Empty bean until initViews parses beanJson; it feeds loadFinanceData and the header.
     */
    private var asinBean = BaseAsinBean()
    /**
     * Set in initHeader according to sourceType and used for the header link; it stays empty for
     * any other sourceType.
     */
    private var asin: String = ""
    private lateinit var beanJson: String
    /**
     * Index into the filtered tab list, so when net taxes is removed, position 2 is NoAmzExpenses.
     */
    private var tabPosition: Int = 0
    private lateinit var pagerAdapter: PageFragmentAdapter
    /**
     * Fragments already refreshed since the last clear; refreshCurrentFragment skips these.
     */
    private val loadedFragments = ArrayList<Fragment>()
    /**
     * Mirrors the stHide switch and is returned by isHideChecked.
     */
    private var hideChecked: Boolean = false
    private var filterMap: HashMap<String, Any?> = HashMap()



    /**
     * loadData checks isInitialized, so a call made before initViews does nothing.
     */
    private lateinit var viewModel: FinanceViewModel
    private var marketId: String = ""
    private var currencyCode: String = ""
    private var sourceType: String = ""
    private lateinit var mAdapter: ProductSummaryAdapter

    private var financeStore: FinanceStore = FinanceStore()
    private var sortList: ArrayList<String> = ArrayList()

    /**
     * Each lazy creates its fragment once, so later getters return the same instance. The equality
     * test in the tax filter and the contains check in refreshCurrentFragment rely on this.
     */
    private val incomeLazy = lazy { createIncomeFragment() }
    private val expensesLazy = lazy { createExpensesFragment() }
    private val netTaxesLazy = lazy { createNetTaxesFragment() }
    private val noAmzExpensesLazy = lazy { createNoAmzExpensesFragment() }

    /**
     * 加载数据
     */
    private fun loadData(){
        if (!this::viewModel.isInitialized){
            return
        }
        // The mapData or loadStateHolder observer hides the overlay again.
        binding.loading.root.visibility = View.VISIBLE
        viewModel.loadFinanceData(
            timeZoneId,
            timeBean,
            asinBean,
            sourceType,
            marketId
        )
    }

    /**
     * Views are made visible here because header lines not written for a given sourceType keep the
     * layout's visibility.
     */
    private fun setHeaderText(textView: TextView, text: String) {
        textView.visibility = View.VISIBLE
        textView.text = text
    }

    override fun initViews() {
        // 处理Intent参数
        if (!TextUtils.isEmpty(beanJson)) {
            // An empty beanJson keeps the default bean; text that is not valid JSON for
            // BaseAsinBean makes Gson throw.
            asinBean = Gson().fromJson(beanJson, BaseAsinBean::class.java)
        }
        // With no current account, shop id -1 is used.
        marketId =
            UserAccountManager.getMarketplaceIdByShopId(UserAccountManager.getCurrentAccount()?.localShopId ?: -1)
        timeZoneId = MarketplaceUtils.getTimeZoneId(marketId)

        viewModel = ViewModelProvider.NewInstanceFactory().create(FinanceViewModel::class.java)

        // 顶部销售汇总数据adapter
        mAdapter = ProductSummaryAdapter(this)
        mAdapter.setShowYoy(false)
        mAdapter.setMarketplaceId(marketId)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        binding.rvSummary.layoutManager = linearLayoutManager
        binding.rvSummary.adapter = mAdapter

        // Loading starts before the observers below exist. LiveData hands its latest value to an
        // observer once the activity is started, so an early result is not lost.
        // refreshCurrentFragment returns early until pagerAdapter is set.
        loadData()
        initHeader()
        pagerAdapter = PageFragmentAdapter(supportFragmentManager)
        // Pair order is the tab order: income, expenses, net taxes, NoAmzExpenses.
        val labelFragments = listOf(
            Pair(getIncomeFragment(), FilterRadioLabels.getLocalizedString(R.string.global_income)),
            Pair(getExpensesFragment(), FilterRadioLabels.getLocalizedString(R.string.global_expenses)),
            Pair(getNetTaxesFragment(), FilterRadioLabels.getLocalizedString(R.string.global_net_taxes)),
            Pair(getNoAmzExpensesFragment(), FilterRadioLabels.getLocalizedString(R.string.global_no_amz_expenses))
        )

        // 过滤掉NetTaxes Fragment
        val filteredLabelFragments = if (MarketplaceUtils.getUnEnableTaxMarketId().contains(marketId)) {
            // For market ids in getUnEnableTaxMarketId the net taxes pair is dropped, leaving
            // three tabs.
            labelFragments.filterNot { it.first == getNetTaxesFragment() }
        } else {
            labelFragments
        }

        // Fragments and labels are split into two lists with matching indexes.
        val finalFragments = ArrayList<Fragment>(filteredLabelFragments.map { it.first })
        val finalLabels = ArrayList<CharSequence>(filteredLabelFragments.map { it.second })

        pagerAdapter.setDatas(finalFragments)
        pagerAdapter.setTitles(finalLabels)

        binding.page.mViewPager.adapter = pagerAdapter
        // A limit equal to the tab count (3 or 4) keeps every tab's fragment alive.
        binding.page.mViewPager.offscreenPageLimit = finalFragments.size
        TabStyler.configureTabs(
            this,
            binding.page.mTab,
            true,
            true,
            object : TabStyler.TabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The position is stored before the refresh, because the refresh reads it.
                    tabPosition = tab.position
                    refreshCurrentFragment()
                }
            }
        )

        // 绑定TabLayout和ViewPager
        binding.page.mTab.setupWithViewPager(binding.page.mViewPager)

        // ********* LiveData监听 **********

        viewModel.productSummaryData.observe(this) {
            if (this::mAdapter.isInitialized) {
                mAdapter.setItems(ArrayList(it))
            }
        }
        // New filter data invalidates every tab: only the visible one redraws now, and the rest
        // redraw when selected.
        viewModel.mapData.observe(this) {
            filterMap = it
            loadedFragments.clear()
            refreshCurrentFragment()
            binding.loading.root.visibility = View.GONE
        }
        // Every load-state value hides the overlay, whatever it holds.
        viewModel.loadStateHolder.observe(this) {
            binding.loading.root.visibility = View.GONE
        }

        // This observer and the next two only store values for the getters; they redraw no tab.
        viewModel.financeData.observe(this) {
            financeStore = it
        }

        viewModel.dateData.observe(this) {
            sortList = it
        }

        viewModel.productKeyData.observe(this) {
            currencyCode = it
        }
    }

    /**
     * 懒加载当前Fragment，未加载过时刷新视图
     */
    override fun onRefresh() = refreshCurrentFragment()

    /**
     * Redraws the visible tab at most once per data generation. For example, opening Expenses runs
     * refreshView and records that tab. Going to Income and back finds Expenses already recorded,
     * so nothing runs until the next clear.
     */
    fun refreshCurrentFragment() {
        // 确保Adapter初始化
        if (!this::pagerAdapter.isInitialized) {
            return
        }

        // 获取当前显示的Fragment
        val fragment = pagerAdapter.getItem(tabPosition)

        // 检查是否需要初始化
        if (fragment is FinanceDetailFragment && !loadedFragments.contains(fragment)) {
            fragment.refreshView()
            loadedFragments.add(fragment)
        }
    }

    override fun initListeners() {
        // 时间选择控件初始化
        if (isSortParametersInitialized()){
            // Clearing or creating the list leaves exactly one selector after each call, so a
            // repeated call adds no duplicate.
            sortParameterBeans.clear()
        }else{
            sortParameterBeans = ArrayList()
        }
        // The single selector is the date layout, anchored to tv_filter1.
        sortParameterBeans.add(
            SortParameterBean().apply {
                inflaterLayoutId = R.layout.layout_sort_date_select
                hostActionId = R.id.tv_filter1
                groupId = R.id.days_group
                outside = R.id.date_type_outside
            }
        )
    }

    override fun onPreInit() {
        super.onPreInit()
        // Without an intent_time extra, a default IntentTimeBean is used.
        timeBean = intent.getParcelableExtra("intent_time") ?: IntentTimeBean()
        // The row JSON and the source type default to empty strings when missing.
        beanJson = intent.getStringExtra("refund_rise_type") ?: ""
        sourceType = intent.getStringExtra("type") ?: ""
    }

    /**
     * 时间范围控件改变
     */
    override fun onDateScopeChanged(checkState: Int) {
        // Each preset sets dateScope to its day count (today 0, yesterday 1, then 7, 15, 30),
        // marks scope true and clears loadedFragments so that every tab redraws.
        when {
            checkState == R.id.last_today -> {
                timeBean.apply {
                    dateScope = 0
                    scope = true
                }
                loadedFragments.clear()
            }

            checkState == R.id.last_yester_day -> {
                timeBean.apply {
                    dateScope = 1
                    scope = true
                }
                loadedFragments.clear()
            }

            checkState == R.id.last_seven_day -> {
                timeBean.apply {
                    dateScope = 7
                    scope = true
                }
                loadedFragments.clear()
            }

            checkState == R.id.last_fifteen_day -> {
                timeBean.apply {
                    dateScope = 15
                    scope = true
                }
                loadedFragments.clear()
            }

            checkState == R.id.last_thirty_day -> {
                timeBean.apply {
                    dateScope = 30
                    scope = true
                }
                loadedFragments.clear()
            }

            checkState == R.id.self_define_day -> {
                // The custom range opens DatePickerActivity with request code 1000; the chosen
                // dates come back through onActivityResult.
                val intent = Intent(this, DatePickerActivity::class.java)
                intent.putExtra("arg_intent_package", "operation")
                intent.putExtra("timezoneId", timeZoneId)
                intent.putExtra("is_multi", false)
                startActivityForResult(intent, 1000)
            }
        }

        // A custom range triggers no reload yet, because its dates are not known until the picker
        // returns.
        if (checkState == R.id.self_define_day) {
            return
        }

        // The label is updated before the reload from the new timeBean.
        binding.filter.tvFilter1.apply { updateDateFilterText(this) }
        loadData()
    }

    /**
     * 设置初始筛选日期文本
     */
    private fun updateDateFilterText(textView: TextView){
        // With scope false the label is left unchanged.
        if (!timeBean.scope) return
        // Example with dateScope 7: the label runs from getDaysAgoInZone(7) to
        // getDaysAgoInZone(1). A dateScope of 0 gives today to today, and 1 gives
        // getDaysAgoInZone(1) on both sides.
        when(timeBean.dateScope) {
            0 -> {
                textView.text = String.format(
                    getString(R.string.start_to_end),
                    DateUtil.getZoneToday(timeZoneId),
                    DateUtil.getZoneToday(timeZoneId)
                )
            }
            1 -> {
                textView.text = String.format(
                    getString(R.string.start_to_end),
                    DateUtil.getDaysAgoInZone(1, timeZoneId),
                    DateUtil.getDaysAgoInZone(1, timeZoneId)
                )
            }
            else -> {
                textView.text = String.format(
                    getString(R.string.start_to_end),
                    DateUtil.getDaysAgoInZone(timeBean.dateScope, timeZoneId),
                    DateUtil.getDaysAgoInZone(1, timeZoneId)
                )
            }
        }
    }

    override fun onInitFinished() {
        super.onInitFinished()

        // Writes the first label once base setup is done, using the timeBean read in onPreInit.
        binding.filter.tvFilter1.apply { updateDateFilterText(this) }
    }

    /**
     * 隐藏 / 显示TAB数据分类
     */
    private fun onHideCheckChanged(view: View) {
        // Reads the switch state, clears loadedFragments and redraws only the visible tab; the
        // others redraw when next selected.
        hideChecked = binding.stHide.isChecked
        loadedFragments.clear()
        refreshCurrentFragment()
    }


    /**
     * 初始化页面顶部Header
     */
    private fun initHeader() {
        // 重载Filter
        binding.filter.tvFilter2.visibility = View.GONE
        binding.filter.tvFilter3.visibility = View.GONE
        binding.filter.root.visibility = View.VISIBLE

        binding.rvSummary.visibility = View.VISIBLE
        // The top padding of 48dp is converted to pixels for the product block.
        binding.clProduct.setPadding(0, ScreenUtils.dp2pxFloat(48).toInt(), 0, 0)

        binding.header.name.text = asinBean.title
        val imgHighQuantity = asinBean.imageHighQuantity
        GlideImageLoader.loadRewrittenImage(this, imgHighQuantity, binding.header.img)

        // The header lines and title depend on sourceType; any other value sets neither and leaves
        // asin empty.
        when (sourceType) {
            "asin" -> {
                asin = asinBean.asin
                setHeaderText(
                    binding.header.tvAsin,
                    Ama4sellerUtils.joinWithColon(
                        this,
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN),
                        asinBean.asin
                    )
                )
                setHeaderText(
                    binding.header.tvFasin,
                    Ama4sellerUtils.joinWithColon(
                        this,
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN),
                        asinBean.parentAsin
                    )
                )
                titleView.text = getString(R.string.sales_asin_profit_info)
            }
            "sku" -> {
                // For sku rows the link uses the parent asin, while the header still shows the
                // child asin.
                asin = asinBean.parentAsin
                setHeaderText(
                    binding.header.tvAsin,
                    Ama4sellerUtils.joinWithColon(
                        this,
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN),
                        asinBean.asin
                    )
                )
                setHeaderText(
                    binding.header.tvSku,
                    Ama4sellerUtils.joinWithColon(
                        this,
                        getString(R.string.item_tab_item),
                        asinBean.sku
                    )
                )
                setHeaderText(
                    binding.header.tvFasin,
                    Ama4sellerUtils.joinWithColon(
                        this,
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN),
                        asinBean.parentAsin
                    )
                )
                titleView.text = getString(R.string.sales_father_sku_profit_info)
            }
            "parentAsin" -> {
                asin = asinBean.parentAsin
                titleView.text = getString(R.string.sales_father_asin_profit_info)
                setHeaderText(
                    binding.header.tvFasin,
                    Ama4sellerUtils.joinWithColon(
                        this,
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN),
                        asinBean.parentAsin
                    )
                )
            }
        }
        binding.header.tvShopName.visibility = View.GONE
        // The parent ASIN line is written after the when block, so it shows for every sourceType.
        setHeaderText(
            binding.header.tvFasin,
            Ama4sellerUtils.joinWithColon(
                this,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN),
                asinBean.parentAsin
            )
        )

        binding.header.action.setOnClickListener {
            // The current account builds the link from asin as set above; orEmpty turns a missing
            // account or a null link into an empty string.
            Ama4sellerUtils.openUrl(
                this,
                UserAccountManager.findCurrentAccount()?.getAmazonUrl(
                    asin
                ).orEmpty()
            )
        }

        // 隐藏为0TAB按钮
        binding.stHide.setOnClickListener {
            onHideCheckChanged(it)
        }
    }

    /**
     * kotlin语法的懒加载，on first usage
     */
    private fun getIncomeFragment(): FinanceDetailFragment {
        return incomeLazy.value
    }

    private fun getExpensesFragment(): FinanceDetailFragment {
        return expensesLazy.value
    }

    private fun getNetTaxesFragment(): FinanceDetailFragment {
        return netTaxesLazy.value
    }

    private fun getNoAmzExpensesFragment(): FinanceDetailFragment {
        return noAmzExpensesLazy.value
    }

    private fun createIncomeFragment(): FinanceDetailFragment {
        // Codes 0 to 3 follow the tab order, and every tab passes false as the second argument.
        return FinanceDetailFragment.newInstance(0, false)
    }

    private fun createExpensesFragment(): FinanceDetailFragment {
        return FinanceDetailFragment.newInstance(1, false)
    }

    private fun createNetTaxesFragment(): FinanceDetailFragment {
        return FinanceDetailFragment.newInstance(2, false)
    }

    private fun createNoAmzExpensesFragment(): FinanceDetailFragment {
        return FinanceDetailFragment.newInstance(3, false)
    }

    /**
     * These getters return the live fields, which the observers and filter handlers above replace
     * over time.
     */
    fun isHideChecked(): Boolean {
        return hideChecked
    }

    fun getFilterMap(): HashMap<String, Any?> {
        return filterMap
    }

    fun getFinanceStore(): FinanceStore {
        return financeStore
    }

    fun getMarketId(): String {
        return marketId
    }

    fun getCurrencyCode(): String {
        return currencyCode
    }

    fun getSourceType(): String {
        return sourceType
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Continues only for result code 1000 with data present; a missing START_DATE or END_DATE
        // returns from the method with timeBean unchanged.
        if (resultCode != 1000 || data == null) {
            return
        }
        var startDate = ""
        var endDate = ""
        try {
            startDate = data.getStringExtra("START_DATE") ?: return
            endDate = data.getStringExtra("END_DATE") ?: return
        } catch (ignored: Exception) {
        }
        timeBean.apply {
            // scope = false marks an explicit start and end date, so updateDateFilterText skips
            // this range and the label is written below instead.
            scope = false
            this.startDate = startDate
            this.endDate = endDate
        }
        // Clearing first means each tab redraws against the custom range when next shown.
        loadedFragments.clear()
        binding.filter.tvFilter1.apply {
            text = String.format(
                getString(R.string.start_to_end),
                timeBean.startDate,
                timeBean.endDate
            )
        }
        loadData()
    }

    /**
     * Returns the list last delivered by dateData, which stays empty until then.
     */
    fun getSortList(): ArrayList<String> {
        return sortList
    }

}
