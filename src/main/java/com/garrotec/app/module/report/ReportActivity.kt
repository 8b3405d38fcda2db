/*
 * Shows a shop profit report for a date range, which defaults to the last 7 shop days, and
 * refreshes it through a presenter that reports back via the ReportView callbacks. onAccountReady
 * must run first: it builds the pager fragments and list adapters, creates ProfitReportPresenter,
 * loads the saved column choice and starts the first refresh. Each refresh, whether from the day
 * filter, pull-to-refresh or a custom range from DatePickerActivity, ends in requestData. The
 * callbacks fill metric cards, cost and ad rows, the line chart and the top-ASIN table. The table
 * is kept in shared column lists: onProfitData refills them and updateTopAsinData shows the subset
 * named in selectedColumns, which the bottom-sheet dialog edits and saves.
 */
package com.garrotec.app.module.report

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewStub
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.garrotec.app.R
import com.garrotec.app.base.BaseActivity
import com.garrotec.app.databinding.LayoutMultilShopSettingBinding
import com.garrotec.app.databinding.LayoutReportBinding
import app.event.FilterCallback
import app.holder.DataHolder
import app.holder.StringDataHolder
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.shops.ColumnSettingAdapter
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.notification.WeChatShareHelper
import com.garrotec.app.module.report.bean.AnalyticsCompareBean
import com.garrotec.app.module.report.bean.AsinProfit
import com.garrotec.app.module.report.bean.CompareBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.report.topasin.CostAdapter
import app.report.topasin.TopAsinAdapter
import app.report.topasin.TopAsinAdapter2 as TopAsinDataAdapter
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.util.settings.SettingProvider
import com.garrotec.app.widget.AdjustableBottomSheetDialog
import com.garrotec.app.widget.graph.LineChart2
import analysis.report.ProfitReportPresenter
import analysis.report.ReportPresenter
import analysis.report.ReportView
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedList

class ReportActivity : BaseActivity<ReportPresenter, LayoutReportBinding>(), ReportView, FilterCallback {

    /**
     * Read-only alias for the base class's viewBinding, so each callback can write binding.x.
     */
    private val binding: LayoutReportBinding get() = viewBinding

    /**
     * Pager pages 0 and 1, created in onAccountReady; until then they stay null and the ?. calls
     * in the compare callbacks skip them.
     */
    private var storeFragment: ReportCardFragment? = null
    private var adFragment: ReportCardFragment? = null

    //是否初始化折线图
    private var chartInitialized = false
    /**
     * Inflated from the empty_content ViewStub on the first onAccountMissing and kept, because a
     * ViewStub can be inflated only once; later calls just toggle its visibility.
     */
    private var emptyView: View? = null

    //top asin
    private lateinit var topAsinTitleAdapter: TopAsinAdapter
    /**
     * The left list (topAsinTitleAdapter) shows one ASIN image row per product; this adapter shows
     * the metric cells beside it. Both are lateinit and are assigned in onAccountReady, so
     * updateTopAsinData must not run before that.
     */
    private lateinit var topAsinDataAdapter: TopAsinDataAdapter

    private var columnSettingAdapter: ColumnSettingAdapter? = null
    private var bottomSheet: AdjustableBottomSheetDialog? = null
    /**
     * Column indexes 0..6 in display order, matching the when in updateTopAsinData and the order
     * columnLists is filled in onProfitData; replaced on load from SettingProvider and on dialog
     * confirm.
     */
    private var selectedColumns = LinkedList<Int>()

    //char data
    private val columnLists: ArrayList<ArrayList<DataHolder>> = ArrayList()
    /**
     * Each metric column holds a header DataHolder at index 0, then one cell per AsinProfit in
     * result order, so every column has result.size + 1 entries.
     */
    private val visitsColumn: ArrayList<DataHolder> = ArrayList()
    private val quantityColumn: ArrayList<DataHolder> = ArrayList()
    private val conversionColumn: ArrayList<DataHolder> = ArrayList()
    private val salesColumn: ArrayList<DataHolder> = ArrayList()
    private val profitColumn: ArrayList<DataHolder> = ArrayList()
    private val profitRatioColumn: ArrayList<DataHolder> = ArrayList()
    private val costColumn: ArrayList<DataHolder> = ArrayList()
    /**
     * Copy of the last onProfitData result, passed again to the table adapter whenever the visible
     * columns change.
     */
    private var asinProfits = ArrayList<AsinProfit>()
    /**
     * Current date range; scope true means a rolling window of dateScope days, false means the
     * fixed start/end set by the date picker.
     */
    private var timeBean: IntentTimeBean

