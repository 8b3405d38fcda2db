/*
 * Robolectric tests for the fee breakdown screen of one store profit item. Each test builds the
 * screen from an intent: the chart extra names the item by its localized label, and the
 * sale_profit extra holds the raw amounts. The test then waits until the list container is visible
 * or the looper is idle. After that it lays out the table by hand and compares the table's
 * flattened texts with localized labels. The texts helper walks the view tree so that one
 * assertion can see every TextView. A fresh ScreenSession is signed in before each test and closed
 * after it, and backend answers must be registered before the activity is built.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.store.cost.fee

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
class SalesProfitAnalysisFeeActivityTest {

    /**
     * Created anew for each test in signIn and closed in stopBackend, so backend answers and
     * recorded requests do not leak from one test into the next.
     */
    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example")
    }

    @After
    fun stopBackend() = session.close()

    /** A84: opening the shipping cost item of the store profit shows what makes it up. */
    @Test
    fun shippingCostItemShowsItsPartsInTheTable() {
        // The chart name has to be the localized shipping label because the screen receives it as
        // the item's name; it is looked up the same way as the part labels in the assertions.
        val name = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SHIPPING)
        // The four logistics parts add up to the item's total: 21 + 4 + 3 + 2 = 30, which matches
        // the chart price of -30.0. The marketplace, the type and the two-day coordinate are the
        // screen's other inputs.
        val intent = Intent(ApplicationProvider.getApplicationContext(), SalesProfitAnalysisFeeActivity::class.java)
            .putExtra("chart", """{"price":-30.0,"proportion":0.3,"name":"$name","chartDate":[10.0,20.0]}""")
            .putExtra("sale_profit", """{"saleLogistics":21.0,"noSellableLogistics":4.0,"outsideLogistics":3.0,"removalLogistics":2.0}""").putExtra("marketplaceId", "ATVPDKIKX0DER").putExtra("type", "0")
            .putStringArrayListExtra("coordinate", arrayListOf("2026-12-01", "2026-12-02"))
        // setup() takes the activity through create, start and resume, so any loading it begins is
        // already under way when the test goes on.
        val screen = Robolectric.buildActivity(SalesProfitAnalysisFeeActivity::class.java, intent).setup().get()

        val list = screen.findViewById<View>(R.id.cl_list)
        // The test treats a visible list container as the point at which the table holds its rows.
        session.waitFor { list.takeIf { it.visibility == View.VISIBLE } }
        val table = screen.findViewById<View>(R.id.tableView)
        // The table is measured and laid out by hand at 1080 px wide and at most 4000 px tall.
        // That way, whatever it builds during measure or layout is in place before texts() walks
        // it.
        table.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        table.layout(0, 0, 1080, table.measuredHeight)
        // These are the table's texts in tree order; they also serve as the assertion message, so
        // a failure prints what was shown.
        val shown = texts(table)
        // Each of the four parts must appear under its localized label, one label for each amount
        // in sale_profit.
        for (part in listOf(R.string._SALES_ANALYSIS_LOGISTICS_DETAIL_SALE, R.string._SALES_ANALYSIS_LOGISTICS_DETAIL_REFUND, R.string._SALES_ANALYSIS_MULTI_LOGISTICS_COST, R.string._SALES_ANALYSIS_REMOVE_LOGISTICS_COST)) {
            assertTrue("${FilterRadioLabels.getLocalizedString(part)} in $shown", shown.contains(FilterRadioLabels.getLocalizedString(part)))
        }
        // The largest part, 21, must show up in some cell. This is a substring match, so the exact
        // number format is not fixed.
        assertTrue(shown.toString(), shown.any { it.contains("21") })
    }

    /** The store's other-cost item lists its fees by the bundled fee layout when none is served (as by the example backend). */
    @Test
    fun otherCostItemListsItsFeesByTheLocalLayout() {
        // The served fee detail adds one fee of 3.5. Together with the 2.0 commission from
        // sale_profit it makes up the 5.5 of the chart price.
        session.backend.answer("profitInfo/shop/financeFeeDetail", """{"status":1,"content":{"warehouseLabelFee":3.5}}""")
        val name = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_OTHER_COST)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SalesProfitAnalysisFeeActivity::class.java)
            .putExtra("chart", """{"price":-5.5,"proportion":0.1,"name":"$name","chartDate":[1.0,2.0]}""")
            .putExtra("sale_profit", """{"costCommission":2.0}""").putExtra("marketplaceId", "ATVPDKIKX0DER").putExtra("type", "store")
        val screen = Robolectric.buildActivity(SalesProfitAnalysisFeeActivity::class.java, intent).setup().get()

        val list = screen.findViewById<View>(R.id.cl_list)
        session.waitFor { list.takeIf { it.visibility == View.VISIBLE } }
        val table = screen.findViewById<View>(R.id.tableView)
        table.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        table.layout(0, 0, 1080, table.measuredHeight)
        val shown = texts(table)
        // The commission must appear under its label, looked up by key, while the served fee key
        // is expected word for word as a row text.
        assertTrue(shown.toString(), shown.containsAll(listOf(FilterRadioLabels.getLocalizedStringByKey("_SALES_ANALYSIS_REFERRAL_FEE"), "warehouseLabelFee")))
    }

    /** M128: the tax item's breakdown follows the shop's Amazon tax mode. */
    @Test
    fun taxItemFollowsTheShopsTaxMode() {
        // Signs in again as a user with a single shop in the given marketplace, so the screen's
        // tax mode follows that shop; each call builds a new activity.
        fun taxRows(marketplaceId: String): List<String> {
            session.signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","shops":[{"id":3,"status":1,"marketplaceId":"$marketplaceId","active":true}]}]}""")
            val name = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAX_FEE)
            // The tax parts 7.0 + 2.0 = 9.0 match the chart price of -9.0.
            val intent = Intent(ApplicationProvider.getApplicationContext(), SalesProfitAnalysisFeeActivity::class.java)
                .putExtra("chart", """{"price":-9.0,"proportion":0.1,"name":"$name","chartDate":[1.0,2.0]}""")
                .putExtra("sale_profit", """{"costCommodityTax":7.0,"costAdsTax":2.0}""").putExtra("marketplaceId", marketplaceId).putExtra("type", "0")
            val screen = Robolectric.buildActivity(SalesProfitAnalysisFeeActivity::class.java, intent).setup().get()
            // Uses idle() rather than waiting for visibility, because in the third case the list
            // is expected to stay hidden and such a wait would never be met.
            session.idle()
            val table = screen.findViewById<View>(R.id.tableView)
            table.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            table.layout(0, 0, 1080, table.measuredHeight)
            // A hidden list counts as having no rows, which is what the last assertion compares
            // against.
            return if (screen.findViewById<View>(R.id.cl_list).visibility == View.VISIBLE) texts(table) else emptyList()
        }
        val withheld = FilterRadioLabels.getLocalizedString(R.string.SaleAnalysis_marketplace_withheld_tax)
        val estimated = FilterRadioLabels.getLocalizedString(R.string.SaleAnalysis_estimated_taxcost)
        val uk = taxRows("A1F83G8C2ARO7P") // Amazon withholds the tax
        // Each marketplace case requires one of the two tax labels and forbids the other.
        assertTrue(uk.toString(), uk.contains(withheld) && !uk.contains(estimated))
        val japan = taxRows("A1VC38T7YXB528") // the system estimates it
        assertTrue(japan.toString(), japan.contains(estimated) && !japan.contains(withheld))
        // For this marketplace the list stays hidden, so taxRows returns an empty list.
        assertEquals(emptyList<String>(), taxRows("ATVPDKIKX0DER")) // no tax setting needed
    }

    /**
     * Collects every TextView's text depth first, in child order. TextView is matched before
     * ViewGroup, views of any other kind add nothing, and an empty group yields an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
