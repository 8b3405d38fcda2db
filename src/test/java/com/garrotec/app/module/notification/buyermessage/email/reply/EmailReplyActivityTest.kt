/*
 * Opens the reply screen with a message id, buyer name and last content. One test types a padded
 * reply and sends it, then checks the single POST body, the toast and the BuyerMessageChangedEvent
 * sent on the event bus. The other sends only spaces and expects a toast and no request.
 */
package com.garrotec.app.module.notification.buyermessage.email.reply

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.base.RxEventBus
import app.event.BuyerMessageChangedEvent
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Replying to a buyer (opened from a conversation's reply button): the typed reply is sent, the lists are told to reload. */
@RunWith(RobolectricTestRunner::class)
class EmailReplyActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() = session.close()

    private fun open() = Robolectric.buildActivity(EmailReplyActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), EmailReplyActivity::class.java)
            .putExtra("msgId", 21L).putExtra("buyer_name", "Alice").putExtra("last_content", "Where is my order")).setup().get()

    @Test
    fun typedReplyIsSentAndTheListsReload() {
        session.backend.answer("email-messages/reply/21", """{"status":1,"content":"ok"}""", "POST")
        val refreshes = ArrayList<BuyerMessageChangedEvent>()
        // Subscribed before the screen opens so no event is missed; the subscription collects into
        // refreshes.
        val watch = RxEventBus.observeEvents(BuyerMessageChangedEvent::class.java).subscribe { refreshes.add(it) }
        val screen = open()

        // Leading and trailing spaces are there to show that the content is trimmed before
        // sending.
        screen.findViewById<EditText>(R.id.content).setText("  It ships today  ")
        screen.findViewById<View>(R.id.action_send).performClick()

        session.waitFor { screen.takeIf { it.isFinishing } }
        // Disposed once the screen finishes, so this subscription does not see events from later
        // tests.
        watch.dispose()
        // single fails unless exactly one request reached the backend.
        val call = session.backend.requests.single()
        assertEquals("POST /email-messages/reply/21", "${call.method} ${call.path}")
        val body = JsonParser.parseString(call.body).asJsonObject
        assertEquals(0, body["isNoResponseNeeded"].asInt)
        assertEquals("It ships today", body["content"].asString)
        // attachments is sent as the string "[]", not a JSON array, so asString reads it.
        assertEquals("[]", body["attachments"].asString)
        assertEquals(screen.getString(R.string.tip_message_done), ShadowToast.getTextOfLatestToast())
        // Exactly one change event, with type 1, is expected.
        assertEquals(listOf(1), refreshes.map { it.type })
    }

    @Test
    fun blankReplyIsNotSent() {
        val screen = open()

        // Whitespace only, so after trimming the reply is empty.
        screen.findViewById<EditText>(R.id.content).setText("   ")
        screen.findViewById<View>(R.id.action_send).performClick()
        // Lets the toast post before it is read.
        session.idle()
        assertEquals(screen.getString(R.string.send_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(session.backend.requests.isEmpty())
    }
}
