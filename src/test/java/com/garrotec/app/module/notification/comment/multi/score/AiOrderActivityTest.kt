/*
 * Starts the matched-orders screen with a JSON array of four orders in the "order" extra, so no
 * backend answer is needed. The list is measured and laid out by hand so rows bind. It checks the
 * count, order id and similarity text, and that contact starts ConnectionBuyerActivity with that
 * order.
 */
package com.garrotec.app.module.notification.comment.multi.score

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.connection.ConnectionBuyerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The full list of orders AI matched to a review (a review card's "more orders"): each order with its similarity; contact opens the buyer chat for it. */
@RunWith(RobolectricTestRunner::class)
class AiOrderActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun matchedOrdersAreListedAndContactOpensTheBuyer() {
        // Only the first order has a marketplaceId; similarity is a 0 to 1 fraction.
        val orders = """[{"amazonOrderId":"111-1","similarity":0.87,"marketplaceId":"ATVPDKIKX0DER"},{"amazonOrderId":"111-2","similarity":0.5},
            {"amazonOrderId":"111-3","similarity":0.4},{"amazonOrderId":"111-4","similarity":0.2}]"""
        val start = Intent(ApplicationProvider.getApplicationContext(), AiOrderActivity::class.java).putExtra("order", orders)
        val screen = Robolectric.buildActivity(AiOrderActivity::class.java, start).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.rv_order)
        // Without measure and layout the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition would return null; 1000 by 5000 px leaves room for all
        // four.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 5000)
        assertEquals(4, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("111-1", row.findViewById<TextView>(R.id.tv_order).text.toString())
        // 0.87 is shown as a percentage, so the text starts with "87".
        assertTrue(row.findViewById<TextView>(R.id.tv_similarity).text.toString().startsWith("87"))
        // The header's count text must include the 4 orders.
        assertTrue(screen.findViewById<TextView>(R.id.tv_order_num).text.toString().contains("4"))

        row.findViewById<View>(R.id.tv_contact).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(ConnectionBuyerActivity::class.java.name, opened.component?.className)
        // The started intent's order extra must carry the contacted order's id, 111-1.
        assertTrue(opened.getStringExtra("order")!!.contains("111-1"))
    }
}
