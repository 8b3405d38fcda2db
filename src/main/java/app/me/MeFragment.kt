/*
 * Builds the account tab screen: initView picks which menu rows are visible for one of three
 * account modes, wires each row to open its screen, and renders the current package card from the
 * shared PackageState. Package data flows through PackageViewModel: refresh() asks it for the
 * current package, its saved LiveData triggers updatePackageInfo, and that call requests the usage
 * list whose observer fills the orders count. Credits come from the same view model and from two
 * RxEventBus subscriptions kept in fields until onDestroyView disposes them. BillingViewModel's
 * pricing state decides whether the restore-subscription button shows.
 */
package app.me

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.auth.PackageState
import app.base.BaseBindingFragment2
import app.base.RxEventBus
import app.billing.BillingViewModel
import app.event.PointsEvent
import app.event.RefreshEvent
import app.home.FeatureManager
import app.pay.PackageNavigator
import packageplan.PackagePlanHelper
import app.wechat.WeChatLauncher
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMeBinding
import com.garrotec.app.module.about.AboutActivity
import com.garrotec.app.module.affiliate.AffiliateActivity
import com.garrotec.app.module.coupon.CouponActivity
import com.garrotec.app.module.home.custom.HomeCustomActivity
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageActivity
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.module.newpackage.mypackage.secondary.SecondaryUserActivity
import com.garrotec.app.module.newpackage.mypackage.site.SiteInfoActivity
import com.garrotec.app.module.notification.setting.MultiNotificationSettingActivity
import com.garrotec.app.module.settings.devices.DeviceManagerActivity
import com.garrotec.app.module.settings.language.LanguageActivity
import com.garrotec.app.module.settings.system.SystemSettingActivity
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.packageinfo.site.SitePackageInfoActivity
import com.garrotec.app.module.usercenter.secondary.SecondaryActivity
import com.garrotec.app.module.usercenter.userinfo.UserInfoActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.ExchangeActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.InstallUtils
import io.reactivex.disposables.Disposable

class MeFragment : BaseBindingFragment2<LayoutMeBinding>() {

