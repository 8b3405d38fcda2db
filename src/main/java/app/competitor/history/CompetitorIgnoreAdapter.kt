/*
 * Lists the competing sellers of a listing as cards of seven labelled lines, each built with
 * Ama4sellerUtils.buildColoredText. The constructor copies the seller list into the adapter, and
 * nothing in the class changes that copy afterwards, so getItemCount and onBindViewHolder work on
 * a fixed snapshot. CompetitorIgnoreViewHolder.bind hides the product header and shows the isMe
 * marker. It also maps the buy box code to a label and formats price, fulfilment, positive rate
 * and review count for the marketplace passed in.
 */
package app.competitor.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCompetitorIgnoreItemBinding
import com.garrotec.app.module.notification.listingcompare.bean.CompareBuyerBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils

class CompetitorIgnoreAdapter : RecyclerView.Adapter<CompetitorIgnoreAdapter.CompetitorIgnoreViewHolder> {

    constructor()

    constructor(
        context: Context,
        bean: ArrayList<CompareBuyerBean>,
        marketplaceId: String,
    ) : this() {
        // Property initializers run before this body, so sellers already exists here. Clearing it
        // and then adding copies the caller's list, so later changes to that list do not reach the
        // adapter.
        this.context = context
        this.marketplaceId = marketplaceId
        sellers.clear()
        sellers.addAll(bean)
    }

    /**
     * Must be set through the three-argument constructor before any row is created or bound.
     */
    lateinit var context: Context
    private val sellers = ArrayList<CompareBuyerBean>()
    private var marketplaceId = ""
    inner class CompetitorIgnoreViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutCompetitorIgnoreItemBinding.bind(containerView)

        fun bind(bean: CompareBuyerBean) {
            // The product header in the row layout is hidden for every seller. The first line gets
            // 10dp of top padding, converted to pixels and truncated to an Int.
            binding.clProduct.root.visibility = View.GONE
            binding.tvText1.setPadding(0, ScreenUtils.dp2pxFloat(10).toInt(), 0, 0)
            // 卖家名字
            binding.tvText1.text =
                Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string._ASKFORREVIEW_SHORTCUT_SHOP_NAME),
                    bean.sellerName.ifEmpty { "-" },
                    R.color.common_3,
                    true
                )
            // 卖家ID
            binding.tvText2.text =
                Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string._PROFILE_SELLER_ID),
                    bean.sellerId.ifEmpty { "-" },
                    R.color.common_3,
                    true
                )

            // Set both ways so a recycled row that showed the marker does not keep it.
            binding.tvMe.visibility = if (bean.isMe) View.VISIBLE else View.GONE
            // 购物车
            val buyBoxText = when (bean.hasBuyBox) {
                // A code of 0 means lost, -1 or null shows "-", and any other value, such as 1,
                // counts as a win.
                0 -> {
                    FilterRadioLabels.getLocalizedString(R.string._CLAIM_ASSISTANT_TYPE_LOST)
                }
                -1, null -> {
                    "-"
                }
                else -> {
                    FilterRadioLabels.getLocalizedString(R.string._FOLLOW_BUY_BOX_WIN)
                }
            }
            binding.tvText3.text =
                Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string._FOLLOW_BUY_BOX),
                    buyBoxText,
                    R.color.common_3,
                    true
                )
            // 价格
            binding.tvText4.text =
                Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string.global_asin_price),
                    Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, bean.sellerPrice.toDouble()),
                    R.color.common_3,
                    true
                )
            // 运输类型
            binding.tvText5.text =
                Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string._FOLLOW_PRODUCT_FULFILLMENT_TYPE2),
                    bean.getFba(context),
                    R.color.common_3,
                    true
                )
            // 好评率
            binding.tvText6.text =
                Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string._FOLLOW_TH_POSITIVE_RATE),
                    bean.positiveRate.ifEmpty { "-" },
                    R.color.common_3,
                    true
                )

            // Set on every bind so the review count line always appears, recycled rows included.
            binding.tvText7.visibility = View.VISIBLE

            binding.tvText7.text =
                Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string.app_asindetail_history_reviewnumber),
                    Ama4sellerUtils.formatIntString(bean.totalRateNum),
                    R.color.common_3,
                    true
                )
        }
    }

    override fun onBindViewHolder(holder: CompetitorIgnoreViewHolder, position: Int) {
        val bean = sellers[position]
        holder.bind(bean)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CompetitorIgnoreViewHolder {
        // Inflates with the stored context rather than parent.context, which is another reason the
        // adapter must come from the three-argument constructor.
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_competitor_ignore_item,
            parent,
            false
        )
        return CompetitorIgnoreViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sellers.size
    }
}
