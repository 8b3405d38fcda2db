/*
 * Sets PackageState to current package id 2 with two package items, answers userPackage/list with
 * two periods, and checks that MyPackageDetailActivity lists both, marks only the first, names its
 * package, spells out its add-on and makes no other request. The add-on text joins item 7's
 * readable name, its add-on value 5 and the count 2 from supplementPackageDetail, which gives
 * secondary users5 * 2.
 */
package com.garrotec.app.module.newpackage.mypackage.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.newpackage.Addons
import com.garrotec.app.module.newpackage.PackageItem
import com.garrotec.app.module.usercenter.packageinfo.bean.CurrentPackageInfo
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Package detail (from My package's "detail"): every package period with its add-ons. */
@RunWith(RobolectricTestRunner::class)
class MyPackageDetailActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stop() {
        PackageState.clearPackageState()
        session.close()
    }

    @Test
    fun listsEveryPackagePeriodWithItsAddOns() {
        PackageState.currentPackage = Gson().fromJson("""{"userPackageSource":"subscription","myPackage":{"id":2}}""", CurrentPackageInfo::class.java)
        PackageState.packageItemList = arrayListOf(
            PackageItem(id = 2, lk_key = "Lk_Package_Item_Name_smart_pricing"),
            PackageItem(id = 7, lk_key = "Lk_Package_Item_Name_secondary_users", addons = listOf(Addons(value = 5))),
        )
        // The first period maps item 7 to a count of 2 in supplementPackageDetail; the second
        // period has no add-ons.
        session.backend.answer("userPackage/list", """{"status":1,"content":[{"startTime":1700000000,"endTime":1730000000,"supplementPackageDetail":{"7":2}},{"startTime":1600000000,"endTime":1700000000}]}""")
        val screen = Robolectric.buildActivity(MyPackageDetailActivity::class.java).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.rv_list)
        session.waitFor { list.adapter?.takeIf { it.itemCount == 2 } }
        // The list is measured and laid out at 1080 by 4000 so that both rows exist as children
        // before getChildAt.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val current = list.getChildAt(0)
        // Only the first row shows tv_marker.
        assertEquals(View.VISIBLE, current.findViewById<View>(R.id.tv_marker).visibility)
        assertTrue(current.findViewById<TextView>(R.id.tv_package_name).text.contains("Lk package item name smart pricing"))
        // 5 is the Addons value of item 7, and 2 is the count stored under key "7".
        assertEquals("Lk package item name secondary users5 * 2", current.findViewById<TextView>(R.id.tv_add_on_detail).text.toString())
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.tv_marker).visibility)
        // The whole call list is this single request, so the screen loads nothing else.
        assertEquals(listOf("GET /userPackage/list"), session.calls())
    }
}
