/*
 * Shows buyer messages in four tabbed list fragments, with a keyword search box, a shop-filter
 * popup and a batch-select toggle in the toolbar. The activity talks to the fragments by posting
 * events on RxEventBus: KeyArgs carries the search text, ActionMenuEvent carries the select mode,
 * and BuyerMessageChangedEvent asks for a refresh. initData creates the quota view model and
 * decides whether the one-time intro dialog mentions points, then wires up the popup, the search
 * box and the tabs. selectMode is shared by the toolbar button and the tab listener. The selected
 * shop ids held in UserAccountManager drive the banner for shops without email authorization.
 */
package com.garrotec.app.module.notification.buyermessage

import dialog.DialogBuilder
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.auth.PackageState
import app.base.PageFragmentAdapter
import app.base.RxEventBus
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutBuyerMessageBinding
import com.garrotec.app.databinding.LayoutBuyerMessageFunctionDialogBinding
import com.garrotec.app.module.notification.buyermessage.email.BuyerEmailFragment
import com.garrotec.app.module.notification.buyermessage.email.empty.EmailMessageEmptyActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.event.ActionMenuEvent
import app.event.KeyArgs
import app.event.BuyerMessageChangedEvent
import app.shop.select.ShopSelectPopup
import app.chart.TabStyler

class BuyerMessageActivity : BaseCoreActivity<LayoutBuyerMessageBinding>() {

    private lateinit var viewModel: BuyerMessageQuotaViewModel
    /**
     * Flipped by the toolbar button and forced back to false when the tab changes; fragments learn
     * of each change only through ActionMenuEvent.
     */
    var selectMode = false
    /**
     * Holds the trimmed box text; it is updated on every edit but is posted only when the
     * keyboard's search action is pressed.
     */
    private var searchKeyword = ""

