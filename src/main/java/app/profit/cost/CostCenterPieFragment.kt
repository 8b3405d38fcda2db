/*
 * Shows a cost breakdown as a pie chart with a table of detail rows, both fed by
 * SalesProfitViewModel. refresh() copies the time range, summary, daily profit list, type and tax
 * rate from either a parent SalesProfitStoreFragment or a host
 * SalesProfitAnalysisAsinDetailActivity, then passes them to the view model's updateChartData. The
 * view model's chart data fills profitInfoList and the pie, and its liveData fills the table.
 * Clicking a row opens SalesProfitAnalysisFeeActivity with the matching ProfitInfoBean and the
 * context cached by the last refresh. If refresh runs before initData, viewModel is still null and
 * no data is requested.
 */
package app.profit.cost

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingFragment2
import app.chart.PieChartHelper
import app.marketplace2.Marketplace
import app.salesprofit.SalesProfitStoreFragment
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiShopComparePieBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.asin.detail.SalesProfitAnalysisAsinDetailActivity
import com.garrotec.app.module.analysis.salesprofit.analysis.store.cost.fee.SalesProfitAnalysisFeeActivity
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.table.ArrowState
import com.garrotec.app.widget.table.TableRowData
import com.garrotec.app.widget.table.row.DynamicTableView
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson

class CostCenterPieFragment : BaseBindingFragment2<LayoutMultiShopComparePieBinding>() {

    private lateinit var pieChartManager: PieChartHelper
    private var intentTime = IntentTimeBean()
    /**
     * Default zone, replaced by the host's zone on each refresh.
     */
    private var timeZone = "America/Los_Angeles"
    private var salesProfitSummary = SalesProfitSummary()
    private val profitInfoList = arrayListOf<ProfitInfoBean>()
    /**
     * Set by refresh from the current account; gives the currency symbol in the cost header and
     * the view model's currency.
     */
    private var marketplaceId = ""
    /**
     * Becomes "store" for the store fragment or the activity's getType2() value, and is forwarded
     * to the fee screen.
     */
    private var type = ""
    /**
     * Only the ASIN detail branch of refresh assigns this, and it is sent on only when not empty.
     */
    private var value = ""
    private var viewModel: SalesProfitViewModel? = null
    /**
     * Filled from R.array.chart_color in initData and used only when at least one slice is
     * non-zero.
     */
    private val chartColors = arrayListOf<Int>()

    // 每日利润数据
    private var dayProfitList = arrayListOf<DayAsinProfit>()


    override fun initData() {
        // Calling the factory's create directly builds a new instance that no ViewModelStore
        // keeps. The pie helper is also created here, so updatePieChart has nothing to draw on
        // before initData.
        viewModel = ViewModelProvider.NewInstanceFactory().create(SalesProfitViewModel::class.java).apply {

            pieChartManager = PieChartHelper(requireContext(), binding.pieChart)

            resources.getIntArray(R.array.chart_color).forEach {
                chartColors.add(it)
            }


            // Both observers use the fragment as lifecycle owner: chart data drives the pie and
            // row lookup, liveData drives the table.
            getChartData().observe(this@CostCenterPieFragment) {
                updateProfitListData(it)
            }
            liveData.observe(this@CostCenterPieFragment) {
                updateCostListData(it)
            }

        }

    }

    /**
     * 初始化表格标题
     */
    private fun initTitle() {
        // 获取本地化的字符串资源

        val str2 = Ama4sellerUtils.formatBracketed(
            requireContext(),
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_COST),
            Marketplace.getCurrencySymbol(marketplaceId)
        )

