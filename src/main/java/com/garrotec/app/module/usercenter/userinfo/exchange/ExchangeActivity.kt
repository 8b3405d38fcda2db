package com.garrotec.app.module.usercenter.userinfo.exchange

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.exchange.AccountListAdapter
import app.exchange.AccountPresenter
import app.exchange.ExchangePresenter
import app.exchange.ExchangeView
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.databinding.LayoutExchangeBinding
import com.garrotec.app.module.usercenter.login.LoginActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.daimajia.swipe.util.Attributes

/**
 * Lists stored accounts for switching. The switch itself goes through AuthApiClient, set as the
 * adapter's exchange listener.
 */
class ExchangeActivity:BaseCommonActivity<ExchangePresenter,LayoutExchangeBinding>(), ExchangeView {

    private lateinit var mAdapter : AccountListAdapter
    override fun initData() {
        mPresenter = AccountPresenter(this)
    }

    override fun initToolbar() {
        super.initToolbar()
        mTitleView.setText(R.string.change_account)
    }

    override fun initPresenter() {
        mBinding.newUserAccount.setOnClickListener {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("isNew", true)
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        // mAdapter is only set in initEvents, and touching it before then would throw
        // UninitializedPropertyAccessException.
        if (::mAdapter.isInitialized) {
            mAdapter.dismissLoading()
        }
        super.onDestroy()
    }

    /**
     * Reloads on every resume, so an account added through LoginActivity shows up on return.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.loadAccounts()
    }

    override fun initEvents() {
        mBinding.currentUser.text = UserAccountManager.findCurrentAccount()?.userName

        mBinding.userList.setHasFixedSize(true)
        mBinding.userList.layoutManager = LinearLayoutManager(this)
        mAdapter = AccountListAdapter(this)
        mAdapter.setExchangeListener(AuthApiClient.getInstance())
        // Single mode lets only one row's swipe layout be open at a time.
        mAdapter.setMode(Attributes.Mode.Single)
        mBinding.userList.adapter = mAdapter
    }

    override fun showUsers(users: ArrayList<AccountBean>) {
        mAdapter.updateAccounts(users)
    }
}
