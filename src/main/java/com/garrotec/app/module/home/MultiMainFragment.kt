/*
 * Hosts the home screen's four child fragments (realtime sales, ranking, ad performance, ad AI) in
 * a scroll container, and runs the single alert banner above them. initView picks which children
 * to add from the package mode, a shop setting and the user's feature list, then commits them in
 * one transaction. It also starts the HomeViewModel loads whose reminder, warning and shop-sync
 * results arrive through observers. Two priority rules gate the banner: special messages carry a
 * level, and a lower number replaces a higher one, with 1000 meaning none; reminder beans carry a
 * weight, and an equal or higher weight replaces the current one. Each child runs its load steps
 * once its container is fully on screen, or once the scroll reaches the bottom.
 */
package com.garrotec.app.module.home

import dialog.DialogBuilder as CustomDialogBuilder
import android.content.Intent
import android.graphics.Rect
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.SparseBooleanArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.pay.PackageNavigator
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutConfirmCancleDialogBinding
import com.garrotec.app.databinding.LayoutMainFragmentBinding
import com.garrotec.app.module.PackageInfoManager
import com.garrotec.app.module.UserSession
import com.garrotec.app.module.home.ad.MultiHomeAdPerformanceFragment
import com.garrotec.app.module.home.ad.ai.MultiHomeAdAiFragment
import com.garrotec.app.module.home.rank.MultiTopRankFragment
import com.garrotec.app.module.home.remind.PackageRemindBean
import com.garrotec.app.module.home.remind.RemindBean
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.notification.annoucement.AnnouncementActivity
import com.garrotec.app.module.usercenter.sync.DataSyncActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.util.settings.SettingProvider
import io.reactivex.disposables.Disposable
import app.event.PaymentDoneEvent

/**
 * binding is the inflated main layout; the banner views, the scroll container and the feature list
 * all come from it.
 */
class MultiMainFragment : BaseBindingFragment2<LayoutMainFragmentBinding>() {


    /**
     * Built in initView with NewInstanceFactory.create, which makes a new HomeViewModel on each
     * call rather than one retained by a ViewModelStore; refresh does nothing while this is null.
     */
    private var viewModel: HomeViewModel? = null
    /**
     * Recreated on every initView, so addAllFragments and the "real" feature add a new instance
     * each time.
     */
    private var commonFragment: MultiHomeCommonFragment? = null
    /**
     * The ranking, ad performance and ad AI children are created only while null, so each is added
     * to the transaction at most once per fragment instance.
     */
    private var topRankFragment: MultiTopRankFragment? = null
    private var adPerformanceFragment: MultiHomeAdPerformanceFragment? = null
    private var adAiFragment: MultiHomeAdAiFragment? = null
    private var networkError: Boolean = false
    /**
     * Set in initView, which returns early when there is no current account; showAlert and the
     * dismiss handlers build their frequency key from userId.
     */
    private var accountBean: AccountBean? = null
    /**
     * Replaced each time showRemindDialog runs; the click handlers of that dialog dismiss it
     * through this field.
     */
    private var dialog: AlertDialog? = null

    private var dialogView: View? = null
    /**
     * Payment-done subscription; disposing it first in initData keeps a repeated initData from
     * stacking a second handler.
     */
    private var subscription: Disposable? = null
    // 当前展示的告警级别,
    private var alertLevel: Int = 1000
    // 默认刷新数据
    private var firstLoad = true
    //当前展示的告警权重
    private var alertWeight = -1


    /**
     * Loaded from AppSettings in initView and looked up by cacheKey; updateRemindContent edits
     * entries in place, so edited text stays until the next initView reloads the list.
     */
    private var remindBeans = arrayListOf<PackageRemindBean>()

    override fun initData() {
        subscription?.dispose()
        // After a payment, every child whose container exists reruns its load steps, whether or
        // not it is on screen.
        subscription = RxBus.toObservable(PaymentDoneEvent::class.java).subscribe {
            notifyVisibleFragments()
        }
    }

    override fun onDestroy() {
        // Cleared after disposing so a later initData starts from a fresh subscription.
        subscription?.dispose()
        subscription = null
        super.onDestroy()
    }

