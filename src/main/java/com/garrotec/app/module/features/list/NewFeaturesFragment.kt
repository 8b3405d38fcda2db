/*
 * Builds the feature list screen from data that FeatureViewModel loads. Each result, or a locally
 * loaded fallback when loadStateHolder emits, goes through bindFeatures. It reads the current
 * account to set the shop and ad-analysis flags, builds a new FeatureAdapter with them, and picks
 * the COM or CN list. It then keeps only groups that AppSettings reports as non-empty and stops
 * the refresh spinner. Pull-to-refresh calls refresh, which turns the spinner on and starts
 * another load.
 */
package com.garrotec.app.module.features.list

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutNewFeaturesBinding
import com.garrotec.app.module.features.FeatureViewModel
import app.features.FeatureAdapter
import com.garrotec.app.module.home.AppSettings
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils as DisplayUtils
import com.garrotec.app.util.ResourceHelper
import com.google.gson.internal.LinkedTreeMap

class NewFeaturesFragment : BaseBindingFragment2<LayoutNewFeaturesBinding>() {

    private lateinit var viewModel: FeatureViewModel
    private lateinit var mAdapter: FeatureAdapter
    private var hasShop = true
    private var adAnalysisEnabled = true

    override fun initData() {
    }

    override fun initView() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(FeatureViewModel::class.java)
        refresh()
        viewModel.featuresLiveData.observe(this, Observer { t ->
            bindFeatures(t)
        })
        viewModel.loadStateHolder.observe(this, Observer {
            bindFeatures(Ama4sellerUtils.loadAppFeatures(requireContext()))
        })
        binding.loading.setOnRefreshListener { refresh() }

        binding.appBarLayout.toolbarTitle.text = ResourceHelper.getString(R.string.app_tab_feature)
        binding.appBarLayout.appBarLayout.setPadding(0, DisplayUtils.getStatusBarHeight(requireContext()), 0, 0)

    }

    private fun bindFeatures(t: LinkedTreeMap<String, ArrayList<FeatureListBean>>) {
        // With no current account the method returns before touching the list, so the spinner that
        // refresh turned on stays on.
        val user = UserAccountManager.getCurrentAccount() ?: return
        if (user.isEmptyShop) {
            hasShop = false
            adAnalysisEnabled = false
        } else {
            hasShop = true
            adAnalysisEnabled = user.getAdAnalysisPermission()
        }
        // A new adapter is built on every emission because the two flags reach it only through its
        // constructor.
        mAdapter = FeatureAdapter(requireContext(), hasShop, adAnalysisEnabled)
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = this@NewFeaturesFragment.mAdapter
        }
        // Dot-com users read the "COM" entry of the map and everyone else reads "CN"; a missing
        // key gives a null list.
        val data: ArrayList<FeatureListBean>? = if (user.userInfo?.isDotComUser() == true) {
            t["COM"]
        } else {
            t["CN"]
        }
        // A group survives only if AppSettings returns at least one item for it; e.g. three groups
        // where one has zero items leave two rows.
        val realData = data?.filter { it ->
            AppSettings.getGroupItems(requireContext(), false, it.group).size > 0
        }
        mAdapter.setItems(realData?.toMutableList() as ArrayList<FeatureListBean>)
        binding.loading.let {
            it.isRefreshing = false
        }
    }

    override fun refresh() {
        binding.loading.isRefreshing = true
        viewModel.loadFeaturesList()
    }

}
