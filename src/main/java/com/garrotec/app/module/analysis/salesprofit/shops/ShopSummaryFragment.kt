/*
 * Sums the host activity's per-day profit beans into one bean per day and plots one chosen metric
 * from those totals as a line chart. It also fills a block of text fields from the activity's
 * summary bean. The activity's data reaches the chart through accumulateProfitBeans, which
 * rebuilds summaryProfitBeans and then calls updateChart. Tapping the type label opens a
 * bottom-sheet list whose adapter calls back onCategoryChanged, which redraws the chart for the
 * picked label. updateChart needs bindEvents to have set coreItems and currentType, and
 * accumulateProfitBeans to have built summaryProfitBeans.
 */
package com.garrotec.app.module.analysis.salesprofit.shops

import android.view.View
import com.garrotec.app.R
import app.base.BaseBindingFragment
import app.category3.CategoryAdapter
import app.category3.CategoryChangeListener
import com.garrotec.app.databinding.LayoutCategoryTypesBinding
import com.garrotec.app.databinding.LayoutShopsSummaryBinding
import com.garrotec.app.module.analysis.salesprofit.bean.ShopProfitBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.widget.graph.LineChart2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.recyclerview.widget.LinearLayoutManager

class ShopSummaryFragment : BaseBindingFragment<LayoutShopsSummaryBinding>(),
    CategoryChangeListener {
    /**
     * Currency code handed to the bean value methods so that money totals come out in one
     * currency; it is reread in bindEvents and on each accumulateProfitBeans call.
     */
    private var shopKey: String = ""
    /**
     * One merged bean per day key, refilled on each accumulation; updateChart reads its keys as
     * dash-separated date parts.
     */
    private lateinit var summaryProfitBeans: HashMap<String, ShopProfitBean>

    private lateinit var dialog: BottomSheetDialog
    private lateinit var mCategoryTypeAdapter: CategoryAdapter
    private lateinit var dialogView: View

    /**
     * Metric labels in a fixed order; updateChart picks a field by matching currentType against
     * these indexes, so this list and the when branches must stay aligned.
     */
    private lateinit var coreItems: List<String>
    /**
     * Label of the metric being plotted; it starts at coreItems[0] and is then taken from the
     * adapter after a pick.
     */
    private lateinit var currentType: String

    override fun loadData() {

    }

    override fun bindEvents() {
        // Pull-to-refresh only hides the spinner and reloads nothing.
        binding.loading.setOnRefreshListener {
            stopRefreshing()
        }
        binding.vSplit1.visibility = View.GONE
        binding.vSplit2.visibility = View.GONE
        coreItems = listOf(getString(R.string.report_sales),//总销售额
            getString(R.string.rank_detail_salesvolume_line_title),//销量
            getString(R.string.ad_sku_order1),//订单数
            getString(R.string.report_cost_all_title),
            getString(R.string._SALES_ANALYSIS_PROFIT),//毛利润
            getString(R.string.report_sales_real),//商品金额汇总
            getString(R.string._COMMON_TH_NET_SALES_COUNT),//商品销量汇总
            getString(R.string.profit_rank_rate))//毛利率
        binding.chart.setViceVisiable(false)
        binding.chart.setHelpTipVisible(false)
        // The cast throws if the fragment is hosted by any other activity type.
        shopKey = (requireActivity() as SalesShopsActivity).getCurrencyCode()
        currentType = coreItems[0]
        binding.shopCompareType.text = currentType
        binding.shopCompareType.setOnClickListener {
            showCategoryDialog(it)
        }
    }

    private fun stopRefreshing() {
        binding.loading.isRefreshing = false
    }

    /**
     * 展示Dialog
     */
    private fun showCategoryDialog(view: View) {
        // The picker opens only once the activity holds day data, so a pick can redraw from
        // accumulated totals.
        if ((requireActivity() as SalesShopsActivity).hasOriginDayMap()) {
            // The dialog, its view and its adapter are built on the first tap and reused on later
            // taps.
            if (!::dialog.isInitialized) {
                dialog = BottomSheetDialog(requireContext())
                dialogView = View.inflate(requireContext(), R.layout.layout_category_types, null)
                val dialogBinding = LayoutCategoryTypesBinding.bind(dialogView)
                dialogBinding.categoryHead.text = getString(R.string.shop_show_type)
                mCategoryTypeAdapter = CategoryAdapter(requireContext()).apply {
                    setListener(this@ShopSummaryFragment)
                }
                dialogBinding.categoryClose.setOnClickListener { dismissCategoryDialog(it) }
                dialogBinding.categoryTypes.layoutManager = LinearLayoutManager(requireContext())
                dialogBinding.categoryTypes.adapter = mCategoryTypeAdapter
                dialog.setContentView(dialogView)
                // After setContentView the bottom sheet wraps the view in its own container, and
                // that parent is what BottomSheetBehavior attaches to; calling this before
                // setContentView would find no parent.
                val parent = dialogView.parent as View
                val behavior = BottomSheetBehavior.from(parent)
                behavior.peekHeight = DeviceUtils.dp2pxFloat(420).toInt()
                dialog.setCanceledOnTouchOutside(false)
            }
            // The list is reloaded on each show so that the highlighted entry matches currentType.
            mCategoryTypeAdapter.updateCategories(ArrayList(coreItems), currentType)
            dialog.show()
        }
    }

    /**
     * Called by the adapter through the listener set at creation when the user picks an entry.
     */
    override fun onCategoryChanged() {
        if (::dialog.isInitialized) {
            dialog.dismiss()
        }
        updateChart()
    }


    /**
     * 关闭dialog
     */
    private fun dismissCategoryDialog(view: View?) {
        dialog.dismiss()
    }

    /**
     * 更新chart
     */
    private fun updateChart() {
        // The adapter exists only after the dialog was first shown; until then the chart keeps the
        // label set in bindEvents.
        if (::mCategoryTypeAdapter.isInitialized) {
            currentType = mCategoryTypeAdapter.getCurrentCategory()
        }
        val list = mutableListOf<LineChart2.ChartPoint>()
        binding.shopCompareType.text = currentType
        // Points are added in the string order of the day keys.
        summaryProfitBeans.toSortedMap().forEach { (key, value) ->
            var dataYValue = 0.0
            var tipValue = "--"
            // The when compares label text; if currentType matched no label, the point would be
            // plotted at 0 with the tip "--".
            when (currentType) {
                coreItems[0] -> {//总销售额
                    dataYValue = value.totalPrincipal
                    tipValue = Ama4sellerUtils.formatDoubleDefault(value.totalPrincipal)
                }
                coreItems[1] -> {//销量
                    dataYValue = value.totalQuantity.toDouble()
                    tipValue = Ama4sellerUtils.formatIntString(value.totalQuantity)
                }
                coreItems[2] -> {//订单数
                    dataYValue = value.orders.toDouble()
                    tipValue = Ama4sellerUtils.formatIntString(value.orders)
                }
                coreItems[3] -> {//成本
                    dataYValue = value.cost
                    tipValue = Ama4sellerUtils.formatDoubleDefault(value.cost)
                }
                coreItems[4] -> {//毛利润
                    dataYValue = value.profit
                    tipValue = Ama4sellerUtils.formatDoubleDefault(value.profit)
                }
                coreItems[5] -> {//商品金额汇总
                    dataYValue = value.principal
                    tipValue = Ama4sellerUtils.formatDoubleDefault(value.principal)
                }
                coreItems[6] -> {//商品销量汇总
                    dataYValue = value.quantity.toDouble()
                    tipValue = Ama4sellerUtils.formatIntString(value.quantity)
                }
                coreItems[7] -> {//毛利率
                    // Margin is profit over product amount as a percent, e.g. profit 25 and
                    // principal 200 give 12.5 with a "%" suffix; a zero principal leaves the point
                    // at 0 and the tip at "--".
                    if (value.principal != 0.0) {
                        dataYValue = value.profit / value.principal * 100
                        tipValue = Ama4sellerUtils.formatDoubleDefault(value.profit / value.principal * 100) + "%"
                    }
                }
            }
            // The x label is the second and third dash parts, so a key a-b-c is labelled b-c; a
            // key with fewer than three parts would throw here.
            val dates = key.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val x = dates[1] + "-" + dates[2]
            list.add(LineChart2.ChartPoint(x, dataYValue.toFloat()).apply {
                // The tip has two lines: the full day key, then the metric label with its
                // formatted value.
                setTipText(getString(R.string.tip_date) + ":" + key + "\n" + currentType + ":" + tipValue)
            })
        }
        // The chart is rebuilt from the full new point list on each call.
        binding.chart.init(list, "")
    }


    /**
     * 绑定汇总值
     */
    fun bindSummaryValues() {
        // isAdded is checked first because requireActivity throws once the fragment is detached.
        if (isAdded && (requireActivity() as SalesShopsActivity).hasSummaryBean()) {
            val shopProfitBean = (activity as SalesShopsActivity).summaryBean
            binding.apply {
                valueOne.text = Ama4sellerUtils.formatDoubleDefault(shopProfitBean.totalPrincipal)
                valueTwo.text = Ama4sellerUtils.formatIntString(shopProfitBean.totalQuantity)
                valueThree.text = Ama4sellerUtils.formatIntString(shopProfitBean.orders)
                valueFour.text = Ama4sellerUtils.formatDoubleDefault(shopProfitBean.principal)
                valueFive.text = Ama4sellerUtils.formatIntString(shopProfitBean.quantity)
                valueSix.text = Ama4sellerUtils.formatDoubleDefault(shopProfitBean.profit)
                valueSeven.text = Ama4sellerUtils.formatDoubleDefault(shopProfitBean.cost)
                valueEight.text = Ama4sellerUtils.formatDoubleDefault(shopProfitBean.costCpc)
                // Both rate fields come ready-formatted from the bean's own helpers rather than
                // from the formatting utility.
                valueNine.text = shopProfitBean.profitRateValue()
                valueTen.text = Ama4sellerUtils.formatDoubleDefault(shopProfitBean.refund)
                valueEleven.text = Ama4sellerUtils.formatIntString(shopProfitBean.quantityRefund)
                valueTwl.text = shopProfitBean.refundRateValue()
                valueThirteen.text = Ama4sellerUtils.formatDoubleDefault(shopProfitBean.inventoryValueReal(""))
            }
        }
    }

    /**
     * 汇总summaryProfitBeans结果用
     */
    fun accumulateProfitBeans() {
        // The currency is reread before summing so that the totals below use the activity's
        // current code.
        if (isAdded) {
            shopKey = (requireActivity() as SalesShopsActivity).getCurrencyCode()
        }
        if (isAdded && (requireActivity() as SalesShopsActivity).hasOriginDayMap()) {
            val dayMap = (requireActivity() as SalesShopsActivity).getOriginDayMap()
            // The map is cleared rather than replaced on later calls, so a rerun does not add onto
            // earlier totals.
            if (!::summaryProfitBeans.isInitialized) {
                summaryProfitBeans = HashMap()
            } else {
                summaryProfitBeans.clear()
            }
            // The outer keys are ignored; entries sharing a day across all inner maps fold into
            // one bean, so two entries with 3 and 5 orders on one day give 8.
            dayMap.forEach { (_, hashMap) ->
                hashMap.forEach { (day, shopProfitBean) ->
                    if (summaryProfitBeans[day] == null) {
                        summaryProfitBeans[day] = ShopProfitBean()
                    }
                    // Money fields go through methods that take the currency code, while counts
                    // are added as they are.
                    summaryProfitBeans[day]!!.apply {
                        totalPrincipal += shopProfitBean.totalPrincipalValueReal(shopKey)
                        principal += shopProfitBean.realPrincipalValue(shopKey)
                        cost += shopProfitBean.costValue(shopKey)
                        profit += shopProfitBean.profitValue(shopKey)
                        quantity += shopProfitBean.quantity
                        totalQuantity += shopProfitBean.totalQuantity
                        quantityRefund += shopProfitBean.quantityRefund
                        orderQuantityRefund += shopProfitBean.orderQuantityRefund
                        orders += shopProfitBean.orders
                        refund += shopProfitBean.getRefundValueReal(shopKey)
                        purchaseCost += shopProfitBean.costPurchaseValue(shopKey)
                        costCpc += shopProfitBean.costCpcValueReal(shopKey)
                        logisticsCost += shopProfitBean.costLogisticsValue(shopKey)
                    }
                }
            }
            // The chart is redrawn with the current label as soon as the totals are rebuilt.
            updateChart()
        }
    }


    override fun refreshView() {
    }

}
