/*
 * Opens the customer warning page with the marketplace id, seller id and shop name extras that the
 * account health page sends. A stubbed detail answer supplies the defect figures. The test waits
 * until the defect rate is shown, then checks the shop name and the A-to-z claim rate and count.
 * It also checks that exactly one detail request was made, with type 1.
 */
package com.garrotec.app.module.health.warn.customer

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Customer warnings (a shop's order-defect rate past its limit on the account health page): the shop's defect figures. */
@RunWith(RobolectricTestRunner::class)
class CustomerWarnActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun shopsCustomerDefectsAreShown() {
        // Each figure in the stub is distinct, so every assertion can tell which field a view
        // shows.
        session.backend.answer("account-performance/detail", """{"status":1,"content":{"orderWithDefects":{"count":4,"rate":"1.5%"},"orderCount":270,
            "negativeFeedbacks":{"count":1,"rate":"0.4%"},"azClaims":{"count":2,"rate":"0.7%"},"chargebacks":{"count":0,"rate":"0%"},
            "start":"2026-10-01T00:00:00Z","end":"2026-11-30T00:00:00Z"}}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), CustomerWarnActivity::class.java)
            .putExtra("marketplace_id", "ATVPDKIKX0DER").putExtra("seller_id", "S1").putExtra("name", "US Store")
        val screen = Robolectric.buildActivity(CustomerWarnActivity::class.java, start).setup().get()

        val defect = screen.findViewById<TextView>(R.id.tv_defect)
        // The 1.5% defect rate is the marker that the detail answer has been bound.
        session.waitFor { defect.text.toString().takeIf { it == "1.5%" } }
        // The shop name comes from the name extra, not from the response.
        assertEquals("US Store", screen.findViewById<TextView>(R.id.tv_shop).text.toString())
        // tv_two_one and tv_two_two show the azClaims rate and count, 0.7% and 2, not the
        // negative-feedback values 0.4% and 1.
        assertEquals("0.7%", screen.findViewById<TextView>(R.id.tv_two_one).text.toString())
        assertEquals("2", screen.findViewById<TextView>(R.id.tv_two_two).text.toString())
        // single() fails if any other request was made; type=1 selects the customer detail, while
        // the policy page uses type=2.
        assertEquals("GET /account-performance/detail?sellerId=S1&marketplaceId=ATVPDKIKX0DER&type=1", session.calls().single())
    }
}
