/*
 * Binds ignored-competitor records to list rows made of a product header and seven label-value
 * lines. onBindItemViewHolder passes each MultiListingCompareBean to the holder's bind. bind looks
 * up the shop by shopId and uses its marketplace for the region image, the time zone and the
 * currency symbol. As with the alert list, the adapter's context must be set through the Context
 * constructor before any row is created, and no click action is attached to rows.
 */
package app.listingcompare

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCompetitorIgnoreItemBinding
import com.garrotec.app.module.notification.listingcompare.multi.MultiListingCompareBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.GlideImageLoader as ImageLoader
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils

class CompetitorIgnoredAdapter() : BaseRecyclerAdapter<MultiListingCompareBean>() {
    lateinit var context: Context

    constructor(context: Context) : this() {
        this.context = context
    }

    override fun onCreateItemViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_competitor_ignore_item, group, false)
        return CompetitorIgnoredViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val holder = holder as CompetitorIgnoredViewHolder
        // A null item makes the !! below throw NullPointerException, so the list must hold no
        // nulls.
        val data = items[i] as MultiListingCompareBean?
        holder.bind(data!!)
    }

    inner class CompetitorIgnoredViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding: LayoutCompetitorIgnoreItemBinding = LayoutCompetitorIgnoreItemBinding.bind(itemView)

        fun bind(data: MultiListingCompareBean) {
            val context = context
            val shop = UserAccountManager.findShopById(data.shopId)

            // 商品信息
            val imageUrl = data.getImageHighQuantity()
            ImageLoader.loadRewrittenImage(context, imageUrl, binding.clProduct.ivProduct)
            binding.clProduct.tvRate.visibility = View.GONE
            binding.clProduct.tvNum.visibility = View.GONE
            // This row does not use the rate, count and more controls of the shared product
            // layout, so they are hidden.
            binding.clProduct.more.visibility = View.GONE

            binding.clProduct.tvProductName.maxLines = 1
            binding.clProduct.tvProductName.text = data.title
            val shopImg = Marketplace.getRegionImageByMarketplace(shop.marketplaceId)
            val name = shop.name
            Ama4sellerUtils.setDrawableSize(context, shopImg, name, binding.clProduct.tvProductShop, ScreenUtils.dp2pxFloat(12).toInt())

            binding.clProduct.tvProductAsin.text = data.getFAsinName(context)
            binding.clProduct.tvValue.visibility = View.VISIBLE
            binding.clProduct.tvValue.text = data.getAsinName(context)

            binding.clProduct.refundStatus.visibility = View.VISIBLE
            binding.clProduct.refundStatus.setBackgroundResource(R.drawable.bg_shipment_receiving)
            binding.clProduct.refundStatus.text = data.getShipType(context)
            binding.clProduct.refundStatus.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))

            // createTime is formatted as seconds in the shop marketplace's time zone, so the date
            // shown is the marketplace's local date, not the device's.
            binding.tvText1.text = Ama4sellerUtils.buildColoredText(context,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_DATE),
                    DateFormatUtils.formatSecondsInZone(data.createTime,
                            MarketplaceUtils.getTimeZoneId(shop.marketplaceId)),
                    R.color.common_3, true)
            // Both the status text and its color come from the bean, so this is the only line
            // whose color changes from record to record.
            binding.tvText2.text = Ama4sellerUtils.buildColoredText(context,
                    FilterRadioLabels.getLocalizedString(R.string._AD_AUTO_MANAGER_BUDGET_REMINDER_EVENT),
                    data.getSellerStatusName(context), data.getSellerStatusColor(), true)
            // A null or empty seller name is shown as a dash.
            binding.tvText3.text = Ama4sellerUtils.buildColoredText(context,
                    FilterRadioLabels.getLocalizedString(R.string._ASKFORREVIEW_SHORTCUT_SHOP_NAME),
                    data.sellerName.let { if (it.isNullOrEmpty()) "-" else it }, R.color.common_3, true)
            binding.tvText4.text = Ama4sellerUtils.buildColoredText(context,
                    FilterRadioLabels.getLocalizedString(R.string._PROFILE_SELLER_ID),
                    data.sellerId.let { if (it.isNullOrEmpty()) "-" else it }, R.color.common_3, true)
            binding.tvText5.text = Ama4sellerUtils.buildColoredText(context,
                    FilterRadioLabels.getLocalizedString(R.string._FOLLOW_PRODUCT_FULFILLMENT_TYPE2),
                    data.getShipType(context), R.color.common_3, true)
            // The currency symbol is always added in front, so a missing price reads as the symbol
            // followed by a dash; with symbol "$" and price "12.99" the line shows $12.99, and
            // with no price it shows $-.
            binding.tvText6.text = Ama4sellerUtils.buildColoredText(context,
                    FilterRadioLabels.getLocalizedString(R.string.global_asin_price),
                    "${Marketplace.getCurrencySymbol(shop.marketplaceId)}${data.sellerPrice.let { if (it.isNullOrEmpty()) "-" else it }}",
                    R.color.common_3, true)
            // Made visible on every bind, unlike the six lines above.
            binding.tvText7.visibility = View.VISIBLE
            // Only null falls back to a dash here; an empty rating string is shown as it is,
            // unlike the name and id lines.
            binding.tvText7.text = Ama4sellerUtils.buildColoredText(context,
                    FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operateIndex_rate),
                    data.sellerStar ?: "-", R.color.common_3, true)
        }
    }

}
