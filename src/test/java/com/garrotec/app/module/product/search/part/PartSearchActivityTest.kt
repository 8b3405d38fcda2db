/*
 * Covers the part search screen, which lists one section of search results for a key passed in its
 * intent. Started with showType 1 and key hose, it must post one profitInfo/multi/list query whose
 * body holds that key and type asin, and it must list the stubbed product. Tapping a row must open
 * the product detail activity with type asin and the product JSON under refund_rise_type. The
 * second test drops the sort extra and checks that the query still carries the key.
 */
package com.garrotec.app.module.product.search.part

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PartSearchActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun searchesTheAsinSectionForTheKeyAndARowOpensTheProductDetail() {
        backend.answer("profitInfo/multi/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"result":[{"title":"Garden hose","parentAsin":"B0PARENT01","asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER"}]}}""", "POST")
        // As ProductSearchActivity's ASIN header starts it.
        val start = Intent(ApplicationProvider.getApplicationContext(), PartSearchActivity::class.java)
            .putExtra("sort", "quantity").putExtra("showType", 1).putExtra("key", "hose")
            .putExtra("intent_time", IntentTimeBean().apply { dateScope = 7 })
        val screen = Robolectric.buildActivity(PartSearchActivity::class.java, start).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.list)
        // Waits until row 0 is bound, then returns its view.
        val row = session.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Garden hose", row.findViewById<TextView>(R.id.title).text.toString())
        // single fails if the list was queried more than once.
        val query = backend.requests.single { it.path == "/profitInfo/multi/list" }
        assertTrue(query.body, query.body.contains("\"searchKey\":\"hose\"") && query.body.contains("\"type\":\"asin\""))

        // The row click only records the started intent, which is then read back through the
        // shadow.
        row.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(MultiProductDetailActivity::class.java.name, next.component?.className)
        assertEquals("asin", next.getStringExtra("type"))
        // The product travels as JSON, so the check is only that the string holds the ASIN.
        assertTrue(next.getStringExtra("refund_rise_type")!!.contains("B0TEST0001"))
    }

    @Test
    fun openedWithoutASortTheAsinSectionStillSearchesForTheKey() {
        backend.answer("profitInfo/multi/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"result":[{"title":"Garden hose","parentAsin":"B0PARENT01","asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER"}]}}""", "POST")
        // The same start as above without the sort extra.
        val start = Intent(ApplicationProvider.getApplicationContext(), PartSearchActivity::class.java)
            .putExtra("showType", 1).putExtra("key", "hose")
            .putExtra("intent_time", IntentTimeBean().apply { dateScope = 7 })
        val screen = Robolectric.buildActivity(PartSearchActivity::class.java, start).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.list)
        val row = session.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Garden hose", row.findViewById<TextView>(R.id.title).text.toString())
        val query = backend.requests.single { it.path == "/profitInfo/multi/list" }
        // Only the key is checked in this variant.
        assertTrue(query.body, query.body.contains("\"searchKey\":\"hose\""))
    }
}
