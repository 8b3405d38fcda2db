/*
 * Checks SitePackageInfoActivity, which lists one row per seller account of the signed-in user and
 * fetches each account's package info by account id. For each package kind, a row shows the
 * package that ends first with its remaining days, or a not-on-business text when that kind has
 * none. Tapping the store part opens PackageListActivity with every store package. A second test
 * checks that, after one revoke dialog is cancelled, the next dialog acts on the seller whose row
 * was tapped.
 */
package com.garrotec.app.module.usercenter.packageinfo.site

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.usercenter.packageinfo.detail.PackageListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Package status per seller (Me tab's "my package" for old-package users, isForPackageList) and a package's item list. */
@RunWith(RobolectricTestRunner::class)
class SitePackageInfoActivityTest {

    /**
     * Signs in a user holding one seller account, id 11 with seller id S1.
     */
    private val session = ScreenSession().apply { signIn("ana", USER) }

    @After
    fun stop() {
        // PackageState.packageRemain is reset so the next test starts without it.
        PackageState.packageRemain = null
        session.close()
    }

    /**
     * Measures the list and lays it out into a 1080 by 4000 box so its rows exist as children
     * before getChildAt reads them.
     */
    private fun list(recycler: RecyclerView): RecyclerView = recycler.apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    @Test
    fun showsEachSellersPackagesAndOpensAPackagesItems() {
        val none = """{"remainingUserPackageInfo":null}"""
        // Two store packages. The basic one ends first, at endTimestamp 1710000000 against
        // 1730000000, so it is the one the row shows.
        val store = """{"remainingUserPackageInfo":{"detail":[{"name":"Store pro","remainingDay":20,"startTimestamp":1700000000,"endTimestamp":1730000000},{"name":"Store basic","remainingDay":5,"startTimestamp":1690000000,"endTimestamp":1710000000}]}}"""
        // Account 11's answer has store packages, and null remaining info for the operation, ad
        // and review kinds.
        session.backend.answer("sellerPackage/info/11", """{"status":1,"content":{"business":$store,"operation":$none,"ad":$none,"review":$none}}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), SitePackageInfoActivity::class.java).putExtra("isForPackageList", true)
        val screen = Robolectric.buildActivity(SitePackageInfoActivity::class.java, start).setup().get()

        val sellers = screen.findViewById<RecyclerView>(R.id.list)
        // Waits until the adapter holds the single seller row.
        session.waitFor { sellers.adapter?.takeIf { it.itemCount == 1 } }
        val row = list(sellers).getChildAt(0)
        assertEquals("S1", row.findViewById<TextView>(R.id.site_seller_name).text.toString())
        // The current package is the one that ends first.
        assertEquals("Store basic", row.findViewById<TextView>(R.id.mStore).text.toString())
        assertEquals("Remain day 5", row.findViewById<TextView>(R.id.mStoreRemainDay).text.toString())
        // The ad kind has no remaining info, so its day field shows the not-on-business text.
        assertEquals(screen.getString(R.string.pakcage_not_on_business), row.findViewById<TextView>(R.id.mAdRemainDay).text.toString())
        // Exactly one GET, for account 11. The test only requires the dasPackageType query to be
        // present, not its value.
        assertTrue(session.calls().single().startsWith("GET /sellerPackage/info/11?dasPackageType="))

        row.findViewById<View>(R.id.store_detail_layout).performClick()
        val items = shadowOf(screen).nextStartedActivity
        assertEquals(PackageListActivity::class.java.name, items.component?.className)
        // The captured intent builds the list screen directly, so the extras the seller screen put
        // in are what it reads.
        val detail = Robolectric.buildActivity(PackageListActivity::class.java, items).setup().get()
        val rows = list(detail.findViewById(R.id.mList))
        // Both store packages are listed, with Store pro first.
        assertEquals(2, rows.adapter?.itemCount)
        assertEquals("Store pro", rows.getChildAt(0).findViewById<TextView>(R.id.pk_name).text.toString())
    }

    @Test
    fun revokingTheSecondSellerAfterCancellingTheFirstRemovesTheSecond() {
        // Signing in again replaces the user with one holding accounts 11 and 12, seller ids S1
        // and S2.
        session.signIn("ana", TWO_SELLERS)
        // Empty content for both accounts still gives two rows, each with its revoke action.
        session.backend.answer("sellerPackage/info/11", """{"status":1,"content":{}}""")
        session.backend.answer("sellerPackage/info/12", """{"status":1,"content":{}}""")
        val screen = Robolectric.buildActivity(SitePackageInfoActivity::class.java).setup().get()
        val sellers = screen.findViewById<RecyclerView>(R.id.list)
        session.waitFor { sellers.adapter?.takeIf { it.itemCount == 2 } }
        // Collects the laid-out row views so each can be found by seller name.
        val rows = list(sellers).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
        // Finds a row by seller name, checks that its action shows the cancel-authorisation text,
        // and clicks it.
        fun revoke(seller: String) = rows.first { it.findViewById<TextView>(R.id.site_seller_name).text.toString() == seller }
            .findViewById<TextView>(R.id.auth_action).apply { assertEquals(screen.getString(R.string.auth_cancel), text.toString()) }.performClick()

        revoke("S1")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        revoke("S2")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Waits for the first POST. It must be the removal for account 12, so the cancelled S1
        // dialog sent nothing and the second dialog acted on S2.
        val removal = session.waitFor { session.calls().firstOrNull { it.startsWith("POST") } }
        assertEquals("POST /user/account/remove-mws/12", removal)
    }

    private companion object {
        /**
         * One seller account, id 11 with seller S1, owning shop 3, which is also the default shop.
         */
        const val USER = """{"userName":"ana","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]}]}"""
        const val TWO_SELLERS = """{"userName":"ana","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]},{"id":12,"sellerId":"S2","sync":1,"shops":[{"id":4,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]}]}"""
    }
}
