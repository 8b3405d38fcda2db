/*
 * Opens the trend page for a parent ASIN from an intent that holds a head bean and a 7-day time
 * bean. Stubs answer the listing summary, the parent profit and the child-ASIN list. The test
 * checks the page title, the units, the grouped session count and the profit, and then waits until
 * one child row appears. Last, it clicks the trend block's abnormal action and reads the message
 * of the dialog that opens. The session is rebuilt in @Before from the same USER and SELLER
 * constants as the market trend test.
 */
package com.garrotec.app.module.flow.trendview

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.usercenter.bean.SiteAccount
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
import org.robolectric.shadows.ShadowDialog

/** Trend page of a parent ASIN (market trend row): its summary and child ASINs; without ad access the ad figures point to authorising. */
@RunWith(RobolectricTestRunner::class)
class TrendViewActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
        UserAccountManager.refreshEnableMarketplaces(arrayListOf(Gson().fromJson(SELLER, SiteAccount::class.java)))
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun parentSummaryAndChildrenAreShown() {
        // Each path holds the parent ASIN, so the three stubs answer the summary, the profit and
        // the children of B0PARENT.
        session.backend.answer("shopvolume/listing/B0PARENT", """{"status":1,"content":{"asin":"B0PARENT","title":"Desk lamp","sessions":1520,"unitsOrdered":37}}""")
        session.backend.answer("profitInfo/list/parentAsin", """{"status":1,"content":[{"parentAsin":"B0PARENT","profit":210.5}]}""")
        session.backend.answer("shopvolume/parents/B0PARENT", """{"status":1,"content":[{"asin":"B0CHILD1","title":"Desk lamp, white"}]}""")
        // isParent is true, the state in which the screen shows the parent title and loads
        // children.
        val head = BaseAsinBean().apply { parentAsin = "B0PARENT"; title = "Desk lamp"; isParent = true }
        val start = Intent(ApplicationProvider.getApplicationContext(), TrendViewActivity::class.java)
            .putExtra("intent_head", head).putExtra("intent_time", IntentTimeBean().apply { dateScope = 7 })
        val screen = Robolectric.buildActivity(TrendViewActivity::class.java, start).setup().get()

        // titleView is read straight away, since the title comes from the intent and not from a
        // request.
        assertEquals(screen.getString(R.string.father_sale_preview), screen.titleView.text.toString())
        val sold = screen.findViewById<TextView>(R.id.trend_sell)
        // Units are the marker that the summary answer has been bound, so the later checks can
        // read it directly.
        session.waitFor { sold.takeIf { it.text.toString() == "37" } }
        // The session count 1520 is shown with a grouping separator, in the value_one view inside
        // the included trend block.
        assertEquals("1,520", screen.findViewById<View>(R.id.trend).findViewById<TextView>(R.id.value_one).text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.trend_profit).text.toString().contains("210.5"))
        val children = screen.findViewById<RecyclerView>(R.id.content_list)
        // The wait ends when the child list holds exactly the one stubbed child.
        session.waitFor { children.adapter?.itemCount?.takeIf { it == 1 } }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.sub_asin_layout).visibility)

        // The action is looked up inside the trend block, because the id may repeat elsewhere in
        // the layout.
        val authorise = screen.findViewById<View>(R.id.trend).findViewById<View>(R.id.abnormal_action)
        assertEquals(View.VISIBLE, authorise.visibility)
        authorise.performClick()
        // ShadowDialog.getLatestDialog returns the dialog shown most recently, which is an
        // AlertDialog here.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.trend_detail_tip_one), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    companion object {
        /**
         * SELLER and USER carry the same text as in the market trend test, so both screens see one
         * shop with a currency symbol and a time zone.
         */
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}"""
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","timezone":"America/Los_Angeles","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
