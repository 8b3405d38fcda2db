/*
 * Shows a home-screen sales dashboard with three selectable sections (sales, units, orders),
 * today/yesterday or period-comparison figures, a line chart, a date-range popup and an
 * authorization banner. bindViewListeners wires the clicks and builds the popup. observeViewModel
 * creates the view model and subscribes to its chart, profile, relogin and error streams.
 * refreshData checks that the view model exists, the authorization state and the tracker
 * permission, then asks the view model to load with the shared intentTime and selectedTab. The
 * popup changes intentTime and calls refreshData, while tab clicks restyle the sections and call
 * viewModel.updateChart; both need observeViewModel to have run first.
 */
package com.garrotec.app.module.home

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutHomeCommonBinding
import com.garrotec.app.databinding.LayoutHomeDateSelectBinding
import com.garrotec.app.module.PackageInfoManager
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
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.widget.graph.LineChart

class MultiHomeCommonFragment: BaseBindingFragment3<LayoutHomeCommonBinding>() {

    /**
     * Created in observeViewModel. refreshData checks isInitialized, but refreshTabSelection and
     * the demo button do not, so calling either first throws.
     */
    private lateinit var viewModel: MultiHomeCommonViewModel

    /**
     * 0 is sales, 1 is units and 2 is orders, as set by the click listeners. styleSection and the
     * comparison colouring treat any value other than 0 or 1 as orders.
     */
    private var selectedTab = 0
    private var currencySymbol: String = "$"
    /**
     * Replaced in full on each chartLiveData emission; drawChartData reads only its first and last
     * series.
     */
    private var dataList = ArrayList<ArrayList<LineChart.DataPoint>>()
    /**
     * Shop id string read in bindViewListeners; while it is empty, refreshData stops before any
     * load.
     */
    private var trackerPermission: String = ""
    /**
     * Set in observeViewModel, with America/Los_Angeles as the fallback, and used only by the
     * month presets.
     */
    private var timezone: String = ""

    /**
     * The same object is changed by the popup, passed to loadDashboard and sent to
     * SalesProfitAnalysisActivity. A dateScope of 0 means today/yesterday mode.
     */
    private var intentTime = IntentTimeBean()

    /**
     * Read once when the fragment is constructed, while observeViewModel and drawChartData call
     * getCurrentAccount again each time.
     */
    private val accountBean = UserAccountManager.getCurrentAccount()

    /**
     * Built in initDatePopup; showDatePopup reads isShowing on it without checking that it exists.
     */
    private lateinit var popupWindow: PopupWindow

    override fun bindViewListeners() {
        binding.actionWeekReport.visibility = View.GONE
        binding.tvAuthTip.text = ResourceHelper.getString(R.string.app_home_auth_des)
        // Must run before refreshData, which does nothing while this value is empty.
        trackerPermission = UserAccountManager.getSelectedShopIdString(false, "business-tracker")
        binding.clSale.setOnClickListener {
            selectedTab = 0
            refreshTabSelection()
        }
        binding.clQuantity.setOnClickListener {
            selectedTab = 1
            refreshTabSelection()
        }
        binding.clOrder.setOnClickListener {
            selectedTab = 2
            refreshTabSelection()
        }
        // Builds the popup before the filter click that shows it can happen.
        initDatePopup()
        binding.tvFilter.setOnClickListener {
            showDatePopup()
        }
        binding.tvMore.setOnClickListener {
            // Checks run in order: an empty shop opens the auth screen, a missing business-tracker
            // permission shows a dialog, and only then does the analysis screen open.
            if (accountBean?.isEmptyShop() == true) {
                val intent = Intent(activity, AuthActivity::class.java)
                intent.putExtra(
                    "title",
                    getString(R.string.Lk_Package_Item_Name_profit_sale_version)
                )
                startActivity(intent)
                return@setOnClickListener
            }
            if (!AppSettings.hasPermission("business-tracker")) {
                Ama4sellerUtils.showOkDialog(requireContext(), ResourceHelper.getString(R.string._DASHBOARD_NO_PERMISSION_DESC))
                return@setOnClickListener
            }
            val intent = Intent(requireContext(), SalesProfitAnalysisActivity::class.java)
            // Passes the dashboard's current range, so the analysis screen opens on the same
            // period.
            intent.putExtra("time", intentTime)
            intent.putExtra("position", 0)
            startActivity(intent)
        }
    }

