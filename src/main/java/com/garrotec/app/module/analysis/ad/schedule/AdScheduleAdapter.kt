/*
 * Binds schedule entries to RecyclerView rows. Each row shows names by level, a run or paused
 * state, and up to three time and price slots. Tapping the update action opens one confirm dialog
 * that is shared by all rows. Confirming passes the flipped status and the listener from
 * setUpdateListener to one of three ScheduleViewModel toggle methods, so setUpdateListener must
 * run before any confirmation. The more button opens AdScheduleSettingsActivity with the bean and
 * type. A row tap opens the keyword detail screen only for nested type 2 adapters.
 */
package com.garrotec.app.module.analysis.ad.schedule

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdScheduleItemBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerListener
import com.garrotec.app.module.analysis.ad.schedule.setting.AdScheduleSettingsActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.module.volume.detail.KeywordSearchVolumeDetailActivity

import dialog.DialogBuilder

import java.util.ArrayList

import app.base.BaseRecyclerAdapter

import schedule.ScheduleViewModel

/**
 * type picks the level shown and toggled: 0 shows only the name and calls toggleCampaignSchedule,
 * 1 adds the campaign name and calls toggleGroupSchedule, 2 shows target, group and campaign names
 * and calls toggleTargetSchedule. symbol is passed to getPriceWithSymbol, and nested gates both
 * the ivNest icon and the row tap.
 */
