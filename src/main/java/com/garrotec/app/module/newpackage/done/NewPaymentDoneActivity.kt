/*
 * Shows the payment success screen, with a tip text chosen by the "is_credits" extra, which
 * onPreInit reads before the toolbar and data are set up. The toolbar arrow and the back button
 * both go through finishPayment. For credits it posts two bus events and closes the screen;
 * otherwise it restarts MainActivity in a fresh task with a relogin action.
 */
package com.garrotec.app.module.newpackage.done

import android.content.Intent
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import app.base.RxEventBus
import com.garrotec.app.databinding.LayoutNewPkDoneBinding
import app.event.ProductChangedEvent
import app.event.PaymentDoneEvent
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.util.FilterRadioLabels

//支付完成页面
class NewPaymentDoneActivity : BaseCoreActivity<LayoutNewPkDoneBinding>() {

    /**
     * Comes from the "is_credits" extra and is false when the extra is missing, which picks the
     * package branch in both initData and finishPayment.
     */
    private var mIsCredits = false

    override fun onPreInit() {
        super.onPreInit()
        mIsCredits = intent.getBooleanExtra("is_credits", false)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string._PAYMENT_RESULT_SUCCESS_TITLE)
        // The arrow takes the same exit as the back button, so neither way out skips the branch in
        // finishPayment.
        toolBar.setNavigationOnClickListener { finishPayment() }
    }

    override fun initData() {
        if (mIsCredits) {
            binding.tvSuccessTip.text = FilterRadioLabels.getLocalizedString(R.string.tokenpoint_topupthx)
        } else {
            binding.tvSuccessTip.text = FilterRadioLabels.getLocalizedString(R.string.pacakge_popup_box1)
        }
        binding.back.setOnClickListener { finishPayment() }
    }

    private fun finishPayment() {
        if (mIsCredits) {
            // Only the credits branch posts these events, in this order, before the screen closes.
            RxEventBus.postEvent(PaymentDoneEvent())
            RxEventBus.postEvent(ProductChangedEvent())
            finish()
        } else {
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes every activity in the current task, this
            // one included, before MainActivity starts; the relogin action travels on the intent.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = "com.garrotec.app.main.relogin"
            startActivity(intent)
            finish()
        }
    }

}
