package com.garrotec.app.module.product.management.shipment.detail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.garrotec.app.R
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.util.AppState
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

    private val backend = BackendStandIn()

    @Before
    fun pointClientsAtBackend() {
        AppState.fallbackUrl = backend.url
        AuthApiClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // No one signed in (other tests leave a .com account behind), so the carriers' cn links apply.
        UserAccountManager::class.java.getDeclaredField("currentAccount").apply { isAccessible = true }.set(UserAccountManager, null)
        (UserAccountManager::class.java.getDeclaredField("accountList").apply { isAccessible = true }.get(UserAccountManager) as MutableList<*>).clear()
        backend.answer("stock/inboundCompany", """{"status":1,"content":[
            {"id":1,"name":"UPS","cnUrl":"https://track.example/ups?q=#{code}","enUrl":"https://en.track.example/ups?q=#{code}"},
            {"id":2,"name":"Local post","cnUrl":"","enUrl":""}]}""")
    }

    @After
    fun stopBackend() = backend.close()

    @Test
    fun pickCarrierAndSearchOpensItsTrackingPageForTheNumber() {
        val screen = open()
        val spinner = screen.findViewById<Spinner>(R.id.service_spinner)
        waitFor { spinner.adapter?.takeIf { it.count == 3 } }
        assertEquals(screen.getString(R.string.logisticianplaceholder), spinner.adapter.getItem(0).toString())

        spinner.setSelection(1)
        idle()
        screen.findViewById<View>(R.id.btn_search).performClick()

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://track.example/ups?q=1Z999AA1", opened.dataString)
        assertEquals(listOf("GET /stock/inboundCompany"), backend.requests.map { "${it.method} ${it.path}" })
    }

    @Test
    fun placeholderOrCarrierWithoutLinkOpensNothing() {
        val screen = open()
        val spinner = screen.findViewById<Spinner>(R.id.service_spinner)
        waitFor { spinner.adapter?.takeIf { it.count == 3 } }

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

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    private fun <T> waitFor(probe: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no effect; backend got ${backend.requests}")
    }
}
