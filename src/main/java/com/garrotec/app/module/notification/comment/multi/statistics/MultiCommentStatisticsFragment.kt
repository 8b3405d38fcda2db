/*
 * Shows per-product review statistics with a text filter, an empty state, new-review counters and
 * per-row actions. refresh() copies the query period, time zone and tracked info from the hosting
 * MultiCommentActivity, starts the spinner and asks the view model for statistics. The
 * statisticData observer filters the rows by the search text and either shows the list and
 * counters or the empty view. Row actions either open CommentScoreDetailActivity with a type code
 * or call a view-model operation; stop, open and delete results show a toast and call resetList,
 * which reloads everything. The host must be MultiCommentActivity, because refresh and the banner
 * close button cast activity to it.
 */
package com.garrotec.app.module.notification.comment.multi.statistics

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutReviewStatisticsBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.keywordrank.bean.KeywordTrackedBean
import com.garrotec.app.module.notification.comment.MultiCommentActivity
import com.garrotec.app.module.notification.comment.bean.ReviewStatistic
import com.garrotec.app.module.notification.comment.bean.StatisticBean
import com.garrotec.app.module.notification.comment.multi.add.AddReviewProductActivity
import com.garrotec.app.module.notification.comment.multi.statistics.detail.CommentScoreDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener as OnConfirmListener
import com.garrotec.app.util.ResourceHelper
import com.google.gson.Gson
import app.marketplace.MarketplaceUtils as TimezoneUtils

class MultiCommentStatisticsFragment: BaseBindingFragment2<LayoutReviewStatisticsBinding>() {

    private lateinit var adapter: ReviewStatisticAdapter
    /**
     * Cached view from the empty-state stub. It stays null until the first showEmptyView, which
     * inflates it once; later calls only toggle its visibility.
     */
    private var listEmptyView: View? = null

    private lateinit var viewModel: MultiCommentStatisticsViewModel

    /**
     * Overwritten from the host on every refresh and forwarded to the detail screen for actions 2
     * and 3.
     */
    private var intentTime: IntentTimeBean = IntentTimeBean() // 查询参数
    /**
     * Used for the statistics query until the first refresh replaces it with the host's time zone.
     */
    private var timeZone: String = "America/Los_Angeles"
    private var trackedBean: KeywordTrackedBean? = null // 订阅信息

