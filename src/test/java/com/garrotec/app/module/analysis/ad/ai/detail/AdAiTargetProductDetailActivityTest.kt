/*
 * Opens the detail screen for product SKU-1 of plan p-1 with a 7-day scope. The products and
 * products/days answers both report 850 impressions. The test waits for the metric list inside
 * R.id.content, checks that row 0 is the impressions label with 850, and checks that the daily
 * request names both the plan and the sku.
 */
package com.garrotec.app.module.analysis.ad.ai.detail

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.ai.AdAiTargetActivityTest
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.util.FilterRadioLabels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** One product of an AI plan, opened from a row of the plan's products tab. */
@RunWith(RobolectricTestRunner::class)
class AdAiTargetProductDetailActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", AdAiTargetActivityTest.AI_USER); AdAiTargetActivityTest.loadMarketplaces() }

    @After
    fun stopBackend() = AdAiTargetActivityTest.forgetMarketplaces(session)

    @Test
    fun theProductsFiguresInThePlanAreShown() {
        session.backend.answer("cpc/ai/products", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,"result":[{"sku":"SKU-1","impressions":850,"clicks":40,"spend":7.5}]}}""")
        session.backend.answer("cpc/ai/products/days", """{"status":1,"content":[{"date":"2026-12-10","impressions":850,"clicks":40,"spend":7.5}]}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), AdAiTargetProductDetailActivity::class.java)
            .putExtra("marketplaceId", "ATVPDKIKX0DER").putExtra("planId", "p-1").putExtra("sku", "SKU-1")
            .putExtra("intent_time", IntentTimeBean().apply { scope = true; dateScope = 7 })
        val screen = Robolectric.buildActivity(AdAiTargetProductDetailActivity::class.java, start).setup().get()

        // The metric list is looked up inside R.id.content, so the rv_list that is found is the
        // one in the content view.
        val list = screen.findViewById<android.view.View>(R.id.content).findViewById<RecyclerView>(R.id.rv_list)
        session.waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(FilterRadioLabels.getLocalizedString(R.string.global_ad_impression), row.findViewById<TextView>(R.id.tv_label).text.toString())
        assertEquals("850", row.findViewById<TextView>(R.id.tv_value).text.toString())
        val call = session.calls().first { it.startsWith("GET /cpc/ai/products/days?") }
        // The daily figures are requested for this plan and sku together.
        assertTrue(call, call.contains("planId=p-1") && call.contains("sku=SKU-1"))
    }
}
