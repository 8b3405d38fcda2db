package com.garrotec.app.module.analysis.salesprofit.order.relate

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RelateOrderActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
    }

    @After
    fun stopBackend() = session.close()

    /** A87: the orders behind one product are asked for with its ASIN as search key and listed. */
    @Test
    fun ordersOfAProductAreSearchedByItsAsinAndListed() {
        session.backend.answer("profitInfo/order/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":2,"result":[
            {"orderId":"111-1","asin":"B0AAA11111","title":"Garden hose"},{"orderId":"111-2","asin":"B0AAA11111","title":"Garden hose"}]}}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), RelateOrderActivity::class.java).putExtra("searchKey", "B0AAA11111")
        val screen = Robolectric.buildActivity(RelateOrderActivity::class.java, intent).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.list)
        session.waitFor { list.adapter?.itemCount?.takeIf { it >= 2 } }
        val call = session.calls().first { it.startsWith("GET /profitInfo/order/list") }
        assertTrue(call, call.contains("searchKey=B0AAA11111") && call.contains("currentPage=1"))
    }

    companion object {
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]}]}"""
    }
}
