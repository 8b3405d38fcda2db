/*
 * Drives a home dashboard card that shows sales amount, units and order count, either as
 * today-versus-yesterday figures or as single-period totals with change percentages, plus a line
 * chart for the selected metric. Tapping one of three metric panels, or choosing a range in the
 * date popup, updates the shared state (selectedTab, isTodaySelected and timeBean), and that state
 * is then passed to HomeCommonViewModel through loadData or renderChart. The view model publishes
 * chart series and profile beans through LiveData, and the observers registered in bindViewModel
 * write those values into the binding. bindViewModel must run before loadData or any tab click,
 * since both use the lateinit viewModel. initViews must build the popup before the filter can open
 * it.
 */
package com.garrotec.app.module.home

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutHomeCommonBinding
import com.garrotec.app.databinding.LayoutHomeDateSelectBinding
import com.garrotec.app.module.PackageInfoManager
import com.garrotec.app.module.home.profile.ProfileBean
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.newpackage.mypackage.site.SiteInfoActivity
import com.garrotec.app.module.report.ReportActivity
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.widget.graph.LineChart

class HomeCommonFragment :
    BaseBindingFragment3<LayoutHomeCommonBinding>() {

    /**
     * Which of the three metric panels is selected: the sales panel click sets 0, quantity sets 1
     * and order sets 2. It also picks which change line gets a trend colour, and it is passed to
     * the view model on every load and redraw.
     */
    private var selectedTab = 0

    private lateinit var viewModel: HomeCommonViewModel
    /**
     * Built in initDatePopup, which initViews calls. showDatePopup and onDateRangeChecked assume
     * it already exists; only dismissDatePopup checks isInitialized first.
     */
    private lateinit var datePopupWindow: PopupWindow
    /**
     * Stays "$" when no account is present. Shown in brackets after the sales title.
     */
    private var currencySymbol: String = "$"
    /**
     * Read once when the fragment is constructed, so showAuthIfNeeded and initViews see the
     * account that was current at that moment. onWeekReportClick and renderChart look the account
     * up again instead.
     */
    private val accountBean = UserAccountManager.getCurrentAccount()
    /**
     * Range sent to the view model and forwarded to the sales-profit screen. It is replaced with a
     * fresh instance in bindViewModel and then changed in place by onDateRangeChecked.
     */
    private var timeBean = com.garrotec.app.module.analysis.ad.manager.IntentTimeBean()
    /**
     * True only for the today/yesterday range. It switches the card between the side-by-side today
     * and yesterday figures and the single-period figures with change lines.
     */
    private var isTodaySelected = true
    /**
     * Series from the view model, cleared and refilled on each chart emission. renderChart draws
     * the first entry as the main line and the last entry as the comparison line.
     */
    private val chartDataList = ArrayList<ArrayList<LineChart.DataPoint>>()

    /**
     * Any formatted result equal to "0.00%" is replaced with "-". So a zero change, including a
     * null pop value that the callers default to 0f, can show as a dash instead of a number.
     */
    private fun formatPercent(p: Float): String =
        Ama4sellerUtils.formatPercentageFloat(p).let { if (it == "0.00%") "-" else it }

    private fun gotoSiteInfo(view: View) {
        val intent = Intent(activity, SiteInfoActivity::class.java)
        startActivity(intent)
    }

    private fun gotoAccountAuth(view: View) {
        Ama4sellerUtils.logItemClick("授权", "30010", "首页提示进入_顶部提示")
        val intent = Intent(activity, AccountAuthActivity::class.java)
        startActivity(intent)
    }

    private fun onDemoClick(view: View) {
        viewModel.demoLogin()
    }

    /**
     * Does nothing while the fragment is detached. An account with an empty shop goes to
     * AuthActivity, titled with the week-report string; any other account opens the report screen.
     * A null account does nothing, and any exception thrown while checking falls back to opening
     * the report screen.
     */
    private fun onWeekReportClick(view: View) {
        if (isAdded)
            try {
                val info = com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager.getCurrentAccount()
                if (info != null) {
                    if (info.isEmptyShop()) {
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

    /**
     * Fills the single-period view: the totals come from the bean's getters, and each change line
     * gets the compare-to-last-period label followed by the formatted change. Only the line
     * matching selectedTab (sales 0, units 1, orders 2) is coloured by getDownColor; the other two
     * stay white. A null bean shows "-" for the totals and passes 0f as each change.
     */
    private fun applyTodayOverview(bean: ProfileBean?) {
        val ctx = requireContext()
        binding.todaySellCount.text = bean?.getSellNum() ?: "-"
        binding.todaySales.text = bean?.getSaleProfile() ?: "-"
        binding.todayOrderCount.text = bean?.getOrderNum() ?: "-"
        binding.salesPop.text = Ama4sellerUtils.buildColoredText(
            ctx,
            ResourceHelper.getString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD) + " ",
            formatPercent(bean?.totalPrincipalPop ?: 0f),
            if (selectedTab == 0) Ama4sellerUtils.getDownColor(bean?.totalPrincipalPop ?: 0f) else R.color.white,
            false
        )
        binding.unitsPop.text = Ama4sellerUtils.buildColoredText(
            ctx,
            ResourceHelper.getString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD) + " ",
            formatPercent(bean?.totalQuantityOrderedPop ?: 0f),
            if (selectedTab == 1) Ama4sellerUtils.getDownColor(bean?.totalQuantityOrderedPop ?: 0f) else R.color.white,
            false
        )
        binding.orderPop.text = Ama4sellerUtils.buildColoredText(
            ctx,
            ResourceHelper.getString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD) + " ",
            formatPercent(bean?.totalOrderNumPop ?: 0f),
            if (selectedTab == 2) Ama4sellerUtils.getDownColor(bean?.totalOrderNumPop ?: 0f) else R.color.white,
            false
        )
    }

    /**
     * Today mode shows the yesterday values, their titles and the legend, and hides the three
     * change lines; any other range does the reverse. The today value views are not touched here,
     * so they stay visible in both modes.
     */
    private fun updateSectionVisibility() {
        binding.saleTodaySalesTitle.visibility = if (isTodaySelected) View.VISIBLE else View.GONE
        binding.yesterdaySales.visibility = if (isTodaySelected) View.VISIBLE else View.GONE
        binding.yesterdaySalesTitle.visibility = if (isTodaySelected) View.VISIBLE else View.GONE
        binding.saleTodaySell.visibility = if (isTodaySelected) View.VISIBLE else View.GONE
        binding.yesterdaySell.visibility = if (isTodaySelected) View.VISIBLE else View.GONE
        binding.saleYesterdaySell.visibility = if (isTodaySelected) View.VISIBLE else View.GONE
        binding.todayOrderTitle.visibility = if (isTodaySelected) View.VISIBLE else View.GONE
        binding.yesterdayOrder.visibility = if (isTodaySelected) View.VISIBLE else View.GONE
        binding.yesterdayOrderTitle.visibility = if (isTodaySelected) View.VISIBLE else View.GONE
        binding.salesPop.visibility = if (isTodaySelected) View.GONE else View.VISIBLE
        binding.unitsPop.visibility = if (isTodaySelected) View.GONE else View.VISIBLE
        binding.orderPop.visibility = if (isTodaySelected) View.GONE else View.VISIBLE
        binding.llLegend.visibility = if (isTodaySelected) View.VISIBLE else View.GONE
    }

    /**
     * Builds the range picker a single time. Tapping the outside area dismisses it, and checking a
     * radio button runs onDateRangeChecked. The popup spans the full width, and the final
     * constructor argument makes it focusable.
     */
    private fun initDatePopup() {
        val ctx = requireContext()
        val view = View.inflate(ctx, R.layout.layout_home_date_select, null)
        val popupBinding = LayoutHomeDateSelectBinding.bind(view)
        popupBinding.sortTypeOutside.setOnClickListener { dismissDatePopup(it) }
        datePopupWindow = PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        datePopupWindow.setBackgroundDrawable(ColorDrawable(-0x50000000))
        popupBinding.daysGroup.setOnCheckedChangeListener { group, checkedId -> onDateRangeChecked(group, checkedId) }
    }

    private fun dismissDatePopup(view: View) {
        if (this::datePopupWindow.isInitialized) {
            datePopupWindow.dismiss()
        }
    }

    /**
     * Applies a range choice: it sets the mode flag, copies the checked button's text into the
     * filter label, updates timeBean and the chart flag, then reloads and closes the popup.
     * loadData has to come after the timeBean update, because it passes timeBean to the view
     * model. For example, picking last_seven_day gives dateScope 7, scope true and isTodaySelected
     * false.
     */
    private fun onDateRangeChecked(group: android.widget.RadioGroup, checkedId: Int) {
        isTodaySelected = checkedId == R.id.last_today_yesterday
        // If no button is checked, findViewById returns null and the label is set to null text.
        binding.tvFilter.text = group.findViewById<android.widget.RadioButton>(group.checkedRadioButtonId)?.text
        when (checkedId) {
            // Today/yesterday is stored as a scope of 0 days. Calendar ranges clear scope and
            // carry explicit start and end dates instead.
            R.id.last_today_yesterday -> { timeBean.dateScope = 0; timeBean.scope = true }
            R.id.last_seven_day -> { timeBean.dateScope = 7; timeBean.scope = true }
            R.id.last_fifteen_day -> { timeBean.dateScope = 15; timeBean.scope = true }
            R.id.last_thirty_day -> { timeBean.dateScope = 30; timeBean.scope = true }
            // Calendar choices leave dateScope at whatever value it had before. They rely on scope
            // false plus explicit dates: month offset 0 is used here, and offset -1 for last
            // month.
            R.id.this_month -> {
                timeBean.scope = false
                timeBean.startDate = DateUtils2.getFirstDayOfMonthOffset(0)
                timeBean.endDate = DateUtils2.getShopDate()
            }
            R.id.last_month -> {
                timeBean.scope = false
                timeBean.startDate = DateUtils2.getFirstDayOfMonthOffset(-1)
                timeBean.endDate = DateUtils2.getMonthEndOffset(-1)
            }
        }
        // needIncludeH follows the same today/yesterday test as isTodaySelected.
        if (checkedId == R.id.last_today_yesterday) {
            binding.chart.needIncludeH = true
        } else {
            binding.chart.needIncludeH = false
        }
        loadData()
        datePopupWindow.dismiss()
    }

    /**
     * Writes the today column; it returns without touching the binding when the fragment is not
     * attached. A null bean shows "-" in all three fields.
     */
    private fun applyTodayValues(bean: ProfileBean?) {
        if (!isAdded) return
        binding.todaySellCount.text = bean?.getSellNum() ?: "-"
        binding.todaySales.text = bean?.getSaleProfile() ?: "-"
        binding.todayOrderCount.text = bean?.getOrderNum() ?: "-"
    }

    /**
     * Writes the yesterday column under the same attached check. A null bean shows "-" in all
     * three fields.
     */
    private fun applyYesterdayValues(bean: ProfileBean?) {
        if (!isAdded) return
        binding.yesterdaySell.text = bean?.getSellNum() ?: "-"
        binding.yesterdaySales.text = bean?.getSaleProfile() ?: "-"
        binding.yesterdayOrder.text = bean?.getOrderNum() ?: "-"
    }

    /**
     * Draws a flat placeholder with 24 points at x 0 to 23 and y 0, using the same list for both
     * series. Odd hours get their number as a label and the last point becomes "23h". For example,
     * point 1 is labelled "1", point 2 gets no label set, and point 23 is "23h". It also blanks
     * the today and yesterday figures.
     */
    private fun initEmptyChart() {
        val list = ArrayList<LineChart.DataPoint>()
        for (i in 0 until 24) {
            val obj = LineChart.DataPoint(i.toFloat(), 0f)
            if (i % 2 == 1) { obj.label = "" + i }
            if (i == 23) { obj.label = "" + i + "h" }
            obj.tip = ""
            list.add(obj)
        }
        binding.chart.init(list, list, "")
        binding.chart.hideComment()
        applyTodayValues(null)
        applyYesterdayValues(null)
    }

    /**
     * Restyles the three panels for the current tab, then asks the view model to redraw. In each
     * branch the panel whose click set this tab gets bg_at_rank_unselect with common_3/common_9
     * text, and the other two get bg_white_alpha_30 with white text. The change line of that same
     * panel turns common_9. Any value other than 1 or 2 falls into the tab 0 branch, which is also
     * the only one that colours the bracketed currency common_9.
     */
    private fun updateTabStyles() {
        if (!isAdded) return
        when (selectedTab) {
            2 -> {
                binding.tvSaleTitle.text = Ama4sellerUtils.buildColoredText(
                    requireContext(),
                    ResourceHelper.getString(R.string._DASHBOARD_SALES_MOUNT),
                    String.format(getString(R.string.brackets), currencySymbol),
                    R.color.white,
                    false
                )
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
            1 -> {
                binding.tvSaleTitle.text = Ama4sellerUtils.buildColoredText(
                    requireContext(),
                    ResourceHelper.getString(R.string._DASHBOARD_SALES_MOUNT),
                    String.format(getString(R.string.brackets), currencySymbol),
                    R.color.white,
                    false
                )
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
                binding.tvSaleTitle.text = Ama4sellerUtils.buildColoredText(
                    requireContext(),
                    ResourceHelper.getString(R.string._DASHBOARD_SALES_MOUNT),
                    String.format(getString(R.string.brackets), currencySymbol),
                    R.color.common_9,
                    false
                )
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
        }
        // Redraws using the current mode and tab; no loadData call is made here.
        viewModel.renderChart(isTodaySelected, selectedTab)
    }

    /**
     * Returns early when detached or already showing. The host activity is cast to
     * BaseCoreActivity because its toolbar anchors the popup, and that cast throws for any other
     * host.
     */
    private fun showDatePopup() {
        if (!isAdded) return
        if (datePopupWindow.isShowing) return
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            // On API 24 the popup is placed by hand right below the toolbar
            val location = IntArray(2)
            (this.activity as BaseCoreActivity<*>).toolBar.getLocationInWindow(location)
            // The Y position is the toolbar's top in the window plus its height. For example, a
            // top of 72 and a height of 56 place the popup at y 128.
            datePopupWindow.showAtLocation(this.activity?.window?.decorView, 0, 0, location[1] + (this.activity as BaseCoreActivity<*>).toolBar.height)
        } else {
            datePopupWindow.showAsDropDown((this.activity as BaseCoreActivity<*>).toolBar, 0, 0)
        }
    }

    /**
     * Draws chartDataList. In a period mode with at most one series, the comparison line is empty.
     * Otherwise the first series is drawn against the last, so in today mode a single series is
     * drawn against itself. first() requires at least one series to be present.
     */
    private fun renderChart() {
        if (!isTodaySelected && this.chartDataList.size <= 1) {
            binding.chart.init(this.chartDataList.first(), ArrayList(), "")
        } else {
            binding.chart.init(this.chartDataList.first(), this.chartDataList.last(), "")
        }
        // For tab 0, integer Y values are used only when the account's marketplace id equals this
        // constant. The units and orders tabs always pass true.
        binding.chart.setYInt(if (selectedTab == 0) UserAccountManager.getCurrentAccount()?.marketPlaceId == "A1VC38T7YXB528" else true)
        binding.chart.hideComment()
    }

    /**
     * Returns true when the card should show the connect prompt instead of data, meaning the
     * account has user info but no current shop or an empty shop. In that case it shows the prompt
     * when attached, wires its buttons, adds a trial-expiry tip for a trial package, and draws the
     * empty chart. It returns false with no account or no user info. It also returns false when a
     * shop exists, after hiding the prompt if the fragment is attached.
     */
    fun showAuthIfNeeded(): Boolean {
        val info = accountBean?.userInfo
        if (info != null) {
            if (info.currentShop == null || accountBean!!.isEmptyShop()) {
                if (isAdded) {
                    binding.layoutAuth.visibility = View.VISIBLE
                    // When showActiveSite is true the button opens site info; otherwise it opens
                    // account authorisation.
                    if (info.showActiveSite()) {
                        binding.actionAuth.text = ResourceHelper.getString(R.string.AuthManage_switch_box3_title)
                        binding.actionAuth.setOnClickListener { gotoSiteInfo(it) }
                    } else {
                        binding.actionAuth.text = ResourceHelper.getString(R.string.connect_now)
                        binding.actionAuth.setOnClickListener { gotoAccountAuth(it) }
                    }
                    binding.actionDemo.setOnClickListener { onDemoClick(it) }
                    if (PackageInfoManager.hasCurrentPackage()) {
                        val currentPack = PackageInfoManager.getCurrentPackage()
                        if (currentPack != null && currentPack.isTrial()) {
                            binding.tvTrialTip.visibility = View.VISIBLE
                            // endTime is scaled by 1000 before formatDay, so 5 becomes 5000. A
                            // missing package falls back to 0.
                            binding.tvTrialTip.text = String.format(
                                ResourceHelper.getString(R.string._PACKAGE_CURRENT_TRAIL_EXPIRED),
                                DateUtils.formatDay(
                                    (PackageInfoManager.getCurrentPackage()?.endTime ?: 0L) * 1000
                                )
                            )
                        }
                    }
                }
                initEmptyChart()
                return true
            }
            if (isAdded) {
                binding.layoutAuth.visibility = View.GONE
            }
        }
        return false
    }

    /**
     * Registers the observers that deliver every result to the views, so it must run before
     * loadData. The week-report action appears only with the "business-periodical-report"
     * permission. timeBean is reset to a new instance here, which drops any earlier range choice.
     */
    override fun bindViewModel() {
        if (AppSettings.hasPermission("business-periodical-report")) {
            binding.actionWeekReport.visibility = View.VISIBLE
            binding.actionWeekReport.setOnClickListener { onWeekReportClick(it) }
        } else {
            binding.actionWeekReport.visibility = View.GONE
        }
        timeBean = com.garrotec.app.module.analysis.ad.manager.IntentTimeBean()
        // NewInstanceFactory simply constructs the class, so this view model is not kept in the
        // fragment's ViewModelStore. Each call creates a new one, and it does not survive
        // recreation.
        viewModel = ViewModelProvider.NewInstanceFactory().create(HomeCommonViewModel::class.java)
        viewModel.context = requireContext()

        // Observers use this fragment as the lifecycle owner. Each chart emission replaces the
        // stored series and triggers a redraw.
        viewModel.getChartData().observe(
            this,
            ObserverFunctionAdapter {
                chartDataList.clear()
                chartDataList.addAll(it)
                renderChart()
            }
        )

        // Exactly two beans are read as today then yesterday. Any other size is treated as a
        // single period, using the first bean, or null for an empty list. Section visibility is
        // refreshed after every emission.
        viewModel.getProfileData().observe(
            this,
            ObserverFunctionAdapter { list ->
                if (list.size == 2) {
                    applyTodayValues(list.first())
                    applyYesterdayValues(list.last())
                } else {
                    applyTodayOverview(list.firstOrNull())
                }
                updateSectionVisibility()
            }
        )

        // Any emission, whatever its value, starts MainActivity with the relogin action and the
        // flag value set below.
        viewModel.getLoginState().observe(
            this,
            ObserverFunctionAdapter {
                val loginIntent = Intent(context, com.garrotec.app.module.main.MainActivity::class.java)
                loginIntent.setFlags(268468224)
                loginIntent.setAction("com.garrotec.app.main.relogin")
                startActivity(loginIntent)
            }
        )

        // Any error message resets the card to the empty chart and dash values.
        viewModel.errorMessage.observe(
            this,
            ObserverFunctionAdapter { initEmptyChart() }
        )
    }

    /**
     * Resolves the currency first, because the sales title embeds it; with no account it stays
     * "$".
     */
    override fun initViews() {
        currencySymbol = if (accountBean != null) accountBean.currencySymbol!! else "$"
        binding.tvAuthTip.text = ResourceHelper.getString(R.string.app_home_auth_des)
        binding.clSale.setOnClickListener { onSalesTabClick(it) }
        binding.clQuantity.setOnClickListener { onQuantityTabClick(it) }
        binding.clOrder.setOnClickListener { onOrderTabClick(it) }
        // The title starts in the tab 0 styling, which matches the default selectedTab of 0.
        binding.tvSaleTitle.text = Ama4sellerUtils.buildColoredText(
            requireContext(),
            ResourceHelper.getString(R.string._DASHBOARD_SALES_MOUNT),
            String.format(getString(R.string.brackets), currencySymbol),
            R.color.common_9,
            false
        )
        // The popup is created here, before the filter listener that opens it is set.
        initDatePopup()
        binding.tvFilter.setOnClickListener { onFilterClick(it) }
        binding.tvMore.setOnClickListener { onMoreClick(it) }
        binding.layoutAuth.setOnClickListener { onAuthLayoutClick(it) }
    }

    private fun onSalesTabClick(view: View) {
        selectedTab = 0
        updateTabStyles()
    }

    private fun onQuantityTabClick(view: View) {
        selectedTab = 1
        updateTabStyles()
    }

    private fun onOrderTabClick(view: View) {
        selectedTab = 2
        updateTabStyles()
    }

    private fun onFilterClick(view: View) {
        showDatePopup()
    }

    private fun onMoreClick(view: View) {
        gotoMoreSalesProfit()
    }

    private fun onAuthLayoutClick(view: View) {
    }

    /**
     * Passes the current timeBean as the "time" extra, so the analysis screen receives the range
     * chosen on this card.
     */
    private fun gotoMoreSalesProfit() {
        val intent = Intent(requireContext(), com.garrotec.app.module.analysis.salesprofit.analysis.SalesProfitAnalysisActivity::class.java)
        intent.putExtra("time", timeBean)
        startActivity(intent)
    }

    /**
     * Refreshes the card. It stops when the fragment is detached or when the connect prompt is
     * shown instead. With the "business-tracker" permission, it shows the sales layouts and loads
     * data using the current mode, range and tab. Without that permission, it hides the sales
     * layouts. The chart comment is hidden whenever the method reaches its end.
     */
    override fun loadData() {
        if (!isAdded) return
        if (showAuthIfNeeded()) return
        if (!AppSettings.hasAnyPermission()) {
            // Shown here, but hidden again just below if "business-tracker" is granted.
            binding.noPermissionLayout.root.visibility = View.VISIBLE
            binding.noPermissionLayout.emptyTip.text = getString(R.string.no_permission_view)
        }
        if (AppSettings.hasPermission("business-tracker")) {
            binding.noPermissionLayout.root.visibility = View.GONE
            binding.layoutRealSale.visibility = View.VISIBLE
            binding.llLayout.visibility = View.VISIBLE
            viewModel.loadData(isTodaySelected, timeBean, selectedTab)
        } else {
            binding.layoutRealSale.visibility = View.GONE
            binding.llLayout.visibility = View.GONE
        }
        binding.chart.hideComment()
    }

}
