/*
 * Shows a paged, pull-to-refresh list of price-adjustment records. loadData reads searchKey from
 * the host activity's intent, creates the view model, sets a page size of 10 and installs the
 * adapter through setupList. refreshRecords resets paging with reload and then calls refreshView,
 * which pushes marketplaceId into the adapter and sends the request. queryParams lives for the
 * whole fragment, so each request overwrites currentPage and adds or removes searchKey.
 */
package app.smartpricerecord

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.BasePageFragment
import com.garrotec.app.databinding.LayoutCommonContentListLoadingBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.management.smart.record.SmartPriceRecordBean

class SmartPriceRecordFragment : BasePageFragment<SmartPriceRecordBean, LayoutCommonContentListLoadingBinding>() {

    private var queryParams: HashMap<String, Any> = HashMap()
    /**
     * Inflated only the first time an empty state is shown; after that it is just shown or hidden.
     */
    lateinit var mEmpty: View
    var marketplaceId: String = ""
    var timeBean: IntentTimeBean = IntentTimeBean()
    var searchKey: String = ""

    override fun showEmptyState() {
        binding.loading.isRefreshing = false
        if (!this@SmartPriceRecordFragment::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    /**
     * Errors reuse the empty state, so a failed request looks the same as an empty result.
     */
    override fun showError() {
        showEmptyState()
    }

    override fun showList() {
        if (this::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.loading.isRefreshing = false
    }

    override fun loadData() {

        searchKey = requireActivity().intent.getStringExtra("searchKey") ?: ""

        // create on NewInstanceFactory builds a new instance directly instead of fetching one from
        // a ViewModelStore, so each loadData call gets a fresh view model.
        viewModel = ViewModelProvider.NewInstanceFactory().create(
            SmartPriceRecordViewModel::class.java
        )

        queryParams["pageSize"] = 10
        adapter = SmartPriceRecordAdapter(requireContext())
        setupList(binding.list)
        binding.loading.setOnRefreshListener { refreshRecords() }
    }

    override fun bindEvents() {
        // Nothing to do
    }

    fun refreshRecords() {
        // Skipped when the fragment is not attached, because refreshView touches the binding and
        // the adapter.
        if (isAdded) {
            reload()
            refreshView()
        }
    }

    override fun refreshView() {
        if (this.hasAdapter()) {
            (adapter as SmartPriceRecordAdapter).setMarketplaceId(marketplaceId)
        }
        requestRecords()
        // The spinner is started after the request is sent; hideLoading and showEmptyState are
        // what turn it off.
        binding.loading.isRefreshing = true
    }

    private fun requestRecords() {
        if (TextUtils.isEmpty(searchKey)) {
            // Removing the key when the search is empty stops an earlier search from staying in
            // the reused map.
            queryParams.remove("searchKey")
        } else {
            queryParams["searchKey"] = searchKey
        }
        // page is read at send time, and the view model captures this value for the response.
        queryParams["currentPage"] = page
        (viewModel as SmartPriceRecordViewModel).loadRecords(queryParams, timeBean)
    }
}
