/*
 * Shows a paged inventory list with a search box, sort and channel popups, and a shop picker. The
 * parameters of the next request are kept in one shared query map. Sort choices, the search key
 * and the page number are written into that map, and `loadData` passes the whole map to
 * `InventoryViewModel`. `initView` must run before any load, because it creates the view model and
 * adapter. Changing shop or running a submitted search goes back to `InventoryActivity` through
 * `refreshList` instead of reloading in place.
 */
package com.garrotec.app.module.inventory

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import app.base.BaseListFragment
import com.garrotec.app.base.RxBus
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutCommonFilterRefreshFragmentBinding
import com.garrotec.app.module.notification.inventory.bean.InventoryBean
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import io.reactivex.disposables.Disposable
import app.event.ShopChangedEvent as InventoryRefreshEvent
import app.marketplace2.Marketplace as MarketplaceHelper
import app.shop.switcher.ShopSwitchPopup as ShopSelectDialog
import app.shop.switcher.ShopSelectListener

class InventoryFragment : BaseListFragment<InventoryBean, LayoutCommonFilterRefreshFragmentBinding>() {

    /**
     * Holds the subscription to refresh events made in `initView`; it is disposed in
     * `onDestroyView`.
     */
    private var disposables: Disposable? = null

    /**
     * Created only when the empty view is first needed, so every use checks whether it has been
     * initialized.
     */
    lateinit var mEmpty: View

    /**
     * Built on the first tap of the shop filter and reused after that, so its listener is attached
     * only once.
     */
    private var simpleDialog: ShopSelectDialog? = null

    /**
     * Sent whole on every request, so any key left in it stays in force until it is removed or
     * overwritten.
     */
    private val queryParams: HashMap<String, Any> = HashMap()

    var searchKey: String = ""

    private var marketplaceId: String = ""

    private var shopName: String = "-"

    /**
     * A value of -1 means the intent gave no shop id; in that case `onDestroyView` writes nothing
     * back.
     */
    private var shopId: Int = -1


    override fun onSortSelected(sortId: Int) {
        // Channel ids write only "channel", and sort ids write only "sortColumn" and "sortType".
        // Picking a channel therefore keeps the current sort, and picking a sort keeps the current
        // channel.
        when (sortId) {
            R.id.sort_inventory_fba -> queryParams["channel"] = "FBA"
            R.id.sort_inventory_seller -> queryParams["channel"] = "Seller"
            R.id.sort_inventory_all -> queryParams.remove("channel")
            R.id.sort_inventory_num_down -> {
                queryParams["sortColumn"] = "stockQuantity"
                queryParams["sortType"] = "desc"
            }
            R.id.sort_inventory_num_up -> {
                queryParams["sortColumn"] = "stockQuantity"
                queryParams["sortType"] = "asc"
            }

            R.id.sale_predict_sell_day_down -> {
                queryParams["sortColumn"] = "expectDays"
                queryParams["sortType"] = "desc"
            }
            R.id.sale_predict_sell_day_up -> {
                queryParams["sortColumn"] = "expectDays"
                queryParams["sortType"] = "asc"
            }

            R.id.sort_inventory_7sum_down -> {
                queryParams["sortColumn"] = "sum7"
                queryParams["sortType"] = "desc"
            }
            R.id.sort_inventory_7sum_up -> {
                queryParams["sortColumn"] = "sum7"
                queryParams["sortType"] = "asc"
            }
            R.id.sort_inventory_15sum_down -> {
                queryParams["sortColumn"] = "sum15"
                queryParams["sortType"] = "desc"
            }
            R.id.sort_inventory_15sum_up -> {
                queryParams["sortColumn"] = "sum15"
                queryParams["sortType"] = "asc"
            }
            R.id.sort_inventory_30sum_down -> {
                queryParams["sortColumn"] = "sum30"
                queryParams["sortType"] = "desc"
            }
            R.id.sort_inventory_30sum_up -> {
                queryParams["sortColumn"] = "sum30"
                queryParams["sortType"] = "asc"
            }
        }
        // Every choice goes back to page one, even an id that matches no branch.
        reload()
    }

