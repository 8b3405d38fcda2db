package com.garrotec.app.module.main

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.auth.PackageState
import app.auth.ProtocolHandler
import app.pay.PackageNavigator
import com.bumptech.glide.Glide
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutMainBinding
import com.garrotec.app.databinding.LayoutPictureDialogBinding
import com.garrotec.app.module.common.VersionInfo
import com.garrotec.app.module.home.AlertBean
import com.garrotec.app.module.lanuch.PopupBean
import com.garrotec.app.module.lanuch.UpdateActivity
import com.garrotec.app.module.notification.fba.FbaFeeNotifyActivity
import com.garrotec.app.module.notification.qa.QaActivity
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.sync.DataSyncActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.push.PushBean
import dialog.DialogBuilder

/**
 * 主页
 *
 * Every way into the app ends here. Callers say why through the intent action: normal (plain
 * reopen, e.g. after an update check or an ApiDataChangeException), relogin and auth (a new login or
 * a newly authorised account, with the task cleared), or push (a tapped notification carrying a
 * PushBean in "push_bean").
 */
class MainActivity : BaseCoreActivity<LayoutMainBinding>() {

    private lateinit var viewModel: MainModel

    /** The tab fragments created so far, by bottom-navigation item id. */
    private val tabs = HashMap<Int, Fragment>()
    private var currentTab: Fragment? = null
    // The push that started the app, opened once the login chain has stored the user.
    private var startPush: PushBean? = null

    private lateinit var popupDialog: Dialog

    companion object {
        /** The dialog holding the picture that PictureTarget has just loaded. */
        @JvmStatic
        fun getPopupDialog(activity: MainActivity): Dialog = activity.popupDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes null so a recreated main screen starts fresh instead of being closed by the base
        // class.
        super.onCreate(null)
    }

    override fun initToolbar() {
        super.initToolbar()
        // The main screen is the root of the task, so it has no up arrow.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun initData() {
        binding.bottomNavigation.navgation.setOnNavigationItemSelectedListener { showTab(it.itemId) }
        binding.tvKnow.setOnClickListener { binding.clHelp.visibility = View.GONE }
        viewModel = ViewModelProvider(this).get(MainModel::class.java)
        viewModel.context = this
        observe()
        // The user info chain starts after the exchange rate (MainModel.loadCurrencyRate).
        viewModel.loadCurrencyRate()
        // "normal" is the reopen that follows the update screen, so the version is not asked again.
        if (intent.action != "com.garrotec.app.main.normal") {
            viewModel.checkVersion()
        }
        viewModel.loadPopup()
        viewModel.loadActivityIcon()
        viewModel.initAnalytics()
        handleAction(intent, true)
    }

    private fun observe() {
        // The account language differs from the one in use: MainModel has switched the locale, so
        // the screen is rebuilt in it, once: the view model outlives the rebuild, so the value is
        // spent first.
        viewModel.languageChangedLiveData.observe(this) { if (it == true) { viewModel.languageChangedLiveData.value = false; recreate() } }
        viewModel.alertLiveData.observe(this) {
            val alert = it as AlertBean
            if (alert.show) {
                DialogBuilder(this).setMessage(alert.msg).setPositiveButton(getString(R.string.got_it), null).show()
            }
        }
        viewModel.versionLiveData.observe(this) {
            PackageState.versionInfo = it as VersionInfo
            startActivity(Intent(this, UpdateActivity::class.java))
            // UpdateActivity reopens the main screen (action normal) when it closes.
            finish()
        }
        // The default shop was inactive and another one is now current: load the user again.
        viewModel.switchShopResultLiveData.observe(this) { viewModel.loadUserInfo() }
        // Sync 0: the seller's data is still being fetched from Amazon.
        viewModel.syncLiveData.observe(this) {
            if (it == 0) showHelpTip(getString(R.string.sync_data_title)) {
                startActivity(Intent(this, DataSyncActivity::class.java))
            }
        }
        // 5: no current shop; 3 and -9: the shop (or every shop) needs authorising again.
        viewModel.shopStatusLiveData.observe(this) {
            if (it == 5 || it == 3 || it == -9) showHelpTip(getString(R.string.auth_first)) {
                startActivity(Intent(this, AccountAuthActivity::class.java))
            }
            // The login chain's last post: the home built before it had no shops or packages yet.
            rebuildHome()
            startPush?.let { startPush = null; openPushTarget(it) }
        }
        viewModel.popupLiveData.observe(this) { showPopup(it as ArrayList<*>) }
        viewModel.activityIconLiveData.observe(this) { showActivityIcon(it as ArrayList<*>) }
    }

    private fun showHelpTip(text: String, onClick: () -> Unit) {
        binding.tvHelpTip.text = text
        binding.tvHelpTip.setOnClickListener { onClick() }
        binding.clHelp.visibility = View.VISIBLE
    }

