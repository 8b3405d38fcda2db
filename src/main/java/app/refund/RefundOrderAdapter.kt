/*
 * Renders refund orders in a RecyclerView, filling each row from a RefundOrderBean with order id,
 * dates, product names, quantity, refund status, property and reason. The property text switches
 * to the warning color when the bean flags it. Rows with comments show a view-review control, and
 * tapping it opens one shared dialog that holds those comments.
 */
package app.refund

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import dialog.DialogBuilder
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutRefundItemBinding
import com.garrotec.app.module.refund.retport.bean.RefundOrderBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

class RefundOrderAdapter : BaseRecyclerAdapter<Any> {

    lateinit var context: Context
    lateinit var currencySymbol: String
    lateinit var dialog: DialogBuilder


    constructor()

    /**
     * Use this constructor for display, because inflation and binding read the lateinit context.
     */
    constructor(context: Context) : this() {
        this.context = context
        val bean = UserAccountManager.findCurrentAccount()
        // With no current account, the symbol falls back to an empty string.
        currencySymbol = bean?.currencySymbol ?: ""
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is RefundOrderViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateItemViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(context).inflate(R.layout.layout_refund_item, group, false)
        return RefundOrderViewHolder(v)
    }

    inner class RefundOrderViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutRefundItemBinding.bind(containerView)

        fun bind(position: Int) {
            // The list is typed Any, so each item is cast here, and an item that is not a
            // RefundOrderBean throws.
            val bean = items[position] as RefundOrderBean
            binding.orderId.text = bean.orderId
            bean.setImage(context, binding.img)
            binding.refundPurchaseDate.text = bean.purchaseDate
            binding.refundDate.text = bean.postedDate
            binding.title.text = bean.title

            binding.nameOne.text = bean.skuName
            binding.nameThree.text = bean.getFasinName(context)
            binding.nameTwo.text = bean.getAsinName(context)
            // quantity is inserted into the item_num string resource with String.format.
            binding.quantity.text = String.format(context.getString(R.string.item_num), bean.quantity)

            binding.refundStatus.text = bean.getRefundStatus(context)
            binding.refundProperty.text = bean.getProperty(context)
            // The color is set in both branches so that a reused row does not keep the warning
            // color from a previous bean.
            if (bean.propertyWarning) {
                binding.refundProperty.setTextColor(ContextCompat.getColor(context, R.color.common_warn_text_color))
            } else {
                binding.refundProperty.setTextColor(ContextCompat.getColor(context, R.color.common_text))
            }
            binding.refundReason.text = bean.getRefundReason(context)

            // A null or empty comment hides both the line3 divider and the review control.
            if (TextUtils.isEmpty(bean.comments)) {
                binding.line3.visibility = View.GONE
                binding.viewReview.visibility = View.GONE
            } else {
                binding.line3.visibility = View.VISIBLE
                binding.viewReview.visibility = View.VISIBLE
                binding.viewReview.setOnClickListener {
                    // The dialog is built on the first click and then reused by every row. Only
                    // its message changes, so it shows the comments of the row tapped last.
                    if (!::dialog.isInitialized) {
                        dialog = DialogBuilder(context).setCloseButton(context.getString(R.string.common_close)) { di, i ->
                            // 关闭弹窗
                            di.dismiss()
                        }
                    }
                    dialog.setMessage(bean.comments)
                    dialog.show()
                }
            }
        }

    }
}
