/*
 * Shows the search-query performance of one ASIN. It reads a date range, a period type and a
 * JSON-encoded ASIN bean from the launching intent, draws a product header and pages the query
 * list through the view model. Every load goes through loadData, which rebuilds the shared params
 * map from the current dates, sort column, page index and search text. The period picker result,
 * the sort selector and the search box all reset the page before calling it. Tapping a row opens
 * the keyword detail screen with the same dates, and the toolbar delete icon removes the tracked
 * ASIN and closes the screen once the view model reports the result.
 */
package com.garrotec.app.module.performance.detail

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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.base.RxEventBus
import app.event.SyncEvent
import app.performance.SearchQueryViewModel as ShopPerformanceDetailViewModel
import app.performance.ShopPerformanceDetailAdapter
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.base.BasePageWithFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutShopPerformanceDetailActivityBinding
import com.garrotec.app.module.datepicker.MultiPeriodPickerActivity
import com.garrotec.app.module.performance.ShopPerformanceAdapter
import com.garrotec.app.module.performance.ShopPerformanceAsinBean
import com.garrotec.app.module.performance.detail.keyword.ShopPerformanceKeywordDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.OnIndexChangedListener
import com.google.gson.Gson

class ShopPerformanceDetailActivity : BasePageWithFilterActivity<ShopPerformanceAsinBean, LayoutShopPerformanceDetailActivityBinding>() {
    private lateinit var startActivityForResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Start date, end date and period type come from intent extras and are replaced when the
     * period picker returns. They are forwarded unchanged to the keyword detail screen.
     */
    private var startDate = ""
    private var endDate = ""
    private var periodType = ""
    private var asinInfo = ""
    lateinit var mEmpty: View
    private var asinBean: ShopPerformanceAsinBean = ShopPerformanceAsinBean()
    /**
     * Request parameters are kept across loads, so a sortColumn chosen once stays in every later
     * request until another sort option replaces it.
     */
    private val params = HashMap<String, Any>()

    override fun onPreInit() {
        super.onPreInit()
        // Missing extras become empty strings rather than null.
        this.startDate = this.intent.getStringExtra("start_date") ?: ""
        this.endDate = this.intent.getStringExtra("end_date") ?: ""
        this.periodType = this.intent.getStringExtra("type") ?: ""
        this.asinInfo = this.intent.getStringExtra("asin_info") ?: ""
    }

