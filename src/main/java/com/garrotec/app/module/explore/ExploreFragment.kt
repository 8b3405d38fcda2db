/*
 * Hosts the explore screen: a product search box tied to a chosen marketplace, three two-column
 * grids of tool shortcuts, a points balance, a scan button and an intro video dialog shown until
 * it has been dismissed once. initView wires listeners and reads the per-user history flag and the
 * video URL, while initData restores the per-user marketplace and builds the site popup, adapters
 * and ViewModel, then subscribes to LiveData and RxBus events. A search runs through refresh into
 * the ViewModel, and productLiveData answers by hiding the loading view and then either showing a
 * toast or opening the result screen with the products as JSON. marketplaceId is shared state read
 * by search, scan and the Amazon page, and it is saved on every site change. RxBus subscriptions
 * stay active until onDestroyView disposes them.
 */
package com.garrotec.app.module.explore

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.BaseV2Activity
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutExploreFragmentBinding
import com.garrotec.app.databinding.LayoutExploreVideoDailogBinding
import com.garrotec.app.module.PackageInfoManager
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
import com.garrotec.app.util.OnIndexChangedListener as OnConfirmListener
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.google.gson.Gson
import dialog.DialogBuilder as CustomDialogBuilder
import app.event.PointsEvent as CreditChangedEvent
import app.event.NoticeEvent
import app.event.DataChangeEvent as RatingEvent
import explore.ExploreViewModel
import explore.ExploreToolAdapter as ToolAdapter
import app.event.RefreshEvent
import io.reactivex.disposables.Disposable
import app.marketplace.MarketplaceUtils as TimezoneUtils
import app.marketplace2.Marketplace as MarketplaceHelper
import shop.selector.MarketplaceProvider
import shop.selector.ShopPopupWindow as SitePopupWindow

class ExploreFragment : BaseBindingFragment2<LayoutExploreFragmentBinding>() {

    /**
     * Created in initData; methods that can run earlier check isInitialized before using it.
     */
    private lateinit var viewModel: ExploreViewModel
    private lateinit var toolAdapter: ToolAdapter
    private lateinit var keywordAdapter: ToolAdapter
    private lateinit var operationAdapter: ToolAdapter
    private lateinit var sitePopupWindow: SitePopupWindow
    private lateinit var loadingView: View

    /**
     * RxBus subscriptions opened in initData and disposed in onDestroyView.
     */
    private var ratingSubscription: Disposable? = null
    private var noticeSubscription: Disposable? = null
    private var refreshSubscription: Disposable? = null
    private var pointsSubscription: Disposable? = null

    private lateinit var dialogView: View
    private lateinit var videoDialog: AlertDialog

    /**
     * Preference key prefix; the current user id is appended, so each account has its own history
     * flag.
     */
    private val historyKey = "asin_explore_history"
    /**
     * Prefix for the saved marketplace; with no current account the template appends the text
     * "null", giving "asin_explore_marketplace_idnull".
     */
    private val marketplaceKey = "asin_explore_marketplace_id"
    /**
     * Empty until initData loads it or falls back to a default; it feeds search, scan, the Amazon
     * page and the result screen.
     */
    private var marketplaceId = ""
    /**
     * Read from a string resource in initView; when it is empty, both the video icon and the intro
     * dialog are suppressed.
     */
    private var videoUrl = ""

