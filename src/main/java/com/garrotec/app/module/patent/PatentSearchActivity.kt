/*
 * Runs a design-patent search screen where the user looks up patents by keyword, by an image from
 * CameraActivity, or both, within one marketplace. startSearch decides what happens next. With
 * nothing entered it does nothing. If the image is unchanged since the last result, it filters the
 * cached results locally. For basic or trial packages it goes through the view model's credit
 * dialog. Otherwise it calls performSearch directly. Results arrive through resultLiveData, which
 * replaces patentBeanList and switches between the list and the empty view. initData must run
 * first, since the view model, adapter and popup are created there.
 */
package com.garrotec.app.module.patent

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutPatentSearchBinding
import com.garrotec.app.module.camera.CameraActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.BitmapUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.FilterRadioLabels
import com.bumptech.glide.Glide
import app.ui.patent.DesignPatentViewModel
import app.ui.patent.PatentListAdapter
import app.auth.PackageState
import app.base.RxEventBus
import app.event.ImageClearEvent
import app.event.PaymentDoneEvent
import app.marketplace2.Marketplace
import app.pay.PackageNavigator
import shop.selector.MarketplaceProvider
import shop.selector.ShopPopupWindow
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.util.Locale

class PatentSearchActivity : BaseCoreActivity<LayoutPatentSearchBinding>() {
    private lateinit var viewModel: DesignPatentViewModel
    private lateinit var mAdapter: PatentListAdapter
    /**
     * Starts at the account's default marketplace. Only the site popup callback changes it, and
     * each value is passed to the upload call.
     */
    private var marketplace: String = UserAccountManager.getDefaultMarketplaceId()
    private lateinit var mSitePopupWindow: ShopPopupWindow
    /**
     * Stays true unless initData finds a new-package user above the basic tier. It controls both
     * the credit display and whether a search must pass the credit dialog first.
     */
    private var isBasicPackage = true
    private lateinit var mEmpty: View

    //所有查询到的专利数据
    private var patentBeanList = arrayListOf<PatentSearchBean>()
    /**
     * Reusable buffer for filterPatents. It is cleared on each keyword filter and handed to the
     * adapter.
     */
    private var filtPatentList = arrayListOf<PatentSearchBean>()

    /**
     * Compressed form of the image picked in onActivityResult. It becomes null after a reset, an
     * ImageClearEvent or a failed decode.
     */
    private var selectedImage: Bitmap? = null
    /**
     * Copied from selectedImage whenever a result arrives. startSearch compares the two to skip a
     * repeat upload of the same picture.
     */
    private var lastSearchedImage: Bitmap? = null

    private lateinit var disposables: Disposable
    private lateinit var disposables1: Disposable

