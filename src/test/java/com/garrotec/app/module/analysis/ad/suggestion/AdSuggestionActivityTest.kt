/*
 * Tests the suggestion overview screen, which reads the subscription limit before counting
 * suggestions by type. With usage 2 it lists the two counted types, opens the list for the tapped
 * type and opens the focus screen from the right menu. With usage 0 it shows the locked panel,
 * hides the list and never asks for counts.
 */
package com.garrotec.app.module.analysis.ad.suggestion

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.suggestion.focus.AdMyFocusSuggestionActivity
import com.garrotec.app.module.analysis.ad.suggestion.list.AdSuggestionListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdSuggestionActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun suggestionTypesAreListedAndARowOpensItsList() {
        // Usage 2 of quota 10 lets the count request go ahead, unlike usage 0 in the second test.
        backend.answer("ad-recommendation-subscription/limit", """{"status":1,"content":{"quota":10,"usage":2}}""")
        // Two entries in the count reply give two rows.
        backend.answer("cpc/recommendation/count",
            """{"status":1,"content":[{"type":1,"recommendationCount":4},{"type":4,"recommendationCount":2,"unRead":1}]}""")
        val screen = Robolectric.buildActivity(AdSuggestionActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_list)

        session.waitFor { list.adapter?.itemCount?.takeIf { it == 2 } }
        // Lays out the list so ViewHolders exist for both rows before row 1 is clicked.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(View.VISIBLE, list.visibility)
        // The count request must carry version=1.0.
        assertTrue(session.calls().any { it.startsWith("GET /cpc/recommendation/count") && it.contains("version=1.0") })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AdSuggestionListActivity::class.java.name, next.component!!.className)
        // Row 1 is the second entry, type 4, so the list screen receives the type 4 rather than
        // the row position.
        assertEquals(4, next.getIntExtra("type", -1))

        screen.findViewById<View>(R.id.right_menu).performClick()
        assertEquals(AdMyFocusSuggestionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutSuggestionUsageTheLockedPanelShowsAndNothingIsCounted() {
        backend.answer("ad-recommendation-subscription/limit", """{"status":1,"content":{"quota":10,"usage":0}}""")
        val screen = Robolectric.buildActivity(AdSuggestionActivity::class.java).setup().get()

        session.waitFor { screen.findViewById<View>(R.id.cl_not_auth).takeIf { it.visibility == View.VISIBLE } }
        session.idle()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rv_list).visibility)
        // With usage 0, no count request is made at all.
        assertFalse(session.calls().any { it.contains("recommendation/count") })
    }
}
