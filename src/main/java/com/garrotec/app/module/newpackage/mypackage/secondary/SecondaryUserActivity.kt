/*
 * Lists secondary user accounts under a header showing package usage against quota. initData
 * starts two loads on SecondaryUserViewModel and observes packageUsages and secondaryUsers
 * separately, so the header and the list update on their own, in whichever order their data
 * arrives. An empty user list hides the list and shows a lazily inflated empty view. The hint text
 * opens an OK dialog.
 */
package com.garrotec.app.module.newpackage.mypackage.secondary

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutSecondaryUserBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import secondaryuser.SecondaryUserAdapter
import secondaryuser.SecondaryUserViewModel

/**
 * 子账户列表
 */
class SecondaryUserActivity: BaseCoreActivity<LayoutSecondaryUserBinding>() {

    private lateinit var mAdapter: SecondaryUserAdapter
    lateinit var mEmpty: View

    private lateinit var viewModel: SecondaryUserViewModel

    /**
     * inflate() runs only on first need, and later calls show the already inflated view again,
     * because the stub can be inflated once only.
     */
    private fun showEmptyView() {
        if (!this::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.llList.visibility = View.GONE
    }

    /**
     * If the empty view was never inflated there is nothing to hide, so only the list is made
     * visible.
     */
    private fun hideEmptyView() {
        if (this::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.llList.visibility = View.VISIBLE
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.Lk_Package_Item_Name_secondary_users)
    }

    override fun initData() {
        viewModel=ViewModelProvider.NewInstanceFactory().create(SecondaryUserViewModel::class.java)
        viewModel.loadSecondaryUsers()
        viewModel.loadPackageUsages()

        viewModel.packageUsages.observe(this, Observer {
            // Only the first usage entry is shown, as usage then quota. An empty list shows the
            // label alone.
            binding.tvTitle.text = "${FilterRadioLabels.getLocalizedString(R.string._COMMON_ADD_ITEM_PANEL_ADDED)}${it.firstOrNull()?.let { u -> String.format(getString(R.string.slash), u.usage, u.quota) } ?: ""}"
        })

        binding.tvHow.text = FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_ADDITEMALERT)
        // Tapping the hint only shows an OK dialog with a longer alert text from resources and
        // does not navigate.
        binding.tvHow.setOnClickListener {
            Ama4sellerUtils.showOkDialog(this, getString(R.string._PROFILE_MY_PACKAGE_ADDITEMALERT2))
        }

        binding.tvNameLabel.text = FilterRadioLabels.getLocalizedString(R.string._SECONDARY_ACCOUNT_NAME)
        binding.tvAccountLabel.text = FilterRadioLabels.getLocalizedString(R.string.subaccount_title_contact)
        binding.tvStatusLabel.text = FilterRadioLabels.getLocalizedString(R.string.subaccount_title_on_off)

        // Visibility is set before the adapter is replaced. Every emission recreates the adapter
        // and layout manager, so an empty list still gets an adapter with no rows.
        viewModel.secondaryUsers.observe(this, Observer {
            if (it.isEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
            mAdapter = SecondaryUserAdapter(this)
            val layoutManager = LinearLayoutManager(this@SecondaryUserActivity)
            layoutManager.orientation = RecyclerView.VERTICAL
            binding.rvList?.layoutManager = layoutManager
            binding.rvList?.adapter = mAdapter
            mAdapter.updateUsers(it)
        })
    }

}
