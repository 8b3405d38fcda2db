/*
 * Shows ranking details for one tracked keyword, charts its rank over a date range and lets the
 * user delete it. init reads the keyword item and the cached query from SpyAsinManager and copies
 * the query into a local queryBean, which later date changes modify. It then fills the summary
 * views and creates a view model whose keywordDetail emissions redraw the chart. A preset scope
 * change from the radio group (onRefresh) or a date picker result reloads through refreshData.
 * Deletion goes through a confirm dialog and the view model; deleteResult then broadcasts a reload
 * event and closes the screen.
 */
package com.garrotec.app.module.at.spy.detail

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.garrotec.app.R
import com.garrotec.app.base.BaseAtCoreActivity
import com.garrotec.app.base.RxBus
import com.garrotec.app.module.at.spy.bean.ATKeywordBean
import com.garrotec.app.module.at.spy.bean.ATKeywordRankItem
import com.garrotec.app.module.at.spy.bean.ATSpyDetailQueryBean
import com.garrotec.app.module.at.spy.bean.KeywordRemoveBody
import com.garrotec.app.module.common.ATSpyReloadEvent
import com.garrotec.app.module.common.Events
import app.event.FilterCallback as RefreshListener
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.common.DateRangeUtils
import com.garrotec.app.module.shared.SpyAsinManager
import com.garrotec.app.module.usercenter.register.RegionSiteUtil
import com.garrotec.app.widget.MultiRowsRadioGroup
import com.garrotec.app.widget.graph.LineChart3
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Implements RefreshListener because init registers this activity with the day radio group through
 * setRefresh, which makes onRefresh the reload hook.
 */
class SpyKeywordActivity : BaseAtCoreActivity(), RefreshListener {

    /**
     * Assigned only in init from SpyAsinManager; as a lateinit field it must not be read before
     * init has set it.
     */
    lateinit var bean: ATKeywordRankItem
    /**
     * The local query parameters, passed to setDefaultDateScope and loadKeywordDetail and changed
     * by onActivityResult.
     */
    private val queryBean = ATSpyDetailQueryBean()
    /**
     * Lets updateChart apply its one-time chart settings on the first result only.
     */
    private var firstLoad = true
    /**
     * Built on the first delete tap and reused after that.
     */
    private var delDialog: MaterialAlertDialogBuilder? = null
    private lateinit var timeZoneId: String
    private lateinit var viewModel: ATSpyKeywordDetailViewModel

    override fun getLayoutId(): Int {
        return 2131493690
    }

    override fun initToolbar() {
        super.initToolbar()
        getTitleView().text = getString(2131822981)
        getRightIcon().visibility = View.VISIBLE
        getRightIcon().setImageResource(2131231279)
        // viewModel is set only when init gets past both early returns, so without cached data
        // this tap does nothing.
        getRightIcon().setOnClickListener { if (::viewModel.isInitialized) showDeleteDialog() }
    }

