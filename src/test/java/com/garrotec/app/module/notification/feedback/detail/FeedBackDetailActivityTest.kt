/*
 * Follows a feedback row from FeedBackActivity into FeedBackDetailActivity, and on to
 * OrderInfoActivity. The detail screen is built from the very intent the list started, so the test
 * covers the extras the list really puts in. The final intent is checked for the order id and the
 * byOrderId flag.
 */
package com.garrotec.app.module.notification.feedback.detail

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.ad.AdManagerActivityTest
import com.garrotec.app.module.notification.feedback.FeedBackActivity
import com.garrotec.app.module.orders.detail.OrderInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A feedback row of the seller-feedback list opens its detail, which shows the order and comment and links to the order. */
@RunWith(RobolectricTestRunner::class)
class FeedBackDetailActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", AdManagerActivityTest.USER) }

    @After
    fun stopBackend() = session.close()

    @Test
    fun tappedFeedbackShowsItsDetailAndOpensItsOrder() {
        session.backend.answer("shop/feedback/page", """{"status":1,"content":{"total":1,"result":[{"id":5,"rating":2,"comment":"Late delivery","amazonOrderId":"111-222"}]}}""")
        val list = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val listView = list.findViewById<RecyclerView>(R.id.mList)
        // Under Robolectric the click only records the started intent on the list activity;
        // nextStartedActivity hands that intent back.
        session.waitFor { listView.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        val opened = shadowOf(list).nextStartedActivity

        val screen = Robolectric.buildActivity(FeedBackDetailActivity::class.java, opened).setup().get()
        // Asserted without waiting, so the detail must fill these views during setup() from what
        // the intent carries.
        assertEquals("Late delivery", screen.findViewById<TextView>(R.id.mContent).text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.mOrderId).text.toString().endsWith("111-222"))

        // mAllContent, not the order id text, is the view whose click starts the order screen.
        screen.findViewById<android.view.View>(R.id.mAllContent).performClick()
        val order = shadowOf(screen).nextStartedActivity
        assertEquals(OrderInfoActivity::class.java.name, order.component?.className)
        assertEquals("111-222", order.getStringExtra("orderId"))
        // The default is false, so the assertion fails if the extra is missing.
        assertTrue(order.getBooleanExtra("byOrderId", false))
    }
}
