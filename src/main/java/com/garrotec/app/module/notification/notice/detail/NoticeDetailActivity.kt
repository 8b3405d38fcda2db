/*
 * Shows the notice stored in PackageState.notice: its title, its introduction and an image picked
 * by forwardType. onDestroy clears that notice, so it has to be set again before each launch. If
 * it is null, nothing is filled in.
 */
package com.garrotec.app.module.notification.notice.detail

import android.view.View
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutNoticeDetailBinding

class NoticeDetailActivity : BaseCoreActivity<LayoutNoticeDetailBinding>() {

    private var forwardType = -1

    override fun initData() {
        val notice = PackageState.notice
        if (notice == null) {
            return
        }
        forwardType = notice.forwardType()
        // Type 0 (Renew without link) gets coupon_tip; types 1, 2 and 5 get order_tip; any other
        // type hides the image.
        when (forwardType) {
            0 -> {
                binding.page.emptyImage.setImageResource(R.drawable.coupon_tip)
                binding.page.emptyImage.visibility = View.VISIBLE
            }
            1, 2, 5 -> {
                binding.page.emptyImage.setImageResource(R.drawable.order_tip)
                binding.page.emptyImage.visibility = View.VISIBLE
            }
            else -> {
                binding.page.emptyImage.visibility = View.GONE
            }
        }
        titleView.text = notice.title
        binding.page.emptyTip.text = notice.introduction
    }

    override fun onDestroy() {
        super.onDestroy()
        PackageState.notice = null
    }
}
