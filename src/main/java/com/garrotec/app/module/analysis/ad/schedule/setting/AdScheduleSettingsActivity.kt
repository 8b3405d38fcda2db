/*
 * Shows an ad schedule at one of three levels chosen by an intent int (0, 1 or 2) and, for levels
 * 1 and 2, lets the user edit its prices. initData reads a CampaignScheduleBean, then builds hour
 * rows into the daySettings and dateSettings containers. Each editable price field gets a
 * TextWatcher that writes straight back into that same bean, so the bean itself holds the edit
 * state that save validates and sends. The run/pause button and the save button both go through
 * SalesScheduleViewModel. Its LiveData observers hide the loading view and post
 * ScheduleChangedEvent on RxEventBus.
 */
package com.garrotec.app.module.analysis.ad.schedule.setting

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.RxEventBus
import com.garrotec.app.R
import com.garrotec.app.base.BaseActionCoreActivity
import com.garrotec.app.databinding.LayoutAdScheduleSettingsBinding
import com.garrotec.app.databinding.LayoutDateHeadSettingsBinding
import com.garrotec.app.databinding.LayoutDayHourSettingsBinding
import com.garrotec.app.module.analysis.ad.schedule.CampaignScheduleBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.event.ScheduleChangedEvent
import sales.SalesScheduleViewModel

class AdScheduleSettingsActivity : BaseActionCoreActivity<LayoutAdScheduleSettingsBinding>() {

