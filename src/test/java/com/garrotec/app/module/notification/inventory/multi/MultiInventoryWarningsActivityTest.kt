/*
 * Checks MultiInventoryWarningsActivity, which lists sellers and nests a shop list inside each
 * seller row. The shop's out-of-stock count comes from the push-log JSON. Tapping the shop starts
 * InventoryWarningsActivity with its marketplace id and name. Setup signs in, registers the
 * seller's enabled marketplaces and sets a current package with notification_inventory at 1, all
 * before the activity is built. USER and SELLER are reused by InventoryWarningsActivityTest.
 */
package com.garrotec.app.module.notification.inventory.multi

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.inventory.InventoryWarningsActivity
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.packageinfo.bean.CurrentPackageInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Restock warnings per shop (Notification tab's inventory card): each shop shows its out-of-stock count and opens its warnings. */
@RunWith(RobolectricTestRunner::class)
class MultiInventoryWarningsActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
        // The enabled marketplaces are built from the same SELLER JSON that USER embeds, so
        // account 11 and shop 3 agree in both places.
        UserAccountManager.refreshEnableMarketplaces(arrayListOf(Gson().fromJson(SELLER, SiteAccount::class.java)))
        // Assigned on the PackageState object itself, so this is process-wide state rather than
        // part of the session.
        PackageState.currentPackage = Gson().fromJson("""{"myPackage":{"packageItemMap":{"notification_inventory":{"value":1}}}}""", CurrentPackageInfo::class.java)
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun shopShowsItsOutOfStockCountAndOpensItsWarnings() {
        // param is a JSON string nested inside the JSON, hence the escaped quotes. Its detail
        // entry gives shop id 3 four out-of-stock SKUs, the same id as the shop in SELLER.
        session.backend.answer("stock/lastPushLog", """{"status":1,"content":{"message":"1 shop","param":"{\"detail\":[{\"outOfStock\":4,\"shopId\":3}],\"outOfStockShop\":1,\"outOfStockSku\":4}"}}""")
        val screen = Robolectric.buildActivity(MultiInventoryWarningsActivity::class.java).setup().get()

        val sellers = screen.findViewById<RecyclerView>(R.id.mList)
        // Two waits in turn: first the seller row with its nested rv_shop list, then that inner
        // list's first shop row.
        val shops = session.waitFor { sellers.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rv_shop) }
        val shop = session.waitFor { shops.findViewHolderForAdapterPosition(0)?.itemView }
        val count = shop.findViewById<TextView>(R.id.tv_site_num).text.toString()
        // endsWith allows a label before the count 4.
        assertTrue(count, count.endsWith("4"))
        // Exactly one request is expected: the push-log GET, with no query string.
        assertEquals(listOf("GET /stock/lastPushLog"), session.calls())

        // The click target is the shop's setting_layout view.
        shop.findViewById<android.view.View>(R.id.setting_layout).performClick()
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(InventoryWarningsActivity::class.java.name, open.component?.className)
        // These extras are the same names and values InventoryWarningsActivityTest.open() starts
        // with.
        assertEquals("ATVPDKIKX0DER", open.getStringExtra("marketplace_id"))
        assertEquals("US", open.getStringExtra("shop_name"))
    }

    companion object {
        const val SELLER = """{"id":11,"sellerId":"S1","name":"Garden Co","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]}"""
        /**
         * USER embeds SELLER through a template in a const val, so the shop id and marketplace id
         * are identical in both strings.
         */
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","isNewPackageUser":true,"timezone":"America/Los_Angeles","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