    override fun observeViewModel() {
        // Resets any range picked in the popup before this call back to a new default.
        intentTime = IntentTimeBean()
        // NewInstanceFactory builds a fresh instance on each call instead of fetching one from the
        // fragment's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiHomeCommonViewModel::class.java)
        timezone = UserAccountManager.getCurrentAccount()?.userInfo?.timezone
            ?: "America/Los_Angeles"
        // Set before any load, since loading is only started later from refreshData.
        viewModel.context = requireContext()
        viewModel.chartLiveData.observe(this) { chartList ->
            dataList.clear()
            dataList.addAll(chartList)
            drawChartData()
        }
        viewModel.profileLiveData.observe(this) {
            // Two profiles are read as today then yesterday, with no comparison texts. Any other
            // count binds only the first to today together with comparison texts; an empty list
            // shows dashes and comparisons built from 0f.
            if (it.size == 2) {
                bindTodayStatsIfAttached(it.first())
                bindYesterdayStats(it.last())
            } else {
                bindTodayStats(it.firstOrNull())
            }
            // Runs after binding so the visible set of texts matches the current dateScope.
            applyDateScopeVisibility()
        }
        viewModel.loginLiveData.observe(this) {
            // Each emission restarts MainActivity with the relogin action in a new task that
            // clears the old one.
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.action = "com.garrotec.app.main.relogin"
            startActivity(intent)
        }
        viewModel.errorLiveData.observe(this) {
            // 请求显示空图表
            drawEmptyChart()
        }
    }

    override fun refreshData() {
        // Returns early unless isAdded holds and observeViewModel has already created the view model.
        if (!isAdded || !::viewModel.isInitialized) {
            return
        }
        // A true result means the empty-shop banner and empty chart are already shown, so no data
        // is loaded.
        if (updateAuthLayout()) return
        if (trackerPermission.isEmpty()) {
            return
        }
        // When the module is off, only the two data layouts are hidden; noPermissionLayout keeps
        // its current visibility.
        if (AppSettings.isModuleEnabled("business-tracker")) {
            binding.noPermissionLayout.root.visibility = View.GONE
            binding.layoutRealSale.visibility = View.VISIBLE
            binding.llLayout.visibility = View.VISIBLE
            // Refreshed before updateSalesTitle, which puts the symbol in brackets after the sales
            // title.
            currencySymbol = accountBean?.userInfo?.currencySymbolValue ?: "$"
            updateSalesTitle()
            viewModel.loadDashboard(intentTime, trackerPermission, selectedTab)
        } else {
            binding.layoutRealSale.visibility = View.GONE
            binding.llLayout.visibility = View.GONE
        }
        binding.chart.hideComment()
    }

    private fun formatPercent(value: Float): String {
        // A result of exactly "0.00%" becomes a dash; a missing profile passes 0f here.
        val text = Ama4sellerUtils.formatPercentageFloat(value)
        return if (text == "0.00%") "-" else text
    }

    private fun applyDateScopeVisibility() {
        // dateScope 0 shows the yesterday figures, their titles and the legend, and hides the
        // three comparison texts. Any other value, including -1 for the month presets, does the
        // reverse.
        val isTodayYesterday = intentTime.dateScope == 0
        binding.saleTodaySalesTitle.visibility = if (isTodayYesterday) View.VISIBLE else View.GONE
        binding.yesterdaySales.visibility = if (isTodayYesterday) View.VISIBLE else View.GONE
        binding.yesterdaySalesTitle.visibility = if (isTodayYesterday) View.VISIBLE else View.GONE
        binding.saleTodaySell.visibility = if (isTodayYesterday) View.VISIBLE else View.GONE
        binding.yesterdaySell.visibility = if (isTodayYesterday) View.VISIBLE else View.GONE
        binding.saleYesterdaySell.visibility = if (isTodayYesterday) View.VISIBLE else View.GONE
        binding.todayOrderTitle.visibility = if (isTodayYesterday) View.VISIBLE else View.GONE
        binding.yesterdayOrder.visibility = if (isTodayYesterday) View.VISIBLE else View.GONE
        binding.yesterdayOrderTitle.visibility = if (isTodayYesterday) View.VISIBLE else View.GONE
        binding.salesPop.visibility = if (isTodayYesterday) View.GONE else View.VISIBLE
        binding.unitsPop.visibility = if (isTodayYesterday) View.GONE else View.VISIBLE
        binding.orderPop.visibility = if (isTodayYesterday) View.GONE else View.VISIBLE
        binding.llLegend.visibility = if (isTodayYesterday) View.VISIBLE else View.GONE
    }

