/*
 * Shows a paged, sortable inventory list for one shop, with a search box and a shop picker in the
 * filter bar. The filters come from the activity's intent extras or from the current account's
 * shop, and they are kept in queryParams. They reach the view model only through loadData, which
 * first asks for a shop authorization check. The observed result of that check either fetches the
 * page or shows the auth panel. A submitted search or a picked shop is not loaded here; it goes to
 * the hosting InventoryActivity through applySearch, and updateFilters can push values back.
 */
package com.garrotec.app.module.inventory

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import app.base.BaseSortFragment2 as BaseSortListFragment
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutAwdInventoryBinding
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.util.DeviceUtils as ScreenUtils

import app.marketplace2.Marketplace as MarketplaceHelper
import app.shop.switcher.ShopSwitchPopup as ShopSelectDialog
import app.shop.switcher.ShopSelectListener

class AwdInventoryFragment : BaseSortListFragment<AwdInventoryBean, LayoutAwdInventoryBinding>() {
    /**
     * Request parameters shared by every load: sortColumn, sortType and pageSize are set in
     * initViews and applySortOption, searchKey is re-synced in reload, and currentPage is written
     * by loadData.
     */
    private val queryParams = HashMap<String, Any>()
    var searchKey = ""
    private var marketplaceId = ""
    private var shopName = "-"
    private var shopId = -1
    private lateinit var mSimpleDialog: ShopSelectDialog

    /**
     * Inflated from binding.empty the first time showEmptyState runs; later calls only toggle its
     * visibility.
     */
    lateinit var mEmpty: View

