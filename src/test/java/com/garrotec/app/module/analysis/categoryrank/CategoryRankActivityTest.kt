/*
 * Checks the category-rank tracking screen, whose tabs, warning and add menu depend on the
 * tracked-count answer. Each test gets a fresh session signed in with USER before it and closed
 * after it. With 3 tracked under a limit of 10, both tabs show and add opens the add screen of the
 * selected tab. With 12 tracked over that limit, a warning naming the limit shows and add is
 * hidden. The last test answers both page paths in PAGES with empty lists, then with one row,
 * reloads each tab and checks that the empty view hides again.
 */
package com.garrotec.app.module.analysis.categoryrank

import android.view.View
import android.widget.TextView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.categoryrank.adjunction.CategoryAdjunctionActivity
import com.garrotec.app.module.analysis.categoryrank.adjunction.cp.AdjuctionCpActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryRankActivityTest {

    /**
     * Created in signIn before each test, so no session state carries from one test to the next.
     */
    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
    }

    @After
    fun stopBackend() = session.close()

    /** A69: the tracked count is asked for; within the limit both tabs show and "add" opens the add screen of the chosen tab (A70/A71). */
    @Test
    fun trackedCountBuildsShopAndCompetitorTabsWhoseAddOpensTheirAddScreens() {
        session.backend.answer("tracker/category-rank/tracked", """{"status":1,"content":{"limit":10,"number":3,"activeNumber":3}}""")
        val screen = Robolectric.buildActivity(CategoryRankActivity::class.java).setup().get()

        val tabs = screen.findViewById<TabLayout>(R.id.mTab)
        // The tabs appear once the tracked answer arrives, so the test waits for two tabs before
        // reading them.
        session.waitFor { tabs.takeIf { it.tabCount == 2 } }
        assertEquals(screen.getString(R.string.item_tab_shop_data), tabs.getTabAt(0)!!.text.toString())
        assertTrue(session.calls().contains("GET /tracker/category-rank/tracked"))
        val add = screen.findViewById<TextView>(R.id.right_menu)
        assertEquals(View.VISIBLE, add.visibility)
        // 3 of 10 is within the limit, so the limit warning must not be visible.
        assertTrue(screen.findViewById<View>(R.id.limit).visibility != View.VISIBLE)

        add.performClick()
        assertEquals(CategoryAdjunctionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        tabs.getTabAt(1)!!.select()
        // Selecting the competitor tab changes the add text, and the session is idled so the
        // change is handled before the text is read.
        session.idle()
        assertEquals(screen.getString(R.string.add_cp_asin), add.text.toString())
        add.performClick()
        assertEquals(AdjuctionCpActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    /** A69: over the package limit the warning names the limit and adding is hidden. */
    @Test
    fun overTheLimitWarnsAndHidesAdd() {
        session.backend.answer("tracker/category-rank/tracked", """{"status":1,"content":{"limit":10,"number":12,"activeNumber":12}}""")
        val screen = Robolectric.buildActivity(CategoryRankActivity::class.java).setup().get()

        val warning = screen.findViewById<View>(R.id.limit)
        session.waitFor { warning.takeIf { it.visibility == View.VISIBLE } }
        // The warning text is the limit_asin string formatted with the limit 10, not with the
        // tracked number 12.
        assertEquals(String.format(screen.getString(R.string.limit_asin), 10), screen.findViewById<TextView>(R.id.warning_content).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.right_menu).visibility)
    }

    /** A page of rows after an empty reload hides the empty view again, on both tabs. */
    @Test
    fun rowsAfterAnEmptyListHideTheEmptyView() {
        session.backend.answer("tracker/category-rank/tracked", """{"status":1,"content":{"limit":10,"number":3,"activeNumber":3}}""")
        for (p in PAGES) session.backend.answer(p, """{"status":1,"content":{"total":0,"result":[]}}""")
        val screen = Robolectric.buildActivity(CategoryRankActivity::class.java).setup().get()
        // This is re-evaluated on each call. The tab fragments are found as those whose view holds
        // an empty_tip, and the empty state is judged by the visibility of that view's parent.
        val tabs = { screen.supportFragmentManager.fragments.filter { it.view?.findViewById<View>(R.id.empty_tip) != null } }
        session.waitFor { tabs().takeIf { t -> t.size == 2 && t.all { (it.requireView().findViewById<View>(R.id.empty_tip).parent as View).visibility == View.VISIBLE } } }

        // Replacing the answers makes the next reload of each page return one row.
        for (p in PAGES) session.backend.answer(p, """{"status":1,"content":{"total":1,"result":[{"id":7,"title":"Garden hose","asin":"B0AAA11111"}]}}""")
        // The two tabs are instances of different CategoryRankFragment classes, so each is cast to
        // whichever one it is before reloadData is called. A fragment of neither type would throw
        // here.
        tabs().forEach { (it as? app.category.rank.CategoryRankFragment)?.reloadData() ?: (it as categoryrank3.CategoryRankFragment).reloadData() }
        for (tab in tabs()) {
            // Each tab is waited on separately because each reload is answered on its own.
            session.waitFor { tab.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list).adapter?.itemCount?.takeIf { it > 0 } }
            assertEquals(View.GONE, (tab.requireView().findViewById<View>(R.id.empty_tip).parent as View).visibility)
        }
    }

    companion object {
        /**
         * The page paths of the shop tab and the competitor tab, answered together in the
         * empty-list test.
         */
        val PAGES = listOf("tracker/category-rank/page", "tracker/category-rank/competitor/page")

        /**
         * A signed-in user with one seller account holding one active shop, id 3, which matches
         * defaultShopId.
         */
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]}]}"""
    }
}
