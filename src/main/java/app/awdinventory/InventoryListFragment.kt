/*
 * Shows a paged inventory list with a search box, a shop switcher and two sort/channel menus, and
 * fetches each page through InventoryViewModel. prepareSortParameters reads the launch intent,
 * fills queryMap with a default sort, creates the view model and adapter, and wires every
 * listener. Each filter change writes into queryMap and then calls reload, which resets the page
 * and calls setupView, and setupView sends the whole map to loadInventory. A submitted search, a
 * cleared search and a chosen shop are not applied here but passed to the host InventoryActivity
 * through openInventory. queryMap, searchKey, marketplaceId and shopName are the state shared by
 * all these listeners.
 */
package app.awdinventory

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
import app.base.BaseSortFragment2
import app.base.RxEventBus
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutCommonFilterRefreshFragmentBinding
import app.event.ShopChangedEvent
import app.marketplace2.Marketplace
import com.garrotec.app.module.inventory.InventoryActivity
import com.garrotec.app.module.notification.inventory.bean.InventoryBean
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.shop.switcher.ShopSelectListener
import app.shop.switcher.ShopSwitchPopup
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import io.reactivex.disposables.Disposable

class InventoryListFragment : BaseSortFragment2<InventoryBean,LayoutCommonFilterRefreshFragmentBinding>() {
    /**
     * Inflated only on the first showEmpty; later calls only toggle its visibility, so the stub is
     * never inflated twice.
     */
    lateinit var emptyView: View
    private var disposables: Disposable? = null
    /**
     * Request parameters sent with every load (currentPage, pageSize, sortColumn, sortType, and
     * optionally searchKey and channel); a missing searchKey or channel key means that filter is
     * off.
     */
    private val queryMap: HashMap<String, Any> = HashMap()
    var searchKey = ""
    private var marketplaceId = ""
    private var shopName = "-"
    /**
     * Stays -1 unless the intent carries a shop; when set, the shop popup is disabled and the id
     * is written back to the current account on destroy.
     */
    private var shopId = -1

    private var simpleDialog: ShopSwitchPopup? = null


    override fun showEmpty() {
        // Stops the pull-to-refresh spinner as well, since showError routes here too.
        binding.refreshLoading.isRefreshing = false
        if(!this::emptyView.isInitialized){
            emptyView = binding.empty.inflate()
        } else {
            emptyView.visibility = View.VISIBLE
        }
        binding.rvList.visibility = View.GONE
    }

    override fun setupView() {
        // pageNumber comes from the base class and is stored in the map so the view model can read
        // it back when the response arrives.
        queryMap.put("currentPage", pageNumber)
        // viewModel is only assigned in prepareSortParameters when the account has shops, so for
        // an empty-shop account no request is sent.
        if(hasViewModel()) {
            (viewModel as InventoryViewModel).loadInventory(queryMap)
            binding.refreshLoading.isRefreshing = true
        }
    }

    fun applyShopAndSearch(shopName: String, marketplaceId: String, searchKey: String) {
        // The text is only rewritten when it differs, because setText fires the TextWatcher, and
        // an empty text there triggers reload.
        if (searchKey != this.searchKey) {
            binding.icFilter.searchContent.setText(searchKey)
        }
        this.searchKey = searchKey
        this.marketplaceId = marketplaceId
        this.shopName = shopName
        refreshFilterLabel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the ShopChangedEvent subscription so the bus no longer calls reload once the view
        // is gone.
        if(disposables != null && !disposables!!.isDisposed){
            disposables?.dispose()
        }

        // Only a shop id that came from the intent is copied onto the current account.
        if(shopId != -1){
            UserAccountManager.getCurrentAccount()?.localShopId = shopId
        }
    }

    override fun hideLoading() {
        binding.refreshLoading.isRefreshing = false
    }

    /**
     * Starts again from the first page with the current searchKey; for example, searchKey ""
     * removes the key, so the request is unfiltered.
     */
    fun reload() {
        resetPage()
        if (!TextUtils.isEmpty(searchKey)) {
            queryMap["searchKey"] = searchKey
        }else{
            queryMap.remove("searchKey")
        }
        // Any exception from scrolling is ignored so the load below still runs.
        try {
            binding.rvList.scrollToPosition(0)
        }catch (e:Exception){
        }
        setupView()
    }

    override fun showError() {
        showEmpty()
    }

    override fun showList() {
        if (this::emptyView.isInitialized) {
            emptyView.visibility = View.GONE
        }
        binding.rvList.visibility = View.VISIBLE
    }

