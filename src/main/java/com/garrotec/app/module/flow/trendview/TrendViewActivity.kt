/*
 * Shows sales and traffic trends for one product identifier, which is either a parent with its
 * children or a single child, over a chosen date range. onPreInit reads the time range, the header
 * bean and the marketplace. initData then wires the views, registers LiveData observers on
 * AsinTrendViewModel and calls loadData. The results come back through those observers into
 * lineDatas, pieDatas and the three value arrays. Charts and value rows redraw from these stored
 * fields and the selected label index, so a new selection and new data take the same path.
 */
package com.garrotec.app.module.flow.trendview

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.asin.adapter.AsinListAdapter
import app.asin.adapter.AsinTrendViewModel
import app.auth.PackageState
import app.category3.CategoryChangeListener
import dialog.DialogBuilder
import app.event.FilterCallback
import app.marketplace.MarketplaceUtils
import app.pay.PackageNavigator
import com.garrotec.app.R
import com.garrotec.app.widget.graph.CompareLineChart
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutTrendViewBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.flow.bean.AsinWithAdBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.garrotec.app.module.usercenter.register.auth.AuthAmazonActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.AppState
import com.garrotec.app.util.FilterRadioLabels
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.gson.Gson

/**
 * Also acts as the FilterCallback for the date group and as a CategoryChangeListener; a category
 * change only redraws the labels.
 */
class TrendViewActivity : BaseCoreActivity<LayoutTrendViewBinding>(), FilterCallback, CategoryChangeListener {
   /**
    * Built in initData with NewInstanceFactory rather than taken from the activity's
    * ViewModelStore. Every load call and observer in this class uses this one instance.
    */
   private lateinit var viewModel: AsinTrendViewModel

    //头部是否是父换体
    private var parentFlag = 0

    //当前销售
    private val currentKey = "current"

    //以往均值
    private val avgKey = "avg"

    //以往最高
    private val topKey="top"

    //是否刷新
    private var skipCache = false

    //头部数据
    private var asinBean=BaseAsinBean()

    //子换体数据
    private lateinit var adapter:AsinListAdapter

    //趋势图和moving--数据
    private lateinit var lineDatas:SparseArray<Any>

    //饼图数据
    private var pieDatas=HashMap<String,ArrayList<PieEntry>>()

    //当前环比数据
    private var currentValues=SparseArray<String>()

    //以往均值数据
    private var avgValues=SparseArray<String>()

    //以往最高
    private var topValues= SparseArray<String>()

    /**
     * Picks which pie data drawPieChart reads: 0 uses the "session" entries and 1 uses the
     * "pageViews" entries. It also picks the legend captions in updatePieLegend.
     */
    private var tabIndex = 0        //0-Session;1-PageView
    /**
     * Position in trendTypes for the upper chart and the visitLayout rows; it starts at the first
     * label.
     */
    private var trendTypeIndex = 0
    /**
     * Position in saleTypes for the lower chart and the salesLayout rows. Starting at 1 means that
     * panel first shows the second label, which updateSalesChart maps to lineDatas[8].
     */
    private var saleTypeIndex = 1
    /**
     * Seven localized labels built in initData. Their order fixes the index 0–6 used in
     * currentValues, avgValues, topValues and lineDatas.
     */
    private lateinit var trendTypes: Array<String>
    private lateinit var saleTypes: Array<String>
    /**
     * A single dialog shared by both sort buttons. Each click replaces its items and its checked
     * position before showing it.
     */
    private var selectTypeDialog: DialogBuilder? = null
    /**
     * Records which sort button was tapped last, so refreshSortLabels and onCategoryChanged update
     * only that panel.
     */
    private var sortType = 0        //0-趋势,1-Moving,

    /**
     * Last custom range returned by the date picker; onActivityResult copies it into timeBean.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * Extra request parameters for loadAsinData. initData puts "isParent" here before the first
     * load.
     */
    private var paramMap=HashMap<String,Any>()
    /**
     * Passed to the date group, the child list adapter and each load call. onActivityResult
     * overwrites its dates in place.
     */
    private lateinit var timeBean: IntentTimeBean

    override fun initToolbar() {
        super.initToolbar()
        // Default title; initData replaces it depending on whether the header item is a parent.
        titleView.setText(R.string.father_sale_preview)
    }
    /**
     * initData reads timeBean, asinBean, marketplaceId and siteCode, so these must be set here
     * first.
     */
    override fun onPreInit() {
        super.onPreInit()
        // A missing extra falls back to an empty IntentTimeBean rather than failing.
        timeBean = intent.getParcelableExtra("intent_time") ?: IntentTimeBean()
        // With no current account or shop, this becomes the empty string.
        marketplaceId = UserAccountManager.findCurrentAccount()?.shop?.marketplaceId ?: ""
        // Time-zone id for the marketplace; the compare request sends it as siteCode.
        siteCode = MarketplaceUtils.getTimeZoneId(marketplaceId)

        if (timeBean.scope) {
            //按范围选择且未设置天数时默认7天
            if (timeBean.dateScope == 0) {
                timeBean.dateScope = 7
            }
        }
        // Read here because initData builds the header, the title and the child adapter from this
        // bean.
        asinBean=intent.getParcelableExtra("intent_head") ?: BaseAsinBean()
    }
    //绑定环比的组件
    private fun refreshVisitLayouts(){
        // Each call rewrites one row of the upper value panel for the metric currently chosen in
        // trendTypes.
        updateVisitLayout(currentKey)
        updateVisitLayout(avgKey)
        updateVisitLayout(topKey)
    }

