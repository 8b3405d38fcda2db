/*
 * A RecyclerView adapter that shows a ranked list of products. Each row has an image, a title, a
 * shop, an ASIN or SKU, tags, two metric figures chosen by metricType, and optional comparison
 * percentages and rise or fall badges taken from salesDetails. The caller builds it with a
 * Context, sets the click listener, and calls setQuery and setSalesDetails. onBindViewHolder then
 * hands each ProductBean and its position to bindData, which reads queryType, metricType, timeBean
 * and salesDetails at bind time. None of the setters notifies the adapter, so rows already on
 * screen keep their old binding until the caller refreshes the list.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiShopProductItemBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.ProductSaleAndRefundBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.AppState
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.DeviceUtils.dp2pxFloat
import app.marketplace2.Marketplace

/**
 * The no-argument primary constructor leaves context uninitialized. onCreateViewHolder, the
 * holder's init block and onBindViewHolder all read context, so only an adapter built through the
 * Context constructor can bind rows.
 */
class MultiProductAdapter() : BaseRecyclerAdapter<ProductBean>() {
    /**
     * This is lateinit and is read only inside the row click handler, so tapping a row before
     * setClickListener has run throws UninitializedPropertyAccessException.
     */
    private lateinit var clickListener: OnItemClickListener
    /**
     * Rating visibility compares this with "parentAsin". It is also passed to getAsinOrSku to
     * choose the shown id, and to getKey to build the lookup key into the salesDetails maps.
     */
    private var queryType = ""
    /**
     * Selects the branch of the when in bindData. A value that matches no branch, including the
     * initial empty string, leaves the tvTarget and tvPrice texts and colours as a recycled holder
     * last set them.
     */
    private var metricType = ""
    /**
     * Only scope and dateScope are read, to decide whether the sale and refund badges can appear
     * at all.
     */
    private var timeBean = IntentTimeBean()
    /**
     * Looked up only under the keys "sale" and "refund". Each value's details map is indexed by
     * the product key from getKey(queryType).
     */
    private var salesDetails: HashMap<String, ProductSaleAndRefundBean> = hashMapOf()
    private lateinit var context: Context

    /**
     * Stores the context used for inflation and colours, and starts with an empty list so that
     * items is never uninitialized before data arrives.
     */
    constructor(context: Context) : this() {
        this.context = context
        items = ArrayList()
    }

    fun setClickListener(clickPosition: OnItemClickListener) {
        clickListener = clickPosition
    }

    /**
     * Stores all three values together; each row picks them up the next time it is bound.
     */
    fun setQuery(type: String, target: String, timeBean: IntentTimeBean) {
        queryType = type
        metricType = target
        this.timeBean = timeBean
    }

