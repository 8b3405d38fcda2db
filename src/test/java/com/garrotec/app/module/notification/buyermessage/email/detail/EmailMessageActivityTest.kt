/*
 * Tests the conversation screen for one message id against canned backend answers. open()
 * registers a detail answer with two emails and an order, then builds the activity. The tests read
 * the bound rows and title, check the order lookup that follows the detail call, and check the
 * intent the reply button starts. They also cover a detail with no emails and no order, and the
 * no-reply POST with its toast and hidden menu.
 */
package com.garrotec.app.module.notification.buyermessage.email.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.buyermessage.email.reply.EmailReplyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** One buyer conversation (opened from a buyer-message row): its emails and order, replying and marking it as needing no reply. */
@RunWith(RobolectricTestRunner::class)
class EmailMessageActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() = session.close()

    /**
     * Shared start-up: stubs the detail for id 21 before the activity is built, so its first load
     * gets this answer.
     */
    private fun open(): EmailMessageActivity {
        session.backend.answer("email-messages/21", """{"status":1,"content":{"marketplaceId":"ATVPDKIKX0DER","sellerId":"S1","orderId":"111-222","shopName":"US","emails":[
            {"id":21,"type":0,"buyerName":"Alice","content":"Where is my order","receivedDate":1765000000},
            {"id":22,"type":1,"content":"On its way","receivedDate":1765000100}]}}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), EmailMessageActivity::class.java)
            .putExtra("msgId", 21L).putExtra("buyer_name", "Alice").putExtra("reply", 0)
        return Robolectric.buildActivity(EmailMessageActivity::class.java, start).setup().get()
    }

    @Test
    fun conversationAndItsOrderAreShownAndReplyOpensTheReplyScreen() {
        val screen = open()

        val list = screen.findViewById<RecyclerView>(R.id.message_list)
        // Holder 1 exists only after both emails are bound, so waiting on it covers the whole
        // list.
        session.waitFor { list.findViewHolderForAdapterPosition(1) }
        val contents = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.buyer_message_content).text.toString() }
        assertEquals(listOf("Where is my order", "On its way"), contents)
        assertEquals("Alice", screen.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.order_layout).visibility)
        // The order lookup path is built from the detail's sellerId, marketplaceId and orderId:
        // S1, ATVPDKIKX0DER and 111-222 give /email-messages/S1/ATVPDKIKX0DER/111-222.
        session.waitFor { session.calls().takeIf { it.contains("GET /email-messages/S1/ATVPDKIKX0DER/111-222") } }
        assertTrue(session.calls().contains("GET /email-messages/21"))

        screen.findViewById<View>(R.id.action_reply).performClick()
        // The click does not start anything under Robolectric; nextStartedActivity reads the
        // intent it recorded.
        val reply = shadowOf(screen).nextStartedActivity
        assertEquals(EmailReplyActivity::class.java.name, reply.component?.className)
        assertEquals(21L, reply.getLongExtra("msgId", 0))
        assertEquals("Where is my order", reply.getStringExtra("last_content"))
    }

    @Test
    fun aConversationWithoutEmailsOpensWithTheFallbackTitle() {
        // Registered before the screen is built, and with neither orderId nor emails; the intent
        // has no buyer_name either.
        session.backend.answer("email-messages/21", """{"status":1,"content":{"marketplaceId":"ATVPDKIKX0DER","sellerId":"S1","shopName":"US","emails":[]}}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), EmailMessageActivity::class.java).putExtra("msgId", 21L)
        val screen = Robolectric.buildActivity(EmailMessageActivity::class.java, start).setup().get()

        val title = screen.findViewById<TextView>(R.id.toolbar_title)
        // With no emails and no buyer_name extra the title ends up as "-".
        session.waitFor { title.text.toString().takeIf { it == "-" } }
        // Drains pending main-thread work so the adapter count and layout visibility reflect the
        // loaded detail.
        session.idle()
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.message_list).adapter!!.itemCount)
        // No orderId in the detail shows the no-order layout instead of the order one.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.no_order_layout).visibility)
    }

    @Test
    fun noReplyNeededIsSentAndConfirmed() {
        session.backend.answer("email-messages/reply/21", """{"status":1,"content":"ok"}""", "POST")
        val screen = open()

        screen.findViewById<View>(R.id.action_no_reply).performClick()
        // waitFor hands back the block's value, here the first recorded POST.
        val call = session.waitFor { session.backend.requests.firstOrNull { it.method == "POST" } }
        assertEquals("/email-messages/reply/21", call.path)
        // The no-reply call sends only the flag, compared as an exact string.
        assertEquals("""{"isNoResponseNeeded":1}""", call.body)
        session.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == screen.getString(R.string.tip_message_done) } }
        // Once the conversation is marked done, the right-hand menu is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.right_menu).visibility)
    }
}