    //绑定moving的组件
    private fun refreshSalesLayouts(){
        // Lower-panel counterpart, driven by the saleTypes selection.
        updateSalesLayout(currentKey)
        updateSalesLayout(avgKey)
        updateSalesLayout(topKey)
    }

    /**
     * Marks the page-view tab active by swapping drawables and text colors with the session tab,
     * then redraws the pie.
     */
    private fun selectPageTab() {
        binding.tvTabPage.setBackgroundResource(R.drawable.bg_select_left)
        binding.tvTabPage.setTextColor(ContextCompat.getColor(this,R.color.white))
        binding.tvTabSession.setBackgroundResource(R.drawable.bg_select_right)
        binding.tvTabSession.setTextColor(ContextCompat.getColor(this,R.color.common_3))

        // tabIndex must change before drawPieChart, since that method picks the data set and
        // legend captions from it.
        tabIndex = 1
        drawPieChart()
    }

    /**
     * Mirror of selectPageTab; tabIndex 0 makes drawPieChart read the "session" list.
     */
    private fun selectSessionTab() {
        binding.tvTabSession.setBackgroundResource(R.drawable.bg_select_left)
        binding.tvTabSession.setTextColor(ContextCompat.getColor(this,R.color.white))
        binding.tvTabPage.setBackgroundResource(R.drawable.bg_select_right)
        binding.tvTabPage.setTextColor(ContextCompat.getColor(this,R.color.common_3))

        tabIndex = 0
        drawPieChart()
    }

    /**
     * Draws the upper chart from the first seven lineDatas slots, matching the selected label's
     * text against each resource string. For example, trendTypeIndex 2 (report_sales) draws
     * lineDatas[2].
     */
    private fun updateTrendChart() {
        // lineDatas is lateinit and only the trendSeries observer sets it, so a selection made
        // before data arrives skips drawing.
        if(this::lineDatas.isInitialized){
            // If two labels ever localize to the same text, the first matching branch wins.
            when (trendTypes[trendTypeIndex]) {
                getString(R.string._COMMON_TH_VISITS) -> binding.chartOne.initCpChart(lineDatas[0] as ArrayList<CompareLineChart.ChartColumn>)
                getString(R.string.rank_detail_salesvolume_line_title) -> binding.chartOne.initCpChart(lineDatas[1] as ArrayList<CompareLineChart.ChartColumn>)
                getString(R.string.report_sales) -> binding.chartOne.initCpChart(lineDatas[2] as ArrayList<CompareLineChart.ChartColumn>)
                getString(R.string.businessreport_salesconvrtrate) -> binding.chartOne.initCpChart(lineDatas[3] as ArrayList<CompareLineChart.ChartColumn>)
                getString(R.string.businessreport_orderconvrtrate) -> binding.chartOne.initCpChart(lineDatas[4] as ArrayList<CompareLineChart.ChartColumn>)
                getString(R.string._COMMON_TH_PAGE_VIEWS) -> binding.chartOne.initCpChart(lineDatas[5] as ArrayList<CompareLineChart.ChartColumn>)
                getString(R.string.rank_detail_buybtn_line_title) -> binding.chartOne.initCpChart(lineDatas[6] as ArrayList<CompareLineChart.ChartColumn>)
            }
        }

    }

    /**
     * Same lookup as updateTrendChart, but for the lower chart and offset by seven: saleTypeIndex
     * 2 draws lineDatas[9], and the default index 1 draws lineDatas[8].
     */
    private fun updateSalesChart() {
        if(this::lineDatas.isInitialized){
            when (saleTypes[saleTypeIndex]) {
                getString(R.string._COMMON_TH_VISITS) -> binding.chartTwo.initCpChart(lineDatas[7] as ArrayList<CompareLineChart.ChartColumn>)
                getString(R.string.rank_detail_salesvolume_line_title) -> binding.chartTwo.initCpChart(lineDatas[8] as ArrayList<CompareLineChart.ChartColumn>)
                getString(R.string.report_sales) -> binding.chartTwo.initCpChart(lineDatas[9] as ArrayList<CompareLineChart.ChartColumn>)
                getString(R.string.businessreport_salesconvrtrate) -> binding.chartTwo.initCpChart(lineDatas[10] as ArrayList<CompareLineChart.ChartColumn>)
                getString(R.string.businessreport_orderconvrtrate) -> binding.chartTwo.initCpChart(lineDatas[11] as ArrayList<CompareLineChart.ChartColumn>)
                getString(R.string._COMMON_TH_PAGE_VIEWS) -> binding.chartTwo.initCpChart(lineDatas[12] as ArrayList<CompareLineChart.ChartColumn>)
                getString(R.string.rank_detail_buybtn_line_title) -> binding.chartTwo.initCpChart(lineDatas[13] as ArrayList<CompareLineChart.ChartColumn>)
            }
        }
    }

