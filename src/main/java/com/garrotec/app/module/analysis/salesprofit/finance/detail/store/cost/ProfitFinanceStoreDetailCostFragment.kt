/*
 * Shows the cost list for a profit-finance view. `refresh` pulls the currency, the `profitInfoMap`
 * and the store from whichever host supplies them. The parent `ProfitFinanceStoreDetailFragment`
 * is checked first, then a `ProfitFinanceAnalysisAsinActivity`. The map is passed to
 * `FinanceCostViewModel`, whose `costList` feeds `FinanceCostAdapter`; the currency code is also
 * passed to the adapter. `initView` must run before `refresh` for the model and adapter updates to
 * happen. If neither host matches, `refresh` changes nothing.
 */
package com.garrotec.app.module.analysis.salesprofit.finance.detail.store.cost

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutProfitFinanceStoreDetailCostBinding
import com.garrotec.app.module.analysis.salesprofit.finance.FinanceStore
import com.garrotec.app.module.analysis.salesprofit.finance.detail.asin.detail.ProfitFinanceAnalysisAsinActivity
import com.garrotec.app.module.analysis.salesprofit.finance.detail.store.ProfitFinanceStoreDetailFragment
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.util.Ama4sellerUtils
import currency.CurrencyHelper
import com.garrotec.app.util.ResourceHelper
import java.util.ArrayList
import java.util.HashMap

class ProfitFinanceStoreDetailCostFragment :
    BaseBindingFragment2<LayoutProfitFinanceStoreDetailCostBinding>() {

    private lateinit var viewModel: FinanceCostViewModel

    private var currencyCode = ""
    private var profitInfoMap = HashMap<String, ArrayList<ProfitInfoBean>>()
    private var financeStore = FinanceStore()
    private lateinit var mAdapter: FinanceCostAdapter

    override fun initData() {

    }

    /**
     * Does nothing if the fragment is not attached. The two branches do the same work and differ
     * only in where the values come from.
     */
    override fun refresh() {
        if (!isAdded) {
            return
        }
        // The data comes from the parent fragment or, failing that, the hosting activity
        when {
            parentFragment != null && parentFragment is ProfitFinanceStoreDetailFragment -> {
                currencyCode = (parentFragment as ProfitFinanceStoreDetailFragment).getCurrencyCode()
                profitInfoMap = (parentFragment as ProfitFinanceStoreDetailFragment).getProfitInfoMap()
                financeStore = (parentFragment as ProfitFinanceStoreDetailFragment).getFinanceStore()
                // Produces the amount column label: the currency symbol is put into the bracket
                // format string, appended to the cost amount title, and drawn with the
                // `chart_line2` color.
                val amountText = String.format(getString(R.string.brackets), CurrencyHelper.getSymbol(currencyCode))
                binding.tvAmountLabel.text = Ama4sellerUtils.buildColoredText(requireContext(), ResourceHelper.getString(R.string.sales_finance_cost_amount), amountText, R.color.chart_line2, false)
                // If `initView` has not run yet, these updates are skipped. Nothing replays them
                // later unless `refresh` is called again.
                if (::viewModel.isInitialized) {
                    viewModel.updateCostList(profitInfoMap)
                }
                if (::mAdapter.isInitialized) {
                    mAdapter.updateCurrency(currencyCode)
                }
            }
            activity != null && activity is ProfitFinanceAnalysisAsinActivity -> {
                currencyCode = (activity as ProfitFinanceAnalysisAsinActivity).getCurrencyCode()
                profitInfoMap = (activity as ProfitFinanceAnalysisAsinActivity).getProfitInfoMap()
                financeStore = (activity as ProfitFinanceAnalysisAsinActivity).getFinanceStore()
                val amountText = String.format(getString(R.string.brackets), CurrencyHelper.getSymbol(currencyCode))
                binding.tvAmountLabel.text = Ama4sellerUtils.buildColoredText(requireContext(), ResourceHelper.getString(R.string.sales_finance_cost_amount), amountText, R.color.chart_line2, false)
                if (::viewModel.isInitialized) {
                    viewModel.updateCostList(profitInfoMap)
                }
                if (::mAdapter.isInitialized) {
                    mAdapter.updateCurrency(currencyCode)
                }
            }
        }
    }

    override fun initView() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(FinanceCostViewModel::class.java)
        mAdapter = FinanceCostAdapter(requireContext())
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = mAdapter
        // Each new cost list from the model replaces the adapter's rows. The observer is tied to
        // the fragment's own lifecycle.
        viewModel.costList.observe(this, { list ->
            if (::mAdapter.isInitialized) {
                mAdapter.updateList(list)
            }
        })
    }
}
