/*
 * Shows a seven-day sales trend card on the dashboard. loadData builds the chart controller, then
 * subscribes to three view model LiveData streams: one feeds the chart and the other two fill
 * parallel lists of day values and day names. Tapping a chart point looks up both lists by the
 * point's x index and opens a single-day screen. Tapping the card header opens the day sales
 * screen, or an authorization screen when the account's shop is empty. refreshView requests data
 * only when the fragment is attached, the shop is not empty and loadData has already created the
 * view model.
 */
package dashboard

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.adapter.ProductSummaryAdapter
import app.base.BaseBindingFragment
import app.chart.TrendChartController
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutHomeDaySaleBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.day.DaySalesActivity
import com.garrotec.app.module.analysis.salesprofit.day.single.SingleDaySalesActivity
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class DaySalesFragment : BaseBindingFragment<LayoutHomeDaySaleBinding>() {

    /**
     * Read once, when the fragment is constructed. When it is null, checkEmptyShop returns false
     * and header clicks do nothing.
     */
    private val accountBean: AccountBean? =
        UserAccountManager.findCurrentAccount()

    private lateinit var viewModel: SalesProfitViewModel
    private lateinit var chartManager: TrendChartController
    private lateinit var salesAdapter: ProductSummaryAdapter
    private lateinit var timeBean: IntentTimeBean

    /**
     * Fallback marketplace id; initChart replaces it with the current account's value when an
     * account exists.
     */
    private var marketPlaceId = "ATVPDKIKX0DER"

    /**
     * Index i here and index i in dayNames describe the same chart point, so a tap is only handled
     * when its index lies within both sizes.
     */
    private val dayValues = ArrayList<Number>()
    private val dayNames = ArrayList<String>()

    override fun loadData() {
        // The seven-day scope matches the header's format(7) and the EXTRA_TIME_SCOPE of 7 sent in
        // openSingleDaySales.
        timeBean = IntentTimeBean().apply { dateScope = 7 }
        viewModel = ViewModelProvider.NewInstanceFactory().create(SalesProfitViewModel::class.java)
        // Must run before the observers are registered, because the trend observer calls
        // chartManager.setData.
        initChart()
        
        viewModel.getSalesChart().observe(this) { trendMap ->
            showChartView()
            binding.noOrderContent.visibility = View.GONE
            binding.icChart.root.visibility = View.VISIBLE
            // 获取summary数据
            val summaryData = viewModel.getSummaryTotals().value ?: emptyList()
            // 使用ChartManager处理chart
            chartManager.setData(trendMap, summaryData)
        }
        
        viewModel.getDetailList().observe(this) { map ->
            this.dayValues.clear()
            // Clearing first means each load replaces the previous values instead of appending to
            // them.
            this.dayValues.addAll(map as Collection<Number>)
        }
        
        viewModel.getSummaryTotals().observe(this) { list ->
            this.dayNames.clear()
            this.dayNames.addAll(list)
        }
    }

    private fun initChart() {
        chartManager = TrendChartController(requireContext(), binding.icChart.icChart, binding.icChart.rvList)
        chartManager.setChartHeightDp(140)
        val bean = UserAccountManager.findCurrentAccount()
        marketPlaceId = bean?.marketPlaceId ?: "ATVPDKIKX0DER"
        salesAdapter = ProductSummaryAdapter(requireContext())
        salesAdapter.setShowYoy(false)
        chartManager.setMarketplaceId(marketPlaceId)
        val typeList = arrayListOf(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES))
        chartManager.bindAdapter(salesAdapter, typeList)
        
        binding.icChart.icChart.lcChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // A null entry falls back to index 0. For example, a point at x = 3.0 opens
                // dayNames[3] with dayValues[3].
                val index = e?.x?.toInt() ?: 0
                if (index >= 0 && index < dayNames.size && index < dayValues.size) {
                    openSingleDaySales(dayNames[index], dayValues[index].toFloat())
                }
            }

            override fun onNothingSelected() {
            }
        })
    }

    private fun showChartView() {
        binding.icChart.root.visibility = View.VISIBLE
        binding.noOrderContent.visibility = View.GONE
    }

    private fun showNoOrder() {
        binding.icChart.root.visibility = View.GONE
        binding.noOrderContent.visibility = View.VISIBLE
    }

    /**
     * Returns true and switches to the no-order view when the account has no shop; refreshView
     * uses the result to skip loading.
     */
    fun checkEmptyShop(): Boolean {
        // 如果没有店铺没有绑定显示没有绑定的提示
        accountBean?.apply {
            if (isEmptyShop()) {
                showNoOrder()
                return true
            }
        }
        return false
    }

    /**
     * Sends time type 0 and scope 7 together with the chosen day, its value and a sale flag set to
     * true.
     */
    fun openSingleDaySales(dayName : String, dayValue : Float) {
        val intent = Intent(requireContext(), SingleDaySalesActivity::class.java)
        intent.also {
            it.putExtra("EXTRA_TIME_TYPE", 0)
            it.putExtra("EXTRA_TIME_SCOPE", 7)
            it.putExtra("EXTRA_DAY", dayName)
            it.putExtra("EXTRA_DAY_VALUE", dayValue)
            it.putExtra("EXTRA_IS_SALE", true)
            startActivity(it)
        }
    }

    override fun bindEvents() {
        // 日销售额
        binding.dayProfit.headerTitle.text =
            FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_PERIOD_SALES).format(7)

        binding.dayProfit.root.setOnClickListener {
            // With a null account the click does nothing. With an empty shop, the return after
            // launching AuthActivity keeps DaySalesActivity from also starting.
            accountBean?.apply {
                if (isEmptyShop()) {
                    val intent = Intent(requireContext(), AuthActivity::class.java)
                    intent.putExtra("title", FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_PRODUCT_SALES))
                    startActivity(intent)
                    return@setOnClickListener
                }
                startActivity(Intent(requireContext(), DaySalesActivity::class.java))
            }
        }

        binding.icChart.tipLine.visibility = View.GONE
        binding.icChart.tvLabelName.visibility = View.GONE
    }

    override fun refreshView() {
        // While the fragment is detached, the no-order view is shown instead of loading.
        if (isAdded) {
            if (!checkEmptyShop()) {
                // refreshView can run before loadData has assigned viewModel, so this guard avoids
                // touching an uninitialized lateinit.
                if (::viewModel.isInitialized) {
                    viewModel.loadComparison(timeBean)
                }
            }
        } else {
            showNoOrder()
        }
    }
}
