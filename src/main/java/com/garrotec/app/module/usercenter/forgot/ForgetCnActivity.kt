/*
 * Runs a password reset screen that accepts either a phone number or an email address. Each edit
 * shows the phone view for digit-only text, hides the validation message and refreshes the send
 * button. A tap classifies the text as phone or email and asks ForgotPwdViewModel to send a code
 * over the matching channel, and errors from the view model appear as toasts. When a code is
 * reported, PasswordActivity opens with the typed name and whether it is a phone number.
 */
package com.garrotec.app.module.usercenter.forgot

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutForgetCnBinding
import com.garrotec.app.module.usercenter.forgot.pwd.PasswordActivity
import app.password.reset.ForgotPwdViewModel
import java.util.regex.Pattern

class ForgetCnActivity : BaseCoreActivity<LayoutForgetCnBinding>() {

    private lateinit var viewModel: ForgotPwdViewModel

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.user_forget_pwd_title)
    }

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(ForgotPwdViewModel::class.java)
        binding.tip.text = HtmlCompat.fromHtml(getString(R.string.user_forget_pwd_tip_cn), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.phoneEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // TextUtils.isDigitsOnly returns true for an empty string, so the emptiness check
                // keeps the phone view hidden when the field is cleared.
                if (TextUtils.isDigitsOnly(binding.phoneEmail.text.toString()) && !TextUtils.isEmpty(binding.phoneEmail.text.toString())) binding.phone.setVisibility(
                    View.VISIBLE
                ) else binding.phone.setVisibility(View.GONE)
                binding.check.visibility = View.GONE
                updateSendButton()
            }
        })
        binding.send.setOnClickListener { v -> onSendClicked(v) }
        viewModel.errorLiveData.observe(this) { showToast(it) }
        viewModel.codeLiveData.observe(this) { navigateToPassword(it) }
    }

    private fun onSendClicked(view: View?) {
        val username = binding.phoneEmail.text.toString()
        // A phone number here is exactly eleven digits starting with 1: "13800000000" matches,
        // while "1380000000" or "23800000000" do not.
        val isPhone = Pattern.compile("^(1)\\d{10}$").matcher(username).matches()
        val isEmail = Patterns.EMAIL_ADDRESS.matcher(username).matches()
        // Text that is neither a phone number nor an address shows the combined error message and
        // nothing is sent.
        if (!isEmail && !isPhone) {
            binding.check.text = getString(R.string.check_input_forgot)
            binding.check.visibility = View.VISIBLE
        } else {
            binding.check.visibility = View.GONE
            // The first argument tells the view model which channel to use: true for a phone
            // number, false for an email address.
            if (isPhone) {
                viewModel.sendSmsCode(true, username)
            } else {
                viewModel.sendSmsCode(false, username)
            }
        }
    }

    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    private fun navigateToPassword(s: String) {
        val userName = binding.phoneEmail.text.toString()
        // The phone flag is recomputed from the current field text with the same pattern used when
        // sending.
        val isPhone = Pattern.compile("^(1)\\d{10}$").matcher(userName).matches()
        val i = Intent(this, PasswordActivity::class.java)
        i.putExtra("name", userName)
        i.putExtra("phone", isPhone)
        startActivity(i)
    }

    private fun updateSendButton() {
        // Any non-empty text enables the button at full opacity, and an empty field dims it to
        // 30%; format checks happen only on tap.
        if (!TextUtils.isEmpty(binding.phoneEmail.text.toString()) && !TextUtils.isEmpty(
                binding.phoneEmail.text.toString()
            )
        ) {
            binding.send.alpha = 1f
            binding.send.isEnabled = true
        } else {
            binding.send.alpha = 0.3f
            binding.send.isEnabled = false
        }
    }
}
