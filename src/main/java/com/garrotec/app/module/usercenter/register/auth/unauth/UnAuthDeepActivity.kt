/*
 * Screen shown after authorization is cancelled. It offers an FAQ page and a route back into
 * account authorization, and whenever it is destroyed it starts MainActivity with the deauth
 * action.
 */
package com.garrotec.app.module.usercenter.register.auth.unauth

import android.content.Intent
import android.view.View
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutUnAuthDeepBinding
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.util.Ama4sellerUtils

class UnAuthDeepActivity : BaseCoreActivity<LayoutUnAuthDeepBinding>() {
    private fun onFaqClicked(v: View?) {
        Ama4sellerUtils.openUrl(this@UnAuthDeepActivity, "https://www.sample-app.example/blog/faqs#faq-how-to-cancel-the-authorization")
    }

    private fun onReAuthClicked(v: View?) {
        // The re-auth screen is started on top of this one; this screen is not finished here.
        startActivity(Intent(this, AccountAuthActivity::class.java))
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.auth_cancel)
    }

    override fun onDestroy() {
        super.onDestroy()
        val intent = Intent(this, MainActivity::class.java)
        // Differs from the auth action that NewManualAuthResultActivity sends to the same
        // activity.
        intent.action = "com.garrotec.app.main.deauth"
        startActivity(intent)
    }

    override fun initData() {
        mBinding.actionView.setOnClickListener { onFaqClicked(it) }
        mBinding.actionReAuth.setOnClickListener { onReAuthClicked(it) }
    }
}