    private fun initDatePopup() {
        // Inflated once with no parent; the popup reuses this view every time it opens.
        val root = View.inflate(requireContext(), R.layout.layout_home_date_select, null)
        val popupBinding = LayoutHomeDateSelectBinding.bind(root)
        // Tapping the area outside the options closes the popup.
        popupBinding.sortTypeOutside.setOnClickListener { view ->
            if (::popupWindow.isInitialized) {
                popupWindow.dismiss()
            }
        }
        // Full width, content height, and focusable as the fourth argument.
        popupWindow = PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // 设置背景颜色变暗
        val colorDrawable = ColorDrawable(0xB0000000.toInt())
        popupWindow.setBackgroundDrawable(colorDrawable)
        // 给单选组添加监听
        popupBinding.daysGroup.setOnCheckedChangeListener { group, checkedId ->
            binding.tvFilter.text = group.findViewById<RadioButton>(group.checkedRadioButtonId)?.text
            // Day presets set dateScope to the day count with scope true. The month presets set
            // scope false, dateScope -1 and explicit dates in timezone: offset 0 runs from the
            // first of this month to today, and offset -1 covers the whole previous month. Unknown
            // ids leave intentTime unchanged.
            when (checkedId) {
                R.id.last_today_yesterday -> {
                    // 今天、昨日
                    intentTime.apply {
                        dateScope = 0
                        scope = true
                    }
                }
                R.id.last_seven_day -> {
                    intentTime.apply {
                        dateScope = 7
                        scope = true
                    }
                }
                R.id.last_fifteen_day -> {
                    intentTime.apply {
                        dateScope = 15
                        scope = true
                    }
                }
                R.id.last_thirty_day -> {
                    intentTime.apply {
                        dateScope = 30
                        scope = true
                    }
                }
                R.id.this_month -> {
                    intentTime.apply {
                        scope = false
                        dateScope = -1
                        startDate = DateUtils2.getFirstDayOfMonthOffsetInZone(0, timezone)
                        endDate = DateUtils2.getTodayInZone(timezone)
                    }
                }
                R.id.last_month -> {
                    intentTime.apply {
                        scope = false
                        dateScope = -1
                        startDate = DateUtils2.getFirstDayOfMonthOffsetInZone(-1, timezone)
                        endDate = DateUtils2.getMonthEndOffsetInZone(-1, timezone)
                    }
                }
            }
            // The chart flag is on only for the today/yesterday option.
            if (checkedId == R.id.last_today_yesterday) {
                binding.chart.needIncludeH = true
            } else {
                binding.chart.needIncludeH = false
            }
            // Reloads with the new range and then always closes the popup, even when refreshData
            // returns early.
            refreshData()
            popupWindow.dismiss()
        }
    }

    private fun drawChartData() {
        // first() needs at least one series. In today/yesterday mode with a single series, first
        // and last are the same list, so it is drawn twice. In other modes with one series, the
        // second line is empty.
        if (intentTime.dateScope == 0 || dataList.size > 1) {
            binding.chart.init(dataList.first(), dataList.last(), "")
        } else {
            binding.chart.init(dataList.first(), arrayListOf(), "")
        }
        // Units and orders always use an integer Y axis; sales does only when the account's
        // marketPlaceId equals that literal.
        binding.chart.setYInt(selectedTab != 0 || UserAccountManager.getCurrentAccount()?.marketPlaceId == "A1VC38T7YXB528")
        binding.chart.hideComment()
    }

    private fun drawEmptyChart() {
        val emptyList = arrayListOf<LineChart.DataPoint>()
        // Builds 24 zero points at x 0 to 23. Odd indices get their number as a label (1, 3, …
        // 21), and index 23 is relabelled "23h". The same list is used for both series.
        for (i in 0 until 24) {
            val point = LineChart.DataPoint(i.toFloat(), 0f)
            if (i % 2 == 1) {
                point.label = "$i"
            }
            if (i == 23) {
                point.label = "${i}h"
            }
            point.tip = ""
            emptyList.add(point)
        }
        binding.chart.init(emptyList, emptyList, "")
        binding.chart.hideComment()
        // Clears the stat texts so no figures from an earlier load stay on screen.
        bindTodayStatsIfAttached(null)
        bindYesterdayStats(null)
    }

    /**
     * Unlike bindTodayStats, this skips all binding unless isAdded holds, and it leaves the
     * comparison texts alone.
     */
    private fun bindTodayStatsIfAttached(profile: ProfileBean?) {
        if (!isAdded) return
        binding.todaySellCount.text = profile?.getSellNum() ?: "-"
        binding.todaySales.text = profile?.getMultiSaleProfile() ?: "-"
        binding.todayOrderCount.text = profile?.getOrderNum() ?: "-"
    }

