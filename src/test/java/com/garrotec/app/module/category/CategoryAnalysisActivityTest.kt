/*
 * Tests the category analysis screen. The all tab lists analyses from the paged endpoint, and
 * tapping one opens the detail screen with that row passed as JSON. The product-type filter popup
 * keeps its committed choice. Its left list holds categories, and tapping one loads that
 * category's product types. Cancel drops a pending pick, and agree commits the current selection.
 * An answer for a category the user has tapped away from must not replace the products shown.
 */
package com.garrotec.app.module.category

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.category.detail.CategoryAnalysisDetailActivity
import com.garrotec.app.module.category.list.CategoryAnalysisListBean
import com.garrotec.app.module.usercenter.packageinfo.bean.CurrentPackageInfo
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryAnalysisActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun allTabListsCategoryAnalysesAndOpensOne() {
        // watch/count and the first page are answered before setup, since both load on start; the
        // single result gives one row.
        backend.answer("category/insight/watch/count", """{"status":1,"content":{"count":2}}""")
        backend.answer("category/insight/page", """{"status":1,"content":{"result":[{"id":"k1","locateKeyword":"garden hose","locateCategory":"Garden","locateProductType":"Hose","marketplaceId":"ATVPDKIKX0DER","glanceViewsSum":1200,"unitSoldSum":300}],"currentPage":1,"total":1,"totalPage":1}}""")
        val screen = Robolectric.buildActivity(CategoryAnalysisActivity::class.java).setup().get()
        // The all tab is the first fragment of the list-fragment type, and its mList holds the
        // rows.
        val page = screen.supportFragmentManager.fragments.first { it is category.analysis.CategoryAnalysisListFragment }
        val list = page.requireView().findViewById<RecyclerView>(R.id.mList)
        val row = session.waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 3000)
            list.getChildAt(0)?.takeIf { it.findViewById<TextView>(R.id.tv_title).text.isNotEmpty() }
        }
        assertEquals("garden hose", row.findViewById<TextView>(R.id.tv_title).text.toString())
        val call = session.calls().first { it.startsWith("GET /category/insight/page") }
        // The page request must include a marketplaceId and ask for page 1.
        assertTrue(call, call.contains("marketplaceId=") && call.contains("currentPage=1"))

        row.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(CategoryAnalysisDetailActivity::class.java.name, next.component?.className)
        // The detail screen gets the row serialised as JSON in the "keyword" extra; parsed back,
        // its id must be k1.
        assertEquals("k1", Gson().fromJson(next.getStringExtra("keyword"), CategoryAnalysisListBean::class.java).id)
    }

    @Test
    fun aCategoryTappedThenCancelledIsNotAgreedToLater() {
        PackageState.currentPackage = CurrentPackageInfo().apply { userPackageSource = "paid" }
        backend.answer("category/insight/watch/count", """{"status":1,"content":{"count":0}}""")
        backend.answer("category/insight/page", """{"status":1,"content":{"result":[],"currentPage":1,"total":0,"totalPage":0}}""")
        backend.answer("category/insight/category", """{"status":1,"content":[{"id":"g","locateText":"Garden"},{"id":"k","locateText":"Kitchen"}]}""")
        backend.answer("category/insight/product-type", """{"status":1,"content":[{"id":"h","locateText":"Hose"}]}""")
        val screen = Robolectric.buildActivity(CategoryAnalysisActivity::class.java).setup().get()
        val filter = screen.findViewById<View>(R.id.ic_filter).findViewById<TextView>(R.id.tv_filter3)
        // The filter is opened only after the first product-type request has gone out and pending
        // work has run, so the popup opens with Garden and Hose loaded.
        session.waitFor { session.calls().firstOrNull { it.contains("/category/insight/product-type?") } }
        session.idle()
        filter.performClick()
        // The popup is found through the application shadow's latest popup window, because it does
        // not sit in the activity's view tree.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val left = popup.findViewById<RecyclerView>(R.id.list_left)
        left.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        left.layout(0, 0, 500, 1000)
        // Position 1 is Kitchen, so tapping it requests product types with categoryId=k.
        left.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cl_item).performClick()
        session.waitFor { session.calls().firstOrNull { it.contains("categoryId=k") } }
        session.idle()
        // Cancel must drop the Kitchen pick, so after reopening the popup, agree commits the
        // earlier Garden > Hose.
        popup.findViewById<View>(R.id.action_cancel).performClick()

        filter.performClick()
        popup.findViewById<View>(R.id.action_agree).performClick()
        assertEquals("Garden > Hose", filter.text.toString())
    }

    @Test
    fun aLateAnswerForACategoryTappedAwayFromLeavesTheShownProducts() {
        PackageState.currentPackage = CurrentPackageInfo().apply { userPackageSource = "paid" }
        backend.answer("category/insight/watch/count", """{"status":1,"content":{"count":0}}""")
        backend.answer("category/insight/page", """{"status":1,"content":{"result":[],"currentPage":1,"total":0,"totalPage":0}}""")
        backend.answer("category/insight/category", """{"status":1,"content":[{"id":"g","locateText":"Garden"},{"id":"k","locateText":"Kitchen"}]}""")
        backend.answer("category/insight/product-type", """{"status":1,"content":[{"id":"h","locateText":"Hose"}]}""")
        val screen = Robolectric.buildActivity(CategoryAnalysisActivity::class.java).setup().get()
        val filter = screen.findViewById<View>(R.id.ic_filter).findViewById<TextView>(R.id.tv_filter3)
        session.waitFor { session.calls().firstOrNull { it.contains("/category/insight/product-type?") } }
        session.idle()
        filter.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val left = popup.findViewById<RecyclerView>(R.id.list_left)
        // The left list is laid out before each tap, so the view holder at the given position
        // exists when its item is clicked.
        fun tap(row: Int) {
            left.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            left.layout(0, 0, 500, 1000)
            left.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.cl_item).performClick()
        }
        // From here on, product types are served as Knife; the final Garden > Hose shows that no
        // later answer replaced the Hose list.
        backend.answer("category/insight/product-type", """{"status":1,"content":[{"id":"n","locateText":"Knife"}]}""")
        // Kitchen is tapped and then Garden before Kitchen's request is awaited, so Kitchen's
        // answer arrives after the user has left it.
        tap(1)
        tap(0)
        session.waitFor { session.calls().firstOrNull { it.contains("categoryId=k") } }
        session.idle()

        popup.findViewById<View>(R.id.action_agree).performClick()
        assertEquals("Garden > Hose", filter.text.toString())
    }
}
