/*
 * Shows a claim summary header above one row per ClaimReport in a RecyclerView. The count is the
 * base count plus one, so position 0 is the header and position n binds items[n - 1]. The holders
 * read mContext, summary and symbol. Only the secondary constructor sets these, so the no-arg
 * constructor leaves the lateinit fields unset until they are assigned.
 */
package app.claim.report

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemClaimReportBinding
import com.garrotec.app.databinding.LayoutItemClaimReportHeadBinding
import com.garrotec.app.module.claim.detail.ClaimBean
import com.garrotec.app.module.claim.report.ClaimReport
import com.garrotec.app.util.Ama4sellerUtils

class ClaimReportAdapter() : BaseRecyclerAdapter<ClaimReport>() {

    lateinit var mContext: Context
    lateinit var summary: ClaimBean
    var symbol: String = ""
        private set

    /**
     * The symbol is copied from summary once, here, and its setter is private. Reassigning summary
     * later does not change the currency symbol used by the rows.
     */
    constructor(context: Context, summary: ClaimBean) : this() {
        this.mContext = context
        this.symbol = summary.symbol
        this.summary = summary
        items = arrayListOf()
    }

    /**
     * The extra slot is the summary header at position 0.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }

    /**
     * Type 0 gets the header holder. onCreateItemViewHolder sends every other type, including 2,
     * to the report row holder.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> {
            // 第一个是header
            0
        }
        items.size + 1 -> {
            2
        }
        else -> {
            1
        }
    }

    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Report rows are shifted by one for the header. For example, adapter position 3 binds
        // items[2].
        if (position == 0) {
            (viewHolder as ViewHolderHeader).bindSummary(summary)
        } else{
            (viewHolder as ViewHolder).bindReport(position - 1)
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return if (type == 0) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_claim_report_head, parent, false)
            ViewHolderHeader(view)
        } else {
            val view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_claim_report, parent, false)
            ViewHolder(view)
        }
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutItemClaimReportBinding.bind(containerView)

        fun bindReport(position: Int) {
            // Binding is skipped when the entry is null.
            val data = items[position] as ClaimReport? ?: return
            data.setImage(mContext, binding.header.img)
            // The shared header layout has three name slots. Only nameOne is used here, for the
            // SKU name.
            binding.header.nameTwo.visibility = View.GONE
            binding.header.nameThree.visibility = View.GONE
            binding.header.nameOne.text = data.skuName
            binding.header.title.text = data.title
            // The price is formatted with the symbol captured in the constructor, not read from
            // the report.
            binding.reportClaim.text = data.getClaimPrice(mContext, symbol)
            binding.lostNum.text = Ama4sellerUtils.formatIntString(data.lostNumber)
            binding.damageNum.text = Ama4sellerUtils.formatIntString(data.damageNumber)
            binding.lostCaseStatus.text = data.lostCase
            binding.damageCaseStatus.text = data.damageCase
        }
    }

    inner class ViewHolderHeader(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutItemClaimReportHeadBinding.bind(containerView)

        fun bindSummary(bean: ClaimBean) {
            binding.percent.text = bean.showPercent
            // Euro summaries get the common_text colour and a click that opens the claim dialog.
            // All others are shown in black.
            if (bean.isEuro) {
                binding.shopName.setTextColor(ContextCompat.getColor(mContext, R.color.common_text))
                binding.shopName.setOnClickListener {
                    Ama4sellerUtils.showClaimDialog(mContext)
                }
            } else {
                binding.shopName.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            }
            binding.shopName.text = bean.getShopName(mContext)
            binding.sellerIc.setImageResource(bean.sellerIcon)
            binding.claimPreview.text = bean.getClaimPrice(mContext)
            binding.claimBack.text = bean.getReimbursement(mContext)
            binding.claimReport.text = bean.report
        }
    }

}
