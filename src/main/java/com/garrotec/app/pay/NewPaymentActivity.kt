package com.garrotec.app.pay

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.billing.BillingViewModel
import com.alipay.sdk.app.PayTask
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutNewPaymentBinding
import com.garrotec.app.module.newpackage.PriceBean
import com.garrotec.app.module.newpackage.done.NewPaymentDoneActivity
import currency.CurrencyHelper
import packageplan.PackagePlanHelper

/**
 * 支付页面
 *
 * Pays for what SelectPackageActivity put in PackagePlanHelper.price: a plan for PackagePlanHelper.tier
 * months, an add-on ("quantity" with the "price" its sheet calculated), or a credits pack
 * ("is_credits" with its "price"). The order is made through BillingViewModel.createOrder and paid
 * with Alipay; a finished payment is confirmed with queryWorkInSystem before NewPaymentDoneActivity
 * opens.
 */
class NewPaymentActivity : BaseCoreActivity<LayoutNewPaymentBinding>() {

    private lateinit var viewModel: BillingViewModel

    private var isCredits = false

    private var quantity = 1

    override fun onPreInit() {
        super.onPreInit()
        isCredits = intent.getBooleanExtra("is_credits", false)
        // Plans are bought for the chosen tier (1 or 12 months); add-ons carry their own quantity.
        quantity = intent.getIntExtra("quantity", if (isCredits) 1 else PackagePlanHelper.tier)
    }

    override fun initData() {
        val price = PackagePlanHelper.price ?: run {
            finish()
            return
        }
        viewModel = ViewModelProvider.NewInstanceFactory().create(BillingViewModel::class.java)

        // Credits and add-ons carry the amount to pay; a plan pays its own price.
        val amount = intent.getFloatExtra("price", if (isCredits) 0f else planPrice(price))
        binding.itemAccount.pkName.text = price.name
        binding.itemAccount.buyNum.text = quantity.toString()
        binding.itemAccount.price.text = CurrencyHelper.getSymbol() + amount
        binding.payMoney.text = CurrencyHelper.getSymbol() + amount
        // Only Alipay can be paid from here, so it is the chosen method.
        binding.wxPay.visibility = View.GONE
        binding.alipayCheck.setImageResource(R.drawable.select_checked)

        binding.buyNow.setOnClickListener {
            if (!binding.userAgree.isChecked) {
                Toast.makeText(this, getString(R.string.payment_hint), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            binding.buyNow.isEnabled = false
            viewModel.createOrder(price.id, quantity, PAY_TYPE_ALIPAY, isCredits)
        }

        viewModel.orderResult.observe(this) { order ->
            if (TextUtils.isEmpty(order.orderNo)) {
                onPayFailed()
            } else {
                payWithAlipay(order.orderNo, order.prepayId)
            }
        }
        viewModel.workInSystemResult.observe(this) {
            startActivity(Intent(this, NewPaymentDoneActivity::class.java).putExtra("is_credits", isCredits))
            finish()
        }
        viewModel.loadStateHolder.observe(this) {
            onPayFailed()
        }
    }

    /** The chosen plan's price: monthly for tier 1, yearly otherwise. */
    private fun planPrice(price: PriceBean): Float {
        val value = if (PackagePlanHelper.tier == 1) price.monthly_price else price.yearly_price
        return value.toFloatOrNull() ?: 0f
    }

    /**
     * PayTask blocks, so it runs off the main thread. Result status "9000" means paid; the order
     * is then confirmed with the server.
     */
    private fun payWithAlipay(orderNo: String, orderInfo: String) {
        Thread {
            val result = PayTask(this).payV2(orderInfo, true)
            runOnUiThread {
                if (result["resultStatus"] == "9000") {
                    viewModel.queryWorkInSystem(orderNo)
                } else {
                    onPayFailed()
                }
            }
        }.start()
    }

    private fun onPayFailed() {
        binding.buyNow.isEnabled = true
        Toast.makeText(this, getString(R.string.tip_request_fail), Toast.LENGTH_SHORT).show()
    }

    companion object {
        /** Pay type the server uses for Alipay (WeChat is 9). */
        private const val PAY_TYPE_ALIPAY = 10
    }
}
