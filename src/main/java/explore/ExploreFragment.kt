/*
 * Drives a product-exploration screen: a keyword search box, a marketplace picker, entry points
 * for scanning, picking products and buying points, and three two-column grids of tool shortcuts
 * that open other activities. initView wires the click and input listeners, while initData
 * restores the per-user marketplace, fills the adapters from ExploreViewModel's tool lists, and
 * subscribes to the view model's LiveData and to RxEventBus events. A search goes through refresh
 * into viewModel.loadExploreProducts, and the product LiveData either shows a no-results toast or
 * serializes the list with Gson into ExploreSearchResultActivity. marketplaceId is the shared
 * state read by search, scan and store navigation and rewritten by the site popup callback. The
 * four subscriptions and the intro dialog are released in onDestroyView.
 */
package explore

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import app.auth.PackageState
import app.base.BaseBindingFragment2
import app.base.RxEventBus
import app.event.DataChangeEvent
import app.event.PointsEvent
import app.event.ProductChangedEvent
import app.event.UnitEvent
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.BaseV2Activity
import com.garrotec.app.databinding.LayoutExploreFragmentBinding
import com.garrotec.app.databinding.LayoutExploreVideoDailogBinding
import com.garrotec.app.module.category.CategoryAnalysisActivity
import com.garrotec.app.module.competitor.NewCompetitorActivity
import com.garrotec.app.module.explore.amazon.ExploreAmazonActivity
import com.garrotec.app.module.explore.collect.ExploreCollectActivity
import com.garrotec.app.module.explore.history.ExploreHistoryActivity
import com.garrotec.app.module.explore.scan.ExploreScanActivity
import com.garrotec.app.module.explore.search.ExploreSearchResultActivity
import com.garrotec.app.module.explore.select.ExploreSelectProductActivity
import com.garrotec.app.module.keywords.AsinKeywordsSearchActivity
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.patent.PatentSearchActivity
import com.garrotec.app.module.st.SearchTermActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.module.video.VideoPlayActivity
import com.garrotec.app.module.volume.KeywordSearchVolumeActivity
import com.garrotec.app.pay.credit.ExplorePointsPackageActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels.getLocalizedString
import com.garrotec.app.util.OnIndexChangedListener
import com.google.gson.Gson
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as PermissionContract
import dialog.DialogBuilder
import io.reactivex.disposables.Disposable
import shop.selector.MarketplaceProvider
import shop.selector.ShopPopupWindow

/**
 * 商品探索页
 */
class ExploreFragment : BaseBindingFragment2<LayoutExploreFragmentBinding>() {

    /**
     * Set only in initData; refresh and onResume check isInitialized, so calls before initData do
     * nothing.
     */
    private lateinit var viewModel: ExploreViewModel
    private lateinit var toolAdapter: ExploreToolAdapter
    private lateinit var keywordAdapter: ExploreToolAdapter
    private lateinit var operationAdapter: ExploreToolAdapter
    /**
     * Stays null until the first showLoading inflates the loading stub; hideLoading is a no-op
     * before that.
     */
    private var loadingView: View? = null
    /**
     * Only assigned when showVideoDialog passes its checks, which is why onDestroyView tests
     * isInitialized first.
     */
    private lateinit var videoDialog: AlertDialog
    private lateinit var dialogView: View
    /**
     * Event-bus subscriptions created in initData and disposed in onDestroyView; each handler
     * writes to the binding, so they must not outlive the view.
     */
    private var dataDisposable: Disposable? = null
    private var refreshDisposable: Disposable? = null
    private var ratingDisposable: Disposable? = null
    private var pointsDisposable: Disposable? = null
    /**
     * Built in initData, so tapping the region selector before that shows nothing.
     */
    private var sitePopup: ShopPopupWindow? = null

    /**
     * Both prefixes get the current account's userId appended, keeping history and marketplace
     * choice separate per user.
     */
    private val historyKeyPrefix = "asin_explore_history"
    private val marketplaceKeyPrefix = "asin_explore_marketplace_id"
    // 当前选中站点 ID
    private var marketplaceId = ""
    // 介绍视频地址
    private var videoUrl = ""

