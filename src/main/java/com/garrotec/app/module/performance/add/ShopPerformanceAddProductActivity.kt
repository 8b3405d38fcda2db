/*
 * Shows a searchable, paged list of products for the current shop, lets the user select some, and
 * submits the selection. initData calls assignShop on the current account, builds the view model
 * and both adapters, and calls loadUsageAndSearch. Each searchLiveData result is stored and handed
 * to the list adapter, then loadData asks for the ASIN pool page for the current keyword. The list
 * adapter reports selections through SelectBack into selectedProducts, which the horizontal strip
 * mirrors; removing an item from the strip pushes the set back to the list adapter. Tapping
 * complete calls checkQuotaAndSearch, and a true poolLiveData value posts an event and closes the
 * screen.
 */
package com.garrotec.app.module.performance.add

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.base.BasePageActivity
import com.garrotec.app.databinding.LayoutAddReviewProductBinding
import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.sales.rank.SalesViewModel as ShopPerformanceAddProductViewModel
import app.shop.switcher.ShopSwitchPopup as ShopSelectDialog
import app.shop.switcher.ShopSelectListener as OnShopSelectListener
import categoryrank2.CategoryPoolAdapter as AddedProductAdapter
import categoryrank2.AsinRemoveListener as OnProductRemoveListener
import app.event.SyncEvent as PerformanceProductAddedEvent
import com.garrotec.app.base.RxBus
import app.marketplace2.Marketplace as MarketplaceFlags
import java.util.ArrayList
import java.util.LinkedHashSet

class ShopPerformanceAddProductActivity : BasePageActivity<AsinPoolBean, LayoutAddReviewProductBinding>() {
    /**
     * Inflated from binding.empty on the first showEmptyView call, and after that only shown or
     * hidden.
     */
    private var emptyView: View? = null
    private var addAdapter: AddedProductAdapter? = null
    /**
     * Holds the latest searchLiveData value. While it is null, tapping complete and updating the
     * count label both do nothing.
     */
    private var trackedBean: SaleTrackedBean? = null
    /**
     * Built on the first filter tap and reused for every later tap.
     */
    private var simpleDialog: ShopSelectDialog? = null

