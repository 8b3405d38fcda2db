/*
 * Shows review statistics for a date range, shop and optional parent ASIN, and sends list actions
 * either to a detail screen or to ReviewViewModel changes. onPreInit reads the intent extras into
 * timeBean, parentAsin, timeZoneId and shopId. initViews then wires the adapter callback and
 * observers and asks for the tracked list. That list's arrival starts the first statistics load.
 * Each statistics result is filtered by parentAsin, switches between the list and the empty view,
 * and posts a RatingStatusEvent. Top, delete and activate results show a toast and reload. Account
 * changes from the event bus replace the time zone and reload.
 */
package com.garrotec.app.module.notification.comment.multi.statistics

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutReviewStatisticsActivityBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.keywordrank.bean.KeywordTrackedBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.notification.comment.bean.ReviewStatistic
import com.garrotec.app.module.notification.comment.multi.statistics.detail.CommentScoreDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.AppState
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.OnIndexChangedListener
import com.google.gson.Gson
import app.event.AccountChangeEvent2
import app.event.RatingStatusEvent
import app.base.RxEventBus
import io.reactivex.disposables.Disposable
import app.marketplace.MarketplaceUtils
import review.ReviewViewModel

/**
 * @description 多站评分
 */
class MultiCommentStatisticsActivity : BaseFilterActivity<LayoutReviewStatisticsActivityBinding>() {

    private lateinit var viewModel: ReviewViewModel
    private lateinit var adapter: CommentStatisticAdapter
    private var listEmptyView: View? = null
    /**
     * Set from the tracked-list observer and read only by handleStatisticAction; null until the
     * first emission arrives.
     */
    private var tracked: KeywordTrackedBean? = null
    /**
     * Defaults to -1 when the intent has no shopId, and is passed unchanged to
     * pullReviewStatistics.
     */
    private var shopId: Int = -1

    /**
     * An empty value turns off the title/ASIN filter in the statistics observer.
     */
    private var parentAsin: String = ""

    /**
     * Subscription to AccountChangeEvent2, released in onDestroy.
     */
    private var disposables: Disposable? = null

    /**
     * The stub is inflated and its texts set only on the first call; later calls just make the
     * inflated view visible again.
     */
    private fun showEmptyView() {
        binding.refresh.isRefreshing = false
        if (listEmptyView == null) {
            listEmptyView = binding.mEmpty.inflate()
            val emptyImgTip = listEmptyView!!.findViewById<TextView>(R.id.empty_tip)
            val emptyTvTip = listEmptyView!!.findViewById<TextView>(R.id.empty_sub_tip)
            emptyTvTip.visibility = View.VISIBLE
            listEmptyView!!.findViewById<ImageView>(R.id.empty_image)
                .setImageResource(R.drawable.no_order_detail_tip)
            emptyImgTip.text = getString(R.string.comment_empty_tip)
            emptyTvTip.text = getString(R.string.comment_empty_reason)
        } else {
            listEmptyView?.visibility = View.VISIBLE
        }
        binding.mList.visibility = View.GONE
    }

    private fun showList() {
        binding.refresh.isRefreshing = false
        listEmptyView?.visibility = View.GONE
        binding.mList.visibility = View.VISIBLE
    }

    /**
     * Only listener index 1 calls removeReview; any other index leaves the statistic in place.
     */
    private fun showStopAlertDialog(b: ReviewStatistic) {

        Ama4sellerUtils.showConfirmDialog(
            this@MultiCommentStatisticsActivity,
            FilterRadioLabels.getLocalizedString(R.string.global_confirm),
            FilterRadioLabels.getLocalizedString(R.string.global_button_cancel),
            "",
            FilterRadioLabels.getLocalizedString(R.string._NEGATIVEREVIEWALERT_CONFIRM_STOP),
            object : OnIndexChangedListener {
                override fun onIndexChanged(index: Int) {
                    if (index == 1) {
                        viewModel.removeReview(b)
                    }
                }
            })
    }

