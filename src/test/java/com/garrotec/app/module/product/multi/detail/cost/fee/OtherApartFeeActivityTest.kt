/*
 * Opens the other-fees breakdown for one product over a custom date range and checks the rows it
 * builds from a stubbed otherFee answer. The intent carries a time bean with scope off and
 * explicit start and end dates, a key naming the id type, and a value holding the id. The first
 * test checks two rows named by the bundled fee layout, their amounts in the negative column, and
 * the query parameters. The second checks that a missing value still sends the date range.
 */
package com.garrotec.app.module.product.multi.detail.cost.fee

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.util.FilterRadioLabels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OtherApartFeeActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun listsTheProductsOtherFeesByTheLocalLayout() {
        // Three fees are sent but the list holds two rows, for the 2.0 and 3.5 amounts; the zero
        // disposal fee gets no row.
        backend.answer("profitInfo/split/otherFee", """{"status":1,"content":{"costCommission":2.0,"warehouseLabelFee":3.5,"disposalFee":0.0}}""")
        // No fee layout is served (as by the example backend), so the bundled one names the fees.
        // As MultiProductCostDetailActivity opens it for an ASIN, over a picked date range.
        val start = Intent(ApplicationProvider.getApplicationContext(), OtherApartFeeActivity::class.java)
            .putExtra("intent_time", IntentTimeBean().apply { scope = false; startDate = "2026-03-01"; endDate = "2026-03-07" })
            .putExtra("key", "asin").putExtra("value", "B0TEST0001")
        val screen = Robolectric.buildActivity(OtherApartFeeActivity::class.java, start).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.rv_list)
        // Waiting for position 1 ensures both rows are bound before they are read.
        session.waitFor { list.findViewHolderForAdapterPosition(1)?.itemView }
        // Each row becomes a list of four texts: the two title fields and the two value columns.
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .map { row -> listOf(R.id.tv_title1, R.id.tv_title2, R.id.tv_value, R.id.tv_value1).map { row.findViewById<TextView>(it).text.toString() } }
        assertEquals(2, list.adapter!!.itemCount)
        // Fees are costs: they show in the negative column, the layout's fee under its group's name.
        assertEquals(listOf(FilterRadioLabels.getLocalizedStringByKey("_SALES_ANALYSIS_OTHER_AMZ_FEE"), FilterRadioLabels.getLocalizedStringByKey("_SALES_ANALYSIS_REFERRAL_FEE")), rows[0].take(2))
        assertEquals(listOf(FilterRadioLabels.getLocalizedString(R.string.global_FeeType_adjustment), "warehouseLabelFee"), rows[1].take(2))
        // contains rather than equality allows for amount formatting, and the second value column
        // must be empty in every row.
        assertTrue(rows.toString(), rows[0][2].contains("2") && rows[1][2].contains("3.5") && rows.all { it[3] == "" })
        // single fails if the fee request went out more than once.
        val call = session.calls().single { it.startsWith("GET /profitInfo/split/otherFee") }
        assertTrue(call, call.contains("asin=B0TEST0001") && call.contains("startDate=2026-03-01") && call.contains("endDate=2026-03-07"))
    }

    @Test
    fun withoutAValueItStillQueriesThePickedRange() {
        backend.answer("profitInfo/split/otherFee", """{"status":1,"content":{}}""")
        // The caller's SKU lookup gave null, so no "value" extra comes with the key.
        val start = Intent(ApplicationProvider.getApplicationContext(), OtherApartFeeActivity::class.java)
            .putExtra("intent_time", IntentTimeBean().apply { scope = false; startDate = "2026-03-01"; endDate = "2026-03-07" })
            .putExtra("key", "sku").putExtra("value", null as String?)
        Robolectric.buildActivity(OtherApartFeeActivity::class.java, start).setup()

        // firstOrNull gives null until the fee request is recorded, so waitFor keeps polling.
        val call = session.waitFor { session.calls().firstOrNull { it.startsWith("GET /profitInfo/split/otherFee") } }
        assertTrue(call, call.contains("startDate=2026-03-01") && call.contains("endDate=2026-03-07"))
    }
}
