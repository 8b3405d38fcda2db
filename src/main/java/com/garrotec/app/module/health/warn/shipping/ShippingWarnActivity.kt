/*
 * Shows the shipping warning details for one seller on one marketplace. The seller, marketplace,
 * shop name and warning type come from intent extras. initData asks the view model for data
 * according to the type and observes three LiveData streams that all write into the same set of
 * views. Types "3" and "4" both load the 7-day and 30-day late shipment windows, so both cards
 * show together. Other types arrive through otherWarnLiveData, where "5", "6" or "7" picks the
 * metric that is shown.
 */
package com.garrotec.app.module.health.warn.shipping

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutShippingWarnBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import app.marketplace2.Marketplace
import shippingwarn.ShippingWarnViewModel

class ShippingWarnActivity : BaseCoreActivity<LayoutShippingWarnBinding>() {

    private lateinit var viewModel: ShippingWarnViewModel
    /**
     * Set in onPreInit from intent extras; initData reads them, so they must be assigned before it
     * runs.
     */
    private lateinit var marketPlaceId: String
    private lateinit var sellerId: String
    private lateinit var name: String
    private lateinit var type: String

    override fun onPreInit() {
        super.onPreInit()
        // A missing extra becomes an empty string, so the lateinit fields are always initialised.
        // An empty type falls to the else branch in initData and is passed as the request type
        // unchanged.
        marketPlaceId = intent.getStringExtra("marketplace_id") ?: ""
        sellerId = intent.getStringExtra("seller_id") ?: ""
        name = intent.getStringExtra("name") ?: ""
        type = intent.getStringExtra("type") ?: ""
    }


