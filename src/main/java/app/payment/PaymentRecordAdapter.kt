/*
 * Lists payment records, with one row per PaymentRecordBean. Each row shows the shop, a colored
 * settled or unsettled status, the formatted total amount, the start-to-end period and the remark.
 * Tapping a row opens PaymentRecordDetailActivity with the record attached as an intent extra. The
 * adapter must be built with the Context constructor, which sets mContext and an empty item list.
 */
package app.payment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.ItemPaymentRecordBinding
import com.garrotec.app.module.payment.PaymentRecordBean
import com.garrotec.app.module.payment.detail.PaymentRecordDetailActivity
import com.garrotec.app.util.Ama4sellerUtils

class PaymentRecordAdapter() : BaseRecyclerAdapter<PaymentRecordBean>() {

    /**
     * This is set only by the Context constructor and is used both for inflating rows and for
     * binding them.
     */
    lateinit var mContext: Context

    inner class PaymentRecordViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = ItemPaymentRecordBinding.bind(containerView)

        /**
         * The detail screen must read the record under this same extra key.
         */
        private fun openDetail(context: Context, record: PaymentRecordBean, view: View) {
            val i = Intent(context, PaymentRecordDetailActivity::class.java)
            i.putExtra("intent_record_detail_bean", record)
            context.startActivity(i)
        }

        fun bind(record: PaymentRecordBean, context: Context) {
            binding.tvShop.text = record.shopName
            // Only the exact status "Open" counts as unsettled. Any other value, including null,
            // shows the row as settled in the other color.
            if ("Open" == record.processingStatus) {
                binding.tvStatus.text = context.getString(R.string.unsettled)
                binding.tvStatus.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.compare_20))
            } else {
                binding.tvStatus.text = context.getString(R.string.settled)
                binding.tvStatus.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.ad_status_run))
            }
            // A null amount sets the text to null, which leaves the field blank. Otherwise the
            // amount is converted to a Double before it is formatted as currency.
            binding.tvSumValue.text =
                record.userCurrencyTotalAmount?.let { Ama4sellerUtils.formatCurrencyAmount(it.toDouble()) }
            // The start_to_end format string receives startDate first and endDate second.
            binding.tvCycleValue.text = String.format(
                context.getString(R.string.start_to_end),
                record.startDate,
                record.endDate
            )
            binding.tvRemarkValue.text = record.remark?.toString() ?: null

            // The click target is the rlItem view rather than the whole row. It is rebound on each
            // bind, so recycled rows open the record they currently show.
            binding.rlItem.setOnClickListener {
                openDetail(context, record, it)
            }
        }
    }

    constructor(context: Context) : this() {
        mContext = context
        items = ArrayList()
    }

    /**
     * Rows are bound with the adapter's stored context rather than the context of the parent view.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val record = items[position]
        (holder as PaymentRecordViewHolder).bind(record, mContext)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): PaymentRecordViewHolder {
        val v = LayoutInflater.from(mContext)
            .inflate(R.layout.item_payment_record, parent, false)
        return PaymentRecordViewHolder(v)
    }
}