    override fun initViews() {
        // viewmodel
        viewModel = ViewModelProvider.NewInstanceFactory().create(ReviewViewModel::class.java)
        adapter = CommentStatisticAdapter(this)
        with(binding.mList) {
            layoutManager = LinearLayoutManager(this@MultiCommentStatisticsActivity)
            adapter = this@MultiCommentStatisticsActivity.adapter
        }
        // Codes 0 and 1 open the detail screen with the item as JSON. Codes 2 and 3 also pass
        // timeBean and the shop's time zone. Code 4 toggles top, 5 asks before stopping and 6
        // activates. Any other code is ignored.
        adapter.setCallBack(object : CommentStatisticAdapter.OnStatisticActionListener {
            override fun onAction(
                type: Int,
                b: ReviewStatistic
            ) {
                when (type) {
                    0 -> {
                        val intent =
                            Intent(
                                this@MultiCommentStatisticsActivity,
                                CommentScoreDetailActivity::class.java
                            )
                        intent.putExtra("review_type", 0)
                        // The item crosses to the detail screen as a Gson JSON string, so both
                        // sides depend on the same ReviewStatistic field names.
                        intent.putExtra("comment", Gson().toJson(b))
                        startActivity(intent)
                    }
                    1 -> {
                        val intent =
                            Intent(
                                this@MultiCommentStatisticsActivity,
                                CommentScoreDetailActivity::class.java
                            )
                        intent.putExtra("review_type", 1)
                        intent.putExtra("comment", Gson().toJson(b))
                        startActivity(intent)
                    }
                    2 -> {
                        // The time zone comes from the item's own shop marketplace, not from this
                        // activity's timeZoneId.
                        val shop = UserAccountManager.findShopById(b.shopId)
                        val intent =
                            Intent(
                                this@MultiCommentStatisticsActivity,
                                CommentScoreDetailActivity::class.java
                            )
                        intent.putExtra("review_type", 2)
                        intent.putExtra("comment", Gson().toJson(b))
                        intent.putExtra("intent_time", timeBean)
                        intent.putExtra("timeZone", MarketplaceUtils.getTimeZoneId(shop.marketplaceId))
                        startActivity(intent)
                    }
                    3 -> {
                        val shop = UserAccountManager.findShopById(b.shopId)
                        val intent =
                            Intent(
                                this@MultiCommentStatisticsActivity,
                                CommentScoreDetailActivity::class.java
                            )
                        intent.putExtra("review_type", 3)
                        intent.putExtra("comment", Gson().toJson(b))
                        intent.putExtra("intent_time", timeBean)
                        intent.putExtra("timeZone", MarketplaceUtils.getTimeZoneId(shop.marketplaceId))
                        startActivity(intent)
                    }
                    4 -> {
                        if (b.isTop()) {
                            viewModel.setUnTop(b)
                        } else {
                            viewModel.setTop(b)
                        }
                    }
                    5 -> {
                        showStopAlertDialog(b)
                    }
                    6 -> {
                        handleStatisticAction(b)
                    }

                }
            }
        })


        // Pull-to-refresh reloads with the current timeBean, time zone and shopId.
        binding.refresh.setOnRefreshListener { loadStatistics() }
        // set filter
        binding.icFilter.tvFilter3.visibility = View.GONE
        // The date selector on tv_filter1, set up in initListeners, is left as the visible filter.
        binding.icFilter.tvFilter2.visibility = View.GONE
        // Statistics are not requested here; the first load happens when the tracked list arrives.
        viewModel.pullTrackedList()

        viewModel.getStatisticData().observe(this, Observer {
            if (!this::adapter.isInitialized) {
                return@Observer
            }
            // For example, with parentAsin "B0X" an item is kept if its title contains "B0X" or
            // its asin equals "B0X". A null list stays null and leads to the empty view.
            val newList = if (TextUtils.isEmpty(parentAsin)) {
                it.list
            } else {
                it.list?.filter { iBean ->
                    iBean.title?.contains(parentAsin) == true || iBean.asin == parentAsin
                }
            }
            if (newList.isNullOrEmpty()) {
                showEmptyView()
                // An empty result reports status 20 with rating 0.
                RxEventBus.postEvent(RatingStatusEvent(20, 0f))
            } else {
                showList()
                adapter.setItems(newList)
                val b = newList.firstOrNull()
                // Only the first shown item's status and rating are reported, falling back to 1
                // and 0 when a field is null.
                RxEventBus.postEvent(RatingStatusEvent(b?.status ?: 1, b?.rating ?: 0f))
            }

        })

        // Every emission reloads statistics, so refreshing the tracked list also refreshes the
        // screen.
        viewModel.getTrackedList().observe(this, Observer {
            tracked = it
            loadStatistics()
        })

        viewModel.getTopStatus().observe(this, Observer {
            Ama4sellerUtils.showToast(this, it!!)
            scrollToTopAndRefresh()
        })
        // Besides reloading, a deletion posts AccountChangeEvent2. This activity's own
        // subscription receives it and reloads once more.
        viewModel.getDeleteResult().observe(this, Observer {
            Ama4sellerUtils.showToast(this, it!!)
            scrollToTopAndRefresh()
            RxEventBus.postEvent(AccountChangeEvent2())

        })

        viewModel.getActiveResult().observe(this, Observer {
            Ama4sellerUtils.showToast(this, it!!)
            scrollToTopAndRefresh()
            RxEventBus.postEvent(AccountChangeEvent2())
        })

        // On an account change, the current account's user time zone replaces timeZoneId before
        // the reload.
        disposables = RxEventBus.observeEvents(AccountChangeEvent2::class.java)
            .subscribe {
                val account = UserAccountManager.getCurrentAccount()
                timeZoneId = account!!.userInfo.timezone
                loadStatistics()
            }
    }

