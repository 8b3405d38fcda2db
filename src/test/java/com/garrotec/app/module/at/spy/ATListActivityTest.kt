/*
 * Checks that the tracked-listings screen requests page 1 with a page size of 10 and shows the
 * listing's title in its first row, and that its second right icon opens notification settings
 * with the boolean extra "at" set true.
 */
package com.garrotec.app.module.at.spy

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.setting.NotificationSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ATListActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun listsTheTrackedListingsAndOpensTheirPushSettings() {
        // The GET answer holds one listing on a single page, so the list gets exactly one row.
        backend.answer("tracked-listings/list",
            """{"status":1,"content":{"result":[{"id":7,"asin":"B0LAMP","title":"Desk Lamp","marketplaceId":"ATVPDKIKX0DER"}],"currentPage":1,"total":1,"totalPage":1}}""", "GET")
        val screen = Robolectric.buildActivity(ATListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.spy_list)

        // Measuring and laying out inside the wait gives the RecyclerView real bounds so it
        // creates rows; the row counts only once its name text is bound.
        val row = session.waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 3000)
            list.getChildAt(0)?.findViewById<TextView>(R.id.name)?.takeIf { it.text.isNotEmpty() }
        }
        assertEquals("Desk Lamp", row.text.toString())
        // The first recorded request must be the list call for page 1 with a page size of 10.
        val call = backend.requests.first()
        assertTrue(call.path, call.path.startsWith("/tracked-listings/list?currentPage=1&pageSize=10"))

        // The started activity is read from the shadow rather than launched, so only its class and
        // the "at" extra are checked.
        screen.findViewById<View>(R.id.right_icon2).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(NotificationSettingActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("at", false))
    }
}
