/*
 * Opens InventoryWarningsActivity for one marketplace and checks its stock/getPage loads. The
 * under-stock request posts isWarning and the redundancy request posts isRedundance, both for page
 * 1 with size 10. open() builds the screen with the extras the shop list passes, and warningPage()
 * reaches the WarningFragment's view. A second test leaves the endpoint unscripted and expects the
 * empty view.
 */
package com.garrotec.app.module.notification.inventory

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.inventory.multi.MultiInventoryWarningsActivityTest
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** One shop's stock warnings (opened from a shop row of the restock warnings): the under-stock and redundancy tabs load their pages. */
@RunWith(RobolectricTestRunner::class)
class InventoryWarningsActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", MultiInventoryWarningsActivityTest.USER) }

    @After
    fun stopBackend() = session.close()

    /**
     * The extra names and values match those MultiInventoryWarningsActivityTest asserts on the
     * intent it starts.
     */
    private fun open(): InventoryWarningsActivity {
        val start = Intent(ApplicationProvider.getApplicationContext(), InventoryWarningsActivity::class.java)
            .putExtra("marketplace_id", "ATVPDKIKX0DER").putExtra("shop_name", "US")
        return Robolectric.buildActivity(InventoryWarningsActivity::class.java, start).setup().get()
    }

    /**
     * single() throws unless exactly one WarningFragment is attached. requireView() throws if that
     * fragment has no view yet.
     */
    private fun warningPage(screen: InventoryWarningsActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<WarningFragment>().single().requireView()

    @Test
    fun bothTabsLoadAndTheWarningRowShowsItsProduct() {
        // Scripted for POST, so both requests to stock/getPage receive this one-row page.
        session.backend.answer("stock/getPage", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"size":1,"result":[
            {"sku":"SKU-1","asin":"B0AAA11111","parentAsin":""}]}}""", "POST")
        val screen = open()

        val list = warningPage(screen).findViewById<RecyclerView>(R.id.list)
        // Row 0's header is awaited because the page arrives asynchronously.
        val row = session.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.header) }
        assertTrue(row.findViewById<TextView>(R.id.name_one).text.toString().contains("SKU-1"))
        assertTrue(row.findViewById<TextView>(R.id.name_two).text.toString().contains("B0AAA11111"))
        // Waits until exactly two getPage requests are recorded, then parses each body with Gson
        // so fields can be read by name.
        val bodies = session.waitFor { session.backend.requests.filter { it.path == "/stock/getPage" }.takeIf { it.size == 2 } }
            .map { JsonParser.parseString(it.body).asJsonObject }
        // single{} picks each body by the flag only it carries, and fails if both or neither have
        // it.
        val warning = bodies.single { it.has("isWarning") }
        val redundancy = bodies.single { it.has("isRedundance") }
        // Each triple is flag, currentPage, pageSize, expected as 1, 1, 10.
        assertEquals(listOf(1, 1, 10), listOf(warning["isWarning"].asInt, warning["currentPage"].asInt, warning["pageSize"].asInt))
        assertEquals(listOf(1, 1, 10), listOf(redundancy["isRedundance"].asInt, redundancy["currentPage"].asInt, redundancy["pageSize"].asInt))
    }

    @Test
    fun failedLoadShowsTheEmptyView() {
        // Nothing is scripted for stock/getPage here, and the test expects the list to end up
        // hidden.
        val screen = open()

        val page = warningPage(screen)
        session.waitFor { page.findViewById<View>(R.id.list).takeIf { it.visibility == View.GONE } }
        // The empty text is the inventory-specific tip, not the common empty tip used elsewhere.
        assertEquals(screen.getString(R.string.tip_no_inventory), page.findViewById<TextView>(R.id.empty_tip).text.toString())
    }
}
