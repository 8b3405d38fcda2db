/*
 * Opens SecondaryUserActivity with a plain intent against answers for the sub-account list and for
 * the secondary_users usage. It checks each row's name, account text and status, and the title
 * built from usage and quota. A click on a row stores that user in PackageState.secondaryUser and
 * opens AccessInfoActivity.
 */
package com.garrotec.app.module.newpackage.mypackage.secondary

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.usercenter.secondary.access.AccessInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SecondaryUserActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun listsSubAccountsWithTheirQuota() {
        // The first user has an empty loginPhone and is active; the second has a phone number and
        // is inactive.
        backend.answer("secondary-users", """{"status":1,"content":[{"userId":21,"name":"Bo","username":"bo@shop.example","loginPhone":"","active":true},{"userId":22,"name":"Cy","username":"cy@shop.example","loginPhone":"13900000002","active":false}]}""")
        backend.answer("userPackage/usages", """{"status":1,"content":[{"usage":2,"quota":5}]}""")
        // NewMyPackageActivity and MeFragment (new-package users) open it with a plain intent.
        val screen = Robolectric.buildActivity(SecondaryUserActivity::class.java).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.rv_list)
        // Waiting for row 1's holder means the adapter has been filled, so row 0 is then read
        // without waiting.
        val second = session.waitFor { list.findViewHolderForAdapterPosition(1)?.itemView }
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Bo", first.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("bo@shop.example", first.findViewById<TextView>(R.id.tv_account).text.toString())
        assertEquals(screen.getString(R.string._COMMON_STATE_ENABLED), first.findViewById<TextView>(R.id.tv_status).text.toString())
        // The second row shows its loginPhone instead of its username, while the first row, with
        // an empty phone, shows the username.
        assertEquals("13900000002", second.findViewById<TextView>(R.id.tv_account).text.toString())
        assertEquals(screen.getString(R.string._COMMON_STATE_DISABLED), second.findViewById<TextView>(R.id.tv_status).text.toString())

        // The title fills in from the usage request, separately from the list, so it is waited on
        // by itself.
        val title = session.waitFor { screen.findViewById<TextView>(R.id.tv_title).text.toString().takeIf { it.isNotEmpty() } }
        // The added label is followed by the slash format filled with usage 2 and quota 5.
        assertEquals(screen.getString(R.string._COMMON_ADD_ITEM_PANEL_ADDED) + String.format(screen.getString(R.string.slash), 2, 5), title)
        // The usage request asks only for secondary_users.
        assertTrue(session.calls().toString(), session.calls().contains("GET /userPackage/usages?includeItemNames=secondary_users"))

        second.performClick()
        assertEquals(AccessInfoActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // The clicked row's userId 22 is left in PackageState.secondaryUser for the screen it
        // opens.
        assertEquals(22, PackageState.secondaryUser?.userId)
    }
}
