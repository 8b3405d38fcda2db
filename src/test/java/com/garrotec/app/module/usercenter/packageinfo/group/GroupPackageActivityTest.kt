/*
 * Checks GroupPackageActivity, which reads its price and group beans from PackageDataStore rather
 * than from intent extras. open() registers a com.android.vending package so the buy buttons are
 * live. It then stores a price bean parsed from backend-shaped JSON and a group bean with SKU
 * prices, and builds the screen. Buying monthly or yearly writes the term into the stored bean's
 * buyMonth and starts PaymentActivity without any backend call, while buyStatus 0 blocks both
 * buttons. Both beans are reset to null after each test so the next one doesn't see them.
 */
package com.garrotec.app.module.usercenter.packageinfo.group

import android.app.Application
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.PaymentActivity
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.PackageDataStore
import com.garrotec.app.module.usercenter.packageinfo.bean.PackagePriceBean
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The bundle package page, opened from PackageHomeActivity with the price and group beans put in
 * PackageDataStore (no extras). Google Play is on the device, so the buy buttons are live.
 */
@RunWith(RobolectricTestRunner::class)
class GroupPackageActivityTest {

    /**
     * Signs in an account when the test instance is built, which JUnit does before each test.
     */
    private val session = ScreenSession().apply { signIn("seller@shop.example") }

    @After
    fun stopBackend() {
        PackageDataStore.setPriceBean(null)
        PackageDataStore.setGroupBean(null)
        session.close()
    }

    private fun open(buyStatus: Int): GroupPackageActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Registers the store's package with the shadow package manager, so the page sees it
        // installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        PackageDataStore.setPriceBean(price(buyStatus))
        PackageDataStore.setGroupBean(group())
        return Robolectric.buildActivity(GroupPackageActivity::class.java).setup().get()
    }

    @Test
    fun monthlyAndYearlyHandTheTermToPaymentWithoutCallingTheBackend() {
        val screen = open(buyStatus = 1)
        // The month text ends with 30, the price for quantity 1 in both the price JSON and the SKU
        // map.
        assertTrue(screen.findViewById<TextView>(R.id.month).text.endsWith("30"))

        screen.findViewById<View>(R.id.action_buy_month).performClick()
        assertEquals(PaymentActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // buyMonth is read back from the same stored bean: 1 after the monthly click and 12 after
        // the yearly one.
        assertEquals(1, PackageDataStore.getPriceBean()!!.buyMonth)
        screen.findViewById<View>(R.id.action_buy_year).performClick()
        assertEquals(PaymentActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertEquals(12, PackageDataStore.getPriceBean()!!.buyMonth)
        session.idle()
        // Neither purchase adds anything to the call list.
        assertTrue(session.calls().isEmpty())
    }

    @Test
    fun packageThatCannotBeBoughtNeverReachesPayment() {
        val screen = open(buyStatus = 0)

        screen.findViewById<View>(R.id.action_buy_month).performClick()
        screen.findViewById<View>(R.id.action_buy_year).performClick()
        // With buyStatus 0, neither click records a started activity.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun priceWithoutAHistoryLimitShowsTheDashPlaceholder() {
        // The same JSON as price() but without history_limit. The bean is stored directly, without
        // installing the store package.
        PackageDataStore.setPriceBean(Gson().fromJson(
            """{"id":21,"type":1,"level":20,"buyStatus":1,"price":30,"quantities":{"1":30,"12":300},"items":{$FEATURES}}""",
            PackagePriceBean::class.java))
        PackageDataStore.setGroupBean(group())
        val screen = Robolectric.buildActivity(GroupPackageActivity::class.java).setup().get()

        val history = screen.findViewById<View>(R.id.pk_store_history_data).findViewById<TextView>(R.id.value)
        // The missing limit is shown as "-" inside the history_data_only_current text.
        assertEquals(screen.getString(R.string.history_data_only_current, "-"), history.text.toString())
    }

    companion object {
        /**
         * Each feature key becomes "name":1, and the keys are joined with commas so the result can
         * be spliced into the items object of the price JSON.
         */
        private val FEATURES = listOf("product_analysis", "flow_trend", "category_rank", "category_task_frequency", "sales_analysis",
            "competing_follower", "turnover_rate", "claimant", "smart_pricing", "smart_pricing_frequency", "advertise_manage",
            "ad_report_frequency", "advertising_reports", "advertise_keyword_analysis", "advertise_auto_manage",
            "zenvovan_request_comment", "review_task_frequency", "send_after_feedback").joinToString(",") { "\"$it\":1" }

        /** The bundle's price as the backend sends it. */
        fun price(buyStatus: Int): PackagePriceBean = Gson().fromJson(
            """{"id":21,"type":1,"level":20,"buyStatus":$buyStatus,"price":30,"quantities":{"1":30,"12":300},"items":{"history_limit":12,$FEATURES}}""",
            PackagePriceBean::class.java)

        fun group() = GroupInfoBean().apply {
            // A local function, so each of the four maps is a fresh HashMap with SKUs for
            // quantities 1 and 12 priced "30" and "300".
            fun skus() = hashMapOf(1 to SkuBean().apply { price = "30" }, 12 to SkuBean().apply { price = "300" })
            storeInApp = skus(); listingInApp = skus(); adInApp = skus(); reviewInApp = skus()
        }
    }
}
