/*
 * Uses the same setup as the competitor-price tab, but checks the scheduled-price tab. The timing
 * log's record, which has pricingTime and price instead of old and current price, must become the
 * first row. The first timing log request must ask for page 1 of size 10.
 */
package app.smartpricerecord

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.listingcompare.multi.MultiListingCompareMessageActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.garrotec.app.module.product.management.smart.record.SmartPriceRecordFragment as PriceRecordPage

/** The scheduled-price tab of the smart-price record page. */
@RunWith(RobolectricTestRunner::class)
class TimeRecordFragmentTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", MultiListingCompareMessageActivityTest.USER) }

    @After
    fun stopBackend() = session.close()

    @Test
    fun scheduledPriceChangesAreListed() {
        // The competitor-price log is answered with an empty page, so only the timing log carries
        // a record.
        session.backend.answer("smart-pricing/log/page", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":0,"result":[]}}""")
        session.backend.answer("timing-pricing/log/page", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,
            "result":[{"asin":"B0TEST0002","title":"Phone case","skuName":"SKU-2","pricingTime":1765000000,"price":9.99,"status":1}]}}""")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, PriceRecordPage()).commitNow()

        // TimeRecordFragment is found by its type among the page's child fragments, not by its
        // position.
        val tab = host.supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<TimeRecordFragment>().single()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.list)
        // The list is measured and laid out on every poll, at 480 by 1600, because the bare host
        // never sizes it and an unlaid list has no row holders.
        val row = session.waitFor {
            list.measure(0, 0); list.layout(0, 0, 480, 1600)
            list.findViewHolderForAdapterPosition(0)?.itemView
        }
        assertEquals("Phone case", row.findViewById<TextView>(R.id.tv_product_name).text.toString())
        val asked = session.calls().first { it.startsWith("GET /timing-pricing/log/page") }
        // No version parameter is checked here, unlike in the competitor-price request.
        assertTrue(asked, asked.contains("currentPage=1") && asked.contains("pageSize=10"))
    }
}
