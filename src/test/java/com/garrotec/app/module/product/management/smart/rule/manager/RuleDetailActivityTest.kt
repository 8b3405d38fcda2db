/*
 * Opens RuleDetailActivity with a rule serialized as JSON in the intent_rule extra, then pages
 * through its steps with action_right and action_left. The page count follows the rule's bidding
 * modes: the pair 20/20 gives five pages and 30/20 gives four. The step label shows current/total,
 * and a click on the last page finishes the screen.
 */
package com.garrotec.app.module.product.management.smart.rule.manager

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RuleDetailActivityTest {

    private fun open(ruleJson: String) = Robolectric.buildActivity(RuleDetailActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), RuleDetailActivity::class.java).putExtra("intent_rule", ruleJson)).setup().get()

    /**
     * Returns true only for VISIBLE; both INVISIBLE and GONE count as not shown.
     */
    private fun RuleDetailActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun ruleWithBothBidSectionsIsReadInFivePagesAndTheLastOneCloses() {
        val screen = open("""{"id":4,"name":"Beat the box","description":"","buyBoxBiddingMode":20,"biddingMode":20}""")
        assertEquals("Beat the box", screen.findViewById<TextView>(R.id.rule).text.toString())
        // An empty description is expected to show as a dash.
        assertEquals("-", screen.findViewById<TextView>(R.id.note).text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.tv_step).text.toString().contains("1/5"))
        // There is no back button on the first page.
        assertFalse(screen.shown(R.id.action_left))

        val next = screen.findViewById<TextView>(R.id.action_right)
        // Three clicks move from page 1 to page 4.
        repeat(3) { next.performClick() }
        assertTrue(screen.shown(R.id.layout_four) && !screen.shown(R.id.layout_five))
        next.performClick()
        assertTrue(screen.findViewById<TextView>(R.id.tv_step).text.toString().contains("5/5"))
        assertTrue(screen.shown(R.id.layout_five) && !screen.shown(R.id.layout_four))
        screen.findViewById<View>(R.id.action_left).performClick()
        assertTrue(screen.shown(R.id.layout_four))
        // This click returns to page 5 without finishing. Only a click made while page 5 is
        // already shown closes the screen.
        next.performClick()
        assertFalse(screen.isFinishing)
        next.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun ruleWithoutTheBuyBoxBidHasFourPagesEndingOnThePriceBattle() {
        val screen = open("""{"id":4,"name":"Price battle","description":"d","buyBoxBiddingMode":30,"biddingMode":20}""")
        assertTrue(screen.findViewById<TextView>(R.id.tv_step).text.toString().contains("1/4"))
        val next = screen.findViewById<TextView>(R.id.action_right)
        repeat(3) { next.performClick() }
        // With four pages, the last page shows layout_five and skips layout_four.
        assertTrue(screen.shown(R.id.layout_five) && !screen.shown(R.id.layout_four))
        next.performClick()
        assertTrue(screen.isFinishing)
    }
}
