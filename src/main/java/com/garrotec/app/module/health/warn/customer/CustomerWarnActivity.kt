/*
 * Shows one seller's customer-warning figures for one marketplace. onPreInit reads the seller id,
 * marketplace id and shop name from the launching intent, and initToolbar sets the title. initData
 * then creates CustomerWarnViewModel, asks it to load data for that seller and marketplace, and
 * sends each CustomerWarnBean from warnLiveData to bindWarnData. initData needs onPreInit to have
 * run first, because the lateinit fields are set only there.
 */
package com.garrotec.app.module.health.warn.customer

import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import customerwarn.CustomerWarnViewModel
import com.garrotec.app.databinding.LayoutCustomerWarnBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import app.marketplace2.Marketplace

/**
 *
 * 客户预警
 *
 */
class CustomerWarnActivity : BaseCoreActivity<LayoutCustomerWarnBinding>() {

    private lateinit var sellerId: String
    private lateinit var marketPlaceId: String
    private lateinit var name: String
    private lateinit var viewModel: CustomerWarnViewModel

    override fun onPreInit() {
        super.onPreInit()
        // A missing extra becomes an empty string, so the load still runs, with an empty id.
        marketPlaceId = intent.getStringExtra("marketplace_id") ?: ""
        sellerId = intent.getStringExtra("seller_id") ?: ""
        name = intent.getStringExtra("name") ?: ""
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.defect_rate_title)
    }

    override fun initData() {
        // The factory is called directly, so each call of initData builds a fresh view model and
        // starts a new load.
        viewModel = ViewModelProvider.NewInstanceFactory().create(CustomerWarnViewModel::class.java)
        viewModel.loadCustomerWarn(sellerId, marketPlaceId)
        // The activity is the lifecycle owner, and each value it receives rewrites every figure on
        // screen.
        viewModel.warnLiveData.observe(this){
            bindWarnData(it)
        }
        viewModel.loadStateHolder.observe(this){
           onShopNameChanged(it)
        }
        // The region image is looked up by marketplace id and placed beside the shop name in
        // tvShop.
        val drawableResId = Marketplace.getRegionImageByMarketplace(marketPlaceId)
        Ama4sellerUtils.setDrawableSize(
            this,
            drawableResId,
            name,
            binding.tvShop,
            30
        )

    }

    /**
     * Rates are shown as the strings they arrive as. Order and total counts are formatted into
     * HTML resource strings, and the three per-cause counts are shown as plain text.
     */
    private fun bindWarnData(bean: CustomerWarnBean) {
        binding.tvDefect.text = bean.orderWithDefects.rate
        binding.tvDefectOrderNum.text =
            HtmlCompat.fromHtml(String.format(
                getString(R.string.defect_order_num_canonical_2),
                bean.orderWithDefects.count
            ), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.tvOrderNum.text =
            HtmlCompat.fromHtml(String.format(getString(R.string.order_num_canonical_2), bean.orderCount), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.tvOneOne.text = bean.negativeFeedbacks.rate
        // toString matters here: passing an Int to setText would look up a string resource with
        // that id instead of showing the number.
        binding.tvOneTwo.text = bean.negativeFeedbacks.count.toString()

        binding.tvTwoOne.text = bean.azClaims.rate
        binding.tvTwoTwo.text = bean.azClaims.count.toString()

        binding.tvThreeOne.text = bean.chargebacks.rate
        binding.tvThreeTwo.text = bean.chargebacks.count.toString()

        binding.tvDefectTip.text = HtmlCompat.fromHtml(getString(R.string.defect_tip), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The argument order must match the placeholders in defect_time_canonical_2: the fixed 60,
        // start and end passed through utcToLocalDate, then the default time zone name.
        binding.tvTime.text =
            HtmlCompat.fromHtml(String.format(
                getString(R.string.defect_time_canonical_2),
                60,
                DateUtils.utcToLocalDate(bean.start),
                DateUtils.utcToLocalDate(bean.end),
                DateUtils.defaultTimeZoneName()
            ), HtmlCompat.FROM_HTML_MODE_LEGACY)

    }


    private fun onShopNameChanged(shopName: String) {
        // nothing on screen depends on this state
    }
}
