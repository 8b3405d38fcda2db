/*
 * Opens one mail plan's detail with its name, id, description and flags passed as extras. It
 * checks that the screen asks for the plan's effects over a time range, sums the daily sends, and
 * shows the plan's row. The two answer days are computed relative to the shop date, so they fall
 * within the last seven days on whatever day the test runs.
 */
package com.garrotec.app.module.mailplan.item

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.listingcompare.multi.MultiListingCompareMessageActivityTest
import com.garrotec.app.util.DateUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** One mail plan, opened from the plan list: its row and the sends of its last 7 days. */
@RunWith(RobolectricTestRunner::class)
class MailPlanDetailActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", MultiListingCompareMessageActivityTest.USER) }

    @After
    fun stopBackend() = session.close()

    @Test
    fun planRowAndTheSummedSendsOfTheLastSevenDaysAreShown() {
        // Dates 1 and 2 days back from the shop date. Fixed dates would eventually fall outside
        // the seven-day window.
        val day1 = DateUtil.getDaysAgoFromShopDate(1)
        val day2 = DateUtil.getDaysAgoFromShopDate(2)
        // 42 in the path matches the id extra below. The sendNumber values 4 and 3 are what add up
        // to the 7 waited for.
        session.backend.answer("zenvovan/effects/42", """{"status":1,"content":[
            {"sendNumber":4,"customizeNumber":0,"officialNumber":4,"date":"$day1"},
            {"sendNumber":3,"customizeNumber":0,"officialNumber":3,"date":"$day2"}]}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), MailPlanDetailActivity::class.java)
            .putExtra("name", "Ask after delivery").putExtra("id", 42).putExtra("description", "5 days after delivery")
            .putExtra("isActive", 1).putExtra("isAmazonRequest", true)
        val screen = Robolectric.buildActivity(MailPlanDetailActivity::class.java, start).setup().get()

        val sum = screen.findViewById<TextView>(R.id.mail_sum_ratio)
        // The sum is shown only after the answer is handled: 4 + 3 = 7.
        session.waitFor { sum.takeIf { it.text.toString() == "7" } }
        val asked = session.calls().single()
        // Only the presence of both timestamps is checked, not their values, since they depend on
        // the current time.
        assertTrue(asked, asked.startsWith("GET /zenvovan/effects/42?") && asked.contains("startTimestamp=") && asked.contains("endTimestamp="))
        assertEquals("Ask after delivery", screen.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("5 days after delivery", screen.findViewById<TextView>(R.id.content).text.toString())
        assertEquals(screen.getString(R.string.status_open), screen.findViewById<TextView>(R.id.status).text.toString())
        assertEquals(screen.getString(R.string.mail_sum_official_send), screen.findViewById<TextView>(R.id.official_send_title).text.toString())
    }
}