    /**
     * Inflates with the adapter's stored context rather than parent.context. attachToRoot is false
     * because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_multi_shop_product_item, parent, false))
    }

    inner class ProductViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutMultiShopProductItemBinding.bind(containerView)

        init {
            // Move the tag label into the flex container so it lines up with the tags
            val tagLabel = binding.clProduct.productTagsLabel
            // A View can have only one parent, so the label must leave productTags before addView;
            // adding it while still attached throws IllegalStateException.
            binding.clProduct.productTags.removeView(tagLabel)
            val margin = context.resources.getDimensionPixelSize(R.dimen.DIMEN_4)
            // The existing params are cast to MarginLayoutParams and given DIMEN_4 start and top
            // margins before the move. This runs once per holder, not on every bind.
            val layoutParams = tagLabel.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = margin
            layoutParams.topMargin = margin
            binding.clProduct.flContent.addView(tagLabel)
        }

        /**
         * Fills every view of the row from bean. position drives the rank badge and its padding,
         * and the adapter-level fields choose which figures and comparisons appear. Everything is
         * reassigned on each call because holders are reused across positions.
         */
        fun bindData(bean: ProductBean, context: Context, position:Int) {
            val labels = FilterRadioLabels
            // The label is the localized product-label string joined with a colon to an empty
            // value, so it reads as a heading for the tags beside it.
            binding.clProduct.productTagsLabel.text =
                Ama4sellerUtils.joinWithColon(context, labels.getLocalizedString(R.string.AMZ_product_label), "")
            Ama4sellerUtils.fillTagViews(
                binding.clProduct.flContent,
                bean.productTags,
                binding.clProduct.quantityStatus,
                binding.clProduct.productTagsLabel,
                true
            )
            val highImage = bean.imageHighQuantity
            GlideImageLoader.loadRewrittenImage(context, highImage, binding.clProduct.ivProduct)
            binding.clProduct.tvProductName.text = bean.title
            // The region image for the bean's marketplace is passed with the shop name and a 12dp
            // size, so the shop text gets an icon matching its marketplace.
            val index = Marketplace.getRegionImageByMarketplace(bean.marketplaceId)
            Ama4sellerUtils.setDrawableSize(context, index, bean.shopName, binding.clProduct.tvProductShop, dp2pxFloat(12).toInt())
            binding.clProduct.tvProductAsin.text = bean.getAsinOrSku(queryType, context)
            // The rating row shows only for parentAsin queries while AppState.isFirstRun is true.
            // Its text is set below even when it is hidden.
            binding.clProduct.tvRate.visibility =
                if (queryType == "parentAsin" && AppState.isFirstRun) View.VISIBLE else View.GONE
            binding.clProduct.tvProductShop.visibility = if (AppState.isFirstRun) View.VISIBLE else View.GONE
            binding.clProduct.tvRate.text = Ama4sellerUtils.joinWithColon(context, labels.getLocalizedString(R.string.global_asin_rate), bean.ratingValue)
            // The rank background is cast to GradientDrawable and recoloured with colorPrimary on
            // each bind. The same object is assigned back further down.
            val rankBg = binding.clProduct.tvProductRank.background as GradientDrawable
            rankBg.setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            // Positions above 8 show two-digit ranks and get 4dp horizontal padding instead of
            // 6dp. For example, position 9 shows "10" with 4dp, while position 8 shows "9" with
            // 6dp.
            if (position > 8) {
                binding.clProduct.tvProductRank.setPadding(dp2pxFloat(4).toInt(), dp2pxFloat(2).toInt(), dp2pxFloat(4).toInt(), dp2pxFloat(2).toInt())
            }else{
                binding.clProduct.tvProductRank.setPadding(dp2pxFloat(6).toInt(), dp2pxFloat(2).toInt(), dp2pxFloat(6).toInt(), dp2pxFloat(2).toInt())
            }
            binding.clProduct.top.visibility = if(bean.isTop && AppState.isFirstRun) View.VISIBLE else View.GONE
            binding.clProduct.tvProductRank.background = rankBg
            // The rank is one-based: position 0 shows "1".
            binding.clProduct.tvProductRank.text = "${position + 1}"
            // A new listener is set on each bind so that it captures the current bean; a recycled
            // holder never reports the product it showed before.
            binding.clItem.setOnClickListener {
                clickListener.onItemClick(bean)
            }
            // All four comparison views start hidden. Only the quantityRefund, refundRate and
            // totalQuantity branches turn a slot back on, and only when the looked-up rate is
            // non-zero.
            binding.tvComparedLabel1.visibility = View.GONE
            binding.tvComparedLabel2.visibility = View.GONE
            binding.tvCompared1.visibility = View.GONE
            binding.tvCompared2.visibility = View.GONE
            // Falls back to "$" when there is no current account, no user info or no symbol.
            val currencySymbol = UserAccountManager.getCurrentAccount()?.userInfo?.currencySymbolValue ?: "$"
            // Each branch fills a target label and value in column 1 and in column 2. Branches
            // with the same pair of metrics, such as quantity and principal, swap the columns so
            // the selected metric sits in column 1.
            when (metricType) {
                "quantity" -> {
                    binding.tvTarget1.text = labels.getLocalizedString(R.string._COMMON_TH_NET_SALES_COUNT)
                    binding.tvPrice1.text = Ama4sellerUtils.formatIntegerNullable(bean.quantity)
                    binding.tvPrice1.setTextColor(
                        ContextCompat.getColor(this@MultiProductAdapter.context, Ama4sellerUtils.getPrimaryColor(bean.quantity))
                    )
                    binding.tvTarget2.text = labels.getLocalizedString(R.string._COMMON_TH_NET_SALES)

                    // In first-run mode the base amount is formatted with the account symbol;
                    // otherwise the marketplace amount is formatted by marketplaceId.
                    if (AppState.isFirstRun) {
                        binding.tvPrice2.text = Ama4sellerUtils.formatWithCurrency(
                            currencySymbol,
                            bean.basePrincipal
                        )
                    } else {
                        binding.tvPrice2.text = Ama4sellerUtils.formatMarketplaceCurrency(
                            bean.marketplaceId,
                            bean.principal
                        )
                    }
                    // The colour is always chosen from basePrincipal, even when the text shows
                    // principal in the marketplace currency.
                    binding.tvPrice2.setTextColor(
                        ContextCompat.getColor(
                            this@MultiProductAdapter.context,
                            Ama4sellerUtils.getPrimaryColor(
                                bean.basePrincipal.toFloat()
                            )
                        )
                    )
                }
                "quantityRefund" -> {
                    binding.tvTarget1.text = labels.getLocalizedString(R.string._COMMON_TH_REFUND_QUANTITY)
                    binding.tvPrice1.text = Ama4sellerUtils.formatIntegerNullable(bean.quantityRefund)
                    binding.tvPrice1.setTextColor(
                        ContextCompat.getColor(this@MultiProductAdapter.context, Ama4sellerUtils.getPrimaryColor(bean.quantityRefund))
                    )
                    binding.tvTarget2.text = labels.getLocalizedString(R.string._SALES_ANALYSIS_REFUND_MONEY_RATE)
                    binding.tvPrice2.text = Ama4sellerUtils.formatPercentageFloat(bean.refundRate.toFloat())
                    binding.tvPrice2.setTextColor(
                        ContextCompat.getColor(this@MultiProductAdapter.context, Ama4sellerUtils.getPrimaryColor(bean.refundRate.toFloat()))
                    )
                    // A missing "refund" entry, details map or product key all fall back to 0.0,
                    // and a rate of exactly 0.0 keeps the comparison hidden.
                    val refundRate = (salesDetails["refund"]?.details?.get(bean.getKey(queryType))?.rate ?: 0.0)
                    if (refundRate != 0.0) {
                        binding.tvComparedLabel1.visibility = View.VISIBLE
                        binding.tvCompared1.visibility = View.VISIBLE
                        // The unused slot becomes INVISIBLE rather than GONE, so it keeps its
                        // space while only slot 1 shows a value.
                        binding.tvComparedLabel2.visibility = View.INVISIBLE
                        binding.tvCompared2.visibility = View.INVISIBLE
                        // The signed percent colour comes from getChangeColor on the same rate.
                        binding.tvCompared1.text = Ama4sellerUtils.formatSignedPercent(refundRate.toFloat())
                        binding.tvCompared1.setTextColor(
                            ContextCompat.getColor(
                                this@MultiProductAdapter.context,
                                Ama4sellerUtils.getChangeColor(refundRate.toFloat())
                            )
                        )
                    }
                }
                "refundRate" -> {
                    // This mirrors quantityRefund with the columns swapped, so the refund
                    // comparison goes into slot 2 next to the refund quantity.
                    binding.tvTarget2.text = labels.getLocalizedString(R.string._COMMON_TH_REFUND_QUANTITY)
                    binding.tvPrice2.text = Ama4sellerUtils.formatIntegerNullable(bean.quantityRefund)
                    binding.tvPrice2.setTextColor(
                        ContextCompat.getColor(this@MultiProductAdapter.context, Ama4sellerUtils.getPrimaryColor(bean.quantityRefund))
                    )
                    binding.tvTarget1.text = labels.getLocalizedString(R.string._SALES_ANALYSIS_REFUND_MONEY_RATE)
                    binding.tvPrice1.text = Ama4sellerUtils.formatPercentageFloat(bean.refundRate.toFloat())
                    binding.tvPrice1.setTextColor(
                        ContextCompat.getColor(this@MultiProductAdapter.context, Ama4sellerUtils.getPrimaryColor(bean.refundRate.toFloat()))
                    )
                    // The lookup matches the quantityRefund branch; a 0.0 result leaves both slots
                    // hidden from the reset above.
                    val refundRate = (salesDetails["refund"]?.details?.get(bean.getKey(queryType))?.rate ?: 0.0)
                    if (refundRate != 0.0) {
                        binding.tvComparedLabel2.visibility = View.VISIBLE
                        binding.tvCompared2.visibility = View.VISIBLE
                        binding.tvComparedLabel1.visibility = View.INVISIBLE
                        binding.tvCompared1.visibility = View.INVISIBLE
                        binding.tvCompared2.text = Ama4sellerUtils.formatSignedPercent(refundRate.toFloat())
                        binding.tvCompared2.setTextColor(
                            ContextCompat.getColor(
                                this@MultiProductAdapter.context,
                                Ama4sellerUtils.getChangeColor(refundRate.toFloat())
                            )
                        )
                    }
                }
                "totalQuantity" -> {
                    // Total sales count goes in column 1. The amount in column 2 is taken from
                    // baseTotalPrincipal or totalPrincipal, depending on isFirstRun.
                    binding.tvTarget1.text = labels.getLocalizedString(R.string._COMMON_TH_TOTAL_SALES_COUNT)
                    binding.tvPrice1.text = Ama4sellerUtils.formatIntegerNullable(bean.totalQuantity)
                    binding.tvPrice1.setTextColor(
                        ContextCompat.getColor(this@MultiProductAdapter.context, Ama4sellerUtils.getPrimaryColor(bean.totalQuantity))
                    )
                    binding.tvTarget2.text = labels.getLocalizedString(R.string._COMMON_TH_SALES_MOUNT)
                    if (AppState.isFirstRun) {
                        binding.tvPrice2.text = Ama4sellerUtils.formatWithCurrency(
                            currencySymbol,
                            bean.baseTotalPrincipal
                        )
                    } else {
                        binding.tvPrice2.text = Ama4sellerUtils.formatMarketplaceCurrency(
                            bean.marketplaceId,
                            bean.totalPrincipal
                        )
                    }
                    binding.tvPrice2.setTextColor(
                        ContextCompat.getColor(
                            this@MultiProductAdapter.context,
                            Ama4sellerUtils.getPrimaryColor(
                                bean.baseTotalPrincipal.toFloat()
                            )
                        )
                    )
                    // The sale comparison uses the "sale" entry, and its colour comes from
                    // getDownColor, unlike the refund comparisons, which use getChangeColor.
                    val saleRate = (salesDetails["sale"]?.details?.get(bean.getKey(queryType))?.rate ?: 0.0)
                    if (saleRate != 0.0) {
                        binding.tvComparedLabel1.visibility = View.VISIBLE
                        binding.tvCompared1.visibility = View.VISIBLE
                        binding.tvComparedLabel2.visibility = View.INVISIBLE
                        binding.tvCompared2.visibility = View.INVISIBLE
                        binding.tvCompared1.text = Ama4sellerUtils.formatSignedPercent(saleRate.toFloat())
                        binding.tvCompared1.setTextColor(
                            ContextCompat.getColor(
                                this@MultiProductAdapter.context,
                                Ama4sellerUtils.getDownColor(saleRate.toFloat())
                            )
                        )
                    }
                }
                "principal", "basePrincipal" -> {
                    // This mirrors quantity with the columns swapped and shows no comparison. Both
                    // "principal" and "basePrincipal" land here.
                    binding.tvTarget2.text = labels.getLocalizedString(R.string._COMMON_TH_NET_SALES_COUNT)
                    binding.tvPrice2.text = Ama4sellerUtils.formatIntegerNullable(bean.quantity)
                    binding.tvPrice2.setTextColor(
                        ContextCompat.getColor(this@MultiProductAdapter.context, Ama4sellerUtils.getPrimaryColor(bean.quantity))
                    )
                    binding.tvTarget1.text = labels.getLocalizedString(R.string._COMMON_TH_NET_SALES)

                    if (AppState.isFirstRun) {
                        binding.tvPrice1.text = Ama4sellerUtils.formatWithCurrency(
                            currencySymbol,
                            bean.basePrincipal
                        )
                    } else {
                        binding.tvPrice1.text = Ama4sellerUtils.formatMarketplaceCurrency(
                            bean.marketplaceId,
                            bean.principal
                        )
                    }
                    binding.tvPrice1.setTextColor(
                        ContextCompat.getColor(
                            this@MultiProductAdapter.context,
                            Ama4sellerUtils.getPrimaryColor(
                                bean.basePrincipal.toFloat()
                            )
                        )
                    )
                }
                "profitRate" -> {
                    // Gross revenue goes in column 2 and its colour is always based on baseProfit.
                    // Gross margin goes in column 1.
                    binding.tvTarget2.text = labels.getLocalizedString(R.string._COMMON_TH_GROSS_REVENUE)
                    if (AppState.isFirstRun) {
                        binding.tvPrice2.text = Ama4sellerUtils.formatWithCurrency(
                            currencySymbol,
                            bean.baseProfit
                        )
                    } else {
                        binding.tvPrice2.text = Ama4sellerUtils.formatMarketplaceCurrency(
                            bean.marketplaceId,
                            bean.profit
                        )
                    }
                    binding.tvPrice2.setTextColor(
                        ContextCompat.getColor(
                            this@MultiProductAdapter.context,
                            Ama4sellerUtils.getPrimaryColor(
                                bean.baseProfit.toFloat()
                            )
                        )
                    )
                    binding.tvTarget1.text = labels.getLocalizedString(R.string._COMMON_TH_GROSS_MARGIN)
                    binding.tvPrice1.text = Ama4sellerUtils.formatPercentageFloat(bean.profitRate.toFloat())
                    binding.tvPrice1.setTextColor(
                        ContextCompat.getColor(this@MultiProductAdapter.context, Ama4sellerUtils.getPrimaryColor(bean.profitRate.toFloat()))
                    )
                }
                "profit", "baseProfit" -> {
                    // This is the profitRate layout with columns swapped; "profit" and
                    // "baseProfit" share it.
                    binding.tvTarget1.text = labels.getLocalizedString(R.string._COMMON_TH_GROSS_REVENUE)
                    if (AppState.isFirstRun) {
                        binding.tvPrice1.text = Ama4sellerUtils.formatWithCurrency(
                            currencySymbol,
                            bean.baseProfit
                        )
                    } else {
                        binding.tvPrice1.text = Ama4sellerUtils.formatMarketplaceCurrency(
                            bean.marketplaceId,
                            bean.profit
                        )
                    }
                    binding.tvPrice1.setTextColor(
                        ContextCompat.getColor(
                            this@MultiProductAdapter.context,
                            Ama4sellerUtils.getPrimaryColor(
                                bean.baseProfit.toFloat()
                            )
                        )
                    )
                    binding.tvTarget2.text = labels.getLocalizedString(R.string._COMMON_TH_GROSS_MARGIN)
                    binding.tvPrice2.text = Ama4sellerUtils.formatPercentageFloat(bean.profitRate.toFloat())
                    binding.tvPrice2.setTextColor(
                        ContextCompat.getColor(this@MultiProductAdapter.context, Ama4sellerUtils.getPrimaryColor(bean.profitRate.toFloat()))
                    )
                }
            }
            // When scope is set with a dateScope of 0, both badges are hidden whatever
            // salesDetails holds.
            if(timeBean.scope && timeBean.dateScope == 0){
                binding.clProduct.quantityStatus.visibility = View.GONE
                binding.clProduct.refundStatus.visibility = View.GONE
            }else{
                // These are the same keyed lookups as in the comparison branches; a null result
                // means there is no entry for this product.
                val saleBean = salesDetails["sale"]?.details?.get(bean.getKey(queryType))
                val refundBean = salesDetails["refund"]?.details?.get(bean.getKey(queryType))
                // Any sale entry shows the badge. isRise picks between the soared text with
                // bg_num_up and proportion_up, and the plummeted text with change_bg2 and
                // down_tip.
                if (saleBean != null) {
                    binding.clProduct.quantityStatus.visibility = View.VISIBLE
                    if (saleBean.isRise) {
                        binding.clProduct.quantityStatus.text = labels.getLocalizedString(
                            R.string._SALES_ANALYSIS_SALE_SOARED
                        )
                        binding.clProduct.quantityStatus.setBackgroundResource(R.drawable.bg_num_up)
                        binding.clProduct.quantityStatus.setTextColor(
                            ContextCompat.getColor(
                                this@MultiProductAdapter.context,
                                R.color.proportion_up
                            )
                        )
                    } else {
                        binding.clProduct.quantityStatus.text = labels.getLocalizedString(
                            R.string._SALES_ANALYSIS_SALE_PLUMMETED
                        )
                        binding.clProduct.quantityStatus.setBackgroundResource(R.drawable.change_bg2)
                        binding.clProduct.quantityStatus.setTextColor(
                            ContextCompat.getColor(
                                this@MultiProductAdapter.context,
                                R.color.down_tip
                            )
                        )
                    }
                } else {
                    binding.clProduct.quantityStatus.visibility = View.GONE
                }
                // The refund badge shows only for a rising refund entry; a falling or missing
                // entry hides it.
                if (refundBean != null && refundBean.isRise) {
                    binding.clProduct.refundStatus.visibility = View.VISIBLE
                    binding.clProduct.refundStatus.text = labels.getLocalizedString(
                        R.string._SALES_ANALYSIS_REFUND_SOARED
                    )
                }else{
                    binding.clProduct.refundStatus.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Items are cast to ProductBean and holders to ProductViewHolder, which onCreateViewHolder
     * always returns. The adapter position is passed through as the rank source.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position] as ProductBean
        (holder as ProductViewHolder).bindData(bean, context, position)
    }

    /**
     * The listener is called with the bean bound at tap time.
     */
    interface OnItemClickListener {
        fun onItemClick(bean: ProductBean)
    }

    /**
     * Keeps a reference to the caller's map rather than a copy. Rows read it on their next bind,
     * since no refresh is triggered here.
     */
    fun setSalesDetails(map: HashMap<String, ProductSaleAndRefundBean>) {
        salesDetails = map
    }
}
