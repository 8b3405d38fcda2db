/*
 * Opens the variant list from detail_json and variant_json. It checks the category header and that
 * the row for the single variant shows that variant's ASIN. Tapping the row's detail link searches
 * the backend for that ASIN and opens product detail with the result of the search.
 */
package com.garrotec.app.module.explore.detail.info.variant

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExploreAsinVariantActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun variantRowsShowAndOpenTheChosenVariantsDetail() {
        // The only answer registered; it serves the search for the Red variant's ASIN.
        backend.answer("listing-explorer/s", """{"status":1,"content":[{"asin":"B0RED00001","marketplaceId":"ATVPDKIKX0DER","details":{"title":"Red hose"}}]}""")
        // The extras ProductInfoFragment passes.
        val start = Intent(ApplicationProvider.getApplicationContext(), ExploreAsinVariantActivity::class.java)
            .putExtra("detail_json", """{"asin":"B0TEST0001","parentAsin":"B0PARENT01","marketplaceId":"ATVPDKIKX0DER","category":"Garden"}""")
            .putExtra("variant_json", """[{"asin":"B0RED00001","title":"Red hose","marketplaceId":"ATVPDKIKX0DER","styleKey":["Color"],"styleValue":["Red"]}]""")
        val screen = Robolectric.buildActivity(ExploreAsinVariantActivity::class.java, start).setup().get()
        // The category header is read from detail_json.
        assertEquals("Garden", screen.findViewById<TextView>(R.id.category).text.toString())

        val list = screen.findViewById<RecyclerView>(R.id.rv_variant)
        // Waits until the first row is laid out and bound.
        val row = session.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue(row.findViewById<TextView>(R.id.tv_product_asin).text.contains("B0RED00001"))

        row.findViewById<View>(R.id.tv_detail).performClick()
        val next = session.waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(ExploreProductDetailActivity::class.java.name, next.component?.className)
        // The ASIN in "asin_bean" comes from the search reply, not from variant_json.
        assertEquals("B0RED00001", Gson().fromJson(next.getStringExtra("asin_bean"), ExploreScanBean::class.java).asin)
        // The only call searches for the variant's ASIN, not for the parent's or the product's
        // own.
        assertTrue(session.calls().single().contains("keywords=B0RED00001"))
    }
}
