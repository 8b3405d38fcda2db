/*
 * Runs a paged product search driven by a typed keyword, an image, or neither, where the image is
 * held as a URL or as Base64 text. Choosing an image, deleting it, clearing the text, pressing the
 * keyboard's search key and pull-to-refresh all lead to search(), which resets paging and the list
 * and then calls setupView(). setupView() rebuilds queryParams and asks FindSourceSearchViewModel
 * for results; the view model sends back an imageId that is stored here and errors that show the
 * empty view. requestData() must run before any search, since it creates the view model and
 * adapter, binds the listeners and opens the two event-bus subscriptions that onDestroyView()
 * disposes.
 */
package app.source.search

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.base.BaseListFragment
import app.base.RxEventBus
import com.garrotec.app.databinding.LayoutFindSourceSearchFragmentBinding
import app.event.AsinImageArgs
import app.event.CollectEvent
import findsource.FindSourceAdapter
import com.garrotec.app.module.camera.CameraActivity
import com.garrotec.app.module.explore.select.ExploreSelectProductActivity
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.source.FindSourceProductBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.BitmapUtils
import com.garrotec.app.util.LanguageUtil
import com.garrotec.app.util.FilterRadioLabels
import com.bumptech.glide.Glide
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.util.HashMap

/**
 *  搜索
 * */
