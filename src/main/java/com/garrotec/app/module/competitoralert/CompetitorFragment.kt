/*
 * Shows a paged list of competitors for the current account's shop, or an empty view when there is
 * no account or shop. initViews wires the view model, adapter, list and pull-to-refresh, and
 * subscribes to two RxBus events, each of which calls refresh() then loadData(). loadData takes
 * the filter from the host activity and asks the view model for the current page. onLoadError and
 * showList switch between the list and a lazily created empty view.
 */
package com.garrotec.app.module.competitoralert

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.base.BaseCorePageV2Fragment
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutCommonContentListLoadingBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.event.CompetitorPoolChangedEvent as CompetitorAddEvent
import app.event.ShopChangedEvent
import io.reactivex.disposables.Disposable

class CompetitorFragment : BaseCorePageV2Fragment<CompetitorBean, LayoutCommonContentListLoadingBinding>() {
    private var disposables: Disposable? = null
    private var mAddDisposable: Disposable? = null
    private var mEmpty: View? = null

    override fun showEmptyState() {
        this.onLoadError()
    }

    override fun initViews() {
        val bean = UserAccountManager.getCurrentAccount()
        // A null account gives null != false, which is true, so a missing account and an empty
        // shop both show the empty view without creating the view model.
        if (bean?.isEmptyShop() != false) {
            onLoadError()
        } else {
            viewModel = ViewModelProvider.NewInstanceFactory().create(CompetitorViewModel::class.java)
            mAdapter = CompetitorAdapter(requireContext())
            binding.list.also {
                setUpList(it)
            }
            binding.loading.setOnRefreshListener {
                refresh()
                loadData()
            }
            // Both subscriptions are kept in fields so onDestroyView can dispose them.
            disposables = RxBus.toObservable(ShopChangedEvent::class.java).subscribe {
                refresh()
                loadData()
            }
            mAddDisposable = RxBus.toObservable(CompetitorAddEvent::class.java).subscribe {
                refresh()
                loadData()
            }
        }
    }

    override fun showLoading() {
        binding.loading.isRefreshing = false
    }

    override fun loadData() {
        // Skipped when detached, because the cast below needs a host activity and a null activity
        // would throw.
        if (!isAdded) {
            return
        }
        binding.loading.isRefreshing = true
        // The host must be a CompetitorAlertActivity, or this cast fails.
        val activity = activity as CompetitorAlertActivity
        val s = activity.getFilterValue()
        (viewModel as CompetitorViewModel).getCompetitors(getPage(), s)
    }

    // Releases the event bus subscriptions.
    override fun onDestroyView() {
        super.onDestroyView()
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        mAddDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun onLoadError() {
        binding.list.visibility = View.GONE
        // The empty view is inflated only on the first call, and later calls make the kept view
        // visible again.
        if (mEmpty == null) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty?.visibility = View.VISIBLE
        }
    }

    override fun showList() {
        binding.list.visibility = View.VISIBLE
        mEmpty?.visibility = View.GONE
    }

    fun scrollToTopAndReload() {
        refresh()
        // Any exception from scrolling is ignored, so the reload below still runs.
        try {
            binding.list.scrollToPosition(0)
        } catch (_: Exception) {
        }
        this.loadData()
    }

    override fun onInitData() {
    }
}
