/*
 * Drives the multi-shop comparison screen against canned backend answers. With the four endpoints
 * answered, the summary chart rows must show the served totals, and the sum endpoint must be
 * called twice with a start date. With no sums answered, the loading view must end up hidden. Each
 * test gets its own signed-in session, which is closed after it.
 */
package com.garrotec.app.module.analysis.salesprofit.shops.multi

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.multishop.compare.MultiShopCompareCoreFragment
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiShopCompareActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun summaryTabShowsTheShopsCombinedSales() {
        // All four endpoints are answered before the activity is built, since setup starts the
        // loads; the orders value, 31, is what the wait below keys on.
        backend.answer("profitInfo/multi-shop/sum", """{"status":1,"content":{"sum":{"totalPrincipal":1234.5,"principal":1100.25,"orders":31}}}""")
        backend.answer("profitInfo/multi-shop/sum/days", """{"status":1,"content":{"sum":[{"date":"2024-05-01","totalPrincipal":1234.5}]}}""")
        backend.answer("sponsored/multi-shop/sum", """{"status":1,"content":{"sum":{}}}""")
        backend.answer("taxRate", """{"status":1,"content":{}}""")
        // As the feature list's multi-shop entry starts it.
        val screen = Robolectric.buildActivity(MultiShopCompareActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), MultiShopCompareActivity::class.java)).setup().get()

        // takeIf yields null until row 2's value reads 31, so rows is returned only once the
        // summary has bound the served counts; rows 0 and 1 then hold the two principal totals.
        val rows = session.waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<MultiShopCompareCoreFragment>().singleOrNull()?.view
                ?.findViewById<View>(R.id.ic_chart)?.findViewById<RecyclerView>(R.id.rv_list)?.takeIf { it.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<TextView>(R.id.tv_value)?.text?.toString() == "31" }
        }
        fun value(row: Int) = rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tv_value).text.toString()
        // Both the grouped and the plain number forms are accepted, because the grouping depends
        // on the formatting locale; the message argument prints the actual text on failure.
        assertTrue(value(0), value(0).contains("1,234.5") || value(0).contains("1234.5"))
        assertTrue(value(1), value(1).contains("1,100.25") || value(1).contains("1100.25"))
        assertTrue(value(2), value(2) == "31")
        // Exactly two GET sum calls are expected, each carrying a startDate parameter; no other
        // query parameter is checked.
        val sums = session.calls().filter { it.startsWith("GET /profitInfo/multi-shop/sum?") }
        assertTrue(sums.toString(), sums.size == 2 && sums.all { it.contains("startDate=") })
    }

    @Test
    fun aFailedLoadHidesTheLoadingView() {
        // The stand-in has no sums, so it refuses them and the zipped load fails.
        val screen = Robolectric.buildActivity(MultiShopCompareActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), MultiShopCompareActivity::class.java)).setup().get()

        // The test first waits until the sum request has gone out, so the hidden loading view seen
        // next follows the failed load and not the state before loading began.
        session.waitFor { session.calls().firstOrNull { it.startsWith("GET /profitInfo/multi-shop/sum?") } }
        session.waitFor { screen.findViewById<View>(R.id.loading).takeIf { it.visibility == View.GONE } }
    }
}
