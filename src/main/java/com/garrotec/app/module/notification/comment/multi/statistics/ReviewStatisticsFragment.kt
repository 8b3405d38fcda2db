/*
 * Shows per-product review statistics with two summary counters, a local search filter and per-row
 * actions, all driven by a ReviewViewModel. refresh() copies the time range, time zone and tracked
 * bean from the host MultiCommentActivity and asks the view model to pull statistics. The pulled
 * data comes back through LiveData observers that filter the list, fill the adapter and counters,
 * or show the empty state. Row actions either open CommentScoreDetailActivity or call a view model
 * mutation whose result message shows a toast and reloads the list. The host must be a
 * MultiCommentActivity, and initData must run before refresh can load anything.
 */
package com.garrotec.app.module.notification.comment.multi.statistics

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment2
import app.marketplace.MarketplaceUtils
import com.garrotec.app.R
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
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import review.ReviewViewModel

class ReviewStatisticsFragment : BaseBindingFragment2<LayoutReviewStatisticsBinding>() {

    /**
     * Stays null until the first empty state. After that it holds the inflated view, so inflate
     * runs once and later calls only toggle visibility.
     */
    private var emptyView: View? = null
    /**
     * Copied from the host on every refresh. Only action 6 reads it, to decide whether to block
     * activation.
     */
    private var trackedBean: KeywordTrackedBean? = null

    private lateinit var viewModel: ReviewViewModel
    private lateinit var adapter: CommentStatisticAdapter
    /**
     * Defaults hold only until the first refresh replaces them with the host's values. Actions 2
     * and 3 forward intentTime to the detail screen.
     */
    private var intentTime = IntentTimeBean()
    private var timeZone = "America/Los_Angeles"

    override fun initView() {
        showTopRemark()
        binding.tvAdd.setOnClickListener { onAddClick(it) }
    }

