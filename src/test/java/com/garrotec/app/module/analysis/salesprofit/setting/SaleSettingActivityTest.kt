/*
 * Robolectric tests for the profit settings screen of a European shop, where the VAT fields count.
 * Each test serves the stored tax settings for GET and a Saved reply for PUT on taxRate, then
 * opens the screen in sales mode. It waits until the stored ad rate is shown as a percentage,
 * turns on the VAT switch, types a rate and saves. The saved request body shows how the typed
 * percentage becomes a fraction while the other stored fields pass through unchanged.
 */
package com.garrotec.app.module.analysis.salesprofit.setting

import android.content.Intent
import android.widget.CompoundButton
import android.widget.EditText
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SaleSettingActivityTest {

    // A European seller: the VAT fields count.
    private val session = ScreenSession().apply {
        // One account with one active shop that uses EUR and the Europe/Berlin time zone.
        signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,
            "sellerAccounts":[{"id":11,"sellerId":"S1","regionType":3,"shops":[{"id":3,"status":1,"name":"DE","marketplaceId":"A1PA6795UKMFR9","active":true,"amazonSiteInfo":{"currencyCode":"EUR","currencySymbol":"€","timeZoneInfo":{"timeZoneId":"Europe/Berlin"}}}]}]}""")
    }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun savingTheVatRateSendsItAsAFraction() {
        // Stored settings: commodity 0, an ad rate of 0.2 and an fbmRefundRatio of 50; this GET
        // answer loads them into the screen.
        backend.answer("taxRate", """{"status":1,"content":{"commodity":0,"ads":0.2,"refundType":1,"profitType":0,"fbmRefundRatio":50}}""", "GET")
        // The content string of the PUT reply is what the toast shows later.
        backend.answer("taxRate", """{"status":1,"content":"Saved"}""", "PUT")
        // As the profit page's settings action starts it (sales mode).
        val start = Intent(ApplicationProvider.getApplicationContext(), SaleSettingActivity::class.java).putExtra("intent_sale_mode", 0)
        val screen = Robolectric.buildActivity(SaleSettingActivity::class.java, start).setup().get()

        val adValue = screen.findViewById<EditText>(R.id.ad_value)
        // The stored 0.2 shows as 20.0, the fraction times 100; seeing this value means the GET
        // answer has been applied.
        session.waitFor { adValue.text.toString().takeIf { it == "20.0" } }
        val vat = screen.findViewById<CompoundButton>(R.id.switch_tax)
        // A commodity rate of 0 leaves the VAT switch off.
        assertFalse(vat.isChecked)
        // The euro block with the VAT field is visible for this shop.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.euro_layout).visibility)
        vat.isChecked = true
        // A VAT rate of 19 percent is typed in.
        screen.findViewById<EditText>(R.id.tax_value).setText("19")
        screen.findViewById<View>(R.id.save).performClick()

        // The toast echoing the PUT reply's Saved marks the save as done.
        session.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Saved" } }
        // single() fails unless exactly one PUT was sent.
        val saved = backend.requests.single { it.method == "PUT" }
        // The typed 19 becomes 0.19, while the ad rate of 0.2 and the fbmRefundRatio of 50 are
        // sent back as they were loaded.
        assertTrue(saved.body, saved.body.contains("\"commodity\":0.19") && saved.body.contains("\"ads\":0.2") && saved.body.contains("\"fbmRefundRatio\":50"))
    }

    @Test
    fun savingALoneDecimalPointAsTheVatRateSavesZero() {
        backend.answer("taxRate", """{"status":1,"content":{"commodity":0,"ads":0.2,"refundType":1,"profitType":0,"fbmRefundRatio":50}}""", "GET")
        backend.answer("taxRate", """{"status":1,"content":"Saved"}""", "PUT")
        val start = Intent(ApplicationProvider.getApplicationContext(), SaleSettingActivity::class.java).putExtra("intent_sale_mode", 0)
        val screen = Robolectric.buildActivity(SaleSettingActivity::class.java, start).setup().get()

        val adValue = screen.findViewById<EditText>(R.id.ad_value)
        // Waits for the stored settings to load, as in the first test.
        session.waitFor { adValue.text.toString().takeIf { it == "20.0" } }
        screen.findViewById<CompoundButton>(R.id.switch_tax).isChecked = true
        // Not a number: the save must not crash the screen.
        screen.findViewById<EditText>(R.id.tax_value).setText(".")
        // A lone decimal point cannot be parsed as a number, yet the save still goes out.
        screen.findViewById<View>(R.id.save).performClick()

        session.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Saved" } }
        val saved = backend.requests.single { it.method == "PUT" }
        // The lone point is sent as 0.0, while the ad rate keeps its 0.2.
        assertTrue(saved.body, saved.body.contains("\"commodity\":0.0") && saved.body.contains("\"ads\":0.2"))
    }
}
