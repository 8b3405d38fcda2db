/*
 * Shows one day's sales value against an earlier day and lists a per-product breakdown under it.
 * initData reads the day, its value, the time type and the sale type from the intent, works out
 * the comparison day, creates the view model and adapter, starts the summary and child-profit
 * loads, and then registers the observers. The child-profit result rebuilds topAsinList and starts
 * one per-product load for each entry. Compare and chart results are then matched back into that
 * list by asin and pushed to the adapter. saleType picks the compared field throughout: principal,
 * quantity or totalQuantity.
 */
package com.garrotec.app.module.analysis.salesprofit.day.single

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.salesprofit.adapter.AsinProfitViewModel
import app.salesprofit.adapter.TopAsinAdapter
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutSingleDaySalesBinding
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfileBean
import com.garrotec.app.module.report.bean.CompareBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels

class SingleDaySalesActivity : BaseCoreActivity<LayoutSingleDaySalesBinding>() {

    private lateinit var viewModel: AsinProfitViewModel
    private lateinit var mAdapter: TopAsinAdapter
    /**
     * 0 compares money (principal), 1 compares quantity and 2 compares totalQuantity; any other
     * value leaves fields unset in the when blocks.
     */
    private var saleType = 0
    private var currencySymbol = ""
    private val topAsinList = ArrayList<TopAsinSalesBean>()
    // chart results received since the list was last loaded
    private var finished = 0

    private fun stopRefresh() {
        binding.refresh.isRefreshing = false
    }

    /**
     * Runs after the loads have started; LiveData gives a new observer its latest value, so a
     * result posted earlier still reaches it.
     */
    private fun initViewModelObservers(current: Float, timeType: Int, timeScope: Int) {
        initSummaryObserver(current)
        initChildProfitObserver(current, timeType, timeScope)
        initAsinCompareObserver()
        initPairBeansObserver()
    }

    private fun initSummaryObserver(current: Float) {
        viewModel.summaryLiveData.observe(this, Observer {
            // current is this day's value and lastCyc is the earlier day's matching field;
            // CompareBean derives upOrDown and the percent text from the two.
            val compareBean = CompareBean().apply {
                this.current = current.toDouble()
                when (saleType) {
                    0 -> lastCyc = it.principal
                    1 -> lastCyc = it.quantity.toDouble()
                    2 -> lastCyc = it.totalQuantity.toDouble()
                }
            }
            // A zero change counts as up and gets the up colour and icon.
            if (compareBean.upOrDown >= 0) {
                binding.sales.profitPrevious.setTextColor(ContextCompat.getColor(this, R.color.up))
                binding.sales.upDown.setImageResource(R.drawable.category_rank_up)
            } else {
                binding.sales.profitPrevious.setTextColor(ContextCompat.getColor(this, R.color.down))
                binding.sales.upDown.setImageResource(R.drawable.category_rank_down)
            }
            binding.sales.profitPrevious.text = compareBean.upOrDownPercent
        })
    }

    private fun initChildProfitObserver(current: Float, timeType: Int, timeScope: Int) {
        viewModel.childProfitLiveData.observe(this, Observer {
            onChildProfitLoaded(it, current, timeType, timeScope)
        })
    }

    /**
     * Clears the previous entries and resets finished so the chart count starts again; total
     * gathers each row's value in list order for the percent bar.
     */
    private fun onChildProfitLoaded(list: ArrayList<SalesProfileBean>, current: Float, timeType: Int, timeScope: Int) {
        val total = ArrayList<Float>()
        topAsinList.clear()
        finished = 0
        for (temp in list) {
            val topAsinBean = TopAsinSalesBean()
            topAsinBean.salesBean = temp
            topAsinList.add(topAsinBean)
            when(saleType) {
                0 -> total.add(temp.principal.toFloat())
                1 -> total.add(temp.quantity.toFloat())
                2 -> total.add(temp.totalQuantity.toFloat())
            }
        }
        // With no rows no per-product load fires and finished can never match a size, so the
        // spinner is stopped and refresh disabled here.
        if (topAsinList.isEmpty()) {
            mAdapter.setItems(topAsinList)
            binding.percent.initPercent(total, current)
            stopRefresh()
            binding.refresh.isEnabled = false
        } else {
            for (asinBean in topAsinList) {
                // Each row needs both parentAsin and asin, since !! throws on null; one load is
                // started per entry.
                viewModel.loadAsinProfit(timeType, timeScope, asinBean.salesBean?.parentAsin!!, asinBean.salesBean?.asin!!, saleType)
            }
            mAdapter.setItems(topAsinList)
            binding.percent.initPercent(total, current)
        }
    }

