/*
 * Checks PerformanceActivity against the performance/notifications endpoint in two cases. With one
 * notice, the row shows its title and the header shows the formatted update time. With an empty
 * list, the empty page text appears. Each test registers its canned answer before setup, because
 * setup triggers the load.
 */
package com.garrotec.app.module.notification.performance

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.comment.MultiCommentActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Performance push: the account-performance notices are listed with the time of the last update; none shows the empty page. */
@RunWith(RobolectricTestRunner::class)
class PerformanceActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", MultiCommentActivityTest.USER) }

    @After
    fun stopBackend() = session.close()

    @Test
    fun noticesAreListedWithTheUpdateTime() {
        // createTime and createdAt are in seconds. The expected text below multiplies createTime
        // by 1000 before formatting, so the screen is expected to convert the same way.
        session.backend.answer("performance/notifications", """{"status":1,"content":{"createTime":1765000000,"list":[
            {"id":"p1","title":"Late shipment rate above target","read":0,"createdAt":1765000000}]}}""")
        val screen = Robolectric.buildActivity(PerformanceActivity::class.java).setup().get()

        val rows = screen.findViewById<RecyclerView>(R.id.mList)
        val row = session.waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Late shipment rate above target", row.findViewById<TextView>(R.id.performance_content).text.toString())
        val time = screen.findViewById<TextView>(R.id.mLastedTime)
        assertEquals(View.VISIBLE, time.visibility)
        // The expected text uses the same resource format and DateFormatUtils.formatDay, so the
        // check hard-codes neither a date string nor a language.
        assertEquals(String.format(screen.getString(R.string.performance_update_time), com.garrotec.app.util.DateFormatUtils.formatDay(1765000000L * 1000)), time.text.toString())
    }

    @Test
    fun noNoticesShowTheEmptyPage() {
        // The list is empty while createTime is still set, so the empty page has to follow from
        // the list length alone.
        session.backend.answer("performance/notifications", """{"status":1,"content":{"createTime":1765000000,"list":[]}}""")
        val screen = Robolectric.buildActivity(PerformanceActivity::class.java).setup().get()

        // The lookup is polled because the empty text is checked only after the response has been
        // handled.
        val empty = session.waitFor { screen.findViewById<TextView>(R.id.mEmptyTxt) }
        assertEquals(screen.getString(R.string.performance_list_empty), empty.text.toString())
    }
}
