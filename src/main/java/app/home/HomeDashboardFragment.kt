/*
 * Runs a home dashboard screen that shows sales, units and orders as today/yesterday figures or as
 * period totals with a comparison, alongside a line chart and a date-range popup. bindEvents wires
 * the tab cards, the filter popup and the "more" link. loadData creates the view model and
 * observes its LiveData. refreshView gates on auth state and feature flags, then asks the view
 * model to load using the shared isTodayMode, intentTime and selectedTab. Results come back
 * through chartLiveData into updateChart and through profileLiveData into the bind methods and
 * updateVisibility. viewModel must be created by loadData, and popupWindow by initDateFilter,
 * before anything that uses them runs.
 */
package app.home

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.auth.PackageState
import app.base.BaseBindingFragment
import com.garrotec.app.R
import com.garrotec.app.base.BaseV2Activity
import com.garrotec.app.databinding.LayoutHomeCommonBinding
import com.garrotec.app.databinding.LayoutHomeDateSelectBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.SalesProfitAnalysisActivity
import com.garrotec.app.module.home.profile.ProfileBean
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.newpackage.mypackage.site.SiteInfoActivity
import com.garrotec.app.module.report.ReportActivity
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.graph.LineChart

class HomeDashboardFragment : BaseBindingFragment<LayoutHomeCommonBinding>() {

    /**
     * Besides the card highlight, this index picks which comparison text gets a change color,
     * whether the chart's y axis is integer-only, and is passed to viewModel.load and
     * refreshChart.
     */
    private var selectedTab = 0 // 0: Sales, 1: Units, 2: Orders
    /**
     * Assigned in initDateFilter; showPopup reads isShowing without an isInitialized check, so
     * initDateFilter must run before the filter label can be tapped.
     */
    private lateinit var popupWindow: PopupWindow
    private lateinit var viewModel: ProfileChartViewModel
    private var currencySymbol = "$"
    /**
     * Looked up once when the fragment is constructed; checkAuthState and bindEvents use this
     * snapshot, while updateChart and the week-report click look the current account up again.
     */
    private val accountBean = UserAccountManager.findCurrentAccount()
    /**
     * Mutated in place by the date popup, passed to viewModel.load, and sent to the analysis
     * screen as the "time" extra; loadData replaces it with a fresh instance.
     */
    private var intentTime: IntentTimeBean = IntentTimeBean()
    /**
     * Starts true, matching the today/yesterday option; it decides between two chart series and
     * between today/yesterday columns and comparison texts.
     */
    private var isTodayMode = true
    /**
     * Filled from chartLiveData: the first list is the main series and the last is the comparison
     * series when more than one list arrives.
     */
    private var profileBeans = arrayListOf<List<LineChart.DataPoint>>()

    /**
     * Any value whose formatted text is exactly "0.00%" is shown as "-"; every other formatted
     * string is returned unchanged.
     */
    private fun formatPercent(value: Float): String {
        val result = Ama4sellerUtils.formatSignedPercent(value)
        return if (result == "0.00%") "-" else result
    }

    private fun initDateFilter() {
        val contentView = View.inflate(requireContext(), R.layout.layout_home_date_select, null)
        val popupBinding = LayoutHomeDateSelectBinding.bind(contentView)
        // The isInitialized guard is there because this lambda refers to the lateinit popupWindow
        // before the next lines assign it.
        popupBinding.sortTypeOutside.setOnClickListener {
            if (::popupWindow.isInitialized) {
                popupWindow.dismiss()
            }
        }
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; focusable true lets the popup
        // take focus while shown.
        popupWindow = PopupWindow(contentView, -1, -2, true)
        // -0x50000000 as an Int is 0xB0000000, which is black at alpha 176 of 255, dimming the
        // area behind the options.
        val dw = ColorDrawable(-0x50000000)
        popupWindow.setBackgroundDrawable(dw)

        // Order matters: mode, label and intentTime are updated first, so that refreshView, called
        // near the end, loads with the new range before the popup closes.
        popupBinding.daysGroup.setOnCheckedChangeListener { rg, checkedId ->
            isTodayMode = checkedId == R.id.last_today_yesterday
            // The safe call covers a null lookup, for example when checkedRadioButtonId is -1
            // because nothing is checked.
            binding.tvFilter.text = rg.findViewById<RadioButton>(rg.checkedRadioButtonId)?.text
            when (checkedId) {
                R.id.last_today_yesterday -> {
                    // Preset ranges set only dateScope (0, 7, 15 or 30) and isScope = true;
                    // startDate and endDate keep whatever the month options last set.
                    intentTime.dateScope = 0
                    intentTime.isScope = true
                }
                R.id.last_seven_day -> {
                    intentTime.dateScope = 7
                    intentTime.isScope = true
                }
                R.id.last_fifteen_day -> {
                    intentTime.dateScope = 15
                    intentTime.isScope = true
                }
                R.id.last_thirty_day -> {
                    intentTime.dateScope = 30
                    intentTime.isScope = true
                }
                R.id.this_month -> {
                    // With isScope false the explicit dates are used instead: from the first day
                    // of the current month (offset 0) to getShopDate.
                    intentTime.isScope = false
                    intentTime.startDate = DateUtil.getFirstDayOfMonthOffset(0)
                    intentTime.endDate = DateUtil.getShopDate()
                }
                R.id.last_month -> {
                    // Offset -1 gives the previous month, from its first day to its last day.
                    intentTime.isScope = false
                    intentTime.startDate = DateUtil.getFirstDayOfMonthOffset(-1)
                    intentTime.endDate = DateUtil.getMonthEndOffset(-1)
                }
            }
            // 是否是今日昨日
            if (checkedId == R.id.last_today_yesterday) {
                // The chart flag is on only for today/yesterday and off for every other range.
                binding.chart.setNeedIncludeH(true)
            } else {
                binding.chart.setNeedIncludeH(false)
            }
            refreshView()
            popupWindow.dismiss()
        }
    }