    /**
     * Set in onPreInit from the current account's shop. It formats sales amounts and decides
     * whether the compare action is shown.
     */
    private var marketplaceId:String=""
    /**
     * Time-zone id derived from marketplaceId and passed to loadProductList.
     */
    private var siteCode:String=""


    /**
     * Shows either the legend and pie or the empty image and tip, then sets the captions and the
     * two numbers.
     */
    private fun updatePieLegend(pieEntries: ArrayList<PieEntry>?) {
        // isEmpty is true for a null list, an empty list or all-zero values, because any{} on null
        // yields null and null != true. For example, entries 0f and 0f make any return false, so
        // the empty state shows.
        val isEmpty = pieEntries?.any {
            it.value != 0F
        } != true
        binding.llLegend.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.pieChart.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.ivEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.emptySubTip.visibility = if (isEmpty) View.VISIBLE else View.GONE
        // Captions follow the active tab, so the same two text views label either sessions or page
        // views.
        if (tabIndex == 0) {
            binding.tvApp.text =FilterRadioLabels.getLocalizedString(R.string.business_report_session_app)
            binding.tvBrowser.text =FilterRadioLabels.getLocalizedString(R.string.business_report_session_browser)
        } else {
            binding.tvApp.text =FilterRadioLabels.getLocalizedString(R.string.business_report_pageview_app)
            binding.tvBrowser.text =FilterRadioLabels.getLocalizedString(R.string.business_report_pageview_browser)
        }
        //PieEntry中第一个为Browser，第二个为Mobile APP
        if (pieEntries != null && pieEntries.size == 2) {
            // Numbers are rewritten only for exactly two entries; any other size leaves the
            // previous texts in place.
            binding.tvAppNum.text = pieEntries[1]?.let { Ama4sellerUtils.formatInteger(it.value) }
            binding.tvBrowserNum.text = pieEntries[0]?.let { Ama4sellerUtils.formatInteger(it.value) }
        }
    }


    /**
     * Rebuilds the pie on every call from the active tab's list, so it reflects both tab switches
     * and new pieData values.
     */
    private fun drawPieChart() {
        // A missing key gives null, which updatePieLegend treats as empty.
        val pieEntries = if (tabIndex == 0) pieDatas["session"] as ArrayList<PieEntry>? else pieDatas["pageViews"] as ArrayList<PieEntry>?
        //更新饼图的底部的图例
        updatePieLegend(pieEntries)
        // The data-set label is left empty because the chart legend is disabled below.
        val set1 = PieDataSet(pieEntries, "")
        set1.setDrawIcons(false)
        set1.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE)
        val colors = ArrayList<Int>()
        // Colors are applied in entry order: the first color fills the first slice and the second
        // color fills the second slice.
        colors.add(Color.parseColor("#28DA6F"))
        colors.add(Color.parseColor("#4B80EE"))
        set1.colors = colors
        val data = PieData(set1)
        data.setDrawValues(true)
        // setUsePercentValues(true) is set below, so the formatter receives each slice's
        // percentage rather than its raw count. For example, 300 and 700 sessions are formatted as
        // 30 and 70.
        data.setValueFormatter(TrendValueFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        binding.pieChart.data = data
        // Clears any highlighted slice left over from the previous data.
        binding.pieChart.highlightValues(null)
        // Set after the data is attached but before invalidate, so the next draw still uses it.
        set1.sliceSpace = 2f
        binding.pieChart.legend.isEnabled = false
        binding.pieChart.description.isEnabled = false
        binding.pieChart.setDrawHoleEnabled(false)
        binding.pieChart.holeRadius = 0f
        binding.pieChart.transparentCircleRadius = 0f
        binding.pieChart.setUsePercentValues(true)
        // Forces a redraw with the new data and settings.
        binding.pieChart.invalidate()
    }

    /**
     * A category change redraws only the panel of the last tapped sort button.
     */
    override fun onCategoryChanged() = refreshSortLabels()

