/*
 * Shows the confirmation screen after a package purchase, filling account and package details from
 * the stored price bean and the current account. The back button, the toolbar navigation and the
 * system back key all lead to the share dialog, whose buttons are the only place this screen calls
 * finish. Before that, the back button may submit a typed service id together with the order id to
 * the evaluate endpoint, picking the AT or the common service by package type. A successful submit
 * then opens the share dialog; a failed one shows the message and clears the field so the user can
 * retry or leave.
 */
package com.garrotec.app.module.usercenter.packageinfo.single.paydone

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.ActivityPaymentDoneBinding
import com.garrotec.app.module.affiliate.AffiliateActivity
import com.garrotec.app.module.common.PackageChangedEvent
import com.garrotec.app.module.PackageDataStore
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.BaseObserver as ApiObserver
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.AtService
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.util.Ama4sellerUtils as ActivityUtil
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PaymentDoneActivity : BaseCoreActivity<ActivityPaymentDoneBinding>() {

    /**
     * Reassigned on every showShareDialog call, so it always points at the newest dialog, which is
     * the one its button listeners dismiss.
     */
    private lateinit var shareDialog: AlertDialog

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(2131823509)
        // Navigation does not leave directly; the screen closes only from the dialog's buttons.
        toolBar.setNavigationOnClickListener { showShareDialog() }
    }

    override fun initData() {
        // Without a price bean nothing below runs: views stay unfilled and the back button gets no
        // listener, though toolbar and system back still open the dialog.
        val pkBean = PackageDataStore.getPriceBean() ?: return
        // A missing extra becomes an empty order id, which is still sent in the Evaluation body.
        val orderId = intent.getStringExtra("orderId") ?: ""
        // 设置用户信息
        findViewById<TextView>(R.id.account_name).text = UserAccountManager.findCurrentAccount()?.userName ?: ""
        // AT packages hide the site and seller id rows; the texts for those rows below are set
        // either way.
        if (pkBean.isATPk()) {
            findViewById<LinearLayout>(R.id.layout_site).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layout_seller_id).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.layout_site).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layout_seller_id).visibility = View.VISIBLE
        }
        // Any null step in the account chain yields an empty string instead of a crash.
        findViewById<TextView>(R.id.account_site).text = UserAccountManager.findCurrentAccount()?.userInfo?.getShopRegionText(this) ?: ""
        findViewById<TextView>(R.id.site_name_title).text = UserAccountManager.findCurrentAccount()?.userInfo?.getSeller()?.sellerId ?: ""
        findViewById<TextView>(R.id.name).text = pkBean.getPkAllName(this)
        findViewById<TextView>(R.id.month).text = pkBean.getBuyMonth(this)
        findViewById<TextView>(R.id.start).text = pkBean.start
        findViewById<TextView>(R.id.end).text = pkBean.end
        // Posted each time initData gets this far, so subscribers learn that the package has
        // changed.
        RxBus.post(PackageChangedEvent())
        findViewById<TextView>(R.id.pay_money).text = pkBean.getPayPriceText()
        // An empty field skips the request and goes straight to the dialog; a field holding only
        // spaces is not empty and is still sent.
        findViewById<TextView>(R.id.back).setOnClickListener {
            // 提交服务id
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.serviceId).text.toString())) {
                // Both branches send the same Evaluation body. AT packages go through AtService,
                // others through CommonService, both from AuthApiClient.
                if (pkBean.isATPk()) {
                    // The !! throws if createApi returns null for this interface.
                    val loginService = AuthApiClient.getInstance().createApi(AtService::class.java)!!
                    val map = Evaluation(orderId, findViewById<EditText>(R.id.serviceId).text.toString())
                    loginService.evaluate(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                        ApiObserver<String>() {
                        // Runs the base error handling first, then shows the message and clears
                        // the field, leaving this screen open for another try.
                        override fun showError(message: String) {
                            super.showError(message)
                            Toast.makeText(this@PaymentDoneActivity, message, Toast.LENGTH_SHORT).show()
                            findViewById<EditText>(R.id.serviceId).setText("")
                        }

                        // The server's reply text is shown as is, then the share dialog opens.
                        override fun onSuccess(content: String) {
                            Toast.makeText(this@PaymentDoneActivity, content, Toast.LENGTH_SHORT).show()
                            showShareDialog()
                        }
                    })
                } else {
                    val map = Evaluation(orderId, findViewById<EditText>(R.id.serviceId).text.toString())
                    val loginService = AuthApiClient.getInstance().createApi(CommonService::class.java)!!
                    loginService.evaluate(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                        ApiObserver<String>() {
                        override fun showError(message: String) {
                            super.showError(message)
                            Toast.makeText(this@PaymentDoneActivity, message, Toast.LENGTH_SHORT).show()
                            findViewById<EditText>(R.id.serviceId).setText("")
                        }

                        override fun onSuccess(content: String) {
                            Toast.makeText(this@PaymentDoneActivity, content, Toast.LENGTH_SHORT).show()
                            showShareDialog()
                        }
                    })
                }
            } else {
                showShareDialog()
            }
        }
    }

    /**
     * Overrides without calling super, so the back key never finishes the screen directly and
     * always goes through the dialog.
     */
    override fun onBackPressed() {
        showShareDialog()
    }

    private fun showShareDialog() {
        // A fresh view and dialog are built on each call rather than reused.
        val view = View.inflate(this, 2131493477, null)
        shareDialog = MaterialAlertDialogBuilder(this).setView(view).create()
        // Transparent window background lets only the inflated layout's own background show.
        shareDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        view.findViewById<MaterialButton>(R.id.share_now).setOnClickListener {
            ActivityUtil.logItemClick("套餐", "34021", "购买_分享")
            // Starts the affiliate screen before finishing, so it opens as this screen closes.
            startActivity(Intent(this@PaymentDoneActivity, AffiliateActivity::class.java))
            shareDialog.dismiss()
            finish()
        }
        // Both buttons dismiss and then finish; an outside tap or back inside the dialog only
        // dismisses it, leaving this screen open.
        view.findViewById<MaterialButton>(R.id.next_time).setOnClickListener {
            shareDialog.dismiss()
            finish()
        }
        shareDialog.show()
    }
}
