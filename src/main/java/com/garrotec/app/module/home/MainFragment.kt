/*
 * Builds the home screen. It picks which dashboard child fragments to add to the features list,
 * and loads each one lazily once its view scrolls fully into view. One banner carries package
 * reminders and sync, network and announcement alerts. initData adds the children in one
 * transaction on first load, then observes three HomeViewModel streams whose values drive
 * handleOldStatus, handleStatus and handlePackageRemind. These handlers either rebuild the
 * id-to-fragment map used for lazy loading or reload every child, then call showRemind (higher
 * weight wins) or showAlert (lower level wins). Both write alertContent, which refreshContentText
 * and applyEllipsis turn into the two-line banner text.
 */
package com.garrotec.app.module.home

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.pay.PackageNavigator
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import app.base.BaseBindingFragment
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.databinding.LayoutConfirmCancleDialogBinding
import com.garrotec.app.databinding.LayoutMainFragmentBinding
import com.garrotec.app.module.PackageInfoManager
import com.garrotec.app.module.UserSession
import com.garrotec.app.module.home.ad.HomeAdFragment
import com.garrotec.app.module.home.ad.ai.HomeAdAiFragment
import com.garrotec.app.module.home.multi.MultiShopFragment
import com.garrotec.app.module.home.multi.ShopSummaryFragment
import com.garrotec.app.module.home.order.NewOrderFragment
import com.garrotec.app.module.home.overview.MultiHomeAdFragment
import app.home.rank.RankFragment as TopRankFragment
import com.garrotec.app.module.home.remind.PackageRemindBean
import com.garrotec.app.module.home.remind.RemindBean
import com.garrotec.app.module.home.sale.day.HomeDaySaleFragment
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.notification.annoucement.AnnouncementActivity
import com.garrotec.app.module.usercenter.sync.DataSyncActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.util.settings.SettingProvider
import dialog.DialogBuilder as CustomDialogBuilder
import app.inventory.home.InventoryHomeFragment as InventoryFragment
import app.homesales.SalesProfitFragment as SalesFragment

/***
 *  首页
 */
class MainFragment : BaseBindingFragment2<LayoutMainFragmentBinding>() {

    /**
     * Replaced with a new instance on each initData call; refresh checks isInitialized because
     * setNetworkStatus can call it before the first initData.
     */
    private lateinit var viewModel: HomeViewModel

    /**
     * Created in initData before any transaction adds it; every other use first tests
     * isInitialized.
     */
    private lateinit var common: HomeCommonFragment
    /**
     * Each child stays null until an add method creates it and puts it in the transaction. The
     * null checks there add each one at most once, and null children are skipped when maps are
     * rebuilt or children reloaded.
     */
    private var daySale: HomeDaySaleFragment? = null
    /**
     * Only addFeatureFragments creates this one, for the multi-shop key.
     */
    private var multil: MultiShopFragment? = null
    private var summaryShops: ShopSummaryFragment? = null
    private var order: NewOrderFragment? = null
    private var topRank: TopRankFragment? = null
    private var inventory: InventoryFragment? = null
    private var sales: SalesFragment? = null
    private var ad: HomeAdFragment? = null
    private var adOverview: MultiHomeAdFragment? = null
    private var adAi: HomeAdAiFragment? = null

    /**
     * Level of the alert now in the banner. Lower numbers win, and 1000 means none, so showAlert
     * accepts any level while nothing is shown.
     */
    private var alertLevel = 1000
    private var networkError = false // 网络错误
    private var firstLoad = true
    private var account: AccountBean? = null
    private var mDialog: AlertDialog? = null
    private var mDialogView: View? = null
    /**
     * Weight of the reminder now in the banner. Higher wins, and -1 (restored by refresh) lets any
     * reminder weighing -1 or more in.
     */
    private var alertWeight = -1
    /**
     * Reminder beans keyed by cacheKey, loaded in initData; setRemindContent and the observer
     * overwrite the content of matching beans in place before showing them.
     */
    private var remindList = arrayListOf<PackageRemindBean>()
    /**
     * Plain text behind the banner; refreshContentText and applyEllipsis rebuild the displayed
     * text from it, so it must be set before they run.
     */
    private var alertContent = ""
    /**
     * Maps a layout view id to the child fragment loaded when that view becomes visible; both
     * rebuild methods clear and refill it.
     */
    private val fragmentsById = HashMap<Int, Any>()
    /**
     * Fragments already loaded since the last map rebuild; clearing it lets every mapped fragment
     * load again.
     */
    private val notifiedFragments = arrayListOf<Any>()

    /**
     * Only the first bean with that key is changed; an unknown key does nothing, and showRemind
     * for that key then returns early as well.
     */
    private fun setRemindContent(key: String, content: String) {
        remindList.find {
            it.cacheKey == key
        }?.content = content
    }

