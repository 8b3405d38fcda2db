/*
 * Checks that NoticeActivity, started without extras against a signed-in fake backend, shows the
 * canned first page of notices in server order. It also checks that the activity requests page 1
 * with a page size of 10. Each test instance builds its own session, and stopBackend closes it
 * after the test.
 */
package com.garrotec.app.module.notification.notice

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The notice center (opened from the Notification tab's notice card) lists the account's notices. */
@RunWith(RobolectricTestRunner::class)
class NoticeActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun firstPageOfNoticesIsListed() {
        // Two notices, one with no read field and one with read 1, so the list must show both
        // whatever their read flag is. The values total 2 and totalPage 1 describe a single page.
        session.backend.answer("notifications", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":2,"result":[
            {"id":7,"title":"Plan renewed","body":"Thanks","createTime":1765000000000},{"id":8,"title":"New report","body":"See it","read":1,"createTime":1765000000000}]}}""")
        val screen = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.mList)
        // The load finishes asynchronously, so this polls until the adapter holds at least two
        // items. takeIf hands waitFor null until then.
        session.waitFor { list.adapter?.itemCount?.takeIf { it >= 2 } }
        // Each holder is awaited on its own because a position has a view holder only after the
        // RecyclerView has bound it.
        val titles = (0 until 2).map { session.waitFor { list.findViewHolderForAdapterPosition(it) }.itemView.findViewById<TextView>(R.id.title).text.toString() }
        assertEquals(listOf("Plan renewed", "New report"), titles)
        assertTrue(session.calls().toString(), session.calls().contains("GET /notifications?pageSize=10&currentPage=1"))
    }
}
