/*
 * Lists refund report entries and opens a detail screen for the tapped one. saleType is set at
 * construction and marks each bean as SKU-level for 3, leaves it unchanged for 4, or marks it as
 * parent for any other value before its header is filled. A click stores the bean in
 * PackageState.refund and passes saleType and the time bean as extras, so the detail screen
 * receives both the row and the query context. The currency symbol is read once from the current
 * account, with "$" as the fallback.
 */
package app.refund

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutRefundReportItemBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.refund.retport.bean.RefundBean
import com.garrotec.app.module.refund.retport.detail.RefundDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils

class RefundReportAdapter : BaseRecyclerAdapter<Any> {

    private lateinit var context: Context
    private var saleType: Int = 3
    private lateinit var timeBean: IntentTimeBean
    private val currencySymbol: String

    constructor() {
        // Only the currency symbol is resolved here. A missing account or an exception while
        // reading it both give "$".
        currencySymbol = try {
            UserAccountManager.findCurrentAccount()?.currencySymbol ?: "$"
        } catch (e: Exception) {
            "$"
        }
    }

    /**
     * Use this constructor for display, because context and timeBean are lateinit and are read
     * during inflation and on clicks.
     */
    constructor(context: Context, saleType: Int, timeBean: IntentTimeBean) : this() {
        this.context = context
        this.saleType = saleType
        this.timeBean = timeBean
        items = ArrayList()
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RefundReportViewHolder) {
            holder.bind(items[position] as RefundBean)
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_refund_report_item, parent, false)
        return RefundReportViewHolder(view)
    }

    inner class RefundReportViewHolder(val containerView: View) :
            RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutRefundReportItemBinding.bind(containerView)

        fun bind(bean: RefundBean) {
            // The flag is set on the bean itself before setHeader runs. With saleType 3, isSku
            // becomes true; with 4, neither flag is touched; with 1, isParent becomes true. Flags
            // are only ever set to true here.
            when (saleType) {
                3 -> {
                    bean.isSku = true
                }
                4 -> {
                }
                else -> {
                    bean.isParent = true
                }
            }
            bean.setHeader(binding.header.nameTwo, binding.header.nameThree, binding.header.nameFour,
                    binding.header.nameOne, binding.header.asinImage)

            binding.reimburseNum.text = bean.quantityRefund.toString()
            binding.reimburseMoney.text =  Ama4sellerUtils.formatMarketAmount(bean.refund)
            // The title inserts the currency symbol into reimburse_money_symbol, while the amount
            // is formatted separately by formatMarketAmount.
            binding.reimburseMoneyTitle.text =  String.format(context.getString(R.string.reimburse_money_symbol), currencySymbol)
            binding.reimburseRatio.text = bean.rate

            containerView.setOnClickListener {
                val intent = Intent(context, RefundDetailActivity::class.java)
                Ama4sellerUtils.logItemClick("退货报告", "39002", "查看详情页")
                // The bean travels through the shared PackageState.refund rather than the intent.
                // It has to be set before startActivity, and each later click overwrites it.
                PackageState.refund = bean
                intent.putExtra("sale_type", saleType)
                intent.putExtra("time", timeBean)
                context.startActivity(intent)
            }
        }
    }

}
