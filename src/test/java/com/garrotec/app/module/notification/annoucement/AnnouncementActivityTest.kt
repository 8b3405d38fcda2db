/*
 * Goes from MainActivity's home banner to the announcement list and on to one announcement, with
 * all answers set when the session is created. The banner text comes from announcements/top.
 * Tapping the banner starts AnnouncementActivity, which is built from the captured intent and
 * shows the two scripted rows. Each row's new flag follows its newest field. Tapping the first row
 * starts DetailAnnounceActivity, which is checked for subject and time.
 */
package com.garrotec.app.module.notification.annoucement

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Announcements: the home banner opens the list, a row opens the announcement itself. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementActivityTest {

    /**
     * A field initializer, so each test instance scripts its backend before any activity starts.
     */
    private val session = ScreenSession().apply {
        // Signs in with the user name and the user-info JSON that embeds SELLER.
        signIn(USER, USER_INFO)
        backend.answer("user/info", """{"status":1,"content":$USER_INFO}""")
        backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""")
        // announcements/top feeds the home banner's show_content text.
        backend.answer("announcements/top", """{"status":1,"content":[{"id":7,"title":"Maintenance tonight"}]}""")
        // newest 1 should show new_flg on the row, and newest 0 should hide it. createTime is in
        // epoch milliseconds.
        backend.answer("announcements", """{"status":1,"content":{"total":2,"totalPage":1,"result":[
            {"id":7,"title":"Maintenance tonight","body":"<p>From 22:00 to 23:00</p>","createTime":1714600000000,"newest":1},
            {"id":6,"title":"New ad reports","body":"<p>Try them</p>","createTime":1714500000000,"newest":0}]}}""")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun homeBannerOpensTheAnnouncementsAndARowOpensItsText() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        session.waitFor { main.findViewById<TextView>(R.id.show_content).takeIf { it.text.contains("Maintenance tonight") } }
        // Empties the queue of activities started during MainActivity's startup, so the next
        // nextStartedActivity is the banner's. Each call in the loop condition removes one entry.
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.findViewById<View>(R.id.system_alert_content).performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(AnnouncementActivity::class.java.name, open.component?.className)

        // Building from the captured intent gives the list screen whatever extras the banner put
        // in.
        val list = Robolectric.buildActivity(AnnouncementActivity::class.java, open).setup().get()
        // Waits until position 1 has a holder, so both rows are bound before they are read.
        val rows = session.waitFor { list.findViewById<RecyclerView>(R.id.mList).takeIf { it.findViewHolderForAdapterPosition(1) != null } }
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Maintenance tonight", first.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.new_flg).visibility)
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.new_flg).visibility)
        // The exact query string fixes the parameter order: pageSize first, then currentPage.
        assertTrue(session.calls().toString(), session.calls().contains("GET /announcements?pageSize=10&currentPage=1"))

        first.performClick()
        val detailIntent = shadowOf(list).nextStartedActivity
        assertEquals(DetailAnnounceActivity::class.java.name, detailIntent.component?.className)
        // Built from the row's intent, so the detail gets the clicked announcement.
        val detail = Robolectric.buildActivity(DetailAnnounceActivity::class.java, detailIntent).setup().get()
        assertEquals("Maintenance tonight", detail.findViewById<TextView>(R.id.subject).text.toString())
        // Only checks that a time is shown, not its format.
        assertTrue(detail.findViewById<TextView>(R.id.time).text.isNotEmpty())
    }

    private companion object {
        const val USER = "seller@shop.example"
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"domain":"amazon.com","countryCode":"US","currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}"""
        const val USER_INFO = """{"id":5,"userName":"$USER","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
