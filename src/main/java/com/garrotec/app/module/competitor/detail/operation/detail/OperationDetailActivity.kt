/*
 * Shows a day-by-day list of operation details for one asin in one marketplace, with a date bar,
 * step arrows, pull-to-refresh, paging at the bottom of the list and a bottom sheet for choosing
 * indicators. Startup in initData calls fetchIndicatorDetails, whose calendar result fills
 * dateList and then calls loadData; loadData calls fetchDetails, and the detail result is merged
 * into details and passed to the adapter. Each request reads the shared fields date, dayCount,
 * sortType, containDay and replaceData, so callers set them through setQueryParams before calling
 * loadData. needsDateSync marks a load whose result should move the shown date to the last loaded
 * item.
 */
package com.garrotec.app.module.competitor.detail.operation.detail

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutBsrSelectBinding
import com.garrotec.app.databinding.LayoutOperationDetailActivityBinding
import com.garrotec.app.module.competitor.detail.operation.detail.adapter.OperationDetailAdapter
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.ListTextUtils
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.widget.AdjustableBottomSheetDialog
import app.event.FilterCallback
import app.marketplace.MarketplaceUtils
import app.competitor.operation.OperationIndexAdapter

/**
 * onRefresh from FilterCallback just forwards to loadData with whatever query fields are currently
 * set.
 */
class OperationDetailActivity : BaseCoreActivity<LayoutOperationDetailActivityBinding>(), FilterCallback {

    private var viewModel: OperationDetailViewModel? = null
    private var adapter: OperationDetailAdapter? = null

    private lateinit var asin: String
    private lateinit var marketplaceId: String
    /**
     * Shown date with dashes; dateList entries are matched against it after the dashes are
     * removed, as updateDateView and shiftDate do.
     */
    private lateinit var date: String
    private lateinit var frequency: String
    /**
     * Days filled by calendarLiveData; the first entry is the stop for the back arrow, the last
     * entry the stop for the forward arrow and the end point for loadData's paging checks.
     */
    private var dateList = ArrayList<String>()
    /**
     * When true, the calendar observer leaves date alone and showData sets date to the last loaded
     * item, then clears the flag; pull-to-refresh and resetQuery set it.
     */
    private var needsDateSync = false

    /**
     * The detail observer either appends to this list or replaces it with the emitted list, so the
     * reference can change after each load.
     */
    private var details = ArrayList<OperationDetailBean>()
    private var emptyView: View? = null
    /**
     * False while a detail request is pending; the scroll listener only syncs the shown date when
     * it is true.
     */
    private var dataLoaded = false

    /**
     * Last first-visible position seen by the scroll listener, so date is rewritten only when that
     * position changes.
     */
    private var scrollPosition = 0

    /**
     * 1 includes the requested day and 0 excludes it; paging uses 0, and loadData applies its
     * end-of-calendar checks only when it is 0.
     */
    private var containDay = 1
    private var dayCount = 10
    /**
     * "UP" appends results after the current items; any other value, which the code sets as
     * "DOWN", puts them in front.
     */
    private var sortType = "UP"
    /**
     * When true the next detail result clears details first; full reloads set it, paging clears
     * it.
     */
    private var replaceData = false

    /**
     * Reused for every request, so each fetchDetails call overwrites all the keys it sends.
     */
    private val requestParams = HashMap<String, Any>()

    /*
     * 选择指标
     * */
    private var selectedIndexes = ArrayList<String>() // 保存选择的指标名称
    /**
     * Shared by every showing of the bottom sheet; its selectedItems reach selectedIndexes only on
     * confirm.
     */
    private var selectAdapter: OperationIndexAdapter? = null
    /**
     * Built on the first showSelectDialog call and kept, so the listeners set there serve every
     * later showing.
     */
    private var bottomSheet: AdjustableBottomSheetDialog? = null
    private var allIndexes = ArrayList<String>() // 全部指标名称