    override fun initView() {
        binding.toolbarTitle.text = getLocalizedString(R.string.ar_function_name)
        binding.tvPointTip.text = getLocalizedString(R.string.ar_points_single_consume)
        // 计算statubar 的高度
        binding.appBarLayout.setPadding(0, DeviceUtils.getStatusBarHeight(requireContext()) - 10, 0, 0)
        // 站点选择
        binding.llRegion.setOnClickListener {
            Ama4sellerUtils.logItemClick("商品探索", "72001", "选择站点")
            // The popup is anchored to the host activity's toolbar; BaseCoreActivity wins if both
            // checks would match, and any other host type shows nothing.
            if (sitePopup != null) {
                if (activity is BaseCoreActivity<*>) {
                    sitePopup?.showAt((activity as BaseCoreActivity<*>).toolBar)
                    return@setOnClickListener
                }
                if (activity is BaseV2Activity<*>) {
                    sitePopup?.showAt((activity as BaseV2Activity<*>).toolbar)
                }
            }
        }

        binding.icInput.searchContent.hint = getLocalizedString(R.string.ar_product_search_placeholder)
        // 根据输入内容显示或隐藏清除按钮
        binding.icInput.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Uses the trimmed text, so input of only spaces still hides the clear button.
            override fun afterTextChanged(p0: Editable?) {
                if (TextUtils.isEmpty(binding.icInput.searchContent.text.toString().trim())) {
                    binding.icInput.cancelAction.visibility = View.GONE
                } else {
                    binding.icInput.cancelAction.visibility = View.VISIBLE
                }
            }
        })
        binding.icInput.cancelAction.setOnClickListener {
            binding.icInput.searchContent.setText("")
        }

        // Only the search IME action is handled; returning false for anything else leaves the
        // default editor behaviour in place.
        binding.icInput.searchContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 隐藏软键盘
                val imm = requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden before the empty check, so it closes even when the blank
                // search is ignored.
                imm.hideSoftInputFromWindow(binding.icInput.searchContent.windowToken, 0)
                if (TextUtils.isEmpty(binding.icInput.searchContent.text.toString().trim())) {
                    return@setOnEditorActionListener false
                }
                Ama4sellerUtils.logItemClick("商品探索", "72008", "搜索")
                refresh()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // 有搜索历史时显示历史入口
        val preference: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Example: userId 42 reads key "asin_explore_history42"; with no current account the
        // template gives "asin_explore_historynull".
        val asinHistory = preference.getString("$historyKeyPrefix${UserAccountManager.findCurrentAccount()?.userId}", "")
        // The history entry starts visible only when stored history is non-empty; a later
        // DataChangeEvent reveals it as well.
        binding.clRating.visibility = if (asinHistory != null && asinHistory.isNotEmpty()) View.VISIBLE else View.GONE

        // 扫码 icon 点击
        binding.ivScan.setOnClickListener {
            Ama4sellerUtils.logItemClick("商品探索", "72002", "首页扫码")
            // Below API 23 the camera permission is granted at install, so the scanner opens
            // without a runtime request.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                openScanner()
                return@setOnClickListener
            }
            if (activity == null) {
                return@setOnClickListener
            }
            val hasPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            if (hasPermission) {
                openScanner()
            } else {
                // The outcome arrives in requestCamera, which opens the scanner only if every
                // requested permission was granted.
                requestCamera.launch(arrayOf(Manifest.permission.CAMERA))
            }
        }

        // 前往亚马逊选择商品
        binding.tvAmazonProduct.setOnClickListener {
            Ama4sellerUtils.logItemClick("商品探索", "72003", "前往亚马逊选择商品")
            val intent = Intent(requireContext(), ExploreAmazonActivity::class.java)
            intent.putExtra("marketplaceId", marketplaceId)
            // Passes the storefront address for the selected marketplace so the browsing screen
            // can load it.
            intent.putExtra("url", MarketplaceUtils.getAmazon(marketplaceId))
            startActivity(intent)
        }

        // 选择自己店铺商品
        binding.tvMyProduct.setOnClickListener {
            Ama4sellerUtils.logItemClick("商品探索", "72004", "选择自己店铺商品")
            val signToken = UserAccountManager.findCurrentAccount()
            // True when there is no current account (null != false) or the account has no shop,
            // both of which send the user to AuthActivity instead.
            if (signToken?.isEmptyShop != false) {
                val intent = Intent(requireContext(), AuthActivity::class.java)
                intent.putExtra("title", getLocalizedString(R.string._TEAM_KPI_BTN_SELECT_PRODUCT))
                startActivity(intent)
                return@setOnClickListener
            }
            startActivity(Intent(requireContext(), ExploreSelectProductActivity::class.java))
        }

        // 积分购买
        binding.tvPay.setOnClickListener {
            Ama4sellerUtils.logItemClick("商品探索", "72006", "前往金币充值")
            startActivity(Intent(requireContext(), ExplorePointsPackageActivity::class.java))
        }

        // video 介绍地址
        videoUrl = getLocalizedString(R.string.kr_video_url_introduction)
        // Both the header icon and the intro dialog depend on this string; when it is empty
        // neither is offered.
        binding.leftIcon.visibility = if (videoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.leftIcon.setOnClickListener {
            val intent = Intent(requireContext(), VideoPlayActivity::class.java)
            intent.putExtra("play_url", videoUrl)
            startActivity(intent)
        }

        // 点击进入历史页面
        binding.clRating.setOnClickListener {
            startActivity(Intent(requireContext(), ExploreHistoryActivity::class.java))
        }
    }

    override fun initData() {
        // 默认选择站点
        loadMarketplaceId()
        // An empty value means nothing was saved for this user, so a default is picked from the
        // current language.
        if (marketplaceId.isEmpty()) {
            // Language "ja_jp" gets the first fixed ID; every other language gets the second.
            marketplaceId = if (UserAccountManager.currentLanguage == "ja_jp") "A1VC38T7YXB528" else "ATVPDKIKX0DER"
        }

        // The popup starts with the restored marketplace selected; its callback updates
        // marketplaceId, persists it and swaps the flag icon.
        sitePopup = ShopPopupWindow(requireContext(), marketplaceId, MarketplaceProvider.getMarketplaces(false))
        sitePopup?.setCallback { returns ->
            marketplaceId = returns
            // 缓存站点信息
            saveMarketplaceId()
            binding.rightIcon.setImageResource(Marketplace.MarketplaceIds.getFlagResource(marketplaceId))
        }
        // Creates the view model through its no-argument constructor rather than fetching it from
        // a ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ExploreViewModel::class.java)

        toolAdapter = ExploreToolAdapter(requireContext())
        toolAdapter.setBackListener(object : OnIndexChangedListener {
            override fun onIndexChanged(index: Int) {
                onToolClick(index)
            }
        })
        keywordAdapter = ExploreToolAdapter(requireContext())
        keywordAdapter.setBackListener(object : OnIndexChangedListener {
            override fun onIndexChanged(index: Int) {
                onKeywordToolClick(index)
            }
        })
        operationAdapter = ExploreToolAdapter(requireContext())
        operationAdapter.setBackListener(object : OnIndexChangedListener {
            override fun onIndexChanged(index: Int) {
                onOperationClick(index)
            }
        })
        // Two columns per grid, so four tools lay out as two rows of two.
        binding.rvTool.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvTool.adapter = toolAdapter
        binding.rvKeyword.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvKeyword.adapter = keywordAdapter
        binding.rvOperations.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvOperations.adapter = operationAdapter
        // The item order in each list must match the index mapping in onToolClick,
        // onKeywordToolClick and onOperationClick.
        toolAdapter.updateTools(viewModel.getExploreTools())
        keywordAdapter.updateTools(viewModel.getKeywordTools())
        operationAdapter.updateTools(viewModel.getTrackTools())

        binding.rightIcon.setImageResource(Marketplace.MarketplaceIds.getFlagResource(marketplaceId))

        // 观察者
        viewModel.getProductLiveData().observe(this) {
            // Loading is hidden on every result, including an empty one.
            hideLoading()
            if (it.isEmpty()) {
                Ama4sellerUtils.showToast(requireContext(), String.format(getLocalizedString(R.string.ar_unknown_results), MarketplaceUtils.getAmazon(marketplaceId).replace("https://www.", " ")))
                return@observe
            }
            val intent = Intent(requireContext(), ExploreSearchResultActivity::class.java)
            intent.putExtra("product_data", Gson().toJson(it))
            // Reads the search box when results arrive, so text edited while loading is what gets
            // passed on.
            intent.putExtra("search_key", binding.icInput.searchContent.text?.trim().toString())
            intent.putExtra("marketplaceId", marketplaceId)
            startActivity(intent)
        }
        // A refresh signal only clears the loading overlay; no data is read from it.
        viewModel.getRefreshLiveData().observe(this) { hideLoading() }

        // Paid packages hide the free-points panel and skip the credit query; unpaid ones show it
        // and load the balance.
        if (PackageState.isPaid()) {
            binding.clFree.visibility = View.GONE
        } else {
            viewModel.loadUserCredits()
            binding.clFree.visibility = View.VISIBLE
        }

        // 积分查询
        viewModel.getCreditsLiveData().observe(this) {
            binding.tvIntegralQuota.text = Ama4sellerUtils.joinWithColon(requireContext(), getLocalizedString(R.string.ar_my_points), Ama4sellerUtils.formatFloat(it))
        }

        // 收到事件后显示历史入口
        ratingDisposable = RxEventBus.observeEvents(DataChangeEvent::class.java).subscribe {
            binding.clRating.visibility = View.VISIBLE
        }

        // Unit events carry product data that onEventUnit forwards to the view model for the
        // current marketplace.
        dataDisposable = RxEventBus.observeEvents(UnitEvent::class.java).subscribe(::onEventUnit)

        // 重新查询积分
        refreshDisposable = RxEventBus.observeEvents(ProductChangedEvent::class.java).subscribe {
            // A product change can consume points, so the balance is queried again.
            viewModel.loadUserCredits()
        }
        pointsDisposable = RxEventBus.observeEvents(PointsEvent::class.java).subscribe {
            // Points events update the label directly from the event without querying the view
            // model.
            binding.tvIntegralQuota.text = Ama4sellerUtils.joinWithColon(requireContext(), getLocalizedString(R.string.ar_my_points), Ama4sellerUtils.formatFloat(it.points))
        }
        // 显示介绍视频
        showVideoDialog()
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created.
     * Example: {CAMERA=false} returns without scanning, while an empty result map falls through
     * and opens the scanner.
     */
    private val requestCamera = registerForActivityResult(PermissionContract()) { map ->
        for (b in map.values) {
            if (!b) {
                return@registerForActivityResult
            }
        }
        openScanner()
    }

    private fun openScanner() {
        val intent = Intent(requireContext(), ExploreScanActivity::class.java)
        intent.putExtra("marketplaceId", marketplaceId)
        startActivity(intent)
    }

    override fun refresh() {
        // Can be reached before initData has run or after the fragment is detached; both cases
        // skip the request.
        if (!isAdded || !this::viewModel.isInitialized) {
            return
        }
        showLoading()
        // Always requests the first page (0) with the trimmed query and the current marketplace;
        // the result arrives through the product LiveData observer.
        viewModel.loadExploreProducts(binding.icInput.searchContent.text?.trim().toString(), marketplaceId, 0)
    }

    private fun onEventUnit(event: UnitEvent) {
        val account = UserAccountManager.findCurrentAccount()
        // The event is dropped only when both its site and its area differ from the current
        // account; with no account both sides compare against null.
        if (event.siteId != account?.siteId && event.areaId != account?.areaId) {
            // Loading is hidden here because no view model update will follow to hide it.
            hideLoading()
            return
        }
        viewModel.updateSearchProduct(event.data, marketplaceId)
    }

    /**
     * 介绍视频弹窗
     */
    private fun showVideoDialog() {
        val preference: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The flag is written when the dialog is dismissed, so the dialog appears on each visit
        // until it has been closed once, and never when there is no video URL.
        if (preference.getBoolean("explore_video_dialog_click", false) || videoUrl.isNullOrEmpty()) {
            return
        }
        dialogView = View.inflate(requireContext(), R.layout.layout_explore_video_dailog, null)
        val binding = LayoutExploreVideoDailogBinding.bind(dialogView)
        videoDialog = DialogBuilder(requireContext())
            .setView(dialogView)
            .create()
        // Width is 85% of the screen, e.g. a 1080-pixel-wide screen gives 918.
        val lp = videoDialog.window!!.attributes
        lp.width = (DeviceUtils.getScreenWidth() * 0.85).toInt()
        videoDialog.window?.attributes = lp
        videoDialog.window?.setBackgroundDrawableResource(R.drawable.bg_free_dialog)

        binding.tvContent4.text = String.format(getLocalizedString(R.string.kr_intro_video), getLocalizedString(R.string.ar_function_name))

        binding.ivClose.setOnClickListener {
            videoDialog.dismiss()
        }
        binding.llAction.setOnClickListener {
            videoDialog.dismiss()
            val intent = Intent(requireContext(), VideoPlayActivity::class.java)
            intent.putExtra("play_url", videoUrl)
            startActivity(intent)
        }

        // Any dismissal, via the close button, the play action or back, marks the dialog as seen.
        videoDialog.setOnDismissListener {
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean("explore_video_dialog_click", true).apply()
        }
        videoDialog.show()
    }

    /**
     * 加载站点ID
     */
    private fun loadMarketplaceId() {
        val preference: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // A missing key yields "", which initData treats as no saved choice.
        marketplaceId = preference.getString("$marketplaceKeyPrefix${UserAccountManager.findCurrentAccount()?.userId}", "") ?: ""
    }

    /**
     * 保存站点ID
     */
    private fun saveMarketplaceId() {
        // Saved under the same per-user key that loadMarketplaceId reads; apply writes
        // asynchronously.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString("$marketplaceKeyPrefix${UserAccountManager.findCurrentAccount()?.userId}", marketplaceId).apply()

    }

    private fun showLoading() {
        if (loadingView == null) {
            // The stub is inflated once; later calls only make the cached view visible again.
            loadingView = binding.loading.inflate()
        } else {
            loadingView?.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    /**
     * Indexes follow the order of viewModel.getExploreTools(); any other index does nothing.
     */
    private fun onToolClick(index: Int) {
        when (index) {
            0 -> startActivity(Intent(requireContext(), CategoryAnalysisActivity::class.java))
            1 -> startActivity(Intent(requireContext(), KeywordSearchVolumeActivity::class.java))
            2 -> startActivity(Intent(requireContext(), PatentSearchActivity::class.java))
            3 -> {
                Ama4sellerUtils.logItemClick("商品探索", "72005", "前往选品清单")
                startActivity(Intent(requireContext(), ExploreCollectActivity::class.java))
            }
        }
    }

    /**
     * Indexes follow the order of viewModel.getKeywordTools().
     */
    private fun onKeywordToolClick(index: Int) {
        when (index) {
            0 -> startActivity(Intent(requireContext(), SearchTermActivity::class.java))
            1 -> startActivity(Intent(requireContext(), AsinKeywordsSearchActivity::class.java))
        }
    }

    /**
     * Only index 0 from viewModel.getTrackTools() opens a screen.
     */
    private fun onOperationClick(index: Int) {
        when (index) {
            0 -> startActivity(Intent(requireContext(), NewCompetitorActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment skips the refresh, so the balance reloads only when the page is
        // actually showing.
        if (!isAdded || isHidden) {
            return
        }
        // Refreshes the balance on every return, e.g. after buying points, for unpaid users only.
        if (this::viewModel.isInitialized && !PackageState.isPaid()) {
            viewModel.loadUserCredits()
        }
    }

    override fun onDestroyView() {
        // The dismiss listener is removed first so tearing down the view does not record the
        // dialog as seen.
        if (this::videoDialog.isInitialized && videoDialog.isShowing) {
            videoDialog.setOnDismissListener(null)
            videoDialog.dismiss()
        }
        super.onDestroyView()
        // Each subscription is disposed only if still active; null ones from an initData that
        // never ran are skipped.
        ratingDisposable?.takeIf { !it.isDisposed }?.dispose()
        dataDisposable?.takeIf { !it.isDisposed }?.dispose()
        refreshDisposable?.takeIf { !it.isDisposed }?.dispose()
        pointsDisposable?.takeIf { !it.isDisposed }?.dispose()
    }
}