    override fun initSortOptions() {
        // The list is cleared and refilled, so calling this more than once never adds duplicate
        // popups.
        if (isSortParametersInitialized()) {
            getSortParameters().clear()
        } else {
            setSortParameters(ArrayList())
        }
        getSortParameters().add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_inventory_left_select
            hostActionId = R.id.tv_filter2
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
        })
        getSortParameters().add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_inventory_select
            hostActionId = R.id.tv_filter3
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
            // This caps the popup at the screen height minus 250dp in pixels; on a 2000px screen
            // at density 3, the height is 2000 − 750 = 1250.
            height = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(250).toInt()
        })
    }

    override fun loadData() {
        // The page is written before the `canLoad` check, so the map holds the latest page even
        // when no request is sent.
        queryParams["currentPage"] = getCurrentPage()
        if (canLoad()) {
            (getViewModel() as InventoryViewModel).getInventoryList(queryParams)
            // start refresh
            getBinding().refreshLoading.isRefreshing = true
        }
    }

    override fun showEmpty() {
        getBinding().refreshLoading.isRefreshing = false
        // The first call inflates the view and later calls only show it again, because inflating a
        // second time is not done here.
        if (!::mEmpty.isInitialized) {
            mEmpty = getBinding().empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        getBinding().rvList.visibility = View.GONE
    }

    override fun hideLoading() {
       getBinding().refreshLoading.isRefreshing = false
    }

    override fun onEmpty() {
        showEmpty()
    }

    override fun hideEmpty() {
        // Guarded because `hideEmpty` can run before any empty state has been shown.
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        getBinding().rvList.visibility = View.VISIBLE
    }

    override fun initView() {
        searchKey = activity?.intent?.getStringExtra("searchKey") ?: ""
        marketplaceId = activity?.intent?.getStringExtra("marketplace_id") ?: ""
        shopName = activity?.intent?.getStringExtra("shop_name") ?: "-"
        shopId = activity?.intent?.getIntExtra("shop_id", -1) ?: -1
        getBinding().icFilter.llEditText.visibility = View.VISIBLE
        getBinding().icFilter.tvFilter.visibility = View.GONE
        getBinding().icFilter.searchContent.hint = getString(R.string.inventory_search_tip)
        // When the account has no shop, the view model, adapter and listeners are never set up;
        // only the shop filter tap below is wired.
        if (UserAccountManager.getCurrentAccount()?.isEmptyShop == true) {
            onEmpty()
        } else {

            if (!TextUtils.isEmpty(searchKey)) {
                queryParams["searchKey"] = searchKey
                getBinding().icFilter.searchContent.setText(searchKey)
            } else {
                queryParams.remove("searchKey")
            }
            // The default sort is the 30-day sum, highest first, with ten rows per page, until
            // `onSortSelected` changes it.
            queryParams["sortColumn"] = "sum30"
            queryParams["sortType"] = "desc"
            queryParams["pageSize"] = 10
            setViewModel(ViewModelProvider.NewInstanceFactory().create(InventoryViewModel::class.java))
            setAdapter(InventoryAdapter(requireContext()))
            initRecyclerView(getBinding().rvList)
            // refresh
            getBinding().refreshLoading.setOnRefreshListener { reload() }


            getBinding().icFilter.searchContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    // Typing alone never searches; a search runs only from the keyboard action
                    // below. Clearing the text reloads the full, unfiltered list.
                    searchKey = getBinding().icFilter.searchContent.text?.trim().toString()
                    if (TextUtils.isEmpty(searchKey)) {
                        // 全量刷新
                        reload()
                        getBinding().icFilter.cancelAction.visibility = View.GONE
                    } else {
                        getBinding().icFilter.cancelAction.visibility = View.VISIBLE
                    }
                }
            })

            getBinding().icFilter.cancelAction.setOnClickListener {
                // Setting empty text fires `afterTextChanged`, which already reloads;
                // `refreshList(false)` then passes the cleared key on to the activity.
                getBinding().icFilter.searchContent.setText("")
                searchKey = ""
                refreshList(false)
            }
            getBinding().icFilter.searchContent.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(getBinding().icFilter.searchContent.windowToken, 0)
                    // Returning false on blank input leaves the search action unhandled, so
                    // nothing is searched for whitespace.
                    if (TextUtils.isEmpty(getBinding().icFilter.searchContent.text?.trim().toString())) {
                        return@setOnEditorActionListener false
                    }
                    searchKey = getBinding().icFilter.searchContent.text?.trim().toString()
                    refreshList()
                    return@setOnEditorActionListener true
                }
                false
            }

            // 监听刷新
            disposables = RxBus.listen(InventoryRefreshEvent::class.java).subscribe {
                // Any matching event on the bus reloads from page one with the current query map.
                reload()
            }
        }
        // Wired outside the branch above, so the shop picker still works for an account with no
        // shop.
        getBinding().icFilter.tvFilter1.setOnClickListener {
            showShopDialog(it)
        }
        loadShopFilter()
    }

    private fun showShopDialog(view: View) {
        var dialog = simpleDialog
        if (dialog == null) {
            dialog = ShopSelectDialog(requireContext(), "business-inventory")
            simpleDialog = dialog
            dialog.setListener(object : ShopSelectListener {
                override fun onShopSelected(shop: Shop) {
                    // The label is updated right away, and the new marketplace and name go to the
                    // activity through `refreshList`.
                    updateShopFilter(MarketplaceHelper.getRegionImageByMarketplace(shop.marketplaceId), shop.name)
                    marketplaceId = shop.marketplaceId
                    shopName = shop.name
                    refreshList()
                }
            })
        }
        // The dialog is shown only when it is not already showing, the fragment is attached, and
        // the host can give a root layout to anchor it.
        if (!dialog.isShowing && isAdded) {
            if (activity is BaseCoreActivity<*>) {
                dialog.refreshSelection()
                dialog.showAt((activity as BaseCoreActivity<*>).getRootLayout())
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        if (null != disposables) {
            if (!disposables!!.isDisposed) {
                disposables!!.dispose()
            }
        }
        // This writes back the shop id the screen was opened with, if there was one.
        if (shopId != -1) {
            UserAccountManager.getLocalAccount()?.localShopId = shopId
        }
    }


    /**
     * Resets to page one, copies the current search key into the map or removes it, then loads.
     */
    fun reload() {
        resetPage()
        if (!TextUtils.isEmpty(searchKey)) {
            queryParams["searchKey"] = searchKey
        } else {
            queryParams.remove("searchKey")
        }
        // Any exception from scrolling is caught and ignored, so the load still runs.
        try {
            getBinding().rvList.scrollToPosition(0)
        } catch (ex: Exception) {
        }
        loadData()
    }

    fun refreshList(isFirst: Boolean = true) {
        // Does nothing unless the host is an `InventoryActivity`; `isFirst` is passed through
        // unchanged.
        if (isAdded && activity is InventoryActivity) {
            (activity as InventoryActivity).applySearch(false, isFirst, shopName, marketplaceId, searchKey)
        }
    }


    private fun loadShopFilter() {
        // A marketplace from the intent or the picker wins; otherwise the current account's shop
        // is used, and if there is none the label is left as it is.
        if (!TextUtils.isEmpty(marketplaceId)) {
            updateShopFilter(MarketplaceHelper.getRegionImageByMarketplace(marketplaceId), shopName)
            return
        }
        val account = UserAccountManager.getCurrentAccount() ?: return
        val shop = account.shop ?: return
        updateShopFilter(MarketplaceHelper.getRegionImageByMarketplace(shop.marketplaceId), shop.name)
    }


    private fun updateShopFilter(flagResId: Int, shopName: String) {
        // Puts the region flag on the left of the shop filter label, the dropdown arrow on the
        // right, and the shop name as its text.
        Ama4sellerUtils.setLeftRightDrawable(requireContext(), flagResId, R.drawable.icon_filter_down, shopName, getBinding().icFilter.tvFilter1, 20)
    }
}
