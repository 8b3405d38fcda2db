/*
 * Exercises the AI report chat screen. On opening it loads the session list and then the latest
 * session's log. A question sent from it is posted to the chat endpoint, and the server-sent-event
 * answer must end up as a finished reply row. ask fills the input and taps send, and texts gathers
 * every TextView text under a view for loose matching. The second test turns on the global
 * FeatureManager.permissionMode, so the teardown resets it before the next test runs.
 */
package com.garrotec.app.module.report.ai

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.FeatureManager
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.util.FilterRadioLabels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** AI report chat: opens the latest session's log; a question streams the reply into that session, and only with the report-center licence. */
@RunWith(RobolectricTestRunner::class)
class AiReportMainActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() {
        FeatureManager.permissionMode = false
        session.close()
    }

    /**
     * The walk is depth-first, so texts come out in child order. Views that are neither a TextView
     * nor a ViewGroup add nothing, and an EditText counts as a TextView.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun ask(screen: AiReportMainActivity, question: String) {
        screen.findViewById<EditText>(R.id.et_message).setText(question)
        screen.findViewById<View>(R.id.iv_send).performClick()
    }

    @Test
    fun latestSessionOpensAndAQuestionStreamsItsReply() {
        backend.answer("chat-bi/session", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"result":[{"sessionId":"s-1","sessionName":"Weekly sales"}]}}""")
        backend.answer("chat-bi/log", """{"status":1,"content":[{"id":1,"sessionId":"s-1","contentType":0,"content":"How did sales go?"},
            {"id":2,"sessionId":"s-1","contentType":1,"content":"Sales rose 5%","useTime":2000}]}""")
        // The stream is five "data:" events, each followed by a blank line. The start is at 1000
        // and the end at 4000, and that 3000 ms gap is expected below as a think time of "3".
        backend.answer("cbi/api/chat", listOf("""{"startUpdateAt":1000}""", """{"think":"Reading profit"}""", """{"message":"Profit rose 3%"}""",
            """{"endUpdateAt":4000}""", """{"messageId":55}""").joinToString("\n\n", postfix = "\n\n") { "data: $it" }, "POST")
        val screen = Robolectric.buildActivity(AiReportMainActivity::class.java).setup().get()

        val chat = screen.findViewById<RecyclerView>(R.id.rv_chat)
        // Position 1 is the logged reply (contentType 1), so both log rows are bound before the
        // question row is read.
        session.waitFor { chat.findViewHolderForAdapterPosition(1) }
        assertEquals("How did sales go?", chat.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_ask).text.toString())
        // The title comes from the sessionName of the latest session.
        assertEquals("Weekly sales", screen.titleView.text.toString())
        val calls = session.calls()
        // Sessions are requested as page 1 with a page size of 100.
        assertTrue(calls.toString(), calls.any { it.startsWith("GET /chat-bi/session?") && it.contains("currentPage=1") && it.contains("pageSize=100") })
        // The log is then requested for the session id taken from that list.
        assertTrue(calls.toString(), calls.contains("GET /chat-bi/log?sessionId=s-1"))

        ask(screen, "And profit?")
        // The chat call is the only POST stubbed here, so the first POST recorded is the question
        // being sent.
        val call = session.waitFor { backend.requests.firstOrNull { it.method == "POST" } }
        assertEquals("/cbi/api/chat", call.path)
        assertTrue(call.body, listOf("\"sessionId\":\"s-1\"", "\"message\":\"And profit?\"").all { call.body.contains(it) })
        // The chat request must carry the signed-in user's token in its Authorization header.
        assertTrue(call.headers.toString(), call.headers["Authorization"].orEmpty().contains("tok-ana"))

        // The cancel button is hidden when the stream ends, which may come a looper task after the reply is finalised.
        val reply = session.waitFor {
            // Position 3 follows the two log rows and the new question row, so it holds the
            // streamed reply.
            chat.findViewHolderForAdapterPosition(3)?.itemView?.takeIf { it.findViewById<View>(R.id.cl_feedback).visibility == View.VISIBLE
                && screen.findViewById<View>(R.id.iv_cancel).visibility == View.GONE }
        }
        assertEquals(String.format(FilterRadioLabels.getLocalizedString(R.string.ai_agent_reply_thought), "3"),
            reply.findViewById<TextView>(R.id.tv_think_status).text.toString())
        assertTrue(texts(reply).toString(), texts(reply).any { it.contains("Profit rose 3%") })
        assertEquals(View.GONE, screen.findViewById<View>(R.id.iv_cancel).visibility)
    }

    @Test
    fun withoutTheReportLicenceNothingIsSent() {
        // An empty session list leaves the screen with no session to open.
        backend.answer("chat-bi/session", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":0,"result":[]}}""")
        FeatureManager.permissionMode = true
        val screen = Robolectric.buildActivity(AiReportMainActivity::class.java).setup().get()
        // Waits for the session-list request so that loading has begun before the question is
        // typed.
        session.waitFor { backend.requests.firstOrNull() }

        ask(screen, "And profit?")
        session.idle()
        // Instead of a request, a dialog is expected, and the typed question stays in the input.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals("And profit?", screen.findViewById<EditText>(R.id.et_message).text.toString())
        // With permission mode on, no POST of any kind may be recorded.
        assertTrue(session.calls().toString(), backend.requests.none { it.method == "POST" })
    }
}
