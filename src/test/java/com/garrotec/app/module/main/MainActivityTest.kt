package com.garrotec.app.module.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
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

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn"}""")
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
        session.backend.answer("user/info", userInfo(sync = 0, shopStatus = 1))
        session.backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""".replace("%s", "1"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val tip = session.waitFor { main.findViewById<TextView>(R.id.tv_help_tip).takeIf { main.findViewById<View>(R.id.cl_help).visibility == View.VISIBLE } }
        assertEquals(main.getString(R.string.sync_data_title), tip.text.toString())
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(View.VISIBLE, navigation.visibility)
        assertEquals(5, navigation.menu.size())
        val calls = session.calls()
        assertTrue(calls.toString(), calls.containsAll(listOf("GET /mobile/fixer-rates", "GET /user/info", "GET /user/switchers", "GET /user/enable-marketplaces?filter=all", "GET /sellerPackage/info?dasPackageType=business%2Cad%2Creview%2Coperation")))
        assertTrue(calls.indexOf("GET /mobile/fixer-rates") < calls.indexOf("GET /user/info"))
        assertEquals(11, UserAccountManager.findCurrentAccount()?.userInfo?.defaultAccountId)

        tip.performClick()
        assertEquals(DataSyncActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun reloginWithShopToAuthoriseAgainOffersAuthorisation() {
        session.backend.answer("user/info", userInfo(sync = 1, shopStatus = -9))
        session.backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""".replace("%s", "-9"))
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).setAction("com.garrotec.app.main.relogin")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        val tip = session.waitFor { main.findViewById<TextView>(R.id.tv_help_tip).takeIf { main.findViewById<View>(R.id.cl_help).visibility == View.VISIBLE } }
        assertEquals(main.getString(R.string.auth_first), tip.text.toString())
        assertTrue(session.calls().contains("GET /user/info"))
        tip.performClick()
        assertEquals(AccountAuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun featureTabListsTheFeaturesAndATileOpensItsScreen() {
        session.backend.answer("user/info", userInfo(sync = 1, shopStatus = 1))
        session.backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""".replace("%s", "1"))
        session.backend.answer("assets/core/app-features-v3.json", """{"COM":[{"group":[{"name":"payment-record","lk_key":"_ROUTER_NAME_PAYMENT_RECORD"}]}]}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        session.waitFor { UserAccountManager.findCurrentAccount()?.takeIf { !it.isEmptyShop } }

        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.features
        val tab = main.supportFragmentManager.findFragmentByTag(R.id.features.toString()) as NewFeaturesFragment
        val tile = session.waitFor { tab.requireView().findViewById<TextView?>(R.id.menu_text) }
        assertEquals(main.getString(R.string._ROUTER_NAME_PAYMENT_RECORD), tile.text.toString())
        (tile.parent as View).performClick()
        assertEquals(PaymentRecordActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun pushFlagsOpenTheirScreens() {
        val targets = mapOf<(PushBean) -> Unit, Class<*>>(
            { b: PushBean -> b.qa = true } to QaActivity::class.java,
            { b: PushBean -> b.fbaFee = true } to FbaFeeNotifyActivity::class.java,
            { b: PushBean -> b.auth = true } to AccountAuthActivity::class.java,
            { b: PushBean -> b.aiEmail = true } to BuyerMessageActivity::class.java,
            { b: PushBean -> b.orders = true } to OrdersActivity::class.java,
            { b: PushBean -> b.admanager = true } to AdManagerActivity::class.java,
            { b: PushBean -> b.review = true } to com.garrotec.app.module.notification.comment.ReviewsActivity::class.java,
            { b: PushBean -> b.listingcp = true } to com.garrotec.app.module.notification.elrator.ElraTorMessageActivity::class.java,
            { b: PushBean -> b.performance = true } to com.garrotec.app.module.notification.performance.PerformanceActivity::class.java,
            { b: PushBean -> b.listing = true } to com.garrotec.app.module.notification.listing.ListingActionRecordActivity::class.java,
        )
        for ((flag, screen) in targets) {
            val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
                .setAction("com.garrotec.app.main.push")
                .putExtra("push_bean", PushBean().apply(flag))
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
    }

    private fun userInfo(sync: Int, shopStatus: Int) =
        """{"status":1,"content":{"id":5,"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[${SELLER.replace("%s", shopStatus.toString()).replace("\"sync\":0", "\"sync\":$sync")}]}}"""

    private companion object {
        const val SELLER = """{"id":11,"sellerId":"S1","sync":0,"shops":[{"id":3,"status":%s,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]}"""
    }
}
