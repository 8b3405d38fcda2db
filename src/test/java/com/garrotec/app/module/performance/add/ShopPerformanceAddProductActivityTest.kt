/*
 * Tests the add product screen of search query performance, which lets the user pick products from
 * the ASIN pool within the package quota. open stubs the usage quota, the already saved ASIN and a
 * one-product pool whose ASIN is not yet saved, then builds the screen and waits for the first
 * row. With room left, a picked product shows the add bar and completing posts it and finishes the
 * screen. With the quota used up, a click checks nothing and no POST is sent.
 */
package com.garrotec.app.module.performance.add

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.performance.ShopPerformanceActivityTest
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** "Add product" of search query performance, opened from ShopPerformanceActivity's add button (no extras). */
@RunWith(RobolectricTestRunner::class)
class ShopPerformanceAddProductActivityTest {

    /**
     * The session is signed in and given enabled marketplaces before any activity is built,
     * because the screen reads them as it starts.
     */
    private val session = ScreenSession().apply {
        signIn("seller@shop.example", ShopPerformanceActivityTest.USER)
        // The main screen has loaded the seller's enabled marketplaces.
        UserAccountManager.refreshEnableMarketplaces(arrayListOf(Gson().fromJson(ShopPerformanceActivityTest.SELLER, SiteAccount::class.java)))
    }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /**
     * quota and usage are spliced into the usages answer, so each test chooses how much room is
     * left.
     */
    private fun open(quota: Int, usage: Int): Pair<ShopPerformanceAddProductActivity, View> {
        backend.answer("userPackage/usages", """{"status":1,"content":[{"itemName":"search_query_performance","quota":$quota,"usage":$usage}]}""")
        backend.answer("search-query/asins", """{"status":1,"content":[{"asin":"B000LAMP01"}]}""")
        backend.answer("tracker/asin-pool", """{"status":1,"content":{"result":[{"asin":"B000MUG002","title":"Tea Mug","marketplaceId":"ATVPDKIKX0DER"}],"currentPage":1,"total":1,"totalPage":1}}""")
        val screen = Robolectric.buildActivity(ShopPerformanceAddProductActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // Returns once the pool's only row, the Tea Mug product, is bound.
        val row = session.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }
        return screen to row
    }

    @Test
    fun pickedProductIsPostedAndTheScreenCloses() {
        // The POST answer for the submit is registered before the screen opens; open registers
        // only the GET answers.
        backend.answer("search-query", """{"status":1,"content":"ok"}""", "POST")
        // A quota of 5 with 1 used leaves 4 products that can still be picked.
        val (screen, row) = open(quota = 5, usage = 1)
        assertEquals("Tea Mug", row.findViewById<TextView>(R.id.tv_product_name).text.toString())
        // The usage lookup is filtered to the search_query_performance item that the stub answers.
        assertTrue(session.calls().any { it.startsWith("GET /userPackage/usages?includeItemNames=search_query_performance") })
        assertTrue(session.calls().any { it.startsWith("GET /tracker/asin-pool?") && it.contains("currentPage=1") })

        row.findViewById<View>(R.id.cl_item).performClick()
        // Picking a product reveals the add bar holding the complete button.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.cl_add).visibility)
        screen.findViewById<View>(R.id.tv_complete).performClick()

        // The screen finishing is the sign that the POST succeeded.
        session.waitFor { screen.takeIf { it.isFinishing } }
        // single fails if no POST or more than one POST was sent.
        val post = backend.requests.single { it.method == "POST" }
        assertEquals("/search-query", post.path)
        // The body combines the pool row's ASIN and marketplace with the seller id S1 of the
        // signed-in account.
        assertTrue(post.body, post.body.contains("B000MUG002") && post.body.contains("ATVPDKIKX0DER") && post.body.contains("S1"))
    }

    @Test
    fun productBeyondTheQuotaCannotBePicked() {
        // A quota of 1 with 1 used leaves no room, so the click must be refused.
        val (screen, row) = open(quota = 1, usage = 1)

        row.findViewById<View>(R.id.cl_item).performClick()
        assertFalse(row.findViewById<CheckBox>(R.id.cb_select).isChecked)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.cl_add).visibility)
        // Idling lets a POST triggered by the click reach the backend before the check, so the
        // check cannot pass just because the request was late.
        session.idle()
        assertTrue(backend.requests.none { it.method == "POST" })
    }
}
