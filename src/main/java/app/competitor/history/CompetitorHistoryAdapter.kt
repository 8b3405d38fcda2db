/*
 * Renders each competitor history record as a card of seven labelled lines, each built by
 * Ama4sellerUtils.buildColoredText from a localized label and a value. The two-argument
 * constructor stores the context and marketplaceId, and it is the one to use, because row
 * inflation and binding both read context. onCreateItemViewHolder inflates the row layout.
 * onBindItemViewHolder casts the base adapter's item and holder, then hands the record to
 * CompetitorHistoryViewHolder.bind, which fills every line. marketplaceId drives both the time
 * zone lookup for the date and the currency symbol put in front of the price.
 */
package app.competitor.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCompetitorHistoryItemBinding
import com.garrotec.app.module.competitoralert.detail.CompetitorHistory
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.FilterRadioLabels

class CompetitorHistoryAdapter : BaseRecyclerAdapter<CompetitorHistory> {

    /**
     * Only the two-argument constructor sets this; reading it before then throws, so an adapter
     * built with the no-argument constructor cannot create or bind rows.
     */
    lateinit var context: Context
    /**
     * Empty by default; read on every bind for the time zone and currency lookups.
     */
    private var marketplaceId = ""

    lateinit var currencySymbol: String

    constructor()

    constructor(context: Context, marketplaceId: String) : this() {
        this.context = context
        this.marketplaceId = marketplaceId
        // currencySymbol falls back to an empty string when no current account is found.
        val bean = UserAccountManager.findCurrentAccount()
        currencySymbol = bean?.currencySymbol ?: ""
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // items is held by the base adapter and position indexes it directly; the casts assume
        // every holder was made by onCreateItemViewHolder below.
        val item = items[position]
        (holder as CompetitorHistoryViewHolder).bind(item as CompetitorHistory)
    }

    /**
     * attachToRoot is false so RecyclerView attaches the row itself; the position argument is not
     * used.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_competitor_history_item,
            parent,
            false
        )
        return CompetitorHistoryViewHolder(view)
    }

    inner class CompetitorHistoryViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        /**
         * The binding is created once per holder and reused each time the row is recycled.
         */
        private val binding = LayoutCompetitorHistoryItemBinding.bind(containerView)

        /**
         * Every line is rewritten on each bind, so nothing from a previously bound record survives
         * recycling; a missing seller name or id shows "-".
         */
        fun bind(bean: CompetitorHistory) {
            // 时间
            binding.tvText1.text =
                Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_DATE),
                    DateFormatUtils.formatSecondsInZone(
                        bean.createTime,
                        MarketplaceUtils.getTimeZoneId(marketplaceId)
                    ),
                    R.color.common_3,
                    true
                )

            // 变更事件
            binding.tvText2.text =
                Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string._AD_AUTO_MANAGER_BUDGET_REMINDER_EVENT),
                    bean.getSellerStatusName(context),
                    bean.getSellerStatusColor(),
                    true
                )

            // 卖家名称
            binding.tvText3.text =
                Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(
                        R.string._ASKFORREVIEW_SHORTCUT_SHOP_NAME
                    ),
                    if (bean.sellerName.isNullOrEmpty()) {
                        "-"
                    } else {
                        // isNullOrEmpty has already excluded null here, so the assertion only
                        // unwraps the value.
                        bean.sellerName!!
                    },
                    R.color.common_3,
                    true
                )

            // 卖家ID
            binding.tvText4.text =
                Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string._PROFILE_SELLER_ID),
                    if (bean.sellerId.isNullOrEmpty()) {
                        "-"
                    } else {
                        bean.sellerId!!
                    },
                    R.color.common_3,
                    true
                )

            // 发货方式
            binding.tvText5.text =
                Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string._FOLLOW_PRODUCT_FULFILLMENT_TYPE2),
                    bean.getShipType(context),
                    R.color.common_3,
                    true
                )

            // 价格
            binding.tvText6.text =
                Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string.global_asin_price),
                    Marketplace.getCurrencySymbol(marketplaceId) + if (bean.sellerPrice.isNullOrEmpty()) {
                        "-"
                    } else {
                        // The symbol from Marketplace.getCurrencySymbol is prepended in both
                        // branches, so a missing price reads as that symbol followed by "-".
                        bean.sellerPrice
                    },
                    R.color.common_3,
                    true
                )

            // Visibility is set on every bind so a recycled row always shows the rating line; only
            // a null rating falls back to "-", while an empty string is shown as it is.
            binding.tvText7.visibility = View.VISIBLE
            // 评级
            binding.tvText7.text =
                Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operateIndex_rate),
                    bean.sellerStar ?: "-",
                    R.color.common_3,
                    true
                )
        }
    }
}
