/*
 * Shows one tab's shop reviews as a paged list with pull-to-refresh. onViewCreated reads the tab
 * type, builds the view model and adapter, and wires the list, the refresh gesture and two
 * observers, then loads the first page. loadPage serves both the first load (through refreshData)
 * and later pages, which the adapter requests because this fragment is its load-more listener.
 * Each result arrives through pageData and onPage, which either shows the empty stub or fills or
 * extends the list by page status. binding, viewModel and adapter are all assigned in
 * onViewCreated, so loads only work once it has run.
 */
package com.garrotec.app.module.notification.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.EndlessScrollListener
import app.event.LoadMoreListener
import com.garrotec.app.base.PageLiveData
import com.garrotec.app.databinding.LayoutReviewsBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.notification.comment.multi.score.CommentScoreViewModel
import com.garrotec.app.module.notification.comment.multi.score.ProductScoreAdapter
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

/**
 * One review tab of ReviewsActivity (type 0 or 1, sent as the list's "type"): the current shop's
 * reviews of the last 30 days, 10 a page.
 */
class CommentFragment : Fragment(), LoadMoreListener {
    private lateinit var binding: LayoutReviewsBinding
    private lateinit var viewModel: CommentScoreViewModel
    private lateinit var adapter: ProductScoreAdapter
    private var emptyView: View? = null
    /**
     * Read from the "type" argument in onViewCreated and sent with every page request; 0 until
     * then.
     */
    private var type = 0

    companion object {
        fun newInstance(type: Int): CommentFragment =
            CommentFragment().apply { arguments = Bundle().apply { putInt("type", type) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutReviewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument bundle or a missing key both give 0.
        type = arguments?.getInt("type") ?: 0
        // NewInstanceFactory creates a fresh view model outside any ViewModelStore, so each new
        // view gets its own and earlier results are not kept.
        viewModel = ViewModelProvider.NewInstanceFactory().create(CommentScoreViewModel::class.java)
        adapter = ProductScoreAdapter(requireContext(), true)
        adapter.setLoadMoreListener(this)
        binding.contentList.layoutManager = LinearLayoutManager(requireContext())
        binding.contentList.addOnScrollListener(EndlessScrollListener(binding.contentList.layoutManager as LinearLayoutManager))
        binding.contentList.adapter = adapter
        binding.loading.setOnRefreshListener { refreshData() }
        viewModel.pageData.observe(viewLifecycleOwner) { onPage(it) }
        // A failed load only stops the spinner and leaves the list and empty view as they were.
        viewModel.errorMessage.observe(viewLifecycleOwner) { binding.loading.isRefreshing = false }
        refreshData()
    }

    /** Loads the first page again (after ASINs were added). */
    fun refreshData() {
        // viewModel and adapter are set together in onViewCreated, so this guard also keeps
        // adapter from being read before that.
        if (!::viewModel.isInitialized) return
        adapter.reset()
        loadPage(1)
    }

    override fun loadPage(page: Int) {
        // With no current account nothing is requested and the spinner is not started.
        val account = UserAccountManager.findCurrentAccount() ?: return
        binding.loading.isRefreshing = true
        val query = hashMapOf<String, Any>("currentPage" to page, "pageSize" to 10)
        viewModel.pullCommentList(IntentTimeBean().apply { dateScope = 30 }, query, type, account.userInfo.timezone)
    }

    /** 0 empty, 1 no more pages, 2 first page, 3 a further page (PageResult.getPageStatus). */
    private fun onPage(data: PageLiveData<*>) {
        binding.loading.isRefreshing = false
        when (data.pageStatus) {
            0 -> {
                adapter.clearItems()
                // The stub can be inflated only once, so its view is kept and later empty results
                // just show it again.
                if (emptyView == null) emptyView = binding.emptyComment.inflate()
                emptyView?.visibility = View.VISIBLE
                binding.contentList.visibility = View.GONE
            }
            // The items already loaded stay on screen; only the adapter's end-of-list state
            // changes.
            1 -> adapter.noMoreData()
            2, 3 -> {
                emptyView?.visibility = View.GONE
                binding.contentList.visibility = View.VISIBLE
                // Status 2 replaces all rows, and status 3 appends to them.
                if (data.pageStatus == 2) adapter.setItems(data.mBeans) else adapter.addItems(data.mBeans)
            }
        }
    }
}
