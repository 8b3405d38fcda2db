/*
 * Shows a notifications tab as a column of cards, one per notification type, for the current
 * account and shop. Each card can show a badge and a summary, and a tap opens the screen for that
 * type. initView reads the account and shop, fills the cards with icons, default texts and click
 * handlers through bindNotificationViews, and subscribes to AdSuggestionChangedEvent. initData
 * creates NotificationViewModel and calls refresh, which asks the view model to load each card's
 * data. initData also observes a keyed map of tags that rewrites each card's badge and text.
 * refresh does nothing until initData has assigned the view model. hasPermission switches between
 * FeatureManager.hasPermission and isFeatureEnabled depending on multiAccountMode, which is reread
 * before cards are shown or loaded.
 */
package com.garrotec.app.module.notification

import android.content.Intent
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.auth.AppConfig
import app.base.BaseBindingFragment2
import app.base.RxEventBus
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutNotificationBinding
import com.garrotec.app.module.analysis.ad.suggestion.AdSuggestionActivity
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.main.AuthAdActivity
import com.garrotec.app.module.notification.ad.AdManagerActivity
import com.garrotec.app.module.notification.buyermessage.BuyerMessageActivity
import com.garrotec.app.module.notification.buyermessage.email.empty.EmailMessageEmptyActivity
import com.garrotec.app.module.notification.comment.MultiCommentActivity
import com.garrotec.app.module.notification.fba.FbaFeeNotifyActivity
import com.garrotec.app.module.notification.inventory.multi.MultiInventoryWarningsActivity
import com.garrotec.app.module.notification.listing.multi.MultiListingActionRecordActivity
import com.garrotec.app.module.notification.listingcompare.multi.MultiListingCompareMessageActivity
import com.garrotec.app.module.notification.notice.NoticeActivity
import com.garrotec.app.module.notification.qa.QaActivity
import com.garrotec.app.module.notification.setting.MultiNotificationSettingActivity
import com.garrotec.app.module.notification.shipment.ShipmentReminderActivity
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.AppState
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.SiteUrlUtils
import com.garrotec.app.util.settings.SettingProvider
import app.event.AdSuggestionChangedEvent
import app.home.FeatureManager
import io.reactivex.disposables.Disposable

