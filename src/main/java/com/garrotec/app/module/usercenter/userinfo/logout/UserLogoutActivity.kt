/*
 * Shows the account cancellation page and keeps its button locked behind a countdown. initData
 * requests the logout status, disables the button, starts the countdown and observes the view
 * model. A logoutResult with a nonzero feedbackTime forwards to UserLogoutResultActivity with that
 * time. A messageData emission after a button tap forwards there without it. The countdown
 * runnable reposts itself on a main-thread Handler, and onDestroy removes it so it no longer
 * updates the button.
 */
package com.garrotec.app.module.usercenter.userinfo.logout

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.logout.LogoutViewModel
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutUserLogoutBinding
import com.garrotec.app.util.FilterRadioLabels

class UserLogoutActivity : BaseCoreActivity<LayoutUserLogoutBinding>() {
    private lateinit var viewModel: LogoutViewModel
    private var remainingMillis: Int = 30000
    private var countdownRunnable: Runnable? = null
    private var handler: Handler = Handler(Looper.getMainLooper())

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.Account_Cancellation_M_pagetitle_1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消定时器
        countdownRunnable?.let { handler.removeCallbacks(it) }
    }

    override fun initData() {
        // NewInstanceFactory().create builds a new view model on each call instead of one retained
        // in the activity's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(LogoutViewModel::class.java)
        viewModel.requestLogout()

        // 初始时禁用按钮
        binding.userLogout.isEnabled = false
        binding.userLogout.startColor = ContextCompat.getColor(this, R.color.button_un_click)
        binding.userLogout.setOnClickListener {
            viewModel.requestCancelMessage()
        }
        // 启动倒计时
        startCountdown()

        viewModel.messageData.observe(this, Observer {
            startActivity(Intent(this, UserLogoutResultActivity::class.java))
            finish()
        })

        viewModel.logoutResult.observe(this, Observer {
            if (it.feedbackTime != 0L) {
                val intent = Intent(this, UserLogoutResultActivity::class.java).apply {
                    putExtra("feedback_time", it.feedbackTime)
                }
                startActivity(intent)
                finish()
            }
        })

        viewModel.loadStateHolder.observe(this, Observer {

        })

    }


    private fun startCountdown() {
        countdownRunnable = Runnable {
            remainingMillis -= 1000
            // Trace: the first tick runs at once and leaves 29000, showing "(29)". Ticks continue
            // every second down to "(1)" at 1000. The next tick reaches 0, so the button unlocks
            // about 29 seconds after the start.
            if (remainingMillis > 1) {
                handler.postDelayed(countdownRunnable!!, 1000)
                binding.userLogout.setTextName(
                    FilterRadioLabels.getLocalizedString(R.string.Account_Cancellation_M_pagebutton) + "(${remainingMillis / 1000})"
                )
            } else {
                // 倒计时结束，启用按钮
                binding.userLogout.setTextName(FilterRadioLabels.getLocalizedString(R.string.Account_Cancellation_M_pagebutton))
                binding.userLogout.startColor =
                    ContextCompat.getColor(
                        this@UserLogoutActivity,
                        R.color.buy_color
                    )
                binding.userLogout.isEnabled = true
            }
        }
        handler.postDelayed(countdownRunnable!!, 0)
    }

}