    /** Builds the home tab again; its cards, added to this activity's fragments, sit inside its view. */
    private fun rebuildHome() {
        val home = tabs.remove(R.id.home) ?: return
        val transaction = supportFragmentManager.beginTransaction().remove(home)
        supportFragmentManager.fragments.filter { card -> generateSequence(card.view?.parent) { it.parent }.any { it === home.view } }
            .forEach { transaction.remove(it) }
        transaction.commitNow()
        if (currentTab === home) {
            currentTab = null
            showTab(R.id.home)
        }
    }

    /** Shows the first popup's picture in a dialog; tapping it opens the popup's target. */
    private fun showPopup(list: ArrayList<*>) {
        val bean = list.firstOrNull() as PopupBean? ?: return
        val popupBinding = LayoutPictureDialogBinding.inflate(layoutInflater)
        popupDialog = Dialog(this)
        popupDialog.setContentView(popupBinding.root)
        popupBinding.updateClose.setOnClickListener { popupDialog.dismiss() }
        popupBinding.ivPic.setOnClickListener {
            popupDialog.dismiss()
            viewModel.openPopup(bean.id.toString())
            ProtocolHandler.getInstance().handleEvent(bean.protocolEvent, this, bean.protocolValue)
        }
        Glide.with(this).load(bean.imageUrl).into(PictureTarget(popupBinding, this))
    }

    /** Shows the activity icon in the toolbar; tapping it opens the activity. */
    private fun showActivityIcon(list: ArrayList<*>) {
        val bean = list.firstOrNull() as PopupBean? ?: return
        val icon = binding.appBarLayout.rightIcon1
        icon.visibility = View.VISIBLE
        Glide.with(this).load(bean.imageUrl).into(icon)
        icon.setOnClickListener {
            viewModel.openActivityIcon(bean.id.toString())
            ProtocolHandler.getInstance().handleEvent(bean.protocolEvent, this, bean.protocolValue)
        }
    }

    /**
     * The one main screen (singleTask) gets each later start here, with the screens above it
     * closed. A push opens its screen on top; the other actions (an account, language or home
     * switch, an authorisation) rebuild the screen as a new start would.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        when (intent.action) {
            // "normal" follows an ApiDataChangeException: the user's data changed on the server.
            "com.garrotec.app.main.normal" -> {
                viewModel.loadUserInfo()
                handleAction(intent)
            }
            "com.garrotec.app.main.push" -> handleAction(intent)
            else -> recreate()
        }
    }

    private fun handleAction(intent: Intent, start: Boolean = false) {
        // normal, relogin, auth, sign, deauth, the switches, custom and the plain launch all start
        // on the home tab; a push opens its screen on top of it. On a start, the login chain then
        // stores the user and makes its default shop current, so the push waits for the chain's end.
        binding.bottomNavigation.navgation.selectedItemId = R.id.home
        if (intent.action == "com.garrotec.app.main.push") {
            val bean = intent.getParcelableExtra<PushBean>("push_bean")
            if (start) startPush = bean else openPushTarget(bean)
        }
    }

    /** The fragment for a bottom-navigation item, or null while its tab is not in the build. */
    private fun createTab(itemId: Int): Fragment? = when (itemId) {
        R.id.home -> if (com.garrotec.app.util.settings.SettingProvider.isMultiSwitchOn()) com.garrotec.app.module.home.MultiMainFragment()
            else com.garrotec.app.module.home.MainFragment()
        R.id.notification -> com.garrotec.app.module.notification.NotificationFragment()
        R.id.explore -> com.garrotec.app.module.explore.ExploreFragment()
        R.id.features -> com.garrotec.app.module.features.list.NewFeaturesFragment()
        R.id.me -> com.garrotec.app.module.me.MeFragment()
        else -> null
    }

    private fun showTab(itemId: Int): Boolean {
        val fragment = tabs[itemId] ?: createTab(itemId) ?: return false
        if (fragment === currentTab) return true
        val transaction = supportFragmentManager.beginTransaction()
        currentTab?.let { transaction.hide(it) }
        // Set first: the home fragments ask getMainContent()/getCurrentTab() while they start.
        currentTab = fragment
        if (tabs.put(itemId, fragment) == null) {
            // The lazy tabs load once they are marked visible (LazyFragment.setUserVisibleHint).
            @Suppress("DEPRECATION")
            fragment.userVisibleHint = true
            transaction.add(binding.container.id, fragment, itemId.toString())
        } else {
            transaction.show(fragment)
        }
        transaction.commitNow()
        return true
    }

    /** The fragment shown in the main container (the current tab), or null before one is added. */
    fun getMainContent(): Fragment? = currentTab

    fun getCurrentTab(): Fragment? = currentTab

    // The competitor tab page, whose toolbar the sort popups drop below; the feature tab has its
    // place in the bottom bar, so there is none.
    fun getCompetitorFragment(): com.garrotec.app.module.competitor.TabCompetitorFragment? = currentTab as? com.garrotec.app.module.competitor.TabCompetitorFragment

