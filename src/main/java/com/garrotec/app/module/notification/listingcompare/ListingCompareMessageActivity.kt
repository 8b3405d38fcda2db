/*
 * Shows a paged list of listing-compare notifications. init sets up a RecyclerView with an
 * endless-scroll listener and an adapter, creates the presenter and asks it for page 1 with 10
 * items. The presenter answers through the view callbacks: setData, appendData, onNoMoreData,
 * onLoadFailed and showEmpty fill the adapter or show the empty stub, and they stop the refresh
 * spinner. Pull-to-refresh resets the adapter and asks for the first page again, while the
 * adapter's load-more callback asks for later pages. Every callback dereferences the adapter with
 * !!, so it must exist before any answer arrives.
 */
package com.garrotec.app.module.notification.listingcompare

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.garrotec.app.R
import com.garrotec.app.base.BaseAtCoreActivity
import com.garrotec.app.module.notification.listingcompare.bean.ListingCompareDataBean

import baseview.ListDataView
import baseview.LoadStateView

import compare.ListingCompareAdapter
import compare.ListingComparePresenterImpl
import compare.ListingComparePresenter
import compare.ListingCompareView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.base.EndlessScrollListener as LoadMoreScrollListener

import com.garrotec.app.util.Ama4sellerUtils as AmazonNavigator
import com.garrotec.app.util.ResourceHelper as StringResUtils

class ListingCompareMessageActivity : BaseAtCoreActivity(), ListingCompareView, LoadStateView, ListDataView {
    /**
     * Each read calls findViewById again and keeps no reference, so these getters work only after
     * the layout from getLayoutId is set.
     */
    private val mRefresh get() = findViewById<SwipeRefreshLayout>(R.id.mRefresh)
    private val mList get() = findViewById<RecyclerView>(R.id.mList)
    private val mEmptyLayout get() = findViewById<ViewStub>(R.id.mEmptyLayout)

    private var adapter: ListingCompareAdapter? = null
    /**
     * Nothing in this class changes it after init, so a refresh always asks for page 1.
     */
    private var page = 1
    /**
     * Inflated from the ViewStub on the first empty result and reused after that, because a
     * ViewStub can be inflated only once.
     */
    private var emptyView: View? = null
    private lateinit var listingComparePresenter: ListingComparePresenter

    private fun setPresenter(presenter: ListingComparePresenter) { listingComparePresenter = presenter }

    private fun getPresenter() = listingComparePresenter

    override fun init() {
        page = 1
        AmazonNavigator.logItemClick("重要提醒", "13007", "跟卖提醒")
        adapter = ListingCompareAdapter(this)
        adapter!!.setListener(this)
        adapter!!.setOnLoadMoreListener(this)
        mList.layoutManager = LinearLayoutManager(this)
        // The listener is built from the manager set on the line above, so the manager must be
        // assigned first; the cast holds because that manager is a LinearLayoutManager.
        mList.addOnScrollListener(LoadMoreScrollListener(mList!!.layoutManager as LinearLayoutManager))
        mList.adapter = adapter
        setPresenter(ListingComparePresenterImpl(this))
        getPresenter().requestMessages(page, 10)
        mRefresh.setOnRefreshListener {
            reloadPage()
        }
        // Turned on by hand for the first request; every presenter callback except onLoading turns
        // it off.
        mRefresh.isRefreshing = true
    }

    // 加载更多
    override fun loadMore(currentPage: Int) {
        // currentPage comes from the adapter's load-more callback; the page field is not updated
        // here.
        getPresenter().requestMessages(currentPage, 10)
    }

    /**
     * The adapter is cleared first so the answer replaces the old rows instead of adding to them.
     */
    private fun reloadPage() {
        adapter!!.reset()
        getPresenter().requestMessages(page, 10)
    }

    override fun showEmpty() {
        if(mRefresh != null) {
            mRefresh!!.isRefreshing = false
        }
        showEmptyLayout()
    }

    override fun appendData(dataBeans: ArrayList<ListingCompareDataBean>) {
        adapter!!.addItems(dataBeans)
        if(mRefresh != null) {
            mRefresh.isRefreshing = false
        }
    }

    override fun onNoMoreData() {
        adapter!!.showNoMore()
        if(mRefresh != null) {
            mRefresh.isRefreshing = false
        }
    }

    override fun onLoadFailed() {
        if(mRefresh != null) {
            mRefresh.isRefreshing = false
        }
        adapter!!.showLoadFailed()
    }

    private fun initVariables() {

    }

    override fun setData(dataBeans: ArrayList<ListingCompareDataBean>) {
        adapter!!.setItems(dataBeans)
        if(mRefresh != null) {
            mRefresh.isRefreshing = false
        }
    }

    override fun onLoading() {
        adapter!!.showLoading()
    }

    override fun initToolbar() {
        super.initToolbar()
        getTitleView()!!.text = StringResUtils.getString(R.string.listing_compare_notification)
    }

    /**
     * After this runs, pulling only stops the spinner and no longer reloads, because the listener
     * from init is replaced and nothing in this class sets it back.
     */
    override fun showEmptyLayout() {
        mRefresh!!.setOnRefreshListener{
            stopRefresh()
        }
        if (emptyView == null) {
            emptyView = (mEmptyLayout as ViewStub).inflate()
            emptyView?.findViewById<TextView>(R.id.empty_tip)?.text = getString(R.string.setting_notification_3)
            emptyView?.findViewById<ImageView>(R.id.empty_image)?.setImageResource(R.drawable.pic_empty2)
        } else {
            emptyView?.visibility = View.VISIBLE
        }
    }


    private fun stopRefresh() {
        mRefresh!!.isRefreshing = false
    }

    override fun showContent() {
        emptyView?.visibility = View.GONE
        if(mRefresh != null) {
            mRefresh!!.isRefreshing = false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_listing_action_record
    }
}
