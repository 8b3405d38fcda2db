/*
 * Renders product listings in a shared product-card layout, keeping the rows in the items list
 * inherited from BaseRecyclerAdapter. Only the secondary constructor sets mContext, which
 * inflation and every bind use. marketplaceId controls how prices are formatted, and changing it
 * rebinds all rows. Each holder moves the tag label into the tag flow layout once, when it is
 * created, and every bind refills the tags and installs a click listener that logs the click and
 * opens ListingSkuActivity with the bean.
 */
package listing

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemListingBinding
import com.garrotec.app.module.product.management.ListingBean
import com.garrotec.app.module.product.management.detail.ListingSkuActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader

class ListingAdapter() : BaseRecyclerAdapter<ListingBean>() {
    /**
     * Set only by the secondary constructor; after the no-argument constructor it stays
     * uninitialized, and the first access throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    private var marketplaceId: String = ""

    constructor(context: Context, marketplaceId: String) : this() {
        this.mContext = context
        // Gives the inherited items a fresh empty list, so binding starts with no rows.
        items = ArrayList()
        this.marketplaceId = marketplaceId
    }

    override fun onCreateItemViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_listing, group, false))
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateItemViewHolder creates only ListingViewHolder.
        with(holder as ListingViewHolder) { bind(items[position]) }
    }

    fun setMarketplaceId(marketplaceId: String) {
        this.marketplaceId = marketplaceId
        // Full refresh, because every visible price and shipping amount is formatted with the
        // marketplace id.
        notifyDataSetChanged()
    }

    inner class ListingViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutItemListingBinding.bind(containerView)

        init {
            // Move the tag label into the tag flow layout
            val productTagsLabel = binding.clProduct.productTagsLabel
            // The label must leave its current parent before addView, since Android throws if a
            // view that already has a parent is added elsewhere; init runs once per holder, so the
            // move happens only once per inflated view.
            binding.clProduct.productTags.removeView(productTagsLabel)
            val spaceMargin = mContext.resources.getDimensionPixelSize(R.dimen.DIMEN_4)
            val layoutParams = productTagsLabel.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = spaceMargin
            layoutParams.topMargin = spaceMargin
            binding.clProduct.flContent.addView(productTagsLabel)
        }

        private fun bindProductTags(bean: ListingBean) {
            // Joining with an empty second part leaves only the label and its separator.
            binding.clProduct.productTagsLabel.text = Ama4sellerUtils.joinWithColon(mContext, FilterRadioLabels.getLocalizedString(R.string.AMZ_product_label), "")
            Ama4sellerUtils.fillTagViews(binding.clProduct.flContent,
                    bean.getProductTags(),
                    binding.clProduct.quantityStatus,
                    binding.clProduct.productTagsLabel,
                    true)
        }

        private fun openListingSku(adapter: ListingAdapter, bean: ListingBean, view: View) {
            val intent = Intent(adapter.mContext, ListingSkuActivity::class.java)
            Ama4sellerUtils.logItemClick("商品管理", "42003", "SKU_详情")
            // Passing the whole bean as an extra means ListingBean must be Serializable or
            // Parcelable for putExtra to accept it.
            intent.putExtra("intent_listing_bean", bean)
            adapter.mContext.startActivity(intent)
        }

        fun bind(bean: ListingBean) {
            GlideImageLoader.loadRewrittenImage(mContext, bean.imageHighQuantity, binding.clProduct.ivProduct)
            // Card fields that listings don't use are hidden on every bind, so recycled rows stay
            // consistent.
            binding.clProduct.tvRate.visibility = View.GONE
            binding.clProduct.tvNum.visibility = View.GONE
            // Limits the title to a single line.
            binding.clProduct.tvProductName.maxLines = 1
            binding.clProduct.tvProductName.text = bean.title

            binding.clProduct.tvProductShop.visibility = View.GONE
            binding.clProduct.tvProductAsin.text = bean.skuName
            binding.clProduct.tvValue.visibility = View.VISIBLE
            binding.clProduct.tvValue.text = bean.getAsinName(mContext)

            binding.clProduct.quantityStatus.visibility = View.VISIBLE
            binding.clProduct.quantityStatus.text = bean.getSellType(mContext)
            binding.clProduct.quantityStatus.setBackgroundResource(bean.getSellBackgroundBg())
            binding.clProduct.quantityStatus.setTextColor(bean.getSellBackgroundTextColor(mContext))
            binding.clProduct.refundStatus.visibility = View.VISIBLE
            binding.clProduct.refundStatus.setBackgroundResource(R.drawable.bg_shipment_receiving)
            binding.clProduct.refundStatus.text = bean.getShipType(mContext)
            binding.clProduct.refundStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))

            binding.listingPriceLabel.text = FilterRadioLabels.getLocalizedString(R.string._AMZ_PRODUCT_MANAGE_TH_SALE_SHIPPING) + mContext.getString(R.string.colon)
            binding.listingPrice.text = Ama4sellerUtils.formatMarketplaceAmount(marketplaceId, bean.listingPrice)
            // Shipping gets a leading plus sign; for example, a shipping amount that formats as X
            // is shown as +X next to the listing price.
            binding.shipPrice.text = "+${Ama4sellerUtils.formatMarketplaceAmount(marketplaceId, bean.viceBean.shipping)}"
            binding.sellerNumLabel.text = FilterRadioLabels.getLocalizedString(bean.getAvailableQuantityLabelRes()) + mContext.getString(R.string.colon)
            // The label resource and the quantity both come from the bean, so they stay in step.
            binding.sellerNum.text = Ama4sellerUtils.formatIntString(bean.getAvailableQuantity())
            bindProductTags(bean)
            // A new listener on each bind captures the current bean, so a recycled row opens the
            // listing it now shows.
            containerView.setOnClickListener {
                openListingSku(this@ListingAdapter, bean, it)
            }
        }
    }
}
