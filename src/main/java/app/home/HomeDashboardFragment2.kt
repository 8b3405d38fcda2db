/*
 * Builds the home dashboard: a scrolling list of up to four child fragments (sales overview, rank,
 * ad, ad-AI) under one alert banner that shows package reminders, sync state, lost network and
 * announcements. initView adds the children once, choosing them by free status, permission mode or
 * a custom-feature setting. It starts the remind and announce loads on the view model and observes
 * its LiveData; later calls go through refresh instead. Remind results are routed by type to
 * handleOldPackage or handleStatusPackage plus handleNewPackage, which rebuild the fragment map
 * and pick reminders through showRemind. Two guards share the banner: alertWeight for reminders
 * and alertLevel for showAlert. shownFragments records which children have had refreshView since
 * the map was last rebuilt.
 */
package app.home

import ad.home.HomeAdFragment2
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
import app.adai.AdAiTargetFragment
import app.auth.AppConfig
import app.auth.PackageState
import dialog.DialogBuilder
import app.event.AccountChangeEvent2
import app.home.rank.MultiRankHomeFragment
import app.pay.PackageNavigator
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import app.base.BaseBindingFragment as BaseCoreFragment
import app.base.RxEventBus
import com.garrotec.app.databinding.LayoutConfirmCancleDialogBinding
import com.garrotec.app.databinding.LayoutMainFragmentBinding
import com.garrotec.app.module.home.remind.PackageRemindBean
import com.garrotec.app.module.home.remind.RemindBean
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.notification.annoucement.AnnouncementActivity
import com.garrotec.app.module.usercenter.sync.DataSyncActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.settings.SettingProvider
import io.reactivex.disposables.Disposable

/**
 * Open so subclasses can override the lifecycle hooks; all dashboard state below lives in this one
 * fragment instance.
 */
open class HomeDashboardFragment2 : BaseBindingFragment2<LayoutMainFragmentBinding>() {
    /**
     * Account-change subscription; replaced in initData and disposed in onDestroy.
     */
    private var subscription: Disposable? = null
    /**
     * Created in initView if missing. The other three children are created only when first added
     * to a transaction, so every later use checks isInitialized first.
     */
    private lateinit var common: SalesOverviewFragment
    private lateinit var topRank: MultiRankHomeFragment
    private lateinit var adAi: AdAiTargetFragment
    private lateinit var ad: HomeAdFragment2
    private lateinit var viewModel: HomeRemindViewModel

    private var networkTipShown = false
    /**
     * 1000 means no leveled alert is showing. Because showAlert rejects a level greater than this
     * value, any real level (0 to 9) can show while it is 1000; clearAlert puts it back.
     */
    private var alertLevel = 1000
    private var accountBean: AccountBean? = null
    /**
     * Reminder templates looked up by cacheKey; setRemindContent may overwrite a template's
     * content before showRemind displays it.
     */
    private var remindList = ArrayList<PackageRemindBean>()
    /**
     * Plain text currently in the banner; refreshContentText and ellipsizeContent rebuild the
     * shown text from it.
     */
    private var alertContent = ""
    /**
     * Stays true until the children are committed and the first loads started; after that initView
     * only calls refresh.
     */
    private var firstLoad = true

    /**
     * Maps a container view id in the layout to the child fragment inside it. Filled only by
     * rebuildFragmentMap, and only with children that exist.
     */
    private val fragmentViewMap = HashMap<Int, Any?>()
    /**
     * Weight of the reminder now shown; -1 lets any reminder of weight -1 or more through. refresh
     * resets it.
     */
    private var alertWeight = -1
    /**
     * Recreated on every showRemindDialog call, together with mDialogView.
     */
    private lateinit var mDialog: AlertDialog
    private lateinit var mDialogView: View

