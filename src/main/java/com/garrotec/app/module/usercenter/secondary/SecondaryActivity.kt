/*
 * Shows the secondary-user list. initData attaches a SecondaryUserAdapter to a vertical
 * RecyclerView, asks SecondaryUserViewModel to load, and observes its LiveData. Each emitted list
 * goes through showAccountList, which switches between an empty placeholder and the list content.
 * The adapter is created before the observer is attached, because showAccountList passes data to
 * it.
 */
package com.garrotec.app.module.usercenter.secondary

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.secondary.SecondaryUserAdapter
import app.secondary.SecondaryUserViewModel
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutSecondaryBinding
import com.garrotec.app.module.usercenter.secondary.bean.SecondaryUserBean
import com.garrotec.app.util.FilterRadioLabels

class SecondaryActivity : BaseCoreActivity<LayoutSecondaryBinding>() {

    private lateinit var viewModel: SecondaryUserViewModel
    private lateinit var mAdapter: SecondaryUserAdapter


    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.Lk_Package_Item_Name_secondary_users)
    }

    override fun initData() {
        mAdapter = SecondaryUserAdapter(this)
        binding.accountList.layoutManager = LinearLayoutManager(this)
        binding.accountList.adapter = mAdapter

        viewModel = ViewModelProvider.NewInstanceFactory().create(SecondaryUserViewModel::class.java)
        // Loading is requested before observing. LiveData delivers its latest value when the
        // observer attaches, so a result that arrives first is still shown.
        viewModel.loadSecondaryUsers()
        viewModel.getSecondaryUsers().observe(this, Observer {
            showAccountList(this, it)
        })
    }

    private fun showAccountList(activity: SecondaryActivity, list: ArrayList<SecondaryUserBean>?) {
        // A null or empty list shows the empty view and hides the content, and leaves whatever the
        // adapter held before unchanged.
        if (list.isNullOrEmpty()) {
            activity.binding.apply {
                empty.visibility = View.VISIBLE
                content.visibility = View.GONE
            }
            return
        }
        activity.binding.apply {
            empty.visibility = View.GONE
            content.visibility = View.VISIBLE
        }
        // The adapter is updated only after the content container is made visible.
        activity.mAdapter.setUsers(list)
    }

}
