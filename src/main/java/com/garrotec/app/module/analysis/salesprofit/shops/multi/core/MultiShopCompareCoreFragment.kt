/*
 * Shows a trend chart with a product list for the multi-shop comparison and lets the user compare
 * against the last period or the same period last year. refresh asks the host
 * MultiShopCompareActivity for its time bean and calls loadSummary on the view model created in
 * initData. Each emission of productSummaryLiveData is drawn together with the current
 * productLiveData value. Choosing a mode in the bottom sheet pushes the flag to the activity, asks
 * it to refresh, and switches the adapter between its pop and yoy displays.
 */
package com.garrotec.app.module.analysis.salesprofit.shops.multi.core

import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutMultiShopCompareCoreBinding
import com.garrotec.app.databinding.LayoutProductSelectBinding
import com.garrotec.app.module.analysis.salesprofit.shops.multi.MultiShopCompareActivity
import app.adapter.ProductSummaryAdapter as MultiProductAdapter
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.widget.SortBottomSheet
import app.chart.TrendChartController as ChartControlManager

class MultiShopCompareCoreFragment : BaseBindingFragment2<LayoutMultiShopCompareCoreBinding>() {
    private lateinit var viewModel: MultiShopCompareCoreViewModel
    private lateinit var adapter: MultiProductAdapter
    private lateinit var chartControlManager: ChartControlManager
    private var bottomSheet: SortBottomSheet? = null
    /**
     * Read from the current account in init with a "$" fallback, and read again before every chart
     * update.
     */
    private var currencySymbol: String
    /**
     * Starts true to match the last-period label set on tvFilter1 in initView and the yoy display
     * turned off in initChart.
     */
    private var sortByLastPeriod = true

    init {
        val account = UserAccountManager.currentAccount()
        currencySymbol = account?.userInfo?.currencySymbolValue ?: "$"
    }

    private fun initChart() {
        // Needs binding and a context, so it can only run once the view exists; initData calls it
        // before refresh and before the observer can deliver any chart data.
        chartControlManager = ChartControlManager(requireContext(), binding.icChart.icChart, binding.icChart.rvList)
        adapter = MultiProductAdapter(requireContext())
        adapter.setShowYoy(false)
        val list = arrayListOf(ResourceHelper.getString(R.string._COMMON_TH_SALES_MOUNT), ResourceHelper.getString(R.string._COMMON_TH_NET_SALES))
        chartControlManager.bindAdapter(adapter, list)
    }

    override fun initView() {
        binding.icChart.tipLine.visibility = View.GONE
        binding.icChart.tvLabelName.visibility = View.GONE
        binding.clFilter.tvFilter1.setBackgroundResource(R.drawable.bg_new_input)
        binding.clFilter.tvFilter2.visibility = View.GONE
        binding.clFilter.tvFilter3.visibility = View.GONE
        binding.clFilter.tvFilter1.setOnClickListener { showSortDialog() }
        binding.clFilter.tvFilter1.text = Ama4sellerUtils.joinWithSeparator(ResourceHelper.getString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD), ResourceHelper.getString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD_TIP), "-")
    }

    /**
     * 显示排序选择
     */
    private fun showSortDialog() {
        // Built once on the first tap and then reused, so the checked radio button stays as the
        // user left it between openings.
        if (bottomSheet == null) {
            bottomSheet = SortBottomSheet(requireContext())
            val diaBinding = LayoutProductSelectBinding.bind(View.inflate(requireContext(), R.layout.layout_product_select, null))
            diaBinding.rbSort1.text = Ama4sellerUtils.joinWithSeparator(ResourceHelper.getString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD), ResourceHelper.getString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD_TIP), "-")
            diaBinding.rbSort2.text = Ama4sellerUtils.joinWithSeparator(ResourceHelper.getString(R.string._PRODUCT_ANALYSIS_COMPARE_LASTYEAR_PERIOD), ResourceHelper.getString(R.string._PRODUCT_ANALYSIS_COMPARE_LASTYEAR_PERIOD_TIP), "-")
            diaBinding.rbSort3.visibility = View.GONE
            diaBinding.rbSort4.visibility = View.GONE
            bottomSheet?.setContentView(diaBinding.root)
            // Fires on every checked change; only rb_sort1 and rb_sort2 are visible, and any other
            // id leaves sortByLastPeriod unchanged.
            diaBinding.sortGroup.setOnCheckedChangeListener { _, _ ->
                bottomSheet?.dismiss()
                val checkedId = diaBinding.sortGroup.checkedRadioButtonId
                binding.clFilter.tvFilter1.text = diaBinding.sortGroup.findViewById<RadioButton>(checkedId).text
                when (diaBinding.sortGroup.checkedRadioButtonId) {
                    R.id.rb_sort1 -> sortByLastPeriod = true
                    R.id.rb_sort2 -> sortByLastPeriod = false
                }
                //调用 Activity
                val activity = activity
                // The new flag reaches the data only through the activity; when not attached to
                // MultiShopCompareActivity the label and adapter still change but nothing is
                // reloaded.
                if (isAdded && activity is MultiShopCompareActivity) {
                    activity.setCompareByLastPeriod(sortByLastPeriod)
                    activity.refreshData()
                }
                // Exactly one of pop and yoy is shown: pop for the last-period comparison, yoy for
                // last year.
                adapter.setShowPop(sortByLastPeriod)
                adapter.setShowYoy(!sortByLastPeriod)
            }
        }
        bottomSheet?.show()
    }

    override fun initData() {
        // NewInstanceFactory.create builds a fresh instance outside any ViewModelStore, so this
        // view model is neither shared with other fragments nor kept across recreation.
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiShopCompareCoreViewModel::class.java)
        initChart()
        // Called before the observer is registered; LiveData hands a new observer its latest
        // value, so a result posted in between is still drawn.
        refresh()
        viewModel.productSummaryLiveData().observe(this, Observer {
            //获取 产品数据
            val list = viewModel.productLiveData().value ?: emptyList()
            //更新图表
            val account = UserAccountManager.currentAccount()
            currencySymbol = account?.userInfo?.currencySymbolValue ?: "$"
            chartControlManager.setSymbol(currencySymbol)
            chartControlManager.setData(it, list)
        })
    }

    override fun refresh() {
        //调用 Activity
        val activity = activity
        if (isAdded && ::viewModel.isInitialized && activity is MultiShopCompareActivity) {
            val timeBean = activity.getIntentTimeBean()
            viewModel.loadSummary(timeBean)
        }
    }
}
