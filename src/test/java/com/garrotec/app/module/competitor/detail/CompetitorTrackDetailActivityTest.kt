/*
 * Opens a tracked ASIN's detail screen with the extras a list row tap passes. It checks that the
 * header fills from the canned asin-tracker/detail answer and that the tab bar has three tabs. The
 * detail request is picked out by its path and must carry the asin and marketplace as query
 * values.
 */
package com.garrotec.app.module.competitor.detail

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompetitorTrackDetailActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun showsTheTrackedAsinWithItsThreeTabs() {
        backend.answer("asin-tracker/detail",
            """{"status":1,"content":{"asin":"B0LAMP","marketplaceId":"ATVPDKIKX0DER","title":"Desk Lamp","reviewStar":4.5}}""", "GET")
        // The extras MyTrackFragment passes for a row tap.
        val start = Intent(ApplicationProvider.getApplicationContext(), CompetitorTrackDetailActivity::class.java)
            .putExtra("marketplaceId", "ATVPDKIKX0DER").putExtra("asin", "B0LAMP")
        val screen = Robolectric.buildActivity(CompetitorTrackDetailActivity::class.java, start).setup().get()

        val name = screen.findViewById<TextView>(R.id.tv_product_name)
        // The name is trimmed before comparing, so padding around the title does not fail the
        // wait.
        session.waitFor { name.text.toString().takeIf { it.trim() == "Desk Lamp" } }
        // reviewStar 4.5 only has to appear somewhere inside tv_rate's text.
        assertTrue(screen.findViewById<TextView>(R.id.tv_rate).text.contains("4.5"))
        assertEquals(3, screen.findViewById<TabLayout>(R.id.mTab).tabCount)
        val call = session.calls().first { it.startsWith("GET /asin-tracker/detail") }
        assertTrue(call, call.contains("asin=B0LAMP") && call.contains("marketplaceId=ATVPDKIKX0DER"))
    }
}