    /**
     * Default rolling window of 7 days; onRefreshData turns it into start = 7 shop days ago and
     * end = yesterday.
     */
    init {
        timeBean = IntentTimeBean().apply {
            this.dateScope = 7
        }
    }

    /**
     * Cost rows (type 0) and ad rows (type 1) share CostAdapter; both are lateinit and are set in
     * onAccountReady before any presenter callback can fill them.
     */
    private lateinit var costRowAdapter: CostAdapter
    private lateinit var adRowAdapter: CostAdapter
    override fun initToolbar() {
        super.initToolbar()
        toolbarTitle!!.text = getString(R.string.week_report)
    }

    /**
     * Rebuilds columnLists from selectedColumns and hands it to the table adapter. Indexes 0..5
     * map to visits, quantity, conversion, sales, profit and profit ratio; any other value,
     * including 6, maps to cost. With an empty selection nothing is sent to the adapter.
     */
    private fun updateTopAsinData() {
        columnLists.clear()
        selectedColumns.forEach {
            when (it) {
                0 -> {
                    columnLists.add(visitsColumn)
                }
                1 -> {
                    columnLists.add(quantityColumn)
                }
                2 -> {
                    columnLists.add(conversionColumn)
                }
                3 -> {
                    columnLists.add(salesColumn)
                }
                4 -> {
                    columnLists.add(profitColumn)
                }
                5 -> {
                    columnLists.add(profitRatioColumn)
                }
                else -> {
                    columnLists.add(costColumn)
                }
            }
            // The horizontal staggered grid uses the first column's length as its span count, so
            // each column fills one vertical strip. For example, 3 ASINs give 4 cells per column
            // (header + 3), span 4, and each selected column is laid out as a strip of 4 rows.
            binding.reportTopAsinData.layoutManager = StaggeredGridLayoutManager(columnLists[0].size, StaggeredGridLayoutManager.HORIZONTAL)
            // The date range goes along with the rows and columns so the adapter can use the
            // current start and end.
            topAsinDataAdapter.setData(asinProfits as ArrayList<Any>, columnLists as ArrayList<Any>, timeBean.startDate, timeBean.endDate)
        }
    }

    /**
     * setRefresh links the day filter to the SwipeRefreshLayout and to this FilterCallback, whose
     * onRefresh reloads with the scope it sets in timeBean.
     */
    override fun initViews() {
        binding.daysGroup.setRefresh(binding.loading, this)
        binding.daysGroup.setDefaultDateScope(timeBean)
        binding.selfDefineDay.setOnClickListener {
            Ama4sellerUtils.logItemClick("周报", "23006", "自定义时间报告")
            val intent = Intent(this, DatePickerActivity::class.java)
            // The picker's result is only accepted when it comes back with resultCode 1000; see
            // onActivityResult.
            intent.putExtra("arg_intent_package", "business")
            startActivityForResult(intent, 1000)
        }
    }

    //************** 获取筛选数据 *****************

    //筛选
    override fun onRefresh() = onRefreshData()

    /**
     * Recomputes the window only while timeBean.scope is true, so a custom range from the picker
     * survives pull-to-refresh. For dateScope 7, end is 1 shop day ago and start is 7 shop days
     * ago, 7 days inclusive.
     */
    fun onRefreshData() {
        //默认刷新的数据
        if ((timeBean.scope)) {
            timeBean.endDate = DateUtil.getDaysAgoFromShopDate(1)
            timeBean.startDate = DateUtil.getDaysAgoFromShopDate(timeBean.dateScope)
        }
        requestData(timeBean.startDate, timeBean.endDate)
    }

    /**
     * Starts the three presenter loads whose results come back through the ReportView callbacks
     * below; it is skipped entirely when hasPresenter() reports no presenter.
     */
    private fun requestData(start: String, end: String) {
        if (hasPresenter()) {
            mPresenter.loadDayProfit(start, end)
            mPresenter.loadProfit(start, end)
            mPresenter.loadProfitAsin(start, end)
        }
    }

