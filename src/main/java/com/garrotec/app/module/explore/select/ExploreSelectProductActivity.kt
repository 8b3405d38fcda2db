/*
 * Shows the products of the current shop's ASIN pool in a paged list that the user can search by
 * keyword and filter by switching shops. AsinPoolRepository is imported under a view-model name,
 * created in initData and asked for pages through loadData. The search box, the IME search key,
 * pull-to-refresh and the shop popup all end in searchProducts. searchProducts snapshots the
 * keyword, resets paging and reloads. A tap in ExploreAdapter finishes the screen. assignShop runs
 * on the current account in initData and recoverShop runs in onDestroy, so the two calls come in a
 * pair.
 */
package com.garrotec.app.module.explore.select

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.base.BasePageActivity
import com.garrotec.app.databinding.LayoutExploreSelectProductBinding
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.marketplace2.Marketplace
import app.shop.switcher.ShopSelectListener
import app.shop.switcher.ShopSwitchPopup
import app.explore2.ExploreAdapter
import app.explore2.AsinPoolRepository as ExploreSelectProductViewModel

class ExploreSelectProductActivity :
    BasePageActivity<AsinPoolBean, LayoutExploreSelectProductBinding>() {
    /**
     * Only searchProducts updates this. loadData sends this snapshot rather than the live box
     * text, so later pages keep the same query.
     */
    private var searchKeyword: String = "" // 搜索关键字
    /**
     * Empty when the intent has no "type" extra. It is passed unchanged to ExploreAdapter.
     */
    private var type: String = ""
    /**
     * Created on the first filter tap and then reused, so its listener is registered only once.
     */
    private var simpleDialog: ShopSwitchPopup? = null
    private var emptyView: View? = null

    override fun onPreInit() {
        super.onPreInit()
        type = intent.getStringExtra("type") ?: ""
    }

    override fun showEmptyView() {
        // The first call inflates the empty layout, which appears visible. Later calls reuse that
        // view and just show it again. The list is hidden in both cases.
        if (emptyView == null) {
            emptyView = binding.empty.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    /** 错误提示 */
    override fun onError() {
        showEmptyView()
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._TEAM_KPI_BTN_SELECT_PRODUCT)
    }

    /** 显示列表 */
    override fun showList() {
        // Uses a safe call because the empty view is null until showEmptyView has inflated it.
        emptyView?.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    /** 隐藏加载动画 */
    override fun hideLoading() {
        binding.refreshLoading.isRefreshing = false
    }

    override fun initData() {
        // NewInstanceFactory builds the repository through a no-argument constructor.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ExploreSelectProductViewModel::class.java)
        UserAccountManager.getCurrentAccount()?.assignShop()
        // PackageState.isPaid() is read once here, so a change in paid state does not reach this
        // adapter while the screen is open.
        mAdapter = ExploreAdapter(this, PackageState.isPaid(), type) {
            finish()
        }
        bindListWithLoad(binding.list)
        // 刷新
        binding.refreshLoading.setOnRefreshListener { searchProducts() }
        // 搜索框输入变化
        binding.searchContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the box, or leaving only spaces, reloads the list with an empty
                // keyword. Non-empty text only shows the cancel button; searching then waits for
                // the IME search key.
                if (TextUtils.isEmpty(binding.searchContent.text?.trim().toString())) {
                    searchProducts()
                    binding.cancelAction.visibility = View.GONE
                } else {
                    binding.cancelAction.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(
                sequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }
        })
        // Setting empty text fires afterTextChanged, which reloads the unfiltered list.
        binding.cancelAction.setOnClickListener { binding.searchContent.setText("") }

        binding.searchContent.hint = FilterRadioLabels.getLocalizedString(R.string._COMMON_PLACEHOLDER_SEARCH_PRODUCT)
        binding.searchContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 获取输入法控制类
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden even when the query is blank.
                imm.hideSoftInputFromWindow(binding.searchContent.windowToken, 0)
                // A blank query returns false, so the action is left unhandled and no search runs.
                if (TextUtils.isEmpty(binding.searchContent.text?.trim().toString()))
                    false
                else {
                    searchProducts()
                    true
                }
            } else {
                false
            }
        }

        binding.tvFilter.setOnClickListener { v: View -> showShopSelectDialog(v) }
        // Labels the filter button with the current shop before any popup selection.
        bindShopFilter()
    }

    /**
     * Reads pageIndex from the base class. searchProducts resets it before calling here, so a new
     * query starts at the first page.
     */
    override fun loadData() {
        (viewModel as ExploreSelectProductViewModel).loadAsinPool(pageIndex, searchKeyword)
    }

    /**
     * 绑定店铺筛选
     */
    private fun bindShopFilter() {
        val account = UserAccountManager.findCurrentAccount()
        // With no account or no local shop, the label is left as it is.
        val currentShop = account?.localShop ?: return
        val siteResId = Marketplace.getRegionImageByMarketplace(currentShop.marketplaceId)
        Ama4sellerUtils.setLeftRightDrawable(
            this,
            siteResId,
            R.drawable.icon_filter_down,
            currentShop.name,
            binding.tvFilter,
            20
        )
    }


    // 查询商品
    private fun searchProducts() {
        // For example, "  shoe " becomes "shoe".
        searchKeyword = binding.searchContent.text?.trim().toString()
        // The page is reset before loading, so results from an old query or shop are not
        // continued.
        resetPage()
        loadData()
    }

    /**
     * 切换店铺的弹窗
     */
    private fun showShopSelectDialog(v: View) {
        val filter =
            simpleDialog ?: ShopSwitchPopup(this).also {
                simpleDialog = it
                it.setEnabled(false)
                it.setListener(object : ShopSelectListener {
                    // After a shop change, the label is redrawn and the current keyword is
                    // reloaded from the first page.
                    override fun onShopSelected(shop: Shop) {
                        bindShopFilter()
                        searchProducts()
                    }
                })
            }
        // A popup that is already showing is left alone. Otherwise its selection is refreshed
        // before it is shown under the toolbar.
        if (!filter.isShowing) {
            filter.refreshSelection()
            filter.showAt(toolBar)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the assignShop call made in initData.
        UserAccountManager.getCurrentAccount()?.recoverShop()
    }
}
