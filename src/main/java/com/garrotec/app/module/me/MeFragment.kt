/*
 * Builds the "me" tab: it shows the signed-in account, the current package card and credit
 * balance, and a menu of shortcuts to other screens. initView chooses which menu rows show for
 * guest mode, sub accounts and regular accounts, wires every click, and subscribes to view model
 * LiveData and RxBus events. Package data flows from PackageInfoManager or from
 * viewModel.fetchCurrentPackage(); packageSaved then triggers bindPackageInfo, which styles the
 * card and calls fetchUsageList, whose result fills the order count. showSubs is written by the
 * purchase-list observer and read whenever NewMyPackageActivity is opened. The RxBus subscriptions
 * are disposed in onDestroyView.
 */
package com.garrotec.app.module.me

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutMeBinding
import com.garrotec.app.module.PackageInfoManager
import com.garrotec.app.module.about.AboutActivity
import com.garrotec.app.module.affiliate.AffiliateActivity
import com.garrotec.app.module.coupon.CouponActivity
import com.garrotec.app.module.home.AppSettings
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
import com.garrotec.app.pay.PayViewModel
import app.me.PackageViewModel as MeViewModel
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DeviceUtils as DisplayUtils
import com.garrotec.app.util.InstallUtils as MarketHelper
import com.garrotec.app.util.ResourceHelper
import io.reactivex.disposables.Disposable
import packageplan.PackagePlanHelper as PackageStyleHelper
import app.pay.PackageNavigator
import app.wechat.WeChatLauncher as WeChatHelper
import app.event.RefreshEvent as AccountRefreshEvent
import app.event.PointsEvent as CreditChangedEvent

class MeFragment : BaseBindingFragment2<LayoutMeBinding>() {
    /**
     * Used only to observe the purchase list, which drives the restore button and showSubs.
     */
    private lateinit var payViewModel: PayViewModel

    /**
     * Source of the packageSaved, usageList and credits LiveData that initView observes.
     */
    private lateinit var viewModel: MeViewModel
    /**
     * Both RxBus subscriptions are kept so onDestroyView can dispose them; their handlers write to
     * binding.
     */
    private var refreshDisposable: Disposable? = null
    private var creditDisposable: Disposable? = null
    /**
     * 当前是否是gp订阅页
     */
    private var showSubs = false

