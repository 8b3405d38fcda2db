/*
 * Drives the patent search screen against the scripted backend that ScreenSession owns. Both
 * answers are registered before the activity is built, and the test waits for the stubbed balance
 * to appear before it types a keyword, submits it with the keyboard search action and agrees to
 * spend a credit. It then reads the first result row, checks the form upload that carried the
 * keyword, and taps the row's link to check that PdfViewActivity is started with the row's
 * detailUrl.
 */
package com.garrotec.app.module.patent

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.pdf.PdfViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PatentSearchActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun keywordSearchPaidWithACreditListsPatentsThatOpenTheirPdf() {
        backend.answer("user/credits/available", """{"status":1,"content":5.0}""", "GET")
        backend.answer("design-patent/upload",
            """{"status":1,"content":[{"patentId":"USD900001","patentTitle":"Desk lamp","patentDate":"2023-05-02","detailUrl":"https://patents.example/USD900001.pdf"}]}""", "POST")
        val screen = Robolectric.buildActivity(PatentSearchActivity::class.java).setup().get()
        val quota = screen.findViewById<TextView>(R.id.tv_integral_quota)
        // takeIf yields null until the quota text contains the stubbed 5.0 balance, so waitFor
        // keeps polling until then.
        session.waitFor { quota.text.toString().takeIf { it.contains("5") } }

        val input = screen.findViewById<EditText>(R.id.et_search)
        input.setText("lamp")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // An unpaid user first agrees to spend the credit.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_agree).performClick()
        val list = screen.findViewById<RecyclerView>(R.id.rv_patent)
        val row = session.waitFor {
            // The list is measured and laid out by hand at 1000 by 3000 pixels on each poll,
            // because without a layout pass it creates no child views and getChildAt(0) stays
            // null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 3000)
            list.getChildAt(0)
        }
        assertEquals("Desk lamp", row.findViewById<TextView>(R.id.tv_patent).text.toString())
        // single fails if the upload path was requested zero times or more than once.
        val upload = backend.requests.single { it.path == "/design-patent/upload" }.body
        // The upload must carry a form part named keyword and the typed text; the body is the
        // failure message.
        assertTrue(upload, upload.contains("name=\"keyword\"") && upload.contains("lamp"))

        row.findViewById<View>(R.id.tv_patent_url).performClick()
        // nextStartedActivity returns the recorded intent; Robolectric does not actually launch
        // the PDF screen.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PdfViewActivity::class.java.name, next.component?.className)
        assertEquals("https://patents.example/USD900001.pdf", next.getStringExtra("url"))
    }
}