    /**
     * Assigned in initView; refresh(), updatePackageInfo and the refresh listener all reach it, so
     * none of them should run before initView has got past its early return.
     */
    private lateinit var viewModel: PackageViewModel
    /**
     * True only when the current package is a GP subscription and the pricing list is non-empty;
     * passed as the "show_subs" extra whenever NewMyPackageActivity is opened from this screen.
     */
    private var showSubs = false
    /**
     * Subscription to RefreshEvent, kept so onDestroyView can dispose it.
     */
    private var disposables: Disposable? = null
    /**
     * Subscription to PointsEvent, kept so onDestroyView can dispose it.
     */
    private var disposables1: Disposable? = null
    override fun initView() {
        // With no current account the method returns here, before any view model, label or click
        // listener is set up.
        val accountBean = UserAccountManager.findCurrentAccount() ?: return
        // NewInstanceFactory.create builds a fresh instance on each initView run rather than one
        // held by the fragment's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(PackageViewModel::class.java)
        mViewModel = ViewModelProvider.NewInstanceFactory().create(BillingViewModel::class.java)
        // 适配账号类型
        val userInfo = UserAccountManager.findCurrentAccount()?.userInfo ?: UserInfo()
        var isDotComUser = false
        accountBean.userInfo?.let {
            binding.accountName.text = it.showUserName
            isDotComUser = it.isDotComUser
            // The package button label depends on whether the user is on the new package model.
            if (PackageState.currentPackage != null) {
                binding.icEnd.text = PackageState.currentPackage!!.getPackageClickName(it.isNewPackageUser)
            }
        }
        // The red dot appears whenever PackageState holds version info.
        binding.redDot.visibility = if (PackageState.versionInfo != null) View.VISIBLE else View.GONE

        binding.tvUserName.text = FilterRadioLabels.getLocalizedString(R.string.Lk_Package_Item_Name_secondary_users)
        binding.tvShopName1.text = FilterRadioLabels.getLocalizedString(R.string._PROFILE_AUTH_MANAGEMENT_TAB)
        binding.tvShopName.text = FilterRadioLabels.getLocalizedString(R.string._PROFILE_AUTH_MANAGEMENT_TAB)
        binding.tvMyPackage.text = FilterRadioLabels.getLocalizedString(R.string._PROFILE_TAB_MY_PACKAGE)
        binding.workChat.visibility = View.GONE
        // Three layouts: when FeatureManager.isChecked() most menus are hidden and the new-user
        // card shows; without permissionMode the main-account layout applies; otherwise the
        // sub-account layout hides buying, devices, coupons and similar rows.
        if (FeatureManager.isChecked()) {
            binding.menuDevices.visibility = View.GONE
            binding.menuStoresList.visibility = View.GONE
            binding.menuNotification.visibility = View.GONE
            binding.menuCoupon.visibility = View.GONE
            binding.menuLanguage.visibility = View.GONE
            binding.menuSystem.visibility = View.GONE
            binding.menuMyPackage.visibility = View.GONE
            binding.menuRate.visibility = View.GONE
            binding.clNewUser.visibility = View.VISIBLE
            binding.actionBuy.visibility = View.GONE
            binding.llMenu.visibility = View.VISIBLE
            if (isDotComUser) {
                binding.menuAffiliate.visibility = View.GONE
            }
        } else if (!FeatureManager.permissionMode) {
            // New package users get the package card and menu list; others only get the buy
            // button.
            if (userInfo.isNewPackageUser) {
                binding.clNewUser.visibility = View.VISIBLE
                binding.actionBuy.visibility = View.GONE
                binding.llMenu.visibility = View.VISIBLE
            } else {
                binding.clNewUser.visibility = View.GONE
                binding.actionBuy.visibility = View.VISIBLE
                binding.llMenu.visibility = View.GONE
            }
            binding.menuStoresList.visibility = View.VISIBLE
            if (isDotComUser) {
                binding.menuCoupon.visibility = View.GONE
                binding.menuAffiliate.visibility = View.GONE
            }
            // The rate row is shown only for paid packages.
            binding.menuRate.visibility = if (PackageState.isPaid) View.VISIBLE else View.GONE
        } else { // 子账号
            binding.menuAffiliate.visibility = View.GONE
            binding.clNewUser.visibility = View.GONE
            binding.actionBuy.visibility = View.GONE
            binding.menuSecondary.visibility = View.GONE
            binding.menuDevices.visibility = View.GONE
            binding.menuStoresList.visibility = View.GONE
            binding.menuNotification.visibility = View.GONE
            binding.menuCoupon.visibility = View.GONE
            binding.menuLanguage.visibility = View.GONE
            binding.menuMyPackage.visibility = View.GONE
            binding.menuRate.visibility = View.GONE
            binding.menuStoresList1.visibility = View.GONE
            binding.menuNotification1.visibility = View.GONE
        }
        // Only new package users get the package card; if PackageState already holds the package
        // and item list it is drawn at once, otherwise refresh() fetches it and the
        // getPackageSaved observer draws it later.
        if (userInfo.isNewPackageUser) {
            if (PackageState.currentPackage != null && PackageState.packageItemList != null) {
                updatePackageInfo(userInfo)
            } else {
                refresh()
            }
        }

        // Observed with the fragment itself as owner. Example: a GP subscription with an empty
        // pricing list shows the restore button and sets showSubs false; a non-empty list hides it
        // and sets showSubs true; a non-GP package hides it with showSubs false.
        mViewModel.getPricingState().observe(this) {
            binding.tvRestoreSub.visibility = if (PackageState.currentPackage?.isGpSubs == true && it.isEmpty()) View.VISIBLE else View.GONE
            showSubs = PackageState.currentPackage?.isGpSubs == true && it.isNotEmpty()
        }
        viewModel.fetchCredits()
        // Switching account and opening account info are ignored while FeatureManager.isChecked()
        // is true.
        binding.actionSwitch.setOnClickListener {
            if (!FeatureManager.isChecked()) {
                Ama4sellerUtils.logItemClick("tab我", "14006", "ME_切换账号")
                startActivity(Intent(requireActivity(), ExchangeActivity::class.java))
            }
        }
        binding.accountName.setOnClickListener {
            if (!FeatureManager.isChecked()) {
                Ama4sellerUtils.logItemClick("tab我", "14003", "账号信息")
                startActivity(Intent(requireActivity(), UserInfoActivity::class.java))
            }
        }
        binding.accountNameH.setOnClickListener {
            if (!FeatureManager.isChecked()) {
                Ama4sellerUtils.logItemClick("tab我", "14003", "账号信息")
                startActivity(Intent(requireActivity(), UserInfoActivity::class.java))
            }
        }
        // Buying needs a main account (no permissionMode) and isChecked() false; a sub-account
        // gets a toast telling it to contact the main account instead.
        binding.actionBuy.setOnClickListener {
            // 主账号才能升级套餐
            if (!FeatureManager.permissionMode) {
                if (!FeatureManager.isChecked()) {
                    PackageNavigator.openPlanSelection(requireActivity())
                }

            } else {
                Toast.makeText(requireContext(),getString(R.string.contact_main_account_to_buy), Toast.LENGTH_SHORT).show()
            }
        }
        binding.menuStoresList.setOnClickListener {
            startActivity(Intent(requireActivity(), SiteInfoActivity::class.java))
        }
        binding.menuStoresList1.setOnClickListener {
            startActivity(Intent(requireActivity(), SiteInfoActivity::class.java))
        }
        binding.menuMyPackage.setOnClickListener {
            // 我的套餐
            if (userInfo.isNewPackageUser) {
                val intent = Intent(requireActivity(), NewMyPackageActivity::class.java)
                intent.putExtra("show_subs", showSubs)
                startActivity(intent)
            } else {
                val intent = Intent(requireActivity(), SitePackageInfoActivity::class.java)
                intent.putExtra("isForPackageList", true)
                startActivity(intent)
            }
        }
        binding.menuNotification.setOnClickListener {
            // 通知设置
            val intent = Intent(requireActivity(), MultiNotificationSettingActivity::class.java)
            Ama4sellerUtils.logItemClick("tab我", "14009", "通知设置")
            startActivity(intent)
        }
        binding.menuNotification1.setOnClickListener {
            // 通知设置
            val intent = Intent(requireActivity(), MultiNotificationSettingActivity::class.java)
            Ama4sellerUtils.logItemClick("tab我", "14009", "通知设置")
            startActivity(intent)
        }
        binding.menuHelp.setOnClickListener {
            Ama4sellerUtils.openFaq(requireActivity())
        }
        binding.menuHelp1.setOnClickListener {
            Ama4sellerUtils.openFaq(requireActivity())
        }
        binding.menuService.setOnClickListener {
            // 意见反馈
            Ama4sellerUtils.logItemClick("tab我", "14002", "意见反馈")
            Ama4sellerUtils.openCustomerService(requireActivity())
        }
        binding.menuService1.setOnClickListener {
            // 意见反馈
            Ama4sellerUtils.logItemClick("tab我", "14002", "意见反馈")
            Ama4sellerUtils.openCustomerService(requireActivity())
        }
        binding.menuAffiliate.setOnClickListener {
            // 推广大使
            val intent = Intent(requireActivity(), AffiliateActivity::class.java)
            Ama4sellerUtils.logItemClick("tab我", "14011", "推广大使")
            startActivity(intent)
        }
        binding.menuAnnualGift.setOnClickListener {
            // 年度礼包
        }
        binding.menuSecondary.setOnClickListener {
            // 子ID管理
            Ama4sellerUtils.logItemClick("tab我", "14012", "用户管理")
            // Same split as the package row: new package users open SecondaryUserActivity, others
            // SecondaryActivity.
            if (userInfo.isNewPackageUser) {
                startActivity(Intent(requireActivity(), SecondaryUserActivity::class.java))
            } else {
                startActivity(Intent(requireActivity(), SecondaryActivity::class.java))
            }
        }
        binding.menuLanguage.setOnClickListener {
            // 语言设置
            val intent = Intent(requireActivity(), LanguageActivity::class.java)
            Ama4sellerUtils.logItemClick("tab我", "14008", "语言设置")
            startActivity(intent)
        }
        binding.menuSystem.setOnClickListener {
            // 系统设置
            val intent = Intent(requireActivity(), SystemSettingActivity::class.java)
            Ama4sellerUtils.logItemClick("tab我", "52001", "系统设置")
            startActivity(intent)
        }
        binding.menuCoupon.setOnClickListener {
            // 优惠券
            val intent = Intent(requireActivity(), CouponActivity::class.java)
            Ama4sellerUtils.logItemClick("tab我", "14007", "优惠券")
            startActivity(intent)
        }
        binding.workChat.setOnClickListener {
            // 客服微信
            Ama4sellerUtils.logItemClick("tab我", "14014", "客服微信")
            WeChatLauncher.openCustomerService(requireContext())
        }
        binding.menuDevices.setOnClickListener {
            // 设备管理
            val intent = Intent(requireActivity(), DeviceManagerActivity::class.java)
            Ama4sellerUtils.logItemClick("tab我", "14013", "设备管理")
            startActivity(intent)
        }
        binding.menuRate.setOnClickListener {
            // 给我们评分
            Ama4sellerUtils.logItemClick("tab我", "14015", "给我们评分")
            rateApp()
        }
        binding.menuAbout.setOnClickListener {
            // 关于我们
            val intent = Intent(requireActivity(), AboutActivity::class.java)
            Ama4sellerUtils.logItemClick("tab我", "14016", "关于我们")
            startActivity(intent)
        }
        binding.menuMain.setOnClickListener {
            val intent = Intent(requireActivity(), HomeCustomActivity::class.java)
            startActivity(intent)
        }
        binding.menuMain.visibility = View.GONE
        // Fires after fetchCurrentPackage completes; it stops the pull-to-refresh spinner and
        // redraws the package card from PackageState.
        viewModel.getPackageSaved().observe(viewLifecycleOwner) {
            binding.loading.isRefreshing = false
            updatePackageInfo(userInfo)
        }
        // Looks up the orders usage item. Unlimited usage shows the localized unlimited text;
        // otherwise the remaining margin is shown, e.g. margin 120 shows "120", and a missing item
        // or null margin shows "--".
        viewModel.usageList.observe(viewLifecycleOwner) { list ->
            val data = list.find { it.itemName == "amazon_orders" }
            // The cast assumes every item in the usage list is a NewMyPackageBean.
            if (data != null && (data as NewMyPackageBean).usageUnlimited) {
                binding.tvOrderNum.text = FilterRadioLabels.getLocalizedString(R.string.Lk_Package_Item_Text_UnLimit)
            } else {
                val margin = data?.margin

                val totalCount = data?.quota ?: 0
                binding.tvOrderNum.text = "${margin ?: "--"}"
            }
        }
        viewModel.credits.observe(viewLifecycleOwner) {
            binding.tvCreditNum.text = Ama4sellerUtils.formatFloat(it)
        }
        // Only new package users reload the package, and their spinner is cleared later by the
        // getPackageSaved observer; for everyone else it is stopped at once. Credits are refetched
        // in both cases.
        binding.loading.setOnRefreshListener {
            if (userInfo.isNewPackageUser) {
                refresh()
            } else {
                binding.loading.isRefreshing = false
            }
            viewModel.fetchCredits()
        }
        // 积分返回刷新积分
        disposables = RxEventBus.observeEvents(RefreshEvent::class.java).subscribe {
            viewModel.fetchCredits()
        }
        // PointsEvent carries the new points, so the label is set directly without a fetch.
        disposables1 = RxEventBus.observeEvents(PointsEvent::class.java).subscribe {
            binding.tvCreditNum.text = Ama4sellerUtils.formatFloat(it.points)
        }
        // Top padding is the status bar height plus 6dp, so the account header sits below the
        // status bar; bottom padding is 6dp.
        binding.clAccount.setPadding(0, DeviceUtils.getStatusBarHeight(requireContext()) + DeviceUtils.dp2pxInt(6), 0, DeviceUtils.dp2pxInt(6))
    }

