/*
 * Checks PaymentDoneActivity, which takes the price bean from PackageDataStore and the orderId
 * from its intent extra. The page shows the signed-in account name and the bean's end date. After
 * a service id is typed, the back tap sends one order/evaluation request carrying both the order
 * id and the service id. A dialog with a share_now view then appears. The price bean is cleared
 * after the test.
 */
package com.garrotec.app.module.usercenter.packageinfo.single.paydone

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.PackageDataStore
import com.garrotec.app.module.usercenter.packageinfo.group.GroupPackageActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Shown by PaymentActivity after the backend confirmed the payment: price bean in PackageDataStore, extra orderId. */
@RunWith(RobolectricTestRunner::class)
class PaymentDoneActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example") }
    private val backend = session.backend

    @After
    fun stopBackend() {
        PackageDataStore.setPriceBean(null)
        session.close()
    }

    @Test
    fun showsThePurchaseAndSendsTheServiceIdWithTheOrder() {
        backend.answer("order/evaluation", """{"status":1,"content":"thanks"}""", "POST")
        // Reuses the bundle price from GroupPackageActivityTest and adds start and end. The end
        // value is the one the page must display.
        PackageDataStore.setPriceBean(GroupPackageActivityTest.price(buyStatus = 1).apply { start = "2026-12-16"; end = "2027-01-16" })
        val start = Intent(ApplicationProvider.getApplicationContext(), PaymentDoneActivity::class.java).putExtra("orderId", "O-77")
        val screen = Robolectric.buildActivity(PaymentDoneActivity::class.java, start).setup().get()

        assertEquals(screen.getString(R.string.payment_done_title), screen.titleView.text.toString())
        assertEquals("seller@shop.example", screen.findViewById<TextView>(R.id.account_name).text.toString())
        assertEquals("2027-01-16", screen.findViewById<TextView>(R.id.end).text.toString())
        screen.findViewById<EditText>(R.id.serviceId).setText("svc-9")
        // The test waits for the dialog before reading the requests.
        screen.findViewById<TextView>(R.id.back).performClick()

        val dialog = session.waitFor { ShadowDialog.getLatestDialog() }
        assertNotNull(dialog.findViewById<android.view.View>(R.id.share_now))
        // single() fails unless exactly one request was made.
        val call = backend.requests.single()
        assertEquals("/order/evaluation", call.path)
        // Checked by substring, so this test doesn't fix the body's field names.
        assertTrue(call.body, call.body.contains("O-77") && call.body.contains("svc-9"))
    }
}
