/*
 * Runs a package checkout screen. It reads the chosen price, remaining-package and group data from
 * PackageDataStore, fills the order views, lets the user pick WeChat (payType 9) or Alipay
 * (payType 10) and a coupon, and asks the presenter to create the order. The presenter answers
 * through the PaymentView callbacks, which either hand the order number to ShareUtil or sign an
 * Alipay order and run it on a worker thread. That thread posts its result to payHandler on the
 * main thread, where a success leads to presenter.checkPayOrder and then onPaySuccess.
 * packagePrice is set only in initData, and nearly every other method dereferences it with !!.
 */
package com.garrotec.app

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import java.util.Locale

import androidx.core.content.ContextCompat

import com.alipay.sdk.app.PayTask
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.k.PayOrderSigner
import com.garrotec.app.k.PayResult
import com.garrotec.app.module.PackageDataStore
import com.garrotec.app.module.coupon.CouponActivity
import com.garrotec.app.module.coupon.bean.CouponBean
import currency.CurrencyHelper as CurrencySymbol
import com.garrotec.app.module.usercenter.packageinfo.bean.PackagePriceBean
import com.garrotec.app.module.usercenter.packageinfo.bean.PackageRemainBean
import com.garrotec.app.module.usercenter.packageinfo.detail.PackageListActivity
import com.garrotec.app.module.usercenter.packageinfo.group.GroupInfoBean
import com.garrotec.app.module.usercenter.packageinfo.single.paydone.PaymentDoneActivity
import com.garrotec.app.module.usercenter.packageinfo.single.payment.PaymentOrderBean
import com.garrotec.app.module.usercenter.packageinfo.single.payment.PaymentPresenter
import com.garrotec.app.module.usercenter.packageinfo.single.payment.PaymentPresenterImpl
import com.garrotec.app.module.usercenter.packageinfo.single.payment.PaymentView
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils as ActivityUtil
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.databinding.ActivityPackageItemV2Binding
import com.garrotec.app.util.DateUtil as PriceUtil
import com.garrotec.app.util.WxPayHelper as ShareUtil
import com.garrotec.app.util.AppsFlyerEvents
import android.widget.Button
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.garrotec.app.widget.PackageSubItem

/**
 * The presenter is created in initPresenter and drives every network step. This activity only
 * renders results and routes the payment, using the fields below as state shared between click
 * handlers and presenter callbacks.
 */
class PaymentActivity : BaseCommonActivity<PaymentPresenter, ActivityPackageItemV2Binding>(), PaymentView {
    /**
     * Each of these properties is a custom getter, so every read runs a new findViewById lookup
     * instead of holding a view reference.
     */
    private val pk_account get() = findViewById<PackageSubItem>(R.id.pk_account)
    private val pk_account_site get() = findViewById<PackageSubItem>(R.id.pk_account_site)
    private val site_name_title get() = findViewById<PackageSubItem>(R.id.site_name_title)
    private val inner_buy_layout get() = findViewById<CardView>(R.id.inner_buy_layout)
    private val origin_price get() = findViewById<TextView>(R.id.origin_price)
    private val discount_layout get() = findViewById<RelativeLayout>(R.id.discount_layout)
    private val discount get() = findViewById<TextView>(R.id.discount)
    private val discount_price get() = findViewById<TextView>(R.id.discount_price)
    private val coupon_layout get() = findViewById<RelativeLayout>(R.id.coupon_layout)
    private val coupon_more get() = findViewById<ImageView>(R.id.coupon_more)
    private val layout_offset_discount get() = findViewById<RelativeLayout>(R.id.layout_offset_discount)
    private val offset_price get() = findViewById<TextView>(R.id.offset_price)
    private val layout_offset_discount_line get() = findViewById<View>(R.id.layout_offset_discount_line)
    private val all_price get() = findViewById<TextView>(R.id.all_price)
    private val pay_money get() = findViewById<TextView>(R.id.pay_money)
    private val billing get() = findViewById<CardView>(R.id.billing)
    private val wx_pay get() = findViewById<RelativeLayout>(R.id.wx_pay)
    private val wx_check get() = findViewById<ImageView>(R.id.wx_check)
    private val ali_pay get() = findViewById<RelativeLayout>(R.id.ali_pay)
    private val alipay_check get() = findViewById<ImageView>(R.id.alipay_check)
    private val buy_now get() = findViewById<Button>(R.id.buy_now)
    private val item_store get() = findViewById<LinearLayout>(R.id.item_store)
    private val item_listing get() = findViewById<LinearLayout>(R.id.item_listing)
    private val item_review get() = findViewById<LinearLayout>(R.id.item_review)
    private val item_ad get() = findViewById<LinearLayout>(R.id.item_ad)