    /**
     * With no current account this returns at once, so no view model, listener or observer is set
     * up for this view.
     */
    override fun initView() {
        val user = UserAccountManager.getCurrentAccount() ?: return
        viewModel = ViewModelProvider.NewInstanceFactory().create(MeViewModel::class.java)
        payViewModel = ViewModelProvider.NewInstanceFactory().create(PayViewModel::class.java)
        // Falls back to an empty UserInfo when the account has none; listeners and observers below
        // capture this value and keep it until initView runs again.
        val info = UserAccountManager.getCurrentAccount()?.userInfo ?: UserInfo()
        var isDotCom = false
        val accountInfo = user.userInfo
        if (accountInfo != null) {
            binding.accountName.text = accountInfo.getShowUserName()
            isDotCom = accountInfo.isDotComUser()
            // The icEnd label is set only when both the account info and a current package exist;
            // otherwise it keeps its layout text.
            if (PackageInfoManager.getCurrentPackage() != null){
                binding.icEnd.text = PackageInfoManager.getCurrentPackage()!!.getPackageClickName(accountInfo.isNewPackageUser)
            }
        }
        //显示消息红点
        binding.redDot.visibility = if (PackageInfoManager.getUnreadMessage() != null) View.VISIBLE else View.GONE
        //多用户
        binding.tvUserName.text =
            ResourceHelper.getString(R.string.Lk_Package_Item_Name_secondary_users)
        //用户管理
        binding.tvShopName1.text = ResourceHelper.getString(R.string._PROFILE_AUTH_MANAGEMENT_TAB)
        binding.tvShopName.text = ResourceHelper.getString(R.string._PROFILE_AUTH_MANAGEMENT_TAB)
        binding.tvMyPackage.text = ResourceHelper.getString(R.string._PROFILE_TAB_MY_PACKAGE)
        binding.workChat.visibility = View.GONE
        // Three exclusive layouts follow: guest mode, sub account, then regular account, where the
        // package card or the buy button shows depending on isNewPackageUser.
        if (AppSettings.isGuestMode()) {
            binding.apply {
                menuDevices.visibility = View.GONE
                menuStoresList.visibility = View.GONE
                menuNotification.visibility = View.GONE
                menuCoupon.visibility = View.GONE
                menuLanguage.visibility = View.GONE
                menuSystem.visibility = View.GONE
                menuMyPackage.visibility = View.GONE
                menuRate.visibility = View.GONE
                clNewUser.visibility = View.VISIBLE
                actionBuy.visibility = View.GONE
                llMenu.visibility = View.VISIBLE
                // Guest dot-com users also lose the affiliate row.
                if (isDotCom) {
                    menuAffiliate.visibility = View.GONE
                }
            }
        } else if (AppSettings.isSubAccount) {
            binding.apply {
                menuAffiliate.visibility = View.GONE
                clNewUser.visibility = View.GONE
                actionBuy.visibility = View.GONE
                menuSecondary.visibility = View.GONE
                menuDevices.visibility = View.GONE
                menuStoresList.visibility = View.GONE
                menuNotification.visibility = View.GONE
                menuCoupon.visibility = View.GONE
                menuLanguage.visibility = View.GONE
                menuMyPackage.visibility = View.GONE
                menuRate.visibility = View.GONE
                menuStoresList1.visibility = View.GONE
                menuNotification1.visibility = View.GONE
            }
        } else {
            // New-package users get the package card and menu, and the buy button is hidden; older
            // users see only the buy button.
            if (info.isNewPackageUser) {
                binding.clNewUser.visibility = View.VISIBLE
                binding.actionBuy.visibility = View.GONE
                binding.llMenu.visibility = View.VISIBLE
            } else {
                binding.clNewUser.visibility = View.GONE
                binding.actionBuy.visibility = View.VISIBLE
                binding.llMenu.visibility = View.GONE
            }
            binding.menuStoresList.visibility = View.VISIBLE
            // Dot-com accounts hide coupons and affiliate entries.
            if (isDotCom) {
                binding.menuCoupon.visibility = View.GONE
                binding.menuAffiliate.visibility = View.GONE
            }
            binding.menuRate.visibility =
                if (PackageInfoManager.isRateEnabled()) View.VISIBLE else View.GONE
        }
        // The package card is bound only for new-package users, from cached PackageInfoManager
        // data when both the package and its item list are present; otherwise refresh() fetches
        // the package, and packageSaved rebinds later.
        if (info.isNewPackageUser) {
            if (PackageInfoManager.getCurrentPackage() != null && PackageInfoManager.getPackageItems() != null) {
                bindPackageInfo(info)
            } else {
                refresh()
            }
        }

        // Observed with the fragment itself as lifecycle owner, unlike the observers below, which
        // use viewLifecycleOwner.
        payViewModel.getPurchaseList().observe(this,
            Observer<List<Int>> {
                binding.tvRestoreSub.visibility =
                    if (PackageInfoManager.getCurrentPackage()?.isGpSubs() == true && it.isEmpty()) View.VISIBLE else View.GONE
                // For a subscription package, an empty list shows the restore button and leaves
                // showSubs false; a list such as [1] hides the button and sets showSubs true,
                // which is passed later as the "show_subs" extra.
                showSubs = PackageInfoManager.getCurrentPackage()?.isGpSubs() == true && it.isNotEmpty()
            })
        // credits is observed further down; LiveData still delivers the latest value once that
        // observer is attached.
        viewModel.fetchCredits()

        binding.apply {
            // Account switching and account details ignore taps in guest mode.
            actionSwitch.setOnClickListener {
                if (!AppSettings.isGuestMode()) {
                    Ama4sellerUtils.logItemClick("tab我", "14006", "ME_切换账号")
                    startActivity(Intent(requireActivity(), ExchangeActivity::class.java))
                }
            }

            accountName.setOnClickListener {
                if (!AppSettings.isGuestMode()) {
                    Ama4sellerUtils.logItemClick("tab我", "14003", "账号信息")
                    startActivity(Intent(requireActivity(), UserInfoActivity::class.java))
                }
            }

            accountNameH.setOnClickListener {
                if (!AppSettings.isGuestMode()) {
                    Ama4sellerUtils.logItemClick("tab我", "14003", "账号信息")
                    startActivity(Intent(requireActivity(), UserInfoActivity::class.java))
                }
            }

            // Sub accounts get a toast asking them to contact the main account; guests get no
            // reaction; everyone else opens plan selection.
            actionBuy.setOnClickListener {
                if (AppSettings.isSubAccount) {
                    Toast.makeText(requireContext(), getString(R.string.contact_main_account_to_buy), Toast.LENGTH_SHORT).show()
                } else if (!AppSettings.isGuestMode()) {
                    var activity = requireActivity()
                    PackageNavigator.openPlanSelection(activity)
                }
            }
            menuStoresList.setOnClickListener {
                startActivity(Intent(requireActivity(), SiteInfoActivity::class.java))
            }
            menuStoresList1.setOnClickListener {
                startActivity(Intent(requireActivity(), SiteInfoActivity::class.java))
            }
            // The target depends on the captured info: new-package users get NewMyPackageActivity
            // with the current showSubs, others get SitePackageInfoActivity in package-list mode.
            menuMyPackage.setOnClickListener {
                if (info.isNewPackageUser) {
                    startActivity(Intent(requireActivity(), NewMyPackageActivity::class.java).apply {
                        putExtra("show_subs", showSubs)
                    })
                } else {
                    startActivity(Intent(requireActivity(), SitePackageInfoActivity::class.java).apply {
                        putExtra("isForPackageList", true)
                    })
                }
            }

            // Each analytics call passes a tab label, an event code and a name before navigating.
            menuNotification.setOnClickListener {
                Ama4sellerUtils.logItemClick("tab我", "14009", "通知设置")
                startActivity(Intent(requireActivity(), MultiNotificationSettingActivity::class.java))
            }
            menuNotification1.setOnClickListener {
                Ama4sellerUtils.logItemClick("tab我", "14009", "通知设置")
                startActivity(Intent(requireActivity(), MultiNotificationSettingActivity::class.java))
            }
            menuHelp.setOnClickListener {
                Ama4sellerUtils.openFaq(requireActivity())
            }
            menuHelp1.setOnClickListener {
                Ama4sellerUtils.openFaq(requireActivity())
            }
            menuService.setOnClickListener {
                Ama4sellerUtils.logItemClick("tab我", "14002", "意见反馈")
                Ama4sellerUtils.openCustomerService(requireActivity())
            }
            menuService1.setOnClickListener {
                Ama4sellerUtils.logItemClick("tab我", "14002", "意见反馈")
                Ama4sellerUtils.openCustomerService(requireActivity())
            }
            menuAffiliate.setOnClickListener {
                Ama4sellerUtils.logItemClick("tab我", "14011", "推广大使")
                startActivity(Intent(requireActivity(), AffiliateActivity::class.java))
            }
            menuAnnualGift.setOnClickListener {
            }

            // As with My Package, isNewPackageUser picks between the two secondary-user screens.
            menuSecondary.setOnClickListener {
                Ama4sellerUtils.logItemClick("tab我", "14012", "用户管理")
                if (info.isNewPackageUser) {
                    startActivity(Intent(requireActivity(), SecondaryUserActivity::class.java))
                } else {
                    startActivity(Intent(requireActivity(), SecondaryActivity::class.java))
                }
            }

            menuLanguage.setOnClickListener {
                Ama4sellerUtils.logItemClick("tab我", "14008", "语言设置")
                startActivity(Intent(requireActivity(), LanguageActivity::class.java))
            }

            menuSystem.setOnClickListener {
                Ama4sellerUtils.logItemClick("tab我", "52001", "系统设置")
                startActivity(Intent(requireActivity(), SystemSettingActivity::class.java))
            }

            menuCoupon.setOnClickListener {
                Ama4sellerUtils.logItemClick("tab我", "14007", "优惠券")
                startActivity(Intent(requireActivity(), CouponActivity::class.java))
            }

            workChat.setOnClickListener {
                Ama4sellerUtils.logItemClick("tab我", "14014", "客服微信")
                WeChatHelper.openCustomerService(requireContext())
            }

            menuDevices.setOnClickListener {
                Ama4sellerUtils.logItemClick("tab我", "14013", "设备管理")
                startActivity(Intent(requireActivity(), DeviceManagerActivity::class.java))
            }

            menuRate.setOnClickListener {
                Ama4sellerUtils.logItemClick("tab我", "14015", "给我们评分")
                openAppStore()
            }

            menuAbout.setOnClickListener {
                Ama4sellerUtils.logItemClick("tab我", "14016", "关于我们")
                startActivity(Intent(requireActivity(), AboutActivity::class.java))
            }
            menuMain.setOnClickListener {
                startActivity(Intent(requireActivity(), HomeCustomActivity::class.java))
            }
        }

        // Hidden after its listener is set, so the row stays invisible until something shows it
        // again.
        binding.menuMain.visibility = View.GONE

        // The emitted value is ignored: the spinner stops and the card is rebuilt from
        // PackageInfoManager, which assumes a current package now exists.
        viewModel.packageSaved.observe(
            viewLifecycleOwner,
            Observer<Boolean> {
                binding.loading.isRefreshing = false
                bindPackageInfo(info)
            }
        )
        viewModel.usageList.observe(
            viewLifecycleOwner,
            Observer<ArrayList<NewMyPackageBean>> {
                // Only the item named "amazon_orders" counts; if it is missing the text becomes
                // "--", and if its usage is unlimited the unlimited label is shown instead of
                // margin.
                val bean = it.find { bean -> bean.itemName == "amazon_orders" }
                if (bean?.usageUnlimited == true) {
                    binding.tvOrderNum.text =
                        ResourceHelper.getString(R.string.Lk_Package_Item_Text_UnLimit)
                } else {
                    // A margin of 120 shows "120"; quota is read but not displayed.
                    val quota = bean?.margin?.toString() ?: "--"
                    val max = bean?.quota
                    binding.tvOrderNum.text = quota
                }
            }
        )
        viewModel.credits.observe(
            viewLifecycleOwner,
            Observer<Float> {
                binding.tvCreditNum.text = Ama4sellerUtils.formatDefault(it)
            }
        )
        // New-package users refetch the package, and the spinner stays on until packageSaved; for
        // others the spinner stops at once. Credits are refetched in both cases.
        binding.loading.setOnRefreshListener {
            if (info.isNewPackageUser) {
                refresh()
            } else {
                binding.loading.isRefreshing = false
            }
            viewModel.fetchCredits()
        }
        // Account refresh events trigger a credit fetch; credit events write their points straight
        // to the label without going through the view model.
        refreshDisposable = RxBus.toObservable(AccountRefreshEvent::class.java)
            .subscribe { viewModel.fetchCredits() }
        creditDisposable = RxBus.toObservable(CreditChangedEvent::class.java)
            .subscribe { binding.tvCreditNum.text = Ama4sellerUtils.formatDefault(it.points) }
        // Top padding is the status bar height plus dp2pxInt(6); if those are 72 and 18 px, the
        // top padding is 90 px and the bottom padding is 18 px.
        binding.clAccount.setPadding(0, DisplayUtils.getStatusBarHeight(requireContext()) + DisplayUtils.dp2pxInt(6), 0, DisplayUtils.dp2pxInt(6))
    }

