/*
 * Launches the budget change record screen for one pushed day with type 10, and scripts two
 * portfolio log entries for that day. It checks that the list fills, and that the one request made
 * asked the portfolio log for exactly that day.
 */
package com.garrotec.app.module.analysis.ad.budget.record

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdjustBudgetRecordActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun portfolioBudgetChangesOfThePushedDayAreListed() {
        backend.answer("cpc/operate/portfolio/operateLog", """{"status":1,"content":{"currentPage":1,"total":2,"totalPage":1,"result":[
            {"campaignId":1,"campaignName":"Spring","originalBudget":10,"date":"2026-03-05","hour":8},
            {"campaignId":2,"campaignName":"Autumn","originalBudget":20,"date":"2026-03-05","hour":9}]}}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), AdjustBudgetRecordActivity::class.java)
            .putExtra("pushDate", "2026-03-05").putExtra("type", 10)
        val screen = Robolectric.buildActivity(AdjustBudgetRecordActivity::class.java, start).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.mList)

        // The wait asks for at least two items, so any extra rows beside the two entries do not
        // stall it.
        session.waitFor { list.adapter?.itemCount?.takeIf { it >= 2 } }
        // single fails if the screen made any request besides the log page.
        val call = session.calls().single()
        // Both the start and the end date must equal the pushed date.
        assertTrue(call, call.startsWith("GET /cpc/operate/portfolio/operateLog?") &&
            call.contains("startDate=2026-03-05") && call.contains("endDate=2026-03-05"))
    }
}
