/*
 * Shows a card with the shop's seven-day net sales, cost and gross profit as three bars, or an
 * empty view when the account has an empty shop. loadData sets the titles, creates
 * SalesProfitViewModel and observes its summary. refreshView then checks the empty shop and the
 * feature flag before asking the view model to load. Each summary that arrives goes through
 * onSummaryChanged to renderSummary, which uses the marketplaceId captured in loadData. A tap on
 * the card goes to openDetail, which chooses between the account-auth, authorization and analysis
 * screens.
 */
package app.homesales

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.module.UserSession
import app.base.BaseBindingFragment
import app.home.FeatureManager
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMoreSaleProfitItemBinding
import com.garrotec.app.module.analysis.salesprofit.analysis.SalesProfitAnalysisActivity
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class SalesProfitFragment : BaseBindingFragment<LayoutMoreSaleProfitItemBinding>() {

    private lateinit var viewModel: SalesProfitViewModel
    /**
     * Read once when the fragment is created, so a later account switch is not seen by
     * handleEmptyShop or openDetail.
     */
    private val account = UserAccountManager.findCurrentAccount()
    /**
     * Filled in loadData and read by renderSummary for every amount it formats.
     */
    private var marketplaceId = ""

    override fun refreshView() {
        // handleEmptyShop, which clears the summary, runs only when isAdded passes. loadData must
        // have run first, since viewModel is set there.
        if (!isAdded || handleEmptyShop()) {
            return
        }
        // With the flag off, the card is hidden and no request is made, so the bars keep whatever
        // they last showed.
        if (FeatureManager.isFeatureEnabled("business-tracker")) {
            binding.layoutSaleProfit.isVisible = true
            viewModel.loadProfit()
        } else {
            binding.layoutSaleProfit.isVisible = false
        }
    }

    override fun loadData() {
        // Empty when there is no current account or shop; amounts are still formatted with it.
        marketplaceId = UserAccountManager.getCurrentAccount()?.shop?.marketplaceId ?: ""

        binding.icHistogram.let {
            it.salesTitle.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES)
            it.costTitle.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_COST)
            it.profitTitle.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_REVENUE)
        }
        // Calling create on the factory directly builds a new instance that no ViewModelStore
        // keeps, so each loadData call gets a fresh view model and a fresh observer.
        viewModel = ViewModelProvider.NewInstanceFactory().create(SalesProfitViewModel::class.java)
        // The fragment is the lifecycle owner, so summaries are delivered only while it is at
        // least started and stop when it is destroyed.
        viewModel.getSummary().observe(this, this::onSummaryChanged)
    }

    private fun onSummaryChanged(summary: SalesProfitSummary?) {
        // A null summary would throw here. SalesProfitViewModel sets a value only from a
        // successful response.
        renderSummary(summary!!)
    }

    override fun bindEvents() {
        // 点击进入详情
        binding.saleProfits.root.setOnClickListener { view: View -> onSummaryClick(view) }
        // The header template is formatted with 7, matching the seven-day dateScope that the view
        // model sends.
        binding.saleProfits
            .headerTitle.text = String.format(FilterRadioLabels
            .getLocalizedString(R.string._DASHBOARD_PERIOD_PROFIT), 7)
    }

    private fun onSummaryClick(view: View) {
        openDetail()
    }

    private fun renderSummary(summary: SalesProfitSummary) {
        if (!isAdded) {
            return
        }
        val sales = summary.sales
        val maxValue = summary.getMaxValue()
        // An exact zero shows a formatted 0 and hides the bar. Any other value, negative included,
        // draws a bar against the shared maxValue so the three bars use one scale.
        if (sales == 0.0) {
            binding.icHistogram.salesValue.text = Ama4sellerUtils.formatMarketplaceAmount(marketplaceId, 0.0)
            binding.icHistogram.salesChart.isVisible = false
        } else {
            binding.icHistogram.salesValue.text = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, summary.sales)
            binding.icHistogram.salesChart.isVisible = true
            binding.icHistogram.salesChart.init(sales, maxValue, false)
        }

        val cost = summary.cost
        if (cost == 0.0) {
            binding.icHistogram.costValue.text = Ama4sellerUtils.formatMarketplaceAmount(marketplaceId, 0.0)
            binding.icHistogram.costChart.isVisible = false
        } else {
            binding.icHistogram.costValue.text = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, summary.cost)
            binding.icHistogram.costChart.isVisible = true
            binding.icHistogram.costChart.init(cost, maxValue, false)
        }

        val profit = summary.profit
        if (profit == 0.0) {
            binding.icHistogram.profitValue.text = Ama4sellerUtils.formatMarketplaceAmount(marketplaceId, 0.0)
            binding.icHistogram.profitChart.isVisible = false
        } else {
            binding.icHistogram.profitChart.isVisible = true
            binding.icHistogram.profitValue.text = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, summary.profit)
            binding.icHistogram.profitChart.init(profit, maxValue, false)
        }

        // Colours are set for all three values, zeros included, so a zero row gets whatever colour
        // getPrimaryColor returns for 0f.
        binding.icHistogram.salesValue.setTextColor(ContextCompat.getColor(requireContext(), Ama4sellerUtils.getPrimaryColor(sales.toFloat())))
        binding.icHistogram.costValue.setTextColor(ContextCompat.getColor(requireContext(), Ama4sellerUtils.getPrimaryColor(cost.toFloat())))
        binding.icHistogram.profitValue.setTextColor(ContextCompat.getColor(requireContext(), Ama4sellerUtils.getPrimaryColor(profit.toFloat())))

        // When all three are zero, showChart is skipped and the chart and empty views keep their
        // previous visibility.
        if (sales == 0.0 && cost == 0.0 && profit == 0.0) {
            return
        }
        showChart()
    }

    private fun clearSummary() {
        if (!isAdded) {
            return
        }
        // Dashes replace the amounts. showEmpty then hides the whole histogram and shows the empty
        // view.
        binding.icHistogram.salesValue.text = "-"
        binding.icHistogram.costValue.text = "-"
        binding.icHistogram.profitValue.text = "-"
        binding.icHistogram.llChart.isVisible = false
        showEmpty()
    }

    private fun showChart() {
        binding.icHistogram.root.isVisible = true
        binding.empty.isVisible = false
    }

    private fun showEmpty() {
        binding.icHistogram.root.isVisible = false
        binding.empty.isVisible = true
    }

    fun handleEmptyShop(): Boolean {
        // Clearing hides the values and shows the empty view, so callers stop rendering when this
        // returns true.
        if (account != null && account.isEmptyShop()) {
            clearSummary()
            return true
        }
        return false
    }

    /**
     * 打开利润详情
     */
    private fun openDetail() {
        // startActivity and getString need an attached fragment, so a click after detaching does
        // nothing.
        if (!isAdded) return
        try {
            // Account auth is checked first, so a user who needs it never reaches the empty-shop
            // or analysis branches.
            if (UserSession.needAccountAuth()) {
                Ama4sellerUtils.logItemClick("授权", "30001", "点击功能提示进入")
                startActivity(Intent(activity, AccountAuthActivity::class.java))
                return
            }
            // With no account, nothing opens.
            account?.let {
                if (it.isEmptyShop()) {
                    //跳转到授权页面
                    val intent = Intent(activity, AuthActivity::class.java)
                    intent.putExtra("title", getString(R.string.sales_profit_title))
                    startActivity(intent)
                    return
                } else {
                    Ama4sellerUtils.logItemClick("销售利润", "16003", "首页_销售利润列表")
                    val intent = Intent(activity, SalesProfitAnalysisActivity::class.java)
                    // The analysis screen is always opened with position 0, both here and in the
                    // fallback below.
                    intent.putExtra("position", 0)
                    startActivity(intent)
                }
            }
        } catch (e: Exception) {
            // If any step above throws, this opens the analysis screen with the same log and
            // extras as the normal path. The auth and empty-shop checks are skipped.
            Ama4sellerUtils.logItemClick("销售利润", "16003", "首页_销售利润列表")
            val intent = Intent(activity, SalesProfitAnalysisActivity::class.java)
            intent.putExtra("position", 0)
            startActivity(intent)
        }
    }
}
