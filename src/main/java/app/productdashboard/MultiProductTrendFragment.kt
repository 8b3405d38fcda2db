/*
 * Shows one product's traffic trend chart, tracked keyword ranks and category rank, hosted by
 * MultiProductDetailActivity. initData casts the host to read the product, time range and search
 * type. It builds headerBean from the product, wires the adapters and chart, and registers
 * LiveData observers on AsinRankViewModel and ProductDashboardViewModel plus two RxEventBus
 * subscriptions. refresh then asks the view models to load, and each observer callback renders its
 * section. The type string decides throughout whether the parent ASIN or the ASIN is used, and
 * whether the category section appears. The bus subscriptions last until onDestroyView disposes
 * them.
 */
package app.productdashboard

import app.adapter.ProductSummaryAdapter
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analysis.rank.AsinRankViewModel
import app.base.BaseBindingFragment2
import app.base.RxEventBus
import app.chart.TrendChartController
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.databinding.LayoutAddKeywordDialogBinding
import com.garrotec.app.databinding.LayoutMultiProductTrendBinding
import com.garrotec.app.databinding.LayoutNoKeywordBinding
import com.garrotec.app.databinding.LayoutUnAuthBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.categoryrank.bean.AsinSaleRankBean
import com.garrotec.app.module.analysis.categoryrank.detail.CategoryRankAsinActivity
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWordBean
import com.garrotec.app.module.analysis.keywordrank.detail.KeywordRankDetailActivity
import com.garrotec.app.module.flow.trendview.TrendViewActivity
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.graph.LineRankChart
import dialog.DialogBuilder
import app.event.KeywordItemEvent
import app.event.KeywordRefreshEvent
import io.reactivex.disposables.Disposable
import keywordrank.KeyWordListener
import trackedkeyword.KeywordRankAdapter

/**
 * 商品看板的商品趋势
 */
