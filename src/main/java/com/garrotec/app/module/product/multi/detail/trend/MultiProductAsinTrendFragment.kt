/*
 * Shows a product's traffic trend chart, its keyword rankings and its category ranking inside
 * MultiProductDetailActivity. initData reads the product, time range and type from the host
 * activity, builds a header bean and wires the adapters. It also observes LiveData from two view
 * models and subscribes to RxBus keyword events. refresh starts the loads, and the observers then
 * fill the views and stop the refresh spinner. When type is "parentAsin", the parent ASIN replaces
 * the ASIN in every request and screen, and the RxBus subscriptions are disposed in onDestroyView.
 */
package com.garrotec.app.module.product.multi.detail.trend

import android.graphics.drawable.ColorDrawable
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutAddKeywordDialogBinding
import com.garrotec.app.databinding.LayoutMultiProductTrendBinding
import com.garrotec.app.databinding.LayoutNoKeywordBinding
import com.garrotec.app.databinding.LayoutUnAuthBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.categoryrank.detail.CategoryRankAsinActivity
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWord
import com.garrotec.app.module.analysis.keywordrank.detail.KeywordRankAdapter
import com.garrotec.app.module.analysis.keywordrank.detail.KeywordRankDetailActivity
import com.garrotec.app.module.flow.trendview.TrendViewActivity
import app.adapter.ProductSummaryAdapter as MultiProductAdapter
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import app.chart.TrendChartController as ChartControlManager
import keywordrank.KeyWordListener as KeywordRankListener
import app.asin.adapter.AsinTrendViewModel
import dialog.DialogBuilder as CustomDialogBuilder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import app.event.KeywordRefreshEvent as KeywordChangeEvent
import app.event.KeywordItemEvent as KeywordReloadEvent
import com.garrotec.app.base.RxBus

/**
 * @desc : 商品详情-流量
 */
class MultiProductAsinTrendFragment : BaseBindingFragment2<LayoutMultiProductTrendBinding>(), KeywordRankListener {

    /**
     * Comes from the host activity in initData and is read by initHeaderBean, the trend fetch and
     * the permission lookup.
     */
    private lateinit var productBean: ProductBean

    /**
     * Built by initHeaderBean and passed to the category loads and to the trend and category
     * detail screens.
     */
    private lateinit var headerBean: BaseAsinBean
    private lateinit var timeBean: IntentTimeBean
    /**
     * Compared against "parentAsin" and "sku"; it chooses which ASIN is sent and whether category
     * ranking is loaded.
     */
    private var type: String = ""

    private lateinit var keyAdapter: KeywordRankAdapter
    /**
     * Inflated from the emptyKeyword stub on first use, then only shown or hidden.
     */
    private var keywordEmptyView: View? = null
    /**
     * Both disposables keep RxBus subscriptions alive until onDestroyView disposes them.
     */
    private var keywordDisposable: Disposable? = null
    private var keywordItemDisposable: Disposable? = null
    private lateinit var viewModel: AsinTrendViewModel
    private lateinit var trendViewModel: MultiProductTrendViewModel
    /**
     * refresh checks isInitialized on this field, so if initData returned early for lack of
     * account info, refresh does nothing.
     */
    private lateinit var account: AccountBean
    private var adAnalysisPermission = false
    /**
     * Set once keyword data arrives; from then on refresh skips reloading keywords, and only the
     * RxBus events or loadingStatus 2 reload them.
     */
    private var dataLoaded = false

    /**
     * Shared by the restore view and the category empty view, which rebind the same inflated
     * layout differently.
     */
    private var categoryEmptyView: View? = null

    /**
     * Created once on first use and reused; the loadingStatus 2 branch closes it after a keyword
     * is added.
     */
    private var addKeywordDialog: AlertDialog? = null
    private var addKeywordDialogView: View? = null

    private lateinit var chartControlManager: ChartControlManager
    private lateinit var adapter: MultiProductAdapter

