/*
 * Reached from PasswordActivity when a reset result arrives, this screen reuses the
 * password-setting title and only wires the done button, which starts LoginActivity without
 * finishing this screen.
 */
package com.garrotec.app.module.usercenter.forgot.pwdwork

import android.content.Intent
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutPwdWorkBinding
import com.garrotec.app.module.usercenter.login.LoginActivity

class PwdWorkActivity : BaseCoreActivity<LayoutPwdWorkBinding>() {

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.pwd_set_title)
    }

    override fun initData() {
        binding.done.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }
}
