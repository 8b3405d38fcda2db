/*
 * Shows refund suggestions with the same row layout as the reason list: the suggestion text
 * followed by a " >" marker, its percent share of the summed counts and a progress bar.
 * updateItems sorts, copies and totals the list before redrawing. Tapping a row's name opens a
 * dialog with that suggestion's detail text.
 */
package app.multiproduct.refund

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutRefundAnalysisItemBinding
import com.garrotec.app.module.refund.retport.bean.RefundSuggestionsBean
import com.garrotec.app.util.Ama4sellerUtils
import compare.CompareUtils

class RefundSuggestionAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<RefundSuggestionsBean>()
    private var totalCount = 0

    override fun getItemCount() = items.size

    /**
     * Sorts the passed list itself, then replaces the contents. totalCount is reset first, so it
     * sums only the new items.
     */
    fun updateItems(list: ArrayList<RefundSuggestionsBean>) {
        totalCount = 0
        if (list.size > 1) {
            list.sortWith(RefundSuggestionComparator())
        }
        items.clear()
        items.addAll(list)
        items.forEach { totalCount += it.count }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SuggestionViewHolder) {
            holder.bindData(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SuggestionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_refund_analysis_item, parent, false))
    }

    inner class SuggestionViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutRefundAnalysisItemBinding.bind(containerView)

        fun bindData(position: Int) {
            val refundBean = items[position]
            binding.tvName.text = Ama4sellerUtils.buildColoredText(mContext, refundBean.getRefundSuggest(mContext), " >", R.color.common_9, false)
            // A zero total gives 0 instead of dividing by zero. With counts 2 and 1, the shares
            // are 66.67 and 33.33, and the bar shows 66 and 33 after toInt.
            val percent = if (totalCount == 0) 0f else refundBean.count.toFloat() / totalCount * 100f
            binding.tvPercent.text = Ama4sellerUtils.formatPercentageFloat(percent)
            binding.syncProgress.secondaryProgress = 0
            binding.syncProgress.progress = percent.toInt()
            // Each bind sets a new listener that replaces the one from the row's previous item, so
            // a recycled view opens the detail of its current suggestion.
            binding.tvName.setOnClickListener {
                Ama4sellerUtils.showOkDialog(mContext, refundBean.getRefundSuggestDetail(mContext))
            }
        }
    }

    class RefundSuggestionComparator : Comparator<RefundSuggestionsBean> {
        override fun compare(p0: RefundSuggestionsBean?, p1: RefundSuggestionsBean?): Int {
            // Arguments are swapped (p1 first) to reverse compareInts' order; a null element fails
            // at !!.
            return CompareUtils.compareInts(p1!!.count, p0!!.count)
        }
    }
}