    /**
     * Handles statuses for reminder types 0 and 1. Statuses 0, 1, -9 and unknown ones rebuild the
     * full map, and all but -9 also hide the banner. Statuses 4 and 6 to 10 switch to the smaller
     * multi-shop map, and 3 and 5 reload every child without touching the map. Example: status 6
     * hides any alert, maps only common, summary, multi-shop, inventory and ad overview, then
     * shows old_free_order_excess.
     */
    private fun handleOldStatus(status: Int) {
        when (status) {
            -9 -> {
                resetToDefault()
            }
            0 -> {
                hideSystemAlert()
                resetToDefault()
                // For a new package, orderStatus 0 picks the order-excess reminder; any other
                // value, null included, picks the no-excess one.
                if (PackageInfoManager.isNewPackage()) {
                    if (viewModel.orderStatus.value != 0) {
                        showRemind("old_free_no_excess")
                    } else {
                        showRemind("old_free_order_excess")
                    }
                }
            }
            1 -> {
                hideSystemAlert()
                resetToDefault()
            }
            3, 5 -> {
                refreshChildFragments()
            }
            4 -> {
                hideSystemAlert()
                rebuildMultiFragmentMap()
                showRemind("old_free_listing_excess")
            }
            6 -> {
                hideSystemAlert()
                rebuildMultiFragmentMap()
                showRemind("old_free_order_excess")
            }
            7 -> {
                hideSystemAlert()
                rebuildMultiFragmentMap()
                val content = getString(R.string.free_login_limit_use)
                // Status 7 uses alert level 7, accepted only while no alert of level 0 to 6 is
                // shown.
                showAlert(content, 7)
            }
            8, 9 -> {
                rebuildMultiFragmentMap()
            }
            10 -> {
                rebuildMultiFragmentMap()
                val content = getString(R.string.free_login_out_30)
                // Status 10 uses alert level 9, whose banner tap calls handlePackageBlock on the
                // host activity.
                showAlert(content, 9)
            }
            else -> {
                hideSystemAlert()
                resetToDefault()
            }
        }
    }

    /**
     * Used for reminder type 2, before handlePackageRemind. Unlike handleOldStatus it shows no
     * reminder itself, and its default branch rebuilds the full map without hiding the banner; 4,
     * 6, 8 and 9 only switch to the multi-shop map.
     */
    private fun handleStatus(status: Int) {
        when (status) {
            3, 5 -> {
                refreshChildFragments()
            }
            4, 6, 8, 9 -> {
                rebuildMultiFragmentMap()
            }
            7 -> {
                hideSystemAlert()
                rebuildMultiFragmentMap()
                val content = getString(R.string.free_login_limit_use)
                showAlert(content, 7)
            }
            10 -> {
                hideSystemAlert()
                rebuildMultiFragmentMap()
                val content = getString(R.string.free_login_out_30)
                showAlert(content, 9)
            }
            else -> {
                resetToDefault()
            }
        }
    }

    /**
     * Several showRemind calls can run in one pass. showRemind accepts a bean only when its weight
     * is at least alertWeight, so the heaviest one stays and ties go to the later call.
     */
    private fun handlePackageRemind(bean: RemindBean) {
        // 套餐是FREE套餐时：
        val packageInfo = PackageInfoManager.currentPackageInfo()
        // A free package gets the listing reminder for status 4 and the no-excess one otherwise. A
        // paid package with remainingDay gets the expiry warning, whose text is filled in before
        // it is shown.
        if (packageInfo?.isFree() == true) {
            if (bean.status == 4) {
                showRemind("new_free_listing_excess")
            } else {
                showRemind("new_free_no_excess")
            }
        } else if (!TextUtils.isEmpty(bean.remainingDay)) {
            val content = String.format(
                ResourceHelper.getString(R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_app),
                PackageInfoManager.currentPackageInfo()?.myPackage?.getAllPackageName(requireContext()), bean.remainingDay
            ) + ResourceHelper.getString(R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_app1)
            setRemindContent("new_pay_warning", content)
            showRemind("new_pay_warning")
        }
        // Ratio of the first newPackage entry, or 0.0 when the list is empty, in which case no
        // order warning follows.
        val usageExceed = bean.newPackage.firstOrNull()?.usageExceed() ?: 0.0
        if (usageExceed >= 1.0) {
            val currentPackageInfo = PackageInfoManager.currentPackageInfo()
            if (currentPackageInfo?.isFreeOrTrial() == true) {
                showRemind("new_free_trial_order_warning")
            } else {
                showRemind("new_pay_order_excess")
            }
        } else if (usageExceed >= 0.8) {
            // From 0.8 up to below 1.0, only packages that are neither free nor trial are warned;
            // null package info gives null, which is not false, so nothing shows. Example: 0.85
            // passes 85.0 to formatPercentage for the text.
            if (PackageInfoManager.currentPackageInfo()?.isFreeOrTrial() == false) {
                val orderContent = String.format(ResourceHelper.getString(R.string.package_expire_order_goingout_app),
                    Ama4sellerUtils.formatPercentage(usageExceed * 100))
                setRemindContent("new_any_order_warning", orderContent)
                showRemind("new_any_order_warning")
            }
        }
    }

    /**
     * Sets the full text first so the TextView can lay it out; applyEllipsis needs that layout to
     * find where the second line ends, so it waits with post when no layout exists yet.
     */
    private fun refreshContentText() {
        binding.showContent.text =
            alertContent + getString(R.string.space_empty) + ResourceHelper.getString(R.string.global_detail)
        if (binding.showContent.layout != null) {
            applyEllipsis()
        } else {
            binding.showContent.post {
                applyEllipsis()
            }
        }
    }