    private fun handleStatisticAction(b: ReviewStatistic) {
        // Activation is blocked with the package dialog only when isWarning(1) is true. A null
        // tracked value lets activation go ahead.
        if (tracked?.isWarning(1) == true) {
            Ama4sellerUtils.showNewPackageDialog(this)
        } else {
            viewModel.activeReview(b)
        }
    }

    private fun loadStatistics() {
        // The spinner set here is cleared by showList or showEmptyView once statistics arrive.
        binding.refresh.isRefreshing = true
        viewModel.pullReviewStatistics(timeBean, timeZoneId, shopId)
    }

    /**
     * Jumps the list to its first row before reloading, so top, delete and activate results start
     * from the top.
     */
    fun scrollToTopAndRefresh() {
        binding.mList.scrollToPosition(0)
        loadStatistics()
    }

    /**
     * Preset choices set dateScope in days and scope to true, then reload at once. The custom
     * choice opens the date picker with request code 1000 and defers the reload to
     * onActivityResult.
     */
    override fun onDateScopeChanged(checkedId: Int) {
        if (checkedId == R.id.last_seven_day) {
            timeBean.dateScope = 7
            timeBean.scope = true
        } else if (checkedId == R.id.last_fifteen_day) {
            timeBean.dateScope = 15
            timeBean.scope = true
        } else if (checkedId == R.id.last_thirty_day) {
            timeBean.dateScope = 30
            timeBean.scope = true
        } else if (checkedId == R.id.self_define_day) {
            val intent = Intent(this, DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "operation")
            intent.putExtra("timezoneId", timeZoneId)
            intent.putExtra("is_multi", AppState.isFirstRun)
            startActivityForResult(intent, 1000)
        }
        if (checkedId != R.id.self_define_day) {
            loadStatistics()
        }
    }

    override fun initListeners() {
        // The list is cleared when already created, so repeated calls leave exactly one
        // date-selector entry.
        if (isSortParametersInitialized()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_date_select3
            hostActionId = R.id.tv_filter1
            groupId = R.id.days_group
            outside = R.id.date_type_outside
            isMulti = AppState.isFirstRun
        })
    }

    override fun onPreInit() {
        super.onPreInit()
        // Without a "time" extra, the screen starts with a 30-day range.
        timeBean = intent.getParcelableExtra<IntentTimeBean>("time") ?: IntentTimeBean().apply {
            dateScope = 30
        }
        parentAsin = intent.getStringExtra("parentAsin") ?: ""
        // Falls back to America/Los_Angeles when the caller passes no time zone.
        timeZoneId = intent.getStringExtra("timeZone") ?: "America/Los_Angeles"
        shopId = intent.getIntExtra("shopId", -1)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_NEGATIVE_REVIEW_ALERT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker result is matched on a result code of 1000, and both dates must be present
        // before anything changes.
        if (resultCode == 1000 && data != null) {
            val startDate = data.getStringExtra("START_DATE")
            val endDate = data.getStringExtra("END_DATE")
            if (startDate != null && endDate != null) {
                // scope set to false makes timeBean carry explicit start and end dates instead of
                // a day count.
                timeBean.scope = false
                timeBean.startDate = startDate
                timeBean.endDate = endDate
                loadStatistics()
                // Updates the date label to match the range that was just loaded.
                refreshDateText()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null subscription or one already disposed is left alone.
        if (disposables?.isDisposed != null && disposables?.isDisposed == false) {
            disposables?.dispose()
        }
    }

}
