/*
 * Checks that the agreement and privacy links on the pre-login screen open pages that load the web
 * addresses used when no account is signed in. Each link click records an intent on the pre-login
 * activity. That intent is then used to build the terms or privacy activity, and its WebView's
 * last loaded URL is compared.
 */
package com.garrotec.app.module.settings.terms

import android.view.View
import android.webkit.WebView
import com.garrotec.app.R
import com.garrotec.app.module.settings.privacy.PrivacyActivity
import com.garrotec.app.module.usercenter.login.pre.PreLoginActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsActivityTest {

    @Test
    fun preLoginLinksOpenTheAgreementAndPrivacyPages() {
        // No account signed in on this device: the pages come in the default (simplified Chinese).
        UserAccountManager.clearCurrentAccount()
        // The pre-login activity must be fully set up before its link views can be clicked.
        val preLogin = Robolectric.buildActivity(PreLoginActivity::class.java).setup().get()

        preLogin.findViewById<View>(R.id.userAgreement).performClick()
        // nextStartedActivity takes the intent out of the queue, so each click has to be read
        // before the next one is made.
        val terms = Robolectric.buildActivity(TermsActivity::class.java, shadowOf(preLogin).nextStartedActivity).setup().get()
        preLogin.findViewById<View>(R.id.privacy).performClick()
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, shadowOf(preLogin).nextStartedActivity).setup().get()

        // lastLoadedUrl is the page passed to the WebView's last load, read through the
        // Robolectric shadow.
        assertEquals("https://www.company-cn.example/terms_mobile.html", shadowOf(terms.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertEquals("https://www.vendor-site-cn.example/privacy_mobile.html", shadowOf(privacy.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
