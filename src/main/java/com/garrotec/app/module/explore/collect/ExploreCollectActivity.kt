/*
 * Shows a user's saved product list for one marketplace and lets the user select items and delete
 * them. initData wires everything: it builds the marketplace popup, view model, adapter and click
 * listeners, then observes the view model. loadData sends the page parameters to the view model,
 * and the pageData observer copies the returned beans into allItems, which select-all draws from.
 * Deleting goes through a confirm dialog, then deleteSelected, and the delete-result observer
 * triggers resetAndReload. The same reset also runs on pull-to-refresh, on a marketplace change
 * and on each AsinRefreshEvent, whose subscription is released in onDestroy.
 */
package com.garrotec.app.module.explore.collect

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BasePageActivity
import app.base.RxEventBus
import com.garrotec.app.databinding.LayoutExploreCollectBinding
import com.garrotec.app.module.explore.detail.ExploreDetailBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import app.event.AsinRefreshEvent
import app.explore.ExploreCollectViewModel
import app.marketplace2.Marketplace
import io.reactivex.disposables.Disposable
import shop.selector.MarketplaceProvider
import shop.selector.ShopPopupWindow

class ExploreCollectActivity : BasePageActivity<ExploreDetailBean, LayoutExploreCollectBinding>() {

    private var emptyView: View? = null
    private var sitePopupWindow: ShopPopupWindow? = null
    private var disposables: Disposable? = null
    /**
     * Starting marketplace id, used by the first request and the toolbar icon until the popup
     * callback replaces it.
     */
    private var marketplaceId = "ATVPDKIKX0DER"
    /**
     * Reused for every request; each loadData overwrites the same three keys.
     */
    private val params = HashMap<String, Any>()
    /**
     * Passed to the adapter through setSelectedList, and the activity only clears and refills it,
     * never replacing the instance.
     */
    private val selectedItems: ArrayList<ExploreDetailBean> = ArrayList()
    private val allItems: ArrayList<ExploreDetailBean> = ArrayList()

    override fun loadData() {
        binding.mRefresh.isRefreshing = true
        params["currentPage"] = pageIndex
        // Asks for up to 999 items in a single request, so one page normally holds the whole list
        // that select-all copies.
        params["pageSize"] = 999
        params["marketplaceId"] = marketplaceId
        (viewModel as ExploreCollectViewModel).loadCollectList(params)
    }

    private fun initSitePopup() {
        sitePopupWindow = ShopPopupWindow(this, marketplaceId, MarketplaceProvider.getMarketplaces(false))
        // The callback receives the chosen marketplace id, then refreshes the toolbar flag and
        // reloads the list for the new marketplace.
        sitePopupWindow?.setCallback { mk ->
            marketplaceId = mk
            rightIcon.setImageResource(Marketplace.getRegionImageByMarketplace(marketplaceId))
            resetAndReload()
        }
    }

    /**
     * Leaves edit mode and empties the selection before reloading, so no selection can outlive the
     * data it referred to.
     */
    private fun resetAndReload() {
        selectedItems.clear()
        binding.tvEdit.text = FilterRadioLabels.getLocalizedString(R.string.global_button_edit)
        (mAdapter as ExploreCollectAdapter).setSelectMode(false)
        binding.clAllSelect.visibility = View.INVISIBLE
        binding.mRefresh.isEnabled = true
        // With the selection just cleared, the all-select box ends up checked only when allItems
        // is also empty: 0 selected against 3 loaded leaves it unchecked.
        updateDeleteButton(0)
        resetPage()
        loadData()
    }

    /**
     * Joins the selected ids with commas. Ids 5 and 7 build "5,7," and the trailing comma is cut
     * to give "5,7". An empty selection returns before anything is sent.
     */
    private fun deleteSelected() {
        val sb = StringBuilder()
        selectedItems.forEach {
            sb.append(it.id).append(",")
        }
        val ids = if (!TextUtils.isEmpty(sb)) {
            sb.substring(0, sb.length - 1)
        } else {
            return
        }
        (viewModel as ExploreCollectViewModel).deleteCollect(ids)
        // Edit mode is closed at once, while the list reload waits for the delete-result observer.
        selectedItems.clear()
        binding.tvEdit.text = FilterRadioLabels.getLocalizedString(R.string.global_button_edit)
        (mAdapter as ExploreCollectAdapter).setSelectMode(false)
        binding.clAllSelect.visibility = View.INVISIBLE
        binding.mRefresh.isEnabled = true
    }

    override fun initData() {
        initSitePopup()
        // NewInstanceFactory().create only builds a new instance, so this view model is not tied
        // to the activity's view-model store.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ExploreCollectViewModel::class.java)
        mAdapter = ExploreCollectAdapter(this)
        (mAdapter as ExploreCollectAdapter).setSelectedList(selectedItems)
        (mAdapter as ExploreCollectAdapter).setListener(object : ExploreCollectAdapter.OnSelectionChangeListener {
            override fun onSelectionChanged(selectList: ArrayList<ExploreDetailBean>) {
                updateDeleteButton(selectList.size)
            }
        })
        bindListWithLoad(binding.mList)

        binding.mRefresh.setOnRefreshListener { resetAndReload() }
        binding.tvEdit.text = FilterRadioLabels.getLocalizedString(R.string.global_button_edit)

        // The button's text holds the edit state: it is compared with the localized edit label to
        // decide whether to enter or leave edit mode. The selection is cleared on every tap.
        binding.tvEdit.setOnClickListener {
            selectedItems.clear()
            if (!isAdapterInitialized()) return@setOnClickListener
            val mCurrentStatus = binding.tvEdit.text
            if (mCurrentStatus == FilterRadioLabels.getLocalizedString(R.string.global_button_edit)) {
                Ama4sellerUtils.logItemClick("选品清单", "72030", "编辑")
                binding.tvEdit.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CANCEL)
                (mAdapter as ExploreCollectAdapter).setSelectMode(true)
                binding.clAllSelect.visibility = View.VISIBLE
                // Pull-to-refresh is off while editing, because a refresh runs resetAndReload and
                // would wipe the selection.
                binding.mRefresh.isEnabled = false
            } else {
                binding.tvEdit.text = FilterRadioLabels.getLocalizedString(R.string.global_button_edit)
                (mAdapter as ExploreCollectAdapter).setSelectMode(false)
                binding.clAllSelect.visibility = View.INVISIBLE
                binding.mRefresh.isEnabled = true
            }
        }

