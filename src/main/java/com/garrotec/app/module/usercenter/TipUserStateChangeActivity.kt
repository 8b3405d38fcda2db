/*
 * Shows a tip screen whose refresh button opens MainActivity with a fixed action string. In
 * initData it creates a presenter with this activity as its view, and initEvents then asks that
 * presenter to load user info, so the presenter must already be set when initEvents runs.
 */
package com.garrotec.app.module.usercenter

import android.content.Intent
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.databinding.LayoutTipUserStateChangeBinding
import com.garrotec.app.module.main.MainActivity
import app.marketplace2.UserInfoPresenter
import app.marketplace2.UserInfoPresenterImpl
import app.marketplace2.UserInfoView

class TipUserStateChangeActivity : BaseCommonActivity<UserInfoPresenter, LayoutTipUserStateChangeBinding>(),
    UserInfoView {

    /**
     * Left empty; the presenter is set in initData instead.
     */
    override fun initPresenter() {
    }

    override fun onInitLayout() {
        super.onInitLayout()
        binding.apply {
            reflesh.setOnClickListener {
                navigateToMain()
            }
        }
    }

    private fun navigateToMain(){
        val showMain = Intent(this, MainActivity::class.java)
        showMain.action = "com.garrotec.app.main.normal"
        startActivity(showMain)
    }

    override fun initData() {
        setPresenter(UserInfoPresenterImpl(this))
    }

    override fun initEvents() {
       presenter.loadUserInfo()
    }
}
