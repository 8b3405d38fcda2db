/*
 * Renders claim rows in a RecyclerView. Each view holder takes a `ClaimBean` from the inherited
 * `items` and fills in the percent, the shop name, a colored status badge, the seller icon, the
 * estimated and actual amounts, and the report text. Only the secondary constructor sets
 * `mContext`, so it must be used before any holder is created or bound. Euro shops get a clickable
 * name that opens a claim dialog. Every row's detail button opens `ClaimReportActivity` with its
 * bean.
 */
package app.claim.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import app.base.BaseRecyclerAdapter
import com.garrotec.app.databinding.LayoutItemClaimDetailBinding
import com.garrotec.app.module.claim.detail.ClaimBean
import com.garrotec.app.module.claim.report.ClaimReportActivity
import com.garrotec.app.util.Ama4sellerUtils

class ClaimAdapter() : BaseRecyclerAdapter<ClaimBean>() {
    /**
     * Being lateinit, reading it before the secondary constructor has set it throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var mContext: Context

    constructor(context: Context) : this() {
        this.mContext = context
        // Starts with an empty list, so `bind` falls back to a default bean until data arrives.
        items = ArrayList()
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // `attachToRoot` is false because RecyclerView attaches the row itself.
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_claim_detail, parent, false))
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutItemClaimDetailBinding.bind(containerView)

        /**
         * An empty list or a null entry at the position is rendered from a default `ClaimBean`
         * instead of failing.
         */
        fun bind(position: Int) {
            // 当前实体类
            val currentBean = if (items.size != 0) {
                (items[position] as ClaimBean?) ?: ClaimBean()
            } else ClaimBean()

            // 设置百分比
            binding.percent.text = currentBean.showPercent

            // 设置站点,欧洲站点支持点击查看报告
            when (currentBean.isEuro) {
                // Both branches set the color and the listener because holders are recycled.
                // Otherwise a non-euro row reusing a euro row's view would keep its click action.
                true -> {
                    binding.shopName.setTextColor(ContextCompat.getColor(mContext, R.color.common_text))

                    binding.shopName.setOnClickListener {
                        Ama4sellerUtils.showClaimDialog(mContext)
                    }
                }
                else -> {
                    binding.shopName.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                    // Clearing the listener removes the dialog left over from a recycled euro row.
                    binding.shopName.setOnClickListener(null)
                }
            }
            binding.shopName.text = currentBean.getShopName(mContext)

            // 设置状态
            binding.status.text = currentBean.getClaimStatus(mContext)
            (binding.status.background as GradientDrawable).setColor(currentBean.claimStatusColor)

            // 设置头像
            binding.sellerIc.setImageResource(currentBean.sellerIcon)

            // 设置估算赔偿以及实际赔偿金额
            binding.claimPreview.text = currentBean.getClaimPrice(mContext)
            binding.claimBack.text = currentBean.getReimbursement(mContext)

            // 设置状态报告
            binding.claimReport.text = currentBean.report

            // 查看详细赔偿
            binding.actionDetail.setOnClickListener {
                val intent = Intent(mContext, ClaimReportActivity::class.java)
                // The bean travels under the key "bean".
                intent.putExtra("bean", currentBean)
                mContext.startActivity(intent)
            }
        }
    }
}
