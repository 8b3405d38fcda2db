/*
 * Opens ShipServiceActivity with a tracking number as track_id. It checks that the carrier list
 * loaded from stock/inboundCompany fills the spinner, and that the search button opens the chosen
 * carrier's tracking page in a view intent. The placeholder entry, or a carrier whose links are
 * empty, must open nothing.
 */
package com.garrotec.app.module.product.management.shipment.detail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShipServiceActivityTest {

    // The backend stand-in with the app's clients pointed at it; no account on the device (other
    // tests leave a .com account behind).
    private val session = ScreenSession()
    private val backend = session.backend

    @Before
    fun pointClientsAtBackend() {
        // Registers two carriers before each test: the first has link templates containing
        // #{code}, the second has empty links. The spinner therefore expects three entries, with
        // the placeholder first.
        backend.answer("stock/inboundCompany", """{"status":1,"content":[
            {"id":1,"name":"UPS","cnUrl":"https://track.example/ups?q=#{code}","enUrl":"https://en.track.example/ups?q=#{code}"},
            {"id":2,"name":"Local post","cnUrl":"","enUrl":""}]}""")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun pickCarrierAndSearchOpensItsTrackingPageForTheNumber() {
        val screen = open()
        val spinner = screen.findViewById<Spinner>(R.id.service_spinner)
        session.waitFor { spinner.adapter?.takeIf { it.count == 3 } }
        assertEquals(screen.getString(R.string.logisticianplaceholder), spinner.adapter.getItem(0).toString())

        // Index 1 is the first carrier, because index 0 holds the placeholder.
        spinner.setSelection(1)
        // Draining the main looper lets the spinner's selection callback run before the button is
        // clicked.
        idle()
        screen.findViewById<View>(R.id.btn_search).performClick()

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The expected link is the cnUrl template with #{code} replaced by the track_id, 1Z999AA1.
        assertEquals("https://track.example/ups?q=1Z999AA1", opened.dataString)
        // Only the carrier list is fetched; the search itself sends nothing to the backend.
        assertEquals(listOf("GET /stock/inboundCompany"), backend.requests.map { "${it.method} ${it.path}" })
    }

    @Test
    fun placeholderOrCarrierWithoutLinkOpensNothing() {
        val screen = open()
        val spinner = screen.findViewById<Spinner>(R.id.service_spinner)
        session.waitFor { spinner.adapter?.takeIf { it.count == 3 } }

        // The first click happens with the placeholder still selected. The second happens after
        // choosing the carrier whose links are empty, and neither may start an activity.
        screen.findViewById<View>(R.id.btn_search).performClick()
        spinner.setSelection(2)
        idle()
        screen.findViewById<View>(R.id.btn_search).performClick()

        assertNull(shadowOf(screen).nextStartedActivity)
    }

    private fun open(): ShipServiceActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ShipServiceActivity::class.java)
            .putExtra("track_id", "1Z999AA1")
        return Robolectric.buildActivity(ShipServiceActivity::class.java, intent).setup().get()
    }

    /**
     * Ten rounds of idling, with a short sleep between them, give work running off the main thread
     * time to post back before the looper is drained again.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

}
