package com.garrotec.app.module.usercenter.userinfo

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.PackageState
import app.home.FeatureManager
import app.userinfo.UserInfoAdapter
import app.userinfo.UserInfoPresenter
import userinfo.UserInfoPresenterImpl
import app.userinfo.UserInfoView
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.databinding.LayoutUserInfoBinding
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.login.pre.PreLoginActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.ExchangeActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.module.usercenter.userinfo.logout.UserLogoutActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import dialog.DialogBuilder

/**
 * Shows the signed-in account, its phone and customer id, and the shop's registered account list.
 * It also offers logout, account switching and account cancellation.
 */
class UserInfoActivity : BaseCommonActivity<UserInfoPresenter, LayoutUserInfoBinding>(),
    UserInfoView {

    private lateinit var mEmailsAdapter: UserInfoAdapter

    override fun initData() {
        mPresenter = UserInfoPresenterImpl(this)
    }

    override fun initPresenter() {

    }

    override fun initEvents() {
        mPresenter.loadUserInfo()
        mBinding.mItemExit.setOnClickListener {
            showLogoutDialog()
        }
        mBinding.mItemChangeAccount.setOnClickListener {
            startActivity(Intent(this, ExchangeActivity::class.java))
        }

        // In permission mode the cancellation entry is hidden and gets no click handler.
        if (FeatureManager.permissionMode) {
            mBinding.tvLogOff.visibility = View.GONE
        } else {
            mBinding.tvLogOff.visibility = View.VISIBLE
            mBinding.tvLogOff.text = FilterRadioLabels.String(R.string.Account_Cancellation_M)
            mBinding.tvLogOff.setOnClickListener {
                startActivity(Intent(this, UserLogoutActivity::class.java))
            }
        }

    }

    /**
     * The phone row and its divider appear only for a non-null, non-empty phone.
     */
    override fun showUserInfo(userName: String, phone: String?, customId: String) {
        if (!phone.isNullOrEmpty()) {
            mBinding.phoneLayout.visibility = View.VISIBLE
            mBinding.phoneLine.visibility = View.VISIBLE
            mBinding.userPhone.text = phone
        } else {
            mBinding.phoneLayout.visibility = View.GONE
            mBinding.phoneLine.visibility = View.GONE
        }
        mBinding.mUserEmail.text = userName
        mBinding.mCustomId.text = customId
    }

    override fun toLogin() {
        startActivity(Intent(this, PreLoginActivity::class.java))
    }

    override fun bindShop(shop: Shop) {

        // 账号信息
        val user = UserAccountManager.findCurrentAccount()
        // A bound login phone takes precedence over the user name. This requires a current account
        // with userInfo, since the !! throws otherwise.
        var account = if (TextUtils.isEmpty(user?.userInfo?.loginPhone)) {
            user?.userInfo!!.userName
        } else {
            user?.userInfo!!.loginPhone
        }
        mBinding.mCustomId.text = user!!.userInfo!!.customerId

        // 使用注册账号列表中的原始大小写
        shop.registeredAccountList?.let {
            for (i in it.indices) {
                if (account.equals(it[i], ignoreCase = true)) {
                    account = it[i]
                    break
                }

            }
        }


        mBinding.mUserEmail.setText(account)

        // 有绑定手机号则显示，未绑定则隐藏
        val user1 = UserAccountManager.findCurrentAccount()
        val phone = user1!!.userInfo!!.loginPhone
        if (TextUtils.isEmpty(phone)) {
            mBinding.phoneLayout.visibility = View.GONE
            mBinding.phoneLine.visibility = View.GONE
        } else {
            mBinding.phoneLayout.visibility = View.VISIBLE
            mBinding.phoneLine.visibility = View.VISIBLE
            mBinding.userPhone.text = phone

        }

        // This list never scrolls by itself because canScrollVertically always returns false.
        val linearLayoutManager = object : LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mBinding.mNotificationEmails.layoutManager = linearLayoutManager
        mEmailsAdapter = UserInfoAdapter(this, shop.registeredAccountList)
        mBinding.mNotificationEmails.adapter = mEmailsAdapter
        mEmailsAdapter.notifyDataSetChanged()
    }

    private fun showLogoutDialog() {
        val dialog = DialogBuilder(this).I(
            R.string.logout_title
        ).z(
            R.string.logout_content
        ).E(
            R.string.logout_title
        ) { dialog, which ->
            mPresenter.logout()
            // 清空套餐数据
            PackageState.clearPackageState()
            Ama4sellerUtils.logItemClick("tab我", "14005", "退出账号")
            // NEW_TASK with CLEAR_TASK drops every existing activity, so Back cannot return to
            // screens of the logged-out account. NEW_TASK is also needed when starting from the
            // application context.
            startActivity(Intent(applicationContext, PreLoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
            finish()

        }
        dialog.B(R.string.common_cancel
        ) { dialog, which -> dialog.dismiss() }
        dialog.s()
    }

    override fun initToolbar() {
        super.initToolbar()

        mTitleView.setText(R.string.user_center_user_info_title)
    }

}
