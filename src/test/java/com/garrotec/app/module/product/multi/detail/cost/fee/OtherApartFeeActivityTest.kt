package com.garrotec.app.module.product.multi.detail.cost.fee

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.util.FilterRadioLabels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OtherApartFeeActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun listsTheProductsOtherFeesAsAdjustments() {
        backend.answer("profitInfo/split/otherFee", """{"status":1,"content":{"warehouseLabelFee":3.5,"disposalFee":0.0}}""")
        backend.answer("assets/core/other-fees.json", "{}")
        // As MultiProductCostDetailActivity opens it for an ASIN, over a picked date range.
        val start = Intent(ApplicationProvider.getApplicationContext(), OtherApartFeeActivity::class.java)
            .putExtra("intent_time", IntentTimeBean().apply { scope = false; startDate = "2026-03-01"; endDate = "2026-03-07" })
            .putExtra("key", "asin").putExtra("value", "B0TEST0001")
        val screen = Robolectric.buildActivity(OtherApartFeeActivity::class.java, start).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.rv_list)
        val row = session.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("warehouseLabelFee", row.findViewById<TextView>(R.id.tv_title2).text.toString())
        assertEquals(FilterRadioLabels.getLocalizedString(R.string.global_FeeType_adjustment), row.findViewById<TextView>(R.id.tv_title1).text.toString())
        // An unmatched fee is a cost: it shows in the negative column.
        assertTrue(row.findViewById<TextView>(R.id.tv_value).text.toString().contains("3.5"))
        assertEquals("", row.findViewById<TextView>(R.id.tv_value1).text.toString())
        val call = session.calls().single { it.startsWith("GET /profitInfo/split/otherFee") }
        assertTrue(call, call.contains("asin=B0TEST0001") && call.contains("startDate=2026-03-01") && call.contains("endDate=2026-03-07"))
    }
}
