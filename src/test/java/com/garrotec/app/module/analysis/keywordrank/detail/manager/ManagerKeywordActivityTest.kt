/*
 * Checks that a keyword typed on the input tab is posted for the tracked ASIN. The screen first
 * loads the ASIN with a GET, and the test waits for its title to appear. The test then types into
 * AddKeywordFragment's field and taps the activity's add button. The POST body must hold the
 * keyword list and the ASIN record's id 1, and the field must be empty after the answer.
 */
package com.garrotec.app.module.analysis.keywordrank.detail.manager

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.keywordrank.rank.KeywordRankDataActivityTest
import keyword.add.AddKeywordFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Adding keywords to a tracked ASIN (opened from the ASIN's keyword list), typed in on the input tab. */
@RunWith(RobolectricTestRunner::class)
class ManagerKeywordActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", KeywordRankDataActivityTest.USER) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun typedKeywordIsAddedToTheAsin() {
        backend.answer("tracker/keyword-rank/asin", """{"status":1,"content":{"id":1,"title":"Trail Runner","parentAsin":"B0PARENT1","shopId":3,
            "keywords":[{"id":101,"name":"trail shoes"}]}}""", "GET")
        backend.answer("tracker/keyword-rank/keyword", """{"status":1,"content":"Added"}""", "POST")
        val start = Intent(ApplicationProvider.getApplicationContext(), ManagerKeywordActivity::class.java)
            .putExtra("keyword_type", 0).putExtra("type", "parentAsin").putExtra("KEYWORD_ASIN", "B0PARENT1")
        val screen = Robolectric.buildActivity(ManagerKeywordActivity::class.java, start).setup().get()

        session.waitFor { screen.findViewById<TextView>(R.id.name).text.toString().takeIf { it == "Trail Runner" } }
        // The field belongs to the fragment's own view, so it is looked up there rather than
        // through the activity.
        val input = screen.supportFragmentManager.fragments.filterIsInstance<AddKeywordFragment>().first()
            .requireView().findViewById<EditText>(R.id.et_search)
        input.setText("hiking boots")
        val add = screen.findViewById<TextView>(R.id.tv_add)
        // The add button must be enabled once the field holds text.
        assertTrue(add.isEnabled)
        add.performClick()

        val post = session.waitFor { backend.requests.firstOrNull { it.method == "POST" } }
        // id 1 is the ASIN record's id from the GET answer, not the existing keyword's id 101.
        assertTrue(post.body, post.body.contains("\"keyword\":[\"hiking boots\"]") && post.body.contains("\"id\":1"))
        // The field clears only after the POST is answered, so the test waits for it to be empty.
        session.waitFor { input.takeIf { it.text.isEmpty() } }
        assertEquals("", input.text.toString())
    }
}