    override fun initViews() {
        // Intent extras are read only while marketplaceId is still empty, so values already set by
        // updateFilters or the shop picker survive a later call to initViews.
        if (marketplaceId.isEmpty()) {
            searchKey = activity?.intent?.getStringExtra("searchKey") ?: ""
            marketplaceId = activity?.intent?.getStringExtra("marketplace_id") ?: ""
            shopName = activity?.intent?.getStringExtra("shop_name") ?: "-"
            shopId = activity?.intent?.getIntExtra("shop_id", -1) ?: -1
        }
        // Weight 1 lets the search box take the rest of the filter row, while two of the filter
        // chips are hidden.
        val param = binding.icFilter.llEdit.layoutParams as LinearLayout.LayoutParams
        param.weight = 1f
        binding.icFilter.llEdit.visibility = View.VISIBLE
        binding.icFilter.llEdit.layoutParams = param
        binding.icFilter.tvFilter3.visibility = View.GONE
        binding.icFilter.tvFilter.visibility = View.GONE
        binding.icFilter.etSearch.hint = getString(R.string.inventory_search_tip)
        applyDefaultShop()
        val shop = UserAccountManager.getCurrentAccount()
        // For an empty shop only the empty state is shown: no view model, adapter, refresh or
        // search listeners are set up.
        if (shop != null && shop.isEmptyShop) {
            onEmptyShop()
        } else {
            // setText runs before the TextWatcher below is attached, so seeding the box does not
            // trigger a reload.
            if (!TextUtils.isEmpty(searchKey)) {
                queryParams["searchKey"] = searchKey
                binding.icFilter.etSearch.setText(searchKey)
            } else {
                queryParams.remove("searchKey")
            }
            // The default order is totalOnhandQuantity descending, the same pair as the first sort
            // option, with 10 rows per page.
            queryParams["sortColumn"] = "totalOnhandQuantity"
            queryParams["sortType"] = "desc"
            queryParams["pageSize"] = 10
            viewModel = ViewModelProvider.NewInstanceFactory().create(AwdInventoryViewModel::class.java)
            adapter = AwdInventoryAdapter(requireContext())
            initRvList(binding.rvList)
            binding.refreshLoading.setOnRefreshListener { reload() }
            binding.icFilter.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The text is trimmed, so a box holding only spaces counts as empty and reloads
                // with no searchKey. Typing text only shows the cancel icon; the search itself
                // waits for the keyboard's search action.
                override fun afterTextChanged(s: Editable?) {
                    searchKey = binding.icFilter.etSearch.text?.trim().toString()
                    if (TextUtils.isEmpty(searchKey)) {
                        reload()
                        binding.icFilter.ivCancel.visibility = View.GONE
                    } else {
                        binding.icFilter.ivCancel.visibility = View.VISIBLE
                    }
                }
            })
            // setText("") fires afterTextChanged, which already reloads; dispatchSearch(false)
            // then tells the activity with isShow set to false.
            binding.icFilter.ivCancel.setOnClickListener {
                binding.icFilter.etSearch.setText("")
                searchKey = ""
                dispatchSearch(false)
            }
            binding.icFilter.etSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    (requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(binding.icFilter.etSearch.windowToken, 0)
                    // A blank query returns false so the action is not consumed; the keyboard has
                    // already been hidden by then.
                    if (TextUtils.isEmpty(binding.icFilter.etSearch.text?.trim().toString())) return@setOnEditorActionListener false
                    searchKey = binding.icFilter.etSearch.text?.trim().toString()
                    dispatchSearch()
                    return@setOnEditorActionListener true
                }
                false
            }
        }
        binding.icFilter.tvFilter1.setOnClickListener {
            // The picker is created on the first tap and reused afterwards, so its listener is
            // attached only once.
            if (!::mSimpleDialog.isInitialized) {
                mSimpleDialog = ShopSelectDialog(requireContext(), "business-inventory")
                mSimpleDialog.setListener(object : ShopSelectListener {
                    override fun onShopSelected(shop: Shop) {
                        showMarketplaceFilter(MarketplaceHelper.getRegionImageByMarketplace(shop.marketplaceId), shop.name)
                        marketplaceId = shop.marketplaceId
                        shopName = shop.name
                        // A picked shop does not reload here; the new filters go to the activity
                        // through applySearch.
                        dispatchSearch()
                    }
                })
            }
            // The picker is shown only if it is not already open, the fragment is attached, and
            // the host is a BaseCoreActivity, which supplies the anchor view. refreshSelection
            // runs before every show.
            if (!mSimpleDialog.isShowing && isAdded && activity is BaseCoreActivity<*>) {
                mSimpleDialog.refreshSelection()
                mSimpleDialog.showAt(
                    (activity as BaseCoreActivity<*>).getAnchorView()
                )
            }
        }
        // An empty shop skips the branch above that creates the view model: nothing to observe.
        if (hasViewModel()) (viewModel as AwdInventoryViewModel).isShopAuthCallback().observe(this, Observer {
            // Fetches the page with queryParams, whose currentPage loadData has already set, only
            // when loading is allowed and the auth check returned true. Otherwise the spinner
            // stops and the auth panel replaces the list.
            if (canLoadData() && it) {
                (viewModel as AwdInventoryViewModel).getInventoryList(queryParams)
            } else {
                hideLoading()
                showAuthView()
            }
        })
    }

    /**
     * With a marketplaceId already set, the label shows it with the current shopName. Otherwise
     * the account's shop supplies marketplaceId and the label text, but shopName keeps its old
     * value. If there is no account or shop, the method returns and the label is left unchanged.
     */
    private fun applyDefaultShop() {
        if (!TextUtils.isEmpty(marketplaceId)) {
            showMarketplaceFilter(MarketplaceHelper.getRegionImageByMarketplace(marketplaceId), shopName)
            return
        }
        val account = UserAccountManager.getCurrentAccount() ?: return
        val shop = account.shop ?: return
        marketplaceId = shop.marketplaceId
        showMarketplaceFilter(MarketplaceHelper.getRegionImageByMarketplace(shop.marketplaceId), shop.name)
    }

    /**
     * Does not load by itself. setText runs only when the key differs, and a new blank key makes
     * the watcher reload before marketplaceId and shopName below are assigned.
     */
    fun updateFilters(shopName: String, marketplaceId: String, searchKey: String) {
        if (searchKey != this.searchKey) binding.icFilter.etSearch.setText(searchKey)
        this.marketplaceId = marketplaceId
        this.shopName = shopName
        this.searchKey = searchKey
        applyDefaultShop()
    }

    /**
     * Each sort id sets a column and direction pair; an id not listed keeps the previous pair but
     * still reloads.
     */
    override fun applySortOption(id: Int) {
        when (id) {
            R.id.sort_AWD_totalOnhandQuantity_desc -> {
                queryParams["sortColumn"] = "totalOnhandQuantity"
                queryParams["sortType"] = "desc"
            }
            R.id.sort_AWD_totalOnhandQuantity_asc -> {
                queryParams["sortColumn"] = "totalOnhandQuantity"
                queryParams["sortType"] = "asc"
            }
            R.id.sort_AWD_totalInboundQuantity_desc -> {
                queryParams["sortColumn"] = "totalInboundQuantity"
                queryParams["sortType"] = "desc"
            }
            R.id.sort_AWD_totalInboundQuantity_asc -> {
                queryParams["sortColumn"] = "totalInboundQuantity"
                queryParams["sortType"] = "asc"
            }
            R.id.sort_AWD_reservedDistributableQuantity_desc -> {
                queryParams["sortColumn"] = "reservedDistributableQuantity"
                queryParams["sortType"] = "desc"
            }
            R.id.sort_AWD_reservedDistributableQuantity_asc -> {
                queryParams["sortColumn"] = "reservedDistributableQuantity"
                queryParams["sortType"] = "asc"
            }
            R.id.sort_AWD_availableDistributableQuantity_desc -> {
                queryParams["sortColumn"] = "availableDistributableQuantity"
                queryParams["sortType"] = "desc"
            }
            R.id.sort_AWD_availableDistributableQuantity_asc -> {
                queryParams["sortColumn"] = "availableDistributableQuantity"
                queryParams["sortType"] = "asc"
            }
            R.id.sort_AWD_replenishmentQuantity_desc -> {
                queryParams["sortColumn"] = "replenishmentQuantity"
                queryParams["sortType"] = "desc"
            }
            R.id.sort_AWD_replenishmentQuantity_asc -> {
                queryParams["sortColumn"] = "replenishmentQuantity"
                queryParams["sortType"] = "asc"
            }
        }
        reload()
    }

    /**
     * Restarts from the first page: it resets paging, copies searchKey into queryParams or drops
     * it when blank, scrolls to the top, then calls loadData.
     */
    fun reload() {
        resetPage()
        if (!TextUtils.isEmpty(searchKey)) {
            queryParams["searchKey"] = searchKey
        } else {
            queryParams.remove("searchKey")
        }
        try {
            binding.rvList.scrollToPosition(0)
        } catch (e: Exception) {

        }
        loadData()
    }

    /**
     * Does nothing unless the fragment is attached to an InventoryActivity. It passes true, the
     * isShow flag and the current shop name, marketplace and search key.
     */
    private fun dispatchSearch(isShow: Boolean = true) {
        if (isAdded && activity is InventoryActivity) {
            (activity as InventoryActivity).applySearch(
                true, isShow, shopName, marketplaceId, searchKey)
        }
    }

    /**
     * Draws the region image, a down arrow and the shop name on tvFilter1 through
     * Ama4sellerUtils.setFilterView.
     */
    private fun showMarketplaceFilter(resId: Int, shopName: String) {
        Ama4sellerUtils.setFilterView(
            requireContext(),
            resId,
            R.drawable.icon_filter_down,
            shopName,
            binding.icFilter.tvFilter1,
            20
        )
    }

    /**
     * Only requests the auth check; the list itself is fetched by the observer in initViews. Any
     * marketplace other than this one id, or a state where canLoadData is false, goes straight to
     * the auth panel.
     */
    override fun loadData() {
        queryParams["currentPage"] = currentPage
        if (canLoadData() && (marketplaceId == "ATVPDKIKX0DER")) {
            (viewModel as AwdInventoryViewModel).checkShopAuth()
            binding.refreshLoading.isRefreshing = true
        } else {
            showAuthView()
        }
    }

    override fun hideLoading() {
        binding.refreshLoading.isRefreshing = false
    }

    override fun onEmptyShop() {
        showEmptyState()
    }

    /**
     * Stops the spinner and hides the list and auth panel, but keeps the refresh layout visible,
     * so the empty view is shown inside it.
     */
    override fun showEmptyState() {
        binding.refreshLoading.isRefreshing = false
        if (!::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.rvList.visibility = View.GONE
        binding.refreshLoading.visibility = View.VISIBLE
        binding.llAuth.visibility = View.GONE
    }

    /**
     * The reverse of showEmptyState: the list is shown and the empty view, if it was ever
     * inflated, is hidden.
     */
    override fun showListState() {
        if (::mEmpty.isInitialized) mEmpty.visibility = View.GONE
        binding.rvList.visibility = View.VISIBLE
        binding.refreshLoading.visibility = View.VISIBLE
        binding.llAuth.visibility = View.GONE
    }

    /**
     * Hides the whole refresh layout. For the same marketplace id that loadData checks, it shows a
     * reauthorization tip and a button that opens AccountAuthActivity. For any other marketplace,
     * it shows a not-supported tip, hides the button and replaces its click listener with one that
     * does nothing.
     */
    private fun showAuthView() {
        binding.refreshLoading.visibility = View.GONE
        binding.llAuth.visibility = View.VISIBLE
        if (marketplaceId == "ATVPDKIKX0DER") {
            binding.tvAuth.visibility = View.VISIBLE
            binding.tvAuthTip.text = ResourceHelper.getString(R.string.AWD_reauthorization_tip)
            binding.tvAuth.setOnClickListener {
                startActivity(
                    Intent(
                        requireContext(),
                        AccountAuthActivity::class.java
                    )
                )
            }
        } else {
            binding.tvAuth.visibility = View.GONE
            binding.tvAuthTip.text = ResourceHelper.getString(R.string.AWD_no_support_tip)
            binding.tvAuth.setOnClickListener {

            }

        }
    }

    /**
     * Reuses sortList by clearing it when it already exists, so repeated calls never stack
     * entries. The single entry describes the sort popup: its layout, the host chip tv_filter2,
     * the radio group and the outside area. Its height is the screen height minus 250 dp.
     */
    override fun initSortOptions() {
        if (isSortInitialized()) {
            sortList.clear()
        }else{
            sortList = ArrayList()
        }
        sortList.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_awd_inventory_select
            hostActionId = R.id.tv_filter2
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
            setHeight(ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(250).toInt())
        })
    }
}
