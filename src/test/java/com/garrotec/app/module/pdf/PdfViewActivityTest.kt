/*
 * Starts the PDF viewer with the same two extras a patent row sends and checks that it shows the
 * title and fetches the document. The url points at the scripted backend, so the fetch is recorded
 * as a call that the test can wait for.
 */
package com.garrotec.app.module.pdf

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PdfViewActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun namesThePatentAndFetchesItsDocument() {
        // The extras PatentListAdapter passes: the patent id as title, detailUrl as the document.
        val start = Intent(ApplicationProvider.getApplicationContext(), PdfViewActivity::class.java)
            .putExtra("title", "USD900001").putExtra("url", backend.url + "patents/USD900001.pdf")
        val screen = Robolectric.buildActivity(PdfViewActivity::class.java, start).setup().get()

        assertEquals("USD900001", screen.titleView.text.toString())
        // Calls are recorded as "METHOD path" strings, so the wait ends once the viewer has issued
        // a GET for the document path.
        session.waitFor { session.calls().firstOrNull { it == "GET /patents/USD900001.pdf" } }
    }
}