    override fun init() {
        // If either value is missing, init stops here and leaves the views, timeZoneId and
        // viewModel unset.
        bean = SpyAsinManager.getKeywordItem() ?: return
        val cache = SpyAsinManager.getQueryBean() ?: return
        queryBean.copy(cache)
        timeZoneId = RegionSiteUtil.getTimeZoneId(queryBean.marketplaceId)
        findViewById<ImageView>(R.id.more_img).visibility = View.GONE
        findViewById<MultiRowsRadioGroup>(R.id.day).setRefresh(null, this)
        findViewById<MultiRowsRadioGroup>(R.id.day).setDefaultDateScope(queryBean)
        // 关键词
        var keywordTv = findViewById<TextView>(R.id.keyword_name)
        keywordTv.text = bean.keyword
        // info supplies index, page and pageIndex; an index of 0 hides the rank change views.
        val info = bean.getLast24hKeywordInfoPageInfo(timeZoneId)
        val index = info.index
        if (index == 0) {
            findViewById<ImageView>(R.id.keyword_rank_up_or_down).visibility = View.GONE
            findViewById<TextView>(R.id.keyword_rank_up).visibility = View.GONE
        } else {
            val todayChangeKeyword = bean.getTodayRankChange(timeZoneId)
            val todayChangStr = bean.getTodayRankChangeText(timeZoneId)
            // A change of zero or less takes this branch, and a positive change takes the other
            // branch with a different icon and color.
            if (todayChangeKeyword <= 0) {
                findViewById<ImageView>(R.id.keyword_rank_up_or_down).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.keyword_rank_up_or_down)
                    .setImageResource(2131231042)
                findViewById<TextView>(R.id.keyword_rank_up).setTextColor(ContextCompat.getColor(this, 2131099753))
                findViewById<TextView>(R.id.keyword_rank_up).visibility = View.VISIBLE
                findViewById<TextView>(R.id.keyword_rank_up).text = todayChangStr
            } else {
                findViewById<ImageView>(R.id.keyword_rank_up_or_down).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.keyword_rank_up_or_down)
                    .setImageResource(2131231041)
                findViewById<TextView>(R.id.keyword_rank_up).setTextColor(ContextCompat.getColor(this, 2131099754))
                findViewById<TextView>(R.id.keyword_rank_up).visibility = View.VISIBLE
                findViewById<TextView>(R.id.keyword_rank_up).text = todayChangStr
            }
        }
        // 搜索热度
        val position = info.page
        val pagePosition = info.pageIndex
        // Popularity 1 to 5 sets progress to 20 times its value with its own tint, so 3 gives 60.
        // Any other value leaves the bar untouched.
        when (bean.popularity) {
            1 -> {
                findViewById<ProgressBar>(R.id.percent).progress = 20
                findViewById<ProgressBar>(R.id.percent).progressTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, 2131099906))
            }
            2 -> {
                findViewById<ProgressBar>(R.id.percent).progress = 40
                findViewById<ProgressBar>(R.id.percent).progressTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, 2131099907))
            }
            3 -> {
                findViewById<ProgressBar>(R.id.percent).progress = 60
                findViewById<ProgressBar>(R.id.percent).progressTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, 2131099908))
            }
            4 -> {
                findViewById<ProgressBar>(R.id.percent).progress = 80
                findViewById<ProgressBar>(R.id.percent).progressTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, 2131099909))
            }
            5 -> {
                findViewById<ProgressBar>(R.id.percent).progress = 100
                findViewById<ProgressBar>(R.id.percent).progressTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, 2131099910))
            }
        }
        findViewById<TextView>(R.id.search_hot_value).text = bean.searchVolume.toString()

        // 搜索排名
        var keywordRankStr = "-"
        if (position != 0) {
            // A pageIndex of 0 shows as "-". With index 5, page 2 and pageIndex 3, the text is "5
            // " followed by keyword_page_info filled with "2" and "3".
            var rankTime = if (pagePosition == 0) {
                String.format(getString(R.string.keyword_page_info), position.toString(), "-")
            } else {
                String.format(
                    getString(R.string.keyword_page_info),
                    position.toString(),
                    pagePosition.toString()
                )
            }
            keywordRankStr = "$index $rankTime"
        }
        findViewById<TextView>(R.id.rank_info).text = keywordRankStr

        // create() builds the instance directly instead of taking it from this activity's
        // ViewModelStore, so each init call gets a new view model.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ATSpyKeywordDetailViewModel::class.java)
        // Each emission rebuilds the chart from the result and the current queryBean.
        viewModel.keywordDetail.observe(this) { updateChart(this, timeZoneId, cache, it) }
        refreshData()
        findViewById<RadioButton>(R.id.self).setOnClickListener { openDatePicker() }
        viewModel.deleteResult.observe(this) { onDeleted(it) }
    }

    private fun openDatePicker() {
        val intent = Intent(this, DatePickerActivity::class.java)
        intent.putExtra("timezoneId", timeZoneId)
        intent.putExtra("arg_intent_package", "at")
        // The picker gets the marketplace time zone and the "at" package tag; its result is
        // handled in onActivityResult.
        startActivityForResult(intent, 1000)
    }

    override fun onRefresh() {
        refreshData()
    }

    /**
     * Runs for any emitted value: it broadcasts a DEL_ASIN reload event and then finishes.
     */
    private fun onDeleted(boolean:Boolean?) {
        RxBus.send(ATSpyReloadEvent(Events.Type.DEL_ASIN))
        finish()
    }

    /**
     * 删除点击事件
     */
    private fun showDeleteDialog() {
        if (delDialog == null) {
            delDialog = MaterialAlertDialogBuilder(this)
                .setPositiveButton(getString(R.string.delete)) { _, _ ->
                    openKeywordDeleteDialog()
                }
                .setMessage(getString(R.string.confirm_del_keyword))
                .setNegativeButton(getString(R.string.common_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
        }
        delDialog!!.show()
    }

    private fun updateChart(context: Context, timeZoneId: String, bean: ATSpyDetailQueryBean, result: ATKeywordBean) {
        // this.bean is the keyword field, not the parameter of the same name; the date range comes
        // from the field queryBean.
        val rankLineData= result.getKeywordRankItem(this.bean.keyword).getLineData(context, queryBean, timeZoneId)
        // The integer Y axis and the hidden help tip are set only before the first draw.
        if (firstLoad) {
            findViewById<LineChart3>(R.id.chart).setYInt(true)
            findViewById<LineChart3>(R.id.chart).setHelpTipVisible(false)
            firstLoad = false
        }
        // The symbol comes from the cached query's marketplace passed in as bean.
        findViewById<LineChart3>(R.id.chart).init(rankLineData, RegionSiteUtil.getSymbol(bean.marketplaceId))
    }

    /***
     * 删除当前关键词
     */
    private fun openKeywordDeleteDialog() {
        // TextUtils.isEmpty treats both null and "" as empty; a non-empty parentAsin is used in
        // place of asin.
        val keywordRemoveBody = if (TextUtils.isEmpty(queryBean.parentAsin)) {
            // The single keyword is sent as a one-element array.
            KeywordRemoveBody(queryBean.asin,queryBean.marketplaceId, listOf(bean.keyword).toTypedArray())
        } else {
            KeywordRemoveBody(queryBean.parentAsin,queryBean.marketplaceId, listOf(bean.keyword).toTypedArray())
        }
        viewModel.delATSpyKeyword(keywordRemoveBody)
    }

    private fun refreshData() {
        // The result arrives asynchronously through the keywordDetail observer, not as a return
        // value.
        viewModel.loadKeywordDetail(queryBean)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only when resultCode is 1000 and data is present; a missing START_DATE or END_DATE
        // ends handling with no change.
        if (resultCode == 1000 && data != null) {
            val start = data.getStringExtra("START_DATE") ?: return
            val end = data.getStringExtra("END_DATE") ?: return
            // Turns the picked date strings into start-of-day and end-of-day timestamps in the
            // marketplace time zone.
            val startDate = DateRangeUtils.dateToStartTimestamp(start, timeZoneId)
            val endDate = DateRangeUtils.dateToEndTimestamp(end, timeZoneId)
            // Shows the picked range as the label of the "self" radio button.
            findViewById<RadioButton>(R.id.self).text =String.format(getString(R.string.start_end_date), start, end)
            queryBean.startTimestamp = startDate
            queryBean.endTimestamp = endDate
            // A custom range clears the 24-hour and day-scope flags and stores the raw date
            // strings next to the timestamps before reloading.
            queryBean.is24h = false
            queryBean.isDayScope=false
            queryBean.startDate=start
            queryBean.endDate=end
            refreshData()
        }
    }
}
