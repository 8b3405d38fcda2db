/*
 * Drives SelectPackageActivity into NewPaymentActivity with price tables served as JSON assets.
 * answerPlanAndAddOnPrices sets a paid current package and serves CNY prices for one main plan and
 * one add-on. Each test builds the selection screen, waits for a shown price, taps through, then
 * builds the payment screen from the intent the selection screen started. stopBackend clears
 * PackageState so the package set here does not carry into the next test.
 */
package com.garrotec.app.pay

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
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
import org.robolectric.shadows.ShadowDialog

/**
 * Buying an add-on: the sheet asks the backend for the price of the chosen quantity and its
 * confirm opens the payment page, which orders that quantity. Billing stays unpaid: the order
 * call gets no answer, so nothing is paid or granted.
 */
@RunWith(RobolectricTestRunner::class)
class SelectPackageActivityTest {

    /**
     * The profile's domain is cn, and the served price lists are keyed CNY.
     */
    private val session = ScreenSession().apply { signIn("seller@shop.example", """{"userName":"seller@shop.example","domain":"cn"}""") }

    @After
    fun stopBackend() {
        PackageState.clearPackageState()
        session.close()
    }

    private fun answerPlanAndAddOnPrices() {
        // myPackage id 205 matches the Main entry with id 205 in pricing.json.
        PackageState.currentPackage = Gson().fromJson("""{"userPackageSource":"paid","myPackage":{"id":205}}""", CurrentPackageInfo::class.java)
        session.backend.answer("assets/core/pricing.json", """{"CNY":[{"id":205,"type":"Main","monthly_price":"100","yearly_price":"1000"}]}""")
        session.backend.answer("assets/core/one-time-pricing.json", """{"CNY":[{"id":31,"type":"Add-on","monthly_price":"30","yearly_price":"300"}]}""")
    }

    @Test
    fun theYearlyPlansNextButtonPaysTheYearlyPrice() {
        answerPlanAndAddOnPrices()
        val intent = Intent(ApplicationProvider.getApplicationContext(), SelectPackageActivity::class.java)
            .putExtra("month_or_year", 12).putExtra("is_new_package_user", true)
        val select = Robolectric.buildActivity(SelectPackageActivity::class.java, intent).setup().get()
        // The selection screen formats the amount with two decimals (1000.00), while the payment
        // page below ends in 1000.0.
        session.waitFor { select.findViewById<TextView>(R.id.tv_money).text.toString().takeIf { it.endsWith("1000.00") } }
        select.findViewById<View>(R.id.ll_nest).performClick()

        // The payment screen gets the exact extras the selection screen put on its intent.
        val pay = Robolectric.buildActivity(NewPaymentActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
        assertTrue(pay.findViewById<TextView>(R.id.pay_money).text.toString(), pay.findViewById<TextView>(R.id.pay_money).text.endsWith("1000.0"))
    }

    @Test
    fun paymentPageShowsAndOrdersTheAmountTheAddOnSheetCalculated() {
        answerPlanAndAddOnPrices()
        // The sheet must show this backend amount of 90.0, not a local 2 x 30 = 60.
        session.backend.answer("payment/price/calculate", """{"status":1,"content":{"amount":90.0,"startTimestamp":1765000000,"endTimestamp":1767600000}}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), SelectPackageActivity::class.java)
            .putExtra("is_add_on", true).putExtra("is_new_package_user", true)
        val select = Robolectric.buildActivity(SelectPackageActivity::class.java, intent).setup().get()

        val addOns = select.findViewById<RecyclerView>(R.id.rv_add)
        // The buy button of the first add-on row opens the quantity sheet as a dialog.
        session.waitFor { addOns.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.tv_buy).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // The plus button raises the quantity from 1 to 2, and the wait below lasts until the
        // sheet shows 2.
        sheet.findViewById<View>(R.id.iv_add).performClick()
        session.waitFor { sheet.findViewById<TextView>(R.id.tv_num).text.toString().takeIf { it == "2" } }
        assertTrue(sheet.findViewById<TextView>(R.id.tv_money).text.endsWith("90.0"))
        sheet.findViewById<View>(R.id.confirm_action).performClick()

        val pay = Robolectric.buildActivity(NewPaymentActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
        assertTrue(pay.findViewById<TextView>(R.id.pay_money).text.endsWith("90.0"))
        // The user agreement is ticked before buy_now is pressed.
        pay.findViewById<View>(R.id.userAgree).performClick()
        pay.findViewById<View>(R.id.buy_now).performClick()
        val order = session.waitFor { session.calls().firstOrNull { it.startsWith("GET /payment/prepay/third-party?") } }
        // Exact match: packageId 31 is the add-on id from one-time-pricing.json, quantity 2 comes
        // from the sheet, and the parameter order is fixed.
        assertEquals("GET /payment/prepay/third-party?packageId=31&quantity=2&payType=10&isCreditPackage=false", order)
    }
}