    private fun initChart() {
        // Builds a placeholder of 24 zero-valued points for hours 0 to 23; odd hours get their
        // number as a label, and hour 23 becomes "23h" instead of "23". Even hours get no label.
        // The same list is passed as both series, and the figure text views are reset to "-".
        val points = ArrayList<LineChart.DataPoint>()
        for (i in 0 until 24) {
            val point = LineChart.DataPoint(i, 0f)
            if (i % 2 == 1) {
                point.label = "$i"
            }
            if (i == 23) {
                point.label = "${i}h"
            }
            point.tip = ""
            points.add(point)
        }
        binding.chart.init(points, points, "")

        binding.chart.hideComment()
        bindTodaySales(null)
        bindYesterdayData(null)
    }



    /**
     * Skips when the fragment is detached; a null bean or a null field shows "-".
     */
    private fun bindTodaySales(profileBean: ProfileBean?) {
        if (!isAdded) return
        binding.todaySellCount.text = profileBean?.sellNum ?: "-"
        binding.todaySales.text = profileBean?.saleProfile ?: "-"
        binding.todayOrderCount.text = profileBean?.orderNum ?: "-"
    }
    private fun bindYesterdayData(profileBean: ProfileBean?) {
        if (!isAdded) return
        binding.yesterdaySell.text = profileBean?.sellNum ?: "-"
        binding.yesterdaySales.text = profileBean?.saleProfile ?: "-"
        binding.yesterdayOrder.text = profileBean?.orderNum ?: "-"
    }
    /**
     * Used when the profile result is not a today/yesterday pair. Each comparison text gets its
     * change color only on the selected tab and white on the others, and a null percent counts as
     * 0f.
     */
    private fun bindTodayData(profileBean: ProfileBean?) {
        binding.todaySellCount.text = profileBean?.sellNum ?: "-"
        binding.todaySales.text = profileBean?.saleProfile ?: "-"
        binding.todayOrderCount.text = profileBean?.orderNum ?: "-"
        binding.salesPop.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD) + " ", formatPercent(profileBean?.totalPrincipalPop ?: 0F), if (selectedTab == 0) { Ama4sellerUtils.getDownColor(profileBean?.totalPrincipalPop ?: 0f) } else { R.color.white }, false)
        binding.unitsPop.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD) + " ", formatPercent(profileBean?.totalQuantityOrderedPop ?: 0F), if (selectedTab == 1) { Ama4sellerUtils.getDownColor(profileBean?.totalQuantityOrderedPop ?: 0f) } else { R.color.white }, false)
        binding.orderPop.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD) + " ", formatPercent(profileBean?.totalOrderNumPop ?: 0F), if (selectedTab == 2) { Ama4sellerUtils.getDownColor(profileBean?.totalOrderNumPop ?: 0f) } else { R.color.white }, false)
    }

    /**
     * The selected card gets the bg_at_rank_unselect background with common_3/common_9 text, and
     * the other two get bg_white_alpha_30 with white text. The sales title is rebuilt each time,
     * so that its bracketed currency suffix carries its own color. The method ends by asking the
     * view model for chart data matching the new tab.
     */
    private fun updateTabStyles() {
        if (!isAdded) return

        when (selectedTab) {
            0 -> {
                binding.tvSaleTitle.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_SALES_MOUNT), String.format(getString(R.string.brackets), currencySymbol), R.color.common_9, false)
                binding.clSale.setBackgroundResource(R.drawable.bg_at_rank_unselect)
                binding.tvSaleTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
                binding.saleTodaySalesTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
                binding.todaySales.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
                binding.yesterdaySalesTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
                binding.salesPop.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
                binding.unitsPop.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.orderPop.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.yesterdaySales.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
                binding.clQuantity.setBackgroundResource(R.drawable.bg_white_alpha_30)
                binding.tvQuantityTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.saleTodaySell.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.todaySellCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.saleYesterdaySell.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.yesterdaySell.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.clOrder.setBackgroundResource(R.drawable.bg_white_alpha_30)
                binding.tvOrderTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.todayOrderTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.todayOrderCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.yesterdayOrderTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.yesterdayOrder.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            // Units tab; the else branch covers tab 2 and any other value.
            1 -> {
                binding.tvSaleTitle.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_SALES_MOUNT), String.format(getString(R.string.brackets), currencySymbol), R.color.white, false)
                binding.clSale.setBackgroundResource(R.drawable.bg_white_alpha_30)
                binding.tvSaleTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.saleTodaySalesTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.todaySales.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.yesterdaySalesTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.yesterdaySales.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.clQuantity.setBackgroundResource(R.drawable.bg_at_rank_unselect)
                binding.tvQuantityTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
                binding.saleTodaySell.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
                binding.todaySellCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
                binding.saleYesterdaySell.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
                binding.yesterdaySell.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
                binding.clOrder.setBackgroundResource(R.drawable.bg_white_alpha_30)
                binding.tvOrderTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.todayOrderTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.todayOrderCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.yesterdayOrderTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.yesterdayOrder.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.salesPop.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.unitsPop.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
                binding.orderPop.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            else -> {
                binding.tvSaleTitle.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_SALES_MOUNT), String.format(getString(R.string.brackets), currencySymbol), R.color.white, false)
                binding.clSale.setBackgroundResource(R.drawable.bg_white_alpha_30)
                binding.tvSaleTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.saleTodaySalesTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.todaySales.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.yesterdaySalesTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.yesterdaySales.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.clQuantity.setBackgroundResource(R.drawable.bg_white_alpha_30)
                binding.tvQuantityTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.saleTodaySell.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.todaySellCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.saleYesterdaySell.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.yesterdaySell.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.clOrder.setBackgroundResource(R.drawable.bg_at_rank_unselect)
                binding.tvOrderTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
                binding.todayOrderTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
                binding.todayOrderCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
                binding.yesterdayOrderTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
                binding.yesterdayOrder.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
                binding.salesPop.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.unitsPop.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.orderPop.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
            }
        }
        // The chart result arrives through chartLiveData, which calls updateChart; this needs
        // loadData to have created viewModel.
        viewModel.refreshChart(isTodayMode, selectedTab)
    }

    private fun showPopup() {
        if (!isAdded) return
        if (!popupWindow.isShowing) {
            // On API 24 only, the popup is placed at an absolute window position: y is the
            // toolbar's top in the window plus its height, for example 72 + 168 = 240. Other
            // versions anchor it under the toolbar.
            if (Build.VERSION.SDK_INT == 24) {
                val locations = IntArray(2)
                (activity as BaseV2Activity<*>).toolbar.getLocationInWindow(locations)

                popupWindow.showAtLocation(activity?.window?.decorView,
                        Gravity.NO_GRAVITY, 0, locations[1] + (activity as BaseV2Activity<*>).toolbar.height)
            } else {
                popupWindow.showAsDropDown((activity as BaseV2Activity<*>).toolbar, 0, 0)
            }
        }
    }

    private fun updateChart() {
        // Two series are drawn in today mode or when more than one list arrived; otherwise the
        // single series is drawn with an empty comparison. In today mode with one list, first and
        // last are the same list. The list must not be empty, because first() would throw.
        if (isTodayMode || profileBeans.size > 1) {
            binding.chart.init(profileBeans.first(), profileBeans.last(), "")
        } else {
            binding.chart.init(profileBeans.first(), arrayListOf(), "")
        }
        // The units and orders tabs always use an integer y axis; the sales tab does so only when
        // the current account's marketplace id equals this literal.
        binding.chart.setYInt(if (selectedTab == 0) { UserAccountManager.findCurrentAccount()?.marketPlaceId == "A1VC38T7YXB528" } else { true })
        binding.chart.hideComment()
    }

    /**
     * Today mode shows the yesterday values, their titles and the legend, and hides the comparison
     * texts; period mode does the reverse. todaySales, todaySellCount and todayOrderCount stay
     * visible in both modes.
     */
    private fun updateVisibility() {
        binding.saleTodaySalesTitle.visibility = if (isTodayMode) View.VISIBLE else View.GONE   // 当日销售额标题
        binding.yesterdaySales.visibility = if (isTodayMode) View.VISIBLE else View.GONE   // 昨日销售额
        binding.yesterdaySalesTitle.visibility = if (isTodayMode) View.VISIBLE else View.GONE      // 昨日销售额标题

        binding.saleTodaySell.visibility = if (isTodayMode) View.VISIBLE else View.GONE
        binding.yesterdaySell.visibility = if (isTodayMode) View.VISIBLE else View.GONE
        binding.saleYesterdaySell.visibility = if (isTodayMode) View.VISIBLE else View.GONE

        binding.todayOrderTitle.visibility = if (isTodayMode) View.VISIBLE else View.GONE
        binding.yesterdayOrder.visibility = if (isTodayMode) View.VISIBLE else View.GONE
        binding.yesterdayOrderTitle.visibility = if (isTodayMode) View.VISIBLE else View.GONE

        binding.salesPop.visibility = if (isTodayMode) View.GONE else View.VISIBLE
        binding.unitsPop.visibility = if (isTodayMode) View.GONE else View.VISIBLE
        binding.orderPop.visibility = if (isTodayMode) View.GONE else View.VISIBLE

        binding.llLegend.visibility = if (isTodayMode) View.VISIBLE else View.GONE
    }

    /**
     * Returns true only when user info exists and the account has no current shop or an empty
     * shop. In that case it shows the auth layout and placeholder chart, and refreshView stops.
     * With no account or no user info it returns false and leaves the layout untouched; otherwise
     * it hides the auth layout and returns false.
     */
    fun checkAuthState(): Boolean {
        if (accountBean?.userInfo != null) {
            val showEmpty = accountBean!!.userInfo.currentShop == null || accountBean!!.isEmptyShop
            if (showEmpty) {
                if (isAdded) {
                    binding.layoutAuth.visibility = View.VISIBLE
                    // When showActiveSite is true, the button leads to site info; otherwise it
                    // leads to account authorization.
                    if (accountBean!!.userInfo.showActiveSite()) {
                        binding.actionAuth.text = FilterRadioLabels.getLocalizedString(R.string.AuthManage_switch_box3_title)
                        binding.actionAuth.setOnClickListener { startActivity(Intent(activity, SiteInfoActivity::class.java)) }
                    } else {
                        binding.actionAuth.text = FilterRadioLabels.getLocalizedString(R.string.connect_now)
                        binding.actionAuth.setOnClickListener {
                            Ama4sellerUtils.logItemClick("授权", "30010", "首页提示进入_顶部提示")
                            startActivity(Intent(activity, AccountAuthActivity::class.java))
                        }
                    }
                    binding.actionDemo.setOnClickListener { viewModel.demoLogin() }

                    val packageState = PackageState
                    // The trial tip appears only for new-package users whose current package is a
                    // trial. endTime is in seconds, so it is multiplied by 1000 for formatDay, and
                    // a null endTime formats 0 ms.
                    if (packageState.isNewPackageUser()) {
                        if (packageState.currentPackage?.isTrial() == true) {
                            binding.tvTrialTip.visibility = View.VISIBLE
                            binding.tvTrialTip.text = String.format(FilterRadioLabels.getLocalizedString(R.string._PACKAGE_CURRENT_TRAIL_EXPIRED),
                                DateFormatUtils.formatDay((packageState.currentPackage?.endTime ?: 0L) * 1000))
                        }
                    }
                }
                // Fills the placeholder chart and dashes, so the empty-shop state shows no stale
                // figures.
                initChart()
                return true
            }
            if (isAdded) {
                binding.layoutAuth.visibility = View.GONE
            }
        }
        return false
    }


    /**
     * The week-report button is shown only when its feature is enabled. On click, an empty-shop
     * account goes to AuthActivity with a title extra and any other account goes to
     * ReportActivity. A null account does nothing, and any exception falls back to ReportActivity.
     */
    override fun loadData() {
        if (FeatureManager.isFeatureEnabled("business-periodical-report")) {
            binding.actionWeekReport.visibility = View.VISIBLE
            binding.actionWeekReport.setOnClickListener {
                if (!isAdded) return@setOnClickListener
                try {
                    val account: AccountBean? = UserAccountManager.findCurrentAccount()
                    if (account != null) {
                        if (account.isEmptyShop) {
                            val intent = Intent(activity, AuthActivity::class.java)
                            intent.putExtra("title", getString(R.string.week_report))
                            startActivity(intent)
                        } else {
                            val intent = Intent(activity, ReportActivity::class.java)
                            startActivity(intent)
                        }
                    }
                } catch (e: Exception) {
                    val intent = Intent(activity, ReportActivity::class.java)
                    startActivity(intent)
                }
            }
        } else {
            binding.actionWeekReport.visibility = View.GONE
        }

        // Each loadData starts from a fresh default range rather than the one last picked in the
        // popup.
        intentTime = IntentTimeBean()
        // Calling NewInstanceFactory.create directly builds a new instance that is not kept in the
        // fragment's ViewModelStore, so each loadData gets its own view model.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ProfileChartViewModel::class.java)
        viewModel.setContext(requireContext())
        // Observed with the fragment itself as lifecycle owner; each emission replaces the stored
        // series before redrawing.
        viewModel.chartLiveData.observe(this) {
            profileBeans.clear()
            profileBeans.addAll(it)
            updateChart()
        }
        viewModel.profileLiveData.observe(this) {
            // A two-item result is read as today then yesterday. Any other size binds the first
            // item, or null when empty, as a period summary with comparisons, and visibility is
            // then switched to match isTodayMode.
            if (it.size == 2) {
                bindTodaySales(it.first())
                bindYesterdayData(it.last())
            } else {
                bindTodayData(it.firstOrNull())
            }
            updateVisibility()
        }
        // Restarts MainActivity in a new, cleared task carrying the relogin action, so no earlier
        // screens remain on the back stack.
        viewModel.loginLiveData.observe(this) {
            val intent = Intent(requireActivity(), MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.action = "com.garrotec.app.main.relogin"
            startActivity(intent)
        }
        // Any load-state emission resets the chart and figures to the placeholder.
        viewModel.loadStateHolder.observe(this) {
            initChart()
        }
    }

    override fun bindEvents() {
        // "$" is used only when there is no account; otherwise the account's symbol is used and
        // must be non-null for the !! to pass.
        currencySymbol = if (accountBean != null) accountBean.currencySymbol!! else "$"
        binding.tvAuthTip.text = FilterRadioLabels.getLocalizedString(R.string.app_home_auth_des)
        binding.clSale.setOnClickListener {
            selectedTab = 0
            updateTabStyles()
        }
        binding.clQuantity.setOnClickListener {
            selectedTab = 1
            updateTabStyles()
        }
        binding.clOrder.setOnClickListener {
            selectedTab = 2
            updateTabStyles()
        }
        binding.tvSaleTitle.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_SALES_MOUNT), String.format(getString(R.string.brackets), currencySymbol), R.color.common_9, false)
        initDateFilter()
        binding.tvFilter.setOnClickListener { showPopup() }
        binding.tvMore.setOnClickListener {
            val intent = Intent(requireContext(), SalesProfitAnalysisActivity::class.java)
            intent.putExtra("time", intentTime)
            startActivity(intent)
        }
        // An empty listener makes the auth overlay consume taps, so they do not reach the views
        // beneath it.
        binding.layoutAuth.setOnClickListener { }
    }

    /**
     * Runs in this order: detached check, the auth gate (which may return early), the
     * no-permission view, then business-tracker gating, which alone triggers a load.
     */
    override fun refreshView() {
        if (!isAdded) return
        // 检测授权情况
        if (checkAuthState()) {
            return
        }
        // This branch only shows the no-permission view; it is hidden again only in the
        // business-tracker branch below.
        if (!FeatureManager.hasAnyFeatureEnabled()) {
            binding.noPermissionLayout.root.visibility = View.VISIBLE
            binding.noPermissionLayout.emptyTip.text = getString(R.string.no_permission_view)
        }
        if (!FeatureManager.isFeatureEnabled("business-tracker")) {
            binding.layoutRealSale.visibility = View.GONE
            binding.llLayout.visibility = View.GONE
        } else {
            binding.noPermissionLayout.root.visibility = View.GONE
            binding.layoutRealSale.visibility = View.VISIBLE
            binding.llLayout.visibility = View.VISIBLE
            // Loads with the current mode, range and tab; results come back through the observers
            // registered in loadData.
            viewModel.load(isTodayMode, intentTime, selectedTab)
        }
        binding.chart.hideComment()
    }
}
