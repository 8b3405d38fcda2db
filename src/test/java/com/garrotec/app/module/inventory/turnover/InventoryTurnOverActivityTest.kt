/*
 * Before each test, signs in with ClaimActivityTest.USER and answers the shop and SKU turnover
 * endpoints, then opens InventoryTurnOverActivity. The first test lays the list out by hand and
 * checks the header's shop rate and the SKU row's rate. It reads the start and end months off the
 * screen as numbers and checks that both requests carry them, along with the SKU paging and sort.
 * The update tests tap the right menu. When stock/snapshot/status answers true, a dialog offers
 * the update, a snapshot for the start month is requested and the SKU list reloads. When it
 * answers false, only a toast shows, once per tap. The last test signs in with an unusable shop
 * and checks that picking a sort sends no turnover request and leaves the list gone.
 */
package com.garrotec.app.module.inventory.turnover

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.claim.ClaimActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Inventory turnover: the shop's review and one row per SKU for a month range, and asking for fresh data. */
@RunWith(RobolectricTestRunner::class)
class InventoryTurnOverActivityTest {

    private val session = ScreenSession()

    @Before
    fun signIn() {
        session.signIn("seller@shop.example", ClaimActivityTest.USER)
        // A shop rate of 2.5 must show with two decimals as 2.50.
        session.backend.answer("stock/turnoverRate/shop", """{"status":1,"content":{"turnoverRate":2.5}}""")
        // One SKU row, whose rate 1.25 must show as is.
        session.backend.answer("stock/turnoverRate/sku", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,
            "result":[{"sku":"SKU-7","asin":"B0TEST0001","title":"Tablet sleeve","turnoverRate":1.25}]}}""")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun showsTheShopReviewThenTheSkusOfTheLastTwoMonths() {
        val screen = Robolectric.buildActivity(InventoryTurnOverActivity::class.java).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.list)
        val row = session.waitFor {
            // Measures and lays out the list on every poll so it binds rows; 480 by 2000 leaves
            // room for the header and the SKU row.
            list.measure(0, 0); list.layout(0, 0, 480, 2000)
            // Position 0 is the shop header, so position 1 is the first SKU row.
            list.findViewHolderForAdapterPosition(1)?.itemView
        }
        assertEquals("1.25", row.findViewById<TextView>(R.id.turnover_rate).text.toString())
        assertEquals("2.50", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.h_turnover_rate).text.toString())
        val start = month(screen, R.id.start_month)
        val end = month(screen, R.id.end_month)
        // The month numbers compare in order because the month part stays below 100.
        assertTrue("$start..$end", start < end)
        val calls = session.calls()
        // The shop request must come first and the SKU request second, so the order of calls is
        // part of the check.
        assertEquals("GET /stock/turnoverRate/shop", calls[0].substringBefore("?"))
        assertTrue(calls[0], calls[0].contains("startMonth=$start") && calls[0].contains("endMonth=$end"))
        assertTrue(calls[1], calls[1].startsWith("GET /stock/turnoverRate/sku?") &&
            listOf("startMonth=$start", "endMonth=$end", "currentPage=1", "pageSize=10", "sortColumn=turnoverRate", "sortType=desc").all { calls[1].contains(it) })
    }

    @Test
    fun updatingDataAsksForTheStartMonthAndReloads() {
        session.backend.answer("stock/snapshot/status", """{"status":1,"content":true}""")
        session.backend.answer("stock/snapshot", """{"status":1,"content":"ok"}""")
        val screen = Robolectric.buildActivity(InventoryTurnOverActivity::class.java).setup().get()
        // Waits for the two load calls, so the later counts start from a known list.
        session.waitFor { session.calls().takeIf { it.size == 2 } }

        screen.findViewById<View>(R.id.right_menu).performClick()
        // Waits for the update dialog, which shows only because the status answered true.
        val dialog = session.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialog.findViewById<View>(R.id.action_update).performClick()

        session.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == screen.getString(R.string.tip_message_done) } }
        // The snapshot asks for the start month, as the same number the screen shows.
        assertTrue(session.calls().toString(), session.calls().contains("GET /stock/snapshot?month=${month(screen, R.id.start_month)}"))
        // Two SKU requests: the first load and the reload after the update.
        session.waitFor { session.calls().count { it.startsWith("GET /stock/turnoverRate/sku") }.takeIf { it == 2 } }
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun dataAlreadyUpToDateIsOnlyReported() {
        // Status false means there is nothing new to fetch.
        session.backend.answer("stock/snapshot/status", """{"status":1,"content":false}""")
        val screen = Robolectric.buildActivity(InventoryTurnOverActivity::class.java).setup().get()
        session.waitFor { session.calls().takeIf { it.size == 2 } }

        screen.findViewById<View>(R.id.right_menu).performClick()

        session.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == screen.getString(R.string.update_action_done) } }
        // No dialog has been shown in this test.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun eachTapOnUpdateDataIsAnsweredOnce() {
        session.backend.answer("stock/snapshot/status", """{"status":1,"content":false}""")
        val screen = Robolectric.buildActivity(InventoryTurnOverActivity::class.java).setup().get()
        session.waitFor { session.calls().takeIf { it.size == 2 } }
        // Counts toasts already shown, so only the two taps below are measured.
        val before = ShadowToast.shownToastCount()
        val update = screen.findViewById<View>(R.id.right_menu)

        update.performClick()
        // Waits for the first answer before tapping again, so each tap gets its own status call.
        session.waitFor { ShadowToast.shownToastCount().takeIf { it == before + 1 } }
        update.performClick()
        session.waitFor { session.calls().count { it.startsWith("GET /stock/snapshot/status") }.takeIf { it == 2 } }
        session.waitFor { ShadowToast.shownToastCount().takeIf { it >= before + 2 } }
        // Runs any remaining queued work, so an extra toast would show up before the final count.
        session.idle()

        // Exactly two toasts means no tap was answered twice.
        assertEquals(before + 2, ShadowToast.shownToastCount())
    }

    @Test
    fun pickingASortOnAnEmptyShopKeepsTheEmptyView() {
        // The shop can no longer be switched to, so the screen opens empty.
        session.signIn("seller@shop.example", ClaimActivityTest.USER.replace("\"status\":1", "\"status\":-100"))
        // Every "status":1 in the shared user JSON becomes "status":-100, including those of the
        // shops.
        val screen = Robolectric.buildActivity(InventoryTurnOverActivity::class.java).setup().get()

        // Calls onDateRangeSelected directly with the order_asc id, standing in for the sort pick.
        screen.onDateRangeSelected(R.id.order_asc)

        // Lets queued work finish, so any request the pick starts would show up in the calls.
        session.idle()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.list).visibility)
        // Neither the shop nor the SKU turnover endpoint may be asked.
        assertTrue(session.calls().toString(), session.calls().none { it.contains("turnoverRate") })
    }

    /**
     * Splits the shown month on "-" and folds it into one number, part one times 100 plus part
     * two: parts 12 and 7 give 1207.
     */
    private fun month(screen: InventoryTurnOverActivity, id: Int) =
        screen.findViewById<TextView>(id).text.split("-").let { it[0].toInt() * 100 + it[1].toInt() }
}
