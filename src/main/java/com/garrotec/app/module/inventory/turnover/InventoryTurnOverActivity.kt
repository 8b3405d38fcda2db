/*
 * Shows a paged, sortable inventory turnover list for a chosen month range, and lets the user ask
 * the server to recompute turnover for one month. initViews fills the shared params map with the
 * page size, the start and end months as yyyymm integers, and the sort column and sort type. It
 * also creates the view model and subscribes to its error, update-status and update-result
 * streams. The month pickers and sort choices edit params and call reloadData, which clears the
 * cached bean and calls loadData again. That call adds currentPage and passes the same map to the
 * view model.
 */
package com.garrotec.app.module.inventory.turnover

import android.view.View
import android.widget.Toast
import com.garrotec.app.R
import com.garrotec.app.base.BasePageWithFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutInventoryTurnoverRateBinding
import com.garrotec.app.databinding.LayoutMonthSelectorBinding
import com.garrotec.app.databinding.LayoutTurnoverRateUpdateBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils.dp2pxFloat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import dialog.DialogBuilder
import app.inventory2.InventoryTurnOverViewModel
import app.inventory2.InventoryTurnoverAdapter

class InventoryTurnOverActivity : BasePageWithFilterActivity<InventoryTurnOverBean, LayoutInventoryTurnoverRateBinding>()  {
    /**
     * Request parameters shared by every load. startMonth and endMonth must stay Int, because the
     * month picker casts them with as Int when it checks the range.
     */
    private val params = HashMap<String, Any?>()
    lateinit var mEmpty : View
    private lateinit var dialog: BottomSheetDialog
    private lateinit var mMonthSelector : View
    private lateinit var updateDialog : AlertDialog
    private lateinit var updateDialogView : View

    override fun initViews() {
        // Falls back to an empty string when there is no account.
        val mId = account?.marketPlaceId ?: ""
        // An empty shop shows the empty view and returns before viewModel is assigned, which is
        // why reloadData and onUpdateDataClick check isViewModelInitialized first.
        if (account?.isEmptyShop == true) {
            onError()
            return
        }
        params["pageSize"] = 10

        // Setup runs only when the previous month's label is non-null; otherwise no listeners,
        // adapter or view model are set up.
        DateUtil.getMonthStringOffset(1)?.let { end ->
            val endInt = parseYearMonth(end)

            // 上月为 2020-05 时，开始月份与结束月份相同
            val start = if (parseYearMonth(end) == 202005) {
                // When the previous month is 2020-05, the range is that single month. In every
                // other case it starts two months back, for example 2024-02 to 2024-03.
                end
            } else {
                DateUtil.getMonthStringOffset(2)!!
            }

            binding.endMonth.text = end
            binding.startMonth.text = start

            // "2024-02" becomes 2024*100+2 = 202402, so integer comparison orders months
            // correctly.
            params["startMonth"] = parseYearMonth(start)
            params["endMonth"] = endInt


            // The default sort is turnover rate, descending; onDateRangeSelected overwrites these
            // keys.
            params["sortColumn"] = "turnoverRate"
            params["sortType"] = "desc"
            binding.startMonth.setOnClickListener(this::onStartMonthClick)
            binding.endMonth.setOnClickListener(this::onEndMonthClick)

            // 初始化 ViewModel
            viewModel = ViewModelProvider.NewInstanceFactory().create(InventoryTurnOverViewModel::class.java)
            // 设置适配器
            mAdapter = InventoryTurnoverAdapter(this, mId)
            bindListWithLoad(binding.page.list)

            binding.page.loading.setOnRefreshListener(this::onRefreshRequested)

            // Any error stops the refresh spinner and replaces the list with the empty view.
            viewModel.errorMessage.observe(this) {
                binding.page.loading.isRefreshing = false
                showEmptyView()
            }
            // Observed once here, so each answer to "update data" is handled once.
            (viewModel as InventoryTurnOverViewModel).updateStatusLiveData.observe(this) { result -> onUpdateDataResult(result) }
            (viewModel as InventoryTurnOverViewModel).updateResultLiveData.observe(this) { result -> onUpdateResult(result) }
        }
    }

    private fun onRefreshRequested() = reloadData()

    private fun onStartMonthClick(view: View) {
        // The label is expected to be "yyyy-MM"; any other shape is ignored, and a non-numeric
        // part makes parseInt throw.
        val months = binding.startMonth.text.split("-")
        if (months.size == 2) {
            showMonthPicker(Integer.parseInt(months[0]), Integer.parseInt(months[1]), true)
        }
    }

    private fun onEndMonthClick(view: View) {
        val months = binding.endMonth.text.split("-")
        if (months.size == 2) {
            showMonthPicker(Integer.parseInt(months[0]), Integer.parseInt(months[1]), false)
        }
    }

    /**
     * Throws if there is no "-" or either part is not a number; "2020-05" gives 202005.
     */
    private fun parseYearMonth(month: String): Int {
        val strings = month.split("-")
        return strings[0].toInt() * 100 + strings[1].toInt()
    }