class FindSourceSearchFragment :
    BaseListFragment<FindSourceProductBean, LayoutFindSourceSearchFragmentBinding>() {

    /**
     *  订阅item选择事件
     * */
    private var selectImageSubscription: Disposable? = null
    /**
     * Stays null until the first showEmpty() inflates binding.page.empty; after that only its
     * visibility is switched.
     */
    private var emptyView: View? = null

    /**
     *  订阅收藏事件
     * */
    private var resultSubscription: Disposable? = null

    /**
     * Filled from each response through setImageIdFromResult and sent while non-empty; search()
     * clears it so a new search never carries the previous one.
     */
    private var imageId: String = ""
    /**
     * Holds the ASIN of the item picked through the event bus; onDeleteClick clears it together
     * with the image.
     */
    private var saleAsin: String = ""
    /**
     * Set in requestData from the device language, then sent with every request and handed to the
     * adapter.
     */
    private var language = ""

    /**
     * One map reused for every request, so each setupView call must remove keys that no longer
     * apply or stale keyword and image values would be sent again.
     */
    private var queryParams = HashMap<String, Any>()

    /**
     * Empty means no image; otherwise a URL or Base64 text, told apart in setupView by the "http"
     * prefix.
     */
    private var imageSource: String = ""

    /**
     *  是否触发输入事件
     * */
    private var ignoreTextChange = true

    /**
     *  请求列表数据
     * */
    override fun setupView() {
        // Requests can arrive from event-bus callbacks after the view is gone, when binding would
        // not be usable.
        if (!isViewAlive()) return
        // A keyword and an image are never sent together: with an image set and non-blank text,
        // only a toast appears and no request is made.
        if (imageSource.isNotEmpty() && binding.icInput.searchContent.text?.trim()
                .toString().isNotEmpty()
        ) {
            Ama4sellerUtils.showToast(
                requireContext(),
                FilterRadioLabels.getLocalizedString(R.string.ps_alert_keyword_search)
            )
            return
        }
        if (!TextUtils.isEmpty(binding.icInput.searchContent.text?.trim().toString())) {
            queryParams["keyword"] = binding.icInput.searchContent.text?.trim().toString()
        } else {
            queryParams.remove("keyword")
        }
        if (imageId.isNotEmpty()) {
            queryParams["imageId"] = imageId
        } else {
            queryParams.remove("imageId")
        }
        // The view model reads currentPage back as an Int to tag the returned page.
        queryParams["currentPage"] = pageNumber
        queryParams["pageSize"] = 10
        if (imageSource.isNotEmpty()) {
            if (imageSource.startsWith("http")) {
                queryParams["imageUrl"] = imageSource
                queryParams.remove("imageBase64")
            } else {
                queryParams["imageBase64"] = imageSource
                queryParams.remove("imageUrl")
            }
        } else {
            queryParams.remove("imageBase64")
            queryParams.remove("imageUrl")
        }

        queryParams["language"] = language
        // The spinner is cleared later by showList, hideLoading, showEmpty or onErrorShown.
        binding.page.refresh.isRefreshing = true
        if (hasViewModel()) {
            (viewModel as FindSourceSearchViewModel).searchProducts(queryParams)
        }
    }

    /**
     * 重新请求数据
     * */
    private fun onRefresh() {
        // A refresh restarts from page 1 and clears the list rather than reloading the current
        // page.
        search()
    }

    /**
     *  接收搜索结果 imageId
     **/
    private fun setImageIdFromResult(it: String) {
        imageId = it
    }

    /**
     * 请求失败
     * */
    private fun onErrorShown(it: String?) {
        // The message is ignored; any failure stops the spinner and shows the empty view.
        binding.page.refresh.isRefreshing = false
        showEmpty()
    }

    /**
     *  接收选择的图片
     * */
    private fun onImageSelected(event: AsinImageArgs) {
        saleAsin = event.asin
        binding.clSelect.visibility = View.VISIBLE
        // An image from the event bus gets only a text label, not a thumbnail preview.
        binding.ivSelectedPic.visibility = View.GONE
        val message =
            String.format(FilterRadioLabels.getLocalizedString(R.string.sale_asin), event.asin)
        binding.tvSelectedLabel.text = message
        // resetSearch then clears the keyword, so the keyword-plus-image check in setupView does
        // not block this search.
        imageSource = event.image
        // 开始搜索
        resetSearch()
    }

    /**
     * 收藏状态变化
     * */
    private fun onSearchResult(event: CollectEvent) {
        // Only the adapter's entry for this product id changes; the list is not reloaded.
        if (hasAdapter()) {
            (mAdapter as FindSourceAdapter).updateCollected(event.productId, event.collected)
        }
    }

    /**
     * Called once from requestData; calling it again would add a second text watcher and cause
     * double searches.
     */
    private fun bindListeners() {
        binding.tvSelectPic.setOnClickListener {
            onCameraClick(it)
        }
        binding.tvMyProduct.setOnClickListener {
            onMyProductClick(it)
        }

        binding.icInput.searchContent.hint =
            FilterRadioLabels.getLocalizedString(R.string.patent_search_placeholder)

        binding.icInput.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Emptying the box, for example with the cancel button, re-runs the search without
                // a keyword; resetSearch turns ignoreTextChange off so its own setText("") does
                // not trigger a second search.
                if (TextUtils.isEmpty(binding.icInput.searchContent.text?.trim().toString()) && ignoreTextChange) {
                    binding.icInput.cancelAction.visibility = View.GONE
                    search()
                } else {
                    binding.icInput.cancelAction.visibility = View.VISIBLE
                }
            }
        })

        binding.icInput.cancelAction.setOnClickListener {
            onCancelClick(it)
        }

        // Returning false when the text is blank leaves the action unconsumed and starts no
        // search, though the keyboard is still hidden.
        binding.icInput.searchContent.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 隐藏键盘
                val imm =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.icInput.searchContent.windowToken, 0)
                // 开始搜索
                if (TextUtils.isEmpty(binding.icInput.searchContent.text?.trim().toString())) {
                    return@setOnEditorActionListener false
                }
                search()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.ivDelete.setOnClickListener {
            onDeleteClick(it)
        }
    }

    /**
     * 删除互搜
     * */
    private fun onDeleteClick(view: View) {
        // The typed keyword stays, so the new search runs on the text alone.
        binding.clSelect.visibility = View.GONE
        saleAsin = ""
        imageSource = ""
        search()
    }

    /**
     * 以图搜图
     * */
    private fun onCameraClick(view: View) {
        val intent = Intent(requireContext(), CameraActivity::class.java)
        intent.putExtra(
            "title",
            FilterRadioLabels.getLocalizedString(R.string.ps_image_search)
        )
        // onActivityResult checks resultCode 1 or 2, not this request code.
        startActivityForResult(intent, 1)
    }

    /**
     * 我的产品
     * */
    private fun onMyProductClick(view: View) {
        val bean = UserAccountManager.findCurrentAccount()
        // True when there is no current account (null != false) or its shop is empty, so the user
        // is sent to AuthActivity instead of the product picker.
        if (bean?.isEmptyShop() != false) {
            val intent = Intent(requireContext(), AuthActivity::class.java)
            intent.putExtra(
                "title",
                FilterRadioLabels.getLocalizedString(R.string._TEAM_KPI_BTN_SELECT_PRODUCT)
            )
            startActivity(intent)
            return
        }
        val intent = Intent(requireContext(), ExploreSelectProductActivity::class.java)
        intent.putExtra("type", "1688")
        startActivity(intent)
    }

    /**
     * 清空输入
     * */
    private fun onCancelClick(view: View) {
        // Goes through afterTextChanged, which hides the cancel button and searches again.
        binding.icInput.searchContent.setText("")
    }

    /**
     * 开始搜索
     * */
    private fun resetSearch() {
        // The order matters: the flag is off while the text is cleared, search() runs once, then
        // the flag is restored for the user's later edits.
        ignoreTextChange = false
        binding.icInput.searchContent.setText("")
        binding.icInput.cancelAction.visibility = View.GONE

        // 开始搜索
        search()
        ignoreTextChange = true
    }

    fun search() {
        if (!isViewAlive()) return
        // Dropping imageId, resetting to page 1 and clearing the items make every search start
        // from a clean first page.
        imageId = ""
        pageNumber = 1
        if (hasAdapter()) {
            mAdapter.clearItems()
        }
        // Any exception from scrolling is swallowed so the request still goes out.
        try {
            binding.page.list.scrollToPosition(0)
        } catch (e: Exception) {
            // ignored
        }
        setupView()
    }

    /**
     * 空白页面
     * */
    override fun showEmpty() {
        if (!isViewAlive()) return
        binding.page.refresh.isRefreshing = false
        // Later calls only show the view inflated the first time.
        if (emptyView == null) {
            emptyView = binding.page.empty.inflate()
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        binding.page.list.visibility = View.GONE
    }

    /**
     * 数据处理类初始化相关
     * */
    override fun requestData() {
        // The instance is made directly, not fetched from a ViewModelStore, so each requestData
        // call gets a new one.
        viewModel = ViewModelProvider.NewInstanceFactory().create(FindSourceSearchViewModel::class.java)

        language = LanguageUtil.getLanguageName(requireContext())
        mAdapter = FindSourceAdapter(requireContext(), language)

        bindListeners()
        initListWithLoad(binding.page.list)
        binding.page.refresh.setOnRefreshListener { onRefresh() }

        (mAdapter as FindSourceAdapter).setItemSelectListener(object : FindSourceAdapter.ItemSelectListener {
            // The tap toggles: a collected item is removed from collections, any other item is
            // added.
            override fun onSelect(bean: FindSourceProductBean) {
                if (bean.collected) {
                    (viewModel as FindSourceSearchViewModel).deleteCollection(bean)
                } else {
                    (viewModel as FindSourceSearchViewModel).postCollection(bean)
                }
            }
        })
        (viewModel as FindSourceSearchViewModel).imageIdLiveData.observe(this, ::setImageIdFromResult)
        viewModel.errorLiveData.observe(this, ::onErrorShown)
        // 接收选择的图片
        selectImageSubscription =
            RxEventBus.observeEvents(AsinImageArgs::class.java).subscribe {
                onImageSelected(it)
            }

        // 接收收藏事件
        resultSubscription =
            RxEventBus.observeEvents(CollectEvent::class.java).subscribe {
                onSearchResult(it)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with no intent or no "path" extra are ignored and the current image stays.
        if ((resultCode == 1 || resultCode == 2) && data != null) {
            val paths = data.getStringExtra("path")
            if (paths != null) {
                val imageUri = Uri.parse(paths)
                // The chosen image is sent as Base64. On IOException a toast is shown and the
                // earlier image and its preview are kept.
                imageSource = try {
                    val bitmap = BitmapUtils.decodeSampledBitmap(requireContext(), imageUri)
                    BitmapUtils.bitmapToBase64(bitmap)!!
                } catch (e: IOException) {
                    Ama4sellerUtils.showToast(requireContext(), "error_image")
                    return
                }
                // Only a non-empty Base64 result changes the preview and restarts the search.
                if (imageSource.isNotEmpty()) {
                    // 设置图片
                    binding.clSelect.visibility = View.VISIBLE
                    binding.tvSelectedLabel.text =
                        FilterRadioLabels.getLocalizedString(R.string.ps_image_search) + ":"
                    binding.ivSelectedPic.visibility = View.VISIBLE
                    // thumbnail(0.1f) shows a tenth-size version while the full image loads.
                    Glide.with(this)
                        .load(imageUri)
                        .placeholder(R.drawable.new_loading)
                        .error(R.drawable.down_error)
                        .thumbnail(0.1f)
                        .into(binding.ivSelectedPic)
                    // Clears any typed keyword so the image search is not blocked by the keyword
                    // check.
                    resetSearch()
                }
            }
        }
    }

    override fun showList() {
        if (!isViewAlive()) return
        binding.page.refresh.isRefreshing = false
        // emptyView may still be null if showEmpty has never run.
        emptyView?.visibility = View.GONE
        binding.page.list.visibility = View.VISIBLE
    }

    override fun showError() {
        showEmpty()
    }

    /**
     * A fragment that is added but has no view, or is detached, counts as not alive.
     */
    private fun isViewAlive(): Boolean = isAdded && view != null

    override fun hideLoading() {
        if (!isViewAlive()) return
        binding.page.refresh.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops event-bus callbacks from reaching a destroyed view; both are
        // created again when requestData runs.
        if (selectImageSubscription != null && !selectImageSubscription!!.isDisposed) {
            selectImageSubscription?.dispose()
        }
        if (resultSubscription != null && !resultSubscription!!.isDisposed) {
            resultSubscription?.dispose()
        }
    }

}
