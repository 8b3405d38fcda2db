/*
 * Lists profit info rows in a RecyclerView, each with a name, a proportion shown as a percentage
 * and a price. Callers set colors, the marketplace id and the price options, then call setItems,
 * which replaces the rows and redraws them all. The setters do not notify the adapter themselves,
 * so a setting changed after setItems shows only as rows are rebound. Row 0 gets darker text and
 * no color tip. Each later row gets a tip colored from the list at an index one less than its
 * position.
 */
package app.ad.placement

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutProfitFinanceStoreDetaiItemBinding
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.util.Ama4sellerUtils

/**
 * 盈利数据列表适配器
 */
class ProfitInfoAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * 是否按站点币种格式化
     */
    private var useMarketplaceCurrency: Boolean = false

    /**
     * 是否直接显示价格值
     */
    private var useRawPrice: Boolean = false

    /**
     * 指示块颜色
     */
    private var colors: ArrayList<Int> = arrayListOf()

    /**
     * marketplaceId, 用于价格格式化
     */
    private var marketplaceId: String = ""

    /**
     * items
     */
    private val items = arrayListOf<ProfitInfoBean>()

    /**
     * 获取数据的个数
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 创建 holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_sales_finance_store_detai_item, parent, false)
        return ProfitInfoViewHolder(view)
    }

    /**
     * 设置颜色
     */
    fun setColors(colors: ArrayList<Int>) {
        // The caller's list itself is kept, not a copy, so later edits to it appear on the next
        // bind.
        this.colors = colors
    }

    /**
     * setMarketplaceId
     */
    fun setMarketplaceId(marketplaceId: String) {
        this.marketplaceId = marketplaceId
    }

    /**
     * setPriceOptions
     */
    fun setPriceOptions(useMarketplaceCurrency: Boolean, useRawPrice: Boolean) {
        // In bind, useRawPrice wins over useMarketplaceCurrency. With both false, the price is
        // formatted as a plain nullable number.
        this.useMarketplaceCurrency = useMarketplaceCurrency
        this.useRawPrice = useRawPrice
    }

    /**
     * 设置数据
     */
    fun setItems(list: List<ProfitInfoBean>) {
        // Items are copied into the adapter's own list, so later changes to the caller's list do
        // not alter the rows.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * 绑定数据
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProfitInfoViewHolder) {
            holder.bind(position)
        }
    }

    /**
     * 盈利数据 viewHolder
     */
    inner class ProfitInfoViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        /**
         * binding
         */
        private val binding: LayoutProfitFinanceStoreDetaiItemBinding = LayoutProfitFinanceStoreDetaiItemBinding.bind(containerView)

        /**
         * 绑定数据
         */
        fun bind(position: Int) {
            val itemBean = items[position]
            binding.tvName.text = itemBean.name

            if (position == 0) {
                binding.viewTip.visibility = View.GONE
                binding.tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.common_3))
            } else {
                binding.tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.common_6))
                binding.viewTip.visibility = View.VISIBLE
                // mutate() gives this view its own drawable state, so setting the color does not
                // spread to other views built from the same background.
                val drawable = binding.viewTip.background.mutate() as GradientDrawable
                // The index is offset because row 0 has no tip: row 1 asks for the color at index
                // 0, row 2 for index 1.
                drawable.setColor(Ama4sellerUtils.colorAt(colors, position - 1))
            }
            // proportion is treated as a fraction and scaled by 100. For example, 0.25 is passed
            // to the formatter as 25.
            binding.tvValue.text = Ama4sellerUtils.formatPercentageFloat(itemBean.proportion.toFloat() * 100)

            if (useRawPrice) {
                binding.tvCost.text = Ama4sellerUtils.formatPercentageDouble(itemBean.getPriceValue())
            } else if (useMarketplaceCurrency) {
                binding.tvCost.text = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, itemBean.getPriceValue())
            } else {
                binding.tvCost.text = Ama4sellerUtils.formatNumberNullable(itemBean.getPriceValue())
            }
            binding.tvCost.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * 获取上下文
     */
    fun getContext(): Context {
        // This is the context given at construction. bind uses it for color lookups rather than
        // the item view's own context.
        return mContext
    }

}
