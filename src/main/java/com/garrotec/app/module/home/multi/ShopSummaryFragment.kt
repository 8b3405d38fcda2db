/*
 * Shows a multi-shop sales summary card with currency-labelled titles and today's figures, or a
 * placeholder state when the current account has no shop. loadData creates MultiShopViewModel,
 * sets the titles, observes totalSalesData and subscribes to AccountChangeEvent2. refreshView then
 * either fills placeholders or asks the view model to load totals, and those totals come back
 * through the observer into bindTodayStats. Clicking the header opens authorization, expiry or
 * comparison screens depending on config and account. The event subscription lives in disposables
 * until onDestroyView.
 */
package com.garrotec.app.module.home.multi

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.auth.AppConfig
import app.auth.PackageState
import app.base.BaseBindingFragment
import app.base.RxEventBus
import com.garrotec.app.R
import com.garrotec.app.databinding.FragmentShopSummaryBinding
import com.garrotec.app.module.analysis.salesprofit.bean.ShopProfitBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.MultiShopCompareActivity
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.main.ExpiredActivity
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.event.AccountChangeEvent2
import app.home.FeatureManager
import io.reactivex.disposables.Disposable

class ShopSummaryFragment : BaseBindingFragment<FragmentShopSummaryBinding>() {

    /**
     * Holds the account-change subscription created in loadData and disposed in onDestroyView;
     * only one reference is kept, so another loadData call replaces it.
     */
    private var disposables: Disposable? = null
    /**
     * Assigned in loadData; refreshView reads it in the multi-shop branch, so that branch needs
     * loadData to have run first or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MultiShopViewModel

    /**
     * Appends the currency symbol in parentheses to the localized label, e.g. label "Cost" with
     * "€" gives "Cost(€)".
     */
    private fun buildTitle(titleResId: Int, currencySymbol: String): String {
        return "${FilterRadioLabels.getLocalizedString(titleResId)}($currencySymbol)"
    }

