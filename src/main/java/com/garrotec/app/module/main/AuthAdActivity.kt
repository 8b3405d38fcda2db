/*
 * Guides the user to authorize advertising access and to pick a shop before moving on to one ad
 * page. The intent extras read in onPreInit set the permission key, title, destination page, multi
 * flag and popup position for the rest of the screen's life. The auth button opens
 * AuthAmazonActivity with a redirect URL built from the current account's token and its shop's
 * region. The filter label shows the current shop. Tapping it opens a reused ShopSwitchPopup; a
 * selection there refreshes the label and, unless multi mode is on, may forward to the target page
 * and close this screen.
 */
package com.garrotec.app.module.main

import android.content.Intent
import android.view.View
import androidx.annotation.DrawableRes
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAdAuthGuideBinding
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import com.garrotec.app.module.analysis.ad.AdSkuActivity
import com.garrotec.app.module.analysis.ad.adjustment.NewAdPriceAdjustmentActivity
import com.garrotec.app.module.analysis.ad.budget.AdjustBudgetActivity
import com.garrotec.app.module.analysis.ad.manager.NewAdManagerActivity
import com.garrotec.app.module.analysis.ad.schedule.CampaignScheduleActivity
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.register.auth.AuthAmazonActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.shop.switcher.ShopSelectListener
import app.shop.switcher.ShopSwitchPopup
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

/**
 * 广告授权引导页。
 */
class AuthAdActivity : BaseCoreActivity<LayoutAdAuthGuideBinding>() {

    /**
     * Passed to ShopSwitchPopup when the popup is first created; it is empty when the extra is
     * absent.
     */
    private var permissionKey: String = ""
    private var featureName: String = ""
    private var targetPage: String = ""

    /**
     * When true, choosing a shop only refreshes the header and never forwards to the target page.
     */
    private var isMulti: Boolean = false
    /**
     * Handed to the popup's setType; 3 is used when the caller sends no position.
     */
    private var dialogPosition: Int = 3
    private var shopDialog: ShopSwitchPopup? = null

    override fun onPreInit() {
        super.onPreInit()
        permissionKey = intent.getStringExtra("permission_key").orEmpty()
        // Falls back to the same string that initToolbar uses, so the title stays the same when no
        // feature name is given.
        featureName = intent.getStringExtra("feature_name") ?: getString(R.string.ad_sku_info)
        targetPage = intent.getStringExtra("target_page").orEmpty()
        isMulti = intent.getBooleanExtra("is_multi", false)
        dialogPosition = intent.getIntExtra("position", 3)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.ad_sku_info)
    }

    override fun initData() {
        // 只显示第一个筛选项，其余隐藏
        binding.icFilter.tvFilter1.visibility = View.VISIBLE
        binding.icFilter.tvFilter2.visibility = View.GONE
        binding.icFilter.tvFilter3.visibility = View.GONE

        binding.tvTip.text = FilterRadioLabels.getLocalizedString(
            R.string._SALES_ANALYSIS_API_AUTH_DIALOG_CONTENT
        )

        // A tap does nothing unless there is a current account with a current shop and site info;
        // each missing piece ends the apply block before anything is logged or launched.
        binding.tvAuth.setOnClickListener {
            val intent = Intent(this, AuthAmazonActivity::class.java)
            UserAccountManager.findCurrentAccount()?.apply {
                val currentShop = userInfo.currentShop ?: return@apply
                // Inside apply this reads the account's token, not a field of this activity.
                val token = token
                val amazonSiteInfo = currentShop.amazonSiteInfo ?: return@apply
                val regionType = amazonSiteInfo.regionType
                Ama4sellerUtils.logItemClick("授权", "30012", "广告授权")
                intent.putExtra("authUrl", MarketplaceUtils.buildCpcAdvertiseRedirectUrl(token, regionType))
                startActivity(intent)
            }
        }

        refreshShopHeader()
        binding.icFilter.tvFilter1.setOnClickListener { showShopDialog() }

        // Replaces the title set in initToolbar with the feature name from the intent.
        titleView.text = featureName
    }

    /**
     * Reads account.shop, which is a different property from the userInfo.currentShop used by the
     * auth button; leaves the label unchanged if the account or the shop is null.
     */
    private fun refreshShopHeader() {
        val account = UserAccountManager.findCurrentAccount() ?: return
        val shop = account.shop ?: return
        setFilterLabel(Marketplace.getRegionImageByMarketplace(shop.marketplaceId), shop.name)
    }

    /**
     * 按 targetPage 打开对应的广告页面并关闭自身。
     */
    private fun openTargetAdPage() {
        // An unknown or empty targetPage gives null, so the screen stays open; for example
        // "target_ad_manager" opens the manager with type 0.
        val intent: Intent? = when (targetPage) {
            "target_ad_report" -> Intent(this, AdSkuActivity::class.java)
            "target_ad_manager" -> Intent(this, NewAdManagerActivity::class.java).apply {
                putExtra("type", 0)
            }
            "target_ad_scheduling" -> Intent(this, CampaignScheduleActivity::class.java)
            "target_ad_budget" -> Intent(this, AdjustBudgetActivity::class.java)
            "target_ad_adjustment" -> Intent(this, NewAdPriceAdjustmentActivity::class.java)
            else -> null
        }
        if (intent == null) return
        startActivity(intent)
        // Closing after the launch keeps this guide out of the back stack, so Back from the ad
        // page does not return here.
        finish()
    }

    /**
     * 传入国旗资源 ID 与文案，设置筛选项的左右图标。
     */
    private fun setFilterLabel(@DrawableRes flagRes: Int, text: String) {
        Ama4sellerUtils.setLeftRightDrawable(
            this,
            flagRes,
            R.drawable.icon_filter_down,
            text,
            binding.icFilter.tvFilter1,
            20
        )
    }

    /**
     * 懒创建店铺切换弹窗（复用同一实例）；选择店铺后刷新头部，
     * 非多选且店铺已开通广告站点时跳转目标页。
     */
    private fun showShopDialog() {
        // The popup is created on the first tap and kept in shopDialog, so later taps reuse the
        // same instance and listener.
        val popup = shopDialog ?: run {
            val created = ShopSwitchPopup(this, permissionKey)
            shopDialog = created
            created.setType(dialogPosition)
            created.setListener(object : ShopSelectListener {
                override fun onShopSelected(shop: com.garrotec.app.module.usercenter.bean.Shop) {
                    refreshShopHeader()
                    if (!isMulti && shop.adApiCheckInSiteAccount()) {
                        openTargetAdPage()
                    }
                }
            })
            created
        }
        // A tap while the popup is open is ignored; refreshSelection runs before every showing.
        if (!popup.isShowing) {
            popup.refreshSelection()
            popup.showAt(toolBar)
        }
    }
}
