/*
 * Tests the single-keyword rank screen, which open() starts with an ASIN, a keyword, a record id
 * 77 and an is_expired flag. Before each test, signIn() makes a fresh session and answers the
 * tracked-quota call. An unexpired keyword must load its rank detail and product name. An expired
 * one shows a reactivation button whose PUT closes the screen without ever asking for the detail.
 * The companion's USER is reused by the other keyword-rank tests.
 */
package com.garrotec.app.module.analysis.keywordrank.rank

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.util.FilterRadioLabels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class KeywordRankDataActivityTest {

    /**
     * Assigned in signIn() before each test and closed in stopBackend() after it.
     */
    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
        // The tracked answer gives a limit of 10 with 3 active keywords, so quota is left for the
        // reactivation test.
        session.backend.answer("tracker/keyword-rank/tracked", """{"status":1,"content":{"keywordLimit":10,"activeKeywordNumber":3}}""")
    }

    @After
    fun stopBackend() = session.close()

    /**
     * is_expired chooses between the two flows tested below, and the space in the keyword is what
     * the encoding check looks at.
     */
    private fun open(expired: Boolean) = Robolectric.buildActivity(KeywordRankDataActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), KeywordRankDataActivity::class.java)
            .putExtra("KEYWORD_ASIN", "B0PPP11111").putExtra("key_name", "garden hose")
            .putExtra("type", "parentAsin").putExtra("is_expired", expired).putExtra("id", 77L)).setup().get()

    /** A80: one keyword's rank history is asked for by keyword and site, and its product is shown. */
    @Test
    fun keywordHistoryShowsTheKeywordAndItsProduct() {
        session.backend.answer("tracker/keyword-rank/keyword/detail", """{"status":1,"content":[
            {"id":77,"asin":"B0AAA11111","parentAsin":"B0PPP11111","title":"Garden hose 20m","rank":[]}]}""")
        val screen = open(expired = false)

        val product = screen.findViewById<TextView>(R.id.tv_product_name)
        session.waitFor { product.takeIf { it.text.toString() == "Garden hose 20m" } }
        assertEquals("garden hose", screen.findViewById<TextView>(R.id.keyword_name).text.toString())
        val detail = session.calls().first { it.startsWith("GET /tracker/keyword-rank/keyword/detail") }
        // The space in garden hose may be encoded as %20 or as +, so either form passes.
        assertTrue(detail, detail.contains("keyword=garden%20hose") || detail.contains("keyword=garden+hose"))
        // The detail request must also name the site and isChildAsin=0 for this parentAsin screen.
        assertTrue(detail, detail.contains("site=US") && detail.contains("isChildAsin=0"))
        // The quota call may land after the detail call, so it is waited for rather than checked
        // at once.
        session.waitFor { session.calls().takeIf { it.contains("GET /tracker/keyword-rank/tracked") } }
    }

    /** A81: a stopped keyword with quota left is tracked again with one tap; the server's answer is shown and the screen closes. */
    @Test
    fun stoppedKeywordIsReactivated() {
        session.backend.answer("tracker/keyword-rank/keyword/active", """{"status":1,"content":"Tracking again"}""")
        val screen = open(expired = true)

        val limit = screen.findViewById<TextView>(R.id.tv_limit)
        // The tap waits until the label reads the localized reactivate text, so it hits that
        // button's final state.
        session.waitFor { limit.takeIf { it.text.toString() == FilterRadioLabels.getLocalizedString(R.string.asintrack_list_button1) } }
        limit.performClick()

        session.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Tracking again" } }
        // Picked by path so its method can be checked on its own.
        val put = session.backend.requests.first { it.path.contains("keyword/active") }
        assertEquals("PUT", put.method)
        assertTrue(put.body, put.body.contains("\"keyword\":\"garden hose\"") && put.body.contains("\"site\":\"US\""))
        session.waitFor { screen.takeIf { it.isFinishing } }
        // In the expired flow no rank detail request may be made at all.
        assertTrue(session.calls().none { it.contains("keyword/detail") })
    }

    companion object {
        /**
         * Shared sign-in profile: one seller account, id 11, with one active shop, id 3, which is
         * also the default shop.
         */
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]}]}"""
    }
}
