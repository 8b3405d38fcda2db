/*
 * Tests NewManualAuthResultActivity for a user flagged isNewPackageUser, where the marketplaces
 * that may be opened are capped by the margin read from userPackage/usages. Each test stubs the
 * usage answer, opens the screen through open() with a region and seller id, and waits for the
 * grid through loaded() before clicking. Quota minus usage sets both the count in the title and
 * the point at which further choices are refused. A valid choice sends one shop/active POST per
 * marketplace and ends in a dialog that leads to MainActivity.
 */
package com.garrotec.app.module.usercenter.register.auth.result

import android.content.Intent
import android.widget.CheckBox
import android.widget.GridView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.register.auth.NationStateProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NewManualAuthResultActivityTest {

    /**
     * The profile carries isNewPackageUser, matching the new-package case that open() describes.
     */
    private val session = ScreenSession().apply { signIn("ana", """{"userName":"ana","displayLanguage":"zh_cn","isNewPackageUser":true}""") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun chooseMarketplacesWithinThePackageAndOpenThem() {
        // A quota of 3 minus a usage of 1 leaves a margin of 2, the number the title shows below.
        backend.answer("userPackage/usages", """{"status":1,"content":[{"quota":3,"usage":1}]}""")
        backend.answer("shop/active", """{"status":1,"content":"opened"}""", "POST")
        val controller = open()
        val screen = controller.get()
        val grid = loaded(screen)
        // The title format is given the margin as the string "2".
        assertEquals(String.format(screen.getString(R.string.auth_success_text1_app), "2"), screen.findViewById<TextView>(R.id.tv_title).text.toString())
        // calls() records method, path and query, so this also pins the includeItemNames
        // parameter.
        assertTrue(session.calls().contains("GET /userPackage/usages?includeItemNames=marketplaces"))

        (grid.getChildAt(0) as CheckBox).performClick()
        (grid.getChildAt(2) as CheckBox).performClick()
        screen.findViewById<TextView>(R.id.auth_button).performClick()

        // Two marketplaces chosen give two requests, one POST per marketplace.
        val opens = session.waitFor { backend.requests.filter { it.path == "/shop/active" }.takeIf { it.size == 2 } }
        // Boxes 0 and 2 map to these two ids; the regex pulls the marketplaceId field out of each
        // JSON body, and the set comparison ignores the order of the requests.
        assertEquals(setOf("A1F83G8C2ARO7P", "A13V1IB3VIYZZH"), opens.map { Regex("\"marketplaceId\":\"(\\w+)\"").find(it.body)!!.groupValues[1] }.toSet())
        assertTrue(opens.all { it.body.contains("\"sellerId\":\"S9\"") })
        // Waits for a dialog that is showing, since it may appear only after the answers are
        // handled.
        val dialog = session.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(screen.getString(R.string.auth_success_MarketSelect_box1), dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        dialog.findViewById<TextView>(R.id.tv_ok).performClick()
        assertTrue(screen.isFinishing)
        // The MainActivity intent is read after destroy(), so one started while the screen is torn
        // down is caught too.
        controller.destroy()
        val main = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals("com.garrotec.app.main.auth", main.action)
    }

    @Test
    fun thePackageMarginLimitsTheChoice() {
        backend.answer("userPackage/usages", """{"status":1,"content":[{"quota":3,"usage":1}]}""")
        val screen = open().get()
        val grid = loaded(screen)

        // A third marketplace is refused once two are chosen.
        (grid.getChildAt(0) as CheckBox).performClick()
        (grid.getChildAt(1) as CheckBox).performClick()
        // With a margin of 2, the two boxes already checked use it up.
        val third = grid.getChildAt(2) as CheckBox
        third.performClick()
        // The refused click leaves the third box unchecked.
        assertFalse(third.isChecked)

        // Choosing all eleven is more than the package allows: the box stays off and support is offered.
        val all = screen.findViewById<CheckBox>(R.id.cb_all)
        // cb_all asks for all eleven marketplaces, far above the margin of 2.
        all.performClick()
        assertFalse(all.isChecked)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's statement text is the offer of support that the test checks.
        assertEquals(screen.getString(R.string.auth_success_MarketSelect_box2), dialog.findViewById<TextView>(R.id.statement).text.toString())
        // Neither refused choice opens a marketplace.
        assertFalse(backend.requests.any { it.path == "/shop/active" })
    }

    /** Opened as ManualAuthActivity (or AuthAmazonActivity) opens it for a new-package user. */
    private fun open(): ActivityController<NewManualAuthResultActivity> {
        // Region stateBeans[1] and seller id S9; the first test checks that S9 reaches every open
        // request body.
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewManualAuthResultActivity::class.java)
            .putExtra("shopInfo", NationStateProvider.stateBeans[1]).putExtra("seller_id", "S9")
        return Robolectric.buildActivity(NewManualAuthResultActivity::class.java, intent).setup()
    }

    private fun loaded(screen: NewManualAuthResultActivity): GridView {
        val grid = screen.findViewById<GridView>(R.id.nations)
        // Three children are needed because index 2 is clicked.
        return session.waitFor { grid.takeIf { it.childCount >= 3 } }
    }
}
