/*
 * Lets the user search a paged pool of products for one shop, pick several and submit them for
 * review tracking. initData sets the shared account's localShopId, wires both adapters and asks
 * the view model for the tracked list. Each tracked-list result triggers loadData, which fetches a
 * page of the pool. Picks in the main list replace selectedProducts, which is mirrored in the
 * horizontal added-list; removals there are pushed back. Submitting waits for addReviewResult,
 * which posts events and closes the screen, and onDestroy may reset the account's shop.
 */
package com.garrotec.app.module.notification.comment.multi.add

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import categoryrank2.AsinRemoveListener
import categoryrank2.CategoryPoolAdapter
import com.garrotec.app.R
import com.garrotec.app.base.BasePageActivity
import com.garrotec.app.databinding.LayoutAddReviewProductBinding
import com.garrotec.app.module.analysis.keywordrank.bean.KeywordTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.module.notification.comment.multi.statistics.MultiCommentStatisticsActivity
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.base.RxEventBus
import app.event.AccountChangeEvent2
import app.event.ReviewProductAddedEvent
import app.marketplace2.Marketplace
import app.shop.switcher.ShopSelectListener
import app.shop.switcher.ShopSwitchPopup
import app.analytics.KeywordAsinViewModel
import com.garrotec.app.module.usercenter.bean.SiteAccount

class AddReviewProductActivity : BasePageActivity<AsinPoolBean, LayoutAddReviewProductBinding>() {
    private var addAdapter: CategoryPoolAdapter? = null
    private var shopDialog: ShopSwitchPopup? = null
    private var emptyView: View? = null
    private var trackedBean: KeywordTrackedBean? = null
    private var queryParams = HashMap<String, Any>()

    /**
     * A linked set drops duplicates and keeps pick order, so updateSelectedView can scroll the
     * added-list to the most recent pick at index size - 1.
     */
    private var selectedProducts = linkedSetOf<AsinPoolBean>()

    /**
     * -1 means the caller did not fix a shop. initData, onDestroy and the addReviewResult observer
     * each branch on this value.
     */
    private var shopId: Int = -1
    /**
     * Filled only in initData's multi-shop branch. With a fixed shopId it stays empty, yet the
     * filter popup still receives it.
     */
    private var shopIds = arrayListOf<SiteAccount>()
    private lateinit var parentAsin: String

    /**
     * Reads the account's localShopId, so it must run after initData has assigned it. The `!!`
     * throws if there is no current account.
     */
    private fun setupShopFilter() {
        val bean = UserAccountManager.getCurrentAccount()!!
        val shop = UserAccountManager.findShopById(bean.localShopId)
        val index = Marketplace.getRegionImageByMarketplace(shop.marketplaceId)
        Ama4sellerUtils.setLeftRightDrawable(
            this,
            index,
            R.drawable.icon_filter_down,
            shop.name,
            binding.tvFilter,
            20
        )
    }

    override fun onPreInit() {
        super.onPreInit()
        // A missing extra becomes an empty string, which initData treats as "no prefilled search".
        // initData reads this lateinit field, so this must run first.
        parentAsin = intent.getStringExtra("parentAsin") ?: ""
        shopId = intent.getIntExtra("shopId", -1)
    }

