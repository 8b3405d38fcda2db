/*
 * Loads a portfolio's budget settings by id, checks the monthly cap shown, then switches to no cap
 * and saves. The GET and PUT answers share one path and differ only by method. The test waits on
 * the month radio to know loading has finished, and on the loading view to know the save has
 * finished.
 */
package com.garrotec.app.module.analysis.ad.manager.portfolio

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.NewAdManagerActivityTest
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.widget.ErrorEditTextView
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A portfolio's budget cap (opened from a portfolio row's setting with the portfolio id). */
@RunWith(RobolectricTestRunner::class)
class AdPortfolioSettingActivityTest {

    /**
     * Uses the same sign-in and enabled-marketplace setup as NewAdManagerActivityTest.
     */
    private val session = ScreenSession().apply {
        signIn("seller@shop.example", NewAdManagerActivityTest.USER)
        UserAccountManager.refreshEnableMarketplaces(arrayListOf(Gson().fromJson(NewAdManagerActivityTest.SELLER, SiteAccount::class.java)))
    }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun monthlyCapIsShownAndRemovingTheCapIsSaved() {
        // A budget of 300.0 with a monthly recurring policy and an empty end date.
        backend.answer("cpc/manage/ad/portfolio", """{"status":1,"content":{"portfolioId":5,"name":"Brand line","state":"enabled",
            "budget":{"amount":300.0,"currencyCode":"USD","policy":"monthlyRecurring","startDate":"20261201","endDate":""}}}""", "GET")
        backend.answer("cpc/manage/ad/portfolio", """{"status":1,"content":"Saved"}""", "PUT")
        // The id extra is passed as a Long.
        val start = Intent(ApplicationProvider.getApplicationContext(), AdPortfolioSettingActivity::class.java).putExtra("id", 5L)
        val screen = Robolectric.buildActivity(AdPortfolioSettingActivity::class.java, start).setup().get()

        val month = screen.findViewById<RadioButton>(R.id.rb_month)
        // The month option becoming checked is taken as the sign that the GET answer has been
        // applied.
        session.waitFor { month.takeIf { it.isChecked } }
        // 300.0 is shown as "300.0", the way a Double prints.
        assertEquals("300.0", screen.findViewById<ErrorEditTextView>(R.id.et_budget1).edit.text.toString())
        assertEquals("Brand line", screen.findViewById<ErrorEditTextView>(R.id.et_campaign).edit.text.toString())
        // The first request made is the GET for portfolio 5.
        assertTrue(backend.requests.first().path, backend.requests.first().path.startsWith("/cpc/manage/ad/portfolio?portfolioId=5"))

        // Chooses no cap before saving.
        screen.findViewById<RadioButton>(R.id.rb_no).performClick()
        screen.findViewById<View>(R.id.action_save).performClick()
        val put = session.waitFor { backend.requests.firstOrNull { it.method == "PUT" } }
        // Removing the cap sends policy "none" while keeping the portfolio's id and name from the
        // loaded data.
        assertTrue(put.body, listOf("\"policy\":\"none\"", "\"portfolioId\":5", "\"name\":\"Brand line\"").all { put.body.contains(it) })
        // Waits for the loading view to become GONE after the save answer.
        session.waitFor { screen.findViewById<View>(R.id.loading).takeIf { it.visibility == View.GONE } }
    }
}
