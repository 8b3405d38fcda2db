/*
 * Shows the AI review analysis screen: a search box for products (ASIN-only input when
 * AppConfig.isModern is false), a marketplace picker in the toolbar, and a list of earlier
 * analysis requests. Searches and history loads go through AIReviewHistoryViewModel, and the
 * LiveData observers set up in initData handle the results: they hide the loading view, swap
 * between the empty state and the list, or open the search-result screen. While any history item
 * still needs fetching, a coroutine reloads the history every five seconds. Each reload comes back
 * through updateHistoryList, which decides whether polling keeps running. onPause and onDestroy
 * stop polling, and onResume reloads the history so polling can restart.
 */
package com.garrotec.app.module.review

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.AppConfig
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAiReviewAnalysisBinding
import com.garrotec.app.module.explore.amazon.ExploreAmazonActivity
import com.garrotec.app.module.explore.search.ExploreSearchResultActivity
import com.garrotec.app.module.explore.select.ExploreSelectProductActivity
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.GlideImageLoader as ImageLoader
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import shop.selector.MarketplaceProvider
import shop.selector.ShopPopupWindow

class AIReviewAnalysisActivity : BaseCoreActivity<LayoutAiReviewAnalysisBinding>() {
    /**
     * Created in initData only after initSearchBox has run, so code reachable from the search box
     * must check that it is initialized.
     */
    private lateinit var viewModel: AIReviewHistoryViewModel
    private lateinit var adapter: AIReviewHistoryAdapter
    /**
     * Scope of the running poll loop. Null when no poll is active; startPolling and stopPolling
     * replace or clear it.
     */
    private var pollScope: CoroutineScope? = null
    private var needSearch = false  // 后台是否有正在抓取的数据的标志位
    /**
     * True from the first poll iteration until stopPolling resets it. updateHistoryList reads it
     * so that each history update does not cancel and recreate a loop that is already running.
     */
    private var isUpdating:Boolean = false
    private var loadingView: View? = null
    private var sitePopup: ShopPopupWindow? = null
    /**
     * Starts at the account's default marketplace and changes only through the site picker
     * callback; searches, result intents and the toolbar icon all read the current value.
     */
    private var marketplaceId: String = UserAccountManager.getDefaultMarketplaceId()