    /**
     * Shares a mini-program page with fixed ranges (7 to 1 days ago against 14 to 8 days ago),
     * whatever range is on screen. Nothing happens without a current account and current shop. A
     * missing site country code is sent as an empty string.
     */
    private fun shareReport() {
        val account = UserAccountManager.findCurrentAccount()
        if (account != null) {
            val params: HashMap<String, Any> = HashMap()
            Log.d("Share", "分享点击")
            account.userInfo?.currentShop?.let { shopDetailBean ->
                params["currencySymbol"] = account.currencySymbol
                params["countryCode"] = shopDetailBean.amazonSiteInfo?.countryCode
                        ?: ""
                params["shopName"] = shopDetailBean.name
                params["sellerId"] = account.userInfo.getSeller().id
                params["shopTimeZoneId"] = shopDetailBean.timezone.id
                params["startDate"] = DateUtil.getDaysAgoFromShopDate(7)
                params["endDate"] = DateUtil.getDaysAgoFromShopDate(1)
                params["lastStartDate"] = DateUtil.getDaysAgoFromShopDate(14)
                params["lastEndDate"] = DateUtil.getDaysAgoFromShopDate(8)
                val shareTitle = "「${shopDetailBean.name}」店铺周期报告"
                Log.d("Share", "信息组件")
                WeChatShareHelper.shareMiniProgram(
                        "/subPackage/share/pages/weeklyReport/weeklyReport", params, shareTitle, "", R.drawable.share_weekly_report, this)
            }
        }
    }

    /**
     * Builds the column dialog lazily, the first time only, with a 250dp peek height and a
     * 3-column grid. On every opening, the adapter is reloaded from the saved selectedColumns, so
     * choices that were cancelled do not carry over.
     */
    private fun onSetColumnClick(activity: ReportActivity, view: View) {
        if (bottomSheet == null) {
            bottomSheet = AdjustableBottomSheetDialog(activity)
            val dialogView = View.inflate(this, R.layout.layout_multil_shop_setting, null)
            val dialogBinding = LayoutMultilShopSettingBinding.bind(dialogView)
            bottomSheet!!.setContentView(dialogView)
            bottomSheet!!.setPeekHeight(ScreenUtils.dp2pxFloat(250).toInt())

            dialogBinding.actionCancel.setOnClickListener { onColumnCancelClick(activity, it) }
            dialogBinding.actionConfirm.setOnClickListener { onColumnConfirmClick(activity, it) }

            columnSettingAdapter = ColumnSettingAdapter(this, 1)
            dialogBinding.showItems.layoutManager = GridLayoutManager(this, 3)
            dialogBinding.showItems.adapter = columnSettingAdapter
        }
        columnSettingAdapter!!.setColumns(selectedColumns)
        bottomSheet!!.show()
    }

    /**
     * Cancel closes the dialog and leaves selectedColumns and the table untouched.
     */
    private fun onColumnCancelClick(activity: ReportActivity, view: View) {
        if (activity.bottomSheet!!.isShowing) {
            activity.bottomSheet!!.dismiss()
        }
    }