    /**
     * This is the bean for the package being bought. It is mutated here (payPrice, start, end) and
     * written back to PackageDataStore in onPaySuccess for the result screen.
     */
    private var packagePrice: PackagePriceBean? = null
    private var packageRemain: PackageRemainBean? = null
    private var groupInfo: GroupInfoBean? = null
    private var coupon: CouponBean? = null
    /**
     * This is the amount rounded to two decimals. It is used when signing the Alipay order and in
     * the purchase analytics event.
     */
    private var payPrice: Float = 0f
    /**
     * This is computed only in the single-package buyStatus 2 branch of refreshPriceViews as the
     * prorated price minus the offset. It is the base for coupon discounts when updateType is 1.
     */
    private var allUpdatePrice: Float = 0f
    /**
     * The ali_pay click sets 10 and the wx_pay click sets 9. The order callbacks branch on these
     * two values only.
     */
    private var payType: Int = 10
    /**
     * This stays empty until a presenter callback supplies an order number. payHandler skips
     * checkPayOrder while it is empty.
     */
    private var orderNo: String = ""

    /**
     * Fills the screen from PackageDataStore and wires the buy and payment-method clicks. It must
     * run before any presenter callback, because those callbacks use packagePrice with !!.
     */
    override fun initData() {
        packagePrice = PackageDataStore.getPriceBean()
        // With no price bean, the method returns before any view is filled or any click listener
        // is set.
        if (packagePrice == null) {
            return
        }
        packagePrice?.run {
            // For isATPk packages the site rows and the coupon row are hidden, and no coupon count
            // is requested. Otherwise the rows are shown and the count is fetched.
            if (isATPk()) {
                site_name_title.visibility = View.GONE
                pk_account_site.visibility = View.GONE
                coupon_layout.visibility = View.GONE
            } else {
                site_name_title.visibility = View.VISIBLE
                pk_account_site.visibility = View.VISIBLE
                coupon_layout.visibility = View.VISIBLE
                var priceNum = getPriceByMonth(buyMonth)
                // If converting the month price to a Float throws, the coupon count is still
                // requested with 0 as the price.
                try {
                    presenter.getCouponCount(priceNum.toFloat(), type,this.level)
                } catch (ex: Exception) {
                    presenter.getCouponCount(0f, type,this.level)
                }

            }
        }
        // These two reads must happen before refreshPriceViews. groupInfo chooses between group
        // and single layout, and packageRemain is dereferenced with !! in the buyStatus 2 branch.
        packageRemain = PackageDataStore.getPackageRemain()
        groupInfo = PackageDataStore.getGroupBean()


        // When there is no current account, the three account rows show empty strings.
        pk_account.setValue(UserAccountManager.getCurrentAccount()?.userName ?: "")
        site_name_title.setValue(UserAccountManager.getCurrentAccount()?.userInfo?.getSeller()?.sellerId ?: "")
        var region = UserAccountManager.getCurrentAccount()?.userInfo?.getShopRegionText(this) ?: ""
        pk_account_site.setValue(region)
        // This name is overwritten for the store item when refreshPriceViews takes the group
        // branch.
        item_store.findViewById<TextView>(R.id.pk_name).text = packagePrice!!.getPkAllName(this)
        refreshPriceViews()

        // Chooses the presenter call from buyStatus, isATPk and the chosen coupon. buyStatus 2
        // buys, an isATPk package uses the At update calls, and any other package uses the plain
        // update calls. The buy-with-coupon call takes the coupon id before payType and month,
        // while the update-with-coupon calls take it after the month.
        buy_now.setOnClickListener {
            if (packagePrice!!.buyStatus==2) {
                if (coupon == null) {
                    presenter.buyPackage(packagePrice!!.id, payType, packagePrice!!.buyMonth)
                } else {
                    presenter.buyPackageWithCoupon(packagePrice!!.id, coupon!!.id, payType, packagePrice!!.buyMonth)
                }
            } else {
                if (packagePrice!!.isATPk()) {//at
                    if (coupon == null) {
                        presenter.updateAtPackage(packagePrice!!.id, packagePrice!!.buyMonth, payType)
                    } else {
                        presenter.updateAtPackageWithCoupon(packagePrice!!.id, packagePrice!!.buyMonth, coupon!!.id, payType)
                    }
                } else {
                    if (coupon == null) {
                        presenter.updatePackage(packagePrice!!.id, packagePrice!!.buyMonth, payType)
                    } else {
                        presenter.updatePackageWithCoupon(packagePrice!!.id, packagePrice!!.buyMonth, coupon!!.id, payType)
                    }
                }
            }
        }
        // Only payType and the two check icons change here. The choice takes effect when the order
        // callbacks read payType.
        wx_pay.setOnClickListener {
            payType = 9

            wx_check.setImageResource(R.drawable.select_checked)
            alipay_check.setImageResource(R.drawable.select_checkbox_un)
        }
        ali_pay.setOnClickListener {
            payType = 10

            wx_check.setImageResource(R.drawable.select_checkbox_un)
            alipay_check.setImageResource(R.drawable.select_checked)
        }
    }