class MultiProductTrendFragment : BaseBindingFragment2<LayoutMultiProductTrendBinding>(),
    KeyWordListener {

    /**
     * Serves keyword tracking, category rank, its chart and the add-keyword result; created
     * directly with NewInstanceFactory in initData, so it is a fresh instance each time rather
     * than one retained by a ViewModelStore.
     */
    private lateinit var viewModel: AsinRankViewModel
    /**
     * Supplies the traffic summary and the date series that onTrendDataChanged hands to
     * chartManager.
     */
    private lateinit var trendViewModel: ProductDashboardViewModel

    // 类目排名
    private var categoryEmptyView: View? = null

    // 关键词排名
    private var keywordEmptyView: View? = null

    /**
     * Created in initData with the parent ASIN when type is parentAsin, otherwise with the ASIN;
     * onKeywordDataChanged resets its asin the same way before each replace.
     */
    private lateinit var keyAdapter: KeywordRankAdapter
    private var account: AccountBean? = null

    /**
     * Set true by the first keyword delivery so later refresh calls skip loadKeywordTracked; the
     * bus handlers and onAddKeywordState reload keywords regardless of this flag.
     */
    private var keywordLoaded = false  // 是否已加载关键词
    /**
     * Built lazily on the first showAddKeywordDialog and reused afterwards; addKeywordDialogView
     * is initialized at the same moment, so it must not be read before the dialog exists.
     */
    private var addKeywordDialog: Dialog? = null
    private lateinit var addKeywordDialogView: View

    private lateinit var productBean: ProductBean
    /**
     * Search type from the host activity; only parentAsin and sku are compared against, and every
     * other value follows the plain ASIN path.
     */
    private var type: String = ""
    /**
     * Built by initHeaderBean from productBean; passed to other activities as intent_head and to
     * loadAsinCategory.
     */
    private lateinit var headerBean: BaseAsinBean

    private lateinit var trendAdapter: ProductSummaryAdapter
    private lateinit var chartManager: TrendChartController
    /**
     * Time range from the host activity; its isLast24h, scope, dateScope and start and end dates
     * pick the category chart titles.
     */
    private lateinit var timeBean: IntentTimeBean
    private var hasAdPermission = false

    /**
     * Both subscriptions are created in initData and disposed in onDestroyView, so a recreated
     * view subscribes anew.
     */
    private var keywordDisposable: Disposable? = null
    private var keywordItemDisposable: Disposable? = null


    /**
     * Does nothing until initData has found an account, and nothing while the fragment is not
     * added. Tracked keywords load only until keywordLoaded flips, the dashboard trend reloads on
     * every call, and category rank loads only for non-parent products, matching the category
     * section hidden in initData.
     */
    override fun refresh() {
        if (account != null && isAdded) {
            binding.loading.isRefreshing = true
            // Every load below is skipped unless the host is MultiProductDetailActivity.
            if (activity is MultiProductDetailActivity) {
                if (!keywordLoaded) {
                    if (type == "parentAsin") {
                        viewModel.loadKeywordTracked(headerBean.parentAsin, type)
                    } else {
                        viewModel.loadKeywordTracked(headerBean.asin, type)
                    }
                }
                // 加载趋势
                trendViewModel.loadDashboard(timeBean, productBean, type)
                // 对于父asin，不符合条件，不加载类目排名
                if (!headerBean.isParent) {
                    viewModel.loadAsinCategory(headerBean, timeBean)
                }
            }
        }
    }

    /**
     * Disposes the two bus subscriptions along with the view so their handlers stop requesting
     * keyword reloads once the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        keywordDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        keywordItemDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(AsinRankViewModel::class.java)
        viewModel.context = requireContext()
        trendViewModel = ViewModelProvider.NewInstanceFactory().create(ProductDashboardViewModel::class.java)
        keywordLoaded = false
        // These casts throw ClassCastException if any other activity hosts the fragment; the
        // values must be read before initHeaderBean, which depends on productBean and type.
        productBean = (activity as MultiProductDetailActivity).productBean
        timeBean = (activity as MultiProductDetailActivity).getOrCreateTimeBean()
        type = (activity as MultiProductDetailActivity).searchType
        // 初始化构造ｈｅａｄｅｒ
        initHeaderBean()
        // 去掉类目排名
        if (type == "parentAsin") {
            // Parent products get no category rank section; refresh also skips loadAsinCategory
            // for them because initHeaderBean sets headerBean.isParent from the same type check.
            binding.categoryAll.visibility = View.GONE
            keyAdapter = KeywordRankAdapter(requireContext(), 0, headerBean.parentAsin, type)
        } else {
            keyAdapter = KeywordRankAdapter(requireContext(), 0, headerBean.asin, type)
        }
        // 关键词追踪
        keyAdapter.setSelectMode(true)
        binding.keyList.layoutManager = LinearLayoutManager(requireContext())
        binding.keyList.adapter = keyAdapter
        // recyclerView禁止嵌套滑动
        binding.keyList.isNestedScrollingEnabled = false
        binding.keyList.setHasFixedSize(false)
        // Without a current account, initialization stops here: the chart, permission flag,
        // refresh listener, observers and bus subscriptions are never set up, and refresh stays a
        // no-op because account remains null.
        account = UserAccountManager.findCurrentAccount() ?: return
        //商品趋势
        initChart()
        binding.icTrend.tvLabelName.text =
            FilterRadioLabels.getLocalizedString(R.string._DAILY_LISTING_REPORT_TRAFFIC)
        binding.icTrend.tvMore.visibility = View.VISIBLE
        // Opens TrendViewActivity with the same time range and header bean this fragment uses.
        binding.icTrend.tvMore.setOnClickListener {
            Ama4sellerUtils.logItemClick("商品详情页", "25002", "商品流量走势")
            val intent = Intent(requireContext(), TrendViewActivity::class.java).apply {
                putExtra("intent_time", timeBean)
                putExtra("intent_head", headerBean)
            }
            startActivity(intent)
        }

        // account is non-null here because of the early return above.
        hasAdPermission =
            account!!.getAdAnalysisPermissionInSiteAccount(productBean.shopId)

        // Pull-to-refresh is disabled, so the indicator is only driven in code: refresh and
        // onAddKeywordState start it and the observer callbacks clear it; the listener only stops
        // it.
        binding.loading.isEnabled = false
        binding.loading.setOnRefreshListener {
            stopRefreshing()
        }

        // Observers use viewLifecycleOwner so they detach with the view. The keyword, chart, trend
        // and load-state handlers clear the loading indicator, while the rankResult handler can
        // start it again.
        viewModel.keywordBean.observe(viewLifecycleOwner) { onKeywordDataChanged(it) }
        viewModel.trackedAsinMap.observe(viewLifecycleOwner) { onCategoryRankChanged(it) }
        viewModel.chartData.observe(viewLifecycleOwner) { onCategoryChartChanged(it) }
        viewModel.rankResult.observe(viewLifecycleOwner) { onAddKeywordState(it) }
        // Both view models' load-state streams route here and only end the indicator; the message
        // text is not displayed.
        viewModel.loadStateHolder.observe(viewLifecycleOwner) { onRefreshError(it) }

        // Either bus event reloads tracked keywords for the ASIN or parent ASIN matching type,
        // whatever keywordLoaded says.
        keywordDisposable = RxEventBus.observeEvents<KeywordRefreshEvent>(KeywordRefreshEvent::class.java)
            .subscribe(this::onKeywordRefreshEvent)

        keywordItemDisposable = RxEventBus.observeEvents<KeywordItemEvent>(KeywordItemEvent::class.java)
            .subscribe(this::onKeywordRefreshRequested)

        trendViewModel.getSummaryLiveData().observe(viewLifecycleOwner) { onTrendDataChanged(it) }
        trendViewModel.loadStateHolder.observe(viewLifecycleOwner) { onRefreshError(it) }
    }

    /**
     * isParent and isSku come from type. For example, type sku gives isParent false and isSku
     * true, while parentAsin gives the reverse. image, imageUrl and imgUrl all receive
     * productBean.imageUrl.
     */
    private fun initHeaderBean() {
        headerBean = BaseAsinBean()
        headerBean.asin = productBean.asin
        headerBean.isParent = type == "parentAsin"
        headerBean.isSku = type == "sku"
        headerBean.title = productBean.title
        headerBean.parentAsin = productBean.parentAsin
        headerBean.image = productBean.imageUrl
        headerBean.imageUrl = productBean.imageUrl
        headerBean.imgUrl = productBean.imageUrl
    }

    override fun initView() {
    }


    /**
     * 初始化图表
     */
    private fun initChart() {
        // The controller is given the chart view and the list view; bindAdapter then receives
        // trendAdapter and the two localized labels in order, visits then total orders.
        chartManager = TrendChartController(
            requireContext(),
            binding.icTrend.icChart,
            binding.icTrend.rvList
        )
        trendAdapter = ProductSummaryAdapter(requireContext())
        val labels = arrayOf(
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_VISITS),
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_TOTAL_ORDERS)
        )
        val labelList = ArrayList<String>(labels.asList())
        chartManager.bindAdapter(trendAdapter, labelList)
    }

    /**
     * Only clears the loading indicator; the message parameter is not read.
     */
    private fun onRefreshError(message: String) {
        binding.loading.isRefreshing = false
    }

    private fun stopRefreshing() {
        binding.loading.isRefreshing = false
    }

    //--------------------------关键字排名----------------------------
    /**
     * 关键词监听器的接口方法
     */
    override fun onKeyWordClick() {}

    //关键词排名
    private fun onKeywordDataChanged(bean: KeyWordBean) {
        // Marks keywords as loaded so later refresh calls skip loadKeywordTracked. A null or empty
        // list shows the add-keyword empty state; otherwise the adapter gets the ASIN matching
        // type and then the whole list through replaceKeyWords.
        keywordLoaded = true
        binding.loading.isRefreshing = false
        val keywordList = bean.keywords
        if (keywordList.isNullOrEmpty()) {
            showKeywordEmpty(false)
        } else {
            hideKeywordEmpty()
            if (type == "parentAsin") {
                keyAdapter.asin = headerBean.parentAsin
            } else {
                keyAdapter.asin = headerBean.asin
            }
            keyAdapter.replaceKeyWords(keywordList, true)
        }

    }

    /**
     * Hides the empty view if it was ever inflated and re-enables the more link. Its listener
     * opens KeywordRankDetailActivity with keyword_type 0, the type and the ASIN matching type.
     */
    private fun hideKeywordEmpty() {
        keywordEmptyView?.visibility = View.GONE
        binding.tvKeywordMore.isClickable = true
        binding.tvKeywordMore.visibility = View.VISIBLE
        binding.tvKeywordMore.setOnClickListener {
            val intent = Intent(requireContext(), KeywordRankDetailActivity::class.java)
            intent.putExtra("keyword_type", 0)
            intent.putExtra("type", type)
            if (type == "parentAsin") {
                intent.putExtra("KEYWORD_ASIN", headerBean.parentAsin)
            } else {
                intent.putExtra("KEYWORD_ASIN", headerBean.asin)
            }
            startActivity(intent)
        }
    }

    /**
     * Inflates the stub on first use and afterwards just shows the kept view, since a ViewStub can
     * be inflated only once. isAuthEmpty true offers contact-us; false offers adding a keyword.
     * Both branches hide the more link.
     */
    private fun showKeywordEmpty(isAuthEmpty: Boolean) {
        if (keywordEmptyView == null) {
            keywordEmptyView = binding.emptyKeyword.inflate()
        } else {
            keywordEmptyView?.visibility = View.VISIBLE
        }
        // The binding is recreated on every call, and setting the listener again replaces the
        // previous one rather than stacking it.
        val emptyBinding = LayoutNoKeywordBinding.bind(keywordEmptyView!!)
        if (isAuthEmpty) {
            // 未授权 点击 联系我们
            emptyBinding.keyNoTip.text = getString(R.string.tracker_need_update)
            emptyBinding.addKeyword.visibility = View.VISIBLE
            emptyBinding.addKeyword.text = getString(R.string.pk_contact_us)
            emptyBinding.addKeyword.setOnClickListener {
                openContactUs()
            }
            binding.tvKeywordMore.isClickable = false
            binding.tvKeywordMore.visibility = View.GONE
            return
        }
        // 未设置关键词追踪 点击 添加关键词追踪
        emptyBinding.keyNoTip.text = getString(R.string.keyword_no_tip)
        emptyBinding.addKeyword.text = getString(R.string.add_right_now)
        emptyBinding.addKeyword.visibility = View.VISIBLE
        emptyBinding.addKeyword.setOnClickListener {
            showAddKeywordDialog()
        }
        binding.tvKeywordMore.isClickable = false
        binding.tvKeywordMore.visibility = View.GONE
    }

    private fun openContactUs() {
        requireContext().run { Ama4sellerUtils.openCustomerService(this) }
    }

    /**
     * 添加关键词
     */
    private fun showAddKeywordDialog() {
        // The dialog and its view are created once and reused; the listeners below are rebound to
        // the same view on every show, replacing earlier ones.
        if (addKeywordDialog == null) {
            addKeywordDialogView =
                View.inflate(requireContext(), R.layout.layout_add_keyword_dialog, null)
            addKeywordDialog =
                DialogBuilder(requireContext())
                    .setView(addKeywordDialogView)
                    .create()
            addKeywordDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val dialogBinding = LayoutAddKeywordDialogBinding.bind(addKeywordDialogView)
        // 取消 关闭弹窗
        dialogBinding.cancelAction.setOnClickListener {
            if (addKeywordDialog!!.isShowing) {
                addKeywordDialog!!.dismiss()
            }
        }

        //确定 添加关键词
        dialogBinding.confirmAction.setOnClickListener {
            // Blank or whitespace-only input is ignored and the dialog stays open. Parent products
            // request with the parent ASIN and 0, others with the ASIN and 1. The dialog is closed
            // from here only by cancel, or by onAddKeywordState on state 2.
            val keyword = dialogBinding.keywordContent.text.toString().trim()
            if (!TextUtils.isEmpty(keyword)) {
                if (type == "parentAsin") {
                    viewModel.requestKeywordRank(headerBean.parentAsin, keyword, 0)
                } else {
                    viewModel.requestKeywordRank(headerBean.asin, keyword, 1)
                }
            }
        }
        addKeywordDialog!!.show()
    }

    /**
     * Performs the same reload as onKeywordRefreshRequested; the event payload is not read.
     */
    private fun onKeywordRefreshEvent(event: KeywordRefreshEvent) {
        if (type == "parentAsin") {
            viewModel.loadKeywordTracked(headerBean.parentAsin, type)
        } else {
            viewModel.loadKeywordTracked(headerBean.asin, type)
        }
    }

    private fun onKeywordRefreshRequested(event: KeywordItemEvent) {
        if (type == "parentAsin") {
            viewModel.loadKeywordTracked(headerBean.parentAsin, type)
        } else {
            viewModel.loadKeywordTracked(headerBean.asin, type)
        }
    }

    /**
     * rankResult state 1 restarts the indicator and reloads category rank. State 2 closes the add
     * dialog if it is showing and reloads tracked keywords. Any other value, including null,
     * changes nothing.
     */
    private fun onAddKeywordState(state: Int?) {
        if (state == 1) {
            binding.loading.isRefreshing = true
            viewModel.loadAsinCategory(headerBean, timeBean)
        }
        if (state == 2) {
            binding.loading.isRefreshing = true
            if (addKeywordDialog != null && addKeywordDialog!!.isShowing) {
                addKeywordDialog!!.dismiss()
            }
            if (type == "parentAsin") {
                viewModel.loadKeywordTracked(headerBean.parentAsin, type)
            } else {
                viewModel.loadKeywordTracked(headerBean.asin, type)
            }
        }
    }

    //--------------------------类目排名----------------------------

    private fun onCategoryRankChanged(map: Map<String, AsinSaleRankBean>?) {
        // A null map shows the category placeholder: contact-us when isNeedUpdate is set,
        // otherwise the add-tracking button.
        if (map == null) {
            if (viewModel.isNeedUpdate) {
                showCategoryAuth(true)
            } else {
                showCategoryAuth(false)
            }
        } else {
            // Only the first entry is used because of the break. An entry that is neither tracked
            // nor expired changes no views but still points the more link at its id.
            for (entry in map) {
                // 在追踪列表，已授权，显示排名列表
                if (entry.value.isOnTracker) {
                    showCategory(
                        entry.value.defaultCategory,
                        entry.value.isMiningData
                    )
                } else if (entry.value.isOnExpired) {
                    if (viewModel.isNeedUpdate) {
                        showCategoryAuth(true)
                    } else {
                        showCategoryEmpty(entry.value.id)
                    }
                }
                // The listener captures this entry's id, so the detail screen opens for the single
                // category considered.
                binding.tvCategoryMore.setOnClickListener {
                    Ama4sellerUtils.logItemClick("商品详情页", "25003", "类目排名详情")
                    val intent = Intent(context, CategoryRankAsinActivity::class.java).apply {
                        putExtra("intent_head", headerBean)
                        putExtra("isTracker", false)
                        putExtra("id", entry.value.id)
                    }
                    startActivity(intent)
                }
                break
            }
        }
    }

    //设置类目
    private fun showCategory(name: String, isMining: Boolean) {
        // An empty name shows the no-category text and shows the cover layer only while isMining
        // is true; a real name always hides the layer. Either way the more link becomes usable.
        binding.categoryContent.visibility = View.VISIBLE
        categoryEmptyView?.visibility = View.GONE
        if (TextUtils.isEmpty(name)) {
            if (isMining) {
                binding.coverLayer.visibility = View.VISIBLE
            } else {
                binding.coverLayer.visibility = View.GONE
            }
            binding.categoryName.text = getString(R.string.category_rank_no_category)
        } else {
            binding.coverLayer.visibility = View.GONE
            binding.categoryName.text = name
        }
        binding.tvCategoryMore.isClickable = true
        binding.tvCategoryMore.visibility = View.VISIBLE
    }

    //未授权、无排名处理
    private fun showCategoryAuth(isAuthEmpty: Boolean) {
        // true shows contact-us with the image hidden. false hides the category content and offers
        // requestCategoryRank on the parent ASIN or the ASIN, per headerBean.isParent, with the
        // add image and the tracking tip. Both hide the more link.
        if (categoryEmptyView == null) {
            categoryEmptyView = binding.emptyCategory.inflate()
        } else {
            categoryEmptyView?.visibility = View.VISIBLE
        }
        val emptyBinding = LayoutUnAuthBinding.bind(categoryEmptyView!!)
        if (isAuthEmpty) {
            emptyBinding.authEmptyImage.visibility = View.GONE
            emptyBinding.authEmptyTip.text = getString(R.string.tracker_need_update)
            emptyBinding.addBtn.visibility = View.VISIBLE
            emptyBinding.addBtn.text =
                getString(R.string.pk_contact_us)
            emptyBinding.addBtn.setOnClickListener {
                requireContext()
                    .run { Ama4sellerUtils.openCustomerService(this) }
            }
        } else {
            binding.categoryContent.visibility = View.GONE
            emptyBinding.addBtn.visibility = View.VISIBLE
            emptyBinding.addBtn.setOnClickListener {
                if (headerBean.isParent) {
                    viewModel.requestCategoryRank(headerBean.parentAsin)
                } else {
                    viewModel.requestCategoryRank(headerBean.asin)
                }
            }
            emptyBinding.authEmptyImage.visibility = View.VISIBLE
            emptyBinding.authEmptyImage.setImageResource(R.drawable.add_btn)
            // 添加类目排名追踪
            emptyBinding.authEmptyTip.text = FilterRadioLabels
                .getLocalizedString(R.string._TREND_PLACEHOLDER_KEYWORD_RANK)
        }
        binding.tvCategoryMore.isClickable = false
        binding.tvCategoryMore.visibility = View.GONE
    }

    /**
     * 添加过类目追踪 ，设置空状态的处理
     */
    private fun showCategoryEmpty(categoryId: Long) {
        // Reached for an expired tracker when no update is needed; the button calls
        // restoreCategory for categoryId, and the more link stays hidden.
        if (categoryEmptyView == null) {
            categoryEmptyView = binding.emptyCategory.inflate()
        } else {
            categoryEmptyView?.visibility = View.VISIBLE
        }
        val emptyBinding = LayoutUnAuthBinding.bind(categoryEmptyView!!)
        emptyBinding.authEmptyImage.visibility = View.GONE
        emptyBinding.authEmptyTip.text = getString(R.string.restore_tracker_tip)
        emptyBinding.addBtn.visibility = View.VISIBLE
        emptyBinding.addBtn.text = getString(R.string.track_restore)
        emptyBinding.addBtn.setOnClickListener {
            viewModel.restoreCategory(categoryId)
        }
        binding.tvCategoryMore.isClickable = false
        binding.tvCategoryMore.visibility = View.GONE
    }

    /**
     * 绘制类目排名图表内容
     */
    private fun onCategoryChartChanged(list: ArrayList<LineRankChart.DateEntry>) {
        // Titles depend on the range. The last 24h, or a single day outside scope mode, gets one
        // title. Scope mode uses one title for dateScope 0 or 1 and the line_category_array titles
        // otherwise, as does any multi-day range outside scope. Example: scope true with dateScope
        // 2 gives the array titles.
        binding.loading.isRefreshing = false
        if (timeBean.isLast24h) {
            // 最近24h不展示时间
            binding.categoryRankChart.setTitlesName(arrayOf(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_CATEGORY_RANK)))
        } else if (TextUtils.equals(timeBean.endDate, timeBean.startDate) && !timeBean.scope) {
            binding.categoryRankChart.setTitlesName(arrayOf(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_CATEGORY_RANK)))
        } else if (timeBean.scope) {
            when (timeBean.dateScope) {
                0 -> {
                    binding.categoryRankChart.setTitlesName(arrayOf(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_CATEGORY_RANK)))
                }
                1 -> {
                    binding.categoryRankChart.setTitlesName(
                        arrayOf(
                            FilterRadioLabels
                                .getLocalizedString(R.string._ROUTER_NAME_CATEGORY_RANK)
                        )
                    )
                }
                else -> binding.categoryRankChart.setTitlesName(
                    resources.getStringArray(R.array.line_category_array)
                )
            }
        } else {
            binding.categoryRankChart.setTitlesName(resources.getStringArray(R.array.line_category_array))
        }
        binding.categoryRankChart.init(list)
    }

    /**
     * Pairs the summary list with the date list trendViewModel currently holds, or an empty list
     * if none has been posted. The dates are read, not observed, so only dates already posted when
     * the summary arrives reach the chart.
     */
    private fun onTrendDataChanged(dataList: ArrayList<ProductSummaryItemBean>) {
        binding.loading.isRefreshing = false
        val listValue = trendViewModel.getDateLiveData().value ?: emptyList()
        chartManager.setData(dataList, listValue)
    }

}
