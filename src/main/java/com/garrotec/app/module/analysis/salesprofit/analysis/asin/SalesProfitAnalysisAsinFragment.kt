/*
 * Shows a paged sales-profit list for one grouping type, with a horizontal row of summary totals
 * above it. The type comes from the fragment arguments set by newInstance. Each load reads the
 * time range, time zone and sort order from the hosting SalesProfitAnalysisActivity, fills the
 * query map and hands it to the view model. The view model's error and summary LiveData drive the
 * refresh spinner, the empty view and the summary row. Tapping a list item opens the detail screen
 * with the time range, the item as JSON and the type.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.asin

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.base.LazyBasePageFragment
import com.garrotec.app.databinding.LayoutSaleProfitListBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.SalesProfitAnalysisActivity
import com.garrotec.app.module.analysis.salesprofit.analysis.asin.detail.SalesProfitAnalysisAsinDetailActivity
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfileBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.gson.Gson
import app.summary.ProductSummaryAdapter as SummaryAdapter

class SalesProfitAnalysisAsinFragment :
    LazyBasePageFragment<SalesProfileBean, LayoutSaleProfitListBinding>() {
    /**
     * Grouping type from the arguments; it is passed to the list adapter, to each view model query
     * and to the detail screen, and stays empty when no argument was set.
     */
    private var type = ""
    private var summaryAdapter: SummaryAdapter? = null

    //请求分页参数
    private var intentTime = IntentTimeBean()
    /**
     * Reused across loads; showLoading overwrites each key it sets before every request.
     */
    private val queryParams = HashMap<String, Any>()
    /**
     * Default value, replaced by the host activity's time zone on the first showLoading.
     */
    private var timeZone = "America/Los_Angeles"
    private var shopKey: String = ""
    /**
     * Empty-state view, null until showEmptyView inflates it the first time.
     */
    private var listEmpty: View? = null

    override fun initLazyLoad() {
        type = arguments?.getString(KEY_TYPE) ?: ""
        binding.refresh.llRefresh.setBackgroundResource(R.color.colorBase)
        mViewModel = ViewModelProvider.NewInstanceFactory().create(SalesProfitAnalysisAsinViewModel::class.java)
        // Shop id -1 is passed when no account is current.
        shopKey = UserAccountManager.shopKey(UserAccountManager.getCurrentAccount()?.localShopId ?: -1)
        //设置adapter
        adapter = SalesProfitAnalysisAsinAdapter(requireContext(), type).also {
            it.setShopKey(shopKey)
            it.setOnBeanClickListener(object : SalesProfitAnalysisAsinAdapter.OnBeanClickListener {
                override fun onBeanClick(bean: SalesProfileBean) {
                    val intent = Intent(requireContext(), SalesProfitAnalysisAsinDetailActivity::class.java).apply {
                        putExtra("intent_time", intentTime)
                        // The bean travels as JSON under KEY_REFUND_BEAN, and the detail activity
                        // reads the same key string and parses it back with Gson.
                        putExtra(KEY_REFUND_BEAN, Gson().toJson(bean))
                        putExtra(KEY_TYPE, type)
                    }
                    startActivity(intent)
                }
            })
        }
        //汇总
        summaryAdapter = SummaryAdapter(requireContext())
        summaryAdapter!!.setShowYoy(false)
        summaryAdapter!!.setShowPop(false)
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            adapter = summaryAdapter
        }
        //列表视图
        binding.refresh.list.run {
            setUpList(this)
            //设置刷新
            binding.refresh.refresh.setOnRefreshListener { refreshPage() }
        }

        // A failed load stops the spinner and replaces the list with the empty view.
        mViewModel.getError().observe(this) {
            binding.refresh.refresh.isRefreshing = false
            showEmptyView()
        }
        (mViewModel as SalesProfitAnalysisAsinViewModel).getSummaryList().observe(this) {
            // the summary row is only shown when at least one item has a non-zero value
            binding.rvList.visibility = if (it.firstOrNull { item -> item.now != 0.0 } == null) View.GONE else View.VISIBLE
            summaryAdapter?.setItems(it)
        }
    }


    override fun showLoading() {
        // Returns early when isAlive() is false, so no binding access happens.
        if (!isAlive()) return
        (activity as SalesProfitAnalysisActivity).apply {
            intentTime = getIntentTime()
            timeZone = getTimeZone()
            shopKey = UserAccountManager.shopKey(UserAccountManager.getCurrentAccount()?.localShopId ?: -1)
            val sortColumn = getSortColumn()
            val descasc = getSortType()
            // After refreshPage this is 1, so a refresh requests the first page of 10 rows.
            queryParams["currentPage"] = page
            queryParams["sortColumn"] = sortColumn
            queryParams["sortType"] = descasc
            queryParams["pageSize"] = 10
            queryParams["type"] = type
        }
        binding.refresh.refresh.isRefreshing = true
        // The shop key was re-read above, so both adapters use the account that is current at load
        // time.
        summaryAdapter?.setMarketplaceId(shopKey)
        if (hasAdapter()) {
            (adapter as SalesProfitAnalysisAsinAdapter).setShopKey(shopKey)
        }
        if (hasViewModel()) {
            (mViewModel as SalesProfitAnalysisAsinViewModel).loadData(intentTime, queryParams, type, timeZone)
        }
    }

    override fun showListView() {
        if (!isAlive()) return
        binding.refresh.refresh.isRefreshing = false
        listEmpty?.visibility = View.GONE
        binding.refresh.list.visibility = View.VISIBLE
    }

    override fun showEmptyView() {
        if (!isAlive()) return
        binding.refresh.refresh.isRefreshing = false
        // The empty view is inflated only on first use and cached; later calls just make it
        // visible again.
        if (listEmpty == null) {
            listEmpty = binding.refresh.empty.inflate()
        } else {
            listEmpty?.visibility = View.VISIBLE
        }
        binding.refresh.list.visibility = View.GONE
    }

    override fun hideLoading() {
        if (!isAlive()) return
        binding.refresh.refresh.isRefreshing = false
    }

    /**
     * 刷新列表
     */
    fun refreshPage() {
        if (!isAlive()) return
        // Resets to the first page and drops the old rows before showLoading copies the page
        // number into the query.
        setPage(1)
        if (hasAdapter()) {
            adapter.clearData()
        }
        showLoading()
    }

    override fun onLoadError() {
        showEmptyView()
    }

    companion object {
        /**
         * Must match the extra key the detail activity reads for the bean JSON.
         */
        const val KEY_REFUND_BEAN = "refund_rise_type"
        const val KEY_TYPE = "type"
        /**
         * The type is stored in the arguments and read back in initLazyLoad.
         */
        fun newInstance(type: String): SalesProfitAnalysisAsinFragment {
            val asinFragment = SalesProfitAnalysisAsinFragment()
            val bundle = Bundle()
            bundle.putString(KEY_TYPE, type)
            asinFragment.arguments = bundle
            return asinFragment
        }
    }
}