    override fun initData() {
        // NewInstanceFactory just instantiates the class, so these view models are new objects
        // each time initData runs and are not kept in a ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AsinTrendViewModel::class.java).also {
            it.init(requireContext())
        }
        trendViewModel = ViewModelProvider.NewInstanceFactory().create(MultiProductTrendViewModel::class.java)
        // The cast requires the host to be MultiProductDetailActivity; any other host throws
        // ClassCastException here.
        productBean = (activity as MultiProductDetailActivity).getProductBean()
        timeBean = (activity as MultiProductDetailActivity).getIntentTimeBean()
        type = (activity as MultiProductDetailActivity).getType()
        // Must run after productBean and type are set, because the header bean is derived from
        // both.
        initHeaderBean()
        // For a parent ASIN the category section is hidden and the keyword adapter is keyed by the
        // parent ASIN.
        if (type == "parentAsin") {
            binding.categoryAll.visibility = View.GONE
            keyAdapter = KeywordRankAdapter(requireContext(), 0, headerBean.parentAsin, type)
        } else {
            keyAdapter = KeywordRankAdapter(requireContext(), 0, headerBean.asin, type)
        }
        keyAdapter.setSimpleMode(true)
        binding.keyList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = keyAdapter
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
        }
        // Without account info initData stops here, so the chart, the observers and the RxBus
        // subscriptions are never set up.
        account = UserAccountManager.accountInfo ?: return

        initChart()
        binding.icTrend.tvLabelName.text = ResourceHelper.getString(R.string._DAILY_LISTING_REPORT_TRAFFIC)
        binding.icTrend.tvMore.visibility = View.VISIBLE
        binding.icTrend.tvMore.setOnClickListener {
            openTrendView(it)
        }

        adAnalysisPermission = account.getAdAnalysisPermissionInSiteAccount(productBean.shopId)
        // Pull-to-refresh is disabled, so the spinner only reflects loads started in code; the
        // listener just clears it.
        binding.loading.isEnabled = false
        binding.loading.setOnRefreshListener {
            hideLoading()
        }

        // An empty keyword list shows the add-keyword prompt (isUpdate false); otherwise the empty
        // view is hidden and the adapter is reset to the current ASIN before the list is replaced.
        viewModel.keyWordData.observe(this) {
            dataLoaded = true
            binding.loading.isRefreshing = false
            val keywordList: ArrayList<KeyWord> = it.productKeyword
            if (keywordList.isEmpty()) {
                showKeywordEmptyView(false)
            } else {
                hideKeywordEmpty()
                if (type == "parentAsin") {
                    keyAdapter.setAsin(headerBean.parentAsin)
                } else {
                    keyAdapter.setAsin(headerBean.asin)
                }
                keyAdapter.setKeywords(keywordList, true)
            }
        }
        // A null map means no ranking: needUpdate picks the contact-us prompt over the add prompt.
        viewModel.categoryData.observe(this) {
            if (it == null) {
                if (viewModel.needUpdate()) {
                    showCategoryEmpty(true)
                } else {
                    showCategoryEmpty(false)
                }
            } else {
                // Only the first map entry is used. A tracked entry shows its category, and an
                // expired one shows either the update prompt or the restore entry. In any other
                // state the views are left as they were, but the "more" click is still rebound.
                val iterator = it.entries.iterator()
                if (iterator.hasNext()) {
                    val rankData = iterator.next().value
                    if (rankData.isOnTracker) {
                        showCategory(rankData.defaultCategory, rankData.isMiningData)
                    } else if (rankData.isOnExpired) {
                        if (viewModel.needUpdate()) {
                            showCategoryEmpty(true)
                        } else {
                            showCategoryRestoreView(rankData.id)
                        }
                    }
                    binding.tvCategoryMore.setOnClickListener { view ->
                        Ama4sellerUtils.logItemClick("商品详情页", "25003", "类目排名详情")

                        val intent = Intent(context, CategoryRankAsinActivity::class.java)
                        intent.putExtra("intent_head", headerBean)
                        intent.putExtra("isTracker", false)
                        intent.putExtra("id", rankData.id)
                        startActivity(intent)
                    }
                }

            }
        }
        // Picks the category chart titles. "&&" binds tighter than "||", so isLast24h alone gives
        // a single title. So does a non-scope range whose start equals its end, or a scope with
        // dateScope 0 or 1. Example: a range from one day to the same day with scope false gives
        // one title, while a multi-day non-scope range uses line_category_array.
        viewModel.trendData.observe(this) {
            binding.loading.isRefreshing = false
            val titleArray: Array<String>
            if (timeBean.isLast24h || TextUtils.equals(timeBean.endDate, timeBean.startDate) && !timeBean.scope) {
                titleArray = arrayOf(ResourceHelper.getString(R.string._ROUTER_NAME_CATEGORY_RANK))
                binding.categoryRankChart.setTitlesName(titleArray)
            } else if (timeBean.scope) {
                if (timeBean.dateScope == 0) {
                    titleArray = arrayOf(ResourceHelper.getString(R.string._ROUTER_NAME_CATEGORY_RANK))
                    binding.categoryRankChart.setTitlesName(titleArray)
                } else if (timeBean.dateScope == 1) {
                    titleArray = arrayOf(ResourceHelper.getString(R.string._ROUTER_NAME_CATEGORY_RANK))
                    binding.categoryRankChart.setTitlesName(titleArray)
                } else {
                    titleArray = resources.getStringArray(R.array.line_category_array)
                    binding.categoryRankChart.setTitlesName(titleArray)
                }
            } else {
                titleArray = resources.getStringArray(R.array.line_category_array)
                binding.categoryRankChart.setTitlesName(titleArray)
            }
            // A null trend value throws here.
            binding.categoryRankChart.init(it!!)
        }
        // Status codes come from AsinTrendViewModel: 1 reloads the category rank for the current
        // time range, and 2 closes the add-keyword dialog if it is showing and reloads keywords.
        viewModel.loadingStatus.observe(this) {
            when(it){
                1 -> {
                    binding.loading.isRefreshing = true
                    viewModel.loadCategoryRank(headerBean, timeBean)
                }
                2-> {
                    binding.loading.isRefreshing = true
                    // 关闭添加关键词弹窗并刷新关键词排名
                    if (addKeywordDialog != null && addKeywordDialog!!.isShowing) {
                        addKeywordDialog!!.dismiss()
                    }
                    if (type == "parentAsin") {
                        viewModel.loadKeywordRank(headerBean.parentAsin, type)
                    } else {
                        viewModel.loadKeywordRank(headerBean.asin, type)
                    }
                }
            }
        }

        viewModel.errorData.observe(this){
            binding.loading.isRefreshing = false
        }

        // Either keyword event reloads keyword ranking for the ASIN chosen by type, whether or not
        // this fragment is visible.
        val keywordRx: Observable<KeywordChangeEvent> = RxBus.toObservable(KeywordChangeEvent::class.java)
        keywordDisposable = keywordRx.subscribe {
            if (type == "parentAsin") {
                viewModel.loadKeywordRank(headerBean.parentAsin, type)
            } else {
                viewModel.loadKeywordRank(headerBean.asin, type)
            }
        }
        val keywordItemRx: Observable<KeywordReloadEvent> = RxBus.toObservable(KeywordReloadEvent::class.java)
        keywordItemDisposable = keywordItemRx.subscribe {
            if (type == "parentAsin") {
                viewModel.loadKeywordRank(headerBean.parentAsin, type)
            } else {
                viewModel.loadKeywordRank(headerBean.asin, type)
            }
        }

        // Pairs the summary with whatever dateData holds at that moment, or an empty list if none
        // has arrived; a null summary throws.
        trendViewModel.summaryData.observe(this){
            binding.loading.isRefreshing = false
            val dates = trendViewModel.dateData.value?: emptyList()
            chartControlManager.setData(it!!, dates)
        }
        trendViewModel.errorLiveData.observe(this) {
            binding.loading.isRefreshing = false
        }
    }

    /**
     * Passes the same time range and header bean that drive this fragment to the full trend
     * screen.
     */
    private fun openTrendView(it: View) {

        Ama4sellerUtils.logItemClick("商品详情页", "25002", "商品流量走势")
        val intent = Intent(requireContext(), TrendViewActivity::class.java)
        intent.putExtra("intent_time", timeBean)
        intent.putExtra("intent_head", headerBean)
        startActivity(intent)
    }

    override fun initView() {

    }

    /**
     * Keywords load only until the first result, the trend loads on every call, and category rank
     * loads only for non-parent products. This matches the category section being hidden for
     * parent ASINs in initData.
     */
    override fun refresh() {
        if (!::account.isInitialized) {
            return
        }
        if (isAdded) {
            binding.loading.isRefreshing = true
            if (activity is MultiProductDetailActivity) {
                if (!dataLoaded) {
                    if (type == "parentAsin") {
                        viewModel.loadKeywordRank(headerBean.parentAsin, type)
                    } else {
                        viewModel.loadKeywordRank(headerBean.asin, type)
                    }
                }
                trendViewModel.fetchTrendData(timeBean, productBean, type)
                if (!headerBean.isParent) {
                    viewModel.loadCategoryRank(headerBean, timeBean)
                }
            }
        }
    }

    /**
     * Disposing here stops RxBus events from reaching the viewModel after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (keywordDisposable != null) {
            if (!keywordDisposable!!.isDisposed) {
                keywordDisposable!!.dispose()
            }
        }
        if (keywordItemDisposable != null) {
            if (!keywordItemDisposable!!.isDisposed) {
                keywordItemDisposable!!.dispose()
            }
        }
    }

    override fun onLazyHidden() {

    }

    private fun hideLoading() {
        binding.loading.isRefreshing =false

    }

    /**
     * 初始化走势图
     */
    private fun initChart() {
        // The chart controller draws into icChart and lists values in rvList. The adapter is bound
        // with two series titles, visits and total orders, which must match the order of the data
        // passed later through setData.
        chartControlManager =
            ChartControlManager(requireContext(), binding.icTrend.icChart, binding.icTrend.rvList)
        adapter = MultiProductAdapter(requireContext())
        chartControlManager.bindAdapter(adapter,
            arrayListOf(
                ResourceHelper.getString(R.string._COMMON_TH_VISITS),
                ResourceHelper.getString(R.string._COMMON_TH_TOTAL_ORDERS)
            )
        )
    }

    /**
     * 类目排名跟踪过期时显示恢复跟踪入口
     */
    private fun showCategoryRestoreView(trackerId: Long) {
        // The stub is inflated only once; later calls just make the same view visible before it is
        // rebound.
        if (categoryEmptyView == null) {
            categoryEmptyView = binding.emptyCategory.inflate()
        } else {
            categoryEmptyView!!.visibility = View.VISIBLE
        }
        // Binding again on each call overwrites the texts and click listener set by
        // showCategoryEmpty on the shared view.
        val binding = categoryEmptyView?.let { LayoutUnAuthBinding.bind(it) }
        binding?.authEmptyImage?.visibility = View.GONE
        binding?.authEmptyTip?.text = getString(R.string.restore_tracker_tip)
        binding?.addBtn?.visibility = View.VISIBLE
        binding?.addBtn?.text = getString(R.string.track_restore)
        binding?.addBtn?.setOnClickListener {
            restoreTracker(trackerId, it)
        }
        // The category detail link is hidden while tracking is expired.
        this.binding.tvCategoryMore.isClickable = false
        this.binding.tvCategoryMore.visibility = View.GONE
    }

    private fun restoreTracker(trackerId: Long, it: View?) {
        // Only forwards the id.
        viewModel.restoreTracker(trackerId)
    }

    private fun initHeaderBean() {
        // A new bean is built each time, so changes to productBean after initData are not
        // reflected.
        headerBean = BaseAsinBean()
        headerBean.asin = productBean.asin
        // isParent and isSku follow directly from type; refresh and requestCategoryUpdate read
        // isParent instead of type.
        headerBean.isParent = type == "parentAsin"
        headerBean.isSku = type == "sku"
        headerBean.title = productBean.title
        headerBean.parentAsin = productBean.parentAsin
        // The same image URL fills all three image fields of the header bean.
        headerBean.image = productBean.imageUrl
        headerBean.imageUrl = productBean.imageUrl
        headerBean.imgUrl = productBean.imageUrl
    }

    /**
     * 添加关键词
     */
    private fun showAddKeywordDialog() {
        // The dialog and its view are built once and reused. The background is made fully
        // transparent so only the dialog layout itself is visible.
        if (addKeywordDialog == null) {
            addKeywordDialogView = View.inflate(requireContext(), R.layout.layout_add_keyword_dialog, null)
            addKeywordDialog = CustomDialogBuilder(requireContext())
                .setView(addKeywordDialogView!!).create()
            addKeywordDialog!!.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        }
        // Listeners are rebound on every show, each against a fresh binding of the same view.
        val addBinding = LayoutAddKeywordDialogBinding.bind(
            addKeywordDialogView!!
        )
        addBinding.cancelAction.setOnClickListener { dismissAddKeywordDialog(it) }
        addBinding.confirmAction.setOnClickListener { submitKeyword(addBinding, it) }
        addKeywordDialog!!.show()
    }

    private fun dismissAddKeywordDialog(it: View) {
        if (addKeywordDialog!!.isShowing) {
            addKeywordDialog!!.dismiss()
        }
    }

    private fun submitKeyword(addBinding: LayoutAddKeywordDialogBinding, it: View) {
        // The input is trimmed, and blank input is ignored with the dialog left open.
        val keywordContent = addBinding.keywordContent.text.toString().trim()
        if (!TextUtils.isEmpty(keywordContent)) {
            val isParent = type == "parentAsin"
            // Parent products send the parent ASIN with 0 as the last argument; others send the
            // ASIN with 1. The dialog stays open until loadingStatus 2 closes it.
            if (isParent) {
                viewModel.addKeyword(headerBean.parentAsin, keywordContent, 0)
            } else {
                viewModel.addKeyword(headerBean.asin, keywordContent, 1)
            }
        }
    }

    /**
     * 显示当前new关联的category 排名
     */
    private fun showCategory(categoryName: String, miningData: Boolean) {
        // Shows the category block and hides any empty or restore view that was shown before.
        binding.categoryContent.visibility = View.VISIBLE
        categoryEmptyView?.visibility = View.GONE
        // With no category name, the no-category text is shown, plus the cover layer only when
        // miningData is true; a named category always hides the cover.
        if (TextUtils.isEmpty(categoryName)) {
            if (miningData) {
                binding.coverLayer.visibility = View.VISIBLE
            } else {
                binding.coverLayer.visibility = View.GONE
            }
            binding.categoryName.text = getString(R.string.category_rank_no_category)
        } else {
            binding.coverLayer.visibility = View.GONE
            binding.categoryName.text = categoryName
        }
        binding.tvCategoryMore.isClickable = true
        binding.tvCategoryMore.visibility = View.VISIBLE
    }

    /**
     * isUpdate true shows a contact-us button and leaves categoryContent as it is. false hides
     * categoryContent and shows an add button that requests a category update.
     */
    private fun showCategoryEmpty(isUpdate: Boolean) {
        if (categoryEmptyView == null) {
            categoryEmptyView = binding.emptyCategory.inflate()
        } else {
            categoryEmptyView!!.visibility = View.VISIBLE
        }
        val binding = categoryEmptyView?.let { LayoutUnAuthBinding.bind(it) }
        if (isUpdate) {
            binding?.authEmptyImage?.visibility = View.GONE
            binding?.authEmptyTip?.text = getString(R.string.tracker_need_update)
            binding?.addBtn?.visibility = View.VISIBLE
            binding?.addBtn?.text = getString(R.string.pk_contact_us)
            binding?.addBtn?.setOnClickListener {
                openContactUs(it)
            }
        } else {
            this.binding.categoryContent.visibility = View.GONE
            binding?.addBtn?.visibility = View.VISIBLE
            binding?.addBtn?.setOnClickListener {
                requestCategoryUpdate(it)
            }
            binding?.authEmptyImage?.visibility = View.VISIBLE
            binding?.authEmptyImage?.setImageResource(R.drawable.add_btn)
            binding?.authEmptyTip?.text = ResourceHelper.getString(R.string._TREND_PLACEHOLDER_KEYWORD_RANK)
        }
        // In both cases the category detail link is hidden and cannot be clicked.
        this.binding.tvCategoryMore.isClickable = false
        this.binding.tvCategoryMore.visibility = View.GONE
    }

    private fun openContactUs(it: View?) {
        Ama4sellerUtils.openCustomerService(requireContext())
    }

    private fun requestCategoryUpdate(it: View?) {
        // The parent ASIN is used when the header marks the product as a parent.
        val asin: String = if (headerBean.isParent) headerBean.parentAsin else headerBean.asin
        viewModel.requestCategoryUpdate(asin)
    }

    /**
     * 显示关键词排名的空页面
     */
    private fun showKeywordEmptyView(isUpdate: Boolean) {
        // Reuses one inflated view. The isUpdate true case shows contact-us, and false shows an
        // add-now button that opens the add-keyword dialog.
        if (keywordEmptyView == null) {
            keywordEmptyView = binding.emptyKeyword.inflate()
        } else {
            keywordEmptyView!!.visibility = View.VISIBLE
        }
        val binding = keywordEmptyView?.let { LayoutNoKeywordBinding.bind(it) }
        if (isUpdate) {
            binding?.keyNoTip?.text = getString(R.string.tracker_need_update)
            binding?.addKeyword?.visibility = View.VISIBLE
            binding?.addKeyword?.text = getString(R.string.pk_contact_us)
            binding?.addKeyword?.setOnClickListener { it: View? ->
                openContactUsForKeyword(it)
            }
            // Both branches hide the keyword detail link; hideKeywordEmpty restores it.
            this.binding.tvKeywordMore.isClickable = false
            this.binding.tvKeywordMore.visibility = View.GONE
        } else {
            binding?.keyNoTip?.text = getString(R.string.keyword_no_tip)
            binding?.addKeyword?.text = getString(R.string.add_right_now)
            binding?.addKeyword?.visibility = View.VISIBLE
            binding?.addKeyword?.setOnClickListener { it: View? ->
                onAddKeywordClick(it)
            }
            this.binding.tvKeywordMore.isClickable = false
            this.binding.tvKeywordMore.visibility = View.GONE
        }
    }

    private fun openContactUsForKeyword(it: View?) {
        Ama4sellerUtils.openCustomerService(requireContext())
    }

    private fun onAddKeywordClick(it: View?) {
        showAddKeywordDialog()
    }

    private fun hideKeywordEmpty() {
        // The view is null if the empty state was never shown, and then there is nothing to hide.
        if (keywordEmptyView != null) {
            keywordEmptyView!!.visibility = View.GONE
        }
        binding.tvKeywordMore.visibility = View.VISIBLE
        // Rebinding on each non-empty result keeps the link opening the detail screen for the
        // current type.
        binding.tvKeywordMore.setOnClickListener { it: View? ->
            openKeywordDetail(it)
        }
    }

    private fun openKeywordDetail(it: View?) {
        val intent = Intent(requireContext(), KeywordRankDetailActivity::class.java)
        // keyword_type is 0, and KEYWORD_ASIN follows the same parent or child choice as the
        // keyword loads.
        intent.putExtra("keyword_type", 0)
        intent.putExtra("type", type)
        val isParent = type == "parentAsin"
        if (isParent) {
            intent.putExtra("KEYWORD_ASIN", headerBean.parentAsin)
        } else {
            intent.putExtra("KEYWORD_ASIN", headerBean.asin)
        }
        startActivity(intent)
    }

}
