/*
 * Shows refund reasons in a RecyclerView, each row with its count and that count's share of the
 * total. updateBeans replaces the list, sorts it with CountComparator and sums every count into
 * totalCount. bindPosition then divides each bean's count by that total, so percentages stay
 * consistent only while beans and totalCount are both set by the same updateBeans call.
 */
package app.refund.reason

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemRefundPercentBinding
import com.garrotec.app.module.refund.retport.bean.RefundReasonPercentBean

class RefundReasonAdapter(val mContext: Context) : RecyclerView.Adapter<RefundReasonAdapter.RefundReasonViewHolder>() {
    private var beans = ArrayList<RefundReasonPercentBean>()
    private var totalCount = 0
    fun updateBeans(newBeans: ArrayList<RefundReasonPercentBean>) {
        beans.clear()
        totalCount = 0
        // sortWith reorders the caller's own list in place before it is copied, so the caller also
        // sees the new order.
        if (newBeans.size > 1) {
            newBeans.sortWith(CountComparator())
        }
        beans.addAll(newBeans)
        for (bean in beans) {
            totalCount += bean.count
        }
        notifyDataSetChanged()
    }

    inner class RefundReasonViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutItemRefundPercentBinding.bind(containerView)
        fun bindPosition(position: Int) {
            val bean = beans[position]
            val percent: Double
            // A zero total, as when the list is empty or every count is zero, gives 0.0 instead of
            // NaN; with counts 3 and 1 the rows get 0.75 and 0.25.
            percent = if (totalCount == 0) {
                0.0
            } else {
                bean.count.toDouble() / totalCount
            }
            binding.cmpItem.mName.text = bean.getRefundReason(mContext)
            binding.cmpItem.setContentValue("${bean.count}", percent)
        }

    }

    override fun getItemCount(): Int {
        return beans.size
    }

    fun bindItem(holder: RefundReasonViewHolder, i: Int) {
        holder.bindPosition(i)
    }

    override fun onBindViewHolder(holder: RefundReasonViewHolder, i: Int) {
        bindItem(holder, i);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefundReasonViewHolder {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_item_refund_percent, parent, false)
        return RefundReasonViewHolder(inflate)
    }
}
