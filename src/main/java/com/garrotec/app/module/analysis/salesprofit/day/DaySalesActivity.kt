/*
 * Shows sales day by day: a table with date labels on the left and per-day metric cells on the
 * right, a histogram, and a comparison of the current period against the previous one. initData
 * builds the adapters and listeners, subscribes to LiveData from SalesProfitViewModel, then calls
 * loadData, which asks the view model to fetch charts for the chosen range. Each observer stores
 * its result in a lateinit field. It redraws only when that result belongs to the metric held in
 * saleType. The refresh helpers check isInitialized first, so switching metric before data arrives
 * draws nothing. Tapping a chart bar opens SingleDaySalesActivity with the current range and
 * metric.
 */
package com.garrotec.app.module.analysis.salesprofit.day

import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.dayreport.DayCellAdapter
import app.dayreport.DayHeaderAdapter
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutDaySalesBinding
import com.garrotec.app.module.analysis.salesprofit.day.single.SingleDaySalesActivity
import com.garrotec.app.module.report.bean.CompareBean
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.graph.ValueSelectListener
import com.garrotec.app.widget.graph.HistogramChart
import dashboard.SalesProfitViewModel

/**
 * Implements ValueSelectListener so that bar selections on the histogram reach onValueSelected.
 */
class DaySalesActivity : BaseCoreActivity<LayoutDaySalesBinding>(), ValueSelectListener {

    /**
     * Assigned in initData only after the account check passes, so nothing that reads it may run
     * before that point.
     */
    private lateinit var viewModel: SalesProfitViewModel
    private lateinit var dayHeaderAdapter: DayHeaderAdapter
    private lateinit var cellAdapter: DayCellAdapter

    // time range: 0-last days, 1-this week, 2-this month
    private var timeType = 0
    /**
     * Day count for timeType 0 (7, 15 or 30); the week and month ranges set it to 7 and it is
     * still passed to the view model.
     */
    private var timeScope = 7

    // 0-销售额, 1-件数, 2-总件数
    private var saleType = 0
    /**
     * Latest comparison result for each metric. Each field stays uninitialized until its first
     * emission, which is why the refresh methods guard with isInitialized.
     */
    private lateinit var saleCompare: CompareBean
    private lateinit var quantityCompare: CompareBean
    private lateinit var totalQuantityCompare: CompareBean
    /**
     * Per-metric chart data, stored as copies of each emitted list.
     */
    private lateinit var saleDays: ArrayList<HistogramChart.ChartItem>
    private lateinit var quantityDays: ArrayList<HistogramChart.ChartItem>
    private lateinit var totalQuantityDays: ArrayList<HistogramChart.ChartItem>
    private var currencySymbol: String = ""