    override fun prepareSortParameters() {
        // Missing extras fall back to "", "-" and -1, the same defaults as the fields.
        searchKey = activity?.intent?.getStringExtra("searchKey") ?:""
        marketplaceId = activity?.intent?.getStringExtra("marketplace_id") ?:""
        shopName = activity?.intent?.getStringExtra("shop_name") ?:"-"
        shopId = activity?.intent?.getIntExtra("shop_id", -1) ?:-1

        binding.icFilter.llEditText.visibility = View.VISIBLE
        binding.icFilter.tvFilter.visibility = View.GONE

        binding.icFilter.searchContent.hint = getString(R.string.inventory_search_tip)
        val account = UserAccountManager.findCurrentAccount()
        // For an account with no shops, the list shows the empty state and no query, adapter,
        // search or event wiring happens; only the shop button below is still wired.
        if(account != null && account.isEmptyShop){
            showError()
        }else {
            if (!TextUtils.isEmpty(searchKey)) {
                queryMap["searchKey"] = searchKey
                binding.icFilter.searchContent.setText(searchKey)
            } else {
                queryMap.remove("searchKey")
            }
            // Default order is sum30 descending with 10 rows a page, the same as the
            // sort_inventory_30sum_down option.
            queryMap["sortColumn"] = "sum30"
            queryMap["sortType"] = "desc"
            queryMap["pageSize"] = 10
            viewModel = ViewModelProvider.NewInstanceFactory().create(InventoryViewModel::class.java)
            mAdapter = InventoryAdapter(requireContext())
            initListWithLoad(binding.rvList)
            binding.refreshLoading.setOnRefreshListener {reload() }

                binding.icFilter.searchContent.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    // Clearing the text reloads at once without a search; non-empty text only
                    // shows the cancel button, and the search itself waits for the IME action.
                    override fun afterTextChanged(editable: Editable) {
                        searchKey = binding.icFilter.searchContent.getText()?.trim().toString()
                        if (TextUtils.isEmpty(searchKey)) {
                            reload()
                            binding.icFilter.cancelAction.setVisibility(View.GONE)
                            return
                        }
                        binding.icFilter.cancelAction.setVisibility(View.VISIBLE)
                    }
                })
            // Clearing the text also fires the watcher's reload; the host is then told with
            // stateChanged false.
            binding.icFilter.cancelAction.setOnClickListener { view1: View? ->
                binding.icFilter.searchContent.setText("")
                searchKey = ""
                openInventory(false)
            }
            binding.icFilter.searchContent.setOnEditorActionListener { _, i, _ ->
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    val inputMethodManager =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        binding.icFilter.searchContent.getWindowToken(),
                        0
                    )
                    if (TextUtils.isEmpty(binding.icFilter.searchContent.getText()?.trim().toString())) {
                        false
                    } else {
                        searchKey = binding.icFilter.searchContent.getText()?.trim().toString()
                        openInventory(true)
                        true
                    }
                } else {
                    false
                }
            }
            // Any ShopChangedEvent reloads with the current query map.
            disposables = RxEventBus
                .observeEvents(ShopChangedEvent::class.java)
                .subscribe { reload() }

        }


        binding.icFilter.tvFilter1.setOnClickListener { view ->
            var dialog = simpleDialog
            if (dialog == null) {
                dialog = ShopSwitchPopup(requireContext(),"business-inventory")
                simpleDialog = dialog
                if (shopId != -1) {
                    dialog.setEnabled(false)
                }
                dialog.setListener(object : ShopSelectListener {
                    override fun onShopSelected(shop: Shop) {
                        // The label is updated straight away from the chosen shop; the query
                        // itself is left to the host.
                        updateShopFilter(Marketplace.getRegionImageByMarketplace(shop.marketplaceId), shop.name)
                        marketplaceId = shop.marketplaceId
                        shopName = shop.name
                        openInventory(true)
                    }
                })
            }
            // Shows only if not already open, the fragment is attached, and the host is a
            // BaseCoreActivity whose toolbar serves as anchor.
            if (!dialog.isShowing && isAdded && activity is BaseCoreActivity<*>) {
                dialog.refreshSelection()
                val act = activity as BaseCoreActivity<*>
                dialog.showAt(act.toolBar)
            }
        }
        // Runs for empty-shop accounts too, so the label always reflects the intent or the
        // account.
        refreshFilterLabel()
    }

    /**
     * Channel ids change only "channel" and sort ids change only sortColumn/sortType, so the two
     * combine; for example, sort_inventory_num_up with sort_inventory_fba gives stockQuantity asc
     * on FBA. An unmatched id changes nothing but still reloads.
     */
    override fun onDateScopeSelected(id: Int) {
        if (id == R.id.sort_inventory_fba) {
            queryMap["channel"] = "FBA"
        } else if (id == R.id.sort_inventory_seller) {
            queryMap["channel"] = "Seller"
        } else if (id == R.id.sort_inventory_all) {
            queryMap.remove("channel")
        } else if (id == R.id.sort_inventory_num_down) {
            queryMap["sortColumn"] = "stockQuantity"
            queryMap["sortType"] = "desc"
        } else if (id == R.id.sort_inventory_num_up) {
            queryMap["sortColumn"] = "stockQuantity"
            queryMap["sortType"] = "asc"
        } else if (id == R.id.sale_predict_sell_day_down) {
            queryMap["sortColumn"] = "expectDays"
            queryMap["sortType"] = "desc"
        } else if (id == R.id.sale_predict_sell_day_up) {
            queryMap["sortColumn"] = "expectDays"
            queryMap["sortType"] = "asc"
        } else if (id == R.id.sort_inventory_7sum_down) {
            queryMap["sortColumn"] = "sum7"
            queryMap["sortType"] = "desc"
        } else if (id == R.id.sort_inventory_7sum_up) {
            queryMap["sortColumn"] = "sum7"
            queryMap["sortType"] = "asc"
        } else if (id == R.id.sort_inventory_15sum_down) {
            queryMap["sortColumn"] = "sum15"
            queryMap["sortType"] = "desc"
        } else if (id == R.id.sort_inventory_15sum_up) {
            queryMap["sortColumn"] = "sum15"
            queryMap["sortType"] = "asc"
        } else if (id == R.id.sort_inventory_30sum_down) {
            queryMap["sortColumn"] = "sum30"
            queryMap["sortType"] = "desc"
        } else if (id == R.id.sort_inventory_30sum_up) {
            queryMap["sortColumn"] = "sum30"
            queryMap["sortType"] = "asc"
        }
        reload()
    }

    override fun initDateViews() {
        // The existing list is cleared rather than replaced, so repeated calls do not add
        // duplicate entries.
        if (hasSortParameters()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        val sortParameterBean1 =
            SortParameterBean()
        sortParameterBean1.inflaterLayoutId = R.layout.layout_sort_inventory_left_select
        sortParameterBean1.hostActionId = R.id.tv_filter2
        sortParameterBean1.groupId = R.id.sort_type_group
        sortParameterBean1.outside = R.id.sort_type_outside
        sortParameterBeans.add(sortParameterBean1)
        val sortParameterBean2 =
            SortParameterBean()
        sortParameterBean2.inflaterLayoutId = R.layout.layout_sort_inventory_select
        sortParameterBean2.hostActionId = R.id.tv_filter3
        sortParameterBean2.groupId = R.id.sort_type_group
        sortParameterBean2.outside = R.id.sort_type_outside
        sortParameterBean2.type = 9
        // Example: a 2000 px screen at density 3 gives 2000 - 750 = 1250 px for the second menu.
        sortParameterBean2.height =
            DeviceUtils.getScreenHeight() - DeviceUtils.dp2pxFloat(250).toInt()
        sortParameterBeans.add(sortParameterBean2)
    }

    private fun refreshFilterLabel() {
        // A marketplaceId from the intent or the popup wins; otherwise the account's own shop is
        // shown; with neither, the label stays as it was.
        if (!TextUtils.isEmpty(marketplaceId)) {
            updateShopFilter(Marketplace.getRegionImageByMarketplace(marketplaceId), shopName)
            return
        }
        val account = UserAccountManager.findCurrentAccount()
        if (account != null && account.shop != null) {
            updateShopFilter(
                Marketplace.getRegionImageByMarketplace(account.shop.marketplaceId),
                account.shop.name
            )
        }
    }

    /**
     * The first parameter receives the value returned by getRegionImageByMarketplace, not a
     * marketplace id string, and is passed on as the label's left image.
     */
    private fun updateShopFilter(marketplaceId: Int, shopName: String) {
        Ama4sellerUtils.setLeftRightDrawable(
            requireContext(),
            marketplaceId,
            R.drawable.icon_filter_down,
            shopName,
            binding.icFilter.tvFilter1,
            20
        )
    }

    // Passes the current shop and search filter on to the host activity
    private fun openInventory(stateChanged: Boolean) {
        // Nothing happens when the fragment is detached or hosted by another activity.
        if (isAdded && activity is InventoryActivity) {
            (activity as InventoryActivity).applySearch(
                false,
                stateChanged,
                shopName, marketplaceId, searchKey
            )
        }
    }
}
