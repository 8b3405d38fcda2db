/*
 * Shows an alert detail screen whose body text depends on the current account. Accounts whose
 * userInfo reports isDotComUser() get pk_alert_content1; all others get pk_alert_content,
 * including when there is no account or no user info.
 */
package com.garrotec.app.module.main

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.databinding.ActivityAlertDetailBinding as AlertDetailBinding

class NewPKAlertDetailActivity : BaseCoreActivity<AlertDetailBinding>() {
    fun getLayoutId(): Int {
        return R.layout.activity_alert_detail
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.setText(R.string.detail)
    }

    override fun initData() {
        // The shown layout's binding; a fresh inflate here would set text on a view never shown.
        val binding = this.binding
        val user = UserAccountManager.getCurrentAccount()
        // A null account or userInfo makes the chain null, which is not equal to true, so the else
        // branch runs.
        if (user?.userInfo?.isDotComUser() == true) {
            binding.tvContent.setText(R.string.pk_alert_content1)
        } else {
            binding.tvContent.setText(R.string.pk_alert_content)
        }
    }
}