    override fun initView() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiCommentStatisticsViewModel::class.java)

        adapter = ReviewStatisticAdapter(requireContext())
        binding.mList.layoutManager = LinearLayoutManager(requireContext())
        binding.mList.adapter = adapter
        adapter.itemClickListener = object : ReviewStatisticAdapter.ItemClickListener {
            override fun onItemClick(action: Int, bean: ReviewStatistic) {
                handleAction(action, bean)
            }
        }
        binding.refresh.setOnRefreshListener {
            refresh()
        }
        // 搜索头部
        binding.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clearing the text reloads the full list and hides the clear button. Typing does not
            // re-filter by itself; the filter is applied only after the search key reloads the
            // data.
            override fun afterTextChanged(s: Editable?) {
                val searchContent = binding.searchContent.text?.trim().toString()
                if (TextUtils.isEmpty(searchContent)) {
                    // 恢复数据
                    resetList()
                    binding.cancelAction.visibility = View.GONE
                } else {
                    binding.cancelAction.visibility = View.VISIBLE
                }
            }
        })
        binding.cancelAction.setOnClickListener {
            binding.searchContent.setText("")
        }

        // 监听输入法的搜索键，隐藏键盘
        binding.searchContent.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // 隐藏输入键盘
                    val mInputMethodManager: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    mInputMethodManager.hideSoftInputFromWindow(binding.searchContent.windowToken, 0)
                    // 搜索数据
                    val searchContent = binding.searchContent.text?.trim().toString()
                    if (TextUtils.isEmpty(searchContent)) {
                        // Returns false on empty input, so the event is not consumed and no reload
                        // happens.
                        return@setOnEditorActionListener false
                    }
                    // 恢复数据，搜索
                    resetList()
                    return@setOnEditorActionListener true
                }
                else -> {}
            }
            return@setOnEditorActionListener false
        }
        // Called after viewModel is assigned, so the isInitialized guard in refresh passes on this
        // first load.
        refresh()

        viewModel.statisticData.observe(this) { bean ->
            val searchContent = binding.searchContent.text?.trim().toString()
            if (!::adapter.isInitialized) return@observe
            // 搜索
            val list = if (TextUtils.isEmpty(searchContent)) {
                bean.list
            } else {
                // A title must contain the text (case-sensitive), but an ASIN must match it
                // exactly. For example, "B07" matches a title "B07X case" but not an ASIN
                // "B07XYZ".
                bean.list.filter { it.title?.contains(searchContent) == true || it.asin == searchContent }
            }
            // Counters are updated only when at least one row survives the filter, so an empty
            // search result leaves the previous counter values on screen.
            if (list.isEmpty()) {
                showEmptyView()
            } else {
                showListView()
                adapter.addData(list)
                // 计数
                updateCounters(bean)
            }
        }

        viewModel.stopData.observe(this) {
            Ama4sellerUtils.showToast(requireContext(), it)
            resetList()
        }

        viewModel.openData.observe(this) {
            Ama4sellerUtils.showToast(requireContext(), it)
            resetList()
        }

        viewModel.deleteData.observe(this) {
            Ama4sellerUtils.showToast(requireContext(), it)
            resetList()
        }

        viewModel.updateData.observe(this) {
            // Any updateData emission switches to the empty view, whatever the value holds.
            showEmptyView()
        }
    }

    override fun initData() {
        initTipBanner()
        binding.tvAdd.setOnClickListener {
            startActivity(Intent(requireContext(),AddReviewProductActivity::class.java))
        }
    }

    /**
     * 处理列表项的操作事件
     */
    private fun handleAction(action: Int, statistic: ReviewStatistic) {
        // Codes 0–3 open the detail screen, with the code passed as review_type. 4 toggles the
        // product, 5 asks before stopping alerts and 6 handles tracking. Any other code is
        // ignored.
        when (action) {
            0 -> {
                val intent = Intent(requireContext(), CommentScoreDetailActivity::class.java)
                intent.putExtra("review_type", 0)
                intent.putExtra("comment", Gson().toJson(statistic))
                startActivity(intent)
            }
            1 -> {
                val intent = Intent(requireContext(), CommentScoreDetailActivity::class.java)
                intent.putExtra("review_type", 1)
                intent.putExtra("comment", Gson().toJson(statistic))
                startActivity(intent)
            }
            2 -> {
                // Codes 2 and 3 take the time zone from the shop's marketplace, not from the
                // fragment's timeZone field, so rows from different shops each get their own zone.
                val account = UserAccountManager.getShop(statistic.shopId)
                val intent = Intent(requireContext(), CommentScoreDetailActivity::class.java)
                intent.putExtra("review_type", 2)
                intent.putExtra("comment", Gson().toJson(statistic))
                intent.putExtra("intent_time", intentTime)
                intent.putExtra("timeZone", TimezoneUtils.getTimeZoneId(account.marketplaceId))
                startActivity(intent)
            }
            3 -> {
                val account = UserAccountManager.getShop(statistic.shopId)
                val intent = Intent(requireContext(), CommentScoreDetailActivity::class.java)
                intent.putExtra("review_type", 3)
                intent.putExtra("comment", Gson().toJson(statistic))
                intent.putExtra("intent_time", intentTime)
                intent.putExtra("timeZone", TimezoneUtils.getTimeZoneId(account.marketplaceId))
                startActivity(intent)
            }
            4 -> {
                // isTop true leads to openProduct and false to stopProduct. Either result arrives
                // on openData or stopData, which triggers resetList.
                val isAdd = statistic.isTop
                if (isAdd) {
                    viewModel.openProduct(statistic)
                } else {
                    viewModel.stopProduct(statistic)
                }
            }
            5 -> {
                showStopConfirm(statistic)
            }
            6 -> {
                onTrackAction(statistic)
            }
        }
    }

    /**
     * 停止确认
     */
    private fun showStopConfirm(b: ReviewStatistic) {
        Ama4sellerUtils.showConfirmDialog(requireContext(),
                ResourceHelper.getString(R.string.global_confirm),
                ResourceHelper.getString(R.string.global_button_cancel),
                "",
                ResourceHelper.getString(R.string._NEGATIVEREVIEWALERT_CONFIRM_STOP),
                object : OnConfirmListener {
                    override fun onIndexChanged(position: Int) {
                        // Only the dialog index 1 calls stopAlert. Every other index closes the
                        // dialog with no effect.
                        if (position == 1) {
                            viewModel.stopAlert(b)
                        }
                    }
                })
    }

    /**
     * 订阅
     */
    private fun onTrackAction(statistic: ReviewStatistic) {
        // A null trackedBean skips the warning check and goes straight to the request. If
        // isWarning(1) is true, the user is sent to the subscription detail and no request is
        // made.
        if (null != trackedBean) {
            if (trackedBean!!.isWarning(1)) {
                Ama4sellerUtils.gotoSubDetail(requireContext())
                return
            }
        }
        viewModel.getKeyWordPositions(statistic)
    }

    private fun updateCounters(bean: StatisticBean) {
        binding.tvNewNum.text = bean.newReviewNum.toString()
        binding.tvNewBadNum.text = bean.newCriticalReview.toString()

        // The change is this period minus the last one. For example, 12 new reviews against 8
        // gives 4, which formatSignedInt renders with its sign.
        val newReviewChange = bean.newReviewNum - bean.lastNewReviewNum
        val arrow = Ama4sellerUtils.getDownColor(newReviewChange.toFloat())
        binding.tvNewPop.text = Ama4sellerUtils.buildColoredText(
            requireContext(),
            ResourceHelper.getString(R.string._SALES_ANALYSIS_COMPARE_LAST_PERIOD) + " ",
            Ama4sellerUtils.formatSignedInt(newReviewChange),
            arrow,
            false
        )

        // Critical reviews use getChangeColor, while the line above uses getDownColor, so the two
        // deltas are colored by different helpers.
        val newReviewBadChange = bean.newCriticalReview - bean.geLastNewCriticalReview()
        val arrow2 = Ama4sellerUtils.getChangeColor(newReviewBadChange.toFloat())
        binding.tvNewBadPop.text = Ama4sellerUtils.buildColoredText(
            requireContext(),
            ResourceHelper.getString(R.string._SALES_ANALYSIS_COMPARE_LAST_PERIOD) + " ",
            Ama4sellerUtils.formatSignedInt(newReviewBadChange),
            arrow2,
            false
        )
    }

    /**
     * 无数据页面
     */
    private fun showEmptyView() {
        // Both view switches stop the pull-to-refresh spinner that refresh started, so every
        // result path ends the spinner.
        binding.refresh.isRefreshing = false
        if (listEmptyView == null) {
            // The stub is inflated only once and the result is kept, because a stub that has
            // already been inflated cannot be inflated again.
            listEmptyView = binding.mEmpty.inflate()
        } else {
            listEmptyView?.visibility = View.VISIBLE
        }
        binding.tvAdd.visibility = View.VISIBLE
        binding.mList.visibility = View.GONE
    }

    private fun showListView() {
        binding.refresh.isRefreshing = false
        binding.tvAdd.visibility = View.GONE
        listEmptyView?.visibility = View.GONE
        binding.mList.visibility = View.VISIBLE
    }

    override fun refresh() {
        // Returns when the fragment is detached, because the activity casts below would otherwise
        // fail on a null activity.
        if (!isAdded) return
        intentTime = (activity as MultiCommentActivity).getIntentTime()
        timeZone = (activity as MultiCommentActivity).getTimeZone()
        trackedBean = (activity as MultiCommentActivity).getTrackedBean()
        binding.refresh.isRefreshing = true
        // This guard keeps a refresh that arrives before initView from touching the view model.
        // The spinner is still turned on in that case.
        if (::viewModel.isInitialized) {
            viewModel.getCommentStatistic(intentTime,timeZone)
        }
    }

    private fun initTipBanner() {
        // Each user has their own key. With no current account, the null userId is concatenated as
        // the text "null", so such sessions share one key.
        val tipKey = "multi_comment" + UserAccountManager.getCurrentAccount()?.userId
        val isShowTip = PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean(tipKey,false)
        binding.clTop.visibility = if (isShowTip) View.GONE else View.VISIBLE
        binding.tvTopRemark.text = ResourceHelper.getString(R.string.review_alerts_manual_update_tip_app)
        binding.ivClose.setOnClickListener {
            // Stores the dismissal so the banner stays hidden on later loads. This handler only
            // saves the flag; the host's closeTopTip hides the banner on screen.
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean(tipKey,true).apply()
            (activity as MultiCommentActivity).closeTopTip()
        }
    }

    /**
     * This is the single reload path for clearing the search, the search key and the view-model
     * action results. It scrolls to the top so the new data is shown from its first row.
     */
    fun resetList() {
        if (!isAdded) return
        binding.mList.scrollToPosition(0)
        refresh()
    }
}
