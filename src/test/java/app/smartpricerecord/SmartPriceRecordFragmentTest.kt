/*
 * Hosts the smart-price record page in a bare activity and checks its competitor-price tab. The
 * one record in the smart-pricing answer must become the list's first row. The first request to
 * that log must ask for page 1 of size 10 with version 1.0. The timing log is answered with an
 * empty page.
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

/** The competitor-price tab of the smart-price record page (the page is the host's third tab). */
@RunWith(RobolectricTestRunner::class)
class SmartPriceRecordFragmentTest {

    /**
     * Signs in with the shared USER info from MultiListingCompareMessageActivityTest instead of
     * the default built from the name.
     */
    private val session = ScreenSession().apply { signIn("seller@shop.example", MultiListingCompareMessageActivityTest.USER) }

    @After
    fun stopBackend() = session.close()

    @Test
    fun priceChangesOfTheLastSevenDaysAreListed() {
        session.backend.answer("smart-pricing/log/page", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,
            "result":[{"asin":"B0TEST0001","title":"Tablet sleeve","skuName":"SKU-1","createdAt":1765000000,"oldPrice":20.0,"currentPrice":18.5,"status":1}]}}""")
        session.backend.answer("timing-pricing/log/page", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":0,"result":[]}}""")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the page at once, before its child fragments are looked up on the
        // next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, PriceRecordPage()).commitNow()

        val tab = host.supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<SmartPriceRecordFragment>().single()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.list)
        // The bare host never sizes the list, so each poll measures it and lays it out at 480 by
        // 1600 pixels. Without a layout pass, no row gets a view holder even after the data has
        // arrived.
        val row = session.waitFor {
            list.measure(0, 0); list.layout(0, 0, 480, 1600)
            list.findViewHolderForAdapterPosition(0)?.itemView
        }
        assertEquals("Tablet sleeve", row.findViewById<TextView>(R.id.tv_product_name).text.toString())
        val asked = session.calls().first { it.startsWith("GET /smart-pricing/log/page") }
        assertTrue(asked, asked.contains("currentPage=1") && asked.contains("pageSize=10") && asked.contains("version=1.0"))
    }
}
