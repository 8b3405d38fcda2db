/*
 * Before each test, signs in with ClaimActivityTest.USER, answers stock/setting/get with saved
 * values and opens InventorySettingsActivity. The first test checks that those values are shown,
 * then changes the minimum stock, the stock type and sharing and saves. It checks that the screen
 * finishes, that the single POST body holds both changed and untouched values, and that one
 * ShopChangedEvent was posted on RxEventBus. The second test registers no save answer and expects
 * the request to go out, a failure toast to show and the screen to stay open.
 */
package com.garrotec.app.module.inventory.settings

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import app.base.RxEventBus
import app.event.ShopChangedEvent
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.claim.ClaimActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The inventory alert settings: the saved values are shown, changed and saved back. */
@RunWith(RobolectricTestRunner::class)
class InventorySettingsActivityTest {

    private val session = ScreenSession()

    @Before
    fun signIn() {
        session.signIn("seller@shop.example", ClaimActivityTest.USER)
        session.backend.answer("stock/setting/get", """{"status":1,"content":{"minStockQuantity":5,"costType":1,"redundanceDay":90,
            "saleDayQuantity":15,"isShare":0,"purchaseDayQuantity":30,"stockType":1,"age":2}}""")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun savedSettingsAreShownAndChangesAreSavedBack() {
        session.backend.answer("stock/setting/save", """{"status":1,"content":"ok"}""")
        // Subscribes before the screen starts, so no event posted during the test is missed;
        // test() yields an RxJava TestObserver.
        val changed = RxEventBus.observeEvents(ShopChangedEvent::class.java).test()
        val screen = Robolectric.buildActivity(InventorySettingsActivity::class.java).setup().get()

        // The field stays empty until the saved settings arrive, so non-empty text means loaded.
        val minStock = session.waitFor { screen.findViewById<EditText>(R.id.star_warning_item).takeIf { it.text.isNotEmpty() } }
        assertEquals("5", minStock.text.toString())
        // Saved age 2 must read as 181-270, and redundanceDay 90 as 90.
        assertEquals("181-270", screen.findViewById<TextView>(R.id.tv_age).text.toString())
        assertEquals("90", screen.findViewById<TextView>(R.id.tv_redundance).text.toString())
        // Saved stockType 1 checks filter_fbm_fba; choosing filter_fba below must send stockType
        // 2.
        assertTrue(screen.findViewById<RadioButton>(R.id.filter_fbm_fba).isChecked)

        minStock.setText("12")
        screen.findViewById<RadioButton>(R.id.filter_fba).performClick()
        screen.findViewById<RadioButton>(R.id.inventory_share_on).performClick()
        screen.findViewById<View>(R.id.action_save).performClick()

        // takeIf turns false into null, so this waits until the screen is finishing after a save.
        session.waitFor { screen.isFinishing.takeIf { it } }
        // single fails if the save was sent more than once.
        val save = session.backend.requests.single { it.path == "/stock/setting/save" }
        assertEquals("POST", save.method)
        // age 2 and redundanceDay 90 were not touched, so they must be sent back as loaded, next
        // to the three changed values.
        assertTrue(save.body, listOf("\"minStockQuantity\":12", "\"stockType\":2", "\"isShare\":1", "\"age\":2", "\"redundanceDay\":90").all { save.body.contains(it) })
        // Exactly one event, so a successful save announces the change once.
        assertEquals(1, changed.valueCount())
        // Disposes the observer so it does not stay subscribed to the shared event bus.
        changed.dispose()
    }

    @Test
    fun failedSaveKeepsTheScreenOpen() {
        val screen = Robolectric.buildActivity(InventorySettingsActivity::class.java).setup().get()
        // Waits for the loaded values before saving, as the first test does.
        session.waitFor { screen.findViewById<EditText>(R.id.star_warning_item).takeIf { it.text.isNotEmpty() } }

        screen.findViewById<View>(R.id.action_save).performClick()
        // First waits for the save request itself, then for the failure toast it led to.
        session.waitFor { session.backend.requests.firstOrNull { it.path == "/stock/setting/save" } }
        session.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == screen.getString(R.string.tip_request_fail) } }
        assertFalse(screen.isFinishing)
    }
}
