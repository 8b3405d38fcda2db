/*
 * Shows the multi-store ad overview as an expandable table. initData creates
 * MultiAdOverViewShopViewModel, gives it a context, starts the first load and observes columns,
 * rows and errors. Column definitions set up the table and row data fills it. Both rows and errors
 * hide the progress indicator that refresh shows on the host MultiAdOverViewActivity, whose query
 * parameters define the period.
 */
package com.garrotec.app.module.overview.seller

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutMultiAdShopTableBinding
import com.garrotec.app.module.overview.MultiAdOverViewActivity

/**
 * 多店铺广告概览 -- 卖家端
 */
class MultiAdOverViewSellerFragment : BaseBindingFragment2<LayoutMultiAdShopTableBinding>() {

    private lateinit var mViewModel: MultiAdOverViewShopViewModel

    override fun initView() {

    }

    override fun initData() {
        mViewModel =
            ViewModelProvider.NewInstanceFactory().create(MultiAdOverViewShopViewModel::class.java)
        // Has to happen before any response arrives, because the view model reads this context
        // when it builds the currency column titles.
        mViewModel.setContext(requireContext())

        // refresh checks that mViewModel is initialized, so any call made before this point loads
        // nothing.
        refresh()
        mViewModel.columns.observe(this, Observer {
            binding.genericTableView.setup(it)
        })

        mViewModel.tableData.observe(this, Observer {
            hideProgress()
            binding.genericTableView.setData(it)
        })

        mViewModel.errorMessage.observe(this, Observer {
            hideProgress()
        })
    }

    override fun refresh() {
        val activity = activity
        // Loads only while attached to a MultiAdOverViewActivity. The activity supplies the time
        // bean through getQueryParams.
        if (isAdded && ::mViewModel.isInitialized && activity is MultiAdOverViewActivity) {
            showProgress()
            mViewModel.loadMultiAdInfo(activity.getQueryParams())
        }
    }

    private fun hideProgress() {
        val activity = activity
        if (isAdded && activity is MultiAdOverViewActivity) {
            activity.hideProgress()
        }
    }

    private fun showProgress() {
        val activity = activity
        if (isAdded && activity is MultiAdOverViewActivity) {
            activity.showProgress()
        }
    }
}
