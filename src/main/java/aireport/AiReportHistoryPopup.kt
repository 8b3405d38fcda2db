/*
 * Shows a full-width popup listing the user's AI report chat sessions, grouped under date headers.
 * showAsPopup starts loadHistory, which asks CommonService for the first page of sessions and, on
 * the main thread, either shows the empty view or passes a flattened list to
 * AiReportHistoryAdapter. In that list a header entry comes before each date group. Tapping a
 * session goes through the wrapper listener in bindViews: it forwards the bean to the listener
 * given to setCallBack, stores the bean's sessionId for the next load and dismisses the popup.
 * sessionId is sent to the adapter on every successful load, so setSessionId should be called
 * before showAsPopup.
 */
package aireport

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.PageResult
import com.garrotec.app.databinding.LayoutAiReportLeftPopBinding
import com.garrotec.app.module.report.ai.AiReportHistoryBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

class AiReportHistoryPopup(ctx: Context) : PopupWindow(ctx) {

    /**
     * Assigned in initView during construction, before any other member reads it.
     */
    private lateinit var binding: LayoutAiReportLeftPopBinding
    private val commonService: CommonService
    private val context: Context
    private var adapter: AiReportHistoryAdapter? = null
    private var callBack: AiReportHistoryAdapter.OnHistoryClickListener? = null
    /**
     * Starts empty and is replaced either by setSessionId or by the most recently tapped session;
     * it is read only when a load succeeds.
     */
    private var sessionId: String = ""
    /**
     * Stays null until the first empty result inflates the stub; after that only its visibility is
     * toggled.
     */
    private var emptyView: View? = null

