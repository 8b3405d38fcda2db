/*
 * Tests the order tag screen, which edits the tags and note of the order held in
 * PackageState.orderHistory. In the first test the order starts with tag 2, which the checkboxes
 * swap for tag 3, and a padded note is typed before saving. Exactly one POST must carry the order
 * id, tag 3 and the trimmed note, and the stored order must be updated with them. One
 * OrderRefreshEvent must also be posted. The second test checks that a save still in flight leaves
 * the stored tags as the previous save set them, and stopBackend clears the static order after
 * each test.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.order.tag

import android.widget.CheckBox
import android.widget.EditText
import app.auth.PackageState
import app.base.RxEventBus
import app.event.OrderRefreshEvent
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.orders.bean.Orders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrderTagActivityTest {

    // The backend stand-in with the app's clients pointed at it.
    private val session = ScreenSession()
    private val backend = session.backend


    @After
    fun stopBackend() {
        session.close()
        PackageState.orderHistory = null
    }

    @Test
    fun tagOrderAsAdOrderWithNoteSavesAndRefreshesOrders() {
        backend.answer("orderExtra/save", """{"status":1,"content":"Saved"}""")
        PackageState.orderHistory = Orders().apply {
            orderId = "111-2222-3333"
            orderTags = arrayListOf(Orders.TagBean().apply { id = 2 })
        }
        // Subscribed before the screen is built, so a refresh posted at any point is counted.
        val refreshes = RxEventBus.observeEvents(OrderRefreshEvent::class.java).test()
        val screen = Robolectric.buildActivity(OrderTagActivity::class.java).setup().get()
        val self = screen.findViewById<CheckBox>(R.id.mark_self)
        assertTrue("stored self-purchase tag is shown", self.isChecked)

        // Unchecking self and checking ad must leave only tag 3, as the body check below expects.
        self.performClick()
        screen.findViewById<CheckBox>(R.id.mark_ad).performClick()
        // The spaces around the note must be trimmed both in the request and in the stored order.
        screen.findViewById<EditText>(R.id.note).setText("  buyer asked for a gift wrap ")
        screen.findViewById<android.view.View>(R.id.right_menu).performClick()

        session.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Saved" } }
        // Exactly one request may go out, the save itself.
        assertEquals(listOf("POST /orderExtra/save"), backend.requests.map { "${it.method} ${it.path}" })
        val body = backend.requests[0].body
        assertTrue(body, body.contains("\"orderIds\":[\"111-2222-3333\"]"))
        assertTrue(body, body.contains("\"orderTags\":[{\"id\":3}]"))
        assertTrue(body, body.contains("\"remarks\":\"buyer asked for a gift wrap\""))
        // On success the stored order must hold the saved tags and note.
        assertEquals(listOf(3), PackageState.orderHistory!!.orderTags.map { it.id })
        assertEquals("buyer asked for a gift wrap", PackageState.orderHistory!!.remarks)
        // One save must post exactly one refresh event.
        assertEquals(1, refreshes.valueCount())
        // Disposed so the subscription does not outlive the test.
        refreshes.dispose()
    }

    @Test
    fun aSecondSaveLeavesTheSavedTagsUntilTheServerConfirms() {
        backend.answer("orderExtra/save", """{"status":1,"content":"Saved"}""")
        // No tags are stored, so checking mark_ad alone saves tag 3.
        PackageState.orderHistory = Orders().apply { orderId = "111-2222-3333" }
        val screen = Robolectric.buildActivity(OrderTagActivity::class.java).setup().get()
        val save = screen.findViewById<android.view.View>(R.id.right_menu)
        screen.findViewById<CheckBox>(R.id.mark_ad).performClick()
        save.performClick()
        session.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Saved" } }
        assertEquals(listOf(3), PackageState.orderHistory!!.orderTags.map { it.id })

        // Checking self adds a second tag to the screen's choice before the next save.
        screen.findViewById<CheckBox>(R.id.mark_self).performClick()
        save.performClick()
        // The second save is still on its way: the order keeps the tags saved before.
        assertEquals(listOf(3), PackageState.orderHistory!!.orderTags.map { it.id })
        // Waits for the second POST to be recorded, then idle() runs what is still queued so its
        // answer is handled before the session closes.
        session.waitFor { backend.requests.size.takeIf { it == 2 } }
        session.idle()
    }

}