    /**
     * Nothing to load here; all loading starts from initView.
     */
    override fun initData() {

    }

    /**
     * Shows the spinner first; the getPackageSaved observer clears it once the fetch returns.
     */
    override fun refresh() {
        binding.loading.isRefreshing = true
        viewModel.fetchCurrentPackage()
    }

    /**
     * Disposing here stops the event bus callbacks from touching the binding or view model after
     * the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        disposables1?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    fun setMessageVisible(showMessage: Boolean) {
        // Does nothing unless isAdded is true. Any exception from touching the binding is swallowed,
        // so a call while the views are unavailable is a no-op.
        if (isAdded) {
            try {
                binding.message1.visibility = if (showMessage) View.VISIBLE else View.GONE
                binding.message.visibility = if (showMessage) View.VISIBLE else View.GONE
            } catch (e: Exception) {

            }
        }

    }

    /**
     * Opens a store page for the rating; any path that fails falls back to an ACTION_VIEW intent
     * on the web store page built from the app's own package name.
     */
    private fun rateApp() {
        val appPackageName: String = requireActivity().packageName
        if ("com.tencent.android.qqdownloader" == "googleplay") {
            // rate on play store
            if (DeviceUtils.isTabletDevice(requireActivity())) { // if is tablet
                try {
                    InstallUtils.openMarket(requireActivity())
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            } else {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        } else {
            // Any exception from DeviceUtils.openAppStore with the given store package falls back
            // to the web store page.
            try {
                DeviceUtils.openAppStore("com.tencent.android.qqdownloader", requireActivity())
            } catch (e: Exception) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }
    }

    /**
     * Draws the package card from PackageState and needs currentPackage to be non-null (the !!
     * calls throw otherwise); initView checks this before its direct call. Each call also replaces
     * the card's click listeners and starts fetchUsageList.
     */
    private fun updatePackageInfo(userInfo: UserInfo) {
        val packageId = PackageState.currentPackage!!.myPackage.id
        // The package item matching the current package id supplies the localization key for the
        // name; with no match the key passed on is null.
        val drawable = PackageState.packageItemList?.find {
            it.id == packageId
        }
        val nameSb = StringBuilder()
        // Name rules: null or empty add-on details give the plain name; a non-empty list appends a
        // space and the include-add-ons text. A trial then appends " - " and the trial text, e.g.
        // name, space, add-ons text, " - ", trial text.
        if (PackageState.currentPackage?.supplementPackageDetail != null) {
            if (PackageState.currentPackage?.supplementPackageDetail?.isEmpty() == true) {
                // 空列表 没有加油包
                nameSb.append(FilterRadioLabels.getLocalizedStringByKey(drawable?.lk_key))
            } else {
                // 套餐名 + 空格 + 加油包状态
                nameSb.append(FilterRadioLabels.getLocalizedStringByKey(drawable?.lk_key)).append(getString(R.string.space_empty))
                    .append(FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_INCLUDE_ADDONS)
                    )
            }
        } else {
            // 默认套餐名
            nameSb.append(FilterRadioLabels.getLocalizedStringByKey(drawable?.lk_key))
        }
        if (PackageState.currentPackage!!.isTrial) {
            nameSb.append(" - ").append(FilterRadioLabels.getLocalizedString(R.string._COMMON_STATE_TRIAL))
        }
        binding.tvPkName.text = nameSb
        // Free packages hide the expiry line.
        binding.tvPkTime.visibility = if (PackageState.currentPackage!!.isFree) View.GONE else View.VISIBLE
        // endTime is multiplied by 1000, scaling a seconds value to milliseconds, e.g. 1700000000
        // becomes 1700000000000; a null package gives 0.
        binding.tvPkTime.text = "${FilterRadioLabels.getLocalizedString(R.string.pacakge_popup_text2)}\n${DateFormatUtils.formatDay(
            PackageState.currentPackage?.let { it.endTime * 1000 } ?: 0L)}"
        binding.tvBuy.text = PackageState.currentPackage!!.getPackageClickName(userInfo.isNewPackageUser)
        binding.tvBuy.setOnClickListener {
            // 点击升级套餐
            PackageNavigator.openPlanSelection(requireContext())
        }
        // 打开我的套餐页
        binding.tvOrderLabel.setOnClickListener {
            val intent = Intent(requireActivity(), NewMyPackageActivity::class.java)
            intent.putExtra("show_subs", showSubs)
            startActivity(intent)
        }
        binding.tvOrderNum.setOnClickListener {
            val intent = Intent(requireActivity(), NewMyPackageActivity::class.java)
            intent.putExtra("show_subs", showSubs)
            startActivity(intent)
        }
        binding.tvBuyAddOn.setOnClickListener {
            PackageNavigator.openAddOn(requireContext())
        }
        // 其他颜色适配
        val colorRes = PackagePlanHelper.colorRes(packageId)
        binding.tvPkName.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
        binding.tvPkTime.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
        binding.tvOrderLabel.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
        binding.tvCreditLabel.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
        binding.ivOrder.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), colorRes))
        Ama4sellerUtils.setRightDrawable(requireContext(), PackagePlanHelper.goIconRes(packageId), FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_CONTACT_CM_BA), binding.tvBuyAddOn)
        binding.tvBuyAddOn.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
        binding.tvOrderNum.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
        binding.tvCreditNum.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
        binding.tvRestoreSub.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
        binding.tvRestoreSub.setOnClickListener {
            // An empty string is passed as the first argument when opening the subscription page.
            DeviceUtils.openSubscriptionPage("", requireActivity())
        }
        // The card background is also picked from the package id.
        binding.clNewUser.setBackgroundResource(PackagePlanHelper.iconRes(packageId))
        // Top-tier packages use the premium button background with a fixed professional color and
        // stronger label alpha; others use the package color on the regular background.
        if (PackagePlanHelper.isTopTier(packageId)) {
            binding.tvBuy.setBackgroundResource(R.drawable.bg_premium_buy)
            binding.tvBuy.setTextColor(ContextCompat.getColor(requireContext(), R.color.pk_professional))
            binding.tvRestoreSub.setBackgroundResource(R.drawable.bg_premium_buy)
            binding.tvRestoreSub.setTextColor(ContextCompat.getColor(requireContext(), R.color.pk_professional))
            binding.line.alpha = 0.05f
            binding.tvPkTime.alpha = 0.5f
            binding.tvOrderLabel.alpha = 0.7f
            binding.tvCreditLabel.alpha = 0.7f
        } else {
            binding.tvBuy.setBackgroundResource(R.drawable.bg_buy)
            binding.tvBuy.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
            binding.tvRestoreSub.setBackgroundResource(R.drawable.bg_buy)
            binding.tvRestoreSub.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
            binding.line.alpha = 0.2f
            binding.tvPkTime.alpha = 1f
            binding.tvOrderLabel.alpha = 0.5f
            binding.tvCreditLabel.alpha = 0.5f
        }
        // 请求订单数据
        viewModel.fetchUsageList()
    }

    /**
     * Assigned in initView; its pricing state drives the restore button and showSubs.
     */
    private lateinit var mViewModel: BillingViewModel

}
