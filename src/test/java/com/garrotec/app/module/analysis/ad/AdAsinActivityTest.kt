/*
 * Opens the campaign ad screen with an intent carrying a time bean, a campaign name and a campaign
 * id, under a user whose shop has an ad profile. It checks the campaign totals, the toolbar title,
 * the campaign name and the sales title that appears once chart data arrives. An RxJava error
 * handler collects errors raised while answers are handled, so the test can assert that there were
 * none.
 */
package com.garrotec.app.module.analysis.ad

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Ad figures of one campaign, opened from a related-campaign row. */
@RunWith(RobolectricTestRunner::class)
class AdAsinActivityTest {

    /**
     * Also signs in with AD_USER, the profile with an ad profile on its shop.
     */
    private val session = ScreenSession().apply { signIn("seller@shop.example", AD_USER) }

    /** What the app would crash on: errors thrown on the main thread out of an answer's handling. */
    private val crashes = ArrayList<Throwable>().also { list -> RxJavaPlugins.setErrorHandler { list.add(it) } }

    @After
    fun stopBackend() {
        // The RxJava handler is global, so it is reset to keep it from collecting errors of later
        // tests.
        RxJavaPlugins.setErrorHandler(null)
        session.close()
    }

    @Test
    fun campaignSalesOrdersAndChartTitlesAreShown() {
        session.backend.answer("cpc/manage/campaignManage/1", """{"status":1,"content":{"sales":123.45,"orders":6,"spend":20.5}}""")
        session.backend.answer("sponsored/shop/day", """{"status":1,"content":[{"date":"2024-05-01","sales":40.5}]}""")
        val time = IntentTimeBean().apply { scope = true; dateScope = 7 }
        val start = Intent(ApplicationProvider.getApplicationContext(), AdAsinActivity::class.java)
            .putExtra("time", time).putExtra("campaign", "Spring sale").putExtra("campaignId", "1").putExtra("adgroup", "")
        val screen = Robolectric.buildActivity(AdAsinActivity::class.java, start).setup().get()

        val sales = screen.findViewById<View>(R.id.item_one).findViewById<TextView>(R.id.value)
        // Waits until the sales value equals the answer's 123.45, so the later checks run after
        // the campaign answer is applied.
        session.waitFor { sales.text.toString().takeIf { it == "123.45" } }
        assertEquals("6", screen.findViewById<View>(R.id.item_two).findViewById<TextView>(R.id.value).text.toString())
        assertEquals(screen.getString(R.string.ad_sku_info), screen.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertEquals("Spring sale", screen.findViewById<TextView>(R.id.cpc_name).text.toString())
        // Only the path with campaign id 1 is pinned, not the query; the calls list serves as the
        // failure message.
        assertTrue(session.calls().toString(), session.calls().any { it.startsWith("GET /cpc/manage/campaignManage/1?") })
        // The chart data set the sales titles, the currency part coloured from its "(".
        val salesTitle = screen.findViewById<View>(R.id.item_one).findViewById<TextView>(R.id.name)
        // The wait ends on the first collected error or on a non-empty title, whichever comes
        // first, so a crash also ends it.
        session.waitFor { crashes.firstOrNull() ?: salesTitle.text.takeIf { it.isNotEmpty() } }
        assertEquals(emptyList<Throwable>(), crashes)
        // The title is ad_sku_sales formatted with the shop's currency symbol from AD_USER.
        assertEquals(screen.getString(R.string.ad_sku_sales, "$"), salesTitle.text.toString())
    }

    /**
     * AD_USER is also used by the ad screen tests in this package and in the adjustment package.
     */
    companion object {
        /** A seller whose US shop has an ad profile, so ad analysis is open. */
        const val AD_USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","timezone":"America/Los_Angeles","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","adProfileId":77,"active":true,"amazonSiteInfo":{"currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}]}"""
    }
}
