/*
 * Lets the user choose ASINs from a paged pool and add them to keyword rank tracking. On start it
 * asks the presenter for tracked data, and onTrackedLoaded then builds the pool adapter from the
 * current shop's already-added list. The adapter reports picks through onSelectedChanged into
 * addedPools, which feeds the horizontal chip list and the right menu. The right menu submits
 * through addAsinsToRank, and onSubmitSuccess posts ShowKeywordListEvent and closes. The current
 * account's shop is assigned on start and recovered in onDestroy, and switching shop clears the
 * selection and reloads the pool.
 */
package com.garrotec.app.module.analysis.keywordrank.adjunction

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.asin.adjunction.AdjunctionView
import app.asin.adjunction.AsinPoolAdapter
import app.asinpool.KeywordAsinContract
import app.asinpool.KeywordAsinPresenter
import app.asinpool.KeywordAsinView
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import common.ContentView
import app.base.EndlessScrollListener
import app.base.RxEventBus
import categoryrank2.AsinRemoveListener
import categoryrank2.CategoryPoolAdapter
import com.garrotec.app.databinding.LayoutAddProductBinding
import app.event.LoadMoreListener
import app.event.ShowKeywordListEvent
import app.marketplace2.Marketplace
import com.garrotec.app.module.analysis.keywordrank.bean.KeywordTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.shop.switcher.ShopSelectListener
import app.shop.switcher.ShopSwitchPopup
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import java.util.LinkedHashSet

class KeywordAdjunctionActivity : BaseCommonActivity<KeywordAsinContract, LayoutAddProductBinding>(), KeywordAsinView, LoadMoreListener, ContentView, AdjunctionView, AsinRemoveListener {
    private lateinit var mSimpleDialog: ShopSwitchPopup
    private lateinit var mEmptyView: View
    private lateinit var mEmptyTip: TextView
    private var trackedBean = KeywordTrackedBean()
    /**
     * Current selection. Insertion order keeps the newest pick last, which the
     * scrollToPosition(size - 1) calls rely on, and equal beans collapse into one entry.
     */
    private var addedPools = LinkedHashSet<AsinPoolBean>()
    /**
     * Reset to 1 whenever the pool list is rebuilt; later pages arrive as nextPage in loadPage.
     */
    private var page = 1
    /**
     * Mirrors the trimmed search box. While it is empty, paging goes through loadAsinPage instead
     * of searchAsinPage.
     */
    private var searchText = ""
    private lateinit var mPoolAdapter: AsinPoolAdapter
    private lateinit var mAddAdapter: CategoryPoolAdapter
    /**
     * "parentAsin" selects the second hint and adapter mode 3 and is passed to every presenter
     * call. A missing extra becomes "", which takes the default branch.
     */
    private var type: String = ""

    override fun onPreCreate() {
        super.onPreCreate()
        type = intent.getStringExtra("type") ?: ""
    }

    override fun initData() {
        presenter = KeywordAsinPresenter(this)
    }

    override fun bindViews() {
        super.bindViews()
        titleView.text = getString(R.string.add_asin)
        rightMenu.visibility = View.VISIBLE
        rightMenu.text = getString(R.string.common_cancel)
        rightMenu.setOnClickListener {finish()}
    }

