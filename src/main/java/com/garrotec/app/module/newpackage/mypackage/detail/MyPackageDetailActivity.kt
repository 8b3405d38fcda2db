/*
 * Shows the purchased package breakdown by asking PackageListViewModel for all packages, filling
 * localized title and link texts, and listing each result the view model's LiveData delivers in a
 * vertical RecyclerView. The link text opens plan selection through PackageNavigator. The list
 * stays empty until the LiveData emits.
 */
package com.garrotec.app.module.newpackage.mypackage.detail

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutMyPackageDetailBinding
import com.garrotec.app.util.FilterRadioLabels
import app.pay.PackageNavigator
import packages.PackageDetailAdapter
import packages.PackageListViewModel

/**
 * 套餐剩余使用情况
 */
class MyPackageDetailActivity: BaseCoreActivity<LayoutMyPackageDetailBinding>() {

    private lateinit var mAdapter: PackageDetailAdapter
    lateinit var mEmpty: View
    private lateinit var viewModel: PackageListViewModel

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_PACKAGE_DETAIL)
    }

    override fun initData() {
        // NewInstanceFactory builds a new view model that no ViewModelStore keeps, so it is not
        // retained across configuration changes.
        viewModel = ViewModelProvider.NewInstanceFactory().create(PackageListViewModel::class.java)
        viewModel.loadAllPackages()
        binding.tvTitle.text = FilterRadioLabels.getLocalizedString(
            R.string._PACKAGE_REMAIN_DETAIL_PURCHASED)
        binding.tvHow.text = FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_CONTACT_CM_BP)
        binding.tvHow.setOnClickListener {
            PackageNavigator.openPlanSelection(this)
        }
        // Each emission builds a new adapter and layout manager and replaces the list's current
        // ones, so the whole list is rebuilt on every update.
        viewModel.getLiveData().observe(this, Observer {
            mAdapter = PackageDetailAdapter(this)
            val layoutManager = LinearLayoutManager(this@MyPackageDetailActivity)
            layoutManager.orientation = RecyclerView.VERTICAL
            binding.rvList?.layoutManager = layoutManager
            binding.rvList?.adapter = mAdapter
            mAdapter.updateItems(it)
        })
    }

}
