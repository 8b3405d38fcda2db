/*
 * Walks the app in one ScreenSession on the example backend folder, starting at the launcher
 * activity. Each step names a view id, with text to type after '='. The view is sought in a
 * showing dialog, then in the current activity, and checked against its root view. It is then
 * filled with the text or touched at its centre, and any activity started meanwhile becomes the
 * screen for the next step.
 */
package com.garrotec.app

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The way in from the app's start on a phone of 360 x 740 dp, by touch as a user goes: consent, onboarding,
 * sign-in with the example account, then each bottom tab. Each control on the way must have a size, lie
 * wholly on the screen and take the touch at its centre.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {

    /**
     * Used only to resolve view ids and to get the launch intent.
     */
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun eachControlOnTheWayInIsOnTheScreenAndTakesATouch() = ScreenSession(File("stubs/backend/example")).use { session ->
        var activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, session)
        for (step in listOf("action_agree", "mGoRegister", "userAgree", "action_login_email", "user_name=seller@shop.example",
            "user_password=secret1", "user_login", "notification", "features", "explore", "me", "home")) {
            // The limit of 2 keeps any later '=' in the text, so "a=b=c" gives a and b=c; a step
            // without '=' gives null text and is touched instead.
            val (name, text) = step.split('=', limit = 2).let { it[0] to it.getOrNull(1) }
            val id = app.resources.getIdentifier(name, "id", app.packageName)
            // A showing dialog is searched before the activity window because it covers the
            // activity; views whose isShown is false are skipped.
            val view = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)
                .firstNotNullOfOrNull { root -> root.findViewById<View?>(id)?.takeIf { it.isShown } }
            val where = "$name on ${activity.javaClass.simpleName}"
            assertTrue("$where is not shown", view != null)
            // Window coordinates, checked against the root of the view's own window, so a dialog
            // control is held to the dialog's bounds.
            val at = IntArray(2).also { view!!.getLocationInWindow(it) }
            val root = view!!.rootView
            assertTrue("$where is ${view.width} x ${view.height} px", view.width > 0 && view.height > 0)
            // For example, a 100 x 40 px control at 300,700 fails in a 1080 x 720 root, since 700
            // + 40 > 720.
            assertTrue("$where at ${at[0]},${at[1]} px is off the ${root.width} x ${root.height} screen",
                at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= root.width && at[1] + view.height <= root.height)
            // If the step's view is not itself an EditText, its inner edit_sipnner_edit field
            // takes the text; a null there makes the cast throw.
            if (text != null) ((view as? EditText) ?: view.findViewById<EditText?>(R.id.edit_sipnner_edit) as TextView).text = text
            else assertTrue("the touch at the centre of $where reaches another view", touch(view, root, at))
            session.idle()
            shadowOf(activity).nextStartedActivity?.let { activity = open(it, session) }
        }
    }

    private fun open(intent: Intent, session: ScreenSession): Activity {
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().visible().get()
        session.idle()
        // Recurses until an opened activity starts nothing during setup and idling, and returns
        // that last activity.
        return shadowOf(activity).nextStartedActivity?.let { open(it, session) } ?: activity
    }

    /** Touches the centre of [view] through the window, as a finger does; true when the touch reaches the view. */
    private fun touch(view: View, root: View, at: IntArray): Boolean {
        var reached = false
        view.setOnTouchListener { _, _ -> reached = true; false }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // Sent from the root, so a view lying over the centre can take the touch instead, which
        // makes the check fail.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        view.setOnTouchListener(null)
        return reached
    }
}