    /**
     * Updates one panel's sort button text, chart title, value rows and chart. sortType 0 is the
     * upper panel, 1 is the lower panel, and any other value does nothing.
     */
    private fun refreshSortLabels() {
        when (sortType) {
            0 -> {
                binding.sortTrend.text = trendTypes[trendTypeIndex]
                binding.trendChartTitle.text = trendTypes[trendTypeIndex]
                //更新当前销售、以往均值、以往最高图的显示
                refreshVisitLayouts()
                //更新趋势的图
                updateTrendChart()
            }
            1 -> {
                binding.sortSales.text = saleTypes[saleTypeIndex]
                binding.saleChartTitle.text = saleTypes[saleTypeIndex]
                refreshSalesLayouts()
                updateSalesChart()
            }
        }
    }

    /**
     * Built lazily in showDetailDialog and reused; each call replaces its message and positive
     * button.
     */
    private var detailDialog: DialogBuilder? = null

    /**
     * show the ad permission tip dialog
     */
    private fun showDetailDialog(type:Int){
        // Within this class the dialog is shown only with type 0, from the ad-permission warning
        // action.
        if (detailDialog == null) {
            detailDialog = DialogBuilder(this)
        }
        //type --- 0 (授权),1购买广告,其他 不支持
        when(type){
            0->{
                detailDialog?.setMessage(getString(R.string.trend_detail_tip_one))
                detailDialog?.setPositiveButton(
                        getString(R.string
                                .auth_todo)) { _, _ ->
                    val intent = Intent(this, AuthAmazonActivity::class.java)
                    // The token and site info are read from account; a null account yields a null
                    // token and null site info.
                    val token = account?.token
                    val siteInfo = account?.userInfo?.currentShop?.amazonSiteInfo
                    // Without site info no activity is started, since the redirect URL needs the
                    // region type.
                    if (siteInfo != null) {
                        val regionType =
                                siteInfo.regionType
                        Ama4sellerUtils.logItemClick("授权", "30012", "广告授权")
                        intent.putExtra("authUrl", MarketplaceUtils.buildCpcAdvertiseRedirectUrl(token, regionType))
                        startActivity(intent)
                    }
                }
            }
            1->{
                detailDialog?.setMessage(getString(R.string.trend_detail_tip_two))
                detailDialog?.setPositiveButton(
                        getString(R.string
                                .trend_buy_ad)) { _, _ -> PackageNavigator.openPlanSelection(this) }
            }
            else->{
                detailDialog?.setMessage(getString(R.string.trend_detail_tip_no_support))
                detailDialog?.setPositiveButton(getString(R.string.got_it)) { dialog, which ->
                    dialog.dismiss()
                }
            }
        }
        // show() runs after the branch has set the message and button, so the dialog shows the
        // content for this type.
        detailDialog!!.show()
    }

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(AsinTrendViewModel::class.java)
        viewModel.mContext = this
        // setHeader fills the header views from asinBean. Its return value becomes headerAsin, the
        // identifier used by every load call and by the header action.
        asinBean.setHeader(binding.header.labelOne,binding.header.labelTwo,binding.header.labelThree,binding.header.name,binding.header.img).apply {
           headerAsin=this
        }
        parentFlag=if(asinBean.isParent) 1 else 0
        // Without a current account the method stops here, so no listeners, observers or loads are
        // set up.
        val account = UserAccountManager.findCurrentAccount() ?: return

        // Marketplaces where the compare action is offered; checked near the end of this method.
        compareMarketplaces = MarketplaceUtils.getDefaultMarketplaceIds()
        binding.titleB1.setText(FilterRadioLabels.getLocalizedString(R.string.business_report_unitsale_b2b))
        binding.titleB2.setText(FilterRadioLabels.getLocalizedString(R.string.business_report_conversion_b2b))
        binding.titleB3.setText(FilterRadioLabels.getLocalizedString(R.string.business_report_order_b2b))
        // The revenue title gets the account's currency symbol inside the brackets format.
        binding.titleB4.setText(FilterRadioLabels.getLocalizedString( R.string.business_report_revenue_b2b) + String.format(getString(R.string.brackets), UserAccountManager.findCurrentAccount()!!.currencySymbol)
        )

        // Missing ad permission shows the warning action; otherwise hasAdAccess turns on. This
        // must happen before loadData below, because loadAsinSummary and bindSummary both read it.
        if (!account.adAnalysisPermission) {
            //当广告权限异常时
            binding.trend.abnormalAction.visibility = View.VISIBLE
            binding.trend.abnormalAction.setOnClickListener {
                //弹出广告授权提示
                showDetailDialog(0)
            }
        } else {
            hasAdAccess = true
        }