    /**
     * Receives the coupon-adjusted amount from the presenter. For updateType 1 the discount is
     * shown as allUpdatePrice minus amount; otherwise amount is passed through as is. payPrice is
     * then rounded by formatting with Locale.US, so the decimal point always parses, and reading
     * the result back. For example, 19.999 becomes "20.00" and then 20.0.
     */
    override fun updatePayAmount(amount: Float) {
        if (packagePrice!!.updateType == 1) {//全量更新 带抵扣
            discount_price.text = packagePrice!!.getDiscountPriceAllUpdate(allUpdatePrice - amount)
        } else {//单更新 带折扣抵免
            discount_price.text = packagePrice!!.getDiscountPrice(amount)
        }
        pay_money.text = packagePrice!!.getRealPrice(amount)
        payPrice = String.format(Locale.US, "%.2f", amount).toFloat()
        packagePrice!!.payPrice = payPrice
    }

    /**
     * Shows the purchase card, coupon row and discount row, and hides the billing card.
     */
    override fun showBuyLayout() {
        inner_buy_layout.visibility = View.VISIBLE
        coupon_layout.visibility = View.VISIBLE
        discount_layout.visibility = View.VISIBLE
        billing.visibility = View.GONE
    }

    /**
     * With zero coupons the row shows the grey default text and a click goes to
     * onDefaultCouponClick. With any other count it shows the formatted count in red and a click
     * opens the coupon list.
     */
    override fun updateCouponCount(count: Int) {
        if (count == 0) {
            discount.text = getString(R.string.pk_order_default_coupon)
            discount.setTextColor(ContextCompat.getColor(this, R.color.c_25000000))
            coupon_more.visibility = View.VISIBLE
            coupon_layout.setOnClickListener {
                onDefaultCouponClick(it)
            }
        } else {
            discount.setTextColor(ContextCompat.getColor(this, R.color.c_FF5E3E))
            discount.text = String.format(getString(R.string.count_of_coupon), count)
            coupon_more.visibility = View.VISIBLE
            coupon_layout.setOnClickListener {
                openCouponList(it)
            }
        }
    }

    private fun onDefaultCouponClick(view: View) {

    }


    /**
     * An empty order number stops the flow. For WeChat the presenter is asked for the WeChat
     * order. For Alipay the payment is abandoned with a toast and finish if the server's current
     * level is above the package level; otherwise startPay runs. Any other payType does nothing.
     */
    override fun onOrderValidated(bean: PaymentOrderBean) {
        orderNo = bean.orderNo
        if (orderNo.isEmpty()) {
            return
        }
        if (payType == 9) {
            presenter.getWxPayOrder(bean.orderNo)
        } else if (payType == 10) {
            if (bean.currentPackageLevel > packagePrice!!.level) {
                Toast.makeText(this, getString(R.string.pk_order_alert_bad_net), Toast.LENGTH_SHORT).show()
                finish()
            } else {
                startPay(orderNo)
            }
        }
    }

    /**
     * Stores packagePrice, with its start, end and payPrice set, back into PackageDataStore so the
     * result screen can read it. The order number is passed as "orderId" and this screen closes.
     */
    override fun onPaySuccess() {
        val intent = Intent(this, PaymentDoneActivity::class.java)
        var orderBean = packagePrice
        PackageDataStore.setPriceBean(orderBean)
        intent.putExtra("orderId", orderNo)
        startActivity(intent)
        finish()
    }