    /**
     * The bottom sheet and its view are created on the first call and reused. Views are rebound
     * and listeners replaced on every call, so each confirm sees the current start flag and the
     * current picked values.
     */
    private fun showMonthPicker(year: Int, month: Int, start:Boolean) {
        if (!::dialog.isInitialized) {
            dialog = BottomSheetDialog(this)
            mMonthSelector = View.inflate(this, R.layout.layout_month_selector, null)
            dialog.setContentView(mMonthSelector)
        }
        val binding = LayoutMonthSelectorBinding.bind(mMonthSelector)

        binding.yearMonth.setTextSize(30f, true)
        binding.yearMonth.yearTv.text = getString(R.string.year)
        binding.yearMonth.monthTv.text = getString(R.string.month)


        // BottomSheetBehavior.from needs the sheet container, which is the parent of the content
        // view, not the inflated view itself.
        val parent: View = mMonthSelector.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.peekHeight = dp2pxFloat(420).toInt()
        DateUtil.getMonthStringOffset(1)
        // 最大年份
        var maxYearStr: String
        // If the previous month cannot be read, the currently shown year becomes the upper bound
        // of the year range.
        try {
            maxYearStr = DateUtil.getMonthStringOffset(1).split("-")[0]
        } catch (e: Exception) {
            maxYearStr = year.toString()
        }

        // 设置日期动态范围
        binding.yearMonth.setYearRange(2020, maxYearStr.toInt())
        // Selection is limited to between a fixed start date and one month ago.
        binding.yearMonth.setMinDate(DateUtil.getFixedStartDate())
        binding.yearMonth.setMaxDate(DateUtil.getMonthsAgoDate(1))
        binding.yearMonth.setSelectedMonth(month, true)
        binding.yearMonth.setSelectedYear(year, true)
        // 隐藏日选项
        binding.yearMonth.hideDayItem()

        // Initialised to the shown month, so confirming without scrolling keeps the current value.
        var yearPicked = year
        var monthPicked = month
        binding.yearMonth.setOnDateSelectedListener { _, year1, month1, _, _ ->
            yearPicked = year1
            monthPicked = month1
        }

        // 确定
        binding.actionConfirm.setOnClickListener {
            // Zero-pads the month: year 2024, month 3 gives "2024-03".
            val monthLabel: String = if (monthPicked < 10) {
                "$yearPicked-0$monthPicked"
            } else {
                "$yearPicked-$monthPicked"
            }

            if (start) {
                // For example, a start of 2024-05 (202405) against an end of 202404 is rejected
                // with a toast and params is left unchanged; equal months are accepted.
                if (yearPicked * 100 + monthPicked > this.params["endMonth"] as Int) {
                    Toast.makeText(this, getString(R.string.start_must_small_end), Toast.LENGTH_SHORT).show()
                } else {
                    params["startMonth"] = yearPicked * 100 + monthPicked
                    this.binding.startMonth.text = monthLabel
                }
            } else {
                if (this.params["startMonth"] as Int > yearPicked * 100 + monthPicked) {
                    Toast.makeText(this, getString(R.string.end_must_bigger_start), Toast.LENGTH_SHORT).show()
                } else {
                    params["endMonth"] = yearPicked * 100 + monthPicked
                    this.binding.endMonth.text = monthLabel
                }
            }
            // The sheet closes and the list reloads whether or not the pick was accepted.
            dialog.dismiss()
            reloadData()
        }

        binding.actionCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    override fun onError() {
        showEmptyView()
    }

    override fun loadData() {
        // The page number is read from the base class each time, so reloadData must reset it
        // before calling this.
        params["currentPage"] = pageIndex
        (viewModel as InventoryTurnOverViewModel).loadInventoryTurnover(params)
        binding.page.loading.isRefreshing = true
    }

    /**
     * The right toolbar menu becomes the "update data" entry point.
     */
    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._PACKAGE_MODULE_LIST_INVENTORY_TURNOVER)

