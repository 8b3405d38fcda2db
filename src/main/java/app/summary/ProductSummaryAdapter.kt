/*
 * Renders a horizontal strip of summary metric cards, each with a label, a main value, and
 * period-over-period and year-over-year changes. Display settings such as the currency source,
 * plain values and which change lines are visible are plain fields that the holder reads at bind
 * time. Only setItems triggers a refresh, so the other setters take effect on the next bind. Card
 * width and margins are recomputed from the screen width on every bind.
 */
package app.summary

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutProductSummaryItemBinding
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import java.util.Locale

class ProductSummaryAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<ProductSummaryItemBean>()
    private var showYoy = true
    private var showPop = true
    private var marketplaceId = ""
    private var currencyCode = ""
    private var plainValue = false

    fun setCurrencyCode(currencyCode: String) {
        // Trimmed and upper-cased, so " jpy" becomes "JPY", which is the form Currency.getInstance
        // and the JPY check in bind compare against.
        this.currencyCode = currencyCode.trim().uppercase(Locale.US)
    }

    fun setPlainValue(plainValue: Boolean) {
        this.plainValue = plainValue
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_product_summary_item, parent, false)
        return ProductSummaryHolder(itemView)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductSummaryHolder) {
            holder.bind(position)
        }
        // About 3.2 cards fit across the screen. For example, a width of 1080 px gives 337.5,
        // which truncates to 337, and then 10 dp is subtracted for spacing.
        val width = mContext.resources.displayMetrics.widthPixels / 3.2
        val params = LinearLayout.LayoutParams((width.toInt() - ScreenUtils.dp2pxFloat(10).toInt()), LinearLayout.LayoutParams.MATCH_PARENT)
        // 首尾两项的边距与中间项不同
        if (position == items.size - 1) {
            // A single card is both first and last, so it takes this branch and gets 6 dp on the
            // left and 10 dp on the right, not the 10 dp left margin of a first card.
            params.setMargins(ScreenUtils.dp2pxFloat(6).toInt(), 0, ScreenUtils.dp2pxFloat(10).toInt(), 0)
        } else {
            if (position == 0) {
                params.setMargins(ScreenUtils.dp2pxFloat(10).toInt(), 0, 0, 0)
            } else {
                params.setMargins(ScreenUtils.dp2pxFloat(6).toInt(), 0, 0, 0)
            }
        }
        // Set on every bind so that a recycled view gets the width and margins for its new
        // position.
        holder.itemView.layoutParams = params
    }

    fun setShowYoy(showYoy: Boolean) {
        this.showYoy = showYoy
    }

    fun setShowPop(showPop: Boolean) {
        this.showPop = showPop
    }


    /**
     * Copies the list, so later changes to the caller's list do not appear until setItems is
     * called again.
     */
    fun setItems(list: ArrayList<ProductSummaryItemBean>) {
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    fun setMarketplaceId(marketplaceId: String) {
        this.marketplaceId = marketplaceId
    }

    inner class ProductSummaryHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding: LayoutProductSummaryItemBinding = LayoutProductSummaryItemBinding.bind(containerView)

        fun bind(position: Int) {
            val item = items[position]
            // A marketplace id wins even when a currency code is set. The account symbol is used
            // only when both are empty, and it may be null.
            val currencyText = when {
                !TextUtils.isEmpty(marketplaceId) -> Marketplace.getCurrencySymbol(marketplaceId)
                // Currency.getInstance throws on an unknown code, and runCatching then shows the
                // raw code, such as "XYZ", as the symbol.
                currencyCode.isNotEmpty() -> runCatching {
                    Marketplace.normalizeCurrencySymbol(java.util.Currency.getInstance(currencyCode).symbol)
                }.getOrDefault(currencyCode)
                else -> UserAccountManager.getCurrentAccount()?.userInfo?.currencySymbolValue
            }
            // 显示单位
            if (item.showCurrency) {
                binding.tvLabel.text = item.name + String.format(mContext.getString(R.string.brackets), currencyText)
            } else {
                binding.tvLabel.text = item.name
            }
            // 主指标
            if (item.percentage) {
                binding.tvValue.text = Ama4sellerUtils.formatPercentageFloat(item.now.toFloat())
            } else {
                // 是货币还是数字
                if (item.showCurrency) {
                    // The amount format follows the same order as the symbol. With a marketplace
                    // id it uses marketplace formatting, or plain numbers after
                    // setPlainValue(true). Otherwise it formats by the code, where only JPY sets
                    // the flag. With neither, it uses the account's currency.
                    binding.tvValue.text = if (!TextUtils.isEmpty(marketplaceId)) {
                        if (plainValue) {
                            Ama4sellerUtils.formatNumberNullable(item.now)
                        } else {
                            Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId, item.now)
                        }
                    } else {
                        if (currencyCode.isEmpty()) {
                            Ama4sellerUtils.formatCurrencyByAccount(item.now)
                        } else {
                            Ama4sellerUtils.formatNumberAmount("JPY" == currencyCode, item.now)
                        }
                    }
                } else {
                    binding.tvValue.text = Ama4sellerUtils.formatNumberNullable(item.now)
                }
            }
            binding.tvYoy.visibility = if (showYoy) View.VISIBLE else View.GONE
            binding.tvPop.visibility = if (showPop) View.VISIBLE else View.GONE
            // 同比环比值
            val popTextColor = if (item.isInverseIndicator()) Ama4sellerUtils.getChangeColor(item.pop.toFloat()) else Ama4sellerUtils.getDownColor(item.pop.toFloat())
            val yoyTextColor = if (item.isInverseIndicator()) Ama4sellerUtils.getChangeColor(item.yoy.toFloat()) else Ama4sellerUtils.getDownColor(item.yoy.toFloat())

            binding.tvPop.text = Ama4sellerUtils.buildColoredText(mContext, FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD) + " ", formatValue(item.pop.toFloat()), popTextColor, false)
            binding.tvYoy.text = Ama4sellerUtils.buildColoredText(mContext, FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LASTYEAR_PERIOD) + " ", formatValue(item.yoy.toFloat()), yoyTextColor, false)
        }
    }

    private fun formatValue(value: Float): String {
        val formatted = Ama4sellerUtils.formatSignedPercent(value)
        // Any value that formats to exactly "0.00%" is shown as "-", including small values that
        // round to zero.
        return if (formatted == "0.00%") "-" else formatted
    }


}
