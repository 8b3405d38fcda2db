/*
 * Shows a paged list of ad performance rows for one tab type, with a horizontal summary strip
 * above it, inside an AdSkuActivity host. requestData reads the "type" argument, creates the view
 * model, wires its summary results and errors, and builds the list adapter and pull-to-refresh.
 * setupView then copies the time range, time zone, marketplace and sort settings from the host
 * activity into params and asks the view model for a page. refreshData goes back to page 1, clears
 * the list and runs setupView again. showEmpty and showList switch between the empty view and the
 * list, and each stops the refresh spinner.
 */
package app.analysis.adasin

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListFragment
import com.garrotec.app.databinding.LayoutAdAsinPerformanceBinding
import com.garrotec.app.module.analysis.ad.AdSkuActivity
import com.garrotec.app.module.analysis.ad.asin.detail.AdAsinPerformanceDetailActivity
import com.garrotec.app.module.analysis.ad.bean.AdSkuBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import app.summary.ProductSummaryAdapter
import com.google.gson.Gson
import app.analysis.adasin.SponsoredAdViewModel as AdAsinPerformanceViewModel

class AdAsinPerformanceFragment :
    BaseListFragment<AdSkuBean, LayoutAdAsinPerformanceBinding>() {

    /**
     * Read from arguments in requestData. It is passed to the adapter, the view model request and
     * the detail screen.
     */
    private var type: String = ""
    private var intentTime: IntentTimeBean = IntentTimeBean()
    /**
     * This default applies only until setupView replaces it with the host activity's time zone.
     */
    private var timeZone: String = "America/Los_Angeles"
    /**
     * The same map is reused for every request; each setupView overwrites its four keys.
     */
    private val params = HashMap<String, Any>()

    companion object {
        fun newInstance(type: String): AdAsinPerformanceFragment {
            val f = AdAsinPerformanceFragment()
            val b = Bundle()
            b.putString("type", type)
            f.arguments = b
            return f
        }
    }

    private var listEmptyView: View? = null

    private var summaryAdapter: ProductSummaryAdapter? = null

    override fun showEmpty() {
        if (!isAdded) {
            return
        }
        binding.refresh.isRefreshing = false
        // The empty view is inflated on first use and kept, so later calls only make it visible
        // again.
        if (listEmptyView == null) {
            listEmptyView = binding.empty.inflate()
        } else {
            listEmptyView?.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    /**
     * viewModel and mAdapter are assigned here. setupView skips the adapter and view model work
     * when hasAdapter or hasViewModel report them missing.
     */
    override fun requestData() {
        // 1. Init basic variables
        type = arguments?.getString("type") ?: ""
        
        // 2. Init ViewModel
        val vm = ViewModelProvider.NewInstanceFactory().create(AdAsinPerformanceViewModel::class.java)
        // NewInstanceFactory just instantiates the class, so each requestData call gets a fresh
        // view model that is not kept in the fragment's ViewModelStore.
        viewModel = vm
        
        // 3. Init Summary Area
        summaryAdapter = ProductSummaryAdapter(requireContext())
        summaryAdapter?.setShowYoy(false)
        val layoutManager = LinearLayoutManager(requireContext())
        // The horizontal layout makes the summary cards scroll sideways in one row.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        
        binding.rvSum?.let {
            it.layoutManager = layoutManager
            it.adapter = summaryAdapter
        }

        (viewModel as AdAsinPerformanceViewModel).resultLiveData.observe(this) { summaryBeans ->
            summaryAdapter?.setItems(summaryBeans!!)
        }

        // 4. Init List Area
        mAdapter = AdAsinPerformanceAdapter(requireContext(), type)
        (mAdapter as AdAsinPerformanceAdapter).setClickListener(object : AdAsinPerformanceAdapter.ItemClickListener{
            override fun onItemClick(bean: AdSkuBean) {
                // The detail screen receives the bean as JSON under "refund_rise_type", together
                // with the tab type and the time range captured by the last setupView.
                val intent = Intent(requireContext(), AdAsinPerformanceDetailActivity::class.java)
                intent.putExtra("refund_rise_type", Gson().toJson(bean))
                intent.putExtra("type", type)
                intent.putExtra("intent_time", intentTime)
                startActivity(intent)
            }
        })
        initListWithLoad(binding.list)

        binding.refresh.setOnRefreshListener { refreshData() }

        // 5. Observe errors
        viewModel.errorLiveData.observe(this) {
            // On error the spinner stops and the empty view replaces the list.
            binding.refresh.isRefreshing = false
            showEmpty()
        }
    }
    
    override fun setupView() {
        if (!isAdded) return
        
        // The host must be an AdSkuActivity, or this cast throws.
        val bean = activity as AdSkuActivity
        intentTime = bean.getOrCreateTimeBean()
        timeZone = bean.timeZoneId
        val currentMarketplace = bean.marketplaceId
        val sortField = bean.sortField
        val sortOrder = bean.sortOrder

        // Update configuration
        params["currentPage"] = pageNumber
        // Together with currentPage, taken from pageNumber, these keys form the paging and sorting
        // request, and pageSize is fixed at 10 rows.
        params["sortColumn"] = sortField
        params["sortType"] = sortOrder
        params["pageSize"] = 10 
        
        binding.refresh.isRefreshing = true
        
        // The marketplace is passed to both adapters before the fetch, so rows bound from the
        // response use the right currency.
        if (hasAdapter()) {
            (mAdapter as AdAsinPerformanceAdapter).setMarketplaceId(currentMarketplace)
        }
        summaryAdapter?.setMarketplaceId(currentMarketplace)

        if (hasViewModel()) {
            (viewModel as AdAsinPerformanceViewModel).fetchSponsoredPage(
                intentTime,
                params,
                timeZone,
                type
            )
        }
    }

    override fun hideLoading() {
        if (!isAdded) return
        binding.refresh.isRefreshing = false
    }

    override fun showError() {
        showEmpty()
    }

    override fun showList() {
        if (!isAdded) return
        binding.refresh.isRefreshing = false
        listEmptyView?.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    fun refreshData() {
        if (!isAdded) return
        // The page is reset before setupView copies pageNumber into params, so the reload asks for
        // the first page.
        pageNumber = 1
        if (hasAdapter()) mAdapter.clearItems()
        setupView()
    }
}
