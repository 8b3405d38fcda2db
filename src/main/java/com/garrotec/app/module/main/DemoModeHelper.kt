/*
 * Adds and hides a bottom bar used while the app runs under the demo account. showDemoBar inflates
 * the bar into the first child of the activity's content view and wires its three buttons.
 * hideDemoBar only hides a view with the id demo_layout and never removes it. Both exit buttons
 * run the same steps: remove the demo account, log the click, clear the feature check, reset the
 * language, then switch to the last used account. They differ only in where they go once the
 * switch succeeds.
 */
package com.garrotec.app.module.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrotec.app.R
import app.home.FeatureManager
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils

/**
 * Demo 模式底部退出操作栏，提供 [showDemoBar] / [hideDemoBar]。
 */
object DemoModeHelper {

    /** 隐藏 demo 浮动栏。 */
    fun hideDemoBar(activity: AppCompatActivity) {
        val demoLayout = activity.window.decorView.findViewById<FrameLayout>(R.id.demo_layout) ?: return
        demoLayout.visibility = View.GONE
    }

    /** 显示 demo 浮动栏，并绑定退出、帮助按钮。 */
    fun showDemoBar(activity: AppCompatActivity) {
        val content = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content) ?: return
        // The bar is attached to the activity's own root layout, not to the content frame; the
        // method returns if the content has no child.
        val rootView = content.getChildAt(0) as ViewGroup? ?: return
        // Each call attaches a new copy of the bar. Because a root is given, inflate returns
        // rootView itself, so the lookups below search the whole root layout.
        val view = View.inflate(activity, R.layout.layout_demo_exit_with_bottom_bar, rootView) ?: return
        view.findViewById<TextView>(R.id.action_exit_demo)?.setOnClickListener {
            UserAccountManager.removeAccount(UserAccountManager.DEMO_USER_NAME)
            Ama4sellerUtils.logItemClick("查看DEMO", "46002", "退出DEMO演示")
            // The demo account is removed and the click logged before the stored last-used name is
            // read; if that read gives null, nothing more happens.
            val lastUsedAccount = UserAccountManager.getPreferences().getString("last_used_user", "")
            if (lastUsedAccount == null) return@setOnClickListener
            FeatureManager.setChecked(false)
            UserAccountManager.resetDemoBeforeLanguage()
            val switchAccount = UserAccountManager.switchAccount(lastUsedAccount)
            // Only a successful switch opens the auth landing screen, with its custom action.
            if (switchAccount) {
                Ama4sellerUtils.logItemClick("授权", "30013", "授权引导页进入")
                val landingIntent = Intent(activity, AccountAuthActivity::class.java)
                landingIntent.action = "com.garrotec.app.landing.auth"
                activity.startActivity(landingIntent)
            }
        }
        view.findViewById<TextView>(R.id.help_button)?.setOnClickListener {
            Ama4sellerUtils.openCustomerService(activity)
        }
        view.findViewById<TextView>(R.id.out_button)?.setOnClickListener {
            UserAccountManager.removeAccount(UserAccountManager.DEMO_USER_NAME)
            Ama4sellerUtils.logItemClick("查看DEMO", "46002", "退出DEMO演示")
            val lastUsedAccount = UserAccountManager.getPreferences().getString("last_used_user", "")
            if (lastUsedAccount == null) return@setOnClickListener
            FeatureManager.setChecked(false)
            UserAccountManager.resetDemoBeforeLanguage()
            if (UserAccountManager.switchAccount(lastUsedAccount)) {
                val intent2 = Intent(activity, MainActivity::class.java)
                // CLEAR_TASK combined with NEW_TASK drops the current task, so MainActivity starts
                // fresh under the switched account with the relogin action.
                intent2.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent2.action = "com.garrotec.app.main.relogin"
                activity.startActivity(intent2)
            }
        }
    }
}