    override fun initData() {
        setupViews()
        viewModel = ViewModelProvider.NewInstanceFactory().create(DesignPatentViewModel::class.java)
        mAdapter = PatentListAdapter(this)
        initSitePopup();
        val rvPatent = binding.rvPatent;
        rvPatent.setLayoutManager(LinearLayoutManager(this))
        rvPatent.setAdapter(mAdapter)
        // New-package users count as basic when on trial, or when isPackageUpToBasic() returns
        // false. If currentPackage or myPackage is null, the `== false` test fails and the user
        // counts as non-basic. Users not on the new package scheme always count as basic.
        isBasicPackage = if (PackageState.isNewPackageUser()) {
            // 判断是用户是否是试用或基础套餐
            val packageInfo = PackageState.currentPackage
            if (packageInfo != null && packageInfo.isTrial()) true else (
                    PackageState.currentPackage?.myPackage?.isPackageUpToBasic() == false)
        } else {
            true
        }
        if (isBasicPackage) {
            showLoading()
            viewModel.fetchCredits()
            binding.clFree.visibility = View.VISIBLE
        } else {
            binding.clFree.visibility = View.GONE
        }
        // Arrives after each performSearch upload. Hiding llLabel here mirrors the site popup
        // callback, which shows it again.
        viewModel.resultLiveData.observe(this, Observer { patentList ->
            lastSearchedImage = selectedImage
            this@PatentSearchActivity.binding.llLabel.setVisibility(View.GONE)
            hideLoading()
            // The cache is replaced by every result. After an empty result, nothing stays
            // cached for filtering.
            patentBeanList.clear()
            if (patentList.isEmpty()) {
                // 展示空布局
                showEmptyState()
            } else {
                patentBeanList.addAll(patentList)
                showResultList()
                mAdapter.updateItems(patentList)
                // 只有基础和试用套餐才进行查询数量查询
                if (isBasicPackage) {
                    // Credits are fetched again after a non-empty result, so the shown balance
                    // reflects the query just spent. After an empty result the balance is not
                    // refreshed.
                    viewModel.fetchCredits()
                }
            }
        })

        viewModel.creditBalance.observe(this, Observer { balance ->
            hideLoading()
            updateIntegralQuota(balance)
        })
        // This observer and the PaymentDoneEvent subscription are the only routes to a search for
        // basic users, since startSearch returns right after opening the credit dialog. A false
        // value is ignored.
        viewModel.enoughCredit.observe(this, Observer { isEnough: Boolean ->
            if (isEnough) {
                performSearch()
            }
        })
        viewModel.loadStateHolder.observe(this, Observer { errormsg ->
            hideLoading()
            Ama4sellerUtils.showToast(
                this,
                errormsg
            )

        })
        // Clears the image without resetting lastSearchedImage. The next search with a new image
        // therefore still differs from it and goes to the server.
        disposables = RxEventBus.observeEvents(ImageClearEvent::class.java)
            .subscribe { event ->
                binding.ivSelectPic.visibility = (View.GONE)
                selectedImage = null
                binding.ivCancel.visibility =
                    (if (binding.etSearch.text?.trim().toString().length > 0) View.VISIBLE else View.GONE)
            }
        // Re-runs startSearch with the current text and image once a payment completes, so the
        // search passes the same checks as a fresh one.
        disposables1 = RxEventBus.observeEvents(PaymentDoneEvent::class.java)
            .subscribe { event -> startSearch() }
    }

