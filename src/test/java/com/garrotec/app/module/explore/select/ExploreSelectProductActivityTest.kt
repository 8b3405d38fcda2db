/*
 * Lists the signed-in seller's own products, as returned by the stubbed tracker/asin-pool
 * endpoint. The test then opens one of them for analysis. The session signs in with a user JSON
 * that has one seller account and one shop, and marks that shop as the local shop. The test lays
 * out the list by hand until a named row exists and checks that the first request went to the pool
 * endpoint. It then checks that the detail click sends a bean marked as the user's own product.
 */
package com.garrotec.app.module.explore.select

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.explore.ExploreScanBean
import com.garrotec.app.module.explore.detail.ExploreProductDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExploreSelectProductActivityTest {

    private val session = ScreenSession().apply {
        signIn("ana", """{"id":5,"userName":"ana","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]}]}""")
        // The stubbed pool row has no marketplaceId, so the id asserted on the bean can only come
        // from shop 3, selected here.
        UserAccountManager.findCurrentAccount()!!.localShopId = 3
    }
    /**
     * The backend is read once from the session, and each test stubs its answers on it before
     * starting the screen.
     */
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun listsMyShopProductsAndOpensOneForAnalysis() {
        backend.answer("tracker/asin-pool", """{"status":1,"content":{"result":[{"asin":"B0MINE0001","title":"My lamp"}],"currentPage":1,"total":1,"totalPage":1}}""")
        val screen = Robolectric.buildActivity(ExploreSelectProductActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        val row = session.waitFor {
            // The list is measured and laid out again on every poll into a 1000 by 3000 box, so
            // its children are created.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 3000)
            // A child counts only once its name text is filled, which skips a row that exists but
            // is not yet bound.
            list.getChildAt(0)?.takeIf { it.findViewById<TextView>(R.id.tv_product_name).text.isNotEmpty() }
        }
        assertEquals("My lamp", row.findViewById<TextView>(R.id.tv_product_name).text.toString())
        // The failure message is the call that was actually made; the query string after "?" is
        // left unchecked.
        assertTrue(session.calls().first(), session.calls().first().startsWith("GET /tracker/asin-pool?"))

        row.findViewById<View>(R.id.tv_detail).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ExploreProductDetailActivity::class.java.name, next.component?.className)
        val bean = Gson().fromJson(next.getStringExtra("asin_bean"), ExploreScanBean::class.java)
        assertEquals("B0MINE0001", bean.asin)
        assertEquals("ATVPDKIKX0DER", bean.marketplaceId)
        // Products from this list are flagged as the user's own, unlike the search result path.
        assertTrue(bean.isMyProduct)
    }
}
