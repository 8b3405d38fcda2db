/*
 * Tests the search term result screen using the st_result JSON extra it is started with. The
 * screen lists each term on its own line. The banner click starts AddTrackActivity with the ASIN
 * and the marketplace id taken from that same extra.
 */
package com.garrotec.app.module.st.result

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.competitor.add.AddTrackActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTermResultActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun showsTheSearchTermsAndStartsTrackingTheAsin() {
        // The extra SearchTermActivity passes.
        val start = Intent(ApplicationProvider.getApplicationContext(), SearchTermResultActivity::class.java)
            .putExtra("st_result", """{"asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER","title":"Garden hose","searchTerm":["garden hose","hose 50ft"]}""")
        // The title field of the extra is not checked here; only the terms, the ASIN and the
        // marketplace id are.
        val screen = Robolectric.buildActivity(SearchTermResultActivity::class.java, start).setup().get()
        // Each term is followed by a newline, including the last one.
        assertEquals("garden hose\nhose 50ft\n", screen.findViewById<TextView>(R.id.tv_result).text.toString())

        screen.findViewById<View>(R.id.iv_banner).performClick()
        // nextStartedActivity holds the intent the banner click started, or null if the click
        // started nothing.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AddTrackActivity::class.java.name, next.component?.className)
        assertEquals("B0TEST0001", next.getStringExtra("track_asin"))
        assertEquals("ATVPDKIKX0DER", next.getStringExtra("marketplaceId"))
    }
}
