/*
 * Starts LaunchActivity on a fresh install and drives the consent dialog it shows. Agreeing stores
 * the consent flag and moves on to onboarding, while cancelling leaves for the home screen without
 * storing it. Both paths finish the launch activity.
 */
package com.garrotec.app.lanuch

import android.app.Application
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.GarrotecApplication
import com.garrotec.app.R
import com.garrotec.app.module.lanuch.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    @Test
    fun firstRunShowsConsentAndAgreeOpensOnBoarding() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric must be running the app's own Application class.
        assertTrue(app is GarrotecApplication)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val statement = dialog.findViewById<TextView>(R.id.statement).text.toString()
        assertTrue(statement.contains("《隐私条款》"))

        dialog.findViewById<TextView>(R.id.action_agree).performClick()
        // Runs whatever the agree click posted to the main looper before the checks.
        shadowOf(activity.mainLooper).idle()

        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // The preference is read with a default of true, so false proves that agreeing wrote it.
        assertFalse(prefs.getBoolean("NV_WA_LAUNCH_10", true))
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelLeavesWithoutStoringConsent() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.action_cancel).performClick()

        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // Still at its default of true, so cancelling wrote nothing.
        assertTrue(prefs.getBoolean("NV_WA_LAUNCH_10", true))
        // Leaving is shown as a started intent with the home category, in addition to finishing.
        assertTrue(shadowOf(activity).nextStartedActivity.hasCategory("android.intent.category.HOME"))
        assertTrue(activity.isFinishing)
    }
}
