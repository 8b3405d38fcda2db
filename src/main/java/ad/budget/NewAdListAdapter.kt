/*
 * Shows each NewAdListBean as a card with its campaign name, ad status, hosting state, rule, scope
 * and usage or budget figures, and passes taps on three action areas to a ClickListener. The
 * secondary constructor is the one to use, because it sets mContext, mClickPosition and an empty
 * items list before any bind; the no-arg constructor leaves the lateinit fields unset.
 * onCreateViewHolder inflates the item layout, and onBindViewHolder hands the bean to
 * ViewHolder.bindData. In bindData the actionType fixed at construction picks the icons, labels
 * and budget fields for every card.
 */
package ad.budget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.NewAdListItemBinding
import com.garrotec.app.module.analysis.ad.adjustment.list.NewAdListBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

/**
 * 新的广告列表
 */
class NewAdListAdapter() : BaseRecyclerAdapter<NewAdListBean>() {

    /**
     * Used for inflation in onCreateViewHolder and for one string lookup in bindData; reading it
     * before the secondary constructor has run throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    lateinit var mClickPosition: ClickListener
    /**
     * Picks the card variant in bindData: 0 adds budget figures, 1 only sets edit and record
     * labels, and 10 and 11 swap edit for cancel and hide rows. Any other value leaves those views
     * as the recycled holder last had them.
     */
    private var actionType: Int = 0

