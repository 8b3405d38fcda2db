/*
 * Lists ad groups, showing for each row the group name, spend prefixed with the current account's
 * currency symbol, order count and ACoS. Tapping a row opens AdAsinActivity. The secondary
 * constructor has to be used, because it sets mContext, which inflation, labels and clicks all
 * read, and the time range passed on to the detail screen. Items are held as Any in the base
 * adapter and cast to AdGroupBean at bind time.
 */
package app.adgroup

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import app.base.BaseRecyclerAdapter
import com.garrotec.app.databinding.LayoutAdKeywordItemBinding
import com.garrotec.app.module.analysis.ad.AdAsinActivity
import com.garrotec.app.module.analysis.ad.bean.AdGroupBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils

class AdRelateCampaignGroupAdapter() : BaseRecyclerAdapter<Any>() {
    lateinit var mContext: Context
    /**
     * Stays empty when no current account is found, so spend then shows the bare number.
     */
    var currencySymbol = ""
        private set
    private var timeBean = IntentTimeBean()

    constructor(context: Context, timeBean: IntentTimeBean) : this() {
        this.mContext = context
        this.timeBean = timeBean
        val account = UserAccountManager.findCurrentAccount()
        // Looked up once at construction, so switching accounts later does not change this
        // adapter's rows.
        currencySymbol = if (account != null) account.currencySymbol!! else ""
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // mContext is lateinit, so inflating through an instance built with the no-argument
        // constructor throws.
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_ad_keyword_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(items[position] as AdGroupBean)
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView){
        private val binding: LayoutAdKeywordItemBinding = LayoutAdKeywordItemBinding.bind(containerView!!)

        fun bind(bean:AdGroupBean){
            binding!!.key.text = mContext.getString(R.string.ad_sp_group)+":"
            binding!!.name.text = bean.adGroupNameValue
            binding!!.spend.text = currencySymbol + bean.spend
            binding!!.order.text = bean.quantity.toString()
            binding!!.acos.text = bean.acosText
            // The listener is replaced on each bind, so it always holds the bean now shown in this
            // row. The extras carry the shared time range plus the campaign and group ids and
            // names.
            itemView.setOnClickListener {
                val intent = Intent(mContext,AdAsinActivity::class.java)
                Ama4sellerUtils.logItemClick("广告分析", "17015", "广告数据_单品数据_详情")
                intent.putExtra("time",timeBean)
                intent.putExtra("campaignId",bean.campaignId)
                intent.putExtra("groupId",bean.groupId)
                intent.putExtra("campaign",bean.campaignName)
                intent.putExtra("adgroup",bean.adGroupNameValue)
                mContext.startActivity(intent)
            }
        }


    }
}