    private fun bindYesterdayStats(profile: ProfileBean?) {
        // Same guard as bindTodayStatsIfAttached; fills the yesterday texts, using a dash for each
        // missing value.
        if (!isAdded) return
        binding.yesterdaySell.text = profile?.getSellNum() ?: "-"
        binding.yesterdaySales.text = profile?.getMultiSaleProfile() ?: "-"
        binding.yesterdayOrder.text = profile?.getOrderNum() ?: "-"
    }

    /**
     * This method does not check isAdded, and requireContext throws if the fragment is detached.
     * Only the comparison for the selected tab gets the getDownColor colour; the other two use
     * white.
     */
    private fun bindTodayStats(profile: ProfileBean?) {
        binding.todaySellCount.text = profile?.getSellNum() ?: "-"
        binding.todaySales.text = profile?.getMultiSaleProfile() ?: "-"
        binding.todayOrderCount.text = profile?.getOrderNum() ?: "-"
        binding.salesPop.text = Ama4sellerUtils.buildColoredText(requireContext(), "${ResourceHelper.getString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD)} ", formatPercent(profile?.totalPrincipalPop ?: 0f),
            if (selectedTab == 0) Ama4sellerUtils.getDownColor(profile?.totalPrincipalPop ?: 0f) else R.color.white, false)
        binding.unitsPop.text = Ama4sellerUtils.buildColoredText(requireContext(), "${ResourceHelper.getString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD)} ", formatPercent(profile?.totalQuantityOrderedPop ?: 0f),
            if (selectedTab == 1) Ama4sellerUtils.getDownColor(profile?.totalQuantityOrderedPop ?: 0f) else R.color.white, false)
        binding.orderPop.text = Ama4sellerUtils.buildColoredText(requireContext(), "${ResourceHelper.getString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD)} ", formatPercent(profile?.totalOrderNumPop ?: 0f),
            if (selectedTab == 2) Ama4sellerUtils.getDownColor(profile?.totalOrderNumPop ?: 0f) else R.color.white, false)
    }

    private fun updateSalesTitle() {
        // The bracketed currency gets common_9 only while the sales tab is selected.
        val color = if (selectedTab == 0) R.color.common_9 else R.color.white
        binding.tvSaleTitle.text = Ama4sellerUtils.buildColoredText(
            requireContext(),
            ResourceHelper.getString(R.string._DASHBOARD_SALES_MOUNT),
            String.format(getString(R.string.brackets), currencySymbol),
            color,
            false
        )
    }

    private fun refreshTabSelection() {
        if (!isAdded) return
        val ctx = requireContext()
        val normalTextColor = ContextCompat.getColor(ctx, R.color.common_3)
        val salesTextColor = ContextCompat.getColor(ctx, R.color.common_9)
        val whiteTextColor = ContextCompat.getColor(ctx, R.color.white)
        val unselectBg = R.drawable.bg_at_rank_unselect
        val selectBg = R.drawable.bg_white_alpha_30
        // Recolours the title first, because tvSaleTitle is also in the sales section's title list
        // below.
        updateSalesTitle()
        // styleSection gives its first drawable argument to the selected section and its second to
        // the others; here unselectBg is passed first.
        styleSection(
            unselectBg,
            selectBg,
            normalTextColor,
            whiteTextColor,
            salesTextColor,
            selectedTab == 0,
            binding.clSale,
            listOf(binding.tvSaleTitle, binding.todaySales, binding.yesterdaySales),
            listOf(binding.saleTodaySalesTitle, binding.yesterdaySalesTitle)
        )
        styleSection(
            unselectBg,
            selectBg,
            normalTextColor,
            whiteTextColor,
            salesTextColor,
            selectedTab == 1,
            binding.clQuantity,
            listOf(binding.tvQuantityTitle, binding.todaySellCount, binding.yesterdaySell),
            listOf(binding.saleTodaySell, binding.saleYesterdaySell)
        )
        styleSection(
            unselectBg,
            selectBg,
            normalTextColor,
            whiteTextColor,
            salesTextColor,
            selectedTab != 0 && selectedTab != 1,
            binding.clOrder,
            listOf(binding.tvOrderTitle, binding.todayOrderCount, binding.yesterdayOrder),
            listOf(binding.todayOrderTitle, binding.yesterdayOrderTitle)
        )
        listOf(binding.salesPop, binding.unitsPop, binding.orderPop)
            .forEachIndexed { index, text ->
                val activeIndex = if (selectedTab == 0 || selectedTab == 1) selectedTab else 2
                text.setTextColor(if (index == activeIndex) salesTextColor else whiteTextColor)
            }
        // Asks the view model to rebuild the chart for the new tab; it reports whether
        // today/yesterday mode is active.
        viewModel.updateChart(intentTime.dateScope == 0, selectedTab)
    }

