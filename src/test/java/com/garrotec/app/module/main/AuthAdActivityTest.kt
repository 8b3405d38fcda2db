/*
 * Checks the ad API authorization screen. It shows the feature name as its title and the API auth
 * tip. Its authorize button starts AuthAmazonActivity with a redirect URL built from the signed-in
 * user and the region of the current shop, and no backend call is made.
 */
package com.garrotec.app.module.main

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.usercenter.register.auth.AuthAmazonActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthAdActivityTest {

    private val session = ScreenSession().apply {
        // The default shop 3 belongs to seller account 11, whose regionType is 3, and that gives
        // regionId=3 in the expected URL.
        signIn("ana", """{"userName":"ana","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[
            {"id":11,"sellerId":"S1","regionType":3,"shops":[{"id":3,"name":"DE shop","marketplaceId":"A1PA6795UKMFR9","active":true,"amazonSiteInfo":{"regionType":3}}]}]}""")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun authoriseTheAdsApiForTheCurrentShop() {
        // The feature list opens it for the ad report when the account lacks ad permission.
        val intent = Intent(ApplicationProvider.getApplicationContext(), AuthAdActivity::class.java)
            .putExtra("permission_key", "ad-report").putExtra("feature_name", "Ad report").putExtra("target_page", "target_ad_report")
        val screen = Robolectric.buildActivity(AuthAdActivity::class.java, intent).setup().get()
        assertEquals("Ad report", screen.titleView.text.toString())
        assertEquals(screen.getString(R.string._SALES_ANALYSIS_API_AUTH_DIALOG_CONTENT), screen.findViewById<TextView>(R.id.tv_tip).text.toString())

        screen.findViewById<TextView>(R.id.tv_auth).performClick()
        val toAmazon = shadowOf(screen).nextStartedActivity
        assertEquals(AuthAmazonActivity::class.java.name, toAmazon.component?.className)
        // The URL is assembled on the device, which is why the check below expects no backend call
        // at all.
        assertEquals("https://app-server.vendor-portal.example//cpc-advertise/redirect?token=tok-ana&regionId=3", toAmazon.getStringExtra("authUrl"))
        // The looper is drained first, so a request posted for later would also show up in the
        // calls.
        session.idle()
        assertEquals(emptyList<String>(), session.calls())
    }
}
