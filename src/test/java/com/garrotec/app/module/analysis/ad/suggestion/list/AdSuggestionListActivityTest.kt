/*
 * Opens the suggestion list for type 1 with two suggestions, one unread and one already read, and
 * follows the whole flow. The list request must carry the type. Only the unread suggestion's id is
 * sent in a PUT that marks it read. The detail button of the first row starts the detail screen
 * with that suggestion passed as JSON.
 */
package com.garrotec.app.module.analysis.ad.suggestion.list

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.suggestion.detail.AdSuggestionDetailActivity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdSuggestionListActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun budgetSuggestionsAreListedUnreadOnesMarkedReadAndDetailOpens() {
        backend.answer("cpc/recommendation/list", """{"status":1,"content":{"currentPage":1,"pageSize":10,"total":2,"totalPage":1,"result":[
            {"recommendationId":"r-1","campaignName":"Spring","marketplaceId":"ATVPDKIKX0DER","type":1,"read":0},
            {"recommendationId":"r-2","campaignName":"Autumn","marketplaceId":"ATVPDKIKX0DER","type":1,"read":1}]}}""")
        backend.answer("cpc/recommendation/read", """{"status":1,"content":"ok"}""", "PUT")
        val start = Intent(ApplicationProvider.getApplicationContext(), AdSuggestionListActivity::class.java).putExtra("type", 1)
        val screen = Robolectric.buildActivity(AdSuggestionListActivity::class.java, start).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)

        // The list is awaited first, and the read PUT is expected once the rows have arrived.
        session.waitFor { list.adapter?.itemCount?.takeIf { it >= 2 } }
        val read = session.waitFor { backend.requests.firstOrNull { it.method == "PUT" } }
        // Only r-1 has read 0, so the PUT body is a JSON array holding just its id, while r-2 is
        // left out.
        assertEquals("""["r-1"]""", read.body)
        // The list call serves both as the failure message and as the value checked for the type
        // parameter.
        assertTrue(session.calls().first { it.contains("recommendation/list") }, session.calls().first { it.contains("recommendation/list") }.contains("type=1"))

        // Laying the list out binds row 0, so its detail button can be found and clicked.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.tv_detail).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AdSuggestionDetailActivity::class.java.name, next.component!!.className)
        // The content extra is parsed back with Gson into AdSuggestionListBean to confirm that row
        // 0's suggestion was the one passed on.
        assertEquals("r-1", Gson().fromJson(next.getStringExtra("content"), AdSuggestionListBean::class.java).recommendationId)
    }
}
