/*
 * Drives ListingPriceActivity from a ListingBean priced at 19.99: it edits update_price, taps
 * action_update, and then checks the request recorded by ScreenSession's backend and the toast
 * shown. It covers three cases: a success reply, a save with no registered reply, and a cleared
 * field. Each test closes its session afterwards, so the backend does not outlive the test.
 */
package com.garrotec.app.module.product.management.fee

import android.content.Intent
import android.widget.EditText
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.product.management.ListingBean
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ListingPriceActivityTest {

    /**
     * Signing in here gives every test an account. JUnit builds a new instance, and so a new
     * session, for each test method.
     */
    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    // As ListingSkuActivity's "adjust price" starts it.
    private fun open(): ListingPriceActivity {
        val bean = Gson().fromJson("""{"sku":"HOSE-1","asin":"B0TEST0001","price":19.99,"viceBean":{"lowestPrice":18.0,"buyBoxPrice":18.5}}""", ListingBean::class.java)
        val start = Intent(ApplicationProvider.getApplicationContext(), ListingPriceActivity::class.java).putExtra("intent_listing_bean", bean)
        return Robolectric.buildActivity(ListingPriceActivity::class.java, start).setup().get()
    }

    private fun saveAt(screen: ListingPriceActivity, price: String) {
        val field = screen.findViewById<EditText>(R.id.update_price)
        // Confirms the field was prefilled from the bean's price before the test overwrites it.
        assertEquals("19.99", field.text.toString())
        field.setText(price)
        screen.findViewById<View>(R.id.action_update).performClick()
    }

    @Test
    fun savingANewPriceSendsItForTheSkuAndCloses() {
        backend.answer("listing/price/modify", """{"status":1,"content":"ok"}""")
        val screen = open()
        saveAt(screen, "17.5")

        // The wait ends once the screen is finishing. Only then are the toast and the single
        // recorded call checked.
        session.waitFor { screen.takeIf { it.isFinishing } }
        assertEquals(screen.getString(R.string.tip_message_done), ShadowToast.getTextOfLatestToast())
        val call = session.calls().single()
        assertTrue(call, call.startsWith("GET /listing/price/modify?") && call.contains("sku=HOSE-1") && call.contains("price=17.5"))
    }

    @Test
    fun aRefusedPriceChangeSaysItFailed() {
        // No answer is registered for listing/price/modify, so the save gets no success reply. The
        // screen is still expected to finish, this time showing the failure toast.
        val screen = open()
        saveAt(screen, "17.5")

        session.waitFor { screen.takeIf { it.isFinishing } }
        assertEquals(screen.getString(R.string.tip_request_fail), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun savingAClearedPriceKeepsTheScreenOpenAndSendsNothing() {
        val screen = open()
        saveAt(screen, "")

        // Lets pending work run, so that any request or finish caused by the tap would show up
        // before the assertions.
        session.idle()
        assertFalse(screen.isFinishing)
        assertTrue(session.calls().toString(), session.calls().isEmpty())
    }
}