    /**
     * Inflates a new dialog on every banner tap and overwrites mDialog and mDialogView; the
     * confirm handler leaves the dialog open.
     */
    private fun showRemindDialog(bean: PackageRemindBean) {
        // 加载对话框
        mDialogView = View.inflate(requireContext(), R.layout.layout_confirm_cancle_dialog, null)
        val bindingDialog = LayoutConfirmCancleDialogBinding.bind(mDialogView!!)
        val builder = CustomDialogBuilder(requireContext())
        mDialog = builder.setView(mDialogView!!).create()
        mDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_empty_color_radius)
        bindingDialog.tvContent.text = bean.content
        // Without cancelText the cancel button and its spacer are both hidden, leaving confirm
        // alone.
        bindingDialog.tvCancel.visibility =
            if (!TextUtils.isEmpty(bean.cancelText)) View.VISIBLE else View.GONE
        bindingDialog.placeholder.visibility =
            if (!TextUtils.isEmpty(bean.cancelText)) View.VISIBLE else View.GONE
        val params = mDialog?.window?.attributes!!
        val width = ScreenUtils.getScreenWidth()
        // Dialog width is 85% of the screen width, truncated: a 1080 px screen gives 918.
        params.width = (width * 0.85).toInt()
        mDialog?.window?.attributes = params
        bindingDialog.tvConfirm.text = bean.confirmText
        // 立即购买
        bindingDialog.tvConfirm.setOnClickListener {
            // Both purchase labels open plan selection; any other confirm label opens customer
            // service. The choice compares the bean's text with the localized strings.
            if (bean.confirmText == ResourceHelper.getString(R.string._PACKAGE_PURCHASE)) {
                PackageNavigator.openPlanSelection(requireContext())
            } else if (bean.confirmText == ResourceHelper.getString(R.string._PACKAGE_PURCHASE_NOW)) {
                PackageNavigator.openPlanSelection(requireContext())
            } else {
                Ama4sellerUtils.openCustomerService(requireContext())
            }
        }
        bindingDialog.tvCancel.text = bean.cancelText
        bindingDialog.tvCancel.setOnClickListener {
            binding.systemAlertContent.visibility = View.GONE
            // Cancel records the tip under cacheKey plus userId with 30 as the last argument,
            // while the banner close passes 1; isTipValid in showRemind reads the same key.
            Ama4sellerUtils.saveTip(
                bean.cacheKey + account!!.userId,
                bean.frequency,
                requireContext(),
                30
            )
            mDialog?.dismiss()
        }
        bindingDialog.ivClose.setOnClickListener {
            mDialog?.dismiss()
        }
        mDialog?.show()
    }

    /**
     * Returns without showing when the key has no bean, the tip saved for this user is not valid,
     * or the bean weighs less than the current reminder. account is non-null here because initData
     * returns before registering observers when there is no account.
     */
    private fun showRemind(key: String) {
        if (!isAdded) return
        val bean = remindList.find {
            it.cacheKey == key
        } ?: return
        if (!Ama4sellerUtils.isTipValid(
                bean.cacheKey + account!!.userId,
                bean.frequency,
                requireContext()
            )
        ) {
            return
        }
        // 当前展示的提示优先级高于要展示的优先级，不展示
        if (bean.weights < alertWeight) {
            return
        }
        // Equal weight replaces the current reminder. alertLevel is left as is, so a later
        // showAlert still compares against the last alert level.
        alertWeight = bean.weights
        binding.systemAlertContent.isClickable = true
        binding.systemAlertContent.visibility = View.VISIBLE
        alertContent = bean.content
        binding.closeAlert.visibility = View.VISIBLE
        // The listener is replaced on every accepted reminder, so a close saves the tip of the
        // latest one.
        binding.closeAlert.setOnClickListener {
            binding.systemAlertContent.visibility = View.GONE
            Ama4sellerUtils.saveTip(
                bean.cacheKey + account!!.userId,
                bean.frequency,
                requireContext(),
                1
            )
        }
        binding.systemAlertContent.setOnClickListener {
            showRemindDialog(bean)
        }
        refreshContentText()
    }

    /**
     * Each level sets its own click target; if setup throws, a tap on the banner opens the main
     * support site instead. Level 0 has no close button and is cleared only by setNetworkStatus once the
     * connection returns.
     */
    private fun showAlert(content: String, level: Int) {
        if (!isAdded) {
            return
        }
        // 当前展示的提示优先级高于要展示的优先级，不展示
        if (level > alertLevel) {
            return
        }
        // Whatever text the case below sets, refreshContentText later rebuilds the banner from
        // alertContent when the fragment is shown again.
        alertContent = content
        alertLevel = level
        binding.systemAlertContent.isClickable = true
        binding.systemAlertContent.visibility = View.VISIBLE
        when (level) {
            0 -> {
                try {
                    binding.closeAlert.visibility = View.GONE
                    binding.systemAlertContent.setOnClickListener {
                        // Opens Wi-Fi settings in a new task.
                        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                    binding.showContent.text = content
                } catch (e: Exception) {
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.openSupportEmail(requireActivity())
                    }
                }
            }
            1 -> {
                try {
                    // Level 1 taps do nothing, and the close button keeps the state the previous
                    // banner gave it.
                    binding.systemAlertContent.setOnClickListener {
                    }
                    binding.showContent.text = content
                } catch (e: Exception) {
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.openSupportEmail(requireActivity())
                    }
                }
            }
            2 -> {
                try {
                    binding.closeAlert.visibility = View.GONE
                    // Levels 2, 3 and 4 render content as legacy HTML; the other levels set it as
                    // plain text.
                    binding.showContent.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    binding.systemAlertContent.setOnClickListener {
                        startActivity(Intent(activity, DataSyncActivity::class.java))
                    }
                } catch (e: Exception) {
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.openSupportEmail(requireActivity())
                    }
                }
            }
            3 -> {
                try {
                    binding.closeAlert.visibility = View.VISIBLE
                    // This close only hides the view and leaves alertLevel at 3, so alerts above
                    // level 3 stay blocked until hideSystemAlert or clearAlertIfLevel runs; levels
                    // 8 and 9 close the same way.
                    binding.closeAlert.setOnClickListener {
                        binding.systemAlertContent.visibility = View.GONE
                    }
                    binding.showContent.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    binding.systemAlertContent.setOnClickListener {
                        PackageNavigator.openPlanSelection(requireContext())
                    }
                } catch (e: Exception) {
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.openSupportEmail(requireActivity())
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
                    binding.showContent.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } catch (e: Exception) {
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.openSupportEmail(requireActivity())
                    }
                }
            }
            5 -> {
                try {
                    binding.systemAlertContent.visibility = View.VISIBLE
                    binding.showContent.text = content
                    binding.closeAlert.visibility = View.VISIBLE
                    binding.closeAlert.setOnClickListener {
                        // Level 5 close resets UserSession.isRemindDismissed, and hideSystemAlert
                        // also puts alertLevel back to 1000.
                        UserSession.isRemindDismissed = false
                        hideSystemAlert()
                    }
                    binding.systemAlertContent.setOnClickListener {
                        startActivity(Intent(context, AnnouncementActivity::class.java))
                    }
                } catch (e: Exception) {
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.openSupportEmail(requireActivity())
                    }
                }
            }
            7 -> {
                try {
                    binding.systemAlertContent.visibility = View.VISIBLE
                    binding.showContent.text = content
                    binding.closeAlert.visibility = View.VISIBLE
                    // Level 7 close resets alertLevel through hideSystemAlert.
                    binding.closeAlert.setOnClickListener { hideSystemAlert() }
                    binding.systemAlertContent.setOnClickListener {
                        PackageNavigator.openPlanSelection(requireContext())
                    }
                } catch (e: Exception) {
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.openSupportEmail(requireActivity())
                    }
                }
            }
            8 -> {
                try {
                    binding.systemAlertContent.visibility = View.VISIBLE
                    binding.showContent.text = content
                    binding.closeAlert.visibility = View.VISIBLE
                    binding.closeAlert.setOnClickListener {
                        binding.systemAlertContent.visibility = View.GONE
                    }
                    binding.systemAlertContent.setOnClickListener {
                    }
                } catch (e: Exception) {
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.openSupportEmail(requireActivity())
                    }
                }
            }
            9 -> {
                try {
                    binding.systemAlertContent.visibility = View.VISIBLE
                    binding.showContent.text = content
                    binding.closeAlert.visibility = View.VISIBLE
                    binding.closeAlert.setOnClickListener {
                        binding.systemAlertContent.visibility = View.GONE
                    }
                    binding.systemAlertContent.setOnClickListener {
                        (activity as MainActivity).handlePackageBlock()
                    }
                } catch (e: Exception) {
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.openSupportEmail(requireActivity())
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Reloads every existing child whether or not it is visible, unlike notifyVisibleFragments,
     * and leaves fragmentsById and notifiedFragments unchanged.
     */
    private fun refreshChildFragments() {
        if (!isAdded) return
        if (this::common.isInitialized) {
            common.runLoadSteps()
        }
        daySale?.runLoadSteps()
        summaryShops?.refreshView()
        multil?.runLoadSteps()
        order?.runLoadSteps()
        topRank?.refreshView()
        inventory?.refreshView()
        sales?.refreshView()
        ad?.runLoadSteps()
        adAi?.runLoadSteps()
        adOverview?.runLoadSteps()
    }

    /**
     * Only rebuilds the full map of children.
     */
    private fun resetToDefault() {
        rebuildDefaultFragmentMap()
    }

    /**
     * Needs the TextView layout, so it must run after the text is laid out. For more than two
     * lines, getLineEnd(1) is the offset where the second line ends in the displayed text, which
     * starts with alertContent. The content is cut so that it, plus the ellipsis and detail label,
     * ends at that offset. Example: a line end of 40 and a combined ellipsis length of 7 keep the
     * first 33 characters. In both branches the last global_detail characters are coloured.
     */
    private fun applyEllipsis() {
        if (!isAdded) return
        // With no alertContent, the text already in the view is left unchanged.
        if (TextUtils.isEmpty(alertContent) || binding.showContent == null) {
            return
        }
        val text: String
        if (binding.showContent.lineCount > 2) {
            // 获取第二行的结束字符的位置
            val index = binding.showContent.layout.getLineEnd(1)
            val ellipsis =
                getString(R.string.ellipsis) + ResourceHelper.getString(R.string.global_detail)
            // subSequence throws if index minus the ellipsis length is negative or beyond
            // alertContent's length.
            text =
                alertContent.subSequence(0, index - ellipsis.length).toString() + ellipsis
        } else {
            // 不超过两行，直接显示
            text =
                alertContent + getString(R.string.space_empty) + ResourceHelper.getString(R.string.global_detail)
        }
        val spannableString = SpannableStringBuilder(text)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary)),
            spannableString.length - ResourceHelper.getString(R.string.global_detail).length,
            spannableString.length,
            0
        )
        binding.showContent.text = spannableString
    }

    /**
     * Maps only common, shop summary, multi-shop, inventory and ad overview, so the day sale,
     * order, rank, sales, ad and AI ad views stop loading on scroll. Clearing notifiedFragments
     * lets the mapped children load again, starting with those fully visible now.
     */
    private fun rebuildMultiFragmentMap() {
        notifiedFragments.clear()
        fragmentsById.clear()
        if (this::common.isInitialized) {
            fragmentsById[R.id.cl_home_realtime] = common
        }
        if (summaryShops != null) {
            fragmentsById[R.id.cl_home_multi_summary] = summaryShops!!
        }
        if (multil != null) {
            fragmentsById[R.id.layout_multi_shops_sales] = multil!!
        }
        if (inventory != null) {
            fragmentsById[R.id.home_inventory] = inventory!!
        }
        if (adOverview != null) {
            fragmentsById[R.id.layout_home_multi_ad] = adOverview!!
        }
        notifyVisibleFragments(false)
    }

    /**
     * Maps every existing child to its layout id, then loads the ones fully visible now.
     */
    private fun rebuildDefaultFragmentMap() {
        notifiedFragments.clear()
        fragmentsById.clear()
        if (this::common.isInitialized) {
            fragmentsById[R.id.cl_home_realtime] = common
        }
        if (daySale != null) {
            fragmentsById[R.id.home_day_main] = daySale!!
        }
        if (summaryShops != null) {
            fragmentsById[R.id.cl_home_multi_summary] = summaryShops!!
        }
        if (multil != null) {
            fragmentsById[R.id.layout_multi_shops_sales] = multil!!
        }
        if (order != null) {
            fragmentsById[R.id.last_order] = order!!
        }
        if (topRank != null) {
            fragmentsById[R.id.layout_rank] = topRank!!
        }
        if (inventory != null) {
            fragmentsById[R.id.home_inventory] = inventory!!
        }
        if (sales != null) {
            fragmentsById[R.id.layout_sale_profit] = sales!!
        }
        if (ad != null) {
            fragmentsById[R.id.layout_home_ad] = ad!!
        }
        if (adAi != null) {
            fragmentsById[R.id.layout_home_ad_ai] = adAi!!
        }
        if (adOverview != null) {
            fragmentsById[R.id.layout_home_multi_ad] = adOverview!!
        }
        notifyVisibleFragments(false)
    }

    /**
     * Resetting the level to 1000 lets any next alert in; alertWeight is left alone.
     */
    private fun hideSystemAlert() {
        if (!isAdded) return
        binding.systemAlertContent.visibility = View.GONE
        alertLevel = 1000
    }

    /**
     * Clears the banner only when the given level is the one shown, so a reconnect (0) or finished
     * sync (2) leaves any other alert in place.
     */
    private fun clearAlertIfLevel(level: Int) {
        if (!isAdded) return
        if (alertLevel != level) return
        binding.systemAlertContent.visibility = View.GONE
        binding.closeAlert.visibility = View.GONE
        alertLevel = 1000
    }

    /**
     * Returns false only when getGlobalVisibleRect finds a visible area at least as large as the
     * measured size. A 1080×600 view with a 1080×300 visible part, or a view off screen, gives
     * true.
     */
    private fun isViewPartlyHidden(view: View): Boolean {
        val rect = Rect()
        val hasVisibleRect = view.getGlobalVisibleRect(rect)
        return if (hasVisibleRect && rect.width() >= view.measuredWidth && rect.height() >= view.measuredHeight) {
            !hasVisibleRect
        } else {
            true
        }
    }

    /**
     * Loads each fragment at most once until the map is rebuilt, because notifiedFragments
     * remembers which fragments were loaded. With isLoadAll false, only fully visible views
     * qualify; with true, any view found in the layout does. HashMap order is
     * unspecified, so loads do not follow the layout order.
     */
    private fun notifyVisibleFragments(isLoadAll: Boolean) {
        for ((id, fragment) in fragmentsById) {
            // Ids with no view in the current layout are skipped and stay unnotified, so they can
            // load after a later rebuild.
            val view = binding.root.findViewById<View>(id)
            // view不为空，且view没有被隐藏
            if (view == null) {
                continue
            } else if (!isViewPartlyHidden(view) || isLoadAll) {
                if (!notifiedFragments.contains(fragment)) {
                    notifiedFragments.add(fragment)
                    // A fragment of neither base type is marked as notified but gets no call.
                    when (fragment) {
                        is BaseBindingFragment3<*> -> fragment.runLoadSteps()
                        is BaseBindingFragment<*> -> fragment.refreshView()
                    }
                }
            }
        }
    }

    /**
     * Used for new packages. Adds common and every child except multi-shop, with shop summary only
     * under sales_analysis_multi. Each child goes into the same features list container under a
     * fixed tag, in the order added here.
     */
    private fun addDefaultFeatures(transaction: FragmentTransaction, layout: LinearLayout) {
        transaction.add(layout.id, common, "COMMON")
        val multiSales = PackageInfoManager.hasFeature("sales_analysis_multi")
        if (topRank == null) {
            topRank = TopRankFragment()
            transaction.add(layout.id, topRank!!, "TOPRANK")
        }
        if (daySale == null) {
            daySale = HomeDaySaleFragment()
            transaction.add(layout.id, daySale!!, "DAYSALE")
        }
        if (sales == null) {
            sales = SalesFragment()
            transaction.add(layout.id, sales!!, "SALES")
        }
        if (order == null) {
            order = NewOrderFragment()
            transaction.add(layout.id, order!!, "ORDER")
        }
        if (summaryShops == null && multiSales) {
            summaryShops = ShopSummaryFragment()
            transaction.add(layout.id, summaryShops!!, "SUMMARYSHOP")
        }
        if (inventory == null) {
            inventory = InventoryFragment()
            transaction.add(layout.id, inventory!!, "INVENTORY")
        }
        if (ad == null) {
            ad = HomeAdFragment()
            transaction.add(layout.id, ad!!, "AD")
        }
        if (adAi == null) {
            adAi = HomeAdAiFragment()
            transaction.add(layout.id, adAi!!, "ADAI")
        }
        if (adOverview == null) {
            adOverview = MultiHomeAdFragment()
            transaction.add(layout.id, adOverview!!, "OVERVIEW")
        }
    }

    /**
     * Full layout or the custom feature setting uses the user's homeFeatures list; otherwise the
     * package flags only decide the order of a fixed set.
     */
    private fun addFeaturesByFlags(transaction: FragmentTransaction, layout: LinearLayout, featureFlags: SparseBooleanArray, isCustomFeature: Boolean) {
        if (AppSettings.isFullLayout) {
            addFeaturesForUser(transaction, layout)
        } else {
            if (isCustomFeature) {
                addFeaturesForUser(transaction, layout)
            } else {
                addFeaturesByArray(transaction, layout, featureFlags)
            }
        }
    }

    /**
     * Each group is added whatever the flags, because the later negated blocks add what the
     * earlier ones skipped. The flags only set the order: with flag 0 false and flag 1 true the ad
     * group comes before the sales group; every other combination puts sales first.
     * SparseBooleanArray returns false for a missing key.
     */
    private fun addFeaturesByArray(transaction: FragmentTransaction, layout: LinearLayout, featureFlags: SparseBooleanArray) {
        transaction.add(layout.id, common, "COMMON")
        val multiSales = PackageInfoManager.hasFeature("sales_analysis_multi")
        if (featureFlags[0]) {
            if (topRank == null) {
                topRank = TopRankFragment()
                transaction.add(layout.id, topRank!!, "TOPRANK")
            }
            if (daySale == null) {
                daySale = HomeDaySaleFragment()
                transaction.add(layout.id, daySale!!, "DAYSALE")
            }
            if (sales == null) {
                sales = SalesFragment()
                transaction.add(layout.id, sales!!, "SALES")
            }
            if (order == null) {
                order = NewOrderFragment()
                transaction.add(layout.id, order!!, "ORDER")
            }
            if (summaryShops == null && multiSales) {
                summaryShops = ShopSummaryFragment()
                transaction.add(layout.id, summaryShops!!, "SUMMARYSHOP")
            }
            if (inventory == null) {
                inventory = InventoryFragment()
                transaction.add(layout.id, inventory!!, "INVENTORY")
            }
        }
        if (featureFlags[1]) {
            if (ad == null) {
                ad = HomeAdFragment()
                transaction.add(layout.id, ad!!, "AD")
            }
            if (adAi == null) {
                adAi = HomeAdAiFragment()
                transaction.add(layout.id, adAi!!, "ADAI")
            }
            if (adOverview == null) {
                adOverview = MultiHomeAdFragment()
                transaction.add(layout.id, adOverview!!, "OVERVIEW")
            }
        }
        if (!featureFlags[0]) {
            if (topRank == null) {
                topRank = TopRankFragment()
                transaction.add(layout.id, topRank!!, "TOPRANK")
            }
            if (daySale == null) {
                daySale = HomeDaySaleFragment()
                transaction.add(layout.id, daySale!!, "DAYSALE")
            }
            if (sales == null) {
                sales = SalesFragment()
                transaction.add(layout.id, sales!!, "SALES")
            }
            if (order == null) {
                order = NewOrderFragment()
                transaction.add(layout.id, order!!, "ORDER")
            }
            if (summaryShops == null && multiSales) {
                summaryShops = ShopSummaryFragment()
                transaction.add(layout.id, summaryShops!!, "SUMMARYSHOP")
            }
            if (inventory == null) {
                inventory = InventoryFragment()
                transaction.add(layout.id, inventory!!, "INVENTORY")
            }
        }
        if (!featureFlags[1]) {
            if (ad == null) {
                ad = HomeAdFragment()
                transaction.add(layout.id, ad!!, "AD")
            }
            if (adAi == null) {
                adAi = HomeAdAiFragment()
                transaction.add(layout.id, adAi!!, "ADAI")
            }
            if (adOverview == null) {
                adOverview = MultiHomeAdFragment()
                transaction.add(layout.id, adOverview!!, "OVERVIEW")
            }
        }
    }

    /**
     * With no userInfo, the container is shown and addFeatureFragments returns at its first check,
     * so no child is added. With userInfo but a null or empty homeFeatures list, the no-permission
     * tip replaces the container.
     */
    private fun addFeaturesForUser(transaction: FragmentTransaction, layout: LinearLayout) {
        if (account?.userInfo == null) {
            binding.noNormalTip.root.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
            addFeatureFragments(transaction, layout, null)
        } else {
            val homeFeatures = account!!.userInfo.homeFeatures
            if (!homeFeatures.isNullOrEmpty()) {
                binding.noNormalTip.root.visibility = View.GONE
                binding.container.visibility = View.VISIBLE
                addFeatureFragments(transaction, layout, homeFeatures)
            } else {
                showNoPermissionTip()
            }
        }
    }

    /**
     * Adds children in the order of homeFeatures, each only with its permission; both multi-shop
     * entries also need sales_analysis_multi. Entries other than real are guarded by null checks,
     * so a repeated key adds its child once, and unknown keys are ignored.
     */
    private fun addFeatureFragments(transaction: FragmentTransaction, layout: LinearLayout, homeFeatures: ArrayList<String>?) {
        if (account?.userInfo == null) return
        // 多店铺及店铺汇总权限
        val multiSales = PackageInfoManager.hasFeature("sales_analysis_multi")
        homeFeatures?.forEach {
            when (it) {
                "real" -> {
                    if (AppSettings.hasPermission("business-tracker")) {
                        transaction.add(layout.id, common, "COMMON")
                    }
                }
                "day-sale" -> {
                    if (AppSettings.hasPermission("business-tracker") && daySale == null) {
                        daySale = HomeDaySaleFragment()
                        transaction.add(layout.id, daySale!!, "DAYSALE")
                    }
                }
                "business-sale" -> {
                    // 销售
                    if (AppSettings.hasPermission("business-tracker") && sales == null) {
                        sales = SalesFragment()
                        transaction.add(layout.id, sales!!, "SALES")
                    }
                }
                "rank" -> {
                    // 排名
                    if (AppSettings.hasPermission("business-product") && topRank == null) {
                        topRank = TopRankFragment()
                        transaction.add(layout.id, topRank!!, "TOPRANK")
                    }
                }
                "order" -> {
                    // 订单
                    if (AppSettings.hasPermission("business-tracker") && order == null) {
                        order = NewOrderFragment()
                        transaction.add(layout.id, order!!, "ORDER")
                    }
                }
                "ad-report" -> {
                    // 广告
                    if (AppSettings.hasPermission("ad-report") && ad == null) {
                        ad = HomeAdFragment()
                        transaction.add(layout.id, ad!!, "AD")
                    }
                }
                "ad-ai-plan" -> {
                    // AI广告计划
                    if (AppSettings.hasPermission("ad-ai-plan") && adAi == null) {
                        adAi = HomeAdAiFragment()
                        transaction.add(layout.id, adAi!!, "ADAI")
                    }
                }
                "multi-shop" -> {
                    // 多店铺
                    if (AppSettings.hasPermission("multi-shop") && multiSales && multil == null) {
                        multil = MultiShopFragment()
                        transaction.add(layout.id, multil!!, "MULTIL")
                    }
                }
                "multi-shop-summary" -> {
                    // 多店铺汇总
                    if (AppSettings.hasPermission("multi-shop") && multiSales && summaryShops == null) {
                        summaryShops = ShopSummaryFragment()
                        transaction.add(layout.id, summaryShops!!, "SUMMARYSHOP")
                    }
                }
                "ad-performance-comparison" -> {
                    // 多店铺广告概览
                    if (AppSettings.hasPermission("ad-performance-comparison") && adOverview == null) {
                        adOverview = MultiHomeAdFragment()
                        transaction.add(layout.id, adOverview!!, "OVERVIEW")
                    }
                }
                "business-inventory" -> {
                    // Inventory is the only entry added without a permission check.
                    if (inventory == null) {
                        inventory = InventoryFragment()
                        transaction.add(layout.id, inventory!!, "INVENTORY")
                    }
                }
            }
        }
    }

    /**
     * Swaps the features container for an empty-state tip with the no-permission title, text and
     * image, hiding its action button.
     */
    private fun showNoPermissionTip() {
        if (!isAdded) {
            return
        }
        binding.noNormalTip.tipContent.text =
            ResourceHelper.getString(R.string._DASHBOARD_NO_PERMISSION_DESC)
        binding.noNormalTip.tipTitle.text = ResourceHelper.getString(R.string._DASHBOARD_NO_PERMISSION_TITLE)
        binding.noNormalTip.tipImage.setImageResource(R.drawable.icon_home_empty)
        binding.noNormalTip.tipOperator.visibility = View.GONE
        binding.noNormalTip.root.visibility = View.VISIBLE
        binding.container.visibility = View.GONE
    }

    override fun initView() {
    }

    /**
     * Order matters: common and viewModel must exist before any add or refresh, and account must
     * be set before showRemind reads its userId. With no account the method returns before
     * registering observers. The transaction goes through the activity's fragment manager and is
     * committed only on a first load that passes the checks. Otherwise, or when an exception is
     * swallowed, firstLoad stays true and the next call tries again.
     */
    override fun initData() {
        if (!isAdded) {
            return
        }
        val transaction = requireActivity().supportFragmentManager.beginTransaction()

        if (!this::common.isInitialized) {
            common = HomeCommonFragment()
        }
        // NewInstanceFactory builds a fresh HomeViewModel on each call; setup runs before any load
        // call.
        viewModel = ViewModelProvider.NewInstanceFactory().create(HomeViewModel::class.java)
        viewModel.setup(requireContext())
        account = UserAccountManager.getCurrentAccount() ?: return
        remindList = AppSettings.remindList()
        val isNewPackage = PackageInfoManager.isNewPackage()
        val featureFlags = PackageInfoManager.featureFlags()
        // On later calls only refresh runs, reloading package info and reminders.
        if (firstLoad) {
            try {
                if ((activity as MainActivity).getMainContent() != null) {
                    val isCustomFeature =
                        if (account != null) SettingProvider.getSettingBoolean("_custom_feature") else false
                    // Skipped while the container is hidden, which leaves firstLoad true.
                    if (binding.container.visibility != View.GONE) {
                        if (isNewPackage) {
                            addDefaultFeatures(transaction, binding.featuresList)
                        } else {
                            addFeaturesByFlags(transaction, binding.featuresList, featureFlags, isCustomFeature)
                        }
                        transaction.commit()
                        viewModel.loadPackageInfo()
                        viewModel.loadRemindList()
                        firstLoad = false
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            refresh()
        }

        // 显示提醒
        viewModel.remindLiveData.observe(this, { it ->
            if (it.status != 5) {
                // For any status other than 5, an authorized shop also triggers loadShopStatus;
                // exceptions from it are ignored.
                try {
                    if (account?.shop?.isAuthed == true) {
                        viewModel.loadShopStatus(account!!.shop.id)
                    }
                } catch (e: Exception) {
                }
            }

            // Types 0 and 1 use the old status table and type 2 the new one; other types only run
            // the shop check above. The return@observe branches end this observer call after
            // showing the pay warning.
            when (it.type) {
                0 -> {
                    handleOldStatus(it.status)
                    if (!PackageInfoManager.isNewPackage()) {
                        // For an old package, a non-empty pay warning becomes the content of
                        // old_pay_warning. Whether it shows still depends on its weight against
                        // reminders shown just before.
                        PackageInfoManager.getPayWarning(requireContext()).also { content ->
                            if (!TextUtils.isEmpty(content)) {
                                remindList.find { it.cacheKey == "old_pay_warning" }?.content = content
                                showRemind("old_pay_warning")
                                return@observe
                            }
                        }
                    }
                }
                2 -> {
                    handleStatus(it.status)
                    handlePackageRemind(it)
                }
                1 -> {
                    handleOldStatus(it.status)
                    // Multi-order usage: 1.0 or more shows the excess reminder, and from 0.8 the
                    // warning with the ratio as a percent, so 0.9 formats 90.0.
                    val warningRatio = it.multiOrder.usageExceed()
                    if (warningRatio >= 1.0) {
                        showRemind("old_multi_order_excess")
                    } else if (warningRatio >= 0.8) {
                        val content = String.format(
                            ResourceHelper.getString(R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_MULTI_ORDER_app),
                            Ama4sellerUtils.formatPercentage(warningRatio * 100)
                        )
                        setRemindContent("old_multi_order_warning", content)
                        showRemind("old_multi_order_warning")
                    }
                    // The multi-order warning reuses the old_pay_warning bean and overwrites its
                    // content.
                    PackageInfoManager.getMultiOrderWarning(requireContext()).also { content ->
                        if (!TextUtils.isEmpty(content)) {
                            remindList.find { it.cacheKey == "old_pay_warning" }?.content = content
                            showRemind("old_pay_warning")
                            return@observe
                        }
                    }
                }
            }
        })

        // Announcement warnings use level 5, so they lose to any alert of level 0 to 4 already
        // shown.
        viewModel.warningLiveData.observe(this, Observer {
            showAlert(it, 5)
        })

        viewModel.shopSyncLiveData.observe(this, Observer {
            // Code 2 shows the sync alert only while the banner is hidden, so it replaces no
            // visible alert. alertContent is then swapped for the getSynTipWithout text, which
            // refreshContentText uses later.
            if (it.code == 2) {
                if (binding.systemAlertContent.visibility != View.VISIBLE) {
                    networkError = true
                    val synTip = it.data.getSynTip(requireContext())
                    showAlert(synTip, 2)
                    alertContent = it.data.getSynTipWithout(requireContext())
                }
            } else {
                // Any other code clears the banner only if the sync alert (level 2) is the one
                // shown.
                clearAlertIfLevel(2)
            }
        })

        binding.container.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            notifyVisibleFragments(false)
            // At the bottom, scrollY equals child height minus viewport height: 3000 of content in
            // an 1800 viewport gives 1200. Then every mapped view found in the layout loads, even
            // if partly hidden.
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                // 检查到底部
                notifyVisibleFragments(true)
            }
        }
    }

    /**
     * Clears alertContent and alertWeight so reloaded reminders can show at any weight. alertLevel
     * is kept, so a current alert still blocks lower-priority ones.
     */
    override fun refresh() {
        if (!isAdded) return
        if (!this::viewModel.isInitialized) return
        alertContent = ""
        alertWeight = -1
        viewModel.loadPackageInfo()
        viewModel.loadRemindList()
    }

    /**
     * Level 0 wins over every other alert, because showAlert accepts it whenever the current level
     * is 0 or more. On reconnect only a level 0 banner is cleared, then refresh reloads the data.
     */
    fun setNetworkStatus(isConnected: Boolean) {
        if (!isAdded) return
        if (isConnected) {
            clearAlertIfLevel(0)
            // 主动调用刷新
            refresh()
        } else {
            networkError = true
            val content = getString(R.string.common_no_notwork_tip)
            showAlert(content, 0)
        }
    }

    /**
     * Rebuilds the banner text from alertContent when the fragment is shown again, since the
     * ellipsis depends on the current layout.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshContentText()
        }
    }
}
