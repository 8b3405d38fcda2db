/*
 * Opens ListingFeeActivity in Robolectric with a ListingBean under the intent_listing_bean extra,
 * with no backend involved. It checks which fee rows the breakdown shows for each listing type.
 */
package com.garrotec.app.module.product.management.fee

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.module.product.management.ListingBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListingFeeActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so its views are bound before
     * the assertions read them.
     */
    private fun open(bean: ListingBean) = Robolectric.buildActivity(ListingFeeActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), ListingFeeActivity::class.java).putExtra("intent_listing_bean", bean)).setup().get()

    @Test
    fun feeBreakdownShowsTheFbaFeeForAnFbaListingAndShippingForAnFbmOne() {
        val fba = open(ListingBean().apply { sku = "SKU-1"; price = 20.0; purchasePrice = 8.0; type = "AFN" })
        assertEquals(View.VISIBLE, fba.findViewById<View>(R.id.fab_fee).visibility)
        assertEquals(View.GONE, fba.findViewById<View>(R.id.ship).visibility)
        // The cost row is an included layout, so its price is read from that row's own tv_price.
        // The purchasePrice of 8.0 is expected to show there as a deduction, with text holding
        // both "-" and "8".
        val cost = fba.findViewById<View>(R.id.cost).findViewById<TextView>(R.id.tv_price).text.toString()
        org.junit.Assert.assertTrue(cost, cost.contains("-") && cost.contains("8"))

        val fbm = open(ListingBean().apply { sku = "SKU-2"; price = 20.0; type = "MFN" })
        assertEquals(View.GONE, fbm.findViewById<View>(R.id.fab_fee).visibility)
        assertEquals(View.VISIBLE, fbm.findViewById<View>(R.id.ship).visibility)
    }
}
