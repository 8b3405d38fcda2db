/*
 * Builds the home dashboard as a scroll container of child card fragments, with one status banner
 * kept in step with package, announcement, shop-sync and network state. On the first load,
 * initView picks the cards, commits them in one transaction, then asks HomeRemindViewModel for
 * data. Three observers feed handleRemindBean, handleNoticeText and handleShopSync. These choose a
 * card set through mapAllFragments or mapSubsetFragments, refresh cards, and compete for the
 * banner: showAlert is gated by alertLevel, showRemindByKey by topWeight. Scrolling and each remap
 * call notifyVisibleFragments, which lazy-loads every registered card once it is fully on screen
 * or the list reaches its end.
 */
package app.home

import app.adai.AdAiFragment
import ad.home.HomeAdFragment
import ad.overview.multi.MultiAdOverviewFragment
import android.content.Intent
import android.graphics.Rect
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
import app.auth.AppConfig
import app.auth.PackageState
import app.base.BaseBindingFragment
import com.garrotec.app.base.BaseBindingFragment3 as BaseCoreFragment
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutConfirmCancleDialogBinding
import com.garrotec.app.databinding.LayoutMainFragmentBinding
import com.garrotec.app.module.home.multi.MultiShopSalesFragment
import com.garrotec.app.module.home.multi.ShopSummaryFragment
import com.garrotec.app.module.home.remind.PackageRemindBean
import com.garrotec.app.module.home.remind.RemindBean
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.notification.annoucement.AnnouncementActivity
import com.garrotec.app.module.usercenter.sync.DataSyncActivity
import com.garrotec.app.module.usercenter.sync.bean.ShopDataBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.util.settings.SettingProvider
import dashboard.DaySalesFragment
import dialog.DialogBuilder
import app.inventory.home.InventoryHomeFragment
import app.orderhome.LatestOrderFragment
import app.pay.PackageNavigator
import app.home.rank.RankFragment
import app.homesales.SalesProfitFragment

class HomeFragment : BaseBindingFragment<LayoutMainFragmentBinding>() {

    /**
     * Source of remind, announcement, shop-sync and seller-sync data. It is null until initView
     * runs, and refresh returns early while it is null.
     */
    private var viewModel: HomeRemindViewModel? = null

    //公共
    private var commonFragment: HomeDashboardFragment? = null

    //日销
    private var daySaleFragment: DaySalesFragment? = null

    //多店汇总
    private var summaryShopFragment: ShopSummaryFragment? = null

    //销售额
    private var multiShopFragment: MultiShopSalesFragment? = null

    //最新订单
    private var orderFragment: LatestOrderFragment? = null

    //排行榜
    private var topRankFragment: RankFragment? = null

    //库存
    private var inventoryFragment: InventoryHomeFragment? = null

    //利润
    private var salesFragment: SalesProfitFragment? = null

    //广告
    private var adFragment: HomeAdFragment? = null

    //广告概览
    private var adOverviewFragment: MultiAdOverviewFragment? = null

    /**
     * Card added under tag ADAI. Only mapAllFragments registers it for lazy loading, so while
     * mapSubsetFragments holds the registry it is never lazy-loaded.
     */
    private var adAiFragment: AdAiFragment? = null

    //是否网络异常
    private var networkError = false

    /**
     * Account found in initView. Its userId is appended to each remind bean's cacheKey whenever
     * tip validity is checked or saved, and its userInfo.homeFeatures drives addHomeTabs.
     */
    private var account: AccountBean? = null

    //弹窗用的dialog
    private var dialog: AlertDialog? = null

    /**
     * Replaced, together with dialog, on every showPackageDialog call.
     */
    private var dialogView: View? = null

    //初始化为1000
    private var alertLevel: Int = 1000

    // 是否首次加载
    private var firstLoad = true

    // 最高优先级的权重
    private var topWeight = -1

    /**
     * Remind definitions are looked up by cacheKey with firstOrNull, so the first entry wins when
     * keys repeat. setRemindContent and handleRemindBean rewrite their content in place before
     * display.
     */
    private var remindBeans = ArrayList<PackageRemindBean>()

    /**
     * Plain banner text, kept so showContentText and applyDetailLink can rebuild the displayed
     * text with the detail label. handleShopSync stores a different variant here from the one it
     * shows.
     */
    private var alertText = ""
    /**
     * Maps a view id inside binding.root to its child card. It is rebuilt by mapAllFragments or
     * mapSubsetFragments and read by notifyVisibleFragments. It stays empty, so
     * notifyVisibleFragments does nothing, until remind data first triggers a remap.
     */
    private var fragmentsById = HashMap<Int, Any>()
    /**
     * Cards already given lazyLoad since the last remap. Membership is checked with contains, so
     * each card loads at most once per remap.
     */
    private var shownFragments = ArrayList<Any>()
    override fun initData() {

    }

