/*
 * Shows a ranked list of order regions, either by sales or by returns, for filters passed in as
 * JSON under the "filter_data" extra. onPreInit reads the extra, and initData then parses it into
 * an OrderRegionFilterBean, copies the filters into requestParams and asks
 * RegionDistributionViewModel to load. Results arrive through resultLiveData and switch the screen
 * between the list and the empty view. They are then handed to the adapter with the refund flag
 * and the current account's shop. Without filter data nothing is requested and only the empty view
 * shows.
 */
package com.garrotec.app.module.region.detail

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.orderregion2.OrderRegionDetailAdapter
import app.orderregion2.RegionDistributionViewModel
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonListBinding
import com.garrotec.app.module.region.OrderRegionFilterBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson

class OrderRegionDetailActivity : BaseCoreActivity<LayoutCommonListBinding>() {

    private lateinit var viewModel: RegionDistributionViewModel

    private var adapter: OrderRegionDetailAdapter? = null
    private val requestParams = HashMap<String, Any>()

    private var emptyView: View? = null
    private var filterData = ""
    private var filterBean = OrderRegionFilterBean()

    override fun onPreInit() {
        super.onPreInit()
        filterData = intent.getStringExtra("filter_data") ?: ""
    }

    override fun initData() {
        binding.llRefresh.setBackgroundResource(R.color.colorBase)
        // A missing extra became an empty string in onPreInit, so it lands here too, and then
        // viewModel and adapter are never set.
        if (filterData.isEmpty()) {
            showEmpty()
        } else {
            filterBean = Gson().fromJson(filterData, OrderRegionFilterBean::class.java)
            // 初始化
            viewModel = ViewModelProvider.NewInstanceFactory().create(RegionDistributionViewModel::class.java)
            adapter = OrderRegionDetailAdapter(this)
            // The refund flag is sent as 1 or 0 rather than as a boolean.
            requestParams["isRefund"] = if (filterBean.mIsRefund) 1 else 0
            requestParams["region"] = filterBean.mRegion
            // searchType is sent only together with a non-empty searchKey.
            if (filterBean.mSearchKey.isNotEmpty()) {
                requestParams["searchKey"] = filterBean.mSearchKey
                requestParams["searchType"] = filterBean.mSearchType
            }
            if (filterBean.mFulfillmentChannel.isNotEmpty()) {
                requestParams["fulfillmentChannel"] = filterBean.mFulfillmentChannel
            }
            if (filterBean.mIsRefund) {
                titleView.text = FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_retrunrank)
            } else {
                titleView.text = FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_salerank)
            }
            binding.mRefresh.isRefreshing = true
            binding.mList.adapter = adapter
            binding.mList.layoutManager = LinearLayoutManager(this)
            // 获取数据
            viewModel.loadRegionDistribution(requestParams, filterBean.mTimeBean, filterBean.mTimeZone)
            // The observer is added after the load call; LiveData still delivers a value that was
            // set earlier once the activity is active.
            viewModel.resultLiveData.observe(this, Observer {
                if (it.isEmpty()) {
                    showEmpty()
                } else {
                    showList()
                }
                adapter?.let { adapter ->
                    val userAccount = UserAccountManager.findCurrentAccount()
                    adapter.updateData(it, filterBean.mIsRefund, userAccount?.shop)
                }
            })
            // Pull-to-refresh is turned off, so the spinner set above only covers the first load.
            binding.mRefresh.isEnabled = false
        }
    }

    private fun showEmpty() {
        binding.mRefresh.isRefreshing = false
        // The empty layout is inflated on first use and only shown or hidden afterwards.
        if (emptyView != null) {
            emptyView?.visibility = View.VISIBLE
        } else {
            emptyView = binding.mEmptyLayout.inflate()
        }
        binding.mList.visibility = View.GONE
    }

    private fun showList() {
        binding.mRefresh.isRefreshing = false
        if (emptyView != null) {
            emptyView?.visibility = View.GONE
        }
        binding.mList.visibility = View.VISIBLE
    }
}