    /**
     * The launcher is registered while the fields are initialised, because the Activity Result API
     * requires registration before the fragment reaches the started state.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionResult ->
        onPermissionResult(permissionResult)
    }

    override fun onResume() {
        super.onResume()
        // Reloads credits each time the fragment becomes visible. The isInitialized check keeps a
        // resume that comes before initData from touching the ViewModel.
        if (isAdded && !isHidden && this::viewModel.isInitialized
            && !PackageInfoManager.isPointsHidden()) {
            viewModel.loadUserCredits()
        }
    }

    override fun initView() {
        binding.toolbarTitle.text = ResourceHelper.getString(R.string.ar_function_name)
        binding.tvPointTip.text = ResourceHelper.getString(R.string.ar_points_single_consume)
        // Top padding is the status bar height less 10 px, so a 72 px status bar gives 62 px of
        // padding.
        binding.appBarLayout.setPadding(0, ScreenUtils.getStatusBarHeight(requireContext()) - 10, 0, 0)
        binding.llRegion.setOnClickListener { onRegionClick(it) }
        binding.icInput.searchContent.hint = ResourceHelper.getString(R.string.ar_product_search_placeholder)
        binding.icInput.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button appears only when the trimmed text is non-empty, so input of
                // only spaces keeps it hidden.
                if (TextUtils.isEmpty(binding.icInput.searchContent.text?.trim().toString())) {
                    binding.icInput.cancelAction.visibility = View.GONE
                } else {
                    binding.icInput.cancelAction.visibility = View.VISIBLE
                }
            }
        })
        binding.icInput.cancelAction.setOnClickListener { onClearSearch(it) }
        binding.icInput.searchContent.setOnEditorActionListener { _, actionId, _ ->
            onSearchAction(actionId)
        }
        // The history entry is stored under the prefix plus the user id; the entry row is shown
        // only when that stored string is non-empty.
        val historyString = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(
            "$historyKey${UserAccountManager.getCurrentAccount()?.userId}", "")
        binding.clRating.visibility = if (historyString.isNullOrEmpty() || historyString.isEmpty()) View.GONE else View.VISIBLE
        binding.ivScan.setOnClickListener { onScanClick(it) }
        binding.tvAmazonProduct.setOnClickListener { onAmazonProductClick(it) }
        binding.tvMyProduct.setOnClickListener { onMyProductClick(it) }
        binding.tvPay.setOnClickListener { onPayClick(it) }
        videoUrl = ResourceHelper.getString(R.string.kr_video_url_introduction)
        // The video icon is shown only when the video URL resource is non-empty.
        binding.leftIcon.visibility = if (videoUrl.length > 0) View.VISIBLE else View.GONE
        binding.leftIcon.setOnClickListener { openVideoFromIcon(it) }
        binding.clRating.setOnClickListener { openHistory(it) }
    }

    override fun initData() {
        // 初始化工具信息
        loadMarketplaceId()
        // A saved per-user marketplace wins; the default applies only when nothing was stored.
        if (marketplaceId.isEmpty()) {
            // default to the Japan site for Japanese users, otherwise the US site
            marketplaceId = if (UserAccountManager.getCurrentLanguage() == "ja_jp") "A1VC38T7YXB528" else "ATVPDKIKX0DER"
        }
        // The popup starts with the current marketplace selected, and its callback saves any new
        // choice.
        sitePopupWindow = SitePopupWindow(requireContext(), marketplaceId, MarketplaceProvider.getMarketplaces(false))
        sitePopupWindow.setCallback {
            onMarketplaceSelected(it)
        }
        viewModel = ViewModelProvider.NewInstanceFactory().create(ExploreViewModel::class.java)
        // Each adapter reports a clicked position, and a matching open*Page method turns that
        // index into a screen.
        toolAdapter = ToolAdapter(requireContext()).apply {
            setBackListener(object : OnConfirmListener {
                override fun onIndexChanged(position: Int) {
                    onToolClick(position)
                }
            })
        }
        keywordAdapter = ToolAdapter(requireContext()).apply {
            setBackListener(object : OnConfirmListener {
                override fun onIndexChanged(position: Int) {
                    onKeywordClick(position)
                }
            })
        }
        operationAdapter = ToolAdapter(requireContext()).apply {
            setBackListener(object : OnConfirmListener {
                override fun onIndexChanged(position: Int) {
                    onOperationClick(position)
                }
            })
        }
        // All three grids use two columns.
        binding.rvTool.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvTool.adapter = toolAdapter
        binding.rvKeyword.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvKeyword.adapter = keywordAdapter
        binding.rvOperations.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvOperations.adapter = operationAdapter
        toolAdapter.updateTools(viewModel.getExploreTools())
        keywordAdapter.updateTools(viewModel.getKeywordTools())
        operationAdapter.updateTools(viewModel.getTrackTools())
        binding.rightIcon.setImageResource(MarketplaceHelper.getRegionImageByMarketplace(marketplaceId))
        // Answers a search started by refresh. Every result, empty or not, hides the loading view
        // first.
        viewModel.productLiveData.observe(this) {
            hideLoading()
            if (it.isEmpty()) {
                Ama4sellerUtils.showToast(requireContext(),
                    String.format(
                        ResourceHelper.getString(R.string.ar_unknown_results),
                        TimezoneUtils.getAmazonDomainUrl(marketplaceId).replace("https://www.", " ")
                    )
                )
            } else {
                val intent = Intent(requireContext(), ExploreSearchResultActivity::class.java)
                // The result screen receives the products as JSON, the trimmed query and the
                // marketplace used for the search.
                intent.putExtra("product_data", Gson().toJson(it))
                intent.putExtra("search_key", binding.icInput.searchContent.text?.trim().toString())
                intent.putExtra("marketplaceId", marketplaceId)
                startActivity(intent)
            }
        }
        // On a failed load only the loading view is hidden; no message is shown here.
        viewModel.errorMessage.observe(this) {
            hideLoading()
        }
        // When points are hidden, the points panel is removed and no credit load starts.
        if (PackageInfoManager.isPointsHidden()) {
            binding.clFree.visibility = View.GONE
        } else {
            viewModel.loadUserCredits()
            binding.clFree.visibility = View.VISIBLE
        }
        // Two sources write the same balance text: this LiveData from loadUserCredits, and the
        // points event further down, which carries the new value directly.
        viewModel.creditsLiveData.observe(this) {
            binding.tvIntegralQuota.text = Ama4sellerUtils.joinWithColon(
                requireContext(), ResourceHelper.getString(R.string.ar_my_points), Ama4sellerUtils.formatDefault(it!!))
        }
        // A rating event shows the history entry even when no history was stored when the view was
        // built.
        ratingSubscription = RxBus.toObservable(RatingEvent::class.java).subscribe {
            binding.clRating.visibility = View.VISIBLE
        }
        noticeSubscription = RxBus.toObservable(NoticeEvent::class.java).subscribe {
            throw NullPointerException()
        }
        // A refresh event reloads the balance from the ViewModel, not from the event.
        refreshSubscription = RxBus.toObservable(RefreshEvent::class.java).subscribe {
            viewModel.loadUserCredits()
        }
        pointsSubscription = RxBus.toObservable(CreditChangedEvent::class.java).subscribe {
            binding.tvIntegralQuota.text = Ama4sellerUtils.joinWithColon(
                requireContext(), ResourceHelper.getString(R.string.ar_my_points), Ama4sellerUtils.formatDefault(it.points))
        }
        showVideoDialog()
    }

    override fun onDestroyView() {
        // The dismiss listener is cleared before dismissing, so tearing down the view does not run
        // markVideoDialogShown and the dialog shows again next time.
        if (this::videoDialog.isInitialized && videoDialog.isShowing) {
            videoDialog.setOnDismissListener(null)
            videoDialog.dismiss()
        }
        super.onDestroyView()
        // Disposes each RxBus subscription so that no handler writes to the binding after the view
        // is gone.
        if (ratingSubscription != null && !ratingSubscription!!.isDisposed) {
            ratingSubscription!!.dispose()
        }
        if (noticeSubscription != null && !noticeSubscription!!.isDisposed) {
            noticeSubscription!!.dispose()
        }
        if (refreshSubscription != null && !refreshSubscription!!.isDisposed) {
            refreshSubscription!!.dispose()
        }
        if (pointsSubscription != null && !pointsSubscription!!.isDisposed) {
            pointsSubscription!!.dispose()
        }
    }

    /**
     * Starts a search with the trimmed query, the current marketplace and 0 as the last argument;
     * the answer arrives through productLiveData.
     */
    override fun refresh() {
        if (!isAdded) {
            return
        }
        if (this::viewModel.isInitialized) {
            showLoading()
            viewModel.loadExploreProducts(binding.icInput.searchContent.text?.trim().toString(), marketplaceId, 0)
        }
    }

