/*
 * Shows a guide screen for buyer email messages. `initData` first picks a web domain: "com" when
 * the current account's user info displays USD, otherwise "cn". It then fills the tip texts and
 * formats that domain into both the settings URL and the guide image URL. Tapping the URL copies
 * it, the help button opens the buyer message FAQ, and the close icon finishes the screen.
 */
package com.garrotec.app.module.notification.buyermessage.email.empty

import android.view.View
import android.widget.ImageView
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutEmailEmptyBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class EmailMessageEmptyActivity : BaseCoreActivity<LayoutEmailEmptyBinding>() {

    /**
     * Stays "cn" until `initData` runs; it is the only value substituted into the formatted URL
     * strings.
     */
    private var webDomain = "cn"
    private var usdDisplay = false

    override fun initData() {
        setTransparentSystemBars(this)
        //显示美元的账号使用com链接
        val account = UserAccountManager.findCurrentAccount()
        val userInfo = account?.userInfo
        // A missing account or missing user info counts as not displaying USD, so the domain falls
        // back to "cn".
        usdDisplay = account != null && userInfo != null && userInfo.isDisplayUsd()
        webDomain = if (usdDisplay) "com" else "cn"

        val resource = FilterRadioLabels
        binding.ivClose.setOnClickListener { finish() }
        binding.tvWeb.text = resource.getLocalizedString(R.string.web_path_buyer_message_email_settings)
        binding.tvTip.text = resource.getLocalizedString(R.string.buyer_message_guide_title)
        binding.clTip1.tvTitle.text = resource.getLocalizedString(R.string.buyer_message_guide_tip1)
        binding.clTip1.tvDescription.visibility = View.GONE
        binding.clTip2.tvTitle.text = resource.getLocalizedString(R.string.buyer_message_guide_tip2)
        binding.clTip2.tvDescription.visibility = View.GONE
        binding.clTip3.tvTitle.text = resource.getLocalizedString(R.string.buyer_message_guide_tip3)
        binding.clTip3.tvDescription.visibility = View.GONE
        binding.clTip4.tvTitle.text = resource.getLocalizedString(R.string.buyer_message_guide_tip4)
        binding.clTip4.tvDescription.visibility = View.GONE

        binding.tvUrl.setOnClickListener {
            val content = String.format(resource.getLocalizedString(R.string.buyer_message_email_set_web_url), webDomain)
            Ama4sellerUtils.copyToClipboard(this, content)
        }
        binding.tvUrl.text = String.format(resource.getLocalizedString(R.string.buyer_message_email_set_web_url), webDomain)

        binding.auth.text = resource.getLocalizedString(R.string.Global_button_help)
        binding.auth.setOnClickListener {
            Ama4sellerUtils.openBuyerMessageFaq(this)
        }
        loadImage(
            binding.ivImage1,
            String.format(resource.getLocalizedString(R.string.image_url_web_buyer_message), webDomain)
        )
    }

    private fun loadImage(view: ImageView, url: String) {
        val options = RequestOptions()
        options.placeholder(R.drawable.row_loading)
        // Skips the load when the activity is no longer alive, because Glide rejects loads for a
        // destroyed activity.
        if (Ama4sellerUtils.isActivityAlive(this)) {
            // Shows the loading placeholder, then a thumbnail at 10% of full size, before the full
            // image arrives.
            Glide.with(this)
                .applyDefaultRequestOptions(options)
                .load(url)
                .thumbnail(0.1f)
                .into(view)
        }
    }

}
