/*
 * Tests the history list and the asin search of the AI review analysis screen against stubbed
 * backend answers. In the first test, one DONE mission must make the history section visible, hide
 * the empty view, and open the detail screen with the mission id. The second test checks the query
 * that a search sends.
 */
package com.garrotec.app.module.review

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.review.detail.AiReviewAnalysisDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AIReviewAnalysisActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun historyListsMyAnalysesAndOpensADoneReport() {
        backend.answer("ai-labs/reviews-analyzes/missions",
            """{"status":1,"content":[{"id":"r1","asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER","status":"DONE","progressPercentage":100,"sizes":120}]}""", "GET")
        val screen = Robolectric.buildActivity(AIReviewAnalysisActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_history)
        // The list is measured and laid out by hand on each try, so that a bound row exists as
        // child 0 once the missions answer has arrived.
        val row = session.waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 3000)
            list.getChildAt(0)
        }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_history).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.cl_empty).visibility)

        row.findViewById<View>(R.id.tv_view_report).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AiReviewAnalysisDetailActivity::class.java.name, next.component?.className)
        // The mission id travels as the "id" extra, the same extra the detail screen's test starts
        // that screen with.
        assertEquals("r1", next.getStringExtra("id"))
    }

    @Test
    fun anAsinSearchGoesThroughTheAppsBaseUrl() {
        val screen = Robolectric.buildActivity(AIReviewAnalysisActivity::class.java).setup().get()
        val input = screen.findViewById<EditText>(R.id.search_content)
        input.setText("B0TEST0002")
        // The IME search action starts the search; no button is pressed.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // Besides the path, the typed asin must go out as the Keywords parameter.
        val search = session.waitFor { session.calls().firstOrNull { it.startsWith("GET /aa-na/widgets/q?") } }
        assertTrue(search, search.contains("Keywords=B0TEST0002"))
    }
}
