/*
 * Shows the paged change history of one competitor listing, taking its view model, asin and
 * marketplaceId from the hosting CompetitorDetailActivity. loadData wires the list and adapter,
 * and refreshView asks CompetitorHistoryViewModel.loadHistory for the current page. The overridden
 * base hooks switch between the list, the refresh indicator and a single lazily inflated empty
 * view, which serves both empty results and errors.
 */
package app.competitor.history

import android.view.View
import app.base.BasePageFragment
import com.garrotec.app.databinding.LayoutCommonContentListLoadingBinding
import com.garrotec.app.module.competitoralert.detail.CompetitorDetailActivity
import com.garrotec.app.module.competitoralert.detail.CompetitorHistory

class CompetitorHistoryFragment : BasePageFragment<CompetitorHistory, LayoutCommonContentListLoadingBinding>() {

    private var emptyView: View? = null
    private var asin: String? = null

    override fun bindEvents() {

    }

    override fun loadData() {
        binding.loading.isEnabled = false
        // The cast requires the host to be CompetitorDetailActivity; the view model is the
        // activity's own instance, so its state is shared with the activity.
        val activity = activity as CompetitorDetailActivity
        viewModel = activity.viewModel
        asin = activity.mCompetitorBean.asin
        adapter = CompetitorHistoryAdapter(requireContext(), activity.marketplaceId)
        setupList(binding.list)
        binding.loading.setOnRefreshListener { reloadData() }
    }

    override fun showList() {
        binding.list.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.loading.isRefreshing = false
    }

    /**
     * reload() from the base class runs first, then the scroll back to the top, then refreshView,
     * which requests whatever page the base class holds after the reset.
     */
    fun refreshList() {
        reload()
        try {
            binding.list.scrollToPosition(0)
        } catch (e: Exception) {
            // do nothing
        }
        refreshView()
    }

    /**
     * No request is sent until loadData has set asin.
     */
    override fun refreshView() {
        binding.loading.isRefreshing = true
        asin?.let {
            (viewModel as CompetitorHistoryViewModel).loadHistory(page, asin!!)
        }
    }

    override fun showError() {
        binding.list.visibility = View.GONE
        // The empty stub is inflated only on the first call; later calls just unhide the view it
        // produced.
        if (emptyView == null) {
            // 显示异常
            emptyView = binding.empty.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
    }

    /**
     * Empty results reuse the error presentation.
     */
    override fun onEmpty() {
        showError()
    }

    private fun reloadData() {
        reload()
        refreshView()
    }
}
