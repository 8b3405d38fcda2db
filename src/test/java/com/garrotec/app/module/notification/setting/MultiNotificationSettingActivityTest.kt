/*
 * Exercises the multi-shop alert settings from the type list, through one type's shop screen, to
 * the save request. The test seeds the static shop cache, caches device information and serves a
 * payload in which new_order is on with an empty shop list. It then checks the first row, opens
 * its secondary screen and flips the all-shops switch. The save is awaited only after that screen
 * is paused, stopped and destroyed, so the update request is expected to follow the teardown. The
 * posted settings must show new_order off with no shops.
 */
package com.garrotec.app.module.notification.setting

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.ad.AdManagerActivityTest
import com.garrotec.app.module.notification.setting.secondary.MultiNotificationSecondarySettingActivity
import com.garrotec.app.util.DeviceUtils
import com.google.gson.JsonParser
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Multi-shop alert settings (Me tab): each alert type shows its shop count; a type's shop screen switched off saves that type with no shops. */
@RunWith(RobolectricTestRunner::class)
class MultiNotificationSettingActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", AdManagerActivityTest.USER) }

    @After
    fun stopBackend() {
        // The account lists are static, so they are emptied here to keep seeded shops from
        // reaching other tests.
        UserAccountManager.setTokenAccounts(arrayListOf())
        UserAccountManager.refreshEnableMarketplaces(arrayListOf())
        session.close()
    }

    /** The app already running: its start loaded the user's shops (ShopViewModel: setTokenAccounts + refreshEnableMarketplaces). */
    private fun shopsLoaded() {
        // The brackets turn the single SELLER object into a one-element array, and the TypeToken
        // supplies the generic list type Gson needs.
        val accounts: ArrayList<SiteAccount> = Gson().fromJson("[${AdManagerActivityTest.SELLER}]", object : TypeToken<ArrayList<SiteAccount>>() {}.type)
        UserAccountManager.setTokenAccounts(accounts)
        UserAccountManager.refreshEnableMarketplaces(accounts)
    }

    /**
     * Forces an exact 1000x5000 measure and layout on each poll so the first row gets bound. The
     * row's view is returned once it exists.
     */
    private fun firstRow(list: RecyclerView) = session.waitFor {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 5000)
        list.findViewHolderForAdapterPosition(0)?.itemView
    }

    @Test
    fun switchingOffATypeForAllShopsSavesIt() {
        shopsLoaded()
        // Caches the common device information up front, as the running app would, before the
        // settings screen makes its requests.
        DeviceUtils.buildCommonInformation()
        // The type is on while its notify_setting shop list is empty. The row below is still
        // expected to show a count containing 1.
        session.backend.answer("device/settings/info", """{"status":1,"content":{"notify":{"new_order":1},"notify_setting":{"new_order":[]}}}""", "POST")
        session.backend.answer("device/settings/update", """{"status":1,"content":"ok"}""", "POST")
        val screen = Robolectric.buildActivity(MultiNotificationSettingActivity::class.java).setup().get()

        val row = firstRow(screen.findViewById(R.id.mList))
        assertEquals(screen.getString(R.string.notification_new_order_switch), row.findViewById<TextView>(R.id.setting_name).text.toString())
        // contains checks only the digit, so any words around the count can change freely.
        assertTrue(row.findViewById<TextView>(R.id.tv_site_num).text.toString().contains("1"))

        // The click goes to setting_layout inside the row, not to the row view itself.
        row.findViewById<View>(R.id.setting_layout).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        // The controller is kept, not just the activity, so this screen's lifecycle can be driven
        // to destroy afterwards.
        val shops = Robolectric.buildActivity(MultiNotificationSecondarySettingActivity::class.java, opened).setup()
        val all = shops.get().findViewById<SwitchCompat>(R.id.setting_all_switch)
        // With new_order on, the all-shops switch starts checked.
        assertTrue(all.isChecked)
        all.performClick()
        shops.pause().stop().destroy()

        // The update POST arrives asynchronously, so the recorded requests are polled until it
        // shows up.
        val save = session.waitFor { session.backend.requests.firstOrNull { it.path == "/device/settings/update" } }
        // The body's settings object uses the same keys as the info response: notify holds the
        // on/off flags, and notify_setting holds the shop lists.
        val settings = JsonParser.parseString(save.body).asJsonObject["settings"].asJsonObject
        assertEquals(0, settings["notify"].asJsonObject["new_order"].asInt)
        assertEquals(0, settings["notify_setting"].asJsonObject["new_order"].asJsonArray.size())
    }
}
