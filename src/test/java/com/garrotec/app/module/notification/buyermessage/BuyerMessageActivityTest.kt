/*
 * Opens BuyerMessageActivity with one scripted page answer that serves every tab. open returns the
 * activity and its first BuyerEmailFragment's view once a message row is bound. The first test
 * checks the row, the total shown in the first tab's label, and a page-1 request for each of types
 * 0 to 3. The second turns on selection with right_menu, checks the row, presses action_mark,
 * confirms the AlertDialog and expects a PUT with the row's id and a done toast. The @Before sets
 * two preference flags before any screen starts.
 */
package com.garrotec.app.module.notification.buyermessage

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.buyermessage.email.BuyerEmailFragment
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Buyer messages (Notification tab's buyer-message card): four tabs of messages, and checked messages can be marked handled. */
@RunWith(RobolectricTestRunner::class)
class BuyerMessageActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @Before
    fun skipFirstTimeTips() {
        // commit() writes the flags at once, before setup() lets the screen read them.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putBoolean("buyer_message_dialog", true).putBoolean("EMAIL_FIRST_MARK", true).commit()
        // One answer for the path serves all four type requests. total is 3 although only one row
        // is returned.
        session.backend.answer("ai-labs/buyer-message/page", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":3,"size":1,"result":[
            {"id":21,"buyerName":"Alice","subject":"Where is my order","content":"Hi","receivedDate":1765000000000,"shopId":3}]}}""")
    }

    @After
    fun stopBackend() = session.close()

    /** The screen and its first tab's page, once that page shows its first message. */
    private fun open(): Pair<BuyerMessageActivity, View> {
        // setup() creates the tab pages, so their fragments exist when the next line looks for
        // them.
        val screen = Robolectric.buildActivity(BuyerMessageActivity::class.java).setup().get()
        val page = screen.supportFragmentManager.fragments.filterIsInstance<BuyerEmailFragment>().first().requireView()
        val list = page.findViewById<RecyclerView>(R.id.list)
        // A row without buyer_name keeps the wait going until a message row is bound.
        session.waitFor { list.findViewHolderForAdapterPosition(0)?.takeIf { it.itemView.findViewById<View>(R.id.buyer_name) != null } }
        return screen to page
    }

    @Test
    fun everyTabLoadsItsMessagesAndShowsTheTotal() {
        val (screen, page) = open()

        val row = page.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Alice", row.findViewById<TextView>(R.id.buyer_name).text.toString())
        assertEquals("Where is my order", row.findViewById<TextView>(R.id.subject).text.toString())
        val tab = screen.findViewById<TabLayout>(R.id.mTab).getTabAt(0)!!
        // The tab label gains the total in parentheses once the page answer arrives.
        session.waitFor { tab.text?.toString()?.takeIf { it.endsWith("(3)") } }
        assertEquals(FilterRadioLabels.getLocalizedString(R.string.buyer_message_sub_tab_1) + "(3)", tab.text.toString())
        // The four pages load in parallel: wait until each has asked for its first page.
        val calls = session.waitFor { session.calls().takeIf { c -> (0..3).all { type -> c.any { it.startsWith("GET /ai-labs/buyer-message/page?") && it.contains("type=$type") } } } }
        for (type in 0..3) {
            // Each type's first request must ask for page 1 with a page size of 10.
            assertTrue(calls.toString(), calls.any { it.startsWith("GET /ai-labs/buyer-message/page?") && it.contains("type=$type") && it.contains("currentPage=1") && it.contains("pageSize=10") })
        }
    }

    @Test
    fun checkedMessageIsMarkedHandled() {
        // Answered for PUT only, the method the marking request must use.
        session.backend.answer("email-messages/marking", """{"status":1,"content":"ok"}""", "PUT")
        val (screen, page) = open()

        // right_menu switches the list into selection. idle() lets that apply before the row is
        // tapped.
        screen.findViewById<View>(R.id.right_menu).performClick()
        session.idle()
        page.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val mark = page.findViewById<View>(R.id.action_mark)
        // action_mark is enabled only once a row is checked, so the wait also proves the tap
        // checked it.
        session.waitFor { mark.takeIf { it.isEnabled } }.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val call = session.waitFor { session.backend.requests.firstOrNull { it.method == "PUT" } }
        assertEquals("/email-messages/marking", call.path)
        // The body must list exactly the checked row's id, 21.
        assertEquals("""{"idList":[21]}""", call.body)
        // The done toast appears only after the PUT answer arrives.
        session.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == screen.getString(R.string.tip_message_done) } }
    }
}
