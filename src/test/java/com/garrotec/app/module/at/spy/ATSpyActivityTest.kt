/*
 * Opens the tracked-listing detail screen after placing the tapped listing in SpyAsinManager, as
 * the list screen's row tap does. It then checks the header, the five tabs and the requests the
 * screen makes. The screen looks the listing up through the list endpoint by marketplace and ASIN,
 * then asks for the price history over a timestamp range. Both answers are canned before the
 * activity is built.
 */
package com.garrotec.app.module.at.spy

import android.widget.TextView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.at.spy.bean.SpyAsinBean
import com.garrotec.app.module.shared.SpyAsinManager
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ATSpyActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun trackedListingShowsItsHeaderAndLoadsThePriceHistory() {
        // Only this list answer carries the title and brand; the bean handed over below has
        // neither.
        backend.answer("tracked-listings/list",
            """{"status":1,"content":{"result":[{"id":7,"asin":"B0LAMP","title":"Desk Lamp","brand":"Acme","marketplaceId":"ATVPDKIKX0DER"}],"currentPage":1,"total":1,"totalPage":1}}""", "GET")
        backend.answer("tracked-listings/pricing", """{"status":1,"content":[]}""", "GET")
        // What ATListActivity's row tap hands over.
        SpyAsinManager.setSpyAsinBean(SpyAsinBean().apply { id = 7; asin = "B0LAMP"; marketplaceId = "ATVPDKIKX0DER" })
        // The bean is set before setup, so it is already in place when the screen is created.
        val screen = Robolectric.buildActivity(ATSpyActivity::class.java).setup().get()

        val name = screen.findViewById<TextView>(R.id.name)
        // The title is not in the handed-over bean, so seeing it shows the list lookup's answer
        // was applied.
        session.waitFor { name.text.toString().takeIf { it == "Desk Lamp" } }
        assertEquals("Acme", screen.findViewById<TextView>(R.id.brand).text.toString())
        assertEquals(5, screen.findViewById<TabLayout>(R.id.mTab).tabCount)
        // The lookup sends the handed-over ASIN as searchKey within its marketplace.
        val list = session.calls().first { it.startsWith("GET /tracked-listings/list") }
        assertTrue(list, list.contains("marketplaceId=ATVPDKIKX0DER") && list.contains("searchKey=B0LAMP"))
        // The pricing call is waited for because it may go out after the header fills; its
        // timestamp range is checked only for presence, not value.
        val pricing = session.waitFor { session.calls().firstOrNull { it.startsWith("GET /tracked-listings/pricing") } }
        assertTrue(pricing, pricing.contains("asin=B0LAMP") && pricing.contains("startTimestamp=") && pricing.contains("endTimestamp="))
    }

    @Test
    fun categoryAndChangeTabsCarryTheirOwnTitles() {
        backend.answer("tracked-listings/list",
            """{"status":1,"content":{"result":[{"id":7,"asin":"B0LAMP","title":"Desk Lamp","brand":"Acme","marketplaceId":"ATVPDKIKX0DER"}],"currentPage":1,"total":1,"totalPage":1}}""", "GET")
        backend.answer("tracked-listings/pricing", """{"status":1,"content":[]}""", "GET")
        SpyAsinManager.setSpyAsinBean(SpyAsinBean().apply { id = 7; asin = "B0LAMP"; marketplaceId = "ATVPDKIKX0DER" })
        val screen = Robolectric.buildActivity(ATSpyActivity::class.java).setup().get()

        val tabs = screen.findViewById<TabLayout>(R.id.mTab)
        // Tab titles are read only once all five tabs exist.
        session.waitFor { tabs.takeIf { it.tabCount == 5 } }
        // Page 1 is the category rank page, page 3 the change page.
        assertEquals(screen.getString(R.string.at_spy_rank), tabs.getTabAt(1)!!.text.toString())
        assertEquals(screen.getString(R.string.at_spy_tab_change), tabs.getTabAt(3)!!.text.toString())
    }
}
