/*
 * Opens MainActivity for a signed-in seller, switches to the Notification tab and checks that its
 * NotificationFragment cards fill from scripted answers. The @Before answers every request of the
 * sign-in chain, including a verified email that turns on the buyer-message load.
 * openNotificationTab waits until UserAccountManager reports the shop switch before it selects the
 * tab. USER embeds SELLER, so the sign-in, user/info and enable-marketplaces answers all describe
 * the same account 11 and shop 3. @After clears the static switching flag before the session
 * closes.
 */
package com.garrotec.app.module.notification

import android.view.View
import android.widget.TextView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.notification.notice.NoticeActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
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

/** The Notification tab of MainActivity: its cards load their summaries and the notice card opens the notice center. */
@RunWith(RobolectricTestRunner::class)
class NotificationFragmentTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        // Signs in with the full USER JSON, so defaultAccountId 11 and defaultShopId 3 point at
        // the seeded seller.
        session.signIn("seller@shop.example", USER)
        session.backend.answer("mobile/fixer-rates", """{"status":1,"content":{}}""")
        session.backend.answer("user/info", """{"status":1,"content":$USER}""")
        session.backend.answer("user/switchers", """{"status":1,"content":[]}""")
        session.backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""")
        session.backend.answer("sellerPackage/info", """{"status":1,"content":{}}""")
        session.backend.answer("sellerPackage/current/user", """{"status":1,"content":{}}""")
        // This asset answer is a bare JSON array, not the status/content wrapper the API paths
        // use.
        session.backend.answer("assets/core/packages.json", "[]")
        // A verified email for the seller: the login chain turns the buyer-message load on.
        session.backend.answer("email-messages/authorizations", """{"status":1,"content":[{"sellerId":"S1","email":{"sellerId":"S1","email":"s1@shop.example"}}]}""")
    }

    @After
    fun stopBackend() {
        // The flag is static. If it stayed true, the next test's wait in openNotificationTab would
        // pass before its own sign-in chain had run.
        UserAccountManager.setSwitchingShop(false)
        session.close()
    }

    @Test
    fun tabLoadsTheCardsAndTheNoticeCardOpensTheNoticeCenter() {
        // unseen 2 becomes the badge count, and the one notification's title becomes the card
        // text.
        session.backend.answer("notifications/latest", """{"status":1,"content":{"unseen":2,"notifications":[{"id":7,"title":"Plan renewed"}]}}""")
        val main = openNotificationTab()
        // single() fails if the tab created no NotificationFragment or more than one.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<NotificationFragment>().single()
        val root = tab.requireView()

        assertEquals(main.getString(R.string.app_tab_notification), root.findViewById<TextView>(R.id.toolbar_title).text.toString())
        val notice = root.findViewById<View>(R.id.notice)
        session.waitFor { notice.findViewById<TextView>(R.id.notify_content).text.toString().takeIf { it == "Plan renewed" } }
        val badge = notice.findViewById<TextView>(R.id.sign_text)
        assertEquals(View.VISIBLE, badge.visibility)
        // The badge text is inventory_notification_count formatted with the unseen count, so 2
        // gives that string with 2 in it.
        assertEquals(String.format(main.getString(R.string.inventory_notification_count), 2), badge.text.toString())
        // The other cards load in parallel with the notice card, so their requests can come after its answer.
        val calls = session.waitFor { session.calls().takeIf { c -> c.contains("GET /stock/lastPushLog") && c.any { it.startsWith("GET /ai-labs/buyer-message/page?") } } }
        assertTrue(calls.toString(), calls.contains("GET /notifications/latest") && calls.contains("GET /stock/lastPushLog"))
        // The buyer-message card asks for type=1 specifically, not just for any page of that path.
        assertTrue(calls.toString(), calls.any { it.startsWith("GET /ai-labs/buyer-message/page?") && it.contains("type=1") })

        notice.performClick()
        // Tapping the card starts NoticeActivity, which Robolectric records instead of launching.
        assertEquals(NoticeActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun buyerMessageCardIsFilledOnTheFirstLoad() {
        // total 3 feeds the badge, and the first result's buyerName and subject become the card
        // text.
        session.backend.answer("ai-labs/buyer-message/page", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":3,"size":1,"result":[{"id":21,"buyerName":"Alice","subject":"Where is my order","shopId":3}]}}""")
        val main = openNotificationTab()
        val card = main.supportFragmentManager.fragments.filterIsInstance<NotificationFragment>().single().requireView().findViewById<View>(R.id.buyer_messages)

        // No other card answers here, so only the buyer-message load itself can fill the card.
        val text = "Alice" + main.getString(R.string.colon) + "Where is my order"
        session.waitFor { card.findViewById<TextView>(R.id.notify_content).text.toString().takeIf { it == text } }
        // The badge uses the same count format, with total 3.
        assertEquals(String.format(main.getString(R.string.inventory_notification_count), 3), card.findViewById<TextView>(R.id.sign_text).text.toString())
    }

    private fun openNotificationTab(): MainActivity {
        // setup() runs create, start and resume, which starts the sign-in chain of requests.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // takeIf turns false into null, so waitFor keeps polling until the chain sets the
        // switching flag.
        session.waitFor { UserAccountManager.isSwitchingShop().takeIf { it } }
        // Setting selectedItemId runs the navigation listener, as a tap on the bottom bar would.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.notification
        return main
    }

    private companion object {
        /**
         * The shop carries amazonSiteInfo with a currency symbol and a time zone id.
         */
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}"""
        const val USER = """{"id":5,"userName":"seller@shop.example","displayLanguage":"zh_cn","timezone":"America/Los_Angeles","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
