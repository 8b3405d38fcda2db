/*
 * Checks VideoPlayActivity. The URL from the play_url extra is loaded into the WebView. A
 * fullscreen request through its WebChromeClient swaps the WebView for the fl_view container. Back
 * first leaves fullscreen, while the back icon closes the screen.
 */
package com.garrotec.app.module.video

import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoPlayActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun playsTheTutorialAndBackLeavesFullscreenBeforeClosing() {
        val start = Intent(ApplicationProvider.getApplicationContext(), VideoPlayActivity::class.java).putExtra("play_url", "https://video.example/tutorial.mp4")
        val screen = Robolectric.buildActivity(VideoPlayActivity::class.java, start).setup().get()
        val web = screen.findViewById<WebView>(R.id.video_webView)
        // lastLoadedUrl shows the extra was loaded unchanged.
        assertEquals("https://video.example/tutorial.mp4", shadowOf(web).lastLoadedUrl)

        // The page's player asks for fullscreen.
        shadowOf(web).webChromeClient!!.onShowCustomView(View(screen), object : WebChromeClient.CustomViewCallback { override fun onCustomViewHidden() {} })
        // onShowCustomView shows fl_view and hides the WebView.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.fl_view).visibility)
        assertEquals(View.GONE, web.visibility)

        // In fullscreen, back only leaves fullscreen: the screen stays and the WebView is visible
        // again.
        screen.onBackPressedDispatcher.onBackPressed()
        assertFalse(screen.isFinishing)
        assertEquals(View.VISIBLE, web.visibility)
        // The back icon closes the screen directly, without passing through the back dispatcher.
        screen.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(screen.isFinishing)
    }
}
