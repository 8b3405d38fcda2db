/*
 * Shows the feedback record found in PackageState.feedBack: order id, star rating, formatted time,
 * status text and comment. A tap opens the order screen for that order. The record is read once in
 * initData and cleared in onDestroy, so a caller has to set it before starting this screen.
 */
package com.garrotec.app.module.notification.feedback.detail

import android.content.Intent
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutFeedBackDetailBinding
import com.garrotec.app.module.orders.detail.OrderInfoActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils

class FeedBackDetailActivity : BaseCoreActivity<LayoutFeedBackDetailBinding>() {

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.feedback_review_content)
    }

    override fun onDestroy() {
        super.onDestroy()
        PackageState.feedBack = null
    }

    override fun initData() {
        Ama4sellerUtils.logItemClick("反馈信息", "28006", "反馈_详情")
        // With no record set, the views are left unfilled rather than the screen failing.
        val mData = PackageState.feedBack ?: return
        binding.header.mOrderId.text = (getString(R.string.feedback_order_id)
                + mData.orderId)
        binding.header.mRate.setNumStars(mData.rating)
        // commentTime is filled from postTime only by FeedBackBean.setDate, so a record that has
        // not gone through that call shows whatever commentTime it arrived with.
        binding.header.mReviewTime.text = DateUtils.formatShopDateString(mData.commentTime.toString())
        binding.mStatus.text = mData.getFeedBackStatus(this)
        binding.mContent.text = mData.comment
        // The listener captures the local mData, so a tap still finds the order id after
        // PackageState.feedBack has been cleared.
        binding.mAllContent.setOnClickListener {
            // 打开订单详情
            Ama4sellerUtils.logItemClick("反馈信息", "28007", "反馈_关联订单")
            val intent = Intent(this, OrderInfoActivity::class.java)
            intent.putExtra("byOrderId", true)
            intent.putExtra("hidechannel", true)
            intent.putExtra("orderId", mData.orderId)
            startActivity(intent)
        }
    }
}
