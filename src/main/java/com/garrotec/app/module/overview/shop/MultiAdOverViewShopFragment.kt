/*
 * Shows per-shop ad overview data in two RecyclerViews. The header list is fed shop statistics and
 * the body list is fed shop rows, both from MultiAdShopViewModel. setupViews creates the view
 * model and the adapters, requests data and then observes both streams. loadData requests data
 * with the host's date picker only when isFirstLoad reports true.
 */
package com.garrotec.app.module.overview.shop

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import com.garrotec.app.databinding.LayoutMultiAdShopTableBinding
import com.garrotec.app.module.overview.MultiAdBodyAdapter
import com.garrotec.app.module.overview.MultiAdHeaderAdapter
import com.garrotec.app.module.overview.MultiAdOverViewActivity

class MultiAdOverViewShopFragment : BaseBindingFragment<LayoutMultiAdShopTableBinding>() {

    private lateinit var headerAdapter: MultiAdHeaderAdapter
    private lateinit var bodyAdapterSeller: MultiAdBodyAdapter
    private lateinit var mViewModel: MultiAdShopViewModel

    /**
     * Reports this page's adapter position to the host's view pager. The cast requires the host to
     * be a MultiAdOverViewActivity.
     */
    override fun setupViewPager() {
        (activity as MultiAdOverViewActivity).binding.mViewPager.setViewPosition(bindingAdapterPosition, 1)
    }

    override fun loadData() {
        if (isFirstLoad()) {
            // The view model only exists once setupViews() has run
            if (::mViewModel.isInitialized) {
                mViewModel.getShopOverview(requireContext(), (activity as MultiAdOverViewActivity).getDatePicker(), true)
            }
        }
    }

    override fun setupViews() {
        mViewModel = ViewModelProvider.NewInstanceFactory().create(MultiAdShopViewModel::class.java)

        bodyAdapterSeller = MultiAdBodyAdapter(requireContext())
        bodyBinding.body.adapter = bodyAdapterSeller
        bodyBinding.body.layoutManager = LinearLayoutManager(context)

        headerAdapter = MultiAdHeaderAdapter(requireContext())
        bodyBinding.header.adapter = headerAdapter
        bodyBinding.header.layoutManager = LinearLayoutManager(context)

        // Runs after the view model and adapters exist, so the guarded request in loadData can go
        // ahead.
        loadData()

        mViewModel.shopStatistics.observe(this, Observer {
            headerAdapter.setDelegate(it, true)
        })
        mViewModel.shopData.observe(this, Observer {
            bodyAdapterSeller.setKOLList(it)
        })
    }

}