    override fun initView() {
        // The body uses requireActivity, requireContext and binding, which need an attached
        // fragment.
        if (!isAdded) return
        val manager = requireActivity().supportFragmentManager
        val transaction = manager.beginTransaction()
        commonFragment = MultiHomeCommonFragment()
        viewModel = ViewModelProvider.NewInstanceFactory().create(HomeViewModel::class.java).also {
            it.setup(requireContext())
        }

        // Returning here also skips the observers and the scroll listener, so without an account
        // no alerts appear and no child is loaded on scroll.
        accountBean = UserAccountManager.getCurrentAccount() ?: return

        // Package mode and feature permissions are read once here and used only by the first-load
        // branch.
        remindBeans = AppSettings.getRemindBeans()
        val newPackageMode = PackageInfoManager.isNewPackageMode()
        val featuresPermission = PackageInfoManager.getFeaturePermissions()

        // 默认在第一次加载，不刷新时，加载
        if (firstLoad) {
            // Any failure, including a host that is not MainActivity, is swallowed; firstLoad then
            // stays true and the next initView tries to add the children again.
            try {
                val activity = activity as MainActivity
                if (activity.getCurrentTab() != null) {
                    // Reads the custom-feature setting; with no account it would default to false,
                    // which makes addFeatures add every child.
                    val containShopSetting =
                        accountBean?.let { SettingProvider.getSettingBoolean("_custom_feature") }
                            ?: false
                    //添加tab
                    if (binding.container.visibility != View.GONE) {
                        // The new package mode always shows all four children; the old mode
                        // filters them through addFeatures.
                        if (newPackageMode) {
                            binding.featuresList.also {
                                addAllFragments(transaction, it)
                            }
                        } else {
                            binding.featuresList.also {
                                addFeatures(
                                    transaction,
                                    it,
                                    featuresPermission,
                                    containShopSetting
                                )
                            }
                        }
                        // Committed once all the adds are queued; the two loads that follow feed
                        // remindLiveData, which drives the alert handling below.
                        transaction.commit()
                        viewModel?.loadPackageInfo()
                        viewModel?.loadRemindList()
                        // Cleared only after a successful commit, so later initView calls take the
                        // refresh branch instead of adding the children again.
                        firstLoad = false
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            // The children already exist, so only the package info and the remind list are
            // reloaded.
            refresh()
        }

        // type picks the rule set: 0 is the old package, 1 is old multi-order, 2 is the new
        // package. Any status other than 5 also refreshes the shop status when the current shop is
        // authorised.
        viewModel?.remindLiveData?.observe(this) {
            //更新预警信息
            if (it.status != 5) {
                try {
                    accountBean?.shop?.takeIf { it.isAuthed }?.apply {
                        viewModel?.loadShopStatus(id)
                    }
                } catch (e: Exception) {
                }
            }
            when (it.type) {
                0 -> {
                    // Status handling can hide the banner and reset alertLevel before any package
                    // warning is shown.
                    applyOldStatus(it.status)
                    // 获取旧套餐老包预警提示
                    if (!PackageInfoManager.isNewPackageMode()) {
                        val oldPayText = PackageInfoManager.getOldPackageWarning(requireContext())
                        if (!TextUtils.isEmpty(oldPayText)) {
                            // The shared "old_pay_warning" bean gets the computed text; showAlert
                            // still applies its frequency and weight checks, so setting the text
                            // does not make it visible.
                            remindBeans.find { it.cacheKey == "old_pay_warning" }?.apply {
                                content = oldPayText
                            }
                            showAlert("old_pay_warning")
                        }
                    }
                }
                1 -> {
                    //多订单处理方式
                    applyOldStatus(it.status)
                    // usageExceed is compared as a ratio: 1.0 or more is over the limit, 0.8 up to
                    // 1.0 is a warning. For example, 0.85 passes 85.0 to formatPercentage, and the
                    // result fills the warning string.
                    var multiOrderPer = it.multiOrder.usageExceed()
                    if (multiOrderPer >= 1) {
                        //超额
                        showAlert("old_multi_order_excess")
                    } else if (multiOrderPer >= 0.8) {
                        var text =
                            ResourceHelper.getText(R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_MULTI_ORDER_app)
                        text = String.format(
                            text,
                            Ama4sellerUtils.formatPercentage(multiOrderPer * 100)
                        )
                        updateRemindContent("old_multi_order_warning", text)
                        showAlert("old_multi_order_warning")
                    }
                    // 获取旧套餐多店铺预警提示
                    val multiPayText = PackageInfoManager.getMultiOrderWarning(requireContext())
                    // Runs after the multi-order check in the same pass, so when both apply the
                    // banner ends on whichever has the higher weight, or on this one when the
                    // weights are equal.
                    if (!TextUtils.isEmpty(multiPayText)) {
                        remindBeans.find { it.cacheKey == "old_pay_warning" }?.apply {
                            content = multiPayText
                        }
                        showAlert("old_pay_warning")
                    }
                }
                2 -> {
                    //新套餐处理方式
                    applyPackageStatus(it.status)
                    // Status handling runs first because it may clear the banner; the package
                    // reminders are then weighed against the weight that remains.
                    handleRemind(it)
                }
            }
        }

        viewModel?.warningLiveData?.observe(this) {
            // System messages use level 5, so they replace only levels 5 through 9 or an empty
            // banner.
            showAlertMessage(it, 5)
        }

        viewModel?.shopSyncLiveData?.observe(this) {
            when (it.code) {
                2 -> {
                    // A sync tip is shown only when no banner is visible; it never displaces a
                    // reminder or another message.
                    if (binding.systemAlertContent.visibility != View.VISIBLE) {
                        networkError = true
                        val data = it.data
                        showAlertMessage(data.getSynTip(requireContext()), 2)
                        // The banner shows the HTML tip, while contentText keeps the variant from
                        // getSynTipWithout, which is what showContentSummary redraws later.
                        contentText = data.getSynTipWithout(requireContext())
                    }
                }
                else -> {
                    // resetAlert(2) hides the banner only if level 2 is the one shown, so a
                    // successful sync leaves other messages alone.
                    resetAlert(2)
                }
            }
        }

        // Each scroll change loads any mapped child whose container is now fully visible.
        binding.container.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            updateViewVisibility(false)
            // At the exact bottom (scrollY equal to the content height minus the viewport height)
            // every mapped child is forced to load, even those still partly clipped.
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                updateViewVisibility(isForce = true)
            }
        })
    }

