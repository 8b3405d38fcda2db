/*
 * Shows ad performance as a header table and a body table, each filled from its own view model
 * LiveData. refresh takes the shop name and request params from the parent fragment or host
 * activity, then reloadData clears both tables and asks the view model to load; the body adapter's
 * seller-only toggle triggers the same reload. initView must run before refresh or the toggle,
 * since reloadData uses the lateinit adapters and view model.
 */
package com.garrotec.app.module.analysis.ad.store.table

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutAdPerformanceTableBinding
import com.garrotec.app.module.analysis.ad.asin.detail.AdAsinPerformanceDetailActivity
import com.garrotec.app.module.analysis.ad.store.AdStorePerformanceFragment
import com.garrotec.app.module.overview.MultiAdCellBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import ad.performance2.AdPerformanceViewModel

class AdPerformanceTableFragment : BaseBindingFragment2<LayoutAdPerformanceTableBinding>() {
    /**
     * Passed to every loadData call; only the body adapter's seller-only toggle changes it.
     */
    private var sellerOnly: Boolean = false

    private lateinit var mViewModel: AdPerformanceViewModel

    private var params: HashMap<String, Any> = hashMapOf()
    /**
     * Also handed to the body adapter, so body rows are drawn with the shop name from the latest
     * refresh.
     */
    private var shopName = ""
    private lateinit var headerAdapter: AdPerformanceHeaderAdapter
    private lateinit var bodyAdapterSeller: AdPerformanceBodyAdapter

    /**
     * Both tables are emptied first so rows from the previous shop or filter aren't shown while
     * the new request runs.
     */
    private fun reloadData() {
        headerAdapter.setData(arrayListOf(), false)
        bodyAdapterSeller.setData(arrayListOf(), shopName)
        mViewModel.loadData(requireContext(), params, shopName, sellerOnly)
    }

    override fun refresh() {
        if (!isAdded) return
        // With no current account, -1 is passed as the shop id.
        shopName = UserAccountManager.getShopName(UserAccountManager.getCurrentAccount()?.localShopId ?: -1)
        val parent = parentFragment
        val p = activity
        // If the host is neither of these, params keep their previous value, which starts as an
        // empty map.
        if (parent is AdStorePerformanceFragment) {
            params = parent.getParams()
        } else if (p is AdAsinPerformanceDetailActivity) {
            params = p.getParams()
        }
        reloadData()
    }

    override fun initView() {
        // NewInstanceFactory gives an instance that no ViewModelStore keeps, so each initView
        // starts with empty lists.
        mViewModel = ViewModelProvider.NewInstanceFactory().create(AdPerformanceViewModel::class.java)
        bodyAdapterSeller = AdPerformanceBodyAdapter(requireContext())
        binding.body.setAdapter(bodyAdapterSeller)
        bodyAdapterSeller.setOnSellerOnlyChangeListener(object : AdPerformanceBodyAdapter.OnSellerOnlyChangeListener {
            override fun onChange(sellerOnly: Boolean) {
                // The flag is stored before reloading so loadData receives the new value.
                this@AdPerformanceTableFragment.sellerOnly = sellerOnly
                reloadData()
            }
        })
        binding.body.layoutManager = LinearLayoutManager(context)

        headerAdapter = AdPerformanceHeaderAdapter(requireContext())
        binding.header.setAdapter(headerAdapter)
        binding.header.layoutManager = LinearLayoutManager(context)

        val headerRows = mViewModel.getHeaderList()
        headerRows.observe(this) { rows: ArrayList<MultiAdCellBean> ->
            headerAdapter.setData(rows, false)
        }

        val bodyRows = mViewModel.getBodyList()
        // shopName is read when the rows arrive, not when they were requested, so a later
        // refresh's shop name is used.
        bodyRows.observe(this) { listBeans: ArrayList<MultiAdCellBean> ->
            bodyAdapterSeller.setData(listBeans, shopName)
        }
    }

    /**
     * Nothing loads here; data is fetched only by refresh and the seller-only toggle.
     */
    override fun initData() {

    }
}
