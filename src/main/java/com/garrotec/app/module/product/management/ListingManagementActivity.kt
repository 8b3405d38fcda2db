/*
 * Shows a paged, filterable list of the current shop's product listings, driven by one mutable
 * query map. Search text, the sell-state and fulfillment radio groups, the tag dialog, shop
 * switching and bus events all end in reloadList. reloadList resets paging, copies searchKey into
 * the map, scrolls to the top and calls loadData. loadData stamps the page and tags and asks the
 * view model for that page. When the account's shop is empty, the adapter and search handling are
 * never set up and the empty view is shown instead.
 */
package com.garrotec.app.module.product.management

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BasePageWithFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutFilterCommonContentSearchBinding
import com.garrotec.app.module.product.management.record.ListingActionRecordActivity
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.ListTextUtils
import app.base.RxEventBus
import app.event.ListingUpdatedEvent
import io.reactivex.disposables.Disposable
import listing.ListingAdapter as ListingManagementAdapter
import listing.ListingManagementPresenter as ListingManagementViewModel
import app.marketplace2.Marketplace
import productTag.TagSelectDialog
import app.shop.switcher.ShopSelectListener
import app.shop.switcher.ShopSwitchPopup

/**
 * 商品管理
 */
class ListingManagementActivity : BasePageWithFilterActivity<ListingBean, LayoutFilterCommonContentSearchBinding>() {
    /**
     * Parameters sent with every page request. Keys stay between loads until a filter removes
     * them; loadData adds currentPage and tags each time.
     */
    private val queryParams = HashMap<String, Any>()
    private var tagSelectDialog: TagSelectDialog? = null
    /**
     * Built on the first tap of the shop filter and reused after that.
     */
    private lateinit var mSimpleDialog: ShopSwitchPopup
    /**
     * Inflated only on the first empty result; later empty results just make it visible again.
     */
    lateinit var mEmpty: View
    private lateinit var disposables: Disposable
    /**
     * Seeded from the "searchKey" intent extra and then kept in step with the search box. It
     * reaches the query only through reloadList or initViews.
     */
    var searchKey: String = ""
    /**
     * Ids chosen in the tag dialog. An empty set means no tag filter.
     */
    private var selectedTags: Set<Long> = emptySet()

    override fun showEmptyView() {
        binding.refreshLoading.setRefreshing(false)
        if (!::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty.visibility = VISIBLE
        }
        binding.list.visibility = GONE
    }

    override fun hideLoading() {
        binding.refreshLoading.setRefreshing(false)
    }

    override fun onPreInit() {
        super.onPreInit()
        // Read here, before initViews, so that the first query and the search box can start with
        // the passed text.
        searchKey = intent.getStringExtra("searchKey") ?: ""
    }