    /**
     * Only resultCode 3003 is acted on, and requestCode is not checked. The chosen coupon is read
     * from PackageDataStore, not from the returned intent.
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 3003) {
            coupon = PackageDataStore.getCoupon()
            // With no coupon chosen, the count is fetched again, the discount text is cleared and
            // prices are recomputed, so payPrice goes back to its undiscounted value.
            if (coupon == null) {
                var priceNum = packagePrice!!.getPriceByMonth(packagePrice!!.buyMonth)
                try {
                    presenter.getCouponCount(priceNum.toFloat(), packagePrice!!.type,packagePrice!!.level)
                } catch (ex: Exception) {
                    presenter.getCouponCount(0f, packagePrice!!.type,packagePrice!!.level)
                }

                discount_price.setText("")
                refreshPriceViews()
            } else {
                // The en_us, ko_kr and ja_jp languages use enOff for off-type coupons, and every
                // other language, including a missing account, uses off. If a coupon is both off
                // type and package type, the package text wins because it is set last.
                when (UserAccountManager.getCurrentAccount()?.displayLanguage) {
                    "en_us", "ko_kr", "ja_jp" -> {
                        if (coupon!!.isOffType()) {
                            discount.text = coupon!!.name + coupon!!.enOff + " " + getString(R.string.pk_order_coupon_off)
                        }
                        if (coupon!!.isPackageType()) {
                            discount.text = coupon!!.name +" "+ getString(R.string.pk_order_coupon_package) + coupon!!.amount
                        }
                    }
                    else -> {
                        if (coupon!!.isOffType()) {
                            discount.text = coupon!!.name + coupon!!.off + " " + getString(R.string.pk_order_coupon_off)
                        }
                        if (coupon!!.isPackageType()) {
                            discount.text = coupon!!.name +" "+ getString(R.string.pk_order_coupon_package)  + coupon!!.amount
                        }
                    }

                }

                // Asks for the discount against allUpdatePrice for updateType 1 and against the
                // origin price otherwise. The answer comes back through updatePayAmount.
                if (packagePrice!!.updateType == 1) {
                    presenter.getCouponDiscount(coupon!!.id, packagePrice!!.id, allUpdatePrice)

                } else {
                    presenter.getCouponDiscount(coupon!!.id, packagePrice!!.id, packagePrice!!.getOriginPrice())
                }
            }
        }
    }


    /**
     * Sets item rows and totals for three cases: a group (groupInfo present), a single package
     * with buyStatus 2, or any other single package. Each case also resets payPrice and
     * packagePrice.payPrice to the undiscounted amount.
     */
    private fun refreshPriceViews() {
        if (groupInfo != null) {//套组
            item_listing.visibility = View.VISIBLE
            item_ad.visibility = View.VISIBLE
            item_review.visibility = View.VISIBLE
            val currentTime = UserAccountManager.getCurrentAccount()?.userInfo?.run {
                DateFormatUtils.stampToDate(currentTimeMillis.toString())
            } ?: ""
            // Each group price map must hold an entry for buyMonth, or the !! throws. Every
            // bindPackageItem call rewrites packagePrice.start and end, so the values left are
            // those of the last item bound, item_review.
            bindPackageItem(item_store, groupInfo!!.storeEndTime, currentTime, groupInfo!!.storeInApp[packagePrice!!.buyMonth]!!.price)
            item_store.findViewById<TextView>(R.id.pk_name).text = packagePrice!!.getPkNameByType(this,1,10)
            bindPackageItem(item_listing, groupInfo!!.operateEndTime, currentTime, groupInfo!!.listingInApp[packagePrice!!.buyMonth]!!.price)
            item_listing.findViewById<TextView>(R.id.pk_name).text = packagePrice!!.getPkNameByType(this,4,10)
            bindPackageItem(item_ad, groupInfo!!.adEndTime, currentTime, groupInfo!!.adInApp[packagePrice!!.buyMonth]!!.price)
            item_ad.findViewById<TextView>(R.id.pk_name).text = packagePrice!!.getPkNameByType(this,2,10)
            bindPackageItem(item_review, groupInfo!!.reviewEndTime, currentTime, groupInfo!!.reviewInApp[packagePrice!!.buyMonth]!!.price)
            item_review.findViewById<TextView>(R.id.pk_name).text = packagePrice!!.getPkNameByType(this,3,10)
            discount_price.setText("")
            layout_offset_discount.visibility = View.GONE
            layout_offset_discount_line.visibility = View.GONE
            // The common origin price is drawn struck through to contrast with the pay amount
            // below it.
            origin_price.apply {
                text = groupInfo!!.getCommonOriginPrice(packagePrice!!.buyMonth)
                paint.isAntiAlias = true
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }
            all_price.text = packagePrice!!.getBuyPriceText()
            payPrice = packagePrice!!.getResultPayPrice()
            packagePrice!!.payPrice = payPrice
            pay_money.text = packagePrice!!.getResultPayPriceText()
        } else {//单包
            // The price is prorated as price / 31 times the remaining days, then the offset is
            // subtracted. For example, a price of 62 with 10 remaining days gives 20, and an
            // offset of 5 gives an allUpdatePrice of 15. Display and payPrice use the two-decimal
            // rounded values, while allUpdatePrice keeps the unrounded one.
            if (packagePrice!!.buyStatus == 2) {
                item_store.findViewById<TextView>(R.id.buy_num_title).text = getString(R.string.pk_order_pay_price)
                layout_offset_discount.visibility = View.VISIBLE
                var price = (packagePrice!!.price / 31) * packageRemain!!.getCurrentRemainDays(packagePrice!!.level)
                var payNum = String.format(Locale.US, "%.2f", price).toFloat()
                allUpdatePrice = price - packageRemain!!.getUpdateAllOffsetValue(packagePrice!!.level)
                var allUpdateNum = String.format(Locale.US, "%.2f", allUpdatePrice).toFloat()
                item_store.findViewById<TextView>(R.id.price).text = packagePrice!!.getPriceTextByPrice(payNum)
                all_price.text = packagePrice!!.getPriceTextByPrice(payNum)
                payPrice = allUpdateNum
                packagePrice!!.payPrice = payPrice
                pay_money.text = packagePrice!!.getResultPayAllUpdatePrice(allUpdateNum)
                offset_price.text = packageRemain!!.getCurrentOffSet(packagePrice!!.level)
                item_store.findViewById<TextView>(R.id.buy_num).text = packageRemain!!.getCurrentRemain(this,  packagePrice!!.level)
                item_store.findViewById<RelativeLayout>(R.id.pk_update_layout).visibility = View.VISIBLE
                item_store.findViewById<TextView>(R.id.start_title).visibility = View.GONE
                item_store.findViewById<TextView>(R.id.start).visibility = View.GONE
                item_store.findViewById<TextView>(R.id.pk_update_detail).visibility = View.VISIBLE
                item_store.findViewById<ImageView>(R.id.icon_update_more).visibility = View.VISIBLE
                // In this branch the store item's update row opens the package list instead of the
                // onPkUpdateClick handler that bindPackageItem sets.
                item_store.findViewById<RelativeLayout>(R.id.pk_update_layout).setOnClickListener {
                    openPackageList(it)
                }
                item_store.findViewById<RelativeLayout>(R.id.pk_expired_layout).visibility = View.GONE
                layout_offset_discount_line.visibility = View.VISIBLE
            } else {
                layout_offset_discount.visibility = View.GONE
                layout_offset_discount_line.visibility = View.GONE
                // Without a current account, bindPackageItem is skipped, so the store item's dates
                // and packagePrice.start and end stay as they were.
                UserAccountManager.getCurrentAccount()?.userInfo?.run {
                    val currentTime = DateFormatUtils.stampToDate(currentTimeMillis.toString())
                    bindPackageItem(item_store, packagePrice!!.start, currentTime, "")
                }
                item_store.findViewById<TextView>(R.id.price).text = packagePrice!!.getBuyPriceText()
                all_price.text = packagePrice!!.getBuyPriceText()
                payPrice = packagePrice!!.getResultPayPrice()
                packagePrice!!.payPrice = payPrice
                pay_money.setText(packagePrice!!.getResultPayPriceText())
                discount_price.setText("")
            }
        }
    }