    /**
     * Runs the first-load setup, or refresh on later calls, and in both cases registers the
     * observers and the scroll listener. Without a current account nothing happens: no cards, no
     * data load and no observers.
     */
    override fun initView() {
        if (!isAdded) {
            return
        }
        // Begun on every call but committed only inside the first-load branch; on every other path
        // it is dropped.
        val transaction = childFragmentManager.beginTransaction()
        if (commonFragment == null) {
            // Created before any add path, because addCoreFragments, addFragmentsByArray and the
            // "real" feature all add it with !!.
            commonFragment = HomeDashboardFragment()
        }
        // NewInstanceFactory.create builds a new instance on each call rather than fetching one
        // from a ViewModelStore, so repeated initView calls do not share view-model state.
        viewModel = ViewModelProvider.NewInstanceFactory().create(HomeRemindViewModel::class.java)
        viewModel?.setContext(requireContext())
        val currentAccount = UserAccountManager.findCurrentAccount()
        if (currentAccount != null) {
            account = currentAccount
            remindBeans = FeatureManager.getPackageRemindList()
            val freeState = PackageState.isFreeAll()
            val packageFeatureArray = PackageState.getPayStatusArray()
            if (firstLoad) {
                try {
                    // A host that is not MainActivity throws ClassCastException here. The empty
                    // catch swallows it, which leaves firstLoad true and adds no cards.
                    val mainActivity = activity as MainActivity
                    if (mainActivity.getCurrentFragment() != null) {
                        var customFeature = false
                        if (account != null) {
                            // This value is used only when freeState is false, where it sends
                            // addFragmentsByFlag to the user's home feature list.
                            customFeature = SettingProvider.getSettingBoolean("_custom_feature")
                        }
                        // While the container is GONE, nothing is committed and firstLoad stays
                        // true, so the next initView call tries again.
                        if (binding.container.visibility != View.GONE) {
                            if (freeState) {
                                // Free-all accounts skip every permission check and get the fixed
                                // core set of cards.
                                addCoreFragments(transaction, binding.featuresList)
                            } else {
                                addFragmentsByFlag(transaction, binding.featuresList, packageFeatureArray, customFeature)
                            }
                            transaction.commit()
                            // Data loading starts only after the cards are committed; the results
                            // arrive later through the observers below.
                            viewModel?.loadRemindData()
                            viewModel?.loadAnnounce()
                            firstLoad = false
                        }
                    }
                } catch (e: Exception) {
                }
            } else {
                // 刷新界面
                refresh()
            }


            // The fragment itself is the lifecycle owner, so LiveData delivers values only while
            // it is at least STARTED. Each value is cast to the expected type before dispatch.
            viewModel?.getRemindData()?.observe(this, Observer<Any?> {
                handleRemindBean(this, it as RemindBean)
            })
            viewModel?.getAnnounceData()?.observe(this, Observer<Any?> {
                handleNoticeText(this, it as String)
            })
            // handleRemindBean requests the shop sync for authorized shops; its result decides
            // whether the shop-auth banner shows.
            viewModel?.getShopSyncData()?.observe(
                this, Observer<Any?> {
                    handleShopSync(this, it as ShopDataBean)
                }
            )

            // Every scroll change re-checks which registered cards have become fully visible.
            binding.container.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                onScrollChanged(this, scrollY)
            })
        }
    }

    /**
     * Builds a fresh dialog for a remind bean each time the banner is tapped, overwriting dialog
     * and dialogView. The confirm button picks its target by comparing its text with localized
     * labels. Cancel stores the tip as handled, and the close icon only dismisses.
     */
    private fun showPackageDialog(bean: PackageRemindBean) {
        dialogView = View.inflate(requireContext(), R.layout.layout_confirm_cancle_dialog, null)
        val binding = LayoutConfirmCancleDialogBinding.bind(dialogView!!)
        dialog = DialogBuilder(requireContext()).setView(dialogView!!).create()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_empty_color_radius)
        binding.tvContent.text = bean.content
        // An empty cancelText hides both the cancel button and its placeholder, which leaves a
        // single-button dialog.
        binding.tvCancel.visibility = if (TextUtils.isEmpty(bean.cancelText)) View.GONE else View.VISIBLE
        binding.placeholder.visibility = if (TextUtils.isEmpty(bean.cancelText)) View.GONE else View.VISIBLE
        val window = dialog!!.window
        val params = window!!.attributes
        // Dialog width is 85% of the screen width; for example, 1080 px gives (1080 *
        // 0.85).toInt() = 918 px.
        params.width = (ScreenUtils.getScreenWidth() * 0.85).toInt()
        dialog?.window?.attributes = params
        binding.tvConfirm.text = bean.confirmText
        binding.tvConfirm.setOnClickListener {
            // Routing depends on exact text equality. The purchase label opens plan selection, the
            // purchase-now label opens the add-on page, and any other text opens customer service.
            // The dialog stays open after confirm.
            if (bean.confirmText == FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PURCHASE)) {
                PackageNavigator.openPlanSelection(requireContext())
            } else if (bean.confirmText == FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PURCHASE_NOW)) {
                PackageNavigator.openAddOn(requireContext())
            } else {
                Ama4sellerUtils.openCustomerService(requireContext())
            }
        }
        binding.tvCancel.text = bean.cancelText
        binding.tvCancel.setOnClickListener {
            this@HomeFragment.binding.systemAlertContent.visibility = View.GONE
            // Hides the banner and saves the tip under cacheKey plus userId, passing 30 where the
            // banner's own close button passes 1. isTipValid in showRemindByKey reads this record,
            // and account must still be non-null here.
            Ama4sellerUtils.saveTip(bean.cacheKey + account!!.userId, bean.frequency, requireContext(), 30)
            dialog?.dismiss()
        }
        binding.ivClose.setOnClickListener {
            // Dismisses without saving, so the tip stays valid and the same remind can come back
            // on the next data load.
            dialog?.dismiss()
        }
        dialog?.show()
    }

    /**
     * Adds the cards named in the user's homeFeatures list, in list order, each behind its
     * FeatureManager switch. A null check on the card field stops an already created card from
     * being added again. Unknown keys are ignored.
     */
    private fun addHomeFeatures(transaction: FragmentTransaction, layout: LinearLayout, features: ArrayList<String>?) {
        // Returns without adding anything when the account or its userInfo is missing. addHomeTabs
        // makes its null-features call only when userInfo is null, so that call always ends here.
        if (account == null || account?.userInfo == null) {
            return
        }
        // Multi-shop analysis permission. Both multi-shop cards need it in addition to their
        // "multi-shop" switch.
        val multiAuth = PackageState.isFeatureOpen("sales_analysis_multi")
        if (features != null && features.isNotEmpty()) {
            for (feature in features) {
                when (feature) {
                    "day-sale" -> {
                        // 日销
                        if (FeatureManager.isFeatureEnabled("business-tracker") && daySaleFragment == null) {
                            daySaleFragment = DaySalesFragment()
                            transaction.add(layout.id, daySaleFragment!!, "DAYSALE")
                        }

                    }
                    "real" -> {
                        // 公共
                        if (FeatureManager.isFeatureEnabled("business-tracker")) {
                            transaction.add(layout.id, commonFragment!!, "COMMON")
                        }
                    }
                    "multi-shop-summary" -> {
                        // 多店铺汇总
                        if (FeatureManager.isFeatureEnabled("multi-shop") && multiAuth && summaryShopFragment == null) {
                            // 交易总览
                            summaryShopFragment = ShopSummaryFragment()
                            transaction.add(layout.id, summaryShopFragment!!, "SUMMARYSHOP")
                        }
                    }
                    "multi-shop" -> {
                        // 多店销售额
                        if (FeatureManager.isFeatureEnabled("multi-shop") && multiAuth && multiShopFragment == null) {
                            multiShopFragment = MultiShopSalesFragment()
                            transaction.add(layout.id, multiShopFragment!!, "MULTIL")
                        }
                    }
                    "order" -> {
                        // 最新订单
                        if (FeatureManager.isFeatureEnabled("business-tracker") && orderFragment == null) {
                            orderFragment = LatestOrderFragment()
                            transaction.add(layout.id, orderFragment!!, "ORDER")
                        }

                    }
                    "rank" -> {
                        // 畅销商品排行榜
                        if (FeatureManager.isFeatureEnabled("business-product") && topRankFragment == null) {
                            topRankFragment = RankFragment()
                            transaction.add(layout.id, topRankFragment!!, "TOPRANK")
                        }
                    }
                    "business-inventory" -> {
                        // 库存
                        if (inventoryFragment == null) {
                            // Inventory is the only card here without a FeatureManager switch;
                            // appearing in the list is enough.
                            inventoryFragment = InventoryHomeFragment()
                            transaction.add(layout.id, inventoryFragment!!, "INVENTORY")
                        }
                    }
                    "business-sale" -> {
                        // 销售额
                        if (FeatureManager.isFeatureEnabled("business-tracker") && salesFragment == null) {
                            salesFragment = SalesProfitFragment()
                            transaction.add(layout.id, salesFragment!!, "SALES")
                        }
                    }
                    "ad-report" -> {
                        // 广告
                        if (FeatureManager.isFeatureEnabled("ad-report") && adFragment == null) {
                            adFragment = HomeAdFragment()
                            transaction.add(layout.id, adFragment!!, "AD")
                        }
                    }
                    "ad-ai-plan" -> {
                        // AI托管
                        if (FeatureManager.isFeatureEnabled("ad-ai-plan") && adAiFragment == null) {
                            adAiFragment = AdAiFragment()
                            transaction.add(layout.id, adAiFragment!!, "ADAI")
                        }
                    }
                    "ad-performance-comparison" -> {
                        // 多店广告概览
                        if (FeatureManager.isFeatureEnabled("ad-performance-comparison") && adOverviewFragment == null) {
                            adOverviewFragment = MultiAdOverviewFragment()
                            transaction.add(layout.id, adOverviewFragment!!, "OVERVIEW")
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Replaces the scrolling card list with an empty-state tip that has a localized title and
     * description and no action button. It is shown when the home feature list is empty.
     */
    private fun showNoPermissionTip() {
        if (isAdded) {
            binding.noNormalTip.tipContent.setText(FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_NO_PERMISSION_DESC))
            binding.noNormalTip.tipTitle.setText(FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_NO_PERMISSION_TITLE))
            binding.noNormalTip.tipImage.setImageResource(R.drawable.icon_home_empty)
            binding.noNormalTip.tipOperator.visibility = View.GONE
            binding.noNormalTip.root.visibility = View.VISIBLE
            binding.container.visibility = View.GONE
        }
    }

    /**
     * Shows the remind bean with this cacheKey in the banner when three checks pass: the bean
     * exists, its tip record for this user is still valid for its frequency, and its weight is not
     * below topWeight. For example, with topWeight 3, a bean of weight 2 is refused and one of
     * weight 3 replaces the banner. It ignores alertLevel, so it can cover a banner placed by
     * showAlert.
     */
    private fun showRemindByKey(key: String) {
        if (!isAdded) {
            return
        }
        val bean = remindBeans.firstOrNull {
            it.cacheKey == key
        } ?: return
        if (!Ama4sellerUtils.isTipValid(bean.cacheKey + account!!.userId, bean.frequency, requireContext())) {
            return
        }
        if (bean.weights < topWeight) {
            return
        }
        topWeight = bean.weights
        // Both banner click actions are replaced here. Tapping the body opens the package dialog;
        // the close icon hides the banner and stores the tip with 1.
        binding.systemAlertContent.isClickable = true
        binding.systemAlertContent.visibility = View.VISIBLE
        alertText = bean.content
        binding.closeAlert.visibility = View.VISIBLE
        binding.closeAlert.setOnClickListener {
            binding.systemAlertContent.visibility = View.GONE
            Ama4sellerUtils.saveTip(bean.cacheKey + account!!.userId, bean.frequency, requireContext(), 1)
        }
        binding.systemAlertContent.setOnClickListener {
            showPackageDialog(bean)
        }
        // The text is built from alertText through showContentText, so the detail label is
        // appended and long text is cut.
        showContentText()
    }

    /**
     * 显示消息
     * @param content 消息内容
     * @param level 消息级别
     */
    private fun showAlert(content: String, level: Int) {
        // Each level sets its own body tap, close button and text. An exception during setup swaps
        // the body tap for opening the support email. The try blocks cover setup only, not what a
        // listener does later when it runs.
        if (!isAdded) {
            return
        }
        // Lower level numbers win: a call is refused when its level is above the one held, and an
        // equal level replaces it. For example, after a network alert (0), a notice (5) is refused
        // until hideAlertIfMatch(LEVEL_NETWORK) resets alertLevel to 1000.
        if (level > alertLevel) {
            return
        }
        alertText = content
        alertLevel = level
        binding.systemAlertContent.isClickable = true
        binding.systemAlertContent.visibility = View.VISIBLE
        when (level) {
            LEVEL_NETWORK -> {
                try {
                    // There is no close button, so the network banner stays until
                    // onNetworkChanged(true) clears it. Tapping it opens Wi-Fi settings in a new
                    // task.
                    binding.closeAlert.visibility = View.GONE
                    binding.systemAlertContent.setOnClickListener {
                        //网络问题提示，点击直接打开网络设置界面
                        val intent = Intent("android.settings.WIFI_SETTINGS")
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
            LEVEL_INFO -> {
                try {
                    // An empty listener keeps the banner clickable but makes a tap do nothing.
                    binding.systemAlertContent.setOnClickListener {

                    }
                    binding.showContent.text = content
                } catch (e: Exception) {
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.openSupportEmail(requireActivity())
                    }
                }
            }
            LEVEL_REMIND_SHOP_AUTH -> {
                try {
                    binding.closeAlert.visibility = View.GONE
                    // Content is parsed as HTML here and in the next two package levels, while the
                    // other levels show it as plain text.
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
            LEVEL_REMIND_OUT_80_ORDER -> {
                try {
                    binding.closeAlert.visibility = View.VISIBLE
                    // Closing hides the view only. alertLevel keeps this level, so alerts with
                    // higher numbers stay refused.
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
            LEVEL_UPGRADE_PACKAGE -> {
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
            LEVEL_NOTICE -> {
                try {
                    binding.systemAlertContent.visibility = View.VISIBLE
                    binding.showContent.text = content
                    binding.closeAlert.visibility = View.VISIBLE
                    binding.closeAlert.setOnClickListener {
                        // Closing the announcement also clears AppConfig.primaryFlag before hiding
                        // the banner.
                        AppConfig.primaryFlag = false
                        binding.systemAlertContent.visibility = View.GONE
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
            LEVEL_FREE_30_TIP -> {
                try {
                    binding.systemAlertContent.visibility = View.VISIBLE
                    binding.showContent.text = content
                    binding.closeAlert.visibility = View.VISIBLE
                    binding.closeAlert.setOnClickListener {
                        binding.systemAlertContent.visibility = View.GONE
                    }
                    binding.systemAlertContent.setOnClickListener {
                        PackageNavigator.openPlanSelection(requireContext())
                    }
                } catch (e: Exception) {
                    binding.systemAlertContent.setOnClickListener {
                        Ama4sellerUtils.openSupportEmail(requireActivity())
                    }
                }
            }
            LEVEL_FREE_SECOND -> {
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
            LEVEL_FREE_30_OUT -> {
                try {
                    binding.systemAlertContent.visibility = View.VISIBLE
                    binding.showContent.text = content
                    binding.closeAlert.visibility = View.VISIBLE
                    binding.closeAlert.setOnClickListener {
                        binding.systemAlertContent.visibility = View.GONE
                    }
                    // The cast to MainActivity happens at tap time, outside the try that wraps
                    // setup.
                    binding.systemAlertContent.setOnClickListener {
                        (activity as MainActivity).switchToMinePage()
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
     * Dispatches one remind result. For any status other than 5 it first requests a shop sync when
     * the account's shop is authorized, then picks the card mapping and reminds by type. Types 1
     * and 0 go through handleOldPackageStatus, type 2 through handleOrderStatus and
     * handleNewPackageRemind, and other types only trigger the sync. Every call site passes this
     * as the fragment argument.
     */
    private fun handleRemindBean(fragment: HomeFragment, it: RemindBean) {
        if (it.status != 5) {
            try {
                val account = fragment.account
                if (account?.shop != null && account.shop.isAuthed) {
                    // The result arrives through getShopSyncData and handleShopSync. Any exception
                    // while starting the sync is ignored.
                    fragment.viewModel?.syncShopData(fragment.account!!.shop.id)
                }
            } catch (e: Exception) {
            }
        }
        when (it.type) {
            1 -> {
                fragment.handleOldPackageStatus(it.status)
                // 检查月单的订单提醒
                val tempOrder = it.multiOrder.usageExceed()
                // usageExceed is a usage ratio. A value of 1 or more shows the excess remind; from
                // 0.8 up to just below 1 shows a warning with the percentage, e.g. 0.85 puts 85
                // into the text; below 0.8 nothing is shown.
                if (tempOrder >= 1) {
                    fragment.showRemindByKey("old_multi_order_excess")
                } else if (tempOrder >= 0.8) {
                    var tip = String.format(
                        FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_MULTI_ORDER_app),
                        Ama4sellerUtils.formatPercentageDouble(tempOrder * 100)
                    )
                    fragment.setRemindContent("old_multi_order_warning", tip)
                    fragment.showRemindByKey("old_multi_order_warning")
                }
                // 检查月单的套餐过期时间
                val expiredTip = PackageState.getExpiringPackageMessage(fragment.requireContext())
                if (!TextUtils.isEmpty(expiredTip)) {
                    fragment.remindBeans.firstOrNull { element ->
                        element.cacheKey == "old_pay_warning"
                    }?.content = expiredTip
                    fragment.showRemindByKey("old_pay_warning")
                }
            }
            0 -> {
                fragment.handleOldPackageStatus(it.status)
                // 判断过期时间
                if (!PackageState.isFreeAll()) {
                    val leftTip = PackageState.getExpiringPackagesMessage(fragment.requireContext())
                    if (!TextUtils.isEmpty(leftTip)) {
                        fragment.remindBeans.firstOrNull { element ->
                            element.cacheKey == "old_pay_warning"
                        }?.content = leftTip
                        fragment.showRemindByKey("old_pay_warning")
                    }
                }
            }
            2 -> {
                fragment.handleOrderStatus(it.status)
                // 处理永续使用的订单超出，以及剩余
                fragment.handleNewPackageRemind(it)
            }
        }
    }

    private fun handleNoticeText(fragment: HomeFragment, it: String) {
        fragment.showAlert(it, LEVEL_NOTICE)
    }

    /**
     * Code 2 raises the shop-auth banner unless some banner is already visible. Any other code
     * clears the banner, but only if shop-auth is the level currently held.
     */
    private fun handleShopSync(fragment: HomeFragment, it: ShopDataBean) {
        if (it.code == 2) {
            if (fragment.binding.systemAlertContent.visibility == View.VISIBLE) {
                return
            }
            val data = it.data

            fragment.networkError = true
            // The banner shows getSynTip, while alertText gets getSynTipWithout; showContentText
            // rebuilds from alertText when the fragment is shown again.
            fragment.showAlert(data.getSynTip(fragment.requireContext()), LEVEL_REMIND_SHOP_AUTH)
            fragment.alertText = data.getSynTipWithout(fragment.requireContext())
        } else {
            fragment.hideAlertIfMatch(LEVEL_REMIND_SHOP_AUTH)
        }
    }

    /**
     * First lazy-loads the cards that are fully visible, then, once the scroll has reached the
     * end, every remaining registered card. For example, content 3000 px tall in a 1800 px
     * container puts the end at scrollY 1200, and the test needs exact equality.
     */
    private fun onScrollChanged(fragment: HomeFragment, scrollY: Int) {
        fragment.notifyVisibleFragments(false)
        if (scrollY == fragment.binding.container.getChildAt(0).measuredHeight - fragment.binding.container.measuredHeight) {
            // 到底部了，表示所有的已被展示
            fragment.notifyVisibleFragments(true)
        }
    }

    /**
     * result 为false时只通知完全显示在屏幕内的fragment，为true时不检查是否完全显示
     */
    private fun notifyVisibleFragments(result: Boolean) {
        // Each id is looked up in the current view tree; an id with no view is skipped and retried
        // on the next call. Only BaseCoreFragment subclasses receive lazyLoad, but every card that
        // passes the test is recorded as shown.
        for (entry in fragmentsById) {
            val view = binding.root.findViewById<View>(entry.key)
            if (view != null && (!isViewHidden(view) || result) && !shownFragments.contains(entry.value)) {
                shownFragments.add(entry.value)
                if (entry.value is BaseCoreFragment<*>) {
                    (entry.value as BaseCoreFragment<*>).lazyLoad()
                }
            }
        }
    }

    /**
     * 判断某个view是否没有完全显示在屏幕中
     */
    private fun isViewHidden(view: View): Boolean {
        // getGlobalVisibleRect gives the part of the view left after clipping by its parents and
        // the window. Any shortfall against the measured size counts as hidden; for example, a
        // card measured 400 px tall with 250 px on screen is hidden.
        val bounds = Rect()
        val visible = view.getGlobalVisibleRect(bounds)
        if (!visible || bounds.width() < view.measuredWidth || bounds.height() < view.measuredHeight) {
            return true
        }
        // Reaching this line means visible was true, so it returns false.
        return !visible
    }

    /**
     * Picks cards from the account's homeFeatures list. An empty list shows the no-permission tip
     * instead of the container.
     */
    private fun addHomeTabs(transaction: FragmentTransaction, layout: LinearLayout) {
        val account = account
        if (account?.userInfo == null) {
            binding.noNormalTip.root.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
            // With userInfo null, addHomeFeatures returns at once, so the container is shown with
            // no cards added.
            addHomeFeatures(transaction, layout, null)
            return
        }
        val features = account.userInfo.homeFeatures
        if (features != null && features.isNotEmpty()) {
            binding.noNormalTip.root.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
            addHomeFeatures(transaction, layout, features)
        } else {
            showNoPermissionTip()
        }
    }

    /**
     * Sets the content of the first bean with this key; a missing key does nothing.
     */
    private fun setRemindContent(key: String, content: String) {
        val remindBean = remindBeans.firstOrNull { element ->
            element.cacheKey == key
        }
        remindBean?.content = content
    }

    /**
     * Maps an order-package status to a card set. 3 and 5 only refresh the loaded cards; 4, 6, 8
     * and 9 register the subset; 7 and 10 also replace the banner with a free-plan alert; any
     * other status registers all cards.
     */
    private fun handleOrderStatus(status: Int) {
        //订单
        when (status) {
            3, 5 -> {
                refreshFragments()
            }
            4, 6, 8, 9 -> {
                mapSubsetFragments()
            }
            7 -> {
                hideAlert()
                mapSubsetFragments()
                // hideAlert does not reset alertLevel, so this level-7 alert is still refused
                // while a lower level such as network (0) is held.
                showAlert(getString(R.string.free_login_limit_use), LEVEL_FREE_30_TIP)
            }
            10 -> {
                hideAlert()
                mapSubsetFragments()
                showAlert(getString(R.string.free_login_out_30), LEVEL_FREE_30_OUT)
            }
            else -> {
                showAllFragments()
            }
        }
    }

    /**
     * Shows new-package reminds. Free packages get a listing-excess or no-excess remind depending
     * on whether status is 4; paid packages get an expiry warning when remainingDay is set. The
     * first entry of newPackage then gives the usage ratio, or 0.0 when that list is empty.
     */
    private fun handleNewPackageRemind(it: RemindBean) {
        // 处理永续使用的订单超出，以及剩余
        val currentPackage = PackageState.getCurrentPackage()
        if (currentPackage?.isFree == true) {
            if (it.status == 4) {
                showRemindByKey("new_free_listing_excess")
            } else {
                showRemindByKey("new_free_no_excess")
            }
        } else {
            if (!TextUtils.isEmpty(it.remainingDay)) {
                // The template takes the current package name and remainingDay, and the second
                // string is appended to the formatted result.
                val tip = String.format(FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_app), PackageState.getCurrentPackage()?.myPackage?.packageName, it.remainingDay)
                val tempTip = tip + FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_app1)
                setRemindContent("new_pay_warning", tempTip)
                showRemindByKey("new_pay_warning")
            }
        }
        val tempPackage = if (it.newPackage.isNotEmpty()) it.newPackage[0] else null
        val tempOrder = tempPackage?.usageExceed() ?: 0.0
        // 检查当前的订单套餐，以及当前的订单状态
        if (tempOrder >= 1) {
            // 超出
            val orderPackage = PackageState.getCurrentPackage()
            // For a ratio of 1 or more, free or trial packages get the trial warning and all other
            // packages get the paid excess remind.
            if (orderPackage != null && orderPackage.isFreeOrTrial()) {
                showRemindByKey("new_free_trial_order_warning")
            } else {
                // 提示订单超出
                showRemindByKey("new_pay_order_excess")
            }
        } else if (tempOrder >= 0.8) {
            // 提示订单不够
            val orderPackage = PackageState.getCurrentPackage()
            // Between 0.8 and 1, only paid packages are warned; for example, 0.92 puts 92 into the
            // text. Free or trial packages get nothing here.
            if (orderPackage != null && !orderPackage.isFreeOrTrial()) {
                var tip = String.format(FilterRadioLabels.getLocalizedString(R.string.package_expire_order_goingout_app), Ama4sellerUtils.formatPercentageDouble(tempOrder * 100))
                setRemindContent("new_any_order_warning", tip)
                showRemindByKey("new_any_order_warning")
            }
        }
    }

    /**
     * Maps an old-package status. -9 shows all cards without touching the banner; 0 and 1 hide the
     * banner and show all; 3 and 5 refresh; 4 and 6 show the subset with an excess remind; 7 and
     * 10 add a free-plan alert; 8 and 9 only show the subset; any other status hides the banner
     * and shows all.
     */
    private fun handleOldPackageStatus(status: Int) {
        //套餐
        when (status) {
            -9 -> {
                showAllFragments()
            }
            0 -> {
                hideAlert()
                showAllFragments()
                if (PackageState.isFreeAll()) {
                    // For free-all accounts, a seller-sync value of exactly 0 selects the
                    // order-excess remind; null or any other value selects the no-excess remind.
                    if (viewModel?.getSellerSyncData()?.value != null && viewModel?.getSellerSyncData()?.value == 0) {
                        showRemindByKey("old_free_order_excess")
                    } else {
                        showRemindByKey("old_free_no_excess")
                    }
                }
            }
            1 -> {
                hideAlert()
                showAllFragments()
            }
            3 -> {
                refreshFragments()
            }
            4 -> {
                hideAlert()
                mapSubsetFragments()
                showRemindByKey("old_free_listing_excess")
            }
            5 -> {
                refreshFragments()
            }
            6 -> {
                hideAlert()
                mapSubsetFragments()
                showRemindByKey("old_free_order_excess")
            }
            7 -> {
                hideAlert()
                mapSubsetFragments()
                showAlert(getString(R.string.free_login_limit_use), LEVEL_FREE_30_TIP)
            }
            8 -> {
                mapSubsetFragments()
            }
            9 -> {
                mapSubsetFragments()
            }
            10 -> {
                mapSubsetFragments()
                showAlert(getString(R.string.free_login_out_30), LEVEL_FREE_30_OUT)
            }
            else -> {
                hideAlert()
                showAllFragments()
            }
        }
    }

    /**
     * 显示所有的fragment
     */
    private fun showAllFragments() {
        mapAllFragments()
    }

    /**
     * Sets a provisional text so the TextView can lay out. It then runs applyDetailLink at once if
     * a layout exists, or after the next layout pass via post.
     */
    private fun showContentText() {
        binding.showContent.text = alertText + getString(R.string.space_empty) + FilterRadioLabels.getLocalizedString(R.string.global_detail)
        if (binding.showContent.layout != null) {
            applyDetailLink()
        } else {
            binding.showContent.post {
                applyDetailLink()
            }
        }
    }

    private fun applyDetailLink() {
        if (!isAdded) {
            return
        }
        if (!TextUtils.isEmpty(alertText) && binding.showContent != null) {
            // lineCount and layout exist only after the TextView has been laid out, which is why
            // showContentText posts this call when layout is still null. Text longer than two
            // lines is cut at the end of the second line with room left for ellipsis plus the
            // detail label. For example, a second-line end of 60 and a 6-character suffix keep
            // alertText[0, 54) and then append the suffix.
            val tip = if (binding.showContent.lineCount > 2) {
                val end = binding.showContent.layout.getLineEnd(1)
                val append = getString(R.string.ellipsis).plus(FilterRadioLabels.getLocalizedString(R.string.global_detail))
                alertText.subSequence(0, end - append.length).toString().plus(append)
            } else {
                // Text of two lines or fewer keeps the full alertText, followed by a space and the
                // label.
                alertText.plus(getString(R.string.space_empty) + FilterRadioLabels.getLocalizedString(R.string.global_detail))
            }
            // The colour span covers as many trailing characters as the detail label has, which is
            // the suffix appended in either branch. For example, a 40-character tip with a
            // 4-character label colours [36, 40).
            val spanned = SpannableStringBuilder(tip)
            spanned.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary)),
                spanned.length - FilterRadioLabels.getLocalizedString(R.string.global_detail).length,
                spanned.length,
                0
            )
            binding.showContent.text = spanned
        }
    }

    /**
     * 显示局部
     */
    private fun mapSubsetFragments() {
        // Rebuilds the registry with only five cards: commonFragment, summaryShopFragment,
        // multiShopFragment, inventoryFragment and adOverviewFragment. Clearing shownFragments
        // lets them lazy-load again, and the call at the end loads those already fully visible.
        shownFragments.clear()
        fragmentsById.clear()
        // 展示数据概览Fragment
        if (commonFragment != null) {
            fragmentsById[R.id.cl_home_realtime] = commonFragment!!
        }
        if (summaryShopFragment != null) {
            fragmentsById[R.id.cl_home_multi_summary] = summaryShopFragment!!
        }
        if (multiShopFragment != null) {
            fragmentsById[R.id.layout_multi_shops_sales] = multiShopFragment!!
        }
        if (inventoryFragment != null) {
            fragmentsById[R.id.home_inventory] = inventoryFragment!!
        }
        if (adOverviewFragment != null) {
            fragmentsById[R.id.layout_home_multi_ad] = adOverviewFragment!!
        }
        notifyVisibleFragments(false)
    }

    /**
     * 刷新页面
     */
    private fun refreshFragments() {
        // Asks each created card to reload through refreshData; the lazy-load registry is left
        // unchanged.
        if (!isAdded) {
            return
        }
        commonFragment?.refreshData()
        daySaleFragment?.refreshData()
        summaryShopFragment?.refreshData()
        multiShopFragment?.refreshData()
        orderFragment?.refreshData()
        topRankFragment?.refreshData()
        inventoryFragment?.refreshData()
        salesFragment?.refreshData()
        adFragment?.refreshData()
        adAiFragment?.refreshData()
        adOverviewFragment?.refreshData()
    }

    /**
     * Hides the banner view only. alertLevel, topWeight and closeAlert keep their state.
     */
    private fun hideAlert() {
        if (!isAdded) {
            return
        }
        binding.systemAlertContent.visibility = View.GONE
    }

    /**
     * 隐藏掉某个级别的警告提示
     */
    private fun hideAlertIfMatch(level: Int) {
        // Clears the banner only when this level is the one held. It then also hides the close
        // button and resets alertLevel to 1000, so any level is accepted again.
        if (!isAdded) {
            return
        }
        if (alertLevel != level) {
            return
        }
        binding.systemAlertContent.visibility = View.GONE
        binding.closeAlert.visibility = View.GONE
        alertLevel = 1000
    }

    private fun mapAllFragments() {
        // Registers every created card under its layout id, clears the shown set so each card
        // loads again, and lazy-loads the cards already fully visible.
        shownFragments.clear()
        fragmentsById.clear()
        // 展示数据概览Fragment
        if (commonFragment != null) {
            fragmentsById[R.id.cl_home_realtime] = commonFragment!!
        }
        if (daySaleFragment != null) {
            fragmentsById[R.id.home_day_main] = daySaleFragment!!
        }
        if (summaryShopFragment != null) {
            fragmentsById[R.id.cl_home_multi_summary] = summaryShopFragment!!
        }
        if (multiShopFragment != null) {
            fragmentsById[R.id.layout_multi_shops_sales] = multiShopFragment!!
        }
        if (orderFragment != null) {
            fragmentsById[R.id.last_order] = orderFragment!!
        }
        if (topRankFragment != null) {
            fragmentsById[R.id.layout_rank] = topRankFragment!!
        }
        if (inventoryFragment != null) {
            fragmentsById[R.id.home_inventory] = inventoryFragment!!
        }
        if (salesFragment != null) {
            fragmentsById[R.id.layout_sale_profit] = salesFragment!!
        }
        if (adFragment != null) {
            fragmentsById[R.id.layout_home_ad] = adFragment!!
        }
        if (adAiFragment != null) {
            fragmentsById[R.id.layout_home_ad_ai] = adAiFragment!!
        }
        if (adOverviewFragment != null) {
            fragmentsById[R.id.layout_home_multi_ad] = adOverviewFragment!!
        }
        notifyVisibleFragments(false)
    }

    /**
     * 添加所有的fragment
     */
    private fun addCoreFragments(transaction: FragmentTransaction, layout: LinearLayout) {
        // The shared card is added without a null check. commonFragment is created in
        // initView before this runs.
        transaction.add(layout.id, commonFragment!!, "COMMON")
        // The summary card needs multi-shop analysis permission, and this path never adds the
        // multi-shop sales card. Cards are added in this order: common, rank, day sales,
        // sales/profit, latest orders, summary, inventory, ad, AI, ad overview.
        val multiAuth = PackageState.isFeatureOpen("sales_analysis_multi")
        if (topRankFragment == null) {
            topRankFragment = RankFragment()
            transaction.add(layout.id, topRankFragment!!, "TOPRANK")
        }
        if (daySaleFragment == null) {
            daySaleFragment = DaySalesFragment()
            transaction.add(layout.id, daySaleFragment!!, "DAYSALE")
        }
        if (salesFragment == null) {
            salesFragment = SalesProfitFragment()
            transaction.add(layout.id, salesFragment!!, "SALES")
        }
        if (orderFragment == null) {
            orderFragment = LatestOrderFragment()
            transaction.add(layout.id, orderFragment!!, "ORDER")
        }
        if (summaryShopFragment == null && multiAuth) {
            summaryShopFragment = ShopSummaryFragment()
            transaction.add(layout.id, summaryShopFragment!!, "SUMMARYSHOP")
        }
        if (inventoryFragment == null) {
            inventoryFragment = InventoryHomeFragment()
            transaction.add(layout.id, inventoryFragment!!, "INVENTORY")
        }
        if (adFragment == null) {
            adFragment = HomeAdFragment()
            transaction.add(layout.id, adFragment!!, "AD")
        }
        if (adAiFragment == null) {
            adAiFragment = AdAiFragment()
            transaction.add(layout.id, adAiFragment!!, "ADAI")
        }
        if (adOverviewFragment == null) {
            adOverviewFragment = MultiAdOverviewFragment()
            transaction.add(layout.id, adOverviewFragment!!, "OVERVIEW")
        }
    }

    /**
     * 根据状态添加所有的fragment
     * @param packageFeature 套餐功能的状态
     */
    private fun addFragmentsByFlag(transaction: FragmentTransaction, layout: LinearLayout, packageFeature: SparseBooleanArray, customerFeature: Boolean) {
        // Permission mode or the custom-feature setting picks cards from the user's home feature
        // list; otherwise the package feature array decides.
        if (FeatureManager.PERMISSION_MODE) {
            addHomeTabs(transaction, layout)
            return
        }
        if (customerFeature) {
            // 功能定制
            addHomeTabs(transaction, layout)
            return
        }

        addFragmentsByArray(transaction, layout, packageFeature)
    }

    /**
     * 根据套餐功能的状态添加fragment
     */
    private fun addFragmentsByArray(transaction: FragmentTransaction, layout: LinearLayout, packageFeature: SparseBooleanArray) {
        // Every card is added whatever the flags say, since each block is paired with its
        // negation, so the flags only change the order. SparseBooleanArray returns false for
        // missing keys. Trace: [0] false with [1] true adds the ad cards before the business
        // cards; every other combination adds the business cards first. Null checks keep a card
        // from being added twice.
        transaction.add(layout.id, commonFragment!!, "COMMON")
        val multiAuth = PackageState.isFeatureOpen("sales_analysis_multi")
        if (packageFeature[0]) {
            if (topRankFragment == null) {
                topRankFragment = RankFragment()
                transaction.add(layout.id, topRankFragment!!, "TOPRANK")
            }
            if (daySaleFragment == null) {
                daySaleFragment = DaySalesFragment()
                transaction.add(layout.id, daySaleFragment!!, "DAYSALE")
            }
            if (salesFragment == null) {
                salesFragment = SalesProfitFragment()
                transaction.add(layout.id, salesFragment!!, "SALES")
            }
            if (orderFragment == null) {
                orderFragment = LatestOrderFragment()
                transaction.add(layout.id, orderFragment!!, "ORDER")
            }
            if (summaryShopFragment == null && multiAuth) {
                summaryShopFragment = ShopSummaryFragment()
                transaction.add(layout.id, summaryShopFragment!!, "SUMMARYSHOP")
            }
            if (inventoryFragment == null) {
                inventoryFragment = InventoryHomeFragment()
                transaction.add(layout.id, inventoryFragment!!, "INVENTORY")
            }
        }
        if (packageFeature[1]) {
            if (adFragment == null) {
                adFragment = HomeAdFragment()
                transaction.add(layout.id, adFragment!!, "AD")
            }
            if (adAiFragment == null) {
                adAiFragment = AdAiFragment()
                transaction.add(layout.id, adAiFragment!!, "ADAI")
            }
            if (adOverviewFragment == null) {
                adOverviewFragment = MultiAdOverviewFragment()
                transaction.add(layout.id, adOverviewFragment!!, "OVERVIEW")
            }
        }
        if (!packageFeature[0]) {
            if (topRankFragment == null) {
                topRankFragment = RankFragment()
                transaction.add(layout.id, topRankFragment!!, "TOPRANK")
            }
            if (daySaleFragment == null) {
                daySaleFragment = DaySalesFragment()
                transaction.add(layout.id, daySaleFragment!!, "DAYSALE")
            }
            if (salesFragment == null) {
                salesFragment = SalesProfitFragment()
                transaction.add(layout.id, salesFragment!!, "SALES")
            }
            if (orderFragment == null) {
                orderFragment = LatestOrderFragment()
                transaction.add(layout.id, orderFragment!!, "ORDER")
            }
            if (summaryShopFragment == null && multiAuth) {
                summaryShopFragment = ShopSummaryFragment()
                transaction.add(layout.id, summaryShopFragment!!, "SUMMARYSHOP")
            }
            if (inventoryFragment == null) {
                inventoryFragment = InventoryHomeFragment()
                transaction.add(layout.id, inventoryFragment!!, "INVENTORY")
            }
        }
        if (!packageFeature[1]) {
            if (adFragment == null) {
                adFragment = HomeAdFragment()
                transaction.add(layout.id, adFragment!!, "AD")
            }
            if (adAiFragment == null) {
                adAiFragment = AdAiFragment()
                transaction.add(layout.id, adAiFragment!!, "ADAI")
            }
            if (adOverviewFragment == null) {
                adOverviewFragment = MultiAdOverviewFragment()
                transaction.add(layout.id, adOverviewFragment!!, "OVERVIEW")
            }
        }
    }

    /**
     * Resets the banner text and remind weight so the incoming remind beans compete from scratch,
     * then reloads; the results arrive through the observers. alertLevel is not reset here.
     */
    override fun refresh() {
        if (!isAdded || viewModel == null) return
        alertText = ""
        topWeight = -1
        viewModel?.loadRemindData()
        viewModel?.loadAnnounce()
    }

    /**
     * 网络状态的监测
     */
    fun onNetworkChanged(it: Boolean) {
        // When connectivity returns, this clears the network banner only if it is the one held,
        // then reloads. When it is lost, it raises the network alert at level 0, which no held
        // level can refuse.
        if (!isAdded) {
            return
        }
        if (it) {
            hideAlertIfMatch(LEVEL_NETWORK)
            refresh()
        } else {
            networkError = true
            showAlert(
                getString(R.string.common_no_notwork_tip), LEVEL_NETWORK
            )
        }
    }

    /**
     * Rebuilds the banner text from alertText each time the fragment is shown again, so truncation
     * and the coloured detail label match the current layout.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // 再次显示
            showContentText()
        }
    }

    /**
     * Banner levels for showAlert. A smaller value has priority, and alertLevel's reset value of
     * 1000 is above all of them.
     */
    companion object {
        private const val LEVEL_NETWORK = 0
        private const val LEVEL_INFO = 1
        private const val LEVEL_REMIND_SHOP_AUTH = 2
        private const val LEVEL_REMIND_OUT_80_ORDER = 3
        private const val LEVEL_UPGRADE_PACKAGE = 4
        private const val LEVEL_NOTICE = 5
        private const val LEVEL_FREE_30_TIP = 7
        private const val LEVEL_FREE_SECOND = 8
        private const val LEVEL_FREE_30_OUT = 9
    }
}
