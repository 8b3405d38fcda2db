/*
 * Shows the ad performance detail for one search term, built from a JSON detail string and other
 * values passed in the launching Intent. onPreInit reads the Intent extras, and initViews then
 * parses the detail into a bean, fills the header, sets up the chart and its summary adapter,
 * subscribes to the view model's LiveData and starts the first load. loadData sends the shared
 * queryParams, time bean and comparison mode to the view model. The chart result map it returns is
 * cached, so switching chart type only re-derives the series instead of making a new request. Date
 * and PoP/YoY choices arrive through onDateScopeChanged, or through the date picker and
 * onActivityResult for a custom range, and each one ends in another load.
 */
package com.garrotec.app.module.analysis.ad.manager.term.detail

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.adapter.ProductSummaryAdapter
import app.event.FilterCallback
import app.chart.TrendChartController as ChartControlManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutAdSearchTermDetailBinding
import com.garrotec.app.module.analysis.ad.asin.detail.kp.AdAsinPerformanceKeywordProductBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.term.AdSearchTermViewModel
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.module.volume.detail.KeywordVolumeDetailFragment
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import app.marketplace.MarketplaceUtils

/**
 * Acts as the FilterCallback for its own filter popups, which are configured in initListeners, so
 * the filter choices come back through onDateScopeChanged.
 */