    /**
     * Returns before registering any observer when the fragment is not added or there is no
     * current account. The transaction begun here gathers every child add so they commit together.
     */
    override fun initView() {
        if (!isAdded) return
        val transition = childFragmentManager.beginTransaction()
        // Kept across calls because addDefaultFragments adds common without creating it.
        if (!this::common.isInitialized) common = SalesOverviewFragment()
        // NewInstanceFactory builds a fresh view model on every call rather than reusing one from
        // the fragment's store.
        viewModel = ViewModelProvider.NewInstanceFactory().create(HomeRemindViewModel::class.java)
        viewModel.setContext(requireContext())
        val currentAccount = UserAccountManager.findCurrentAccount() ?: return
        accountBean = currentAccount
        // Reloaded each time, so contents written by setRemindContent only last until the next
        // initView.
        remindList = FeatureManager.getPackageRemindList()
        val allFree = PackageState.isFreeAll
        val payStatus = PackageState.payStatusArray
        if (firstLoad) {
            try {
                // Children are added only after MainActivity has its multiShopFragment. Until then
                // firstLoad stays true and the next initView tries again; a failed cast lands in
                // the catch.
                val main = activity as MainActivity
                val initFinished = main.multiShopFragment != null
                if (initFinished) {
                    val customHomeFeature = if (accountBean != null) {
                        SettingProvider.getSettingBoolean("_custom_feature")
                    } else {
                        false
                    }
                    // When the container is GONE (the no-permission tip is showing), nothing is
                    // added or loaded and firstLoad stays true.
                    if (binding.container.visibility != View.GONE) {
                        // All-free accounts always get the four default children; others go
                        // through permission mode or the custom setting.
                        if (allFree) {
                            addDefaultFragments(transition, binding.featuresList)
                        } else {
                            addFragmentsByPermission(
                                transition, binding.featuresList, payStatus, customHomeFeature
                            )
                        }
                        transition.commit()
                        viewModel.loadRemindData()
                        viewModel.loadAnnounce()
                        // Cleared only after the commit and both loads, so an exception earlier
                        // leaves the first-load path to run again.
                        firstLoad = false
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            // Later entries reload reminders and announcements without adding children again.
            refresh()
        }

        viewModel.remindData.observe(this) {
            // Every remind result except status 5 asks for a shop sync when the current shop is
            // authorised; the answer arrives on shopSyncData.
            if (it.status != 5) {
                try {
                    accountBean?.let { bean ->
                        if (bean.shop != null && bean.shop.isAuthed) {
                            viewModel.syncShopData(bean.shop.id)
                        }
                    }
                } catch (e: Exception) {
                }
            }
            // Type 0 and 1 go to handleOldPackage; type 2 goes to handleStatusPackage and then
            // handleNewPackage. Any other type only triggers the sync above.
            when (it.type) {
                0 -> {
                    handleOldPackage(it.status)
                    // For type 0 the expiring-packages text is shown only for non-free accounts.
                    // It is written into the old_pay_warning template first, because showRemind
                    // displays the template's content.
                    if (!PackageState.isFreeAll) {
                        val content =
                            PackageState.getExpiringPackagesMessage(requireContext())
                        if (!TextUtils.isEmpty(content)) {
                            remindList.firstOrNull { bean -> bean.cacheKey == "old_pay_warning" }?.content =
                                content
                            showRemind("old_pay_warning")
                        }
                    }
                }

                1 -> {
                    handleOldPackage(it.status)
                    // 订单使用 超过100%
                    val oldMultiUsageExceed = it.multiOrder.usageExceed()
                    if (oldMultiUsageExceed >= 1) {
                        showRemind("old_multi_order_excess")
                    } else if (oldMultiUsageExceed >= 0.8) {
                        val string = FilterRadioLabels.getLocalizedString(
                            R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_MULTI_ORDER_app
                        )
                        val content = String.format(
                            string,
                            Ama4sellerUtils.formatPercentageDouble(oldMultiUsageExceed * 100)
                        )
                        setRemindContent(
                            "old_multi_order_warning",
                            content
                        )
                        showRemind("old_multi_order_warning")
                    }
                    // Unlike type 0, type 1 checks the single-package expiry text without looking
                    // at free status.
                    val content =
                        PackageState.getExpiringPackageMessage(requireContext())
                    if (!TextUtils.isEmpty(content)) {
                        remindList.firstOrNull { bean -> bean.cacheKey == "old_pay_warning" }?.content =
                            content
                        showRemind("old_pay_warning")
                    }
                }

                2 -> {
                    handleStatusPackage(it.status)
                    handleNewPackage(it)
                }
            }
        }
        viewModel.announceData.observe(this) {
            // Announcements use level 5, so an alert already shown at a lower level number keeps
            // the banner.
            showAlert(it, 5)
        }
        viewModel.shopSyncData.observe(this) {
            // Code 2 shows the sync tip at level 2 only while the banner is hidden. Any other code
            // clears it, and clearAlert does that only when level 2 is the current level.
            if (it.code == 2) {
                if (binding.systemAlertContent.visibility != View.VISIBLE) {
                    networkTipShown = true
                    showAlert(it.data.getSynTip(requireContext()), 2)
                    // showAlert stored the HTML form in alertContent. It is replaced here because
                    // refreshContentText later draws alertContent as plain text.
                    alertContent = it.data.getSynTipWithout(requireContext())
                }
            } else {
                clearAlert(2)
            }
        }

        binding.container.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            checkVisibleFragments(false)
            // The bottom is reached when scrollY equals content height minus viewport height, e.g.
            // 2000 - 800 = 1200. There every mapped child is refreshed even if it is only partly
            // visible.
            if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
                // 总高度和ScroView的高度一致说明到底部了
                checkVisibleFragments(true)
            }
        })
    }

