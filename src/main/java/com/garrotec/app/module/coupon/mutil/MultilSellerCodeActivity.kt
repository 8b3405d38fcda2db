/*
 * Lets the user pick one seller account and redeem a coupon for it. initData reads the account,
 * package and coupon from PackageState, shows a coloured trial-days headline, fills the seller
 * list and subscribes to both the view model's use status and CouponEvent on the bus. A use-now
 * click sends PackageState.siteAccount and the coupon id to the view model. A returned status
 * shows a toast, closes this screen, posts CouponEvent(0) and opens the site package info screen.
 */
package com.garrotec.app.module.coupon.mutil

import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.base.RxEventBus
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutMultilSellerCodeBinding
import com.garrotec.app.module.coupon.bean.CodeUseStatus
import com.garrotec.app.module.coupon.bean.CouponBean
import com.garrotec.app.module.usercenter.packageinfo.site.SitePackageInfoActivity
import app.coupon.CouponViewModel
import app.event.CouponEvent
import app.seller.adapter.SellerAdapter
import app.auth.PackageState

import io.reactivex.disposables.Disposable

class MultilSellerCodeActivity : BaseCoreActivity<LayoutMultilSellerCodeBinding>() {
    private var disposables: Disposable? = null
    private lateinit var viewModel: CouponViewModel
    private lateinit var mAdapter: SellerAdapter

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.coupon_select_seller)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the chosen site account so a later visit does not start with one already set.
        PackageState.siteAccount = null
        if (disposables?.isDisposed == false) {
            disposables?.dispose()
        }
    }

    override fun initData() {
        // If any of these four values is null, no list, click listener or subscription is set up
        // and the screen stays inert.
        val account = account ?: return
        val info = account.userInfo ?: return
        val packageBean = PackageState.packageId ?: return
        val coupon = PackageState.coupon ?: return
        viewModel = ViewModelProvider.NewInstanceFactory().create(CouponViewModel::class.java)
        val times = coupon.probationDayQuantity
        // With probationDayQuantity 7, the package name shows in grey and "7" plus the day string
        // in red.
        val reward = "<font color=#999999>" + getString(R.string.coupon_select_one) +
                packageBean.name + "</font><font color=#ff6666>$times" +
                getString(R.string.day) + "</font>"
        binding.couponTitle.text = HtmlCompat.fromHtml(reward, HtmlCompat.FROM_HTML_MODE_LEGACY)
        mAdapter = SellerAdapter(this, info.sellerAccounts, info.getSeller()).apply {
            binding.sellers.layoutManager = LinearLayoutManager(this@MultilSellerCodeActivity)
            binding.sellers.adapter = this
        }
        viewModel.useStatusLiveData.observe(this, Observer {
            // Null statuses are ignored.
            onCodeUsed(it ?: return@Observer)
        })
        binding.useNow.setOnClickListener {
            onUseNowClicked(coupon, it)
        }
        // The subscription is kept so onDestroy can dispose it.
        disposables = RxEventBus.instance.observeEvents(CouponEvent::class.java)
            .subscribe {
                onCloseEvent(it)
            }
    }

    private fun onCodeUsed(status: CodeUseStatus) {
        Toast.makeText(this, status.message, Toast.LENGTH_LONG).show()
        finish()
        // This post also reaches this activity's own bus subscription, which calls finish again.
        RxEventBus.instance.postEvent(CouponEvent(0))
        val intent = Intent(this, SitePackageInfoActivity::class.java)
        startActivity(intent)
    }

    private fun onUseNowClicked(bean: CouponBean, view: View) {
        // With no site account chosen, the click does nothing.
        val account = PackageState.siteAccount ?: return
        viewModel.useCoupon(account.id, bean.id)
    }

    private fun onCloseEvent(event: CouponEvent) {
        // Only type 0 closes the screen; other event types are ignored.
        if (event.type == 0) {
            finish()
        }
    }
}
