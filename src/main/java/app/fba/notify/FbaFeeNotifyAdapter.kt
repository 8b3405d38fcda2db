/*
 * Binds FBA fee-change notifications to RecyclerView rows, each showing a product, its shop, the
 * alert time and a before/after pair of fee, order id and posted time. The adapter inflates the
 * row layout and hands each item to the inner ViewHolder, which reads the adapter's context and
 * callback. Tapping a non-empty order id forwards it, with the marketplace id and shop id, to the
 * registered OnItemSelectedListener. Tapping a before or after label opens an explanatory tip
 * dialog.
 */
package app.fba.notify

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import app.base.BaseRecyclerAdapter
import com.garrotec.app.databinding.LayoutFbaFeeNotifyItemBinding
import com.garrotec.app.module.notification.fba.FbaFeeNotifyBean
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.OnItemSelectedListener
import com.garrotec.app.util.TimeZoneAbbrs
import java.util.Date

class FbaFeeNotifyAdapter : BaseRecyclerAdapter<FbaFeeNotifyBean> {
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it
     * uninitialized, so reading it while inflating or binding rows then throws.
     */
    lateinit var context: Context
    /**
     * Null until setOnItemSelectedListener is called; order-id taps do nothing while it is null.
     */
    private var callback: OnItemSelectedListener?=null
    constructor(context: Context) : this() {
        this.context = context
        items = arrayListOf()
    }
    constructor() : super()

    fun setOnItemSelectedListener(back: OnItemSelectedListener) {
        callback = back
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_fba_fee_notify_item, parent, false))
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item=items[position]
        (holder as ViewHolder).bind(item!!)
    }

    /**
     * Inner so that it can reach the adapter's context and callback.
     */
    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding= LayoutFbaFeeNotifyItemBinding.bind(containerView)
        /**
         * Turns a posted time in epoch seconds into text in the marketplace's own time zone,
         * followed by that zone's display name filled into the time_zone_gap string. For example,
         * 1700000000 becomes 1700000000000 ms before formatting. The zone name is taken for that
         * same instant.
         */
        private fun formatPostedTime(postTime: Long, marketplaceId: String): String {
            val time=postTime*1000
            val timeZoneId = MarketplaceUtils.getTimeZoneId(marketplaceId)
            val d = DateUtils.formatSecondsInZone(time, timeZoneId)
            val s = context.getString(R.string.time_zone_gap).format(TimeZoneAbbrs.getDisplayZoneName(timeZoneId, Date(time)))
            return "$d$s"
        }

        fun bind(bean: FbaFeeNotifyBean) {
            // Shop is null when no account shop matches this marketplace and seller. The flag and
            // name then fall back to empty strings, and order-id taps pass shop id 0.
            val shop= UserAccountManager.findShopByMarketplace(bean.marketplaceId,bean.sellerId)
            GlideImageLoader.loadRewrittenImage(context,bean.getImageHighQuantity(), binding.clProduct.ivProduct)
            binding.clProduct.tvProductName.text=bean.title
            binding.clProduct.more.visibility=View.GONE
            //国家站点+店名
            val flag = Marketplace.getRegionImageByMarketplace(shop?.marketplaceId ?: "")
            val shopName = shop?.name ?: ""
            Ama4sellerUtils.setDrawableSize(context, flag, shopName, binding.clProduct.tvProductShop, DeviceUtils.dp2pxFloat(12).toInt())
            binding.clProduct.tvProductAsin.text = Ama4sellerUtils.joinWithColon(context, context.getString(R.string.item_tab_item), bean.sku)
            binding.clProduct.tvRate.text = Ama4sellerUtils.joinWithColon(context, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN), bean.asin)
            // Alert time uses the user's account time zone, falling back to America/Los_Angeles,
            // unlike the posted times below, which use the marketplace zone.
            binding.tvCreateTime.text = Ama4sellerUtils.joinWithColon(context,
                    FilterRadioLabels.getLocalizedString(R.string.FBAFeeChanges_alert_time),
                    DateUtils.formatSecondsInZone(bean.remindDate*1000,UserAccountManager.getCurrentAccount()?.userInfo?.timezone?:"America/Los_Angeles"))
            // Fee is negated before formatting, so a stored fee of 3.5 is shown as the
            // marketplace-currency form of -3.5.
            binding.tvBeforeFee.text = Ama4sellerUtils.formatMarketplaceCurrency(bean.marketplaceId,-bean.fbaFeeFrom.fbaFee)
            binding.tvBeforeId.text = bean.fbaFeeFrom.orderId
            binding.tvBeforeId.setOnClickListener {
                // Empty order ids are not forwarded, so a side without an order does nothing when
                // tapped.
                if(callback!=null&&bean.fbaFeeFrom.orderId.isNotEmpty())callback!!.onItemSelected(bean.fbaFeeFrom.orderId
                        ,bean.marketplaceId,shop?.id?:0)
            }
            binding.tvBeforeTime.text=formatPostedTime(bean.fbaFeeFrom.postedDate, bean.marketplaceId)
            binding.tvBefore.setOnClickListener {
                Ama4sellerUtils.showTipDialog(context,
                        FilterRadioLabels.getLocalizedString(R.string.FBAFeeChanges_before_tip_4app),
                        FilterRadioLabels.getLocalizedString(R.string.FBAFeeChanges_before),
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE),
                        16)
            }

            //after
            binding.tvAfterFee.text = Ama4sellerUtils.formatMarketplaceCurrency(bean.marketplaceId,-bean.fbaFeeTo.fbaFee)
            binding.tvAfterId.text = bean.fbaFeeTo.orderId
            binding.tvAfterId.setOnClickListener {
                // Same guard as the before-side order id, applied to the after-side order.
                if(callback!=null&&bean.fbaFeeTo.orderId.isNotEmpty())callback!!.onItemSelected(bean.fbaFeeTo.orderId
                        ,bean.marketplaceId,shop?.id?:0)
            }
            binding.tvAfterTime.text=formatPostedTime(bean.fbaFeeTo.postedDate, bean.marketplaceId)
            binding.tvAfter.setOnClickListener {
                Ama4sellerUtils.showTipDialog(context,
                        FilterRadioLabels.getLocalizedString(R.string.FBAFeeChanges_after_tip_4app),
                        FilterRadioLabels.getLocalizedString(R.string.FBAFeeChanges_after),
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE),
                        16)
            }
        }
    }
}