    // 评价弹窗
    private lateinit var pop: ShopSelectPopup

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_BUYER_MESSAGE)
        rightMenu.visibility = View.VISIBLE
        rightMenu.text = FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_PLACEHOLDER_BATCH)
        rightMenu.setOnClickListener { onSelectToggleClick() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared shop selection that updateUnauthTip reads, so it does not outlive this
        // screen.
        UserAccountManager.setSelectedShopIds("")
    }

    override fun initData() {

        // NewInstanceFactory.create just constructs the class, so this instance is not kept in the
        // activity's ViewModelStore and a recreated activity gets a new one.
        viewModel = ViewModelProvider.NewInstanceFactory().create(BuyerMessageQuotaViewModel::class.java)
        // New-package users wait for the quota result before the dialog can appear; everyone else
        // sees it at once with the points line shown.
        if (PackageState.isNewPackageUser()) {
            viewModel.checkQuota()
        } else {
            showPointsTip(true)
        }

        //监听权益的返回
        viewModel.quotaAvailable.observe(this) {
            // The points line is shown only when no quota is available; showPointsTip still does
            // nothing once the dialog has been acknowledged.
            showPointsTip(!it)
        }

        initReviewPopup()
        initSearchView()
        binding.tvDetail.setOnClickListener {
            startActivity(Intent(this, EmailMessageEmptyActivity::class.java))
        }
    }

    private fun initSearchView() {
        binding.etSearch.setHint(FilterRadioLabels.getLocalizedString(R.string._BUYER_MESSAGE_MESSAGE_PLACEHOLDER))
        initTabs()
        binding.tvFilter1.setOnClickListener {
            showReviewPopup()
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only toggles the clear icon; typing alone never starts a search.
                searchKeyword = binding.etSearch.text?.trim().toString()
                if (TextUtils.isEmpty(searchKeyword)) {
                    binding.ivCancel.visibility = View.GONE
                } else {
                    binding.ivCancel.visibility = View.VISIBLE
                }
            }
        })
        binding.ivCancel.setOnClickListener {
            binding.etSearch.setText("")
            // setText("") re-runs afterTextChanged, which hides the icon and empties
            // searchKeyword; the empty KeyArgs then tells listeners the keyword was cleared.
            RxEventBus.postEvent(KeyArgs(""))
        }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard is hidden before the blank check, so searching on blank input
                // closes the keyboard but returns false and posts nothing.
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
                if (TextUtils.isEmpty(binding.etSearch.text?.trim().toString()))
                    return@setOnEditorActionListener false
                searchKeyword = binding.etSearch.text?.trim().toString()
                RxEventBus.postEvent(KeyArgs(searchKeyword))
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun initTabs() {
        // The newInstance arguments 0–3 are not in tab order: the pager holds 1, 3, 2, 0, so tab 0
        // shows newInstance(1) and the last tab shows newInstance(0).
        val buyerEmailFragment = BuyerEmailFragment.newInstance(0)
        val noReplyFragment = BuyerEmailFragment.newInstance(1)
        val pushFragment = BuyerEmailFragment.newInstance(2)
        val invalidFragment = BuyerEmailFragment.newInstance(3)
        Ama4sellerUtils.logItemClick("重要提醒","13005","买家消息")
        val fragments = arrayListOf<Fragment>()

        val adapter = PageFragmentAdapter(supportFragmentManager)
        fragments.add(noReplyFragment)
        fragments.add(invalidFragment)
        fragments.add(pushFragment)
        fragments.add(buyerEmailFragment)

        adapter.setTitles(arrayListOf(
                FilterRadioLabels.getLocalizedString(R.string.buyer_message_sub_tab_1),
                FilterRadioLabels.getLocalizedString(R.string.buyer_message_sub_tab_2),
                FilterRadioLabels.getLocalizedString(R.string.buyer_message_sub_tab_3),
                FilterRadioLabels.getLocalizedString(R.string.buyer_message_sub_tab_4),
        ))
        adapter.setDatas(fragments)
        binding.viewPage.adapter = adapter
        // With a limit of 4 on four pages, no page is destroyed when it goes off screen.
        binding.viewPage.offscreenPageLimit = fragments.size

        TabStyler.configureTabs(
            this,
            binding.mTab,
            autoClear = true,
            isBold = false,
            listener = object : TabStyler.TabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Position 2 holds pushFragment, newInstance(2), which gets no batch button.
                    rightMenu.visibility = if (tab.position == 2) View.GONE else View.VISIBLE
                    // Switching tabs while selecting posts ActionMenuEvent(false) and restores the
                    // batch label. selectMode is cleared as well.
                    if (selectMode) {
                        selectMode = false
                        RxEventBus.postEvent(ActionMenuEvent(false))
                        rightMenu.text =
                            FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_PLACEHOLDER_BATCH)
                    }
                }
            }
        )
        // Tab labels come from the adapter titles set above.
        binding.mTab.setupWithViewPager(binding.viewPage)
    }

    /**
     * For each selected id, every enabled marketplace is searched, and a shop whose hasEmail is
     * exactly false counts once per marketplace it is found in; a null hasEmail is not counted.
     * Example: ids "11,12" where shop 11 has hasEmail false and 12 true gives 1, so the banner
     * shows with 1 in the formatted text.
     */
    private fun updateUnauthTip() {
        val ids = UserAccountManager.getSelectedShopIds()
        val idArray = ids.split(",")
        var unauthCount = 0
        for (id in idArray) {
            UserAccountManager.getEnableMarketplaces()?.forEach {
                val shop = it.shops.firstOrNull { s -> s.id.toString() == id }
                if (shop?.hasEmail == false) {
                    unauthCount++
                }
            }
        }
        if (unauthCount == 0) {
            binding.clNotAuth.visibility = View.GONE
            return
        }
        binding.clNotAuth.visibility = View.VISIBLE
        binding.tvNotAuth.text = String.format(FilterRadioLabels.getLocalizedString(R.string.buyer_message_unauth_tip), unauthCount)
    }

    /**
     * The flag is written only in the OK handler, and touching outside is disabled, so the dialog
     * keeps showing on later visits until OK is tapped.
     */
    private fun showPointsTip(isPointsInfo: Boolean) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val showed = preferences.getBoolean("buyer_message_dialog", false)
        if (!showed) {
            val layout = View.inflate(this, R.layout.layout_buyer_message_function_dialog, null)
            val tipBinding = LayoutBuyerMessageFunctionDialogBinding.bind(layout)

            val dialog = DialogBuilder(this)
                .setView(layout)
                .create()
            dialog.window?.setBackgroundDrawableResource(R.drawable.bg_empty_color_radius)
            dialog.window?.setDimAmount(0.3f)
            // Example: on a 1080 px screen the dialog is 918 wide, and the image is 918 / 1.236 ≈
            // 742 high.
            val width = (DeviceUtils.getScreenWidth() * 0.85).toInt()
            // The !! throws if the dialog has no window yet.
            val attr = dialog.window!!.attributes
            attr.width = width
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.attributes = attr
            val params = FrameLayout.LayoutParams(width, width.div(1.236).toInt())
            tipBinding.ivPic.layoutParams = params
            tipBinding.tvTitle.text = FilterRadioLabels.getLocalizedString(R.string.buyer_message_update_info_title)
            tipBinding.tvTip1.text = FilterRadioLabels.getLocalizedString(R.string.buyer_message_update_info)
            tipBinding.tvTip2.visibility = if (isPointsInfo) View.VISIBLE else View.GONE
            tipBinding.tvTip2.text =  FilterRadioLabels.getLocalizedString(R.string.buyer_message_points_info)
            tipBinding.tvOk.text = FilterRadioLabels.getLocalizedString(R.string.poptip_ok)
            tipBinding.tvOk.setOnClickListener {
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putBoolean("buyer_message_dialog", true)
                    .apply()
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * 初始化评价弹窗
     */
    private fun initReviewPopup() {
        pop = ShopSelectPopup(this, "review-buyer-messages")
        pop.setDropdownView(binding.tvFilter1)
        pop.setCallback(object : ShopSelectPopup.OnConfirmListener {

            override fun onConfirm(sum: String?, content: String?) {
                // After the shop choice is confirmed, the banner is recomputed for the new ids and
                // listeners are asked to refresh.
                updateUnauthTip()
                requestRefresh()
            }
        })
        // Sets the initial banner from whatever ids are already stored.
        updateUnauthTip()
    }
    /**
     * 点击选择按钮
     */
    private fun onSelectToggleClick() {
        // Label and event follow the new value, so the button reads Cancel while selecting.
        selectMode = !selectMode
        updateRightButtonText()
        RxEventBus.postEvent(ActionMenuEvent(selectMode))
    }

    /**
     * 更新右侧按钮文本
     */
    private fun updateRightButtonText() {
        if (selectMode) {
            rightMenu.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_CANCEL)
        } else {
            rightMenu.text = FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_PLACEHOLDER_BATCH)
        }
    }

    /**
     * 显示评价弹窗
     */
    private fun showReviewPopup() {
        // Guards a click that arrives before initReviewPopup, and skips reopening a popup that is
        // already shown.
        if (::pop.isInitialized) {
            if (!pop.isShowing) {
                pop.reset()
                pop.showAt(toolBar)
            }
        }

    }

    private fun requestRefresh() {
        RxEventBus.postEvent(BuyerMessageChangedEvent(0))
    }

}
