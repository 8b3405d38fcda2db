package com.garrotec.app.module.overview.core

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutMultiAdOverviewCoreBinding
import com.garrotec.app.module.overview.MultiAdOverViewActivity
import app.adapter.ProductSummaryAdapter as MultiProductAdapter
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import app.chart.TrendChartController as ChartControlManager

/**
 * Shows the multi-site ad summary as a chart and metric list fed by MultiAdOverViewCoreViewModel.
 * refresh takes the request parameters from the host activity and starts the load. The summary
 * observer updates the currency symbol and passes the rows, together with the current value of the
 * dates LiveData, to the chart manager. The message observer shows a toast. Both observers dismiss
 * the host's progress indicator.
 */
class MultiAdOverViewCoreFragment : BaseBindingFragment2<LayoutMultiAdOverviewCoreBinding>() {
    /**
     * Falls back to "$"; it is read again on each summary, because an account switch can change
     * it.
     */
    private var currencySymbol = UserAccountManager.getCurrentAccount()?.userInfo?.currencySymbolValue ?: "$"

    private lateinit var mViewModel: MultiAdOverViewCoreViewModel
    private lateinit var mAdapter: MultiProductAdapter
    private lateinit var mChartControlManager: ChartControlManager

    override fun initData() {
        // NewInstanceFactory builds a new instance directly, not through a ViewModelStore, so each
        // initData call gets its own view model.
        mViewModel = ViewModelProvider.NewInstanceFactory().create(MultiAdOverViewCoreViewModel::class.java)
        
        // 初始化图表控制管理器
        initChartControls()
        
        // 加载数据
        refresh()
        
        // 观察数据变化
        mViewModel.summaryLiveData.observe(this) { list ->
            notifyActivityDataChanged()
            currencySymbol = UserAccountManager.getCurrentAccount()?.userInfo?.currencySymbolValue ?: "$"
            
            // 更新图表控制器
            mChartControlManager.setSymbol(currencySymbol)
            
            // 更新图表数据
            val dates = mViewModel.datesLiveData.value ?: emptyList()
            // The view model sets the dates before it posts the rows, so this value matches the
            // list.
            mChartControlManager.setData(list, dates)
        }
        
        // 观察提示消息
        mViewModel.getMessage().observe(this) { code ->
            Ama4sellerUtils.showToast(requireContext(), code)
            notifyActivityDataChanged()
        }
    }

    override fun initView() {
        binding.icChart.tipLine.visibility = View.GONE
        binding.icChart.tvLabelName.visibility = View.GONE
    }

    override fun refresh() {
        // Skipped when the activity calls in before initData or while the fragment is detached;
        // initData calls refresh itself once the view model exists.
        if (!isAdded || !this::mViewModel.isInitialized) return
        showActivityProgress()
        mViewModel.loadSummary((activity as MultiAdOverViewActivity).getRequestParams())
    }

    private fun notifyActivityDataChanged() {
        if (isAdded && activity is MultiAdOverViewActivity) {
            (activity as MultiAdOverViewActivity).dismissProgress()
        }
    }

    // 初始化图表控制
    private fun initChartControls() {
        mChartControlManager = ChartControlManager(
            requireContext(), 
            binding.icChart.icChart, 
            binding.icChart.rvList
        )
        
        // The adapter is bound to the chart manager together with the ad sales and ad costs
        // labels.
        mAdapter = MultiProductAdapter(requireContext())
        
        // 设置标签
        val labels = arrayOf(
            ResourceHelper.getString(R.string._COMMON_TH_AD_SALES),
            ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS)
        )
        
        // 设置适配器与标签
        mChartControlManager.bindAdapter(mAdapter, ArrayList(labels.toList()))
    }

    private fun showActivityProgress() {
        if (isAdded && activity is MultiAdOverViewActivity) {
            (activity as MultiAdOverViewActivity).showProgress()
        }
    }
}
