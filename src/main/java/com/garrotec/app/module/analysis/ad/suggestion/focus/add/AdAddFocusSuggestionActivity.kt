/*
 * Lets the user choose ad campaigns that are not yet followed and add them to a focus list, within
 * a quota passed in by the caller. On start, the list of already-added campaigns is fetched first,
 * and each arrival of it triggers loadData, which requests a page of campaigns using the search
 * text and filter choices in queryParams. Each page is checked against addBean, appended to
 * allBean, and enableAdd is rebuilt from all pages so far. Taps fill selectBean, a list the
 * adapter also holds, and the confirm dialog passes it to addCampaigns. Search, filter, refresh
 * and shop changes each clear the lists and paging before reloading, so pages never append to
 * stale results.
 */
package com.garrotec.app.module.analysis.ad.suggestion.focus.add

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BasePageWithFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutAdSuggestionAddFocusBinding
import com.garrotec.app.databinding.LayoutWarningDialogBinding
import com.garrotec.app.module.analysis.ad.suggestion.focus.AdMyFocusSuggestionActivity
import com.garrotec.app.module.analysis.ad.suggestion.focus.AdMyFocusSuggestionBean
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.base.RxEventBus
import dialog.DialogBuilder
import events.AdFocusAddedEvent
import app.event.SuggestionFocusChangedEvent
import app.marketplace2.Marketplace
import app.shop.switcher.ShopSelectListener
import app.shop.switcher.ShopSwitchPopup
import app.ad.focus.AdCampaignViewModel as AdAddFocusSuggestionViewModel
import com.garrotec.app.module.analysis.ad.suggestion.focus.add.AdSuggestionAddFocusAdapter as AdAddFocusSuggestionAdapter

class AdAddFocusSuggestionActivity : BasePageWithFilterActivity<Any,LayoutAdSuggestionAddFocusBinding>() {

    private var shopPopup: ShopSwitchPopup? = null
    /**
     * Quota still available, read from the "remaining" extra (default 0). It caps both single taps
     * and select-all, and the count line shows remaining minus the current selection.
     */
    private var remaining: Int = 0

    /**
     * Read from the "usage" extra; 0 picks the AR_AddFollow_Des text in the confirm dialog, and
     * any other value picks the second-confirm text.
     */
    private var usage: Int = 0
    lateinit var mEmpty: View
    private lateinit var warningDialog: AlertDialog
    private lateinit var dialogView: View
    /**
     * Kept across loads: onDateRangeSelected sets or removes the filter keys, and loadData sets
     * "name" and "currentPage" before passing the whole map to loadCampaigns.
     */
    private val queryParams:HashMap<String,Any> = HashMap()
    private var searchName =""
    //所有的广告
    private var allBean = arrayListOf<AdMyFocusSuggestionBean>()
    //未添加的广告
    private var enableAdd = arrayListOf<AdMyFocusSuggestionBean>()
    //选中的广告
    private var selectBean = arrayListOf<AdMyFocusSuggestionBean>()
    //添加过的广告
    private var addBean = arrayListOf<AdMyFocusSuggestionBean>()
    /**
     * 设置默认店铺
     */
    private fun setDefaultShopFilter() {
        // With no current account or no shop, the shop label is simply left as it was.
        val userAccount = UserAccountManager.findCurrentAccount()
        userAccount?.shop?.let {
            updateShopFilter(Marketplace.getRegionImageByMarketplace(it.marketplaceId), it.name)
        }
    }

