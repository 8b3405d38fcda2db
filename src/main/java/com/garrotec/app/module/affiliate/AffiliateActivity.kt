/*
 * Drives the affiliate screen. initData asks the view model to load profit data, and each
 * AffiliateBean it emits fills the banner, the HTML rules text and the ranking list, and rebinds
 * the share buttons to that bean. A bottom-sheet share dialog is built once and opened from the
 * share button. Its two targets set sharingToMoments before calling shareWebpage, which reads that
 * flag to pick a friend chat or the timeline. The toolbar's right menu logs a click and opens
 * CommissionActivity.
 */
package com.garrotec.app.module.affiliate

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import affiliate.AffiliateTopAdapter
import affiliate.AffiliateViewModel
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAffiliateBinding
import com.garrotec.app.databinding.LayoutShareBinding
import com.garrotec.app.module.affiliate.bean.AffiliateBean
import com.garrotec.app.module.affiliate.commission.CommissionActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class AffiliateActivity : BaseCoreActivity<LayoutAffiliateBinding>() {
    /**
     * Turns the right menu into a visible link that logs the click and then opens
     * CommissionActivity.
     */
    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.item_affiliate)
        rightMenu.visibility = View.VISIBLE
        rightMenu.text = getString(R.string.affiliate_own)
        rightMenu.setOnClickListener {
            Ama4sellerUtils.logItemClick("推广大使", "35005", "佣金提现")
            startActivity(Intent(this@AffiliateActivity, CommissionActivity::class.java))
        }

    }

    private lateinit var viewModel: AffiliateViewModel
    private lateinit var dialog: BottomSheetDialog
    private lateinit var mView: View
    private lateinit var mAdapter: AffiliateTopAdapter

    //第三方微信分享
    private lateinit var mWxApi: IWXAPI
    /**
     * Written by each share button just before shareWebpage runs; true sends to the timeline,
     * false to a friend chat.
     */
    private var sharingToMoments = false // 标记是分享到朋友还是朋友圈

    /**
     * Builds the dialog before the observer is registered, because the observer's listeners open
     * it and attach to its buttons.
     */
    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(AffiliateViewModel::class.java)
        viewModel.loadProfit()
        dialog = BottomSheetDialog(this)
        mView = View.inflate(this, R.layout.layout_share, null)
        val shareBinding = LayoutShareBinding.bind(mView)
        dialog.setContentView(mView)
        // The sheet's container exists only after setContentView, so this cast must come after
        // that call.
        val parent = mView.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        // The peek height is 420 dp converted to pixels and truncated to an Int.
        behavior.setPeekHeight(ScreenUtils.dp2pxFloat(420).toInt())//设置弹出高度

        dialog.setOnDismissListener {
        }

        shareBinding.affiliateCancel.setOnClickListener {
            Ama4sellerUtils.logItemClick("推广大使", "35004", "取消分享")
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        // Every emission replaces the share listeners, so a click always shares the most recently
        // loaded bean.
        viewModel.profitLiveData.observe(this, Observer { bean ->
            GlideImageLoader.loadRewrittenImage(this, bean.bannerUrl, binding.img)
            binding.affiliateRules.text = HtmlCompat.fromHtml(bean.tips, HtmlCompat.FROM_HTML_MODE_LEGACY) //规则说明
            mAdapter.updateItems(bean.rankList)

            binding.affiliateShare.setOnClickListener {
                Ama4sellerUtils.logItemClick("推广大使", "35001", "分享优惠券给好友")
                dialog.show()
            }

            shareBinding.shareWechat.setOnClickListener {
                sharingToMoments = false
                Ama4sellerUtils.logItemClick("推广大使", "35002", "分享到微信好友")
                shareWebpage(bean)
            }
            shareBinding.sharePengyouquan.setOnClickListener {
                sharingToMoments = true
                Ama4sellerUtils.logItemClick("推广大使", "35003", "分享到朋友圈")
                shareWebpage(bean)
            }

        })

        // The ranking list has scrolling nested scrolling turned off, leaving the scrolling to the
        // surrounding layout.
        mAdapter = AffiliateTopAdapter(this)
        binding.topList.layoutManager = LinearLayoutManager(this)
        binding.topList.adapter = mAdapter
        binding.topList.isNestedScrollingEnabled = false
        binding.affiliateWarning.text = FilterRadioLabels.getLocalizedString(R.string._MARKETING_COMMISSION_RULE_CN5)
        binding.affiliateShare.setTextName(FilterRadioLabels.getLocalizedString(R.string.commission_share_title))
    }

    //第三方微信分享
    private fun shareWebpage(bean: AffiliateBean) {
        // The API handle is created and registered on the first share only; later shares reuse it.
        if (!::mWxApi.isInitialized) {
            mWxApi = WXAPIFactory.createWXAPI(this, null)
            mWxApi.registerApp("YOUR_WECHAT_APP_ID")
        }

        val webpage = WXWebpageObject()
        // 构造分享目标地址
        webpage.webpageUrl = bean.shareUrl
        val msg = WXMediaMessage(webpage)
        msg.title = bean.appShareTitle
        msg.description = bean.appShareDesc
        // 分享链接 icon图片
        val thumbBmp = BitmapFactory.decodeResource(resources, R.mipmap.share_launcher)
        // The thumbnail is always the bundled launcher icon, encoded as PNG bytes, whatever the
        // bean holds.
        msg.thumbData = Ama4sellerUtils.bitmapToPng(thumbBmp, true)
        val req = SendMessageToWX.Req()
        req.transaction = buildTransactionId()
        req.message = msg
        // WXSceneSession是分享到好友会话，WXSceneTimeline是分享到朋友圈
        req.scene = if (sharingToMoments) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        //判断是否安装微信
        if (mWxApi.isWXAppInstalled) {
            // The request is sent only when the WeChat app is installed; otherwise a short toast
            // is shown and nothing is sent.
            mWxApi.sendReq(req)
        } else {
            Toast.makeText(this, getString(R.string.login_wx_no_install), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Makes the transaction id from "webpage" followed by the current time in milliseconds, so two
     * shares in the same millisecond get the same id.
     */
    private fun buildTransactionId(): String {
        return "webpage" + System.currentTimeMillis()
    }
}
