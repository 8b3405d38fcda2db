/*
 * Shows a three-column grid of multi-shop ad summary figures for a fixed seven-day scope, or an
 * empty view when the account has no shops. initViews sets the seven-day time bean, creates the
 * adapter and view model, observes the view model's list and subscribes to PaymentDoneEvent so
 * that a payment triggers a reload. loadData depends on the view model and time bean that
 * initViews assigns, and it only asks for a fetch after its attachment, shop and permission checks
 * pass. The header click sends the user to one of three activities, depending on the account's
 * state.
 */
package com.garrotec.app.module.home.overview

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutMultiHomeAdBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.home.AppSettings
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.main.AuthAdActivity
import com.garrotec.app.module.overview.MultiAdOverViewActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import app.event.PaymentDoneEvent
import ad.overview.multi.ProductSummaryAdapter as MultiHomeAdAdapter
import io.reactivex.disposables.Disposable

class MultiHomeAdFragment : BaseBindingFragment3<LayoutMultiHomeAdBinding>() {

    private lateinit var viewModel: MultiHomeAdViewModel
    private lateinit var mAdapter: MultiHomeAdAdapter
    /**
     * Replaced in initViews with a seven-day scope; this instance is then passed to each
     * fetchSummary call.
     */
    private var timeBean = IntentTimeBean()
    /**
     * Holds the PaymentDoneEvent subscription made in initViews and stays null until then.
     */
    private var disposables: Disposable? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops PaymentDoneEvent from calling loadData from this point on; an already disposed
        // subscription is left alone.
        disposables?.apply {
            if (!this.isDisposed)
                this.dispose()
        }
    }

    /**
     * Returns true both when there is no current account and when the account is flagged as an
     * empty multi-shop account, but only the flagged case switches to the empty view. With no
     * account, visibility stays as it was and loadData still skips the fetch.
     */
    fun checkEmptyShop(): Boolean {
        // 账户判空
        val account = UserAccountManager.getCurrentAccount() ?: return true
        if (account.isMultiEmptyShop) {
            showEmpty()
            return true
        }

        return false
    }

    override fun initViews() {
        // The 7 here must stay in step with the 7 in the header title and in the dateScope extra
        // sent to MultiAdOverViewActivity.
        timeBean = IntentTimeBean().apply { this.dateScope = 7 }
        mAdapter = MultiHomeAdAdapter(requireContext())
        // NewInstanceFactory.create builds the instance directly rather than through a
        // ViewModelStore, so each initViews call gets a new view model.
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiHomeAdViewModel::class.java)
        binding.rvList.run {
            // Three columns, so the six items built by the view model fill two rows.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = mAdapter
        }
        // 获取监听
        viewModel.getSummaryData().observe(this, Observer {
            if (::mAdapter.isInitialized) {
                showContent()
                mAdapter.replaceItems(it)
            }
        })

        // 接收刷新数据的通知
        disposables = RxBus.toObservable(PaymentDoneEvent::class.java).subscribe {
            loadData()
        }
    }

    override fun bindHeader() {
        binding.adMulti.headerTitle.text = String.format(ResourceHelper.getString(R.string._DASHBOARD_PERIOD_ADOVERVIEW_MULTI), 7)
        // The checks run in priority order. An empty-shop account goes to AuthActivity. Otherwise,
        // an ad-analysis permission that is explicitly false goes to AuthAdActivity. Any other
        // case, including a null account or a null permission, opens the overview with dateScope
        // 7.
        binding.adMulti.root.setOnClickListener {
            val account = UserAccountManager.getCurrentAccount()
            if (account != null && account.isMultiEmptyShop) {
                val newIntent = Intent(requireContext(), AuthActivity::class.java)
                newIntent.putExtra("title", ResourceHelper.getString(R.string._ROUTER_NAME_AD_OVERVIEW))
                startActivity(newIntent)
            }else if (UserAccountManager.getCurrentAccount()?.adAnalysisPermissionInSiteAccount == false) {
                Ama4sellerUtils.logItemClick("AD_OVERVIEW", "68001", "AD_OVERVIEW")
                val intent = Intent(requireContext(), AuthAdActivity::class.java)
                intent.putExtra("permission_key", "ad-performance-comparison")
                intent.putExtra("feature_name", ResourceHelper.getString(R.string._ROUTER_NAME_AD_OVERVIEW))
                intent.putExtra("is_multi", true)
                startActivity(intent)
            } else {
                Ama4sellerUtils.logItemClick("AD_OVERVIEW", "68001", "AD_OVERVIEW")
                val intent = Intent(requireContext(), MultiAdOverViewActivity::class.java)
                intent.putExtra("dateScope", 7)
                startActivity(intent)
            }
        }
    }

    override fun loadData() {
        // Skips event-driven calls that arrive while the fragment is not attached.
        if (!isAdded) return
        if (checkEmptyShop()) return

        // Uses the same permission key that the view model uses to select shop ids and that the
        // header passes to AuthAdActivity.
        if (!AppSettings.hasPermission("ad-performance-comparison")) return

        viewModel.fetchSummary(timeBean)
    }


    private fun showContent() {
        binding.rvList.visibility = View.VISIBLE
        binding.empty.visibility = View.GONE
    }

    private fun showEmpty() {
        binding.rvList.visibility = View.GONE
        binding.empty.visibility = View.VISIBLE
    }
}