        binding.btnDelete.setOnClickListener {
            Ama4sellerUtils.showConfirmDialog(
                    this@ExploreCollectActivity,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CONFIRM), FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CANCEL), "",
                    FilterRadioLabels.getLocalizedString(R.string.ar_btn_remove_products),
                    object : OnIndexChangedListener {
                        override fun onIndexChanged(index: Int) {
                            // Only index 1 from the dialog starts the delete; any other index does
                            // nothing.
                            if (index == 1) {
                                deleteSelected()
                            }
                        }
                    }
            )
        }

        // Checking copies every loaded item into the selection, and unchecking leaves it empty;
        // the adapter is then redrawn to show the new state.
        binding.cbAllSelect.setOnClickListener {
            selectedItems.clear()
            if (binding.cbAllSelect.isChecked) {
                selectedItems.addAll(allItems)
            }
            updateDeleteButton(selectedItems.size)
            if (isAdapterInitialized()) (mAdapter as ExploreCollectAdapter).notifyDataSetChanged()
        }

        val vm = viewModel as ExploreCollectViewModel
        vm.pageData.observe(this) {
            // allItems is only replaced when the page has beans, so a page with no beans keeps the
            // previous contents.
            if (it.mBeans.isNotEmpty()) {
                allItems.clear()
                @Suppress("UNCHECKED_CAST")
                allItems.addAll(it.mBeans as ArrayList<ExploreDetailBean>)
            }
        }
        // The delete result is a message that is shown as a toast, after which the list is
        // reloaded from the first page.
        vm.getDeleteResult().observe(this) {
            Ama4sellerUtils.showToast(this, it)
            resetAndReload()
        }
        vm.errorMessage.observe(this) { msg ->
            Ama4sellerUtils.showToast(this, msg)
        }
        // The subscription is kept so that onDestroy can dispose it.
        disposables = RxEventBus.instance.observeEvents(AsinRefreshEvent::class.java)
                .subscribe {
                    resetAndReload()
                }
    }

    override fun showList() {
        emptyView?.visibility = View.GONE
        binding.tvEdit.visibility = View.VISIBLE
        binding.clAllSelect.visibility = View.INVISIBLE
        binding.mList.visibility = View.VISIBLE
        rightIcon.visibility = View.VISIBLE
    }

    override fun showEmptyView() {
        if (emptyView == null) {
            // The first empty result inflates the layout, and later ones only make the already
            // inflated view visible again.
            emptyView = binding.mEmptyLayout.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
        binding.tvEdit.visibility = View.GONE
        binding.clAllSelect.visibility = View.GONE
        binding.mList.visibility = View.GONE
        // The marketplace flag stays visible on an empty list, so the user can still switch
        // marketplaces.
        rightIcon.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.mRefresh.isRefreshing = false
    }

    override fun onError() {
    }

    override fun initToolbar() {
        super.initToolbar()
        val params = rightIcon.layoutParams
        // The flag icon is forced to a 16dp square with no padding.
        params.width = DeviceUtils.dp2pxFloat(16).toInt()
        params.height = DeviceUtils.dp2pxFloat(16).toInt()
        rightIcon.layoutParams = params
        rightIcon.setPadding(0, 0, 0, 0)
        rightIcon.setImageResource(Marketplace.getRegionImageByMarketplace(marketplaceId))
        rightIcon.setOnClickListener { showSitePopup() }
        binding.appBarLayout.rightSmallIcon.visibility = View.VISIBLE
        binding.appBarLayout.rightSmallIcon.setOnClickListener { showSitePopup() }
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.my_list_fountion_name)
        // Back first closes the marketplace popup if it is open, and only otherwise finishes the
        // activity.
        toolBar.setNavigationOnClickListener {
            if (sitePopupWindow?.isShowing == true) {
                sitePopupWindow?.dismiss()
            } else {
                onBeforeFinish()
                hideKeyboard()
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    /**
     * The all-select box is checked when the selection size equals the number of loaded items,
     * while count decides the button style and enabled state. With 2 of 2 selected the box is
     * checked and the button is enabled; with 0 the button is greyed out and disabled.
     */
    private fun updateDeleteButton(count: Int) {
        binding.cbAllSelect.isChecked = selectedItems.size == allItems.size
        if (count != 0) {
            binding.btnDelete.setBackgroundResource(R.drawable.bg_empty_button)
            binding.btnDelete.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            binding.btnDelete.setBackgroundResource(R.drawable.bg_user_unselect)
            binding.btnDelete.setTextColor(ContextCompat.getColor(this, R.color.common_9))
        }
        binding.btnDelete.isEnabled = count != 0
    }

    private fun showSitePopup() {
        sitePopupWindow?.showAt(toolBar)
    }
}
