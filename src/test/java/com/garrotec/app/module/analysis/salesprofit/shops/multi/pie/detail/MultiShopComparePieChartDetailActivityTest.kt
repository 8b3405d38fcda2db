/*
 * Opens the multi-shop pie-chart detail screen with a chart slice and sale-profit JSON passed as
 * intent extras, then checks the breakdown table it builds. The purchase-cost slice must list its
 * four parts and the sale part's amount. The other-cost slice must list the referral-fee label
 * together with the fee key served by the finance-fee endpoint. Each test waits for the list
 * container to become visible, lays the table out at a fixed size so its cells exist, and collects
 * every TextView text under it with a recursive helper.
 */
package com.garrotec.app.module.analysis.salesprofit.shops.multi.pie.detail

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.util.FilterRadioLabels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiShopComparePieChartDetailActivityTest {

    private lateinit var session: ScreenSession

    /**
     * Unlike the other tests, the session is created and signed in here in Before; the lateinit
     * field is set before each test and closed after it.
     */
    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example")
    }

    @After
    fun stopBackend() = session.close()

    /** A100: tapping the purchase-cost slice shows that cost split into its parts for the compared shops. */
    @Test
    fun purchaseCostItemShowsItsPartsInTheTable() {
        // The chart JSON names the slice by its localized label; chartDate holds two values, one
        // for each of the two coordinate dates.
        val name = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_COST)
        val intent = Intent(ApplicationProvider.getApplicationContext(), MultiShopComparePieChartDetailActivity::class.java)
            .putExtra("chart", """{"price":-30.0,"proportion":0.3,"name":"$name","chartDate":[10.0,20.0]}""")
            .putExtra("sale_profit", """{"sum":{"salePurchase":21.0,"noSellablePurchase":4.0,"outsidePurchase":3.0,"removalPurchase":2.0},"sellers":{}}""")
            .putStringArrayListExtra("coordinate", arrayListOf("2026-12-01", "2026-12-02"))
        val screen = Robolectric.buildActivity(MultiShopComparePieChartDetailActivity::class.java, intent).setup().get()

        val list = screen.findViewById<View>(R.id.cl_list)
        // The list container is waited on until it becomes visible, and only then is the table
        // read.
        session.waitFor { list.takeIf { it.visibility == View.VISIBLE } }
        val table = screen.findViewById<View>(R.id.tableView)
        // Measuring at exactly 1080 wide and at most 4000 tall, then laying out, makes the table
        // create and size its cells in this windowless run, so texts can find them.
        table.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        table.layout(0, 0, 1080, table.measuredHeight)
        val shown = texts(table)
        // Each of the four purchase parts must appear under its localized label; the message
        // prints the missing label and everything shown.
        for (part in listOf(R.string._SALES_ANALYSIS_PURCHASE_DETAIL_SALE, R.string._SALES_ANALYSIS_PURCHASE_DETAIL_REFUND, R.string._SALES_ANALYSIS_MULTI_PURCHASE_COST, R.string._SALES_ANALYSIS_REMOVE_PURCHASE_COST)) {
            assertTrue("${FilterRadioLabels.getLocalizedString(part)} in $shown", shown.contains(FilterRadioLabels.getLocalizedString(part)))
        }
        // 21.0 is the served salePurchase value, so at least one cell must contain 21.
        assertTrue(shown.toString(), shown.any { it.contains("21") })
    }

    /** The compared shops' other-cost slice lists its fees by the bundled fee layout when none is served (as by the example backend). */
    @Test
    fun otherCostItemListsItsFeesByTheLocalLayout() {
        // The fee-detail answer holds one fee under the key "3"; the raw fee name must appear in
        // the table next to the referral-fee label.
        session.backend.answer("profitInfo/multi-shop/financeFeeDetail", """{"status":1,"content":{"3":{"warehouseLabelFee":3.5}}}""")
        val name = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_OTHER_COST)
        val intent = Intent(ApplicationProvider.getApplicationContext(), MultiShopComparePieChartDetailActivity::class.java)
            .putExtra("chart", """{"price":-5.5,"proportion":0.1,"name":"$name","chartDate":[1.0,2.0]}""")
            .putExtra("sale_profit", """{"sum":{"costCommission":2.0},"sellers":{}}""")
        val screen = Robolectric.buildActivity(MultiShopComparePieChartDetailActivity::class.java, intent).setup().get()

        val list = screen.findViewById<View>(R.id.cl_list)
        session.waitFor { list.takeIf { it.visibility == View.VISIBLE } }
        val table = screen.findViewById<View>(R.id.tableView)
        table.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        table.layout(0, 0, 1080, table.measuredHeight)
        val shown = texts(table)
        assertTrue(shown.toString(), shown.containsAll(listOf(FilterRadioLabels.getLocalizedStringByKey("_SALES_ANALYSIS_REFERRAL_FEE"), "warehouseLabelFee")))
    }

    /**
     * Walks the view tree depth first and returns each TextView's text in child order; any view
     * that is neither a TextView nor a ViewGroup adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