    private fun initAsinCompareObserver() {
        viewModel.compareAsinLiveData.observe(this, Observer {
            // Every entry with the same asin gets this result, and the adapter is reset after each
            // match.
            for (i in topAsinList) {
                if (i.salesBean?.asin == it.asin) {
                    i.compareBean = it
                    mAdapter.setItems(topAsinList)
                }
            }
        })
    }

    private fun initPairBeansObserver() {
        viewModel.pairLiveData.observe(this, Observer {
            // Counts every chart result, matched or not. With three entries, the third result
            // makes finished 3, equal to the size. The stop check runs only inside a matching
            // entry.
            finished++
            for (i in topAsinList) {
                if (i.salesBean?.asin == it.first) {
                    i.listBeans = it.second
                    mAdapter.setItems(topAsinList)
                    if (finished == topAsinList.size) {
                        stopRefresh()
                        binding.refresh.isEnabled = false
                    }
                }
            }
        })
    }

    private fun currentMarketplaceId(): String {
        // Empty string when there is no current account.
        return UserAccountManager.findCurrentAccount()?.marketPlaceId ?: ""
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_PRODUCT_SALES)
    }

    override fun initData() {
        binding.refresh.isRefreshing = true
        // Pulling only stops the spinner; it starts no new load.
        binding.refresh.setOnRefreshListener { stopRefresh() }
        Ama4sellerUtils.logItemClick("销售利润", "16011", "商品销售数据_详情")
        // No account gives an empty symbol, but an account with a null currencySymbol makes !!
        // throw.
        currencySymbol = UserAccountManager.findCurrentAccount()?.let { it.currencySymbol!! } ?: ""
        val type = intent.getIntExtra("EXTRA_TIME_TYPE", 0)
        val timeScope = intent.getIntExtra("EXTRA_TIME_SCOPE", 7)
        saleType = intent.getIntExtra("EXTRA_IS_SALE", 0)
        // A missing day returns before the view model and adapter exist, so no load or observer is
        // set up.
        val day = intent.getStringExtra("EXTRA_DAY") ?: return
        val current = intent.getFloatExtra("EXTRA_DAY_VALUE", 0f)
        binding.sales.profitCurrentTitle.text = DateUtil.toMonthDay(day)
        // Type 0 with timeScope 7 goes back 7 days, type 1 always goes back 7 days, type 2 goes
        // back one month, and other types give an empty string.
        val lastDay = when(type) {
            0 -> DateUtil.subtractDaysFromDate(day, timeScope)
            1 -> DateUtil.subtractDaysFromDate(day, 7)
            2 -> DateUtil.getPreviousMonthDate(day)
            else -> ""
        }
        binding.sales.profitPreviousTitle.text = DateUtil.toMonthDay(lastDay)
        when(saleType) {
            0 -> binding.sales.profitCurrent.text = currencySymbol + Ama4sellerUtils.formatByMarketplace(currentMarketplaceId(), current.toDouble())
            // Counts are cut by toInt, so 12.9 shows as 12.
            1 -> binding.sales.profitCurrent.text = Ama4sellerUtils.formatIntString(current.toInt())
            2 -> binding.sales.profitCurrent.text = Ama4sellerUtils.formatIntString(current.toInt())
        }
        // Calling create on the factory directly builds a new instance rather than getting one
        // from a ViewModelProvider store.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AsinProfitViewModel::class.java)
        viewModel.mContext = this
        mAdapter = TopAsinAdapter(this, saleType, timeScope, type, currencySymbol)
        binding.topList.layoutManager = LinearLayoutManager(this)
        binding.topList.adapter = mAdapter
        // Off so the list scrolls with its parent layout.
        binding.topList.isNestedScrollingEnabled = false
        viewModel.loadSalesSummary(lastDay!!)
        viewModel.loadChildProfits(day, saleType)
        initViewModelObservers(current, type, timeScope)
    }
}
