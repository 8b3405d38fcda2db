/*
 * Drives EmailAiOptimizationReplyActivity, which is started with the buyer's message, a draft and
 * its language as extras. With ai_message usage below the quota, tapping ll_ai_optimization posts
 * the draft to ai-optimize-response, shows the trimmed reply and its translation, and
 * action_select_template finishes the screen with the reply as its result. With usage equal to the
 * quota, the points icon shows and the tap opens a dialog without any optimize request. Both tests
 * first read the quota from userPackage/usages.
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** AI polish of a draft (the AI reply screen's "optimize"): with ai_message quota left the draft is polished, shown translated, and handed back. */
@RunWith(RobolectricTestRunner::class)
class EmailAiOptimizationReplyActivityTest {

    /**
     * The user info sets isNewPackageUser, so the quota is read from userPackage/usages.
     */
    private val session = ScreenSession().apply { signIn("ana", """{"userName":"ana","displayLanguage":"zh_cn","isNewPackageUser":true}""") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun draftIsPolishedTranslatedAndHandedBack() {
        // 3 used of 10 leaves quota, so the polish goes ahead.
        session.backend.answer("userPackage/usages", """{"status":1,"content":[{"itemName":"ai_message","quota":10,"usage":3}]}""")
        // The reply is padded with spaces. The screen shows it trimmed, as checked below.
        session.backend.answer("email-messages/ai-optimize-response", """{"status":1,"content":{"response":" Your parcel ships today. ","availableCredits":9.5}}""", "POST")
        // The translation answer's dst is the text expected in tv_new_translation_text.
        session.backend.answer("api/trans/vip/translate", """{"from":"en","to":"zh","trans_result":[{"src":"Your parcel ships today.","dst":"您的包裹今天发货。"}]}""")
        // last_content is the buyer's message, optimization_text is the draft and from is its
        // language.
        val start = Intent(ApplicationProvider.getApplicationContext(), EmailAiOptimizationReplyActivity::class.java)
            .putExtra("last_content", "Where is my order").putExtra("optimization_text", "it ship today").putExtra("from", "en")
        val screen = Robolectric.buildActivity(EmailAiOptimizationReplyActivity::class.java, start).setup().get()

        screen.findViewById<View>(R.id.ll_ai_optimization).performClick()
        val translation = screen.findViewById<TextView>(R.id.tv_new_translation_text)
        // The translation is the last step of the chain, so once it shows, the polish request has
        // also been sent.
        session.waitFor { translation.text.toString().takeIf { it == "您的包裹今天发货。" } }
        assertEquals("Your parcel ships today.", screen.findViewById<TextView>(R.id.tv_new_text).text.toString())
        val polish = JsonParser.parseString(session.backend.requests.single { it.path == "/email-messages/ai-optimize-response" }.body).asJsonObject
        // The draft goes out in the response field of the request body.
        assertEquals("it ship today", polish["response"].asString)
        // The request also carries priority "package", which this user's quota setup leads to.
        assertEquals("package", polish["priority"].asString)
        assertTrue(session.calls().toString(), session.calls().any { it.startsWith("GET /userPackage/usages?") && it.contains("ai_message") })

        screen.findViewById<View>(R.id.action_select_template).performClick()
        assertTrue(screen.isFinishing)
        // The result code is 1, which is neither RESULT_OK (-1) nor RESULT_CANCELED (0).
        assertEquals(1, shadowOf(screen).resultCode)
        // The reply goes back trimmed, under the content extra.
        assertEquals("Your parcel ships today.", shadowOf(screen).resultIntent.getStringExtra("content"))
    }

    @Test
    fun usedUpQuotaAsksForCreditsInsteadOfPolishing() {
        // Usage equals the quota, so no polish is allowed.
        session.backend.answer("userPackage/usages", """{"status":1,"content":[{"itemName":"ai_message","quota":10,"usage":10}]}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), EmailAiOptimizationReplyActivity::class.java)
            .putExtra("last_content", "Where is my order").putExtra("optimization_text", "it ship today").putExtra("from", "en")
        val screen = Robolectric.buildActivity(EmailAiOptimizationReplyActivity::class.java, start).setup().get()

        val points = screen.findViewById<View>(R.id.iv_points)
        // Waits for the icon that shows once the used-up quota has been read, so the click below
        // happens after that check.
        session.waitFor { points.takeIf { it.visibility == View.VISIBLE } }
        screen.findViewById<View>(R.id.ll_ai_optimization).performClick()
        // The tap opens a dialog instead of polishing.
        session.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // No optimize request may be sent when the quota is used up.
        assertTrue(session.calls().toString(), session.calls().none { it.contains("ai-optimize-response") })
    }
}
