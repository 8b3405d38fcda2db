/*
 * Lets the user pick ASINs from the current shop's pool and submit them as competitors. initData
 * assigns a shop, wires listeners and adapters, and asks the view model for the competitor limit.
 * When the limit arrives through searchLiveData, the list mapped to the local shop id goes to the
 * list adapter and the page request starts. The chosen items live in selectedAsinList. The pool
 * list (select callback) and the horizontal strip (remove listener) both keep that set in step.
 * Search, pull-to-refresh and shop switches all go through reloadList, and a successful add posts
 * a pool-changed event and finishes.
 */
package com.garrotec.app.module.pool.competitor

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.RxEventBus
import app.competitor.CompetitorViewModel
import app.event.CompetitorPoolChangedEvent
import app.marketplace2.Marketplace
import app.shop.switcher.ShopSwitchPopup
import app.shop.switcher.ShopSelectListener
import categoryrank2.AsinRemoveListener
import categoryrank2.CategoryPoolAdapter
import com.garrotec.app.R
import com.garrotec.app.base.BasePageActivity
import com.garrotec.app.databinding.LayoutAddReviewProductBinding
import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class AddPoolManagerActivity : BasePageActivity<AsinPoolBean, LayoutAddReviewProductBinding>() {

    private var emptyView: View? = null
    private var addAdapter: CategoryPoolAdapter? = null
    private var tracked: SaleTrackedBean? = null
    private var dialog: ShopSwitchPopup? = null
    /**
     * Insertion order is kept, so the strip shows picks in the order they were made and the newest
     * is last; equal beans collapse into one entry.
     */
    private val selectedAsinList = LinkedHashSet<AsinPoolBean>()

    private fun initListeners() {
        binding.guideline.setGuidelinePercent(0.33f)
        binding.searchContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only an empty trimmed query triggers a reload, so clearing the box restores the
                // list while typing sends nothing until the search key is pressed.
                val key = binding.searchContent.text?.trim().toString()
                if (TextUtils.isEmpty(key)) {
                    reloadList()
                    binding.cancelAction.visibility = View.GONE
                } else {
                    binding.cancelAction.visibility = View.VISIBLE
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        binding.cancelAction.setOnClickListener {
            binding.searchContent.setText("")
        }
        binding.searchContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binding.searchContent.windowToken, 0)
                // A whitespace-only query returns false, so no reload happens and the editor
                // handles the action itself; the keyboard is already hidden at this point.
                if (TextUtils.isEmpty(binding.searchContent.text?.trim().toString())) {
                    return@setOnEditorActionListener false
                }
                reloadList()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.tvComplete.setOnClickListener {
            if (tracked == null) {
                return@setOnClickListener
            }
            // The check uses the pending selection size against the tracked limit; when it warns,
            // the package dialog replaces the submission.
            if (tracked!!.isWarning(selectedAsinList.size)) {
                Ama4sellerUtils.showNewPackageDialog(this@AddPoolManagerActivity)
                return@setOnClickListener
            }
            // Only the asin codes are sent, in the order they were selected.
            if (isViewModelInitialized()) {
                ((viewModel as CompetitorViewModel)).addCompetitors(ArrayList(selectedAsinList.map { asinPoolBean -> asinPoolBean.asin }))
            }
        }
        binding.tvFilter.setOnClickListener {
            // the shop popup is created once and reused afterwards
            if (dialog == null) {
                dialog = ShopSwitchPopup(this, "business-same-listing")
                dialog!!.setEnabled(false)
                dialog!!.setListener(object : ShopSelectListener {
                    override fun onShopSelected(shop: Shop) {
                        refreshShopFilter()
                        reloadList()
                    }
                })
            }
            // This guard stops a second show while the popup is already open; the selection is
            // refreshed before every show.
            if (dialog!!.isShowing) {
                return@setOnClickListener
            }
            dialog!!.refreshSelection()
            dialog!!.showAt(toolBar)
        }
        // Runs once at setup so the filter label shows the current shop before any switch.
        refreshShopFilter()
    }

    private fun refreshShopFilter() {
        // With no account or no local shop this returns early and the label keeps its previous
        // content.
        val shop = UserAccountManager.findCurrentAccount()?.localShop ?: return
        val marketplace = Marketplace.getRegionImageByMarketplace(shop.marketplaceId)
        Ama4sellerUtils.setLeftRightDrawable(this, marketplace, R.drawable.icon_filter_down, shop.name, binding.tvFilter, 20)
    }

    private fun refreshSelectionView() {
        binding.clAdd.visibility = if (selectedAsinList.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (tracked != null) {
            // For example, with 3 selected the format gets 3 and tracked.remaining(3), and
            // colorDigits tints the digits. This is skipped until the first limit response sets
            // tracked.
            val text = String.format(FilterRadioLabels.getLocalizedString(R.string._ADD_PRO_DIALOG_ADD_SOME_PRODUCT_M), selectedAsinList.size, tracked!!.remaining(selectedAsinList.size))
            binding.tvSelectNum.text = Ama4sellerUtils.colorDigits(text, ContextCompat.getColor(this@AddPoolManagerActivity, R.color.frequency_high))
        }
        if (addAdapter != null) {
            if (selectedAsinList.isNotEmpty()) {
                // The guard avoids scrolling to -1 when nothing is selected; otherwise the last
                // index, the newest pick, is brought into view.
                binding.mAddedList.scrollToPosition(selectedAsinList.size - 1)
            }
            addAdapter!!.setItems(selectedAsinList)
        }
    }

    override fun showEmptyView() {
        binding.loading.isRefreshing = false
        if (emptyView == null) {
            // The empty layout is inflated only on the first empty result, and later calls just
            // make it visible again.
            emptyView = binding.empty.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    override fun showList() {
        emptyView?.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.loading.isRefreshing = false
    }

    /**
     * Errors reuse the empty state, which also stops the refresh spinner.
     */
    override fun onError() {
        showEmptyView()
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_ADD_PRODUCT)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with assignShop in initData.
        UserAccountManager.getCurrentAccount()?.recoverShop()
    }

    private fun reloadList() {
        // This hides the selection bar and gives the list adapter an empty selection, then resets
        // paging and asks for the limit again. The page itself loads only when searchLiveData
        // delivers.
        binding.clAdd.visibility = View.GONE
        if (isAdapterInitialized()) {
            (mAdapter as AddPoolManagerAdapter).setSelectList(ArrayList())
        }
        binding.list.scrollToPosition(0)
        resetPage()
        if (isViewModelInitialized()) {
            ((viewModel as CompetitorViewModel)).loadCompetitorLimit()
        }
    }

    override fun initData() {
        UserAccountManager.getCurrentAccount()?.assignShop()
        // Listeners are attached before the view model and adapters exist, which is why their
        // handlers check isViewModelInitialized and isAdapterInitialized.
        initListeners()
        viewModel = ViewModelProvider.NewInstanceFactory().create(CompetitorViewModel::class.java)
        mAdapter = AddPoolManagerAdapter(this)
        addAdapter = CategoryPoolAdapter(this)
        binding.mAddedList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.mAddedList.adapter = addAdapter
        addAdapter!!.setListener(object : AsinRemoveListener {
            override fun removeAsin(asinPoolBean: AsinPoolBean) {
                // After removal from the strip, a copy of the remaining set is pushed to the list
                // adapter so its selection matches, then the bar and strip are redrawn.
                selectedAsinList.remove(asinPoolBean)
                if (isAdapterInitialized()) {
                    val list = ArrayList<AsinPoolBean>()
                    list.addAll(selectedAsinList)
                    (mAdapter as AddPoolManagerAdapter).setSelectList(list)
                }
                refreshSelectionView()
            }
        })
        (mAdapter as AddPoolManagerAdapter).setSelectCallback(object : AddPoolManagerAdapter.SelectCallback {
            override fun onSelectChanged(list: ArrayList<AsinPoolBean>) {
                // The adapter reports its whole selection, so the set is replaced rather than
                // merged.
                selectedAsinList.clear()
                selectedAsinList.addAll(list)
                refreshSelectionView()
            }

            override fun onOverLimit() {
                Ama4sellerUtils.showNewPackageDialog(this@AddPoolManagerActivity)
            }
        })
        bindList(binding.list)
        (viewModel as CompetitorViewModel).loadCompetitorLimit()
        binding.loading.apply {
            setOnRefreshListener {
                reloadList()
            }
        }
        // the tracking limit arrives first, then the pool of the current shop is shown
        (viewModel as CompetitorViewModel).searchLiveData.observe(this) {
            // Stored for isWarning and remaining, which later selection and submission use.
            tracked = it
            if (it.isWarning()) {
                Ama4sellerUtils.showNewPackageDialog(this@AddPoolManagerActivity)
            }
            val listMap = it.shopAsins
            val curr = UserAccountManager.getCurrentAccount()
            // A shop with no entry in the map gets an empty list.
            val list = listMap[curr?.localShopId] ?: ArrayList()
            (mAdapter as AddPoolManagerAdapter).setData(list, it)
            // The page request is chained here, so paging always follows a fresh limit response.
            loadData()
        }
        (viewModel as CompetitorViewModel).poolLiveData.observe(this) {
            // Only true closes the screen, and false is ignored.
            if (it) {
                RxEventBus.postEvent(CompetitorPoolChangedEvent())
                finish()
            }
        }
        (viewModel as CompetitorViewModel).messageLiveData.observe(this) {
            Ama4sellerUtils.showToast(this, it)
        }
    }

    override fun loadData() {
        val key = binding.searchContent.text.toString().trim()
        // The spinner is cleared by hideLoading, showEmptyView or onError.
        binding.loading.isRefreshing = true
        if (isViewModelInitialized()) {
            ((viewModel as CompetitorViewModel)).loadAsinPool(pageIndex, key)
        }
    }
}
