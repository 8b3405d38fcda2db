/*
 * Covers the keyword detail screen fed through SpyAsinManager. With a query and a keyword item
 * set, the screen shows the keyword and its search volume and fetches the rank detail for the
 * parent ASIN. A confirmed delete then posts a removal and the screen finishes. With no keyword
 * item, the delete icon opens no dialog.
 */
package com.garrotec.app.module.at.spy.detail

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.at.spy.bean.ATSpyDetailQueryBean
import com.garrotec.app.module.at.spy.bean.ATKeywordRankItem
import com.garrotec.app.module.shared.SpyAsinManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SpyKeywordActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun showsTheKeywordsRankDetailAndRemovesTheKeyword() {
        backend.answer("tracked-listings/keyword-detail", """{"status":1,"content":{"parentAsin":"B0PARENT","marketplaceId":"ATVPDKIKX0DER","rankList":[]}}""", "GET")
        backend.answer("tracked-listings/remove-keyword", """{"status":1,"content":"ok"}""", "POST")
        // What ATSpyKeywordFragment's row tap hands over (ATSpyActivity has set the query).
        SpyAsinManager.setQueryBean(ATSpyDetailQueryBean().apply { asin = "B0LAMP"; parentAsin = "B0PARENT"; marketplaceId = "ATVPDKIKX0DER" })
        // A searchVolume of 5200 must show as plain 5200, with no grouping; popularity is not
        // checked.
        SpyAsinManager.setKeywordItem(ATKeywordRankItem().apply { keyword = "desk lamp"; searchVolume = 5200; popularity = 3 })
        val screen = Robolectric.buildActivity(SpyKeywordActivity::class.java).setup().get()

        assertEquals("desk lamp", screen.findViewById<TextView>(R.id.keyword_name).text.toString())
        assertEquals("5200", screen.findViewById<TextView>(R.id.search_hot_value).text.toString())
        val detail = session.waitFor { session.calls().firstOrNull { it.startsWith("GET /tracked-listings/keyword-detail") } }
        // Keywords are tracked on the parent ASIN.
        assertTrue(detail, detail.contains("asin=B0PARENT") && detail.contains("marketplaceId=ATVPDKIKX0DER"))

        // The right icon opens a confirm dialog, and its positive button sends the removal.
        screen.getRightIcon().performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // takeIf yields null while the screen is not finishing, so the wait ends only once the
        // screen has finished.
        session.waitFor { screen.isFinishing.takeIf { it } }
        // Exactly one removal request must exist; its JSON body names the parent ASIN and sends
        // the keyword as a one-item array.
        val remove = backend.requests.single { it.path == "/tracked-listings/remove-keyword" }.body
        assertTrue(remove, remove.contains("\"parentAsin\":\"B0PARENT\"") && remove.contains("\"keyword\":[\"desk lamp\"]"))
    }

    @Test
    fun deleteIconDoesNothingWhenNoKeywordWasHandedOver() {
        // As after a process restore: the shared keyword item is gone, so init stops early.
        SpyAsinManager.setKeywordItem(null)
        val screen = Robolectric.buildActivity(SpyKeywordActivity::class.java).setup().get()

        // With the keyword item cleared, tapping the icon must leave no dialog recorded at all.
        screen.getRightIcon().performClick()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
