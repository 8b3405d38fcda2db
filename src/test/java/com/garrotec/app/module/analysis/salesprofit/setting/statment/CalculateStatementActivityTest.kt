/*
 * Checks that the calculation-statement screen shows the localized refund-timing text, and that
 * tapping its second statement action toggles that text's visibility and a second tap restores it.
 */
package com.garrotec.app.module.analysis.salesprofit.setting.statment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.util.FilterRadioLabels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalculateStatementActivityTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own signed-in session, and
     * the After method closes it.
     */
    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun statementShowsHowRefundsCountAndFoldsAway() {
        // As the sale settings' "details" action starts it.
        val screen = Robolectric.buildActivity(CalculateStatementActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), CalculateStatementActivity::class.java)).setup().get()

        val refunds = screen.findViewById<TextView>(R.id.content_2)
        assertEquals(FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_CALCULATE_REFUND_TIME_DESC), refunds.text.toString())
        // The test records whatever visibility the layout starts with and checks only that the
        // first tap changes it, so it works whether the text starts shown or hidden.
        val before = refunds.visibility
        screen.findViewById<View>(R.id.action_statement_2).performClick()
        assertNotEquals(before, refunds.visibility)
        screen.findViewById<View>(R.id.action_statement_2).performClick()
        assertEquals(before, refunds.visibility)
    }
}
