/*
 * Checks that QaActivity lists buyer questions across the signed-in user's shops. The user JSON
 * has one seller account with one shop (id 3), and the multi-shop questions endpoint answers with
 * one question for that shop. The test expects exactly one request, for page 1 with page size 10.
 */
package com.garrotec.app.module.notification.qa

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QaActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,
            "sellerAccounts":[{"id":11,"sellerId":"S1","shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]}]}""")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun showsBuyerQuestionsOfMyShops() {
        session.backend.answer("question-management/multi-shop/list/questions", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,
            "result":[{"itemQuestionId":1,"shopId":3,"asin":"B0TEST0001","question":"Does it fit a 10 inch tablet?","title":"Tablet sleeve","questionDate":1700000000}]}}""")
        val qa = Robolectric.buildActivity(QaActivity::class.java).setup().get()

        val list = qa.findViewById<RecyclerView>(R.id.qa_list)
        val row = session.waitFor {
            // Measure and layout are forced on every poll so the RecyclerView creates view
            // holders. A measure spec of 0 means UNSPECIFIED, and the 480x800 bounds give the
            // first row room.
            list.measure(0, 0); list.layout(0, 0, 480, 800)
            list.findViewHolderForAdapterPosition(0)?.itemView
        }
        assertEquals("Does it fit a 10 inch tablet?", row.findViewById<TextView>(R.id.question).text.toString())
        // Comparing with a one-element list also proves that no other request was made.
        assertEquals(listOf("GET /question-management/multi-shop/list/questions?currentPage=1&pageSize=10"), session.calls())
    }
}
