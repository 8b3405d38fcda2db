/*
 * Shows profit details for one product row, given as a JSON SalesProfileBean, across three tabs:
 * overview, cost structure and cost versus sales. onPreInit reads the extras, then initViews
 * parses the bean, creates the SalesProfitViewModel, starts the first load, fills the header and
 * wires up the tab pager. Each load sends the time zone, time range, bean and type to the view
 * model, and the observers store the summary, chart, detail rows and tax rate in fields exposed by
 * getters. refreshFragments refreshes only the visible tab, and selectedFragments records which
 * tabs already hold the current data, so clearing it makes each tab refresh again when next shown.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.asin.detail

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.base.BaseFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutMultiProductDetailBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfileBean
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.analysis.salesprofit.setting.TaxRateBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import app.base.PageFragmentAdapter
import app.event.FilterCallback
import app.marketplace.MarketplaceUtils
import app.profitoverview.SalesProfitOverviewFragment
import app.profit.cost.CostCenterPieFragment
import app.profit.cost.MultiProductCostFragment
import app.salesprofit.SalesProfitViewModel
import app.chart.TabStyler

/**
 * 利润分析asin详情页面
 */
class SalesProfitAnalysisAsinDetailActivity :
    BaseFilterActivity<LayoutMultiProductDetailBinding>(),
    FilterCallback{

    /**
     * Tab fragments, created in initViews and refreshed only through refreshFragments.
     */
    private var indexFragment:SalesProfitOverviewFragment ?=null
    private var contrastFragment: MultiProductCostFragment?=null
    private var costFragment: CostCenterPieFragment?=null

    private lateinit var beanJson:String
    private var profileBean = SalesProfileBean()
    private var summary = SalesProfitSummary()

    /**
     * Identifier for the Amazon link behind the header action; bindHeader sets it per type, and it
     * stays empty for an unmatched type.
     */
    private var queryAsin = ""

    /**
     * Selected tab position: 0 is overview, 1 is cost structure, 2 is cost versus sales, matching
     * the pager order built in initViews.
     */
    private var tabIndex= 0

    /**
     * Fragments already refreshed with the current data. It is cleared when the date range changes
     * and when new detail rows arrive, so each tab refreshes once on its next selection.
     */
    private var selectedFragments = ArrayList<Fragment>()

    private var detailList = arrayListOf<ProductSummaryItemBean>()
    private var chartList = arrayListOf<DayAsinProfit>()
    /**
     * Value returned by getCurrentCode: the ASIN, SKU or parent ASIN, depending on type.
     */
    private var currentCode = ""
    private var type =""
        get() = field
    private var taxRate: TaxRateBean = TaxRateBean()

    private lateinit var viewModel: SalesProfitViewModel

    /**
     * Rebuilds the sort options as a single date selector, clearing and reusing the list when it
     * already exists.
     */
    override fun initListeners() {
        if (isSortParametersInitialized()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_date_select
            hostActionId = R.id.rb_date
            groupId = R.id.days_group
            outside = R.id.date_type_outside
        })
    }

    override fun onPreInit() {
        super.onPreInit()
        // Falls back to a fresh IntentTimeBean and to empty strings when extras are missing; these
        // keys match the ones the list fragment puts.
        timeBean = intent.getParcelableExtra("intent_time")?:IntentTimeBean()
        beanJson = intent.getStringExtra("refund_rise_type")?:""
        type = intent.getStringExtra("type")?:""
    }

    /**
     * Each preset range stores a day count with scope true (for example, last_seven_day gives
     * dateScope 7) and clears selectedFragments so every tab refreshes for the new range.
     */
    override fun onDateScopeChanged(dateScope: Int) {
        if (dateScope == R.id.last_today) {
            timeBean.dateScope=0
            timeBean.scope = true
            selectedFragments.clear()
        } else if (dateScope == R.id.last_yester_day) {
            timeBean.dateScope=1
            timeBean.scope = true
            selectedFragments.clear()
        } else if (dateScope == R.id.last_seven_day) {
            timeBean.dateScope= 7
            timeBean.scope = true
            selectedFragments.clear()
        } else if (dateScope == R.id.last_fifteen_day) {
            timeBean.dateScope=15
            timeBean.scope = true
            selectedFragments.clear()
        } else if (dateScope == R.id.last_thirty_day) {
            timeBean.dateScope=30
            timeBean.scope = true
            selectedFragments.clear()
        } else if (dateScope == R.id.self_define_day) {
            // The custom range opens the date picker; the label and the data update only later, in
            // onActivityResult.
            val intent = Intent(this, DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "operation")
            intent.putExtra("timezoneId", timeZoneId)
            intent.putExtra("is_multi",false)
            startActivityForResult(intent, 1000)
        }
        if(dateScope!=R.id.self_define_day){
            updateDateLabel()
            loadData()
        }
    }

    /**
     * 加载报表数据
     */
    private fun loadData() {
        // Does nothing until initViews has created the view model. The loading overlay shown here
        // is hidden when detail rows or a load state arrive.
        if (this::viewModel.isInitialized) {
            showLoading()
            viewModel.loadProfitData(timeZoneId, timeBean, profileBean, type)
        }
    }

    override fun initViews() {
        // Without a bean extra, the default empty SalesProfileBean is kept.
        if(!TextUtils.isEmpty(beanJson)){
            val gson = Gson()
            profileBean = gson.fromJson(beanJson, SalesProfileBean::class.java)
        }
        // The time zone follows the current account's marketplace, and shop id -1 is passed when
        // no account is current.
        timeZoneId = MarketplaceUtils.getTimeZoneId(
            UserAccountManager.getMarketplaceIdByShopId(
                UserAccountManager.getCurrentAccount()?.localShopId ?: -1
            )
        )
        viewModel = ViewModelProvider.NewInstanceFactory().create(SalesProfitViewModel::class.java)
        // The load starts before the observers below are registered; LiveData hands an observer
        // the latest value when it starts observing, so an early result is still delivered.
        loadData()
        bindHeader()
        indexFragment = SalesProfitOverviewFragment()
        contrastFragment = MultiProductCostFragment()
        costFragment = CostCenterPieFragment()
        // This order must match the tab indices handled in refreshFragments.
        val mArrayList = arrayListOf<Fragment>(
            indexFragment!!,
            costFragment!!,
            contrastFragment!!
        )
        val titleLists = arrayListOf(
            FilterRadioLabels.getLocalizedString(R.string.reports_diy_demos_type_group_Summary),
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_COST_STRUCTURE),
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_COST_COMPARE_SALE)
        )
        val adapter = PageFragmentAdapter(supportFragmentManager)
        adapter.titles = titleLists
        adapter.datas = mArrayList
        binding.tabLayout.mViewPager.adapter = adapter
        // Keeps all three pages alive, so their fragments are not recreated when the user switches
        // tabs.
        binding.tabLayout.mViewPager.offscreenPageLimit = mArrayList.size
        TabStyler.configureTabs(
            this,
            binding.tabLayout.mTab,
            autoClear = true,
            isBold = true,
            object : TabStyler.TabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // A selected tab's fragment refreshes only if it has not yet taken the current
                    // data.
                    tabIndex = tab.position
                    refreshFragments()
                }
            }
        )
        binding.tabLayout.mTab.setupWithViewPager(binding.tabLayout.mViewPager)
        binding.tabLayout.mTab.setBackgroundResource(R.color.white)
        // 监听总概要数据
        viewModel.summaryLiveData.observe(this) {
            summary = it
        }
        // 走势
        viewModel.chartLiveData.observe(this) {
            chartList = ArrayList(it)
        }
        // 详情
        viewModel.itemsLiveData.observe(this) {
            // New rows end a load: the list is copied, selectedFragments is cleared, the visible
            // tab refreshes and the overlay is hidden.
            detailList = ArrayList(it)
            selectedFragments.clear()
            refreshFragments()
            hideLoading()
        }
        // 获取税率
        viewModel.taxLiveData.observe(this) {
            taxRate = it
        }
        // Hides the overlay on every load-state emission, whether or not rows arrive.
        viewModel.loadStateHolder.observe(this) {
            hideLoading()
        }
    }

    private fun bindHeader() {
        binding.header.productTagsLabel.text= Ama4sellerUtils.joinWithColon(
            this, FilterRadioLabels.getLocalizedString(R.string.AMZ_product_label),  ""
        )
        Ama4sellerUtils.fillTagViews(binding.header.productInfo, profileBean.productTags,binding.header.tvSale,binding.header.productTagsLabel,true)
        binding.tabLayout.mTab.setBackgroundResource(R.color.white)
        binding.header.name.text = profileBean.title
        GlideImageLoader.loadRewrittenImage(
            this, profileBean.imageHighQuantity, binding.header.img
        )
        binding.rating.root.visibility = View.GONE
        binding.inventory.root.visibility = View.GONE
        binding.nature.root.visibility = View.GONE
        // The type decides which header lines appear and which codes are used for the link and for
        // getCurrentCode. For example, "sku" links by parent ASIN while currentCode holds the SKU.
        when (type) {
            "asin" -> {
                queryAsin = profileBean.asin
                currentCode = profileBean.asin
                binding.header.tvAsin.showText(
                    Ama4sellerUtils.joinWithColon(
                        this, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN), profileBean.asin
                    )
                )
                binding.header.tvFasin.showText(
                    Ama4sellerUtils.joinWithColon(
                        this,
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN),
                        profileBean.parentAsin
                    )
                )
                titleView.text = getString(R.string.sales_asin_profit_info)
            }
            "sku" -> {
                queryAsin = profileBean.parentAsin
                currentCode = profileBean.sku
                binding.header.tvAsin.showText(
                    Ama4sellerUtils.joinWithColon(
                        this, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN), profileBean.asin
                    )
                )
                binding.header.tvSku.showText(
                    Ama4sellerUtils.joinWithColon(
                        this,
                        getString(R.string.item_tab_item),
                        profileBean.sku
                    )
                )
                binding.header.tvFasin.showText(
                    Ama4sellerUtils.joinWithColon(
                        this,
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN),
                        profileBean.parentAsin
                    )
                )
                titleView.text = getString(R.string.sales_father_sku_profit_info)
            }
            "parentAsin" -> {
                queryAsin = profileBean.parentAsin
                currentCode = profileBean.parentAsin
                titleView.text = getString(R.string.sales_father_asin_profit_info)
                binding.header.tvFasin.showText(
                    Ama4sellerUtils.joinWithColon(
                        this,
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN),
                        profileBean.parentAsin
                    )
                )
            }
        }
        binding.header.tvShopName.visibility = View.GONE
        // The parent ASIN line is set for every type, including a type the branch above does not
        // match.
        binding.header.tvFasin.showText(
            Ama4sellerUtils.joinWithColon(
                this,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN),
                profileBean.parentAsin
            )
        )
        binding.header.action.setOnClickListener {
            // With no current account, the URL is an empty string.
            val amzUrl =
                UserAccountManager.getCurrentAccount()?.getAmazonUrl(queryAsin)
                    ?: ""
            Ama4sellerUtils.openUrl(this, amzUrl)
        }
    }

    private fun hideLoading (){
        binding.loading.root.visibility= View.GONE
    }

    override fun onInitFinished() {
        super.onInitFinished()
        updateDateLabel()
    }

    /**
     * 设置时间标签
     */
    private fun updateDateLabel() {
        // Only preset ranges are labeled here, since a custom range gets its label in
        // onActivityResult. For example, dateScope 7 reads from 7 days ago to yesterday in the
        // marketplace time zone, 1 reads yesterday to yesterday, and 0 reads today to today.
        if (timeBean.scope) {
            when (timeBean.dateScope) {
                1 -> binding.rbDate.text = String.format(
                    getString(R.string.start_to_end),
                    DateUtils2.getDaysAgoInZone(1, timeZoneId),
                    DateUtils2.getDaysAgoInZone(1, timeZoneId)
                )
                0 -> binding.rbDate.text = String.format(
                    getString(R.string.start_to_end),
                    DateUtils2.getZoneToday(timeZoneId),
                    DateUtils2.getZoneToday(timeZoneId)
                )
                else -> binding.rbDate.text = String.format(
                    getString(R.string.start_to_end),
                    DateUtils2.getDaysAgoInZone(timeBean.dateScope, timeZoneId),
                    DateUtils2.getDaysAgoInZone(1, timeZoneId)
                )
            }
        }
    }
    /**
     * Shows the view as well as setting its text.
     */
    private fun TextView.showText(text: String) {
        visibility = View.VISIBLE
        this.text = text
    }

    /**
     * 显示loading
     */
    private fun showLoading() {
        binding.loading.root.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Continues only when the result code is 1000 and data is present; if either date extra is
        // missing, the method returns without changing the range.
        if (resultCode == 1000&&data!=null) {
            var startDate = ""
            var endDate = ""
            try {
                startDate = data.getStringExtra("START_DATE")?:return
                endDate = data.getStringExtra("END_DATE")?:return
            } catch (ignored: Exception) {
            }
            // scope false marks a custom range, so updateDateLabel leaves this label alone.
            timeBean.scope = false
            timeBean.startDate = startDate
            timeBean.endDate = endDate
            selectedFragments.clear()
            binding.rbDate.text = String.format(
                getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate
            )
            loadData()
        }
    }
    /**
     * Delegates to refreshFragments, so nothing reloads when the visible tab already has the
     * current data.
     */
    override fun onRefresh() = refreshFragments()

    /**
     * Refreshes the fragment at tabIndex once per data set and records it in selectedFragments.
     * The overview calls refreshView and the other two call refresh; indices outside 0 to 2 do
     * nothing.
     */
    fun refreshFragments() {
        when (tabIndex) {
            0 -> {
                indexFragment?.apply {
                    if (!selectedFragments.contains(this)) {
                        refreshView()
                        selectedFragments.add(this)
                    }
                }
            }
            1 -> {
                costFragment?.apply {
                    if (!selectedFragments.contains(this)) {
                        refresh()
                        selectedFragments.add(this)
                    }
                }
            }
            2 -> {
                contrastFragment?.apply {
                    if (!selectedFragments.contains(this)) {
                        refresh()
                        selectedFragments.add(this)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Returns the field itself; each detail emission replaces it with a new copy rather than
     * changing it.
     */
    fun getDetailList(): ArrayList<ProductSummaryItemBean> {
        return detailList
    }

    fun getChartList(): ArrayList<DayAsinProfit> {
        return chartList
    }

    fun getTaxRate(): TaxRateBean {
        return taxRate
    }

    fun getSummary(): SalesProfitSummary {
        return summary
    }

    fun getCurrentCode(): String {
        return currentCode
    }

    /**
     * Returns the type read from the intent extra.
     */
    fun getType2(): String {
        return type
    }
}
