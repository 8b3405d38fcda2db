/*
 * Runs the email-only password reset screen. Editing the field hides the validation message and
 * enables the send button while text is present. A tap checks the text against
 * Patterns.EMAIL_ADDRESS and asks ForgotPwdViewModel to send a code to that address. When
 * codeLiveData emits, the screen opens PasswordActivity with the email and a phone flag of false.
 */
package com.garrotec.app.module.usercenter.forgot

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutForgetBinding
import com.garrotec.app.module.usercenter.forgot.pwd.PasswordActivity
import app.password.reset.ForgotPwdViewModel

class ForgetActivity : BaseCoreActivity<LayoutForgetBinding>() {

    private lateinit var viewModel: ForgotPwdViewModel

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.user_forget_pwd_title)
    }

    override fun initData() {
        // The factory builds the view model directly rather than through a ViewModelStore, so each
        // initData call gets a fresh instance.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ForgotPwdViewModel::class.java)
        binding.tip.text = HtmlCompat.fromHtml(
                getString(R.string.user_forget_pwd_tip),
                HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.phoneEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                binding.check.visibility = View.GONE
                updateSendButton()
            }
        })
        binding.send.setOnClickListener { v ->
            onSendClicked(v)
        }
        // error messages are ignored on this screen
        viewModel.errorLiveData.observe(this) { }
        viewModel.codeLiveData.observe(this) { navigateToPassword(it) }
    }

    private fun onSendClicked(view: View) {
        val username = binding.phoneEmail.text.toString()
        // Only input matching the address pattern reaches the view model; anything else shows the
        // error text and sends nothing.
        if (!Patterns.EMAIL_ADDRESS.matcher(username).matches()) {
            binding.check.text = getString(R.string.user_center_email_invalidate)
            binding.check.visibility = View.VISIBLE
        } else {
            binding.check.visibility = View.GONE
            // The false argument selects the email channel, matching the phone flag of false
            // passed on to PasswordActivity.
            viewModel.sendSmsCode(false, username)
        }

    }

    private fun navigateToPassword(s: String) {
        // The name passed on is read from the field at the moment the code arrives.
        val userName = binding.phoneEmail.text.toString()
        val i = Intent(this, PasswordActivity::class.java)
        i.putExtra("name", userName)
        i.putExtra("phone", false)
        startActivity(i)
    }

    private fun updateSendButton() {
        // Any non-empty text enables the button at full opacity, and an empty field dims it to
        // 30%; format checks are left to onSendClicked.
        if (!TextUtils.isEmpty(binding.phoneEmail.text.toString()) && !TextUtils.isEmpty(binding.phoneEmail.text.toString())) {
            binding.send.alpha = 1f
            binding.send.isEnabled = true
        } else {
            binding.send.alpha = 0.3f
            binding.send.isEnabled = false
        }
    }
}
