/*
 * Shows summary metric tiles, each with a label, a current value and colored period-over-period
 * and year-over-year changes. The value format is picked per item: percentage first, then
 * currency, then plain number. Tiles can also act as a multi-select keyed by item name. A click
 * updates selectedNames, reports the list to the SelectionListener and redraws every tile.
 * setMarketplace or setMarketplaceWithSymbol seed the selection and currency symbol before
 * setItems and binding.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiProductSummaryItemBinding
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

/**
 * 多产品概览适配器
 */
class ProductSummaryAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 站点id
    private var marketplaceId = ""
    /**
     * The adapter's own copy; setItems clears it and copies the given list in.
     */
    private var items = ArrayList<ProductSummaryItemBean>()
    /**
     * Selection is matched by item name, so two items with the same name select and deselect
     * together.
     */
    private var selectedNames = ArrayList<String>()
    private var currencySymbol = ""
    /**
     * Cap on selected names; the default is effectively no cap.
     */
    private var maxSelectCount = 999
    private var showYoy = true
    private var showPop = true
    private var selectable = true

    interface SelectionListener {
        fun onSelectionChanged(names: ArrayList<String>)
    }

    /**
     * Must be set before any selectable tile is clicked, as the click handler calls it
     * unconditionally.
     */
    private lateinit var selectionListener: SelectionListener

    fun setSelectionListener(back: SelectionListener) {
        this.selectionListener = back
    }

    // 采用当前站点的货币符号
    fun setMarketplace(marketplaceId: String, selectList: ArrayList<String>) {
        this.marketplaceId = marketplaceId
        currencySymbol = Marketplace.getCurrencySymbol(marketplaceId)
        selectedNames.clear()
        // Copies the entries so later changes by the caller don't reach the adapter's selection.
        selectedNames.addAll(selectList)
    }

    // 允许外部直接提供货币符号
    fun setMarketplaceWithSymbol(marketplaceId: String, selectList: ArrayList<String>, symbol: String) {
        this.marketplaceId = marketplaceId
        // Skips the Marketplace lookup and uses the given symbol for currency labels.
        this.currencySymbol = symbol
        selectedNames.clear()
        selectedNames.addAll(selectList)
    }

    fun setMaxSelectCount(count: Int) {
        maxSelectCount = count
    }

    fun setMarketplaceId(marketplaceId: String) {
        // Changes only the value formatting route; the currency symbol and selection stay as they
        // were.
        this.marketplaceId = marketplaceId
    }

    fun setShowYoy(show: Boolean) {
        this.showYoy = show
    }

    /** false: no tile can be picked, whatever its canSelect says. */
    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    fun setShowPop(show: Boolean) {
        this.showPop = show
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SummaryViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SummaryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_multi_product_summary_item, parent, false))
    }

    fun setItems(list: ArrayList<ProductSummaryItemBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    inner class SummaryViewHolder(val containerView: View)
        : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutMultiProductSummaryItemBinding.bind(containerView)

        //点击事件回调
        private fun onItemClick(position: ProductSummaryItemBean, view: View) {
            val match = selectedNames.firstOrNull { it == position.name }
            if (match != null) {
                // 已选，再次点击取消（至少保留1个）
                if (selectedNames.size == 1) {
                    Ama4sellerUtils.showToast(context, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_LIMIT_CHECK_MIN))
                    return
                }
                selectedNames.remove(match)
            } else {
                // 未选，添加；如果超过上限，移除最早一个
                selectedNames.add(position.name)
                if (selectedNames.size > maxSelectCount) {
                    // Drops the oldest pick: with a cap of 3 and [A, B, C] selected, clicking D
                    // gives [B, C, D].
                    selectedNames.removeAt(0)
                }
            }
            // The listener receives the live list, so later clicks keep changing what it holds.
            selectionListener.onSelectionChanged(selectedNames)
            // A full redraw is needed because adding past the cap also deselects another tile.
            notifyDataSetChanged()
        }

        //绑定数据
        fun bind(position: Int) {
            val summaryItem = items[position]
            if (summaryItem.showCurrency) {
                // The symbol goes into the bracket format resource after the name, so the label
                // shows which currency the value uses.
                binding.tvLabel.text = summaryItem.name + String.format(context.getString(R.string.brackets), currencySymbol)
            } else {
                binding.tvLabel.text = summaryItem.name
            }
            // Percentage wins over showCurrency when an item sets both.
            if (summaryItem.percentage) {
                // 数据类型为"百分比"的格式化
                binding.tvValue.text = Ama4sellerUtils.formatPercentageFloat(summaryItem.now.toFloat())
            } else if (summaryItem.showCurrency) {
                if (TextUtils.isEmpty(marketplaceId)) {
                    // With no marketplace set, currency values are formatted by account instead of
                    // by site.
                    binding.tvValue.text = Ama4sellerUtils.formatCurrencyByAccount(summaryItem.now)
                } else {
                    //标记为 金额的数据 显示对应站点的货币、金额
                    binding.tvValue.text = Ama4sellerUtils.formatMarketplaceDouble(marketplaceId, summaryItem.now, summaryItem.reservedDecimal)
                }
            } else {
                binding.tvValue.text = Ama4sellerUtils.formatNumberNullable(summaryItem.now)
            }

            // Disabled unless both the item allows selection and the adapter-wide selectable flag
            // is on.
            binding.clItem.isEnabled = summaryItem.canSelect && selectable
            // 比较总览 数值颜色规则
            val totalPopColor = if(summaryItem.isInverseIndicator()){
                Ama4sellerUtils.getChangeColor(summaryItem.pop.toFloat())
            }else{
                Ama4sellerUtils.getDownColor(summaryItem.pop.toFloat())
            }
            val totalYoyColor = if(summaryItem.isInverseIndicator()){
                Ama4sellerUtils.getChangeColor(summaryItem.yoy.toFloat())
            }else{
                Ama4sellerUtils.getDownColor(summaryItem.yoy.toFloat())
            }
            //格式化环比(处理：-)
            binding.tvPop.text = Ama4sellerUtils.buildColoredText(context, "${FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD)} ",
                formatValue(summaryItem.pop.toFloat()), totalPopColor,false)
            //格式化同比(处理：-)
            binding.tvYoy.text = Ama4sellerUtils.buildColoredText(context, "${FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LASTYEAR_PERIOD)} ",
                formatValue(summaryItem.yoy.toFloat()), totalYoyColor,false)

            binding.tvYoy.visibility = if (showYoy) View.VISIBLE else View.GONE
            binding.tvPop.visibility = if (showPop) View.VISIBLE else View.GONE
            if (summaryItem.canSelect && selectable) {
                //根据是否选中来设置背景图
                val selected = selectedNames.firstOrNull { it == summaryItem.name }
                if (selected != null) {
                    binding.clItem.setBackgroundResource(R.drawable.icon_index_select)
                } else {
                    binding.clItem.setBackgroundResource(R.drawable.icon_index_unselect)
                }
                binding.clItem.setOnClickListener { onItemClick(summaryItem, it) }
            } else {
                // Non-selectable tiles get a neutral background and no new click listener.
                binding.clItem.setBackgroundResource(R.drawable.bg_bottom_text)
            }
            if (summaryItem.name == context.getString(R.string.empty_value_placeholder)) {
                // INVISIBLE rather than GONE keeps the placeholder tile's space in the layout.
                binding.clItem.visibility = View.INVISIBLE
            } else {
                binding.clItem.visibility = View.VISIBLE
            }
        }
    }

    private fun formatValue(value: Float): String {
        val formatted = Ama4sellerUtils.formatSignedPercent(value)
        // A change that formats as exactly "0.00%", such as 0, is shown as "-"; any other value
        // keeps its formatted text.
        return if(formatted == "0.00%") "-" else formatted
    }
}
