/*
 * Drives the claims overview against a canned claim/list answer with totals and two sellers,
 * checking which seller cards show, the totals text, and what a card tap does. The claim_detail
 * item in PackageState decides the tap: with it, the card starts ClaimDetailActivity with the
 * seller and marketplace; without it, a dialog opens and no activity starts. The answer is
 * registered in @Before so both tests share it. USER is reused by the other claim tests to sign in
 * as the same seller.
 */
package com.garrotec.app.module.claim

import android.view.View
import android.widget.TextView
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.claim.detail.ClaimDetailActivity
import com.garrotec.app.module.usercenter.packageinfo.bean.CurrentPackageInfo
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The claims overview: totals, one card per seller, and a seller card opening that seller's claims. */
@RunWith(RobolectricTestRunner::class)
class ClaimActivityTest {

    private val session = ScreenSession()

    @Before
    fun signIn() {
        session.signIn("seller@shop.example", USER)
        // S2 carries no claimPrice or reimbursementPrice, which is the case the claim_todo check
        // reads.
        session.backend.answer("claim/list", """{"status":1,"content":{"totalClaimNumber":5,"totalAppealNumber":2,"data":[
            {"marketplaceId":"ATVPDKIKX0DER","sellerId":"S1","claimPrice":12.5,"reimbursementPrice":3.0},
            {"marketplaceId":"ATVPDKIKX0DER","sellerId":"S2"}]}}""")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun overviewShowsTotalsAndACardPerSellerThatOpensItsClaims() {
        // Assigned before the activity is built; the package holds only the claim_detail item,
        // with value 1.
        PackageState.currentPackage = Gson().fromJson("""{"myPackage":{"packageItemMap":{"claim_detail":{"value":1}}}}""", CurrentPackageInfo::class.java)
        val screen = Robolectric.buildActivity(ClaimActivity::class.java).setup().get()

        // The seller cards start visible in the layout: wait for the answer to be applied
        session.waitFor { screen.findViewById<TextView>(R.id.claimNum).takeIf { it.text.toString() == "5" } }
        val first = screen.findViewById<View>(R.id.seller_one)
        assertEquals(View.VISIBLE, first.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.seller_two).visibility)
        // Only two sellers came back, so the third card is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.seller_three).visibility)
        // claimNum shows totalClaimNumber from the answer, 5.
        assertEquals("5", screen.findViewById<TextView>(R.id.claimNum).text.toString())
        // For S2, which has no prices, the card's claim_todo shows the claim_calculate string.
        assertEquals(screen.getString(R.string.claim_calculate), screen.findViewById<View>(R.id.seller_two).findViewById<TextView>(R.id.claim_todo).text.toString())
        // Opening the screen makes exactly one request, the claim list GET.
        assertEquals(listOf("GET /claim/list"), session.calls())

        // seller_one is bound to the first data entry, so its intent carries S1 and that entry's
        // marketplace.
        first.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ClaimDetailActivity::class.java.name, next.component?.className)
        assertEquals("S1", next.getStringExtra("seller_id"))
        assertEquals("ATVPDKIKX0DER", next.getStringExtra("marketplace_id"))
    }

    @Test
    fun withoutTheClaimDetailFeatureASellerCardOffersTheUpdateInstead() {
        // Unlike the first test, no package is assigned before the screen opens.
        val screen = Robolectric.buildActivity(ClaimActivity::class.java).setup().get()

        session.waitFor { screen.findViewById<TextView>(R.id.claimNum).takeIf { it.text.toString() == "5" } }
        screen.findViewById<View>(R.id.seller_one).performClick()

        // The tap shows a dialog instead of starting ClaimDetailActivity.
        assertNull(shadowOf(screen).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * USER has one seller account S1 with one active shop named US on the marketplace used in
     * every claim test; defaultAccountId and defaultShopId point at them.
     */
    companion object {
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","isNewPackageUser":true,"defaultAccountId":11,"defaultShopId":3,
            "sellerAccounts":[{"id":11,"sellerId":"S1","shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]}]}"""
    }
}