        // Set before the first loadData so the request carries the parent flag.
        paramMap["isParent"]=parentFlag
        // Parent items show the child list and the parent title. The subAsinTrend observer may
        // hide the list again when it returns no rows.
        if(asinBean.isParent){
            binding.subAsinLayout.visibility=View.VISIBLE
            titleView.setText(R.string.father_sale_preview)
        }else{
            binding.subAsinLayout.visibility=View.GONE
            titleView.setText(R.string.sub_asin_sale_preview)
        }
        binding.header.action.setOnClickListener {
            // Opens the product page only when setHeader produced a non-empty identifier.
            if (!TextUtils.isEmpty(headerAsin)){
                Ama4sellerUtils.logItemClick("商品详情页", "25015", "打开Amazon")
                val currentAccount = UserAccountManager.findCurrentAccount()!!
                val amazonUrl =currentAccount.getAmazonUrl(headerAsin)
                Ama4sellerUtils.openUrl(this, amazonUrl)
            }
        }
        parentFlag=if(asinBean.isParent) 1 else 0
        // Children are listed under the parent identifier with the same time range.
        adapter= AsinListAdapter(this,asinBean.parentAsin,timeBean)
        binding.contentList.adapter=adapter
        binding.contentList.layoutManager=LinearLayoutManager(this)
        // Turned off so the list does not take part in nested scrolling with the enclosing scroll
        // view.
        binding.contentList.isNestedScrollingEnabled=false

        // Pull-to-refresh resets the day group to the last seven days before reloading.
        binding.loading.setOnRefreshListener {
            binding.date.daysGroup.check(R.id.last_seven_day)
            loadData()
        }
        binding.date.daysGroup.setDefaultDateScope(timeBean)
        //加载数据
        binding.loading.isRefreshing=true
        // First load. Its results arrive through the observers registered below, and LiveData
        // delivers values that were already set once those observers are registered.
        loadData()
        //改变时间
        binding.date.daysGroup.setRefresh(binding.loading,this)
        binding.date.daysGroup.setDefaultDateScope(timeBean)

        // A custom range opens the date picker, whose reply is handled in onActivityResult when it
        // returns result code 1000 with data.
        binding.date.selfDefineDay.setOnClickListener {
            Ama4sellerUtils.logItemClick("商品流量走势","24011","Father_ASIN商品流量走势_自定义")
            val intent = Intent(this, DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "business")
            startActivityForResult(intent, 1000)
        }

        // This order must match the 0–6 keys of the value arrays and lineDatas. The observers
        // below are registered after both label arrays exist, because their handlers index them.
        trendTypes = arrayOf(
                getString(R.string._COMMON_TH_VISITS),
                getString(R.string.rank_detail_salesvolume_line_title),
                getString(R.string.report_sales),
                getString(R.string.businessreport_salesconvrtrate),
                getString(R.string.businessreport_orderconvrtrate),
                getString(R.string._COMMON_TH_PAGE_VIEWS),
                getString(R.string.rank_detail_buybtn_line_title)
        )

        binding.sortTrend.setOnClickListener {
            if (selectTypeDialog == null) {
                selectTypeDialog = DialogBuilder(this).apply { setTitle(resources.getString(R.string.shop_show_type)) }
            }
            // The choice callback stores the new index, closes the dialog and redraws the panel.
            selectTypeDialog!!.setSingleChoiceItems(trendTypes, trendTypeIndex) { dialog, position ->
                trendTypeIndex = position
                dialog.dismiss()
                refreshSortLabels()
            }.show()
            // Set synchronously right after show(), before the user can pick, so the callback's
            // refreshSortLabels takes the upper-panel branch.
            sortType = 0
        }

        saleTypes = arrayOf(
                getString(R.string._COMMON_TH_VISITS),
                getString(R.string.rank_detail_salesvolume_line_title),
                getString(R.string.report_sales),
                getString(R.string.businessreport_salesconvrtrate),
                getString(R.string.businessreport_orderconvrtrate),
                getString(R.string._COMMON_TH_PAGE_VIEWS),
                getString(R.string.rank_detail_buybtn_line_title)
        )

        binding.sortSales.setOnClickListener {
            if (selectTypeDialog == null) {
                selectTypeDialog = DialogBuilder(this).apply { setTitle(resources.getString(R.string.shop_show_type)) }
            }
            // Same flow for the lower panel, using saleTypes and saleTypeIndex.
            selectTypeDialog!!.setSingleChoiceItems(saleTypes, saleTypeIndex) { dialog, position ->
                saleTypeIndex = position
                dialog.dismiss()
                refreshSortLabels()
            }.show()
            // As with the upper panel, sortType is already 1 before any choice is made.
            sortType = 1
        }

        // Tapping the visits tip scrolls to the device section and switches the pie to sessions.
        binding.trend.valueOneTip.visibility = View.VISIBLE
        binding.trend.valueOneTip.setOnClickListener {
            binding.scroll.smoothScrollTo(0, binding.tvDeviceTitle.top)
            selectSessionTab()
        }

        // Page-view counterpart: scrolls to the device section and shows page-view data.
        binding.valueTwoTip.setOnClickListener {
            binding.scroll.smoothScrollTo(0, binding.tvDeviceTitle.top)
            selectPageTab()
        }

