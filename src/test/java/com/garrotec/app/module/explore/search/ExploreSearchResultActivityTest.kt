/*
 * Opens the search result screen with the same extras the search sends: a JSON array holding one
 * product, the search key and a marketplace id. The test waits until the first row is bound, then
 * checks the row's title and its points-quota view. It clicks the row's detail view and parses the
 * started intent's asin_bean extra back with Gson. This confirms that the ASIN and marketplace id
 * pass through unchanged.
 */
package com.garrotec.app.module.explore.search

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.explore.ExploreScanBean
import com.garrotec.app.module.explore.detail.ExploreProductDetailActivity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExploreSearchResultActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun resultRowsShowTheProductsAndOpenTheirDetail() {
        // The extras ExploreFragment sends with the search result.
        val start = Intent(ApplicationProvider.getApplicationContext(), ExploreSearchResultActivity::class.java)
            .putExtra("product_data", """[{"asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER","details":{"title":"Garden hose","category":"Garden"}}]""")
            .putExtra("search_key", "garden hose")
            .putExtra("marketplaceId", "ATVPDKIKX0DER")
        // setup() runs the activity through create, start and resume, so the list is attached
        // before it is read.
        val screen = Robolectric.buildActivity(ExploreSearchResultActivity::class.java, start).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.mList)
        // The block returns null until the RecyclerView has bound adapter position 0, so the row
        // is only read once it exists.
        val row = session.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }
        // One product in the extra must give exactly one adapter item.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Garden hose", row.findViewById<TextView>(R.id.tv_product_name).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tv_points_quota).visibility)

        row.findViewById<View>(R.id.tv_detail).performClick()
        // Robolectric's nextStartedActivity removes and returns the latest intent the activity
        // started, which here is the one from the detail click.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ExploreProductDetailActivity::class.java.name, next.component?.className)
        val bean = Gson().fromJson(next.getStringExtra("asin_bean"), ExploreScanBean::class.java)
        assertEquals("B0TEST0001", bean.asin)
        assertEquals("ATVPDKIKX0DER", bean.marketplaceId)
    }
}
