/*
 * Opens the tracked-ASIN list screen with canned GET answers for the new page, count and group
 * requests, then finds the first rendered product row anywhere in the view tree. The test checks
 * the row's title, the paging of the request, and that tapping the row opens
 * CompetitorTrackDetailActivity for that ASIN and marketplace. productRow is rerun on each wait
 * because rows appear only after the page answer is bound.
 */
package com.garrotec.app.module.competitor

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.competitor.detail.CompetitorTrackDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewCompetitorActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /** The first list row on the page that shows a product name. */
    private fun productRow(root: View): View? {
        // Depth-first search: the first RecyclerView found is measured and laid out at an exact
        // 1000 by 3000 so its children exist.
        if (root is RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1000, 3000)
            // The first child counts only when its product name text is filled; otherwise null
            // comes back, and this RecyclerView's children are not searched further.
            return root.getChildAt(0)?.takeIf { it.findViewById<TextView>(R.id.tv_product_name)?.text?.isNotEmpty() == true }
        }
        // Leaves that aren't groups give null; firstNotNullOfOrNull stops at the first child
        // subtree that yields a row.
        return (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { productRow(g.getChildAt(it)) } }
    }

    @Test
    fun myTrackedAsinsAreListedAndOpenTheirDetail() {
        backend.answer("asin-tracker/page/new",
            """{"status":1,"content":{"result":[{"asin":"B0LAMP","marketplaceId":"ATVPDKIKX0DER","title":"Desk Lamp","frequent":"HIGH"}],"currentPage":1,"total":1,"totalPage":1}}""", "GET")
        backend.answer("asin-tracker/count", """{"status":1,"content":{}}""", "GET")
        backend.answer("asin-tracker/group", """{"status":1,"content":[]}""", "GET")
        val screen = Robolectric.buildActivity(NewCompetitorActivity::class.java).setup().get()

        val row = session.waitFor { productRow(screen.window.decorView) }
        assertTrue(row.findViewById<TextView>(R.id.tv_product_name).text.contains("Desk Lamp"))
        val call = session.calls().first { it.startsWith("GET /asin-tracker/page/new") }
        // The list asks for page 1 with ten per page.
        assertTrue(call, call.contains("currentPage=1") && call.contains("pageSize=10"))

        // The click target is the row's ll_item, not the row root itself.
        row.findViewById<View>(R.id.ll_item).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(CompetitorTrackDetailActivity::class.java.name, next.component?.className)
        assertEquals("B0LAMP", next.getStringExtra("asin"))
        assertEquals("ATVPDKIKX0DER", next.getStringExtra("marketplaceId"))
    }
}