    override fun initData() {
        binding.sales.daySaleChart.setValueShow(false)
        // With no account the method returns before the view model, adapters and listeners are set
        // up, so the screen stays empty and no load is ever triggered.
        if (account == null) return
        // The account is non-null past the return above. The !! throws if that account has no
        // currency symbol.
        currencySymbol = if (account != null) account!!.currencySymbol!! else ""
        binding.salesHeader.text = String.format(getString(R.string.rank_detail_sales), currencySymbol)

        // NewInstanceFactory.create builds a new instance on every initData call rather than
        // fetching one kept in the activity's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(SalesProfitViewModel::class.java)

        // 生成左侧日期
        dayHeaderAdapter = DayHeaderAdapter(this)
        binding.left.isNestedScrollingEnabled = false
        binding.left.layoutManager = LinearLayoutManager(this)
        binding.left.adapter = dayHeaderAdapter

        // 生成指标内容
        cellAdapter = DayCellAdapter(this)
        binding.content.isNestedScrollingEnabled = false
        binding.content.layoutManager = LinearLayoutManager(this)
        binding.content.adapter = cellAdapter

        // 左右的联动滚动控件
        binding.tHead.setScrollView(binding.tBody)
        binding.tBody.setScrollView(binding.tHead)

        // For an empty shop the spinner is cleared and nothing loads. Otherwise the checked id
        // maps to (timeType, timeScope): last_fifteen_day gives (0, 15), current_month gives (2,
        // 7), and unknown ids fall back to (0, 7). The data observers turn the spinner off again.
        binding.date.timeGroup.setOnCheckedChangeListener { _, checkedId ->
            if (account!!.isEmptyShop) {
                binding.refresh.isRefreshing = false
                return@setOnCheckedChangeListener
            }
            binding.refresh.isRefreshing = true
            when (checkedId) {
                R.id.last_seven_day -> {
                    timeType = 0
                    timeScope = 7
                }
                R.id.last_fifteen_day -> {
                    timeType = 0
                    timeScope = 15
                }
                R.id.last_thirty_day -> {
                    timeType = 0
                    timeScope = 30
                }
                R.id.current_week -> {
                    timeType = 1
                    timeScope = 7
                }
                R.id.current_month -> {
                    timeType = 2
                    timeScope = 7
                }
                else -> {
                    timeType = 0
                    timeScope = 7
                }
            }
            loadData(timeType, timeScope)
        }

        // The compare observers always store the value but redraw the header only for the metric
        // on screen. A later toggle click draws from the stored value.
        viewModel.getPrincipalCompare().observe(this, {
            this.saleCompare = it
            if (this.saleType == 0) {
                refreshSaleCompareView()
            }
        })

        viewModel.getQuantityCompare().observe(this, {
            this.quantityCompare = it
            if (this.saleType == 1) {
                refreshQuantityCompareView()
            }
        })

        // The total-quantity result is shown when saleType is 2, the value set by the second
        // toggle.
        viewModel.getTotalQuantityCompare().observe(this, {
            this.totalQuantityCompare = it
            if (this.saleType == 2) {
                refreshQuantityCompareView()
            }
        })

        viewModel.getDateLabels().observe(this, {
            // Copies the date labels into the left column. The !! fails on a null emission.
            dayHeaderAdapter.setItems(ArrayList(it!!))
        })

        viewModel.getDayProfit().observe(this, {
            // Each of these data observers clears the refresh spinner, so it stops at whichever
            // result arrives first.
            binding.refresh.isRefreshing = false
            cellAdapter.setItems(it!!)
        })

        viewModel.getPrincipalChart().observe(this, {
            binding.refresh.isRefreshing = false
            this.saleDays = ArrayList(it)
            // refreshSaleChart ignores this data unless the sales metric is selected.
            refreshSaleChart()
        })

        viewModel.getQuantityChart().observe(this, {
            binding.refresh.isRefreshing = false
            this.quantityDays = ArrayList(it)
            // refreshChart draws only the list that matches saleType, so a quantity emission while
            // total quantity is shown changes nothing on screen.
            refreshChart()
        })

        viewModel.getTotalQuantityChart().observe(this, {
            binding.refresh.isRefreshing = false
            this.totalQuantityDays = ArrayList(it)
            refreshChart()
        })

        // Initial load uses the default range of the last 7 days.
        loadData(timeType, timeScope)

        // Pull-to-refresh reloads the current range. For an empty shop it only stops the spinner.
        binding.refresh.setOnRefreshListener {
            if (account!!.isEmptyShop) {
                binding.refresh.isRefreshing = false
                return@setOnRefreshListener
            }
            loadData(timeType, timeScope)
        }

        binding.sales.daySaleChart.setChartViewDetailListener(this)

        // The starting toggle state matches saleType 0: the first toggle is checked with white
        // text.
        binding.toggleOne.isChecked = true
        binding.toggleTwo.isChecked = false
        binding.toggleThree.isChecked = false

        binding.toggleOne.setTextColor(Color.WHITE)
        binding.toggleTwo.setTextColor(Color.BLACK)
        binding.toggleThree.setTextColor(Color.BLACK)

        // Checked state and text colour are managed by hand, so each click resets all three
        // toggles. The sales toggle then redraws both header and chart from cached data.
        binding.toggleOne.setOnClickListener {
            binding.toggleOne.isChecked = true
            binding.toggleTwo.isChecked = false
            binding.toggleThree.isChecked = false

            saleType = 0

            binding.toggleOne.setTextColor(Color.WHITE)
            binding.toggleTwo.setTextColor(Color.BLACK)
            binding.toggleThree.setTextColor(Color.BLACK)

            refreshSaleCompareView()
            refreshSaleChart()
        }

        binding.toggleTwo.setOnClickListener {
            binding.toggleOne.isChecked = false
            binding.toggleTwo.isChecked = true
            binding.toggleThree.isChecked = false

            // The second toggle selects metric 2, the total-quantity data.
            saleType = 2

            binding.toggleOne.setTextColor(Color.BLACK)
            binding.toggleTwo.setTextColor(Color.WHITE)
            binding.toggleThree.setTextColor(Color.BLACK)

            refreshQuantityCompareView()
            refreshChart()
        }

        binding.toggleThree.setOnClickListener {
            binding.toggleOne.isChecked = false
            binding.toggleTwo.isChecked = false
            binding.toggleThree.isChecked = true

            // The third toggle selects metric 1, the quantity data.
            saleType = 1

            binding.toggleOne.setTextColor(Color.BLACK)
            binding.toggleTwo.setTextColor(Color.BLACK)
            binding.toggleThree.setTextColor(Color.WHITE)

            refreshQuantityCompareView()
            refreshChart()
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_PRODUCT_SALES)
    }

