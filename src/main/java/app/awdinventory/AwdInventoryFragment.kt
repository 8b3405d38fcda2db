/*
 * Shows a paged, sortable list of AWD inventory for one shop and marketplace, with a search box, a
 * shop-switch popup and a sort panel. prepareSortParameters reads the launch extras, fills
 * queryMap with defaults, creates the view model and adapter, and attaches the listeners.
 * setupView asks for authorization only for one fixed marketplace id, and data is fetched only
 * after authLiveData reports true. Search and shop changes go to the hosting InventoryActivity
 * through openInventoryFilter, while sort choices and cleared searches reload directly through
 * reloadList. queryMap is the shared state that carries the search key, sort, page size and
 * current page into every fetch.
 */
package app.awdinventory

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import app.base.BaseSortFragment2
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutAwdInventoryBinding
import app.marketplace2.Marketplace
import com.garrotec.app.module.inventory.AwdInventoryBean
import com.garrotec.app.module.inventory.InventoryActivity
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.shop.switcher.ShopSelectListener
import app.shop.switcher.ShopSwitchPopup
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils

class AwdInventoryFragment :
    BaseSortFragment2<AwdInventoryBean, LayoutAwdInventoryBinding>() {
    /**
     * Inflated on first use in showEmpty; showList checks isInitialized because the empty state
     * may never have been shown.
     */
    lateinit var emptyView: View

    private var simpleDialog: ShopSwitchPopup? = null
    /**
     * Reused and changed in place, so a chosen sort and search key carry over to later reloads and
     * page loads.
     */
    private val queryMap: HashMap<String, Any> = HashMap()

    var searchKey: String = ""

    /**
     * Empty means not chosen yet; loadShopFromAccount then falls back to the current account's
     * shop.
     */
    private var marketplaceId: String = ""
    private var shopName: String = "-"
    override fun prepareSortParameters() {
        // The extras are read only while marketplaceId is still empty, so a later call keeps a
        // shop chosen in the popup. Missing extras give "", "-" and -1.
        if (marketplaceId.isEmpty()) {
            searchKey = activity?.intent?.getStringExtra("searchKey") ?: ""
            marketplaceId = activity?.intent?.getStringExtra("marketplace_id") ?: ""
            shopName = activity?.intent?.getStringExtra("shop_name") ?: "-"
            shopId = activity?.intent?.getIntExtra("shop_id", -1) ?: -1
        }
        binding.icFilter.llEdit.visibility = View.VISIBLE
        //编辑框平均分配
        val params = binding.icFilter.llEdit.layoutParams as LinearLayout.LayoutParams
        params.weight = 1f
        binding.icFilter.llEdit.layoutParams = params
        // With tvFilter3 and tvFilter hidden, the weighted search box shares the row with
        // tvFilter1.
        binding.icFilter.tvFilter3.visibility = View.GONE
        binding.icFilter.tvFilter.visibility = View.GONE
        binding.icFilter.etSearch.hint = getString(R.string.inventory_search_tip)
        loadShopFromAccount()
        val accountBean = UserAccountManager.findCurrentAccount()
        // For an account without a shop, only the empty state is shown: no view model, adapter or
        // search listeners are set up here.
        if (accountBean?.isEmptyShop() == true) {
            showError()
        } else {
            // The text is set before the TextWatcher is attached below, so it does not trigger
            // reloadList.
            if (!TextUtils.isEmpty(searchKey)) {
                queryMap["searchKey"] = searchKey
                binding.icFilter.etSearch.setText(searchKey)
            } else {
                queryMap.remove("searchKey")
            }
            // These defaults match the sort_AWD_totalOnhandQuantity_desc choice in
            // onDateScopeSelected.
            queryMap["sortColumn"] = "totalOnhandQuantity"
            queryMap["sortType"] = "desc"
            queryMap["pageSize"] = 10

            viewModel = ViewModelProvider.NewInstanceFactory().create(AwdInventoryViewModel::class.java)
            mAdapter = AwdInventoryAdapter(requireContext())
            initListWithLoad(binding.rvList)

            binding.refreshLoading.setOnRefreshListener { onRefresh() }
            binding.icFilter.etSearch.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    // Clearing the box reloads the unfiltered list at once, while typing only
                    // shows the cancel icon. For example, deleting "abc" down to "" calls
                    // reloadList, which removes "searchKey" from queryMap. A filtered search runs
                    // only on the keyboard search action.
                    override fun afterTextChanged(s: Editable?) {
                        searchKey = binding.icFilter.etSearch.text?.trim().toString()
                        if (TextUtils.isEmpty(searchKey)) {
                            reloadList()
                            binding.icFilter.ivCancel.visibility = View.GONE
                        } else {
                            binding.icFilter.ivCancel.visibility = View.VISIBLE
                        }
                    }
                })
            binding.icFilter.ivCancel.setOnClickListener { onClearClick(it) }
            binding.icFilter.etSearch.setOnEditorActionListener { v: TextView, actionId, event ->
                onSearchAction(v, actionId, event)
            }
        }
        // This is attached outside the branch, so the shop popup still opens for an account
        // without a shop.
        binding.icFilter
            .tvFilter1.setOnClickListener { onFilterClick(it) }
        if (hasViewModel()) {
            (viewModel as AwdInventoryViewModel).authLiveData.observe(
                this
            ) { it -> onAuthStateChanged(it) }
        }
    }

    /**
     * An explicit marketplaceId wins and is labelled with shopName. Otherwise marketplaceId is
     * taken from the account's shop and the label uses that shop's name, while shopName itself is
     * left unchanged.
     */
    private fun loadShopFromAccount() {
        if (!TextUtils.isEmpty(marketplaceId)) {
            setFilterLabel(Marketplace.getRegionImageByMarketplace(marketplaceId), shopName)
            return
        }
        val user = UserAccountManager.findCurrentAccount()
        user?.shop?.run {
            // The qualified this is needed because, inside run, marketplaceId refers to the Shop's
            // property.
            this@AwdInventoryFragment.marketplaceId = marketplaceId
            setFilterLabel(
                Marketplace.getRegionImageByMarketplace(marketplaceId), name
            )
        }
    }

    // 下拉刷新时，重置列表
    private fun onRefresh() {
        reloadList()
    }

    // 点击了叉叉
    private fun onClearClick(view: View) {
        // Setting empty text fires the TextWatcher, which already reloads with no search key. The
        // host call below then gets applyAutomatically false.
        binding.icFilter.etSearch.setText("")
        searchKey = ""
        openInventoryFilter(false)
    }

    // 点击了搜索
    private fun onSearchAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 隐藏软键盘
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.icFilter.etSearch.windowToken, 0)
            // 判断是否搜索为空
            val tempSearch: String = binding.icFilter.etSearch.text?.trim().toString()
            // A blank query such as "   " trims to "" and returns false, so the action is not
            // consumed and nothing is searched.
            if (TextUtils.isEmpty(tempSearch)) {
                return false
            }
            searchKey = binding.icFilter.etSearch.text?.trim().toString()
            openInventoryFilter(true)
            return true
        }
        return false
    }

    /**
     * -1 means no shop id came with the intent; any other value disables shop switching in the
     * popup.
     */
    private var shopId = -1

    // 点击了筛选
    private fun onFilterClick(view: View?) {
        // The popup is built once and reused, so the shopId check applies only when it is first
        // created.
        if (simpleDialog == null) {
            simpleDialog = ShopSwitchPopup(requireContext(), "business-inventory")
            if (shopId != -1) {
                simpleDialog?.setEnabled(false)
            }
            simpleDialog?.setListener(object : ShopSelectListener {
                // The label and fields are updated before openInventoryFilter so that the host
                // receives the newly chosen shop.
                override fun onShopSelected(shop: Shop) {
                    setFilterLabel(Marketplace.getRegionImageByMarketplace(shop.marketplaceId), shop.name)
                    marketplaceId = shop.marketplaceId
                    shopName = shop.name
                    openInventoryFilter(true)
                }
            })
        }
        // 避免重复点击弹框重复
        if (simpleDialog?.isShowing != true && isAdded && activity is BaseCoreActivity<*>) {
            // The popup's selection is refreshed before each show. It is anchored to the host
            // toolbar, which is why the activity must be a BaseCoreActivity.
            simpleDialog?.refreshSelection()
            simpleDialog?.showAt((activity as BaseCoreActivity<*>).toolBar)
        }
    }

    /**
     * With authorization, the page is fetched using queryMap, whose currentPage was set by
     * setupView. Otherwise the spinner stops and the authorization prompt replaces the list.
     */
    private fun onAuthStateChanged(hasAuth: Boolean) {
        if (hasViewModel() && hasAuth) {
            (viewModel as AwdInventoryViewModel).fetchAwdList(queryMap)
        } else {
            hideLoading()
            showAuthPrompt()
        }
    }

    // 查询数据
    fun openInventoryFilter(applyAutomatically: Boolean = true) {
        // Nothing happens unless the host is an InventoryActivity; the fragment's current shop,
        // marketplace and search key are passed up to it.
        if (isAdded && activity is InventoryActivity) {
            (activity as InventoryActivity).applySearch(
                true,
                applyAutomatically,
                shopName,
                marketplaceId,
                searchKey
            )
        }
    }

    /**
     * A null label is shown as empty text next to the marketplace image and the drop-down arrow.
     */
    private fun setFilterLabel(marketplaceCode: Int, label: String?) {
        Ama4sellerUtils.setLeftRightDrawable(
            requireContext(),
            marketplaceCode,
            R.drawable.icon_filter_down,
            label.orEmpty(),
            binding.icFilter.tvFilter1,
            20
        )
    }

    private fun showAuthPrompt() {
        binding.refreshLoading.visibility = View.GONE
        binding.llAuth.visibility = View.VISIBLE
        // Only the fixed marketplace id gets a visible button that opens AccountAuthActivity. Any
        // other marketplace sees a not-supported tip with the button hidden.
        if (marketplaceId == "ATVPDKIKX0DER") {
            binding.tvAuth.visibility = View.VISIBLE
            binding.tvAuthTip.text = FilterRadioLabels.getLocalizedString(R.string.AWD_reauthorization_tip)
            binding.tvAuth.setOnClickListener { openAccountAuth(it) }
        } else {
            binding.tvAuth.visibility = View.GONE
            binding.tvAuthTip.text = FilterRadioLabels.getLocalizedString(R.string.AWD_no_support_tip)
            binding.tvAuth.setOnClickListener { onNoSupportClick(it) }
        }
    }

    private fun openAccountAuth(view: View) {
        startActivity(Intent(requireContext(), AccountAuthActivity::class.java))
    }

    private fun onNoSupportClick(view: View) {

    }

    override fun showEmpty() {
        binding.refreshLoading.isRefreshing = false
        // inflate is called only the first time; later calls just make the same view visible
        // again.
        if (!this::emptyView.isInitialized) {
            emptyView = binding.empty.inflate()
        } else {
            emptyView.visibility = View.VISIBLE
        }
        // The list and the authorization panel are hidden while refreshLoading stays visible.
        binding.rvList.visibility = View.GONE
        binding.refreshLoading.visibility = View.VISIBLE
        binding.llAuth.visibility = View.GONE
    }

    override fun setupView() {
        // The page number is copied in on every call because onPageResult reads it back from this
        // map as an Int.
        queryMap["currentPage"] = pageNumber
        // Only the fixed marketplace id sends an authorization request; every other marketplace
        // goes straight to the prompt without any request.
        if (hasViewModel() && marketplaceId == "ATVPDKIKX0DER") {
            (viewModel as AwdInventoryViewModel).fetchAwdAuth()
            binding.refreshLoading.isRefreshing = true
        } else {
            showAuthPrompt()
        }
    }

    /**
     * The text is set only when the key differs, which avoids firing the TextWatcher for an
     * unchanged key. This method does not reload the list itself.
     */
    fun updateQuery(shopName: String, marketplaceId: String, searchKey: String) {
        if (searchKey != this.searchKey) {
            binding.icFilter.etSearch.setText(searchKey)
        }
        this.searchKey = searchKey
        this.marketplaceId = marketplaceId
        this.shopName = shopName
        loadShopFromAccount()
    }

    override fun hideLoading() {
        binding.refreshLoading.isRefreshing = false
    }

    fun reloadList() {
        // The page is reset first so that setupView writes the first page into queryMap before
        // fetching.
        resetPage()
        if (!TextUtils.isEmpty(searchKey)) {
            queryMap["searchKey"] = searchKey
        } else {
            queryMap.remove("searchKey")
        }
        // Any exception from scrolling is swallowed so the reload still runs.
        try {
            binding.rvList.scrollToPosition(0)
        } catch (ignored: Exception) {
        }
        setupView()
    }

    /**
     * Errors use the same view as an empty result.
     */
    override fun showError() {
        showEmpty()
    }

    override fun showList() {
        if (this::emptyView.isInitialized) {
            emptyView.visibility = View.GONE
        }
        binding.rvList.visibility = View.VISIBLE
        binding.refreshLoading.visibility = View.VISIBLE
        binding.llAuth.visibility = View.GONE
    }

    /**
     * Builds the single sort panel, opened from tv_filter2. Its height is the screen height minus
     * 250dp; for example, a 2000px screen at density 3 gives 2000 − 750 = 1250px.
     */
    override fun initDateViews() {
        if (hasSortParameters()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        sortParameterBeans.add(
            SortParameterBean().also { sortBean ->
                sortBean.inflaterLayoutId = R.layout.layout_sort_awd_inventory_select
                sortBean.hostActionId = R.id.tv_filter2
                sortBean.groupId = R.id.sort_type_group
                sortBean.outside = R.id.sort_type_outside
                sortBean.height = ScreenUtils.getScreenHeight() - ScreenUtils.dp2pxFloat(250).toInt()
            })
    }
    /**
     * Each option id sets a column and a direction, then the list reloads from the first page. An
     * unknown id keeps the previous sort but still reloads.
     */
    override fun onDateScopeSelected(scopeID: Int) {
        when (scopeID) {
            R.id.sort_AWD_totalOnhandQuantity_desc -> {
                queryMap["sortColumn"] = "totalOnhandQuantity"
                queryMap["sortType"] = "desc"
            }

            R.id.sort_AWD_totalOnhandQuantity_asc -> {
                queryMap["sortColumn"] = "totalOnhandQuantity"
                queryMap["sortType"] = "asc"
            }

            R.id.sort_AWD_totalInboundQuantity_desc -> {
                queryMap["sortColumn"] = "totalInboundQuantity"
                queryMap["sortType"] = "desc"
            }

            R.id.sort_AWD_totalInboundQuantity_asc -> {
                queryMap["sortColumn"] = "totalInboundQuantity"
                queryMap["sortType"] = "asc"
            }

            R.id.sort_AWD_reservedDistributableQuantity_desc -> {
                queryMap["sortColumn"] = "reservedDistributableQuantity"
                queryMap["sortType"] = "desc"
            }

            R.id.sort_AWD_reservedDistributableQuantity_asc -> {
                queryMap["sortColumn"] = "reservedDistributableQuantity"
                queryMap["sortType"] = "asc"
            }

            R.id.sort_AWD_availableDistributableQuantity_desc -> {
                queryMap["sortColumn"] = "availableDistributableQuantity"
                queryMap["sortType"] = "desc"
            }

            R.id.sort_AWD_availableDistributableQuantity_asc -> {
                queryMap["sortColumn"] = "availableDistributableQuantity"
                queryMap["sortType"] = "asc"
            }

            R.id.sort_AWD_replenishmentQuantity_desc -> {
                queryMap["sortColumn"] = "replenishmentQuantity"
                queryMap["sortType"] = "desc"
            }

            R.id.sort_AWD_replenishmentQuantity_asc -> {
                queryMap["sortColumn"] = "replenishmentQuantity"
                queryMap["sortType"] = "asc"
            }
        }
        reloadList()
    }
}