    constructor(context: Context, actionType: Int, clickPosition: ClickListener) : this() {
        this.mContext = context
        this.mClickPosition = clickPosition
        // The list starts empty, so the adapter shows no rows until items is filled.
        items = ArrayList()
        this.actionType = actionType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        val myHolder = holder as ViewHolder
        // A null entry in items throws NullPointerException here rather than binding an empty
        // card.
        myHolder.bindData(bean!!, mContext)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.new_ad_list_item, parent, false)
        return ViewHolder(view)
    }

    interface ClickListener {
        fun onItemClick(type: Int, bean: NewAdListBean)
    }

    /**
     * Inner so that bindData can read the adapter's actionType, mContext and mClickPosition.
     */
    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding     = NewAdListItemBinding.bind(containerView)

        fun bindData(bean: NewAdListBean, context: Context) {
            val localizedStrings = FilterRadioLabels
            binding.adName.text = bean.campaignName

            // An empty string is passed as the value, so only the ad type label is given to
            // joinWithColon.
            binding.tvAdType.text = Ama4sellerUtils.joinWithColon(context, localizedStrings.getLocalizedString(R.string.global_ad_type), "")

            // The state is lowercased and trimmed, so " Enabled" matches "enabled". Any other
            // state sets no text, and tvAdStatus keeps whatever an earlier bind of this recycled
            // holder wrote.
            when (bean.state.lowercase().trim()) {
                "archived" -> {
                    binding.tvAdStatus.text = Ama4sellerUtils.buildColoredText(
                        context,
                        localizedStrings.getLocalizedString(R.string.global_ad_status),
                        localizedStrings.getLocalizedString(R.string.global_ad_archived),
                        R.color.common_3,
                        true
                    )

                }
                "enabled" -> {
                    binding.tvAdStatus.text = Ama4sellerUtils.buildColoredText(
                        context,
                        localizedStrings.getLocalizedString(R.string.global_ad_status),
                        localizedStrings.getLocalizedString(R.string.global_enabled),
                        R.color.ad_status_run,
                        true
                    )

                }
                "paused" -> {
                    binding.tvAdStatus.text = Ama4sellerUtils.buildColoredText(
                        context,
                        localizedStrings.getLocalizedString(R.string.global_ad_status),
                        localizedStrings.getLocalizedString(R.string.global_paused),
                        R.color.ad_status_pasued,
                        true
                    )

                }
            }
            binding.tvRule.text = bean.getRuleName(context)
            // opState 0 shows the hosting as paused and the button as enable, and 1 shows it as
            // enabled and the button as pause. Every other value shows the enable button with a
            // gray placeholder status.
            when (bean.opState) {
                0 -> {
                    binding.ivSwitchStatus.setImageResource(R.drawable.icon_start)
                    binding.ivStatusName.text = localizedStrings.getLocalizedString(R.string.global_button_enable)
                    binding.tvHostingStatus.text = Ama4sellerUtils.buildColoredText(
                        context,
                        localizedStrings.getLocalizedString(R.string.ad_schedule_list_title2),
                        localizedStrings.getLocalizedString(R.string.global_paused),
                        R.color.ad_status_pasued,
                         true
                    )

                }
                1 -> {
                    binding.ivSwitchStatus.setImageResource(R.drawable.icon_stop)
                    binding.ivStatusName.text = mContext.getString(R.string.ad_manager_pause)
                    binding.tvHostingStatus.text = Ama4sellerUtils.buildColoredText(
                        context,
                        localizedStrings.getLocalizedString(R.string.ad_schedule_list_title2),
                        localizedStrings.getLocalizedString(R.string.global_enabled),
                        R.color.ad_status_run,
                        true
                    )

                }
                else -> {
                    binding.ivSwitchStatus.setImageResource(R.drawable.icon_start)
                    binding.ivStatusName.text = localizedStrings.getLocalizedString(R.string.global_button_enable)
                    binding.tvHostingStatus.text = Ama4sellerUtils.buildColoredText(
                        context,
                        localizedStrings.getLocalizedString(R.string.ad_schedule_list_title2),
                        localizedStrings.getLocalizedString(R.string.default_empty),
                        R.color.common_9,
                        true
                    )

                }
            }
            // For actionType 0 this scope text is replaced by the budget rule further down.
            binding.tvScope.text = bean.getScope(context)
            // This is the default usage line. actionType 0 and 10 overwrite it with the original
            // budget, and 11 hides it.
            binding.tvUsedCount.text = Ama4sellerUtils.buildColoredText(
                context,
                localizedStrings.getLocalizedString(R.string.ad_schedule_list_title5),
                bean.usedCount.toString(),
                R.color.ad_status_archived,
                 true
            )
           
            // actionType is fixed for the adapter's lifetime, so every holder takes the same
            // branch. Views hidden in 10 or 11 therefore stay hidden on each rebind of the same
            // adapter.
            when (actionType) {
                0 -> {
                    binding.ivAdEdit.setImageResource(R.drawable.icon_edit)
                    binding.txAdEdit.text = localizedStrings.getLocalizedString(R.string.global_button_edit)
                    binding.ivHostingRecord.setImageResource(R.drawable.icon_record)
                    binding.tvHostingRecord.text =localizedStrings.getLocalizedString(R.string.ad_schedule_list_button1)
                    binding.tvBudget.visibility = View.VISIBLE

                        // In this variant the usage row shows the original budget instead of the
                        // used count.
                        binding.tvUsedCount.text = Ama4sellerUtils.buildColoredText(
                            context,
                            localizedStrings.getLocalizedString(R.string.adjust_budget_list_title7),
                            Ama4sellerUtils.formatMarketplaceCurrencyByAccount(bean.originalBudget.toDoubleOrNull()),
                            R.color.ad_status_archived,
                             true
                        )

                    // tvBudget is made visible only in this branch and carries the current budget
                    // next to the original one.
                    binding.tvBudget.text = Ama4sellerUtils.buildColoredText(
                        context,
                        localizedStrings.getLocalizedString(R.string.adjust_budget_list_title6),
                        Ama4sellerUtils.formatMarketplaceCurrencyByAccount(bean.budget.toDoubleOrNull()),
                        R.color.ad_status_archived,
                        true
                    )

                    binding.tvScope.text = Ama4sellerUtils.buildColoredText(
                        context,
                        localizedStrings.getLocalizedString(R.string.adjust_budget_list_title9),
                        bean.getBudgetRule(context),
                        R.color.common_3,
                        true
                    )
                }
                1 -> {
                    binding.ivAdEdit.setImageResource(R.drawable.icon_edit)
                    binding.txAdEdit.text = localizedStrings.getLocalizedString(R.string.global_button_edit)
                    binding.ivHostingRecord.setImageResource(R.drawable.icon_record)
                    binding.tvHostingRecord.text = localizedStrings.getLocalizedString(R.string.ad_schedule_list_button1)

                }
                // Variant 10 shows a cancel action in the edit slot, but a tap there still reports
                // type 1, so the listener must know which variant it serves.
                10 -> {
                    binding.ivAdEdit.setImageResource(R.drawable.icon_cancel)
                    binding.txAdEdit.text = localizedStrings.getLocalizedString(R.string.ad_schedule_template_button2)
                    binding.ivHostingRecord.setImageResource(R.drawable.icon_record)
                    binding.tvHostingRecord.text = localizedStrings.getLocalizedString(R.string.ad_schedule_list_button1)

                    binding.tvUsedCount.text = Ama4sellerUtils.buildColoredText(
                        context,
                        localizedStrings.getLocalizedString(R.string.adjust_budget_list_title7),
                        Ama4sellerUtils.formatMarketplaceCurrencyByAccount(bean.originalBudget.toDoubleOrNull()),
                        R.color.ad_status_archived,
                        true
                    )

                    binding.tvRule.visibility = View.GONE
                    binding.tvScope.visibility = View.GONE
                }
                11 -> {
                    binding.ivAdEdit.setImageResource(R.drawable.icon_cancel)
                    binding.txAdEdit.text = localizedStrings.getLocalizedString(R.string.ad_schedule_template_button2)
                    binding.ivHostingRecord.setImageResource(R.drawable.icon_record)
                    binding.tvHostingRecord.text = localizedStrings.getLocalizedString(R.string.ad_schedule_list_button1)

                    binding.tvUsedCount.visibility = View.GONE
                    binding.tvRule.visibility = View.GONE
                }

            }
            binding.typeOne.text = bean.getAdCampaignTypeName(context)
            binding.typeTwo.text = bean.getAdTypeName(context)

            // Click codes are 0 for the switch, 1 for edit or cancel, and 2 for the record. The
            // listeners are reassigned on each bind, so every lambda captures the bean currently
            // shown in that holder.
            binding.llSwitchStatus.setOnClickListener {
                mClickPosition.onItemClick(0, bean)
            }
            binding.llAdEdit.setOnClickListener {
                mClickPosition.onItemClick(1, bean)
            }
            binding.llHostingRecord.setOnClickListener {
                mClickPosition.onItemClick(2, bean)
            }
        }
    }
}
