/*
 * Runs the phone sign-up step. It reads a phone number from the launching intent, sends an SMS
 * code through RegisterViewModel right away, and lets the user resend it after a 60-second
 * countdown. It then submits the password, phone and code for registration. Results come back
 * through the view model's LiveData: a load-state emission shows a code-error toast, and a
 * register result marks the app as logged in and restarts MainActivity in a fresh task. The
 * countdown timer is created in initData, and onDestroy cancels it only if it was created.
 */
package com.garrotec.app.module.usercenter.register.sign.cn

import account.RegisterViewModel
import android.content.Intent
import android.os.CountDownTimer
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutSignUpCnBinding
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.util.Ama4sellerUtils

class SignUpCnActivity : BaseCoreActivity<LayoutSignUpCnBinding>() {
    private lateinit var viewModel: RegisterViewModel
    private lateinit var mCountDownTimer: CountDownTimer

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.user_center_set_password)
    }

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(RegisterViewModel::class.java)

        // Without a "phone" extra, initData returns before the timer, the SMS send, the sign-up
        // button and all three observers are set up, so the screen does nothing.
        val phone = intent.getStringExtra("phone") ?: return
        binding.apply {
            this.phone.text = phone
            // The countdown runs 60000 ms in 1000 ms ticks, and onTick shows the remaining whole
            // seconds by integer division: 59500 ms left shows 59 followed by the seconds label.
            mCountDownTimer = object : CountDownTimer(60 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    action.setTextColor(ContextCompat.getColor(this@SignUpCnActivity, R.color.common_9))
                    action.text = (millisUntilFinished / 1000).toString() + getString(R.string.time_second)
                    // The empty listener turns off resending while the countdown runs, and
                    // onFinish puts a resend handler back.
                    action.setOnClickListener {  }
                }

                override fun onFinish() {
                    action.setTextColor(ContextCompat.getColor(this@SignUpCnActivity, R.color.common_text))
                    action.text = getString(R.string.retry_send)
                    action.setOnClickListener {
                        // Restarting the same timer starts another 60-second countdown, and its
                        // first tick blocks the button again.
                        mCountDownTimer.start()
                        viewModel.sendSms(phone)
                    }
                }
            }
            mCountDownTimer.start()
            viewModel.sendSms(phone)

            viewModel.smsCode.observe(this@SignUpCnActivity, Observer {
                // nothing
            })

            signUp.setOnClickListener {
                // Only a code of exactly six characters goes on to the password check. Any other
                // length shows the code-error toast.
                if (code.text.toString().isNotEmpty() && code.length() == 6) {
                    if (Ama4sellerUtils.isValidPassword(pwd.text.toString()))
                        viewModel.register(pwd.text.toString(), phone, code.text.toString())
                    else
                        Toast.makeText(this@SignUpCnActivity, getString(R.string.user_center_password_invalidate), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@SignUpCnActivity, getString(R.string.user_center_user_sign_tip_code_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Every emission of loadStateHolder shows the same code-error toast, whatever value it
        // carries.
        viewModel.loadStateHolder.observe(this) {
            Toast.makeText(this, getString(R.string.user_center_user_sign_tip_code_error), Toast.LENGTH_SHORT).show()
        }
        viewModel.registerResult.observe(this, Observer {
            // 埋点
            Ama4sellerUtils.logItemClick("注册", "29002", "注册成功")
            // The login flag is written before MainActivity is started, so it is already stored
            // when the next screen reads preferences.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("APP_HAVE_LOGIN", true).apply()
            val intent = Intent(this, MainActivity::class.java)
            intent.action = "com.garrotec.app.main.sign"
            // NEW_TASK together with CLEAR_TASK removes this activity and everything under it from
            // the back stack, so pressing Back in MainActivity cannot return to sign-up.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        })
    }

    override fun onDestroy() {
        // The isInitialized check covers the early return in initData, which never creates the
        // timer. Cancelling stops further ticks from touching views after destruction.
        if (::mCountDownTimer.isInitialized) mCountDownTimer.cancel()
        super.onDestroy()
    }

}
