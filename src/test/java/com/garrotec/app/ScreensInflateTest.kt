/*
 * Inflates one example of each kind of view host under a signed-in session: an activity, a pager
 * page fragment, a dialog and a list row. Each is checked for one known view. The AboutActivity
 * instance also serves as the context for the dialog and for the adapter.
 */
package com.garrotec.app

import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.garrotec.app.module.about.AboutActivity
import com.garrotec.app.module.lanuch.OnBoardingActivity
import com.garrotec.app.module.notification.buyermessage.email.ai.AiFeedbackDialog
import com.garrotec.app.module.settings.devices.Device
import com.garrotec.app.module.settings.devices.DeviceAdapter
import com.garrotec.app.module.settings.devices.DeviceManagerViewModel
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Each kind of screen inflates its layout under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class ScreensInflateTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        // A fresh session per test, signed in before any screen is built and closed in stopBackend
        // afterwards.
        session = ScreenSession()
        session.signIn("seller@shop.example")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun activityPagerFragmentDialogAndListRowInflate() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.menu_update).visibility)

        val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        // The first fragment is taken as the pager's page; after setup it must be added and have a
        // view.
        val page = onBoarding.supportFragmentManager.fragments.first()
        assertTrue(page.isAdded)
        assertTrue(onBoarding.findViewById<ViewPager>(R.id.container).childCount > 0)
        assertNotNull(page.view)

        // The listener does nothing because only the dialog's inflation is under test.
        AiFeedbackDialog(about, object : AiFeedbackDialog.FeedbackSubmitListener {
            override fun onSubmit(text: String, reasons: ArrayList<Int>) {}
        }).show()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<View>(R.id.cb1))

        // Devices are set before binding so that position 0 exists; a bare FrameLayout serves as
        // the inflation parent, with view type 0.
        val adapter = DeviceAdapter(about, DeviceManagerViewModel())
        adapter.setDevices(arrayListOf(Device().apply { deviceModel = "Pixel 7" }))
        val holder = adapter.onCreateViewHolder(FrameLayout(about), 0)
        // Binding row 0 should copy the device's model into its name view.
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Pixel 7", holder.itemView.findViewById<TextView>(R.id.name).text.toString())
    }
}
