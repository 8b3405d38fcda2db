/*
 * Opens one seller's claim list with the seller and marketplace extras that the overview's seller
 * card passes, then checks the paged request, the first row and that row's detail action. The
 * canned claim/page answer holds one claim with id 41, which must come through as the ClaimBean
 * parcelable extra of the ClaimReportActivity intent.
 */
package com.garrotec.app.module.claim.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.claim.ClaimActivityTest
import com.garrotec.app.module.claim.report.ClaimReportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One seller's claims: the list of claims of that seller and site, each opening its report. */
@RunWith(RobolectricTestRunner::class)
class ClaimDetailActivityTest {

    private val session = ScreenSession()

    @After
    fun stopBackend() = session.close()

    @Test
    fun listsTheSellersClaimsAndAClaimOpensItsReport() {
        // The shop named US in USER, on this marketplace, is the only place the shop_name value
        // checked below appears in the data.
        session.signIn("seller@shop.example", ClaimActivityTest.USER)
        session.backend.answer("claim/page", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,
            "result":[{"id":41,"marketplaceId":"ATVPDKIKX0DER","sellerId":"S1","claimPrice":12.5,"status":10,"startTime":1700000000000}]}}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ClaimDetailActivity::class.java)
            .putExtra("marketplace_id", "ATVPDKIKX0DER").putExtra("seller_id", "S1")
        val screen = Robolectric.buildActivity(ClaimDetailActivity::class.java, intent).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.list)
        // RecyclerView creates no view holders until it is measured and laid out, so the block
        // lays the list out again on each pass and yields position 0 once the answer is bound.
        val row = session.waitFor {
            list.measure(0, 0); list.layout(0, 0, 480, 800)
            list.findViewHolderForAdapterPosition(0)?.itemView
        }
        // single() also asserts that opening the screen made exactly one request.
        val call = session.backend.requests.single().path
        // Page 1 with ten rows, for S1 on the given marketplace; the failure message is the actual
        // path.
        assertTrue(call, call.startsWith("/claim/page?") && listOf("currentPage=1", "pageSize=10", "sellerId=S1", "marketplaceId=ATVPDKIKX0DER").all { call.contains(it) })
        assertEquals("US", row.findViewById<TextView>(R.id.shop_name).text.toString())

        row.findViewById<View>(R.id.action_detail).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ClaimReportActivity::class.java.name, next.component?.className)
        // The claim id 41 from the answer is read back as a Long from the parcelled bean.
        assertEquals(41L, next.getParcelableExtra<ClaimBean>("bean")?.id)
    }
}
