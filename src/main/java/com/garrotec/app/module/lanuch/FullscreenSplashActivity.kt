/*
 * Routes the user at launch through a splash screen that may show an ad. If a saved user can be
 * restored, it loads open-screen ads and wires the skip and click handlers; otherwise it goes to
 * onboarding or pre-login. When infoLiveData emits a list, showAd picks one ad at random, loads
 * its image with Glide and starts a countdown on the main-thread handler that ends in goToMain.
 * The skip button, an ad click, a failed image load and the end of the countdown all route through
 * goToMain, which cancels the pending tick before leaving. countdownMillis, countdownRunnable and
 * openScreenBean are shared between these paths and SplashImageListener.
 */
package com.garrotec.app.module.lanuch

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.openscreen.OpenScreenViewModel
import app.auth.ProtocolHandler
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdvertisingBinding
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.login.pre.PreLoginActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DeviceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import kotlin.random.Random

/**
 * 闪屏页
 * @Package com.garrotec.app.module.lanuch
 */
class FullscreenSplashActivity : AppCompatActivity() {

    private lateinit var binding: LayoutAdvertisingBinding
    private lateinit var viewModel: OpenScreenViewModel

    /**
     * Remaining display time in milliseconds. Each countdown tick takes 1000 from it, and
     * SplashImageListener sets it back to 3000 when the image is ready.
     */
    private var countdownMillis = 3000
    private var countdownRunnable: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())
    private var openScreenBean: OpenScreenBean? = null
    private lateinit var picLink: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootView = layoutInflater.inflate(R.layout.layout_advertising, null)
        binding = LayoutAdvertisingBinding.bind(rootView)
        setContentView(rootView)

        loadAdData()
    }

    override fun onDestroy() {
        // Drops any pending tick, so the runnable cannot start MainActivity after this activity is
        // destroyed.
        countdownRunnable?.let { handler.removeCallbacks(it) }
        super.onDestroy()
    }

    private fun loadAdData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(OpenScreenViewModel::class.java)

        // The result decides the route: only a restored user gets the ad request and the click
        // handlers.
        val isLoggedIn = UserAccountManager.restoreLastUser()
        if (isLoggedIn) {
            viewModel.loadOpenScreenInfo()
            bindClickListeners()
        } else {
            goToOnboardingOrLogin()
        }

        viewModel.infoLiveData.observe(this) { adList ->
            showAd(adList)
        }
    }

    private fun bindClickListeners() {
        binding.rlAdNext.setOnClickListener { goToMain() }
        binding.tvClick.setOnClickListener { onAdClick() }
    }

    private fun showAd(adList: ArrayList<OpenScreenBean>?) {
        // A null or empty list goes straight to the main screen with no countdown.
        if (adList.isNullOrEmpty()) {
            goToMain()
            return
        }

        // The upper bound is exclusive. For example, three ads give an index of 0, 1 or 2.
        val randomIndex = Random.nextInt(0, adList.size)
        openScreenBean = adList[randomIndex]

        picLink = if (DeviceUtils.isTallScreen()) {
            adList[randomIndex].imageUrl.size_1080_1920
        } else {
            adList[randomIndex].imageUrl.size_1080_2400
        }

        Glide
            .with(this)
            .load(picLink)
            .placeholder(R.drawable.splash)
            .listener(SplashImageListener(this))
            .into(binding.ivAd)

        // The countdown starts alongside the image request. If the image arrives later, the
        // listener resets countdownMillis to 3000, which lengthens the wait.
        startCountdown()
        binding.tvClick.text = "${getString(R.string.trend_click_view)}  >"
        binding.tvClick.visibility = View.VISIBLE
    }

    /**
     * 点击广告
     */
    private fun onAdClick() {
        // A click does nothing unless an ad was chosen and its protocolValue is non-empty. In that
        // case it reports the ad id, opens the main screen and passes the ad's event to
        // ProtocolHandler with this activity.
        openScreenBean?.let { bean ->
            if (!TextUtils.isEmpty(bean.protocolValue)) {
                viewModel.openScreen(bean.id.toString())
                goToMain()
                // 跳转到指定页面
                val event = bean.protocolEvent
                ProtocolHandler.getInstance().handleEvent(event, this, bean.protocolValue)
            }
        }
    }

    private fun startCountdown() {
        // Each tick subtracts 1000 and reschedules itself while more than 1 remains. Starting at
        // 3000: the tick at 0 ms leaves 2000, the tick at 1 s leaves 1000, and the tick at 2 s
        // reaches 0 and calls goToMain, about two seconds after the start unless the value is
        // reset.
        countdownRunnable = Runnable {
            countdownMillis -= 1000
            if (countdownMillis > 1) {
                handler.postDelayed(countdownRunnable!!, 1000)
            } else {
                goToMain()
            }
        }
        handler.postDelayed(countdownRunnable!!, 0)
    }

    private fun goToMain() {
        // Cancelling first keeps a pending tick from launching MainActivity a second time.
        countdownRunnable?.let { handler.removeCallbacks(it) }
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun goToOnboardingOrLogin() {
        // An absent or false APP_HAVE_LOGIN leads to onboarding; true leads to pre-login. Either
        // way the splash then finishes.
        if (!PreferenceManager.getDefaultSharedPreferences(this).
            getBoolean("APP_HAVE_LOGIN", false)) {
            startActivity(Intent(this, OnBoardingActivity::class.java))
        } else {
            startActivity(Intent(this, PreLoginActivity::class.java))
        }
        finish()
    }

    /**
     * Holds the activity directly so it can reset the countdown and show the skip label once the
     * image is ready, or go to the main screen if loading fails. Returning false leaves Glide's
     * own handling of the target in place.
     */
    class SplashImageListener(private val activity: FullscreenSplashActivity) : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            activity.countdownMillis = 3000
            activity.binding.tvAdNext.visibility = View.VISIBLE
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            activity.goToMain()
            return false
        }
    }
}
