/*
 * Covers the refund tab of the product detail activity and the refund-order list it opens, for a
 * user signed in with one account that holds shop 3. The first test stubs the five refundReport
 * endpoints and selects tab 3. It then reads the first reason row, clicks the related-order view,
 * reads the started intent through Robolectric's shadow, and builds the order list from it. The
 * second test stubs a failing shop summary and waits for its message to appear as a toast.
 * Requests are checked through session.calls(), whose strings begin with the method and path.
 */
package com.garrotec.app.module.product.multi.detail.refund

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.multiproduct.refund.MultiProductRefundFragment
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Refund tab of a product's detail page, and the product's refund orders it opens. */
@RunWith(RobolectricTestRunner::class)
class MultiRefundReportActivityTest {

    /**
     * Signs in with an explicit profile so that shop 3 and its currency exist; the product JSON in
     * both tests uses shopId 3.
     */
    private val session = ScreenSession().apply {
        signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,
            "sellerAccounts":[{"id":11,"sellerId":"S1","shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}]}""")
    }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun refundTabShowsReasonsAndOpensTheProductsRefundOrders() {
        backend.answer("refundReport/shop", """{"status":1,"content":{"quantityRefund":4,"refund":36.5}}""")
        backend.answer("refundReport/shop/days", """{"status":1,"content":[{"date":"2024-05-01","quantityRefund":4}]}""")
        // One reason with count 4; the first reason row's name must show that count.
        backend.answer("refundReport/reason", """{"status":1,"content":[{"reason":"DEFECTIVE","count":4}]}""")
        backend.answer("refundReport/suggest", """{"status":1,"content":[]}""")
        // One order row, whose id is read back from the order list screen.
        backend.answer("refundReport/detail", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,
            "result":[{"orderId":"111-2223334-5556667","title":"Garden hose","quantity":1,"refund":9.1}]}}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), MultiProductDetailActivity::class.java)
            .putExtra("intent_time", IntentTimeBean().apply { dateScope = 7 })
            .putExtra("refund_rise_type", """{"title":"Garden hose","parentAsin":"B0PARENT01","asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER","shopId":3}""")
            .putExtra("type", "asin")
        val detail = Robolectric.buildActivity(MultiProductDetailActivity::class.java, start).setup().get()

        // US products: core, trend, category, refund, ...
        detail.findViewById<View>(R.id.tabLayout).findViewById<TabLayout>(R.id.mTab).getTabAt(3)!!.select()
        // The refund fragment exists only after its tab is selected, so wait until it is present
        // with a view and its reason list has bound row 0.
        val tab = session.waitFor {
            detail.supportFragmentManager.fragments.filterIsInstance<MultiProductRefundFragment>().singleOrNull()?.view
                ?.takeIf { it.findViewById<RecyclerView>(R.id.rv_refund).findViewHolderForAdapterPosition(0) != null }
        }
        val reason = tab.findViewById<RecyclerView>(R.id.rv_refund).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(reason.findViewById<TextView>(R.id.tv_name).text.toString().contains("4"))
        val asked = session.calls().first { it.startsWith("GET /refundReport/reason?") }
        // The reason query carries the ASIN and shop id taken from the intent's product JSON.
        assertTrue(asked, asked.contains("asin=B0TEST0001") && asked.contains("dasCurrentShop=3"))

        tab.findViewById<View>(R.id.view_relate_order).performClick()
        // The click only records the start intent under Robolectric; the order list is built by
        // hand from that intent so it gets the extras the tab put in.
        val opened = shadowOf(detail).nextStartedActivity
        assertEquals(MultiRefundReportActivity::class.java.name, opened.component!!.className)
        val orders = Robolectric.buildActivity(MultiRefundReportActivity::class.java, opened).setup().get()
        val row = session.waitFor { orders.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("111-2223334-5556667", row.findViewById<TextView>(R.id.order_id).text.toString())
        // single checks the detail list is requested once, and for this product.
        val list = session.calls().single { it.startsWith("GET /refundReport/detail?") }
        assertTrue(list, list.contains("asin=B0TEST0001"))
    }

    @Test
    fun refundTabShowsAFailedSummary() {
        // A status of 3 with a text content is the failing answer, and that text is what the toast
        // must show.
        backend.answer("refundReport/shop", """{"status":3,"content":"Refund report is down"}""")
        backend.answer("refundReport/shop/days", """{"status":1,"content":[]}""")
        // Started without intent_time, unlike the first test, and with only the ids in the product
        // JSON.
        val start = Intent(ApplicationProvider.getApplicationContext(), MultiProductDetailActivity::class.java)
            .putExtra("refund_rise_type", """{"asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER","shopId":3}""").putExtra("type", "asin")
        val detail = Robolectric.buildActivity(MultiProductDetailActivity::class.java, start).setup().get()

        detail.findViewById<View>(R.id.tabLayout).findViewById<TabLayout>(R.id.mTab).getTabAt(3)!!.select()
        // Polls until a toast with exactly this text has been shown.
        session.waitFor { ShadowToast.showedToast("Refund report is down").takeIf { it } }
    }
}
