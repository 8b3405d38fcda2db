/*
 * Shows ad campaigns as selectable rows and tracks which ones the user has ticked. Each bind
 * rebuilds the row's texts from a NewAdListBean and sets the checkbox from the shared
 * selectedItems list. A row click or a checkbox click adds or removes the bean there and then
 * hands the whole list to SelectionListener. Rows already attached to the adapter's ruleId are
 * shown disabled and cannot be selected. The budget line appears only when adType is 0.
 */
package com.garrotec.app.module.analysis.ad.adjustment.rule.add

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.NewAdListSelectItemBinding
import com.garrotec.app.module.analysis.ad.adjustment.list.NewAdListBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.base.BaseRecyclerAdapter
import java.util.ArrayList

class NewAdSelectAdapter() : BaseRecyclerAdapter<NewAdListBean>() {

    lateinit var mContext: Context
    /**
     * Rows whose bean.ruleId equals this value are locked; -1 is the default until the
     * four-argument constructor sets it.
     */
    private var ruleId: Int = -1
    /**
     * Only the value 0 shows the budget line in bind.
     */
    private var adType: Int = 1
    /**
     * Beans in the order they were ticked; this same list object is passed to the listener on
     * every change.
     */
    private val selectedItems = ArrayList<NewAdListBean>()

    private lateinit var mClickBack: SelectionListener

    /**
     * The no-argument constructor leaves mContext and mClickBack unset, so this constructor is
     * what makes binding and click callbacks work.
     */
    constructor(context: Context, id: Int, type: Int, clickBack: SelectionListener) : this() {
        mContext = context
        this.items = ArrayList()
        this.ruleId = id
        this.adType = type
        this.mClickBack = clickBack
    }

    /**
     * Matches by campaignId, not by object, so a new bean for an already selected campaign still
     * binds as checked; it is a linear scan over the selection.
     */
    private fun hasCampaign(campaignId: Long): Boolean {
        for (ele in selectedItems) {
            if (ele.campaignId == campaignId) {
                return true
            }
        }
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.new_ad_list_select_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position] as NewAdListBean

        (holder as ViewHolder).bind(bean, mContext)
    }

    /**
     * Only empties the list; it does not call the listener or redraw, so bound checkboxes keep
     * their state until they are bound again.
     */
    fun clearSelection() {
        selectedItems.clear()
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = NewAdListSelectItemBinding.bind(containerView)

        fun bind(bean: NewAdListBean, context: Context) {
            binding.adName.text = bean.campaignName
            // Falls back to no symbol when there is no current account.
            val currencySymbol = UserAccountManager.findCurrentAccount()?.currencySymbol ?: ""
            // The symbol is joined straight onto originalBudget, e.g. "$" and 20 give "$20".
            if (adType == 0) {
                binding.tvPrice.visibility = View.VISIBLE
                binding.tvPrice.text = Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string.adjust_budget_list_title7),
                    currencySymbol + bean.originalBudget, R.color.ad_status_archived, true
                )
            }

            binding.tvAdType.text = Ama4sellerUtils.joinWithColon(context, FilterRadioLabels.getLocalizedString(R.string.global_ad_type), "")

            // The state is lowercased and trimmed, so " Paused" still matches; an unknown state
            // leaves tvAdStatus as it was.
            when (bean.state.lowercase().trim()) {
                "enabled" -> {
                    binding.tvAdStatus.text = Ama4sellerUtils.buildColoredText(
                        context,
                        FilterRadioLabels.getLocalizedString(R.string.global_ad_status),
                        FilterRadioLabels.getLocalizedString(R.string.global_enabled),
                        R.color.ad_status_run, true
                    )
                }
                "paused" -> {
                    binding.tvAdStatus.text = Ama4sellerUtils.buildColoredText(
                        context,
                        FilterRadioLabels.getLocalizedString(R.string.global_ad_status),
                        FilterRadioLabels.getLocalizedString(R.string.global_paused),
                        R.color.ad_status_pasued, true
                    )
                }
                "archived" -> {
                    binding.tvAdStatus.text = Ama4sellerUtils.buildColoredText(
                        context,
                        FilterRadioLabels.getLocalizedString(R.string.global_ad_status),
                        FilterRadioLabels.getLocalizedString(R.string.global_ad_archived),
                        R.color.common_3, true
                    )
                }
            }

            // A row already under this rule gets a disabled checkbox and an empty row listener,
            // which replaces any listener left from a recycled view.
            if (ruleId == bean.ruleId) {
                binding.cbSelect.setButtonDrawable(R.drawable.icon_disebable)
                binding.cbSelect.isEnabled = false
                binding.llContent.setOnClickListener {

                }
            } else {
                // Views are recycled, so the checked state is always restored from selectedItems
                // rather than taken from the view.
                binding.cbSelect.isChecked = hasCampaign(bean.campaignId)
                binding.cbSelect.setButtonDrawable(R.drawable.bg_ad_select)
                binding.cbSelect.isEnabled = true
                binding.llContent.setOnClickListener {
                    // A row tap toggles the checkbox itself and then mirrors the new state into
                    // the selection.
                    binding.cbSelect.isChecked = !binding.cbSelect.isChecked
                    if (binding.cbSelect.isChecked) {
                        selectedItems.add(bean)
                    } else {
                        selectedItems.remove(bean)
                    }
                    mClickBack.onSelectionChanged(selectedItems)
                }
            }
            // A CheckBox has already flipped isChecked before its click listener runs, so this
            // reads the new state; a disabled checkbox delivers no clicks.
            binding.cbSelect.setOnClickListener {
                if (binding.cbSelect.isChecked) {
                    selectedItems.add(bean)
                } else {
                    selectedItems.remove(bean)
                }
                mClickBack.onSelectionChanged(selectedItems)
            }
            binding.tvRule.text = bean.getRuleName(context)
            // opState 0 shows the pause label, 1 shows the enable label, and any other value shows
            // the placeholder in a neutral colour.
            when(bean.opState){
                0 ->binding.tvHostingStatus.text = Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title2),
                    FilterRadioLabels.getLocalizedString(R.string.global_button_pause),
                    R.color.ad_status_pasued, true
                )
                1 -> binding.tvHostingStatus.text = Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title2),
                    FilterRadioLabels.getLocalizedString(R.string.global_button_enable),
                    R.color.ad_status_run, true
                )
                else -> binding.tvHostingStatus.text = Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title2),
                    FilterRadioLabels.getLocalizedString(R.string.default_empty),
                    R.color.common_9, true
                )
            }
            binding.typeOne.text = bean.getAdCampaignTypeName(context)
            binding.typeTwo.text = bean.getAdTypeName(context)
        }
    }

    /**
     * Receives the adapter's live selectedItems, not a copy, so later toggles change the list a
     * receiver keeps.
     */
    interface SelectionListener {
        fun onSelectionChanged(selected: ArrayList<NewAdListBean>)
    }
}
