/*
 * Shows a points card, a one-month card and a twelve-month card for the current account, and
 * routes taps to the matching purchase screen. initData creates the view model and asks it to
 * fetch or reload the seller package map, then waits for the purchase status. Each status emission
 * sets newUser and rebuilds the cards through bindPackages, which reads PackageState.sellerMap.
 * setupTips fills the static tips once. A bus subscription kept in disposables is released in
 * onDestroy.
 */
package com.garrotec.app.pay.credit

import android.content.Intent
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import explorepackage.ExplorePackageViewModel
import com.garrotec.app.R
import app.auth.PackageState
import com.garrotec.app.base.BaseCoreActivity
import app.base.RxEventBus
import com.garrotec.app.databinding.LayoutExplorePayBinding
import app.event.PaymentDoneEvent
import com.garrotec.app.module.explore.ExplorePackageBean
import com.garrotec.app.module.home.h5.H5WebViewActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.pay.PackageNavigator
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.SiteUrlUtils
import io.reactivex.disposables.Disposable

class ExplorePointsPackageActivity : BaseCoreActivity<LayoutExplorePayBinding>() {

    private lateinit var viewModel: ExplorePackageViewModel
    /**
     * True when the last purchase status reported no purchase; it selects the _new fields in
     * bindPackages.
     */
    private var newUser: Boolean = false
    /**
     * Assigned only in initData, which is why onDestroy checks initialization before disposing.
     */
    private lateinit var disposables: Disposable

    private fun bindPackages() {
        val pointList = arrayListOf<ExplorePackageBean>()
        // Dot-com accounts read the com list. Every other case, including a missing account or
        // user info, reads the cn list, because the comparison needs an exact true.
        val list = if (UserAccountManager.getCurrentAccount()?.userInfo?.isDotComUser() == true) {
            PackageState.sellerMap?.get("com")
        } else {
            PackageState.sellerMap?.get("cn")
        }
        // Only the first entry typed Points feeds the first card; any later Points entries are
        // ignored.
        val points = list?.firstOrNull { it.type == "Points" }
        // For new users, the _new num, description, flag and price fields are used and the flag
        // badge is shown. Other users get the regular fields and a hidden badge.
        if (newUser) {
            binding.tvPointsQuota.text = "${points?.num_new}${getString(R.string.space_empty)}${FilterRadioLabels.getLocalizedStringByKey(points?.lk_key)}"
            binding.tvPointsTip.text = FilterRadioLabels.getLocalizedStringByKey(points?.des_key_new)
            binding.tvPointsNewUser.visibility = View.VISIBLE
            binding.tvPointsNewUser.text = FilterRadioLabels.getLocalizedStringByKey(points?.flag_key_new)
            binding.tvPointsPay.text = points?.price_new
        } else {
            binding.tvPointsQuota.text = "${points?.num}${getString(R.string.space_empty)}${FilterRadioLabels.getLocalizedStringByKey(points?.lk_key)}"
            binding.tvPointsTip.text = FilterRadioLabels.getLocalizedStringByKey(points?.des_key)
            binding.tvPointsNewUser.visibility = View.GONE
            binding.tvPointsNewUser.text = FilterRadioLabels.getLocalizedStringByKey(points?.flag_key)
            binding.tvPointsPay.text = points?.price
        }
        // The month card uses the first Main entry whose first iap_gp item has quantity 1. first()
        // throws on any entry checked before a match if its iap_gp list is empty.
        val startupMonth = list?.firstOrNull { it.iap_gp.first().quantity == 1 && it.type == "Main" }
        // The lk_unit text is a format pattern filled with num, then joined to the localized title
        // with a slash.
        binding.tvStartupMonthQuota.text = "${FilterRadioLabels.getLocalizedStringByKey(startupMonth?.lk_key)} / ${String.format(FilterRadioLabels.getLocalizedStringByKey(startupMonth?.lk_unit), startupMonth?.num)}"
        binding.tvStartupMonthTip.text = FilterRadioLabels.getLocalizedStringByKey(startupMonth?.des_key)
        binding.tvStartupMonthPay.text = startupMonth?.price

        // The same rule with quantity 12 selects the year card. Its compare_price is struck
        // through in setupTips.
        val startupYear = list?.firstOrNull { it.iap_gp.first().quantity == 12 && it.type == "Main" }
        binding.tvStartupYearQuota.text = "${FilterRadioLabels.getLocalizedStringByKey(startupYear?.lk_key)} / ${String.format(FilterRadioLabels.getLocalizedStringByKey(startupYear?.lk_unit), startupYear?.num)}"
        binding.tvStartupYearTip.text = FilterRadioLabels.getLocalizedStringByKey(startupYear?.des_key)
        binding.tvStartupYearPay.text = startupYear?.price
        binding.tvStartupYearAmount.text = startupYear?.compare_price

        // The first card opens the credit screen. The other two pass quantities 1 and 12, the same
        // values that selected the entries they display.
        binding.clPackage1.setOnClickListener {
            PackageNavigator.openCredit(this)
        }
        binding.clPackage2.setOnClickListener {
            PackageNavigator.openMonthlyOrYearly(this, 1)
        }
        binding.clPackage3.setOnClickListener {
            PackageNavigator.openMonthlyOrYearly(this, 12)
        }
    }

