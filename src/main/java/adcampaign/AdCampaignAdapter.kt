/*
 * Lists ad campaigns, one row each showing the campaign name, its spend prefixed with the account
 * currency symbol, the order quantity and the ACoS text. Tapping a row opens AdAsinActivity for
 * that campaign. The two-argument constructor stores the context, the time range and the currency
 * symbol that every row reads when it binds. onCreateItemViewHolder inflates a row, and
 * onBindItemViewHolder passes the item at that position to bindCampaign.
 */
package adcampaign

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdKeywordItemBinding
import com.garrotec.app.module.analysis.ad.AdAsinActivity
import com.garrotec.app.module.analysis.ad.bean.AdCampaignBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils

class AdCampaignAdapter : BaseRecyclerAdapter<AdCampaignBean> {

    lateinit var context: Context
    private var timeBean: IntentTimeBean = IntentTimeBean()
    var currencySymbol: String = ""
        private set

    constructor(context: Context, timeBean: IntentTimeBean) {
        this.context = context
        this.timeBean = timeBean
        val bean = UserAccountManager.findCurrentAccount()
        // An empty symbol is used when there is no current account. An account whose
        // currencySymbol is null makes the `!!` throw.
        currencySymbol = if (bean != null) bean.currencySymbol!! else ""
    }

    constructor() {}

    /**
     * Inner class, so each row can read the adapter's context, currencySymbol and timeBean.
     */
    inner class CampaignViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutAdKeywordItemBinding.bind(containerView)

        fun bindCampaign(bean: AdCampaignBean) {
            binding.key.text = context.getString(R.string.cpc_name) + ":"
            binding.name.text = bean.campaignName
            // The symbol is joined directly to spend's toString() with no separator or number
            // formatting.
            binding.spend.text = currencySymbol + bean.spend.toString()
            binding.order.text = bean.quantity.toString()
            binding.acos.text = bean.getAcosText()

            // The listener is set on every bind, replacing the one from the row's previous item.
            // The detail screen gets the adapter's time range, the campaign name and id, and an
            // empty "adgroup" extra.
            itemView.setOnClickListener {
                val intent = Intent(context, AdAsinActivity::class.java)
                intent.putExtra("time", timeBean)
                Ama4sellerUtils.logItemClick("广告分析", "17015", "广告数据_单品数据_详情")
                intent.putExtra("campaign", bean.campaignName)
                intent.putExtra("campaignId", bean.campaignId)
                intent.putExtra("adgroup", "")
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_ad_keyword_item, parent, false)
        return CampaignViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because onCreateItemViewHolder creates every holder as a
        // CampaignViewHolder.
        val viewHolder = holder as CampaignViewHolder
        val item = items[position]
        viewHolder.bindCampaign(item)
    }
}
