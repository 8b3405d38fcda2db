/*
 * Follows a trial coupon from CouponActivity into the seller chooser for a user with two seller
 * accounts, then uses it on the second seller. The chooser is started with the very intent
 * CouponActivity recorded, so it receives the extras the list screen put there. stop clears
 * PackageState.packageId and coupon so the next test does not start with them set.
 */
package com.garrotec.app.module.coupon.mutil

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.coupon.CouponActivity
import com.garrotec.app.module.usercenter.packageinfo.site.SitePackageInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Choosing the seller a coupon goes to: CouponActivity opens it for a user with several sellers. */
@RunWith(RobolectricTestRunner::class)
class MultilSellerCodeActivityTest {

    private val session = ScreenSession().apply { signIn("ana", USER) }

    @After
    fun stop() {
        PackageState.packageId = null
        PackageState.coupon = null
        session.close()
    }

    /**
     * Lays the list out at 1080 by 1920 and returns it, so rows can be read or clicked in one
     * expression.
     */
    private fun layout(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    @Test
    fun aCouponUsedOnTheChosenSellerIsAppliedToItAndOpensPackageInfo() {
        session.backend.answer("sellerPackage/package/list", """{"status":1,"content":[{"id":7,"name":"Pro plan"}]}""")
        session.backend.answer("promotion/coupon", """{"status":1,"content":[{"id":4,"name":"Trial","type":3,"probationDayQuantity":7,"packageScope":"7","expireDay":"2099-01-01"}]}""")
        val coupons = Robolectric.buildActivity(CouponActivity::class.java).setup().get()
        val couponList = coupons.findViewById<RecyclerView>(R.id.mList)
        session.waitFor { couponList.adapter?.takeIf { it.itemCount == 1 } }
        // With two sellers, tapping the row starts the chooser instead of the confirm dialog seen
        // in CouponActivityTest.
        layout(couponList).getChildAt(0).performClick()
        val next = shadowOf(coupons).nextStartedActivity
        assertEquals(MultilSellerCodeActivity::class.java.name, next.component?.className)

        val screen = Robolectric.buildActivity(MultilSellerCodeActivity::class.java, next).setup().get()
        val title = screen.findViewById<TextView>(R.id.coupon_title).text.toString()
        assertTrue(title, title.contains("Pro plan") && title.contains("7"))
        val sellers = layout(screen.findViewById(R.id.sellers))
        // One row for each entry in SELLERS.
        assertEquals(2, sellers.adapter?.itemCount)
        // Row 1 is the account with id 12, so the exchange path below starts with 12.
        sellers.getChildAt(1).performClick()

        // The path pairs the chosen account 12 with coupon id 4.
        session.backend.answer("promotion/exchange/package/12/4", """{"status":1,"content":{"status":1,"message":"Trial added"}}""")
        screen.findViewById<TextView>(R.id.use_now).performClick()
        session.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Trial added" } }
        assertTrue(session.calls().contains("GET /promotion/exchange/package/12/4"))
        assertEquals(SitePackageInfoActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
    }

    private companion object {
        /**
         * Two accounts, 11 with shop 3 and 12 with shop 5, in different marketplaces; the default
         * stays account 11.
         */
        const val SELLERS = """[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]},{"id":12,"sellerId":"S2","sync":1,"shops":[{"id":5,"status":1,"name":"UK","marketplaceId":"A1F83G8C2ARO7P","active":true}]}]"""
        const val USER = """{"userName":"ana","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":$SELLERS}"""
    }
}
