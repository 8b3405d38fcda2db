/*
 * Checks adding a competitor ASIN to category-rank tracking. The screen waits for the tracked
 * count, then the search text is entered, the right menu turns into a search button and the search
 * result fills the list. The test then calls onAddClick with the variation ASIN and its parent. It
 * checks that the POST maps the parent to a list holding that ASIN.
 */
package com.garrotec.app.module.analysis.categoryrank.adjunction.cp

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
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
class AdjuctionCpActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
        session.backend.answer("tracker/category-rank/tracked", """{"status":1,"content":{"limit":10,"number":3,"activeNumber":3}}""")
    }

    @After
    fun stopBackend() = session.close()

    /** A71: a competitor ASIN is looked up, shown, and added to category-rank tracking under its parent. */
    @Test
    fun searchedCompetitorAsinIsShownAndAdded() {
        session.backend.answer("tracker/asin-pool/competitor/search", """{"status":1,"content":{"id":9,"parentAsin":"B0CPP99999","title":"Rival hose","variationAsins":["B0CCC99999"]}}""")
        // Registered without a method, so the request is matched by path alone and its method is
        // checked further down.
        session.backend.answer("tracker/category-rank/competitor", """{"status":1,"content":"Added"}""")
        val screen = Robolectric.buildActivity(AdjuctionCpActivity::class.java).setup().get()
        // The tracked call is awaited and the session idled so the screen has handled the answer
        // before any typing.
        session.waitFor { session.calls().firstOrNull { it == "GET /tracker/category-rank/tracked" } }
        session.idle()

        val menu = screen.findViewById<TextView>(R.id.right_menu)
        // The search box reacts to typing only once the tracked list has answered, so the text is typed until it does.
        session.waitFor { screen.findViewById<EditText>(R.id.search_content).setText(" B0CCC99999 "); menu.takeIf { it.text.isNotEmpty() } }
        // Non-empty search text turns the right menu into the common_search label.
        assertEquals(screen.getString(R.string.common_search), menu.text.toString())
        menu.performClick()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        session.waitFor { list.takeIf { it.visibility == View.VISIBLE && (it.adapter?.itemCount ?: 0) > 0 } }
        // The padded input is sent trimmed as the asin query parameter.
        assertTrue(session.calls().contains("GET /tracker/asin-pool/competitor/search?asin=B0CCC99999"))

        // onAddClick is called directly with the variation ASIN and its parent instead of clicking
        // a row.
        screen.onAddClick("B0CCC99999", "B0CPP99999")
        session.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Added" } }
        val add = session.backend.requests.first { it.path.trim('/') == "tracker/category-rank/competitor" }
        assertEquals("POST", add.method)
        // The body keys the parent ASIN to an array of its variation ASINs.
        assertEquals("""{"B0CPP99999":["B0CCC99999"]}""", add.body)
    }

    companion object {
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]}]}"""
    }
}