    /**
     * Switches an item row to the start and end date display and fills the month count. The price
     * text is set only when price is non-empty, which lets the single-package caller pass "" and
     * set the price itself. The dates are also copied into packagePrice.
     */
    private fun bindPackageItem(item: View, startDay: String, currentTime: String, price: String) {
        item.findViewById<RelativeLayout>(R.id.pk_update_layout).visibility = View.VISIBLE
        item.findViewById<TextView>(R.id.start_title).visibility = View.VISIBLE
        item.findViewById<TextView>(R.id.start).visibility = View.VISIBLE
        item.findViewById<TextView>(R.id.pk_update_detail).visibility = View.GONE
        item.findViewById<ImageView>(R.id.icon_update_more).visibility = View.GONE
        item.findViewById<RelativeLayout>(R.id.pk_update_layout).setOnClickListener {
            onPkUpdateClick(it)
        }
        item.findViewById<RelativeLayout>(R.id.pk_expired_layout).visibility = View.VISIBLE
        item.findViewById<TextView>(R.id.buy_num_title).text = getString(R.string.pk_order_buy_month)
        item.findViewById<TextView>(R.id.buy_num).text = packagePrice!!.getBuyMonthText(this)
        if (!TextUtils.isEmpty(price))
            item.findViewById<TextView>(R.id.price).text = packagePrice!!.getPriceTextByPrice(price.toFloat())
        // An empty startDay means the package starts now. The end is buyMonth * 31 days later; for
        // example, 3 months add 93 days.
        if (TextUtils.isEmpty(startDay)) {
            item.findViewById<TextView>(R.id.start).text = currentTime
            packagePrice!!.start = currentTime
            item.findViewById<TextView>(R.id.end).text = PriceUtil.addDays(currentTime, (packagePrice!!.buyMonth * 31))
            packagePrice!!.end = item.findViewById<TextView>(R.id.end).text.toString()
        } else {
            item.findViewById<TextView>(R.id.start).text = startDay
            packagePrice!!.start = startDay
            try {
                // Only the part before the first space is used as the date. If addDays throws, the
                // end text and packagePrice.end keep their earlier values.
                val pkStart = startDay.split(" ")[0]
                item.findViewById<TextView>(R.id.end).text =
                    PriceUtil.addDays(pkStart, (packagePrice!!.buyMonth * 31))
                packagePrice!!.end = item.findViewById<TextView>(R.id.end).text.toString()
            } catch (ex: Exception) {

            }
        }
    }


