/*
 * Tests OrdersActivity, which hosts one OrderListFragment per fulfilment tab in a ViewPager.
 * @Before signs in and registers one canned order page that answers both tab requests, since they
 * share the same path. The tests check the tab titles and that each fragment asks for page 1 of 10
 * with its own fulfillmentChannel. They also check that tapping an order hands it over through the
 * static PackageState.orderHistory, that the IS_FBA extra picks the starting page, and that the
 * shop filter follows the account's localShopId.
 */
package com.garrotec.app.module.orders

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.salesprofit.analysis.order.SalesProfitAnalysisOrderDetailActivity
import com.garrotec.app.module.claim.ClaimActivityTest
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Latest orders: an FBA and an FBM tab, each listing the last week's orders of the current shop. */
@RunWith(RobolectricTestRunner::class)
class OrdersActivityTest {

    private val session = ScreenSession()

    @Before
    fun signIn() {
        session.signIn("seller@shop.example", ClaimActivityTest.USER)
        session.backend.answer("profitInfo/order/list", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,
            "result":[{"orderId":"111-2223334-5556667","orderStatus":"Shipped","fulfillmentChannel":"AFN","orderTime":"2026-12-10 10:00",
            "latestOrderItems":[{"orderItemId":"i1","title":"Tablet sleeve","quantity":1}]}]}}""")
    }

    @After
    fun stopBackend() {
        // orderHistory is static, so it is cleared to keep the order handed over in one test out
        // of the next.
        PackageState.orderHistory = null
        session.close()
    }

    @Test
    fun fbaAndFbmTabsListTheirOrdersAndAnOrderOpensItsDetail() {
        val screen = Robolectric.buildActivity(OrdersActivity::class.java).setup().get()

        val tabs = screen.findViewById<TabLayout>(R.id.mTab)
        assertEquals(listOf(screen.getString(R.string.order_fba), screen.getString(R.string.order_fbm)), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Two OrderListFragment instances exist and the ARG_IS_FBA argument tells them apart;
        // single fails unless exactly one of them is the FBA list.
        val fba = screen.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().single { it.requireArguments().getBoolean("ARG_IS_FBA") }
        val list = fba.requireView().findViewById<RecyclerView>(R.id.list)
        val row = session.waitFor {
            // A measure spec of 0 means unspecified, and the 480x2000 bounds let the first row
            // bind.
            list.measure(0, 0); list.layout(0, 0, 480, 2000)
            list.findViewHolderForAdapterPosition(0)?.itemView
        }
        assertTrue(row.findViewById<TextView>(R.id.tv_order).text.contains("111-2223334-5556667"))
        // Both fragments load their first page, so exactly two calls are awaited.
        val channels = session.waitFor { session.calls().takeIf { it.size == 2 } }
        assertTrue(channels.toString(), channels.all { it.startsWith("GET /profitInfo/order/list?") && it.contains("pageSize=10") && it.contains("currentPage=1") })
        // Each call carries a different channel, AFN or MFN. Their order isn't fixed, hence the
        // comparison as a set.
        assertEquals(setOf("AFN", "MFN"), channels.map { it.substringAfter("fulfillmentChannel=").substringBefore("&") }.toSet())

        row.performClick()
        assertEquals(SalesProfitAnalysisOrderDetailActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // The tapped order reaches the detail screen through PackageState, not through the intent.
        assertEquals("111-2223334-5556667", PackageState.orderHistory?.orderId)
    }

    @Test
    fun openingForFbmShowsTheFbmTab() {
        // IS_FBA false selects the second page, index 1.
        val intent = Intent(ApplicationProvider.getApplicationContext(), OrdersActivity::class.java).putExtra("IS_FBA", false)
        val screen = Robolectric.buildActivity(OrdersActivity::class.java, intent).setup().get()

        assertEquals(1, screen.findViewById<ViewPager>(R.id.mViewPager).currentItem)
    }

    @Test
    fun theShopFilterNamesTheCurrentShopNotTheDefaultOne() {
        // Signs in again with a user whose seller account gains a second shop, id 4 named CA. The
        // shop is spliced in before the closing brackets of ClaimActivityTest.USER, so this needs
        // that string to end with "}]}]}".
        session.signIn("seller@shop.example", ClaimActivityTest.USER.replace("}]}]}", """},{"id":4,"status":1,"name":"CA","marketplaceId":"A2EUQ1WTGCTBG2","active":true}]}]}"""))
        // Setting localShopId makes shop 4 the current shop, so the filter must show its name
        // rather than the default shop's.
        UserAccountManager.getCurrentAccount()!!.localShopId = 4
        val screen = Robolectric.buildActivity(OrdersActivity::class.java).setup().get()

        assertEquals("CA", screen.findViewById<TextView>(R.id.tv_filter1).text.toString())
    }
}