        rightMenu.visibility = View.VISIBLE
        rightMenu.text = getString(R.string.common_update_data)
        rightMenu.setOnClickListener(this::onUpdateDataClick)
    }

    /**
     * Logs the click, then asks the view model for the update status; the answer comes back
     * through updateStatusLiveData to onUpdateDataResult.
     */
    private fun onUpdateDataClick(view: View) {
        Ama4sellerUtils.logItemClick("库存周转率", "44002", "更新数据")
        if (isViewModelInitialized()) {
            (viewModel as InventoryTurnOverViewModel).fetchUpdateStatus()
        }
    }

    /**
     * true means an update can be requested, so the month dialog opens; false only reports that
     * the update is done.
     */
    private fun onUpdateDataResult(result: Boolean) {
        if (result) {
            showUpdateDialog()
        } else {
            // 更新数据完成
            Toast.makeText(this, getString(R.string.update_action_done), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The dialog is built once and reused. The picker starts at the current start month, and a
     * malformed start label returns before the dialog is shown.
     */
    private fun showUpdateDialog() {
        if (!::updateDialog.isInitialized) {
            updateDialogView = View.inflate(this, R.layout.layout_turnover_rate_update, null)
            updateDialog = DialogBuilder(this).setView(updateDialogView).create()
        }
        val binding = LayoutTurnoverRateUpdateBinding.bind(updateDialogView)

        binding.yearMonth.setTextSize(30f, true)
        binding.yearMonth.yearTv.text = getString(R.string.year)
        binding.yearMonth.monthTv.text = getString(R.string.month)
        val months = this.binding.startMonth.text.split("-")
        if (months.size != 2) {
            return
        }
        val year = Integer.parseInt(months[0])
        val month = Integer.parseInt(months[1])
        // 最大年份
        val maxYearStr: String = try {
            DateUtil.getMonthStringOffset(1).split("-")[0]
        } catch (e: Exception) {
            year.toString()
        }

        // 设置日期动态范围
        binding.yearMonth.setYearRange(2020, maxYearStr.toInt())
        binding.yearMonth.setMinDate(DateUtil.getFixedStartDate())
        binding.yearMonth.setMaxDate(DateUtil.getMonthsAgoDate(1))
        binding.yearMonth.setSelectedMonth(month, true)
        binding.yearMonth.setSelectedYear(year, true)
        // 隐藏日选项
        binding.yearMonth.hideDayItem()

        var yearPicked = year
        var monthPicked = month
        binding.yearMonth.setOnDateSelectedListener { _, year1, month1, _, _ ->
            yearPicked = year1
            monthPicked = month1
        }
        binding.actionUpdate.setOnClickListener()  {
            Ama4sellerUtils.logItemClick("库存周转率", "44003", "确定更新")
            // This local value shadows the params map; it is a single yyyymm integer, such as
            // 202403.
            val params = yearPicked * 100 + monthPicked
            (viewModel as InventoryTurnOverViewModel).updateTurnover(params)
        }

        updateDialog.show()
    }

    /**
     * On success the list is reloaded from page one; the dialog is closed on both success and
     * failure.
     */
    private fun onUpdateResult(result: Boolean) {
        if (result) {
            // 更新数据完成
            Toast.makeText(this, getString(R.string.tip_message_done), Toast.LENGTH_SHORT).show()
            reloadData()
        } else {
            // 更新失败
            Toast.makeText(this, getString(R.string.tip_request_fail), Toast.LENGTH_SHORT).show()
        }
        updateDialog.dismiss()
    }

    /**
     * Reuses the existing sort list when there is one. Registers two sort controls that share the
     * same group and outside ids: one layout for the sort column and one for ascending or
     * descending order.
     */
    override fun initData2() {
        if (hasSortParameters()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        sortParameterBeans.add(
            SortParameterBean().apply {
                inflaterLayoutId = R.layout.layout_sort_inventory_turnover
                hostActionId = R.id.sort_column
                groupId = R.id.sort_type_group
                outside = R.id.sort_type_outside
            }
        )
        sortParameterBeans.add(
            SortParameterBean().apply {
                inflaterLayoutId = R.layout.layout_order_select
                hostActionId = R.id.sort
                groupId = R.id.sort_type_group
                outside = R.id.sort_type_outside
            }
        )
    }

    /**
     * Does nothing until the view model exists. Otherwise it resets the page, scrolls to the top
     * (ignoring any exception) and clears turnoverBean, so the next load starts fresh.
     */
    private fun reloadData() {
        if (!isViewModelInitialized()) {
            return
        }
        resetPage()
        try {
            binding.page.list.scrollToPosition(0)
        } catch (e: Exception) {

        }
        (viewModel as InventoryTurnOverViewModel).turnoverBean = null
        loadData()
    }

    /**
     * Column ids set sortColumn and order ids set sortType, so the two choices combine. An unknown
     * id changes nothing but still reloads.
     */
    override fun onDateRangeSelected(order: Int) {
        if (order == R.id.sort_turnover_rate) {
            params["sortColumn"] = "turnoverRate"
        } else if (order == R.id.sort_turnover_cost) {
            params["sortColumn"] = "saleCost"
        } else if (order == R.id.sort_turnover_inventory) {
            params["sortColumn"] = "startInventory"
        } else if (order == R.id.sort_turnover_end_inventory) {
            params["sortColumn"] = "endInventory"
        } else if(order == R.id.order_des) {
            params["sortType"] = "desc"
        } else if (order == R.id.order_asc) {
            params["sortType"] = "asc"
        }
        reloadData()
    }

    override fun showList() {
        // mEmpty exists only after the first showEmptyView, so it is hidden only if it was
        // created.
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.page.list.visibility = View.VISIBLE
    }

    override fun showEmptyView() {
        binding.page.loading.isRefreshing = false
        // The empty layout is inflated only on the first call and kept in mEmpty; later calls just
        // make it visible again.
        if (!::mEmpty.isInitialized) {
            // 初始化
            val inflater = binding.page.empty.inflate()
            mEmpty = inflater
        } else {
            mEmpty.visibility = View.VISIBLE
        }

        binding.page.list.visibility = View.GONE
    }

    override fun hideLoading() {
        // Only stops the pull-to-refresh spinner.
        binding.page.loading.isRefreshing = false
    }
}
