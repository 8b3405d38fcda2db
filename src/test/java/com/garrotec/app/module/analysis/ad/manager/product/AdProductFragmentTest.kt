/*
 * Opens the SP product screen for one ad group and checks the product ads list inside it. The
 * AdProductFragment is found by searching nested fragment managers. The test then waits for the
 * remote serving-status request and for the row to show the paused status. The After step also
 * resets two static AdManagerSelection fields, so later tests start with neither set.
 */
package com.garrotec.app.module.analysis.ad.manager.product

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.AdManagerSelection
import com.garrotec.app.module.analysis.ad.manager.NewAdManagerActivityTest
import com.garrotec.app.module.analysis.ad.manager.sp.AdSpProductActivity
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The product ads of an SP ad group (first tab of the screen the group row opens). */
@RunWith(RobolectricTestRunner::class)
class AdProductFragmentTest {

    /**
     * Uses the shared sign-in and marketplace setup; there is no backend field here, so the tests
     * use session.backend directly.
     */
    private val session = ScreenSession().apply {
        signIn("seller@shop.example", NewAdManagerActivityTest.USER)
        UserAccountManager.refreshEnableMarketplaces(arrayListOf(Gson().fromJson(NewAdManagerActivityTest.SELLER, SiteAccount::class.java)))
    }

    @After
    fun stopBackend() {
        // AdManagerSelection holds these beans in static fields that outlive the activity, so they
        // are cleared before the session closes.
        AdManagerSelection.editingBean = null
        AdManagerSelection.copiedBean = null
        session.close()
    }

    /**
     * Depth-first search that returns the first AdProductFragment found, either directly or in the
     * child managers of added fragments. It returns null if none is found, which waitFor treats as
     * not ready yet.
     */
    private fun find(fm: FragmentManager): AdProductFragment? = fm.fragments.firstNotNullOfOrNull { f: Fragment ->
        f as? AdProductFragment ?: if (f.isAdded) find(f.childFragmentManager) else null
    }

    @Test
    fun productAdsKeepTheirRowsAndTakeTheirServingStatus() {
        // A single product ad: id 51 in group 31 of campaign 9.
        session.backend.answer("cpc/manage/productManage/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"size":1,"result":[
            {"id":51,"campaignId":9,"groupId":31,"title":"Tablet sleeve","asin":"B0TEST0001","state":"enabled"}]}}""")
        // The remote answer marks ad 51 as PAUSED.
        session.backend.answer("cpc/manage/productManage/remote", """{"status":1,"content":[{"id":51,"remote":true,"servingStatus":"PAUSED"}]}""")
        // As the SP ad-group row opens it (AdManagerAdapter.openRow).
        val start = Intent(ApplicationProvider.getApplicationContext(), AdSpProductActivity::class.java)
            .putExtra("campaignName", "Group A").putExtra("campaignId", 9L).putExtra("groupId", 31L).putExtra("profitId", "P1")
        val screen = Robolectric.buildActivity(AdSpProductActivity::class.java, start).setup().get()

        // Waits until the fragment exists and has created its view.
        val list = session.waitFor { find(screen.supportFragmentManager)?.view }.findViewById<RecyclerView>(R.id.list)
        // The status request carries the ad id 51.
        session.waitFor { session.calls().firstOrNull { it.startsWith("GET /cpc/manage/productManage/remote?adIds=51") } }
        // Drains pending main-thread work so the status answer is applied before the row is read.
        session.idle()
        // Row 0 is accepted only once its status reads the localized paused text.
        val row = session.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<TextView>(R.id.status).text.toString() == FilterRadioLabels.getLocalizedString(R.string.ad_manager_status_paused) } }
        assertEquals("Tablet sleeve", row.findViewById<TextView>(R.id.ad_name).text.toString())
        assertEquals(FilterRadioLabels.getLocalizedString(R.string.ad_manager_status_paused), row.findViewById<TextView>(R.id.status).text.toString())
        // There must still be exactly one row after the status update, so merging the status did
        // not add rows.
        assertEquals(1, list.adapter!!.itemCount)
    }
}
