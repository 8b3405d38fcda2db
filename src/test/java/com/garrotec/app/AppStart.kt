package com.garrotec.app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.garrotec.app.util.AppState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The program's start under Robolectric (see README): with the backend stand-in on this machine
 * serving the folder -Dbackend (one JSON body per path), opens the launcher activity that the
 * manifest names, as a user opens the app, prints what each screen shows, taps the views named
 * in -Dtaps (view id names, in order; `name=text` types the text into that field; default: agree
 * to the consent dialog), follows the app to
 * each screen that it starts, and lists the calls the backend got.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() = BackendStandIn(System.getProperty("backend")?.let { java.io.File(it) }).use { backend ->
        AppState.fallbackUrl = backend.url
        run()
        backend.requests.forEach { println("backend: ${it.method} ${it.path}") }
    }

    private fun run() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val taps = ArrayDeque(System.getProperty("taps", "action_agree").split(',').filter { it.isNotBlank() })
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var shown = 0
        while (intent != null && shown++ < 20) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            idle()
            print(activity)
            var next = shadowOf(activity).nextStartedActivity
            while (next == null && taps.isNotEmpty()) {
                val (name, text) = taps.removeFirst().split('=', limit = 2).let { it[0] to it.getOrNull(1) }
                val id = app.resources.getIdentifier(name, "id", app.packageName)
                val view = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View?>(id)
                    ?: activity.findViewById<View?>(id)
                println((if (text == null) "> tap $name" else "> type \"$text\" in $name") + if (view == null) " (not on this screen)" else "")
                if (text != null) view?.let { field(it) }?.setText(text) else view?.performClick()
                idle()
                next = shadowOf(activity).nextStartedActivity
                if (next == null && text == null) print(activity)
            }
            intent = next?.takeIf { it.component != null && it.component!!.packageName == app.packageName }
            if (next != null && intent == null) println("> leaves the app: $next")
        }
    }

    /** The text field of a view: itself, or the first EditText inside it (e.g. an EditSpinner). */
    private fun field(view: View): TextView? = when (view) {
        is android.widget.EditText -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { field(view.getChildAt(it)) }.firstOrNull()
        else -> view as? TextView
    }

    private fun idle() {
        repeat(10) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(30)
        }
    }

    private fun print(activity: Activity) {
        println("== ${activity.javaClass.name}" + (activity.title?.let { " \"$it\"" } ?: ""))
        texts(activity.window.decorView, "  ")
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            println("  [dialog]")
            texts(dialog.window!!.decorView, "    ")
        }
    }

    private fun texts(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) {
            val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            println(indent + (id?.let { "[$it] " } ?: "") + view.text.toString().replace('\n', ' '))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), indent)
    }
}
