/*
 * One test opens the related ad-group screen with a parent-ASIN header and a 7-day scope, and
 * scripts one group for that ASIN. It checks the first row's name and the page-1 request. It then
 * taps the row and checks that the ad figures screen starts with the group's campaign id, group id
 * and name.
 */
package com.garrotec.app.module.analysis.ad.group

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.module.analysis.ad.AdAsinActivity
import com.garrotec.app.module.analysis.ad.AdAsinActivityTest
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Ad groups that advertise a parent ASIN; a row opens that group's figures. */
@RunWith(RobolectricTestRunner::class)
class AdRelateCampaignGroupActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", AdAsinActivityTest.AD_USER) }

    @After
    fun stopBackend() = session.close()

    @Test
    fun groupsOfTheParentAsinAreListedAndOneOpensItsFigures() {
        session.backend.answer("sponsored/parentAsin/B0PARENT01/group", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,
            "result":[{"adGroupName":"Hoses exact","campaignName":"Spring sale","campaignId":"81","groupId":"92","spend":20.5,"quantity":6,"acos":0.25}]}}""")
        // The header marks the ASIN as a parent, and its parentAsin is the key of the scripted
        // group path.
        val header = BaseAsinBean().apply { parentAsin = "B0PARENT01"; isParent = true; title = "Garden hose" }
        val start = Intent(ApplicationProvider.getApplicationContext(), AdRelateCampaignGroupActivity::class.java)
            .putExtra("time", IntentTimeBean().apply { dateScope = 7 }).putExtra("header", header)
        val screen = Robolectric.buildActivity(AdRelateCampaignGroupActivity::class.java, start).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.list)
        // Layout runs inside the wait, so each poll binds again once the adapter fills; the block
        // returns null until row 0 has a view.
        val row = session.waitFor {
            list.measure(0, 0); list.layout(0, 0, 480, 1600)
            list.findViewHolderForAdapterPosition(0)?.itemView
        }
        assertEquals("Hoses exact", row.findViewById<TextView>(R.id.name).text.toString())
        // The first request made is the page-1 group page for the ASIN in the header.
        val asked = session.calls().first()
        assertTrue(asked, asked.startsWith("GET /sponsored/parentAsin/B0PARENT01/group?") && asked.contains("currentPage=1"))

        row.performClick()
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(AdAsinActivity::class.java.name, open.component?.className)
        // Besides the campaign id 81, the group id 92 and the group name go along, as "groupId"
        // and "adgroup".
        assertEquals("81", open.getStringExtra("campaignId"))
        assertEquals("92", open.getStringExtra("groupId"))
        assertEquals("Hoses exact", open.getStringExtra("adgroup"))
    }
}