    /**
     * Period titles follow timeType. For timeType 0 with timeScope 30, both templates are filled
     * with "30". An upOrDown of zero counts as a rise and gets the up colour and arrow. A timeType
     * outside 0 to 2 leaves the titles unchanged.
     */
    private fun refreshSaleCompareView() {
        if (!this::saleCompare.isInitialized) return
        when (timeType) {
            0 -> {
                binding.sales.day.profitCurrentTitle.text = String.format(getString(R.string.last_template), timeScope.toString())
                binding.sales.day.profitPreviousTitle.text = String.format(getString(R.string.previous_template), timeScope.toString())
            }
            1 -> {
                binding.sales.day.profitCurrentTitle.text = getString(R.string.current_week)
                binding.sales.day.profitPreviousTitle.text = getString(R.string.previous_week)
            }
            2 -> {
                binding.sales.day.profitCurrentTitle.text = getString(R.string.current_month)
                binding.sales.day.profitPreviousTitle.text = getString(R.string.previous_month)
            }
        }

        binding.sales.day.profitCurrent.text = saleCompare.getStandardCurrent(currencySymbol)
        binding.sales.day.profitPrevious.text = saleCompare.upOrDownPercent

        if (saleCompare.upOrDown >= 0) {
            binding.sales.day.profitPrevious.setTextColor(ContextCompat.getColor(this, R.color.up))
            binding.sales.day.upDown.setImageResource(R.drawable.category_rank_up)
        } else {
            binding.sales.day.profitPrevious.setTextColor(ContextCompat.getColor(this, R.color.down))
            binding.sales.day.upDown.setImageResource(R.drawable.category_rank_down)
        }
    }