    /**
     * Any presenter error is shown as a toast and closes the screen.
     */
    override fun onPayError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Stops without paying when CurrencySymbol.getAppId() is empty. Otherwise it builds the order
     * parameters from orderNo, payPrice and the package name, appends the signature after "&", and
     * runs the blocking Alipay call on a new thread so the UI thread is not held.
     */
    private fun startPay(orderNo: String) {
        if (TextUtils.isEmpty(CurrencySymbol.getAppId()) || TextUtils.isEmpty("ALIPAY_RSA2_PRIVATE_KEY_PLACEHOLDER")) {
            return
        }
        val params = PayOrderSigner.buildOrderParamMap(orderNo, payPrice, packagePrice!!.getPkAllName(this))
        var orderParam = PayOrderSigner.buildOrderParam(params)
        var sign = PayOrderSigner.getSign(params)
        val orderInfo = "$orderParam&$sign"
        val payRunnable = Runnable {
            runAlipayTask(orderInfo)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }


    /**
     * The handler is bound to the main looper, so the result is handled on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private val payHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == payMessageWhat) {
                // The raw result map from runAlipayTask is wrapped in PayResult. A status of
                // "9000" logs analytics and then asks the presenter to check the order; any other
                // status shows a failure toast.
                val payResult = PayResult(msg.obj as Map<String, String>)
                val resultInfo = payResult.result
                val resultStatus = payResult.resultStatus
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Exceptions from the analytics calls, including a missing userInfo, are
                    // ignored so they cannot stop the order check below.
                    try {
                        ActivityUtil.logItemClick("套餐", "34019", "支付_成功alipay")
                        val userId = UserAccountManager.getCurrentAccount()?.userInfo!!.id
                        ActivityUtil.logUserId(userId)
                        AppsFlyerEvents.logPurchase(payPrice, CurrencySymbol.getJsonSymbol())
                    } catch (ex: Exception) {
                    }
                    if (!TextUtils.isEmpty(orderNo)){
                        presenter.checkPayOrder(orderNo)
                    }
                } else {
                    Toast.makeText(this@PaymentActivity, getString(R.string.pk_order_fail), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * This is declared after payHandler, but it is read only while messages are sent or handled,
     * which is after construction has finished.
     */
    private val payMessageWhat: Int = 1

    /**
     * Runs on the worker thread started by startPay. The result map is posted to payHandler with
     * payMessageWhat, because views may only be touched on the main thread.
     */
    private fun runAlipayTask(orderInfo: String) {
        val alipay: PayTask? = PayTask(this)
        // 调用支付接口，获取支付结果
        val result = alipay!!.payV2(orderInfo, true)
        Log.i("msp", result.toString())
        val msg = Message()
        msg.what = payMessageWhat
        msg.obj = result
        payHandler.sendMessage(msg)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.pk_order_title)
    }

