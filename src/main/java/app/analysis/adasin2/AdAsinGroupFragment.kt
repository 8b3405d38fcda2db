/*
 * Shows a paged, pull-to-refresh list of ad groups for the hosting ad ASIN detail activity.
 * requestData runs first: it reads the "type" argument, creates the repository view model, builds
 * the adapter and wires refresh and load-state handling. setupView then reads the current
 * account's marketplace and the activity's time settings, passes them to the adapter and asks the
 * repository for the current page. refreshData resets to page 1 and clears the rows before calling
 * setupView again. showEmpty and showList switch between the list and an empty view.
 */
package app.analysis.adasin2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.databinding.LayoutShipDetailBinding
import com.garrotec.app.module.analysis.ad.asin.detail.AdAsinPerformanceDetailActivity
import com.garrotec.app.module.analysis.ad.bean.AdGroupBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.adgroup.AdRelateCampaignGroupRepository
import app.base.BaseListFragment
import app.base.SalesPageViewModel

class AdAsinGroupFragment : BaseListFragment<AdGroupBean, LayoutShipDetailBinding>() {
    private var type = ""
    private var marketplaceId: String = ""
    private var timeBean = IntentTimeBean()
    private var timeZone: String = ""

    /**
     * The only argument is "type", which requestData reads back and setupView uses to choose the
     * repository call.
     */
    companion object Factory {
        fun newInstance(type: String): AdAsinGroupFragment {
            val fragment = AdAsinGroupFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun showEmpty() {
        binding.refreshLoading.isRefreshing = false
        // The empty view is inflated only on the first empty result, and later calls just make it
        // visible again.
        if (!::emptyView.isInitialized) {
            emptyView = binding.empty.inflate()
        } else {
            emptyView.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    private fun refreshData() {
        if (!isAdded) {
            return
        }
        pageNumber = 1
        if (hasAdapter()) {
            mAdapter.clearItems()
        }
        setupView()
    }

    /**
     * showList checks isInitialized before touching this, so it is safe when no empty result has
     * occurred yet.
     */
    lateinit var emptyView: View
    override fun requestData() {
        binding.clFilter.root.visibility = View.GONE
        type = arguments?.getString("type").orEmpty()
        val provider = ViewModelProvider.NewInstanceFactory().create(AdRelateCampaignGroupRepository::class.java)
        viewModel = provider as SalesPageViewModel
        mAdapter = AdGroupPerformanceAdapter(requireContext())
        initList(binding.list)

        binding.refreshLoading.setOnRefreshListener { refreshData()
        }
        // Each load-state value, whether "error", "11" or any other, stops the spinner and shows
        // the empty view.
        viewModel.loadStateHolder.observe(this) {
            binding.refreshLoading.isRefreshing = false
            showEmpty()
        }
    }

    override fun setupView() {
        if (!isAdded) {
            return
        }
        binding.refreshLoading.isRefreshing = true
        val account = UserAccountManager.getCurrentAccount()
        // With no current account, shop id -1 is passed to the marketplace lookup.
        marketplaceId = UserAccountManager.getMarketplaceIdByShopId(account?.localShopId ?: -1)
        // The cast throws unless the host activity is AdAsinPerformanceDetailActivity.
        val activity = activity as AdAsinPerformanceDetailActivity
        timeBean = activity.timeBean
        timeZone = activity.getSku()
        val timezoneId = activity.timeZoneId
        if (hasAdapter()) {
            val groupAdapter = mAdapter as AdGroupPerformanceAdapter
            groupAdapter.setMarketplaceId(marketplaceId)
            groupAdapter.setTimeBean(timeBean)
        }
        if (hasViewModel()) {
            // Only an exact "sku" selects the SKU request. Any other value, including an empty one
            // from a missing argument, uses the timezone request.
            if (type =="sku"){
                (viewModel as AdRelateCampaignGroupRepository).pullSkuRelateCampaignGroups(timeBean, timeZone, pageNumber, timezoneId)
            }else{
                (viewModel as AdRelateCampaignGroupRepository).pullRelateCampaignGroupsWithTimezone(timeBean, timeZone, pageNumber, timezoneId)
            }
        }

    }


    override fun hideLoading() {
        binding.refreshLoading.isRefreshing = false
    }

    override fun showError() {
        showEmpty()
    }

    override fun showList() {
        if (::emptyView.isInitialized) {
            emptyView.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE

    }
}