    override fun refresh() {
        // Skipped before attach, or before initView has created the view model.
        if (!isAdded) return
        val vm = viewModel ?: return
        // Clearing the text and the weight lets the reloaded reminders show at any weight;
        // alertLevel is kept, so a special message already shown still blocks those of a higher
        // level.
        contentText = ""
        alertWeight = -1
        vm.loadPackageInfo()
        vm.loadRemindList()
    }

    fun onNetworkChanged(hasNetwork: Boolean) {
        if (isAdded) {
            // On reconnect only the level-0 no-network banner is cleared, then the data is
            // reloaded.
            if (hasNetwork) {
                resetAlert(0)
                refresh()
            } else {
                networkError = true
                // Level 0 is the lowest number used, so the offline message replaces any special
                // message.
                showAlertMessage(getString(R.string.common_no_notwork_tip), 0)
            }
        }
    }

    // 根据旧套餐多店铺状态处理
    private fun applyOldStatus(status: Int) {
        // Statuses 4, 6, 7 and 10 call hideAlert first, which resets alertLevel to 1000, so the
        // message they show next always passes the level check.
        when (status) {
            -9 -> {
                resetChildFragments()
            }
            0 -> {
                hideAlert()
                resetChildFragments()
                if (PackageInfoManager.isNewPackageMode()) {
                    // orderStatus 0 picks the order-excess reminder; any other value, including
                    // null, picks the no-excess one.
                    when (viewModel!!.orderStatus.value) {
                        0 -> {
                            showAlert("old_free_order_excess")
                        }
                        else -> {
                            showAlert("old_free_no_excess")
                        }
                    }
                }
            }
            1 -> {
                hideAlert()
                resetChildFragments()
            }
            3 -> {
                // Statuses 3 and 5 keep the current visible set and let each child recheck its own
                // authorisation or empty state.
                notifyChildFragments()
            }
            4 -> {//免费无订单，listing超限
                hideAlert()
                resetFragmentMap()
                showAlert("old_free_listing_excess")
            }
            5 -> {
                notifyChildFragments()
            }
            6 -> {//免费 有订单，超限
                hideAlert()
                resetFragmentMap()
                showAlert("old_free_order_excess")
            }
            7 -> {
                hideAlert()
                resetFragmentMap()
                showAlertMessage(getString(R.string.free_login_limit_use), 7)
            }
            8 -> {
                // Statuses 8 and 9 reset the children but leave the banner and its level as they
                // are.
                resetFragmentMap()
            }
            9 -> {
                resetFragmentMap()
            }
            10 -> {
                resetFragmentMap()
                showAlertMessage(getString(R.string.free_login_out_30), 9)
            }
            else -> {
                // Unknown statuses, as well as 1 and -9, clear the children; only 1 and unknown
                // ones also hide the banner.
                hideAlert()
                resetChildFragments()
            }
        }
    }

    // 根据新套餐多店铺状态处理
    private fun applyPackageStatus(status: Int) {
        // Same status codes as applyOldStatus, but 0, 1 and unknown values only reset the children
        // and leave the banner unchanged.
        when (status) {
            3,
            5 -> {
                notifyChildFragments()
            }
            4,
            6,
            8,
            9 -> {
                resetFragmentMap()
            }
            7 -> {//免费用户用多店铺
                hideAlert()
                resetFragmentMap()
                showAlertMessage(getString(R.string.free_login_limit_use), 7)
            }
            10 -> {
                hideAlert()
                resetFragmentMap()
                showAlertMessage(getString(R.string.free_login_out_30), 9)
            }
            else -> {
                resetChildFragments()
            }
        }
    }