    /**
     * These labels are resolved once and serve both as header text and as the grouping keys in
     * groupByDateLabel, so the same instances must be used in both places.
     */
    private val todayLabel: String = FilterRadioLabels.getLocalizedString(R.string._TREND_TODAY)
    private val yesterdayLabel: String = FilterRadioLabels.getLocalizedString(R.string._TREND_YESTERDAY)
    private val last7DaysLabel: String = FilterRadioLabels.getLocalizedString(R.string.global_inside_7days)
    private val moreLabel: String = FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_MORE)

    init {
        this.commonService = AuthApiClient.getInstance().createService(CommonService::class.java)
        this.context = ctx
        initView(ctx)
    }

    private fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(R.layout.layout_ai_report_left_pop, null)
        this.contentView = contentView
        binding = LayoutAiReportLeftPopBinding.bind(contentView)
        bindViews()
        width = ScreenUtils.getScreenWidth()
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isTouchable = true
        isFocusable = true
        // Outside touches do not dismiss the popup by themselves; closing is handled by the click
        // listener on settledTypeOutside in bindViews.
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(-0x50000000))
        animationStyle = android.R.style.Animation_Dialog
        // With clipping turned off, the window can extend past the normal screen bounds.
        isClippingEnabled = false
    }

    private fun bindViews() {
        // If setCallBack was never called, a tap does nothing: the sessionId is not stored and the
        // popup stays open.
        val callback = object : AiReportHistoryAdapter.OnHistoryClickListener {
            override fun onHistoryClick(bean: AiReportHistoryBean) {
                if (this@AiReportHistoryPopup.callBack != null) {
                    this@AiReportHistoryPopup.callBack!!.onHistoryClick(bean)
                    this@AiReportHistoryPopup.sessionId = bean.sessionId
                    dismiss()
                }
            }
        }
        adapter = AiReportHistoryAdapter(context, callback)
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter
        binding.settledTypeOutside.setOnClickListener { dismiss() }
        // Pull-to-refresh reruns the same first-page request and replaces the list.
        binding.refreshLoading.setOnRefreshListener { loadHistory() }
    }

    private fun loadHistory() {
        // The spinner keeps running until showEmptyState or hideEmptyState turns it off, and each
        // of them is reached through both result paths.
        binding.refreshLoading.isRefreshing = true
        val map = HashMap<String, Any>()
        // Only page 1 with up to 100 sessions is requested, so older sessions are not listed.
        map["currentPage"] = 1
        map["pageSize"] = 100
        commonService.getAiChatSession(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<AiReportHistoryBean>>() {
                // The subscription does work on the io scheduler but delivers results on the main
                // thread, because these callbacks change views.
                override fun onSuccess(pageResult: PageResult<AiReportHistoryBean>) {
                    if (pageResult.result.isEmpty()) {
                        showEmptyState()
                    } else {
                        hideEmptyState()
                        val messages = groupByDateLabel(pageResult.result)
                        adapter?.updateMessages(messages, sessionId)
                    }
                }

                override fun onError(e: Throwable) {
                    // Failures show the empty view as well, which also stops the refresh spinner.
                    super.onError(e)
                    showEmptyState()
                }
            })
    }

    /**
     * Items keep their input order inside each bucket, and buckets come out in a fixed order. For
     * example, input [A today, B older, C today] becomes [Today header, A, C, More header, B].
     */
    private fun groupByDateLabel(list: List<AiReportHistoryBean>): List<AiReportHistoryBean> {
        val now = Calendar.getInstance()

        // todayStart is local midnight at the start of the current day.
        val todayCal = Calendar.getInstance()
        todayCal.timeInMillis = now.timeInMillis
        todayCal[Calendar.HOUR_OF_DAY] = 0
        todayCal[Calendar.MINUTE] = 0
        todayCal[Calendar.SECOND] = 0
        todayCal[Calendar.MILLISECOND] = 0
        val todayStart = todayCal.timeInMillis

        val yesterdayCal = Calendar.getInstance()
        yesterdayCal.timeInMillis = todayStart
        // Adding days through DAY_OF_YEAR lets Calendar handle month and year rollovers.
        yesterdayCal.add(Calendar.DAY_OF_YEAR, -1)
        val yesterdayStart = yesterdayCal.timeInMillis

        val sevenDaysCal = Calendar.getInstance()
        sevenDaysCal.timeInMillis = todayStart
        // The last-7-days bucket covers the range from seven midnights ago up to yesterday's
        // midnight, which is six whole days before yesterday.
        sevenDaysCal.add(Calendar.DAY_OF_YEAR, -7)
        val sevenDaysAgoStart = sevenDaysCal.timeInMillis

        val groups = LinkedHashMap<String, MutableList<AiReportHistoryBean>>()
        for (item in list) {
            val label = resolveDateLabel(todayStart, yesterdayStart, sevenDaysAgoStart, item.updatedAt)
            var bucket = groups[label]
            if (bucket == null) {
                bucket = mutableListOf()
                groups[label] = bucket
            }
            bucket.add(item)
        }

        val orderedLabels = listOf(todayLabel, yesterdayLabel, last7DaysLabel, moreLabel)
        val result = mutableListOf<AiReportHistoryBean>()
        for (label in orderedLabels) {
            val bucket = groups[label]
            // Empty buckets are skipped, so no header appears without entries under it.
            if (bucket.isNullOrEmpty()) continue
            // group header entry carrying only the date label
            val header = AiReportHistoryBean(isHistory = false, sessionName = label)
            result.add(header)
            result.addAll(bucket)
        }
        return result
    }

    private fun resolveDateLabel(
        todayStart: Long,
        yesterdayStart: Long,
        sevenDaysAgoStart: Long,
        updatedAtSeconds: Long
    ): String {
        // updatedAt is given in seconds while the boundaries are in milliseconds; for example,
        // 1000 s becomes 1,000,000 ms.
        val updatedAtMillis = TimeUnit.SECONDS.toMillis(updatedAtSeconds)
        // Boundaries are checked from newest to oldest and the first match wins, so timestamps in
        // the future also land under today.
        return when {
            updatedAtMillis >= todayStart -> todayLabel
            updatedAtMillis >= yesterdayStart -> yesterdayLabel
            updatedAtMillis >= sevenDaysAgoStart -> last7DaysLabel
            else -> moreLabel
        }
    }

    private fun showEmptyState() {
        binding.refreshLoading.isRefreshing = false
        if (emptyView == null) {
            // Inflating the stub adds the empty view to the layout; this may happen only once,
            // which is why emptyView is cached.
            emptyView = binding.empty.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
        binding.rvList.visibility = View.GONE
    }

    private fun hideEmptyState() {
        binding.refreshLoading.isRefreshing = false
        if (emptyView != null) {
            emptyView!!.visibility = View.GONE
        }
        binding.rvList.visibility = View.VISIBLE
    }

    fun setCallBack(callBack: AiReportHistoryAdapter.OnHistoryClickListener) {
        this.callBack = callBack
    }

    /**
     * The value only takes effect on the next successful load.
     */
    fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    fun showAsPopup(activity: Activity) {
        // This guard stops a second request and a second show while the popup is already open.
        if (isShowing) return
        loadHistory()
        showAtLocation(activity.window.decorView, Gravity.RIGHT, 0, 0)
    }
}
