/*
 * Opens the policy warning page with the same extras the account health page sends. It stubs a
 * detail answer with four category counts, of which two are above zero. The test renders the
 * expected text for a count through the same HTML string resource and compares plain text. It also
 * checks that exactly one detail request was made, with type 2.
 */
package com.garrotec.app.module.health.warn.policy

import android.content.Intent
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Policy compliance warnings (a shop's compliance warning on the account health page): counts of the categories with violations. */
@RunWith(RobolectricTestRunner::class)
class PolicyWarnActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun categoriesWithViolationsShowTheirCount() {
        // Intellectual property has 3 violations, listing policy has 1, and the other two
        // categories have none.
        session.backend.answer("account-performance/detail", """{"status":1,"content":{"intellectualDefectCount":3,"productSafetyDefectCount":0,
            "productAuthenticityDefectCount":0,"listingPolicyDefectCount":1}}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), PolicyWarnActivity::class.java)
            .putExtra("marketplace_id", "ATVPDKIKX0DER").putExtra("seller_id", "S1").putExtra("name", "US Store")
        val screen = Robolectric.buildActivity(PolicyWarnActivity::class.java, start).setup().get()

        // Formats policy_current with the count and strips its HTML, giving the plain text a
        // TextView holds after showing the same markup.
        fun shown(count: Int) = HtmlCompat.fromHtml(screen.getString(R.string.policy_current, count), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        val intellectual = screen.findViewById<TextView>(R.id.tv_intellectual)
        // The intellectual count of 3 is the marker that the answer has been bound.
        session.waitFor { intellectual.text.toString().takeIf { it == shown(3) } }
        assertEquals(shown(1), screen.findViewById<TextView>(R.id.tv_listing_policy).text.toString())
        // A category with zero violations must not show the zero-count text.
        assertNotEquals(shown(0), screen.findViewById<TextView>(R.id.tv_product_safety).text.toString())
        assertEquals("US Store", screen.findViewById<TextView>(R.id.tv_shop).text.toString())
        // type=2 selects the policy detail, unlike type=1 on the customer page.
        assertEquals("GET /account-performance/detail?sellerId=S1&marketplaceId=ATVPDKIKX0DER&type=2", session.calls().single())
    }
}
