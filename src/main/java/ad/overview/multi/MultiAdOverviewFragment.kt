/*
 * Shows a three-column grid of ad summary tiles for a multi-shop account over the last 7 days, or
 * an empty view when the account has no shops. loadData fixes the 7-day range, creates the adapter
 * and view model, observes the summary LiveData and subscribes to account-change events that call
 * refreshView. refreshView checks visibility, the empty-shop state and a feature flag before
 * asking the view model to load. A tap on the header routes to an authorization screen, an
 * ad-permission screen or the full overview activity.
 */
package ad.overview.multi

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.garrotec.app.R
import app.base.BaseBindingFragment
import app.base.RxEventBus
import com.garrotec.app.databinding.LayoutMultiHomeAdBinding
import app.event.AccountChangeEvent2
import app.home.FeatureManager
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.main.AuthAdActivity
import com.garrotec.app.module.overview.MultiAdOverViewActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.disposables.Disposable

class MultiAdOverviewFragment : BaseBindingFragment<LayoutMultiHomeAdBinding>() {
    /**
     * Holds only the account-change subscription created in loadData, and onDestroyView disposes
     * it.
     */
    private lateinit var disposables: Disposable
    private var intentTime: IntentTimeBean = IntentTimeBean()
    private lateinit var viewModel: MultiAdViewModel
    private lateinit var mAdapter: ProductSummaryAdapter

    override fun onDestroyView() {
        super.onDestroyView()
        // The isInitialized check covers a view that is destroyed before loadData has run.
        if(::disposables.isInitialized && !disposables.isDisposed) disposables.dispose()
    }

    fun checkEmptyShop(): Boolean {
        // With no current account this returns true, so refreshView stops loading, but the empty
        // view is not shown in that case.
        val account = UserAccountManager.findCurrentAccount() ?: return true
        if (account.isMultiEmptyShop()) {
            showEmptyState()
            return true
        }
        return false
    }

    private fun showList() {
        binding.rvList.visibility = View.VISIBLE
        binding.empty.visibility = View.GONE
    }

    private fun showEmptyState() {
        binding.rvList.visibility = View.GONE
        binding.empty.visibility = View.VISIBLE
    }

    /**
     * 加载数据
     */
    override fun loadData() {
        val timeBean = IntentTimeBean().apply { setDateScope(7) }
        intentTime = timeBean
        mAdapter = ProductSummaryAdapter(requireContext())
        // NewInstanceFactory constructs a new view model on each call, so it is not retained
        // across configuration changes and each loadData gets a fresh instance.
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiAdViewModel::class.java)

        binding.rvList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvList.adapter = mAdapter
        // The fragment is the lifecycle owner. Each emission switches back from the empty view to
        // the list before replacing the items.
        viewModel.getSummaryLiveData().observe(this) {
            if (::mAdapter.isInitialized) {
                showList()
                mAdapter.replaceItems(it)
            }
        }
        // Each account change reruns refreshView, so the visibility, empty-shop and feature checks
        // are applied again for the new account.
        disposables = RxEventBus.instance
                .observeEvents(AccountChangeEvent2::class.java)
                .subscribe {
                    refreshView()
                }
    }

    @SuppressLint("SetTextI18n")
    override fun bindEvents() {
        // The 7 here matches setDateScope(7) in loadData and the dateScope extra passed on click.
        binding.adMulti.headerTitle.text = String.format(FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_PERIOD_ADOVERVIEW_MULTI), 7)
        binding.adMulti.root.setOnClickListener {
            val account  = UserAccountManager.findCurrentAccount()
            // An account with no shops goes to the authorization screen instead of the overview.
            if(account != null && account.isMultiEmptyShop()){
                val intent = Intent(requireContext(), AuthActivity::class.java)
                intent.putExtra("title", FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_AD_OVERVIEW))
                startActivity(intent)
                return@setOnClickListener
            }
            // If no account is found this defaults to true, so the permission screen is only shown
            // when the account explicitly lacks ad analysis permission.
            val isAnalysisEnabledInAccount = UserAccountManager.findCurrentAccount()?.getAdAnalysisPermissionInSiteAccount() ?: true
            if (!isAnalysisEnabledInAccount){
                Ama4sellerUtils.logItemClick("AD_OVERVIEW","68001", "AD_OVERVIEW")
                val intent = Intent(requireContext(), AuthAdActivity::class.java)
                intent.putExtra("permission_key", "ad-performance-comparison")
                intent.putExtra("feature_name", FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_AD_OVERVIEW))
                intent.putExtra("is_multi", true)
                startActivity(intent)
                return@setOnClickListener
            }
            Ama4sellerUtils.logItemClick("AD_OVERVIEW","68001", "AD_OVERVIEW")
            startActivity(Intent(requireContext(), MultiAdOverViewActivity::class.java).apply {
                putExtra("dateScope", 7)
            })
        }
    }

    override fun refreshView() {
        // Order matters: checkEmptyShop is only reached when the view is visible, and it switches
        // to the empty view as a side effect before the feature flag is checked.
        if (!isUserVisible() || checkEmptyShop() || !FeatureManager.isFeatureEnabled("ad-performance-comparison")) {
            return
        }
        viewModel.loadData(intentTime)
    }
}
