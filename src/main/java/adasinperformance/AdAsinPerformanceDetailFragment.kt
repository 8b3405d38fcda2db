/*
 * Lists the ad campaigns for a product inside AdAsinPerformanceDetailActivity, paged through
 * AdCampaignViewModel. requestData creates the view model and adapter and wires pull-to-refresh.
 * setupView reads the time range, the sku and the timezone from the hosting activity, passes them
 * to the adapter and asks for the current page. The "type" argument set by newInstance chooses
 * between the sku and the campaign queries. The list and a lazily inflated empty view are shown in
 * turn.
 */
package adasinperformance

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import adcampaign.AdCampaignViewModel
import app.base.BaseListFragment
import com.garrotec.app.databinding.LayoutShipDetailBinding
import com.garrotec.app.module.analysis.ad.asin.detail.AdAsinPerformanceDetailActivity
import com.garrotec.app.module.analysis.ad.bean.AdCampaignBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

class AdAsinPerformanceDetailFragment : BaseListFragment<AdCampaignBean, LayoutShipDetailBinding>() {
    private var type: String = ""
    private var shopId: String = ""
    private var timeBean: IntentTimeBean = IntentTimeBean()
    private var marketplaceId: String = ""
    /**
     * Starts again from page 1, clearing rows already shown before setupView requests the first
     * page.
     */
    private fun reload() {
        if (!isAdded) return
        pageNumber = 1
        if (hasAdapter()) {
            mAdapter.clearItems()
        }
        setupView()
    }

    lateinit var emptyView: View
    /**
     * The stub can be inflated only once, so the first call inflates it and later calls just make
     * it visible again.
     */
    override fun showEmpty() {
        binding.refreshLoading.isRefreshing = false
        if (!::emptyView.isInitialized) {
            emptyView = binding.empty.inflate()
        } else {
            emptyView.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }


    override fun requestData() {
        binding.clFilter.root.visibility = View.GONE
        // A missing argument becomes "", which setupView treats like any non-"sku" type.
        type = arguments?.getString("type") ?: ""
        viewModel = ViewModelProvider
            .NewInstanceFactory().create(AdCampaignViewModel::class.java)
        mAdapter = adasinperformance.AdAsinPerformanceCampaignAdapter(requireContext())
        initList(binding.list)



        binding.refreshLoading.setOnRefreshListener {
            reload()
        }
        // Every load-state emission stops the spinner and switches to the empty view.
        viewModel.loadStateHolder.observe(this) {
            binding.refreshLoading.isRefreshing = false
            showEmpty()
        }

    }



  


    override fun setupView() {
        // Returns early when detached, because the lines below cast the fragment's activity.
        if (!isAdded) return
        binding.refreshLoading.setRefreshing(true)
        val currentAccount = UserAccountManager.getCurrentAccount()
        // With no current account, -1 is passed as the shop id. The result goes to the adapter as
        // its marketplace id for currency formatting.
        shopId = UserAccountManager
            .getMarketplaceIdByShopId(currentAccount?.localShopId ?: -1)
        // Throws ClassCastException if the fragment is hosted by any other activity.
        val activity = this.activity as AdAsinPerformanceDetailActivity
        timeBean = activity.getOrCreateTimeBean()
        // This getSku value, not shopId, is what the load requests receive as marketplaceId.
        marketplaceId = activity.getSku()
        val timezoneId = activity.timeZoneId
        if (hasAdapter()) {
            (mAdapter as adasinperformance.AdAsinPerformanceCampaignAdapter?)!!.setMarketplaceId(shopId)
            (mAdapter as adasinperformance.AdAsinPerformanceCampaignAdapter?)!!.setTimeBean(timeBean)
        }

        if (hasViewModel()) {
            // Only the exact string "sku" picks loadSkuCampaigns. Every other value, including "",
            // loads campaigns with the timezone.
            if (type == "sku") {
                (viewModel as AdCampaignViewModel).loadSkuCampaigns(timeBean, marketplaceId, pageNumber,timezoneId)
            } else {
                (viewModel as AdCampaignViewModel).loadCampaignsWithTimezone(timeBean, marketplaceId, pageNumber,timezoneId)
            }
        }
    }

    override fun hideLoading() {
        binding.refreshLoading.isRefreshing = false
    }



    /**
     * Errors get the same empty view as an empty result.
     */
    override fun showError() {
        showEmpty()
    }

    override fun showList() {
        // The empty view is hidden only if it was inflated before, since showList may run before
        // any showEmpty.
        if (::emptyView.isInitialized) {
            emptyView.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    companion object {
        /**
         * The type goes into the arguments bundle, and requestData reads it back from there.
         */
        fun newInstance(type: String): AdAsinPerformanceDetailFragment {
            val adAsinPerformanceDetailFragment = AdAsinPerformanceDetailFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            adAsinPerformanceDetailFragment.arguments = bundle
            return adAsinPerformanceDetailFragment

        }
    }


}
