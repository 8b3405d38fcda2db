/*
 * Lets the user choose a marketplace and then open a quick-add tracking page for it, unless both
 * tracking quotas are used up. bindEvents must run first: it creates the view model and the site
 * popup, wires both clicks and observes the track-count LiveData. marketplaceId is the shared
 * state. It starts at the account default, the popup callback replaces it, and it is read again
 * when the add page is launched. The add button only requests counts, and each count that arrives
 * decides between the limit dialog and the new activity.
 */
package app.competitor.track3

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.auth.PackageState
import app.base.BaseBindingFragment
import app.competitor.search.TrackViewModel
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import app.pay.PackageNavigator
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.BaseV2Activity
import com.garrotec.app.databinding.LayoutFastAddTrackFragmentBinding
import com.garrotec.app.module.competitor.add.fast.FastViewAmazonSiteActivity
import com.garrotec.app.module.competitor.my.MyTrackNumBean
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import shop.selector.MarketplaceProvider
import shop.selector.ShopPopupWindow

/**
 * 竞品追踪-添加追踪Fragment
 */

class CompetitorAddTrackFragment : BaseBindingFragment<LayoutFastAddTrackFragmentBinding>() {

    /**
     * Read when the popup is built, as its initial selection, and again when
     * FastViewAmazonSiteActivity is launched, so the last popup choice wins.
     */
    private var marketplaceId: String = UserAccountManager.getDefaultMarketplaceId()
    private var sitePopupWindow: ShopPopupWindow? = null
    private lateinit var viewModel: TrackViewModel

    companion object {
        fun newInstance(): CompetitorAddTrackFragment {
            return CompetitorAddTrackFragment()
        }
    }

    /**
     * Returns null whenever the popup is hidden or not yet built, so a caller gets it only while
     * it is on screen.
     */
    fun getSitePopupWindow(): ShopPopupWindow? {
        return if (sitePopupWindow?.isShowing == true) sitePopupWindow else null
    }

    /**
     * The popup captures marketplaceId as it is at build time, which is the account default
     * because this runs from bindEvents.
     */
    private fun initSitePopup() {
        val popup = ShopPopupWindow(
            requireContext(),
            marketplaceId,
            MarketplaceProvider.getMarketplaces(false)
        )
        popup.setCallback { site -> onSiteSelected(site) }
        sitePopupWindow = popup
    }

    /**
     * The region index from Marketplace is passed on as the icon index for the filter label.
     */
    private fun onSiteSelected(site: String) {
        marketplaceId = site
        val siteIndex: Int = Marketplace.getRegionImageByMarketplace(marketplaceId)
        updateFilterIcon(siteIndex)
    }

    /**
     * Does nothing if the popup is not built yet or the host activity is neither toolbar-bearing
     * type.
     */
    private fun onSiteFilterClick(v: View) {
        sitePopupWindow?.apply {
            val activity = activity
            when {
                activity is BaseCoreActivity<*> -> showAt(activity.toolBar)
                activity is BaseV2Activity<*> -> showAt(activity.mToolBar)
            }
        }
    }

    /**
     * Starts no navigation itself; the counts come back through the LiveData observed in
     * bindEvents.
     */
    private fun onAddToAmazonClick(v: View) {
        viewModel.fetchTrackNum()
    }

    /**
     * The limit applies only when both quotas are exhausted; e.g. high 5 of 5 used with low 3 of
     * 10 still proceeds. Using <= also treats usage above the limit as exhausted.
     */
    private fun onTrackNumChanged(trackNumBean: MyTrackNumBean) {
        if (trackNumBean.highFrequentLimit <= trackNumBean.highFrequentUsed
            && trackNumBean.lowFrequentLimit <= trackNumBean.lowFrequentUsed
        ) {
            // 超出限制
            showLimitDialog()
        } else {
            Ama4sellerUtils.logEvent(
                "添加追踪-快捷添加",
                "app_competitiveTracker_quickSearch_chooseAsin"
            )
            // The "url" and "marketplaceId" extra keys must match what the launched activity
            // reads.
            val intent = Intent(requireContext(), FastViewAmazonSiteActivity::class.java)
            intent.putExtra("url", MarketplaceUtils.getAmazonDomainUrl(marketplaceId))
            intent.putExtra("marketplaceId", marketplaceId)
            startActivity(intent)
        }
    }

    private fun showLimitDialog() {
        // With no current account, a default UserInfo is used.
        val userInfo = UserAccountManager.findCurrentAccount()?.userInfo ?: UserInfo()
        // The upgrade text is chosen only when a package exists, the user is a new-package user,
        // and that package is free or trial. Every other case gets the contact text.
        val content: String = if (PackageState.currentPackage != null) {
            if (userInfo.isNewPackageUser && PackageState.currentPackage!!.isFreeOrTrial()) {
                FilterRadioLabels.getLocalizedString(R.string.pk_buy_update)
            } else {
                FilterRadioLabels.getLocalizedString(R.string.item_contact)
            }
        } else {
            FilterRadioLabels.getLocalizedString(R.string.item_contact)
        }
        Ama4sellerUtils.showConfirmDialog(
            requireContext(),
            content,
            FilterRadioLabels.getLocalizedString(R.string.global_yes),
            "",
            FilterRadioLabels.getLocalizedString(R.string.asintrack_list_box2),
            object : OnIndexChangedListener {
                override fun onIndexChanged(index: Int) {
                    // Only index 1 triggers an action; other indices do nothing here.
                    if (index == 1) {
                        // The branch is decided by comparing the shown text with a fresh lookup of
                        // the same resource, so both lookups must return equal strings.
                        if (content == FilterRadioLabels.getLocalizedString(R.string.pk_buy_update)) {
                            PackageNavigator.openPlanSelection(requireContext())
                        } else {
                            Ama4sellerUtils.openCustomerService(requireContext())
                        }
                    }
                }
            }
        )
    }

    private fun updateFilterIcon(index: Int) {
        // Draws the region icon by index plus a down arrow at 16dp converted to pixels.
        Ama4sellerUtils.setLeftRightDrawable(requireContext(), index,
                R.drawable.icon_filter_down,
                "", binding.tvFilter, ScreenUtils.dp2pxFloat(16).toInt())
    }

    override fun refreshView() {

    }

    /**
     * No upfront loading; counts are fetched only on the add button tap.
     */
    override fun loadData() {
    }

    override fun bindEvents() {
        // Assigned before the listeners and observer below can reach it.
        viewModel = ViewModelProvider.NewInstanceFactory().create(TrackViewModel::class.java)
        initSitePopup()

        binding.tvFilter.setOnClickListener {
            onSiteFilterClick(it)
        }

        binding.btnToAmzaon.text = FilterRadioLabels.getLocalizedString(R.string.app_add_Amazon)
        // Shows the icon for the default marketplace before any popup selection.
        updateFilterIcon(Marketplace.getRegionImageByMarketplace(marketplaceId))

        binding.btnToAmzaon.setOnClickListener {
            onAddToAmazonClick(it)
        }

        // The fragment itself is the lifecycle owner, and each emitted count runs the limit check
        // again.
        viewModel.getTrackNumLive().observe(this) {
            onTrackNumChanged(it)
        }
    }
}
