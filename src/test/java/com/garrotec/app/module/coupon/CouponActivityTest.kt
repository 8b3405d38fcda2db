/*
 * Covers the coupon list screen: loading, the empty tip, the redeem-code link, using a trial
 * coupon, and a reload that empties the list. signIn runs before each test and stubs
 * sellerPackage/package/list, which the screen requests before promotion/coupon. USER describes a
 * user with one seller account, 11, and one shop, 3; other tests reuse it. Rows are read after
 * waiting for the adapter's count and a manual measure and layout.
 */
package com.garrotec.app.module.coupon

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.RxEventBus
import app.event.CouponEvent
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.coupon.code.CouponCodeActivity
import com.garrotec.app.module.usercenter.packageinfo.site.SitePackageInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CouponActivityTest {

    /**
     * lateinit because the session is made in signIn, so each test gets a fresh one that is closed
     * after it.
     */
    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
        // Package 7 matches the packageScope of the stubbed coupons. The trial row shows this
        // package's name, Pro plan.
        session.backend.answer("sellerPackage/package/list", """{"status":1,"content":[{"id":7,"name":"Pro plan"}]}""")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun listsCouponsAndCodeEntryOpensRedeemScreen() {
        session.backend.answer("promotion/coupon", """{"status":1,"content":[{"id":1,"name":"Spring sale","type":2,"amount":30,"minConsume":100,"packageScope":"7","expireDay":"2099-01-01"}]}""")
        val coupons = Robolectric.buildActivity(CouponActivity::class.java).setup().get()

        val list = coupons.findViewById<RecyclerView>(R.id.mList)
        session.waitFor { list.adapter?.takeIf { it.itemCount == 1 } }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals("Spring sale", row.findViewById<TextView>(R.id.mCouponName).text.toString())
        // The discount view shows the coupon's amount, 30, not its minimum spend of 100.
        assertEquals("30", row.findViewById<TextView>(R.id.mDiscount).text.toString())
        // The exact list shows the package list is requested before the coupons, and that nothing
        // else is called.
        assertEquals(listOf("GET /sellerPackage/package/list", "GET /promotion/coupon"), session.calls())

        coupons.findViewById<View>(R.id.code_coupon).performClick()
        assertEquals(CouponCodeActivity::class.java.name, shadowOf(coupons).nextStartedActivity.component?.className)
    }

    @Test
    fun noCouponsShowsEmptyTip() {
        session.backend.answer("promotion/coupon", """{"status":1,"content":[]}""")
        val coupons = Robolectric.buildActivity(CouponActivity::class.java).setup().get()

        val tip = session.waitFor { coupons.findViewById<TextView>(R.id.empty_tip) }
        assertEquals(coupons.getString(R.string.empty_coupon), tip.text.toString())
    }

    @Test
    fun usingATrialCouponAppliesItToTheShopAndOpensPackageInfo() {
        session.backend.answer("promotion/coupon", """{"status":1,"content":[{"id":4,"name":"Trial","type":3,"probationDayQuantity":7,"packageScope":"7","expireDay":"2099-01-01"}]}""")
        // The path carries account 11, USER's default account, then coupon id 4. The inner status
        // and message are what the screen reacts to.
        session.backend.answer("promotion/exchange/package/11/4", """{"status":1,"content":{"status":1,"message":"Trial added"}}""")
        val coupons = Robolectric.buildActivity(CouponActivity::class.java).setup().get()
        val list = coupons.findViewById<RecyclerView>(R.id.mList)
        session.waitFor { list.adapter?.takeIf { it.itemCount == 1 } }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)

        val row = list.getChildAt(0)
        // For a type 3 trial coupon, the row shows the scoped package's name instead of the
        // coupon's own name, Trial.
        assertEquals("Pro plan", row.findViewById<TextView>(R.id.mCouponName).text.toString())
        row.performClick()
        // Confirming in the dialog is what starts the exchange request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.comfirm).performClick()

        // The toast text comes from the message inside the exchange answer's content.
        session.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Trial added" } }
        assertTrue(session.calls().contains("GET /promotion/exchange/package/11/4"))
        assertEquals(SitePackageInfoActivity::class.java.name, shadowOf(coupons).nextStartedActivity.component?.className)
        assertTrue(coupons.isFinishing)
    }

    @Test
    fun aRefreshThatFindsNoCouponsTakesTheOldListAway() {
        session.backend.answer("promotion/coupon", """{"status":1,"content":[{"id":1,"name":"Spring sale","type":2,"amount":30,"minConsume":100,"packageScope":"7","expireDay":"2099-01-01"}]}""")
        val coupons = Robolectric.buildActivity(CouponActivity::class.java).setup().get()
        val list = coupons.findViewById<RecyclerView>(R.id.mList)
        session.waitFor { list.adapter?.takeIf { it.itemCount == 1 } }

        // The coupon was used elsewhere; the code page asks this list to reload.
        session.backend.answer("promotion/coupon", """{"status":1,"content":[]}""")
        // The reload this event causes is expected to get the empty answer registered just before.
        RxEventBus.postEvent(CouponEvent(1))

        session.waitFor { coupons.findViewById<TextView>(R.id.empty_tip) }
        // An empty result removes the adapter entirely instead of leaving one with zero items.
        assertNull(list.adapter)
    }

    companion object {
        /**
         * Account id 11 here is the account used in the exchange path of the trial test.
         */
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]}]}"""
    }
}
