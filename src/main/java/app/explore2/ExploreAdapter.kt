/*
 * Binds ASIN pool rows for a picker list whose behaviour depends on the type string. For "1688",
 * the detail button is hidden and a "more" icon is shown, and tapping a row posts the ASIN and
 * image on RxEventBus and then calls back.onComplete. For "review", the detail button opens AI
 * review analysis. For any other type, it opens the product detail screen. Both screens are opened
 * only when the current shop's marketplace is in the matching supported list, and a toast is shown
 * otherwise.
 */
package app.explore2

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import app.base.BaseRecyclerAdapter
import app.base.RxEventBus
import com.garrotec.app.databinding.LayoutExploreItemBinding
import app.event.AsinImageArgs
import app.marketplace.MarketplaceUtils
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.module.explore.Details
import com.garrotec.app.module.explore.ExploreScanBean
import com.garrotec.app.module.explore.detail.ExploreProductDetailActivity
import com.garrotec.app.module.review.action.AIReviewAnalysisActionActivity
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.OnCompleteListener
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson

/**
 * pointsEnabled only hides the points quota label. It does not change any click behaviour.
 */
class ExploreAdapter(private val mContext: Context, val pointsEnabled: Boolean, val type: String, val back: OnCompleteListener) : BaseRecyclerAdapter<AsinPoolBean>() {

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutExploreItemBinding.bind(containerView)
        fun bind(position: Int) {
            // A null entry returns before anything is set, so the recycled views keep whatever the
            // previous row left in them.
            val bean = items[position] as AsinPoolBean? ?: return
            // The layout params are replaced on every bind to get full width, wrapped height and a
            // 6 dp bottom gap between rows.
            containerView.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    setMargins(0, 0, 0, DeviceUtils.dp2pxFloat(6).toInt())
                }

            GlideImageLoader.loadRewrittenImage(mContext, bean.imageHighQuantity, binding.ivProduct)
            binding.llDetail.visibility = if (type == "1688") View.GONE else View.VISIBLE
            binding.ivMore.visibility = if (type == "1688") View.VISIBLE else View.GONE
            binding.tvProductName.text = bean.title
            binding.tvProductAsin.text = String.format(mContext.getString(R.string.sale_asin), bean.asin)
            // The quota label shows only when points are not enabled and the type is not "review".
            binding.tvPointsQuota.visibility = if (pointsEnabled || type == "review") View.GONE else View.VISIBLE
            // The quota text always starts with the fixed amount 5, followed by the spacing string
            // and the localized points word.
            binding.tvPointsQuota.text = "5${mContext.getString(R.string.space_empty)}${FilterRadioLabels.getLocalizedString(R.string.tokenpoint_text)}"
            // The listener is reattached on every bind so it captures this row's bean. For types
            // other than "1688", a row tap does nothing.
            itemView.setOnClickListener {
                if (type == "1688") {
                    // 返回数据
                    RxEventBus.postEvent(AsinImageArgs(bean.asin, bean.imageUrl))
                    back.onComplete()
                }
            }

            binding.tvDetail.setOnClickListener {
                // With no current account or no local shop, marketplaceId falls back to an empty
                // string and shopId later falls back to -1.
                val localShop: Shop? = UserAccountManager.findCurrentAccount()?.localShop
                val marketplaceId = localShop?.marketplaceId ?: ""
                // The "review" branch returns in every path, so the marketplace check and the
                // logging below apply only to the other types.
                if (type == "review") {
                    if (!MarketplaceUtils.getAiReviewMarketId().contains(marketplaceId)) {
                        Ama4sellerUtils.showToast(mContext, FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_undevelopedtip))
                        return@setOnClickListener
                    }

                    val intent = Intent(mContext, AIReviewAnalysisActionActivity::class.java)
                    intent.putExtra("asin", bean.asin)
                    intent.putExtra("marketplaceId", localShop?.marketplaceId ?: "")
                    intent.putExtra("image", bean.imageHighQuantity)
                    intent.putExtra("title", bean.title)
                    mContext.startActivity(intent)
                    return@setOnClickListener
                }
                // This gate uses a separate marketplace list from the review branch above, so a
                // market can be supported for one screen and not the other.
                if (!MarketplaceUtils.getExploreMarketId().contains(marketplaceId)) {
                    Ama4sellerUtils.showToast(mContext, FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_undevelopedtip))
                    return@setOnClickListener
                }
                Ama4sellerUtils.logItemClick("选择商品", "72010", "查看详情")
                // 产品详情
                val intent = Intent(mContext, ExploreProductDetailActivity::class.java)
                // isMyProduct is set to true and the shop fields are filled in from the local
                // shop, so the detail screen treats the item as belonging to the current shop.
                val scan = ExploreScanBean().apply {
                    asin = bean.asin
                    this.marketplaceId = marketplaceId
                    this.details = Details().apply {
                        imageUrl = bean.imageHighQuantity
                        title = bean.title
                    }
                    isMyProduct = true
                    shopId = localShop?.id ?: -1
                    shopName = localShop?.name ?: ""
                }
                // The detail screen receives the bean as a JSON string under "asin_bean", not as a
                // Parcelable.
                intent.putExtra("asin_bean", Gson().toJson(scan))
                mContext.startActivity(intent)
            }
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated with attachToRoot false because RecyclerView attaches the view
        // itself.
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_explore_item, parent, false)
        return ViewHolder(view)
    }
}
