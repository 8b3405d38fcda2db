/*
 * Checks the keyword-rank tracking screen. The first test answers one tracked parent ASIN with one
 * keyword and finds the tab fragment whose type argument is parentAsin. It checks the row's title
 * and keyword and the page request's search type and shop. It then checks that a row click opens
 * the detail screen and the add menu opens the add screen, both with the parentAsin type. The
 * second test signs in with a user whose status value is changed, opens the competitor tab and
 * posts a keyword-list event. It checks that no RxJava error is reported and no competitor page is
 * asked for.
 */
package com.garrotec.app.module.analysis.keywordrank

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.base.RxEventBus
import app.keywordranktab.KeywordRankFragment
import app.event.ShowKeywordListEvent
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.keywordrank.adjunction.KeywordAdjunctionActivity
import com.garrotec.app.module.analysis.keywordrank.detail.KeywordRankDetailActivity
import com.garrotec.app.module.analysis.keywordrank.rank.KeywordRankDataActivityTest
import com.google.android.material.tabs.TabLayout
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Keyword-rank tracking (tabs parent ASIN, ASIN, competitors). */
@RunWith(RobolectricTestRunner::class)
class KeywordRankActivityTest {

    /**
     * The signed-in user is shared with KeywordRankDataActivityTest.
     */
    private val session = ScreenSession().apply { signIn("seller@shop.example", KeywordRankDataActivityTest.USER) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun trackedParentAsinsAreListedAndOneOpensItsKeywords() {
        backend.answer("tracker/keyword-rank/page", """{"status":1,"content":{"total":1,"result":[
            {"id":1,"title":"Trail Runner","parentAsin":"B0PARENT1","shopId":3,"keywords":[{"id":101,"name":"trail shoes"}]}]}}""")
        val screen = Robolectric.buildActivity(KeywordRankActivity::class.java).setup().get()

        // Each tab is a KeywordRankFragment, told apart by its type argument.
        val tab = screen.supportFragmentManager.fragments.filterIsInstance<KeywordRankFragment>()
            .first { it.arguments?.getString("type") == "parentAsin" }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.list)
        // findViewHolderForAdapterPosition stays null until the row is bound, so the wait covers
        // both the answer and the binding.
        val row = session.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Trail Runner", row.findViewById<TextView>(R.id.keyword_rank_title).text.toString())
        assertEquals("trail shoes", row.findViewById<TextView>(R.id.keyword_rank).text.toString())
        // The page request must name the parentAsin search type and shop 3.
        assertTrue(session.calls().any { it.startsWith("GET /tracker/keyword-rank/page?") && it.contains("searchType=parentAsin") && it.contains("shopId=3") })

        row.findViewById<android.view.View>(R.id.container).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(KeywordRankDetailActivity::class.java.name, next.component?.className)
        // The row passes its parent ASIN, not its entry id, to the detail screen.
        assertEquals("B0PARENT1", next.getStringExtra("KEYWORD_ASIN"))
        assertEquals("parentAsin", next.getStringExtra("type"))

        screen.rightMenu.performClick()
        val add = shadowOf(screen).nextStartedActivity
        assertEquals(KeywordAdjunctionActivity::class.java.name, add.component?.className)
        assertEquals("parentAsin", add.getStringExtra("type"))
    }

    @Test
    fun competitorTabOfAnEmptyShopStaysOpenWhenTheKeywordsChange() {
        // The shop can no longer be switched to, so every tab opens empty.
        session.signIn("seller@shop.example", KeywordRankDataActivityTest.USER.replace("\"status\":1", "\"status\":-100"))
        val crashes = ArrayList<Throwable>()
        // RxJava sends errors it cannot deliver to this global handler. Collecting them lets the
        // test assert on them instead of having them thrown elsewhere.
        RxJavaPlugins.setErrorHandler { crashes.add(it) }
        val screen = Robolectric.buildActivity(KeywordRankActivity::class.java).setup().get()
        // Tab index 2 is the competitor tab.
        screen.findViewById<TabLayout>(R.id.mTab).getTabAt(2)!!.select()
        session.idle()

        // Another screen added or removed keywords.
        RxEventBus.postEvent(ShowKeywordListEvent())
        session.idle()
        // The global handler is cleared before the assertions, so a failing assertion does not
        // leave it set for later tests.
        RxJavaPlugins.setErrorHandler(null)
        assertEquals(emptyList<Throwable>(), crashes)
        // The full call log is the failure message.
        assertTrue(session.calls().toString(), session.calls().none { it.startsWith("GET /tracker/keyword-rank/competitor/page?") })
    }
}
