/*
 * Drives the smart-price settings screen under Robolectric, starting it with a bean whose range is
 * max 30, min 10 and standard 20, and checks how edits to the price fields enable the save action.
 * A fresh ScreenSession per test supplies a stub backend that records requests, and close() in
 * @After ends it. A valid save must post the bean's fields with the edited price, emit one
 * PriceRangeEvent on RxEventBus and finish the activity. A save the backend has no answer for must
 * leave the screen open and emit no event.
 */
package com.garrotec.app.module.product.management.smart.setting

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.base.RxEventBus
import app.event.PriceRangeEvent
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.product.management.smart.SmartPriceBean
import com.garrotec.app.widget.ErrorEditTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmartPriceSettingActivityTest {

    private val session = ScreenSession()
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /**
     * Builds the activity through create, start and resume with the bean under the
     * intent_smart_bean extra; each call opens a new activity instance.
     */
    private fun open() = Robolectric.buildActivity(SmartPriceSettingActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), SmartPriceSettingActivity::class.java).putExtra("intent_smart_bean", SmartPriceBean().apply {
            sku = "SKU-1"; marketplaceId = "ATVPDKIKX0DER"; strategyId = 4; maxPrice = 30.0; minPrice = 10.0; standardPrice = 20.0
        })).setup().get()

    /**
     * Returns the inner edit text of an ErrorEditTextView, so the tests type into the field the
     * screen checks.
     */
    private fun SmartPriceSettingActivity.field(id: Int) = findViewById<ErrorEditTextView>(id).edit

    @Test
    fun newPriceRangeIsSavedAnnouncedAndTheScreenCloses() {
        backend.answer("smart-pricing/on", """{"status":1,"content":"ok"}""")
        // Subscribes before the screen opens, so an event emitted during the save cannot be
        // missed.
        val saved = RxEventBus.observeEvents(PriceRangeEvent::class.java).test()
        val screen = open()
        val save = screen.findViewById<View>(R.id.action_save)
        // With the bean's values unchanged, save starts disabled and needs an edit to turn on.
        assertFalse(save.isEnabled)

        screen.field(R.id.et_max_price).setText("35")
        assertTrue(save.isEnabled)
        save.performClick()

        // takeIf turns false into null, so waitFor keeps polling until the activity is finishing.
        session.waitFor { screen.isFinishing.takeIf { it } }
        val body = backend.requests.single().body
        assertEquals("POST /smart-pricing/on", session.calls().single())
        // Only the maximum changed: 35 replaces 30, while min 10, standard 20 and strategy 4 come
        // from the bean unchanged.
        assertTrue(body, body.contains("\"sku\":\"SKU-1\"") && body.contains("\"maxPrice\":35.0") && body.contains("\"minPrice\":10.0")
            && body.contains("\"standardPrice\":20.0") && body.contains("\"strategyId\":4"))
        assertEquals(listOf(PriceRangeEvent(35.0, 10.0, 20.0)), saved.values())
        saved.dispose()
    }

    @Test
    fun aMinimumAboveTheMaximumBlocksSavingAndAFailedSaveKeepsTheScreenOpen() {
        val saved = RxEventBus.observeEvents(PriceRangeEvent::class.java).test()
        val screen = open()
        val save = screen.findViewById<View>(R.id.action_save)
        // A minimum of 40 lies above the maximum of 30, so save turns off; 15 lies between 10 and
        // 30 and turns it back on.
        screen.field(R.id.et_min_price).setText("40")
        assertFalse(save.isEnabled)

        screen.field(R.id.et_min_price).setText("15")
        assertTrue(save.isEnabled)
        save.performClick()
        // No answer is registered for the save path; wait until the request is recorded, then idle
        // so its failure is handled before the screen is checked.
        session.waitFor { backend.requests.firstOrNull() }
        session.idle()
        assertFalse(screen.isFinishing)
        assertEquals(0, saved.valueCount())
        saved.dispose()
    }
}