        binding.tvTabSession.setOnClickListener {
            selectSessionTab()
        }
        binding.tvTabPage.setOnClickListener {
            selectPageTab()
        }

        //右侧的小问号
        binding.trend.title7.setOnClickListener {
            Ama4sellerUtils.showTipDialog(this, FilterRadioLabels.getLocalizedString(R.string._TREND_DES_CONVERSION),"", FilterRadioLabels.getLocalizedString(R.string.global_yes))

        }
        binding.trend.title9.setOnClickListener {
            Ama4sellerUtils.showTipDialog(this, FilterRadioLabels.getLocalizedString(R.string.businessreport_orderconvrtratetip),"", FilterRadioLabels.getLocalizedString(R.string.global_yes))
        }

        //当前销售数据
        viewModel.currentSummary.observe(this) {
            // Each summary replaces its array and rewrites that key's row in both panels.
            this.currentValues = it
            refreshValues(currentKey)
        }
        //以往均值
        viewModel.averageSummary.observe(this) {
            this.avgValues = it
            refreshValues(avgKey)
        }
        //以往最高
        viewModel.topSummary.observe(this) {
            this.topValues = it
            refreshValues(topKey)
        }
        //趋势图表的数据
        viewModel.trendSeries.observe(this) {
            // Storing lineDatas first lets both charts draw; the spinner stops once the series has
            // arrived.
            this.lineDatas = it
            updateCharts()
            binding.loading.isRefreshing=false
        }
        //饼状的数据
        viewModel.pieData.observe(this) {
            //饼图charts
            this.pieDatas=it
            // Redraws from the new map using the active tab's list.
            drawPieChart()
        }

        //更新汇总数据
        viewModel.asinWithAd.observe(this) {
            bindSummary(it!!)
        }

        viewModel.subAsinTrend.observe(this) {
            // An empty child result hides the list even for a parent; the rows are passed to the
            // adapter either way.
            if(it.isEmpty()){
                binding.subAsinLayout.visibility=View.GONE
            }else{
                binding.subAsinLayout.visibility=View.VISIBLE
            }
            adapter.updateItems(it)
        }
        // Any value from loadStateHolder stops the spinner.
        viewModel.loadStateHolder.observe(this) { binding.loading.isRefreshing=false }


        // The compare action is offered only for marketplaces in the default list.
        binding.actionCompare.visibility = if (compareMarketplaces.contains(marketplaceId)) View.VISIBLE else View.GONE

