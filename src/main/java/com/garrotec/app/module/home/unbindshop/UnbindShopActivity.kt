/*
 * Shows the no-shop screen: a tip naming the store's site domain, and a contact line. The content
 * view is set from a layout id through bindActivity, and both TextViews are looked up by id on
 * every access. The domain is colored only when the formatted tip contains "www". Tapping the tip
 * opens the seller auth FAQ. Tapping the contact line logs a click and then opens
 * AuthAmazonActivity.
 */
package com.garrotec.app.module.home.unbindshop

import android.content.Intent
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.module.usercenter.register.auth.AuthAmazonActivity
import android.widget.TextView
import com.garrotec.app.util.Ama4sellerUtils as AmazonNavigator
import com.garrotec.app.util.SiteUrlUtils as StoreLink
import android.app.Activity
import androidx.viewbinding.ViewBinding

class UnbindShopActivity : BaseCoreActivity<ViewBinding>() {
    /**
     * These getters call findViewById each time, so they only return views after bindActivity has
     * set the content view.
     */
    private val tip_content get() = findViewById<TextView>(R.id.tip_content)
    private val tip_operator get() = findViewById<TextView>(R.id.tip_operator)
    fun getLayoutId(): Int {
        return R.layout.activity_unbind_shop
    }

    // The screen is built from its layout id, not from a binding class.
    override fun bindActivity(activity: Activity) = setContentView(getLayoutId())

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.switch_no_shop)
    }

    override fun initData() {
        val amazonStr = getString(R.string.user_center_userinfo_noshop_op)
        // The string resource's format placeholder is filled with the current site domain.
        val amazonSpan = String.format(amazonStr, StoreLink.getSiteDomain())
        val span = SpannableString(amazonSpan)
        // The colored range starts at the first "www" and spans the domain's length; e.g. with
        // "www" at index 5 and a 12-character domain, characters 5 to 17 are colored.
        if (amazonSpan.indexOf("www") != -1) {
            span.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.C_1_1)),
                amazonSpan.indexOf("www"),
                amazonSpan.indexOf("www") + StoreLink.getSiteDomain().length, 0
            )
            tip_content.text = span
        } else {
            tip_content.text = amazonSpan
        }
        tip_content.setOnClickListener {
            onTipClick(it)
        }
        val contactStr = getString(R.string.item_contact)
        tip_operator.text = contactStr
        tip_operator.setOnClickListener {
            onContactClick(it)
        }
    }

    private fun onTipClick(view: View) {
        AmazonNavigator.openSellerAuthFaq(this)
    }

    private fun onContactClick(it: View) {
        AmazonNavigator.logItemClick("授权","30001","点击功能提示进入")
        // A failed launch is caught and only prints a stack trace.
        try {
            val intent = Intent(this, AuthAmazonActivity::class.java)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