    /**
     * Confirm replaces selectedColumns with the adapter's indexes and saves them under the same
     * key onAccountReady reads. It then closes the dialog and redraws the table. If the adapter is
     * null, the old selection is kept but the table is still redrawn.
     */
    private fun onColumnConfirmClick(activity: ReportActivity, view: View) {
        if (activity.bottomSheet!!.isShowing) {
            activity.columnSettingAdapter?.let {
                activity.selectedColumns.clear()
                activity.selectedColumns.addAll(it.selectedIndexes)
                Ama4sellerUtils.logItemClick("周报", "23008", "保存_设置列显示")
                SettingProvider.saveShowItems(activity.selectedColumns, "_setting_report_item")
            }
            activity.bottomSheet!!.dismiss()
            activity.updateTopAsinData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, and it must be 1000. A result that lacks either date
        // returns early and leaves timeBean unchanged.
        if (resultCode == 1000 && data != null) {
            val startDate = data.getStringExtra("START_DATE") ?: return
            val endDate = data.getStringExtra("END_DATE") ?: return
            timeBean.startDate = startDate
            timeBean.endDate = endDate
            // Turning scope off keeps onRefreshData from overwriting these dates with the rolling
            // window.
            timeBean.scope = false
            binding.selfDefineDay.text = String.format(getString(R.string.start_end_date), startDate, endDate)
            onRefreshData()
        }
    }

    //************************* 获取接口数据更新 *****************************
    override fun onProfitData(result: ArrayList<AsinProfit>) {
        // LinkedHashMap keeps insertion order, so the "ASIN" to "" entry stays first and lines up
        // with the header cell at index 0 of every metric column. A repeated ASIN keeps a single
        // map entry holding its last image, yet adds a row to every column.
        var imageMap = LinkedHashMap<String, String>().apply {
            this["ASIN"] = ""
        }

        // The list is copied into asinProfits so that later column changes can resend the same
        // rows without another request.
        asinProfits.clear()
        asinProfits.addAll(result)

        columnLists.clear()
        visitsColumn.clear()
        quantityColumn.clear()
        conversionColumn.clear()
        salesColumn.clear()
        profitColumn.clear()
        profitRatioColumn.clear()
        costColumn.clear()

        visitsColumn.add(DataHolder(getString(R.string.report_view_title)))
        quantityColumn.add(DataHolder(getString(R.string.rank_detail_salesvolume_line_title)))
        conversionColumn.add(DataHolder(getString(R.string.report_exchange_ratio_title)))
        // The money headers embed the account's currency symbol; the !! means a current account
        // must exist when this runs.
        salesColumn.add(DataHolder(String.format(getString(R.string.report_sales_title), UserAccountManager.findCurrentAccount()!!.currencySymbol)))
        profitColumn.add(DataHolder(String.format(getString(R.string.report_profit_title), UserAccountManager.findCurrentAccount()!!.currencySymbol)))
        profitRatioColumn.add(DataHolder(getString(R.string.report_profit_ratio_title)))
        costColumn.add(DataHolder(String.format(getString(R.string.report_cost_all), UserAccountManager.findCurrentAccount()!!.currencySymbol)))
        // Adds one cell per product to each column, in result order, so row i of every column
        // describes result[i].
        for (i in result.indices) {
            val item = result[i]
            imageMap[item.asin] = item.imageHighQuantity
            visitsColumn.add(DataHolder(item.visits.toString()))
            quantityColumn.add(DataHolder(item.quantity.toString()))
            conversionColumn.add(DataHolder(item.conversion))
            salesColumn.add(DataHolder(item.principal))
            profitColumn.add(DataHolder(item.profitText))
            profitRatioColumn.add(DataHolder(item.profitRatio))
            costColumn.add(DataHolder(item.allCostText))
        }
        // Fills all seven columns in index order 0..6; updateTopAsinData then clears this and
        // keeps only the indexes in selectedColumns.
        columnLists.add(visitsColumn)
        columnLists.add(quantityColumn)
        columnLists.add(conversionColumn)
        columnLists.add(salesColumn)
        columnLists.add(profitColumn)
        columnLists.add(profitRatioColumn)
        columnLists.add(costColumn)
        // An empty result shows the no-data label, but the header-only columns and the "ASIN"
        // title row are still passed on.
        if (result.size == 0) {
            showNoData()
        } else {
            hideNoData()
        }
        setTopAsinTitles(imageMap)
        if (columnLists.size == 0) {
            return
        }
        updateTopAsinData()
    }

    //加载后初始化
    override fun onAccountReady() {
        // Hides any empty page left by an earlier onAccountMissing. With no account or an empty
        // shop, it returns before the presenter and adapters are created, so later refreshes do
        // nothing.
        emptyView?.visibility = View.GONE
        //无店铺时不显示
        val account = UserAccountManager.findCurrentAccount()
        if (null == account || account.isEmptyShop) {
            return
        }

        storeFragment = ReportCardFragment.newInstance(0)
        adFragment = ReportCardFragment.newInstance(1)
        // Two fixed pages: position 0 is the store card (type 0), and every other position is the
        // ad card (type 1). Only the visible page is resumed.
        binding.reportOverview.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return 2
            }

            override fun getItem(position: Int): Fragment {
                return if (position == 0) {
                    storeFragment!!
                } else {
                    adFragment!!
                }
            }
        }

