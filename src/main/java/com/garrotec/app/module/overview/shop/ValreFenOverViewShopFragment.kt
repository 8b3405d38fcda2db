package com.garrotec.app.module.overview.shop

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import com.garrotec.app.databinding.LayoutValreFenShopTableBinding
import com.garrotec.app.module.overview.ValreFenBodyAdapter
import com.garrotec.app.module.overview.ValreFenHeaderAdapter
import com.garrotec.app.module.overview.ValreFenOverViewActivity

class ValreFenOverViewShopFragment : BaseBindingFragment<LayoutValreFenShopTableBinding>() {

    private lateinit var headerAdapter: ValreFenHeaderAdapter
    private lateinit var bodyAdapterSeller: ValreFenBodyAdapter
    private lateinit var mViewModel: ValreFenShopViewModel

    override fun setupViewPager() {
        (activity as ValreFenOverViewActivity).binding.mViewPager.setViewPosition(bindingAdapterPosition, 1)
    }

    override fun loadData() {
        // Fetches shop data only on the fragment's first load, not on every later loadData call.
        if (isFirstLoad()) {
            // The view model only exists once setupViews() has run
            if (::mViewModel.isInitialized) {
                mViewModel.getShopOverview(requireContext(), (activity as ValreFenOverViewActivity).getDatePicker(), true)
            }
        }
    }

    override fun setupViews() {
        // NewInstanceFactory creates a new view model every time setupViews runs.
        mViewModel = ViewModelProvider.NewInstanceFactory().create(ValreFenShopViewModel::class.java)

        bodyAdapterSeller = ValreFenBodyAdapter(requireContext())
        bodyBinding.body.adapter = bodyAdapterSeller
        bodyBinding.body.layoutManager = LinearLayoutManager(context)

        headerAdapter = ValreFenHeaderAdapter(requireContext())
        bodyBinding.header.adapter = headerAdapter
        bodyBinding.header.layoutManager = LinearLayoutManager(context)

        // Runs after mViewModel is assigned, so the initialization check in loadData passes on
        // this call.
        loadData()

        // The summary statistics feed the header table, and the per-shop rows feed the body table.
        mViewModel.shopStatistics.observe(this, Observer {
            headerAdapter.setDelegate(it, true)
        })
        mViewModel.shopData.observe(this, Observer {
            bodyAdapterSeller.setKOLList(it)
        })
    }

}
