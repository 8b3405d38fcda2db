package com.garrotec.app

import android.widget.TextView
import com.garrotec.app.module.PackageDataStore
import com.garrotec.app.module.usercenter.packageinfo.group.GroupPackageActivityTest
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Paying for a package, opened from GroupPackageActivity with the chosen price and group beans in
 * PackageDataStore (no extras). Alipay is not configured in this build, so nothing gets paid: only
 * the backend's payment check may open the done screen, and it must never be reached here.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example") }
    private val backend = session.backend

    /** What the app would crash on: errors thrown on the main thread out of an answer's handling. */
    private val crashes = ArrayList<Throwable>().also { list -> RxJavaPlugins.setErrorHandler { list.add(it) } }

    @After
    fun stopBackend() {
        RxJavaPlugins.setErrorHandler(null)
        PackageDataStore.setPriceBean(null)
        PackageDataStore.setGroupBean(null)
        session.close()
    }

    private fun open(): PaymentActivity {
        backend.answer("promotion/coupon", """{"status":1,"content":[]}""")
        PackageDataStore.setPriceBean(GroupPackageActivityTest.price(buyStatus = 1))
        PackageDataStore.setGroupBean(GroupPackageActivityTest.group())
        return Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
    }

    @Test
    fun orderedButUnpaidPackageIsNotGranted() {
        backend.answer("payment/prepay/third-party", """{"status":1,"content":{"orderNo":"O-77","currentPackageLevel":10,"remainingDays":0}}""")
        val screen = open()
        assertTrue(screen.findViewById<TextView>(R.id.pay_money).text.endsWith("30.0"))

        screen.findViewById<TextView>(R.id.buy_now).performClick()
        val order = session.waitFor { session.calls().firstOrNull { it.startsWith("GET /payment/prepay/third-party?") } }
        assertTrue(order, order.contains("packageId=21") && order.contains("quantity=1") && order.contains("payType=10"))
        session.idle()
        assertNull(shadowOf(screen).nextStartedActivity)
        assertTrue(session.calls().none { it.contains("order/complete") })
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun refusedOrderIsNotGranted() {
        backend.answer("payment/prepay/third-party", """{"status":2,"content":"order refused"}""")
        val screen = open()

        screen.findViewById<TextView>(R.id.buy_now).performClick()
        session.waitFor { session.calls().firstOrNull { it.startsWith("GET /payment/prepay/third-party?") } }
        session.idle()
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals(listOf("GET /promotion/coupon"), session.calls().filter { !it.contains("prepay") })
    }

    @Test
    fun failedOrderCallShowsThePaymentFailureAndCloses() {
        val screen = open() // no answer for payment/prepay/third-party: the call fails (HTTP 404)

        screen.findViewById<TextView>(R.id.buy_now).performClick()
        session.waitFor { session.calls().firstOrNull { it.startsWith("GET /payment/prepay/third-party?") } }
        session.waitFor { screen.isFinishing.takeIf { it } }
        assertEquals(screen.getString(R.string.pk_order_fail), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