        val imageList = arrayListOf<ImageView>()
        imageList.add(binding.store)
        imageList.add(binding.ad)
        binding.reportOverview.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                //禁止SwipRefresh和ViewPager同时滑动
                binding.loading.isEnabled = state == 0
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The image at the selected index gets the read background and the others the unread
            // one; the list order (store, ad) matches the page order.
            override fun onPageSelected(position: Int) {
                for (i in imageList.indices) {
                    imageList[i].setBackgroundResource(if (i == position) R.drawable.share_read_icon else R.drawable.share_unread_icon)
                }
            }

        })

        binding.actionShare.visibility = View.VISIBLE
        binding.actionShare.startAnimation(AnimationUtils.loadAnimation(this, R.anim.share_anim))
        binding.actionShare.setOnClickListener { shareReport() }
        //设置统计
        Ama4sellerUtils.logItemClick("周报", "23001", "功能_周报")
        // The presenter is assigned here, before onRefreshData below, so requestData's
        // hasPresenter check passes on the first load.
        mPresenter = ProfitReportPresenter(this)

        //top asin
        costRowAdapter = CostAdapter(0, this)
        binding.costReport.layoutManager = LinearLayoutManager(this)
        binding.costReport.adapter = costRowAdapter

        binding.reportTopAsin.layoutManager = LinearLayoutManager(this)
        topAsinTitleAdapter = TopAsinAdapter(this)
        binding.reportTopAsin.adapter = topAsinTitleAdapter

        topAsinDataAdapter = TopAsinDataAdapter(this)
        binding.reportTopAsinData.adapter = topAsinDataAdapter

        //广告行
        adRowAdapter = CostAdapter(1, this)
        binding.adReport.layoutManager = LinearLayoutManager(this)
        binding.adReport.adapter = adRowAdapter
        // 下拉刷新
        binding.loading.setRefreshing(true)
        binding.loading.setOnRefreshListener { onRefreshData() }
        //获取显示列
        selectedColumns = SettingProvider.getSettingShowItems("_setting_report_item")
        if (selectedColumns.size == 0) {
            selectedColumns.add(0)
            selectedColumns.add(1)
            selectedColumns.add(2)
            selectedColumns.add(3)
            selectedColumns.add(4)
            selectedColumns.add(5)
            selectedColumns.add(6)
        }
        //获取报告
        onRefreshData()
        binding.setColumn.setOnClickListener { onSetColumnClick(this, it) }
    }

    /**
     * Shared pattern of the compare callbacks: stop the spinner, show the value and the
     * percentage, and hide the arrow when the percentage is "-". The arrow points up for upOrDown
     * > 0, down for < 0, and at 0 keeps its previous image. A null bean shows empty text and
     * leaves the arrow visible.
     */
    override fun onOrderCompare(bean: CompareBean?) {
        binding.loading.isRefreshing = false
        binding.reportOrederValue.text = bean?.standardIntCurrent
        binding.reportOrderUpdown.text = bean?.upOrDownPercent
        if (bean?.upOrDownPercent == "-") {
            binding.reportOrderUpdownIcon.visibility = View.GONE
        } else {
            binding.reportOrderUpdownIcon.visibility = View.VISIBLE
        }
        if ((bean?.upOrDown ?: 0) > 0) {
            binding.reportOrderUpdownIcon.setImageResource(R.drawable.report_up)
        } else if ((bean?.upOrDown ?: 0) < 0) {
            binding.reportOrderUpdownIcon.setImageResource(R.drawable.report_down)
        }
    }

    override fun onSalesCountCompare(bean: CompareBean?) {
        binding.loading.isRefreshing = false
        // The store page receives each metric at its own slot: sales 0, sales count 1, profit 2.
        storeFragment?.bindCompareData(bean, 1)
        binding.reportSalesCountValue.text = bean?.standardIntCurrent
        binding.reportSalesCountUpdown.text = bean?.upOrDownPercent
        if (bean?.upOrDownPercent == "-") {
            binding.reportSalesCountUpdownIcon.visibility = View.GONE
        } else {
            binding.reportSalesCountUpdownIcon.visibility = View.VISIBLE
        }
        if ((bean?.upOrDown ?: 0) > 0) {
            binding.reportSalesCountUpdownIcon.setImageResource(R.drawable.report_up)
        } else if ((bean?.upOrDown ?: 0) < 0) {
            binding.reportSalesCountUpdownIcon.setImageResource(R.drawable.report_down)
        }
    }

    /**
     * Non-null bean, so the formatted standardCurrent and upOrDown are used directly; the title is
     * rebuilt each time with the current currency symbol.
     */
    override fun onSalesCompare(bean: CompareBean) {
        binding.loading.isRefreshing = false
        storeFragment?.bindCompareData(bean, 0)
        binding.reportSalesTitle.text = String.format(getString(R.string.report_sales_title), UserAccountManager.findCurrentAccount()!!.currencySymbol)
        binding.reportSalesValue.text = bean.standardCurrent
        binding.reportSalesUpdown.text = bean.upOrDownPercent
        if (bean.upOrDownPercent == "-") {
            binding.reportSalesUpdownIcon.visibility = View.GONE
        } else {
            binding.reportSalesUpdownIcon.visibility = View.VISIBLE
        }
        if (bean.upOrDown > 0) {
            binding.reportSalesUpdownIcon.setImageResource(R.drawable.report_up)
        } else if (bean.upOrDown < 0) {
            binding.reportSalesUpdownIcon.setImageResource(R.drawable.report_down)
        }
    }

    override fun onProfitCompare(bean: CompareBean) {
        binding.loading.isRefreshing = false
        storeFragment?.bindCompareData(bean, 2)
        binding.reportProfitTitle.text = String.format(getString(R.string.report_profit_title), UserAccountManager.findCurrentAccount()!!.currencySymbol)
        binding.reportProfitValue.text = bean.standardCurrent
        binding.reportProfitUpdown.text = bean.upOrDownPercent
        if (bean.upOrDownPercent == "-") {
            binding.reportProfitUpdownIcon.visibility = View.GONE
        } else {
            binding.reportProfitUpdownIcon.visibility = View.VISIBLE
        }
        if (bean.upOrDown > 0) {
            binding.reportProfitUpdownIcon.setImageResource(R.drawable.report_up)
        } else if (bean.upOrDown < 0) {
            binding.reportProfitUpdownIcon.setImageResource(R.drawable.report_down)
        }
    }

    /**
     * The value is the raw current number's toString, not a standard-formatted string like the
     * other cards use.
     */
    override fun onReimburseMoney(bean: CompareBean?) {
        binding.loading.isRefreshing = false
        binding.reimburseMoney.text = String.format(getString(R.string.reimburse_money_symbol), UserAccountManager.findCurrentAccount()!!.currencySymbol)
        binding.reportReimburseMoneyValue.text = bean?.current?.toString()
        binding.reportReimburseMoneyUpdown.text = bean?.upOrDownPercent
        if (bean?.upOrDownPercent == "-") {
            binding.reportReimburseMoneyUpdownIcon.visibility = View.GONE
        } else {
            binding.reportReimburseMoneyUpdownIcon.visibility = View.VISIBLE
        }
        if ((bean?.upOrDown ?: 0) > 0) {
            binding.reportReimburseMoneyUpdownIcon.setImageResource(R.drawable.report_up)
        } else if ((bean?.upOrDown ?: 0) < 0) {
            binding.reportReimburseMoneyUpdownIcon.setImageResource(R.drawable.report_down)
        }
    }

    override fun onDaysCompare(bean: CompareBean?) {
        binding.loading.isRefreshing = false
        binding.reportReimburseNumValue.text = bean?.standardIntCurrent
        binding.reportReimburseNumUpdown.text = bean?.upOrDownPercent
        if (bean?.upOrDownPercent == "-") {
            binding.reportReimburseNumUpdownIcon.visibility = View.GONE
        } else {
            binding.reportReimburseNumUpdownIcon.visibility = View.VISIBLE
        }
        if ((bean?.upOrDown ?: 0) > 0) {
            binding.reportReimburseNumUpdownIcon.setImageResource(R.drawable.report_up)
        } else if ((bean?.upOrDown ?: 0) < 0) {
            binding.reportReimburseNumUpdownIcon.setImageResource(R.drawable.report_down)
        }
    }

    /**
     * Uses AnalyticsCompareBean's value, upDown and upDownFlg in the same arrow rules as the
     * CompareBean cards.
     */
    override fun onAnalyticsCompare(bean: AnalyticsCompareBean) {
        binding.loading.isRefreshing = false
        binding.reportProfitRatioValue.text = bean.value
        binding.reportProfitRatioUpdown.text = bean.upDown
        if (bean.upDown == "-") {
            binding.reportProfitRatioUpdownIcon.visibility = View.GONE
        } else {
            binding.reportProfitRatioUpdownIcon.visibility = View.VISIBLE
        }
        if (bean.upDownFlg > 0) {
            binding.reportProfitRatioUpdownIcon.setImageResource(R.drawable.report_up)
        } else if (bean.upDownFlg < 0) {
            binding.reportProfitRatioUpdownIcon.setImageResource(R.drawable.report_down)
        }
    }

    /**
     * tag 0 fills the conversion-ratio card and tag 1 the reimburse-ratio card; any other tag only
     * stops the spinner.
     */
    override fun onRatioCompare(bean: AnalyticsCompareBean, tag: Int) {
        binding.loading.isRefreshing = false
        if (tag == 0) {
            binding.reportExchangeRatioValue.text = bean.value
            binding.reportExchangeRatioUpdown.text = bean.upDown
            if (bean.upDown == "-") {
                binding.reportExchangeRatioUpdownIcon.visibility = View.GONE
            } else {
                binding.reportExchangeRatioUpdownIcon.visibility = View.VISIBLE
            }
            if (bean.upDownFlg > 0) {
                binding.reportExchangeRatioUpdownIcon.setImageResource(R.drawable.report_up)
            } else if (bean.upDownFlg < 0) {
                binding.reportExchangeRatioUpdownIcon.setImageResource(R.drawable.report_down)
            }
        } else if (tag == 1) {
            binding.reportReimburseRatioValue.text = bean.value
            binding.reportReimburseRatioUpdown.text = bean.upDown
            if (bean.upDown == "-") {
                binding.reportReimburseRatioIcon.visibility = View.GONE
            } else {
                binding.reportReimburseRatioIcon.visibility = View.VISIBLE
            }
            if (bean.upDownFlg > 0) {
                binding.reportReimburseRatioIcon.setImageResource(R.drawable.report_up)
            } else if (bean.upDownFlg < 0) {
                binding.reportReimburseRatioIcon.setImageResource(R.drawable.report_down)
            }
        }
    }

    override fun onCompareBean(bean: CompareBean?) {
        binding.loading.isRefreshing = false
        binding.reportViewValue.text = bean?.standardIntCurrent
        // A null percentage becomes an empty string here, where the other nullable cards show
        // empty text without this fallback.
        binding.reportViewUpdown.text = bean?.upOrDownPercent ?: ""
        if (bean?.upOrDownPercent == "-") {
            binding.reportViewUpdownIcon.visibility = View.GONE
        } else {
            binding.reportViewUpdownIcon.visibility = View.VISIBLE
        }
        if ((bean?.upOrDown ?: 0) > 0) {
            binding.reportViewUpdownIcon.setImageResource(R.drawable.report_up)
        } else if ((bean?.upOrDown ?: 0) < 0) {
            binding.reportViewUpdownIcon.setImageResource(R.drawable.report_down)
        }
    }

    override fun onAdCost(bean: CompareBean?) {
        // The ad page is updated before the null check, so it receives null beans too: ad sales at
        // slot 0, cost at 1, ACoS at 2.
        adFragment?.bindCompareData(bean, 1)
        // For the three ad callbacks, a null bean shows "-" for value and percentage and returns
        // before the spinner is stopped and before the title and arrow are touched.
        if (bean == null) {
            binding.reportAdCostValue.text = "-"
            binding.reportAdCostUpdown.text = "-"
            return
        }
        binding.loading.isRefreshing = false
        binding.reportAdCostTitle.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS) + String.format(getString(R.string.brackets), UserAccountManager.findCurrentAccount()!!.currencySymbol)
        binding.reportAdCostValue.text = bean.standardCurrent
        binding.reportAdCostUpdown.text = bean.upOrDownPercent
        if (bean.upOrDownPercent == "-") {
            binding.reportAdCostUpdownIcon.visibility = View.GONE
        } else {
            binding.reportAdCostUpdownIcon.visibility = View.VISIBLE
        }
        if (bean.upOrDown > 0) {
            binding.reportAdCostUpdownIcon.setImageResource(R.drawable.report_up)
        } else if (bean.upOrDown < 0) {
            binding.reportAdCostUpdownIcon.setImageResource(R.drawable.report_down)
        }
    }

    override fun onAdSales(bean: CompareBean?) {
        adFragment?.bindCompareData(bean, 0)
        if (bean == null) {
            binding.reportAdSalesValue.text = "-"
            binding.reportAdSalesUpdown.text = "-"
            return
        }
        binding.loading.isRefreshing = false
        binding.reportAdSalesTitle.text = String.format(getString(R.string.report_ad_sales_title), UserAccountManager.findCurrentAccount()!!.currencySymbol)
        binding.reportAdSalesValue.text = bean.standardCurrent
        binding.reportAdSalesUpdown.text = bean.upOrDownPercent
        if (bean.upOrDownPercent == "-") {
            binding.reportAdSalesUpdownIcon.visibility = View.GONE
        } else {
            binding.reportAdSalesUpdownIcon.visibility = View.VISIBLE
        }
        if (bean.upOrDown > 0) {
            binding.reportAdSalesUpdownIcon.setImageResource(R.drawable.report_up)
        } else if (bean.upOrDown < 0) {
            binding.reportAdSalesUpdownIcon.setImageResource(R.drawable.report_down)
        }
    }

    override fun onAdAcos(bean: CompareBean?) {
        adFragment?.bindCompareData(bean, 2)
        if (bean == null) {
            binding.reportAdAcosValue.text = "-"
            binding.reportAdAcosUpdown.text = "-"
            return
        }
        binding.loading.isRefreshing = false
        // current is treated as a fraction and scaled by 100 before formatting; for example, 0.256
        // is passed on as 25.6.
        binding.reportAdAcosValue.text = Ama4sellerUtils.formatPercentageDouble(bean.current * 100)
        binding.reportAdAcosUpdown.text = bean.upOrDownPercent
        if (bean.upOrDownPercent == "-") {
            binding.reportAdAcosUpdownIcon.visibility = View.GONE
        } else {
            binding.reportAdAcosUpdownIcon.visibility = View.VISIBLE
        }
        if (bean.upOrDown > 0) {
            binding.reportAdAcosUpdownIcon.setImageResource(R.drawable.report_up)
        } else if (bean.upOrDown < 0) {
            binding.reportAdAcosUpdownIcon.setImageResource(R.drawable.report_down)
        }
    }

    override fun onAdRows(cellList: ArrayList<*>) {
        binding.loading.isRefreshing = false
        // The ad table gets a fresh set of six headers on each call, along with the presenter's
        // cells unchanged.
        adRowAdapter.setData(buildAdHeaders() as ArrayList<Any>, cellList as ArrayList<Any>)
    }

    override fun onCostRows(cellList: ArrayList<*>) {
        binding.loading.isRefreshing = false
        binding.costTitleSales.text = String.format(getString(R.string.cost_sales), UserAccountManager.findCurrentAccount()!!.currencySymbol)
        // The cost table gets ten headers; the sales heading above it is rebuilt with the currency
        // symbol.
        costRowAdapter.setData(buildCostHeaders() as ArrayList<Any>, cellList as ArrayList<Any>)
    }

    /**
     * The chart is set up once, with the currency symbol, on the first data and then only updated;
     * chartInitialized records which path to take. Integer y-values are requested on every call.
     */
    override fun onLineData(entries: ArrayList<*>, viceEntries: ArrayList<*>) {
        binding.loading.isRefreshing = false
        binding.storeSale.setYInt(true)
        @Suppress("UNCHECKED_CAST") val entries = entries as ArrayList<LineChart2.ChartPoint>
        @Suppress("UNCHECKED_CAST") val viceEntries = viceEntries as ArrayList<LineChart2.ChartPoint>
        //初始化折线图
        if (!chartInitialized) {
            chartInitialized = true
            binding.storeSale.init(entries, viceEntries, UserAccountManager.findCurrentAccount()!!.currencySymbol)
        } else {
            binding.storeSale.update(entries, viceEntries)
        }
    }

    /**
     * Shows the empty page and hides the SwipeRefreshLayout instead of only stopping it, since
     * there is no report to refresh.
     */
    override fun onAccountMissing() {
        //无店铺时显示空页面
        if (emptyView == null) {
            emptyView = findViewById<ViewStub>(R.id.empty_content).inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
        binding.loading.isRefreshing = false
        binding.loading.visibility = View.GONE
    }

    override fun onLoadingDone() {
        binding.loading.isRefreshing = false
    }

    override fun onLoadingStop() {
        binding.loading.isRefreshing = false
    }

    /**
     * The ten cost headers; their order has to match the cell order the presenter sends to
     * onCostRows.
     */
    private fun buildCostHeaders(): kotlin.collections.ArrayList<StringDataHolder> {
        val costColumns = arrayListOf<StringDataHolder>()
        costColumns.add(StringDataHolder(getString(R.string.report_cost_all_title)))
        costColumns.add(StringDataHolder(FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_PURCHASE)))
        costColumns.add(StringDataHolder(getString(R.string.reprot_cost_logistics)))
        costColumns.add(StringDataHolder(getString(R.string.reprot_cost_commission)))
        costColumns.add(StringDataHolder(FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PROMOTION)))
        costColumns.add(StringDataHolder(FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_FBAFEE)))
        costColumns.add(StringDataHolder(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS)))
        costColumns.add(StringDataHolder(FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAX_FEE)))
        costColumns.add(StringDataHolder(FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE)))
        costColumns.add(StringDataHolder(getString(R.string.reprot_cost_other)))
        return costColumns
    }

    /**
     * The six ad headers; their order has to match the cells sent to onAdRows.
     */
    private fun buildAdHeaders(): kotlin.collections.ArrayList<StringDataHolder> {
        val adColumns: ArrayList<StringDataHolder> = ArrayList()
        adColumns.add(StringDataHolder(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_TACOS)))
        adColumns.add(StringDataHolder(FilterRadioLabels.getLocalizedString(R.string.global_ad_impression)))
        adColumns.add(StringDataHolder(getString(R.string.reprot_ad_click)))
        adColumns.add(StringDataHolder(getString(R.string.reprot_ad_cr)))
        adColumns.add(StringDataHolder(getString(R.string.rank_ad_order)))
        adColumns.add(StringDataHolder(getString(R.string.report_exchange_ratio_title)))
        return adColumns
    }

    /**
     * The map's first entry is the "ASIN" header row added in onProfitData, and the rest are
     * ASIN-to-image entries in result order.
     */
    fun setTopAsinTitles(titles: LinkedHashMap<String, String>) {
        binding.loading.isRefreshing = false
        topAsinTitleAdapter.setData(titles)
    }

    /**
     * Only the top-ASIN section's no-data label changes; the other cards keep their content.
     */
    fun showNoData() {
        binding.loading.isRefreshing = false
        binding.topAsinNodata.visibility = View.VISIBLE
    }

    fun hideNoData() {
        binding.loading.isRefreshing = false
        binding.topAsinNodata.visibility = View.GONE
    }
}
