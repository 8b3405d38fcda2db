/*
 * Shows AdGroupBean rows in a RecyclerView, each with group and campaign names and sales, cost and
 * ACOS values. The sales and cost titles carry the account's currency symbol. Tapping a row opens
 * AdAsinActivity with the date bean and the row's identifiers. Only the two-argument constructor
 * sets the lateinit fields. An adapter built with the empty constructor throws
 * UninitializedPropertyAccessException when it first inflates or binds.
 */
package ad.sku.sales

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrotec.app.R
import app.base.BaseRecyclerAdapter
import com.garrotec.app.databinding.LayoutCpcGroupItemBinding
import com.garrotec.app.module.analysis.ad.AdAsinActivity
import com.garrotec.app.module.analysis.ad.bean.AdGroupBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils

class CpcGroupAdapter() : BaseRecyclerAdapter<AdGroupBean>() {

    private lateinit var mContext: Context
    private lateinit var mTimeBean: IntentTimeBean
    private lateinit var mSymbol: String

    constructor(context: Context, bean: IntentTimeBean) : this() {
        mContext = context
        mTimeBean = bean
        // Falls back to "$" when there is no current account or its symbol is null; the value is
        // read once, so an account switch needs a new adapter.
        mSymbol = UserAccountManager.findCurrentAccount()?.currencySymbol ?: "$"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return CpcGroupViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_cpc_group_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CpcGroupViewHolder).bind(items[position])
    }

    override fun onItemClick(position: Int) {
        // Forwards to itemListener if one is set; with no listener, a click does nothing.
        itemListener?.onItemClick(position)
    }

    inner class CpcGroupViewHolder(val containerView: View)
        : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutCpcGroupItemBinding.bind(containerView)

        fun bind(bean: AdGroupBean) {
            binding.cpcGroupName.text = bean.adGroupNameValue

            binding.cpcName.text = bean.campaignName
            // 销售额
            binding.item.salesValue.text = bean.salesText
            // 花费
            binding.item.costValue.text = bean.spanText
            // acos
            binding.item.profitValue.text = bean.acosText
            // The sales and cost title strings are format patterns filled with the currency
            // symbol, while the ACOS title has no symbol.
            binding.item.salesTitle.text = String.format(mContext.getString(R.string.ad_sku_sales), mSymbol)
            binding.item.costTitle.text = String.format(mContext.getString(R.string.ad_sku_cost), mSymbol)
            binding.item.profitTitle.text = mContext.getString(R.string.ad_sku_acos)
            // The listener is set again on every bind, so a recycled holder opens the row it now
            // shows and not an earlier one.
            containerView.setOnClickListener {
                val intent = Intent(mContext, AdAsinActivity::class.java)
                Ama4sellerUtils.logItemClick("广告分析", "17015", "广告数据_单品数据_详情")
                // The time bean and the ids and names below are passed under fixed keys, which
                // AdAsinActivity must read under the same names.
                intent.putExtra("time", mTimeBean)
                intent.putExtra("campaignId", bean.campaignId)
                intent.putExtra("groupId", bean.groupId)
                intent.putExtra("campaign", bean.campaignName)
                intent.putExtra("adgroup", bean.adGroupNameValue)
                mContext.startActivity(intent)
            }
        }
    }
}