    // 处理新套餐提醒
    private fun handleRemind(remindBean: RemindBean) {
        // Picks one package reminder (free listing, free usage, or paid expiry) and then checks
        // order usage separately; showAlert's weight gate decides which one ends up in the banner.
        val currentPackageInfo = PackageInfoManager.getCurrentPackageInfo()
        if (currentPackageInfo != null && currentPackageInfo.isFree()) {
            // Status 4 marks a free package over its listing limit.
            if (remindBean.status == 4) {
                showAlert("new_free_listing_excess")
            } else {
                showAlert("new_free_no_excess")
            }
        } else if (!TextUtils.isEmpty(remindBean.remainingDay)) {
            var text = ResourceHelper.getText(R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_app)
            // The first placeholder takes the package's full name, or null when there is no
            // current package; the second takes the remaining days. A fixed suffix string is
            // appended before the text is stored.
            text = String.format(
                text,
                PackageInfoManager.getCurrentPackageInfo()?.myPackage?.getAllPackageName(requireContext()),
                remindBean.remainingDay
            )
            updateRemindContent(
                "new_pay_warning",
                text + ResourceHelper.getText(R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_app1)
            )
            showAlert("new_pay_warning")
        }
        val newPackage = remindBean.newPackage.firstOrNull()
        // With no entry in newPackage the ratio is 0.0, so no order reminder is shown.
        val newOrderPer = newPackage?.usageExceed() ?: 0.0
        // At 1.0 or more the reminder depends on the package: free or trial gets the free-trial
        // warning, any other value, including no package, gets the paid excess.
        if (newOrderPer >= 1) {
            if (PackageInfoManager.getCurrentPackageInfo()
                    ?.isFreeOrTrial() == true
            ) { //免费套餐
                showAlert("new_free_trial_order_warning")
            } else { //付费超
                showAlert("new_pay_order_excess")
            }
        } else if (newOrderPer >= 0.8) {
            // The comparison with false skips the warning when there is no current package as well
            // as for free or trial packages.
            if (PackageInfoManager.getCurrentPackageInfo()
                    ?.isFreeOrTrial() == false
            ) { //非免费套餐
                val text = String.format(
                    ResourceHelper.getText(R.string.package_expire_order_goingout_app),
                    Ama4sellerUtils.formatPercentage(newOrderPer * 100)
                )
                updateRemindContent("new_any_order_warning", text)
                showAlert("new_any_order_warning")
            }
        }
    }

    /**
     * Text rendered by showContentSummary; showAlert, showAlertMessage and the sync observer set
     * it, and refresh clears it.
     */
    private var contentText = ""

    /**
     * 设置当前展示的提醒信息
     */
    private fun showAlert(cacheKey: String) {
        if (!isAdded) return
        // Unknown keys are ignored, so a reminder missing from the AppSettings list is never
        // shown.
        val remindBean = remindBeans.find { it.cacheKey == cacheKey } ?: return
        //按提醒频率判断是否需要展示
        if (!Ama4sellerUtils.isTipValid(
                remindBean.cacheKey + accountBean!!.userId,
                remindBean.frequency,
                requireContext()
            )
        ) {
            // The frequency record is kept per account because the user id is appended to the
            // cache key.
            return
        }
        //判断权重 如小于当前权重 就不展示
        if (remindBean.weights < alertWeight) {
            // Equal weights pass, so a later reminder of the same weight replaces the current one.
            // With a current weight of 3, weights 3 and 5 show and weight 2 is dropped.
            return
        }
        // alertLevel is left untouched, so special messages keep comparing against the last
        // special level, not against this reminder.
        alertWeight = remindBean.weights
        binding.systemAlertContent.isClickable = true
        binding.systemAlertContent.visibility = View.VISIBLE
        contentText = remindBean.content
        binding.closeAlert.visibility = View.VISIBLE
        // Closing hides the banner and records the tip with a last argument of 1, where the
        // dialog's cancel passes 30.
        binding.closeAlert.setOnClickListener {
            binding.systemAlertContent.visibility = View.GONE
            Ama4sellerUtils.saveTip(
                remindBean.cacheKey + accountBean!!.userId,
                remindBean.frequency,
                requireContext(),
                1
            )
        }
        binding.systemAlertContent.setOnClickListener {
            showRemindDialog(remindBean)
        }
        // The text is drawn through the summary path, which shortens it to two lines and adds the
        // coloured detail suffix.
        showContentSummary()
    }

