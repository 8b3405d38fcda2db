/*
 * Lists shipment SKUs page by page. requestData sets up the view model, adapter and
 * pull-to-refresh, and setupView reads the search text from the hosting ShipmentActivity before
 * asking the view model for the current page. A refresh resets paging, scrolls to the top and goes
 * back through setupView. An empty result is shown as an error: refreshing stops, the empty view
 * appears and the list is hidden, and showList undoes this.
 */
package app.shipment

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.BaseListFragment
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCommonFragmentListBinding
import com.garrotec.app.module.product.management.shipment.ShipmentActivity
import com.garrotec.app.module.product.management.shipment.ShipmentProductBean

class ShipmentSkuFragment : BaseListFragment<ShipmentProductBean, LayoutCommonFragmentListBinding>() {
    /**
     * The same map is reused for every request, and the view model also writes currentPage and
     * pageSize into it.
     */
    private val searchParams = HashMap<String, Any>()
    private var searchKey: String = ""
    lateinit var mEmpty: View

    override fun requestData() {
        viewModel = ViewModelProvider.NewInstanceFactory()
            .create(ShipmentSkuViewModel::class.java)
        searchParams["isShare"] = 0
        mAdapter = ShipmentSkuAdapter(requireContext())
        binding.llRefresh.setBackgroundResource(R.color.colorBase)
        initListWithLoad(binding.list)
        binding.refresh.setOnRefreshListener { refreshList(this) }
    }

    private fun refreshList(fragment: ShipmentSkuFragment) {
        fragment.reloadList()
    }

    override fun showEmpty() {
        showError()
    }

    override fun setupView() {
        if (isAdded) {
            // The cast requires the host to be a ShipmentActivity. A blank search text removes the
            // key, so an earlier search does not stay in the request.
            searchKey = (activity as ShipmentActivity).productSearchText
            if (!TextUtils.isEmpty(searchKey)) {
                searchParams["searchKey"] = searchKey
            } else {
                searchParams.remove("searchKey")
            }
            if (hasViewModel()) {
                (viewModel as ShipmentSkuViewModel).loadSkuPage(pageNumber, searchParams)
                binding.refresh.isRefreshing = true
            }
        }
    }

    override fun hideLoading() {
        binding.refresh.isRefreshing = false
    }

    override fun showError() {
        binding.refresh.isRefreshing = false
        // The empty view is inflated only at the first error; after that, only its visibility is
        // toggled.
        if (!::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
        } else mEmpty.visibility = View.VISIBLE
        binding.list.visibility = View.GONE
    }

    fun reloadList() {
        resetPage()
        // Any error while scrolling is ignored, so the reload still reaches setupView.
        try {
            binding.list.scrollToPosition(0)
        } catch (_: Exception) {}
        setupView()
    }

    override fun showList() {
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }
}
