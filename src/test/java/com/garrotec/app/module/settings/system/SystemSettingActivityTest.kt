/*
 * Tests the system settings screen against a scripted backend, with an account signed in at
 * America/Los_Angeles and USD. Each test sets replies for the save and user/info paths, opens the
 * activity with a plain intent, and works it through its two spinners and the right menu button. A
 * save posts the chosen time zone and currency, and user/info is then fetched. The screen finishes
 * after a successful save even when that reload fails. When the save is refused, the screen stays
 * open and shows the server's message as a toast.
 */
package com.garrotec.app.module.settings.system

import android.widget.Spinner
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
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
class SystemSettingActivityTest {

    /**
     * JUnit builds a new instance for every test, so each test starts with its own session signed
     * in at America/Los_Angeles and USD.
     */
    private val session = ScreenSession().apply { signIn("ana", user("America/Los_Angeles", "USD")) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun chooseTimeZoneAndCurrencyThenSave() {
        backend.answer("user/save-multi-shop-setting", """{"status":1,"content":"saved"}""", "POST")
        // The reload answers Asia/Tokyo and EUR, so the account check at the end can only pass if
        // the reloaded user info replaced the stored account.
        backend.answer("user/info", """{"status":1,"content":${user("Asia/Tokyo", "EUR")}}""")
        // MeFragment and the filter screens open it with a plain intent.
        val screen = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()
        val zones = screen.findViewById<Spinner>(R.id.time_spinner)
        val currencies = screen.findViewById<Spinner>(R.id.symbol_spinner)
        // The spinners start on the account's own zone and currency, which are the values user()
        // was given in the session setup.
        assertEquals(screen.getString(R.string.america_zone), zones.selectedItem)
        assertEquals(screen.getString(R.string.usd), currencies.selectedItem)

        choose(zones, screen.getString(R.string.tokyo_zone))
        choose(currencies, screen.getString(R.string.eur))
        screen.findViewById<android.view.View>(R.id.right_menu).performClick()

        // The screen finishing is the sign that the save succeeded; waitFor polls until the probe
        // gives a non-null value.
        session.waitFor { screen.takeIf { it.isFinishing } }
        // This needs the save to be the first request the backend received, so opening the screen
        // must not have called the backend.
        val save = backend.requests.first()
        assertEquals("POST /user/save-multi-shop-setting", "${save.method} ${save.path}")
        assertTrue(save.body, save.body.contains("\"timeZone\":\"Asia/Tokyo\"") && save.body.contains("\"currencyCode\":\"EUR\""))
        // The reload comes right after the save: it is the second call the session recorded.
        assertEquals("GET /user/info", session.calls()[1])
        assertEquals("Asia/Tokyo", UserAccountManager.findCurrentAccount()?.userInfo?.timezone)
    }

    @Test
    fun refusedSaveShowsWhyAndStays() {
        // Status 2 is a refused save, and its content is the text the toast must show.
        backend.answer("user/save-multi-shop-setting", """{"status":2,"content":"Not allowed"}""", "POST")
        backend.answer("user/info", """{"status":1,"content":${user("America/Los_Angeles", "USD")}}""")
        val screen = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()

        screen.findViewById<android.view.View>(R.id.right_menu).performClick()
        // User info is requested even after a refused save, so that call marks the end of the save
        // flow; idle then lets the toast be posted.
        session.waitFor { session.calls().takeIf { "GET /user/info" in it } }
        session.idle()
        assertTrue(ShadowToast.showedToast("Not allowed"))
        assertFalse(screen.isFinishing)
    }

    @Test
    fun timeZoneMissingFromTheListStillOpensTheScreen() {
        // Signing in again replaces the account from the setup with a zone that the zone list does
        // not offer.
        session.signIn("ana", user("Asia/Shanghai", "USD"))
        val screen = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()

        assertFalse(screen.isFinishing)
        assertEquals(screen.getString(R.string.usd), screen.findViewById<Spinner>(R.id.symbol_spinner).selectedItem)
    }

    @Test
    fun savedSettingsCloseTheScreenEvenWhenTheUserReloadFails() {
        backend.answer("user/save-multi-shop-setting", """{"status":1,"content":"saved"}""", "POST")
        // A status with no content stands for a failed reload.
        backend.answer("user/info", """{"status":3}""")
        val screen = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()

        screen.findViewById<android.view.View>(R.id.right_menu).performClick()
        session.waitFor { screen.takeIf { it.isFinishing } }
        assertEquals("GET /user/info", session.calls()[1])
    }

    private fun choose(spinner: Spinner, item: String) {
        // first throws if no adapter item equals the text, so a label missing from the list fails
        // the test at this point.
        val position = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == item }
        spinner.setSelection(position)
        // Idling the main looper lets the selection callback run before the next spinner is set or
        // save is pressed.
        session.idle()
    }

    private companion object {
        /**
         * Builds the user JSON the app stores and reloads; only the zone and the currency change
         * between tests.
         */
        fun user(zone: String, currency: String) =
            """{"userName":"ana","displayLanguage":"zh_cn","timezone":"$zone","currencyCode":"$currency"}"""
    }
}
