/*
 * Shows the profit summary as a proportion list, reusing a multi-product cost layout with only its
 * proportion section visible. initView creates a ContrastViewModel and observes its profit info
 * list, passing each emission and the current shop name to the adapter. refresh takes the summary,
 * source type and tax rate from a parent SalesProfitAnalysisStoreFragment or a hosting
 * SalesProfitAnalysisAsinDetailActivity and hands them to the view model. initView must run before
 * refresh loads anything, because refresh skips loading until the view model exists.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.store.cost

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutMultiProductCostBinding
import com.garrotec.app.module.analysis.salesprofit.analysis.asin.detail.SalesProfitAnalysisAsinDetailActivity
import com.garrotec.app.module.analysis.salesprofit.analysis.store.SalesProfitAnalysisStoreFragment
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.product.multi.detail.cost.MultiProductCostAdapter
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

class SalesProfitAnalysisContrastFragment : BaseBindingFragment2<LayoutMultiProductCostBinding>() {

    private lateinit var viewModel: ContrastViewModel
    private lateinit var proportionAdapter: MultiProductCostAdapter

    private var summary = SalesProfitSummary()

    /**
     * 店铺名称
     */
    private var shopName: String = ""

    private var sourceType = ""

    override fun initView() {

        // NewInstanceFactory calls the constructor directly, without a ViewModelStore, so this
        // instance belongs only to this fragment object.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ContrastViewModel::class.java)

        proportionAdapter = MultiProductCostAdapter(requireContext())
        binding.rvProportionList.apply {
            layoutManager = LinearLayoutManager(this@SalesProfitAnalysisContrastFragment.requireContext())
            adapter = proportionAdapter
        }

        viewModel.getProfitInfoList().observe(this, Observer {
            // The shop name is set before setData so the rows use the name read at the latest
            // refresh.
            proportionAdapter.shopName = shopName
            proportionAdapter.setData(it)
        })
    }

    override fun initData() {
        // Hide every cost section so only the proportion list shows.
        binding.icCost.root.visibility = View.GONE
        binding.tvProfit.visibility = View.GONE
        binding.tvProportion.visibility = View.GONE
        binding.clCost.visibility = View.GONE
        binding.clProportion.visibility = View.VISIBLE
    }

    override fun refresh() {
        if (isAdded) {
            val bean=UserAccountManager.getCurrentAccount()
            // With no current account, -1 is passed as the shop id.
            shopName = UserAccountManager.getShopName(bean?.localShopId?:-1)
            val parentFragment = parentFragment
            // The parent fragment is checked first; if neither host matches, nothing is loaded.
            when {
                parentFragment is SalesProfitAnalysisStoreFragment -> {
                    summary = parentFragment.getSummary()
                    // The store screen always uses "store", while the ASIN detail activity
                    // supplies its own source type.
                    sourceType = "store"
                    val taxRate = parentFragment.getTaxRate()
                    // viewModel is only created in setupViews
                    if (::viewModel.isInitialized) {
                        viewModel.loadSummary(summary, sourceType, taxRate)
                    }
                }
                activity is SalesProfitAnalysisAsinDetailActivity -> {
                    val activity = activity as SalesProfitAnalysisAsinDetailActivity
                    summary = activity.getSummary()
                    sourceType = activity.getSourceType()
                    val taxRate = activity.getTaxRate()
                    if (::viewModel.isInitialized) {
                        viewModel.loadSummary(summary, sourceType, taxRate)
                    }
                }
            }
        }
    }
}
