/*
 * Checks that FbaFeeNotifyActivity loads its fee notices for a seven-day range on start, and asks
 * again after the range popup switches to thirty days. The session is built in a field
 * initialiser, so each test instance signs in before the activity exists. The backend is closed
 * afterwards.
 */
package com.garrotec.app.module.notification.fba

import android.widget.RadioButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneId

/** FBA fee change notices (notification tab -> FBA fee card): the list over the chosen date range. */
@RunWith(RobolectricTestRunner::class)
class FbaFeeNotifyActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn","timezone":"America/Los_Angeles"}""") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun opensOnSevenDaysAndChoosingThirtyDaysAsksAgain() {
        val screen = Robolectric.buildActivity(FbaFeeNotifyActivity::class.java).setup().get()
        // Kept as a lambda so each call rereads the recorded requests instead of using one
        // snapshot.
        val feeCalls = { session.calls().filter { it.startsWith("GET /fba-fee/notification/page?") } }
        // Waiting for the first load fixes that call at index 0, so drop(1) below isolates the
        // request made after the range change.
        session.waitFor { feeCalls().takeIf { it.isNotEmpty() } }

        screen.findViewById<TextView>(R.id.tv_filter2).performClick()
        val popup = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow
        assertTrue(popup.contentView.findViewById<RadioButton>(R.id.last_seven_day).isChecked)
        // The first tap checks the range, the second closes the popup with it.
        popup.contentView.findViewById<RadioButton>(R.id.last_thirty_day).apply { performClick(); performClick() }

        // The expected start date is thirty days back from today in the Los Angeles zone, the same
        // zone the signed-in user carries.
        val start = LocalDate.now(ZoneId.of("America/Los_Angeles")).minusDays(30).toString()
        val call = session.waitFor { feeCalls().drop(1).firstOrNull() }
        assertTrue(call, call.contains("startDate=$start"))
    }
}
