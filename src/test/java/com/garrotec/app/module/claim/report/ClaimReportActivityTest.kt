/*
 * Opens a claim's report with a ClaimBean parcelable extra, as ClaimDetailActivity's row action
 * passes, and checks the two-part list. Position 0 is a header for the claim, and position 1 is
 * the first product from the canned claim/page-detail answer. The request must page from 1 in tens
 * and carry the bean's seller and startTime.
 */
package com.garrotec.app.module.claim.report

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.claim.ClaimActivityTest
import com.garrotec.app.module.claim.detail.ClaimBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A claim's report: the claim as a header, then its products with lost and damaged counts. */
@RunWith(RobolectricTestRunner::class)
class ClaimReportActivityTest {

    private val session = ScreenSession()

    @After
    fun stopBackend() = session.close()

    @Test
    fun showsTheClaimAndItsProducts() {
        session.signIn("seller@shop.example", ClaimActivityTest.USER)
        session.backend.answer("claim/page-detail", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,
            "result":[{"sku":"SKU-7","title":"Tablet sleeve","claimPrice":4.0,"lostNumber":3,"lostSuccessCaseNumber":1,"lostTotalCaseNumber":2}]}}""")
        // Only these fields are set; startTime goes into the query unchanged, so 1700000000
        // reappears there.
        val bean = ClaimBean().apply { id = 41; sellerId = "S1"; marketplaceId = "ATVPDKIKX0DER"; startTime = 1700000000 }
        val intent = Intent(ApplicationProvider.getApplicationContext(), ClaimReportActivity::class.java).putExtra("bean", bean)
        val screen = Robolectric.buildActivity(ClaimReportActivity::class.java, intent).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.mList)
        val row = session.waitFor {
            // A 2000 px height gives room to lay out both position 0 and position 1.
            list.measure(0, 0); list.layout(0, 0, 480, 2000)
            // Position 1 because position 0 is the claim header.
            list.findViewHolderForAdapterPosition(1)?.itemView
        }
        assertEquals("US", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.shop_name).text.toString())
        assertEquals("Tablet sleeve", row.findViewById<TextView>(R.id.title).text.toString())
        // lost_case_status joins lostSuccessCaseNumber and lostTotalCaseNumber: 1 and 2 give 1/2.
        assertEquals("1/2", row.findViewById<TextView>(R.id.lost_case_status).text.toString())
        // first() rather than single(): only the first request is checked here.
        val call = session.backend.requests.first().path
        assertTrue(call, call.startsWith("/claim/page-detail?") && listOf("currentPage=1", "pageSize=10", "sellerId=S1", "startTime=1700000000").all { call.contains(it) })
    }
}