    /**
     * Insertion order is kept, so the strip lists products in the order they were selected and the
     * last index is the newest one; equal beans are stored once.
     */
    private var selectedProducts: LinkedHashSet<AsinPoolBean> =
        LinkedHashSet()

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_ADD_PRODUCT)
    }

    override fun onError() {
        showEmptyView()
    }

    override fun showEmptyView() {
        binding.loading.isRefreshing = false
        // Inflating the view already shows it, so visibility only needs setting on later calls.
        if (emptyView == null) {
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

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the assignShop call made in initData.
        val currentAccount = UserAccountManager.getCurrentAccount()
        //还原
        currentAccount?.recoverShop()
    }

    override fun initData() {
        val currentAccount = UserAccountManager.getCurrentAccount()
        // Runs before the view model exists, so every load made from this screen happens after
        // assignShop.
        currentAccount?.assignShop()

        initView()

        //绑定viewModel
        viewModel = ViewModelProvider.NewInstanceFactory().create(ShopPerformanceAddProductViewModel::class.java)
        //设置适配器
        mAdapter = ShopPerformanceAddProductAdapter(this)
        //已添加产品
        addAdapter = AddedProductAdapter(this)
        binding.mAddedList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.mAddedList.adapter = addAdapter
        //! 移除已添加产品
        addAdapter?.setListener(object : OnProductRemoveListener {
            override fun removeAsin(bean: AsinPoolBean) {
                selectedProducts.remove(bean)
                // The adapter receives a new ArrayList built from the set, not the set itself, and
                // only once mAdapter is initialised.
                if (isAdapterInitialized()) (mAdapter as ShopPerformanceAddProductAdapter).setSelectList(ArrayList<AsinPoolBean>().apply { addAll(selectedProducts) })
                updateSelectedView()

            }
        })
        (mAdapter as ShopPerformanceAddProductAdapter).setSelectBack(object : ShopPerformanceAddProductAdapter.SelectBack {
            override fun onSelectionChanged(list: ArrayList<AsinPoolBean>) {
                // The adapter's list replaces the whole set, so the adapter decides which products
                // are selected and in what order.
                selectedProducts.clear()
                selectedProducts.addAll(list)
                updateSelectedView()
            }

            override fun onLimitReached() {
                Ama4sellerUtils.showToast(this@ShopPerformanceAddProductActivity, FilterRadioLabels.getLocalizedString(R.string.app_search_err_tip_02))
            }
        })
        //! 设置列表
        bindList(binding.list)
        //主动请求一次
        (viewModel as ShopPerformanceAddProductViewModel).loadUsageAndSearch()
        //下拉刷新
        binding.loading.setOnRefreshListener { refreshProducts() }

        //! 1、获取跟踪数据
        (viewModel as ShopPerformanceAddProductViewModel).searchLiveData.observe(this) {
            // Stored before loadData so that later count labels and the complete check use the
            // newest value.
            trackedBean = it
            // The no-argument warning only shows a dialog; the list is still filled and the page
            // is still loaded.
            if (it.isWarning()) Ama4sellerUtils.showNewPackageDialog(this)
            (mAdapter as ShopPerformanceAddProductAdapter).setData(it.asins, it)
            // Every refresh therefore runs as loadUsageAndSearch, then searchLiveData, then
            // loadAsinPool for the current page.
            loadData()
        }
        //！ 2、添加商品
        (viewModel as ShopPerformanceAddProductViewModel).poolLiveData.observe(this) {
            // A false value does nothing here.
            if (it) {
                hideLoading()
                RxBus.post(PerformanceProductAddedEvent())
                finish()
            }
        }
        //! 3、请求接口失败
        (viewModel as ShopPerformanceAddProductViewModel).errorMessage.observe(this) { Ama4sellerUtils.showToast(this@ShopPerformanceAddProductActivity, it) }
    }

    private fun initView() {
        binding.guideline.setGuidelinePercent(0.33f)
        binding.searchContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Clearing the field, or leaving only spaces, reloads the unfiltered list at once.
                // Any other text only shows the cancel button, and the search waits for the
                // keyboard's search action.
                if (TextUtils.isEmpty(binding.searchContent.text?.trim().toString())) {
                    refreshProducts()
                    binding.cancelAction.visibility = View.GONE
                } else {
                    binding.cancelAction.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }
        })
        // Setting empty text fires afterTextChanged, which is where the reload happens.
        binding.cancelAction.setOnClickListener { binding.searchContent.setText("") }
        binding.searchContent.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //点击了搜索按扭
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                            binding.searchContent.windowToken,
                            0
                    )
                    // The keyboard is hidden first, so an empty query still closes it but returns
                    // false.
                    if (TextUtils.isEmpty(binding.searchContent.text?.trim().toString())) {
                        return false
                    }
                    refreshProducts()
                    return true
                }
                return false
            }

        })

        binding.tvComplete.setOnClickListener {
            trackedBean?.run {
                // Passes the current selection count, so the warning depends on how many products
                // are being added; return@setOnClickListener leaves only this click handler.
                if (this.isWarning(selectedProducts.size)) {
                    Ama4sellerUtils.showNewPackageDialog(this@ShopPerformanceAddProductActivity)
                    return@setOnClickListener
                }
                // The spinner is turned on here and turned off by hideLoading when poolLiveData
                // reports true.
                binding.loading.isRefreshing = true
                if (isViewModelInitialized()) {
                    (viewModel as ShopPerformanceAddProductViewModel).checkQuotaAndSearch(selectedProducts)
                }
            }
        }
        binding.tvFilter.setOnClickListener {
            if (simpleDialog == null) {
                simpleDialog = ShopSelectDialog(this,"business-same-listing")
                simpleDialog?.run {
                    setListener(ShopSelectListener(this@ShopPerformanceAddProductActivity))
                }
            }
            // The selection is refreshed each time the dialog opens, so it matches the shop at
            // that moment.
            if (simpleDialog?.isShowing == false) {
                simpleDialog?.refreshSelection()
                simpleDialog?.showAt(toolBar)
            }
        }
        updateShopFilter()
    }
    /**
     * Holds the activity; each time a shop is picked it updates the filter label first, then
     * reloads the products.
     */
    class ShopSelectListener(private val activity:ShopPerformanceAddProductActivity):OnShopSelectListener{
        override fun onShopSelected(shop: Shop) {
            activity.updateShopFilter()
            activity.refreshProducts()
        }
    }

    private fun updateShopFilter() {
        UserAccountManager.getCurrentAccount()?.run {
            // When localShop is null the filter label is left as it is.
            val shop: Shop? = localShop
            if (shop != null) {
                Ama4sellerUtils.setLeftRightDrawable(this@ShopPerformanceAddProductActivity,
                        MarketplaceFlags.getRegionImageByMarketplace(shop.marketplaceId), R.drawable.icon_filter_down,
                        shop.name, binding.tvFilter,20)
            }
        }
    }

    private fun refreshProducts() {
        // Clears the selection shown in the list adapter and hides the bar; selectedProducts
        // changes only if the adapter reports back through SelectBack.
        binding.clAdd.visibility = View.GONE
        if (isAdapterInitialized()) {
            (mAdapter as ShopPerformanceAddProductAdapter).setSelectList(ArrayList())
        }
        //回到顶部
        binding.list.scrollToPosition(0)
        // The page is reset before loadUsageAndSearch, so the loadData that follows asks for the
        // first page.
        resetPage()
        if (isViewModelInitialized()) {
            (viewModel as ShopPerformanceAddProductViewModel).loadUsageAndSearch()
        }
    }

    override fun loadData() {
        // Surrounding spaces are removed, so "  abc " is sent as "abc".
        val keywrod = binding.searchContent.text.toString().trim()
        binding.loading.isRefreshing = true
        if (isViewModelInitialized()) {
            (viewModel as ShopPerformanceAddProductViewModel).loadAsinPool(getPageIndex(), keywrod)
        }
    }

    private fun updateSelectedView() {
        binding.clAdd.visibility = if (selectedProducts.isEmpty()) View.GONE else View.VISIBLE
        trackedBean?.run {
            // For example, with 3 selected the localized text is formatted with 3 and
            // remaining(3), and colorDigits colours its digits.
            binding.tvSelectNum.text = Ama4sellerUtils.colorDigits(
                    String.format(FilterRadioLabels.getLocalizedString(R.string._ADD_PRO_DIALOG_ADD_SOME_PRODUCT_M),
                            selectedProducts.size,
                            remaining(selectedProducts.size)), ContextCompat.getColor(this@ShopPerformanceAddProductActivity, R.color.frequency_high))
        }
        addAdapter?.run {
            // 滑动到最后的位置
            if (selectedProducts.isNotEmpty()) {
                // Scrolls to the newest item; with 4 selected it scrolls to position 3.
                binding.mAddedList.scrollToPosition(selectedProducts.size - 1)
            }
            setItems(this@ShopPerformanceAddProductActivity.selectedProducts)
        }
    }
}
