/*
 * Shows refund suggestions as a list of expandable rows. Each row has a colour flag, its share of
 * a total count and a detail text. updateData replaces the items, the total and the colour list in
 * one step, and must run before any bind, because colors is lateinit. Each row's expanded state
 * lives on the bean's open flag, so it survives scrolling and view recycling.
 */
package app.refund.reason

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemRefundSuggestionBinding
import com.garrotec.app.module.refund.retport.bean.RefundSuggestionsBean
import com.garrotec.app.util.Ama4sellerUtils

class RefundSuggestionAdapter(val mContext: Context) : RecyclerView.Adapter<RefundSuggestionAdapter.SuggestionViewHolder>() {

    /**
     * Denominator for each row's percentage. Zero means every row shows 0.0%.
     */
    private var totalCount = 0 // 当前统计对象退货总行数
    private val items = ArrayList<RefundSuggestionsBean>()
    private lateinit var colors: List<Int>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_refund_suggestion, parent, false)
        return SuggestionViewHolder(view)
    }

    /**
     * Replaces everything at once and redraws the whole list. listColors needs at least as many
     * entries as beans, because bind indexes it by position.
     */
    fun updateData(beans: ArrayList<RefundSuggestionsBean>, totalCount: Int, listColors: List<Int>) {
        items.clear()
        this.totalCount = totalCount
        items.addAll(beans)
        colors = listColors
        notifyDataSetChanged()
    }

    // 往viewHolder绑定数据
    inner class SuggestionViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutItemRefundSuggestionBinding.bind(containerView)
        fun bind(pos: Int) {
            val item = items[pos]
            // The toggle flips item.open on the bean itself. A recycled holder re-reads the flag
            // in bind instead of keeping view state.
            binding.headerRight.setOnClickListener {
                item.open = !item.open
                if (item.open) {
                    binding.headerRight.text = mContext.getString(R.string.buyer_esollose)
                    binding.detail.visibility = View.VISIBLE
                }else {
                    binding.headerRight.text = mContext.getString(R.string.buyer_expand)
                    binding.detail.visibility = View.GONE
                }
            }
            // Example: count 3 with totalCount 8 gives 3 / 8 * 100 = 37.5 before roundDouble2. The
            // zero check avoids dividing by zero.
            var percent = 0.0
            if (totalCount != 0) {
                percent = Ama4sellerUtils.roundDouble2(item.count.toDouble() / totalCount.toDouble() * 100)
            }
            // Throws IndexOutOfBoundsException if the colour list is shorter than the items.
            val color = colors[pos]
            binding.colorFlag.background = ColorDrawable(color)
            binding.headerPercent.text = "$percent%"
            binding.headerMiddle.text = item.getRefundSuggest(mContext)

            // Applies the stored open state on every bind, so expanded rows stay expanded after
            // scrolling.
            if (item.open) {
                binding.headerRight.text = mContext.getString(R.string.buyer_esollose)
                binding.detail.visibility = View.VISIBLE
            }else {
                binding.headerRight.text = mContext.getString(R.string.buyer_expand)
                binding.detail.visibility = View.GONE
            }
            binding.detail.text = item.getRefundSuggestDetail(mContext)
        }
    }
}