    /**
     * The presenter holds this activity as its PaymentView and calls back into it.
     */
    override fun initPresenter() {
        presenter = PaymentPresenterImpl(this)
    }

    override fun initEvents() {
    }

    /**
     * 更新套餐
     */
    private fun onPkUpdateClick(view: View) {
    }

    /**
     * 优惠券列表
     */
    private fun openCouponList(view: View) {//打开优惠券列表
        // Passes coupon type 1, the month price as a minimum amount (left out if conversion
        // throws) and the current coupon id if one is chosen. Request code 3003 pairs with the
        // resultCode check in onActivityResult.
        var intent = Intent(this, CouponActivity::class.java)
        intent.putExtra("pk_coupon_type", 1)
        try {
            intent.putExtra("pk_coupon_min", packagePrice!!.getPriceByMonth(packagePrice!!.buyMonth).toFloat())
        } catch (ex: Exception) {
        }
        if (coupon != null) {
            intent.putExtra("pk_coupon_id", coupon!!.id)
        }
        startActivityForResult(intent, 3003)
    }

    /**
     * 包列表
     */
    private fun openPackageList(view: View) {
        // Puts packageRemain back into PackageDataStore so the package list can read it along with
        // the current level.
        var intent = Intent(this, PackageListActivity::class.java)
        intent.putExtra("update_level", packagePrice!!.level)
        PackageDataStore.setPackageRemain(packageRemain)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Drops the group bean when the screen is destroyed.
     */
    override fun onDestroy() {
        if (groupInfo != null) {
            groupInfo = null
        }
        super.onDestroy()
    }

    /**
     * WeChat path: the created order number is stored for later checks and handed to
     * ShareUtil.sendPayRequest.
     */
    override fun onPaymentOrderCreated(bean: PaymentOrderBean) {
        orderNo = bean.orderNo
        ShareUtil.sendPayRequest(this, orderNo)
    }

    /**
     * Applies checks before Alipay payment. The payment is abandoned with a toast and finish if
     * the server's level is above currentLevel or above level.
     */
    override fun onPaymentOrderReady(bean: PaymentOrderBean) {
        orderNo = bean.orderNo
        if (payType == 9) {
            presenter.getWxPayOrder(orderNo)
        } else if (payType == 10) {
            if (packagePrice!!.buyStatus == 1) {
                if (bean.currentPackageLevel > packagePrice!!.currentLevel){
                    Toast.makeText(this, getString(R.string.pk_order_alert_bad_net), Toast.LENGTH_SHORT).show()
                    finish()
                }else if(bean.currentPackageLevel > packagePrice!!.level){
                    Toast.makeText(this, getString(R.string.pk_order_alert_bad_net), Toast.LENGTH_SHORT).show()
                    finish()
                }else{
                    // For buyStatus 1, the client's remaining days (0 when packageRemain is null)
                    // must be at least the server's. For example, client 20 and server 18 pays,
                    // while client 15 and server 18 aborts.
                    if((packageRemain?.remainingDay ?: 0) >= bean.remainingDays){//剩余天数大于客户端 可提交
                        startPay(orderNo)
                    }else{//否则 剩余天数相悖 提交失败
                        Toast.makeText(this, getString(R.string.pk_order_alert_bad_net), Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
            } else {
                if (packagePrice!!.updateType != 1) {//非全量更新

                } else {//全量更新

                }

                // For other buyStatus values only the two level checks apply before startPay.
                if (bean.currentPackageLevel > packagePrice!!.currentLevel){
                    Toast.makeText(this, getString(R.string.pk_order_alert_bad_net), Toast.LENGTH_SHORT).show()
                    finish()
                }else if(bean.currentPackageLevel > packagePrice!!.level){
                    Toast.makeText(this, getString(R.string.pk_order_alert_bad_net), Toast.LENGTH_SHORT).show()
                    finish()
                }else{
                    startPay(orderNo)
                }

            }
        }
    }
}
