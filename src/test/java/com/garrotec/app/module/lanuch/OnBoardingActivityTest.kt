/*
 * Checks the intro pager. It has three pages and can be moved to the last one. The register button
 * leads to the pre-login screen, while the login button stays hidden.
 */
package com.garrotec.app.module.lanuch

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.garrotec.app.R
import com.garrotec.app.module.usercenter.login.pre.PreLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {

    @Test
    fun flipThroughIntroPagesThenGoToPreLogin() {
        val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val pager = onBoarding.findViewById<ViewPager>(R.id.container)

        assertEquals(3, pager.adapter?.count)
        pager.currentItem = 2
        // Idling the main looper lets the page change and anything it posts run before the
        // position is read.
        shadowOf(onBoarding.mainLooper).idle()
        assertEquals(2, pager.currentItem)

        // "Go login" has no action, so only the register button, which leads to the login choices, shows.
        assertEquals(View.GONE, onBoarding.findViewById<View>(R.id.mGoLogin).visibility)
        onBoarding.findViewById<View>(R.id.mGoRegister).performClick()
        // The safe calls make a missing start fail on the class-name comparison instead of
        // throwing.
        assertEquals(PreLoginActivity::class.java.name, shadowOf(onBoarding).nextStartedActivity?.component?.className)
    }
}
