/*
 * Lists shipments page by page, using filters read from the host ShipmentActivity. requestData
 * creates the view model and adapter and wires pull-to-refresh to refreshData, which resets paging
 * and calls setupView again. setupView copies the search text, time range, time zone and status
 * into requestParams and asks ShipmentViewModel for the page. The show and hide overrides switch
 * between the list and a lazily inflated empty view.
 */
package app.shipment

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.BaseListFragment
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCommonFragmentListBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.management.shipment.ShipmentActivity
import com.garrotec.app.module.product.management.shipment.ShipmentBean

class ShipmentListFragment : BaseListFragment<ShipmentBean, LayoutCommonFragmentListBinding>() {

    private var mEmpty: View? = null

    private val requestParams: HashMap<String, Any> = HashMap()
    private var searchKey = ""
    private var timeZone = "America/Los_Angeles"
    private var shipmentStatus = ""
    private lateinit var timeBean: IntentTimeBean

    override fun requestData() {
        // NewInstanceFactory builds a fresh instance that is not kept in the fragment's
        // ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ShipmentViewModel::class.java)
        binding.llRefresh.setBackgroundResource(R.color.colorBase)
        // Set once here and never removed, so every page request sends isShare 0.
        requestParams["isShare"] = 0
        mAdapter = ShipmentAdapter(requireContext(), true)
        binding.list?.let { initListWithLoad(it) }
        binding.refresh.setOnRefreshListener {
            refreshData()
        }
    }

    override fun setupView() {
        if (isAdded) {
            val activity = activity as ShipmentActivity?
            searchKey = activity!!.searchText
            timeBean = activity.timeBean
            timeZone = activity.timeZoneId
            shipmentStatus = activity.statusText
            // The status is always sent, even when empty. An empty search removes searchKey, so a
            // cleared search does not keep filtering by the old text.
            requestParams["shipmentStatus"] = shipmentStatus
            if (!TextUtils.isEmpty(searchKey)) {
                requestParams["searchKey"] = searchKey
            } else {
                requestParams.remove("searchKey")
            }
            // 请求数据
            if (hasViewModel()) {
                (viewModel as ShipmentViewModel).loadShipmentPage(
                    pageNumber, timeBean, requestParams, timeZone
                )
                binding.refresh.isRefreshing = true
            }
        }
    }

    override fun hideLoading() {
        binding.refresh.isRefreshing = false
    }

    fun refreshData() {
        resetPage()
        try {
            binding.list.scrollToPosition(0)
        } catch (ignored: Exception) {
        }
        setupView()
    }

    override fun showError() {
        binding.refresh.isRefreshing = false
        // The empty view is inflated only on the first error and kept in mEmpty; later calls only
        // make it visible again.
        if (mEmpty == null) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty!!.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    override fun showEmpty() {
        showError()
    }

    override fun showList() {
        // mEmpty stays null until the first error, so before then there is nothing to hide.
        if (mEmpty != null) {
            mEmpty!!.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }
}