    /** The package no longer allows use (home status 10): offer the plans. */
    fun handlePackageBlock() {
        PackageNavigator.openPlanSelection(this)
    }

    /** Shows the account page (the Me tab). */
    fun showAccountPanel() {
        binding.bottomNavigation.navgation.selectedItemId = R.id.me
    }

    /**
     * Opens the screen a tapped notification points to, with the push's shop, ASIN, marketplace,
     * dates or id under the extras that screen reads. PushNotifier sets one flag on the bean for
     * the notification's target; a flag whose screen is not in the build opens the notification tab.
     */
    private fun openPushTarget(bean: PushBean?) {
        if (bean == null) return
        // Like the in-app callers, a push for one of the account's shops makes it current before
        // its screen opens; the inventory screen puts the saved shop back when it closes.
        fun onPushShop(intent: Intent) = intent.also {
            val account = UserAccountManager.findCurrentAccount()
            if (account?.userInfo?.getShopById(bean.shopId) != null) {
                account.assignShop()
                account.localShopId = bean.shopId
            }
        }
        val target = when {
            bean.auth -> Intent(this, AccountAuthActivity::class.java)
            bean.qa -> Intent(this, QaActivity::class.java)
            bean.fbaFee -> Intent(this, FbaFeeNotifyActivity::class.java)
            bean.buyermessage || bean.aiEmail -> Intent(this, com.garrotec.app.module.notification.buyermessage.BuyerMessageActivity::class.java)
            bean.feedback -> Intent(this, com.garrotec.app.module.notification.feedback.FeedBackActivity::class.java)
            bean.notice -> Intent(this, com.garrotec.app.module.notification.notice.NoticeActivity::class.java)
            bean.shipment -> Intent(this, com.garrotec.app.module.notification.shipment.ShipmentReminderActivity::class.java)
            bean.orders -> onPushShop(Intent(this, com.garrotec.app.module.orders.OrdersActivity::class.java)).putExtra("IS_FBA", bean.isFulfillFba())
            bean.admanager -> Intent(this, com.garrotec.app.module.notification.ad.AdManagerActivity::class.java)
            bean.review -> Intent(this, com.garrotec.app.module.notification.comment.ReviewsActivity::class.java)
            bean.listingcp -> Intent(this, com.garrotec.app.module.notification.listingcompare.ListingCompareMessageActivity::class.java)
            bean.performance -> Intent(this, com.garrotec.app.module.notification.performance.PerformanceActivity::class.java)
            bean.listing -> Intent(this, com.garrotec.app.module.notification.listing.ListingActionRecordActivity::class.java)
            bean.inventory -> onPushShop(Intent(this, com.garrotec.app.module.notification.inventory.InventoryWarningsActivity::class.java))
                .putExtra("marketplace_id", bean.marketplaceId)
                .putExtra("shop_name", UserAccountManager.findCurrentAccount()?.userInfo?.getShopById(bean.shopId)?.name)
            bean.atspy -> {
                // The tracked-ASIN screen takes its ASIN from SpyAsinManager, as from its list.
                com.garrotec.app.module.shared.SpyAsinManager.setSpyAsinBean(com.garrotec.app.module.at.spy.bean.SpyAsinBean().apply {
                    id = bean.id.toIntOrNull() ?: -1
                    asin = bean.asin
                    marketplaceId = bean.marketplaceId
                })
                Intent(this, com.garrotec.app.module.at.spy.ATSpyActivity::class.java).putExtra("isPush", true)
            }
            bean.asinTracker -> Intent(this, com.garrotec.app.module.competitor.detail.CompetitorTrackDetailActivity::class.java)
                .putExtra("marketplaceId", bean.marketplaceId).putExtra("asin", bean.asin)
            bean.multiShop -> Intent(this, com.garrotec.app.module.analysis.salesprofit.shops.multi.MultiShopCompareActivity::class.java)
                .putExtra("push_startDate", bean.startDate).putExtra("push_endDate", bean.endDate)
            bean.aiReviewsAnalyzes -> Intent(this, com.garrotec.app.module.review.detail.AiReviewAnalysisDetailActivity::class.java).putExtra("id", bean.id)
            bean.adRecommendation -> Intent(this, com.garrotec.app.module.analysis.ad.suggestion.AdSuggestionActivity::class.java)
            bean.adAiReport -> Intent(this, com.garrotec.app.module.analysis.ad.ai.report.AdAiReportActivity::class.java)
                .putExtra("push_startDate", bean.startDate).putExtra("push_endDate", bean.endDate)
            bean.echat -> Intent(this, com.garrotec.app.module.home.h5.CustomerServiceActivity::class.java)
            else -> null
        }
        if (target != null) {
            startActivity(target)
        } else if (bean.haveNotificationPush()) {
            binding.bottomNavigation.navgation.selectedItemId = R.id.notification
        }
    }
}