    override fun onPreInit() {
        super.onPreInit()
        // Missing extras fall back to an empty list or an empty string, and requests are still
        // sent with those values.
        selectedIndexes = intent.getStringArrayListExtra("operation_index") ?: ArrayList()
        marketplaceId = intent.getStringExtra("marketplaceId") ?: ""
        asin = intent.getStringExtra("asin") ?: ""
        date = intent.getStringExtra("DATE_TIME") ?: ""
        frequency = intent.getStringExtra("frequent") ?: ""
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operationDetail_title)
        rightMenu.visibility = View.VISIBLE
        rightMenu.setPadding(0,0,0,0)
        // Shows the selected indicator count through the brackets format; resetQuery rewrites it
        // after each confirm.
        rightMenu.text = String.format(getString(R.string.brackets), selectedIndexes.size.toString())

        rightIcon.visibility = View.VISIBLE
        rightIcon.setPadding(0,0,0,0)
        rightIcon.setImageResource(R.drawable.icon_filter_blue)
        rightIcon.setOnClickListener { showSelectDialog() }
        rightMenu.setOnClickListener { showSelectDialog() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1003 matches the "response" extra passed to DatePickerActivity below; an empty picked
        // date is ignored.
        if (resultCode == 1003 && data != null) {
            val value = data.getStringExtra("DATE") ?: ""
            if (!TextUtils.isEmpty(value)) {
                // A picked date starts a fresh 10-day "UP" load that includes that day and
                // replaces the current list.
                setQueryParams(value, 10, "UP", 1, true)
                updateDateView()
                loadData()
            }
        }
    }

    override fun finish() {
        // Returns 1001 with an empty Intent on every exit.
        setResult(1001, Intent())
        super.finish()
    }

    override fun initData() {
        initList()
        binding.tvTip.text = FilterRadioLabels.getLocalizedString(R.string.app_operation_pulldown_seeMore)
        // Relies on marketplaceId from onPreInit, which must run before initData.
        allIndexes = OperationFieldUtils.getFilterTypes(marketplaceId)

        viewModel = ViewModelProvider.NewInstanceFactory().create(OperationDetailViewModel::class.java)
        viewModel!!.operationDetailLiveData.observe(this, Observer {
            // Example: items [c, d] on details [a, b] give [a, b, c, d] with "UP" and [c, d, a, b]
            // with "DOWN"; with replaceData true, details is cleared first, so only [c, d]
            // remains.
            if (replaceData) {
                details.clear()
            }
            if (sortType == "UP") {
                details.addAll(it)
            } else {
                // The emitted list itself is extended with the current items and becomes details,
                // which puts the new items first.
                it.addAll(details)
                details = it
            }
            // Both showData and showEmptyState stop the refresh spinner, so each result ends a
            // pending pull-to-refresh.
            if (details.isEmpty()) {
                showEmptyState()
            } else {
                showData()
            }
            if (adapter != null) {
                adapter!!.updateItems(details)
            }
        })

        viewModel!!.calendarLiveData.observe(this, Observer {
            dateList = it
            if (!needsDateSync) {
                // date 不在 dateList 中时，自动转化 date
                if (!dateList.contains(DateUtils.isoToCompactDate(date)) && dateList.isNotEmpty()) {
                    date = DateUtils.compactToIsoDate(dateList.first())
                }
                updateDateView()
            }
            // 更新 date_list 并重新加载数据
            loadData()
        })

        // Any load-state emission shows the empty state, whatever its value.
        viewModel!!.loadStateHolder.observe(this, Observer { showEmptyState() })

        binding.ivBefore.setOnClickListener { shiftDate(forward = false) }
        binding.ivNest.setOnClickListener { shiftDate(forward = true) }
        // The picker gets the calendar, the shown date without dashes and the marketplace time
        // zone; its answer returns through onActivityResult.
        binding.tvTime.setOnClickListener {
            val intent = Intent(this, DatePickerActivity::class.java)
            intent.putExtra("range", false)
            intent.putExtra("response", 1003)
            intent.putExtra("date_list", dateList)
            intent.putExtra("time_date", DateUtils.isoToCompactDate(binding.tvTime.text.toString()))
            intent.putExtra("timezoneId", MarketplaceUtils.getTimeZoneId(marketplaceId))
            intent.putExtra("arg_intent_package", "ad_set")
            startActivityForResult(intent, 1003)
        }
        // Starts the chain: calendar first, then details from the calendar observer.
        fetchIndicatorDetails()
    }

