/*
 * Drives the manual authorisation flow under Robolectric. ManualAuthActivity is started with a
 * region from NationStateProvider and POSTs the typed seller id and token to the stubbed backend.
 * It then hands the seller id on to ManualAuthResultActivity, whose marketplace grid sends a
 * second request before MainActivity is opened with the auth action. Both screens share one
 * ScreenSession, so the backend's recorded requests pile up in order across them.
 */
package com.garrotec.app.module.usercenter.register.auth

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ManualAuthActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun authoriseWithATokenThenChooseMarketplaces() {
        // Stubbed before the activity starts, so the bind request finds its answer; the content
        // string is what the toast must then show.
        backend.answer("irp/manual", """{"status":1,"content":"Shop bound"}""", "POST")
        // AuthAmazonActivity's "manual" button hands on the region picked on AccountAuthActivity (Europe).
        val start = Intent(ApplicationProvider.getApplicationContext(), ManualAuthActivity::class.java)
            .putExtra("shopInfo", NationStateProvider.stateBeans[1])
        val manual = Robolectric.buildActivity(ManualAuthActivity::class.java, start).setup().get()
        assertEquals("YOUR_DEVELOPER_ID_2", manual.findViewById<TextView>(R.id.developer_id).text.toString())

        manual.findViewById<EditText>(R.id.input_seller_id).setText("S9")
        manual.findViewById<EditText>(R.id.input_token).setText("amzn.mws.tok")
        manual.findViewById<TextView>(R.id.auth_button).performClick()
        // The next started activity stays null until the bind answer is handled, so the test waits
        // on it rather than reading it once.
        val toResult = session.waitFor { shadowOf(manual).nextStartedActivity }
        assertEquals(ManualAuthResultActivity::class.java.name, toResult.component?.className)
        assertEquals("Shop bound", ShadowToast.getTextOfLatestToast())
        // single() also proves that no other request went out before the bind.
        val bind = backend.requests.single()
        assertEquals("POST /irp/manual", "${bind.method} ${bind.path}")
        // The body is the assertion message, so a failure prints what was sent; the marketplace
        // and region fields are not typed in by the test.
        assertTrue(bind.body, listOf("\"sellerId\":\"S9\"", "\"authToken\":\"amzn.mws.tok\"", "\"marketplaces\":\"A1F83G8C2ARO7P\"", "\"region\":3").all { it in bind.body })
        assertEquals("S9", toResult.getStringExtra("seller_id"))

        // Started from the very intent the first screen fired, so it receives seller_id and every
        // other extra put in it.
        val result = Robolectric.buildActivity(ManualAuthResultActivity::class.java, toResult).setup().get()
        val grid = result.findViewById<GridView>(R.id.nations)
        // The grid fills after setup; at least two children must exist before positions 0 and 1
        // are read, and the block asks for three.
        session.waitFor { grid.takeIf { it.childCount >= 3 } }
        val home = grid.getChildAt(0) as CheckBox
        // The first box is preselected and locked, so the click below adds only box 1 to it.
        assertTrue(home.isChecked && !home.isEnabled)
        (grid.getChildAt(1) as CheckBox).performClick()
        result.findViewById<TextView>(R.id.auth_button).performClick()

        val main = session.waitFor { shadowOf(result).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals("com.garrotec.app.main.auth", main.action)
        // requests[1] is the second call overall, the bind being index 0; its marketplace list
        // joins the locked id and the clicked one with a comma.
        val markets = backend.requests[1].body
        assertTrue(markets, markets.contains("\"marketplaces\":\"A1F83G8C2ARO7P,A1PA6795UKMFR9\"") && markets.contains("\"sellerId\":\"S9\""))
        assertTrue(result.isFinishing)
    }
}