    /**
     * 更新提醒文案
     */
    private fun updateRemindContent(cacheKey: String, newContent: String) {
        // Only the stored text changes; nothing is redrawn until showAlert runs for that key.
        val remindBean = remindBeans.find { it.cacheKey == cacheKey } ?: return
        remindBean.content = newContent
    }

    // 重置子Fragment状态
    private fun resetChildFragments() {
        // Same as resetFragmentMap.
        resetFragmentMap()
    }

    // 通知子Fragment更新状态
    private fun notifyChildFragments() {
        // Each child is asked to recheck its state; children never created are skipped.
        if (!isAdded) return
        commonFragment?.updateAuthLayout()
        topRankFragment?.checkEmptyShop()
        adAiFragment?.checkEmptyShop()
        adPerformanceFragment?.handleEmptyState()
    }

    // 重置展示的Fragment
    private fun resetFragmentMap() {
        // Clearing visibleFragments means each child runs its load steps again when its container
        // is next seen.
        visibleFragments.clear()
        fragmentViewIds.clear()
        commonFragment?.let {
            // Keys are container view ids, so updateViewVisibility can locate each child's area in
            // the layout; a child is mapped only once it exists.
            fragmentViewIds.put(R.id.cl_home_realtime, it)
        }
        topRankFragment?.let {
            fragmentViewIds.put(R.id.layout_rank, it)
        }
        adAiFragment?.let {
            fragmentViewIds.put(R.id.layout_home_ad_ai, it)
        }
        adPerformanceFragment?.let {
            fragmentViewIds.put(R.id.layout_home_ad, it)
        }
        // Children already fully on screen load at once, without waiting for a scroll.
        updateViewVisibility()
    }

    // 隐藏提醒
    private fun hideAlert() {
        if (!isAdded) return
        // Only the banner view and the level are reset; alertWeight and the close button stay as
        // they were.
        binding.systemAlertContent.visibility = View.GONE
        alertLevel = 1000
    }

    // 重置提醒
    private fun resetAlert(level: Int) {
        if (!isAdded) return
        // The banner is cleared only when the level being reset is the one shown, for example
        // resetAlert(0) leaves a level-5 system message in place.
        if (alertLevel == level) {
            binding.systemAlertContent.visibility = View.GONE
            binding.closeAlert.visibility = View.GONE
            alertLevel = 1000
        }
    }

    // 根据权限加载列表
    private fun addFeatures(
        manager: FragmentTransaction, layout: LinearLayout,
        featuresPermission: SparseBooleanArray, containShopSetting: Boolean
    ) {
        // simpleHome, or the custom-feature setting, switches to the per-user feature list;
        // otherwise every child is added.
        if (AppSettings.simpleHome) {
            loadFeatures(manager, layout)
        } else {
            if (containShopSetting) {
                loadFeatures(manager, layout)
            } else {
                //所有类型都存在tab
                addAllFragments(manager, layout)
            }
        }
    }

    // 添加所有的列表
    private fun addAllFragments(manager: FragmentTransaction, layout: LinearLayout) {
        // commonFragment is always added here, while the other three are added only when first
        // created.
        manager.add(layout.id, commonFragment!!, "COMMON")
        if (topRankFragment == null) {
            topRankFragment = MultiTopRankFragment()
            manager.add(layout.id, topRankFragment!!, "TOPRANK")
        }
        if (adPerformanceFragment == null) {
            adPerformanceFragment = MultiHomeAdPerformanceFragment()
            manager.add(layout.id, adPerformanceFragment!!, "AD")
        }
        if (adAiFragment == null) {
            adAiFragment = MultiHomeAdAiFragment()
            manager.add(layout.id, adAiFragment!!, "ADAI")
        }
    }


    /**
     * Maps a container view id to its child fragment; being a HashMap, it is iterated in no fixed
     * order, so load order among children is not positional.
     */
    private val fragmentViewIds = HashMap<Int, Any>()
    /**
     * Children whose load steps have already run since the last resetFragmentMap.
     */
    private val visibleFragments = ArrayList<Any>()

    /**
     * A view counts as hidden unless its whole measured size is on screen. For example, a view
     * measured 300 px tall with only 200 px visible returns true.
     */
    private fun isViewHidden(view: View): Boolean {
        val hiddenViewMeasuredHeight = view.measuredHeight
        val hiddenViewMeasuredWidth = view.measuredWidth
        val screen = Rect()
        val isVisible = view.getGlobalVisibleRect(screen)
        return if (!isVisible) {
            true
        } else {
            screen.width() < hiddenViewMeasuredWidth || screen.height() < hiddenViewMeasuredHeight
        }
    }