class AdSearchTermDetailActivity :
    BaseFilterActivity<LayoutAdSearchTermDetailBinding>(), FilterCallback {
    /**
     * Created directly by NewInstanceFactory.create in initViews rather than fetched from a
     * ViewModelStore, so each initViews run gets a fresh instance.
     */
    private lateinit var viewModel: AdSearchTermViewModel
    /**
     * Only initialized when the marketplace is in the AI review list and the screen was opened for
     * a search term; in every other case it stays unset.
     */
    private lateinit var detailFragment: KeywordVolumeDetailFragment

    /**
     * Created in initChart and toggled between YoY and PoP columns each time a result arrives.
     */
    private lateinit var adapter: ProductSummaryAdapter

    private lateinit var chartControlManager: ChartControlManager

    // 当前选中总览
    private var selectedChartIndex = 0

    /**
     * Comes from the "is_search_term" extra, false when absent, and only decides whether the
     * keyword volume fragment is attached.
     */
    private var isSearchTerm = false

    /**
     * Comes from the "marketplaceId" extra and drives the time zone, the currency formatting, the
     * chart and the fragment's marketplace.
     */
    private var marketplaceId = ""

    // 传递过来的参数
    private var detailJson = ""

    // bean
    private var detailBean = AdAsinPerformanceKeywordProductBean()

    // request detail base map
    private var queryParams = hashMapOf<String, Any>()

    // chart result data, reused when switching the chart type
    private var chartData = HashMap<String, Any>()

    // 是否是环比模式
    private var isPopMode = true

    /**
     * Comes from the "is_sp" extra, true when absent, and is passed unchanged to every keyword
     * performance request.
     */
    private var isSp = true

    override fun initViews() {
        // With no detail JSON the method stops here, so no header is bound, no observers are
        // registered and no request is made.
        if (detailJson.isEmpty()) return
        // timeZoneId must be set before loadData and before the custom date picker, because both
        // of them read it.
        timeZoneId = MarketplaceUtils.getTimeZoneId(marketplaceId)
        detailBean = Gson().fromJson(detailJson, AdAsinPerformanceKeywordProductBean::class.java)
        viewModel = ViewModelProvider.NewInstanceFactory().create(
            AdSearchTermViewModel::class.java
        )

        // bindHeader puts keywordId and groupId into queryParams, which loadData reuses on every
        // request, so it has to run before the first load.
        bindHeader()
        initChart()

        // Pairs each summary series with the current date labels and uses an empty label list if
        // none have been posted yet; the series is copied into a new ArrayList before it is handed
        // to the chart.
        viewModel.summaryItemData.observe(this, Observer { v ->
            val data = viewModel.dateLabelData.value ?: emptyList<String>()
            chartControlManager.setData(ArrayList(v), data)
        })

        viewModel.summaryData.observe(this, Observer {
            rightMenu.visibility = View.GONE
            binding.loading.isRefreshing = false
        })

        // Caches the raw chart map so a later chart-type switch can rebuild the series from it.
        // The two adapter flags are always set as opposites, so only one comparison column shows
        // at a time.
        viewModel.resultData.observe(this, Observer {
            chartData = it
            requestChart()
            adapter.setShowYoy(!isPopMode)
            adapter.setShowPop(isPopMode)
            binding.loading.isRefreshing = false
        })

        // Any load state change, including a failure, stops the refresh spinner, so it cannot stay
        // spinning.
        viewModel.loadStateHolder.observe(this, Observer {
            binding.loading.isRefreshing = false
        })

        // loading不开启下拉
        binding.loading.isEnabled = false
        binding.loading.setOnRefreshListener { loadData() }

        // A true permission result only shows the archived-data tip and does not block loading.
        viewModel.permissionData.observe(this, Observer { success ->
            if (success) {
                Ama4sellerUtils.showArchivedTip(this)
            }
        })

        // The fragment is added into R.id.detail_content on top of the header and chart, with the
        // search term as its keyword and the ABA title.
        if (MarketplaceUtils.getAiReviewMarketId()
                .contains(marketplaceId) && isSearchTerm
        ) {
            detailFragment = KeywordVolumeDetailFragment.newInstance(
                marketplaceId,
                detailBean.searchTerm,
                "",
                FilterRadioLabels.getLocalizedString(R.string.aba_title),
                "",
                false
            )

            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                R.id.detail_content,
                detailFragment,
                detailFragment.tag
            )
            transaction.commit()
        }

        loadData()
    }

    /**
     * The chart manager owns the chart view and its list, and the adapter is bound to it with a
     * single impressions label. The date-type listener stores the chosen index and rebuilds the
     * chart from the cached result map without a new request.
     */
    private fun initChart() {
        chartControlManager = ChartControlManager(this, binding.icChart.icChart, binding.icChart.rvList)
        adapter = ProductSummaryAdapter(
            this
        )
        // 只展示环比数据
        adapter.setShowYoy(false)
        chartControlManager.setDateTypeVisible(true)
        chartControlManager.setMarketplaceId(marketplaceId)
        val list = arrayListOf(FilterRadioLabels.getLocalizedString(R.string.global_ad_impression))

        chartControlManager.bindAdapter(adapter, list)
        chartControlManager.setDateTypeListener { type ->
            selectedChartIndex = type
            requestChart()
        }
    }

    /**
     * Picks one of two header layouts. The product layout is used when either ASIN info is present
     * and the keyword layout when neither is. Inside the product layout, each ASIN side shows
     * either a product card or a labelled text fallback. For example, with queryAsinInfo set and
     * targetAsinInfo null, the query card is shown, tvValue5 gets the label only, product1 is
     * hidden and tvValue6 shows the targeting expression.
     */
    private fun bindHeader() {
        queryParams["keywordId"] = detailBean.keywordId
        queryParams["groupId"] = detailBean.groupId
        if (detailBean.queryAsinInfo != null || detailBean.targetAsinInfo != null) {
            binding.clProduct.visibility = View.VISIBLE
            binding.llKeyword.visibility = View.GONE
            if (detailBean.queryAsinInfo != null) {
                binding.product.root.visibility = View.VISIBLE
                GlideImageLoader.loadRewrittenImage(
                    this,
                    detailBean.queryAsinInfo?.highQuantityImage() ?: "",
                    binding.product.ivProduct
                )
                binding.product.tvProductName.text = detailBean.queryAsinInfo?.title.orEmpty()
                binding.product.tvAsin.text = String.format(
                    getString(R.string.sale_asin),
                    detailBean.queryAsinInfo?.asin.orEmpty()
                )
                binding.tvValue5.text = Ama4sellerUtils.joinWithColon(
                    this,
                    FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_SEARCH_TERM),
                    ""
                )
            } else {
                binding.product.root.visibility = View.GONE
                binding.tvValue5.text = Ama4sellerUtils.buildColoredText(
                    this,
                    FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_SEARCH_TERM),
                    detailBean.searchTerm,
                    R.color.common_3,
                    true
                )
            }

            if (detailBean.targetAsinInfo != null) {
                binding.product1.root.visibility = View.VISIBLE
                // asinexpandedfrom 与 asinsameas之前的字段
                var indexName = if (!detailBean.keywordText.contains("asinExpandedFrom")) {
                    FilterRadioLabels.getLocalizedString(R.string.ASINSAMEAS)
                } else {
                    FilterRadioLabels.getLocalizedString(R.string.ASINEXPANDEDFROM)
                }

                GlideImageLoader.loadRewrittenImage(
                    this,
                    detailBean.targetAsinInfo?.highQuantityImage() ?: "",
                    binding.product1.ivProduct
                )
                binding.product1.tvProductName.text = Ama4sellerUtils.buildColoredText(
                    this,
                    indexName,
                    detailBean.targetAsinInfo?.title.orEmpty(),
                    R.color.common_6,
                    false
                )
                binding.product1.tvAsin.text = String.format(
                    getString(R.string.sale_asin),
                    detailBean.targetAsinInfo?.asin.orEmpty()
                )
                binding.tvValue6.text = Ama4sellerUtils.joinWithColon(
                    this,
                    FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_AD_TARGETING),
                    ""
                )
            } else {
                binding.product1.root.visibility = View.GONE
                binding.tvValue6.text = Ama4sellerUtils.buildColoredText(
                    this,
                    FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_AD_TARGETING),
                    detailBean.getExpressionStr(this),
                    R.color.common_3,
                    true
                )
            }
        } else {
            binding.clProduct.visibility = View.GONE
            binding.llKeyword.visibility = View.VISIBLE
            binding.tvValue1.text = Ama4sellerUtils.buildColoredText(
                this,
                FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_SEARCH_TERM),
                detailBean.searchTerm,
                R.color.common_3,
                true
            )
            binding.tvValue2.text = Ama4sellerUtils.buildColoredText(
                this,
                FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_AD_TARGETING),
                detailBean.getExpressionStr(this),
                R.color.common_3,
                true
            )
        }

        // The match type row is hidden when matchType is empty; its text shows the bean's type
        // field.
        binding.tvValue3.visibility = if (detailBean.matchType.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvValue3.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_MATCH_TYPE),
            detailBean.type,
            R.color.black,
            true
        )
        // The bid is shown in the marketplace's currency format.
        binding.tvValue4.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.ad_schedule_target_title1),
            Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, detailBean.bid),
            R.color.black,
            true
        )

        // These two chart header elements are never used on this screen.
        binding.icChart.tipLine.visibility = View.GONE
        binding.icChart.tvLabelName.visibility = View.GONE
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text =
            FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_SEARCH_TERM_DETAIL)
    }

    /**
     * initViews depends on every field read here and returns early when detailJson is empty, so
     * these extras must be read before it runs.
     */
    override fun onPreInit() {
        super.onPreInit()
        // Falls back to a default IntentTimeBean when the "time" extra is missing.
        timeBean = intent.getParcelableExtra("time") ?: IntentTimeBean()

        detailJson = intent.getStringExtra("detail") ?: ""
        marketplaceId = intent.getStringExtra("marketplaceId") ?: ""
        isSearchTerm = intent.getBooleanExtra("is_search_term", false)
        isSp = intent.getBooleanExtra("is_sp", true)
    }

    /**
     * Before the first result arrives, chartData is an empty map, so a chart-type switch at that
     * point has no fetched data to work from.
     */
    private fun requestChart() {
        viewModel.handleChartData(chartData, selectedChartIndex)
    }

    /**
     * 日历选择时间
     */
    override fun onDateScopeChanged(dateScope: Int) {
        // The Int here is the id of the chosen view, not a day count. The PoP/YoY ids only flip
        // isPopMode and leave the time range unchanged. Each preset id stores its number of days,
        // with scope true marking a preset range. For example, last_seven_day sets dateScope 7 and
        // scope true, and the load then follows below.
        when (dateScope) {
            R.id.rb_pop -> isPopMode = true
            R.id.rb_yoy -> isPopMode = false
            R.id.last_today -> {
                timeBean.apply {
                    this.dateScope = 0
                    this.scope = true
                }
            }
            R.id.last_yester_day -> {
                timeBean.apply {
                    this.dateScope = 1
                    this.scope = true
                }
            }
            R.id.last_seven_day -> {
                timeBean.apply {
                    this.dateScope = 7
                    this.scope = true
                }
            }
            R.id.last_fifteen_day -> {
                timeBean.apply {
                    this.dateScope = 15
                    this.scope = true
                }
            }
            R.id.last_thirty_day -> {
                timeBean.apply {
                    this.dateScope = 30
                    this.scope = true
                }
            }
            R.id.self_define_day -> {
                val intent = Intent(this, DatePickerActivity::class.java).apply {
                    putExtra("arg_intent_package", "operation")
                    putExtra("timezoneId", timeZoneId)
                    putExtra("is_multi", false)

                    // The limit_day extra is added only when a current account with user info
                    // exists and showAdArchiveView returns false; otherwise the picker gets no day
                    // limit.
                    val bean = UserAccountManager.getCurrentAccount()
                    bean?.userInfo?.let {
                        if (!it.showAdArchiveView()) {
                            putExtra("limit_day", 541)
                        }
                    }
                }
                // onActivityResult checks the result code 1000 rather than this request code.
                startActivityForResult(intent, 1000)
            }
        }
        // A custom range reloads only after the picker returns. Every other id, including any id
        // not matched above, reloads at once with the updated mode or range.
        if (dateScope != R.id.self_define_day) {
            loadData()
        }
    }

    override fun onRefresh() = loadData()

    /**
     * Always asks for the first page with 10 rows. queryParams keeps the keyword and group ids set
     * in bindHeader, and isPopMode decides which comparison the view model computes.
     */
    fun loadData() {
        binding.loading.isRefreshing = true

        queryParams["currentPage"] = 1
        queryParams["pageSize"] = 10

        viewModel.loadKeywordPerformance(
            timeBean, timeZoneId, queryParams, detailBean, isSp, isPopMode
        )
    }

    /**
     * Builds two popup configs, a date range selector anchored to tv_filter and a PoP/YoY selector
     * anchored to tv_filter1 with type 8. The list is cleared first if it already exists, so
     * calling this again does not add duplicate entries.
     */
    override fun initListeners() {
        if (this.isSortParametersInitialized()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = arrayListOf()
        }
        sortParameterBeans.apply {
            add(
                SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_date_select
                    hostActionId = R.id.tv_filter
                    groupId = R.id.days_group
                    outside = R.id.date_type_outside
                }
            )
            add(
                SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_filter_pop_yoy_sort_select
                    hostActionId = R.id.tv_filter1
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    type = 8
                }
            )
        }
    }

    /**
     * If either date extra is missing, the method returns without touching timeBean. Otherwise
     * scope false marks a custom range, and the data is reloaded before the date label is
     * refreshed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1000) {
            if (data == null) return
            val startDate = data.getStringExtra("START_DATE") ?: return
            val endDate = data.getStringExtra("END_DATE") ?: return
            timeBean.apply {
                this.scope = false
                this.startDate = startDate
                this.endDate = endDate
            }
            loadData()
            refreshDateText()
        }
    }
}
