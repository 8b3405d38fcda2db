/*
 * Drives the path from the notice list into the notice detail. The test seeds the shop cache,
 * serves one notice whose externalProtocol names accountId 999, taps the row and builds
 * NoticeDetailActivity from the intent that the tap recorded. UserAccountManager holds the shops
 * as static state. shopsLoaded must therefore run before the list screen is built, and stopBackend
 * empties the cache again.
 */
package com.garrotec.app.module.notification.notice.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.ad.AdManagerActivityTest
import com.garrotec.app.module.notification.notice.NoticeActivity
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A renew notice for a shop the user can't switch to opens the notice detail: notice title, text and the renew picture. */
@RunWith(RobolectricTestRunner::class)
class NoticeDetailActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", AdManagerActivityTest.USER) }

    @After
    fun stopBackend() {
        // The account lists are static, so they are emptied before closing; otherwise the seeded
        // shops may carry over into later tests.
        UserAccountManager.setTokenAccounts(arrayListOf())
        UserAccountManager.refreshEnableMarketplaces(arrayListOf())
        session.close()
    }

    /** The app already running: its start loaded the user's shops (ShopViewModel: setTokenAccounts + refreshEnableMarketplaces). */
    private fun shopsLoaded() {
        // SELLER is one seller-account JSON object. Wrapping it in brackets makes a one-element
        // array, and the anonymous TypeToken gives Gson the generic ArrayList<SiteAccount> type to
        // build.
        val accounts: ArrayList<SiteAccount> = Gson().fromJson("[${AdManagerActivityTest.SELLER}]", object : TypeToken<ArrayList<SiteAccount>>() {}.type)
        UserAccountManager.setTokenAccounts(accounts)
        UserAccountManager.refreshEnableMarketplaces(accounts)
    }

    @Test
    fun renewNoticeOpensItsDetail() {
        shopsLoaded()
        session.backend.answer("notifications", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"result":[
            {"id":7,"title":"Plan ends soon","introduction":"Renew to keep reports","read":1,"externalButton":"Renew","externalProtocol":"app://renew?accountId=999","createTime":1765000000000}]}}""")
        val list = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        val listView = list.findViewById<RecyclerView>(R.id.mList)
        // Clicking the first row is what starts the detail screen. nextStartedActivity returns the
        // intent that Robolectric recorded, without launching anything.
        session.waitFor { listView.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(NoticeDetailActivity::class.java.name, opened.component?.className)

        // Building the detail from the recorded intent carries over every extra the list put in
        // it, so the assertions below read what the list forwarded.
        val screen = Robolectric.buildActivity(NoticeDetailActivity::class.java, opened).setup().get()
        assertEquals("Plan ends soon", screen.findViewById<TextView>(R.id.toolbar_title).text.toString())
        // The notice supplies introduction rather than body, and that text is expected in
        // empty_tip.
        assertEquals("Renew to keep reports", screen.findViewById<TextView>(R.id.empty_tip).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.empty_image).visibility)
    }
}
