/*
 * Drives MainActivity under Robolectric against the scripted backend that ScreenSession holds, and
 * checks what the main screen does after launch. It covers the help tip and where it leads, the
 * bottom navigation, the order of startup requests, the rebuild for another language, the rebuild
 * on an account switch, push routing and the multi-shop home cards. Each test relies on the common
 * answers from signIn, adds its own user/info and user/enable-marketplaces answers, builds the
 * activity, then polls with waitFor until the asynchronous work shows up in views, recorded calls
 * or account state. The SELLER template holds a %s for the shop status, which is filled in before
 * it is served.
 */
package com.garrotec.app.module.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.home.MultiMainFragment
import com.garrotec.app.module.features.list.NewFeaturesFragment
import com.garrotec.app.module.notification.fba.FbaFeeNotifyActivity
import com.garrotec.app.module.notification.qa.QaActivity
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.sync.DataSyncActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.push.PushBean
import com.garrotec.app.module.notification.ad.AdManagerActivity
import com.garrotec.app.module.notification.buyermessage.BuyerMessageActivity
import com.garrotec.app.module.orders.OrdersActivity
import com.garrotec.app.module.payment.PaymentRecordActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric runs the activities on the JVM, so a started activity is only recorded on the shadow
 * and read back through nextStartedActivity.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * A new session is made in signIn before each test and closed in stopBackend after it.
     */
    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        // The signed-in user has displayLanguage zh_cn, and the language test serves en_us from
        // user/info so that the two differ.
        session.signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn"}""")
        // These answers are shared by every test; user/info and user/enable-marketplaces differ
        // per test and are answered inside each one, and the switchers test answers user/switchers
        // again with its own list.
        session.backend.answer("mobile/fixer-rates", """{"status":1,"content":{}}""")
        session.backend.answer("user/switchers", """{"status":1,"content":[]}""")
        session.backend.answer("sellerPackage/info", """{"status":1,"content":{}}""")
        session.backend.answer("sellerPackage/current/user", """{"status":1,"content":{}}""")
        session.backend.answer("assets/core/packages.json", "[]")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun plainLaunchLoadsUserInfoShowsNavigationAndSyncTip() {
        // sync 0 with shop status 1 leads to the sync tip; the marketplaces answer fills the
        // template's %s with the same status 1.
        session.backend.answer("user/info", userInfo(sync = 0, shopStatus = 1))
        session.backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""".replace("%s", "1"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // takeIf turns the tip view into null until cl_help is visible, so waitFor only hands back
        // the tip once the help panel shows.
        val tip = session.waitFor { main.findViewById<TextView>(R.id.tv_help_tip).takeIf { main.findViewById<View>(R.id.cl_help).visibility == View.VISIBLE } }
        assertEquals(main.getString(R.string.sync_data_title), tip.text.toString())
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(View.VISIBLE, navigation.visibility)
        // The bottom menu holds five tabs.
        assertEquals(5, navigation.menu.size())
        val calls = session.calls()
        // containsAll ignores order, and the message prints every recorded call when one is
        // missing; the sellerPackage query is the URL-encoded list business,ad,review,operation.
        assertTrue(calls.toString(), calls.containsAll(listOf("GET /mobile/fixer-rates", "GET /user/info", "GET /user/switchers", "GET /user/enable-marketplaces?filter=all", "GET /sellerPackage/info?dasPackageType=business%2Cad%2Creview%2Coperation")))
        // Exchange rates must be requested before the user info.
        assertTrue(calls.indexOf("GET /mobile/fixer-rates") < calls.indexOf("GET /user/info"))
        // defaultAccountId 11 from the user/info answer ends up on the current account.
        assertEquals(11, UserAccountManager.findCurrentAccount()?.userInfo?.defaultAccountId)

        tip.performClick()
        // A click on the sync tip starts DataSyncActivity.
        assertEquals(DataSyncActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun reloginWithShopToAuthoriseAgainOffersAuthorisation() {
        // Shop status -9 with sync 1 makes the tip offer auth_first instead of a sync.
        session.backend.answer("user/info", userInfo(sync = 1, shopStatus = -9))
        session.backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""".replace("%s", "-9"))
        // The relogin action is the same one that NewPaymentDoneActivity sends from its back
        // button after a package purchase; it still loads the user info.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).setAction("com.garrotec.app.main.relogin")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        val tip = session.waitFor { main.findViewById<TextView>(R.id.tv_help_tip).takeIf { main.findViewById<View>(R.id.cl_help).visibility == View.VISIBLE } }
        assertEquals(main.getString(R.string.auth_first), tip.text.toString())
        assertTrue(session.calls().contains("GET /user/info"))
        tip.performClick()
        // A click on the authorisation tip starts AccountAuthActivity.
        assertEquals(AccountAuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun switchersCarryingThePlainSignInTokenStillLeadToTheMarketplaces() {
        session.backend.answer("user/info", userInfo(sync = 1, shopStatus = 1))
        session.backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""".replace("%s", "1"))
        // The account's own token as the stand-in's sign-in gave it, which is no JWT.
        session.backend.answer("user/switchers", """{"status":1,"content":[{"id":5,"userName":"seller@shop.example","appToken":"tok-seller@shop.example"}]}""")
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // The test passes only once enable-marketplaces has been requested, so a switcher token
        // that is not a JWT must not stop the startup chain.
        session.waitFor { session.calls().takeIf { it.contains("GET /user/enable-marketplaces?filter=all") } }
    }

    @Test
    fun featureTabListsTheFeaturesAndATileOpensItsScreen() {
        session.backend.answer("user/info", userInfo(sync = 1, shopStatus = 1))
        session.backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""".replace("%s", "1"))
        // One feature group with a single payment-record tile, whose lk_key gives both its label
        // string and its target screen.
        session.backend.answer("assets/core/app-features-v3.json", """{"COM":[{"group":[{"name":"payment-record","lk_key":"_ROUTER_NAME_PAYMENT_RECORD"}]}]}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for a current account with a non-empty shop before switching tabs.
        session.waitFor { UserAccountManager.findCurrentAccount()?.takeIf { !it.isEmptyShop } }

        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.features
        // Tab fragments are tagged with the string form of their menu id.
        val tab = main.supportFragmentManager.findFragmentByTag(R.id.features.toString()) as NewFeaturesFragment
        // The tile's text view is absent until the feature list has loaded, hence the nullable
        // lookup inside waitFor.
        val tile = session.waitFor { tab.requireView().findViewById<TextView?>(R.id.menu_text) }
        // The tile label is the string resource named by the lk_key.
        assertEquals(main.getString(R.string._ROUTER_NAME_PAYMENT_RECORD), tile.text.toString())
        (tile.parent as View).performClick()
        // The click is taken by the tile's parent view rather than by the text view, and it opens
        // PaymentRecordActivity.
        assertEquals(PaymentRecordActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun accountLanguageOtherThanTheScreensRebuildsItOnceInThatLanguage() {
        // Only the user/info answer switches displayLanguage to en_us, so it differs from the
        // zh_cn given at sign-in.
        session.backend.answer("user/info", userInfo(sync = 1, shopStatus = 1).replace("zh_cn", "en_us"))
        session.backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""".replace("%s", "1"))
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // The instance is grabbed before setup so that the test can later tell that the controller
        // holds a rebuilt one.
        val first = controller.get()
        controller.setup()
        // The user/switchers request serves as the sign that the startup chain has run through.
        session.waitFor { session.calls().takeIf { it.contains("GET /user/switchers") } }
        // Each screen built asks the user info once: the first screen and its one rebuild.
        assertEquals(2, session.calls().count { it == "GET /user/info" })
        // A different instance proves that the screen was rebuilt, and the rebuilt one resolves
        // resources in English.
        assertTrue(controller.get() !== first)
        assertEquals("en", controller.get().resources.configuration.locales[0].language)
    }

    @Test
    fun anAccountSwitchThatReachesTheRunningMainScreenRebuildsIt() {
        session.backend.answer("user/info", userInfo(sync = 1, shopStatus = 1))
        session.backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""".replace("%s", "1"))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val first = controller.get()
        session.waitFor { session.calls().takeIf { it.contains("GET /user/switchers") } }

        // An account-switch intent delivered to the running screen; the test waits for a new
        // instance and then for a second user/info call.
        controller.newIntent(Intent(first, MainActivity::class.java).setAction("com.garrotec.app.main.switch.account"))
        session.waitFor { controller.get().takeIf { it !== first } }
        // Exactly two user/info calls are expected: one from the first screen and one from its
        // rebuild.
        session.waitFor { session.calls().takeIf { calls -> calls.count { it == "GET /user/info" } == 2 } }
    }

    @Test
    fun pushFlagsOpenTheirScreensWithThePushData() {
        // Signs in again with MULTI_USER, whose seller account has shops 3 (US) and 4 (CA) and
        // whose default shop is 3.
        session.signIn("seller@shop.example", MULTI_USER)
        session.backend.answer("user/info", """{"status":1,"content":$MULTI_USER}""")
        session.backend.answer("user/enable-marketplaces", """{"status":1,"content":[$MULTI_SELLER]}""")
        // These are the extras expected by the two date-range screens; they equal the startDate
        // and endDate set on every PushBean.
        val dates = mapOf("push_startDate" to "2024-05-01", "push_endDate" to "2024-05-07")
        // flag -> the screen it opens and the extras that screen reads
        val targets = mapOf<(PushBean) -> Unit, Pair<Class<*>, Map<String, Any?>>>(
            { b: PushBean -> b.qa = true } to (QaActivity::class.java to emptyMap()),
            { b: PushBean -> b.fbaFee = true } to (FbaFeeNotifyActivity::class.java to emptyMap()),
            { b: PushBean -> b.auth = true } to (AccountAuthActivity::class.java to emptyMap()),
            { b: PushBean -> b.aiEmail = true } to (BuyerMessageActivity::class.java to emptyMap()),
            { b: PushBean -> b.orders = true } to (OrdersActivity::class.java to mapOf("IS_FBA" to false)),
            { b: PushBean -> b.admanager = true } to (AdManagerActivity::class.java to emptyMap()),
            { b: PushBean -> b.review = true } to (com.garrotec.app.module.notification.comment.ReviewsActivity::class.java to emptyMap()),
            { b: PushBean -> b.listingcp = true } to (com.garrotec.app.module.notification.listingcompare.ListingCompareMessageActivity::class.java to emptyMap()),
            { b: PushBean -> b.performance = true } to (com.garrotec.app.module.notification.performance.PerformanceActivity::class.java to emptyMap()),
            { b: PushBean -> b.listing = true } to (com.garrotec.app.module.notification.listing.ListingActionRecordActivity::class.java to emptyMap()),
            { b: PushBean -> b.inventory = true } to (com.garrotec.app.module.notification.inventory.InventoryWarningsActivity::class.java to mapOf("marketplace_id" to "ATVPDKIKX0DER", "shop_name" to "CA")),
            { b: PushBean -> b.atspy = true } to (com.garrotec.app.module.at.spy.ATSpyActivity::class.java to mapOf("isPush" to true)),
            { b: PushBean -> b.asinTracker = true } to (com.garrotec.app.module.competitor.detail.CompetitorTrackDetailActivity::class.java to mapOf("marketplaceId" to "ATVPDKIKX0DER", "asin" to "B0PUSHED01")),
            { b: PushBean -> b.multiShop = true } to (com.garrotec.app.module.analysis.salesprofit.shops.multi.MultiShopCompareActivity::class.java to dates),
            { b: PushBean -> b.aiReviewsAnalyzes = true } to (com.garrotec.app.module.review.detail.AiReviewAnalysisDetailActivity::class.java to mapOf("id" to "77")),
            { b: PushBean -> b.adRecommendation = true } to (com.garrotec.app.module.analysis.ad.suggestion.AdSuggestionActivity::class.java to emptyMap()),
            { b: PushBean -> b.adAiReport = true } to (com.garrotec.app.module.analysis.ad.ai.report.AdAiReportActivity::class.java to dates),
            { b: PushBean -> b.echat = true } to (com.garrotec.app.module.home.h5.CustomerServiceActivity::class.java to emptyMap()),
        )
        // Each pass sets one flag on a fresh PushBean, and every bean carries the same shop 4,
        // ASIN, marketplace, dates and id. For the inventory push, shop_name CA comes from shop 4,
        // while marketplace_id is the push's own marketplaceId, not the one shop 4 has in
        // MULTI_SELLER.
        for ((flag, target) in targets) {
            // apply(flag) runs the entry's lambda on the bean, then the second apply fills in the
            // common fields.
            val bean = PushBean().apply(flag).apply {
                shopId = 4; asin = "B0PUSHED01"; marketplaceId = "ATVPDKIKX0DER"; fulfillmentChannel = "FBM"
                startDate = "2024-05-01"; endDate = "2024-05-07"; id = "77"
            }
            val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
                .setAction("com.garrotec.app.main.push")
                .putExtra("push_bean", bean)
            // The push starts the app: its screen opens once the login chain has loaded the user.
            val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            // waitFor returns the first started activity once the login chain lets the push
            // through.
            val started = session.waitFor { shadowOf(controller.get()).nextStartedActivity }
            assertEquals(target.first.name, started?.component?.className)
            // The message names the screen and the key; an extra that is absent reads as null and
            // fails any non-null expectation.
            target.second.forEach { (key, value) -> assertEquals("${target.first.simpleName} $key", value, started.extras?.get(key)) }
            // The orders and inventory pushes made the push's shop current, over the user's default shop 3.
            if (bean.orders || bean.inventory) assertEquals(4, UserAccountManager.getCurrentAccount()?.localShopId)
            // A push that reaches the running screen opens its screen at once.
            controller.newIntent(intent)
            // This is checked without waitFor, so the second start must happen during newIntent
            // itself.
            assertEquals(target.first.name, shadowOf(controller.get()).nextStartedActivity?.component?.className)
        }
        // The tracked-ASIN screen reads its ASIN and id from SpyAsinManager, not from extras.
        assertEquals("B0PUSHED01", com.garrotec.app.module.shared.SpyAsinManager.getSpyAsinBean()?.asin)
        // The bean holds the asinTracker push's values: ASIN B0PUSHED01, and the string id "77"
        // read back as the number 77.
        assertEquals(77, com.garrotec.app.module.shared.SpyAsinManager.getSpyAsinBean()?.id)
    }

    @Test
    fun firstMainScreenLoadsTheMultiShopCardsOnceTheUserIsLoaded() {
        // A fresh start after the login: no marketplaces loaded yet.
        UserAccountManager.refreshEnableMarketplaces(arrayListOf())
        // The marketplace list is emptied first, so the cards can only load after the startup
        // chain has refilled it.
        session.signIn("seller@shop.example", MULTI_USER)
        session.backend.answer("user/info", """{"status":1,"content":$MULTI_USER}""")
        session.backend.answer("user/enable-marketplaces", """{"status":1,"content":[$MULTI_SELLER]}""")
        // The ad card zips its sums with these; an early 404 would cancel its ad sum before it is sent.
        for (sum in listOf("profitInfo/multi-shop/sum", "profitInfo/multi-shop/sum/days", "sponsored/multi-shop/sum/days")) {
            session.backend.answer(sum, """{"status":1,"content":{}}""")
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // With MULTI_USER the home tab is a MultiMainFragment.
        assertTrue(main.supportFragmentManager.findFragmentByTag(R.id.home.toString()) is MultiMainFragment)
        for (card in listOf("sales/realtime-summary/segment", "sponsored/multi-shop/sum", "cpc/ai/planCount")) {
            // For each card, the test waits for its first request and requires the default shop 3
            // in dasCurrentShops. The trailing ? in the prefix keeps sponsored/multi-shop/sum from
            // matching its /days variant.
            assertTrue(card, session.waitFor { session.calls().firstOrNull { it.startsWith("GET /$card?") } }.contains("dasCurrentShops=3"))
        }
    }

    /**
     * Builds a user/info body from SELLER, putting the shop status in %s and replacing the
     * template's sync 0. For example, sync 1 and status -9 give seller 11 with sync 1 whose shop 3
     * has status -9.
     */
    private fun userInfo(sync: Int, shopStatus: Int) =
        """{"status":1,"content":{"id":5,"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[${SELLER.replace("%s", shopStatus.toString()).replace("\"sync\":0", "\"sync\":$sync")}]}}"""

    private companion object {
        /**
         * Site block shared by both shop templates and spliced into the other constants as a
         * string template.
         */
        const val SITE = """"amazonSiteInfo":{"domain":"amazon.com","countryCode":"US","currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}"""
        /**
         * Seller account 11 with two active shops, 3 and 4, each with its own ad and sponsored
         * profile ids.
         */
        const val MULTI_SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"adProfileId":9,"sponsoredProfileId":9,$SITE},{"id":4,"status":1,"name":"CA","marketplaceId":"A2EUQ1WTGCTBG2","active":true,"adProfileId":8,"sponsoredProfileId":8,$SITE}]}"""
        /**
         * Default account 11 and default shop 3; isOpenNewDashboard is set only in this user.
         */
        const val MULTI_USER = """{"id":5,"userName":"seller@shop.example","displayLanguage":"zh_cn","isOpenNewDashboard":true,"defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$MULTI_SELLER]}"""
        /**
         * Single-shop seller with sync 0 and a %s shop status, filled in by userInfo or by the
         * tests.
         */
        const val SELLER = """{"id":11,"sellerId":"S1","sync":0,"shops":[{"id":3,"status":%s,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,$SITE}]}"""
    }
}
