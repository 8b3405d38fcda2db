/*
 * Checks that the change-detail screen, given a query and a brand change through SpyAsinManager,
 * uses the localized brand label as both its title and its name field, and shows the old and new
 * values in the from and to fields.
 */
package com.garrotec.app.module.at.spy.detail

import android.widget.TextView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.at.spy.bean.ATSpyDetailQueryBean
import com.garrotec.app.module.at.spy.bean.SpyChange
import com.garrotec.app.module.shared.SpyAsinManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShowDetailChangeActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun showsTheBrandChangeFromOldToNew() {
        // What SpyChangeFragment's row tap hands over (ATSpyActivity has set the query before).
        SpyAsinManager.setQueryBean(ATSpyDetailQueryBean().apply { asin = "B0LAMP"; marketplaceId = "ATVPDKIKX0DER" })
        // The attribute key "brand" decides the label shown; "before" and "after" fill the from
        // and to fields, and the time value is not checked.
        SpyAsinManager.setSpyChange(SpyChange().apply { attribute = "brand"; before = "Acme"; after = "Zeta"; time = "1700000000000" })
        val screen = Robolectric.buildActivity(ShowDetailChangeActivity::class.java).setup().get()

        val brand = screen.getString(R.string.at_brand_name)
        // The title bar and the name field must both show the same brand label.
        assertEquals(brand, screen.getTitleView().text.toString())
        assertEquals(brand, screen.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("Acme", screen.findViewById<TextView>(R.id.from_value).text.toString())
        assertEquals("Zeta", screen.findViewById<TextView>(R.id.to_value).text.toString())
    }
}
