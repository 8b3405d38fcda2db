/*
 * Opens the unconnected-mailbox guide for a user whose profile has domain "com". It checks that
 * the shown settings address is the localized template filled with that domain, and that tapping
 * it puts the same text on the clipboard.
 */
package com.garrotec.app.module.notification.buyermessage.email.empty

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.util.FilterRadioLabels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Mailbox not connected yet (NotificationFragment / BuyerMessageActivity): a .com user gets the .com settings address, and tapping it copies it. */
@RunWith(RobolectricTestRunner::class)
class EmailMessageEmptyActivityTest {

    /**
     * The profile JSON sets domain "com" and display language zh_cn; the expected text below is
     * built from both.
     */
    private val session = ScreenSession().apply { signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn","domain":"com"}""") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun guideShowsTheSettingsAddressAndCopiesIt() {
        val screen = Robolectric.buildActivity(EmailMessageEmptyActivity::class.java).setup().get()

        val url = screen.findViewById<TextView>(R.id.tv_url)
        // Built through the same localizer as the screen, so the expected text follows the display
        // language; "com" fills the template's placeholder.
        val expected = String.format(FilterRadioLabels.getLocalizedString(R.string.buyer_message_email_set_web_url), "com")
        assertEquals(expected, url.text.toString())
        url.performClick()
        // Robolectric keeps a working clipboard, so the copied text can be read back from the
        // primary clip's first item.
        val clip = (screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        assertEquals(expected, clip?.getItemAt(0)?.text.toString())
    }
}
