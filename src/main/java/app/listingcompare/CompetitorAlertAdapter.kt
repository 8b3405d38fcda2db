/*
 * Binds competitor-alert records to list rows and opens a detail screen when a row is tapped.
 * onCreateItemViewHolder inflates the listing layout, and onBindItemViewHolder hands each
 * CompetitorBean to the holder's bind. bind fills in the product, shop, ship-type and buy-box
 * cells. Inflation, binding and the click handler all use the adapter's context, which only the
 * Context constructor sets, so that constructor must run before the list creates any row.
 */
package app.listingcompare

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemListingBinding
import com.garrotec.app.module.competitoralert.CompetitorBean
import com.garrotec.app.module.competitoralert.detail.CompetitorDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.GlideImageLoader as ImageLoader
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils

class CompetitorAlertAdapter() : BaseRecyclerAdapter<CompetitorBean>() {
    /**
     * Left unset by the no-argument constructor; reading it then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    constructor(context: Context) : this() {
        this.context = context
    }

    override fun onCreateItemViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_item_listing, group, false)
        return CompetitorAlertViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // This cast holds because onCreateItemViewHolder only returns CompetitorAlertViewHolder;
        // any other holder type here would throw ClassCastException.
        val holder = holder as CompetitorAlertViewHolder
        holder.bind(items[i] as CompetitorBean)
    }

    inner class CompetitorAlertViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding: LayoutItemListingBinding = LayoutItemListingBinding.bind(itemView)

        fun bind(data: CompetitorBean) {
            val context = context
            val shop = UserAccountManager.findShopById(data.shopId)

            //商品信息
            val imageUrl = data.imageHighQuantity
            ImageLoader.loadRewrittenImage(context, imageUrl, binding.clProduct.ivProduct)
            // This row does not use the rate and count views of the shared product layout, so they
            // are hidden on every bind.
            binding.clProduct.tvRate.visibility = View.GONE
            binding.clProduct.tvNum.visibility = View.GONE

            binding.clProduct.tvProductName.maxLines = 1
            binding.clProduct.tvProductName.text = data.title
            val shopImg = Marketplace.getRegionImageByMarketplace(shop.marketplaceId)
            val name = shop.name
            // Draws the marketplace's region image beside the shop name, sized to 12dp converted
            // to pixels for the device density.
            Ama4sellerUtils.setDrawableSize(context, shopImg, name, binding.clProduct.tvProductShop, ScreenUtils.dp2pxFloat(12).toInt())

            binding.clProduct.tvProductAsin.text = data.getFAsinName(context)
            binding.clProduct.tvValue.visibility = View.VISIBLE
            binding.clProduct.tvValue.text = data.getAsinName(context)

            binding.clProduct.refundStatus.visibility = View.VISIBLE
            binding.clProduct.refundStatus.setBackgroundResource(R.drawable.bg_shipment_receiving)
            binding.clProduct.refundStatus.text = data.getShipType(context)
            binding.clProduct.refundStatus.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))

            //listing信息
            binding.listingPriceLabel.setTextSize(12f)
            binding.sellerNumLabel.setTextSize(12f)
            binding.listingPriceLabel.text = FilterRadioLabels.getLocalizedString(R.string._AMZ_PRODUCT_MANAGE_TAG_SHOPPING_CAR_SHORT) + context.getString(R.string.colon)
            binding.sellerNumLabel.text = FilterRadioLabels.getLocalizedString(R.string.global_asin_sellerNumber) + context.getString(R.string.colon)
            // A null or -1 buy-box flag, or a null or empty follower summary, puts dashes in both
            // cells; the seller count only appears once both values are present.
            if (data.hasBuyBox == null || data.hasBuyBox == -1 || data.followersThisSummary == null || "" == data.followersThisSummary) {
                binding.listingPrice.setTextColor(ContextCompat.getColor(context, R.color.common_6))
                binding.listingPrice.text = "-"
                binding.sellerNum.text = "-"
            } else {
                // A flag of 0 shows the lost label in the high-frequency color; any other value
                // shows the win label in the primary color, so hasBuyBox 1 with
                // followersThisSummary "3" and sellersNum 5 shows the win label and 5.
                if (data.hasBuyBox == 0) {
                    binding.listingPrice.setTextColor(ContextCompat.getColor(context, R.color.frequency_high))
                    binding.listingPrice.text = FilterRadioLabels.getLocalizedString(R.string._CLAIM_ASSISTANT_TYPE_LOST)
                    binding.sellerNum.text = data.sellersNum.toString()
                } else {
                    binding.listingPrice.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    binding.listingPrice.text = FilterRadioLabels.getLocalizedString(R.string._FOLLOW_BUY_BOX_WIN)
                    binding.sellerNum.text = data.sellersNum.toString()
                }
            }

            // The listener is set again on each bind so that a recycled row opens the record it
            // currently shows, not an earlier one.
            itemView.setOnClickListener { openDetail(this@CompetitorAlertAdapter, data, it) }
        }

        private fun openDetail(adapter: CompetitorAlertAdapter, bean: CompetitorBean, view: View) {
            // This step only runs when a current account exists, and it runs before the detail
            // screen starts.
            UserAccountManager.getCurrentAccount()?.assignShop()
            val intent = Intent(adapter.context, CompetitorDetailActivity::class.java)
            // The whole bean travels as an extra, so CompetitorBean must be Parcelable or
            // Serializable for this call to compile.
            intent.putExtra("competitor_bean", bean)
            adapter.context.startActivity(intent)
        }
    }


}
