/*
 * Opens the review alert screen with a seller that has one account and one shop. The tracked quota
 * and review list are stubbed before the activity is built. The test finds the
 * ProductScoreFragment with type argument 0, waits for its first row's author, and checks the
 * review query. It then checks that the right menu starts AddReviewProductActivity.
 */
package com.garrotec.app.module.notification.comment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.comment.multi.add.AddReviewProductActivity
import com.garrotec.app.module.notification.comment.multi.score.ProductScoreFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Review alert: the negative reviews of the last 30 days are listed, and "add product" opens the product picker. */
@RunWith(RobolectricTestRunner::class)
class MultiCommentActivityTest {

    /**
     * Created and signed in before each test by signIn, and closed by stopBackend.
     */
    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun negativeReviewsAreListedAndAddProductOpensThePicker() {
        session.backend.answer("review-management/tracked", """{"status":1,"content":{"number":1,"listingLimit":10}}""")
        session.backend.answer("review-management/v2/list/reviews", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"result":[
            {"asin":"B0AAA11111","title":"Garden hose","author":"Ann","subject":"Leaks","content":"It leaks","star":1.0,"reviewDate":"2026-12-10"}]}}""")
        val screen = Robolectric.buildActivity(MultiCommentActivity::class.java).setup().get()

        // Several ProductScoreFragment instances may be attached; the one whose type argument is 0
        // is picked.
        val negative = screen.supportFragmentManager.fragments.filterIsInstance<ProductScoreFragment>().first { it.arguments?.getInt("type") == 0 }
        val rows = negative.requireView().findViewById<RecyclerView>(R.id.mList)
        // Returns the author view only once row 0 is bound.
        val row = session.waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_author) }
        assertEquals("Ann", row.text.toString())
        val asked = session.calls().first { it.startsWith("GET /review-management/v2/list/reviews") }
        // The query must carry type=0, currentPage=1 and a startDate parameter; its value is not
        // checked.
        assertTrue(asked, asked.contains("type=0") && asked.contains("currentPage=1") && asked.contains("startDate="))

        screen.rightMenu.performClick()
        assertEquals(AddReviewProductActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    companion object {
        /**
         * Profile used by several review tests: account 11 with seller S1 and shop 3 are the
         * defaults, and shop 3 is active in the America/Los_Angeles zone.
         */
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","timezone":"America/Los_Angeles","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}]}"""
    }
}
