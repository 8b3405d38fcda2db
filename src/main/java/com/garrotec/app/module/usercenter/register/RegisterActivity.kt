/*
 * Takes a phone number for sign-up, rejects an empty one locally and otherwise hands it to a
 * PhoneRegisterPresenter through checkUserName. Results arrive through the MarketplaceView
 * overrides. The tip label is the state these steps share: typing hides it, and the empty-number,
 * already-registered and invalid-number cases each show it with a different message. onRetry is
 * the only path onward, carrying the typed number to SignUpCnActivity.
 */
package com.garrotec.app.module.usercenter.register

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.databinding.LayoutRegisterCnBinding
import app.marketplace.MarketplaceView
import app.marketplace.PhoneRegisterPresenter
import app.marketplace.UserNameChecker
import com.garrotec.app.module.usercenter.register.sign.cn.SignUpCnActivity
import com.garrotec.app.util.Ama4sellerUtils

class RegisterActivity: BaseCommonActivity<UserNameChecker, LayoutRegisterCnBinding>(), MarketplaceView {

    override fun onCheckCompleted() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
    }

    override fun initData() {
        // Passes this activity into the presenter as its MarketplaceView.
        setPresenter(PhoneRegisterPresenter(this))
    }

    override fun bindViews() {
        super.bindViews()
        titleView.text = getString(R.string.user_center_sign_up)
    }

    override fun initPresenter() {
        binding.phoneNum.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Any edit hides the tip, so an old message never stays next to a changed number.
                binding.tip.visibility = View.INVISIBLE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
        // 取消按钮
        binding.phoneNum.cancle.setOnClickListener {
            // Clears the number and puts focus back on the field so it can be typed again.
            binding.phoneNum.setText("")
            binding.phoneNum.requestFocus()
        }
    }

    override fun initEvents() {
        // 检查手机号码
        binding.next.setOnClickListener {
            val phone = binding.phoneNum.editText.text.toString()
            // An empty number shows the empty-phone tip and never reaches the presenter.
            // Whitespace-only input is not empty, so it goes on to the check.
            if (phone.isEmpty()) {
                binding.tip.visibility = View.VISIBLE
                binding.tip.text = getString(R.string.user_center_phone_empty)
                return@setOnClickListener
            }
            // 检查电话号码是否可用
            presenter.checkUserName(phone)
            // The click is logged right after the check is requested, whatever the check's
            // outcome.
            Ama4sellerUtils.logItemClick("注册", "29001", "邮箱校验")
        }
    }

    /**
     * Reads the field at this moment, not at the time the check was started, so an edit made in
     * between is what gets sent as the "phone" extra.
     */
    override fun onRetry() {
        binding.tip.visibility = View.INVISIBLE
        val intent = Intent(this, SignUpCnActivity::class.java)
        intent.putExtra("phone", binding.phoneNum.editText.text.toString())
        startActivity(intent)
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun hideLoading() {

    }

    /**
     * Shows the phone-exists message and stays on this screen.
     */
    override fun onLoadComplete() {
        binding.tip.visibility = View.VISIBLE
        binding.tip.text = getString(R.string.user_center_phone_exist)
    }

    /**
     * Shows the invalid-phone message and stays on this screen.
     */
    override fun onDismiss() {
        binding.tip.visibility = View.VISIBLE
        binding.tip.text = getString(R.string.user_center_phone_invalidate)
    }
}