    /**
     * Each child is loaded at most once per reset: it is added to visibleFragments first, and only
     * BaseBindingFragment3 children run load steps.
     */
    private fun updateViewVisibility(isForce: Boolean = false) {
        for (entry in fragmentViewIds.entries.iterator()) {
            val frameLayout = binding.root.findViewById<View>(entry.key)
            // A container missing from the layout is skipped even when isForce is true.
            if (frameLayout != null && (!isViewHidden(frameLayout) || isForce)) {
                if (!visibleFragments.contains(entry.value)) {
                    visibleFragments.add(entry.value)
                    (entry.value as? BaseBindingFragment3<*>)?.runLoadSteps()
                }
            }
        }
    }

    // fragmentViewIds 刷新函数
    private fun notifyVisibleFragments() {
        // Unlike updateViewVisibility, this ignores visibleFragments and screen position, and
        // reloads every mapped BaseBindingFragment3 whose container exists.
        if (!isAdded) return
        for (entry in fragmentViewIds.entries) {
            val visibleView = binding.root.findViewById<View>(entry.key)
            val fragment = entry.value as? BaseBindingFragment3<*> ?: continue
            visibleView?.let {
                fragment.runLoadSteps()
            }
        }
    }

    // 设置默认加载模块权限
    private fun loadFeatures(manager: FragmentTransaction, layout: LinearLayout) {
        // A null userInfo shows the container but adds nothing, since addFragmentsByFeatures
        // returns at once in that case; a null or empty feature list shows the no-permission tip
        // and hides the container.
        val homeMultiFeatures = accountBean?.userInfo?.homeMultiFeatures
        if (accountBean?.userInfo == null) {
            binding.noNormalTip.root.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
            addFragmentsByFeatures(manager, layout, null)
        } else if (homeMultiFeatures == null || homeMultiFeatures.isEmpty()) {
            showNoPermissionTip()
        } else {
            binding.noNormalTip.root.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
            addFragmentsByFeatures(manager, layout, homeMultiFeatures)
        }
    }