    override fun initEvents() {
        Ama4sellerUtils.logItemClick("关键词排名", "18025", "关键词排名_添加ASIN")
        // Paired with recoverShop in onDestroy.
        UserAccountManager.getCurrentAccount()?.assignShop()
        // The pool adapter is created only once this data reaches onTrackedLoaded. Until then
        // mPoolAdapter is uninitialized and searchKeyword returns early.
        presenter.loadKeywordTracked()

        mAddAdapter = CategoryPoolAdapter(this)
        binding.mAddedList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.mAddedList.adapter = mAddAdapter //addAsin Data
        mAddAdapter.setListener(this)
        if (type == "parentAsin") {
            binding.mSearch.hint =
                FilterRadioLabels.getLocalizedString(R.string._COMMON_PLACEHOLDER_SEARCH_PRODUCT2)
        }else{
            binding.mSearch.hint =
                FilterRadioLabels.getLocalizedString(R.string._COMMON_PLACEHOLDER_SEARCH_PRODUCT3)

        }
        // Searching starts only on the keyboard's search action, not while typing. Returning true
        // consumes the action.
        binding.mSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeyword(binding.mSearch.text.toString().trim())
                return@setOnEditorActionListener true
            }
            false
        }

        binding.mSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                searchText = binding.mSearch.text.toString().trim()
                // Clearing the box rebuilds the list, and because searchText is now empty,
                // setupPoolList loads page 1 of the unfiltered pool.
                if (binding.mSearch.text.toString().trim().isEmpty()) {
                    setupPoolList()
                    binding.cancelAction.visibility = View.GONE
                } else binding.cancelAction.visibility = View.VISIBLE
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Goes through the TextWatcher above, so clearing also reloads the pool and hides this
        // button.
        binding.cancelAction.setOnClickListener { binding.mSearch.setText("") }

        binding.tvFilter.setOnClickListener {
            // The popup is built on the first tap and reused afterwards.
            if (!::mSimpleDialog.isInitialized) {
                mSimpleDialog = ShopSwitchPopup(this).apply {
                    setEnabled(false)
                    setListener(
                        ShopSelectionListener(
                            this@KeywordAdjunctionActivity
                        )
                    )
                }
            }
            mSimpleDialog.run {
                // A tap while the popup is already open does nothing.
                if (!isShowing) {
                    refreshSelection()
                    showAt(toolbar)
                }
            }
        }
        showMarketplaceFilter()
    }

    override fun onTrackedLoaded(bean: KeywordTrackedBean) {
        trackedBean = bean
        setupPoolList()
    }

    override fun onSelectedChanged(alreadyAdded: LinkedHashSet<AsinPoolBean>) {
        // Elements are copied into a new set, so removeAsin later edits this set and not the
        // caller's.
        addedPools = LinkedHashSet<AsinPoolBean>()
        addedPools.addAll(alreadyAdded)
        binding.mAddedList.scrollToPosition(addedPools.size - 1)
        mAddAdapter.setItems(addedPools)
        refreshSubmitButton()
        binding.mAddedList.visibility =
            if (addedPools.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onPoolsLoaded(pools: ArrayList<AsinPoolBean>) {
        mPoolAdapter.setItems(pools)
    }

    override fun onPoolsAdded(pools: ArrayList<AsinPoolBean>) {
        mPoolAdapter.addItems(pools)
    }

    /**
     * Called when a chip is removed. The pool adapter gets the reduced selection and refreshes
     * that bean's row, so the pool and the chips stay in step.
     */
    override fun removeAsin(bean: AsinPoolBean) {
        addedPools.remove(bean)
        binding.mAddedList.scrollToPosition(addedPools.size - 1)
        mAddAdapter.setItems(addedPools)
        binding.mAddedList.visibility =
            if (addedPools.isNullOrEmpty()) View.GONE else View.VISIBLE
        mPoolAdapter.resetSelection(addedPools)
        mPoolAdapter.updateBean(bean)
        refreshSubmitButton()
    }

    override fun onFinishLoading() {
    }

    override fun onEmpty() {
        showEmptyView()
    }

    /**
     * Example: with searchText "abc" and nextPage 3 this calls searchAsinPage(3, "abc", type).
     * With an empty box it calls loadAsinPage(3, type).
     */
    override fun loadPage(nextPage: Int) {
        if (searchText.isEmpty()) presenter.loadAsinPage(nextPage, type)
        else presenter.searchAsinPage(nextPage, searchText, type)
    }

    override fun onContentShown() {
        if (::mEmptyView.isInitialized) mEmptyView.visibility = View.GONE
        binding.mList.visibility = View.VISIBLE
    }

    override fun showEmptyView() {
        // The empty layout is inflated on the first empty result; after that it is only shown or
        // hidden, and onContentShown checks initialization before hiding it.
        if (!::mEmptyView.isInitialized) {
            mEmptyView = binding.mEmptyLayout.inflate()
            mEmptyTip = mEmptyView.findViewById(R.id.empty_tip)
            mEmptyTip.text = getString(R.string.not_result_asin)
        } else mEmptyView.visibility = View.VISIBLE
        binding.mList.visibility = View.GONE
    }

    override fun onSubmitSuccess(msg: String) {
        RxEventBus.instance.postEvent(ShowKeywordListEvent())
        finish()
    }

    private fun setupPoolList() {
        page = 1
        // Mode 3 for parent ASINs, 1 otherwise.
        val mMode = if (type == "parentAsin") 3 else 1
        // Each call creates a new adapter, so the current selection has to be handed back through
        // resetSelection below.
        mPoolAdapter = AsinPoolAdapter(
            this,
            mMode,
            trackedBean.getCurrentShopAlreadyAddedList(type)
        ).apply {
            setAdjunctionListener(this@KeywordAdjunctionActivity)
            setLoadMoreListener(this@KeywordAdjunctionActivity)
        }
        binding.mList.layoutManager = LinearLayoutManager(this)
        binding.mList.addOnScrollListener(EndlessScrollListener((binding.mList.layoutManager as LinearLayoutManager)))
        binding.mList.adapter = mPoolAdapter
        mPoolAdapter.resetSelection(addedPools)
        // With search text present, the first page is left to the caller, as searchKeyword does.
        if (searchText.isEmpty()) presenter.loadAsinPage(page, type)
    }

    private fun refreshSubmitButton() {
        // The right menu acts as Cancel when nothing is picked. With picks, for example 3, it
        // shows add_done formatted with 3 and submits addedPools on click.
        if (addedPools.isEmpty()) {
            rightMenu.text = getString(R.string.common_cancel)
            rightMenu.setOnClickListener { finish() }
        } else {
            rightMenu.text = String.format(getString(R.string.add_done), addedPools.size)
            rightMenu.setOnClickListener { presenter.addAsinsToRank(addedPools, type) }
        }
        // Any change to the selection hides the warning.
        binding.warning.visibility = View.GONE
    }

    override fun onRefresh() {
        // Redraws every row of the pool list.
        mPoolAdapter.notifyDataSetChanged()
    }

    override fun onMessage(message: String) {
    }

    override fun onDestroy() {
        super.onDestroy()
        UserAccountManager.getCurrentAccount()?.recoverShop()
    }

    private fun searchKeyword(key: String) {
        page = 1
        // Before the tracked data has loaded there is no list to rebuild, so the search is
        // ignored.
        if (!::mPoolAdapter.isInitialized) return
        setupPoolList()
        // An empty key relies on setupPoolList to load the unfiltered first page.
        if (key.isNotEmpty()) presenter.searchAsinPage(page, key, type)
    }

    /**
     * Shows the local shop's marketplace icon and name on the filter label. Nothing changes if
     * there is no account or shop.
     */
    private fun showMarketplaceFilter() {
        UserAccountManager.findCurrentAccount()?.getLocalShop()
            ?.run {

                Ama4sellerUtils.setLeftRightDrawable(
                    this@KeywordAdjunctionActivity,
                    Marketplace.getRegionIconByMarketplace(marketplaceId),
                    R.drawable.icon_filter_down,
                    name,
                    binding.tvFilter,
                    20
                )
            }
    }

    override fun initPresenter() {
        // The shop filter label starts hidden here.
        binding.tvFilter.visibility = View.GONE
    }

    /**
     * Forwards a shop choice from the popup back to the activity it holds.
     */
    private class ShopSelectionListener(private val activity: KeywordAdjunctionActivity) :
        ShopSelectListener {

        override fun onShopSelected(shop: Shop) {
            activity.showMarketplaceFilter()
            // A shop change clears the selection first, so that no ASIN picked under the old shop
            // is kept, and then rebuilds the pool.
            activity.onSelectedChanged(LinkedHashSet())
            activity.searchKeyword("")
        }
    }
}
