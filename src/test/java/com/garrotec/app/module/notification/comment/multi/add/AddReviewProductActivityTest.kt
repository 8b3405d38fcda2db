/*
 * Opens the product picker for the review alert with the quota and a one-item pool stubbed. With
 * room under the limit, tapping the row checks its box and completing posts the ASIN and finishes
 * the screen. With the quota full, tapping leaves the box unchecked and nothing is posted.
 */
package com.garrotec.app.module.notification.comment.multi.add

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Adding products to the review alert: a product picked from the pool is sent to be tracked and the picker closes. */
@RunWith(RobolectricTestRunner::class)
class AddReviewProductActivityTest {

    /**
     * Rebuilt and signed in before each test.
     */
    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun pickedProductIsAddedAndThePickerCloses() {
        session.backend.answer("review-management/tracked", """{"status":1,"content":{"number":1,"listingLimit":10}}""")
        session.backend.answer("review-management/asin-pool", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"result":[
            {"asin":"B0AAA11111","title":"Garden hose"}]}}""")
        // Registered without a method; the test checks below that the request was a POST.
        session.backend.answer("review-management/asins", """{"status":1,"content":"ok"}""")
        val screen = Robolectric.buildActivity(AddReviewProductActivity::class.java).setup().get()

        val rows = screen.findViewById<RecyclerView>(R.id.list)
        // Waits for row 0 and returns its clickable item layout.
        val row = session.waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.cl_item) }
        row.performClick()
        // The holder is looked up again after the click, so the check reads the bound row's
        // checkbox.
        assertTrue(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.cb_select).isChecked)
        screen.findViewById<View>(R.id.tv_complete).performClick()

        // isFinishing.takeIf { it } is true or null, so waitFor keeps waiting until the screen
        // finishes.
        session.waitFor { screen.isFinishing.takeIf { it } }
        val add = session.backend.requests.single { it.path == "/review-management/asins" }
        assertEquals("POST", add.method)
        // The body is a bare JSON array of the picked ASINs, compared as an exact string.
        assertEquals("""["B0AAA11111"]""", add.body)
    }

    @Test
    fun pickOverTheListingLimitIsRefused() {
        // number 10 equals listingLimit 10, so there is no room for another product.
        session.backend.answer("review-management/tracked", """{"status":1,"content":{"number":10,"listingLimit":10}}""")
        session.backend.answer("review-management/asin-pool", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"result":[
            {"asin":"B0AAA11111","title":"Garden hose"}]}}""")
        val screen = Robolectric.buildActivity(AddReviewProductActivity::class.java).setup().get()

        val rows = screen.findViewById<RecyclerView>(R.id.list)
        val row = session.waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView }
        row.findViewById<View>(R.id.cl_item).performClick()
        session.idle()
        // The tap is refused, so the box stays unchecked.
        assertFalse(row.findViewById<CheckBox>(R.id.cb_select).isChecked)
        // calls() entries read "METHOD path", so no entry may start with POST.
        assertTrue(session.calls().none { it.startsWith("POST") })
    }

    companion object {
        /**
         * Same JSON as MultiCommentActivityTest.USER.
         */
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","timezone":"America/Los_Angeles","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}]}"""
    }
}
