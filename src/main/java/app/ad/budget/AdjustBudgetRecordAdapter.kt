/*
 * Renders one row per adjustment record as labelled, coloured text, and `type` decides which
 * fields each row shows. The view model fills `items`, and onCreateItemViewHolder inflates the row
 * layout with mContext. onBindItemViewHolder casts the item and hands it to the ViewHolder. The
 * ViewHolder first fills name, time and action according to `type`. Then it fills belong info,
 * budget or bid, result and reason for every type, and formats prices with marketplaceId.
 */
package app.ad.budget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdjustBudgetRecordItemBinding
import com.garrotec.app.module.analysis.ad.budget.record.AdjustBudgetRecordBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

/**
 * 调整预算等修改记录 的 适配器
 */
class AdjustBudgetRecordAdapter : BaseRecyclerAdapter<Any> {
    /**
     * The no-arg constructor leaves this unset, so it must be assigned before any view holder is
     * created or bound.
     */
    lateinit var mContext: Context
    /**
     * Only "ad_campaign", "ad_portfolio" and "ad_target" get type-specific fields in bind, and any
     * other value fills only the shared fields.
     */
    private var type: String = "ad_campaign"
    private var marketplaceId: String = ""

    constructor() : super()

    /**
     * Starts with an empty list, so nothing shows until items are supplied.
     */
    constructor(context: Context, type: String, marketplaceId: String) : this() {
        this.mContext = context
        items = ArrayList()
        this.marketplaceId = marketplaceId
        this.type = type
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // items holds Any, so any element that is not an AdjustBudgetRecordBean throws here.
        val mData = items[position] as AdjustBudgetRecordBean
        (holder as ViewHolder).bind(mData)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(this.mContext)
                .inflate(R.layout.layout_adjust_budget_record_item, parent, false)
        )
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding: LayoutAdjustBudgetRecordItemBinding =
            LayoutAdjustBudgetRecordItemBinding.bind(this.containerView)

        fun bind(data: AdjustBudgetRecordBean) {
            val labels = FilterRadioLabels
            // The match-type row, tvType, is used only for targets, so the campaign and portfolio
            // branches hide it.
            when (type) {
                "ad_campaign" -> {
                    // 广告活动
                    this.binding.tvType.visibility = View.GONE
                    // An empty campaign name is shown as "-" instead of a bare label.
                    this.binding.tvCampaignName.text = Ama4sellerUtils.buildColoredText(
                        mContext,
                        labels.getLocalizedString(R.string.global_campaign),
                        data.campaignName.ifEmpty { "-" }, R.color.common_3, true
                    )
                    this.binding.tvTime.text = Ama4sellerUtils.buildColoredText(
                        mContext,
                        labels.getLocalizedString(R.string._AD_AUTO_MANAGER_TH_OP_TIME),
                        data.operateTime.ifEmpty { "-" }, R.color.common_3, true
                    )
                    this.binding.tvAction.text = Ama4sellerUtils.buildColoredText(
                        mContext,
                        labels.getLocalizedString(R.string._AD_AUTO_MANAGER_TH_ACTION),
                        data.getAction(), R.color.common_3, true
                    )
                }
                "ad_portfolio" -> {
                    // 广告组合
                    this.binding.tvType.visibility = View.GONE
                    this.binding.tvCampaignName.text = Ama4sellerUtils.buildColoredText(
                        mContext,
                        labels.getLocalizedString(R.string.global_ad_portfolio),
                        data.portfolioName.ifEmpty { "-" }, R.color.common_3, true
                    )
                    // The portfolio time comes from createAt, while the campaign time comes from
                    // operateTime.
                    this.binding.tvTime.text = Ama4sellerUtils.buildColoredText(
                        mContext,
                        labels.getLocalizedString(R.string._AD_AUTO_MANAGER_TH_OP_TIME),
                        data.createAt.ifEmpty { "-" }, R.color.common_3, true
                    )
                    this.binding.tvAction.text = Ama4sellerUtils.buildColoredText(
                        mContext,
                        labels.getLocalizedString(R.string._AD_AUTO_MANAGER_TH_ACTION),
                        data.getAction(), R.color.common_3, true
                    )
                }
                "ad_target" -> {
                    // 关键字或pt
                    this.binding.tvType.visibility = if (data.isPat == 0) View.VISIBLE else View.GONE
                    // 判断是关键字还是pt
                    this.binding.tvCampaignName.text = Ama4sellerUtils.buildColoredText(
                        mContext,
                        labels.getLocalizedString(
                            if (data.isPat == 0) {
                                // When isPat is 0 the record is labelled as a keyword, and any
                                // other value uses the ad_schedule_label3 label.
                                R.string._COMMON_TH_KEYWORD
                            } else {
                                R.string.ad_schedule_label3
                            }
                        ),
                        data.getExpressionStr(mContext), R.color.common_3, true
                    )
                    // This text is set for every target, but it is visible only when isPat is 0.
                    this.binding.tvType.text = Ama4sellerUtils.buildColoredText(
                        mContext,
                        labels.getLocalizedString(R.string._ADVERTISEMENT_TH_MATCH_TYPE),
                        data.getType_2(), R.color.common_3, true
                    )
                    this.binding.tvTime.text = Ama4sellerUtils.buildColoredText(
                        mContext,
                        labels.getLocalizedString(R.string._AD_AUTO_MANAGER_TH_OP_TIME),
                        data.createAt.ifEmpty { "-" }, R.color.common_3, true
                    )
                    // The action is a fixed "adjust bid" label here, not data.getAction() as in
                    // the other branches.
                    this.binding.tvAction.text = Ama4sellerUtils.buildColoredText(
                        mContext,
                        labels.getLocalizedString(R.string._AD_AUTO_MANAGER_TH_ACTION),
                        labels.getLocalizedString(R.string.ad_manage_batch_button_adjust_bid),
                        R.color.common_3, true
                    )
                }
            }
            // getBelongInfo receives the adapter's type, so the same bean may describe its parent
            // differently per list.
            this.binding.tvBelong.text = data.getBelongInfo(type, mContext)
            // Targets label the price as a bid and other types label it as a budget, and the
            // amount is formatted for marketplaceId.
            this.binding.tvBudget.text = Ama4sellerUtils.buildColoredText(
                mContext,
                labels.getLocalizedString(
                    if (type == "ad_target") {
                        R.string._ADVERTISEMENT_CREATE_CAMPAIGN_STEP_KEYWORD_TARGET_BID
                    } else {
                        R.string.global_budget
                    }
                ),
                Ama4sellerUtils.formatCurrencySafe(marketplaceId, data.price), R.color.common_3, true
            )
            // A status of 0 colours the result with proportion_down, and any other status uses
            // proportion_up.
            this.binding.tvResult.text = Ama4sellerUtils.buildColoredText(
                mContext,
                labels.getLocalizedString(R.string._AD_AUTO_MANAGER_TH_RESULT), data.getResult(),
                if (data.status == 0) {
                    R.color.proportion_down
                } else {
                    R.color.proportion_up
                },
                true
            )
            this.binding.tvReason.text = Ama4sellerUtils.buildColoredText(
                    mContext,
                    labels.getLocalizedString(R.string._AD_AUTO_MANAGER_TH_REASON),
                    data.getReason(), R.color.common_3, true
                )
        }
    }
}
