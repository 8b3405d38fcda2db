/*
 * Shows a seven-day sales card with a trend chart and a placeholder for when there are no orders.
 * observeData sets the seven-day range, creates the view model, builds the chart and subscribes to
 * three LiveData streams. Summary items redraw the chart using the date axis current at that
 * moment. Daily values and date names are cached in two index-aligned lists so a tapped chart
 * point can open the matching single-day screen. refreshData loads data only after observeData has
 * created the view model, and shows the placeholder for a shop flagged empty.
 */
package com.garrotec.app.module.home.sale.day

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.databinding.LayoutHomeDaySaleBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.day.DaySalesActivity
import com.garrotec.app.module.analysis.salesprofit.day.single.SingleDaySalesActivity
import com.garrotec.app.module.main.AuthActivity
import app.adapter.ProductSummaryAdapter as MultiProductAdapter
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.ResourceHelper
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import app.chart.TrendChartController as ChartControlManager

class HomeDaySaleFragment : BaseBindingFragment3<LayoutHomeDaySaleBinding>() {
    /**
     * Assigned just before viewModel in observeData, so the viewModel isInitialized check in
     * refreshData also guards this field.
     */
    private lateinit var timeBean: IntentTimeBean
    /**
     * Read once when the fragment is created; click handling and empty-shop checks use this
     * snapshot, while setupChart queries the manager again.
     */
    private val account: AccountBean? = UserAccountManager.getCurrentAccount()
    private lateinit var viewModel: HomeDaySaleViewModel
    /**
     * Fallback kept when the current account or its marketPlaceId is null; setupChart overwrites
     * it before it reaches the chart controller.
     */
    private var marketPlaceId = "ATVPDKIKX0DER"
    private lateinit var chartControlManager: ChartControlManager
    private lateinit var adapter: MultiProductAdapter
    /**
     * Parallel to dayNames: position i in both lists belongs to the chart point whose x is i.
     */
    private val dayValues = ArrayList<Float>()
    private val dayNames = ArrayList<String>()

    override fun observeData() {
        timeBean = IntentTimeBean().apply { this.dateScope = 7 }
        // NewInstanceFactory builds a new instance that is not kept in the fragment's
        // ViewModelStore, so each call here yields a fresh view model.
        viewModel = ViewModelProvider.NewInstanceFactory().create(HomeDaySaleViewModel::class.java)
        
        // 初始化图表控制器
        setupChart()
        
        // 观察产品汇总数据
        viewModel.summaryItems.observe(this) { items ->
            showChartContent()
            binding.noOrderContent.setVisibility(View.GONE)
            binding.icChart.root.setVisibility(View.VISIBLE)
            // Uses whatever dates have arrived so far; if dateAxis has not emitted yet, the chart
            // gets an empty name list.
            val dateNames = viewModel.dateAxis.value ?: emptyList()
            chartControlManager.setData(items, dateNames)
        }
        
        // 观察日销售值数据
        viewModel.principalAxis.observe(this) { values ->
            dayValues.clear()
            // Replaced wholesale so the cached values always match the latest load rather than
            // accumulating.
            dayValues.addAll(values)
        }
        
        // 观察日期名称数据
        viewModel.dateAxis.observe(this) { names ->
            dayNames.clear()
            dayNames.addAll(names)
        }
    }

    override fun initViews() {
        // Puts 7 into the resource's format placeholder, matching the seven-day dateScope.
        binding.dayProfit.headerTitle.text = String.format(ResourceHelper.getString(R.string._DASHBOARD_PERIOD_SALES), 7)
    binding.dayProfit.root.setOnClickListener { v: View? -> this.onDayProfitClick(v) }
        binding.icChart.tipLine.setVisibility(View.GONE)
        binding.icChart.tvLabelName.setVisibility(View.GONE)
    }

    private fun onDayProfitClick(v: View?) {
        // A null account ignores the tap; an empty shop is sent to AuthActivity with a title
        // instead of the sales list.
        account ?: return
        if (account.isEmptyShop) {
                val intent = Intent(activity, AuthActivity::class.java)
                intent.putExtra("title", ResourceHelper.getString(R.string._ROUTER_NAME_PRODUCT_SALES))
                startActivity(intent)
                return
            }
            startActivity(Intent(activity, DaySalesActivity::class.java))
        }

        override fun refreshData() {
            // Loads only when attached and the shop is not empty; detached fragments also fall
            // through to the placeholder.
            if (isAdded && !handleEmptyShop()) {
                if (::viewModel.isInitialized) {
                    viewModel.loadTimeRange(timeBean)
                }
                return
            }
            showNoOrderContent()
        }

        /**
         * Returns true only for a non-null account whose isEmptyShop is true; a null account
         * counts as not empty.
         */
        fun handleEmptyShop(): Boolean {
            account?.isEmptyShop?.let {
                if (it) {
                    showNoOrderContent()
                    return true
                }
            }
            return false
        }

        private fun setupChart() {
            val mContext = requireContext()
            val includeLayout = binding.icChart
            chartControlManager = ChartControlManager(mContext, includeLayout.icChart, includeLayout.rvList).apply {
                setChartHeightDp(140)
            }
            //set marketPlaceId
            marketPlaceId = UserAccountManager.getCurrentAccount()?.marketPlaceId ?: "ATVPDKIKX0DER"
            adapter = MultiProductAdapter(mContext).apply {
                setShowYoy(false)
            }
            chartControlManager.setMarketplaceId(marketPlaceId)
            chartControlManager.bindAdapter(adapter, arrayListOf(ResourceHelper.getString(R.string._COMMON_TH_NET_SALES)))
            binding.icChart.icChart.lcChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    // A null entry maps to index 0, and x is truncated, so 3.0f becomes 3;
                    // checking both lists avoids out-of-range reads when their sizes differ.
                    val index = (e?.x ?: 0f).toInt()
                    if (index in dayNames.indices && index in dayValues.indices) {
                        val dateName = dayNames[index]
                        val dateValue = dayValues[index]
                        openSingleDaySales(dateName, dateValue)
                    }
                }

                override fun onNothingSelected() {}
            })
        }

        private fun showChartContent() {
            binding.icChart.root.setVisibility(View.VISIBLE)
            binding.noOrderContent.setVisibility(View.GONE)
        }

        private fun showNoOrderContent() {
            binding.icChart.root.setVisibility(View.GONE)
            binding.noOrderContent.setVisibility(View.VISIBLE)
        }

        /**
         * Passes time type 0 and scope 7, the same seven-day window this card shows, plus the
         * tapped date and value.
         */
        fun openSingleDaySales(dateName: String, dateValue: Float) {
            val intent = Intent(context, SingleDaySalesActivity::class.java).apply {
                putExtra("EXTRA_TIME_TYPE", 0)
                putExtra("EXTRA_TIME_SCOPE", 7)
                putExtra("EXTRA_DAY", dateName)
                putExtra("EXTRA_DAY_VALUE", dateValue)
                putExtra("EXTRA_IS_SALE", true)
            }
            startActivity(intent)
        }}
