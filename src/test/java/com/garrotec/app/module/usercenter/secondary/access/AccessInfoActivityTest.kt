/*
 * Checks AccessInfoActivity, which reads the tapped sub-account from PackageState.secondaryUser
 * and the seller accounts from the signed-in profile. The list shows one item per entry in
 * accessAccountList. Each item is labelled with a region string, the seller id and, when it is not
 * empty, the account name. The picked item decides which feature rows show the granted icon, and
 * the screen makes no backend call.
 */
package com.garrotec.app.module.usercenter.secondary.access

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.usercenter.secondary.bean.SecondaryUserBean
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccessInfoActivityTest {

    private val session = ScreenSession().apply {
        // The two seller accounts differ in regionType, so their items get different region
        // strings, and S2 has an empty name.
        signIn("ana", """{"userName":"ana","displayLanguage":"zh_cn","defaultAccountId":11,"sellerAccounts":[
            {"id":11,"sellerId":"S1","name":"North","regionType":1,"shops":[]},
            {"id":12,"sellerId":"S2","name":"","regionType":2,"shops":[]}]}""")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun showsTheSubAccountsFeaturesPerSeller() {
        // The sub-account list hands the tapped user over through PackageState, with a plain intent.
        PackageState.secondaryUser = Gson().fromJson("""{"userId":21,"name":"Bo","accessAccountList":[
            {"sellerId":"S1","modules":["business-tracker","ad-manager"]},
            {"sellerId":"S2","modules":["business-refund-report"]}]}""", SecondaryUserBean::class.java)
        // Started with a plain intent: everything it shows comes from PackageState and the
        // signed-in profile.
        val screen = Robolectric.buildActivity(AccessInfoActivity::class.java).setup().get()

        val sites = screen.findViewById<RecyclerView>(R.id.site_list)
        val s1 = session.waitFor { sites.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.name) }
        // S1 comes first and is selected at start; its name North is appended, while S2's empty
        // name is left off.
        assertEquals(screen.getString(R.string.user_reasion) + "-S1-North", s1.text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_item).visibility)
        // S1's modules business-tracker and ad-manager turn on the sale and ad-manager rows, and
        // refund stays off.
        assertEquals(mapOf(R.id.sale to true, R.id.ad_manager to true, R.id.refund to false), access(screen))

        // Each seller fills the strip's width: the user swipes to the next one and picks it.
        sites.scrollToPosition(1)
        // After the scroll, position 1 may not be laid out yet, hence the wait.
        val s2 = session.waitFor { sites.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.name) }
        assertEquals(screen.getString(R.string.jp_reasion) + "-S2", s2.text.toString())
        s2.performClick()
        // The rows update after the click, so the test waits for refund to turn on before it
        // compares the whole map.
        session.waitFor { access(screen).takeIf { it[R.id.refund] == true } }
        assertEquals(mapOf(R.id.sale to false, R.id.ad_manager to false, R.id.refund to true), access(screen))
        // No backend call: everything came from local state.
        assertEquals(emptyList<String>(), session.calls())
    }

    /** Whether the sale, ad-manager and refund rows show the "granted" icon. */
    private fun access(screen: AccessInfoActivity) = listOf(R.id.sale, R.id.ad_manager, R.id.refund).associateWith {
        // Each row holds its own icon view, found by the same id inside the row.
        val icon = screen.findViewById<View>(it).findViewById<ImageView>(R.id.icon)
        // Compares the resource the drawable was created from, because the icon is set from a
        // resource.
        shadowOf(icon.drawable).createdFromResId == R.drawable.access_yes
    }
}
