/*
 * Opens the change history for one SKU, passed as the searchKey extra. It checks the first-page
 * request and how a logged change's status is rendered in the row.
 */
package com.garrotec.app.module.product.management.record

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListingActionRecordActivityTest {

    private val session = ScreenSession()

    @After
    fun stopBackend() = session.close()

    @Test
    fun changeHistoryOfOneSkuListsItsChanges() {
        session.backend.answer("listing/log/page", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,
            "result":[{"id":9,"sku":"SKU-1","title":"Tablet sleeve","type":10,"from":"20","to":"18","createdAt":1700000000000,"status":20}]}}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ListingActionRecordActivity::class.java).putExtra("searchKey", "SKU-1")
        val screen = Robolectric.buildActivity(ListingActionRecordActivity::class.java, intent).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.list)
        val row = session.waitFor {
            // Measuring the list and laying it out at 480x800 on every poll lets it bind rows.
            // findViewHolderForAdapterPosition(0) can then return the first row once the page has
            // arrived.
            list.measure(0, 0); list.layout(0, 0, 480, 800)
            list.findViewHolderForAdapterPosition(0)?.itemView
        }
        // The entry's status 20 is expected to render as the common_change_fail text.
        assertEquals(screen.getString(R.string.common_change_fail), row.findViewById<TextView>(R.id.status).text.toString())
        val call = session.calls().first()
        // The request must carry the extra's key and ask for page 1.
        assertTrue(call, call.startsWith("GET /listing/log/page?") && call.contains("searchKey=SKU-1") && call.contains("currentPage=1"))
    }
}