    /**
     * Cancels any earlier loop first, so at most one poll runs. Each pass calls loadHistory, and
     * the results arrive through the history LiveData observer. Exceptions are swallowed so one
     * failed load does not end the loop; only cancelling the scope stops it.
     */
    private fun startPolling(interval: Long) {
        stopPolling()
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            while (isActive) {
                try{
                    isUpdating=true
                    viewModel.loadHistory()
                } catch (ignored: Exception) {

                }
                delay(interval)
            }
        }
        pollScope = scope
    }

    /**
     * 停止周期性轮询任务，避免数据轮询在页面退出后继续运行
     */
    private fun stopPolling() {
        // Also clears isUpdating, so a later updateHistoryList that finds pending items can start
        // a fresh loop.
        pollScope?.cancel()
        pollScope = null
        isUpdating=false
    }

    /**
     * The loading view is inflated on first use and cached in loadingView. Later calls only toggle
     * its visibility.
     */
    private fun hideLoading() {
        if (loadingView == null) {
            loadingView = binding.loading.inflate()
        } else {
            loadingView!!.visibility = View.GONE
        }
    }

    private fun showLoading() {
        if (loadingView == null) {
            loadingView = binding.loading.inflate()
        } else {
            loadingView!!.visibility = View.VISIBLE
        }
    }

    /**
     * 初始化站点选择弹窗，支持站点切换回调
     */
    private fun initSitePicker() {
        sitePopup = ShopPopupWindow(
            this,
            marketplaceId,
            MarketplaceProvider.getMarketplaces(false)
        )
        // Picking a site updates marketplaceId and the toolbar flag together, so the next search
        // or product intent uses the new marketplace.
        sitePopup?.setCallback {
            marketplaceId = it
            rightIcon.setImageResource(Marketplace.getRegionImageByMarketplace(marketplaceId))
        }
    }

    /**
     * 显示站点选择弹窗，锚定在工具栏上
     */
    private fun showSitePopup() {
        sitePopup?.showAt(toolBar)
    }

    /**
     * 初始化搜索框，绑定输入、清空、提交与快捷按钮事件
     */
    private fun initSearchBox() {
        ImageLoader.loadRewrittenImage(
            this@AIReviewAnalysisActivity, FilterRadioLabels.getLocalizedString(
                R.string.aireview_screenshot_url
            ), binding.ivEmpty
        )
        // In modern mode the Amazon browse entry is shown and the hint asks for a product search;
        // otherwise the entry is hidden and the hint asks for an ASIN, matching the ASIN check in
        // submitSearch.
        if (AppConfig.isModern) {
            binding.tvAmazonProduct.visibility = View.VISIBLE
            binding.icInput.searchContent.hint =
                FilterRadioLabels.getLocalizedString(R.string.ar_product_search_placeholder)
        } else {
            binding.tvAmazonProduct.visibility = View.GONE
            binding.icInput.searchContent.hint =
                FilterRadioLabels.getLocalizedString(R.string.app_history_search_editAsin)
        }
        // 根据输入内容控制清空按钮的显示状态
        binding.icInput.searchContent.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Uses trimmed text, so input made only of spaces counts as empty and keeps the
                // clear button hidden.
                if(TextUtils.isEmpty(binding.icInput.searchContent.text?.trim().toString())) {
                    binding.icInput.cancelAction.visibility=View.GONE
                }else{
                    binding.icInput.cancelAction.visibility=View.VISIBLE
                }
            }

        })
        binding.icInput.cancelAction.setOnClickListener { v: View? ->
            binding.icInput.searchContent.setText("")
        }
        // The keyboard is hidden on every search action. Blank input then returns false (action
        // not consumed) and submits nothing.
        binding.icInput.searchContent.setOnEditorActionListener { v: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(
                    binding.icInput.searchContent.windowToken,
                    0
                )
                if (TextUtils.isEmpty(binding.icInput.searchContent.text?.trim().toString())) {
                    return@setOnEditorActionListener false
                }
                submitSearch()
                return@setOnEditorActionListener true
            }
            false
        }

        binding.tvAmazonProduct.setOnClickListener { v: View? ->
            val intent = Intent(this@AIReviewAnalysisActivity, ExploreAmazonActivity::class.java)
            intent.putExtra("marketplaceId", marketplaceId)
            intent.putExtra("url", MarketplaceUtils.getAmazonDomainUrl(marketplaceId))
            intent.putExtra("type", "review")
            startActivity(intent)
        }
        // 我的产品
        binding.tvMyProduct.setOnClickListener(View.OnClickListener {
            val account = UserAccountManager.findCurrentAccount()
            // Without a current account, or when the account has no shop, the user is sent to
            // authorization with a "select product" title instead of the product picker.
            if (account == null || account.isEmptyShop) {
                val intent = Intent(this@AIReviewAnalysisActivity, AuthActivity::class.java)
                intent.putExtra(
                    "title",
                    FilterRadioLabels.getLocalizedString(R.string._TEAM_KPI_BTN_SELECT_PRODUCT)
                )
                startActivity(intent)
                return@OnClickListener
            }
            val intent = Intent(this@AIReviewAnalysisActivity, ExploreSelectProductActivity::class.java)
            intent.putExtra("type", "review")
            startActivity(intent)
        })
    }

    /**
     * 提交手动输入的搜索关键词
     */
    private fun submitSearch() {
        // Only the non-modern mode requires a valid ASIN. Modern mode sends any non-blank text.
        var isAsin = AppConfig.isModern

        if (!isAsin) {
            var asin = binding.icInput.searchContent.text?.trim()
            if (!Ama4sellerUtils.isAsin(asin.toString())) {
                val message = getString(R.string.fba_cal_input_asin)
                Ama4sellerUtils.showToast(this, message)
                return
            }

        }
        // Guards against a search submitted before initData has created the view model.
        if (!::viewModel.isInitialized) {
            return
        }
        showLoading()
        // Sends the trimmed text, so " abc " is searched as "abc", with the current marketplace
        // and 0 as the last argument. The result arrives through the search-result observer.
        viewModel.searchAsins(
            binding.icInput.searchContent.text?.trim().toString(),
            marketplaceId, 0
        )
    }

    override fun initToolbar() {
        super.initToolbar()
        rightIcon.visibility = View.VISIBLE
        binding.title.rightSmallIcon.visibility = View.VISIBLE
        val layoutParams = rightIcon.layoutParams
        // Shrinks the flag icon to 16dp square and removes its padding so the region image fills
        // it.
        layoutParams.width = DeviceUtils.dp2pxFloat(16).toInt()
        layoutParams.height = DeviceUtils.dp2pxFloat(16).toInt()
        rightIcon.layoutParams = layoutParams
        rightIcon.setPadding(0, 0, 0, 0)
        rightIcon.setImageResource(Marketplace.getRegionImageByMarketplace(marketplaceId))
        rightIcon.setOnClickListener { v: View? -> showSitePopup() }
        binding.title.rightSmallIcon.setOnClickListener { v: View? -> showSitePopup() }
        titleView.text =
            FilterRadioLabels.getLocalizedString(R.string.aireview_title)
        // Back press first closes an open site popup and stays on the screen. Only a second press
        // runs the finish steps.
        toolBar.setNavigationOnClickListener { v: View? ->
            if (sitePopup != null && sitePopup!!.isShowing) {
                sitePopup!!.dismiss()
                return@setNavigationOnClickListener
            }
            onBeforeFinish()
            hideKeyboard()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPolling()
    }

    override fun onPause() {
        super.onPause()
        // Stopping here means a paused screen does not keep reloading history; onResume reloads
        // once and the observer restarts polling if needed.
        stopPolling()
    }

    override fun onResume() {
        super.onResume()
        // A single reload. Its result reaches updateHistoryList, which restarts polling when items
        // are still pending.
        viewModel.loadHistory()
    }

    override fun initData() {
       // The loading view is shown before the first history load; the history, search and
       // load-state observers each hide it again.
       showLoading()
        initSearchBox()
        initSitePicker()
        // 获取 ViewModel
        viewModel = ViewModelProvider.NewInstanceFactory().create(AIReviewHistoryViewModel::class.java)
        // 初始化 RecyclerView + 适配器
        adapter = AIReviewHistoryAdapter(this)
        binding.rvHistory.apply {
            layoutManager = LinearLayoutManager(this@AIReviewAnalysisActivity)
            adapter = this@AIReviewAnalysisActivity.adapter
        }
        // 监听历史记录数据
        viewModel.getHistoryLiveData().observe(this) { list ->
            hideLoading()
            // An empty list shows the empty-state block and hides the history block; a non-empty
            // list does the reverse.
            binding.clEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding.llHistory.visibility = if (!list.isEmpty()) View.VISIBLE else View.GONE
           updateHistoryList(list)
        }
        // 监听搜索结果
        viewModel.getSearchResultLiveData().observe(this) { list ->
            hideLoading()
            if (list.isEmpty()) {
                val message = String.format(
                   FilterRadioLabels. getLocalizedString(R.string.ar_unknown_results)
                ,MarketplaceUtils.getAmazonDomainUrl(marketplaceId).replace(
                    "https://www.",
                    " "
                ))
                Ama4sellerUtils.showToast(this, message)
            } else {
                val intent = Intent(this@AIReviewAnalysisActivity, ExploreSearchResultActivity::class.java)
                intent.putExtra("product_data", Gson().toJson(list))
                intent.putExtra("search_key", binding.icInput.searchContent.text?.trim().toString())
                intent.putExtra("marketplaceId", marketplaceId)
                intent.putExtra("type", "review")
                startActivity(intent)
            }
        }
        // 监听加载状态（错误提示等）
        viewModel.loadStateHolder.observe(this) { message ->
            hideLoading()
        }
    }

    /**
     * 更新历史列表数据，并在存在待抓取任务时维持轮询
     */
    private fun updateHistoryList(list: ArrayList<AIReviewHistoryBean>) {
        // needSearch and hasSearch are true when at least one item still needs fetching.
        val hasSearch = list.any { it.isNeedSearch() }
        needSearch = hasSearch
        // 如果有待抓取的数据，启动轮询
        if ( hasSearch &&!isUpdating){
            startPolling(5000L)
        }
        // all() is also true for an empty list, so an empty history stops polling. Items that are
        // neither pending nor done keep an existing loop running but do not start one.
        if (list.all { it.isDone() }) {
            stopPolling()  // 全部完成，停止轮询
        }
        adapter.updateItems(list)
    }

}