    /**
     * Built with NewInstanceFactory().create, so each run of initData makes a fresh instance
     * instead of taking one from the activity's ViewModelStore.
     */
    private lateinit var viewModel: SalesScheduleViewModel
    /**
     * Empty when there is no current account or it has no currency symbol; shown before every
     * editable price.
     */
    private var currencySymbol: String = ""
    /**
     * 0 hides every price field and the save button; 1 and 2 make prices editable and savable.
     * Stays 0 when the intent has no such extra.
     */
    private var scheduleType: Int = 0
    /**
     * The single object that the price watchers mutate and that save reads; set once in initData.
     */
    private lateinit var bean: CampaignScheduleBean
    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.ad_schedule_set)
    }

    override fun initData() {
        //广告计划设置实体类
        bean = intent.getParcelableExtra(INTENT_BEAN) ?: return

        scheduleType = intent.getIntExtra(INTENT_SCHEDULE_TYPE,0)

        val account = UserAccountManager.findCurrentAccount()
        currencySymbol = account?.currencySymbol ?: ""

        viewModel = ViewModelProvider.NewInstanceFactory().create(SalesScheduleViewModel::class.java)

        // Header by level: 0 shows only the campaign name plus a tip, 1 adds the group row, and 2
        // adds group and target rows.
        when (scheduleType) {
            0 -> {
                binding.campaignName.text = bean.name
                binding.actionSave.visibility = View.GONE
                binding.setPriceTip.visibility = View.VISIBLE
                binding.setPriceTip.text = getString(R.string.ad_schedule_set_tip)
            }
            1 -> {
                binding.campaignName.text= bean.campaignName
                binding.groupName.text = bean.name
                binding.layoutGroup.visibility = View.VISIBLE
                binding.setPriceTip.visibility = View.GONE
            }
            2 -> {
                binding.campaignName.text = bean.campaignName
                binding.groupName.text = bean.groupName
                binding.targetName.text = bean.getTargetName(this)
                binding.layoutGroup.visibility = View.VISIBLE
                binding.targetGroup.visibility = View.VISIBLE
                binding.setPriceTip.visibility = View.GONE
            }
        }

        // Local var shared by the click listener and the scheduleStatus observer below; the
        // observer is the only place it changes.
        var status = bean.getStatusFromSetting()
        updateStatusView(status)
        // Sends the opposite of the current state: while running (true) it sends 0, while paused
        // it sends 1.
        binding.actionUpdate.setOnClickListener {
            showLoadView()
            when (scheduleType) {
                0 -> {
                    viewModel.toggleCampaignSchedule(bean.id, if (!status) 1 else 0)
                }
                1 -> {
                    viewModel.toggleGroupSchedule(bean.campaignId,bean.id, if (!status) 1 else 0)
                }
                2 -> {
                    viewModel.toggleTargetSchedule(bean.campaignId, bean.groupId,bean.id, if (!status) 1 else 0)
                }
            }
        }
        // The emitted value is not read; each emission flips the shared status once and restyles
        // the button to match.
        viewModel.scheduleStatus.observe(this) {
            hideLoadView()
            status = !status
            updateStatusView(status)
            RxEventBus.instance.postEvent(ScheduleChangedEvent())
        }

        // Used as the save result: shows a done toast, but does not touch the run/pause status.
        viewModel.targetStatus.observe(this) {
            Toast.makeText(this, getString(R.string.tip_message_done), Toast.LENGTH_SHORT).show()
            hideLoadView()
            RxEventBus.instance.postEvent(ScheduleChangedEvent())
        }
        // Any load-state emission only hides the loading view, so a request that does not succeed
        // still clears the spinner.
        viewModel.loadStateHolder.observe(this) {
            hideLoadView()
        }

        binding.scheduleType.text = bean.adSchedulingSetting.getScheduleType(this)
        // 计划 日 和 周 两个型类型，日的话显示明细，周的话 显示周几，如果是 无的话，只显示 默认值 /
        if (bean.adSchedulingSetting.isDaySchedule()) {
            binding.statementType.text = getString(R.string.ad_schedule_type_date)
            val adSettings = bean.adSchedulingSetting.adSettings
            // One row per SettingBean, added to daySettings in list order.
            adSettings.forEach {
                val view = View.inflate(this,R.layout.layout_day_hour_settings,null)
                val binder = LayoutDayHourSettingsBinding.bind(view)
                binding.daySettings.addView(view)

                // At level 0 the price area is hidden and no watcher is attached, so nothing can
                // change the bean.
                if (scheduleType == 0){
                    binder.layoutPrice.visibility = View.GONE
                } else {
                    binder.layoutPrice.visibility = View.VISIBLE
                    binder.symbol.text = currencySymbol
                    // Filled before the watcher is added, so putting in the starting value does
                    // not count as an edit.
                    binder.updatePrice.setText(it.price.toString())
                    // 更新设置值
                    binder.updatePrice.addTextChangedListener(SettingPriceWatcher(binder,it))
                }

                binder.time.text = it.settingTime

            }
            // The default-price row goes after all slot rows and only when there is at least one
            // slot; it edits defaultPrice.
            if (adSettings.size > 0) {
                addDefaultPriceRow(0, binding.daySettings)
            }

        } else {
            binding.statementType.text = getString(R.string.ad_schedule_type_week_name)
            val adWeekSettings = bean.adSchedulingSetting.adWeekSettings
            // Headers and hour rows share the daySettings container, so each header comes directly
            // before its own slots.
            adWeekSettings.forEach {
                val weekView = View.inflate(this,R.layout.layout_date_head_settings,null)
                binding.daySettings.addView(weekView)
                val dateBinder = LayoutDateHeadSettingsBinding.bind(weekView)
                dateBinder.date.text =  it.getDateName(this)
                val daySettings = it.adSettings
                daySettings.forEach {
                    val view = View.inflate(this,R.layout.layout_day_hour_settings,null)
                    val binder = LayoutDayHourSettingsBinding.bind(view)
                    binding.daySettings.addView(view)

                    if (scheduleType == 0){
                        binder.layoutPrice.visibility = View.GONE
                    } else {
                        binder.layoutPrice.visibility = View.VISIBLE

                        binder.symbol.text = currencySymbol
                        // Same ordering as for day slots: set the text first, then attach the
                        // watcher that writes to this SettingBean.
                        binder.updatePrice.setText(it.price.toString())
                        // 更新设置值
                        binder.updatePrice.addTextChangedListener(WeekSettingPriceWatcher(binder,it))

                    }

                    binder.time.text = it.settingTime
                }
            }

            // Week schedules bind their default row to defaultWeekPrice.
            if (adWeekSettings.size > 0) {
                addDefaultPriceRow(1, binding.daySettings)
            }
        }
        // 日期设置
        val adDateSettings = bean.adSchedulingSetting.adDateSettings
        // The date header, tip and container are all hidden when there are no date settings.
        if (adDateSettings.size == 0) {
            binding.dateHead.visibility = View.GONE
            binding.setDateTip.visibility = View.GONE
            binding.dateSettings.visibility = View.GONE
        } else {
            binding.dateHead.visibility = View.VISIBLE
            binding.setDateTip.visibility = View.VISIBLE
            binding.dateSettings.visibility = View.VISIBLE

            // Date-specific slots go into the separate dateSettings container, each date followed
            // by its hour rows.
            adDateSettings.forEach {
                val weekView = View.inflate(this, R.layout.layout_date_head_settings, null)
                binding.dateSettings.addView(weekView)

                val dateBinder = LayoutDateHeadSettingsBinding.bind(weekView)
                dateBinder.date.text = it.getDateName(this)
                val daySettings = it.adSettings
                daySettings.forEach {
                    val view = View.inflate(this, R.layout.layout_day_hour_settings, null)
                    binding.dateSettings.addView(view)

                    val binder = LayoutDayHourSettingsBinding.bind(view)

                    if (scheduleType == 0){
                        binder.layoutPrice.visibility = View.GONE
                    } else {
                        binder.layoutPrice.visibility = View.VISIBLE

                        binder.symbol.text = currencySymbol
                        binder.updatePrice.setText(it.price.toString())
                        // 更新设置值
                        binder.updatePrice.addTextChangedListener(DatePriceWatcher(binder, it))

                    }

                    binder.time.text = it.settingTime
                }
            }
            // The date default row edits defaultDatePrice, which addDefaultPriceRow may first fill
            // in.
            if (adDateSettings.size > 0) {
                addDefaultPriceRow(2, binding.dateSettings)
            }
        }

        // Sends the bean as edited through the watchers. adSchedulingSetting carries every slot
        // price that was typed.
        binding.actionSave.setOnClickListener {
            if (scheduleType == 0) {
                return@setOnClickListener
            }
            val params = hashMapOf<String, Any>()
            params["id"] = bean.id
            params["campaignId"] = bean.campaignId
            params["defaultDatePrice"] = bean.defaultDatePrice
            params["defaultPrice"] = bean.defaultPrice
            params["defaultWeekPrice"] = bean.defaultWeekPrice
            params["adSchedulingSetting"] = bean.adSchedulingSetting
            when(scheduleType) {
                1 -> {
                    // The defaults are checked before the slot prices. The first failure shows one
                    // toast and stops the save before the loading view appears.
                    if (hasEmptyDefaultPrice()) return@setOnClickListener// 检查默认价格
                    if (hasEmptySettingPrice()) return@setOnClickListener// 检查计划价格
                    showLoadView()
                    viewModel.saveGroupSchedule(params)
                }
                2 -> {
                    if (hasEmptyDefaultPrice()) return@setOnClickListener// 检查默认价格
                    if (hasEmptySettingPrice()) return@setOnClickListener// 检查计划价格
                    showLoadView()
                    // Only the level-2 save sends groupId; the other keys are the same for both
                    // levels.
                    params["groupId"] = bean.groupId
                    viewModel.saveTargetSchedule(params)
                }
            }

        }


    }

    /**
     * 默认价格
     */
    private fun addDefaultPriceRow(type: Int, layout: LinearLayout) {
        // Levels other than 1 and 2 get no default row, since there is nothing to edit or save.
        if (scheduleType != 1 && scheduleType != 2){
            return
        }
        val view = View.inflate(this, R.layout.layout_day_hour_settings, null)
        val binder = LayoutDayHourSettingsBinding.bind(view)
        layout.addView(view)

        binder.layoutPrice.visibility = View.VISIBLE

        binder.symbol.text = currencySymbol
        // Marks this row as the catch-all: the "other time" label, the mark and the tip are shown,
        // and the slot time is hidden.
        binder.hTime.text = getString(R.string.ad_schedule_other_time)
        binder.mark.visibility = View.VISIBLE
        binder.tip.visibility = View.VISIBLE
        when (type) {
            0 -> {
                binder.updatePrice.setText(bean.defaultPrice.toString())
            }
            1 -> {
                binder.updatePrice.setText(bean.defaultWeekPrice.toString())
            }
            2 -> {
                // 日期类型需要默认添加一个初始值，同日或周的默认值
                if (bean.defaultDatePrice == 0.0) {
                    if (bean.adSchedulingSetting.isDaySchedule()) {
                        bean.defaultDatePrice = bean.defaultPrice
                    } else {
                        bean.defaultDatePrice = bean.defaultWeekPrice
                    }
                }
                binder.updatePrice.setText(bean.defaultDatePrice.toString())
            }
        }
        // Added after setText, so the starting value does not trigger a write-back.
        binder.updatePrice.addTextChangedListener(DefaultPriceWatcher(binder,type,this))
        // Hidden because the default row covers all time not set in a slot.
        binder.time.visibility = View.GONE
    }



    /**
     * The button shows the action it will perform: when running it shows the pause icon and label,
     * and when paused it shows the run icon and the open label.
     */
    private fun updateStatusView(isRunning: Boolean) {
        if (isRunning) {
            binding.scheduleStatus.text = getString(R.string.ad_schedule_run)
            binding.scheduleStatus.setTextColor(ContextCompat.getColor(this, R.color.ad_status_run))
            binding.actionUpdate.backgroundTintList = ContextCompat.getColorStateList(this, R.color.ad_status_run)
            binding.actionUpdate.strokeColor = ContextCompat.getColorStateList(this, R.color.ad_status_run)
            binding.actionUpdate.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.actionUpdate.setIconResource(R.drawable.ic_common_pause)
            binding.actionUpdate.iconTint = ContextCompat.getColorStateList(this, R.color.white)
            binding.actionUpdate.text = getString(R.string.action_pause)
        } else {
            binding.scheduleStatus.text = getString(R.string.ad_manager_pause)
            binding.scheduleStatus.setTextColor(ContextCompat.getColor(this, R.color.ad_status_pasued))
            binding.actionUpdate.backgroundTintList = ContextCompat.getColorStateList(this, R.color.ad_type_bg)
            binding.actionUpdate.strokeColor = ContextCompat.getColorStateList(this, R.color.ad_type_bg)
            binding.actionUpdate.setIconResource(R.drawable.ic_common_run)
            binding.actionUpdate.setTextColor(ContextCompat.getColor(this, R.color.common_text))
            binding.actionUpdate.iconTint = ContextCompat.getColorStateList(this, R.color.common_text)
            binding.actionUpdate.text = getString(R.string.action_open)
        }
    }


    /**
     * 默认价格是否为空
     */
    private fun hasEmptyDefaultPrice(): Boolean {
        // A default price is required only for a kind that has slots. 0.0 counts as empty, and
        // that includes blank or non-numeric input, since the watchers store 0.0 for those. The
        // check order is day, week, then date.
        val settings = bean.adSchedulingSetting.adSettings
        val weekSettings = bean.adSchedulingSetting.adWeekSettings
        val dateSettings = bean.adSchedulingSetting.adDateSettings
        if (settings.size > 0) {
            if (bean.defaultPrice == 0.0) {
                Toast.makeText(this, getString(R.string.ad_schedule_default_price), Toast.LENGTH_SHORT).show()
                return true
            }
        }
        if (weekSettings.size > 0) {
            if (bean.defaultWeekPrice == 0.0) {
                Toast.makeText(this, getString(R.string.ad_schedule_default_price), Toast.LENGTH_SHORT).show()
                return true
            }
        }
        if (dateSettings.size > 0) {
            if (bean.defaultDatePrice == 0.0) {
                Toast.makeText(this, getString(R.string.ad_schedule_default_price), Toast.LENGTH_SHORT).show()
                return true
            }
        }
        return false
    }

    /**
     *  设置值不能为0
     */

    private fun hasEmptySettingPrice(): Boolean {
        // return inside these inline forEach lambdas leaves the whole function, so the first zero
        // price in any list ends the scan with one toast.
        val settings = bean.adSchedulingSetting.adSettings
        val weekSettings = bean.adSchedulingSetting.adWeekSettings
        val dateSettings = bean.adSchedulingSetting.adDateSettings

        settings.forEach {
            if (it.price == 0.0) {
                Toast.makeText(this,  getString(R.string.input_validate_price), Toast.LENGTH_SHORT).show()
                return true
            }
        }

        // Week and date entries are checked one level deeper, slot by slot.
        weekSettings.forEach {

            it.adSettings.forEach{
                if (it.price == 0.0) {
                    Toast.makeText(this,  getString(R.string.input_validate_price), Toast.LENGTH_SHORT).show()
                    return true
                }
            }

        }
        dateSettings.forEach {
            it.adSettings.forEach{
                if (it.price == 0.0) {
                    Toast.makeText(this,  getString(R.string.input_validate_price), Toast.LENGTH_SHORT).show()
                    return true
                }
            }

        }
        // Reached only when every slot in all three lists has a nonzero price.
        return false
    }

    // 按小时设置的价格输入
    private class SettingPriceWatcher(
        private val binder: LayoutDayHourSettingsBinding,
        private val setting: CampaignScheduleBean.SettingBean
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Reads the field through the binder instead of s. Text that cannot be parsed, such as ""
         * or ".", becomes 0.0, which hasEmptySettingPrice then rejects.
         */
        override fun afterTextChanged(s: Editable?) {
            setting.price = binder.updatePrice.text.toString().toDoubleOrNull() ?: 0.0
        }
    }

    // 按周设置的价格输入
    private class WeekSettingPriceWatcher(
        private val binder: LayoutDayHourSettingsBinding,
        private val setting: CampaignScheduleBean.SettingBean
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Behaves the same as the day watcher: it overwrites the price of the single
            // SettingBean it was built with.
            setting.price = binder.updatePrice.text.toString().toDoubleOrNull() ?: 0.0
        }
    }

    // 按日期设置的价格输入
    private class DatePriceWatcher(
        private val binder: LayoutDayHourSettingsBinding,
        private val setting: CampaignScheduleBean.SettingBean
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Writes to a SettingBean inside adDateSettings, so date prices are sent with
            // adSchedulingSetting when saving.
            setting.price = binder.updatePrice.text.toString().toDoubleOrNull() ?: 0.0
        }
    }

    // 默认价格输入，按类型写回对应的默认值
    private class DefaultPriceWatcher(
        private val binder: LayoutDayHourSettingsBinding,
        private val type: Int,
        private val activity: AdScheduleSettingsActivity
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Parsed the same way as the slot watchers, so clearing the field stores 0.0 and
            // hasEmptyDefaultPrice blocks the save.
            val price = binder.updatePrice.text.toString().toDoubleOrNull() ?: 0.0
            // type matches the argument to addDefaultPriceRow. Example: type 2 with the text "3"
            // sets defaultDatePrice to 3.0.
            when (type) {
                0 -> activity.bean.defaultPrice = price
                1 -> activity.bean.defaultWeekPrice = price
                2 -> activity.bean.defaultDatePrice = price
            }
        }
    }

    companion object {

        /**
         * The caller must put a CampaignScheduleBean under this key, or the screen stays unbuilt.
         */
        const val INTENT_BEAN = "intent_ad_schedule_bean"

        /**
         * Read with getIntExtra, defaulting to 0, so leaving this key out gives the read-only
         * level.
         */
        const val INTENT_SCHEDULE_TYPE = "intent_ad_schedule_type"

    }

}
