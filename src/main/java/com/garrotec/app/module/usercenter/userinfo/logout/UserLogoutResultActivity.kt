/*
 * Shows the cancellation result tip: a fixed localized text, followed by a formatted feedback date
 * when one is known. The date comes from the feedback_time extra read in onPreInit. When that
 * extra is absent or zero, it comes instead from a logoutResult that the view model loads. Both
 * paths append to the same StringBuilder.
 */
package com.garrotec.app.module.usercenter.userinfo.logout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.logout.LogoutViewModel
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutUserLogoutResultBinding
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.FilterRadioLabels

class UserLogoutResultActivity : BaseCoreActivity<LayoutUserLogoutResultBinding>() {

    private var feedbackTime: Long = 0L
    private lateinit var viewModel: LogoutViewModel
    override fun onPreInit() {
        super.onPreInit()
        // A missing extra yields 0, which initData treats as no known feedback time.
        feedbackTime = intent.getLongExtra("feedback_time", 0L)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.Account_Cancellation_M_pagetitle_2)
    }

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(LogoutViewModel::class.java)
        val sb = StringBuilder()
        sb.append(FilterRadioLabels.getLocalizedString(R.string.Account_Cancellation_M_pagetext_3))
        if (feedbackTime != 0L) {
            val string = String.format(FilterRadioLabels.getLocalizedString(R.string.Account_Cancellation_M_pagetext_4),
                DateUtils.formatShopDateString(feedbackTime.toString()))
            sb.append(string)
            binding.tvTip.text = sb.toString()
        }else{
            viewModel.requestLogout()
        }
        viewModel.logoutResult.observe(this, Observer {
            showFeedbackTip(sb, it)
        })
    }

    private fun showFeedbackTip(sb: StringBuilder, it: LogoutBean) {
        // With a zero feedbackTime only the base text is shown. Otherwise formatShopDateString
        // formats the number's decimal string, and the result is appended.
        if (it.feedbackTime.toLong() != 0L) {
            val string = String.format(FilterRadioLabels.getLocalizedString(R.string.Account_Cancellation_M_pagetext_4),
                DateUtils.formatShopDateString(it.feedbackTime.toString()))
            sb.append(string)
        }
        binding.tvTip.text = sb.toString()
    }
}
