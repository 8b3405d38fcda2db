/*
 * Shows a paged list of timed price records. loadData sets up the view model, an adapter and
 * pull-to-refresh. reloadData resets paging through reload and then runs refreshView, which builds
 * the query and starts the request. queryParams is one map reused for every request, so each value
 * has to be set or removed on every call. The empty view is a stub that is inflated once and
 * afterwards only shown or hidden.
 */
package app.smartpricerecord

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.BasePageFragment
import com.garrotec.app.databinding.LayoutCommonContentListLoadingBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.management.smart.record.SmartPriceTimeRecordBean

/**
 * Timed smart-price records, the second tab beside SmartPriceRecordFragment. The host sets intentTime,
 * searchKey and timeZone (the shop's marketplace id, used for the price format) and calls
 * reloadData.
 */
class TimeRecordFragment : BasePageFragment<SmartPriceTimeRecordBean, LayoutCommonContentListLoadingBinding>() {

    private var queryParams: HashMap<String, Any> = HashMap()
    /**
     * Inflated only by showEmptyState; showList checks isInitialized so that it never inflates the
     * stub.
     */
    lateinit var mEmpty: View
    var timeZone: String = ""
    var intentTime: IntentTimeBean = IntentTimeBean()
    var searchKey: String = ""

    override fun showEmptyState() {
        binding.loading.isRefreshing = false
        // A ViewStub can be inflated only once, so later calls just make the inflated view
        // visible.
        if (!this::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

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
        // NewInstanceFactory.create builds a new instance on every loadData call, and that
        // instance is not kept in the fragment's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(SmartTimePriceRecordViewModel::class.java)
        queryParams["pageSize"] = 10
        adapter = SmartPriceTimeRecordAdapter(requireContext())
        setupList(binding.list)
        // A swipe runs the same path as a host-triggered reload, so paging restarts from the base
        // class's reset state.
        binding.loading.setOnRefreshListener { reloadData() }
    }

    override fun bindEvents() {
    }

    fun reloadData() {
        // Calls that arrive while the fragment is not attached are ignored, because refreshView
        // needs binding and the adapter.
        if (isAdded) {
            reload()
            refreshView()
        }
    }

    override fun refreshView() {
        // timeZone is passed to the adapter as the marketplace id before the request, so rows
        // bound from the response format prices for it.
        if (hasAdapter()) {
            (adapter as SmartPriceTimeRecordAdapter).setMarketplaceId(timeZone)
        }
        // An empty searchKey removes the key, so a term from an earlier call is not sent again
        // from the reused map.
        if (TextUtils.isEmpty(searchKey)) {
            queryParams.remove("searchKey")
        } else {
            queryParams["searchKey"] = searchKey
        }
        queryParams["currentPage"] = page
        (viewModel as SmartTimePriceRecordViewModel).loadRecords(queryParams, intentTime)
        // The spinner is turned on here; hideLoading and showEmptyState turn it off.
        binding.loading.isRefreshing = true
    }
}
