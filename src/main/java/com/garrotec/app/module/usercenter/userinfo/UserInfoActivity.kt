/*
 * Shows the signed-in account's name, phone and customer id along with its registered accounts,
 * and offers sign-out, account switching and account cancellation entries. initData creates the
 * presenter, and initEvents asks it to check the user info. The presenter answers through the
 * UserInfoView callbacks showUserInfo, toLogin or bindShop, which fill the bound views. bindShop
 * takes the name, phone and customer id from UserAccountManager's current account, and takes only
 * the registered account list from the Shop. Signing out goes through a confirmation dialog that
 * clears package state and restarts the task at the pre-login screen.
 */
package com.garrotec.app.module.usercenter.userinfo

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.PackageState
import app.home.FeatureManager
import app.userinfo.UserInfoAdapter
import app.userinfo.UserInfoPresenter
import app.userinfo.UserInfoPresenter2 as UserInfoPresenterImpl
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

class UserInfoActivity : BaseCommonActivity<UserInfoPresenter, LayoutUserInfoBinding>(),
    UserInfoView {

    /**
     * Created in bindShop and replaced with a new adapter on every call, so it stays uninitialized
     * until the first bindShop.
     */
    private lateinit var mEmailsAdapter: UserInfoAdapter

    override fun initData() {
        // initEvents calls presenter.checkUserInfo, which needs this assignment to have happened
        // already.
        presenter = UserInfoPresenterImpl(this)
    }

    override fun initPresenter() {

    }

    override fun initEvents() {
        presenter.checkUserInfo()
        binding.mItemExit.setOnClickListener {
            showLogoutDialog()
        }
        binding.mItemChangeAccount.setOnClickListener {
            startActivity(Intent(this, ExchangeActivity::class.java))
        }

        // In permission mode the cancellation entry is hidden and gets no click handler. Otherwise
        // it shows the localized cancellation label and opens UserLogoutActivity.
        if (FeatureManager.permissionMode) {
            binding.tvLogOff.visibility = View.GONE
        } else {
            binding.tvLogOff.visibility = View.VISIBLE
            binding.tvLogOff.text = FilterRadioLabels.getLocalizedString(R.string.Account_Cancellation_M)
            binding.tvLogOff.setOnClickListener {
                startActivity(Intent(this, UserLogoutActivity::class.java))
            }
        }

    }

    override fun showUserInfo(userName: String, phone: String?, customId: String) {
        // isNullOrEmpty treats a null phone and an empty phone the same way, and the phone row and
        // its divider are always shown or hidden together.
        if (!phone.isNullOrEmpty()) {
            binding.phoneLayout.visibility = View.VISIBLE
            binding.phoneLine.visibility = View.VISIBLE
            binding.userPhone.text = phone
        } else {
            binding.phoneLayout.visibility = View.GONE
            binding.phoneLine.visibility = View.GONE
        }
        binding.mUserEmail.text = userName
        binding.mCustomId.text = customId
    }

    override fun toLogin() {
        startActivity(Intent(this, PreLoginActivity::class.java))
    }

    override fun bindShop(shop: Shop) {

        // 账号信息
        val user = UserAccountManager.findCurrentAccount()
        // Prefers the login phone as the displayed account and falls back to userName when the
        // phone is null or empty.
        var account = if (TextUtils.isEmpty(user?.userInfo?.loginPhone)) {
            user?.userInfo!!.userName
        } else {
            user?.userInfo!!.loginPhone
        }
        binding.mCustomId.text = user!!.userInfo!!.customerId

        // 使用注册账号列表中的原始大小写
        shop.registeredAccountList?.let {
            // Replaces account with the first list entry that equals it ignoring case, so the
            // list's spelling is shown: for example, account "abc" with entry "ABC" displays
            // "ABC". With no match, or with a null list, the account stays as read.
            for (i in it.indices) {
                if (account.equals(it[i], ignoreCase = true)) {
                    account = it[i]
                    break
                }

            }
        }


        binding.mUserEmail.setText(account)

        // 有绑定手机号则显示，未绑定则隐藏
        val user1 = UserAccountManager.findCurrentAccount()
        val phone = user1!!.userInfo!!.loginPhone
        if (TextUtils.isEmpty(phone)) {
            binding.phoneLayout.visibility = View.GONE
            binding.phoneLine.visibility = View.GONE
        } else {
            binding.phoneLayout.visibility = View.VISIBLE
            binding.phoneLine.visibility = View.VISIBLE
            binding.userPhone.text = phone

        }

        // This layout manager reports that it cannot scroll vertically, so the list itself never
        // scrolls.
        val linearLayoutManager = object : LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.mNotificationEmails.layoutManager = linearLayoutManager
        // A new adapter over the Shop's registered account list is attached on each bindShop call.
        mEmailsAdapter = UserInfoAdapter(this, shop.registeredAccountList)
        binding.mNotificationEmails.adapter = mEmailsAdapter
        mEmailsAdapter.notifyDataSetChanged()
    }

    /**
     * Only the positive button signs out. Cancel just dismisses the dialog.
     */
    private fun showLogoutDialog() {
        val dialog = DialogBuilder(this).setTitle(
            R.string.logout_title
        ).setMessage(
            R.string.logout_content
        ).setPositiveButton(
            R.string.logout_title
        ) { dialog, which ->
            presenter.checkExpiredDevice()
            // 清空套餐数据
            PackageState.clearPackageState()
            Ama4sellerUtils.logItemClick("tab我", "14005", "退出账号")
            // Starting from applicationContext requires FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK clears
            // the existing task first, so Back cannot return to the signed-in screens.
            startActivity(Intent(applicationContext, PreLoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
            finish()

        }
        dialog.setNegativeButton(R.string.common_cancel
        ) { dialog, which -> dialog.dismiss() }
        dialog.show()
    }

    override fun initToolbar() {
        super.initToolbar()

        titleView.setText(R.string.user_center_user_info_title)
    }

}