class AdScheduleAdapter(
    val mContext: Context,
    val type: Int,
    val symbol: String,
    val viewModel: ScheduleViewModel,
    val nested: Boolean
) : BaseRecyclerAdapter<CampaignScheduleBean>() {

    /**
     * Built on the first update tap and then reused for every row, so only the cancel button is
     * fixed at creation.
     */
    private var switchDialog: DialogBuilder? = null
    /**
     * lateinit: confirming before setUpdateListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var updateListener: AdManagerListener

    fun setUpdateListener(listener: AdManagerListener) {
        this.updateListener = listener
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.layout_ad_schedule_item, parent, false)
        )
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(items[position])
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding: LayoutAdScheduleItemBinding = LayoutAdScheduleItemBinding.bind(containerView)

        fun bind(bean: CampaignScheduleBean) {

            // When true, the row is shown as running, and confirming the action sends 0. When
            // false, confirming sends 1.
            val statusFromSetting = bean.getStatusFromSetting()
            // type is fixed for the whole adapter, so every row takes the same branch, and a value
            // outside 0 to 2 leaves the name views untouched.
            when (type) {
                0 -> {
                    binding.name1.text = bean.name
                    binding.ivNest.visibility = View.GONE
                }
                1 -> {
                    binding.name1.text = bean.name
                    binding.name2.text = bean.campaignName
                    binding.name2.visibility = View.VISIBLE
                    binding.ivNest.visibility = View.GONE
                }
                2 -> {
                    binding.name1.text = bean.getTargetName(mContext)
                    binding.name2.text = bean.groupName
                    binding.name3.text = bean.campaignName
                    binding.name2.visibility = View.VISIBLE
                    binding.name3.visibility = View.VISIBLE
                    binding.ivNest.visibility = if (nested) View.VISIBLE else View.GONE
                }
            }


            binding.actionUpdate.setOnClickListener {
                onActionUpdateClick(bean, statusFromSetting)
            }
            // The labels set here also drive the dialog: its question reads back statusName, so it
            // asks about pausing a running row or opening a paused one.
            if (statusFromSetting) {
                binding.status.text = mContext.getString(R.string.ad_schedule_run)
                binding.status.setTextColor(ContextCompat.getColor(mContext, R.color.ad_status_run))
                binding.switchStatus.setImageResource(R.drawable.icon_ad_pause)
                binding.statusName.text = mContext.getString(R.string.action_pause)
            } else {
                binding.status.text = mContext.getString(R.string.ad_manager_pause)
                binding.status.setTextColor(ContextCompat.getColor(mContext, R.color.ad_status_pasued))
                binding.switchStatus.setImageResource(R.drawable.icon_ad_open)
                binding.statusName.text = mContext.getString(R.string.action_open)
            }

            // Holders are recycled, so all slot views are hidden first. Without this, a row with
            // fewer settings would keep dates, times or prices from the row it last showed.
            listOf<View>(binding.date, binding.date2, binding.date3).forEach { it.visibility = View.GONE }
            listOf<View>(binding.time1, binding.time2, binding.time3, binding.price1, binding.price2, binding.price3)
                .forEach { it.visibility = View.GONE }
            if (bean.adSchedulingSetting.schedulingType == 2) {
                // 周调度
                for ((index, setting) in bean.adSchedulingSetting.adWeekSettings.withIndex()) {
                    when (index) {
                        0 -> {
                            binding.date.visibility = View.VISIBLE
                            binding.date.text = setting.getDateName(mContext)
                            bindSettings(setting.adSettings, index)
                        }
                        1 -> {
                            binding.date2.visibility = View.VISIBLE
                            binding.date2.text = setting.getDateName(mContext)
                            bindSettings(setting.adSettings, index)
                        }
                        2 -> {
                            binding.date3.visibility = View.VISIBLE
                            binding.date3.text = setting.getDateName(mContext)
                            bindSettings(setting.adSettings, index)
                        }
                    }
                }
            } else {
                // Without week entries, up to three settings fill slots one to three in order.
                bindSettings(bean.adSchedulingSetting.adSettings, 0)
            }
            // The bean is captured per bind, so the listener always refers to the row's current
            // item.
            binding.hMore.setOnClickListener {
                onSettingsClick(it, bean)
            }
            containerView.setOnClickListener {
                onKeywordClick(it, bean)
            }
        }

        /**
         * status is the value read at bind time, not the live state of the item.
         */
        private fun onActionUpdateClick(bean: CampaignScheduleBean, status: Boolean) {
            if (switchDialog == null) {
                switchDialog = DialogBuilder(mContext)
                    .setNegativeButton(mContext.getString(R.string.common_cancel)) { dialog, _ -> onCancelClick(dialog) }
            }
            // The message and positive button are replaced on every call because the dialog is
            // shared. The confirm action therefore always targets the row that was tapped last.
            switchDialog?.apply {
                setMessage("${mContext.getString(R.string.common_you_confirm)} ${binding.statusName.text}?")
                setPositiveButton(mContext.getString(R.string.common_comfirm)) { dialog, _ ->
                    onConfirmClick(bean, status, dialog)
                }
                show()
            }
        }

        private fun onCancelClick(dialog: DialogInterface) {
            dialog.dismiss()
        }

        private fun onConfirmClick(bean: CampaignScheduleBean, status: Boolean, dialog: DialogInterface) {
            when(type) {
                // The status is flipped before sending. Example: a running type 1 row calls
                // toggleGroupSchedule(campaignId, id, 0, updateListener).
                0 -> updateTargetStatus(bean.id, if(status) 0 else 1)
                1 -> updateAdGroupStatus(bean.campaignId, bean.id, if(status) 0 else 1)
                2 -> updateAdStatus(bean.campaignId, bean.groupId, bean.id, if(status) 0 else 1)
            }
        }

        private fun onSettingsClick(it: View, bean: CampaignScheduleBean) {
            val intent = Intent(mContext, AdScheduleSettingsActivity::class.java)
            // Receivers read the bean and the level under these two keys, so both key strings must
            // match the receiving activity.
            intent.putExtra("intent_ad_schedule_bean", bean)
            intent.putExtra("intent_ad_schedule_type", type)
            mContext.startActivity(intent)
        }

        private fun onKeywordClick(it: View, bean: CampaignScheduleBean) {
            // For any other type, or when nested is false, a row tap does nothing.
            if(type == 2 && nested) {
                val intent = Intent(mContext, KeywordSearchVolumeDetailActivity::class.java)
                intent.putExtra("keywords", bean.name)
                // If there is no current account or it has no marketplace, an empty string is
                // sent.
                intent.putExtra("marketplaceId", (UserAccountManager.findCurrentAccount()?.marketPlaceId) ?: "")
                mContext.startActivity(
                    intent
                )
            }
        }

        private fun updateTargetStatus(id: Long, status: Int) {
            // Each update calls cancel on the listener first and then hands that same listener to
            // the view model.
            updateListener.cancel()
            viewModel.toggleCampaignSchedule(id, status, updateListener)
        }

        private fun updateAdGroupStatus(campaignId: Long, id: Long, status: Int) {
            updateListener.cancel()
            viewModel.toggleGroupSchedule(campaignId, id, status, updateListener)
        }

        private fun updateAdStatus(campaignId: Long, groupId: Long, id: Long, status: Int) {
            updateListener.cancel()
            viewModel.toggleTargetSchedule(campaignId, groupId, id, status, updateListener)
        }

        /**
         * index is the first slot to fill (0, 1 or 2), so at most three minus index settings are
         * shown, and the rest are dropped. Example: index 1 with two settings puts settings[0] in
         * time2 and settings[1] in time3. Prices appear only when type is not 0.
         */
        private fun bindSettings(
            settings: ArrayList<CampaignScheduleBean.SettingBean>,
            index: Int
        ) {
            when (index) {
                0 -> {
                    // Size checks guard every read, so an empty list leaves all slots hidden from
                    // the reset in bind.
                    if (settings.size > 0) {
                        binding.time1.visibility = View.VISIBLE
                        binding.time1.text = settings[0].settingTime
                        if (type != 0) {
                            binding.price1.visibility = View.VISIBLE
                            binding.price1.text = settings[0].getPriceWithSymbol(symbol)
                        }
                    }
                    if (settings.size > 1) {
                        binding.time2.visibility = View.VISIBLE
                        binding.time2.text = settings[1].settingTime
                        if (type != 0) {
                            binding.price2.visibility = View.VISIBLE
                            binding.price2.text = settings[1].getPriceWithSymbol(symbol)
                        }
                    }
                    if (settings.size > 2) {
                        binding.time3.visibility = View.VISIBLE
                        binding.time3.text = settings[2].settingTime
                        if (type != 0) {
                            binding.price3.visibility = View.VISIBLE
                            binding.price3.text = settings[2].getPriceWithSymbol(symbol)
                        }
                    }
                }
                // Slot one belongs to the first week entry, so this branch starts at time2.
                1 -> {
                    if (settings.size > 0) {
                        binding.time2.visibility = View.VISIBLE
                        binding.time2.text = settings[0].settingTime
                        if (type != 0) {
                            binding.price2.visibility = View.VISIBLE
                            binding.price2.text = settings[0].getPriceWithSymbol(symbol)
                        }
                    }
                    if (settings.size > 1) {
                        binding.time3.visibility = View.VISIBLE
                        binding.time3.text = settings[1].settingTime
                        if (type != 0) {
                            binding.price3.visibility = View.VISIBLE
                            binding.price3.text = settings[1].getPriceWithSymbol(symbol)
                        }
                    }
                }
                // Only time3 is left for the third week entry, so just its first setting is shown.
                2 -> {
                    if (settings.size > 0) {
                        binding.time3.visibility = View.VISIBLE
                        binding.time3.text = settings[0].settingTime
                        if (type != 0) {
                            binding.price3.visibility = View.VISIBLE
                            binding.price3.text = settings[0].getPriceWithSymbol(symbol)
                        }
                    }
                }
            }
        }
    }
}
