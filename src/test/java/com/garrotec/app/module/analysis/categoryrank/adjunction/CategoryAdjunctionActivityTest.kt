/*
 * Checks the screen that adds ASINs from the seller's pool to category-rank tracking. Before each
 * test a session is signed in and the tracked count is answered as 3 of 10. The first test lists a
 * two-ASIN pool, sets the selection directly through onSelectedChanged and taps add. It then
 * checks the POST body, the toast built from the reply content and that the screen finishes. The
 * second test starts with an empty pool, where the list is hidden, then searches and checks that
 * the hits make the list visible again.
 */
package com.garrotec.app.module.analysis.categoryrank.adjunction

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CategoryAdjunctionActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
        // Every test here needs the tracked count answered, so it is set up together with sign-in.
        session.backend.answer("tracker/category-rank/tracked", """{"status":1,"content":{"limit":10,"number":3,"activeNumber":3}}""")
    }

    @After
    fun stopBackend() = session.close()

    /** A70: my ASIN pool is listed; picking one and tapping "add" sends it to category-rank tracking and closes. */
    @Test
    fun pickedAsinFromThePoolIsAdded() {
        session.backend.answer("tracker/asin-pool", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":2,"result":[
            {"id":1,"asin":"B0AAA11111","parentAsin":"B0PPP11111","title":"Garden hose"},{"id":2,"asin":"B0BBB22222","parentAsin":"B0PPP11111","title":"Hose reel"}]}}""")
        session.backend.answer("tracker/category-rank", """{"status":1,"content":"Added"}""", "POST")
        val screen = Robolectric.buildActivity(CategoryAdjunctionActivity::class.java).setup().get()

        // The wait ends once at least two pool rows are in the adapter, so the checks below see
        // the answered page.
        val pool = session.waitFor { screen.findViewById<RecyclerView>(R.id.mList).takeIf { (it.adapter?.itemCount ?: 0) >= 2 } }
        assertTrue(pool.adapter!!.itemCount >= 2)
        val call = session.calls().first { it.startsWith("GET /tracker/asin-pool?") }
        // The first page is asked for with a page size of 10.
        assertTrue(call, call.contains("currentPage=1") && call.contains("pageSize=10"))

        // The selection is set directly, as a linked set of one ASIN, rather than by clicking a
        // row.
        screen.onSelectedChanged(linkedSetOf(AsinPoolBean().apply { id = 1; asin = "B0AAA11111"; parentAsin = "B0PPP11111" }))
        val add = screen.findViewById<TextView>(R.id.right_menu)
        // The add label is the add_done string formatted with the selection size, which is 1 here.
        assertEquals(String.format(screen.getString(R.string.add_done), 1), add.text.toString())
        add.performClick()

        // The toast shows the reply's content text, so seeing it means the POST was answered.
        session.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Added" } }
        // Slashes are trimmed from both ends so the path matches whether or not the request
        // carried them.
        val post = session.backend.requests.first { it.method == "POST" && it.path.trim('/') == "tracker/category-rank" }
        // The body carries only the picked ASIN under asin, without its parent ASIN or its id.
        assertEquals("""{"asin":["B0AAA11111"]}""", post.body)
        assertTrue(screen.isFinishing)
    }

    /** A search that finds ASINs after an empty pool shows the list again. */
    @Test
    fun searchHitsAfterAnEmptyPoolAreShown() {
        session.backend.answer("tracker/asin-pool", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":0,"result":[]}}""")
        val screen = Robolectric.buildActivity(CategoryAdjunctionActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.mList)
        // An empty pool hides the list.
        session.waitFor { list.takeIf { it.visibility == View.GONE } }

        // The pool answer is replaced so that the search returns one hit.
        session.backend.answer("tracker/asin-pool", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"result":[{"id":1,"asin":"B0AAA11111","title":"Garden hose"}]}}""")
        // Typing a query and firing the editor action starts the search.
        screen.findViewById<EditText>(R.id.mSearch).apply { setText("hose"); onEditorAction(3) }
        session.waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(View.VISIBLE, list.visibility)
    }

    companion object {
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]}]}"""
    }
}
