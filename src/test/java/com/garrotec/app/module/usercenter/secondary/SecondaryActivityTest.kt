/*
 * Tests the sub-account list. SecondaryActivity loads secondary-users from the backend into a
 * RecyclerView and switches between its content and empty views on the answer. A tapped row puts
 * that user into PackageState.secondaryUser before AccessInfoActivity is started, which is how
 * that screen receives it.
 */
package com.garrotec.app.module.usercenter.secondary

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.usercenter.secondary.access.AccessInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SecondaryActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun listsSubAccountsAndOpensTheirAccess() {
        // Row order follows the array: Bo at position 0, Cy at position 1.
        backend.answer("secondary-users", """{"status":1,"content":[{"userId":21,"name":"Bo","username":"bo@shop.example","loginPhone":"13900000001"},{"userId":22,"name":"Cy","username":"cy@shop.example","loginPhone":""}]}""")
        // MeFragment opens it with a plain intent for a user without a new package.
        val screen = Robolectric.buildActivity(SecondaryActivity::class.java).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.account_list)
        // Waits for position 1, the last row; once it exists, position 0 is there too and can be
        // read with !!.
        val second = session.waitFor { list.findViewHolderForAdapterPosition(1)?.itemView }
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Bo", first.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("bo@shop.example", first.findViewById<TextView>(R.id.email).text.toString())
        assertEquals("13900000001", first.findViewById<TextView>(R.id.phone).text.toString())
        assertEquals("Cy", second.findViewById<TextView>(R.id.name).text.toString())
        // With a non-empty answer the content shows and the empty view is gone.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.content).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.empty).visibility)
        // Exactly one request: the list is loaded once on start.
        assertEquals(listOf("GET /secondary-users"), session.calls())

        second.performClick()
        assertEquals(AccessInfoActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // The tapped row's user, userId 22, is handed over through PackageState, not through the
        // intent.
        assertEquals(22, PackageState.secondaryUser?.userId)
    }

    @Test
    fun noSubAccountsShowsTheEmptyView() {
        backend.answer("secondary-users", """{"status":1,"content":[]}""")
        val screen = Robolectric.buildActivity(SecondaryActivity::class.java).setup().get()

        // The empty view is shown from the start; only the empty answer hides the content.
        session.waitFor { screen.findViewById<View>(R.id.content).takeIf { it.visibility == View.GONE } }
        // Both states come from the one empty answer: content GONE and empty VISIBLE.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.empty).visibility)
    }
}
