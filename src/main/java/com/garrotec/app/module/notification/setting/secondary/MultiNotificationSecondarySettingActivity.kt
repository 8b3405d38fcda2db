/*
 * Lets the user switch one notification setting on or off, either with a single master switch or
 * per shop. The setting arrives as JSON in the launching intent, and initData parses it into a
 * NotifySettingBean. The master switch and the shop list adapter both edit that bean's shopList
 * and keep each other in step. When the screen is destroyed, the edited bean, whether the shop
 * list was empty, and the switch state are posted on RxEventBus, but only if JSON was received.
 */
package com.garrotec.app.module.notification.setting.secondary

import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutMultiNotificationSecondarySettingBinding
import com.garrotec.app.module.notification.NotificationModules
import com.garrotec.app.module.notification.setting.NotifySettingBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import app.base.RxEventBus
import app.event.NotifySettingArgs
import app.shop.selection.ClickBackListener
import app.shop.selection.SiteAccountAdapter

class MultiNotificationSecondarySettingActivity : BaseCoreActivity<LayoutMultiNotificationSecondarySettingBinding>() {

    /**
     * Raw JSON from the "notify_bean" extra. It stays empty when the extra is missing, which makes
     * initData return early and onDestroy post nothing.
     */
    private var notifyJson: String = ""
    private var notifySetting: NotifySettingBean = NotifySettingBean()
    /**
     * True when no shop rows are shown; in that case the master switch mirrors notifySetting.open
     * instead of how many shops are selected.
     */
    private var shopListEmpty: Boolean = true
    private lateinit var shopAdapter: SiteAccountAdapter

    override fun onPreInit() {
        super.onPreInit()
        intent.getStringExtra("notify_bean")?.also { notifyJson = it }
    }

    override fun initToolbar() {
        super.initToolbar()
        // 标题的设置
        this.titleView.text = getString(R.string.setting_notification)
        toolBar.setNavigationOnClickListener { onBackClick() }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (notifyJson.isNotEmpty()) {
            // The switch state is read here at destroy time, so the last click or adapter change
            // is what gets sent.
            RxEventBus.postEvent(NotifySettingArgs(notifySetting, shopListEmpty, binding.settingAllSwitch.isChecked))
        }
    }

    override fun initData() {
        if (notifyJson.isEmpty()) {
            return
        }
        notifySetting = Gson().fromJson(notifyJson, NotifySettingBean::class.java)
        val ids = UserAccountManager.getAllShopIdList()
        // The "asin_tracker" key and keys listed in NotificationModules get no shop rows, so only
        // the master switch applies; any other key lists the switchable site accounts.
        val selectShopArr = when {
            notifySetting.key == "asin_tracker" -> {
                binding.tvLabel.text = FilterRadioLabels.getLocalizedString(R.string.app_asintrack_notify_onoff)
                arrayListOf()
            }
            NotificationModules.INSTANCE.modules.contains(notifySetting.key) -> {
                binding.tvLabel.text = FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_ALL_SHOP)
                arrayListOf()
            }
            else -> {
                binding.tvLabel.text = FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_ALL_SHOP)
                UserAccountManager.getSwitchableSiteAccounts()
            }
        }
        shopListEmpty = selectShopArr.isEmpty()
        if (shopListEmpty) {
            binding.settingAllSwitch.isChecked = notifySetting.open == 1
        } else {
            // With shops listed, the switch shows on only when the selected count equals the count
            // of all shop ids: 3 of 3 gives on, 2 of 3 gives off. Only sizes are compared, not the
            // ids themselves.
            binding.settingAllSwitch.isChecked = notifySetting.shopList.size == ids.size
        }
        shopAdapter = SiteAccountAdapter(this, selectShopArr, notifySetting.shopList)
        shopAdapter.setClickBackListener(object : ClickBackListener {
            override fun onCheckChanged(list: ArrayList<Int>) {
                notifySetting.shopList = list
                // 同时判断状态，是否全选
                binding.settingAllSwitch.isChecked = notifySetting.shopList.size == ids.size
            }
        })
        binding.mList.adapter = shopAdapter
        binding.mList.layoutManager = LinearLayoutManager(this)
        shopAdapter.notifyDataSetChanged()

        // 监听多站-多店铺是否全选
        binding.settingAllSwitch.setOnClickListener {
            // The click has already flipped the switch, so isChecked is the new state. On selects
            // every id from getAllShopIdList, off clears the list, and the adapter redraws its
            // checks.
            notifySetting.shopList = if (binding.settingAllSwitch.isChecked) {
                // 如果是开，就是全选
                ids
            } else {
                arrayListOf()
            }
            // 更新数据
            shopAdapter.updateCheckList(notifySetting.shopList)
        }
    }

    private fun onBackClick() {
        finish()
    }
}
