/*
 * One test opens the search keyword screen for parent ASIN B000P with a 7-day scope, and scripts
 * one keyword. It checks the row's keyword, its order count and the page-1 request. It then taps
 * the row and checks that the keyword detail screen starts with that keyword.
 */
package com.garrotec.app.module.analysis.ad.keyword

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.module.analysis.ad.AdAsinActivityTest
import com.garrotec.app.module.analysis.ad.keyword.detail.AdKeywordDetailActivity
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Search keywords that triggered an ASIN's ads, opened from the ASIN's ad screen. */
@RunWith(RobolectricTestRunner::class)
class AdKeywordActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", AdAsinActivityTest.AD_USER) }

    @After
    fun stopBackend() = session.close()

    @Test
    fun theAsinsSearchKeywordsAreListedAndOneOpens() {
        session.backend.answer("sponsored/queryPerformance/page", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,"result":[{"keyword":"coffee mug","spend":12.5,"orders":3}]}}""")
        val header = BaseAsinBean().apply { parentAsin = "B000P"; title = "Mug" }
        val start = Intent(ApplicationProvider.getApplicationContext(), AdKeywordActivity::class.java)
            .putExtra("header", header).putExtra("time", IntentTimeBean().apply { scope = true; dateScope = 7 })
        val screen = Robolectric.buildActivity(AdKeywordActivity::class.java, start).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.list)
        // Waits until exactly the one scripted keyword is listed before laying the list out.
        session.waitFor { list.adapter?.itemCount?.takeIf { it == 1 } }
        // Robolectric binds no rows until the list is measured and laid out, so the view holder
        // lookup would return null without this step.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("coffee mug", row.findViewById<TextView>(R.id.name).text.toString())
        // The order column shows the scripted orders count of 3.
        assertEquals("3", row.findViewById<TextView>(R.id.order).text.toString())
        val call = session.calls().first { it.startsWith("GET /sponsored/queryPerformance/page?") }
        // The request carries the header's parent ASIN and asks for the first page.
        assertTrue(call, call.contains("parentAsin=B000P") && call.contains("currentPage=1"))

        row.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AdKeywordDetailActivity::class.java.name, next.component!!.className)
        // Only the keyword text is handed on, under the extra "keyword".
        assertEquals("coffee mug", next.getStringExtra("keyword"))
    }
}
