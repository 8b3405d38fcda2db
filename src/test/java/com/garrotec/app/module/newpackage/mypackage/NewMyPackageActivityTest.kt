/*
 * Fills PackageState with a current subscription package and its item list, answers the usage and
 * remaining-days requests, opens NewMyPackageActivity with show_subs false, and checks the counts,
 * the days left, the package name and the two label links. The name comes from the PackageItem
 * whose id 2 matches myPackage id 2, and its lk_key Lk_Package_Item_Name_smart_pricing shows as
 * the phrase Lk package item name smart pricing.
 */
package com.garrotec.app.module.newpackage.mypackage

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.newpackage.PackageItem
import com.garrotec.app.module.newpackage.mypackage.detail.MyPackageDetailActivity
import com.garrotec.app.module.newpackage.mypackage.site.SiteInfoActivity
import com.garrotec.app.module.usercenter.packageinfo.bean.CurrentPackageInfo
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My package (from the Me tab's "my package" entry, extra show_subs): usage per item and days left. */
@RunWith(RobolectricTestRunner::class)
class NewMyPackageActivityTest {

    /**
     * The signed-in user is flagged isNewPackageUser.
     */
    private val session = ScreenSession().apply { signIn("ana", """{"userName":"ana","displayLanguage":"zh_cn","isNewPackageUser":true}""") }

    @After
    fun stop() {
        // The test sets PackageState directly, so it is cleared after the test.
        PackageState.clearPackageState()
        session.close()
    }

    @Test
    fun showsUsageAndDaysLeftAndOpensDetailAndSites() {
        // What the app holds after sign-in for a paying new-package user.
        PackageState.currentPackage = Gson().fromJson("""{"userPackageSource":"subscription","startTime":1700000000,"endTime":1730000000,"myPackage":{"id":2}}""", CurrentPackageInfo::class.java)
        PackageState.packageItemList = arrayListOf(PackageItem(id = 2, lk_key = "Lk_Package_Item_Name_smart_pricing"))
        // Three usages are served: marketplaces with quota 5 and usage 2, secondary_users with 3
        // and 1, and question_answer with 9 and 0.
        session.backend.answer("userPackage/usages", """{"status":1,"content":[{"itemName":"marketplaces","quota":5,"usage":2},{"itemName":"secondary_users","quota":3,"usage":1},{"itemName":"question_answer","quota":9,"usage":0}]}""")
        session.backend.answer("userPackage/currentPackageRemainingDays", """{"status":1,"content":"12"}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), NewMyPackageActivity::class.java).putExtra("show_subs", false)
        val screen = Robolectric.buildActivity(NewMyPackageActivity::class.java, start).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.rv_package)
        session.waitFor { list.adapter?.takeIf { it.itemCount == 2 } } // the question/answer quota is not listed
        session.waitFor { screen.findViewById<TextView>(R.id.tv_package_day).text.takeIf { it.contains("12") } }
        // The site count shows usage 2, the remaining sites end in 5 - 2 = 3, and the staff count
        // shows the secondary_users usage 1.
        assertEquals("2", screen.findViewById<TextView>(R.id.tv_site_num).text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.tv_last_site_num).text.endsWith("3"))
        assertEquals("1", screen.findViewById<TextView>(R.id.tv_staff_num).text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.tv_package_name).text.contains("Lk package item name smart pricing"))

        // label1 opens the package detail, and label2 opens the site list with show_how true.
        screen.findViewById<TextView>(R.id.tv_right_label1).performClick()
        assertEquals(MyPackageDetailActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        screen.findViewById<TextView>(R.id.tv_right_label2).performClick()
        val sites = shadowOf(screen).nextStartedActivity
        assertEquals(SiteInfoActivity::class.java.name, sites.component?.className)
        assertTrue(sites.getBooleanExtra("show_how", false))
    }
}
