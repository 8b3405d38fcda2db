/*
 * Tests the AI plan list and holds the fixtures the other AI-ad tests share. The session signs in
 * as AI_USER and loads that user's seller accounts into UserAccountManager. That manager is called
 * without an instance, so its state lives beyond one test and is cleared again in stopBackend.
 * openPlans() answers the plan count and a one-plan page built from PLAN, then waits for and lays
 * out the single row. The tests check the row text, the default list query, and that pausing sends
 * SUSPEND and reloads.
 */
package com.garrotec.app.module.analysis.ad.ai

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** AI ad plans, opened from the feature list. */
@RunWith(RobolectricTestRunner::class)
class AdAiTargetActivityTest {

    /**
     * The marketplaces are loaded during construction, before any activity is built, so the
     * screens see them when they start.
     */
    private val session = ScreenSession().apply { signIn("seller@shop.example", AI_USER); loadMarketplaces() }
    private val backend = session.backend

    /**
     * Clears the accounts and marketplaces before closing the session, so the next test does not
     * inherit them.
     */
    @After
    fun stopBackend() = forgetMarketplaces(session)

    private fun openPlans(): RecyclerView {
        backend.answer("cpc/ai/planCount", """{"status":1,"content":1}""")
        // The explicit "GET" keeps this answer apart from the "PUT" answer on the same path in the
        // pause test.
        backend.answer("cpc/ai", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,"result":[$PLAN]}}""", "GET")
        val screen = Robolectric.buildActivity(AdAiTargetActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        session.waitFor { list.adapter?.itemCount?.takeIf { it == 1 } }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun plansAreListedWithTheirFigures() {
        val row = openPlans().findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row.findViewById<TextView>(R.id.tv_value1).text.contains("Summer push"))
        val get = session.calls().first { it.startsWith("GET /cpc/ai?") }
        // The first load sorts by spend and asks for page 1.
        assertTrue(get, get.contains("sortColumn=spend") && get.contains("currentPage=1"))
    }

    @Test
    fun pausingARunningPlanSendsSuspendAndReloads() {
        // Pausing writes to the same cpc/ai path with a PUT.
        backend.answer("cpc/ai", """{"status":1,"content":"ok"}""", "PUT")
        val row = openPlans().findViewHolderForAdapterPosition(0)!!.itemView
        val loads = session.calls().count { it.startsWith("GET /cpc/ai?") }
        row.findViewById<View>(R.id.ad_switch).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val put = session.waitFor { backend.requests.firstOrNull { it.method == "PUT" } }
        // PLAN is ENABLED, so toggling it sends SUSPEND together with its plan id, p-1.
        assertTrue(put.body, put.body.contains("\"status\":\"SUSPEND\"") && put.body.contains("p-1"))
        session.waitFor { session.calls().count { it.startsWith("GET /cpc/ai?") }.takeIf { it > loads } }
    }

    companion object {
        /**
         * One plan row as the list returns it. The detail tests also pass it whole as the "detail"
         * extra, and its planId p-1 reappears in their request queries.
         */
        const val PLAN = """{"planId":"p-1","planName":"Summer push","planStatus":"ENABLED","marketplaceId":"ATVPDKIKX0DER","sellerId":"S1",
            "planBudget":20.0,"targetAcos":0.3,"strategy":"BALANCED","spend":12.5,"sales":80.0,"orders":4,"campaignCount":2,
            "checks":{"exceptionCampaignQuantity":2},"products":[{"sku":"SKU-1","asin":"B0001","title":"Mug"}]}"""

        /** The seller's accounts: a US shop with an ad profile and sponsored-ads authorization. */
        const val SELLERS = """[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","adProfileId":77,"isSponsoredAuth":true,"active":true,"amazonSiteInfo":{"currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}]"""

        /** A user holding that seller. */
        const val AI_USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","timezone":"America/Los_Angeles","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":$SELLERS}"""

        /** The marketplaces the app stores after sign-in (MainModel.loadMarketplaces: user/enable-marketplaces). */
        fun loadMarketplaces() {
            // The TypeToken keeps the element type of the generic list, which Gson would otherwise
            // lose to erasure.
            val sellers: ArrayList<SiteAccount> = Gson().fromJson(SELLERS, object : TypeToken<ArrayList<SiteAccount>>() {}.type)
            UserAccountManager.setTokenAccounts(sellers)
            UserAccountManager.refreshEnableMarketplaces(sellers)
        }

        fun forgetMarketplaces(session: ScreenSession) {
            UserAccountManager.setTokenAccounts(arrayListOf())
            UserAccountManager.refreshEnableMarketplaces(arrayListOf())
            session.close()
        }
    }
}
