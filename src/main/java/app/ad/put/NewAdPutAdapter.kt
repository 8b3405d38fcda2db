/*
 * A RecyclerView adapter that shows NewAdTargetBean items as new_ad_list_item rows and sends taps
 * on two row buttons to a listener. The secondary constructor supplies the context used for
 * inflating and binding, and the listener the click lambdas call. onBindViewHolder casts the item
 * at the position and passes it to ViewHolder.bind. bind resets visibility, fills the text views
 * with labelled values built by Ama4sellerUtils, and wires the buttons to report action 0 or 1
 * with the bean.
 */
package app.ad.put

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.NewAdListItemBinding
import com.garrotec.app.module.analysis.ad.adjustment.put.NewAdTargetBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class NewAdPutAdapter() : BaseRecyclerAdapter<NewAdTargetBean>() {
    lateinit var mContext: Context
    /**
     * Read when a click happens rather than when the row is bound, so assigning a new listener
     * also affects rows already on screen.
     */
    lateinit var mClickPosition: OnAdActionListener
    private var adType = 0

    /**
     * Only this constructor sets mContext and mClickPosition and gives items an empty list; after the
     * no-arg one, creating a holder throws UninitializedPropertyAccessException.
     */
    constructor(context: Context, adType: Int, clickPosition: OnAdActionListener) : this() {
        this.mContext = context
        this.mClickPosition = clickPosition
        items = ArrayList()
        this.adType = adType
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.new_ad_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is to a nullable type and then forced with !!, so a null entry in items throws
        // NullPointerException here.
        val bean = items[position] as NewAdTargetBean?
        (holder as ViewHolder).bind(bean!!, mContext)
    }

    /**
     * Declared inner so the click lambdas can reach the adapter's mClickPosition.
     */
    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding: NewAdListItemBinding = NewAdListItemBinding.bind(containerView)

        fun bind(bean: NewAdTargetBean, context: Context) {

            // Holders are recycled, so these visibility and weightSum values are set on every
            // bind, whatever an earlier bind left there.
            binding.tvAdStatus.visibility = View.GONE
            binding.tvPrice.visibility = View.VISIBLE
            binding.llSwitchStatus.visibility = View.GONE
            binding.actionLayout.weightSum = 2f


            // Looked up on every bind; with symbol "$" and originalBudget 20, the budget text
            // reads "$20".
            val currencySymbol =
                UserAccountManager.findCurrentAccount()?.currencySymbol

            binding.adName.text = bean.getExpressionStr(context)
            // An empty string is passed as the value, so only the ad-type label is supplied.
            binding.tvAdType.text = Ama4sellerUtils.joinWithColon(
                context,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_type),
                ""
            )
            // Despite the view names, tvHostingStatus shows the campaign name and tvUsedCount
            // shows the portfolio name.
            binding.tvHostingStatus.text = Ama4sellerUtils.buildColoredText(
                context,
                FilterRadioLabels.getLocalizedString(R.string.global_campaign),
                bean.campaignName,
                R.color.common_3,
                true
            )
            binding.tvUsedCount.text = Ama4sellerUtils.buildColoredText(
                context,
                context.getString(R.string.global_ad_portfolio),
                bean.groupName,
                R.color.common_3,
                true
            )
            // tvScope shows the budget and tvPrice the bid, each prefixed with the currency
            // symbol.
            binding.tvScope.text = Ama4sellerUtils.buildColoredText(
                context,
                FilterRadioLabels.getLocalizedString(R.string.ad_schedule_target_title2),
                "${currencySymbol}${bean.originalBudget}",
                R.color.ad_status_archived,
                true
            )
            binding.tvPrice.text = Ama4sellerUtils.buildColoredText(
                context,
                FilterRadioLabels.getLocalizedString(R.string.ad_schedule_target_title1),
                "${currencySymbol}${bean.bid}",
                R.color.ad_status_archived,
                true
            )
            binding.tvRule.text = bean.getRuleName(context)

            binding.ivAdEdit.setImageResource(R.drawable.icon_check)
            binding.txAdEdit.text =
                FilterRadioLabels.getLocalizedString(R.string.ad_schedule_target_button1)
            binding.ivHostingRecord.setImageResource(R.drawable.icon_record)
            binding.tvHostingRecord.text =
                FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_button1)

            binding.typeOne.text = bean.getAdCampaignTypeName(context)
            binding.typeTwo.text = bean.getAdTypeName(context)

            // Each bind sets new listeners, replacing the old ones, so a tap always reports the
            // bean currently bound: action 0 from llAdEdit, action 1 from llHostingRecord.
            binding.llAdEdit.setOnClickListener {
                this@NewAdPutAdapter.mClickPosition.onAdAction(0, bean)
            }
            binding.llHostingRecord.setOnClickListener {
                this@NewAdPutAdapter.mClickPosition.onAdAction(1, bean)
            }
        }
    }

    interface OnAdActionListener {
        fun onAdAction(action: Int, bean: NewAdTargetBean)
    }
}