    /**
     * Profit and sales use the warn colour only when strictly below zero; a value of exactly 0.0
     * gets colorPrimary. Cost and refund keep their layout colour.
     */
    private fun bindTodayStats(fragment: ShopSummaryFragment, data: ShopProfitBean) {
        with(fragment.binding) {
            todayCost.text = Ama4sellerUtils.formatCurrencyAmount(data.cost)
            
            if (data.profit < 0.0) {
                todayProfit.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.common_warn_text_color))
            } else {
                todayProfit.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary))
            }
            todayProfit.text = Ama4sellerUtils.formatCurrencyAmount(data.profit)
            
            todayReimburse.text = Ama4sellerUtils.formatCurrencyAmount(data.refund)
            
            if (data.totalPrincipal < 0.0) {
                todaySales.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.common_warn_text_color))
            } else {
                todaySales.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary))
            }
            todaySales.text = Ama4sellerUtils.formatCurrencyAmount(data.totalPrincipal)
            
            todaySellCount.text = Ama4sellerUtils.formatIntString(data.totalQuantity)
            todayOrderCount.text = Ama4sellerUtils.formatIntString(data.orders)
        }
    }

    /**
     * Rebuilds the four titles from the passed account, falling back to "$" when userInfo or its
     * symbol is null, then calls refreshView to re-check the empty state and reload totals.
     */
    private fun updateTitlesWithCurrency(
        account: com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean,
        fragment: ShopSummaryFragment,
        event: AccountChangeEvent2
    ) {
        val userInfo = account.userInfo
        val currencySymbol = userInfo?.currencySymbolValue ?: "$"
        with(fragment.binding) {
            saleTodaySalesTitle.text = fragment.buildTitle(R.string.today_sales, currencySymbol)
            salesCostTitle.text = fragment.buildTitle(R.string._COMMON_TH_COST, currencySymbol)
            salesProfitTitle.text = fragment.buildTitle(R.string._COMMON_TH_GROSS_REVENUE, currencySymbol)
            reimburseMoneyTitle.text = fragment.buildTitle(R.string._COMMON_TH_REFUND_MOUNT, currencySymbol)
        }
        fragment.refreshView()
    }

    /**
     * AppConfig.enabled takes priority and opens account authorization. Otherwise, with a non-null
     * account: an empty shop opens AuthActivity, a closed "sales_analysis_multi" feature opens
     * ExpiredActivity, and anything else opens the comparison screen. A null account does nothing.
     */
    private fun onSummaryClick(
        fragment: ShopSummaryFragment,
        account: com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean?,
        view: View
    ) {
        try {
            if (AppConfig.enabled) {
                Ama4sellerUtils.logItemClick("授权", "30001", "点击功能提示进入")
                fragment.startActivity(
                    Intent(
                        fragment.context,
                        AccountAuthActivity::class.java
                    )
                )
                return
            }
            account?.let {
                if (it.isEmptyShop) {
                    Intent(fragment.context, AuthActivity::class.java).apply {
                        putExtra("title", fragment.getString(R.string.pk_store_cp))
                        fragment.startActivity(this)
                    }
                } else if (!PackageState.isFeatureOpen("sales_analysis_multi")) {
                    Intent(fragment.requireActivity(), ExpiredActivity::class.java).apply {
                        putExtra("title", fragment.getString(R.string.pk_store_cp))
                        fragment.startActivity(this)
                    }
                } else {
                    Ama4sellerUtils.logItemClick("店铺销售对比", "36001", "销售对比")
                    Intent(
                        fragment.requireActivity(),
                        MultiShopCompareActivity::class.java
                    ).apply {
                        fragment.requireActivity().startActivity(this)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception thrown in the branches above ends here and opens the comparison screen
            // directly.
            Intent(fragment.requireActivity(), MultiShopCompareActivity::class.java).apply {
                fragment.requireActivity().startActivity(this)
            }
        }
    }

    private fun showSummaryGrid() {
        binding.llGird.visibility = View.VISIBLE
        binding.emptyOrderTip.visibility = View.GONE
    }

    private fun showEmptyState() {
        binding.llGird.visibility = View.GONE
        binding.emptyOrderTip.visibility = View.VISIBLE
    }

    /**
     * Returns true both when there is no current account and when the shop is empty. Only the
     * empty-shop case switches the layout to the empty state here.
     */
    fun isShopEmpty(): Boolean {
        val account = UserAccountManager.findCurrentAccount() ?: return true
        if (account.isEmptyShop) {
            showEmptyState()
            return true
        }
        return false
    }

    /**
     * Stops account-change callbacks from touching binding after the view is gone; the isDisposed
     * check skips an already released subscription.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun loadData() {
        // NewInstanceFactory.create builds a fresh instance on every call rather than one kept in
        // the fragment's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiShopViewModel::class.java)
        // With no account, only the view model is set up; the titles, observer and event
        // subscription are skipped.
        val account = UserAccountManager.findCurrentAccount() ?: return
        val userInfo = account.userInfo
        val currencySymbol = userInfo?.currencySymbolValue ?: "$"

        with(binding) {
            saleTodaySalesTitle.text = buildTitle(R.string.today_sales, currencySymbol)
            salesCostTitle.text = buildTitle(R.string._COMMON_TH_COST, currencySymbol)
            salesProfitTitle.text = buildTitle(R.string._COMMON_TH_GROSS_REVENUE, currencySymbol)
            reimburseMoneyTitle.text = buildTitle(R.string._COMMON_TH_REFUND_MOUNT, currencySymbol)
        }

        // Uses the fragment as lifecycle owner; each emitted total is drawn through
        // bindTodayStats.
        viewModel.totalSalesData.observe(this) { data ->
            bindTodayStats(this, data)
        }

        // Keeps the subscription in disposables so onDestroyView can release it.
        disposables = RxEventBus.observeEvents(AccountChangeEvent2::class.java).subscribe { event ->
            updateTitlesWithCurrency(account, this, event)
        }
    }

    override fun bindEvents() {
        binding.shopSummary.headerTitle.text = FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_SALES_OVERVIEW_MULTI)
        // Read once here; the click listener uses this snapshot, which may be null.
        val account = UserAccountManager.findCurrentAccount()
        
        binding.shopSummary.root.setOnClickListener { view ->
            onSummaryClick(this, account, view)
        }
    }

    override fun refreshView() {
        // isAdded guards getString and the binding work against running while detached.
        if (isAdded) {
            // The empty case overwrites all six figures with the placeholder. When the shop is not
            // empty and "multi-shop" is disabled, neither branch runs and the current layout stays
            // as it is.
            if (isShopEmpty()) {
                binding.todaySales.text = getString(R.string.common_not_value)
                binding.todaySellCount.text = getString(R.string.common_not_value)
                binding.todayOrderCount.text = getString(R.string.common_not_value)
                binding.todayCost.text = getString(R.string.common_not_value)
                binding.todayProfit.text = getString(R.string.common_not_value)
                binding.todayReimburse.text = getString(R.string.common_not_value)
                showEmptyState()
            } else if (FeatureManager.isFeatureEnabled("multi-shop")) {
                viewModel.loadTotalSales()
                showSummaryGrid()
            }
        }
    }
}
