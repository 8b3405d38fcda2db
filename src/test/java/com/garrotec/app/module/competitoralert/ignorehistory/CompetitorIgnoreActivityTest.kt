/*
 * Tests the ignore screen. It loads the sellers seen in the last 30 days as a map of seller id to
 * name and shows each one as a row. Adding a seller posts it to ignore-seller/add and closes the
 * screen. The row is awaited by laying out the list again until position 0 has a view holder.
 */
package com.garrotec.app.module.competitoralert.ignorehistory

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.listingcompare.multi.MultiListingCompareMessageActivityTest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Sellers that followed a listing in the last 30 days; one is added to the ignore list. */
@RunWith(RobolectricTestRunner::class)
class CompetitorIgnoreActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", MultiListingCompareMessageActivityTest.USER) }

    @After
    fun stopBackend() = session.close()

    @Test
    fun recentSellerIsListedAndAddingItIgnoresItAndCloses() {
        // The content is an object keyed by seller id. So RIV1 becomes the seller_id text and
        // Rival Goods the name.
        session.backend.answer("reminder/competitivepricing/piggybacker/latest-30-days", """{"status":1,"content":{"RIV1":"Rival Goods"}}""")
        session.backend.answer("reminder/competitivepricing/ignore-seller/add", """{"status":1,"content":"ok"}""", "POST")
        val screen = Robolectric.buildActivity(CompetitorIgnoreActivity::class.java).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.mList)
        val row = session.waitFor {
            list.measure(0, 0); list.layout(0, 0, 480, 800)
            list.findViewHolderForAdapterPosition(0)?.itemView
        }
        assertEquals("Rival Goods", row.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("RIV1", row.findViewById<TextView>(R.id.seller_id).text.toString())
        // first() requires the load to be the very first call the screen makes.
        assertEquals("GET /reminder/competitivepricing/piggybacker/latest-30-days", session.calls().first())

        row.findViewById<View>(R.id.action_add).performClick()
        session.waitFor { screen.isFinishing.takeIf { it } }
        val add = session.backend.requests.last()
        assertEquals("POST /reminder/competitivepricing/ignore-seller/add", "${add.method} ${add.path}")
        // Both halves of the map entry, id and name, travel back in the JSON body.
        val body = JSONObject(add.body)
        assertEquals("RIV1", body.getString("sellerId"))
        assertEquals("Rival Goods", body.getString("sellerName"))
    }
}
