/*
 * Opens the multi-shop comparison, switches to the table tab, and checks that the served totals
 * appear. It then uses the column-settings sheet to keep only the orders column. Data goes from
 * the canned backend answers into the table fragment. The column choice goes from the sheet's
 * check boxes, through the confirm button, into both the drawn table and a default
 * SharedPreferences entry.
 */
package com.garrotec.app.module.analysis.salesprofit.shops.multi.table

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.salesprofit.shops.multi.MultiShopCompareActivity
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Table tab of the multi-shop comparison: the shops' figures, with the columns the user picks. */
@RunWith(RobolectricTestRunner::class)
class MultiShopCompareTableFragmentTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /**
     * Collects texts depth first, as in the pie-detail test: a TextView gives its text, a
     * ViewGroup its children's texts in order, and any other view gives nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    @Test
    fun tableShowsTheTotalsAndKeepsOnlyTheChosenColumns() {
        backend.answer("profitInfo/multi-shop/sum", """{"status":1,"content":{"sum":{"totalPrincipal":1234.5,"principal":1100.25,"orders":31}}}""")
        backend.answer("profitInfo/multi-shop/sum/days", """{"status":1,"content":{"sum":[{"date":"2024-05-01"}]}}""")
        backend.answer("sponsored/multi-shop/sum", """{"status":1,"content":{"sum":{}}}""")
        backend.answer("taxRate", """{"status":1,"content":{}}""")
        val screen = Robolectric.buildActivity(MultiShopCompareActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), MultiShopCompareActivity::class.java)).setup().get()
        // Tabs: summary, table, trends, cost share.
        screen.findViewById<TabLayout>(R.id.mTab).getTabAt(1)!!.select()

        // The fragment is taken only once its view exists, because the table is read from
        // requireView right after.
        val fragment = session.waitFor { screen.supportFragmentManager.fragments.filterIsInstance<MultiShopCompareTableFragment>().singleOrNull()?.takeIf { it.view != null } }
        val table = fragment.requireView().findViewById<View>(R.id.generic_table_view)
        val netSales = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES)
        val orders = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_ORDERS)
        // The test waits until the principal value 1100.25 shows in either number form, then
        // requires a row label that starts with the net-sales header.
        session.waitFor { texts(table).takeIf { t -> t.any { it.contains("1,100.25") || it.contains("1100.25") } } }
        assertTrue(texts(table).any { it.startsWith(netSales) })

        // Column settings: clear all, pick orders only (8th metric), confirm.
        fragment.requireView().findViewById<View>(R.id.cl_filter).findViewById<View>(R.id.tv_filter1).performClick()
        // The sheet is the newest dialog Robolectric recorded; idle lets pending work run before
        // isShowing is checked.
        val sheet = ShadowDialog.getLatestDialog()
        session.idle()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.cb_all_select).performClick()
        val picks = sheet.findViewById<RecyclerView>(R.id.rv_list)
        // The wait covers the picker list binding position 7 late; ticking its check box leaves
        // orders as the single column.
        session.waitFor { picks.findViewHolderForAdapterPosition(7) }.itemView.findViewById<View>(R.id.cb_index).performClick()
        sheet.findViewById<View>(R.id.btn_confirm).performClick()
        session.idle()

        assertFalse(sheet.isShowing)
        session.waitFor { texts(table).takeIf { it.contains(orders) && it.contains("31") } }
        // After confirm, no row may start with the net-sales label, so columns that were not
        // chosen are removed from the table.
        assertFalse(texts(table).toString(), texts(table).any { it.startsWith(netSales) })
        // Exactly one preference key may start with shop_compare_table; its value is the chosen
        // metric keys as a JSON array, here just orders.
        val saved = PreferenceManager.getDefaultSharedPreferences(screen).all.filterKeys { it.startsWith("shop_compare_table") }.values.single()
        assertEquals("[\"orders\"]", saved)
    }
}
