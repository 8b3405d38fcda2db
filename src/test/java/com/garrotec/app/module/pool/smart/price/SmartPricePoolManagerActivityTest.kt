/*
 * Tests adding ASIN pool products to the smart pricing pool within its quota. openWithQuota stubs
 * the limit answer, which gives the total, the number used and the SKUs already in the pool, plus
 * a two-row pool whose second SKU is already added, then waits for the first row. With room left,
 * a picked product is confirmed through a dialog and posted as a bare SKU list, with no strategy
 * change requested, before the screen closes. At the quota, the click checks nothing.
 */
package com.garrotec.app.module.pool.smart.price

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SmartPricePoolManagerActivityTest {

    /**
     * No sign-in is needed for this screen.
     */
    private val session = ScreenSession()
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    private fun openWithQuota(total: Int, used: Int): Pair<SmartPricePoolManagerActivity, View> {
        // The limit answer is registered without a method, yet the screen's request is recorded as
        // a POST.
        backend.answer("smart-pricing/limit", """{"status":1,"content":{"totalNumber":$total,"usedNumber":$used,"skus":["SKU-OLD"]}}""")
        backend.answer("tracker/asin-pool", """{"status":1,"content":{"currentPage":1,"total":2,"totalPage":1,
            "result":[{"sku":"SKU-1","asin":"B0TEST0001","title":"Tablet sleeve"},{"sku":"SKU-OLD","asin":"B0TEST0002","title":"Old case"}]}}""")
        val screen = Robolectric.buildActivity(SmartPricePoolManagerActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        val row = session.waitFor {
            // measure(0, 0) passes UNSPECIFIED specs; the 480 by 800 layout lets the list bind its
            // rows.
            list.measure(0, 0); list.layout(0, 0, 480, 800)
            list.findViewHolderForAdapterPosition(0)?.itemView
        }
        return screen to row
    }

    @Test
    fun pickedProductIsAddedToThePoolWithoutARuleAndTheScreenCloses() {
        // A strategy list is offered, but the test sends without choosing one.
        backend.answer("smart-pricing/strategy/list", """{"status":1,"content":[{"id":7,"name":"Beat the box"}]}""")
        backend.answer("smart-pricing/product/add", """{"status":1,"content":"ok"}""")
        // A total of 5 with 1 used leaves room for 4 more SKUs.
        val (screen, row) = openWithQuota(5, 1)
        val calls = session.calls()
        // The limit request comes first, then the pool page 1 request.
        assertEquals("POST /smart-pricing/limit", calls[0])
        assertTrue(calls[1], calls[1].startsWith("GET /tracker/asin-pool?") && calls[1].contains("currentPage=1"))

        row.findViewById<View>(R.id.cl_item).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.cl_add).visibility)
        screen.findViewById<View>(R.id.tv_complete).performClick()
        // Completing opens a dialog whose send button confirms the add.
        val sheet = session.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        sheet.findViewById<View>(R.id.tv_send).performClick()

        session.waitFor { screen.isFinishing.takeIf { it } }
        val add = backend.requests.last()
        assertEquals("POST /smart-pricing/product/add", "${add.method} ${add.path}")
        // The exact body proves that only SKU-1 is sent, not the SKU-OLD that is already in the
        // pool.
        assertEquals("""{"skuList":["SKU-1"]}""", add.body)
        // Sending without a rule must not trigger a batch strategy update.
        assertFalse(session.calls().any { it.contains("batch-modify-strategy") })
    }

    @Test
    fun aProductBeyondTheQuotaIsNotPicked() {
        // A total of 1 with 1 used leaves no room.
        val (screen, row) = openWithQuota(1, 1)
        row.findViewById<View>(R.id.cl_item).performClick()
        assertFalse(row.findViewById<android.widget.CheckBox>(R.id.cb_select).isChecked)
        // Without an idle step, this covers only the requests already made by the time the click
        // returns.
        assertTrue(session.calls().none { it.contains("product/add") })
    }
}
