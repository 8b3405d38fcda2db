/*
 * Shows the paged competitor-alert list for the current account inside CompetitorAlertActivity.
 * loadData checks the account, builds the view model and adapter, wires pull-to-refresh and
 * subscribes to refresh and competitor-pool events. Every trigger runs reload and then
 * refreshView, which requests the current page with the activity's search keyword. The show and
 * hide methods swap between the list and an empty view, and onDestroyView disposes both event
 * subscriptions.
 */
package app.listingcompare

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.BasePageFragment
import app.base.RxEventBus
import app.event.RefreshEvent
import app.event.CompetitorPoolChangedEvent
import com.garrotec.app.databinding.LayoutCommonContentListLoadingBinding
import com.garrotec.app.module.competitoralert.CompetitorAlertActivity
import com.garrotec.app.module.competitoralert.CompetitorBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import io.reactivex.disposables.Disposable

class CompetitorAlertFragment : BasePageFragment<CompetitorBean, LayoutCommonContentListLoadingBinding>() {
    private var disposables: Disposable? = null
    private var addDisposable: Disposable? = null
    private var emptyView: View? = null

    override fun loadData() {
        val accountBean = UserAccountManager.findCurrentAccount()
        // With no account, or an account with no shop, the empty view is shown and no adapter,
        // view model or subscriptions are set up.
        if (accountBean == null || accountBean.isEmptyShop) {
            showError()
            return
        }

        // Created straight from the factory, so the instance is not held in the fragment's
        // ViewModelStore and each loadData call gets a new one.
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiListingCompareViewModel::class.java)

        adapter = CompetitorAlertAdapter(requireContext())

        setupList(binding.list)
        binding.loading.setOnRefreshListener {
            resetAndLoad()
        }
        // Both subscriptions are kept so onDestroyView can dispose them. Refresh and competitor-pool
        // events each restart from a reload.
        disposables = RxEventBus.observeEvents(RefreshEvent::class.java).subscribe { onRefreshEvent(it) }
        addDisposable = RxEventBus.observeEvents(CompetitorPoolChangedEvent::class.java).subscribe { onCompetitorPoolChanged(it) }
    }

    private fun onCompetitorPoolChanged(event: CompetitorPoolChangedEvent) {
        reload()
        refreshView()
    }

    private fun onRefreshEvent(event: RefreshEvent) {
        reload()
        refreshView()
    }

    private fun resetAndLoad() {
        reload()
        refreshView()
    }

    /**
     * The cast to CompetitorAlertActivity below means this fragment must be hosted by that
     * activity.
     */
    override fun refreshView() {
        // No request is made while isAdded returns false.
        if (!isAdded) {
            return
        }
        binding.loading.isRefreshing = true
        (activity as CompetitorAlertActivity).searchKeyword.also {
            (viewModel as MultiListingCompareViewModel).loadCompetitorPage(page, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        addDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun bindEvents() {

    }

    override fun onEmpty() {
        showError()
    }

    /**
     * Any exception from scrolling is swallowed so that the page request below still runs.
     */
    fun scrollToTop() {
        reload()
        try {
            binding.list.scrollToPosition(0)
        } catch (e: Exception) {
        }
        refreshView()
    }

    override fun hideLoading() {
        binding.loading.isRefreshing = false
    }

    /**
     * The empty stub is inflated on first use; later calls only make it visible again.
     */
    override fun showError() {
        binding.list.visibility = View.GONE
        emptyView?.let {
            it.visibility = View.VISIBLE
        } ?: run {
            emptyView = binding.empty.inflate()
        }
    }

    /**
     * If the empty view was never inflated, there is nothing to hide.
     */
    override fun showList() {
        binding.list.visibility = View.VISIBLE
        emptyView?.let {
            it.visibility = View.GONE
        }
    }
}
