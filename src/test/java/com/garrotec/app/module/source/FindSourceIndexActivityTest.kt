/*
 * Tests the keyword search on the find-source tab against a scripted 1688/search/image reply.
 * Opening the tab fires an empty search, which is answered with no results. Only after that first
 * search has been served does the test set a reply holding one product, so the opening search can
 * never receive it. Typing a keyword and pressing the search action then sends a second search,
 * and productRow walks the view tree until a row shows the product's name.
 */
package com.garrotec.app.module.source

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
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

@RunWith(RobolectricTestRunner::class)
class FindSourceIndexActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /** The first list row on the page that shows a supplier product name. */
    private fun productRow(root: View): View? {
        if (root is RecyclerView) {
            // Robolectric runs no real layout pass, so the list is measured and laid out at a
            // fixed 1000 by 3000 before its children are read.
            root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1000, 3000)
            // Only the first child counts, and only once its name text is non-empty; null makes
            // waitFor poll again.
            return root.getChildAt(0)?.takeIf { it.findViewById<TextView>(R.id.tv_name)?.text?.isNotEmpty() == true }
        }
        // Searches child views depth first and returns the first match; a RecyclerView with no
        // product row gives null and the search goes on to its siblings.
        return (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { productRow(g.getChildAt(it)) } }
    }

    @Test
    fun keywordSearchListsSuppliersFrom1688() {
        // The tab opens with an empty search; its answer lists nothing.
        backend.answer("1688/search/image", """{"status":1,"content":{"result":[],"currentPage":1,"total":0,"totalPage":0}}""", "POST")
        val screen = Robolectric.buildActivity(FindSourceIndexActivity::class.java).setup().get()
        // Waits for the empty opening search and then idles, so that its empty result is handled
        // before the next reply is set.
        session.waitFor { session.calls().firstOrNull { it == "POST /1688/search/image" } }
        session.idle()
        backend.answer("1688/search/image",
            """{"status":1,"content":{"result":[{"offerId":11,"subject":"Desk lamp","subjectTrans":"Desk lamp"}],"currentPage":1,"total":1,"totalPage":1,"imageId":"img-1"}}""", "POST")

        val input = screen.findViewById<EditText>(R.id.search_content)
        input.setText("desk lamp")
        // Fires the keyboard's search action directly, as pressing the search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val row = session.waitFor { productRow(screen.window.decorView) }
        assertEquals("Desk lamp", row.findViewById<TextView>(R.id.tv_name).text.toString())
        // The last request to the search path is the keyword search; it must carry the typed text
        // and ask for page 1.
        val search = backend.requests.last { it.path == "/1688/search/image" }.body
        assertTrue(search, search.contains("\"keyword\":\"desk lamp\"") && search.contains("\"currentPage\":1"))
    }
}