    private fun styleSection(
        selectedBgRes: Int,
        unselectedBgRes: Int,
        normalTextColor: Int,
        whiteTextColor: Int,
        salesTextColor: Int,
        isSelected: Boolean,
        view: View,
        titleViews: List<TextView>,
        valueViews: List<TextView>
    ) {
        // In a selected section, titles take normalTextColor and values take salesTextColor. In
        // other sections, both use white.
        view.setBackgroundResource(if (isSelected) selectedBgRes else unselectedBgRes)
        val titleColor = if (isSelected) normalTextColor else whiteTextColor
        val valueColor = if (isSelected) salesTextColor else whiteTextColor
        titleViews.forEach { it.setTextColor(titleColor) }
        valueViews.forEach { it.setTextColor(valueColor) }
    }

    private fun showDatePopup() {
        // The host activity must be a BaseCoreActivity, or the casts below throw.
        if (!isAdded || popupWindow.isShowing) {
            return
        }
        // On API 24 only, the popup is placed at an absolute y just below the toolbar, worked out
        // from the toolbar's window position plus its height. Other versions drop it down from the
        // toolbar itself.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            val arr = IntArray(2)
            (activity as BaseCoreActivity<*>).toolBar.getLocationInWindow(arr)
            val offsetY = arr[1] + (activity as BaseCoreActivity<*>).toolBar.height
            popupWindow.showAtLocation(activity?.window?.decorView, Gravity.NO_GRAVITY, 0, offsetY)
        } else {
            popupWindow.showAsDropDown((activity as BaseCoreActivity<*>).toolBar, 0, 0)
        }
    }

    /**
     * Returns true only when the account and its userInfo exist and isMultiEmptyShop holds. A
     * missing account or userInfo returns false, so refreshData goes on to its other checks.
     */
    fun updateAuthLayout(): Boolean {
        if (accountBean == null || accountBean.userInfo == null) {
            return false
        }

        if (accountBean.isMultiEmptyShop()) {
            // 未授权
            if (isAdded) {
                binding.layoutAuth.visibility = View.VISIBLE
                // showActiveSite picks between a button that opens SiteInfoActivity and one that
                // logs a click and opens AccountAuthActivity.
                if (accountBean.userInfo.showActiveSite()) {
                    binding.actionAuth.text = ResourceHelper.getString(R.string.AuthManage_switch_box3_title)
                    binding.actionAuth.setOnClickListener {
                        this@MultiHomeCommonFragment.startActivity(Intent(activity, SiteInfoActivity::class.java))
                    }
                } else {
                    binding.actionAuth.text = ResourceHelper.getString(R.string.connect_now)
                    binding.actionAuth.setOnClickListener {
                        Ama4sellerUtils.logItemClick("授权", "30010", "首页提示进入_顶部提示")
                        this@MultiHomeCommonFragment.startActivity(Intent(activity, AccountAuthActivity::class.java))
                    }
                }
                binding.actionDemo.setOnClickListener {
                    // 登录数据示例
                    viewModel.loginDemoAccount()
                }
                if (PackageInfoManager.hasPackageInfo()) {
                    PackageInfoManager.getCurrentPackage()?.apply {
                        if (isTrial()) {
                            binding.tvTrialTip.visibility = View.VISIBLE
                            // endTime is multiplied by 1000 before formatDay, so it is read as
                            // seconds; a missing package formats 0.
                            binding.tvTrialTip.text = String.format(
                                ResourceHelper.getString(R.string._PACKAGE_CURRENT_TRAIL_EXPIRED),
                                DateUtils.formatDay((PackageInfoManager.getCurrentPackage()?.endTime ?: 0L) * 1000)
                            )
                        }
                    }
                }
            }
            // 显示空图表
            drawEmptyChart()
            return true
        } else {
            // 已授权
            if (isAdded) {
                // Hides only the banner; tvTrialTip keeps any visibility set earlier.
                binding.layoutAuth.visibility = View.GONE
            }
        }
        return false
    }
}