    /**
     * Ends the pull-to-refresh spinner started in refresh, and swaps the list for the empty view
     * plus the add button. hideEmptyView is the exact reverse.
     */
    private fun showEmptyView() {
        binding.refresh.isRefreshing = false
        if (emptyView == null) {
            emptyView = binding.mEmpty.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
        binding.tvAdd.visibility = View.VISIBLE
        binding.mList.visibility = View.GONE
    }

    override fun initData() {
        // NewInstanceFactory builds the object directly rather than through a ViewModelStore, so
        // each initData call gets its own view model.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ReviewViewModel::class.java)
        adapter = CommentStatisticAdapter(requireContext())
        binding.mList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ReviewStatisticsFragment.adapter
        }
        adapter.setCallBack(
object : CommentStatisticAdapter.OnStatisticActionListener {
            override fun onAction(action: Int, data: ReviewStatistic) {
                onActionClick(action, data)
            }
        })
        binding.refresh.setOnRefreshListener { onRefresh() }
        binding.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clearing the box reloads the unfiltered list. Typing only reveals the clear button;
            // filtering waits for the IME search action or the next load.
            override fun afterTextChanged(s: Editable?) {
                val keyword = binding.searchContent.text?.trim().toString()
                if (TextUtils.isEmpty(keyword)) {
                    refreshList()
                    binding.cancelAction.visibility = View.GONE
                } else {
                    binding.cancelAction.visibility = View.VISIBLE
                }
            }
        })
        binding.cancelAction.setOnClickListener { onClearSearchClick(it) }
        binding.searchContent.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            onSearchAction(
                v,
                actionId,
                event
            )
        }

        // The view model already exists at this point, so this call starts the pull. The observers
        // below are attached right after it.
        refresh()

        // 订阅 ViewModel 数据更新
        viewModel.getStatisticData().observe(this, Observer(::onStatisticLoaded))
        viewModel.getTopStatus().observe(this, Observer(::onTopStatusChanged))
        viewModel.getDeleteResult().observe(this, Observer(::onDeleteResult))
        viewModel.getActiveResult().observe(this, Observer(::onActiveResult))
        // Any emission shows the empty view; the string value itself is ignored.
        viewModel.loadStateHolder.observe(this, Observer(::onEmptyStateChanged))
    }

    /**
     * Reads the host's current time bean, time zone and tracked bean on each call, so a reload
     * always uses the host's latest selection.
     */
    override fun refresh() {
        if (!isAdded) {
            return
        }
        val activity = this.activity as MultiCommentActivity
        intentTime = activity.getOrCreateTimeBean()
        timeZone = activity.timeZoneId

        trackedBean = activity.keywordTracked
        binding.refresh.isRefreshing = true
        // 通过 ViewModel 加载数据
        if (::viewModel.isInitialized)
            // Skipped when initData has not yet created the view model. The spinner set just above
            // then stays on until a later load ends it.
            viewModel.pullDefaultReviewStatistics(intentTime, timeZone)
    }

    private fun onActionClick(action: Int, item: ReviewStatistic) {
        // Actions 0–3 open the detail screen with the row as JSON and the action code as
        // review_type. Action 4 toggles pinning, 5 asks before removing, and 6 activates tracking.
        when (action) {
            0 -> {
                val intent = Intent(requireContext(), CommentScoreDetailActivity::class.java)
                intent.putExtra("review_type", 0)
                intent.putExtra("comment", Gson().toJson(item))
                startActivity(intent)
            }

            1 -> {
                val intent = Intent(requireContext(), CommentScoreDetailActivity::class.java)
                intent.putExtra("review_type", 1)
                intent.putExtra("comment", Gson().toJson(item))
                startActivity(intent)
            }

            2 -> {
                // The detail screen gets the time zone of the row's own shop marketplace, not the
                // list-wide timeZone field.
                val currentShop = UserAccountManager.findShopById(item.shopId)
                val intent = Intent(requireContext(), CommentScoreDetailActivity::class.java).apply {
                    putExtra("review_type", 2)
                    putExtra("comment", Gson().toJson(item))
                    putExtra("intent_time", intentTime)
                    putExtra(
                        "timeZone",
                        MarketplaceUtils.getTimeZoneId(currentShop.marketplaceId)
                    )
                }
                startActivity(intent)
            }

            3 -> {
                val currentShop = UserAccountManager.findShopById(item.shopId)
                val intent = Intent(requireContext(), CommentScoreDetailActivity::class.java).apply {
                    putExtra("review_type", 3)
                    putExtra("comment", Gson().toJson(item))
                    putExtra("intent_time", intentTime)
                    putExtra(
                        "timeZone",
                        MarketplaceUtils.getTimeZoneId(currentShop.marketplaceId)
                    )
                }
                startActivity(intent)
            }

            4 -> {
                // Toggles pinning. The outcome message arrives via onTopStatusChanged, which
                // reloads the list.
                if (item.isTop()) {
                    viewModel.setUnTop(item)
                } else {
                    viewModel.setTop(item)
                }
            }

            5 -> {
                showStopConfirmDialog(item)
            }
            6 -> {
                onTrackedStatisticClick(item)
            }
        }
    }

    private fun showStopConfirmDialog(b: ReviewStatistic) {
        Ama4sellerUtils.showConfirmDialog(
            requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.global_confirm),
            FilterRadioLabels.getLocalizedString(R.string.global_button_cancel),
            "",
            FilterRadioLabels.getLocalizedString(R.string._NEGATIVEREVIEWALERT_CONFIRM_STOP),
            object : OnIndexChangedListener {
                override fun onIndexChanged(index: Int) {
                    // Only index 1 removes the review; any other index closes without action.
                    if (index == 1) {
                        viewModel.removeReview(b)
                    }
                }
            }
        )
    }

    private fun onEmptyStateChanged(s: String?) {
        showEmptyView()
    }

    private fun onRefresh() {
        refresh()
    }

    private fun onClearSearchClick(view: View) {
        binding.searchContent.setText("")
    }

    private fun onSearchAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val imm: InputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.searchContent.windowToken, 0)
            val titleContent = binding.searchContent.text?.trim().toString()
            if (TextUtils.isEmpty(titleContent)) {
                return false
            }
            refreshList()
            return true
        }
        return false
    }

    /**
     * Filters on the client. With keyword "B0", a row titled "Box B0 lid" matches, because titles
     * match by case-sensitive substring. A row whose asin is "B0123" does not match, because asin
     * must equal the keyword exactly. An empty keyword keeps every row.
     */
    private fun onStatisticLoaded(it: StatisticBean?) {
        val kw = binding.searchContent.text?.trim().toString()
        if (!::adapter.isInitialized) return
        val source: List<ReviewStatistic> = if (TextUtils.isEmpty(kw)) {
            it!!.list
        } else {
            it!!.list.filter {
                (it.title != null && it.title.contains(kw)) || it.asin == kw
            }
        }
        // On an empty result, the adapter and counters keep their previous contents and are only
        // hidden.
        if (source.isEmpty()) {
            showEmptyView()
        } else {
            hideEmptyView()
            adapter.setItems(source)
            updateStatistics(it)
        }
    }

    /**
     * The pin, delete and activate results share one pattern: toast the returned message, then
     * scroll to the top and reload.
     */
    private fun onTopStatusChanged(s: String?) {
        Ama4sellerUtils.showToast(requireContext(), s!!)
        refreshList()
    }

    private fun onDeleteResult(s: String?) {
        Ama4sellerUtils.showToast(requireContext(), s!!)
        refreshList()
    }

    private fun onActiveResult(s: String?) {
        Ama4sellerUtils.showToast(requireContext(), s!!)
        refreshList()
    }

    private fun showTopRemark() {
        val account = UserAccountManager.findCurrentAccount()
        // The key is per user, so each account remembers its own dismissal. A null account yields
        // the literal text "null" in the key.
        val key = "multi_comment${account?.userId}"
        val remark = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val hidden = remark.getBoolean(key, false)
        binding.clTop.visibility = if (hidden) View.GONE else View.VISIBLE
        binding.tvTopRemark.text =
            FilterRadioLabels.getLocalizedString(R.string.review_alerts_manual_update_tip_app)
        binding.ivClose.setOnClickListener { onTopRemarkClose(key, it) }
    }

    /**
     * Stores the dismissal so the next showTopRemark hides the banner. Hiding it right now is left
     * to the host activity.
     */
    private fun onTopRemarkClose(key: String, v: View) {
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean(key, true).apply()
        val activity = this.activity as MultiCommentActivity
        activity.hideTopViews()
    }

    private fun onAddClick(it: View) {
        startActivity(Intent(requireContext(), AddReviewProductActivity::class.java))
    }

    private fun hideEmptyView() {
        binding.refresh.isRefreshing = false
        binding.tvAdd.visibility = View.GONE
        if (emptyView != null) {
            emptyView!!.visibility = View.GONE
        }
        binding.mList.visibility = View.VISIBLE
    }

    private fun onTrackedStatisticClick(item: ReviewStatistic) {
        // isWarning(1) on the tracked bean blocks activation and shows the package dialog instead.
        // With no tracked bean, activation goes ahead.
        if (trackedBean != null && trackedBean!!.isWarning(1)) {
            Ama4sellerUtils.showNewPackageDialog(requireContext())
            return
        }
        viewModel.activeReview(item)
    }

    private fun updateStatistics(bean: StatisticBean) {
        binding.tvNewNum.text = bean.getNewReviewNum().toString()
        binding.tvNewBadNum.text = bean.getNewCriticalReview().toString()
        // Compares this period with the last one. For example, 12 new reviews against 9 before
        // gives a diff of 3, which is then formatted as a signed number and coloured by
        // getDownColor.
        val newDiff = bean.getNewReviewNum() - bean.getLastNewReviewNum()
        var color = Ama4sellerUtils.getDownColor(newDiff)
        binding.tvNewPop.text = Ama4sellerUtils.buildColoredText(
            requireContext(),
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_COMPARE_LAST_PERIOD) + " ",
            Ama4sellerUtils.formatSignedInt(newDiff),
            color,
            false
        )
        val newBadDiff = bean.getNewCriticalReview() - bean.geLastNewCriticalReview()
        // The critical-review diff uses getChangeColor rather than getDownColor, so the two cards
        // pick their colours through different helpers.
        color = Ama4sellerUtils.getChangeColor(newBadDiff)
        binding.tvNewBadPop.text = Ama4sellerUtils.buildColoredText(
            requireContext(),
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_COMPARE_LAST_PERIOD) + " ",
            Ama4sellerUtils.formatSignedInt(newBadDiff),
            color,
            false
        )
    }

    /**
     * Scrolls to the top first, so the reloaded list starts at its first row. Does nothing once
     * the fragment is detached.
     */
    fun refreshList() {
        if (!isAdded) return
        binding.mList.scrollToPosition(0)
        refresh()
    }
}
