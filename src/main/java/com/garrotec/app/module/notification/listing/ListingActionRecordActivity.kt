/*
 * Shows a refreshable list of listing action records backed by a view model. init requests
 * records, turns the spinner on and observes the record list; each emission stops the spinner,
 * switches between the list and an empty placeholder, and hands the items to the adapter.
 * Pull-to-refresh repeats the request with the spinner on.
 */
package com.garrotec.app.module.notification.listing

import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrotec.app.R
import com.garrotec.app.base.BaseAtCoreActivity

import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.notification.MultiListingNoticeAdapter as ListingNotificationAdapter
import listingnotification.ListingNotificationViewModel

class ListingActionRecordActivity : BaseAtCoreActivity() {
    /**
     * Looked up through findViewById on every access rather than cached.
     */
    private val mRefresh get() = findViewById<SwipeRefreshLayout>(R.id.mRefresh)
    private val mList get() = findViewById<RecyclerView>(R.id.mList)
    private val mEmptyLayout get() = findViewById<ViewStub>(R.id.mEmptyLayout)

    private lateinit var viewModel: ListingNotificationViewModel
    lateinit var mEmpty: View
    private lateinit var mAdapter: ListingNotificationAdapter


    override fun getLayoutId(): Int {
        return R.layout.activity_listing_action_record
    }

    override fun init() {
        // Calling the factory directly creates a fresh view model each time init runs, not one
        // kept in the activity's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ListingNotificationViewModel::class.java)
        viewModel.requestRecords()
        mRefresh.isRefreshing = true
        mList.layoutManager = LinearLayoutManager(this)
        mAdapter = ListingNotificationAdapter(this)
        mList.adapter = mAdapter
        viewModel.getRecordList().observe(this){
            onListLoaded(it)
        }
        mRefresh.setOnRefreshListener{
            refreshList()
        }
    }

    private fun onListLoaded(list: ArrayList<Any>) {
        mRefresh.isRefreshing = false
        if (list.size == 0) {
            showEmptyState()
        } else {
            showList()
        }
        mAdapter.setItems(list)
    }

    override fun initToolbar() {
        super.initToolbar()
        getTitleView().text = getString(R.string.listing_action_listing_record)
    }

    private fun refreshList() {
        viewModel.requestRecords()
        mRefresh.isRefreshing = true
    }

    private fun showEmptyState() {
        mRefresh.isRefreshing = false
        // A ViewStub can be inflated only once, so the first empty result inflates it and sets the
        // tip text, while later ones just make it visible again.
        if (!::mEmpty.isInitialized) {
            mEmpty = mEmptyLayout.inflate()
            mEmpty.findViewById<TextView>(R.id.empty_tip).text = getString(R.string.setting_notification_1)
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        mList.visibility = View.GONE
    }

    private fun showList() {
        // mEmpty exists only after an empty result, so this check avoids reading an uninitialized
        // lateinit.
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        mList.visibility = View.VISIBLE
    }
}
