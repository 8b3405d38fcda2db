/*
 * Checks SellerSwitcherActivity, which lists the signed-in user's seller accounts and, on a tap,
 * makes the tapped account current and finishes with a result. Of three accounts, only the two
 * whose shop has status 1 are listed. Tapping the second sets defaultAccountId to 12 and the
 * result code to 1000.
 */
package com.garrotec.app.module.usercenter.packageinfo.switcher

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Seller switching: the sellers with a usable shop are listed and a tapped one becomes the current seller. */
@RunWith(RobolectricTestRunner::class)
class SellerSwitcherActivityTest {

    private val session = ScreenSession()

    @After
    fun stopBackend() = session.close()

    @Test
    fun tappedSellerBecomesTheCurrentOne() {
        // Account 13's only shop has status 0, which is why it is left out of the list.
        session.signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[
            {"id":11,"sellerId":"S1","name":"First","shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER"}]},
            {"id":12,"sellerId":"S2","name":"Second","shops":[{"id":4,"status":1,"name":"UK","marketplaceId":"A1F83G8C2ARO7P"}]},
            {"id":13,"sellerId":"S3","name":"Closed","shops":[{"id":5,"status":0,"name":"DE","marketplaceId":"A1PA6795UKMFR9"}]}]}""")
        val screen = Robolectric.buildActivity(SellerSwitcherActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // Idles the session before the adapter's count is read.
        session.idle()

        assertEquals(2, list.adapter?.itemCount)
        // Position 1 is account 12, named Second, because account 13 is left out.
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Second", second.findViewById<TextView>(R.id.seller_name).text.toString())
        second.performClick()

        // The tap changes the current account's defaultAccountId from 11 to 12.
        assertEquals(12, UserAccountManager.getCurrentAccount()?.userInfo?.defaultAccountId)
        assertEquals(1000, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }
}
