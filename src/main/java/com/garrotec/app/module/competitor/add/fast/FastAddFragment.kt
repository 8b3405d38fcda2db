/*
 * Provides a quick way to start tracking a competitor product: the user picks a marketplace from a
 * popup, then taps the Amazon button, which asks the view model for the remaining tracking quota.
 * The quota LiveData observer either shows an upgrade dialog or opens FastViewAmazonSiteActivity
 * with the selected marketplace's Amazon domain. marketplaceId is the shared state: it is read
 * from the account at construction, overwritten by the popup callback and read when the activity
 * is launched. initViews must run before any click, because the listeners use the lateinit
 * viewModel and sitePopup.
 */
package com.garrotec.app.module.competitor.add.fast

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.pay.PackageNavigator
import com.garrotec.app.R
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.BaseV2Activity
import com.garrotec.app.databinding.LayoutFastAddTrackFragmentBinding
import com.garrotec.app.module.PackageInfoManager
import com.garrotec.app.module.competitor.add.search.CompetitorSearchViewModel
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener as OnConfirmListener
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import app.marketplace.MarketplaceUtils as TimezoneUtils
import app.marketplace2.Marketplace as MarketplaceHelper
import shop.selector.MarketplaceProvider
import shop.selector.ShopPopupWindow as SitePopupWindow

/**
 * 竞品追踪-快捷添加
 *
 */
class FastAddFragment : BaseBindingFragment3<LayoutFastAddTrackFragmentBinding>() {

    private var sitePopup: SitePopupWindow? = null

    /**
     * Starts as the account's marketplace. Only the site popup callback changes it afterwards.
     */
    private var marketplaceId: String = UserAccountManager.getMarketplaceId()

    private lateinit var viewModel: CompetitorSearchViewModel

    override fun onPrepareData() {

    }

    override fun initViews() {
        // NewInstanceFactory builds a plain new instance that is not stored in the fragment's
        // ViewModelStore, so each initViews call gets a fresh view model.
        viewModel = ViewModelProvider.NewInstanceFactory().create(CompetitorSearchViewModel::class.java)

        initSitePopup()
        binding.tvFilter.setOnClickListener(onFilterClick)

        //添加亚马逊商品
        binding.btnToAmzaon.text = ResourceHelper.getString(R.string.app_add_Amazon)
        // Sets the filter icon to the starting marketplace so it matches the popup's initial
        // selection.
        updateSiteIcon(MarketplaceHelper.getRegionImageByMarketplace(marketplaceId))
        binding.btnToAmzaon.setOnClickListener(onAddAmazonClick)
        viewModel.getTrackNumLiveData().observe(
            this,
            Observer {
                // The upgrade dialog appears only when both quotas are used up. For example, high
                // 10 of 10 used with low 3 of 5 used still opens the Amazon page.
                if (it.highFrequentLimit <= it.highFrequentUsed && it.lowFrequentLimit <= it.lowFrequentUsed) {
                    showUpgradeDialog()
                } else {
                    Ama4sellerUtils.logEvent("添加追踪-快捷添加", "app_competitiveTracker_quickSearch_chooseAsin")
                    val intent = Intent(
                        requireContext(),
                        FastViewAmazonSiteActivity::class.java
                    )
                    // The URL and the id come from the same marketplaceId, so the page opened
                    // always matches the site shown on the filter.
                    intent.putExtra("url", TimezoneUtils.getAmazonDomainUrl(marketplaceId))
                    intent.putExtra("marketplaceId", marketplaceId)
                    startActivity(intent)
                }
            }
        )
    }

    private val onAddAmazonClick = View.OnClickListener {
        // 查询可用的额度
        viewModel.queryTrackNum()
    }

    private val onFilterClick = View.OnClickListener {
        // If the popup has not been created, or the activity is neither of the two base types, the
        // tap does nothing.
        sitePopup?.let {
            if (activity is BaseCoreActivity<*>) {
                it.showAt((activity as BaseCoreActivity<*>).getPopupAnchor())
            } else if (activity is BaseV2Activity<*>) {
                it.showAt((activity as BaseV2Activity<*>).getAnchorView())
            }
        }
    }

    /**
     * 切换站点
     */
    private fun initSitePopup() {
        val list = MarketplaceProvider.getMarketplaces(false)
        val popup = SitePopupWindow(requireContext(), marketplaceId, list)
        // Receives the chosen marketplace id and refreshes the icon. The next quota result then
        // launches with the new site.
        popup.setCallback {
            marketplaceId = it
            updateSiteIcon(MarketplaceHelper.getRegionImageByMarketplace(marketplaceId))
        }
        sitePopup = popup
    }

    private fun showUpgradeDialog() {
        val buttonTxt: String
        val safeBean = UserAccountManager.getCurrentAccount()
        val userInfo = safeBean?.userInfo ?: UserInfo()
        // Uses the buy/upgrade text only when package info exists, the user is a new-package user
        // and the package is free or a trial. Every other case uses the contact text.
        buttonTxt = if (PackageInfoManager.getCurrentPackageInfo() != null) {
            if (userInfo.isNewPackageUser) {
                val item = PackageInfoManager.getCurrentPackageInfo()
                if (item!!.isFreeOrTrial) { //免费用户
                    ResourceHelper.getString(R.string.pk_buy_update)
                } else {
                    ResourceHelper.getString(R.string.item_contact)
                }
            } else {
                ResourceHelper.getString(R.string.item_contact)
            }
        } else {
            ResourceHelper.getString(R.string.item_contact)
        }
        // buttonTxt is passed both as the dialog button and to the callback, which compares it
        // again to choose where to send the user.
        Ama4sellerUtils.showConfirmDialog(
            requireContext(),
            buttonTxt,
            ResourceHelper.getString(R.string.global_yes),
            "",
            ResourceHelper.getString(R.string.asintrack_list_box2),
            UpgradeChoiceCallback(buttonTxt, this)
        )
    }

    private fun updateSiteIcon(resId: Int) {
        Ama4sellerUtils.setLeftRightDrawable(
            requireContext(),
            resId,
            R.drawable.icon_filter_down,
            "",
            binding.tvFilter,
            ScreenUtils.dpToPx(16).toInt()
        )
    }

    /**
     * Returns the popup only while it is on screen, otherwise null.
     */
    fun getShowingSitePopup() = if (sitePopup?.isShowing == true) sitePopup else null

    override fun onViewDestroyed() {

    }

    class UpgradeChoiceCallback(private val title: String, private val fragment: FastAddFragment) :
        OnConfirmListener {
        override fun onIndexChanged(choiceIndex: Int) {
            // Only index 1 acts; any other index closes the choice with no action.
            if (choiceIndex == 1) {
                // 立即购买
                if (title == ResourceHelper.getString(R.string.pk_buy_update)) {
                    PackageNavigator.openPlanSelection(fragment.requireContext())
                } else {
                    Ama4sellerUtils.openCustomerService(fragment.requireContext())
                }
            }
        }
    }

    companion object {

        fun newInstance() = FastAddFragment()

    }

}
