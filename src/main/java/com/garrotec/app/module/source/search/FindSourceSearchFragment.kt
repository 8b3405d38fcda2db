/*
 * Runs a product-source search screen that builds one request from a typed keyword, a picked photo
 * or a product chosen elsewhere, and sends it to FindSourceSearchViewModel. Text clearing, the
 * keyboard search key, pull-to-refresh, removing the image and bus events all call performSearch,
 * which resets paging and calls showLoading to fill requestParams and start the search. Results
 * return through LiveData and end the refresh spinner, and the collect toggle updates list rows
 * through a second bus subscription. A request with both a keyword and an image is refused with a
 * toast, so image selections clear the keyword first through resetSearchInput.
 */
package com.garrotec.app.module.source.search

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.garrotec.app.R
import com.garrotec.app.base.LazyBasePageFragment
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutFindSourceSearchFragmentBinding
import com.garrotec.app.module.camera.CameraActivity
import com.garrotec.app.module.explore.select.ExploreSelectProductActivity
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.source.FindSourceProductBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.BitmapUtils as DrawableUtils
import com.garrotec.app.util.LanguageUtil as LanguageUtils
import com.garrotec.app.util.ResourceHelper
import com.bumptech.glide.Glide

import io.reactivex.disposables.Disposable

import java.io.IOException

import app.event.CollectEvent as FindSourceEvent
import app.event.AsinImageArgs as SelectProductEvent

import findsource.FindSourceAdapter

class FindSourceSearchFragment : LazyBasePageFragment<FindSourceProductBean, LayoutFindSourceSearchFragmentBinding>() {

    private var selectDisposable  : Disposable? = null
    private var listDisposable    : Disposable? = null
    private var emptyView         : View?        = null
    /**
     * Set false only while resetSearchInput clears the field, so the text watcher does not start a
     * second search for that programmatic clear.
     */
    private var isResetAllowed                   = true
    /**
     * Holds either an http URL from a selected product or a Base64 string from a picked photo; an
     * empty string means there is no image, and showLoading chooses the request key by the "http"
     * prefix.
     */
    private var imageData                        = ""
    private var languageCode                     = ""
    private var selectedAsin                     = ""
    /**
     * Filled from the view model's LiveData, but performSearch clears it, so it only reaches
     * requests built without going through performSearch.
     */
    private var imageId                          = ""

    /**
     * Reused for every request, so each optional key is either set or removed on every build to
     * keep stale values from an earlier search out.
     */
    private var requestParams: HashMap<String, Any> = HashMap()

    // 停止刷新并显示空视图
    private fun onSearchResult(text: String) {
        binding.page.refresh.isRefreshing = false
        showEmptyState()
    }

