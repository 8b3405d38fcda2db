/*
 * Lists the stored accounts so the user can switch between them or add a new one. initEvents
 * builds the list adapter, which hands switch requests to the AuthApiClient singleton. onResume
 * asks the presenter to load the accounts each time the screen is shown, and the presenter returns
 * them through showUsers. showUsers uses mAdapter, so the adapter has to exist before
 * loadAccountInfo delivers results.
 */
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

class ExchangeActivity:BaseCommonActivity<ExchangePresenter,LayoutExchangeBinding>(), ExchangeView {

    private lateinit var mAdapter : AccountListAdapter
    override fun initData() {
        presenter = AccountPresenter(this)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.setText(R.string.change_account)
    }

    override fun initPresenter() {
        binding.newUserAccount.setOnClickListener {
            val intent = Intent(this, LoginActivity::class.java)
            // Opens LoginActivity with isNew = true. Any added account shows up because onResume
            // reloads the list when this screen returns.
            intent.putExtra("isNew", true)
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        // The guard avoids touching an adapter that initEvents never created.
        if (::mAdapter.isInitialized) {
            mAdapter.dismissLoading()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.loadAccountInfo()
    }

    override fun initEvents() {
        binding.currentUser.text = UserAccountManager.findCurrentAccount()?.userName

        binding.userList.setHasFixedSize(true)
        binding.userList.layoutManager = LinearLayoutManager(this)
        mAdapter = AccountListAdapter(this)
        mAdapter.setOnExchangeListener(AuthApiClient.getInstance())
        // The swipe library's Single mode keeps at most one row swiped open at a time.
        mAdapter.setMode(Attributes.Mode.Single)
        binding.userList.adapter = mAdapter
    }

    override fun showUsers(users: ArrayList<AccountBean>) {
        mAdapter.updateAccounts(users)
    }
}