    /**
     * Uses the same layout as the sales header but picks the quantity or total-quantity comparison
     * by saleType. It shows standardIntCurrent with no currency symbol. For saleType 0 it does
     * nothing.
     */
    private fun refreshQuantityCompareView() {
        when (saleType) {
            1 -> {
                if (!this::quantityCompare.isInitialized) return
                when (timeType) {
                    0 -> {
                        binding.sales.day.profitCurrentTitle.text = String.format(getString(R.string.last_template), timeScope.toString())
                        binding.sales.day.profitPreviousTitle.text = String.format(getString(R.string.previous_template), timeScope.toString())
                    }
                    1 -> {
                        binding.sales.day.profitCurrentTitle.text = getString(R.string.current_week)
                        binding.sales.day.profitPreviousTitle.text = getString(R.string.previous_week)
                    }
                    2 -> {
                        binding.sales.day.profitCurrentTitle.text = getString(R.string.current_month)
                        binding.sales.day.profitPreviousTitle.text = getString(R.string.previous_month)
                    }
                }

                binding.sales.day.profitCurrent.text = quantityCompare.standardIntCurrent
                binding.sales.day.profitPrevious.text = quantityCompare.upOrDownPercent

                if (quantityCompare.upOrDown >= 0) {
                    binding.sales.day.profitPrevious.setTextColor(ContextCompat.getColor(this, R.color.up))
                    binding.sales.day.upDown.setImageResource(R.drawable.category_rank_up)
                } else {
                    binding.sales.day.profitPrevious.setTextColor(ContextCompat.getColor(this, R.color.down))
                    binding.sales.day.upDown.setImageResource(R.drawable.category_rank_down)
                }
            }
            2 -> {
                if (!this::totalQuantityCompare.isInitialized) return
                when (timeType) {
                    0 -> {
                        binding.sales.day.profitCurrentTitle.text = String.format(getString(R.string.last_template), timeScope.toString())
                        binding.sales.day.profitPreviousTitle.text = String.format(getString(R.string.previous_template), timeScope.toString())
                    }
                    1 -> {
                        binding.sales.day.profitCurrentTitle.text = getString(R.string.current_week)
                        binding.sales.day.profitPreviousTitle.text = getString(R.string.previous_week)
                    }
                    2 -> {
                        binding.sales.day.profitCurrentTitle.text = getString(R.string.current_month)
                        binding.sales.day.profitPreviousTitle.text = getString(R.string.previous_month)
                    }
                }

                binding.sales.day.profitCurrent.text = totalQuantityCompare.standardIntCurrent
                binding.sales.day.profitPrevious.text = totalQuantityCompare.upOrDownPercent

                if (totalQuantityCompare.upOrDown >= 0) {
                    binding.sales.day.profitPrevious.setTextColor(ContextCompat.getColor(this, R.color.up))
                    binding.sales.day.upDown.setImageResource(R.drawable.category_rank_up)
                } else {
                    binding.sales.day.profitPrevious.setTextColor(ContextCompat.getColor(this, R.color.down))
                    binding.sales.day.upDown.setImageResource(R.drawable.category_rank_down)
                }
            }
        }
    }

    /**
     * Draws only while the sales metric is selected. This chart passes false as initChart's second
     * argument, while both quantity charts pass true.
     */
    private fun refreshSaleChart() {
        if (saleType != 0 || !this::saleDays.isInitialized) return
        binding.sales.daySaleChart.initChart(saleDays, false)
    }

    /**
     * Any saleType other than 1 or 2, including the sales metric 0, leaves the chart untouched.
     */
    private fun refreshChart() {
        when (saleType) {
            1 -> {
                if (!this::quantityDays.isInitialized) return
                binding.sales.daySaleChart.initChart(quantityDays, true)
            }
            2 -> {
                if (!this::totalQuantityDays.isInitialized) return
                binding.sales.daySaleChart.initChart(totalQuantityDays, true)
            }
        }
    }

    /**
     * The parameters shadow the fields of the same names, and every caller passes those fields. A
     * missing account or an empty shop sends no request.
     */
    private fun loadData(timeType: Int, timeScope: Int) {
        if (account == null || account!!.isEmptyShop) {
            return
        }
        viewModel.loadChartData(timeType, timeScope)
    }

    /**
     * Sends the selected bar's day name and value, the current range, and saleType to the detail
     * screen. EXTRA_IS_SALE carries the int 0, 1 or 2, not a boolean.
     */
    override fun onValueSelected(dayName: String, dayValue: Float) {
        val intent = Intent(this, SingleDaySalesActivity::class.java)
        intent.putExtra("EXTRA_TIME_TYPE", timeType)
        intent.putExtra("EXTRA_TIME_SCOPE", timeScope)
        intent.putExtra("EXTRA_DAY", dayName)
        intent.putExtra("EXTRA_DAY_VALUE", dayValue)
        intent.putExtra("EXTRA_IS_SALE", saleType)
        startActivity(intent)
    }
}