    // 显示列表为空的视图
    override fun showEmptyState() {
        if (!isPageActive) return

        binding.page.refresh.isRefreshing = false
        // The empty stub is inflated on first use and kept in emptyView; later calls only make it
        // visible again.
        if (emptyView == null) {
            emptyView = binding.page.empty.inflate()
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        binding.page.list.visibility = View.GONE
    }

    private fun initSearchViews() {
        binding.tvSelectPic.setOnClickListener { onClickSelectPic(it) }
        binding.tvMyProduct.setOnClickListener { onClickMyProduct(it) }
        binding.icInput.searchContent.hint = ResourceHelper.getString(R.string.patent_search_placeholder)
        binding.icInput.searchContent.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed, so a field holding only spaces counts as empty; it hides
                // the cancel button and reruns the search without a keyword.
                if (TextUtils.isEmpty(binding.icInput.searchContent.text?.trim().toString()) && isResetAllowed) {
                    binding.icInput.cancelAction.visibility = View.GONE
                    performSearch()
                } else binding.icInput.cancelAction.visibility = View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.icInput.cancelAction.setOnClickListener { onClickCancelText(it) }
        binding.icInput.searchContent.setOnEditorActionListener { v, actionId, event ->
            onActionKeyBoard(v, actionId, event)
        }
        binding.ivDelete.setOnClickListener { onClickDelete(it) }
    }

    // 选择图片
    private fun onClickSelectPic(v: View) {
        // The result comes back in onActivityResult, which checks the result code (1 or 2) and
        // reads the "path" extra.
        startActivityForResult(Intent(requireContext(), CameraActivity::class.java).apply {
            putExtra("title", ResourceHelper.getString(R.string.ps_image_search))
        }, 1)
    }

    // 我的产品
    private fun onClickMyProduct(v: View) {
        // A null account gives null, and null != false is true, so having no account and having an
        // empty shop both open AuthActivity.
        if (UserAccountManager.getCurrentAccount()?.isEmptyShop != false) {
            startActivity(Intent(requireContext(), AuthActivity::class.java).apply {
                putExtra("title", ResourceHelper.getString(R.string._TEAM_KPI_BTN_SELECT_PRODUCT))
            })
        } else {
            startActivity(Intent(requireContext(), ExploreSelectProductActivity::class.java).apply {
                putExtra("type", "1688")
            })
        }
    }

    // 清空输入框
    private fun onClickCancelText(v: View) {
        binding.icInput.searchContent.setText("")
    }

    // 键盘确定按钮
    private fun onActionKeyBoard(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // The keyboard is hidden first; an empty query then returns false without searching, and
        // any other IME action is not consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 键盘隐藏
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.icInput.searchContent.windowToken, 0)

            // 搜索
            if (TextUtils.isEmpty(binding.icInput.searchContent.text?.trim().toString())) return false
            performSearch()
            return true
        }
        return false
    }

    // 清除选择的图片
    private fun onClickDelete(v: View) {
        // imageId is not cleared here because performSearch clears it.
        binding.clSelect.visibility = View.GONE
        selectedAsin                = ""
        imageData                   = ""
        performSearch()
    }

    // 清空搜索栏
    private fun resetSearchInput() {
        // The flag stays false for the whole of the clear and search, and performSearch runs once
        // here instead of from the watcher.
        isResetAllowed = false
        binding.icInput.searchContent.setText("")
        binding.icInput.cancelAction.visibility = View.GONE
        performSearch()
        isResetAllowed = true
    }

    // 初始化
    override fun initLazyLoad() {
        // 1
        setViewModel(ViewModelProvider.NewInstanceFactory().create(FindSourceSearchViewModel::class.java))

        // 2
        languageCode = LanguageUtils.getApiLanguageCode(requireContext())
        // The same language code is sent as the "language" request parameter in showLoading.
        setAdapter(FindSourceAdapter(requireContext(), languageCode))
        initSearchViews()

        // 3
        setUpList(binding.page.list)

        // 4
        binding.page.refresh.setOnRefreshListener { performSearch() }
        (mAdapter as FindSourceAdapter).setOnItemCollectListener(object : FindSourceAdapter.OnItemCollectListener {
            // Each tap flips the row's state: a collected item is uncollected, any other item is
            // collected.
            override fun onItemCollect(data: FindSourceProductBean) {
                if (data.collected) {
                    (mViewModel as FindSourceSearchViewModel).cancelCollect(data)
                } else (mViewModel as FindSourceSearchViewModel).collect(data)
            }
        })

        // 5
        (mViewModel as FindSourceSearchViewModel).imageIdLiveData().observe(this) { result -> imageId = result }
        // Each emission stops the refresh spinner through onSearchResult.
        mViewModel.searchResultLiveData().observe(this) { result -> onSearchResult(result) }

        // 6
        selectDisposable = RxBus.toObservable(SelectProductEvent::class.java).subscribe {
            selectedAsin = it.asin
            binding.clSelect.visibility = View.VISIBLE
            binding.ivSelectedPic.visibility = View.GONE
            binding.tvSelectedLabel.text = java.lang.String.format(ResourceHelper.getString(R.string.sale_asin), it.asin)
            imageData = it.image
            resetSearchInput()
        }
        listDisposable = RxBus.toObservable(FindSourceEvent::class.java).subscribe {
            // Events can arrive before the adapter is set, so they are dropped in that case.
            if (hasAdapter()) (mAdapter as FindSourceAdapter).updateCollectState(it.collectState, it.positionId)
        }
    }

    // 组装请求参数并搜索
    override fun showLoading() {
        if (!isPageActive) return
        // A keyword and an image together stop here with a toast: no request is sent and the
        // spinner is not started.
        if (imageData.isNotEmpty() && binding.icInput.searchContent.text?.trim().toString().isNotEmpty()) {
            Ama4sellerUtils.showToast(requireContext(), ResourceHelper.getString(R.string.ps_alert_keyword_search))
            return
        }
        if (!TextUtils.isEmpty(binding.icInput.searchContent.text?.trim().toString())) {
            requestParams["keyword"] = binding.icInput.searchContent.text?.trim().toString()
        } else requestParams.remove("keyword")
        if (imageId.isNotEmpty()) requestParams["imageId"] = imageId else requestParams.remove("imageId")
        // performSearch sets mPage to 1; the page size is fixed at 10 items.
        requestParams["currentPage"] = mPage
        requestParams["pageSize"]    = 10
        if (imageData.isNotEmpty()) {
            if (imageData.startsWith("http")) {
                requestParams["imageUrl"] = imageData
                requestParams.remove("imageBase64")
            } else {
                requestParams["imageBase64"] = imageData
                requestParams.remove("imageUrl")
            }
        } else {
            requestParams.remove("imageBase64")
            requestParams.remove("imageUrl")
        }
        requestParams["language"] = languageCode
        binding.page.refresh.isRefreshing = true

        if (hasViewModel()) {
            (mViewModel as FindSourceSearchViewModel).search(requestParams)
        }
    }

    // 选择图片
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code. A missing "path" extra returns
        // without changing anything.
        if (resultCode == 1 || resultCode == 2) {
            if (data != null) {
                // 选择图片
                val uri = Uri.parse(data.getStringExtra("path") ?: return)
                imageData = try {
                    // The photo is decoded with sampling and then Base64-encoded. Only IOException
                    // is caught here.
                    DrawableUtils.bitmapToBase64(DrawableUtils.decodeSampledBitmap(requireContext(), uri))!!
                } catch (t: IOException) {
                    Ama4sellerUtils.showToast(requireContext(), "error_image")
                    return
                }
                // On an IOException, imageData and the preview are left as they were.
                if (imageData.isEmpty()) return
                binding.clSelect.visibility = View.VISIBLE
                binding.tvSelectedLabel.text = "${ResourceHelper.getString(R.string.ps_image_search)}:"
                binding.ivSelectedPic.visibility = View.VISIBLE
                // The preview is loaded from the same uri, with a 0.1-scale thumbnail shown first.
                Glide.with(this).load(uri).placeholder(R.drawable.new_loading)
                        .error(R.drawable.down_error).thumbnail(0.1f).into(binding.ivSelectedPic)
                // Clearing the keyword lets the new image-only search pass the check in
                // showLoading.
                resetSearchInput()
            }
        }
    }

    // hide loading
    override fun hideLoading() {
        if (!isPageActive) return
        binding.page.refresh.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bus subscriptions end with the view; initLazyLoad creates them again.
        if (selectDisposable != null && !selectDisposable!!.isDisposed) {
            selectDisposable!!.dispose()
        }
        if (listDisposable != null && !listDisposable!!.isDisposed) {
            listDisposable!!.dispose()
        }
    }

    override fun onLoadError() {
        showEmptyState()
    }

    // 显示搜索结果
    override fun showList() {
        if (!isPageActive) return
        binding.page.refresh.isRefreshing = false
        if (emptyView != null) emptyView?.visibility = View.GONE
        binding.page.list.visibility = View.VISIBLE
    }

    fun performSearch() {
        if (!isPageActive) return
        // Every new search starts from page 1 with no imageId and an empty adapter.
        imageId = ""
        mPage = 1
        if (hasAdapter()) mAdapter.clearItems()
        try {
            // Any exception from scrolling is ignored so that showLoading still runs.
            binding.page.list.scrollToPosition(0)
        } catch (ignored: Exception) {
        }
        showLoading()
    }
}
