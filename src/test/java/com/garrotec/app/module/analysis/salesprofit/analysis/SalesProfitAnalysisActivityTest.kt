/*
 * Tests the sales-profit page under two launches. Started with a 7-day time bean at position 0, it
 * must show the shop's quantity and principal from the canned POST answers. That figure comes from
 * the store tab's overview fragment, nested one level down in a child fragment manager. Started
 * with mode_type 1, the page reads the saved calculation version first. Choosing the enhanced
 * option in the filter popup must then PUT version 1 and relabel the filter. The sign-in profile
 * gives the shop currency and time zone details that the shared USER lacks.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.profitoverview.SalesProfitOverviewFragment
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.util.FilterRadioLabels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SalesProfitAnalysisActivityTest {

    /**
     * JUnit builds a new instance for each test, so each test signs in on its own session.
     */
    private val session = ScreenSession().apply {
        signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,
            "sellerAccounts":[{"id":11,"sellerId":"S1","shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}]}""")
    }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun storeTabShowsTheShopsProfitOverview() {
        // Registered for POST, the method the call count at the end looks for.
        backend.answer("profitInfo/shop", """{"status":1,"content":{"quantity":12,"principal":300.0,"profit":80.0}}""", "POST")
        backend.answer("profitInfo/shop/days", """{"status":1,"content":[{"date":"2024-05-01","quantity":12,"principal":300.0}]}""", "POST")
        backend.answer("profitInfo/shop/financeFeeDetail", """{"status":1,"content":{}}""")
        backend.answer("taxRate", """{"status":1,"content":{}}""")
        // As the home page's profit card (MultiHomeCommonFragment) starts it.
        val start = Intent(ApplicationProvider.getApplicationContext(), SalesProfitAnalysisActivity::class.java)
            .putExtra("time", IntentTimeBean().apply { dateScope = 7 }).putExtra("position", 0)
        val screen = Robolectric.buildActivity(SalesProfitAnalysisActivity::class.java, start).setup().get()

        // The overview sits inside a child fragment, so each top fragment's children are searched.
        // singleOrNull yields null while there is none or more than one. The block waits until
        // position 1 is bound so both rows can be read.
        val rows = session.waitFor {
            screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<SalesProfitOverviewFragment>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.rv_list)
                ?.takeIf { it.findViewHolderForAdapterPosition(1) != null }
        }
        // Row 0 must show the quantity 12 exactly, while row 1 only has to contain 300, leaving
        // room for formatting around the principal.
        assertEquals("12", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_value).text.toString())
        assertTrue(rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_value).text.toString().contains("300"))
        // Exactly three shop calls must go out; a call counts whether or not it has a query
        // string.
        assertEquals(3, session.calls().count { it.startsWith("POST /profitInfo/shop?") || it == "POST /profitInfo/shop" })
    }

    @Test
    fun choosingTheEnhancedCalculationMethodSavesIt() {
        // Version 0 is the stored method before the choice is made.
        backend.answer("posted/profitInfo/version", """{"status":1,"content":0}""")
        // The PUT path ends in the chosen version, 1 for enhanced.
        backend.answer("posted/profitInfo/version/1", """{"status":1,"content":"ok"}""", "PUT")
        // As the feature list's finance entry starts it.
        val start = Intent(ApplicationProvider.getApplicationContext(), SalesProfitAnalysisActivity::class.java).putExtra("mode_type", 1)
        val screen = Robolectric.buildActivity(SalesProfitAnalysisActivity::class.java, start).setup().get()
        val method = screen.findViewById<View>(R.id.ic_filter).findViewById<TextView>(R.id.tv_filter5)
        // The popup and this label are built only once the version answer is in.
        session.waitFor { method.text.takeIf { it.isNotEmpty() } }
        // Runs what is still queued once the label is set, so the click below finds the popup
        // built.
        session.idle()

        method.performClick()
        // Robolectric records the most recently shown popup window on the application's shadow.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        // Checking the radio button alone, with no confirm step, must send the change.
        popup.contentView.findViewById<RadioButton>(R.id.sort_type_enhance).isChecked = true

        session.waitFor { session.calls().takeIf { it.contains("PUT /posted/profitInfo/version/1") } }
        // After the PUT is seen, the label must name the enhanced method in the app's language.
        assertTrue(method.text.toString(), method.text.toString().contains(FilterRadioLabels.getLocalizedString(R.string.finance_payment_report_enhanced)))
    }
}
