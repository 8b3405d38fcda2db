/*
 * Lists package info for each validated seller account of the current user, titled as a package
 * list or as authorization management depending on the "isForPackageList" extra. initData installs
 * PackageInfoPresenter, initEvents asks it to load info per account, and results come back through
 * bindSiteAccounts into PackageInfoAdapter. The adapter reports auth clicks through
 * handleAuthClick, which either confirms a revoke in a dialog or opens AccountAuthActivity, as the
 * toolbar's right menu also does.
 */
package com.garrotec.app.module.usercenter.packageinfo.site

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.packageinfo.PackageContract
import app.packageinfo.PackageInfoAdapter
import app.packageinfo.PackageInfoPresenter
import app.packageinfo.PackageView
import app.packageinfo.SiteAccountAuthListener
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.databinding.LayoutPkValueBinding
import com.garrotec.app.databinding.LayoutSitePackageInfoBinding
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.register.auth.unauth.UnAuthDeepActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import dialog.DialogBuilder

class SitePackageInfoActivity : BaseCommonActivity<PackageContract, LayoutSitePackageInfoBinding>(),
    PackageView, SiteAccountAuthListener {
    // 是否为套餐使用列表
    private var forPackageList = false

    private var emptyView: View? = null

    private lateinit var adapter: PackageInfoAdapter

    private var unAuthDialog: AlertDialog? = null

    /**
     * Month of the latest revoke request. The dialog is built once and its confirm button reads
     * this field at click time, so a reused dialog sends the newest value: clicks for month 3 then
     * month 6 send 6 on confirm.
     */
    private var unAuthMonth = 0

    override fun initData() {
        setPresenter(PackageInfoPresenter(this))
    }

    override fun initPresenter() {
    }

    override fun bindViews() {
        super.bindViews()
        rightMenu.visibility = View.VISIBLE
        rightMenu.text = FilterRadioLabels.getLocalizedString(R.string._MWS_ACCOUNT_ADD_MARKET_BUTTON)
        rightMenu.setOnClickListener {
            Ama4sellerUtils.logItemClick("授权", "30013", "授权引导页进入")
            startActivity(Intent(this, AccountAuthActivity::class.java))
        }
    }

    override fun onRefresh() {
    }

    /**
     * Needs adapter to have been assigned in initEvents; each call adds one site's info to it.
     */
    override fun bindSiteAccounts(pkInfo: HashMap<String, Any>, seller: SiteAccount) {
        adapter.addSite(pkInfo, seller)
    }

    override fun handleAuthClick(month: Int, noStatus: Boolean) {
        // A revoke is offered only when noStatus is true; otherwise the user goes to the
        // authorization page.
        if (noStatus) {
            unAuthMonth = month
            if (unAuthDialog == null) {
                unAuthDialog = DialogBuilder(this)
                    .setMessage(R.string._PROFILE_CANCEL_AUTH_TIP)
                    .setPositiveButton(R.string.common_comfirm) { _, _ ->
                        presenter.unAuthSeller(unAuthMonth)
                    }
                    .setNegativeButton(R.string.common_cancel) { _, _ ->
                        unAuthDialog!!.dismiss()
                    }
                    .create()
            }
            unAuthDialog!!.show()
        } else {
            startActivity(Intent(this, AccountAuthActivity::class.java))
        }
    }

    override fun initEvents() {
        forPackageList = this.intent.getBooleanExtra("isForPackageList", false)
        if (forPackageList) {
            titleView.text = getString(R.string._PROFILE_TAB_MY_PACKAGE)
        } else {
            titleView.text = getString(R.string._PROFILE_AUTH_MANAGEMENT_TAB)
        }
        val userInfo = UserAccountManager.findCurrentAccount()
        // True when there is no current account, no user info, or a null or empty account list,
        // since the safe calls collapse to null.
        if (userInfo?.userInfo?.getValidateSellerAccounts().isNullOrEmpty()) {
            // The empty view is inflated once with its store, ad and review sections hidden; on a
            // later pass it is only made visible again.
            if (emptyView == null) {
                emptyView = binding.empty.inflate()
                val emptyBinding = LayoutPkValueBinding.bind(emptyView!!)
                emptyBinding.storeDetailLayout.visibility = View.GONE
                emptyBinding.adDetailLayout.visibility = View.GONE
                emptyBinding.reviewDetailLayout.visibility = View.GONE
            } else {
                emptyView!!.visibility = View.VISIBLE
            }
            return
        }
        // Loads are requested before adapter is created, so results must not reach
        // bindSiteAccounts until the lines below have run.
        userInfo?.userInfo?.getValidateSellerAccounts()?.forEach {
            presenter.loadPackageInfo(it)
        }
        adapter = PackageInfoAdapter(this, forPackageList)
        adapter.setListener(this)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
    }

    override fun openUnAuthPage() {
        startActivity(Intent(this, UnAuthDeepActivity::class.java))
    }
}
