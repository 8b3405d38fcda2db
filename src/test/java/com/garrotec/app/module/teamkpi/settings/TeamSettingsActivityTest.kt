/*
 * Tests renaming a team on the team settings screen, which is started with a TeamSales object for
 * team 7, "Alpha". Opening the screen requests the team list, whose names fill the private mTeams
 * field. That field is only used on save, to refuse a name another team already has. A valid name
 * asks for confirmation in a dialog, then posts the team's id, name, description and SKUs and
 * shows a done toast. A taken name is refused with a toast and no request, and saving with no team
 * list must not crash.
 */
package com.garrotec.app.module.teamkpi.settings

import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.teamkpi.TeamSales
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Team settings (edit button of a row in the team ranking): rename a team, but not to another team's name. */
@RunWith(RobolectricTestRunner::class)
class TeamSettingsActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /**
     * With teamsAnswered false, no team list reply is set, so mTeams is never filled.
     */
    private fun open(teamsAnswered: Boolean = true): TeamSettingsActivity {
        if (teamsAnswered) backend.answer("performance/team/sales", """{"status":1,"content":[{"teamId":7,"teamName":"Alpha"},{"teamId":8,"teamName":"Beta"}]}""")
        // The team is passed through the intent; its id, description and SKU must reappear in the
        // saved body.
        val team = TeamSales().apply {
            teamId = 7; teamName = "Alpha"; teamDescription = "East"
            teamSku = arrayListOf(TeamSales.TeamSku().apply { sku = "SKU-1" })
        }
        val start = Intent(ApplicationProvider.getApplicationContext(), TeamSettingsActivity::class.java).putExtra("data", team)
        val screen = Robolectric.buildActivity(TeamSettingsActivity::class.java, start).setup().get()
        // Waits for the team list request whether or not it was answered, so that both kinds of
        // open end in the same state.
        session.waitFor { backend.requests.firstOrNull { it.path.startsWith("/performance/team/sales") } }
        // The team list shows nowhere on screen; it only fills the names the save checks against.
        if (teamsAnswered) session.waitFor { TeamSettingsActivity::class.java.getDeclaredField("mTeams").apply { isAccessible = true }.get(screen) }
        session.idle()
        return screen
    }

    @Test
    fun renamedTeamIsSaved() {
        backend.answer("performance/team/save", """{"status":1,"content":"ok"}""", "POST")
        val screen = open()
        val name = screen.findViewById<EditText>(R.id.team_name)
        // The name field is filled from the team passed in the intent.
        assertEquals("Alpha", name.text.toString())

        name.setText("Gamma")
        // The save click opens a confirmation dialog, and its positive button sends the request.
        screen.findViewById<android.view.View>(R.id.action_save).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The first POST is the save; no other POST is expected before it.
        val call = session.waitFor { backend.requests.firstOrNull { it.method == "POST" } }
        assertEquals("/performance/team/save", call.path)
        // The body must carry the new name together with the unchanged id, description and SKU
        // list.
        assertTrue(call.body, listOf("\"name\":\"Gamma\"", "\"id\":7", "\"description\":\"East\"", "\"skus\":[\"SKU-1\"]").all { call.body.contains(it) })
        session.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == screen.getString(R.string.tip_message_done) } }
    }

    @Test
    fun anotherTeamsNameIsRefused() {
        val screen = open()
        // "beta" differs only in case from the other team's "Beta", and this test expects it to be
        // refused.
        screen.findViewById<EditText>(R.id.team_name).setText("beta")
        screen.findViewById<android.view.View>(R.id.action_save).performClick()

        // The toast is read right after the click, so the refusal must happen synchronously,
        // before any request is sent.
        assertEquals(screen.getString(R.string.team_exist_name), ShadowToast.getTextOfLatestToast())
        session.idle()
        assertTrue(session.calls().toString(), backend.requests.none { it.method == "POST" })
    }

    @Test
    fun savingWithoutTheTeamListDoesNotCrash() {
        // The team list call fails (no answer), so the other teams' names are never known.
        val screen = open(teamsAnswered = false)
        screen.findViewById<EditText>(R.id.team_name).setText("Gamma")
        screen.findViewById<android.view.View>(R.id.action_save).performClick()
        session.idle()
        // The screen must still be open and the test must not throw; no request or toast is
        // checked here.
        assertTrue(!screen.isFinishing)
    }
}