    override fun initViews() {
        // Without asin_info nothing below runs, which leaves the adapter, view model and result
        // launcher unset. The launcher check in initProductHeader and the view model check before
        // delete guard against this.
        if (asinInfo.isEmpty()) {
            return
        }
        asinBean = Gson().fromJson(asinInfo, ShopPerformanceAsinBean::class.java)
        viewModel = ViewModelProvider.NewInstanceFactory().create(ShopPerformanceDetailViewModel::class.java)
        mAdapter = ShopPerformanceDetailAdapter(this)
        (mAdapter as ShopPerformanceDetailAdapter).setBackListener(object : ShopPerformanceAdapter.OnAsinClickListener {
            override fun onAsinSelected(position: Int, bean: ShopPerformanceAsinBean) {
                val intent = Intent(this@ShopPerformanceDetailActivity, ShopPerformanceKeywordDetailActivity::class.java)
                intent.putExtra("start_date", startDate)
                intent.putExtra("end_date", endDate)
                intent.putExtra("type", periodType)
                // The selected row's searchQuery is written into this screen's own asinBean before
                // serializing. The next screen therefore gets the product fields plus the chosen
                // query, and a later tap overwrites that query.
                asinBean.searchQuery = bean.searchQuery
                intent.putExtra("asin_info", Gson().toJson(asinBean))
                this@ShopPerformanceDetailActivity.startActivity(intent)
            }
        })
        // Falls back to an empty timezone when there is no current account.
        val timezone = UserAccountManager.findCurrentAccount()?.userInfo?.timezone ?: ""
        timeZone = timezone
        initProductHeader()
        bindListWithLoad(binding.rvList)
        // Registered only after the early return, so the launcher exists only when an ASIN was
        // passed.
        startActivityForResultLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1001) {
                // The range is applied only when the picker returns start, end and period mode
                result.data?.getStringExtra("START_DATE")?.let { start ->
                    startDate = start
                    result.data?.getStringExtra("END_DATE")?.let { end ->
                        endDate = end
                        result.data?.getStringExtra("PERIOD_MODE")?.let { mode ->
                            periodType = mode.lowercase()
                            binding.icFilter.tvFilter1.text = String.format(getString(R.string.start_to_end), startDate, endDate)
                            reloadList()
                        }
                    }
                }
            }
        }
        (this.viewModel as ShopPerformanceDetailViewModel).totalCount.observe(this) { count ->
            binding.tvNumber.visibility = if (count == 0) View.GONE else View.VISIBLE
            // The count label is hidden at zero and otherwise shows the formatted total inside the
            // localized result template.
            binding.tvNumber.text = String.format(FilterRadioLabels.getLocalizedString(R.string.keywordQuery_app_search_result), Ama4sellerUtils.formatIntString(count))
        }
        (this.viewModel as ShopPerformanceDetailViewModel).deleteResult.observe(this) { msg: String? ->
            Ama4sellerUtils.showToast(this, msg!!)
            // After a delete, a SyncEvent is posted on the bus for other subscribers, and then
            // this screen closes.
            RxEventBus.postEvent(SyncEvent())
            finish()
        }
    }

    override fun onError() {
        // A failed load shows the same empty view as an empty result.
        showEmptyView()
    }

    override fun showEmptyView() {
        binding.loading.isRefreshing = false
        // The empty layout is inflated on first use only; later calls make the kept view visible
        // again.
        if (!this::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.rvList.visibility = View.GONE
    }

    override fun showList() {
        // mEmpty may never have been inflated if no empty state has occurred yet.
        if (this::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.rvList.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.loading.isRefreshing = false
    }

    private fun initProductHeader() {
        // Pull-to-refresh restarts paging but, unlike reloadList, does not scroll the list back to
        // the top.
        binding.loading.setOnRefreshListener {
            resetPage()
            loadData()
        }
        binding.icFilter.tvFilter1.setOnClickListener {
            if (this::startActivityForResultLauncher.isInitialized) {
                startActivityForResultLauncher.launch(Intent(this, MultiPeriodPickerActivity::class.java))
            }
        }
        binding.icFilter.tvFilter1.text = String.format(getString(R.string.start_to_end), startDate, endDate)
        // Looks up the shop that matches the bean's marketplace and seller. When none is found,
        // the current account's localShopId becomes 0 and the shop label shows "-".
        val shopDto = UserAccountManager.findShopByMarketplace(asinBean.marketplaceId, asinBean.sellerId)
        UserAccountManager.getCurrentAccount()?.localShopId = shopDto?.id ?: 0
        // Product image
        val imageUrl = asinBean.imageHighQuantity
        GlideImageLoader.loadRewrittenImage(this, imageUrl, binding.icProduct.ivProduct)
        binding.icProduct.flContent.visibility = View.GONE
        binding.icProduct.tvProductName.text = asinBean.title
        binding.icProduct.more.visibility = View.GONE
        val resId = Marketplace.getRegionImageByMarketplace(shopDto?.marketplaceId ?: "")
        val shopName = shopDto?.name ?: "-"
        Ama4sellerUtils.setDrawableSize(this, resId, shopName, binding.icProduct.tvProductShop, DeviceUtils.dp2pxFloat(12).toInt())
        binding.icProduct.tvProductAsin.text = asinBean.getAsinName(this)
        initSearchView()
    }

    private fun initSearchView() {
        binding.icFilter.etSearch.hint = FilterRadioLabels.getLocalizedString(R.string.keywordQuery_searchTip)
        binding.icFilter.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any edit that leaves the field blank or whitespace-only hides the clear icon and
                // reloads, so clearing the query restores the unfiltered list without pressing
                // search. Non-blank edits only show the icon and wait for the search action.
                if (TextUtils.isEmpty(binding.icFilter.etSearch.text?.trim().toString())) {
                    binding.icFilter.ivCancel.visibility = View.GONE;
                    reloadList()
                } else {
                    binding.icFilter.ivCancel.visibility = View.VISIBLE
                }
            }
        })
        // Clearing the text fires afterTextChanged above, which performs the reload.
        binding.icFilter.ivCancel.setOnClickListener { binding.icFilter.etSearch.setText("") }
        binding.icFilter.etSearch.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                (this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binding.icFilter.etSearch.windowToken, 0)
                // A blank query on the search key hides the keyboard but returns false, leaving
                // the event unconsumed and the list unchanged.
                if (TextUtils.isEmpty(binding.icFilter.etSearch.text?.trim().toString())) {
                    return@setOnEditorActionListener false
                } else {
                    reloadList()
                }
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.Search_Query_Performance)
        rightIcon.visibility = View.VISIBLE
        rightIcon.setImageResource(R.drawable.icon_del)
        rightIcon.setOnClickListener { v: View? ->
            val btnLabel = getString(R.string.delete)
            val cancelLabel = FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CANCEL)
            val doneLabel = FilterRadioLabels.getLocalizedString(R.string._KEYWORD_RANK_CONFIRM_UNTRACK)
            Ama4sellerUtils.showConfirmDialog(this, btnLabel, cancelLabel, "", doneLabel,
                object : OnIndexChangedListener {
                    override fun onIndexChanged(index: Int) {
                        // Only index 1 starts the delete, and only when the view model was
                        // created. The result arrives through the deleteResult observer set up in
                        // initViews.
                        if (index == 1) {
                            if (isViewModelInitialized()) {
                                (viewModel as ShopPerformanceDetailViewModel).deleteSearchQueryAsins(asinBean.id)
                            }
                        }
                    }
                })
        }
    }

    /**
     * The page is reset before loadData copies pageIndex into currentPage, so the request starts
     * from the first page. The scroll keeps the top of the new results in view.
     */
    private fun reloadList() {
        resetPage()
        binding.rvList.smoothScrollToPosition(0)
        loadData()
    }

    override fun initData2() {
        binding.icFilter.tvFilter3.visibility = View.GONE
        binding.icFilter.llEdit.visibility = View.VISIBLE
        // Gives the search box weight 1 so it takes the width left in the filter row after
        // tvFilter3 is hidden.
        val p = binding.icFilter.llEdit.layoutParams as LinearLayout.LayoutParams
        p.weight = 1f
        binding.icFilter.llEdit.layoutParams = p
        // Reuses the existing list when there is one, so repeated calls keep a single sort
        // selector entry.
        if (!hasSortParameters()) {
            sortParameterBeans = ArrayList()
        } else {
            sortParameterBeans.clear()
        }
        // Describes the single sort selector: its popup layout, the tv_filter2 view that hosts it,
        // its radio group and outside area, with multiple selection enabled.
        val bean = SortParameterBean()
        bean.inflaterLayoutId = R.layout.layout_shop_performance_sort_select
        bean.hostActionId = R.id.tv_filter2
        bean.groupId = R.id.sort_type_group
        bean.outside = R.id.sort_type_outside
        bean.isMulti = true
        sortParameterBeans.add(bean)
    }

    override fun onDateRangeSelected(index: Int) {
        // Maps the chosen radio id to a sortColumn; for example, rb_cr sends asinCtr. An unmatched
        // id keeps the previous column but still reloads.
        if (index == R.id.rb_search) {
            this.params["sortColumn"] = "searchQueryVolume"
        } else if (index == R.id.rb_count) {
            this.params["sortColumn"] = "asinImpressionCount"
        } else if (index == R.id.rb_cr) {
            this.params["sortColumn"] = "asinCtr"
        } else if (index == R.id.rb_pr) {
            this.params["sortColumn"] = "asinPurchaseRate"
        }
        reloadList()
    }

    override fun loadData() {
        binding.loading.isRefreshing = true
        // Sorting is always descending, and the page size is fixed at 10 rows per request.
        params["sortType"] = "desc"
        params["startDate"] = startDate
        params["endDate"] = endDate
        params["type"] = periodType
        params["asin"] = asinBean.asin
        params["currentPage"] = pageIndex
        params["pageSize"] = 10
        // searchKey is removed when the trimmed text is blank, so an earlier query does not linger
        // in the reused map.
        if (binding.icFilter.etSearch.text?.trim().toString().isEmpty()) {
            params.remove("searchKey")
        } else {
            params["searchKey"] = binding.icFilter.etSearch.text?.trim().toString()
        }
        (viewModel as ShopPerformanceDetailViewModel).loadSearchQueryKeywords(params)
    }
}