    private fun setupViews() {
        // Paired with registerDefaultLoader in onDestroy, which restores the default loader when
        // the screen goes away.
        GlideImageLoader.registerInterceptorLoader(this)
        binding.tvPointTip.setText(
            String.format(
                FilterRadioLabels.getLocalizedString(R.string.common_single_query_cost),
                "1"
            )
        )
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The cancel icon stays visible while either a keyword or the image preview is
                // present. It is hidden only when both are gone.
                if (!TextUtils.isEmpty(binding.etSearch.text?.trim().toString())) {
                    binding.ivCancel.setVisibility(View.VISIBLE)
                } else {
                    binding.ivCancel.setVisibility(if (binding.ivSelectPic.getVisibility() == View.VISIBLE) View.VISIBLE else View.GONE)
                }
            }
        })
        binding.ivCancel.setOnClickListener { v: View? -> resetSearch() }
        // Both branches call startSearch. The empty-text branch returns false, so the IME's
        // default handling still runs. Other actions are never consumed.
        binding.etSearch.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0)
                if (TextUtils.isEmpty(binding.etSearch.text?.trim().toString())) {
                    startSearch()
                    return@setOnEditorActionListener false
                }
                startSearch()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.tvPay.setOnClickListener { v: View? -> PackageNavigator.openCredit(this) }
        // Request code 1 is sent here, but onActivityResult checks only the result code and the
        // "path" extra.
        binding.ivPhoto.setOnClickListener { v: View? ->
            startActivityForResult(
                Intent(
                    this@PatentSearchActivity,
                    CameraActivity::class.java
                ), 1
            )
        }
    }

    /**
     * Clears the keyword and the image, but leaves patentBeanList and the visible results
     * untouched.
     */
    private fun resetSearch() {
        binding.etSearch.setText("")
        binding.etSearch.setHint(FilterRadioLabels.getLocalizedString(R.string.patent_search_placeholder))
        binding.ivSelectPic.setVisibility(View.GONE)
        selectedImage = null
        binding.ivCancel.setVisibility(View.GONE)
    }

    /**
     * Filters only the cached results from the last server search, without a network call.
     * startSearch reaches it when the image has not changed.
     */
    private fun filterPatents() {
        if (!::mAdapter.isInitialized) return
        val query =
            binding.etSearch.text?.trim().toString()
        // An empty keyword shows the whole cached list, or the empty view when nothing is cached.
        if (query.isEmpty()) {
            if (patentBeanList.isEmpty()) showEmptyState() else showResultList()
            mAdapter.updateItems(patentBeanList)
            return
        }

        filtPatentList.clear()
        // When the query has letters, every word must appear in the title, ignoring case. For
        // example, "Phone Case" gives ["Phone", "Case"]. It matches "case for phone" but not
        // "phone stand". Otherwise the whole query must appear as one substring.
        if (Ama4sellerUtils.containsLetters(query)) {
            // 分词搜索，标题需包含每个单词
            // 使用正则表达式提取单词
            val wordList = Regex("\\b\\w+\\b").findAll(query).map { it.value }.toList()
            filtPatentList.addAll(
                patentBeanList.filter { item ->
                    wordList.all { keyword ->
                        item.patentTitle.lowercase(Locale.ROOT)
                            .contains(keyword.lowercase(Locale.ROOT))
                    }
                })

        } else {
            // 直接搜索，包含匹配
            filtPatentList.addAll(
                patentBeanList.filter { item ->
                    item.patentTitle.lowercase(Locale.ROOT)
                        .contains(query.lowercase(Locale.ROOT))
                }
            )
        }
        if (filtPatentList.isEmpty()) {
            showEmptyState()
        } else {
            showResultList()
        }
        mAdapter.updateItems(filtPatentList)
    }

    /**
     * Returns silently when both the trimmed keyword and the image are empty. A text-only search
     * leaves lastSearchedImage null, so it never takes the local-filter branch.
     */
    private fun startSearch() {
        val query =
            binding.etSearch.text?.trim().toString()
        if (TextUtils.isEmpty(query) && selectedImage == null) {
            return
        }
        // 前后两次查询的图片没有变化 不再调接口查询
        if ((lastSearchedImage != null) && (lastSearchedImage == selectedImage)) {
            filterPatents()
            return
        }
        //基础套餐或者免费套餐
        if (isBasicPackage) {
            // The cost of 1.0 matches the "1" shown in tvPointTip by setupViews.
            viewModel.showCreditDialog(this, 1.0f, true)
            return
        }
        performSearch()
    }


    /**
     * Sends the marketplace, the trimmed keyword (possibly empty) and the image (possibly null).
     * The loading overlay shown here is hidden by the result, credit or error observers.
     */
    private fun performSearch() {
        showLoading()
        if (::viewModel.isInitialized) {
            viewModel.uploadDesignPatentImage(
                this,
                marketplace,
                binding.etSearch.text?.trim().toString(),
                selectedImage
            )
        }
    }



    /**
     * Shows the balance next to the localized points label, joined by a colon.
     */
    private fun updateIntegralQuota(credits: Float) {
        binding.tvIntegralQuota.setText(
            Ama4sellerUtils.joinWithColon(
                this@PatentSearchActivity,
                FilterRadioLabels.getLocalizedString(R.string.ar_my_points),
                Ama4sellerUtils.formatFloat(credits)
            )
        )
    }

    /**
     * The empty layout is inflated on first use and only made visible afterwards. Its tip quotes
     * the keyword; for example, query abc gives 'abc' inside the localized message, and an empty
     * query passes "".
     */
    private fun showEmptyState() {
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.VISIBLE
        } else {
            mEmpty = binding.mEmptyLayout.inflate()
        }
        val query =
            binding.etSearch.text?.trim().toString()
        if (query.isEmpty()) {
            val tipText = String.format(
                FilterRadioLabels.getLocalizedString(R.string.ae_design_patent_search_tip2),
                ""
            )
            (mEmpty.findViewById<View>(R.id.empty_tip) as TextView).text = tipText
        } else {
            val keyWorld = "'$query'"
            val tipText = String.format(
                FilterRadioLabels.getLocalizedString(R.string.ae_design_patent_search_tip2),
                keyWorld
            )
            (mEmpty.findViewById<View>(R.id.empty_tip) as TextView).text = tipText
        }
        binding.tvSearchLabel.setVisibility(View.GONE)
        binding.rvPatent.setVisibility(View.GONE)
    }

    /**
     * Hides the empty view only if it has been inflated before, since the stub is left alone until
     * an empty state is needed.
     */
    private fun showResultList() {
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.tvSearchLabel.setVisibility(View.VISIBLE)
        binding.rvPatent.setVisibility(View.VISIBLE)
    }

    private fun initSitePopup() {
        mSitePopupWindow = ShopPopupWindow(
            this, marketplace, MarketplaceProvider.getMarketplaces()
        )
        // A new marketplace clears the inputs and the cache and returns to the initial label view.
        // As a result, no earlier result can be filtered against the new site.
        mSitePopupWindow.setCallback {
            marketplace = it
            rightIcon.setImageResource(Marketplace.getRegionImageByMarketplace(marketplace))
            resetSearch()
            //清理缓存
            patentBeanList.clear();
            binding.llLabel.setVisibility(View.VISIBLE)
            mAdapter.updateItems(patentBeanList)
            binding.tvSearchLabel.setVisibility(View.GONE)
            binding.rvPatent.setVisibility(View.GONE)
            if (::mEmpty.isInitialized) {
                mEmpty.visibility = View.GONE
            }
        }
    }

    /**
     * Guards against taps that come before initData has created the popup.
     */
    private fun showSitePopup() {
        if (::mSitePopupWindow.isInitialized) {
            mSitePopupWindow.showAt(toolBar)
        }
    }

    private fun showLoading() {
        binding.loading.root.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.loading.root.visibility = View.GONE
    }

    override fun initToolbar() {
        super.initToolbar()
        rightIcon.setVisibility(View.VISIBLE)
        binding.appBarLayout.rightSmallIcon.setVisibility(View.VISIBLE)
        val layoutParams = rightIcon.layoutParams
        // Sizes the region icon to 16dp square with no padding. It shows the flag of the current
        // marketplace.
        layoutParams.width = DeviceUtils.dp2pxFloat(16).toInt()
        layoutParams.height = DeviceUtils.dp2pxFloat(16).toInt()
        rightIcon.layoutParams = layoutParams
        rightIcon.setPadding(0, 0, 0, 0)
        rightIcon.setImageResource(Marketplace.getRegionImageByMarketplace(marketplace))
        rightIcon.setOnClickListener { showSitePopup() }
        binding.appBarLayout.rightSmallIcon.setOnClickListener { v: View? -> showSitePopup() }
        titleView.setText(FilterRadioLabels.getLocalizedString(R.string.patent_title))
        // Back first closes an open site popup. Only when no popup is showing does it finish the
        // screen, hiding the keyboard first.
        toolBar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (::mSitePopupWindow.isInitialized && mSitePopupWindow.isShowing) {
                    mSitePopupWindow.dismiss()
                } else {
                    onBeforeFinish()
                    hideKeyboard()
                    finish()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both result codes 1 and 2 carry the picked image as a "path" extra parsed into a Uri.
        if ((resultCode == 1 || resultCode == 2) && data != null) {
            val filePath = data.getStringExtra("path")
            if (filePath != null) {
                val uri = Uri.parse(filePath)
                // The preview loads from the Uri on its own. It is requested even when decoding
                // below fails, though ivSelectPic is made visible only on success.
                Glide.with(this)
                    .load(uri)
                    .placeholder(R.drawable.new_loading)
                    .error(R.drawable.down_error)
                    .thumbnail((0.1).toFloat())
                    .into(binding.ivSelectPic)
                try {
                    // Decodes a sampled bitmap, then compresses it. An IOException clears
                    // selectedImage and shows a toast.
                    val originalBitmap = BitmapUtils.decodeSampledBitmap(this, uri)
                    selectedImage = BitmapUtils.compressBitmap(originalBitmap)
                } catch (e: IOException) {
                    selectedImage = null
                    Ama4sellerUtils.showToast(this, "error_image")
                }
                if (selectedImage != null) {
                    // Clearing the text fires the TextWatcher while the preview may still be
                    // hidden, which can hide ivCancel. It is shown again two lines later for that
                    // reason.
                    binding.etSearch.setText("")
                    binding.ivSelectPic.visibility = View.VISIBLE
                    binding.ivCancel.visibility = View.VISIBLE
                    binding.etSearch.setHint(
                        FilterRadioLabels.getLocalizedString(R.string.ps_filter_images_by_keyword)
                    )
                    // A new bitmap object differs from lastSearchedImage, so this search reaches
                    // the server or the credit dialog.
                    startSearch()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both subscriptions are disposed only if initData created them, so the screen stops
        // reacting to bus events after it is destroyed.
        if (::disposables.isInitialized && !disposables.isDisposed) {
            disposables.dispose()
        }
        if (::disposables1.isInitialized && !disposables1.isDisposed) {
            disposables1.dispose()
        }
        GlideImageLoader.registerDefaultLoader(this)
    }

}
