/*
 * Drives the category tab of the product detail page through the real activity, with the backend
 * answering fixed JSON. On a paid package the tab loads the ASIN's categories, then the chosen
 * category's insight. On a free package it shows the upgrade panel and sends no category request.
 * The package is set on PackageState before the activity starts, and ScreenSession.close clears it
 * again after each test.
 */
package app.category.analysis2

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.garrotec.app.module.usercenter.packageinfo.bean.CurrentPackageInfo
import com.garrotec.app.widget.CustomSpinnerView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Category tab of a product's detail page: the ASIN's categories and the chosen one's performance. */
@RunWith(RobolectricTestRunner::class)
class MultiProductCategoryFragmentTest {

    /**
     * Each test gets a fresh session signed in under a plain user name. Its backend records every
     * request, so tests can assert on paths and query strings.
     */
    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /**
     * Builds the detail page for ASIN B0TEST0001 with a 7-day scope and type asin, then selects
     * tab index 2, the category tab in the order noted below.
     */
    private fun openCategoryTab(): MultiProductDetailActivity {
        val start = Intent(ApplicationProvider.getApplicationContext(), MultiProductDetailActivity::class.java)
            .putExtra("intent_time", IntentTimeBean().apply { dateScope = 7 })
            .putExtra("refund_rise_type", """{"title":"Garden hose","parentAsin":"B0PARENT01","asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER","shopId":3}""")
            .putExtra("type", "asin")
        val screen = Robolectric.buildActivity(MultiProductDetailActivity::class.java, start).setup().get()
        // US products: core, trend, category, ...
        screen.findViewById<View>(R.id.tabLayout).findViewById<TabLayout>(R.id.mTab).getTabAt(2)!!.select()
        return screen
    }

    /**
     * Returns null while the fragment is not attached or has no view yet, so waitFor keeps polling
     * instead of failing.
     */
    private fun categoryView(screen: MultiProductDetailActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<MultiProductCategoryFragment>().singleOrNull()?.view

    @Test
    fun paidUserSeesTheAsinsCategoryAndItsPerformance() {
        PackageState.currentPackage = CurrentPackageInfo().apply { userPackageSource = "paid" }
        backend.answer("category/insight/asin/category", """{"status":1,"content":[{"category":"Garden Hoses","categoryId":"C-77","marketplaceId":"ATVPDKIKX0DER"}]}""")
        backend.answer("category/insight", """{"status":1,"content":{"performance":{"searchToPurchaseRatioLast30D":{"value":1.25}}}}""")
        val screen = openCategoryTab()

        // Waits until the spinner holds exactly the one category from the first answer. Its
        // categoryId C-77 must then travel as keywordId in the insight request.
        val spinner = session.waitFor { categoryView(screen)?.findViewById<CustomSpinnerView>(R.id.tv_filter3)?.takeIf { it.adapter?.count == 1 } }
        assertEquals("Garden Hoses", spinner.adapter.getItem(0).toString())
        val conversion = categoryView(screen)!!.findViewById<TextView>(R.id.tv_category_conversion)
        // The ratio 1.25 is shown with a per-mille sign among other text, so it is matched with
        // contains rather than equality.
        session.waitFor { conversion.text.toString().takeIf { it.contains("1.25‰") } }
        val calls = session.calls()
        assertTrue(calls.toString(), calls.any { it.startsWith("GET /category/insight/asin/category?") && it.contains("asin=B0TEST0001") })
        assertTrue(calls.toString(), calls.any { it.startsWith("GET /category/insight?") && it.contains("keywordId=C-77") })
    }

    @Test
    fun freeUserSeesTheUpgradePanelAndNothingIsAsked() {
        PackageState.currentPackage = CurrentPackageInfo().apply { userPackageSource = "free" }
        val screen = openCategoryTab()
        val view = session.waitFor { categoryView(screen)?.takeIf { it.findViewById<View>(R.id.ll_auth).visibility == View.VISIBLE } }
        assertEquals(View.GONE, view.findViewById<View>(R.id.ll_content).visibility)
        // No answers are set up here. idle gives a late request time to arrive before the check
        // that no category insight path was called.
        session.idle()
        assertTrue(session.calls().none { it.contains("/category/insight") })
    }
}
