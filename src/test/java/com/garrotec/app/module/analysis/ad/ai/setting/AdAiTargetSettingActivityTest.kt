/*
 * Robolectric tests of the AI plan settings screen, run against the scripted backend of a
 * ScreenSession that is signed in and has marketplaces loaded when the test class is built. open()
 * starts the screen with plan JSON in the "detail" extra. Each test then edits fields or product
 * switches, presses save, and inspects the requests the backend recorded. The PLAN fixture and the
 * marketplace helpers come from AdAiTargetActivityTest, which also releases the session after each
 * test.
 */
package com.garrotec.app.module.analysis.ad.ai.setting

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.ai.AdAiTargetActivityTest
import com.garrotec.app.widget.ErrorEditTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings of one AI plan, opened from the settings action of an AI plan row. */
@RunWith(RobolectricTestRunner::class)
class AdAiTargetSettingActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", AdAiTargetActivityTest.AI_USER); AdAiTargetActivityTest.loadMarketplaces() }

    @After
    fun stopBackend() = AdAiTargetActivityTest.forgetMarketplaces(session)

    private fun open(plan: String = AdAiTargetActivityTest.PLAN): AdAiTargetSettingActivity {
        // Any "BALANCED" in the plan JSON becomes "Stable", which is the strategy value the save
        // test expects back in the PUT body; JSON without that text passes through unchanged.
        val start = Intent(ApplicationProvider.getApplicationContext(), AdAiTargetSettingActivity::class.java)
            .putExtra("detail", plan.replace("BALANCED", "Stable"))
        // setup() takes the activity through create, start and resume, so its views are inflated
        // and clickable when the test gets it.
        return Robolectric.buildActivity(AdAiTargetSettingActivity::class.java, start).setup().get()
    }

    @Test
    fun savingANewBudgetSendsThePlanAndCloses() {
        session.backend.answer("cpc/ai", """{"status":1,"content":"saved"}""", "PUT")
        val screen = open()
        screen.findViewById<ErrorEditTextView>(R.id.et_budget).edit.setText("30")
        val save = screen.findViewById<android.view.View>(R.id.action_save)
        assertTrue(save.isEnabled)
        save.performClick()

        // takeIf turns a false isFinishing into null, so the wait holds until the screen has
        // closed itself after the save reply.
        session.waitFor { screen.isFinishing.takeIf { it } }
        val put = session.backend.requests.single { it.method == "PUT" }
        // Only the budget was edited, so planId p-1, acos 0.3 and strategy Stable must come
        // through from the plan as passed in; the body doubles as the failure message.
        assertTrue(put.body, put.body.contains("\"planId\":\"p-1\"") && put.body.contains("\"budget\":30") &&
            put.body.contains("\"acos\":0.3") && put.body.contains("\"strategy\":\"Stable\""))
        assertEquals(1000, shadowOf(screen).resultCode)
    }

    @Test
    fun aPlanTheAiCreatedListsItsProductsAndSavesAToggledOne() {
        session.backend.answer("cpc/ai", """{"status":1,"content":"saved"}""", "PUT")
        // Marks the plan as AI-created and puts a paused SKU-2 "Cup" product at the front of its
        // products array; together with PLAN's own product this gives the two rows checked below.
        val plan = AdAiTargetActivityTest.PLAN.replace("\"products\":[", "\"source\":\"AI_CREATED\",\"products\":[{\"sku\":\"SKU-2\",\"asin\":\"B0002\",\"title\":\"Cup\",\"state\":\"PAUSED\"},")
        val screen = open(plan)
        val products = screen.findViewById<LinearLayout>(R.id.ll_products)
        assertEquals(2, products.childCount)
        assertEquals("Cup", products.getChildAt(0).findViewById<TextView>(R.id.tv_product_name).text.toString())
        products.getChildAt(0).findViewById<SwitchCompat>(R.id.st_product).performClick()
        screen.findViewById<android.view.View>(R.id.action_save).performClick()

        val put = session.waitFor { session.backend.requests.singleOrNull { it.method == "PUT" } }
        // The array closes right after SKU-2, so only the toggled product is sent, carrying its
        // new ENABLED state, and the untouched product is left out.
        assertTrue(put.body, put.body.contains("\"products\":[{\"sku\":\"SKU-2\",\"state\":\"ENABLED\"}]"))
    }

    @Test
    fun budgetOrAcosOutOfRangeBlocksSaving() {
        val screen = open()
        val save = screen.findViewById<android.view.View>(R.id.action_save)
        screen.findViewById<ErrorEditTextView>(R.id.et_budget).edit.setText("2")
        assertFalse(save.isEnabled)
        screen.findViewById<ErrorEditTextView>(R.id.et_budget).edit.setText("30")
        assertTrue(save.isEnabled)
        // The budget stays at a valid 30 here, so the acos of 150 alone disables save again.
        screen.findViewById<ErrorEditTextView>(R.id.et_acos).edit.setText("150")
        assertFalse(save.isEnabled)
        // No reply is scripted and save is never pressed; after pending work runs, the empty
        // request log shows that editing alone sends nothing.
        session.idle()
        assertTrue(session.backend.requests.isEmpty())
    }
}
