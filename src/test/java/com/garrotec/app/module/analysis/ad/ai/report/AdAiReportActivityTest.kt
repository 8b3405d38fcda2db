/*
 * Tests the weekly AI-ads report. The GET answer's aiActions total of 12 (5 + 3 + 4) shows up in
 * tv_total, which tells the test the report has been bound. The filter starts a week-picker for a
 * result. The test fills in the picker's dates itself, runs it, and feeds its result back, which
 * must reload the report for that week and relabel the filter. Regenerating asks for confirmation,
 * posts the current week's dates, and flips the status to creating. Week ranges come from
 * WeekCalculator in the user's time zone.
 */
package com.garrotec.app.module.analysis.ad.ai.report

import android.view.View
import android.widget.TextView
import app.adreport.WeekCalculator
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.ai.AdAiTargetActivityTest
import com.garrotec.app.util.FilterRadioLabels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.TimeZone

/** The weekly AI-ads report, opened from the AI plan list's toolbar. */
@RunWith(RobolectricTestRunner::class)
class AdAiReportActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", AdAiTargetActivityTest.AI_USER); AdAiTargetActivityTest.loadMarketplaces() }
    private val backend = session.backend

    @After
    fun stopBackend() = AdAiTargetActivityTest.forgetMarketplaces(session)

    /**
     * Status COMPLETED is what the screen shows with the done label. The metrics for two periods
     * are included so the report has data to render.
     */
    private val report = """{"status":1,"content":{"exists":true,"status":"COMPLETED","hasData":true,"currencyCode":"USD","report":{
        "currentMetrics":{"sales":300.0,"spend":60.0},"previousMetrics":{"sales":200.0,"spend":50.0},
        "aiActions":{"total":12,"detail":{"bidIncrease":5,"bidDecrease":3,"addKeyword":4}}}}}"""

    @Test
    fun theWeeksReportIsShownAndAnotherWeekCanBePicked() {
        backend.answer("cpc/ai/report", report, "GET")
        val screen = Robolectric.buildActivity(AdAiReportActivity::class.java).setup().get()
        val total = screen.findViewById<TextView>(R.id.tv_total)
        // Waiting for "12" rather than any text ensures that the answer, not a placeholder, is
        // displayed.
        session.waitFor { total.text.toString().takeIf { it == "12" } }
        assertTrue(screen.findViewById<TextView>(R.id.tv_report_status).text.contains(FilterRadioLabels.getLocalizedString(R.string._DOWNLOAD_CENTER_REPORT_STATUS_DONE)))

        // The range at index 1 is used as a week other than the first range, which the regenerate
        // test uses as the current week. The zone is the same one AI_USER carries.
        val earlier = WeekCalculator.getWeekRanges(TimeZone.getTimeZone("America/Los_Angeles"))[1]
        screen.findViewById<View>(R.id.tv_filter).performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(AdAiReportWeekPickerActivity::class.java.name, pick.component!!.className)
        // Puts the chosen week into the picker's intent as if the picker had received it.
        pick.putExtra("START_DATE", earlier.startDate).putExtra("END_DATE", earlier.endDate)
        val picker = Robolectric.buildActivity(AdAiReportWeekPickerActivity::class.java, pick).setup().get()
        picker.findViewById<View>(R.id.right_menu).performClick()
        // The picker's right menu finishes it with result code 1004.
        assertEquals(1004, shadowOf(picker).resultCode)

        // Hands the picker's result back to the report screen, which must then fetch that exact
        // week.
        shadowOf(screen).receiveResult(pick, 1004, shadowOf(picker).resultIntent)
        session.waitFor { session.calls().firstOrNull { it == "GET /cpc/ai/report?startDate=${earlier.startDate}&endDate=${earlier.endDate}" } }
        // The filter label shows the picked range through the start_to_end format.
        assertEquals(String.format(screen.getString(R.string.start_to_end), earlier.startDate, earlier.endDate),
            screen.findViewById<TextView>(R.id.tv_filter).text.toString())
    }

    @Test
    fun regeneratingAfterConfirmingSendsTheWeekAndShowsItBeingCreated() {
        backend.answer("cpc/ai/report", report, "GET")
        backend.answer("cpc/ai/report/regenerate", """{"status":1,"content":1}""", "POST")
        val screen = Robolectric.buildActivity(AdAiReportActivity::class.java).setup().get()
        // The report has to be loaded before regenerating, so the screen has a current week to
        // send.
        session.waitFor { screen.findViewById<TextView>(R.id.tv_total).text.toString().takeIf { it == "12" } }
        screen.findViewById<View>(R.id.tv_regenerate).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_agree).performClick()

        val post = session.waitFor { backend.requests.firstOrNull { it.method == "POST" } }
        // Regenerating sends the current week, which is the first range WeekCalculator returns.
        val week = WeekCalculator.getWeekRanges(TimeZone.getTimeZone("America/Los_Angeles")).first()
        assertTrue(post.body, post.body.contains(week.startDate) && post.body.contains(week.endDate))
        val status = screen.findViewById<TextView>(R.id.tv_report_status)
        // After the POST is answered, the status text switches to the creating label.
        session.waitFor { status.text.takeIf { it.contains(FilterRadioLabels.getLocalizedString(R.string._DOWNLOAD_CENTER_REPORT_STATUS_CREATING)) } }
    }
}
