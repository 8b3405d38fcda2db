/*
 * Tests the SKU detail screen opened with a ListingBean extra. It stubs one change log page, waits
 * for the status text to fill, checks that the single request asked for the latest log entry of
 * that SKU, and taps the fee and history entries. The fee screen must receive the same bean, and
 * the history screen must receive the SKU as its searchKey.
 */
package com.garrotec.app.module.product.management.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.product.management.ListingBean
import com.garrotec.app.module.product.management.fee.ListingFeeActivity
import com.garrotec.app.module.product.management.record.ListingActionRecordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListingSkuActivityTest {

    private val session = ScreenSession()
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /**
     * A listing of type AFN, which is the type for which the test expects the ll_fba block to
     * show.
     */
    private fun listing() = ListingBean().apply { sku = "SKU-1"; asin = "B0TEST0001"; title = "Tablet sleeve"; price = 20.0; type = "AFN" }

    @Test
    fun detailShowsTheLatestChangeAndOpensFeesAndHistoryOfThisSku() {
        // One log entry for SKU-1; the screen shows the text for it checked below.
        backend.answer("listing/log/page", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,
            "result":[{"id":9,"sku":"SKU-1","type":10,"from":"20","to":"18","createdAt":1700000000000,"status":20}]}}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ListingSkuActivity::class.java).putExtra("intent_listing_bean", listing())
        val screen = Robolectric.buildActivity(ListingSkuActivity::class.java, intent).setup().get()

        val status = screen.findViewById<TextView>(R.id.tv_status)
        // Status text stays empty until the log answer is applied, so a non-empty text ends the
        // wait.
        session.waitFor { status.text.toString().takeIf { it.isNotEmpty() } }
        // For this stubbed entry the status must read the common_change_fail string.
        assertEquals(screen.getString(R.string.common_change_fail), status.text.toString())
        val call = session.calls().single()
        // The SKU is the search key, and a page size of 1 fetches only the latest change.
        assertTrue(call, call.startsWith("GET /listing/log/page?") && call.contains("searchKey=SKU-1") && call.contains("pageSize=1"))
        // The ll_fba block is visible for this AFN listing.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_fba).visibility)

        screen.findViewById<View>(R.id.ll_fee).performClick()
        val fees = shadowOf(screen).nextStartedActivity
        assertEquals(ListingFeeActivity::class.java.name, fees.component?.className)
        // The fee screen receives the same ListingBean under the same extra key.
        assertEquals("SKU-1", fees.getParcelableExtra<ListingBean>("intent_listing_bean")!!.sku)

        screen.findViewById<View>(R.id.ll_record).performClick()
        val history = shadowOf(screen).nextStartedActivity
        assertEquals(ListingActionRecordActivity::class.java.name, history.component?.className)
        // The history screen receives only the SKU string, as searchKey.
        assertEquals("SKU-1", history.getStringExtra("searchKey"))
    }
}
