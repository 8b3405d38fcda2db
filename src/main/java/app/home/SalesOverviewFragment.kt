/*
 * Shows a home dashboard card with sales, units and orders for the current shop, plus a line chart
 * and a date-range filter. loadData creates a ProfitDashboardViewModel and subscribes to four of
 * its streams. refreshView passes the current timeFilter, permissionKey and selectedMetric to the
 * view model. Results come back through the observers: chart series go to applyChartData,
 * summaries go to onProfilesLoaded, a relogin signal restarts MainActivity, and load-state events
 * redraw the blank chart. Metric taps and popup choices change selectedMetric and timeFilter, then
 * ask for fresh data. refreshView does nothing until loadData has set viewModel, and the date
 * popup is built in bindEvents before the filter button can open it.
 */
package app.home

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.base.BaseV2Activity
import com.garrotec.app.databinding.LayoutHomeDateSelectBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.SalesProfitAnalysisActivity
import com.garrotec.app.module.home.profile.ProfileBean
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.newpackage.mypackage.site.SiteInfoActivity
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.graph.LineChart
import com.garrotec.app.databinding.LayoutHomeCommonBinding
import app.auth.PackageState
import app.base.BaseBindingFragment

class SalesOverviewFragment : BaseBindingFragment<LayoutHomeCommonBinding>() {

    /**
     * Read once when the fragment is constructed. updateAuthLayout, refreshView and onMoreClick
     * use this snapshot, while loadData and updateChart look up the current account again.
     */
    private val accountBean = UserAccountManager.findCurrentAccount()

    /**
     * Clicks only ever set 0, 1 or 2, but refreshMetricSelection treats any value outside 0..1 as
     * orders.
     */
    private var selectedMetric = 0  // 0=sales, 1=units, 2=orders
    /**
     * dateScope 0 means today against yesterday, and 7, 15 or 30 are rolling days with scope true.
     * -1 with scope false means the explicit startDate/endDate set by the month choices.
     */
    private var timeFilter = IntentTimeBean()
    /**
     * Series from the view model: updateChart draws the first as the main line and the last as the
     * comparison line.
     */
    private var chartData = ArrayList<List<LineChart.DataPoint>>()
    /**
     * Filled in bindEvents; while it is empty, refreshView stops before any load.
     */
    private var permissionKey = ""
    /**
     * Account time zone used to compute month bounds in onDateRangeSelected; loadData falls back
     * to America/Los_Angeles when the account has none.
     */
    private var timezone = ""
    /**
     * Shown in brackets after the sales title; refreshView replaces it with the account's symbol
     * before every load.
     */
    private var currencySymbol = "$"

    /**
     * Built in initDatePopup and reused for every showing.
     */
    private lateinit var popupWindow: PopupWindow
    private lateinit var viewModel: ProfitDashboardViewModel

    /**
     * Replaces timeFilter with a fresh IntentTimeBean, dropping any range picked earlier. All
     * observers use this fragment as lifecycle owner, so they stop delivering once it is
     * destroyed.
     */
    override fun loadData() {
        timeFilter = IntentTimeBean()
        // Instantiates a new view model on every call, directly through the factory.
        viewModel = androidx.lifecycle.ViewModelProvider.NewInstanceFactory().create(ProfitDashboardViewModel::class.java)
        val accountBean = UserAccountManager.findCurrentAccount()
        timezone = accountBean?.userInfo?.timezone ?: "America/Los_Angeles"
        // The context is handed over before any observer is attached or any load is started.
        viewModel.setContext(requireContext())
        viewModel.chartLiveData.observe(this) { applyChartData(it) }
        viewModel.summaryLiveData.observe(this) { onProfilesLoaded(it) }
        viewModel.loginLiveData.observe(this) { onReloginRequired(it) }
        viewModel.loadStateHolder.observe(this) { resetChart(it) }
    }