    // 按权限模式或自定义首页设置决定显示的功能
    private fun addFragmentsByPermission(
        transition: FragmentTransaction,
        featuresList: LinearLayout,
        payStatus: SparseBooleanArray,
        customHomeFeature: Boolean
    ) {
        // Permission mode and the custom-home setting both build the list from the user's
        // homeMultiFeatures; otherwise the four defaults are added.
        if (FeatureManager.permissionMode) {
            addFeatures(transition, featuresList)
            return
        }
        if (customHomeFeature) {
            addFeatures(transition, featuresList)
            return
        }
        addDefaultFragments(transition, featuresList)
    }

    /**
     * Picks the expiry or free reminder first, then the order-usage reminder. When several are
     * shown, showRemind's weight check decides which one stays in the banner.
     */
    private fun handleNewPackage(it: RemindBean) {
        val info = PackageState.currentPackage
        if (info != null && info.isFree) {
            if (it.status == 4) {
                showRemind("new_free_listing_excess")
            } else {
                showRemind("new_free_no_excess")
            }
        } else if (!TextUtils.isEmpty(it.remainingDay)) {
            val content = String.format(
                FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_app),
                PackageState.currentPackage?.myPackage?.packageName, it.remainingDay
            )
            setRemindContent(
                "new_pay_warning",
                content + FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_app1)
            )
            showRemind("new_pay_warning")
        }
        // Only the first entry of newPackage is checked; an empty list gives 0, so no usage
        // reminder follows.
        val percentage = it.newPackage.firstOrNull()?.usageExceed() ?: 0.toDouble()
        if (percentage >= 1) {
            val current = PackageState.currentPackage
            if (current != null && current.isFreeOrTrial) {
                showRemind("new_free_trial_order_warning")
            } else {
                showRemind("new_pay_order_excess")
            }
        } else if (percentage >= 0.8) {
            PackageState.currentPackage?.let {
                if (!it.isFreeOrTrial) {
                    val content = String.format(
                        FilterRadioLabels.getLocalizedString(R.string.package_expire_order_goingout_app),
                        Ama4sellerUtils.formatPercentageDouble(percentage * 100)
                    )
                    setRemindContent(
                        "new_any_order_warning", content
                    )
                    showRemind("new_any_order_warning")
                }
            }
        }
    }

    /**
     * Does nothing when no template has this key, and the later showRemind for that key then
     * returns early too.
     */
    private fun setRemindContent(momeKey: String, content: String) {
        remindList.firstOrNull { bean -> bean.cacheKey == momeKey }?.content = content
    }

    /**
     * Maps the status code of type 0 and 1 results to banner and fragment actions. Statuses 3 and
     * 5 only re-run each child's own empty-shop or auth check. Other statuses rebuild the fragment
     * map, so children get refreshView again as they come into view.
     */
    private fun handleOldPackage(status: Int) {
        when (status) {
            -9 -> resetFragments()

            0 -> {
                hideAlertView()
                resetFragments()
                // For all-free accounts a sellerSyncData value of 0 picks the order-excess
                // reminder; null or any other value picks the no-excess one.
                if (PackageState.isFreeAll) {
                    val f = viewModel.sellerSyncData.value
                    if (f != null && f == 0) {
                        showRemind("old_free_order_excess")
                    } else {
                        showRemind("old_free_no_excess")
                    }
                }
            }

            1 -> {
                hideAlertView()
                resetFragments()
            }

            3 -> refreshChildFragments()

            4 -> {
                hideAlertView()
                rebuildFragmentMap()
                showRemind("old_free_listing_excess")
            }

            5 -> refreshChildFragments()

            6 -> {
                hideAlertView()
                rebuildFragmentMap()
                showRemind("old_free_order_excess")
            }

            7 -> {
                hideAlertView()
                rebuildFragmentMap()
                // Levels 7 and 9 used by these alerts rank below network (0) and sync (2) alerts
                // in showAlert.
                showAlert(getString(R.string.free_login_limit_use), 7)
            }

            8 -> rebuildFragmentMap()

            9 -> rebuildFragmentMap()

            10 -> {
                rebuildFragmentMap()
                showAlert(getString(R.string.free_login_out_30), 9)
            }

            else -> {
                hideAlertView()
                resetFragments()
            }
        }
    }

    /**
     * Handler for type 2. It shares the codes of handleOldPackage but shows no free reminders of
     * its own; those come from handleNewPackage. Statuses 0, 1 and unknown codes only rebuild the
     * map and leave the banner as it is.
     */
    private fun handleStatusPackage(status: Int) {
        when (status) {
            3, 5 -> refreshChildFragments()

            4, 6, 8, 9 -> rebuildFragmentMap()

            7 -> {
                hideAlertView()
                rebuildFragmentMap()
                showAlert(getString(R.string.free_login_limit_use), 7)
            }

            10 -> {
                hideAlertView()
                rebuildFragmentMap()
                showAlert(getString(R.string.free_login_out_30), 9)
            }

            else -> resetFragments()
        }
    }

    /**
     * The isInitialized check is needed because onNetworkChanged can call this before initView has
     * created the view model. Clearing alertContent and alertWeight lets the new results show any
     * reminder; alertLevel is not reset.
     */
    override fun refresh() {
        if (!isAdded || !this::viewModel.isInitialized) return
        alertContent = ""
        alertWeight = -1
        viewModel.loadRemindData()
        viewModel.loadAnnounce()
    }


    private fun resetFragments() {
        rebuildFragmentMap()
    }

    /**
     * Runs on account change. It calls refreshView on every mapped child whose container exists in
     * the layout, whether visible or not, and does not touch shownFragments.
     */
    private fun refreshFragments() {
        if (!isAdded) return
        val keys = fragmentViewMap.keys
        for (key in keys) {
            binding.root.findViewById<View>(key)?.let {
                val fragment = fragmentViewMap[key]
                if (fragment is BaseCoreFragment<*>) {
                    fragment.refreshView()
                }
            }
        }
    }

    /**
     * Asks each existing child to recheck its empty-shop or auth state without rebuilding the map.
     */
    private fun refreshChildFragments() {
        if (!isAdded) return
        if (this::common.isInitialized) common.updateAuthLayout()
        if (this::topRank.isInitialized) topRank.checkEmptyShop()
        if (this::adAi.isInitialized) adAi.handleEmptyShop()
        if (this::ad.isInitialized) ad.checkEmptyOrAuth()
    }

    // 重新创建所有的HashMap
    private fun rebuildFragmentMap() {
        // 清空已添加的fragment列表
        shownFragments.clear()
        // Clearing shownFragments first makes every child eligible for refreshView again. The
        // check at the end refreshes those already fully on screen, and the scroll listener
        // handles the rest.
        fragmentViewMap.clear()
        // 实时概况 -> common
        if (this::common.isInitialized) {
            fragmentViewMap[R.id.cl_home_realtime] = common
        }
        // 榜单 -> topRank
        if (this::topRank.isInitialized) {
            fragmentViewMap[R.id.layout_rank] = topRank
        }
        if (this::adAi.isInitialized) {
            fragmentViewMap[R.id.layout_home_ad_ai] = adAi
        }
        // 广告区域 -> ad
        if (this::ad.isInitialized) {
            fragmentViewMap[R.id.layout_home_ad] = ad
        }
        checkVisibleFragments(false)
    }

    // 存储当前显示的fragment
    private val shownFragments = ArrayList<Any>()

    /**
     * Each mapped child gets refreshView at most once until the next rebuild. A child qualifies
     * when its container is fully on screen or isForceAll is set. Containers missing from the
     * layout are skipped, and null map entries are skipped through the continue.
     */
    private fun checkVisibleFragments(isForceAll: Boolean) {
        val keys = fragmentViewMap.keys
        for (key in keys) {
            val view = binding.root.findViewById<View>(key)
            view?.let {
                if (!isViewHidden(view) || isForceAll) {
                    // 检查当前fragment是否已经显示
                    if (!shownFragments.contains(fragmentViewMap[key])) {
                        // 将当前fragment添加到已显示的列表中
                        shownFragments.add(
                            fragmentViewMap[key] ?: continue
                        )
                        // 检查fragmentViewMap中的fragment是否是BaseCoreFragment的实例
                        if (fragmentViewMap[key] is BaseCoreFragment<*>) {
                            // 如果是BaseCoreFragment的实例，则刷新fragment
                            val fragment = fragmentViewMap[key] as BaseCoreFragment<*>
                            fragment.refreshView()
                        }
                    }
                }
            }
        }
    }

    // 视图未完整显示在屏幕上时视为隐藏
    private fun isViewHidden(view: View): Boolean {
        // getGlobalVisibleRect returns false when nothing is visible. Otherwise a clipped rect
        // smaller than the measured size counts as hidden, e.g. measured height 600 and visible
        // height 400.
        val rect = Rect()
        return !view.getGlobalVisibleRect(rect) || rect.width() < view.measuredWidth ||
            rect.height() < view.measuredHeight
    }

    private fun addFeatures(
        transition: FragmentTransaction,
        featuresList: LinearLayout
    ) {
        // Without userInfo the list is shown, but addFeatureFragments returns at its own userInfo
        // check and adds nothing.
        if (accountBean?.userInfo == null) {
            binding.noNormalTip.root.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
            addFeatureFragments(transition, featuresList, null)
        } else {
            val mulFeatures = accountBean?.userInfo?.homeMultiFeatures
            // A user with no home features gets the no-permission tip and a hidden container
            // instead of an empty list.
            if (mulFeatures.isNullOrEmpty()) {
                showNoPermissionTip()
                return
            }
            binding.noNormalTip.root.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
            addFeatureFragments(transition, featuresList, mulFeatures)
        }
    }

    /**
     * Children are added to the LinearLayout in the order of the features list, and unknown keys
     * are ignored. Apart from common, each child is created and added only once, so a repeated key
     * adds nothing.
     */
    private fun addFeatureFragments(
        transition: FragmentTransaction,
        featuresList: LinearLayout,
        features: ArrayList<String>?
    ) {
        if (accountBean == null || accountBean?.userInfo == null) return
        if (features.isNullOrEmpty()) return
        features.forEach {
            when (it) {
                "real" -> {
                    // common is created in initView, so only the permission check gates it.
                    // The other fragments are created here only once.
                    if (FeatureManager.hasPermission("business-tracker")) {
                        transition.add(
                            featuresList.id,
                            common, "COMMON"
                        )
                    }
                }
                "ad-report" -> {
                    if (FeatureManager.hasPermission("ad-report") && !this::ad.isInitialized) {
                        ad = HomeAdFragment2()
                        transition.add(
                            featuresList.id,
                            ad, "AD"
                        )
                    }
                }
                "ad-ai-plan" -> {
                    if (FeatureManager.hasPermission("ad-ai-plan") && !this::adAi.isInitialized) {
                        adAi = AdAiTargetFragment()
                        transition.add(
                            featuresList.id,
                            adAi, "ADAI"
                        )
                    }
                }

                "rank" -> {
                    // The rank entry checks the product permission rather than a key named after
                    // the feature.
                    if (FeatureManager.hasProductPermission()) {
                        if (!this::topRank.isInitialized) {
                            topRank = MultiRankHomeFragment()
                            transition.add(
                                featuresList.id,
                                topRank, "TOPRANK"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds all four children in a fixed order: overview, rank, ad, ad-AI. common is added without
     * an isInitialized check, so initView must create it first.
     */
    private fun addDefaultFragments(
        transition: FragmentTransaction,
        featuresList: LinearLayout
    ) {
        transition.add(
            featuresList.id,
            common, "COMMON"
        )
        if (!this::topRank.isInitialized) {
            topRank = MultiRankHomeFragment()
            transition.add(
                featuresList.id,
                topRank, "TOPRANK"
            )
        }
        if (!this::ad.isInitialized) {
            ad = HomeAdFragment2()
            transition.add(
                featuresList.id,
                ad, "AD"
            )
        }
        if (!this::adAi.isInitialized) {
            adAi = AdAiTargetFragment()
            transition.add(
                featuresList.id,
                adAi, "ADAI"
            )
        }
    }

    /**
     * Swaps the list for the empty-state tip and hides its operator button; nothing is added to
     * the transaction.
     */
    private fun showNoPermissionTip() {
        if (!isAdded) return
        binding.noNormalTip.tipContent.text =
            FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_NO_PERMISSION_DESC)
        binding.noNormalTip.tipTitle.text =
            FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_NO_PERMISSION_TITLE)
        binding.noNormalTip.tipImage.setImageResource(R.drawable.icon_home_empty)
        binding.noNormalTip.tipOperator.visibility = View.GONE
        binding.noNormalTip.root.visibility = View.VISIBLE
        binding.container.visibility = View.GONE
    }

    /**
     * Shows a reminder template in the banner. It stops when the key is unknown, when the
     * frequency check fails for this user, or when a heavier reminder is already shown. It does
     * not read or set alertLevel.
     */
    private fun showRemind(remindKey: String) {
        if (!isAdded) return
        val packageRemindBean =
            remindList.firstOrNull { bean -> bean.cacheKey == remindKey } ?: return

        // Appending the user id keeps the shown-frequency record separate for each account.
        val tipKey = packageRemindBean.cacheKey + accountBean!!.userId
        val frequency = packageRemindBean.frequency
        val tipValid = Ama4sellerUtils.isTipValid(tipKey, frequency, requireContext())
        if (!tipValid) return
        // An equal weight replaces the current reminder and a lower one is dropped, e.g. with
        // alertWeight 3, weight 2 is skipped and weight 3 shows.
        if (packageRemindBean.weights < alertWeight) return
        alertWeight = packageRemindBean.weights
        binding.systemAlertContent.isClickable = true
        binding.systemAlertContent.visibility = View.VISIBLE
        alertContent = packageRemindBean.content
        binding.closeAlert.visibility = View.VISIBLE
        binding.closeAlert.setOnClickListener {
            binding.systemAlertContent.visibility = View.GONE
            // Closing saves the tip with 1 as the last argument, while the dialog's cancel button
            // saves it with 30.
            Ama4sellerUtils.saveTip(
                packageRemindBean.cacheKey + accountBean!!.userId,
                packageRemindBean.frequency, requireContext(), 1
            )
        }
        binding.systemAlertContent.setOnClickListener {
            showRemindDialog(packageRemindBean)
        }
        refreshContentText()
    }

    /**
     * Appends a space and the localized detail label. If the TextView has no layout yet,
     * ellipsizing is posted until after layout, because it needs the line count and line ends.
     */
    private fun refreshContentText() {
        binding.showContent.text =
            alertContent + getString(R.string.space_empty) + FilterRadioLabels.getLocalizedString(
                R.string.global_detail
            )
        if (binding.showContent.layout != null) {
            ellipsizeContent()
        } else {
            binding.showContent.post {
                ellipsizeContent()
            }
        }
    }

    /**
     * Keeps the banner to two lines ending in the ellipsis and detail label, then colours the last
     * label-length characters with colorPrimary.
     */
    private fun ellipsizeContent() {
        if (isAdded && !TextUtils.isEmpty(alertContent)) {
            val layout = binding.showContent.layout
            val ellipsisCount = binding.showContent.lineCount
            var finalContent = alertContent + getString(R.string.space_empty) +FilterRadioLabels.getLocalizedString(
                R.string.global_detail
            )
            // lineCount is measured on the full text set by refreshContentText, which starts with
            // alertContent, so the second line's end is an offset into alertContent.
            if (ellipsisCount > 2) {
                val offset = FilterRadioLabels.getLocalizedString(R.string.global_detail)
                val detailText = getString(R.string.ellipsis) + offset

                // 计算分割点
                val end = layout.getLineEnd(1) - detailText.length
                val startContent = alertContent.subSequence(0, end)
                finalContent = "$startContent$detailText"
            }

            val ssb = SpannableStringBuilder(finalContent)
            ssb.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary)),
                ssb.length - FilterRadioLabels.getLocalizedString(R.string.global_detail).length,
                ssb.length,
                0
            )

            binding.showContent.text = ssb
        }
    }


    /**
     * Builds a new dialog each time the banner is tapped. The cancel button and its placeholder
     * are hidden when the template has no cancel text.
     */
    private fun showRemindDialog(packageRemindBean: PackageRemindBean) {
        mDialogView = View.inflate(requireContext(), R.layout.layout_confirm_cancle_dialog, null)
        val viewBinding = LayoutConfirmCancleDialogBinding.bind(mDialogView)
        mDialog =
            DialogBuilder(requireContext()).setView(mDialogView).create()
        mDialog.window?.setBackgroundDrawableResource(R.drawable.bg_empty_color_radius)
        val tvContent = viewBinding.tvContent
        tvContent.text = packageRemindBean.content
        viewBinding.tvCancel.visibility =
            if (TextUtils.isEmpty(packageRemindBean.cancelText)) View.GONE else View.VISIBLE
        viewBinding.placeholder.visibility =
            if (TextUtils.isEmpty(packageRemindBean.cancelText)) View.GONE else View.VISIBLE

        val layoutParams = mDialog.window!!.attributes
        // The dialog takes 85% of the screen width, e.g. 1080 px gives 918 px.
        layoutParams.width = (DeviceUtils.getScreenWidth() * 0.85).toInt()
        mDialog.window?.attributes = layoutParams

        viewBinding.tvConfirm.text = packageRemindBean.confirmText
        viewBinding.tvConfirm.setOnClickListener {
            // The action is chosen by comparing the confirm text with localized labels: purchase
            // opens plan selection, purchase-now opens the add-on page, and anything else opens
            // customer service. The dialog stays open after confirm.
            when (packageRemindBean.confirmText) {
                FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PURCHASE) -> {
                    PackageNavigator.openPlanSelection(requireContext())
                }

                FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PURCHASE_NOW) -> {
                    PackageNavigator.openAddOn(requireContext())
                }

                else -> {
                    Ama4sellerUtils.openCustomerService(requireContext())
                }
            }
        }
        viewBinding.tvCancel.text = packageRemindBean.cancelText
        // Cancel hides the banner, records the tip with 30 and closes the dialog.
        viewBinding.tvCancel.setOnClickListener {
            binding.systemAlertContent.visibility = View.GONE
            Ama4sellerUtils.saveTip(
                packageRemindBean.cacheKey + accountBean!!.userId,
                packageRemindBean.frequency, requireContext(), 30
            )
            mDialog.dismiss()
        }
        viewBinding.ivClose.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()

    }


    /**
     * Hides the banner but leaves alertLevel and alertWeight as they are, so their checks still
     * apply to later alerts.
     */
    private fun hideAlertView() {
        if (!isAdded) return
        binding.systemAlertContent.visibility = View.GONE
    }

    /**
     * Only the alert at the given level is cleared, so a different, higher-ranked alert keeps the
     * banner.
     */
    private fun clearAlert(level: Int) {
        if (isAdded && alertLevel == level) {
            binding.systemAlertContent.visibility = View.GONE
            binding.closeAlert.visibility = View.GONE
            alertLevel = 1000
        }
    }

    /**
     * Losing the network shows level 0, which no other level can replace. Reconnecting clears it
     * and reloads the banner data.
     */
    fun onNetworkChanged(isConnect: Boolean) {
        if (!isAdded) return
        if (isConnect) {
            clearAlert(0)
            refresh()
        } else {
            networkTipShown = true
            showAlert(getString(R.string.common_no_notwork_tip), 0)
        }
    }

    /**
     * @param level
     * 0 无网络，
     * 2 同步状态
     * 5 运营公告
     * 7 免费小时数耗尽
     * 9 免费登录剩余天数
     */
    private fun showAlert(alertContentString: String, level: Int) {
        // A lower level number ranks higher and an equal one replaces, e.g. with level 5 showing,
        // level 2 is shown and level 7 is dropped. Each level sets its own text and tap action. If
        // setup throws, the tap falls back to handleErrorClick.
        if (!isAdded) return
        if (level > alertLevel) {
            return
        }
        alertContent = alertContentString
        alertLevel = level
        binding.systemAlertContent.isClickable = true
        binding.systemAlertContent.visibility = View.VISIBLE
        when (level) {
            // The network alert has no close button, and tapping it opens the system Wi-Fi
            // settings in a new task.
            0 -> {
                try {
                    binding.closeAlert.visibility = View.GONE
                    binding.systemAlertContent.setOnClickListener {
                        val intent = Intent(
                            Settings.ACTION_WIFI_SETTINGS
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                    binding.showContent.text = alertContentString
                } catch (e: java.lang.Exception) {
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.handleErrorClick(requireActivity())
                    }
                }
            }

            1 -> {
                try {
                    binding.systemAlertContent.setOnClickListener { }
                    binding.showContent.text = alertContentString
                } catch (e: java.lang.Exception) {
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.handleErrorClick(requireActivity())
                    }
                }
            }

            2 -> {
                try {
                    binding.closeAlert.visibility = View.GONE
                    // Levels 2, 3 and 4 render the string as HTML; the other levels set plain
                    // text.
                    binding.showContent.text = HtmlCompat.fromHtml(alertContentString, 0)
                    binding.systemAlertContent.setOnClickListener {
                        val intent = Intent(activity, DataSyncActivity::class.java)
                        startActivity(intent)
                    }
                } catch (e: java.lang.Exception) {
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.handleErrorClick(requireActivity())
                    }
                }
            }

            3 -> {
                try {
                    binding.closeAlert.visibility = View.VISIBLE
                    binding.closeAlert.setOnClickListener {
                        binding.systemAlertContent.visibility = View.GONE
                    }
                    binding.showContent.text = HtmlCompat.fromHtml(alertContentString, 0)
                    binding.systemAlertContent.setOnClickListener {
                        PackageNavigator.openPlanSelection(requireContext())
                    }
                } catch (e: java.lang.Exception) {
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.handleErrorClick(requireActivity())
                    }
                }
            }

            4 -> {
                try {
                    binding.closeAlert.visibility = View.GONE
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.logItemClick("tab我", "14010", "当前套餐剩余信息")
                        PackageNavigator.openPlanSelection(requireContext())
                    }
                    binding.showContent.text = HtmlCompat.fromHtml(alertContentString, 0)
                } catch (e: java.lang.Exception) {
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.handleErrorClick(requireActivity())
                    }
                }
            }

            5 -> {
                try {
                    binding.systemAlertContent.visibility = View.VISIBLE
                    binding.showContent.text = alertContentString
                    binding.closeAlert.visibility = View.VISIBLE
                    binding.closeAlert.setOnClickListener {
                        // Closing an announcement also clears AppConfig.primaryFlag.
                        AppConfig.primaryFlag = false
                        binding.systemAlertContent.visibility = View.GONE
                    }
                    binding.systemAlertContent.setOnClickListener {
                        val intent = Intent(context, AnnouncementActivity::class.java)
                        startActivity(intent)
                    }
                } catch (e: java.lang.Exception) {
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.handleErrorClick(requireActivity())
                    }
                }
            }

            7 -> {
                try {
                    binding.systemAlertContent.visibility = View.VISIBLE
                    binding.showContent.text = alertContentString
                    binding.closeAlert.visibility = View.VISIBLE
                    binding.closeAlert.setOnClickListener {
                        binding.systemAlertContent.visibility = View.GONE
                    }
                    binding.systemAlertContent.setOnClickListener {
                        PackageNavigator.openPlanSelection(requireContext())
                    }
                } catch (e: java.lang.Exception) {
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.handleErrorClick(requireActivity())
                    }
                }
            }

            8 -> {
                try {
                    binding.systemAlertContent.visibility = View.VISIBLE
                    binding.showContent.text = alertContentString
                    binding.closeAlert.visibility = View.VISIBLE
                    binding.closeAlert.setOnClickListener {
                        binding.systemAlertContent.visibility = View.GONE
                    }
                    binding.systemAlertContent.setOnClickListener {
                    }
                } catch (e: java.lang.Exception) {
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.handleErrorClick(requireActivity())
                    }
                }
            }

            9 -> {
                try {
                    binding.systemAlertContent.visibility = View.VISIBLE
                    binding.showContent.text = alertContentString
                    binding.closeAlert.visibility = View.VISIBLE
                    binding.closeAlert.setOnClickListener {
                        binding.systemAlertContent.visibility = View.GONE
                    }
                    // Level 9 asks the hosting MainActivity for its free-limit dialog.
                    binding.systemAlertContent.setOnClickListener {
                        (activity as MainActivity).showFreeLimitDialog()
                    }
                } catch (e: java.lang.Exception) {
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.handleErrorClick(requireActivity())
                    }
                }
            }
        }
    }

    override fun initData() {
        // Disposing first keeps a single subscription when initData runs more than once.
        subscription?.dispose()
        subscription = RxEventBus.observeEvents(
            AccountChangeEvent2::class.java
        ).subscribe { refreshFragments() }
    }

    /**
     * Drops the event subscription before the base class tears down.
     */
    override fun onDestroy() {
        subscription?.dispose()
        subscription = null
        super.onDestroy()
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        // Each time the fragment becomes hidden, the banner text is rebuilt from alertContent and
        // ellipsized again.
        if (!visible) {
            refreshContentText()
        }
    }
}
