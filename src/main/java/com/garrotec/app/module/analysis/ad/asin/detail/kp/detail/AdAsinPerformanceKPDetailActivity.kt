/*
 * Shows the advertising performance detail for one keyword target, search term, product target or
 * advertised product row of an ASIN. onPreInit reads the intent extras, and initViews then parses
 * the row JSON, fills the header according to tabType, builds the trend chart and wires the view
 * model observers before the first loadData. The filter popups from initListeners report through
 * onDateScopeChanged, which edits timeBean and isPopMode and reloads. Chart results are cached in
 * performanceMap, so switching the chart's date type redraws from the cache without a new request.
 */
package com.garrotec.app.module.analysis.ad.asin.detail.kp.detail

import app.adapter.ProductSummaryAdapter
import app.ad.performance.AdPerformanceViewModel
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWordBean
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.chart.TrendChartController as ChartControlManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.base.BaseFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutAdAsinPerformanceKpDetailBinding
import com.garrotec.app.module.analysis.ad.asin.detail.kp.AdAsinPerformanceKeywordProductBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.module.volume.detail.KeywordVolumeDetailFragment
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import com.google.gson.Gson
import app.event.FilterCallback
import app.marketplace.MarketplaceUtils

class AdAsinPerformanceKPDetailActivity :
    BaseFilterActivity<LayoutAdAsinPerformanceKpDetailBinding>(), FilterCallback {

    /**
     * Filled by bindTabContent from the header bean or from the target or query ASIN info,
     * depending on the tab. It feeds the Amazon link, the keyword status query and add-track, and
     * while empty the Amazon button does nothing.
     */
    private var asin: String = ""
    /**
     * Only the keywordTarget and keyword tabs set this, so the product tabs leave it empty. It is
     * the key for the tracking lookup and for the volume fragment.
     */
    private var searchKeyword: String = ""
    private var marketplaceId: String = ""
    /**
     * Raw JSON of the selected row from the "detail" extra. When it is empty, initViews returns at
     * once and nothing is bound or loaded.
     */
    private var detailJson: String = ""

    private var keywordProductBean: AdAsinPerformanceKeywordProductBean =
        AdAsinPerformanceKeywordProductBean()

    /**
     * bindTabContent handles four values: keywordTarget, keyword, productTarget and product. Any
     * other value matches no branch and leaves the header untouched, and the value defaults to
     * keywordTarget when the extra is missing.
     */
    private var tabType = "keywordTarget"
    /**
     * Fold state of the header, which starts false (expanded) and is flipped on each llFold click.
     */
    private var isSummaryPart = false
    /**
     * The same map is reused for every request. bindTabContent adds keywordId, groupId and, on the
     * search-term tabs, searchTerm once, while loadData overwrites the paging, parentAsin and
     * performanceType on every call.
     */
    private var requestParams = HashMap<String, Any>()
    private var parentAsin = ""

    /**
     * Must run before any summaryItems or chartData emission, because those observers use the
     * lateinit mChartControlManager and mAdapter. The date type listener stores the chosen scope
     * and redraws from the cached performanceMap without requesting new data.
     */
    private fun initChart() {
        val markLineLayout = binding.icChart.icChart
        val recyclerView = binding.icChart.rvList

        mChartControlManager = ChartControlManager(this, markLineLayout, recyclerView)
        mAdapter = ProductSummaryAdapter(this).apply {
            // YoY starts hidden, and the chartData observer later switches YoY or PoP on according
            // to isPopMode.
            setShowYoy(false)
        }
        mChartControlManager.setDateTypeVisible(true)
        mChartControlManager.setMarketplaceId(marketplaceId)
        // The chart is bound with a single metric label, ad impressions.
        mChartControlManager.bindAdapter(
            mAdapter,
            arrayListOf(
                FilterRadioLabels.getLocalizedString(R.string.global_ad_impression),
            )
        )
        mChartControlManager.setDateTypeListener {
            chartDateScope = it
            loadChartData()
        }
    }

    /**
     * True for the two product tabs. It selects performanceType 1 in loadData and keeps the
     * keyword volume fragment from being added.
     */
    private fun isProductTab(): Boolean {
        return tabType == "productTarget" ||
            tabType == "product"
    }

    /**
     * The third argument is true only for the search-term tabs "keyword" and "product". For
     * example, tabType "productTarget" passes false and "product" passes true.
     */
    private fun loadChartData() {
        viewModel.applyChartData(
            performanceMap,
            chartDateScope,
            tabType == "keyword" ||
                tabType == "product"
        )
    }

    private fun bindTabContent() {
        // keywordId is written for every tab, the product tabs included.
        requestParams["keywordId"] = keywordProductBean.keywordId
        when (tabType) {
            "keywordTarget" -> {
                requestParams["groupId"] = keywordProductBean.groupId
                titleView.text = FilterRadioLabels.getLocalizedString(R.string.keywordQuery_keywordDetail)
                binding.tvValue.text = Ama4sellerUtils.buildColoredText(
                    this, FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_CREATE_CAMPAIGN_STEP_MT_TARGET_OPTION1), keywordProductBean.keywordText,
                    R.color.black, true
                )
                binding.tvValue1.text = Ama4sellerUtils.buildColoredText(
                    this, FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_MATCH_TYPE), keywordProductBean.type,
                    R.color.black, true
                )
                binding.tvValue2.text = keywordProductBean.getBelongInfo(tabType, this)
                hBean.setImage(this, binding.ivProduct)
                // If the header bean has no child ASIN, the parent ASIN is used instead, so asin
                // stays empty only when both are empty.
                asin = hBean.asin
                if (asin.isEmpty()) {
                    asin = hBean.parentAsin
                }
                binding.tvProductName.text = hBean.title
                binding.tvPAsin.text = hBean.getFasinName(this)
                searchKeyword = keywordProductBean.keywordText
                // 折叠与解开
                binding.llFold.visibility = View.VISIBLE
                // Folding hides the second and third text lines and the product block, and
                // unfolding restores them. The label and arrow swap so they always show the
                // opposite action.
                binding.llFold.setOnClickListener {
                    isSummaryPart = !isSummaryPart
                    binding.tvValue1.visibility = if (isSummaryPart) View.GONE else View.VISIBLE
                    binding.tvValue2.visibility = if (isSummaryPart) View.GONE else View.VISIBLE
                    binding.clProduct.visibility = if (isSummaryPart) View.GONE else View.VISIBLE
                    if (isSummaryPart) {
                        binding.tvFold.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_BUTTON_UNFOLD)
                        binding.ivFold.setImageResource(R.drawable.icon_open_down)
                    } else {
                        binding.tvFold.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_BUTTON_FOLD)
                        binding.ivFold.setImageResource(R.drawable.icon_open_up)
                    }
                }
            }
            "keyword" -> {
                requestParams["groupId"] = keywordProductBean.groupId
                requestParams["searchTerm"] = keywordProductBean.searchTerm
                titleView.text = FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_SEARCH_TERM_DETAIL)
                binding.tvValue.text = Ama4sellerUtils.buildColoredText(
                    this,
                    FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_SEARCH_TERM),
                    keywordProductBean.getSearchTermStr(isSummary),
                    R.color.black,
                    true
                )
                // In summary mode (the default), only the search-term line is filled, and the
                // other three lines are hidden.
                if (!isSummary) {
                    binding.tvValue1.text = keywordProductBean.getBelongInfo(tabType, this)
                    binding.tvValue2.text = Ama4sellerUtils.buildColoredText(
                        this,
                        FilterRadioLabels.getLocalizedString(R.string.aba_volume_week),
                        Ama4sellerUtils.formatIntegerNullable(keywordProductBean.searchTermReport?.searchVolume),
                        R.color.black,
                        true
                    )
                    binding.tvValue3.visibility = View.VISIBLE
                    binding.tvValue3.text = Ama4sellerUtils.buildColoredText(
                        this,
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_RANKING),
                        Ama4sellerUtils.formatIntegerNullable(keywordProductBean.searchTermReport?.searchFrequencyRank),
                        R.color.black,
                        true
                    )
                } else {
                    binding.tvValue1.visibility = View.GONE
                    binding.tvValue2.visibility = View.GONE
                    binding.tvValue3.visibility = View.GONE
                }
                hBean.setImage(this, binding.ivProduct)
                asin = hBean.asin
                if (asin.isEmpty()) {
                    asin = hBean.parentAsin
                }
                binding.tvProductName.text = hBean.title
                binding.tvPAsin.text = hBean.getFasinName(this)
                searchKeyword = keywordProductBean.getSearchTermStr(isSummary)
                // 折叠与解开
                binding.llFold.visibility = View.VISIBLE
                binding.llFold.setOnClickListener {
                    isSummaryPart = !isSummaryPart
                    // These lines reappear on unfold only when the screen is not in summary mode,
                    // so in summary mode they stay hidden whichever way the fold is set.
                    binding.tvValue1.visibility = if (!isSummaryPart && !isSummary) View.VISIBLE else View.GONE
                    binding.tvValue2.visibility = if (!isSummaryPart && !isSummary) View.VISIBLE else View.GONE
                    binding.tvValue3.visibility = if (!isSummaryPart && !isSummary) View.VISIBLE else View.GONE
                    binding.clProduct.visibility = if (isSummaryPart) View.GONE else View.VISIBLE
                    if (isSummaryPart) {
                        binding.tvFold.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_BUTTON_UNFOLD)
                        binding.ivFold.setImageResource(R.drawable.icon_open_down)
                    } else {
                        binding.tvFold.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_BUTTON_FOLD)
                        binding.ivFold.setImageResource(R.drawable.icon_open_up)
                    }
                }
                // Only this tab queries the tracking status. The keywordStatus observer in
                // initViews then hides the add-track menu or shows it.
                viewModel.queryKeywordStatus(asin, searchKeyword)
            }
            "productTarget" -> {
                requestParams["groupId"] = keywordProductBean.groupId
                titleView.text = FilterRadioLabels.getLocalizedString(R.string.ad_mananger_detail_title_product_target)
                binding.tvValue4.text = keywordProductBean.getBelongInfo(tabType, this)
                binding.tvValue4.visibility = View.VISIBLE
                binding.tvValue.visibility = View.GONE
                binding.tvValue1.visibility = View.GONE
                binding.tvValue2.visibility = View.GONE
                // Image, ASIN and title come from targetAsinInfo. If that info is null, the image
                // URL and asin become empty and the Amazon button does nothing.
                GlideImageLoader.loadRewrittenImage(
                    this,
                    keywordProductBean.targetAsinInfo?.highQuantityImage() ?: "",
                    binding.ivProduct
                )
                asin = keywordProductBean.targetAsinInfo?.asin ?: ""
                binding.tvProductName.text = keywordProductBean.targetAsinInfo?.title
                // The label and the ASIN are joined with a single space.
                binding.tvPAsin.text = "${getString(R.string.category_rank_father_asin)} $asin"

                binding.llFold.visibility = View.GONE
            }
            "product" -> {
                requestParams["groupId"] = keywordProductBean.groupId
                requestParams["searchTerm"] = keywordProductBean.searchTerm
                titleView.text = FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_AD_ASIN_DETAIL)
                binding.tvValue.visibility = View.GONE
                binding.tvValue1.visibility = View.GONE
                binding.tvValue2.visibility = View.GONE
                // A non-summary row describes the queried ASIN through queryAsinInfo, while a
                // summary row uses the bean's own ASIN, image and title.
                if (!isSummary) {
                    binding.tvValue4.visibility = View.VISIBLE
                    binding.tvValue4.text = keywordProductBean.getBelongInfo(tabType, this)
                    GlideImageLoader.loadRewrittenImage(
                        this,
                        keywordProductBean.queryAsinInfo?.highQuantityImage() ?: "",
                        binding.ivProduct
                    )
                    asin = keywordProductBean.queryAsinInfo?.asin ?: ""
                    binding.tvProductName.text = keywordProductBean.queryAsinInfo?.title
                } else {
                    GlideImageLoader.loadRewrittenImage(
                        this,
                        keywordProductBean.highQuantityImage(),
                        binding.ivProduct
                    )
                    asin = keywordProductBean.asin
                    binding.tvProductName.text = keywordProductBean.title
                }
                // The product tabs hide the fold control, because their header has nothing to
                // collapse.
                binding.tvPAsin.text = "${getString(R.string.category_rank_father_asin)} $asin"
                binding.llFold.visibility = View.GONE
            }
        }

        // The button acts only for a non-empty asin. If there is no current account, an empty URL
        // is passed to openUrl.
        binding.action.setOnClickListener {
            if (!TextUtils.isEmpty(asin)) {
                Ama4sellerUtils.logItemClick("广告分析", "17004", "打开Amazon")
                Ama4sellerUtils.openUrl(
                    this,
                    UserAccountManager.findCurrentAccount()?.getAmazonUrl(asin) ?: ""
                )
            }
        }
        // 图表
        binding.icChart.tipLine.visibility = View.GONE
        binding.icChart.tvLabelName.visibility = View.GONE
    }

    /**
     * Header product from the "header" extra, or an empty BaseAsinBean when the extra is absent.
     * It is assigned in onPreInit, and bindTabContent reads it on the keyword tabs.
     */
    private lateinit var hBean: BaseAsinBean

    /**
     * Taken from "is_summary" and true when the extra is absent. It changes how the search-term
     * tabs fill the header and is passed to loadAdPerformance.
     */
    private var isSummary = true

    /**
     * The steps run in a required order. timeZoneId and the parsed bean are needed by later steps.
     * The view model must exist before bindTabContent, because the keyword tab calls
     * queryKeywordStatus. bindTabContent must come before the fragment, which reads searchKeyword,
     * and loadData runs last.
     */
    override fun initViews() {
        if (detailJson.isEmpty()) {
            return
        }
        timeZoneId = MarketplaceUtils.getTimeZoneId(marketplaceId)
        keywordProductBean = Gson().fromJson(
            detailJson,
            AdAsinPerformanceKeywordProductBean::class.java
        )
        // Calling create on NewInstanceFactory directly builds a new instance that is not stored
        // in the activity's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdPerformanceViewModel::class.java)
        // 绑定内容
        bindTabContent()
        // 图表
        initChart()
        viewModel.summaryItems.observe(this) {
            // If dateLabelData is null or not a List, an empty list is passed to the chart with
            // the items.
            val error = viewModel.dateLabelData.value as? List<*> ?: emptyList<Any>()
            mChartControlManager.setData(ArrayList(it), error)
        }
        viewModel.summaryLive.observe(this) {
            // Each summary result hides the right menu and stops the spinner.
            rightMenu.visibility = View.GONE
            binding.loading.isRefreshing = false
        }
        viewModel.chartData.observe(this) {
            // The map is cached so that later date type switches can redraw without a reload.
            performanceMap = it
            loadChartData()
            mAdapter.setShowYoy(!isPopMode)
            mAdapter.setShowPop(isPopMode)
            binding.loading.isRefreshing = false
        }
        viewModel.loadStateHolder.observe(this) {
            binding.loading.isRefreshing = false
        }
        viewModel.keywordStatus.observe(this) {
            // The emitted value is cast to KeyWordBean, and the entry for the current
            // searchKeyword is looked up in it.
            val keywordRank = (it as KeyWordBean).getKeyWord(searchKeyword)
            // 是否已经跟踪
            if (keywordRank.isTracked()) {
                rightMenu.visibility = View.GONE
            } else {
                // The click listener is set again on each untracked emission, and it adds the
                // current asin and searchKeyword to rank tracking.
                rightMenu.setOnClickListener {
                    viewModel.addKeywordRank(asin, searchKeyword)
                }
                rightMenu.text = FilterRadioLabels.getLocalizedString(R.string.app_track_main_addTrack)
                rightMenu.visibility = View.VISIBLE
            }
        }
        // The pull gesture is turned off, so the refresh view serves only as a loading spinner
        // that loadData and the observers switch on and off.
        binding.loading.isEnabled = false
        binding.loading.setOnRefreshListener {
            loadData()
        }

        viewModel.permissionLive.observe(this, {
            if (it) {
                Ama4sellerUtils.showArchivedTip(this)
            }
        })

        // The fragment is created and added only for marketplaces in the AI review list and only
        // on the keyword tabs. The fragment field is lateinit and is assigned only here.
        if (marketplaceId in MarketplaceUtils.getAiReviewMarketId() && !isProductTab()) {
            fragment = KeywordVolumeDetailFragment.newInstance(
                marketplaceId, searchKeyword, "",
                FilterRadioLabels.getLocalizedString(R.string.aba_title),
                "",
                false
            )
            supportFragmentManager.beginTransaction().apply {
                add(R.id.detail_content, fragment, fragment.tag)
                commit()
            }
        }

        loadData()
    }

    private lateinit var fragment: KeywordVolumeDetailFragment

    /**
     * Latest chart payload from chartData, starting empty until the first result arrives.
     */
    private var performanceMap = HashMap<String, Any>()

    /**
     * The PoP and YoY buttons only switch the comparison mode before reloading. A preset range
     * sets a relative span of dateScope days with scope true, so last_seven_day gives dateScope 7
     * and then a reload. A custom range opens the picker with request 1000 and does not reload
     * here, because onActivityResult does that.
     */
    override fun onDateScopeChanged(dateScopeId: Int) {
        when (dateScopeId) {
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
                val intent = Intent(this, DatePickerActivity::class.java)
                intent.putExtra("arg_intent_package", "operation")
                intent.putExtra("timezoneId", timeZoneId)
                intent.putExtra("is_multi", false)
                // The limit_day extra is added only when showAdArchiveView returns false. A null
                // account or user leaves the picker without it.
                if (UserAccountManager.getCurrentAccount()?.userInfo?.showAdArchiveView() == false) {
                    intent.putExtra("limit_day", 541)
                }
                startActivityForResult(intent, 1000)
            }
        }
        if (dateScopeId != R.id.self_define_day) {
            loadData()
        }
    }

    override fun onRefresh() = loadData()

    /**
     * Every load asks for page 1 with 10 rows, and performanceType is 1 for the product tabs and 0
     * otherwise. The two target tabs go to loadKeywordTargetPerformance, while the search-term
     * tabs go to loadAdPerformance, which also receives isSummary.
     */
    fun loadData() {
        binding.loading.isRefreshing = true
        requestParams["currentPage"] = 1
        requestParams["pageSize"] = 10
        requestParams["parentAsin"] = parentAsin
        if (isProductTab()) {
            requestParams["performanceType"] = 1
        } else {
            requestParams["performanceType"] = 0
        }

        if (tabType == "keywordTarget" || tabType == "productTarget") {
            viewModel.loadKeywordTargetPerformance(
                timeBean,
                timeZoneId,
                requestParams,
                tabType,
                keywordProductBean,
                isPopMode
            )
        } else {
            viewModel.loadAdPerformance(
                timeBean,
                timeZoneId,
                requestParams,
                tabType,
                keywordProductBean,
                isSummary,
                isPopMode
            )
        }
    }

    override fun initListeners() {
        // Clearing an existing list keeps the two popup configurations from being added twice when
        // this runs again.
        if (isSortParametersInitialized()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        // The first popup is the date range selector, and its selections reach onDateScopeChanged.
        sortParameterBeans.add(
            SortParameterBean().apply {
                inflaterLayoutId = R.layout.layout_sort_date_select
                hostActionId = R.id.tv_filter
                groupId = R.id.days_group
                outside = R.id.date_type_outside
            }
        )
        // The second popup holds the PoP or YoY comparison choice.
        sortParameterBeans.add(
            SortParameterBean().apply {
                inflaterLayoutId = R.layout.layout_filter_pop_yoy_sort_select
                hostActionId = R.id.tv_filter1
                groupId = R.id.sort_type_group
                outside = R.id.sort_type_outside
                type = 8
            }
        )
    }

    /**
     * Reads every launch value that initViews and bindTabContent depend on, with a default for
     * each missing extra.
     */
    override fun onPreInit() {
        super.onPreInit()
        timeBean =
            intent.getParcelableExtra("time") ?: IntentTimeBean()
        hBean = intent.getParcelableExtra("header") ?: BaseAsinBean()
        detailJson = intent.getStringExtra("detail") ?: ""
        marketplaceId = intent.getStringExtra("marketplaceId") ?: ""
        parentAsin = intent.getStringExtra("parentAsin") ?: ""
        tabType = intent.getStringExtra("tabType")
            ?: "keywordTarget"
        isSummary = intent.getBooleanExtra("is_summary", true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode 1000 is handled, and both START_DATE and END_DATE must be present. scope
        // false marks an absolute range, and the data is reloaded before the date text is
        // refreshed.
        if (resultCode == 1000) {
            data?.let { date ->
                date.getStringExtra("START_DATE")?.let { start ->
                    date.getStringExtra("END_DATE")?.let {
                        timeBean.scope = false
                        timeBean.startDate = start
                        timeBean.endDate = it
                        loadData()
                        refreshDateText()
                    }
                }
            }
        }
    }

    /**
     * Starts in PoP mode, and the chartData observer turns it into which comparison column the
     * adapter shows.
     */
    private var isPopMode = true

    private lateinit var viewModel: AdPerformanceViewModel

    private lateinit var mAdapter: ProductSummaryAdapter
    /**
     * Chart date grouping, 0 until the chart's date type listener reports a choice.
     */
    private var chartDateScope: Int = 0

    private lateinit var mChartControlManager: ChartControlManager
}
