package com.garrotec.app.module.main

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.pay.PackageNavigator
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutMainBinding
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.push.PushBean

/**
 * 主页
 *
 * Every way into the app ends here. Callers say why through the intent action: normal (plain
 * reopen, e.g. after an update check or an ApiDataChangeException), relogin and auth (a new login or
 * a newly authorised account, with the task cleared), or push (a tapped notification carrying a
 * PushBean in "push_bean").
 */
class MainActivity : BaseCoreActivity<LayoutMainBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes null so a recreated main screen starts fresh instead of being closed by the base
        // class.
        super.onCreate(null)
    }

    override fun initToolbar() {
        super.initToolbar()
        // The main screen is the root of the task, so it has no up arrow.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun initData() {
        handleAction(intent)
    }

    /**
     * BaseObserver reopens this screen with FLAG_ACTIVITY_SINGLE_TOP, so a running instance gets
     * the new action here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleAction(intent)
    }

    private fun handleAction(intent: Intent) {
        when (intent.action) {
            "com.garrotec.app.main.push" -> openPushTarget(intent.getParcelableExtra("push_bean"))
            // normal, relogin, auth and the plain launch all start on the home tab.
            else -> binding.bottomNavigation.navgation.selectedItemId = R.id.home
        }
    }

    /** The fragment shown in the main container (the current tab), or null before one is added. */
    fun getMainContent(): Fragment? = supportFragmentManager.findFragmentById(binding.container.id)

    fun getCurrentTab(): Fragment? = getMainContent()

    /** The package no longer allows use (home status 10): offer the plans. */
    fun handlePackageBlock() {
        PackageNavigator.openPlanSelection(this)
    }

    /** Shows the account page (the Me tab). */
    fun showAccountPanel() {
        binding.bottomNavigation.navgation.selectedItemId = R.id.me
    }

    /**
     * Opens the screen a tapped notification points to. PushNotifier sets one flag on the bean
     * for the notification's target; only the account-authorisation target is routed for now.
     */
    private fun openPushTarget(bean: PushBean?) {
        if (bean == null) return
        if (bean.auth) {
            startActivity(Intent(this, AccountAuthActivity::class.java))
        }
    }
}