    // 根据列表中包含的项目，添加相应的Fragment
    private fun addFragmentsByFeatures(
        manager: FragmentTransaction,
        layout: LinearLayout,
        homeMultiFeatures: ArrayList<String>?
    ) {
        // Children are added in the order of homeMultiFeatures, and each entry also needs its own
        // permission; unknown feature names are ignored.
        if (accountBean?.userInfo == null) {
            return
        }
        if (homeMultiFeatures != null && homeMultiFeatures.isNotEmpty()) {
            homeMultiFeatures.forEach {
                when (it) {
                    "real" -> {  // 这个是实时销量
                        // The realtime child needs the business-tracker feature, in addition to
                        // the "real" entry.
                        if (AppSettings.hasFeature("business-tracker")) {
                            manager.add(layout.id, commonFragment!!, "COMMON")
                        }
                    }
                    "rank" -> {  // 销售分类排名
                        if (AppSettings.hasRankPermission()) {
                            if (topRankFragment == null) {
                                topRankFragment = MultiTopRankFragment()
                                manager.add(layout.id, topRankFragment!!, "TOPRANK")
                            }
                        }
                    }
                    "ad-report" -> {  // 广告
                        if (AppSettings.hasFeature("ad-report")) {
                            if (adPerformanceFragment == null) {
                                adPerformanceFragment = MultiHomeAdPerformanceFragment()
                                manager.add(layout.id, adPerformanceFragment!!, "AD")
                            }
                        }
                    }
                    "ad-ai-plan" -> {  // AI智能建议
                        if (AppSettings.hasFeature("ad-ai-plan")) {
                            if (adAiFragment == null) {
                                adAiFragment = MultiHomeAdAiFragment()
                                manager.add(layout.id, adAiFragment!!, "ADAI")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // When the fragment stops being visible to the user, the banner summary is redrawn from
        // contentText.
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            showContentSummary()
        }
    }

    // 无权限时展示提示
    private fun showNoPermissionTip() {
        // Fills the shared tip layout with the no-permission texts, hides its action button and
        // hides the scroll container.
        if (isAdded) {
            binding.noNormalTip.apply {
                tipContent.text = ResourceHelper.getText(R.string._DASHBOARD_NO_PERMISSION_DESC)
                tipTitle.text = ResourceHelper.getText(R.string._DASHBOARD_NO_PERMISSION_TITLE)
                tipImage.setImageResource(R.drawable.icon_home_empty)
                tipOperator.visibility = View.GONE
                root.visibility = View.VISIBLE
            }
            binding.container.visibility = View.GONE
        }
    }

    private fun ellipsizeContent() {
        // With no text there is nothing to shorten, and the current banner text is left as it is.
        if (!isAdded || TextUtils.isEmpty(contentText)) {
            return
        }
        // Needs a laid-out TextView, hence the posted call in showContentSummary. Three or more
        // lines are cut to two; otherwise a space and the detail suffix are appended.
        val content = if (binding.showContent.lineCount > 2) {
            val endIndex = binding.showContent.layout.getLineEnd(1)
            val subText = getString(R.string.ellipsis) + ResourceHelper.getText(R.string.global_detail)
            // The cut is at the end of the second line, backed off by the suffix length so that
            // ellipsis plus detail fits in two lines. For example, getLineEnd(1)=40 with a 3-char
            // suffix keeps contentText[0, 37). The index comes from the displayed text, which
            // starts with contentText.
            contentText.subSequence(0, endIndex - subText.length).toString() + subText
        } else {
            contentText + getString(R.string.space_empty) + ResourceHelper.getText(R.string.global_detail)
        }
        val spannableString = SpannableStringBuilder(content)
        // The colour covers the last global_detail-length characters, so only the detail suffix is
        // drawn in colorPrimary. For example, a 2-character suffix on a 40-character string is
        // coloured from 38 to 40.
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            ),
            spannableString.length - ResourceHelper.getText(R.string.global_detail).length,
            spannableString.length,
            0
        )
        binding.showContent.text = spannableString
    }

    // 折叠显示预警信息
    private fun showContentSummary() {
        // The full text is set first so the TextView can lay it out; ellipsizeContent then
        // measures that layout to decide where to cut.
        binding.showContent.text =
            contentText + getString(R.string.space_empty) + ResourceHelper.getText(R.string.global_detail)
        // Before the first layout pass layout is null, so the cut is posted to run after the view
        // is laid out.
        if (binding.showContent.layout != null) {
            ellipsizeContent()
        } else {
            binding.showContent.post {
                ellipsizeContent()
            }
        }
    }

    /**
     * A new dialog is inflated on each banner tap; confirm runs its action without closing the
     * dialog, while cancel and the close icon dismiss it.
     */
    private fun showRemindDialog(remindBean: PackageRemindBean) {
        dialogView = View.inflate(requireContext(), R.layout.layout_confirm_cancle_dialog, null)
        val binding = LayoutConfirmCancleDialogBinding.bind(dialogView!!)
        dialog = CustomDialogBuilder(requireContext())
            .setView(dialogView!!)
            .create()
        //去掉白色菱边
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_empty_color_radius)
        //提示文案渲染
        binding.tvContent.text = remindBean.content
        //取消按钮文案和显隐
        binding.tvCancel.visibility =
            if (!TextUtils.isEmpty(remindBean.cancelText)) View.VISIBLE else View.GONE
        // The placeholder shows or hides with the cancel button, so both follow whether a cancel
        // text exists.
        binding.placeholder.visibility =
            if (!TextUtils.isEmpty(remindBean.cancelText)) View.VISIBLE else View.GONE
        //设置dialog大小布局
        val window = dialog!!.window!!
        val params = window.attributes
        params.width = (ScreenUtils.getScreenWidth() * 0.85).toInt()
        dialog!!.window?.attributes = params
        //升级按钮文案和点击处理
        binding.tvConfirm.text = remindBean.confirmText
        binding.tvConfirm.setOnClickListener {
            // 判断套餐还是套餐页面
            when (remindBean.confirmText) {
                // The action is chosen by comparing the button's displayed text with the two
                // purchase strings; any other text opens customer service.
                ResourceHelper.getText(R.string._PACKAGE_PURCHASE) -> {
                    PackageNavigator.openPlanSelection(requireContext())
                }
                ResourceHelper.getText(R.string._PACKAGE_PURCHASE_NOW) -> {
                    PackageNavigator.openPlanSelection(requireContext())
                }
                else -> {
                    Ama4sellerUtils.openCustomerService(requireContext())
                }
            }
        }
        //取消按钮文案和点击处理
        binding.tvCancel.text = remindBean.cancelText
        binding.tvCancel.setOnClickListener {
            // The outer binding is named explicitly because the dialog's own binding shadows it.
            this@MultiMainFragment.binding.systemAlertContent.visibility = View.GONE
            // Cancelling records the tip with 30 as its last argument, where the banner's close
            // button passes 1, then hides the banner.
            Ama4sellerUtils.saveTip(
                remindBean.cacheKey + accountBean!!.userId,
                remindBean.frequency,
                requireContext(),
                30
            )
            dialog!!.dismiss()
        }
        //设置弹框关闭事件
        binding.ivClose.setOnClickListener {
            // The close icon only dismisses; no tip is recorded, so the reminder can return.
            dialog!!.dismiss()
        }
        // Shown only after the size and every handler are set.
        dialog!!.show()
    }


    //展示特殊告警（旧套餐时等）
    private fun showAlertMessage(str: String, level: Int) {
        if (!isAdded) return
        // The check is `level > alertLevel`, so a message replaces the current one only at an
        // equal or lower level. With level 2 shown, level 5 is dropped and level 0 replaces it;
        // with no message (1000), any level shows.
        if (level > alertLevel) {
            return
        }
        contentText = str
        //更新默认显示
        alertLevel = level
        //默认显示
        binding.systemAlertContent.isClickable = true
        // The text is set directly in each branch, without the two-line summary; levels 2, 3 and 4
        // parse it as HTML, and the other levels show it as plain text.
        binding.systemAlertContent.visibility = View.VISIBLE
        try {
            // Levels 0, 2 and 4 hide the close button, levels 3, 5, 7, 8 and 9 show it, and level
            // 1 leaves it as it was.
            when (level) {
                0 -> { //无网络
                    binding.closeAlert.visibility = View.GONE
                    binding.systemAlertContent.setOnClickListener {
                        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                    binding.showContent.text = str
                }
                1 -> {
                    binding.systemAlertContent.setOnClickListener { }
                    binding.showContent.text = str
                }
                3 -> {
                    binding.closeAlert.visibility = View.VISIBLE
                    binding.closeAlert.setOnClickListener {
                        // This close only hides the view; alertLevel stays at 3, so messages of a
                        // higher level remain blocked until hideAlert or resetAlert(3).
                        binding.systemAlertContent.visibility = View.GONE
                    }
                    binding.showContent.text = HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    binding.systemAlertContent.setOnClickListener {
                        PackageNavigator.openPlanSelection(requireContext())
                    }
                }
                4 -> {
                    binding.closeAlert.visibility = View.GONE
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.logItemClick("tab我", "14010", "当前套餐剩余信息")
                        //点击我要升级按钮，直接跳转到套餐页面
                        PackageNavigator.openPlanSelection(requireContext())
                    }
                    binding.showContent.text = HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                5 -> { //系统消息
                    binding.systemAlertContent.visibility = View.VISIBLE
                    binding.showContent.text = str
                    binding.closeAlert.visibility = View.VISIBLE
                    binding.closeAlert.setOnClickListener {
                        // Closing the system message also turns off the announcement flag and
                        // resets the level through hideAlert.
                        UserSession.showAnnouncement = false //不再弹窗
                        hideAlert()
                    }
                    binding.systemAlertContent.setOnClickListener {
                        startActivity(Intent(context, AnnouncementActivity::class.java))
                    }
                }
                2 -> { //同步
                    binding.closeAlert.visibility = View.GONE
                    binding.showContent.text = HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    binding.systemAlertContent.setOnClickListener {
                        startActivity(Intent(activity, DataSyncActivity::class.java))
                    }
                }
                7 -> { //免费用户 不可使用多店铺
                    binding.systemAlertContent.visibility = View.VISIBLE
                    binding.showContent.text = str
                    binding.closeAlert.visibility = View.VISIBLE
                    binding.closeAlert.setOnClickListener { hideAlert() }
                    binding.systemAlertContent.setOnClickListener {
                        //点击我要升级按钮，直接跳转到套餐页面
                        PackageNavigator.openPlanSelection(requireContext())
                    }
                }
                8 -> {
                    binding.systemAlertContent.visibility = View.VISIBLE
                    binding.showContent.text = str
                    binding.closeAlert.visibility = View.VISIBLE
                    binding.closeAlert.setOnClickListener {
                        binding.systemAlertContent.visibility = View.GONE
                    }
                    // The empty handler keeps the banner clickable but gives it no action.
                    binding.systemAlertContent.setOnClickListener {
                    }
                }
                9 -> { //试用期结束
                    binding.systemAlertContent.visibility = View.VISIBLE
                    binding.showContent.text = str
                    binding.closeAlert.visibility = View.VISIBLE
                    binding.closeAlert.setOnClickListener {
                        // Like level 3, closing hides the view but keeps alertLevel at 9.
                        binding.systemAlertContent.visibility = View.GONE
                    }
                    binding.systemAlertContent.setOnClickListener {
                        (activity as MainActivity).showAccountPanel()
                    }
                }
            }
        } catch (ignore: Exception) {
            // If a level's setup throws, such as when the host is not a MainActivity for level 9,
            // tapping opens the support site instead.
            binding.systemAlertContent.setOnClickListener {
                Ama4sellerUtils.openSupportEmail(requireActivity())
            }
        }
    }

}
