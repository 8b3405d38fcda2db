/*
 * Shows the current account's validated seller accounts in a vertical list backed by
 * SellerSwitcherAdapter.
 */
package com.garrotec.app.module.usercenter.packageinfo.switcher

import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.ActivitySellerSwitcherBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import switcher.SellerSwitcherAdapter

/**
 * @FileName:
 * com.garrotec.app.module.usercenter.packageinfo.switcher.SellerSwitcherActivity
 */
class SellerSwitcherActivity : BaseCoreActivity<ActivitySellerSwitcherBinding>() {

    private lateinit var sellerListAdapter: SellerSwitcherAdapter

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.switch_seller_first_step)
    }

    override fun initData() {
        val userInfo = UserAccountManager.findCurrentAccount()
        // With no current account or a null list, no adapter is attached and sellerListAdapter
        // stays uninitialized; an empty list still gets an adapter.
        userInfo?.userInfo?.getValidateSellerAccounts()?.let {
            sellerListAdapter = SellerSwitcherAdapter(this, it)
            val mLinearLayoutManager = LinearLayoutManager(this)
            // Vertical is already the LinearLayoutManager default; this line only makes it
            // explicit.
            mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.list.layoutManager = mLinearLayoutManager
            binding.list.adapter = sellerListAdapter
        }
    }
}
