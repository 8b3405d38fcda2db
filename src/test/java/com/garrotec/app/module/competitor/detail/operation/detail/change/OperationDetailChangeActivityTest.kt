/*
 * Checks, under Robolectric, that the change-detail screen turns a JSON extra holding one title
 * change into a list row showing the old and new text. The test builds the intent and lets
 * Robolectric take the activity through setup. It then measures and lays out the RecyclerView by
 * hand, so the first row exists before its two TextViews are read.
 */
package com.garrotec.app.module.competitor.detail.operation.detail.change

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OperationDetailChangeActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun showsTheOldAndNewTextOfOneChange() {
        // The extra OperationDetailTypeAdapter passes.
        val start = Intent(ApplicationProvider.getApplicationContext(), OperationDetailChangeActivity::class.java)
            .putExtra("operation_detail_bean", """{"type":"title","data":[{"asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER","type":"title","from":"Garden hose","to":"Garden hose 50ft","updatedAt":1714550400000}]}""")
        val screen = Robolectric.buildActivity(OperationDetailChangeActivity::class.java, start).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // Rows are only attached after a measure and layout pass. The exact 1000 by 3000 size
        // leaves room for the one row, so getChildAt(0) returns it rather than null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        val row = list.getChildAt(0)
        assertEquals("Garden hose", row.findViewById<TextView>(R.id.tv_first_text).text.toString())
        assertEquals("Garden hose 50ft", row.findViewById<TextView>(R.id.tv_second_text).text.toString())
    }
}
