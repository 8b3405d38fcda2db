/*
 * Builds the template picker with a one-page answer of two templates. It waits for the second row,
 * then checks that the first backend call was the template GET. Tapping a row and then the right
 * menu, now labelled insert, should finish the screen with result code 2021 and the picked
 * template's content.
 */
package com.garrotec.app.module.notification.buyermessage.email.template

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Template picker (opened from the reply screen's template button): lists saved templates; picking one and tapping insert hands its text back. */
@RunWith(RobolectricTestRunner::class)
class ReplyTemplateActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun pickedTemplateIsHandedBackOnInsert() {
        session.backend.answer("email-messages/templates", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":2,"result":[
            {"title":"Shipped","content":"Your order has shipped."},{"title":"Refund","content":"We refunded you."}]}}""")
        val screen = Robolectric.buildActivity(ReplyTemplateActivity::class.java).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.template_list)
        // Holder 1 exists only once both templates are bound; its item view is returned for the
        // later click.
        val row = session.waitFor { list.findViewHolderForAdapterPosition(1)?.itemView }
        assertEquals("Refund", row.findViewById<TextView>(R.id.template_name).text.toString())
        // The first argument prints all recorded calls if the assertion fails; the path carries a
        // query string.
        assertTrue(session.calls().toString(), session.calls().first().startsWith("GET /email-messages/templates?"))

        row.performClick()
        // Lets the selection update the menu label before it is read.
        session.idle()
        val menu = screen.findViewById<TextView>(R.id.right_menu)
        assertEquals(screen.getString(R.string.buyer_email_insert), menu.text.toString())
        menu.performClick()

        assertTrue(screen.isFinishing)
        // The picked row was index 1, so its content, not the first template's, must come back.
        assertEquals(2021, shadowOf(screen).resultCode)
        assertEquals("We refunded you.", shadowOf(screen).resultIntent.getStringExtra("content"))
    }
}
