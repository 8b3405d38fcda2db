/*
 * Tests the detail screen of one tracked parent ASIN. open() starts it with the extras a
 * keyword-rank row passes, plus a canned GET answer holding two keywords and top 0. The first test
 * checks the listed names, the title and the exact query sent. It also checks that the add button
 * starts ManagerKeywordActivity with the same ASIN. The second test pins and then stops tracking
 * through the options menu, confirming each dialog. It checks that the PUT and the DELETE both
 * carry keyword id 101 and that the screen finishes after the delete.
 */
package com.garrotec.app.module.analysis.keywordrank.detail

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.keywordrank.detail.manager.ManagerKeywordActivity
import com.garrotec.app.module.analysis.keywordrank.rank.KeywordRankDataActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** One tracked parent ASIN's keywords (opened from a keyword-rank row); its menu pins or stops tracking it. */
@RunWith(RobolectricTestRunner::class)
class KeywordRankDetailActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", KeywordRankDataActivityTest.USER) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /**
     * The extras keyword_type 0 and type parentAsin reappear as keywordType=0 and
     * searchType=parentAsin in the query asserted in the first test.
     */
    private fun open(): KeywordRankDetailActivity {
        backend.answer("tracker/keyword-rank/asin", """{"status":1,"content":{"id":1,"title":"Trail Runner","parentAsin":"B0PARENT1","shopId":3,"top":0,
            "keywords":[{"id":101,"name":"trail shoes"},{"id":102,"name":"running shoes"}]}}""", "GET")
        val start = Intent(ApplicationProvider.getApplicationContext(), KeywordRankDetailActivity::class.java)
            .putExtra("keyword_type", 0).putExtra("type", "parentAsin").putExtra("KEYWORD_ASIN", "B0PARENT1")
        return Robolectric.buildActivity(KeywordRankDetailActivity::class.java, start).setup().get()
    }

    /**
     * The cast assumes the latest dialog is an AppCompat AlertDialog. Both menu actions here are
     * confirmed through its positive button before their request is awaited.
     */
    private fun confirmLatestDialog() =
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun trackedKeywordsAreListedAndAddingKeywordsOpensTheManager() {
        val screen = open()

        val list = screen.findViewById<RecyclerView>(R.id.keyword_list)
        // Waiting for position 1 makes sure both rows are bound before their names are read.
        session.waitFor { list.findViewHolderForAdapterPosition(1) }
        val names = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.keyword_name).text.toString() }
        // Compared as sets, so the check does not depend on the order the list shows the keywords
        // in.
        assertEquals(setOf("trail shoes", "running shoes"), names.toSet())
        assertEquals("Trail Runner", screen.findViewById<TextView>(R.id.name).text.toString())
        assertTrue(session.calls().contains("GET /tracker/keyword-rank/asin?asin=B0PARENT1&keywordType=0&searchType=parentAsin"))

        screen.findViewById<View>(R.id.add_continue).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ManagerKeywordActivity::class.java.name, next.component?.className)
        assertEquals("B0PARENT1", next.getStringExtra("KEYWORD_ASIN"))
    }

    @Test
    fun pinningAndStoppingTrackingAreSent() {
        backend.answer("tracker/keyword-rank/top", """{"status":1,"content":"Pinned"}""", "PUT")
        backend.answer("tracker/keyword-rank/asin", """{"status":1,"content":"Stopped"}""", "DELETE")
        val screen = open()
        // A title of Trail Runner shows the GET answer has been applied, so the menu then acts on
        // a loaded ASIN.
        session.waitFor { screen.findViewById<TextView>(R.id.name).text.toString().takeIf { it == "Trail Runner" } }

        shadowOf(screen).clickMenuItem(R.id.menu_top)
        confirmLatestDialog()
        val top = session.waitFor { backend.requests.firstOrNull { it.method == "PUT" } }
        // 101 is the first keyword's id in the GET answer from open().
        assertTrue(top.body, top.path.startsWith("/tracker/keyword-rank/top") && top.body.contains("101"))
        // The GET answer has top 0, so the top marker must turn visible only after the pin is
        // answered.
        session.waitFor { screen.findViewById<View>(R.id.top).takeIf { it.visibility == View.VISIBLE } }

        shadowOf(screen).clickMenuItem(R.id.menu_delete)
        confirmLatestDialog()
        val del = session.waitFor { backend.requests.firstOrNull { it.method == "DELETE" } }
        // keywordType travels in the query, while the keyword ids travel in the body checked next.
        assertTrue(del.path, del.path.startsWith("/tracker/keyword-rank/asin?keywordType=0"))
        assertTrue(del.body, del.body.contains("101"))
        // A successful stop must close the screen.
        session.waitFor { screen.takeIf { it.isFinishing } }
    }
}
