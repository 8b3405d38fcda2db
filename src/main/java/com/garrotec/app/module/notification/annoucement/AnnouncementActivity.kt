/*
 * Shows announcements in a pull-to-refresh list, loaded in pages of 10 by the presenter. The
 * presenter answers through showFirstPage, appendPage or noMoreData. initData installs the
 * presenter, and initEvents builds the adapter and requests page 1. The adapter's load-more
 * callback then calls loadPage with a page number, and a swipe-refresh starts again from page 1.
 * Each result callback stops the refresh spinner.
 */
package com.garrotec.app.module.notification.annoucement

import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.announce.AnnounceAdapter
import app.announce.AnnounceListView
import app.announce.AnnouncePresenter
import app.announce.AnnouncePresenterApi
import com.garrotec.app.base.BaseCommonActivity
import app.base.EndlessScrollListener
import com.garrotec.app.databinding.LayoutCommonListBinding
import app.event.ListItemClickListener
import app.event.LoadMoreListener
import com.garrotec.app.module.notification.annoucement.bean.AnnounceBean

class AnnouncementActivity : BaseCommonActivity<AnnouncePresenterApi, LayoutCommonListBinding>(), AnnounceListView, LoadMoreListener, ListItemClickListener {
    override fun showEmptyView() {
    }

    override fun onItemClick(position: Int) {
    }

    private lateinit var adapter: AnnounceAdapter
    /**
     * Only ever set to 1; later page numbers come from whoever calls loadPage, so this field is
     * not advanced.
     */
    private var pageNo = 1

    companion object {
        // Pull-to-refresh: restart paging from the first page
        private fun AnnouncementActivity.reloadData() {
            pageNo = 1
            // Reset the adapter before page 1 is fetched again, so the refreshed page goes into it
            // from the start.
            adapter.reset()
            presenter.loadAnnounces(10, pageNo)
        }
    }

    override fun initData() {
        setPresenter(AnnouncePresenter(this))
    }

    override fun noMoreData() {
        adapter.noMoreData()
    }

    override fun bindViews() {
        super.bindViews()
        titleView.text = getString(R.string.title_annoucement)
    }

    override fun showFirstPage(beans: ArrayList<AnnounceBean>) {
        adapter.setItems(beans)
        binding.mRefresh.isRefreshing = false
    }

    fun showError() {
        adapter.loadMoreComplete()
        binding.mRefresh.isRefreshing = false
    }

    override fun initPresenter() {
    }

    override fun appendPage(beans: ArrayList<AnnounceBean>) {
        adapter.addItems(beans)
        binding.mRefresh.isRefreshing = false
    }

    fun onLoadStart() {
    }

    override fun loadPage(page: Int) {
        // Uses the same page size of 10 as the first load and the refresh.
        presenter.loadAnnounces(10, page)
    }

    override fun initEvents() {
        pageNo = 1

        // The adapter must exist before the request at the end of this method, because the
        // presenter's callbacks write into it.
        adapter = AnnounceAdapter(this)
        adapter.setItemListener(this)
        adapter.setLoadMoreListener(this)

        binding.mList.layoutManager = LinearLayoutManager(this)

        // Relies on the layout manager set just above; moving this line before that assignment
        // would make the cast fail.
        binding.mList.addOnScrollListener(EndlessScrollListener(binding.mList.layoutManager as LinearLayoutManager))
        binding.mList.adapter = adapter
        presenter.loadAnnounces(10, pageNo)
        binding.mRefresh.setOnRefreshListener { reloadData(); }
    }
}