    /**
     * The filter button is wired only after initDatePopup, so showDatePopup always finds
     * popupWindow built.
     */
    override fun bindEvents() {
        binding.actionWeekReport.visibility = View.GONE
        binding.tvAuthTip.text = FilterRadioLabels.getLocalizedString(R.string.app_home_auth_des)
        permissionKey = UserAccountManager.getSelectedShopIdString(false, "business-tracker")

        binding.clSale.setOnClickListener { onSalesMetricClick(it) }
        binding.clQuantity.setOnClickListener { onQuantityMetricClick(it) }
        binding.clOrder.setOnClickListener { onOrderMetricClick(it) }

        initDatePopup()
        binding.tvFilter.setOnClickListener { onFilterClick(it) }
        binding.tvMore.setOnClickListener { onMoreClick(it) }
    }

    /**
     * Replaces the contents in place, so chartData stays the same list object, then redraws with
     * the current metric's Y-axis rule.
     */
    private fun applyChartData(data: ArrayList<List<LineChart.DataPoint>>) {
        chartData.clear()
        chartData.addAll(data)
        updateChart()
    }

    /**
     * Exactly two entries means today (first) and yesterday (last). Any other count fills the
     * today fields and the compare-last-period lines from the first entry. An empty list shows "-"
     * everywhere and 0 for every change.
     */
    private fun onProfilesLoaded(profiles: ArrayList<ProfileBean>) {
        if (profiles.size == 2) {
            updateTodayStats(profiles.first())
            updateYesterdayStats(profiles.last())
        } else {
            val data = profiles.firstOrNull()
            binding.todaySellCount.text = data?.sellNum ?: "-"
            binding.todaySales.text = data?.multiSaleProfile ?: "-"
            binding.todayOrderCount.text = data?.orderNum ?: "-"

            // Only the tile matching selectedMetric gets the colour from getDownColor. For
            // example, with selectedMetric 1, unitsPop is coloured from totalQuantityOrderedPop,
            // while salesPop and orderPop stay white.
            binding.salesPop.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD) + " ",
                formatPercent(data?.run { totalPrincipalPop } ?: 0f), if (selectedMetric == 0) Ama4sellerUtils.getDownColor(data?.totalPrincipalPop ?: 0f) else R.color.white, false)
            binding.unitsPop.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD) + " ",
                formatPercent(data?.run { totalQuantityOrderedPop } ?: 0f), if (selectedMetric == 1) Ama4sellerUtils.getDownColor(data?.totalQuantityOrderedPop ?: 0f) else R.color.white, false)
            binding.orderPop.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD) + " ",
                formatPercent(data?.run { totalOrderNumPop } ?: 0f), if (selectedMetric == 2) Ama4sellerUtils.getDownColor(data?.totalOrderNumPop ?: 0f) else R.color.white, false)
        }
        // Runs after either branch so the shown fields match the current dateScope.
        updateStatsVisibility()
    }

    /**
     * Starts MainActivity with the relogin action. NEW_TASK together with CLEAR_TASK removes every
     * activity in the current task first.
     */
    private fun onReloginRequired(needLogin: Boolean?) {
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.action = "com.garrotec.app.main.relogin"
        startActivity(intent)
    }

    /**
     * Every emission from loadStateHolder draws the flat 24-hour chart and resets today and
     * yesterday figures to "-".
     */
    private fun resetChart(state: String?) {
        initEmptyChart()
    }

    // 今日/昨日对比时显示明细，其它时间范围显示环比
    private fun updateStatsVisibility() {
        // dateScope 0 shows the yesterday columns, their titles and the legend, and hides the
        // three change lines. Every other range does the reverse.
        val isToday = timeFilter.dateScope == 0
        val todayVisibility = if (isToday) View.VISIBLE else View.GONE
        val popVisibility = if (isToday) View.GONE else View.VISIBLE
        binding.saleTodaySalesTitle.visibility = todayVisibility
        binding.yesterdaySales.visibility = todayVisibility
        binding.yesterdaySalesTitle.visibility = todayVisibility
        binding.saleTodaySell.visibility = todayVisibility
        binding.yesterdaySell.visibility = todayVisibility
        binding.saleYesterdaySell.visibility = todayVisibility
        binding.todayOrderTitle.visibility = todayVisibility
        binding.yesterdayOrder.visibility = todayVisibility
        binding.yesterdayOrderTitle.visibility = todayVisibility
        binding.salesPop.visibility = popVisibility
        binding.unitsPop.visibility = popVisibility
        binding.orderPop.visibility = popVisibility
        binding.llLegend.visibility = todayVisibility
    }

    /**
     * 根据选中的指标更新图表
     * selectedMetric: 0=销售额, 1=销量
     */
    private fun updateChart() {
        // False only when a range other than today is chosen and at most one series came back; the
        // comparison line is then empty. For example, dateScope 7 with one series draws that
        // series alone, and dateScope 0 with two draws first against last. chartData must hold at
        // least one series here.
        val chartsNeedData = !(timeFilter.dateScope != 0 && chartData.size <= 1)
        binding.chart.init(if (chartsNeedData) chartData.first() else chartData.first(), if (chartsNeedData) chartData.last() else ArrayList(), "")

        // 销量、订单用整数 Y 轴；销售额仅在 A1VC38T7YXB528 站点下用整数
        val useIntY = if (selectedMetric == 0) {
            UserAccountManager.findCurrentAccount()?.marketPlaceId == "A1VC38T7YXB528"
        } else true

        binding.chart.setYInt(useIntY)
        binding.chart.hideComment()
    }


    /**
     * The title colour is common_9 when sales is selected and white otherwise. The suffix is
     * currencySymbol formatted into the brackets string, e.g. "$" becomes the symbol inside
     * brackets. Called from refreshView and refreshMetricSelection.
     */
    private fun updateSalesTitle() {
        val colorRes = if (selectedMetric == 0) R.color.common_9 else R.color.white
        val prefix = FilterRadioLabels
            .getLocalizedString(R.string._DASHBOARD_SALES_MOUNT)
        val suffix = String.format(
            getString(R.string.brackets),
            currencySymbol
        )
        binding.tvSaleTitle.text = Ama4sellerUtils.buildColoredText(requireContext(), prefix, suffix, colorRes, false)
    }



    /**
     * 更新授权布局状态
     * @return true 表示显示了授权布局，false 表示正常显示
     */
    fun updateAuthLayout(): Boolean {
        // Returns true only when the snapshot account and its userInfo exist and isMultiEmptyShop
        // holds. It then shows the auth layout and flattens the chart, and refreshView stops
        // there. Otherwise it hides the layout (if added) and returns false; a missing account or
        // userInfo also gives false.
        accountBean?.userInfo?.let { userInfo ->
            if (accountBean.isMultiEmptyShop()) {
                if (isAdded) {
                    binding.layoutAuth.visibility = View.VISIBLE
                    // When showActiveSite is true, the button opens SiteInfoActivity; when false,
                    // it opens the account authorisation screen.
                    val isReceived = userInfo.showActiveSite()

                    if (isReceived) {
                        binding.actionAuth.text = FilterRadioLabels.getLocalizedString(R.string.AuthManage_switch_box3_title)
                        binding.actionAuth.setOnClickListener {
                            openSiteInfo(it)
                        }
                    } else {
                        binding.actionAuth.text = FilterRadioLabels.getLocalizedString(R.string.connect_now)
                        binding.actionAuth.setOnClickListener {
                            launchAccountAuth(it)
                        }
                    }
                    binding.actionDemo.setOnClickListener {
                        startDemo(it)
                    }
                    val state = PackageState
                    // The trial notice appears only for new-package users whose current package
                    // has isTrial. endTime is multiplied by 1000 before formatDay, and a missing
                    // package gives 0.
                    if (state.isNewPackageUser()) {
                        val info = state.getCurrentPackage()
                        if (info?.isTrial == true) {
                            binding.tvTrialTip.visibility = View.VISIBLE
                            binding.tvTrialTip.text = String.format(
                                FilterRadioLabels
                                    .getLocalizedString(R.string._PACKAGE_CURRENT_TRAIL_EXPIRED),
                                DateUtils.formatDay(
                                    (state.getCurrentPackage()?.endTime ?: 0) * 1000
                                )
                            )
                        }
                    }
                }
                // Runs even when the fragment is not added, and clears the stats along with the
                // chart.
                initEmptyChart()
                return true
            } else {
                if (isAdded) {
                    binding.layoutAuth.visibility = View.GONE
                }
            }
        }
        return false
    }

    private fun startDemo(view: View) {
        viewModel.demoLogin()
    }

    private fun launchAccountAuth(view: View) {
        // Records the click event before starting the authorisation screen.
        Ama4sellerUtils.logItemClick("授权", "30010", "首页提示进入_顶部提示")
        startActivity(Intent(activity, AccountAuthActivity::class.java))
    }

    private fun openSiteInfo(view: View) {
        startActivity(Intent(activity, SiteInfoActivity::class.java))
    }

    /**
     * Checks run in order: attached with a view model, no auth prompt, permission key present,
     * then feature permission. Only the last passing branch starts a load, and its results arrive
     * later through the loadData observers.
     */
    override fun refreshView() {
        if (!isAdded || !this::viewModel.isInitialized) return
        if (updateAuthLayout()) return
        if (permissionKey.isEmpty()) {
            return
        }
        if (FeatureManager.hasPermission("business-tracker")) {
            binding.noPermissionLayout.root.visibility = View.GONE

            binding.layoutRealSale.visibility = View.VISIBLE
            binding.llLayout.visibility = View.VISIBLE
            currencySymbol = accountBean?.userInfo?.currencySymbolValue ?: "$"
            updateSalesTitle()
            viewModel.loadData(
                timeFilter = timeFilter,
                permissionKey = permissionKey,
                selectedMetric = selectedMetric
            )
        } else {
            binding.layoutRealSale.visibility = View.GONE
            binding.llLayout.visibility = View.GONE
        }
        binding.chart.hideComment()
    }

    /**
     * A null profile shows "-" in all three today fields, which is how initEmptyChart clears them.
     */
    private fun updateTodayStats(data: ProfileBean?) {
        if (!isAdded) return
        binding.todaySellCount.text = data?.sellNum ?: "-"
        binding.todaySales.text = data?.multiSaleProfile ?: "-"
        binding.todayOrderCount.text = data?.orderNum ?: "-"
    }

    /**
     * Same "-" fallback as the today fields, for the yesterday column.
     */
    private fun updateYesterdayStats(data: ProfileBean?) {
        if (!isAdded) return
        binding.yesterdaySell.text = data?.sellNum ?: "-"
        binding.yesterdaySales.text = data?.multiSaleProfile ?: "-"
        binding.yesterdayOrder.text = data?.orderNum ?: "-"
    }

    /**
     * 初始化当天图标数据
     * */
    private fun initEmptyChart() {
        val list = mutableListOf<LineChart.DataPoint>()
        for (i in 0 until 24) {
            val dataPoint = LineChart.DataPoint(i, 0f)
            if (i % 2 == 1) {
                dataPoint.label = "$i"
            }
            if (i == 23) {
                dataPoint.label = "${i}h"
            }
            dataPoint.tip = ""
            list.add(dataPoint)
        }
        binding.chart.init(list, list, "")
        binding.chart.hideComment()

        updateTodayStats(null)
        updateYesterdayStats(null)
    }

    /**
     * Each tile click only sets the index; refreshMetricSelection does the recolouring and the
     * chart request.
     */
    private fun onSalesMetricClick(view: View) {
        selectedMetric = 0
        refreshMetricSelection()
    }

    private fun onQuantityMetricClick(view: View) {
        selectedMetric = 1
        refreshMetricSelection()
    }

    private fun onOrderMetricClick(view: View) {
        selectedMetric = 2
        refreshMetricSelection()
    }

    /**
     * Recolours the three tiles and change lines, then asks the view model only for chart data for
     * the new metric; summaries are not reloaded. The isToday flag tells it whether dateScope is
     * 0.
     */
    private fun refreshMetricSelection() {
        if (!isAdded) return
        val ctx = requireContext()
        val colorUnselectTitle = ContextCompat.getColor(ctx, R.color.common_3)
        val colorSelectTitle = ContextCompat.getColor(ctx, R.color.common_9)
        val colorUnselectValue = ContextCompat.getColor(ctx, R.color.white)

        updateSalesTitle()

        // 销售额
        applyMetricColors(
            bgUnselectedRes = R.drawable.bg_at_rank_unselect,
            strokeRes = R.drawable.bg_white_alpha_30,
            colorUnselectTitle = colorUnselectTitle,
            colorUnselectValue = colorUnselectValue,
            colorSelectTitle = colorSelectTitle,
            selected = (selectedMetric == 0),
            container = binding.clSale,
            valueViews = listOf(binding.tvSaleTitle, binding.todaySales, binding.yesterdaySales),
            extraTitles = listOf(binding.saleTodaySalesTitle, binding.yesterdaySalesTitle)
        )
        // 销量
        applyMetricColors(
            bgUnselectedRes = R.drawable.bg_at_rank_unselect,
            strokeRes = R.drawable.bg_white_alpha_30,
            colorUnselectTitle = colorUnselectTitle,
            colorUnselectValue = colorUnselectValue,
            colorSelectTitle = colorSelectTitle,
            selected = (selectedMetric == 1),
            container = binding.clQuantity,
            valueViews = listOf(binding.tvQuantityTitle, binding.todaySellCount, binding.yesterdaySell),
            extraTitles = listOf(binding.saleTodaySell, binding.saleYesterdaySell)
        )
        // 订单
        applyMetricColors(
            bgUnselectedRes = R.drawable.bg_at_rank_unselect,
            strokeRes = R.drawable.bg_white_alpha_30,
            colorUnselectTitle = colorUnselectTitle,
            colorUnselectValue = colorUnselectValue,
            colorSelectTitle = colorSelectTitle,
            selected = (selectedMetric !in 0..1),
            container = binding.clOrder,
            valueViews = listOf(binding.tvOrderTitle, binding.todayOrderCount, binding.yesterdayOrder),
            extraTitles = listOf(binding.todayOrderTitle, binding.yesterdayOrderTitle)
        )

        val popups = listOf(binding.salesPop, binding.unitsPop, binding.orderPop)
        // With selectedMetric 2 only orderPop is highlighted; with 1 only unitsPop is highlighted.
        popups.forEachIndexed { index, tv ->
            // 索引 0/1 对应 sales/units；其它归为 orders
            val isSelected = when (selectedMetric) {
                0, 1 -> index == selectedMetric
                else -> index == 2
            }
            tv.setTextColor(if (isSelected) colorSelectTitle else colorUnselectValue)
        }
        viewModel.refreshChart(timeFilter.dateScope == 0, selectedMetric)
    }

    /**
     * A selected tile gets bgUnselectedRes as background, common_3 on valueViews and common_9 on
     * extraTitles. An unselected tile gets strokeRes with white on both lists.
     */
    private fun applyMetricColors(
        @DrawableRes bgUnselectedRes: Int,
        @DrawableRes strokeRes: Int,
        colorUnselectTitle: Int,
        colorUnselectValue: Int,
        colorSelectTitle: Int,
        selected: Boolean,
        container: View,
        valueViews: List<TextView>,
        extraTitles: List<TextView>
    ) {
        container.setBackgroundResource(if (selected) bgUnselectedRes else strokeRes)
        val tValueColor = if (selected) colorSelectTitle else colorUnselectValue
        val tTitleColor = if (selected) colorUnselectTitle else colorUnselectValue
        // 数值主标题
        valueViews.forEach { it.setTextColor(tTitleColor) }
        // 其它标题
        extraTitles.forEach { it.setTextColor(tValueColor) }
    }

    private fun onFilterClick(view: View) {
        showDatePopup()
    }

    /**
     * Shops with no data go to AuthActivity with a package title. If the business-tracker feature
     * is off, a toast explains the missing permission. Otherwise the analysis screen opens with
     * the current timeFilter and position 0.
     */
    private fun onMoreClick(view: View) {
        if (accountBean?.isEmptyShop() == true) {
            val intent = Intent(activity, AuthActivity::class.java)
            intent.putExtra("title", getString(R.string.Lk_Package_Item_Name_profit_sale_version))
            startActivity(intent)
        } else if (!FeatureManager.isFeatureEnabled("business-tracker")) {
            Ama4sellerUtils.showToast(requireContext(), FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_NO_PERMISSION_DESC))
        } else {
            val intent = Intent(requireContext(), SalesProfitAnalysisActivity::class.java)
            intent.putExtra("time", timeFilter)
            intent.putExtra("position", 0)
            startActivity(intent)
        }
    }

    /**
     * The local binding here belongs to the popup layout and shadows the fragment's binding inside
     * this method. The popup spans full width and is created focusable.
     */
    private fun initDatePopup() {
        // 加载布局
        val popupView = View.inflate(requireContext(), R.layout.layout_home_date_select, null)
        val binding = LayoutHomeDateSelectBinding.bind(popupView)

        // Tapping the area outside the options closes the popup without changing the range.
        binding.sortTypeOutside.setOnClickListener { dismissDatePopup(it) }

        // 创建 PopupWindow
        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val colorDrawable = ColorDrawable(-0x50000000)
        popupWindow.setBackgroundDrawable(colorDrawable)
        binding.daysGroup.setOnCheckedChangeListener { group, checkedId -> onDateRangeSelected(group, checkedId) }
    }

    /**
     * Guards against a dismiss before initDatePopup has created the window.
     */
    private fun dismissDatePopup(view: View) {
        if (this::popupWindow.isInitialized) {
            popupWindow.dismiss()
        }
    }

    /**
     * Copies the checked button's label to tvFilter and maps the id onto timeFilter. Month choices
     * compute start and end dates in the account time zone: this month runs from its first day to
     * today, and last month uses offset -1 for both bounds. An unmatched id leaves timeFilter
     * unchanged but still reloads.
     */
    private fun onDateRangeSelected(group: RadioGroup, checkedId: Int) {
        binding.tvFilter.text = group.findViewById<RadioButton>(group.checkedRadioButtonId)?.text
        if (checkedId == R.id.last_today_yesterday) {
            // 昨日和今日
            timeFilter.dateScope = 0
            timeFilter.scope = true
        } else if (checkedId == R.id.last_seven_day) {
            // 七日
            timeFilter.dateScope = 7
            timeFilter.scope = true
        } else if (checkedId == R.id.last_fifteen_day) {
            // 十五日
            timeFilter.dateScope = 15
            timeFilter.scope = true
        } else if (checkedId == R.id.last_thirty_day) {
            // 三十日
            timeFilter.dateScope = 30
            timeFilter.scope = true
        } else if (checkedId == R.id.this_month) {
            // 当前月
            timeFilter.scope = false
            timeFilter.dateScope = -1
            timeFilter.startDate = DateUtils2.getFirstDayOfMonthOffsetInZone(0, timezone)
            timeFilter.endDate = DateUtils2.getZoneToday(timezone)
        } else if (checkedId == R.id.last_month) {
            // 上月
            timeFilter.scope = false
            timeFilter.dateScope = -1
            timeFilter.startDate = DateUtils2.getFirstDayOfMonthOffsetInZone(-1, timezone)
            timeFilter.endDate = DateUtils2.getMonthEndOffsetInZone(-1, timezone)
        }
        // Hour labels are needed only for the hourly today/yesterday chart.
        if (checkedId == R.id.last_today_yesterday) binding.chart.setNeedIncludeH(true) else binding.chart.setNeedIncludeH(false)
        // Reloads with the new range before closing the popup.
        refreshView()
        popupWindow.dismiss()
    }

    /**
     * Requires the host activity to be a BaseV2Activity and does nothing while the popup is
     * already showing. On API 24 exactly, it places the popup at the toolbar's window Y plus its
     * height; other versions drop it down from the toolbar.
     */
    private fun showDatePopup() {
        if (!isAdded) return
        if (!popupWindow.isShowing) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                val array = intArrayOf(0, 0)
                (activity as BaseV2Activity<*>).toolbar.getLocationInWindow(array)
                popupWindow.showAtLocation(activity?.window?.decorView, Gravity.NO_GRAVITY, 0, array[1] + (activity as BaseV2Activity<*>).toolbar.height)
            } else {
                popupWindow.showAsDropDown((activity as BaseV2Activity<*>).toolbar, 0, 0)
            }
        }
    }

    /**
     * A change of "0.00%" from formatSignedPercent is shown as "-", so zero and missing changes
     * look the same.
     */
    private fun formatPercent(value: Float): String {
        val percent = Ama4sellerUtils.formatSignedPercent(value)
        return if (percent == "0.00%") "-" else percent
    }
}
