/*
 * Hosts a web page given by the "url" extra, together with prompts to connect an account, manage
 * sites or try the demo. Back first walks the WebView history and closes the screen only when
 * there is none. A view model created here runs the demo login, and its loginLiveData observer
 * restarts MainActivity in a fresh task with the relogin action. The auth button's text and target
 * depend on the current account's showActiveSite. A trial end date is shown only for new-package
 * users on a trial.
 */
package com.garrotec.app.module.main

import android.content.Intent
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import app.chart.WebViewHelper
import app.auth.PackageState
import com.garrotec.app.databinding.LayoutFeatureAuthBinding
import app.home.ProfitDashboardViewModel as ProfileChartViewModel
import com.garrotec.app.module.newpackage.mypackage.site.SiteInfoActivity
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.FilterRadioLabels

class FeatureAuthActivity : BaseCoreActivity<LayoutFeatureAuthBinding>() {

    private var url: String = ""
    private var viewModel: ProfileChartViewModel? = null

    override fun initData() {
        // The callback is registered with this activity as owner, so it is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }

        setTransparentSystemBars(this)

        url = intent.getStringExtra("url").orEmpty()
        WebViewHelper.setup(binding.webView)

        // An empty or missing url leaves the WebView unloaded.
        if (url.isNotEmpty()) {
            binding.webView.loadUrl(url)
        }

        // 创建 viewModel 用于 demo 登录
        viewModel = ViewModelProvider.NewInstanceFactory().create(ProfileChartViewModel::class.java).apply {
            context = this@FeatureAuthActivity
            loginLiveData.observe(this@FeatureAuthActivity, object : Observer<Boolean> {
                // Runs on every emitted value, whether true or false.
                override fun onChanged(v: Boolean) {
                    // demo 登录结果返回后重新进入首页
                    val intent = Intent(this@FeatureAuthActivity, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        action = "com.garrotec.app.main.relogin"
                    }
                    startActivity(intent)
                }
            })
        }

        // 试用期到期提示（仅新套餐用户且为试用）
        if (PackageState.isNewPackageUser()) {
            val pkg = PackageState.currentPackage
            if (pkg?.isTrial() == true) {
                binding.tvTime.visibility = View.VISIBLE
                binding.space.visibility = View.GONE
                binding.tvTime.text = String.format(
                    FilterRadioLabels.getLocalizedString(R.string._PACKAGE_CURRENT_TRAIL_EXPIRED),
                    DateFormatUtils.formatDay((PackageState.currentPackage?.endTime ?: 0L) * 1000)
                )
            }
        }

        // tv_auth：根据当前账号 showActiveSite 切换文案和行为
        val account = UserAccountManager.findCurrentAccount()
        // A null account or userInfo counts as false and falls through to the connect branch.
        if (account?.userInfo?.showActiveSite() == true) {
            binding.tvAuth.text = FilterRadioLabels.getLocalizedString(R.string.AuthManage_switch_box3_title)
            binding.tvAuth.setOnClickListener {
                startActivity(Intent(this, SiteInfoActivity::class.java))
            }
        } else {
            binding.tvAuth.text = FilterRadioLabels.getLocalizedString(R.string.connect_now)
            binding.tvAuth.setOnClickListener {
                Ama4sellerUtils.logItemClick("授权", "30010", "首页提示进入_顶部提示")
                startActivity(Intent(this, AccountAuthActivity::class.java))
            }
        }

        // The result arrives through the loginLiveData observer, not here.
        binding.tvDemo.setOnClickListener { viewModel?.demoLogin() }
        binding.ivClose.setOnClickListener { finish() }
    }
}