        binding.actionCompare.setOnClickListener{
            // Parents are compared by parent identifier and children by their own identifier.
            viewModel.loadProductList(timeBean,if (asinBean.isParent) {
                asinBean.parentAsin
            } else {
                asinBean.asin
            },siteCode,asinBean.isParent)
        }
        viewModel.productList.observe(this) {
          // A non-empty list opens the multi-product view with the list as JSON and tab position
          // 2; an empty list shows a no-data toast.
          if(it.isNotEmpty()){
              val intent  = Intent(this, MultiProductDetailActivity::class.java)
              AppState.isFirstRun = false
              intent.putExtra("intent_time",timeBean)
              intent.putExtra("refund_rise_type",Gson().toJson(it.toList()))
              intent.putExtra("type",if (asinBean.isParent) "parentAsin" else "asin" )
              intent.putExtra("tab_position",2)
             startActivity(intent)
          }else{
              Ama4sellerUtils.showToast( this, FilterRadioLabels.getLocalizedString(R.string.global_nodata))
          }
        }
    }

    /**
     * Writes the summary texts. A null bean writes null to every field touched here, and the
     * currency-symbol titles require a current account.
     */
    private fun bindSummary(it: AsinWithAdBean?) {
        binding.trend.valueSeven.text = it?.conversion
        binding.trend.valueNine.text = it?.orderConversion
        binding.trend.valueOne.text = it?.visit
        binding.trendSell.text = it?.sumQuantity
        binding.trendSales.text = it?.getSales(marketplaceId)
        binding.titleS1.text = java.lang.String.format(getString(R.string.rank_detail_sales_real), UserAccountManager.findCurrentAccount()!!.currencySymbol)
        binding.trendPv.text = it?.PV
        binding.trendBuybtn.text = it?.buyRate
        binding.trend.valueFour.text = it?.sumOrders
        binding.titleS3.text = java.lang.String.format(getString(R.string.analysis_sales_profit), UserAccountManager.findCurrentAccount()!!.currencySymbol)
        binding.trendProfit.text = it?.profitText

        // Ad-derived values are written only with ad access; otherwise those views keep whatever
        // they showed before.
        if (hasAdAccess) {
            binding.trend.valueTwo.text = it?.click
            binding.trend.valueFive.text = it?.quantityText
            binding.trend.valueEight.text = it?.acocText
        }

        binding.trendB2bSales.text = it?.unitsOrderedB2bValue
        binding.trendB2bRates.text = it?.unitSessionPercentageB2bValue
        binding.trendB2bOrders.text = it?.totalOrderItemsB2bValue
        // Sales amounts are formatted for the current marketplace.
        binding.trendB2bAmount.text = it?.getOrderedProductSalesB2b(marketplaceId)
    }

    /**
     * Redraws both charts from the current lineDatas and selections.
     */
    private fun updateCharts() {
        updateTrendChart()
        updateSalesChart()
    }

    //这个是给当前,均值,最高用的
    private fun updateVisitLayout(key: String) {
        // Writes one row of the upper panel: key picks the current, average or top array, and
        // trendTypes[trendTypeIndex] picks the metric slot. For example, avgKey with index 3
        // writes avgValues[3] into avgValue.
        when (key) {
            currentKey -> {
                //当前
                when (trendTypes[trendTypeIndex]) {
                    // A slot missing from the SparseArray returns null, which clears the text.
                    getString(R.string._COMMON_TH_VISITS) -> binding.visitLayout.currentValue.text = currentValues[0] as CharSequence?
                    getString(R.string.rank_detail_salesvolume_line_title) -> binding.visitLayout.currentValue.text = currentValues[1] as CharSequence?
                    getString(R.string.report_sales) -> binding.visitLayout.currentValue.text = currentValues[2] as CharSequence?
                    getString(R.string.businessreport_salesconvrtrate) -> binding.visitLayout.currentValue.text = currentValues[3] as CharSequence?
                    getString(R.string.businessreport_orderconvrtrate) -> binding.visitLayout.currentValue.text = currentValues[4] as CharSequence?
                    getString(R.string._COMMON_TH_PAGE_VIEWS) -> binding.visitLayout.currentValue.text = currentValues[5] as CharSequence?
                    getString(R.string.rank_detail_buybtn_line_title) -> binding.visitLayout.currentValue.text = currentValues[6] as CharSequence?
                }
            }
            avgKey -> {
                when (trendTypes[trendTypeIndex]) {
                    getString(R.string._COMMON_TH_VISITS) -> binding.visitLayout.avgValue.text = avgValues[0] as CharSequence?
                    getString(R.string.rank_detail_salesvolume_line_title) -> binding.visitLayout.avgValue.text = avgValues[1] as CharSequence?
                    getString(R.string.report_sales) -> binding.visitLayout.avgValue.text = avgValues[2] as CharSequence?
                    getString(R.string.businessreport_salesconvrtrate) -> binding.visitLayout.avgValue.text = avgValues[3] as CharSequence?
                    getString(R.string.businessreport_orderconvrtrate) -> binding.visitLayout.avgValue.text = avgValues[4] as CharSequence?
                    getString(R.string._COMMON_TH_PAGE_VIEWS) -> binding.visitLayout.avgValue.text = avgValues[5] as CharSequence?
                    getString(R.string.rank_detail_buybtn_line_title) -> binding.visitLayout.avgValue.text = avgValues[6] as CharSequence?
                }
            }
            topKey -> {
                when (trendTypes[trendTypeIndex]) {
                    getString(R.string._COMMON_TH_VISITS) -> binding.visitLayout.topValue.text = topValues[0] as CharSequence?
                    getString(R.string.rank_detail_salesvolume_line_title) -> binding.visitLayout.topValue.text = topValues[1] as CharSequence?
                    getString(R.string.report_sales) -> binding.visitLayout.topValue.text = topValues[2] as CharSequence?
                    getString(R.string.businessreport_salesconvrtrate) -> binding.visitLayout.topValue.text = topValues[3] as CharSequence?
                    getString(R.string.businessreport_orderconvrtrate) -> binding.visitLayout.topValue.text = topValues[4] as CharSequence?
                    getString(R.string._COMMON_TH_PAGE_VIEWS) -> binding.visitLayout.topValue.text = topValues[5] as CharSequence?
                    getString(R.string.rank_detail_buybtn_line_title) -> binding.visitLayout.topValue.text = topValues[6] as CharSequence?
                }
            }
        }
    }

    //这个是给当前,均值,最高用的
    private fun updateSalesLayout(key: String) {
        // Same as updateVisitLayout but for the lower panel, driven by saleTypes[saleTypeIndex]
        // and writing into salesLayout.
        when (key) {
            currentKey -> {
                //当前
                when (saleTypes[saleTypeIndex]) {
                    getString(R.string._COMMON_TH_VISITS) -> binding.salesLayout.currentValue.text = currentValues[0] as CharSequence?
                    getString(R.string.rank_detail_salesvolume_line_title) -> binding.salesLayout.currentValue.text = currentValues[1] as CharSequence?
                    getString(R.string.report_sales) -> binding.salesLayout.currentValue.text = currentValues[2] as CharSequence?
                    getString(R.string.businessreport_salesconvrtrate) -> binding.salesLayout.currentValue.text = currentValues[3] as CharSequence?
                    getString(R.string.businessreport_orderconvrtrate) -> binding.salesLayout.currentValue.text = currentValues[4] as CharSequence?
                    getString(R.string._COMMON_TH_PAGE_VIEWS) -> binding.salesLayout.currentValue.text = currentValues[5] as CharSequence?
                    getString(R.string.rank_detail_buybtn_line_title) -> binding.salesLayout.currentValue.text = currentValues[6] as CharSequence?
                }
            }
            avgKey -> {
                when (saleTypes[saleTypeIndex]) {
                    getString(R.string._COMMON_TH_VISITS) -> binding.salesLayout.avgValue.text = avgValues[0] as CharSequence?
                    getString(R.string.rank_detail_salesvolume_line_title) -> binding.salesLayout.avgValue.text = avgValues[1] as CharSequence?
                    getString(R.string.report_sales) -> binding.salesLayout.avgValue.text = avgValues[2] as CharSequence?
                    getString(R.string.businessreport_salesconvrtrate) -> binding.salesLayout.avgValue.text = avgValues[3] as CharSequence?
                    getString(R.string.businessreport_orderconvrtrate) -> binding.salesLayout.avgValue.text = avgValues[4] as CharSequence?
                    getString(R.string._COMMON_TH_PAGE_VIEWS) -> binding.salesLayout.avgValue.text = avgValues[5] as CharSequence?
                    getString(R.string.rank_detail_buybtn_line_title) -> binding.salesLayout.avgValue.text = avgValues[6] as CharSequence?
                }
            }
            topKey -> {
                when (saleTypes[saleTypeIndex]) {
                    getString(R.string._COMMON_TH_VISITS) -> binding.salesLayout.topValue.text = topValues[0] as CharSequence?
                    getString(R.string.rank_detail_salesvolume_line_title) -> binding.salesLayout.topValue.text = topValues[1] as CharSequence?
                    getString(R.string.report_sales) -> binding.salesLayout.topValue.text = topValues[2] as CharSequence?
                    getString(R.string.businessreport_salesconvrtrate) -> binding.salesLayout.topValue.text = topValues[3] as CharSequence?
                    getString(R.string.businessreport_orderconvrtrate) -> binding.salesLayout.topValue.text = topValues[4] as CharSequence?
                    getString(R.string._COMMON_TH_PAGE_VIEWS) -> binding.salesLayout.topValue.text = topValues[5] as CharSequence?
                    getString(R.string.rank_detail_buybtn_line_title) -> binding.salesLayout.topValue.text = topValues[6] as CharSequence?
                }
            }
        }
    }

    /**
     * Called when one summary array changes, so both panels show the new value for that key.
     */
    private fun refreshValues(key:String){
        updateVisitLayout(key)
        updateSalesLayout(key)
    }


    /**
     * Starts the trend and summary loads with the current flags and range. Child trends load only
     * for a parent (parentFlag 1), and all results return through the observers set up in
     * initData.
     */
    fun loadData(){
        viewModel.loadAsinData(headerAsin,paramMap,timeBean,skipCache,parentFlag)
        viewModel.loadAsinSummary(hasAdAccess,headerAsin,parentFlag,timeBean)
        if(parentFlag==1){
            viewModel.loadSubAsinTrend(headerAsin)
        }
    }

    /**
     * Identifier returned by setHeader; when it is empty, the header action does nothing.
     */
    private var headerAsin:String = ""
    /**
     * True only when the account has ad permission. It gates the ad part of the summary request
     * and of bindSummary.
     */
    private var hasAdAccess = false
    /**
     * Filled in initData from the default marketplace list.
     */
    private var compareMarketplaces: Array<String> = arrayOf()
    /**
     * Formats pie slice labels as percentages. Because percent values are enabled, value is
     * already the slice's share.
     */
    class TrendValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
           return Ama4sellerUtils.formatPercentageFloat(value)
        }
    }

    /**
     * Called by the date group after a range change.
     */
    override fun onRefresh() = refreshData()

    fun refreshData() {
        loadData()
    }

    /**
     * Applies a custom range from the date picker and reloads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1000 && data != null) {
            // If either date extra is missing the method returns. A present START_DATE is by then
            // already stored in startDate, while timeBean and the label stay unchanged.
            startDate = data.getStringExtra("START_DATE") ?: return
            endDate = data.getStringExtra("END_DATE") ?: return
            binding.date.selfDefineDay.text = String.format(getString(R.string.start_end_date), startDate, endDate)
            binding.loading.isRefreshing = true
            // Clearing scope marks the range as explicit start and end dates, rather than the day
            // count used when scope is true.
            timeBean.scope = false
            timeBean.startDate = startDate
            timeBean.endDate = endDate
            refreshData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared baseAsin in PackageState when the page is destroyed.
        PackageState.baseAsin = null
    }
}
