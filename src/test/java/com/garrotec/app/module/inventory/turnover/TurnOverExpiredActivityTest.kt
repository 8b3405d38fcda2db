/*
 * Checks which explanation the turnover expiry screen shows, based on the optional "type" extra of
 * the intent that opens it. Each test builds the activity through open, which runs the full
 * Robolectric lifecycle, then reads the two tip views through text.
 */
package com.garrotec.app.module.inventory.turnover

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TurnOverExpiredActivityTest {

    @Test
    fun turnoverOutsideThePackageExplainsItAndOffersContact() {
        // With a null type the intent carries no "type" key at all, and this is the case that
        // shows the turnover statement and a visible sub tip.
        val screen = open(null)

        assertEquals(screen.getString(R.string.turnover_rate_statment), text(screen, R.id.empty_tip))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.empty_sub_tip).visibility)
        assertEquals(screen.getString(R.string.turnover_rate_sub_statment), text(screen, R.id.empty_sub_tip))
    }

    @Test
    fun financeTypeTellsAboutTheFinanceVersionWithoutTheTurnoverSubTip() {
        val screen = open("finance")

        assertEquals(screen.getString(R.string.finance_update), text(screen, R.id.empty_tip))
        // For the finance type only the sub tip's empty text is checked, not whether the view is
        // visible.
        assertEquals("", text(screen, R.id.empty_sub_tip))
    }

    private fun text(screen: TurnOverExpiredActivity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    private fun open(type: String?): TurnOverExpiredActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TurnOverExpiredActivity::class.java)
        // The extra is added only when a type is given, so open(null) leaves the key absent rather
        // than holding null.
        type?.let { intent.putExtra("type", it) }
        return Robolectric.buildActivity(TurnOverExpiredActivity::class.java, intent).setup().get()
    }
}