    private fun setupSearchListeners() {
        binding.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // An emptied box reloads the unfiltered list at once. Text typed into the box
                // waits for the search key instead.
                if (TextUtils.isEmpty(binding.searchContent.text?.trim().toString())) {
                    resetAndLoad()
                    binding.cancelAction.visibility = View.GONE
                } else {
                    binding.cancelAction.visibility = View.VISIBLE
                }
            }
        })

        // Setting an empty string fires afterTextChanged above, so the cancel button both hides
        // itself and reloads.
        binding.cancelAction.setOnClickListener { binding.searchContent.setText("") }

        binding.searchContent.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.searchContent.windowToken, 0)
                // An empty query only hides the keyboard and returns false. The reload for empty
                // text already happens in the watcher.
                if (TextUtils.isEmpty(binding.searchContent.text?.trim().toString())) return@setOnEditorActionListener false
                resetAndLoad()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // The popup and its listener are created once on the first tap and reused on later taps.
        binding.tvFilter.setOnClickListener {
            if (shopDialog == null) {
                shopDialog = ShopSwitchPopup(this, "review-alert", shopIds)
                shopDialog!!.setEnabled(false)
                shopDialog!!.setListener(object : ShopSelectListener {
                    override fun onShopSelected(shop: Shop) {
                        // Reloading reads localShopId through resetAndLoad. The filter label is
                        // then redrawn with the chosen shop's region image and name.
                        resetAndLoad()
                        val index = Marketplace.getRegionImageByMarketplace(shop.marketplaceId)
                        Ama4sellerUtils.setLeftRightDrawable(
                            this@AddReviewProductActivity,
                            index,
                            R.drawable.icon_filter_down,
                            shop.name,
                            binding.tvFilter,
                            20
                        )
                    }
                })
            }
            if (!shopDialog!!.isShowing) {
                // Each time the popup opens, it reselects the default shop from shopIds rather
                // than the last choice.
                shopDialog!!.selectShop(UserAccountManager.getDefaultShopId(shopIds))
                shopDialog!!.showAt(binding.mTab)
            }
        }

        binding.tvComplete.setOnClickListener {
            // Taps do nothing until the first tracked-list result has arrived.
            val bean = trackedBean ?: return@setOnClickListener
            // When the tracked bean warns for the current selection count, the package dialog is
            // shown and nothing is submitted.
            if (bean.isWarning(selectedProducts.size)) {
                Ama4sellerUtils.showNewPackageDialog(this)
                return@setOnClickListener
            }
            if (isViewModelInitialized()) {
                (viewModel as KeywordAsinViewModel).addAsinReviews(selectedProducts)
            }
        }
        setupShopFilter()
    }

    /**
     * Hides the selection bar, clears the main adapter's checked rows and rewinds paging. It then
     * reloads the tracked list, and that observer calls loadData, so the page fetch always follows
     * the tracked-list reply.
     */
    private fun resetAndLoad() {
        binding.clAdd.visibility = View.GONE
        if (isAdapterInitialized()) {
            (mAdapter as AddReviewProductAdapter).setSelectList(arrayListOf())
        }
        binding.list.scrollToPosition(0)
        resetPage()
        if (isViewModelInitialized()) {
            val user = UserAccountManager.getCurrentAccount()!!
            (viewModel as KeywordAsinViewModel).loadReviewTrackedList(UserAccountManager.getSellerIdByShopId(user.localShopId))
        }
    }

    /**
     * The counter text is built from a localized format string filled with the selection size and
     * trackedBean.remaining(size), with its digits coloured. It is skipped until trackedBean
     * exists.
     */
    private fun updateSelectedView() {
        binding.clAdd.visibility = if (selectedProducts.isNotEmpty()) View.VISIBLE else View.GONE
        trackedBean?.let {
            binding.tvSelectNum.text = Ama4sellerUtils.colorDigits(
                String.format(
                    FilterRadioLabels.getLocalizedString(R.string._ADD_PRO_DIALOG_ADD_SOME_PRODUCT_M),
                    selectedProducts.size,
                    it.remaining(selectedProducts.size)
                ),
                ContextCompat.getColor(this, R.color.frequency_high)
            )
        }
        if (addAdapter != null) {
            if (selectedProducts.isNotEmpty()) {
                binding.mAddedList.scrollToPosition(selectedProducts.size - 1)
            }
            addAdapter!!.setItems(selectedProducts)
        }
    }

    /**
     * Any load error falls back to the empty view.
     */
    override fun onError() { showEmptyView() }

    override fun showEmptyView() {
        binding.loading.isRefreshing = false
        // The stub can be inflated only once. Later calls just make the inflated view visible
        // again.
        if (emptyView == null) {
            emptyView = binding.empty.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    override fun hideLoading() { binding.loading.isRefreshing = false }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_ADD_PRODUCT)
    }

    override fun showList() {
        if (emptyView != null) emptyView!!.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    /**
     * The account's localShopId is shared state that initData changes.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Without a fixed shop, fall back to the account's single-shop selection
        if (shopId != -1) return
        // Restores the account's single-shop id when no shop was fixed by the caller.
        val user = UserAccountManager.getCurrentAccount()!!
        user.localShopId = UserAccountManager.getCurrentAccount()!!.singleShopId
    }

    override fun initData() {
        if (shopId != -1) {
            // With a fixed shop, only that shop is used and the filter list stays empty.
            UserAccountManager.getCurrentAccount()?.localShopId = shopId
        } else {
            // Without a fixed shop, the account's selected multi-shop accounts become the filter
            // choices, and their default becomes the active shop.
            UserAccountManager.getCurrentAccount()?.assignShop()
            shopIds = UserAccountManager.getSelectedMultiShopAccounts()
            UserAccountManager.getCurrentAccount()?.localShopId = UserAccountManager.getDefaultShopId(shopIds)
        }
        if (!TextUtils.isEmpty(parentAsin)) {
            // The text is set before the watcher is added in setupSearchListeners, so this prefill
            // does not trigger resetAndLoad.
            binding.searchContent.setText(parentAsin)
        }
        setupSearchListeners()

        viewModel = ViewModelProvider.NewInstanceFactory().create(KeywordAsinViewModel::class.java)
        mAdapter = AddReviewProductAdapter(this)
        addAdapter = CategoryPoolAdapter(this)
        binding.mAddedList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.mAddedList.adapter = addAdapter
        // Removing a chip copies the remaining set into a new list for the main adapter, so its
        // checked rows match the added-list.
        addAdapter!!.setListener(object : AsinRemoveListener {
            override fun removeAsin(bean: AsinPoolBean) {
                selectedProducts.remove(bean)
                if (isAdapterInitialized()) {
                    val tempList = arrayListOf<AsinPoolBean>()
                    tempList.addAll(selectedProducts)
                    (mAdapter as AddReviewProductAdapter).setSelectList(tempList)
                }
                updateSelectedView()
            }
        })
        (mAdapter as AddReviewProductAdapter).setSelectCallback(object : AddReviewProductAdapter.SelectCallback {
            // The adapter reports its whole selection, so the set is cleared and refilled rather
            // than appended to.
            override fun onSelect(list: ArrayList<AsinPoolBean>) {
                selectedProducts.clear()
                selectedProducts.addAll(list)
                updateSelectedView()
            }

            override fun onClear() {
                // When the adapter reports onClear, the package dialog is shown.
                Ama4sellerUtils.showNewPackageDialog(this@AddReviewProductActivity)
            }
        })


        bindList(binding.list)
        // The initial load asks only for the tracked list. The first product page is requested by
        // the trackedBean observer.
        val user = UserAccountManager.getCurrentAccount()!!
        (viewModel as KeywordAsinViewModel).loadReviewTrackedList(UserAccountManager.getSellerIdByShopId(user.localShopId))
        // Pull-to-refresh takes the same path as a new search: reset, then tracked list, then
        // page.
        binding.loading.setOnRefreshListener {
            resetAndLoad()
        }
        (viewModel as KeywordAsinViewModel).trackedBean.observe(this@AddReviewProductActivity) {
            // Every emission, including those from resetAndLoad, stores the bean, hands it to the
            // adapter and fetches the current page. A warning shows the package dialog but still
            // loads.
            trackedBean = it
            if (it.isWarning()) Ama4sellerUtils.showNewPackageDialog(this@AddReviewProductActivity)
            (mAdapter as AddReviewProductAdapter).setTrackedBean(it)
            loadData()
        }

        (viewModel as KeywordAsinViewModel).addReviewResult.observe(this@AddReviewProductActivity) {
            // Only a caller-fixed shop opens the statistics screen and posts an account change.
            // ReviewProductAddedEvent is posted in both cases before closing.
            if (shopId != -1) {
                val intent = Intent(this@AddReviewProductActivity, MultiCommentStatisticsActivity::class.java)
                // The statistics screen receives the same parentAsin and shopId this screen was
                // opened with.
                intent.putExtra("parentAsin", parentAsin)
                intent.putExtra("shopId", shopId)
                startActivity(intent)
                RxEventBus.postEvent(AccountChangeEvent2())
            }
            // This event is posted before finish, so listeners get it whether or not a shop was
            // fixed.
            RxEventBus.postEvent(ReviewProductAddedEvent())
            finish()
        }
    }

    /**
     * Builds the page query from the base class's pageIndex with a fixed pageSize of 10. For
     * example, page 2 with box text " abc " sends currentPage=2, pageSize=10, searchKey="abc". An
     * empty box removes searchKey left over from an earlier search.
     */
    override fun loadData() {
        queryParams["currentPage"] = pageIndex
        queryParams["pageSize"] = 10
        val searchKey = binding.searchContent.text.toString().trim()
        if (TextUtils.isEmpty(searchKey)) {
            queryParams.remove("searchKey")
        } else {
            queryParams["searchKey"] = searchKey
        }

        // The spinner stays on until hideLoading or showEmptyView turns it off.
        binding.loading.isRefreshing = true
        if (isViewModelInitialized()) {
            (viewModel as KeywordAsinViewModel).loadKeywordAsinPool(queryParams)
        }
    }
}
