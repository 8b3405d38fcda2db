/*
 * Shows a paged, pull-to-refresh list of notices driven by NoticePresenter. initData creates the
 * presenter, and initEvents uses it, so initEvents relies on initData having run first. initEvents
 * wires the adapter's item, load-more and position callbacks back to this activity and requests
 * page 1. The presenter then answers through showList for a first page, appendList for later
 * pages, or hideRefreshing for an empty result. Every fresh load sets page to 1 and resets the
 * adapter before requesting.
 */
package com.garrotec.app.module.notification.notice

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.EndlessScrollListener
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.databinding.LayoutCommonListBinding
import app.event.ListItemClickListener
import app.event.LoadMoreListener
import app.notice.MailListView
import app.notice.NoticeListAdapter
import app.notice.NoticePresenter
import app.notice.OnPositionChangedListener
import app.notice.PlanCountView

class NoticeActivity : BaseCommonActivity<PlanCountView, LayoutCommonListBinding>(), MailListView, LoadMoreListener, ListItemClickListener, OnPositionChangedListener {

    /**
     * Created in initEvents; every later adapter!! call assumes initEvents has already run.
     */
    private var adapter: NoticeListAdapter? = null
    /**
     * Stays null until the first empty result inflates mEmptyLayout; after that it is only shown
     * or hidden.
     */
    private var emptyView: View? = null
    /**
     * Only ever set to 1 for fresh loads; load-more pages use the number passed to loadPage and do
     * not update this field.
     */
    private var page = 1

    override fun bindViews() {
        super.bindViews()
        titleView.text = getString(R.string.notice_center)
    }

    override fun initEvents() {
        adapter = NoticeListAdapter(this)
        adapter!!.setItemListener(this)
        adapter!!.setLoadMoreListener(this)
        adapter!!.setOnClick(this)
        page = 1
        binding.mList.setAdapter(adapter)
        val manager = LinearLayoutManager(this)
        binding.mList.setLayoutManager(manager)
        binding.mList.addOnScrollListener(EndlessScrollListener(manager))
        presenter.showTotal(page)
        // Resetting the page and clearing the adapter first means the reloaded page 1 replaces the
        // old items instead of mixing with them.
        binding.mRefresh.setOnRefreshListener {
            page = 1
            adapter!!.reset()
            presenter.showTotal(page)
        }
    }

    override fun initPresenter() {}
    override fun initData() {
        presenter = NoticePresenter(this)
    }

    /**
     * Reloads exactly as a pull-to-refresh does.
     */
    override fun showEmptyState() {
        page = 1
        adapter!!.reset()
        presenter.showTotal(page)
    }

    fun showEmpty() {

    }

    override fun hideLoading() {
        binding.mRefresh.isRefreshing = false
    }

    override fun onItemClick(position: Int) {
    }

    override fun loadPage(pageNumber: Int) {
        presenter.showTotal(pageNumber)
    }

    override fun showLoading() {
        adapter!!.noMoreData()
    }

    /**
     * On an empty result, inflates the empty layout the first time and only re-shows it later. It
     * then swaps the refresh listener, so from here on a pull only stops the spinner and does not
     * reload.
     */
    override fun hideRefreshing() {
        if (emptyView == null) {
            emptyView = binding.mEmptyLayout.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
        binding.mRefresh.setOnRefreshListener {
            binding.mRefresh.isRefreshing = false
        }
    }

    override fun showList(beans: ArrayList<NoticeBean>) {
        // Uses ?. because emptyView stays null until an empty result has inflated it.
        emptyView?.visibility = View.GONE
        adapter!!.setItems(beans)
        binding.mRefresh.isRefreshing = false
    }

    /**
     * Later pages are added after the existing items, while showList replaces them.
     */
    override fun appendList(beans: ArrayList<NoticeBean>) {
        emptyView?.visibility = View.GONE
        adapter!!.addItems(beans)
        binding.mRefresh.isRefreshing = false
    }

    fun showList() {}
    /**
     * Passes the count reported by the adapter on to the presenter.
     */
    override fun onPositionChanged(count: Int) {
        presenter.showCount(count)
    }
}
