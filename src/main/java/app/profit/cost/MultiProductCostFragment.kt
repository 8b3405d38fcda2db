/*
 * Shows only the cost-proportion list of a profit view. initView hides the other sections,
 * initData feeds the view model's profit data into the adapter, and refresh takes the summary,
 * scope and tax rate from the host and asks the view model to recompute. A refresh before initData
 * stores these values but triggers no load.
 */
package app.profit.cost

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment2
import app.multiproduct.cost.MultiCostProportionAdapter
import com.garrotec.app.databinding.LayoutMultiProductCostBinding
import com.garrotec.app.module.analysis.salesprofit.analysis.asin.detail.SalesProfitAnalysisAsinDetailActivity
import app.salesprofit.SalesProfitStoreFragment
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

class MultiProductCostFragment  : BaseBindingFragment2<LayoutMultiProductCostBinding>() {

    private lateinit var viewModel: SalesProfitViewModel
    private var summary = SalesProfitSummary()
    private var scope = ""
    private var shopName = ""

    private lateinit var proportionAdapter: MultiCostProportionAdapter

    /**
     * The marketplace id is set first so it is already in place when the new rows arrive.
     */
    private fun updateProportions(profitData: ArrayList<ProfitInfoBean>) {
        proportionAdapter.setMarketplaceId(shopName)
        proportionAdapter.replaceItems(profitData)
    }

    override fun initView() {
        binding.icCost.root.visibility = View.GONE
        binding.tvProfit.visibility = View.GONE
        binding.tvProportion.visibility = View.GONE
        binding.clCost.visibility = View.GONE
        binding.clProportion.visibility = View.VISIBLE
    }

    override fun initData() {
        viewModel =
            ViewModelProvider.NewInstanceFactory().create(SalesProfitViewModel::class.java)
        proportionAdapter = MultiCostProportionAdapter(requireContext())
        binding.rvProportionList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProportionList.adapter = proportionAdapter
        viewModel.getProfitData().observe(this) {
            updateProportions(it)
        }
    }

    override fun refresh() {
        if (!isAdded) return

        val account = UserAccountManager.getCurrentAccount()
        // With no current account, the lookup uses shop id -1.
        shopName = UserAccountManager.getMarketplaceIdByShopId(account?.localShopId ?: -1)

        val fragment = parentFragment
        // A SalesProfitStoreFragment parent takes precedence, with scope fixed to "store". The
        // ASIN detail activity is checked only otherwise, and if neither matches only shopName
        // changes.
        if (fragment is SalesProfitStoreFragment) {
            summary = fragment.getSummary()
            scope = "store"

            val taxRateBean = fragment.getTaxRate()

            if (::viewModel.isInitialized) {
                viewModel.updateProfitInfo(summary, scope, taxRateBean)
            }
        } else if (activity is SalesProfitAnalysisAsinDetailActivity) {

            val activity = activity as SalesProfitAnalysisAsinDetailActivity
            summary = activity.getSummary()
            scope = activity.getType2()

            val taxRateBean = activity.getTaxRate()


            if (::viewModel.isInitialized) {
                viewModel.updateProfitInfo(summary, scope, taxRateBean)
            }
        }
    }
}
