/*
 * Tests TimeRuleDetailActivity opened with a strategyId, which loads the rule from
 * timing-pricing/strategy/get/5 and then allows saving. Editing the default price and saving must
 * POST the rule to timing-pricing/strategy/modify. A refused load must show the failure toast and
 * hide the loading view. A zero or empty default price must keep the save button disabled.
 */
package com.garrotec.app.module.product.management.smart.rule.manager

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.widget.ErrorEditTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TimeRuleDetailActivityTest {

    private val session = ScreenSession()
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /**
     * Answers the detail request with a day rule that has one interval and a default price of
     * 12.0, then opens the screen. It returns only once action_save is enabled, which the tests
     * take as the load being done.
     */
    private fun openLoaded(): TimeRuleDetailActivity {
        backend.answer("timing-pricing/strategy/get/5", """{"status":1,"content":{"id":5,"type":1,"name":"Night prices","description":"",
            "timeIntervals":[{"startHour":0,"endHour":8,"price":9.5,"isEnable":true}],"defaultPrice":12.0}}""")
        val screen = Robolectric.buildActivity(TimeRuleDetailActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), TimeRuleDetailActivity::class.java).putExtra("strategyId", 5L)).setup().get()
        // takeIf { it } turns false into null, so the wait continues until the button is enabled.
        session.waitFor { screen.findViewById<View>(R.id.action_save).isEnabled.takeIf { it } }
        return screen
    }

    @Test
    fun newDefaultPriceOfADayRuleIsSaved() {
        backend.answer("timing-pricing/strategy/modify", """{"status":1,"content":"ok"}""")
        val screen = openLoaded()
        assertEquals("Night prices", screen.titleView.text.toString())

        // The price field is the EditText inside ErrorEditTextView, reached through its edit
        // property.
        screen.findViewById<ErrorEditTextView>(R.id.et_other_price).edit.setText("10.5")
        screen.findViewById<View>(R.id.action_save).performClick()

        session.waitFor { ShadowToast.getTextOfLatestToast() }
        assertEquals(screen.getString(R.string.tip_message_done), ShadowToast.getTextOfLatestToast())
        // last() takes the save request, which comes after the detail load.
        val save = backend.requests.last()
        assertEquals("POST /timing-pricing/strategy/modify", "${save.method} ${save.path}")
        // The JSON body must carry both the new defaultPrice and the loaded id 5.
        assertTrue(save.body, save.body.contains("\"defaultPrice\":10.5") && save.body.contains("\"id\":5"))
    }

    @Test
    fun aRefusedDetailHidesTheLoadViewAndShowsTheFailure() {
        // Status 5, instead of the 1 used by the accepted replies in these tests, together with
        // null content is the refused case.
        backend.answer("timing-pricing/strategy/get/5", """{"status":5,"content":null}""")
        val screen = Robolectric.buildActivity(TimeRuleDetailActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), TimeRuleDetailActivity::class.java).putExtra("strategyId", 5L)).setup().get()

        session.waitFor { ShadowToast.getTextOfLatestToast() }
        assertEquals(screen.getString(R.string.tip_request_fail), ShadowToast.getTextOfLatestToast())
        // The loading view must be hidden even though the load failed.
        assertEquals(View.GONE, screen.mLoadView.visibility)
    }

    @Test
    fun zeroOrEmptyDefaultPriceBlocksSaving() {
        val screen = openLoaded()
        val price = screen.findViewById<ErrorEditTextView>(R.id.et_other_price).edit
        val save = screen.findViewById<View>(R.id.action_save)
        // The button state is read right after setText, with no idling, so it must update
        // synchronously from the text change.
        price.setText("0")
        assertFalse(save.isEnabled)
        price.setText("")
        assertFalse(save.isEnabled)
    }
}