        // Three columns in order: detail name, proportion, and cost with the marketplace currency
        // symbol in brackets.
        binding.tableView.setHeaders(
            arrayOf(
                FilterRadioLabels.getLocalizedString(R.string.web_report_detail),
                FilterRadioLabels.getLocalizedString(
                    R.string._GLOBAL_PARAMETER_PROPORTION
                ), // 占比

                str2
            ).toList(),
            true
        )
    }


    /**
     * Opens the fee detail screen for a clicked row, using the values cached by the last refresh.
     */
    private val onCellClickListener = object : DynamicTableView.RowClickListener {
        override fun onRowClick(rowData: TableRowData) {
            if (isAdded) {
                if (viewModel != null) {
                    // Rows whose arrow is INVISIBLE have no detail screen and ignore clicks.
                    if (rowData.arrowState != ArrowState.INVISIBLE) {
                        // Rows are matched to chart beans by row id equal to bean name; with no
                        // match an empty ProfitInfoBean is serialized instead.
                        val chartBean = profitInfoList.firstOrNull { it.name == rowData.id }

                        val i = Intent(requireContext(), SalesProfitAnalysisFeeActivity::class.java)
                        // The dates of dayProfitList, in list order, are sent as the detail
                        // chart's x coordinates.
                        i.putStringArrayListExtra(
                            "coordinate",
                            arrayListOf<String>().apply {
                                dayProfitList.forEach {
                                    add(it.date)
                                }
                            }
                        )
                        i.putExtra("chart", Gson().toJson(chartBean ?: ProfitInfoBean()))
                        i.putExtra("type", type)
                        if (value.isNotEmpty()) {
                            i.putExtra("value", value)
                        }

                        i.putExtra("intent_time", intentTime)
                        i.putExtra("marketplaceId", marketplaceId)
                        i.putExtra(
                            "sale_profit",
                            Gson().toJson(salesProfitSummary)
                        )
                        startActivity(i)

                    }
                }
            }
        }
    }

    override fun initView() {
        initTitle()
        binding.tableView.verticalPadding = 10f
        binding.root.setBackgroundResource(R.drawable.bg_tab_bottom)

        binding.tvTip.visibility = View.VISIBLE
        binding.tvTip.text =
            FilterRadioLabels.getLocalizedString(R.string.APP_cost_center_guide)

    }

    override fun refresh() {
        // Skipped when not attached, since requireContext would throw.
        if (isAdded) {

            val currentAccount = UserAccountManager.getCurrentAccount()
            // 更新货币
            marketplaceId = UserAccountManager.getMarketplaceIdByShopId(
                currentAccount?.localShopId ?: -1
            )
            // Rebuilt so the cost header shows the newly resolved currency.
            initTitle()
            val fragment = parentFragment
            val activity = activity
            // If neither host type matches, only the currency and header change and no new data is
            // requested.
            if (fragment is SalesProfitStoreFragment) {
                intentTime = fragment.getIntentTime()
                timeZone = fragment.getTimeZone()
                salesProfitSummary = fragment.getSummary()
                dayProfitList = fragment.getChartList()
                type = "store"

                val taxRate = fragment.getTaxRate()
                // viewModel is null until initData, so the request is skipped before then.
                viewModel?.run {
                    currency = marketplaceId
                    updateChartData(
                        requireContext(),
                        salesProfitSummary,
                        dayProfitList,
                        type, taxRate
                    )
                }
            } else if (activity is SalesProfitAnalysisAsinDetailActivity) {
                intentTime = activity.timeBean
                timeZone = activity.timeZoneId
                salesProfitSummary = activity.getSummary()
                dayProfitList = activity.getChartList()

                type = activity.getType2()
                value = activity.getCurrentCode()
                val taxRate = activity.getTaxRate()


                // Same request as the store branch, but type and value come from the activity's
                // current selection.
                viewModel?.run {
                    currency = marketplaceId
                    updateChartData(
                        requireContext(),
                        salesProfitSummary,
                        dayProfitList,
                        type, taxRate
                    )
                }

            }

        }
    }

    private fun updateProfitListData(list: ArrayList<ProfitInfoBean>) {
        // Kept so row clicks can find the bean with the same name.
        profitInfoList.clear()
        profitInfoList.addAll(list)

        //  饼图
        updatePieChart(list)
    }

    private fun updateCostListData(list: List<TableRowData>) {

        //  表格
        bindTableData(list)
    }

    /**
     *  表格
     */
    private fun bindTableData(list: List<TableRowData>) {

        // 一次性绑定数据
        binding.tableView.setData(list)

        // 设置单击监听器
        binding.tableView.setOnRowClickListener(onCellClickListener)
    }

    /**
     * An empty list leaves the chart as it was.
     */
    private fun updatePieChart(list: ArrayList<ProfitInfoBean>) {
        if (list.isNotEmpty()) {
            // 一次性转换数据
            val entries = list.mapTo(ArrayList()) {
                // Zero or negative proportions become empty slices; proportions 0.3, -0.1 and 0
                // give entries 0.3, 0 and 0.
                val temp = it.proportion.toFloat()
                if (temp > 0f) PieEntry(temp) else PieEntry(0f)
            }
            // Guards against data arriving before initData creates the helper.
            if (::pieChartManager.isInitialized) {
                // When every slice is zero, a single full slice in home_bg_color with "0.00%" in
                // the center stands in for an empty chart.
                if (entries.firstOrNull { it.value != 0f } == null) {
                    // 如果所有饼块的值都是0，显示中间的默认0%
                    binding.pieChart.setDrawCenterText(true)
                    binding.pieChart.centerText = "0.00%"
                    pieChartManager.run {
                        setColorList(arrayListOf(ContextCompat.getColor(requireContext(), R.color.home_bg_color)))
                        setEntries(arrayListOf(PieEntry(100f)))

                    }

                } else {
                    // 如果有一个不是0直接隐藏
                    binding.pieChart.setDrawCenterText(false)
                    binding.pieChart.centerText = ""

                    // 一次性设置饼图数据
                    pieChartManager.run {

                        // The palette is applied first so setEntries draws with chart colors
                        // rather than the single background color from the all-zero case.
                        setColorList(chartColors)
                        setEntries(entries)

                    }

                }
            }


        }
    }
}
