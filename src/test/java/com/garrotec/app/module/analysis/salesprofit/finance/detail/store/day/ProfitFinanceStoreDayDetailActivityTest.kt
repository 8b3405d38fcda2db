/*
 * Robolectric test for the daily fee-detail screen, opened for the customized-cost item. The
 * intent mirrors a fee row of the finance detail. It holds one date coordinate, a chart naming the
 * localized customized-cost title, a seven-day time bean, the marketplace and a finance summary.
 * The test waits for the first table row, then checks its texts and the single GET request the
 * screen made.
 */
package com.garrotec.app.module.analysis.salesprofit.finance.detail.store.day

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.util.FilterRadioLabels
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfitFinanceStoreDayDetailActivityTest {

    /**
     * Signed in at construction, once for each test instance.
     */
    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /**
     * Collects every TextView's text depth first, in child order; other views add nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    @Test
    fun customizedCostShowsItsFeeItems() {
        // One customized fee of -35.0.
        backend.answer("profitInfo/costDefined/detail", """{"status":1,"content":[{"amount":-35.0,"costType":10,"name":"Product photos"}]}""")
        val fee = FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE)
        // As a fee row of the finance detail (FinanceDetailFragment) starts it.
        val start = Intent(ApplicationProvider.getApplicationContext(), ProfitFinanceStoreDayDetailActivity::class.java)
            .putStringArrayListExtra("coordinate", arrayListOf("2024-05-01"))
            .putExtra("chart", """{"name":"$fee"}""")
            .putExtra("intent_time", IntentTimeBean().apply { dateScope = 7 })
            .putExtra("marketplaceId", "ATVPDKIKX0DER")
            .putExtra("finance", """{"income":100.0}""")
        val screen = Robolectric.buildActivity(ProfitFinanceStoreDayDetailActivity::class.java, start).setup().get()

        // Waits until the first table row is bound.
        val row = session.waitFor {
            screen.findViewById<RecyclerView>(R.id.recycler_view_table).findViewHolderForAdapterPosition(0)?.itemView
        }
        assertTrue(texts(row).toString(), texts(row).contains("Product photos"))
        // Only the substring 35 is required, so the sign and format of -35.0 are left open.
        assertTrue(texts(row).toString(), texts(row).any { it.contains("35") })
        // single() fails unless exactly one request was made.
        val asked = session.calls().single()
        // The fee items are fetched by GET, with the period passed as a start timestamp in the
        // query.
        assertTrue(asked, asked.startsWith("GET /profitInfo/costDefined/detail?") && asked.contains("startTimestamp="))
    }
}