    /**
     * Fills the three tip rows and wires the close button. It does not depend on package data, so
     * initData calls it once before any data arrives.
     */
    private fun setupTips() {
        binding.clTip1.tvTitle.text = FilterRadioLabels.getLocalizedString(R.string.ar_pk_des_1)
        binding.clTip1.tvDescription.visibility = View.GONE
        binding.clTip2.tvTitle.text = FilterRadioLabels.getLocalizedString(R.string.ar_pk_des_2)
        binding.clTip2.tvDescription.visibility = View.GONE
        // Tip three ends with the localized more text, which becomes an underlined, coloured link
        // that opens the site base URL in the in-app web view.
        val tip3 = SpannableStringBuilder()
        tip3.append(FilterRadioLabels.getLocalizedString(R.string.ar_pk_des_3_1))
        tip3.append(FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_MORE))
        // Each span runs from length minus the more text's length to the end, which covers exactly
        // the appended more text. For example, a 20-character lead plus a 4-character more gives
        // the range 20 to 24. This only holds while more is appended last.
        tip3.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@ExplorePointsPackageActivity, H5WebViewActivity::class.java)
                intent.putExtra("url", SiteUrlUtils.getSiteBaseUrl())
                startActivity(intent)
            }
        }, tip3.length - FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_MORE).length, tip3.length, 0)
        tip3.setSpan(
            UnderlineSpan(),
            tip3.length - FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_MORE).length,
            tip3.length,
            0
        )
        tip3.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.histogram_color)),
            tip3.length - FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_MORE).length,
            tip3.length,
            0
        )
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the text only
        // looks like a link.
        binding.clTip3.tvTitle.movementMethod = LinkMovementMethod.getInstance()
        binding.clTip3.tvTitle.setText(tip3, TextView.BufferType.SPANNABLE)
        binding.clTip3.tvDescription.text = FilterRadioLabels.getLocalizedString(R.string.ar_pk_des_3_add)

        binding.ivClose.setOnClickListener {
            finish()
        }

        // Strikes through the year card's compare price, which bindPackages fills later.
        binding.tvStartupYearAmount.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun onDestroy() {
        super.onDestroy()
        // Avoids the lateinit exception if the activity is destroyed before initData assigned the
        // subscription.
        if (::disposables.isInitialized) {
            if (!disposables.isDisposed) {
                disposables.dispose()
            }
        }
    }

    override fun initData() {
        setTransparentSystemBars(this)
        viewModel = ViewModelProvider.NewInstanceFactory().create(ExplorePackageViewModel::class.java)
        // Without a seller map in PackageState the view model calls fetchData, otherwise reload.
        if (PackageState.sellerMap == null) {
            viewModel.fetchData()
        } else {
            viewModel.reload()
        }
        // Every reload event from the view model triggers another reload.
        viewModel.reloadEvent().observe(this, Observer {
            viewModel.reload()
        })
        // Cards are bound only here, after the purchase status arrives, so newUser is set before
        // bindPackages reads it. Each later emission rebinds all cards and their click listeners.
        viewModel.purchaseStatus().observe(this, Observer {
            newUser = !it.purchased
            bindPackages()
        })
        // Runs right after the observers are registered, independent of when package data arrives.
        setupTips()

        // Any PaymentDoneEvent closes this screen. The subscription is disposed in onDestroy.
        disposables = RxEventBus.observeEvents(PaymentDoneEvent::class.java)
            .subscribe {
                finish()
            }
    }
}