    /**
     * Anchors the site popup under the host activity's toolbar. Nothing happens if the popup is
     * not built yet or the host is neither activity type.
     */
    private fun onRegionClick(view: View) {
        Ama4sellerUtils.logItemClick("商品探索", "72001", "选择站点")
        if (!this::sitePopupWindow.isInitialized) {
            return
        }
        when(activity) {
            is BaseCoreActivity<*> -> {
                sitePopupWindow.showAt((activity as BaseCoreActivity<*>).toolBar)
            }
            is BaseV2Activity<*> -> {
                sitePopupWindow.showAt((activity as BaseV2Activity<*>).mToolBar)
            }
        }
    }

    private fun onClearSearch(view: View) {
        binding.icInput.searchContent.setText("")
    }

    /**
     * Only the search IME action is handled, and it always hides the keyboard first. An empty
     * query returns false so the editor keeps its default handling; a non-empty one starts refresh
     * and consumes the action.
     */
    private fun onSearchAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val inputMethodManager = requireContext().getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                binding.icInput.searchContent.windowToken, 0)
            if (TextUtils.isEmpty(binding.icInput.searchContent.text?.trim().toString())) {
                return false
            }
            Ama4sellerUtils.logItemClick("商品探索", "72008", "搜索")
            refresh()
            return true
        }
        return false
    }

    private fun onScanClick(view: View) {
        Ama4sellerUtils.logItemClick("商品探索", "72002", "首页扫码")
        // Below API 23 there are no runtime permissions, so the scanner opens at once.
        if (Build.VERSION.SDK_INT < 23) {
            openScanner()
            return
        }
        // With the camera permission already granted the scanner opens directly; otherwise the
        // launcher asks and onPermissionResult decides.
        if (activity != null) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openScanner()
            } else {
                permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            }
        }
    }

    private fun onAmazonProductClick(view: View) {
        Ama4sellerUtils.logItemClick("商品探索", "72003", "前往亚马逊选择商品")
        val intent = Intent(requireContext(), ExploreAmazonActivity::class.java)
        intent.putExtra("marketplaceId", marketplaceId)
        intent.putExtra("url", TimezoneUtils.getAmazonDomainUrl(marketplaceId))
        startActivity(intent)
    }

    private fun onMyProductClick(view: View) {
        Ama4sellerUtils.logItemClick("商品探索", "72004", "选择自己店铺商品")
        // A missing account is treated like an account with no shop, so both open AuthActivity
        // with a title instead of the product picker.
        if (UserAccountManager.getCurrentAccount()?.isEmptyShop() ?: true) {
            val intent = Intent(requireContext(), AuthActivity::class.java)
            intent.putExtra("title", ResourceHelper.getString(R.string._TEAM_KPI_BTN_SELECT_PRODUCT))
            startActivity(intent)
        } else {
            startActivity(Intent(requireContext(), ExploreSelectProductActivity::class.java))
        }
    }

    private fun onPayClick(view: View) {
        Ama4sellerUtils.logItemClick("商品探索", "72006", "前往金币充值")
        startActivity(Intent(requireContext(), ExplorePointsPackageActivity::class.java))
    }

    private fun onToolClick(position: Int) {
        openToolPage(position)
    }

    private fun onKeywordClick(position: Int) {
        openKeywordPage(position)
    }

    private fun onOperationClick(position: Int) {
        openOperationPage(position)
    }

    /**
     * Each index must match the position of its item in the list from getExploreTools. Indexes
     * with no branch do nothing.
     */
    private fun openToolPage(position: Int) {
        when(position) {
            0 -> {
                startActivity(Intent(requireContext(), CategoryAnalysisActivity::class.java))
            }
            1 -> {
                startActivity(Intent(requireContext(), KeywordSearchVolumeActivity::class.java))
            }
            2 -> {
                startActivity(Intent(requireContext(), PatentSearchActivity::class.java))
            }
            3 -> {
                Ama4sellerUtils.logItemClick("商品探索", "72005", "前往选品清单")
                startActivity(Intent(requireContext(), ExploreCollectActivity::class.java))
            }
        }
    }

    /**
     * Same index rule as openToolPage, here for the list from getKeywordTools.
     */
    private fun openKeywordPage(position: Int) {
        when(position) {
            0 -> {
                startActivity(Intent(requireContext(), SearchTermActivity::class.java))
            }
            1 -> {
                startActivity(Intent(requireContext(), AsinKeywordsSearchActivity::class.java))
            }
        }
    }

    /**
     * Only index 0 of the track tools opens a screen.
     */
    private fun openOperationPage(position: Int) {
        when(position) {
            0 -> {
                startActivity(Intent(requireContext(), NewCompetitorActivity::class.java))
            }
        }
    }

    private fun openScanner() {
        val intent = Intent(requireContext(), ExploreScanActivity::class.java)
        intent.putExtra("marketplaceId", marketplaceId)
        startActivity(intent)
    }

    /**
     * Any denied permission stops the flow. An empty result map leaves the loop unexecuted and
     * opens the scanner.
     */
    private fun onPermissionResult(permissionResult: Map<String, Boolean>) {
        // 授权完成后打开相机
        for (item in permissionResult.values) {
            if (!item) {
                return
            }
        }
        openScanner()
    }

    private fun loadMarketplaceId() {
        // Returns "" when nothing is stored under this user's key, which lets initData apply its
        // default.
        marketplaceId = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(
            "$marketplaceKey${UserAccountManager.getCurrentAccount()?.userId}", "") ?: ""
    }

    /**
     * Uses the same per-user key as loadMarketplaceId; apply() writes asynchronously.
     */
    private fun saveMarketplaceId() {
        val preference = PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
        preference.putString(
            "$marketplaceKey${UserAccountManager.getCurrentAccount()?.userId}",marketplaceId).apply()
    }

    /**
     * Only the stored id and the flag icon change here; no search runs again, but the next refresh
     * uses the new id.
     */
    private fun onMarketplaceSelected(marketplaceId: String) {
        this.marketplaceId = marketplaceId
        saveMarketplaceId()
        binding.rightIcon.setImageResource(MarketplaceHelper.getRegionImageByMarketplace(this.marketplaceId))
    }

    private fun showLoading() {
        // the loading stub is inflated on first use
        if (!this::loadingView.isInitialized) {
            // A ViewStub can be inflated only once, so the inflated view is kept, and later calls
            // only toggle its visibility.
            loadingView = binding.loading.inflate()
        } else {
            loadingView.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        // If the stub was never inflated, hiding inflates it first so that loadingView exists.
        if (!this::loadingView.isInitialized) {
            loadingView = binding.loading.inflate()
        }
        loadingView.visibility = View.GONE
    }

    private fun openVideoFromIcon(view: View) {
        val intent = Intent(requireContext(), VideoPlayActivity::class.java)
        intent.putExtra("play_url", videoUrl)
        startActivity(intent)
    }

    private fun openHistory(view: View) {
        startActivity(Intent(requireContext(), ExploreHistoryActivity::class.java))
    }

    /**
     * The flag is global, not per user: once any dismiss has set it, the dialog never shows again
     * on this device.
     */
    private fun showVideoDialog() {
        if (PreferenceManager.getDefaultSharedPreferences(
                requireContext()).getBoolean("explore_video_dialog_click", false)) {
            return
        }
        // With an empty video URL no dialog is built, and the flag stays unset.
        if (videoUrl.length != 0) {
            dialogView = View.inflate(requireContext(), R.layout.layout_explore_video_dailog, null)
            val itemDialogBinding = LayoutExploreVideoDailogBinding.bind(dialogView)
            videoDialog = CustomDialogBuilder(requireContext()).setView(dialogView).create()
            val windowLayoutParams = videoDialog.window!!.attributes
            // The dialog takes 85% of the screen width, so a 1080 px screen gives 918 px.
            windowLayoutParams.width = (ScreenUtils.getScreenWidth() * 0.85).toInt()
            videoDialog.window?.attributes = windowLayoutParams
            videoDialog.window?.setBackgroundDrawableResource(R.drawable.bg_free_dialog)
            itemDialogBinding.tvContent4.text = String.format(
                ResourceHelper.getString(R.string.kr_intro_video),
                ResourceHelper.getString(R.string.ar_function_name))
            itemDialogBinding.ivClose.setOnClickListener { videoDialog.dismiss() }
            itemDialogBinding.llAction.setOnClickListener { openVideoFromDialog(it) }
            // Every dismiss sets the flag, whether it comes from the close button, the action row
            // or a back or outside tap.
            videoDialog.setOnDismissListener { markVideoDialogShown() }
            videoDialog.show()
        }
    }

    private fun openVideoFromDialog(view: View) {
        // Dismissing first fires markVideoDialogShown, and only then does the player open.
        videoDialog.dismiss()
        val intent = Intent(requireContext(), VideoPlayActivity::class.java)
        intent.putExtra("play_url", videoUrl)
        startActivity(intent)
    }

    private fun markVideoDialogShown() {
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .edit().putBoolean("explore_video_dialog_click", true).apply()
    }
}
