/*
 * Confirms that a buyer message was sent and offers two ways out, each logging its click before
 * closing: back also opens EmailMessageEmptyActivity first, while confirm only finishes.
 */
package com.garrotec.app.module.connection

import android.content.Intent
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutConnectionBuyerSuccessBinding
import com.garrotec.app.module.notification.buyermessage.email.empty.EmailMessageEmptyActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class ConnectionBuyerSuccessActivity : BaseCoreActivity<LayoutConnectionBuyerSuccessBinding>() {

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.contactbuyer_btn)
    }

    override fun initData() {
        binding.back.setOnClickListener {
            Ama4sellerUtils.logItemClick("联系买家", "72072", "按钮_开启消息回复")
            startActivity(Intent(this, EmailMessageEmptyActivity::class.java))
            // Finishing right after startActivity removes this page from the back stack, so
            // returning from the opened screen does not show the confirmation again.
            finish()
        }
        binding.confirm.setOnClickListener {
            Ama4sellerUtils.logItemClick("联系买家", "72073", "按钮_消息成功确定")
            finish()
        }
    }
}
