/*
 * Seeds the stored look-up history in the default SharedPreferences under the key for user id 5.
 * It checks that the history screen splits entries by age into a free list and a list that costs
 * points. It also checks that posting a DataChangeEvent makes the screen read the history again
 * and show the free list once it has entries.
 */
package com.garrotec.app.module.explore.history

import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.base.RxEventBus
import app.event.DataChangeEvent
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.pay.credit.ExplorePointsPackageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExploreHistoryActivityTest {

    /**
     * The profile id 5 matches the suffix of the preference key both tests write.
     */
    private val session = ScreenSession().apply { signIn("ana", """{"id":5,"userName":"ana","displayLanguage":"zh_cn"}""") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun recentScansAreFreeAndOlderOnesCostPoints() {
        val now = System.currentTimeMillis()
        // One day is 86,400,000 ms. Keeping it a Long stops 40 * day, which is 3,456,000,000, from
        // overflowing Int.
        val day = 24L * 3600 * 1000
        // What ExploreProductDetailActivity stores per user after each look-up.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit().putString("asin_explore_history5",
            """[{"asin":"B0OLD00001","marketplaceId":"ATVPDKIKX0DER","timeStamp":${now - 40 * day},"details":{"title":"Old hose"}},
               {"asin":"B0NEW00001","marketplaceId":"ATVPDKIKX0DER","timeStamp":${now - day},"details":{"title":"New hose"}},
               {"asin":"B0NEW00002","marketplaceId":"ATVPDKIKX0DER","timeStamp":$now,"details":{"title":"Newest hose"}}]""").commit()
        val screen = Robolectric.buildActivity(ExploreHistoryActivity::class.java).setup().get()

        // The entries from one day ago and from now are free; the 40-day-old one is the only paid
        // entry.
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.rv_free).adapter!!.itemCount)
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.rv_fee).adapter!!.itemCount)
        // The paid section is shown when it has entries.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_fee).visibility)

        screen.findViewById<View>(R.id.right_menu).performClick()
        // The right menu leads to the points packages.
        assertEquals(ExplorePointsPackageActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun freeListShowsAgainWhenAReloadBringsRecentScans() {
        val now = System.currentTimeMillis()
        val day = 24L * 3600 * 1000
        val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
        prefs.edit().putString("asin_explore_history5",
            """[{"asin":"B0OLD00001","marketplaceId":"ATVPDKIKX0DER","timeStamp":${now - 40 * day},"details":{"title":"Old hose"}}]""").commit()
        val screen = Robolectric.buildActivity(ExploreHistoryActivity::class.java).setup().get()
        // With only the old entry stored, the free list is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rv_free).visibility)

        // A product viewed later is stored and announced, as ExploreProductDetailActivity does.
        prefs.edit().putString("asin_explore_history5",
            """[{"asin":"B0NEW00001","marketplaceId":"ATVPDKIKX0DER","timeStamp":$now,"details":{"title":"New hose"}}]""").commit()
        RxEventBus.postEvent(DataChangeEvent())

        // These checks run right after postEvent with no wait, so the reload must already have
        // happened.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.rv_free).visibility)
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.rv_free).adapter!!.itemCount)
    }
}
