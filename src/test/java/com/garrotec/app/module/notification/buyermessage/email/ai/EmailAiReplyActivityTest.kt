/*
 * Runs the AI reply screen under Robolectric against the stubbed backend of a ScreenSession.
 * Answers for generation, translation and reply are registered before the activity is built. The
 * test then waits for the translated text, reads the recorded generation request body, taps send
 * and checks the reply body once the screen is finishing.
 */
package com.garrotec.app.module.notification.buyermessage.email.ai

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** AI reply (opened from a conversation once the ai_message quota allows it): the generated reply and its translation are shown and can be sent. */
@RunWith(RobolectricTestRunner::class)
class EmailAiReplyActivityTest {

    /**
     * Built and signed in when JUnit creates the test instance, so each test gets its own backend;
     * stopBackend closes it afterwards.
     */
    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun generatedReplyIsShownTranslatedAndSent() {
        // The last argument limits the stub to POST; the translate stub below gives no method.
        session.backend.answer("email-messages/ai-generate-response", """{"status":1,"content":{"response":"It ships today","availableCredits":9.5}}""", "POST")
        session.backend.answer("api/trans/vip/translate", """{"from":"en","to":"zh","trans_result":[{"src":"It ships today","dst":"今天发货"}]}""")
        session.backend.answer("email-messages/reply/21", """{"status":1,"content":"ok"}""", "POST")
        val start = Intent(ApplicationProvider.getApplicationContext(), EmailAiReplyActivity::class.java)
            .putExtra("msgId", 21L).putExtra("buyer_content", "Where is my order").putExtra("is_package", true)
        // setup() takes the activity through its start-up lifecycle, so the generation call is
        // started here with the extras above.
        val screen = Robolectric.buildActivity(EmailAiReplyActivity::class.java, start).setup().get()

        val translation = screen.findViewById<TextView>(R.id.tv_new_translation_text)
        // waitFor returns once the block yields non-null; takeIf maps any other text to null, so
        // it keeps waiting until the translated text is shown.
        session.waitFor { translation.text.toString().takeIf { it == "今天发货" } }
        assertEquals("It ships today", screen.findViewById<TextView>(R.id.tv_new_text).text.toString())
        val generate = JsonParser.parseString(session.backend.requests.first { it.path == "/email-messages/ai-generate-response" }.body).asJsonObject
        assertEquals("Where is my order", generate["buyerMessage"].asString)
        // is_package = true in the intent must turn into priority "package" in the generation
        // request.
        assertEquals("package", generate["priority"].asString)

        screen.findViewById<View>(R.id.action_send).performClick()
        // Sending finishes the screen; single then fails if the reply was posted other than
        // exactly once.
        session.waitFor { screen.takeIf { it.isFinishing } }
        val reply = JsonParser.parseString(session.backend.requests.single { it.path == "/email-messages/reply/21" }.body).asJsonObject
        assertEquals("It ships today", reply["content"].asString)
        // 0 marks a real reply; the no-reply path in the conversation screen sends 1.
        assertEquals(0, reply["isNoResponseNeeded"].asInt)
    }
}
