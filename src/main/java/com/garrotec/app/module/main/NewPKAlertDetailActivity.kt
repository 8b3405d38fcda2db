package com.garrotec.app.module.main

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import databinding.AlertDetailBinding

class NewPKAlertDetailActivity : BaseCoreActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_alert_detail
    }

    override fun initTitle() {
        super.initTitle()
        getTitleView().setText(R.string.detail)
    }

    override fun init() {
        val binding = AlertDetailBinding.inflate(layoutInflater)
        val user = UserAccountManager.getCurrentAccount()
        // A null account or user info counts as not a .com user, so the default alert text is
        // used.
        if (user?.userInfo?.isDotComUser() == true) {
            binding.tvContent.setText(R.string.pk_alert_content1)
        } else {
            binding.tvContent.setText(R.string.pk_alert_content)
        }
    }
}