    override fun initData() {
        // Calling create on NewInstanceFactory directly builds a new instance that is not kept in
        // the activity's ViewModelStore, so each call to initData gets its own view model.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ShippingWarnViewModel::class.java)
        //根据type显示是何种告警的详情信息
        when (type) {
            "3" -> {
                // Types "3" and "4" request both windows. The "3" response fills the top card
                // through type3WarnLiveData, and the "4" response fills the second card through
                // type4WarnLiveData.
                viewModel.loadShippingWarn(sellerId, marketPlaceId, "3")
                viewModel.loadShippingWarn(sellerId, marketPlaceId, "4")
            }
            "4" -> {
                viewModel.loadShippingWarn(sellerId, marketPlaceId, "3")
                viewModel.loadShippingWarn(sellerId, marketPlaceId, "4")
            }
            else -> viewModel.loadShippingWarn(sellerId, marketPlaceId, type)
        }
        //订单供应链告警数据请求结果
        viewModel.otherWarnLiveData.observe(this) {
            // A type other than "5", "6" or "7" matches no branch here, so the views keep their
            // layout defaults.
            when (type) {
                "5" -> {
                    titleView.text = getString(R.string.order_shipped_title)

                    // The target is passed as a ready-made percent string, for example "2.5%",
                    // into the format resource's placeholder.
                    binding.tvTarget.text = String.format(getString(R.string.less_target_canonical_2), "2.5%")
                    // The period text gets the window length in days (7 here), the start and end
                    // converted from UTC to local dates, and the default time zone name. It is
                    // then parsed as HTML so the resource's markup is rendered.
                    binding.tvTime.text = HtmlCompat.fromHtml(String.format(
                        getString(R.string.defect_time_canonical_2),
                        7, DateUtils.utcToLocalDate(it.start),
                        DateUtils.utcToLocalDate(it.end),
                        DateUtils.defaultTimeZoneName()
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY)

                    binding.tvRate.text = it.preFulfillmentCancellation.rate

                    binding.tvDefectOrder.text = HtmlCompat.fromHtml(String.format(getString(R.string.cancel_order_num_canonical_2), it.preFulfillmentCancellation.count), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    binding.tvTotalOrder.text = HtmlCompat.fromHtml(String.format(getString(R.string.order_num_canonical_2), it.orderCount), HtmlCompat.FROM_HTML_MODE_LEGACY)

                    binding.tvBottomTip.text = HtmlCompat.fromHtml(getString(R.string.cancel_tip), HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                "6" -> {
                    titleView.text = getString(R.string.effective_tracking_rate_title)
                    binding.tvTarget.text = String.format(getString(R.string.more_target_canonical_2), "95%")

                    binding.tvTime.text = HtmlCompat.fromHtml(String.format(
                        getString(R.string.promised_delivery_time_canonical_2), 30,
                        DateUtils.utcToLocalDate(it.start),
                        DateUtils.utcToLocalDate(it.end),
                        DateUtils.defaultTimeZoneName()
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    binding.tvRate.text = it.validTracking.rate

                    binding.tvDefectOrder.text = HtmlCompat.fromHtml(String.format(getString(R.string.valid_order_num_canonical_2), it.validTracking.count), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    // For tracking rate the total order row is hidden, although its text is still
                    // filled in.
                    binding.tvTotalOrder.visibility = View.GONE
                    binding.tvTotalOrder.text = HtmlCompat.fromHtml(String.format(getString(R.string.valid_total_order_num), it.validTracking.count), HtmlCompat.FROM_HTML_MODE_LEGACY)

                    binding.tvBottomTip.text = HtmlCompat.fromHtml(getString(R.string.valid_tip), HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                "7" -> {
                    titleView.text = getString(R.string.on_time_delivery_rate_title)
                    binding.tvTarget.text = String.format(getString(R.string.more_target_canonical_2), "97%")
                    binding.tvTime.text = HtmlCompat.fromHtml(String.format(
                        getString(R.string.promised_delivery_time_canonical_2), 30,
                        DateUtils.utcToLocalDate(it.start),
                        DateUtils.utcToLocalDate(it.end),
                        DateUtils.defaultTimeZoneName()
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    binding.tvRate.text = it.onTimeDelivery.rate

                    binding.tvDefectOrder.text = HtmlCompat.fromHtml(String.format(getString(R.string.ontime_order_num_canonical_2), it.onTimeDelivery.count), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    binding.tvTotalOrder.text = HtmlCompat.fromHtml(String.format(getString(R.string.ontime_total_order_num_canonical_2), it.validTracking.count), HtmlCompat.FROM_HTML_MODE_LEGACY)

                    binding.tvBottomTip.text = HtmlCompat.fromHtml(getString(R.string.ontime_tip), HtmlCompat.FROM_HTML_MODE_LEGACY)

                }
            }
        }
        //type为3时订单延误使用7天
        viewModel.type3WarnLiveData.observe(this) {
            // Reveals the second card, so the 7-day result shows alongside the 30-day one. The
            // title, target and bottom tip use the same strings as in the type 4 observer, so
            // either response may arrive first.
            binding.cvSecond.visibility = View.VISIBLE
            titleView.text = getString(R.string.delay_rate_title)
            // Late shipment target of "4%", shown as a "less than" target, unlike the "more than"
            // targets used for types "6" and "7".
            binding.tvTarget.text = String.format(getString(R.string.less_target_canonical_2), "4%")
            binding.tvTime.text = HtmlCompat.fromHtml(String.format(
                getString(R.string.defect_time_canonical_2), 7,
                DateUtils.utcToLocalDate(it.start),
                DateUtils.utcToLocalDate(it.end),
                DateUtils.defaultTimeZoneName()
            ), HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.tvRate.text = it.lateShipment.rate

            binding.tvDefectOrder.text = HtmlCompat.fromHtml(String.format(getString(R.string.late_order_num_canonical_2), it.lateShipment.count), HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.tvTotalOrder.text = HtmlCompat.fromHtml(String.format(getString(R.string.order_num_canonical_2), it.orderCount), HtmlCompat.FROM_HTML_MODE_LEGACY)

            binding.tvBottomTip.text = HtmlCompat.fromHtml(getString(R.string.late_tip), HtmlCompat.FROM_HTML_MODE_LEGACY)

        }
        //type为4时订单延误使用30天
        viewModel.type4WarnLiveData.observe(this) {
            binding.cvSecond.visibility = View.VISIBLE
            titleView.text = getString(R.string.delay_rate_title)
            binding.tvTarget.text = String.format(getString(R.string.less_target_canonical_2), "4%")
            // The 30-day window writes only the tvSecond views and leaves the top card to the
            // 7-day data, so the two results do not overwrite each other.
            binding.tvSecondTime.text = HtmlCompat.fromHtml(String.format(
                getString(R.string.defect_time_canonical_2), 30,
                DateUtils.utcToLocalDate(it.start),
                DateUtils.utcToLocalDate(it.end),
                DateUtils.defaultTimeZoneName()
            ), HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.tvSecondRate.text = it.lateShipment.rate

            binding.tvSecondDefectOrder.text = HtmlCompat.fromHtml(String.format(getString(R.string.late_order_num_canonical_2), it.lateShipment.count), HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.tvSecondTotalOrder.text = HtmlCompat.fromHtml(String.format(getString(R.string.order_num_canonical_2), it.orderCount), HtmlCompat.FROM_HTML_MODE_LEGACY)

            binding.tvBottomTip.text = HtmlCompat.fromHtml(getString(R.string.late_tip), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        //加载状态变化不做处理
        viewModel.loadStateHolder.observe(this) {

        }
        // Looks up the region image for the marketplace id. setDrawableSize then shows it with the
        // shop name in tvShop, passing 30 as the size.
        val res = Marketplace.getRegionImageByMarketplace(marketPlaceId)
        Ama4sellerUtils.setDrawableSize(this, res, name, binding.tvShop, 30)
    }
}
