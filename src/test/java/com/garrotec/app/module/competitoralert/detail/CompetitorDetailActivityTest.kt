/*
 * Drives the detail screen for one tracked listing, built from a CompetitorBean passed as the
 * competitor_bean extra. The seller tab is filled from the bean's ignored and following sellers.
 * The history tab fetches piggyback-history with the listing's asin and the first page as query
 * parameters. Pressing the right icon and confirming the dialog posts the listing id to
 * canceltracking and closes the screen.
 */
package com.garrotec.app.module.competitoralert.detail

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.competitoralert.CompetitorBean
import com.garrotec.app.module.notification.listingcompare.multi.MultiListingCompareMessageActivityTest
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** One tracked listing, opened from its alert row: its sellers, its seller history, and ending the tracking. */
@RunWith(RobolectricTestRunner::class)
class CompetitorDetailActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", MultiListingCompareMessageActivityTest.USER) }

    @After
    fun stopBackend() = session.close()

    /**
     * Shared by both lists. It lays the list out again on each try until position 0 has a view
     * holder, then returns that row's view.
     */
    private fun firstRow(list: RecyclerView): View = session.waitFor {
        list.measure(0, 0); list.layout(0, 0, 480, 1600)
        list.findViewHolderForAdapterPosition(0)?.itemView
    }

    @Test
    fun sellersAndHistoryAreShownAndDeletingEndsTheTracking() {
        session.backend.answer("reminder/competitivepricing/piggyback-history", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,
            "result":[{"createTime":1765000000,"sellerName":"Old Rival","sellerId":"OLD1","sellerStatus":"entry"}]}}""")
        session.backend.answer("reminder/competitivepricing/canceltracking", """{"status":1,"content":"ok"}""", "POST")
        // Gson builds the bean from JSON with one ignored seller, S1 named Me, and one follower,
        // RIV1 named Rival Goods.
        val bean = Gson().fromJson("""{"id":5,"asin":"B0AAA11111","title":"Garden hose","shopId":3,"sellerId":"S1",
            "ignoreSellerList":[{"sellerId":"S1","sellerName":"Me"}],"followerSellerList":[{"sellerId":"RIV1","sellerName":"Rival Goods"}]}""",
            CompetitorBean::class.java)
        val start = Intent(ApplicationProvider.getApplicationContext(), CompetitorDetailActivity::class.java).putExtra("competitor_bean", bean)
        val screen = Robolectric.buildActivity(CompetitorDetailActivity::class.java, start).setup().get()

        assertEquals("Garden hose", screen.findViewById<TextView>(R.id.name).text.toString())
        val sellers = screen.mSellerFragment.requireView().findViewById<RecyclerView>(R.id.list)
        // The count of 2 is one ignored seller plus one following seller.
        assertEquals(2, sellers.adapter!!.itemCount)
        // The first row ends with Me, so the ignored seller is listed before the follower.
        assertTrue(firstRow(sellers).findViewById<TextView>(R.id.tv_text1).text.toString().endsWith("Me"))

        val history = firstRow(screen.mHistoryFragment.requireView().findViewById(R.id.list))
        assertTrue(history.findViewById<TextView>(R.id.tv_text3).text.toString().endsWith("Old Rival"))
        val asked = session.calls().first { it.contains("piggyback-history") }
        assertTrue(asked, asked.contains("asin=B0AAA11111") && asked.contains("currentPage=1"))

        screen.findViewById<View>(R.id.right_icon).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        session.waitFor { screen.isFinishing.takeIf { it } }
        // last() relies on the cancel being the most recent request the backend received.
        val cancel = session.backend.requests.last()
        assertEquals("POST /reminder/competitivepricing/canceltracking", "${cancel.method} ${cancel.path}")
        // The body carries only the bean's id, 5, and nothing else from the listing.
        assertEquals("""{"id":5}""", cancel.body)
    }
}