class NotificationFragment : BaseBindingFragment2<LayoutNotificationBinding>() {
    /**
     * Copied from the account's adAnalysisPermissionInSiteAccount in initView and refresh. When
     * false, the ad and ad recommendation taps go to AuthAdActivity, and refresh shows the un_auth
     * text instead of loading ad notifications.
     */
    private var adAnalysisPermission = false
    /**
     * Null means the account has no current shop. Every card handler except buyer messages and
     * notice then opens AuthActivity with the card's title instead of the feature screen.
     */
    private var currentShop: Shop? = null
    /**
     * Assigned only in initData. Every use outside initData checks isInitialized first, so taps,
     * resumes and events that arrive earlier skip the view model call.
     */
    private lateinit var notificationViewModel: NotificationViewModel
    /**
     * Event bus subscription created in initView and disposed in onDestroy if it is still live.
     */
    private var subscription: Disposable? = null
    private var accountBean: AccountBean? = null
    /**
     * Read from SettingProvider.isMultiSwitchOn() in initView and refresh. hasPermission uses it
     * to choose the permission source, so it must be set before updateCardVisibility or the load
     * calls run.
     */
    private var multiAccountMode = false
    /**
     * Last AppConfig.enabled value the views were built for. refreshOnAuthChange compares against
     * it to avoid rebuilding when nothing changed.
     */
    private var authorized = false
    /**
     * Rereads the current account; with none it changes nothing. It resets every card to its
     * default text, so calling it again discards any content the observer had written. After
     * wiring taps it chooses the pull-to-refresh behaviour: for an empty-shop account, or when
     * AppConfig.enabled is true, pulling only clears the spinner and loads no data.
     */
    private fun bindNotificationViews() {
        val userAccountBean = UserAccountManager.findCurrentAccount()
        if (userAccountBean != null) {
            accountBean = userAccountBean
            currentShop = userAccountBean.userInfo.currentShop
            binding.normalNotification.visibility = View.VISIBLE
            binding.noNormalTip.root.visibility = View.GONE
            // init icon
            binding.inventory.notifyIcon.setImageResource(R.drawable.icon_notify_stock)
            binding.buyerMessages.notifyIcon.setImageResource(R.drawable.icon_notify_buyer_message)
            binding.buyerMessages.notifyTitle.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_BUYER_MESSAGE)
            // These texts are placeholders. They stay until the observer in initData receives a
            // non-init tag for the matching key and overwrites notifyContent.
            binding.buyerMessages.notifyContent.text = getString(R.string.tip_current_not_message)
            binding.notice.notifyIcon.setImageResource(R.drawable.icon_notify_notice)
            binding.notice.notifyTitle.text = getString(R.string.notice_center)
            binding.notice.notifyContent.text = getString(R.string.notice_content)
            binding.listingCompareMessage.notifyIcon.setImageResource(R.drawable.icon_notify_listing_compare_message)
            binding.listingCompareMessage.notifyTitle.text = getString(R.string._ROUTER_NAME_FOLLOW)
            binding.qa.notifyIcon.setImageResource(R.drawable.icon_notify_qa)
            binding.qa.notifyTitle.text = getString(R.string.qa_title)
            binding.qa.notifyContent.text = getString(R.string.qa_no_tip)
            binding.review.notifyIcon.setImageResource(R.drawable.icon_notify_review_alert)
            binding.review.notifyTitle.text = getString(R.string.comment_tab_title)
            binding.review.notifyContent.text = getString(R.string.no_comment)
            binding.ad.notifyIcon.setImageResource(R.drawable.icon_notify_ad_notice)
            binding.ad.notifyTitle.text = getString(R.string.ad_notification_title)
            binding.ad.notifyContent.text = getString(R.string.ad_notification_no)
            binding.listing.notifyIcon.setImageResource(R.drawable.icon_notify_listing)
            binding.listing.notifyTitle.text = getString(R.string.listing_notification_title)
            binding.listing.notifyContent.text = getString(R.string.listing_notification_no)
            binding.shipment.notifyIcon.setImageResource(R.drawable.icon_notify_shipment)
            binding.shipment.notifyTitle.text = getString(R.string.shipment_notification_title)
            binding.shipment.notifyContent.text = getString(R.string.no_shipment_notice)
            binding.suggestion.notifyIcon.setImageResource(R.drawable.icon_notify_ar)
            binding.suggestion.notifyTitle.text = FilterRadioLabels.getLocalizedString(R.string.AR_title)
            binding.fba.notifyIcon.setImageResource(R.drawable.icon_notify_fba)
            binding.fba.notifyTitle.text = FilterRadioLabels.getLocalizedString(R.string._REAL_TIME_WARNING_FBAFulfillmentFee_change)

            // init listener
            binding.buyerMessages.root.setOnClickListener { onBuyerMessagesClicked(it) }
            binding.notice.root.setOnClickListener { onNoticeClicked(it) }
            binding.inventory.root.setOnClickListener { onInventoryClicked(it) }
            binding.listingCompareMessage.root.setOnClickListener { onListingCompareClicked(it) }
            binding.qa.root.setOnClickListener { onQaClicked(it) }
            binding.review.root.setOnClickListener { onReviewClicked(it) }
            binding.ad.root.setOnClickListener { onAdClicked(it) }
            binding.listing.root.setOnClickListener { onListingClicked(it) }
            binding.shipment.root.setOnClickListener { onShipmentClicked(it) }
            binding.suggestion.root.setOnClickListener { onSuggestionClicked(it) }
            binding.fba.root.setOnClickListener { onFbaClicked(it) }
            // isEmptyShop() accounts keep the card list visible but only get a pull handler that
            // stops the spinner.
            if (userAccountBean.isEmptyShop()) {
                bindRefreshListener()
            } else {
                // authorized is recorded only on this branch. refreshOnAuthChange also records it
                // after calling this method, so the two stay in step.
                authorized = AppConfig.enabled
                if (AppConfig.enabled) {
                    val tip = getString(R.string.auth_first)
                    // showUnauthorizedTip hides the card list and hides the tip button. The lines
                    // after it override that, hiding the text and showing the button that leads to
                    // AccountAuthActivity.
                    showUnauthorizedTip(tip)
                    binding.noNormalTip.tipContent.visibility = View.GONE
                    binding.noNormalTip.tipImage.setImageResource(R.drawable.tip_login)
                    binding.noNormalTip.tipOperator.visibility = View.VISIBLE
                    binding.noNormalTip.tipOperator.setOnClickListener { onAuthTipClicked(it) }
                    binding.noNormalTip.tipOperator.setTextName(getString(R.string.shop_auth_now))
                    // The pull-to-refresh handler is also set in initData and bindRefreshListener.
                    // Which one pulling runs depends on the order these methods ran in.
                    binding.loading.setOnRefreshListener { stopAuthRefresh() }
                }
            }
        }
    }

    /**
     * Tapping the listing card opens the listing record screen, then marks "price_updated" read.
     * That is the same key the observer uses to drive this card's badge and text.
     */
    private fun onListingClicked(view: View) {
        if (currentShop == null) {
            val intent = Intent(context, AuthActivity::class.java)
            intent.putExtra("title", getString(R.string.listing_notification_title))
            startActivity(intent)
        } else {
            startActivity(Intent(requireContext(), MultiListingActionRecordActivity::class.java))
            if (this::notificationViewModel.isInitialized) {
                notificationViewModel.readNotification("price_updated")
            }
        }
    }

    /**
     * Same pattern as the listing card. The key "inbound_shipment" matches the observer branch for
     * the shipment card.
     */
    private fun onShipmentClicked(view: View) {
        if (currentShop == null) {
            val intent = Intent(context, AuthActivity::class.java)
            intent.putExtra("title", getString(R.string.shipment_notification_title))
            startActivity(intent)
        } else {
            startActivity(Intent(requireContext(), ShipmentReminderActivity::class.java))
            if (this::notificationViewModel.isInitialized) {
                notificationViewModel.readNotification("inbound_shipment")
            }
        }
    }

    /**
     * Three outcomes, checked in order: no shop opens AuthActivity; no ad permission opens
     * AuthAdActivity for the "ad-recommendation" key in multi mode; otherwise AdSuggestionActivity
     * opens. No notification is marked read on this path.
     */
    private fun onSuggestionClicked(view: View) {
        if (currentShop == null) {
            val intent = Intent(context, AuthActivity::class.java)
            intent.putExtra("title", getString(R.string.AR_title))
            startActivity(intent)
        } else if (!adAnalysisPermission) {
            // 没有权限
            val intent = Intent(context, AuthAdActivity::class.java)
            intent.putExtra("permission_key", "ad-recommendation")
            intent.putExtra("feature_name", getString(R.string.AR_title))
            intent.putExtra("is_multi", true)
            startActivity(intent)
        } else {
            startActivity(Intent(context, AdSuggestionActivity::class.java))
        }
    }

    /**
     * Only the shop is checked here. No permission check and no readNotification call happen on
     * this path.
     */
    private fun onFbaClicked(view: View) {
        if (currentShop == null) {
            val intent = Intent(context, AuthActivity::class.java)
            intent.putExtra("title", getString(R.string._REAL_TIME_WARNING_FBAFulfillmentFee_change))
            startActivity(intent)
        } else {
            startActivity(Intent(context, FbaFeeNotifyActivity::class.java))
        }
    }

    /**
     * Reachable only through the tip button that bindNotificationViews shows when
     * AppConfig.enabled is true. The click is logged before the authorization screen opens.
     */
    private fun onAuthTipClicked(view: View) {
        Ama4sellerUtils.logItemClick("授权", "30001", "点击功能提示进入")
        startActivity(Intent(context, AccountAuthActivity::class.java))
    }

    /**
     * Pull handler used while the authorization tip is shown. It only clears the spinner and loads
     * nothing.
     */
    private fun stopAuthRefresh() {
        binding.loading.isRefreshing = false
    }


    /**
     * No shop check here. The destination follows UserAccountManager.isSwitchingShop(), the same
     * test refresh uses to choose between loading buyer messages and showing the email-not-set
     * text.
     */
    private fun onBuyerMessagesClicked(view: View) {
        val intent : Intent
        intent = if (UserAccountManager.isSwitchingShop()) {
            Intent(requireContext(), BuyerMessageActivity::class.java)
        } else {
            Intent(requireContext(), EmailMessageEmptyActivity::class.java)
        }
        // The flag replaces any flags the intent had, and it is set on both destinations.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }


    /**
     * Marks the notification center seen before navigating. The card works without a shop,
     * matching refresh, which loads the notification center whenever userInfo exists.
     */
    private fun onNoticeClicked(view: View) {
        if (this::notificationViewModel.isInitialized) {
            notificationViewModel.markNotificationCenterSeen()
        }
        val intent = Intent(context, NoticeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Unlike the listing and review handlers, this one marks "inventory" read before starting the
     * activity.
     */
    private fun onInventoryClicked(view: View) {
        if (currentShop == null) {
            val intent = Intent(context, AuthActivity::class.java)
            intent.putExtra("title", getString(R.string.item_tip_inventory))
            startActivity(intent)
        } else {
            val intent = Intent(context, MultiInventoryWarningsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (this::notificationViewModel.isInitialized) {
                notificationViewModel.readNotification("inventory")
            }
            startActivity(intent)
        }

    }


    /**
     * Marks "competitive_price" read. That key drives this card's signText count badge in the
     * observer.
     */
    private fun onListingCompareClicked(view: View) {
        if (currentShop == null) {
            val intent = Intent(context, AuthActivity::class.java)
            intent.putExtra("title", getString(R.string._ROUTER_NAME_FOLLOW))
            startActivity(intent)
        } else {
            val intent = Intent(context, MultiListingCompareMessageActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (this::notificationViewModel.isInitialized) {
                notificationViewModel.readNotification("competitive_price")
            }
            startActivity(intent)
        }

    }


    /**
     * Needs both a shop and the "review-question-alert" feature. Without the feature it shows a
     * no-permission toast and opens nothing.
     */
    private fun onQaClicked(view: View) {
        if (currentShop == null) {
            val intent = Intent(context, AuthActivity::class.java)
            intent.putExtra("title", getString(R.string.qa_title))
            startActivity(intent)
        } else if (!FeatureManager.isFeatureEnabled("review-question-alert")) {
            Ama4sellerUtils.showToast(requireContext(), FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_NO_PERMISSION_DESC))
        } else {
            val intent = Intent(context, QaActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            if (this::notificationViewModel.isInitialized) {
                notificationViewModel.readNotification("question_answer_notify")
            }
        }
    }


    /**
     * Marks "critical_review_notify" read. That key drives the review card's dot badge.
     */
    private fun onReviewClicked(view: View) {
        if (currentShop == null) {
            val intent = Intent(context, AuthActivity::class.java)
            intent.putExtra("title", getString(R.string.comment_tab_title))
            startActivity(intent)
        } else {
            startActivity(Intent(requireContext(), MultiCommentActivity::class.java))
            if (this::notificationViewModel.isInitialized) {
                notificationViewModel.readNotification("critical_review_notify")
            }
        }
    }

    /**
     * Same three-way check as the ad recommendation card, but with permission key "ad-manager".
     * The no-permission branch also logs the tap.
     */
    private fun onAdClicked(view: View) {
        if (currentShop == null) {
            val intent = Intent(context, AuthActivity::class.java)
            intent.putExtra("title", getString(R.string.ad_notification_title))
            startActivity(intent)
        } else if (!adAnalysisPermission) {
            Ama4sellerUtils.logItemClick("广告分析", "17003", "首页_广告数据列表")
            val intent = Intent(context, AuthAdActivity::class.java)
            intent.putExtra("permission_key", "ad-manager")
            intent.putExtra("feature_name", getString(R.string.ad_notification_title))
            intent.putExtra("is_multi", true)
            startActivity(intent)
        } else {
            val intent = Intent(context, AdManagerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            if (this::notificationViewModel.isInitialized) {
                notificationViewModel.readNotification("advertising")
            }
        }
    }

    /**
     * NewInstanceFactory().create builds the view model directly. It is not kept in the fragment's
     * ViewModelStore, so each call to initData gets a fresh instance with empty state.
     */
    override fun initData() {
        notificationViewModel = ViewModelProvider.NewInstanceFactory().create(NotificationViewModel::class.java)
        notificationViewModel.mContext = requireContext()
        // refresh can only run after the assignment above, because it returns early while the view
        // model is uninitialized.
        refresh()
        binding.loading.setOnRefreshListener { onRefreshData() }
        notificationViewModel.notificationLiveData.observe(this) { tagHashMap ->
            val copyHash = HashMap(tagHashMap)
            // Any emission stops the spinner, even one whose tags are all skipped as init.
            binding.loading.isRefreshing = false
            copyHash.forEach { (key, tag) ->
                when (key) {
                    "advertising" -> {
                        // A tag with init true is skipped once and then marked false. For example,
                        // a new tag arriving with init = true leaves the placeholder text; if the
                        // same object is emitted again, its showCount and content are rendered.
                        if (!tag.init) {
                            if (tag.showCount) {
                                binding.ad.signIcon.visibility = View.VISIBLE
                            } else {
                                binding.ad.signIcon.visibility = View.GONE
                            }
                            val content = tag.content
                            binding.ad.notifyContent.text = content
                        }
                        tag.init = false
                    }
                    "price_updated" -> {
                        //价格显示文字没有count更新
                        if (!tag.init) {
                            if (tag.showCount) {
                                binding.listing.signIcon.visibility = View.VISIBLE
                            } else {
                                binding.listing.signIcon.visibility = View.GONE
                            }
                            binding.listing.notifyContent.text = tag.content
                        }
                        tag.init = false
                    }
                    "critical_review_notify" -> {
                        if (!tag.init) {
                            if (tag.showCount) {
                                binding.review.signIcon.visibility = View.VISIBLE
                            } else {
                                binding.review.signIcon.visibility = View.GONE
                            }
                            binding.review.notifyContent.text = tag.content
                        }
                        tag.init = false
                    }
                    "buyer_msg" -> {
                        if (!tag.init) {
                            if (tag.showCount) {
                                // The count is put into the inventory_notification_count format
                                // string. The same format is used for the competitive_price and
                                // notification_center badges.
                                val content = String.format(getString(R.string.inventory_notification_count), tag.count)
                                binding.buyerMessages.signText.visibility = View.VISIBLE
                                binding.buyerMessages.signText.text = content
                            } else {
                                binding.buyerMessages.signText.visibility = View.GONE
                            }
                            val content = tag.content
                            binding.buyerMessages.notifyContent.text = content
                        }
                        tag.init = false
                    }
                    "inbound_shipment" -> {
                        if (!tag.init) {
                            if (tag.showCount) {
                                binding.shipment.signIcon.visibility = View.VISIBLE
                            } else {
                                binding.shipment.signIcon.visibility = View.GONE
                            }
                            val content = tag.content
                            binding.shipment.notifyContent.text = content
                        }
                        tag.init = false
                    }
                    "ad_recommendation" -> {
                        if (!tag.init) {
                            if (tag.showCount) {
                                binding.suggestion.signIcon.visibility = View.VISIBLE
                            } else {
                                binding.suggestion.signIcon.visibility = View.GONE
                            }
                            binding.suggestion.notifyContent.text = tag.content
                        }
                        tag.init = false
                    }
                    "competitive_price" -> {
                        if (!tag.init) {
                            if (tag.showCount) {
                                val content = String.format(getString(R.string.inventory_notification_count), tag.count)
                                binding.listingCompareMessage.signText.visibility = View.VISIBLE
                                binding.listingCompareMessage.signText.text = content
                            } else {
                                binding.listingCompareMessage.signText.visibility = View.GONE
                            }
                            val content = tag.content
                            binding.listingCompareMessage.notifyContent.text = content
                        }
                        tag.init = false
                    }
                    "fba_fee_change" -> {
                        if (!tag.init) {
                            if (tag.showCount) {
                                binding.fba.signIcon.visibility = View.VISIBLE
                            } else {
                                binding.fba.signIcon.visibility = View.GONE
                            }
                            val content = tag.content
                            binding.fba.notifyContent.text = content
                        }
                        tag.init = false
                    }
                    "question_answer_notify" -> {
                        if (!tag.init) {
                            if (tag.showCount) {
                                binding.qa.signIcon.visibility = View.VISIBLE
                            } else {
                                binding.qa.signIcon.visibility = View.GONE
                            }
                            val content = tag.content
                            binding.qa.notifyContent.text = content
                        }
                        tag.init = false
                    }
                    "inventory" -> {
                        if (!tag.init) {
                            if (tag.showCount) {
                                binding.inventory.signIcon.visibility = View.VISIBLE
                            } else {
                                binding.inventory.signIcon.visibility = View.GONE
                            }
                            val content = tag.content
                            binding.inventory.notifyContent.text = content
                        }
                        tag.init = false
                    }
                    "notification_center" -> {
                        if (!tag.init) {
                            if (tag.showCount) {
                                val content = String.format(getString(R.string.inventory_notification_count), tag.count)
                                binding.notice.signText.visibility = View.VISIBLE
                                binding.notice.signText.text = content
                            } else {
                                binding.notice.signText.visibility = View.GONE
                            }
                            val content = tag.content
                            binding.notice.notifyContent.text = content
                        }
                        tag.init = false
                    }
                }
            }
        }
        // Separate stream: its boolean only shows or hides the review card's sub-content line.
        notificationViewModel.reviewExpiredLiveData.observe(this) {
            setReviewSubContentVisible(it)
        }
    }

    private fun setReviewSubContentVisible(visible: Boolean) {
        binding.review.notifySubContent.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * With no current account this returns before cards, the event subscription and the toolbar
     * are set up. multiAccountMode is read first so updateCardVisibility uses the right permission
     * source.
     */
    override fun initView() {
        multiAccountMode = SettingProvider.isMultiSwitchOn()
        val userAccountBean = UserAccountManager.findCurrentAccount()
        accountBean = userAccountBean
        if (userAccountBean == null) {
            return
        }
        currentShop = userAccountBean.userInfo.currentShop
        // bindNotificationViews rereads the account itself, and may replace the list with the
        // authorization tip.
        bindNotificationViews()
        if (currentShop != null) {
            // accountBean was assigned the non-null account above. Card visibility is only applied
            // when a shop exists.
            adAnalysisPermission = accountBean!!.adAnalysisPermissionInSiteAccount
            updateCardVisibility()
        }
        // AdSuggestionChangedEvent reloads only the ad recommendation card. The subscription is disposed in
        // onDestroy.
        val flowable = RxEventBus.observeEvents(AdSuggestionChangedEvent::class.java)
        subscription = flowable.subscribe { onAdSuggestionChanged(it) }
        binding.appBarLayout.toolbarTitle.text = FilterRadioLabels.getLocalizedString(R.string.app_tab_notification)

        // The settings menu is hidden in FeatureManager.permissionMode.
        binding.appBarLayout.rightMenu.visibility = if (FeatureManager.permissionMode) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.appBarLayout.rightMenu.text = getString(R.string.setting_notification)
        binding.appBarLayout.rightMenu.setOnClickListener { onSettingClicked(it) }

        // 设置状态栏高度
        binding.appBarLayout.appBarLayout.setPadding(0, DeviceUtils.getStatusBarHeight(requireContext()), 0, 0)
    }

    /**
     * Called from initData, pull-to-refresh and possibly the base class. For a shop, it turns the
     * spinner on and starts every card's load with its permission flag. The observer turns the
     * spinner off on the next emission.
     */
    override fun refresh() {
        if (!this::notificationViewModel.isInitialized) {
            return
        }
        multiAccountMode = SettingProvider.isMultiSwitchOn()
        val userAccountBean = UserAccountManager.findCurrentAccount()
        if (userAccountBean != null) {
            accountBean = userAccountBean
            // The buyer message branch below does not depend on a shop. Only the per-shop loads
            // are skipped when currentShop is null.
            if (accountBean!!.userInfo != null) {
                val isSwitchingShop = UserAccountManager.isSwitchingShop()
                if (isSwitchingShop) {
                    notificationViewModel.loadBuyerMessages(true)
                } else {
                    binding.buyerMessages.notifyContent.text = getString(R.string.buyer_message_not_set_email)
                }
                currentShop = userAccountBean.userInfo.currentShop
                // The view model receives the shop before any of the load calls below are made.
                notificationViewModel.shop = currentShop
                if (currentShop != null) {
                    binding.loading.isRefreshing = true
                    // Each load gets the same permission key that updateCardVisibility uses for
                    // the card. For example, "business-same-listing" both shows the listing
                    // compare card and enables its load.
                    notificationViewModel.loadCompetitivePrice(hasPermission("business-same-listing"))
                    notificationViewModel.loadAdRecommendation(hasPermission("ad-recommendation"))
                    notificationViewModel.loadQuestionAnswer(FeatureManager.isFeatureEnabled("review-question-alert"))
                    // Either listing permission is enough, the same rule updateCardVisibility uses
                    // for the listing card.
                    notificationViewModel.loadPriceUpdate(hasPermission("operation-listing-manage") || hasPermission("operation-listing-smart-pricing"))
                    // FBA fee changes are always requested. Its card's visibility, though, depends
                    // on "operation-fba-fee-change-alert".
                    notificationViewModel.loadFbaFeeChange(true)
                    notificationViewModel.loadCriticalReview(hasPermission("review-alert"))
                    // adAnalysisPermission is reread here for the current account and shop.
                    // Without it, the ad card shows the un_auth text and nothing is requested.
                    adAnalysisPermission = userAccountBean.adAnalysisPermissionInSiteAccount
                    if (adAnalysisPermission) {
                        notificationViewModel.loadAdNotification(true)
                    } else {
                        binding.ad.notifyContent.text = getString(R.string.un_auth_tip)
                    }
                    notificationViewModel.loadInventoryPushLog(hasPermission("business-inventory"))
                    notificationViewModel.loadInboundShipment(hasPermission("operation-inbound-shipment"))
                }
                // Runs whenever userInfo exists, even without a shop, so the notice card can still
                // be filled.
                notificationViewModel.loadNotificationCenter()
            }
        }
    }

    /**
     * Disposes the AdSuggestionChangedEvent subscription so onAdSuggestionChanged no longer runs
     * for this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (subscription != null && !subscription!!.isDisposed) subscription!!.dispose()
    }

    /**
     * Rereads the account on every resume. With AppConfig disabled it shows the card list and
     * hides the tip, and in permissionMode it reapplies card visibility.
     */
    override fun onResume() {
        super.onResume()
        val userAccountBean = UserAccountManager.findCurrentAccount()
        if (userAccountBean != null) {
            accountBean = userAccountBean
            if (accountBean!!.isEmptyShop) {
                bindRefreshListener()
            } else {
                if (!AppConfig.enabled) {
                    if (!isAdded) {
                        return
                    }
                    binding.normalNotification.visibility = View.VISIBLE
                    binding.noNormalTip.root.visibility = View.GONE
                    if (FeatureManager.permissionMode) {
                        updateCardVisibility()
                    }
                }
                // AppState.isLoggedIn works as a one-shot flag: it is cleared here, so buyer
                // messages reload once per login, using the "app-notification" permission.
                if (AppState.isLoggedIn && isAdded && this::notificationViewModel.isInitialized) {
                    AppState.isLoggedIn = false
                    notificationViewModel.loadBuyerMessages(hasPermission("app-notification"))
                }
            }
        }
    }

    /**
     * Picks the permission source by multiAccountMode. For example, "review-alert" goes to
     * FeatureManager.hasPermission when the multi switch is on, and to isFeatureEnabled otherwise.
     */
    private fun hasPermission(featureKey: String): Boolean {
        return if (multiAccountMode) {
            FeatureManager.hasPermission(featureKey)
        } else {
            FeatureManager.isFeatureEnabled(featureKey)
        }
    }

    /**
     * Turns the spinner on before refresh. The observer turns it off again when the view model
     * emits.
     */
    private fun onRefreshData() {
        binding.loading.isRefreshing = true
        refresh()
    }


    /**
     * Reloads only the ad recommendation card, using the current permission. It is skipped until
     * initData has created the view model.
     */
    private fun onAdSuggestionChanged(event: AdSuggestionChangedEvent) {
        if (this::notificationViewModel.isInitialized) {
            notificationViewModel.loadAdRecommendation(hasPermission("ad-recommendation"))
        }
    }

    /**
     * Logs the tap and opens notification settings. The menu is only visible outside
     * permissionMode.
     */
    private fun onSettingClicked(view: View) {
        val intent = Intent(requireContext(), MultiNotificationSettingActivity::class.java)
        Ama4sellerUtils.logItemClick("tab我", "14009", "通知设置")
        startActivity(intent)
    }

    /**
     * Does nothing when the fragment isn't added.
     */
    private fun bindRefreshListener() {
        if (!isAdded) return
        binding.loading.setOnRefreshListener { stopRefresh() }
    }

    private fun stopRefresh() {
        binding.loading.isRefreshing = false
    }

    /**
     * Maps each card to a permission key and shows it only when hasPermission passes. For example,
     * with "business-inventory" granted and "review-alert" denied, the inventory card shows and
     * the review card is gone.
     */
    private fun updateCardVisibility() {
        val showBuyerMessages = hasPermission("review-buyer-messages")
        binding.buyerMessages.root.visibility = if (showBuyerMessages) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The Q&A card is hidden every time this runs, whatever the permissions.
        binding.qa.root.visibility = View.GONE

        binding.review.root.visibility = if (hasPermission("review-alert")) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.ad.root.visibility = if (hasPermission("ad-manager")) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.listing.root.visibility = if (hasPermission("operation-listing-manage") || hasPermission(
                "operation-listing-smart-pricing")) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.shipment.root.visibility = if (hasPermission("operation-inbound-shipment")) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.inventory.root.visibility = if (hasPermission("business-inventory")) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.listingCompareMessage.root.visibility = if (hasPermission("business-same-listing")) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.fba.root.visibility = if (hasPermission("operation-fba-fee-change-alert")) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // A missing account or userInfo gives false, so the ad recommendation card also needs
        // showAdSuggestion() to be true, not just the permission.
        val needArShow = UserAccountManager.findCurrentAccount()?.userInfo?.showAdSuggestion() ?: false
        binding.suggestion.root.visibility = if (needArShow && hasPermission("ad-recommendation")) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Replaces the card list with the authorization tip. It does nothing when the fragment isn't
     * added.
     */
    private fun showUnauthorizedTip(tip: String) {
        if (!isAdded) {
            return
        }
        binding.normalNotification.visibility = View.GONE
        binding.noNormalTip.root.visibility = View.VISIBLE
        val spannableString = SpannableString(tip)
        // The highlighted span starts at the first "www" and is as long as
        // SiteUrlUtils.getSiteDomain(). For example, "www" at index 12 with a 10-character domain
        // colours characters 12 through 21.
        if (tip.indexOf("www") != -1) {
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.common_text)), tip.indexOf("www"), tip.indexOf("www") + SiteUrlUtils.getSiteDomain().length, 0)
            binding.noNormalTip.tipContent.text = spannableString
        } else {
            binding.noNormalTip.tipContent.text = tip
        }
        binding.noNormalTip.tipTitle.text = getString(R.string.shop_auth_tip_title)
        binding.noNormalTip.tipImage.setImageResource(R.drawable.tip_login)
        binding.noNormalTip.tipOperator.visibility = View.GONE
        // Clears the spinner, since no loads follow while the tip is shown.
        binding.loading.isRefreshing = false
    }

    /**
     * Rebuilds the cards only when AppConfig.enabled differs from the value last built for. For
     * example, if authorized is false and enabled turns true, this shows the tip and stores true;
     * a second call returns at once.
     */
    fun refreshOnAuthChange() {
        if (authorized == AppConfig.enabled) {
            return
        }
        bindNotificationViews()
        authorized = AppConfig.enabled
    }
}
