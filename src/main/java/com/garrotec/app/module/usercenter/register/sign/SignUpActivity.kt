/*
 * Final step of sign-up: the user sets a password for the email passed in the launching intent,
 * and the presenter submits both. initEvents attaches the button handler, which checks the
 * password locally before calling the presenter. onRegisterSuccess logs the event, stores a
 * logged-in flag and replaces the whole task with MainActivity.
 */
package com.garrotec.app.module.usercenter.register.sign

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.preference.PreferenceManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.databinding.ActivitySignupBBinding
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.util.Ama4sellerUtils as StatsTracker
import java.util.regex.Pattern
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

class SignUpActivity :BaseCommonActivity<SignUpPresenter, ActivitySignupBBinding>(),SignUpView{
    private val mPassWord get() = findViewById<AppCompatEditText>(R.id.mPassWord)
    private val mSignUp get() = findViewById<TextView>(R.id.mSignUp)

    private fun checkPasswordFormat(password: String): Boolean {
       return if(password.contains(" ")){
            false
        }else{
            // Allows 6 to 20 letters, digits, underscores or non-word characters; since \W also
            // matches a space, the contains check above is what rejects spaces, so "abc12" fails
            // on length and "abc 123" fails on the space.
            val regex = "^[a-zA-Z0-9\\W_]{6,20}$"
            Pattern.compile(regex).matcher(password).matches()
        }
    }

    override fun initPresenter() {
        presenter = SignUpPresenterImpl(this)
    }

    override fun initEvents() {
        initSignUpButton()
    }

    override fun initSignUpButton() {
        val email = intent.getStringExtra("email")
        // Without an "email" extra no listener is set, so tapping the button does nothing.
        email?.let{
            mSignUp.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    val password = mPassWord.text.toString()

                    if (checkPasswordFormat(password)) {
                        presenter.signUp(email, password )
                    } else {

                        // A password in the wrong format only shows this message; nothing is sent
                        // to the presenter.
                        Toast.makeText(
                            this@SignUpActivity,
                            this@SignUpActivity.getString(R.string.message_set_new_password),
                            Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            })
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.string_setpassword_1)
    }

    override fun onRegisterSuccess() {
        StatsTracker.logItemClick("注册","29002","注册成功")

        PreferenceManager.getDefaultSharedPreferences(this)
            .edit()
            .putBoolean("APP_HAVE_LOGIN", true)
            .apply()

        val intent = Intent(this, MainActivity::class.java)
        intent.action = "com.garrotec.app.main.sign"
        // CLEAR_TASK with NEW_TASK empties the back stack, so Back from MainActivity cannot return
        // to sign-up.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    override fun onInitViewDone() {

    }

    override fun showMessage(message: String) {

    }

    override fun dismissDialog() {

    }

    override fun hideLoading() {
    }
}
