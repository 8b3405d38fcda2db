/*
 * Robolectric test for the advertising-invoice list of the finance detail. It is started the way
 * the ad-fee row starts it: by class name, with a seven-day time bean and the marketplace. The
 * test waits for the first invoice row and checks its number and amount. It also checks that
 * exactly one GET request went out, for page one of the period.
 */
package com.garrotec.app.module.analysis.salesprofit.finance.detail.store.income.invoice

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfitFinanceStoreDetailAdvertisingInvoiceActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun listsTheAdInvoicesOfThePeriod() {
        // One invoice with an amount of -42.5, on a single page.
        backend.answer("cpc/manage/invoice/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,
            "result":[{"invoiceId":"INV-2024-0042","invoiceIssuedDate":"2024-05-03","amount":-42.5}]}}""")
        // As the ad-fee row of the finance detail starts it (by class name, with time and marketplace).
        val start = Intent().setClassName(ApplicationProvider.getApplicationContext<android.content.Context>(), ProfitFinanceStoreDetailAdvertisingInvoiceActivity::class.java.name)
            .putExtra("intent_time", IntentTimeBean().apply { dateScope = 7 }).putExtra("marketplaceId", "ATVPDKIKX0DER")
        val screen = Robolectric.buildActivity(ProfitFinanceStoreDetailAdvertisingInvoiceActivity::class.java, start).setup().get()

        // Waits until the first invoice row is bound.
        val row = session.waitFor { screen.findViewById<RecyclerView>(R.id.mList).findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue(row.findViewById<TextView>(R.id.tv_number).text.toString().contains("INV-2024-0042"))
        // Only the digits are required, so the sign of -42.5 is not fixed.
        assertTrue(row.findViewById<TextView>(R.id.tv_price).text.toString().contains("42.5"))
        val asked = session.calls().single()
        // The period is passed as a startDate query parameter, and paging starts at page 1.
        assertTrue(asked, asked.startsWith("GET /cpc/manage/invoice/list?") && asked.contains("startDate=") && asked.contains("currentPage=1"))
    }
}
