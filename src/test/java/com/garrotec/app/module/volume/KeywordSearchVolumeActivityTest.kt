/*
 * Robolectric tests for the keyword search volume list screen, run against the scripted backend
 * that ScreenSession owns. Each test queues an answer for aba/search-terms, builds the activity,
 * and uses session.waitFor until a row or request shows up. The first test checks the rendered
 * row, the query of the first load and the intent a row tap starts. The second checks that picking
 * a sort in the popup sends a second list request with the chosen column and direction.
 */
package com.garrotec.app.module.volume

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.usercenter.packageinfo.bean.CurrentPackageInfo
import com.garrotec.app.module.volume.detail.KeywordSearchVolumeDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeywordSearchVolumeActivityTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own session, already signed
     * in as "ana" before any screen is built.
     */
    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun listsKeywordVolumesAndOpensOnesTrend() {
        backend.answer("aba/search-terms", """{"status":1,"content":{"result":[{"searchTerm":"garden hose","searchVolume":52000,"searchFrequencyRank":120,"trends":{"status":"ENABLE"}}],"currentPage":1,"total":1,"totalPage":1}}""")
        val screen = Robolectric.buildActivity(KeywordSearchVolumeActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        val row = session.waitFor {
            // A fixed 1000x3000 px measure and layout makes the RecyclerView bind its visible
            // rows, so getChildAt(0) can return a row once the data arrives.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 3000)
            // A row whose title is still empty yields null, so a row that was bound before the
            // answer came back is not taken.
            list.getChildAt(0)?.takeIf { it.findViewById<TextView>(R.id.tv_title).text.isNotEmpty() }
        }
        assertEquals("garden hose", row.findViewById<TextView>(R.id.tv_title).text.toString())
        // Entries of calls() read as "METHOD /path?query", so the list request can be picked out
        // by its prefix.
        val call = session.calls().first { it.startsWith("GET /aba/search-terms?") }
        // The first load sorts by searchFrequencyRank and asks for page 1; the whole request is
        // the failure message.
        assertTrue(call, call.contains("sortColumn=searchFrequencyRank") && call.contains("currentPage=1"))

        row.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(KeywordSearchVolumeDetailActivity::class.java.name, next.component?.className)
        // The detail screen reads the keyword from this "keywords" extra.
        assertEquals("garden hose", next.getStringExtra("keywords"))
    }

    @Test
    fun paidUserSortingByHeatDescendingReloadsTheListByRank() {
        // Signs in again with a fuller profile: Chinese display language and a new-package user.
        session.signIn("ana", """{"userName":"ana","displayLanguage":"zh_cn","isNewPackageUser":true}""")
        PackageState.currentPackage = CurrentPackageInfo().apply { userPackageSource = "paid" }
        // An empty result is enough, because only the requests are checked.
        backend.answer("aba/search-terms", """{"status":1,"content":{"result":[],"currentPage":1,"total":0,"totalPage":1}}""")
        val screen = Robolectric.buildActivity(KeywordSearchVolumeActivity::class.java).setup().get()
        // Waits for the first list request before tapping sort, so the next request can only come
        // from the sort change.
        session.waitFor { session.calls().takeIf { c -> c.any { it.startsWith("GET /aba/search-terms?") } } }

        screen.findViewById<View>(R.id.sort).performClick()
        val popup = shadowOf(screen.application).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<RadioButton>(R.id.rb_heat_desc).performClick()

        // Index 1 is the second search-terms request; index 0 is the initial load.
        val call = session.waitFor { session.calls().filter { it.startsWith("GET /aba/search-terms?") }.getOrNull(1) }
        // The (&|$) anchor requires the column value to end exactly there, so a longer column name
        // that starts with searchFrequencyRank does not match.
        assertTrue(call, Regex("sortColumn=searchFrequencyRank(&|$)").containsMatchIn(call) && call.contains("sortType=desc"))
    }
}