    override fun initViews() {
        binding.filter.llEditText.visibility = VISIBLE
        binding.filter.tvFilter.visibility = VISIBLE

        // The search container gets weight 2 on top of its fixed width. The tag label gets zero
        // width and weight 1, so its width comes only from leftover space.
        val l = binding.filter.searchContent.parent as View
        val params = l.layoutParams as LinearLayout.LayoutParams
        params.width = resources.getDimensionPixelSize(R.dimen.DIMEN_6)
        params.weight = 2F
        l.layoutParams = params
        val p2 = binding.filter.tvFilter.layoutParams as LinearLayout.LayoutParams
        p2.width = 0
        p2.weight = 1F
        binding.filter.tvFilter.layoutParams = p2
        // Shows the plain label, in the neutral color, before any tag is chosen.
        updateTagFilterText()

        binding.filter.tvFilter.setOnClickListener { showTagDialog() }

        binding.filter.searchContent.hint = FilterRadioLabels.getLocalizedString(R.string._COMMON_PLACEHOLDER_SEARCH_PRODUCT)

        if (account?.isEmptyShop == true) {
            onError()
        } else {
            if (!TextUtils.isEmpty(searchKey)) {
                queryParams["searchKey"] = searchKey
                binding.filter.searchContent.setText(searchKey)
                binding.filter.cancelAction.visibility = VISIBLE
            } else {
                queryParams.remove("searchKey")
            }
            // Page size is fixed at 10. The page number is added per load.
            queryParams["pageSize"] = 10

            viewModel = ViewModelProvider.NewInstanceFactory().create(ListingManagementViewModel::class.java)
            val marketPlaceId = account?.shop?.marketplaceId ?: ""
            mAdapter = ListingManagementAdapter(this, marketPlaceId)
            bindListWithLoad(binding.list)
            binding.refreshLoading.setOnRefreshListener { reloadList() }
            binding.filter.searchContent.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(arg0: Editable?) {
                    // Clearing the box, including through the cancel button, reloads at once with
                    // no search key. Non-empty text only shows the cancel button and waits for the
                    // keyboard's search action.
                    searchKey = binding.filter.searchContent.text?.trim().toString()
                    if (TextUtils.isEmpty(searchKey)) {
                        reloadList()
                        binding.filter.cancelAction.visibility = GONE
                    } else {
                        binding.filter.cancelAction.visibility = VISIBLE
                    }
                }

                override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}

                override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}
            })
            // Setting empty text fires the watcher above, which does the reload.
            binding.filter.cancelAction.setOnClickListener { binding.filter.searchContent.setText("") }

            binding.filter.searchContent.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        binding.filter.searchContent.windowToken, 0
                    )
                    // Blank input returns false, so the keyboard keeps its default handling and
                    // nothing reloads.
                    if (TextUtils.isEmpty(binding.filter.searchContent.text?.trim().toString())) {
                        return@setOnEditorActionListener false
                    } else {
                        searchKey = binding.filter.searchContent.text?.trim().toString()
                        reloadList()
                        return@setOnEditorActionListener true
                    }
                }
                return@setOnEditorActionListener false
            }
        }

        // 店铺选择弹窗
        binding.filter.tvFilter1.setOnClickListener {
            // The popup is created once, with its key string and a listener that reloads on shop
            // change.
            if (!::mSimpleDialog.isInitialized) {
                mSimpleDialog = ShopSwitchPopup(this@ListingManagementActivity, "operation-listing-manage")
                mSimpleDialog.setListener(ShopChangeListener(this@ListingManagementActivity))
            }
            // Prevents a second show while the popup is open, and refreshes the selection so it
            // matches the current shop.
            if (!mSimpleDialog.isShowing) {
                mSimpleDialog.refreshSelection()
                mSimpleDialog.showAt(toolBar)
            }
        }
        // Labels the shop filter with the current shop right away, even for an empty-shop account.
        bindShopFilter()

        // Any ListingUpdatedEvent on the bus reloads from the first page. onDestroy disposes this
        // subscription.
        val uploadingObservable = RxEventBus.observeEvents(ListingUpdatedEvent::class.java)
        disposables = uploadingObservable.subscribe {
            reloadList()
        }
    }

    override fun onError() {
        showEmptyView()
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_AMZ_PRODUCT_MANAGE)
        rightIcon.visibility = VISIBLE
        rightIcon.setImageResource(R.drawable.icon_track_history_blue)
        rightIcon.setOnClickListener {
            val intent = Intent(this, ListingActionRecordActivity::class.java)
            Ama4sellerUtils.logItemClick("商品管理", "42007", "变更记录")
            startActivity(intent)
        }
    }


    override fun showList() {
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = GONE
        }
        binding.list.visibility = VISIBLE
    }

    /**
     * Defines two dropdown groups, sell state on tv_filter2 and fulfillment on tv_filter3. The
     * list is cleared when it already exists, so repeated calls do not duplicate the groups.
     * changeMap gives the label shown for each group's "all" option.
     */
    override fun initData2() {
        if (hasSortParameters()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_listing_sell_select
            hostActionId = R.id.tv_filter2
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
            changeMap[R.id.sell_all] = FilterRadioLabels.getLocalizedString(R.string.AMZ_all_sellState)
        })
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_listing_ship_select
            hostActionId = R.id.tv_filter3
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
            changeMap[R.id.ship_all_status] = FilterRadioLabels.getLocalizedString(R.string.AMZ_fulfillment_channels)
        })
    }

    /**
     * Maps the chosen radio id to a query key. For example, sell_in_sell sets status 1,
     * sell_no_view sets status -1 and ship_fba sets type "AFN". The "all" options remove their
     * key. Any id still triggers a reload.
     */
    override fun onDateRangeSelected(clickIndex: Int) {
        if (clickIndex == R.id.sell_all) {
            queryParams.remove("status")
        } else if (clickIndex == R.id.sell_in_sell) {
            queryParams["status"] = 1
        } else if (clickIndex == R.id.sell_not_sellable) {
            queryParams["status"] = 2
        } else if (clickIndex == R.id.sell_no_view) {
            queryParams["status"] = -1
        } else if (clickIndex == R.id.ship_all_status) {
            queryParams.remove("type")
        } else if (clickIndex == R.id.ship_fba) {
            queryParams["type"] = "AFN"
        } else if (clickIndex == R.id.ship_fbm) {
            queryParams["type"] = "MFN"
        }
        reloadList()
    }

    override fun onDestroy() {
        // Dismisses the tag dialog so it does not outlive the activity.
        tagSelectDialog?.dismiss()
        super.onDestroy()
        // The guard covers onDestroy running before initViews assigned the subscription.
        if (::disposables.isInitialized && !disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun loadData() {
        // pageIndex comes from the base class; reloadList resets it through resetPage.
        queryParams["currentPage"] = pageIndex
        if (selectedTags.isEmpty()) {
            queryParams.remove("tags")
        } else {
            // Ids are sorted ascending, so the same set always gives the same string whatever the
            // set's iteration order. For example, {12, 3} becomes ["3", "12"] before joining.
            queryParams["tags"] = ListTextUtils.joinStrings(selectedTags.sorted().map { it.toString() }, "")
        }
        // No request is made until the view model check passes. The spinner turns on here and is
        // turned off by hideLoading or showEmptyView.
        if (isViewModelInitialized()) {
            (viewModel as ListingManagementViewModel).loadListingPage(queryParams)
            binding.refreshLoading.setRefreshing(true)
        }
    }

    /**
     * Restarts the list from its first page with the current searchKey. Every filter change goes
     * through here, so paging never continues across different queries.
     */
    private fun reloadList() {
        resetPage()
        if (!TextUtils.isEmpty(searchKey)) {
            queryParams["searchKey"] = searchKey
        } else {
            queryParams.remove("searchKey")
        }
        // A failed scroll is ignored so that the reload still happens.
        try {
            binding.list.scrollToPosition(0)
        } catch (e: Exception) {
        }
        loadData()
    }

    /**
     * A nested class that holds the activity. On a shop change it relabels the filter, points the
     * adapter at the new shop's marketplace, and then reloads.
     */
    class ShopChangeListener(private val activity: ListingManagementActivity) : ShopSelectListener {
        override fun onShopSelected(shop: Shop) {
            activity.bindShopFilter()
            if (activity.isAdapterInitialized()) {
                (activity.mAdapter as ListingManagementAdapter).setMarketplaceId(shop.marketplaceId)
            }
            activity.reloadList()
        }
    }

    /**
     * Hides the keyboard and drops focus from the search box before the dialog opens. The dialog
     * is created once and reused.
     */
    private fun showTagDialog() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.filter.searchContent.windowToken, 0)
        // 清除焦点
        binding.filter.searchContent.clearFocus()
        var dialog = tagSelectDialog
        if (dialog == null) {
            dialog = TagSelectDialog(this, this)
            tagSelectDialog = dialog
        }
        // The callback compares sets by content, so confirming an unchanged selection neither
        // relabels nor reloads.
        dialog.showWithSelection(selectedTags) { selected ->
            if (selected != selectedTags) {
                selectedTags = selected
                updateTagFilterText()
                reloadList()
            }
        }
    }

    /**
     * With tags chosen, the label carries their count (for example, two tags pass "2" to
     * formatBracketed) and switches to the primary color.
     */
    private fun updateTagFilterText() {
        binding.filter.tvFilter.text = if (selectedTags.isEmpty()) {
            FilterRadioLabels.getLocalizedString(R.string.AMZ_product_label)
        } else {
            Ama4sellerUtils.formatBracketed(
                this,
                FilterRadioLabels.getLocalizedString(R.string.AMZ_product_label),
                selectedTags.size.toString()
            )
        }
        val color = if (selectedTags.isEmpty()) R.color.common_3 else R.color.colorPrimary
        binding.filter.tvFilter.setTextColor(ContextCompat.getColor(this, color))
    }

    /**
     * Reads the current account's local shop. When it is null the label keeps its previous text.
     * Otherwise it shows the region icon on the left, a down arrow on the right, and the shop
     * name.
     */
    private fun bindShopFilter() {
        val userInfo = UserAccountManager.findCurrentAccount()
        val shop = userInfo?.localShop
        if (shop != null) {
            val iconId = Marketplace.getRegionImageByMarketplace(shop.marketplaceId)
            Ama4sellerUtils.setLeftRightDrawable(
                this,
                iconId,
                R.drawable.icon_filter_down,
                shop.name,
                binding.filter.tvFilter1,
                20
            )
        }
    }
}
