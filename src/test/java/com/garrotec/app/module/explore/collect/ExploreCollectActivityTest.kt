/*
 * Covers the saved-products list screen. The first load fetches every saved item for one
 * marketplace in a single large page. Edit mode, select-all and delete, confirmed in a dialog,
 * then send one DELETE carrying both ids and fetch the list again.
 */
package com.garrotec.app.module.explore.collect

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ExploreCollectActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun listShowsTheCollectedProductsAndSelectAllDeletesThem() {
        // In this template "details" is a JSON string holding escaped JSON, not an object, so the
        // screen has to parse that inner string to show a title.
        val item = """{"id":%d,"asin":"%s","marketplaceId":"ATVPDKIKX0DER","details":"{\"title\":\"%s\"}"}"""
        backend.answer("selection/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":2,"result":[${item.format(3, "B0TEST0003", "Garden hose")},${item.format(7, "B0TEST0007", "Rain barrel")}]}}""")
        // The third argument limits this answer to DELETE requests on the path.
        backend.answer("selection/delete", """{"status":1,"content":"removed"}""", "DELETE")
        // ExploreFragment opens it without extras.
        val screen = Robolectric.buildActivity(ExploreCollectActivity::class.java).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.mList)
        // Waits until the first row is laid out and bound.
        val row = session.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Garden hose", row.findViewById<TextView>(R.id.tv_product_name).text.toString())
        // At this point the list fetch is the only call, with pageSize 999 and the marketplace id.
        assertTrue(session.calls().single().let { it.startsWith("GET /selection/list") && it.contains("marketplaceId=ATVPDKIKX0DER") && it.contains("pageSize=999") })

        screen.findViewById<View>(R.id.tv_edit).performClick()
        screen.findViewById<View>(R.id.cb_all_select).performClick()
        screen.findViewById<View>(R.id.btn_delete).performClick()
        // The deletion is sent only after the dialog's agree button is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_agree).performClick()

        // A second list GET marks the reload that follows a finished delete; the assertion below
        // runs only after it.
        session.waitFor { session.calls().count { it.startsWith("GET /selection/list") }.takeIf { it == 2 } }
        // Ids 3 and 7 from the template are joined with a comma, which is encoded as %2C.
        assertTrue(session.calls().toString(), session.calls().contains("DELETE /selection/delete?ids=3%2C7"))
    }
}
