/*
 * Opens the main screen on the explore tab against a scripted backend and checks the tool grid,
 * the points balance and the search flow. Every answer is registered before MainActivity is built,
 * because the tab's requests are made as it opens. The search part types a padded query, fires the
 * keyboard's search action, and then inspects two things: the intent started for the result screen
 * and the GET request the backend recorded.
 */
package com.garrotec.app.module.explore

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.explore.search.ExploreSearchResultActivity
import com.garrotec.app.module.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExploreFragmentTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun exploreTabShowsToolsAndPointsAndSearchOpensTheResults() {
        // Most paths get an empty reply with status 1. The exceptions are packages.json, which is
        // a bare array, and user/info, which returns the signed-in profile.
        for ((path, json) in mapOf("mobile/fixer-rates" to """{"status":1,"content":{}}""", "user/switchers" to """{"status":1,"content":[]}""",
                "sellerPackage/info" to """{"status":1,"content":{}}""", "sellerPackage/current/user" to """{"status":1,"content":{}}""",
                "assets/core/packages.json" to "[]", "user/enable-marketplaces" to """{"status":1,"content":[]}""",
                "user/info" to """{"status":1,"content":{"id":5,"userName":"ana","displayLanguage":"zh_cn"}}""")) backend.answer(path, json)
        // The 12.0 balance is later found as "12" in the quota text.
        backend.answer("user/credits/available", """{"status":1,"content":12.0}""")
        // The single product returned here is expected back, unchanged, in the intent's
        // product_data extra.
        backend.answer("listing-explorer/s", """{"status":1,"content":[{"asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER","details":{"title":"Garden hose"}}]}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.explore
        // The lookup works only because the fragment is tagged with the explore menu item's id
        // written as a string.
        val tab = main.supportFragmentManager.findFragmentByTag(R.id.explore.toString()) as ExploreFragment
        val view = tab.requireView()

        assertEquals(4, view.findViewById<RecyclerView>(R.id.rv_tool).adapter!!.itemCount)
        // waitFor is given a lambda that yields null until the quota text contains "12"; takeIf
        // maps any other text to null.
        session.waitFor { view.findViewById<TextView>(R.id.tv_integral_quota).text.toString().takeIf { it.contains("12") } }

        val input = view.findViewById<EditText>(R.id.search_content)
        // The padding is deliberate: the search key checked below is the trimmed "garden hose".
        input.setText("  garden hose ")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val next = session.waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(ExploreSearchResultActivity::class.java.name, next.component?.className)
        assertEquals("garden hose", next.getStringExtra("search_key"))
        assertEquals("ATVPDKIKX0DER", next.getStringExtra("marketplaceId"))
        // product_data holds a JSON list. A TypeToken is needed because a generic List type is
        // erased at runtime.
        val products: List<ExploreScanBean> = Gson().fromJson(next.getStringExtra("product_data"), object : TypeToken<List<ExploreScanBean>>() {}.type)
        assertEquals("Garden hose", products.single().details.title)
        val search = session.calls().single { it.startsWith("GET /listing-explorer/s") }
        // The space in the keywords is encoded as %20. The call string is passed as the assertion
        // message, so a failure shows the request that was actually made.
        assertTrue(search, search.contains("keywords=garden%20hose") && search.contains("marketplaceId=ATVPDKIKX0DER"))
    }
}