    /**
     * 搜索框的初始化
     */
    private fun initSearchBox() {
        binding.fliter.etSearch.hint = getString(R.string.global_ad_search1)
        // Only an emptied box triggers a reload here, which restores the full list; typed text
        // only shows the clear icon, and the search itself runs on the keyboard's search action.
        // Trimming makes whitespace-only text count as empty.
        binding.fliter.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val newText = binding.fliter.etSearch.text?.trim().toString()
                if (TextUtils.isEmpty(newText)) {
                    binding.fliter.ivCancel.visibility = View.GONE
                    clearSelectionState()
                    loadData()
                } else {
                    binding.fliter.ivCancel.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        })
        // Setting "" fires afterTextChanged above, which resets and reloads.
        binding.fliter.ivCancel.setOnClickListener { binding.fliter.etSearch.setText("") }
        binding.fliter.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //取消键盘
                val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.fliter.etSearch.windowToken, 0)
                // An empty query still hides the keyboard but returns false without reloading.
                if (TextUtils.isEmpty(binding.fliter.etSearch.text?.trim().toString())) return@setOnEditorActionListener false
                clearSelectionState()
                loadData()
                return@setOnEditorActionListener true
            }
            false
        }
        hideKeyboard()
    }

    /**
     * 筛选框的初始化
     */
    private fun initFilterViews() {
        binding.fliter.llFilter2.visibility = View.GONE
        binding.fliter.tvFilter4.visibility = View.GONE
        binding.fliter.tvFilter10.visibility = View.GONE
        //设置店铺切换入口
        binding.fliter.tvFilter1.setOnClickListener {
            if (shopPopup == null) {
                // The popup is built on first tap and reused afterwards.
                shopPopup = ShopSwitchPopup(this, "ad-recommendation", true)
                shopPopup?.setEnabled(false)
                shopPopup?.setListener(object : ShopSelectListener {
                    override fun onShopSelected(shop: Shop) {
                        //设置国家
                        updateShopFilter(Marketplace.getRegionImageByMarketplace(shop.marketplaceId), shop.name)
                        clearSelectionState()
                        binding.refreshLoading.isRefreshing = true
                        // Only the added campaigns are requested here; the campaign list follows
                        // from the addedLiveData observer, so isAdded marks match the newly chosen
                        // shop.
                        if (isViewModelInitialized()) {
                            (viewModel as AdAddFocusSuggestionViewModel).loadAddedCampaigns()
                        }
                    }
                })
            }
            shopPopup?.let {
                if (!it.isShowing) {
                    it.refreshSelection()
                    it.showAt(toolBar)
                }
            }
        }
        initSearchBox()
        binding.cbAllSelect.setOnClickListener {
            // The click has already toggled the box, so flipping it back undoes the tap. Example:
            // remaining 3 and enableAdd 5 shows the limit dialog and leaves the selection as it
            // was.
            if (enableAdd.size>remaining){
                Ama4sellerUtils.showNewPackageDialogWithContent(this,getString(R.string.free_limit_order_listing_h))
                binding.cbAllSelect.isChecked =!binding.cbAllSelect.isChecked
                return@setOnClickListener
            }
            // The selection is rebuilt from nothing, so unchecking clears everything. The adapter
            // holds this same list, so notifyDataSetChanged is enough to redraw the checkmarks.
            selectBean.clear()
            if (binding.cbAllSelect.isChecked){
                selectBean.addAll(enableAdd)
            }
            if (isAdapterInitialized()) {
                (mAdapter as AdAddFocusSuggestionAdapter).notifyDataSetChanged()
            }
            updateSelectionUi()
        }
        binding.tvAdd.setOnClickListener {
            showAddConfirmDialog()
        }
    }

    /**
     * 更新底部添加区域的状态
     */
    private fun updateSelectionUi() {
        // This is also true when both lists are empty, which is why clearSelectionState unchecks
        // the box after calling here.
        binding.cbAllSelect.isChecked = selectBean.size == enableAdd.size
        val content = Ama4sellerUtils.wrapPlaceholderWithColor(FilterRadioLabels.getLocalizedString(R.string.AR_follow_add_text),"#FF792E")
        // Two numbers fill the colored placeholders: the selected count and what would be left.
        // Example: remaining 10 with 3 selected gives 3 and 7.
        binding.tvCount.text = HtmlCompat.fromHtml(String.format(content,  selectBean.size,(remaining - selectBean.size)), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The add button is enabled only while at least one campaign is selected.
        if (selectBean.size>0){
            binding.tvAdd.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvAdd.setBackgroundResource(R.color.colorPrimary)
            binding.tvAdd.isEnabled =true
        }else{
            binding.tvAdd.setTextColor(ContextCompat.getColor(this, R.color.un_click_text))
            binding.tvAdd.setBackgroundResource(R.color.un_click_bg)
            binding.tvAdd.isEnabled =false
        }
    }

    /**
     * 更新国家和店铺名称
     */
    private fun updateShopFilter(flagRes: Int, shopName: String) {
        Ama4sellerUtils.setLeftRightDrawable(this,flagRes, R.drawable.icon_filter_down, shopName,binding.fliter.tvFilter1,20)
    }


    /**
     * 显示提示框
     */
    private fun showAddConfirmDialog(){
            // A new view and dialog are built on each call and replace the shared fields.
            dialogView = View.inflate(this, R.layout.layout_warning_dialog, null)
            warningDialog = DialogBuilder(this).setView(dialogView).create()
            val bind = LayoutWarningDialogBinding.bind(dialogView)
            warningDialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            bind.actionCancel.setOnClickListener {
                warningDialog.dismiss()
            }
            bind.actionAgree.setOnClickListener {
                // The live selectBean list itself is handed to the view model.
                if (isViewModelInitialized()) {
                    (viewModel as AdAddFocusSuggestionViewModel).addCampaigns(selectBean)
                }
                warningDialog.dismiss()
            }
            bind.statement.text = FilterRadioLabels.getLocalizedString(R.string.AR_AddFollow_2ndConfirm)
            bind.tvContent.visibility = View.VISIBLE
            if (usage == 0) bind.tvContent.text = FilterRadioLabels.getLocalizedString(R.string.AR_AddFollow_Des)
            else bind.tvContent.text = FilterRadioLabels.getLocalizedString(R.string.AR_AddFollow_2ndConfirm_des)
            warningDialog.show()
    }

    /**
     * 显示添加成功提示框
     */
    private fun showAddSuccessDialog(){
            dialogView = View.inflate(this, R.layout.layout_warning_dialog, null)
            warningDialog = DialogBuilder(this).setView(dialogView).create()
            val bind = LayoutWarningDialogBinding.bind(dialogView)
            warningDialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            bind.tipHead.setImageResource(R.drawable.buy_done)
            bind.actionCancel.text = FilterRadioLabels.getLocalizedString(R.string.poptip_ok)
            bind.actionAgree.text = FilterRadioLabels.getLocalizedString(R.string._QUESTION_ALERT_VIEW)
            // With the agree button gone, only the cancel button (labelled OK) is shown, and the
            // dismiss listener below does the navigation.
            bind.actionAgree.visibility = View.GONE
            bind.placeholder.visibility = View.GONE
            bind.actionCancel.setOnClickListener {
                warningDialog.dismiss()
            }
            //跳转到我的推广建议
            bind.actionAgree.setOnClickListener {
                startActivity(Intent(this,AdMyFocusSuggestionActivity::class.java))
                finish()
                warningDialog.dismiss()
            }
            // Any dismissal opens the followed-campaigns screen and closes this one, so the
            // success dialog always ends the flow here.
            warningDialog.setOnDismissListener {
                startActivity(Intent(this,AdMyFocusSuggestionActivity::class.java))
                finish()
            }
            bind.statement.text = FilterRadioLabels.getLocalizedString(R.string.AR_AddFollow_success)
            bind.tvContent.visibility = View.VISIBLE
            bind.tvContent.text = FilterRadioLabels.getLocalizedString(R.string.AR_AddFollow_success_des)
            warningDialog.show()
    }

    override fun showEmptyView() {
        binding.refreshLoading.isRefreshing = false
        // The empty view is inflated once and only shown again on later calls.
        if (!this::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE

    }

    /**
     * Load errors show the same empty state as an empty result.
     */
    override fun onError() {
        showEmptyView()
    }

    override fun showList() {
        if (this::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }


    override fun onPreInit(){
        super.onPreInit()
        // If the extra is missing, remaining is 0 and every selection attempt shows the limit
        // dialog.
        remaining = intent.getIntExtra("remaining", 0)
        usage = intent.getIntExtra("usage", 0)
    }

    override fun initViews() {
        initFilterViews()
        UserAccountManager.getCurrentAccount()?.assignShop()
        //初始化viewmodel
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdAddFocusSuggestionViewModel::class.java)
        mAdapter = AdAddFocusSuggestionAdapter(this)
        (mAdapter as AdAddFocusSuggestionAdapter).setCallBack(object :AdAddFocusSuggestionAdapter.OnFocusSelectListener{
            override fun onFocusSelected(selected: Boolean, bean: AdMyFocusSuggestionBean) {
                if (selected) {
                    // The check runs before adding. Example: remaining 2 with two already
                    // selected, so a third tap shows the dialog and the redraw clears the
                    // checkmark the adapter just set.
                    if (selectBean.size>=remaining){
                        Ama4sellerUtils.showNewPackageDialogWithContent(this@AdAddFocusSuggestionActivity,getString(R.string.free_limit_order_listing_h))
                        (mAdapter as AdAddFocusSuggestionAdapter).notifyDataSetChanged()
                        return
                    }
                    selectBean.add(bean)
                }else{
                    // Removal relies on the bean's equality.
                    selectBean.remove(bean)
                }
                updateSelectionUi()
            }
        })
        // The spinner is started by hand because the first load does not come from a pull gesture.
        binding.refreshLoading.isRefreshing = true
        (mAdapter as AdAddFocusSuggestionAdapter).setSelectedItems(selectBean)
        (viewModel as AdAddFocusSuggestionViewModel).loadAddedCampaigns()

        // A pull-to-refresh also drops the selection and restarts at the first page.
        binding.refreshLoading.setOnRefreshListener {
            clearSelectionState()
            loadData()
        }
        setDefaultShopFilter()

        (viewModel as AdAddFocusSuggestionViewModel).addedLiveData.observe(this) {
            // The added list is replaced on each emission, and loadData runs only after it is in
            // place, so the page observer can mark beans correctly.
            addBean.clear()
            addBean.addAll(it.filterIsInstance<AdMyFocusSuggestionBean>())
            loadData()
        }

        (viewModel as AdAddFocusSuggestionViewModel).pageLiveData.observe(this) {page->
            page.mBeans.filterIsInstance<AdMyFocusSuggestionBean>().forEach { bean ->
                bean.isAdded = addBean.any { it.campaignId == bean.campaignId && it.profileId == bean.profileId }
            }
            // A bean counts as added only when both campaignId and profileId match. Pages
            // accumulate here until clearSelectionState, and enableAdd is recomputed over all of
            // them, e.g. two pages of 20 with 5 added leave 35 to choose from.
            allBean.addAll(page.mBeans.filterIsInstance<AdMyFocusSuggestionBean>())
            enableAdd.clear()
            enableAdd.addAll(allBean.filter { !it.isAdded })
            // The bottom bar is hidden when nothing on the loaded pages can be added.
            binding.tvCount.visibility = if (enableAdd.isEmpty())View.GONE else View.VISIBLE
            binding.cbAllSelect.visibility = if (enableAdd.isEmpty())View.GONE else View.VISIBLE
            binding.tvAdd.visibility = if (enableAdd.isEmpty())View.GONE else View.VISIBLE
            updateSelectionUi()
        }
        (viewModel as AdAddFocusSuggestionViewModel).messageLiveData.observe(this){
            // Any message emitted is treated as a successful add.
            showAddSuccessDialog()
            // These events tell other screens that the focus list changed.
            RxEventBus.postEvent(AdFocusAddedEvent())
            RxEventBus.postEvent(SuggestionFocusChangedEvent())
        }
        bindList(binding.list)
    }

    /**
     * 重置选择器状态
     */
    private fun clearSelectionState() {
        // The lists are cleared before resetPage so the next first-page result is not appended to
        // old data.
        allBean.clear()
        enableAdd.clear()
        selectBean.clear()
        updateSelectionUi()
        // Needed because updateSelectionUi checks the box when both counts are 0.
        binding.cbAllSelect.isChecked =false
        resetPage()
        binding.list.smoothScrollToPosition(0)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.AR_AddFollow)
        toolBar.setNavigationOnClickListener {
            // The back arrow closes an open shop popup first and stays on this screen.
            if (shopPopup != null && shopPopup?.isShowing!!) {
                shopPopup?.dismiss()
                return@setNavigationOnClickListener
            }
            onBeforeFinish()
            hideKeyboard()
            finish()
        }
    }

    /**
     * Each radio id sets one query key, and each "all" option removes it so the server applies no
     * filter; campaignType values are sent as given. Any change resets selection and paging and
     * then reloads.
     */
    override fun onDateRangeSelected(viewId: Int) {
        when(viewId){
            R.id.ad_status_all -> queryParams.remove("state")
            R.id.ad_status_no_ach -> queryParams["state"] = "notArchived"
            R.id.ad_status_running -> queryParams["state"] = "enabled"
            R.id.ad_status_paused -> queryParams["state"] = "paused"
            R.id.ad_status_archived -> queryParams["state"] = "archived"
            R.id.ad_type_all -> queryParams.remove("campaignType")
            R.id.ad_type_pd -> queryParams["campaignType"] = 0
            R.id.ad_type_sd -> queryParams["campaignType"] = 2
            R.id.ad_type_bd -> queryParams["campaignType"] = 1
            R.id.ad_open_type_all -> queryParams.remove("adType")
            R.id.ad_type_manual -> queryParams["adType"] = "MANUAL"
            R.id.ad_type_auto -> queryParams["adType"] = "AUTO"
        }
        clearSelectionState()
        loadData()
    }

    /**
     * Defines three drop-down filters for tv_filter2, tv_filter3 and tv_filter9, each with its
     * default label in changeMap. The list is cleared or created first so that repeated calls do
     * not add duplicates.
     */
    override fun initData2() {
        // 排序规则初始化
        if (hasSortParameters()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = arrayListOf()
        }
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_ad_manager_status_select
            hostActionId = R.id.tv_filter2
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
            changeMap.put(R.id.ad_status_all, FilterRadioLabels.getLocalizedString(R.string.global_ad_status))
            type = 5
        })
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_ad_name_type_select
            hostActionId = R.id.tv_filter3
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
            changeMap[R.id.ad_type_all] = getString(R.string.global_ad_type)
            type = 6
        })
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_ad_open_type_select
            hostActionId = R.id.tv_filter9
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
            changeMap[R.id.ad_open_type_all] = FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_AD_TYPE)
        })
    }

    override fun hideLoading() {
        binding.refreshLoading.isRefreshing = false
    }

    /**
     * On exit, the account's localShopId is set back to its singleShopId.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (UserAccountManager.getCurrentAccount() != null) {
            UserAccountManager.getCurrentAccount()!!.localShopId = UserAccountManager.getCurrentAccount()!!.singleShopId
        }
    }

    override fun loadData() {

        // The query is re-read from the box on every load, so later pages keep the same search.
        searchName = binding.fliter.etSearch.text?.trim().toString()

        if (TextUtils.isEmpty(searchName)) {
            queryParams.remove("name")
        } else {
            queryParams["name"] = searchName
        }

        // pageIndex comes from the base class, and clearSelectionState sets it back through
        // resetPage.
        queryParams ["currentPage"] = pageIndex

        //如果搜索名为空则加载全部
        (viewModel as AdAddFocusSuggestionViewModel).loadCampaigns(queryParams)
        binding.refreshLoading.isRefreshing = true
    }
}
