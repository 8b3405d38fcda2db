/*
 * Tests the screen for a 1688 product opened with a detail extra, with its product data and user
 * setting taken from scripted replies. The activity reads offerId from the JSON extra and asks
 * 1688/detail for that offer, passing a language parameter, and it also asks 1688/user/setting.
 * The first test checks the title, the purchase button label and both calls. The second builds
 * SKUs from attribute lists and checks that the last attribute level only lists the SKUs that
 * match the values already chosen.
 */
package com.garrotec.app.module.source.detail

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.listingcompare.multi.MultiListingCompareMessageActivityTest
import com.garrotec.app.util.FilterRadioLabels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A 1688 product opened from a find-source row: its detail in the user's language and the purchase button. */
@RunWith(RobolectricTestRunner::class)
class FindSourceProductDetailActivityTest {

    /**
     * Signs in with the user JSON from MultiListingCompareMessageActivityTest, so this test
     * depends on that constant.
     */
    private val session = ScreenSession().apply { signIn("seller@shop.example", MultiListingCompareMessageActivityTest.USER) }

    @After
    fun stopBackend() = session.close()

    @Test
    fun productDetailIsShownWithThePurchaseButton() {
        // The reply carries both the original subject and its translation, so the title shows
        // which of the two the screen picked.
        session.backend.answer("1688/detail", """{"status":1,"content":{"code":"200","success":true,"result":{
            "subject":"花园水管 30米","subjectTrans":"Garden hose 30 m","url":"https://detail.1688.com/offer/123.html","soldOut":420,
            "productImage":{"images":["https://img.example/1.jpg"]}}}}""")
        session.backend.answer("1688/user/setting", """{"status":1,"content":{"isShow":0}}""")
        // The detail extra is JSON; offerId 123 is the offer that must be requested.
        val start = Intent(ApplicationProvider.getApplicationContext(), FindSourceProductDetailActivity::class.java)
            .putExtra("detail", """{"offerId":123,"collected":false}""")
        val screen = Robolectric.buildActivity(FindSourceProductDetailActivity::class.java, start).setup().get()

        val title = screen.findViewById<TextView>(R.id.tv_product_title)
        // The title must show the untranslated subject, and the call below must have asked with
        // language=Chinese.
        session.waitFor { title.text.toString().takeIf { it == "花园水管 30米" } }
        val asked = session.calls().first { it.startsWith("GET /1688/detail") }
        assertTrue(asked, asked.contains("offerId=123") && asked.contains("language=Chinese"))
        val contact = screen.findViewById<TextView>(R.id.tv_contact)
        // The expected label comes from the same localized-string lookup the app uses, so the
        // check does not depend on the test's own locale.
        assertEquals(FilterRadioLabels.getLocalizedString(R.string.ps_go_to_1688_purchase),
            session.waitFor { contact.text.toString().takeIf { it.isNotEmpty() } })
        assertTrue(session.calls().contains("GET /1688/user/setting"))
    }

    @Test
    fun theLastSkuLevelListsOnlyTheSkusWithTheChosenValue() {
        // Levels size and style are chosen (size "L" by default); colour lists the matching SKUs.
        fun sku(id: Int, colour: String, size: String) = """{"skuId":$id,"skuAttributes":[{"attributeId":1,"value":"$colour"},{"attributeId":2,"value":"$size"},{"attributeId":3,"value":"A"}]}"""
        // Two SKUs: 1 is Red with L and 2 is Blue with XL. With size L chosen, only SKU 1 matches,
        // so the colour level should hold one entry.
        session.backend.answer("1688/detail", """{"status":1,"content":{"success":true,"result":{"subject":"T","productSkuInfos":[${sku(1, "Red", "L")},${sku(2, "Blue", "XL")}]}}}""")
        session.backend.answer("1688/user/setting", """{"status":1,"content":{"isShow":0}}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), FindSourceProductDetailActivity::class.java).putExtra("detail", """{"offerId":123}""")
        val levels = Robolectric.buildActivity(FindSourceProductDetailActivity::class.java, start).setup().get().findViewById<RecyclerView>(R.id.rv_sku)
        // measure(0, 0) measures with UNSPECIFIED sizes and the layout forces the list to bind its
        // rows; position 2 is the third level, retried until its holder exists.
        val colours = session.waitFor { levels.measure(0, 0); levels.layout(0, 0, 1080, 1920); levels.findViewHolderForAdapterPosition(2)?.itemView }
        // The nested list inside the third level row shows the SKUs that remain after filtering.
        assertEquals(1, colours.findViewById<RecyclerView>(R.id.rv_sku).adapter!!.itemCount)
    }
}
