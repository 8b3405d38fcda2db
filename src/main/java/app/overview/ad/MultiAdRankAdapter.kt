/*
 * Binds ranked advertising rows into one card layout whose look depends on a rank type shared by
 * the whole list. updateData replaces the rows and the type together and redraws every row. Each
 * RankViewHolder then reads its bean by adapter position, shows a numbered badge, and picks the
 * site or product block for the type. It also fills spend, sales and ACoS using the current
 * account's currency symbol.
 */
package app.overview.ad

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdRankItemBinding
import com.garrotec.app.module.overview.rank.MultiAdOverViewRankBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.DeviceUtils as ScreenUtils

class MultiAdRankAdapter(val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Selects the layout for all rows at once. 0 is the site spend/sales ranking, 1 the campaign
     * ACoS ranking and 2 the product spend/sales ranking, matching the branches in bindItem. It
     * only changes through updateData.
     */
    private var rankType = 0

    /**
     * The adapter keeps its own list. updateData clears and refills it, so later changes to the
     * caller's list don't reach the adapter until the next updateData.
     */
    private val items = ArrayList<MultiAdOverViewRankBean>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RankViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_ad_rank_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RankViewHolder) {
            holder.bindItem(position)
        }
    }

    /**
     * Swaps rows and rank type in one step. notifyDataSetChanged is needed because the type
     * changes which views show in every row, not just in rows whose data moved.
     */
    fun updateData(list: ArrayList<MultiAdOverViewRankBean>, rtype: Int) {
        this.items.clear()
        this.items.addAll(list)
        this.rankType = rtype
        notifyDataSetChanged()
    }

    inner class RankViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutAdRankItemBinding.bind(containerView)

        fun bindItem(position: Int) {
            val bean = items[position]
            val userBean = UserAccountManager.getCurrentAccount()
            // Falls back to "$" when there is no current account or it has no currency symbol. The
            // account is read again on each bind.
            val currency = userBean?.userInfo?.currencySymbolValue ?: "$"

            // The cast requires the badge background to be a GradientDrawable. Its colour is set
            // on every bind because holders are reused, so a top-three colour would otherwise stay
            // on a recycled lower row.
            val background = binding.tvProductRank.background as GradientDrawable
            // Positions 0 to 2 are the top three. Position 0 shows badge 1 in the top-three
            // colour, while position 3 shows badge 4 in colorPrimary.
            if (position > 2) {
                background.setColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            } else {
                background.setColor(ContextCompat.getColor(mContext, R.color.product_rank_top_three))
            }
            binding.tvProductRank.text = (position + 1).toString()

            // Each branch sets the site and product block visibility itself, because a recycled
            // holder may still carry the visibility from another type. A rankType outside 0 to 2
            // changes no visibility and only fills the badge and metrics.
            when (rankType) {
                0 -> { // 站点广告花费/销售 Top5
                    binding.clProduct.visibility = View.GONE
                    binding.clSite.visibility = View.VISIBLE
                    binding.tvTitle.visibility = View.GONE
                    binding.tvType.visibility = View.GONE
                    binding.tvAuto.visibility = View.GONE
                    // When no shop matches the marketplace and seller, the name is blank but the
                    // region image is still shown, sized to 12dp.
                    val shopName = Ama4sellerUtils.matchShopByMarketplace(bean.marketplaceId, bean.sellerId)?.name ?: ""
                    Ama4sellerUtils.setDrawableSize(
                        mContext,
                        Marketplace.getRegionImageByMarketplace(bean.marketplaceId),
                        shopName,
                        binding.tvShop,
                        ScreenUtils.dp2pxFloat(12).toInt()
                    )
                }
                1 -> { // 广告活动 ACoS Top5/Last5
                    binding.clProduct.visibility = View.GONE
                    binding.clSite.visibility = View.VISIBLE
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.tvType.visibility = View.VISIBLE
                    binding.tvAuto.visibility = View.VISIBLE
                    val shopName = Ama4sellerUtils.matchShopByMarketplace(bean.marketplaceId, bean.sellerId)?.name ?: ""
                    Ama4sellerUtils.setDrawableSize(
                        mContext,
                        Marketplace.getRegionImageByMarketplace(bean.marketplaceId),
                        shopName,
                        binding.tvShop,
                        ScreenUtils.dp2pxFloat(12).toInt()
                    )
                    binding.tvTitle.text = bean.campaignName
                    binding.tvType.text = bean.getAdCampaignTypeName()
                    binding.tvAuto.text = bean.getAdTypeNameByCache()
                }
                2 -> { // 商品广告花费/销售 Top5
                    binding.clProduct.visibility = View.VISIBLE
                    binding.clSite.visibility = View.GONE
                    // Product rows load the image through GlideImageLoader. They show the shop in
                    // tvShopName inside the product block instead of tvShop.
                    GlideImageLoader.loadRewrittenImage(mContext, bean.getImageHighQuantity(), binding.ivProduct)
                    binding.tvProductName.text = bean.title
                    binding.tvSku.text = String.format(mContext.getString(R.string.sale_sku), bean.sku)
                    val shopName = Ama4sellerUtils.matchShopByMarketplace(bean.marketplaceId, bean.sellerId)?.name ?: ""
                    Ama4sellerUtils.setDrawableSize(
                        mContext,
                        Marketplace.getRegionImageByMarketplace(bean.marketplaceId),
                        shopName,
                        binding.tvShopName,
                        ScreenUtils.dp2pxFloat(12).toInt()
                    )
                }
            }

            // Labels are set on every bind regardless of rankType.
            binding.tvSpendLabel.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS)
            binding.tvSaleLabel.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_SALES)
            binding.tvAcosLabel.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ACOS)

            binding.tvSpend.text = Ama4sellerUtils.formatWithCurrency(currency, bean.spend)
            binding.tvSale.text = Ama4sellerUtils.formatWithCurrency(currency, bean.sales)
            // ACoS arrives as a fraction, so 0.235 becomes 23.5 before percentage formatting.
            binding.tvAcos.text = Ama4sellerUtils.formatPercentageFloat(bean.acos * 100F)
        }

    }
}
