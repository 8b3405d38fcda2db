/*
 * Shows refund reasons as a list, each row giving the reason with its count, its percent share of
 * all counts and a progress bar of that share. updateItems sorts the list, copies it, sums the
 * counts into totalCount and redraws. bindData then divides each row's count by that total, so
 * every row uses the total from the last update.
 */
package app.multiproduct.refund

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutRefundAnalysisItemBinding
import com.garrotec.app.module.refund.retport.bean.RefundReasonPercentBean
import com.garrotec.app.util.Ama4sellerUtils
import compare.CompareUtils

class RefundReasonAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<RefundReasonPercentBean>()
    private var totalCount = 0

    override fun getItemCount() = items.size

    /**
     * Sorts the caller's own list in place before copying it, so the caller sees the new order
     * too. Lists of zero or one item skip the sort.
     */
    fun updateItems(list: ArrayList<RefundReasonPercentBean>) {
        totalCount = 0
        if (list.size > 1) {
            list.sortWith(RefundReasonComparator())
        }
        items.clear()
        items.addAll(list)
        items.forEach {
            totalCount += it.count
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReasonViewHolder) {
            holder.bindData(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReasonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_refund_analysis_item, parent, false))
    }

    inner class ReasonViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutRefundAnalysisItemBinding.bind(containerView)

        fun bindData(position: Int) {
            val refundBean = items[position]
            binding.tvName.text = Ama4sellerUtils.buildSlashColor(mContext, refundBean.getRefundReason(mContext), "${refundBean.count}", R.color.common_9)
            // Avoids dividing by zero when the list is empty or every count is zero. Example:
            // counts 3 and 1 give a total of 4, so the rows show 75 and 25.
            val percent = if (totalCount == 0) {
                0f
            } else {
                refundBean.count.toFloat() / totalCount * 100f
            }
            binding.tvPercent.text = Ama4sellerUtils.formatPercentageFloat(percent)
            binding.syncProgress.secondaryProgress = 0
            // toInt truncates, so a share of 66.67 fills the bar to 66, while the text is
            // formatted from the float.
            binding.syncProgress.progress = percent.toInt()
        }
    }

    class RefundReasonComparator : Comparator<RefundReasonPercentBean> {
        override fun compare(p0: RefundReasonPercentBean?, p1: RefundReasonPercentBean?): Int {
            // Passes p1's count before p0's, which reverses the order compareInts gives for the
            // pair; the !! calls throw on a null element.
            return CompareUtils.compareInts(p1!!.count, p0!!.count)
        }
    }
}
