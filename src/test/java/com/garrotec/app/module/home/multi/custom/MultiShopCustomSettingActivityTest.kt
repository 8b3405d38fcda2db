/*
 * Signs in a seller with six shops, Shop1 to Shop6, and hands the same account to
 * UserAccountManager as the enabled marketplaces. It then turns on the custom-order switch, saves
 * the order 5, 2 and opens MultiShopCustomSettingActivity. Once all six rows are bound, it maps
 * each shown name back to its shop number. It expects 5 and 2 first, then the rest in ascending id
 * order. No answers are registered, and the test requires that the screen made no backend call at
 * all.
 */
package com.garrotec.app.module.home.multi.custom

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.settings.SettingProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.LinkedList

/** Choosing the order of the shops the multi-shop card shows: the saved order first, then the other shops. */
@RunWith(RobolectricTestRunner::class)
class MultiShopCustomSettingActivityTest {

    /**
     * Registers no answers, since the screen under test is expected to make no calls.
     */
    private val session = ScreenSession()

    @After
    fun stopBackend() = session.close()

    @Test
    fun settingListsTheSavedShopOrderFirstThenTheOtherShops() {
        // Builds six shop objects with ids and names 1 to 6, joined with commas into one JSON
        // array body.
        val shops = (1..6).joinToString(",") { """{"id":$it,"status":1,"name":"Shop$it","marketplaceId":"ATVPDKIKX0DER","active":true}""" }
        val seller = """{"id":11,"sellerId":"S1","name":"Acme","shops":[$shops]}"""
        session.signIn("seller@shop.example", """{"id":5,"userName":"seller@shop.example","displayLanguage":"en","defaultAccountId":11,"defaultShopId":1,"sellerAccounts":[$seller]}""")
        // The marketplaces the app loaded at start.
        UserAccountManager.refreshEnableMarketplaces(Gson().fromJson("[$seller]", object : TypeToken<ArrayList<SiteAccount>>() {}.type))
        // Both keys are used exactly as they stand; the switch must be on for the saved order to
        // be the one listed.
        SettingProvider.enableSetting("_custom_multil_shopids_switch")
        // Saves shop ids 5 then 2 as the chosen order.
        SettingProvider.saveShowItems(LinkedList(listOf(5, 2)), "_custom_multil_shopids")

        val screen = Robolectric.buildActivity(MultiShopCustomSettingActivity::class.java).setup().get()
        // Position 5 is the sixth and last row, so once it is bound all six names can be read.
        val list = session.waitFor { screen.findViewById<RecyclerView>(R.id.multil_shops).takeIf { it.findViewHolderForAdapterPosition(5) != null } }

        val names = (0 until 6).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.shop_name).text.toString() }
        // endsWith allows a prefix before the shop name, such as the seller name the next checks
        // expect. A name ending in Shop5 maps to 5, and first throws if a name matches no shop.
        val order = names.map { name -> (1..6).first { name.endsWith("Shop$it") } }
        // The saved ids lead, then the unsaved ones 1, 3, 4, 6 follow in id order; the names list
        // is the failure message.
        assertEquals(names.toString(), listOf(5, 2, 1, 3, 4, 6), order)
        assertTrue(names[0], names[0].contains("Acme"))
        // An empty call list shows the screen was built from the signed-in account and local
        // settings only.
        assertTrue(session.calls().isEmpty())
    }
}
