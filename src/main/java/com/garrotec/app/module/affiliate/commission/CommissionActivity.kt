/*
 * Shows the affiliate commission screen and a bottom sheet for withdrawing commission. The
 * presenter's loadAffiliateProfit fetches the data and hands it back through showAffiliateData.
 * That callback fills the summary numbers, the revenue list or its empty state, and the sheet's
 * text and action button. If the beginner gift has not been claimed, it also asks the presenter to
 * claim it and shows a gift popup. The lateinit fields tie the methods together: showAffiliateData
 * needs the sheet binding from initPresenter and the adapter from initEvents, or Kotlin throws on
 * first access.
 */
package com.garrotec.app.module.affiliate.commission

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.Window
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.databinding.LayoutAffiliateCommissinoBinding
import com.garrotec.app.databinding.LayoutCommissionBinding
import com.garrotec.app.databinding.LayoutGiftBinding
import com.garrotec.app.module.affiliate.AffiliateActivity
import com.garrotec.app.module.affiliate.bean.AffiliateBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import affiliate2.AffiliateContract
import affiliate2.AffiliatePresenter
import affiliate2.AffiliateView
import affiliate2.RevenueAdapter

/**
 * 发放一览
 */
class CommissionActivity : BaseCommonActivity<AffiliateContract, LayoutCommissionBinding>(),AffiliateView{
    private lateinit var mAdapter:RevenueAdapter

    private lateinit var dialog: BottomSheetDialog
    private lateinit var mView: View
    private lateinit var mViewBinding: LayoutAffiliateCommissinoBinding
    private lateinit var gift: Dialog

    override fun initData() {
        // refreshData and initEvents call this presenter, so it must be assigned before either
        // runs.
        presenter = AffiliatePresenter(this)
    }

    override fun bindViews() {
        super.bindViews()
        titleView.text=getString(R.string.affiliate_own)
    }

    override fun initPresenter() {
        // The sheet is built once here and reused; showAffiliateData rewrites its contents on
        // every data load.
        dialog = BottomSheetDialog(this)
        mView = View.inflate(this, R.layout.layout_affiliate_commissino, null)
        mViewBinding = LayoutAffiliateCommissinoBinding.bind(mView)
        dialog.setContentView(mView)
        // The parent only exists after setContentView, because BottomSheetDialog wraps the content
        // in its own sheet container, and BottomSheetBehavior.from needs that container.
        val parent=mView.parent as View
        val behavior=BottomSheetBehavior.from(parent)
        // The 420 dp peek height is converted to pixels; for example, on a 3x density screen it
        // becomes 1260 px.
        behavior.setPeekHeight(ScreenUtils.dp2pxFloat(420).toInt())
        dialog.setOnDismissListener {

        }
        // The sheet only opens after a tap, once the click has been logged.
        binding.affiliateNow.setOnClickListener {
            Ama4sellerUtils.logItemClick("推广大使", "35006", "立即提现")
            dialog.show()
        }
    }

    override fun refreshData() {
        // The result comes back asynchronously through showAffiliateData.
        presenter.loadAffiliateProfit()
    }

    override fun showAffiliateData(bean: AffiliateBean) {
        // The claim request is sent and the popup is shown in the same pass, without waiting for
        // the claim's result.
        if (!bean.beginnerGiftGot){
            presenter.getAffiliateGift()
            //赠送弹窗
            gift= Dialog(this)
            // Android accepts requestFeature only before content is added, so this call must stay
            // ahead of setContentView.
            gift.window?.requestFeature(Window.FEATURE_NO_TITLE)
            gift.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val view = View.inflate(this, R.layout.layout_gift, null)
            val binding = LayoutGiftBinding.bind(view)
            gift.setContentView(view)
            binding.gift.setOnClickListener {
                if (gift.isShowing){
                    gift.dismiss()
                }
            }
            // The data can arrive after the user has left the screen, and showing a dialog on a
            // finishing activity can fail.
            if (!isFinishing){
                gift.show()
            }
        }
        // An empty list shows the no-profit placeholder instead of the list.
        if (bean.revenues.size==0){
            binding.empty.root.visibility=View.VISIBLE
            binding.empty.emptyImage.setImageResource(R.drawable.no_profit_sales)
            binding.empty.emptyTip.text=getText(R.string.affiliate_no_record)
            binding.list.visibility=View.GONE
        }else{
            binding.empty.root.visibility=View.GONE
            binding.list.visibility=View.VISIBLE
        }
        // This runs even for an empty list, so rows from an earlier load are cleared.
        mAdapter.setItems(bean.revenues)
        //设置总佣金颜色
        if (bean.availablePayoutAmount==0f){
            //佣金为0
            binding.allAffAmount.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.common_9))
        }else{
            // Only an amount of exactly 0f is drawn in the grey colour; any other value, including
            // a negative one, uses the price colour.
            binding.allAffAmount.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.pk_price))
        }
        // Mode 0 is HtmlCompat's legacy parsing mode.
        mViewBinding.affiliateCommissionContent.text=HtmlCompat.fromHtml(bean.getAffiliateContent(this),0)
        //设置按钮显示
        if (bean.availablePayoutAmount>100){
            //大于100 显示联系我们
            mViewBinding.affiliateCommissionAction.text=getString(R.string.pk_contact_us)
            // The test is strictly greater than 100: 100 itself gets the continue button, while
            // 100.01 gets the customer-service button. Each load replaces the previous click
            // listener.
            mViewBinding.affiliateCommissionAction.setOnClickListener {
                Ama4sellerUtils.logItemClick("推广大使", "35007", "联系客服提现")
                Ama4sellerUtils.openCustomerService(this)
            }
        }else{
            //不大于100 显示继续推广
            mViewBinding.affiliateCommissionAction.text=getString(R.string.affiliate_continue)
            mViewBinding.affiliateCommissionAction.setOnClickListener {
                Ama4sellerUtils.logItemClick("推广大使", "35008", "继续推广")
                startActivity(Intent(this, AffiliateActivity::class.java))
            }
        }
        // The amounts are shown as the bean gives them; only the rank and the invite count are
        // converted from numbers to text.
        binding.allAffAmount.text=bean.affiliateMoney
        binding.accountValue.text=bean.revenueMoney
        binding.rankValue.text=bean.myRank.toString()
        binding.numValue.text=bean.invitedNumber.toString()
    }

    override fun initEvents() {
        // The adapter must exist before the first load, because showAffiliateData passes its rows
        // to it.
        mAdapter= RevenueAdapter(this)
        binding.list.layoutManager=LinearLayoutManager(this)
        binding.list.adapter=mAdapter
        presenter.loadAffiliateProfit()
    }
}
