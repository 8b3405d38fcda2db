/*
 * Builds the screen shown to a user who has not yet authorized an account. It fills five localized
 * tip rows and shows a trial expiry date for new-package trial users. It points the main button at
 * site info or account authorization, depending on the current account. A demo login through the
 * view model restarts MainActivity on a fresh task once the view model's login live data emits.
 */
package com.garrotec.app.module.main

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.auth.PackageState
import app.home.ProfitDashboardViewModel as ProfileChartViewModel
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonNotAuthBinding
import com.garrotec.app.module.newpackage.mypackage.site.SiteInfoActivity
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.FilterRadioLabels

class AuthActivity : BaseCoreActivity<LayoutCommonNotAuthBinding>() {
    private var title = ""
    private lateinit var viewModel: ProfileChartViewModel

    override fun initData() {
        title = intent.getStringExtra("title") ?: ""
        setTransparentSystemBars(this)

        // Calling the factory directly makes a new instance that is not kept in this activity's
        // ViewModelStore, so it does not survive a configuration change.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ProfileChartViewModel::class.java)
        viewModel.context = this
        // The emitted value is ignored, so any emission relaunches the app.
        viewModel.loginLiveData.observe(this, Observer { isSuccess ->
            val intent = Intent(this, MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task,
            // leaving MainActivity as its only activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.action = "com.garrotec.app.main.relogin"
            startActivity(intent)
        })

        binding.ivClose.setOnClickListener {
            finish()
        }

        binding.tvTip.text = FilterRadioLabels.getLocalizedString(R.string.global_auth_title)
        // 授权
        binding.clTip1.tvTitle.text = FilterRadioLabels.getLocalizedString(R.string.ar_auth_title_1)
        binding.clTip1.tvDescription.text = FilterRadioLabels.getLocalizedString(R.string.ar_auth_des_1)

        binding.clTip2.tvTitle.text = FilterRadioLabels.getLocalizedString(R.string.ar_auth_title_2)
        binding.clTip2.tvDescription.text = FilterRadioLabels.getLocalizedString(R.string.ar_auth_des_2)

        binding.clTip3.tvTitle.text = FilterRadioLabels.getLocalizedString(R.string.ar_auth_title_3)
        binding.clTip3.tvDescription.text = FilterRadioLabels.getLocalizedString(R.string.ar_auth_des_3)

        binding.clTip4.tvTitle.text = FilterRadioLabels.getLocalizedString(R.string.ar_auth_title_4)
        binding.clTip4.tvDescription.text = FilterRadioLabels.getLocalizedString(R.string.ar_auth_des_4)

        binding.clTip5.tvTitle.text = FilterRadioLabels.getLocalizedString(R.string.ar_ar_auth_title_5)
        binding.clTip5.tvDescription.text = FilterRadioLabels.getLocalizedString(R.string.ar_auth_des_5)

        // Only new-package users on a trial get tvTime shown and the spacer hidden; everyone else
        // keeps the layout's default visibility.
        if (PackageState.isNewPackageUser()) {
            val currentPackage = PackageState.currentPackage
            if (currentPackage != null && currentPackage.isTrial()) { // 试用
                binding.tvTime.visibility = View.VISIBLE
                binding.space.visibility = View.GONE
                // endTime is in seconds and is scaled to milliseconds, so 1,700,000,000 becomes
                // 1,700,000,000,000. A missing package falls back to 0.
                binding.tvTime.text = String.format(
                    FilterRadioLabels.getLocalizedString(R.string._PACKAGE_CURRENT_TRAIL_EXPIRED),
                    DateFormatUtils.formatDay((PackageState.currentPackage?.endTime ?: 0L) * 1000)
                )
            }
        }


        val currentAccount = UserAccountManager.findCurrentAccount()
        val userInfo = currentAccount?.userInfo
        // The button needs both an account and its user info, with showActiveSite true, to lead to
        // site info. Otherwise it offers connecting an account.
        if (currentAccount != null && userInfo != null && userInfo.showActiveSite()) {
            binding.tvAuth.text = FilterRadioLabels.getLocalizedString(R.string.AuthManage_switch_box3_title)
            binding.tvAuth.setOnClickListener {
                startActivity(Intent(this, SiteInfoActivity::class.java))
            }
        } else {
            binding.tvAuth.text = FilterRadioLabels.getLocalizedString(R.string.connect_now)
            binding.tvAuth.setOnClickListener {
                // Logs the click as an analytics item before opening the authorization screen.
                Ama4sellerUtils.logItemClick("授权", "30010", "首页提示进入_顶部提示")
                startActivity(Intent(this, AccountAuthActivity::class.java))
            }
        }
        binding.tvDemo.setOnClickListener {
            if (::viewModel.isInitialized) {
                viewModel.demoLogin()
            }
        }
        binding.ivClose.setOnClickListener {
            finish()
        }
    }
}