    private fun initList() {
        selectAdapter = OperationIndexAdapter(this, true)
        adapter = OperationDetailAdapter(this, marketplaceId, frequency)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.page.list.layoutManager = layoutManager
        binding.page.list.adapter = adapter
        // Pages from the last item's date: 5 days "DOWN", excluding that day, keeping current
        // items; needsDateSync makes showData move the shown date to the new last item. With an
        // empty list nothing is requested.
        binding.refresh.setOnRefreshListener {
            if (details.isNotEmpty()) {
                val date = details.last().date
                setQueryParams(DateUtils.compactToIsoDate(date)!!, 5, "DOWN",0, false)
                needsDateSync = true
                loadData()
            }
        }
        binding.page.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                if (dataLoaded) {
                    if (scrollPosition == firstVisiblePosition) {
                        return
                    }
                    scrollPosition = firstVisiblePosition
                    // Skips -1 when nothing is visible and positions beyond details after the list
                    // shrinks.
                    if (firstVisiblePosition != -1 && firstVisiblePosition <= details.size - 1) {
                        // 滚动时同步显示的日期
                        date = DateUtils.compactToIsoDate(details[firstVisiblePosition].date)
                        updateDateView()
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops and the list cannot move further down, the next page is
                    // requested from the first item's date: 5 days "UP", excluding that day,
                    // appended after current items.
                    if (!binding.page.list.canScrollVertically(1)) {
                        if (details.isNotEmpty()) {
                            val date = details.first().date
                            setQueryParams(DateUtils.compactToIsoDate(date)!!, 5, "UP", 0, false)
                            loadData()
                        }
                    }
                }
            }
        })
    }

    /**
     * With a 4-entry dateList and date at index 3, the forward arrow turns gray and the tip hides;
     * at index 0 the back arrow turns gray; a date not in dateList grays both arrows and leaves
     * the tip unchanged.
     */
    private fun updateDateView() {
        binding.tvTime.text = date
        val index = dateList.indexOf(date.replace("-", ""))
        if (index != -1 && dateList.isNotEmpty()) {
            if (index == dateList.size - 1) {
                binding.ivNest.setBackgroundResource(R.drawable.icon_right_step_gray1)
                binding.tvTip.visibility = View.GONE
            } else {
                binding.ivNest.setBackgroundResource(R.drawable.icon_right_step_black1)
                binding.tvTip.visibility = View.VISIBLE
            }
            if (index == 0) {
                binding.ivBefore.setBackgroundResource(R.drawable.icon_left_step_gray1)
            } else {
                binding.ivBefore.setBackgroundResource(R.drawable.icon_left_step_black1)
            }
        } else {
            binding.ivBefore.setBackgroundResource(R.drawable.icon_left_step_gray1)
            binding.ivNest.setBackgroundResource(R.drawable.icon_right_step_gray1)
        }
    }

    /**
     * Works from the text in tvTime. Example: with 5 entries at index 3, forward shows entry 4,
     * grays the forward arrow and hides the tip; at index 4 it only grays the arrow and returns
     * without loading.
     */
    private fun shiftDate(forward: Boolean) {
        val currentDate = binding.tvTime.text.toString().trim()
        val index = dateList.indexOf(currentDate.replace("-", ""))
        if (index != -1 && dateList.isNotEmpty()) {
            if (forward) {
                when {
                    index < dateList.size - 2 -> binding.tvTime.text = DateUtils.compactToIsoDate(dateList[index + 1])
                    index == dateList.size - 2 -> {
                        binding.tvTime.text = DateUtils.compactToIsoDate(dateList[index + 1])
                        binding.ivNest.setBackgroundResource(R.drawable.icon_right_step_gray1)
                        binding.tvTip.visibility = View.GONE
                    }
                    else -> {
                        binding.ivNest.setBackgroundResource(R.drawable.icon_right_step_gray1)
                        binding.tvTip.visibility = View.GONE
                        return
                    }
                }
                binding.ivBefore.setBackgroundResource(R.drawable.icon_left_step_black1)
            } else {
                when {
                    // Back from index 1 shows entry 0 and grays the back arrow; at index 0 it
                    // returns without loading.
                    index > 1 -> {
                        binding.tvTime.text = DateUtils.compactToIsoDate(dateList[index - 1])
                    }
                    index == 1 -> {
                        binding.ivBefore.setBackgroundResource(R.drawable.icon_left_step_gray1)
                        binding.tvTime.text = DateUtils.compactToIsoDate(dateList[index - 1])
                    }
                    else -> {
                        binding.ivBefore.setBackgroundResource(R.drawable.icon_left_step_gray1)
                        return
                    }
                }
                binding.ivNest.setBackgroundResource(R.drawable.icon_right_step_black1)
                binding.tvTip.visibility = View.VISIBLE
            }
        } else {
            // A shown date missing from dateList, or an empty dateList, makes both arrows do
            // nothing.
            return
        }
        // A step scrolls to the top and starts a fresh 10-day "UP" load that includes the new day
        // and replaces the list; date itself is set by setQueryParams here.
        binding.page.list.scrollToPosition(0)
        setQueryParams(binding.tvTime.text.toString().trim(), 10, "UP", 1, true)
        loadData()
    }

    private fun fetchIndicatorDetails() {
        val params = HashMap<String, Any>()
        params["marketplaceId"] = marketplaceId
        params["asin"] = asin
        // Selected indicators are joined with an empty separator, the same way as in fetchDetails.
        params["indicators"] = ListTextUtils.joinStrings(selectedIndexes, "")
        // The result arrives in calendarLiveData, whose observer then calls loadData.
        viewModel?.loadChangeCalendar(params)
    }

    /*
     * 操作详情事件筛选
     * */
    private fun fetchDetails() {
        requestParams["marketplaceId"] = marketplaceId
        requestParams["asin"] = asin
        // date is held with dashes and sent in the dateList form.
        requestParams["date"] = DateUtils.isoToCompactDate(date)
        requestParams["days"] = dayCount
        requestParams["type"] = sortType
        requestParams["indicators"] = ListTextUtils.joinStrings(selectedIndexes, "")
        requestParams["containTheDay"] = containDay
        viewModel?.loadOperationDetail(requestParams)
    }

    private fun showData() {
        emptyView?.visibility = View.GONE
        // Re-enables date syncing in the scroll listener.
        dataLoaded = true
        binding.refresh.isRefreshing = false
        binding.refresh.isEnabled = true
        binding.page.list.visibility = View.VISIBLE
        // The observer calls showData only when details is non-empty, so last() has an item.
        if (needsDateSync) {
            date = DateUtils.compactToIsoDate(details.last().date)
            updateDateView()
            needsDateSync = false
        }
    }

    private fun showEmptyState() {
        // The first call inflates the empty layout from binding.page.empty; later calls only show
        // the view kept in emptyView.
        if (emptyView == null) {
            emptyView = binding.page.empty.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
        binding.refresh.isRefreshing = false
        // Pull-to-refresh needs existing items to page from; showData enables it again.
        binding.refresh.isEnabled = false
        binding.tvTip.visibility = View.GONE
        binding.ivBefore.setBackgroundResource(R.drawable.icon_left_step_gray1)
        binding.ivNest.setBackgroundResource(R.drawable.icon_right_step_gray1)
        binding.page.list.visibility = View.GONE
    }

    /**
     * Only stores the query; nothing is sent until loadData.
     */
    private fun setQueryParams(reqDate: String, days: Int, type: String, containTheDay: Int, replace: Boolean) {
        date = reqDate
        dayCount = days
        sortType = type
        containDay = containTheDay
        replaceData = replace
    }

    /*
     * 展示指标选择弹层
     * */
    private fun showSelectDialog() {
        if (bottomSheet == null) {
            bottomSheet = AdjustableBottomSheetDialog(this)
            val view = View.inflate(this, R.layout.layout_bsr_select, null)
            val selectBinding = LayoutBsrSelectBinding.bind(view)
            bottomSheet!!.setContentView(view)
            // Peek height is 450 dp converted to pixels.
            bottomSheet!!.setPeekHeight(ScreenUtils.dp2pxFloat(450).toInt())
            selectBinding.llTitle.visibility = View.VISIBLE
            selectBinding.tvTitle.text = FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_choiceIndex)
            selectBinding.btnCancel.setOnClickListener {
                if (bottomSheet!!.isShowing) {
                    bottomSheet!!.dismiss()
                }
            }
            // Confirm copies the adapter's selection into selectedIndexes and reloads; cancel
            // leaves selectedIndexes untouched.
            selectBinding.btnConfirm.setOnClickListener {
                if (selectAdapter != null) {
                    selectedIndexes.clear()
                    selectedIndexes.addAll(selectAdapter!!.selectedItems)
                    resetQuery()
                }
                if (bottomSheet!!.isShowing) {
                    bottomSheet!!.dismiss()
                }
            }
            selectBinding.rvLsb.layoutManager = GridLayoutManager(this, 3)
            selectBinding.rvLsb.adapter = selectAdapter
            selectAdapter!!.setCallback(object : OperationIndexAdapter.Callback2 {
                override fun onSelectionChanged(mList: ArrayList<String>) {
                    // Example: with 5 indicators, selecting all 5 checks the box and deselecting
                    // one unchecks it.
                    selectBinding.cbAllSelect.isChecked = (selectAdapter!!.selectedItems.size == allIndexes.size)
                }
            })
            selectBinding.cbAllSelect.setOnClickListener {
                if (selectAdapter == null) return@setOnClickListener
                if (selectBinding.cbAllSelect.isChecked) { // 选中则全部指标都设为已选，反之已选集合清空
                    // Passing allIndexes as both lists selects every indicator; an empty list
                    // clears the selection.
                    selectAdapter!!.updateItems(allIndexes, allIndexes)
                } else {
                    selectAdapter!!.updateItems(allIndexes, ArrayList())
                }
            }
            bottomSheet!!.setOnShowListener {
                // 判断selectedIndexes.size 是否等于 allIndexes.size 若相等，则证明全选了
                selectBinding.cbAllSelect.isChecked = (selectedIndexes.size == allIndexes.size)
            }
        }
        // Runs on every call, so unconfirmed changes from a cancelled showing are replaced by
        // selectedIndexes.
        selectAdapter!!.updateItems(allIndexes, selectedIndexes)
        bottomSheet!!.apply { show() }
    }

    private fun resetQuery() {
        rightMenu.text = String.format(getString(R.string.brackets), selectedIndexes.size.toString())
        // Keeps the shown day and reloads 10 days "UP" including it, replacing the list;
        // needsDateSync then moves the date to the last loaded item.
        setQueryParams(binding.tvTime.text.toString().trim(), 10, "UP", 1, true)
        needsDateSync = true
        //更新指标
        fetchIndicatorDetails()
    }

    override fun onRefresh() = loadData()

    fun loadData() {
        // Checks apply only to paging (containDay 0) once the calendar is loaded: "UP" from the
        // last calendar entry or "DOWN" from the first has nothing further, so only the spinner
        // stops. Example: with 3 entries and date matching entry 2, an "UP" page returns early.
        if (containDay == 0 &&  dateList.isNotEmpty()) {
            if (DateUtils.isoToCompactDate(date) == dateList.last() && sortType == "UP") {
                binding.refresh.isRefreshing = false
                return
            }
            if (DateUtils.isoToCompactDate(date) == dateList.first() && sortType == "DOWN") {
                binding.refresh.isRefreshing = false
                return
            }
        }
        // Cleared before the request so the scroll listener stops rewriting date until showData
        // runs.
        dataLoaded = false
        fetchDetails()
    }
}
