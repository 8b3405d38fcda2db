/*
 * Lets a user set a new password for the account named by the intent's "name" extra, using a code
 * sent by SMS when the "phone" extra is true and by email otherwise. initData reads both extras,
 * wires the submit button and subscribes to the view model's load and reset LiveData. In phone
 * mode it also starts a 60-second countdown during which the resend action ignores taps.
 * Submitting checks the code and password locally before calling resetPassword, and any value on
 * resetLiveData opens PwdWorkActivity.
 */
package com.garrotec.app.module.usercenter.forgot.pwd

import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutPasswordBinding
import com.garrotec.app.module.usercenter.forgot.pwdwork.PwdWorkActivity
import com.garrotec.app.util.Ama4sellerUtils
import app.password.reset.ForgotPwdViewModel

/**
 *@Desc: 重置密碼頁面
 *
 */
class PasswordActivity : BaseCoreActivity<LayoutPasswordBinding>() {
    /**
     * Created only in phone mode, so onDestroy checks whether it was initialized before cancelling
     * it.
     */
    private lateinit var mCountDownTimer: CountDownTimer
    private lateinit var viewModel: ForgotPwdViewModel

    //是否是手機登錄
    private var isPhone = true
    private var accountName = ""

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.pwd_set_title)
    }

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(ForgotPwdViewModel::class.java)
        // A missing extra reads as false, which selects email mode even though the field starts as
        // true.
        isPhone = intent.getBooleanExtra("phone", false)
        accountName = intent.getStringExtra("name").orEmpty()
        viewModel.loadStateHolder.observe(this) {
            onNameUpdated(it)
        }
        binding.name.text = accountName
        if (isPhone) {
            // Runs for 60000 ms with 1000 ms ticks; with 42300 ms left, the action shows 42
            // followed by the time_second text.
            mCountDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.action.setTextColor(
                        ContextCompat.getColor(
                            this@PasswordActivity,
                            R.color.common_9
                        )
                    )
                    binding.action.text = (millisUntilFinished / 1000).toString() + getString(
                        R.string.time_second
                    )
                    // Setting a no-op listener on every tick keeps taps from resending while the
                    // countdown runs.
                    binding.action.setOnClickListener {}
                }

                override fun onFinish() {
                    binding.action.setTextColor(
                        ContextCompat.getColor(
                            this@PasswordActivity,
                            R.color.common_text
                        )
                    )
                    binding.action.text = getString(R.string.retry_send)
                    // Restarting the timer first brings back the no-op listener through onTick,
                    // and then a new code is requested for the same account.
                    binding.action.setOnClickListener {
                        mCountDownTimer.start()
                        viewModel.sendSmsCode(isPhone, accountName)
                    }
                }
            }.start()
            binding.icon.setImageResource(R.drawable.phone)
            binding.action.visibility = View.VISIBLE
            binding.code.hint = getString(R.string.user_center_user_sign_tip_code)
        } else {
            binding.icon.setImageResource(R.drawable.icon_email)
            binding.action.visibility = View.GONE
            binding.code.hint = getString(R.string.pwd_email_code)
        }
        binding.signUp.setOnClickListener {
            submitPasswordReset(binding.code.text.toString(), binding.pwd.text.toString())
        }
        // Every emission opens the confirmation screen; openPwdWork does not use the emitted
        // value.
        viewModel.resetLiveData.observe(this) {
            openPwdWork(it)
        }
    }

    override fun onDestroy() {
        if (::mCountDownTimer.isInitialized) {
            mCountDownTimer.cancel()
        }
        super.onDestroy()
    }

    private fun onNameUpdated(value: String) {

    }

    private fun openPwdWork(reset: String?) {
        startActivity(Intent(this, PwdWorkActivity::class.java))
    }

    /**
     * The checks run in this order: empty code, empty password, then isValidPassword. The first
     * failure shows a toast and returns before the view model is called.
     */
    private fun submitPasswordReset(code: String, password: String) {
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, getString(R.string.pwd_input_code), Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(
                this,
                getString(R.string.user_center_password_empty),
                Toast.LENGTH_SHORT
            ).show()
            return
        } else if (!Ama4sellerUtils.isValidPassword(password)) {
            Toast.makeText(
                this,
                getString(R.string.user_center_password_invalidate),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        viewModel.resetPassword(accountName, isPhone, code, password)
    }
}
