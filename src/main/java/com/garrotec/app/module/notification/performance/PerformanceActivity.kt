/*
 * Shows the history list of performance notifications and reacts to the presenter through the
 * PerformanceView and LoadStateView callbacks. init builds the list and adapter, creates the
 * presenter with this activity and starts loadMessages, which pull-to-refresh repeats. The
 * callbacks stop the refresh spinner or dismiss the retry dialog, then switch between the list
 * with its update time, an empty or failed view inflated once from a ViewStub, and a
 * no-authorization view. The toolbar retry button shows a loading dialog and calls syncMessages,
 * and the callbacks close that dialog again.
 */
package com.garrotec.app.module.notification.performance

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseAtCoreActivity
import com.garrotec.app.module.notification.performance.bean.PerformanceData
import common.LoadStateView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import performance.PerformanceAdapter
import performance.PerformancePresenter
import performance.PerformancePresenterImpl
import performance.PerformanceView
import com.garrotec.app.util.Ama4sellerUtils as AmazonNavigator
import com.garrotec.app.util.SiteUrlUtils

/**
 * 业绩通知历史列表
 */
class PerformanceActivity : BaseAtCoreActivity(), PerformanceView, LoadStateView {
    /**
     * Each of these getters calls findViewById on every access; nothing is cached.
     */
    private val mLastedTime get() = findViewById<TextView>(R.id.mLastedTime)
    private val mRefresh get() = findViewById<SwipeRefreshLayout>(R.id.mRefresh)
    private val mList get() = findViewById<RecyclerView>(R.id.mList)
    private val mEmptyLayout get() = findViewById<ViewStub>(R.id.mEmptyLayout)

    /**
     * A ViewStub can be inflated only once, so later calls reuse this reference and only toggle
     * its visibility.
     */
    private var emptyView: View? = null
    private var adapter: PerformanceAdapter? = null
    /**
     * Loading dialog built on the first retry click and reused afterwards; every result callback
     * dismisses it if it is showing.
     */
    var dialog: AlertDialog? = null
    private lateinit var performancePresenter: PerformancePresenter

    private fun setPresent(presenter: PerformancePresenter) { performancePresenter = presenter }

    private fun getPresenter() = performancePresenter

    override fun onMessagesLoaded(messages: ArrayList<PerformanceData>, time: String) {
        mRefresh?.isRefreshing = false
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        mLastedTime.visibility = View.VISIBLE
        // 更新时间
        mLastedTime.text = String.format(getString(R.string.performance_update_time), time)
        // The adapter is created in init, so this relies on init having run before the presenter
        // reports.
        adapter!!.setItems(messages)
    }

    override fun showLoadFailed() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        mRefresh?.isRefreshing = false
        // 加载失败，按钮立马恢复
        getRightMenu().visibility = View.VISIBLE
        mLastedTime.visibility = View.GONE
        // Shows the empty layout and stops pull-to-refresh from reloading, which leaves the retry
        // button as the way to load again.
        initRefreshAndEmpty()
    }

    override fun showContent() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        getRightMenu().visibility = View.VISIBLE
        mLastedTime.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
    }

    override fun hideLoading() {
        mRefresh?.isRefreshing = false
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_performance
    }

    override fun init() {
        mList.isNestedScrollingEnabled = false
        AmazonNavigator.logItemClick("重要提醒", "13006", "业绩通知")
        mList.setHasFixedSize(true)
        // The presenter must exist before loadMessages below and before the refresh listener can
        // fire.
        setPresent(PerformancePresenterImpl(this))
        mList.layoutManager = LinearLayoutManager(this)
        adapter = PerformanceAdapter(this)
        adapter?.setCallback(this)
        mList.adapter = adapter
        getPresenter().loadMessages()
        mRefresh.setOnRefreshListener {
            getPresenter().loadMessages()
        }
    }

    override fun initRefreshAndEmpty() {
        // Replaces the listener set in init, so after this a pull only clears the spinner and no
        // longer calls loadMessages.
        mRefresh.setOnRefreshListener {
            mRefresh?.isRefreshing = false
        }
        mRefresh?.isRefreshing = false
        if (emptyView == null) {
            emptyView = mEmptyLayout.inflate()
            emptyView?.findViewById<TextView>(R.id.mEmptyTxt)?.text = getString(R.string.performance_list_empty)
            emptyView?.findViewById<ImageView>(R.id.mEmptyIc)?.setImageResource(R.mipmap.ic_performance_none)
        } else {
            emptyView?.visibility = View.VISIBLE
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        getTitleView().text = getString(R.string.performance_list_title)
        getRightMenu().visibility = View.GONE
        getRightMenu().text = getString(R.string.text_retry)
        getRightMenu().setOnClickListener {
            if (dialog == null) {
                dialog = MaterialAlertDialogBuilder(this).setView(R.layout.dialog_loading)
                        .setTitle(getString(R.string.text_retry)).create()
            }
            dialog?.show()
            getPresenter().syncMessages()
        }
    }

    override fun showNoAuth() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        mRefresh.isRefreshing = false
        getRightMenu().visibility = View.GONE
        var noAuthTxt: CharSequence = String.format(getString(R.string.atoz_messages_no_auth), SiteUrlUtils.getSiteDomain())
        // The span starts at the first "www" and covers as many characters as the domain string,
        // so with "www" at index 12 and a domain of length 15 it colors 12 to 27; without "www"
        // the text stays plain.
        val index = noAuthTxt.indexOf("www")
        if (index != -1) {
            val sp2 = SpannableString(noAuthTxt)
            sp2.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.orange)), index, index + SiteUrlUtils.getSiteDomain().length, 0)
            noAuthTxt = sp2
        }
        mLastedTime.visibility = View.GONE
        // Both branches set text and icon, so a reused empty view switches to the no-authorization
        // content.
        if (emptyView == null) {
            emptyView = mEmptyLayout.inflate()
            emptyView?.findViewById<TextView>(R.id.mEmptyTxt)?.text = noAuthTxt
            emptyView?.findViewById<ImageView>(R.id.mEmptyIc)?.setImageResource(R.mipmap.ic_authorize_none)
        } else {
            emptyView?.visibility = View.VISIBLE
            emptyView?.findViewById<TextView>(R.id.mEmptyTxt)?.text = noAuthTxt
            emptyView?.findViewById<ImageView>(R.id.mEmptyIc)?.setImageResource(R.mipmap.ic_authorize_none)
        }
        // The listener stays attached when initRefreshAndEmpty later reuses this view.
        emptyView?.setOnClickListener { AmazonNavigator.openSellerAuthFaq(this) }
    }
}