    /**
     * Turns the spinner on before fetching; the packageSaved observer is what turns it off.
     */
    override fun refresh() {
        binding.loading.isRefreshing = true
        viewModel.fetchCurrentPackage()
    }

    override fun initData() {}

    /**
     * Disposing here stops RxBus events from writing to binding after the view is destroyed; the
     * isDisposed checks skip subscriptions that are already disposed or were never created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (refreshDisposable?.isDisposed == false) refreshDisposable?.dispose()
        if (creditDisposable?.isDisposed == false) creditDisposable?.dispose()
    }

    /**
     * 显示隐藏消息红点
     */
    fun setMessageVisible(visible: Boolean) {
        // Callers may invoke this before the fragment is attached, when there is no view to
        // update.
        if (!isAdded) {
            return
        }
        // Any exception from touching binding, such as when the view is not created yet, is
        // swallowed, so the call has no effect.
        try {
            binding.message1.visibility = if (visible) View.VISIBLE else View.GONE
            binding.message.visibility = if (visible) View.VISIBLE else View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * Every path ends in an attempt to show the app's store listing, built from this app's package
     * name when the web page is used.
     */
    private fun openAppStore() {
        val packageName = requireActivity().packageName
        // 非 Google Play 渠道：先跳转应用市场，失败则打开网页
        if ("com.tencent.android.qqdownloader" != "googleplay") {
            // Any exception from the market launch falls back to the web listing page in a
            // browser.
            try {
                DisplayUtils.openAppStore("com.tencent.android.qqdownloader", requireActivity())
            } catch (e: Exception) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        } else {
            // Without Google Play installed, the web page opens directly; with it, only
            // ActivityNotFoundException triggers the web fallback.
            if (DisplayUtils.isGooglePlayInstalled(requireActivity())) {
                try {
                    MarketHelper.openGooglePlay(requireActivity())
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
            } else {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
    }

    /**
     * Assumes PackageInfoManager holds a current package; the !! calls throw NullPointerException
     * otherwise. It finishes by requesting usage data so the order count follows the card.
     */
    private fun bindPackageInfo(info: UserInfo) {
        // it is the current package id, used both to find the display name and to choose colors
        // and icons.
        PackageInfoManager.getCurrentPackage()!!.myPackage.id.let {
            val buffer = StringBuilder()
            // Null when the item list is missing or no item has this id; the resulting name text
            // then depends on getStringByKey(null).
            var packageName = PackageInfoManager.getPackageItems()?.find { item -> item.id == it }?.lk_key
            if (PackageInfoManager.getCurrentPackage()?.supplementPackageDetail == null) {
                buffer.append(ResourceHelper.getStringByKey(packageName))
            } else {
                // A null or empty supplementPackageDetail gives the bare name; a non-empty one
                // appends a space and the add-ons label.
                if (PackageInfoManager.getCurrentPackage()?.supplementPackageDetail?.isEmpty() == true) {
                    buffer.append(ResourceHelper.getStringByKey(packageName))
                } else {
                    buffer.append(ResourceHelper.getStringByKey(packageName)).append(getString(R.string.space_empty))
                        .append(ResourceHelper.getString(R.string._PROFILE_MY_PACKAGE_INCLUDE_ADDONS))
                }
            }
            // Trial packages gain a " - " and the trial label, e.g. name, add-ons label and " -
            // trial" in that order.
            if (PackageInfoManager.getCurrentPackage()!!.isTrial()) {
                buffer.append(" - ").append(ResourceHelper.getString(R.string._COMMON_STATE_TRIAL))
            }
            binding.tvPkName.text = buffer

            // Free packages hide the expiry line.
            binding.tvPkTime.visibility =
                if (PackageInfoManager.getCurrentPackage()!!.isFree()) View.GONE else View.VISIBLE
            // endTime is in seconds and formatDay takes milliseconds, so 86400 becomes 86400000; a
            // missing endTime formats 0.
            var endTimeStr = "${
                ResourceHelper.getString(R.string.pacakge_popup_text2)
            }\n${DateUtils.formatDay((PackageInfoManager.getCurrentPackage()?.endTime ?: 0L) * 1000)}"
            binding.tvPkTime.text = endTimeStr
            binding.tvBuy.text = PackageInfoManager.getCurrentPackage()!!.getPackageClickName(info.isNewPackageUser)
            binding.tvBuy.setOnClickListener {
                PackageNavigator.openPlanSelection(requireContext())
            }
            // 订单
            binding.tvOrderLabel.setOnClickListener {
                startActivity(Intent(requireActivity(), NewMyPackageActivity::class.java).apply {
                    putExtra("show_subs", showSubs)
                })
            }
            binding.tvOrderNum.setOnClickListener {
                startActivity(Intent(requireActivity(), NewMyPackageActivity::class.java).apply {
                    putExtra("show_subs", showSubs)
                })
            }
            binding.tvBuyAddOn.setOnClickListener {
                PackageNavigator.openAddOn(requireContext())
            }

            // A single color resource chosen from the package id tints the name, dates, labels,
            // counts, icon and restore button.
            val colorId = PackageStyleHelper.colorRes(it)
            binding.tvPkName.setTextColor(
                ContextCompat.getColor(requireContext(), colorId)
            )
            binding.tvPkTime.setTextColor(
                ContextCompat.getColor(requireContext(), colorId)
            )
            binding.tvOrderLabel.setTextColor(
                ContextCompat.getColor(requireContext(), colorId)
            )
            binding.tvCreditLabel.setTextColor(
                ContextCompat.getColor(requireContext(), colorId)
            )
            binding.ivOrder.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), colorId)
            )
            // The add-on text gets a right-hand icon chosen from the package id.
            Ama4sellerUtils.setRightDrawable(
                requireContext(),
                PackageStyleHelper.goIconRes(it),
                ResourceHelper.getString(R.string._PROFILE_MY_PACKAGE_CONTACT_CM_BA),
                binding.tvBuyAddOn
            )
            binding.tvBuyAddOn.setTextColor(
                ContextCompat.getColor(requireContext(), colorId)
            )
            binding.tvOrderNum.setTextColor(
                ContextCompat.getColor(requireContext(), colorId)
            )
            binding.tvCreditNum.setTextColor(
                ContextCompat.getColor(requireContext(), colorId)
            )
            binding.tvRestoreSub.setTextColor(
                ContextCompat.getColor(requireContext(), colorId)
            )
            binding.tvRestoreSub.setOnClickListener {
                DisplayUtils.openSubscriptionPage("", requireActivity())
            }
            // The card background is also chosen by package id.
            binding.clNewUser.setBackgroundResource(PackageStyleHelper.iconRes(it))
            // Top-tier packages use the premium button background and pk_professional text, with
            // fainter line and labels; other tiers use the package color and lighter fading.
            if (PackageStyleHelper.isTopTier(it)) {
                binding.tvBuy.setBackgroundResource(R.drawable.bg_premium_buy)
                binding.tvBuy.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.pk_professional)
                )
                binding.tvRestoreSub.setBackgroundResource(R.drawable.bg_premium_buy)
                binding.tvRestoreSub.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.pk_professional)
                )
                binding.line.alpha = 0.05f
                binding.tvPkTime.alpha = 0.5f
                binding.tvOrderLabel.alpha = 0.7f
                binding.tvCreditLabel.alpha = 0.7f
            } else {
                binding.tvBuy.setBackgroundResource(R.drawable.bg_buy)
                binding.tvBuy.setTextColor(
                    ContextCompat.getColor(requireContext(), colorId)
                )
                binding.tvRestoreSub.setBackgroundResource(R.drawable.bg_buy)
                binding.tvRestoreSub.setTextColor(
                    ContextCompat.getColor(requireContext(), colorId)
                )
                binding.line.alpha = 0.2f
                binding.tvPkTime.alpha = 1.0f
                binding.tvOrderLabel.alpha = 0.5f
                binding.tvCreditLabel.alpha = 0.5f
            }
        }

        // Runs after the card is bound; the usageList observer then sets the order count text.
        viewModel.fetchUsageList()
    }
}
