/*
 * Opens the finance page in the mode used by the feature list and checks its store tab. With
 * answers in place, the first two rows of the list show the shop's income and Amazon cost, and the
 * shop requests carry a start date. With no answers, the loading view must still end up hidden.
 * The signed-in user info sets default account 11 and a single active dollar shop with id 3.
 */
package app.finance.chart

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.salesprofit.analysis.SalesProfitAnalysisActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Store tab of the finance page: the shop's settled income and expenses. */
@RunWith(RobolectricTestRunner::class)
class ProfitFinanceStoreDetailFragmentTest {

    private val session = ScreenSession().apply {
        signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,
            "sellerAccounts":[{"id":11,"sellerId":"S1","shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}]}""")
    }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun storeTabShowsTheSettledIncomeAndExpenses() {
        // The two shop answers are given with "POST", matching the POST requests checked at the
        // end. The fee and tax answers carry empty content.
        backend.answer("posted/profitInfo/shop", """{"status":1,"content":{"income":512.5,"amzCost":-123.25}}""", "POST")
        backend.answer("posted/profitInfo/shop/days", """{"status":1,"content":[{"date":"2024-05-01"}]}""", "POST")
        backend.answer("posted/profitInfo/shop/OtherFeeDetail", """{"status":1,"content":{}}""")
        backend.answer("posted/profitInfo/shop/OtherFeeDetail/days", """{"status":1,"content":[]}""")
        backend.answer("taxRate", """{"status":1,"content":{}}""")
        // As the feature list's finance entry starts it.
        val start = Intent(ApplicationProvider.getApplicationContext(), SalesProfitAnalysisActivity::class.java).putExtra("mode_type", 1)
        val screen = Robolectric.buildActivity(SalesProfitAnalysisActivity::class.java, start).setup().get()

        // Waits for a view holder at row 1, meaning at least two rows are bound. The fragment may
        // attach before its data arrives.
        val rows = session.waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<ProfitFinanceStoreDetailFragment>().singleOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.rv_list)?.takeIf { it.findViewHolderForAdapterPosition(1) != null }
        }
        fun value(row: Int) = rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tv_value).text.toString()
        assertTrue(value(0), value(0).contains("512.5"))
        // The answer's amzCost is -123.25. Only the digits are checked, so the sign or currency
        // format shown does not matter.
        assertTrue(value(1), value(1).contains("123.25"))
        // Keeps the shop POSTs whose path lacks "days", which leaves out both daily series.
        // Exactly two must remain, and each body must name startDate.
        val shop = backend.requests.filter { it.method == "POST" && it.path.startsWith("/posted/profitInfo/shop") && !it.path.contains("days") }
        assertTrue(shop.toString(), shop.size == 2 && shop.all { it.body.contains("startDate") })
    }

    @Test
    fun storeTabHidesItsLoadingViewWhenTheLoadFails() {
        // Nothing is answered, so every finance request fails.
        val start = Intent(ApplicationProvider.getApplicationContext(), SalesProfitAnalysisActivity::class.java).putExtra("mode_type", 1)
        val screen = Robolectric.buildActivity(SalesProfitAnalysisActivity::class.java, start).setup().get()

        // Passes only once loading is GONE. If the failure left it visible, waitFor throws after
        // 500 polls of about 10 ms and lists the calls the backend got.
        session.waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<ProfitFinanceStoreDetailFragment>().singleOrNull()?.view
                ?.findViewById<View>(R.id.loading)?.takeIf { it.visibility == View.GONE }
        }
    }
}
