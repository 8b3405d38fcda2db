/*
 * Tests adding ASIN pool products to competitor tracking. openWithLimit stubs the tracking status,
 * which gives a limit, the number already used and the ASINs each shop already tracks, plus a
 * two-row pool whose second row is already tracked. It then builds the screen and waits for the
 * first row. With room left, clicking a row reveals the add bar and completing posts only the new
 * ASIN and closes the screen. At the limit, the click checks nothing, an upgrade dialog shows and
 * no tracking request is sent.
 */
package com.garrotec.app.module.pool.competitor

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.listingcompare.multi.MultiListingCompareMessageActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Adding products of the ASIN pool to competitor tracking, within the package's tracking limit. */
@RunWith(RobolectricTestRunner::class)
class AddPoolManagerActivityTest {

    /**
     * The signed-in user is the one defined in MultiListingCompareMessageActivityTest, reused here
     * for its account and shop.
     */
    private val session = ScreenSession().apply { signIn("seller@shop.example", MultiListingCompareMessageActivityTest.USER) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    private fun openWithLimit(limit: Int, used: Int): Pair<AddPoolManagerActivity, View> {
        // shopAsins maps shop id 3 to B0OLD00001, the ASIN already tracked by that shop.
        backend.answer("reminder/competitivepricing/currentstatus", """{"status":1,"content":{"limit":$limit,"number":$used,"shopAsins":{"3":["B0OLD00001"]}}}""", "POST")
        backend.answer("tracker/asin-pool", """{"status":1,"content":{"currentPage":1,"total":2,"totalPage":1,
            "result":[{"asin":"B0NEW00001","title":"Tablet sleeve"},{"asin":"B0OLD00001","title":"Old case"}]}}""")
        val screen = Robolectric.buildActivity(AddPoolManagerActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        val row = session.waitFor {
            // measure(0, 0) passes UNSPECIFIED specs of size 0; the layout call then gives the
            // list a 480 by 800 area so it can bind rows.
            list.measure(0, 0); list.layout(0, 0, 480, 800)
            list.findViewHolderForAdapterPosition(0)?.itemView
        }
        return screen to row
    }

    @Test
    fun pickedProductIsSentForTrackingAndTheScreenCloses() {
        backend.answer("reminder/competitivepricing/addtracking", """{"status":1,"content":"ok"}""", "POST")
        val (screen, row) = openWithLimit(5, 1)
        val calls = session.calls()
        // The status POST must come before the pool is asked for, and the pool is asked for page 1
        // with a page size of 10.
        assertEquals("POST /reminder/competitivepricing/currentstatus", calls[0])
        assertTrue(calls[1], calls[1].startsWith("GET /tracker/asin-pool?") && calls[1].contains("currentPage=1") && calls[1].contains("pageSize=10"))
        assertEquals("Tablet sleeve", row.findViewById<TextView>(R.id.tv_product_name).text.toString())

        // The whole row is the click target on this screen.
        row.performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.cl_add).visibility)
        screen.findViewById<View>(R.id.tv_complete).performClick()

        // isFinishing.takeIf { it } is null while the activity is still open, which keeps waitFor
        // polling.
        session.waitFor { screen.isFinishing.takeIf { it } }
        // last() is the tracking request, since it is the final call the screen makes.
        val add = backend.requests.last()
        assertEquals("POST /reminder/competitivepricing/addtracking", "${add.method} ${add.path}")
        // The body is compared as an exact string, so it must hold the new ASIN and nothing else.
        assertEquals("""{"asin":["B0NEW00001"]}""", add.body)
    }

    @Test
    fun aProductBeyondTheLimitIsNotPickedAndTheUpgradeDialogShows() {
        // A limit of 1 with 1 used leaves no room to track another product.
        val (screen, row) = openWithLimit(1, 1)
        row.performClick()
        assertFalse(row.findViewById<android.widget.CheckBox>(R.id.cb_select).isChecked)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.cl_add).visibility)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        // Idling lets a request started by the click arrive before the check.
        session.idle()
        assertTrue(session.calls().none { it.contains("addtracking") })
    }
}
