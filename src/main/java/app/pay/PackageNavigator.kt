/*
 * Sends the user to SelectPackageActivity with extras that pick which package view opens, or to
 * customer service instead. Each of the four methods follows the same steps. It reads the current
 * account's user info and falls back to a default UserInfo when none is found. It diverts to
 * customer service when FeatureManager.isChecked() is true; otherwise it builds the intent and
 * starts it from the given context. The methods differ only in the flags they add to the intent.
 */
package app.pay

import android.content.Context
import android.content.Intent
import app.home.FeatureManager
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.pay.SelectPackageActivity
import com.garrotec.app.util.Ama4sellerUtils

/**
 * 套餐页跳转辅助类
 * 统一管理跳转到套餐页面的逻辑
 */
object PackageNavigator {

    /**
     * 跳转到加油包页面
     */
    fun openAddOn(context: Context) {
        val account = UserAccountManager.findCurrentAccount()
        // With no account, isNewPackageUser is read from a default UserInfo.
        val userInfo = account?.userInfo ?: UserInfo()

        // Checked after the lookup; when true, no package page opens and the method returns.
        if (FeatureManager.isChecked()) {
            Ama4sellerUtils.openCustomerService(context)
            return
        }

        // The Intent built here is started from the caller's context, so the new screen opens on
        // top of that context.
        Intent(context, SelectPackageActivity::class.java).apply {
            putExtra(
                "is_display_usd",
                UserAccountManager.getCurrentAccount()?.userInfo?.isDisplayUsd()
            )
            putExtra("is_new_package_user", userInfo.isNewPackageUser)
            putExtra("is_add_on", true)
            context.startActivity(this)
        }
    }

    /**
     * 跳转到积分包页面
     */
    fun openCredit(context: Context) {
        val account = UserAccountManager.findCurrentAccount()
        val userInfo = account?.userInfo ?: UserInfo()

        if (FeatureManager.isChecked()) {
            Ama4sellerUtils.openCustomerService(context)
            return
        }

        Intent(context, SelectPackageActivity::class.java).apply {
            putExtra(
                "is_display_usd",
                UserAccountManager.getCurrentAccount()?.userInfo?.isDisplayUsd()
            )
            putExtra("is_new_package_user", userInfo.isNewPackageUser)
            // Marks the credit view; unlike the other methods, this intent carries no is_add_on
            // flag.
            putExtra("is_credit", true)
            context.startActivity(this)
        }
    }

    /**
     * 跳转到套餐选择页面
     */
    fun openPlanSelection(context: Context) {
        val account = UserAccountManager.findCurrentAccount()
        val userInfo = account?.userInfo ?: UserInfo()

        if (FeatureManager.isChecked()) {
            Ama4sellerUtils.openCustomerService(context)
            return
        }

        Intent(context, SelectPackageActivity::class.java).apply {
            putExtra(
                "is_display_usd",
                UserAccountManager.getCurrentAccount()?.userInfo?.isDisplayUsd()
            )
            putExtra("is_new_package_user", userInfo.isNewPackageUser)
            // The intent is the same as in openAddOn except that this flag is false.
            putExtra("is_add_on", false)
            context.startActivity(this)
        }
    }

    /**
     * 跳转到套餐页并选中月卡或年卡
     * @param monthOrYear 月卡或年卡
     */
    fun openMonthlyOrYearly(context: Context, monthOrYear: Int) {
        val account = UserAccountManager.findCurrentAccount()
        val userInfo = account?.userInfo ?: UserInfo()

        if (FeatureManager.isChecked()) {
            Ama4sellerUtils.openCustomerService(context)
            return
        }

        Intent(context, SelectPackageActivity::class.java).apply {
            putExtra(
                "is_display_usd",
                UserAccountManager.getCurrentAccount()?.userInfo?.isDisplayUsd()
            )
            putExtra("is_new_package_user", userInfo.isNewPackageUser)
            putExtra("position", 1)
            // monthOrYear is passed through unchanged, alongside the fixed position extra.
            putExtra("month_or_year", monthOrYear)
            context.startActivity(this)
        }
    }
}
