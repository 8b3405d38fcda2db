/*
 * Shows a sourcing product's detail screen. The product arrives as JSON in the intent and is
 * parsed. Its offer ID and the app language are sent to FindSourceViewModel, and the returned
 * detail fills a banner, a title with an optional tag, sales figures, badges, price tiers, SKU
 * attributes and an HTML description in a WebView. After the request, the view model's LiveData
 * streams drive all screen changes: detail data, the contact-submit result, a setting flag that
 * picks the bottom button's action, load errors and collection toggles. initData needs detailJson,
 * which onPreInit reads from the intent.
 */
package com.garrotec.app.module.source.detail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import common.ImageBannerAdapter
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonInputDialogBinding
import com.garrotec.app.databinding.LayoutFindSourceProductDetailActivityBinding
import com.garrotec.app.module.source.FindSourceProductBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.LanguageUtil
import com.google.gson.Gson
import com.youth.banner.indicator.CircleIndicator
import dialog.DialogBuilder
import app.source.sku.FindSourceViewModel
import app.source.sku.PriceRangeAdapter
import app.source.sku.SkuAttributeAdapter

/**
 * Function: 找货源-商品详情
 */
class FindSourceProductDetailActivity : BaseCoreActivity<LayoutFindSourceProductDetailActivityBinding>() {

    private lateinit var viewModel: FindSourceViewModel
    /**
     * Reused for every detail request; requestDetail overwrites the "language" and "offerId" keys
     * each time.
     */
    private val requestParams = HashMap<String, Any>()
    private lateinit var mPriceAdapter: PriceRangeAdapter
    private lateinit var mSkuAdapter: SkuAttributeAdapter
    /**
     * Filled in initData. It is compared with "Japanese" to pick the bottom button and passed to
     * every translation and price-formatting call.
     */
    private var language = ""

    /**
     * The list-level product from the intent. Its collected flag and repurchaseRate are used, not
     * fields of the fetched detail.
     */
    private var productBean = FindSourceProductBean()
    /**
     * Empty until detail arrives. The purchase button's lambda reads this field at click time, so
     * it opens the latest URL.
     */
    private var productUrl = ""
    private var detailJson = ""

    /**
     * These three fields are created only in showContactDialog, so code outside the dialog must
     * check mDialog.isInitialized first.
     */
    private lateinit var dialogView: View
    private lateinit var dialogBinding: LayoutCommonInputDialogBinding
    private lateinit var mDialog: AlertDialog

    override fun onPreInit() {
        super.onPreInit()
        detailJson = intent.getStringExtra("detail") ?: ""
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.ps_selected_supplier_source)
    }

    override fun initData() {
        productBean = Gson().fromJson(detailJson, FindSourceProductBean::class.java)
        // NewInstanceFactory builds a fresh instance outside the activity's ViewModelStore, so it
        // is not kept across configuration changes.
        viewModel = ViewModelProvider.NewInstanceFactory().create(FindSourceViewModel::class.java)
        language = LanguageUtil.getLanguageName(this)
        mPriceAdapter = PriceRangeAdapter(this)
        mSkuAdapter = SkuAttributeAdapter(this)
        // Observers registered afterwards still get the result, because LiveData delivers its
        // latest value to a new active observer.
        requestDetail()
        viewModel.loadSetting()
        viewModel.productLiveData.observe(this, Observer<FindSourceProductDetailBean> {
            binding.loading.root.visibility = View.GONE
            bindBanner(it.productImage.images)
            productUrl = it.url
            bindProductDetail(it)
        })
        viewModel.contactLiveData.observe(this, Observer<String> {
            Ama4sellerUtils.showToast(this, it)
            // A contact result can only follow a dialog submit, but the check keeps an
            // uninitialized lateinit from throwing.
            if (::mDialog.isInitialized) {
                mDialog.dismiss()
            }
        })
        viewModel.settingLiveData.observe(this, Observer<Boolean> {
            // Only a Japanese UI with the setting true gets the contact-us dialog. Every other
            // case opens productUrl in a browser.
            if (language == "Japanese" && it) {
                binding.tvContact.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_CONTACT_US)
                binding.tvContact.setOnClickListener { showContactDialog() }
            } else {
                binding.tvContact.text = FilterRadioLabels.getLocalizedString(R.string.ps_go_to_1688_purchase)
                binding.tvContact.setOnClickListener { Ama4sellerUtils.openUrl(this, productUrl) }
            }
        })
        // Shows the message and hides the spinner that requestDetail turned on, so a failed load
        // does not leave it spinning.
        viewModel.loadStateHolder.observe(this, Observer<String> {
            Ama4sellerUtils.showToast(this, it)
            binding.loading.root.visibility = View.GONE
        })
        viewModel.resultLiveData.observe(this, Observer<String> {
            // Flips the local flag instead of reading server state, so each emission toggles it
            // exactly once.
            productBean.collected = !productBean.collected
            updateCollectButton()
        })
    }

    private fun requestDetail() {
        binding.loading.root.visibility = View.VISIBLE
        requestParams["language"] = language
        requestParams["offerId"] = productBean.offerId
        viewModel.loadProductDetail(requestParams)
    }

    private fun submitContactEmail() {
        val isEmail = Patterns.EMAIL_ADDRESS.matcher(dialogBinding.searchContent.text?.trim().toString()).matches()
        if (!isEmail) {
            Ama4sellerUtils.showToast(this, getString(R.string.user_center_email_invalidate))
            return
        }
        // The dialog stays open until contactLiveData reports back and its observer dismisses it.
        viewModel.submitContactUs(dialogBinding.searchContent.text?.trim().toString(), productBean.offerId)
    }

    private fun bindBanner(imgList: List<String>) {
        val adapter = ImageBannerAdapter(imgList)
        // The lifecycle observer lets the banner start and stop autoplay with this activity.
        binding.banner.addBannerLifecycleObserver(this).setAdapter(adapter).setIndicator(CircleIndicator(this))
    }

    private fun bindTitle(productDetailBean: FindSourceProductDetailBean) {
        // Without the selection tag, the title is only the translated subject.
        if (!productDetailBean.is1688Xy()) {
            // 没有1688阿里精选tag时
            binding.tvProductTitle.text = productDetailBean.getSubjectTrans(language)
            return
        }
        // 添加字体前缀
        val finalName = FilterRadioLabels.getLocalizedString(R.string.ae_ali_selections) + productDetailBean.getSubjectTrans(language)
        val spanString = SpannableString(finalName)
        val tagStr = FilterRadioLabels.getLocalizedString(R.string.ae_ali_selections)
        // The spans cover indices 0 to the tag length. With a 4-character tag, characters 0–3 are
        // hidden and the subject starts at index 4.
        val spanEnd = tagStr.length

        // 设置Tag颜色
        val start = 0
        val colorSpan = ForegroundColorSpan(Color.TRANSPARENT)
        spanString.setSpan(colorSpan, start, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置Size
        val sizeSpan = AbsoluteSizeSpan(13, true)
        spanString.setSpan(sizeSpan, start, spanEnd, 0)

        binding.tvProductTag.setBackgroundResource(R.drawable.bg_gradient_orange_4)
        binding.tvProductTag.text = FilterRadioLabels.getLocalizedString(R.string.ae_ali_selections)
        binding.tvProductTitle.text = spanString
    }

    private fun bindProductDetail(productDetailBean: FindSourceProductDetailBean) {
        updateCollectButton()
        bindTitle(productDetailBean)
        // 90 is inserted into the format string as the day count of the sales window.
        binding.tvSales.text = Ama4sellerUtils.buildColoredText(this, String.format(FilterRadioLabels.getLocalizedString(R.string.ps_days_sales), 90), productDetailBean.soldOutString, R.color.frequency_high, true)
        binding.tvRate.text = Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string.ae_overall_rating), productDetailBean.sellerDataInfo.getRate(), R.color.frequency_high, true)
        // An empty repurchase rate is shown as "-".
        binding.tvRepeat.text = Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string._CUSTOMER_MANAGER_RE_PURCHASE_RATE), productBean.repurchaseRate.ifEmpty { "-" }, R.color.frequency_high, true)
        // Each badge is visible only when offerIdentities contains its exact key.
        binding.tvMerchant.visibility = if (productDetailBean.offerIdentities.contains("powerful_merchants")) View.VISIBLE else View.GONE
        binding.tvFactory.visibility = if (productDetailBean.offerIdentities.contains("super_factory")) View.VISIBLE else View.GONE
        binding.tvMember.visibility = if (productDetailBean.offerIdentities.contains("tp_member")) View.VISIBLE else View.GONE
        // A tag badge needs both a matching key and a true value; a false entry hides it.
        binding.tvOne.visibility = if (productDetailBean.tagInfoList.any { it.key == "isOnePsale" && it.value }) View.VISIBLE else View.GONE
        binding.tv7.visibility = if (productDetailBean.tagInfoList.any { it.key == "noReason7DReturn" && it.value }) View.VISIBLE else View.GONE
        binding.tv1688xy.visibility = if (productDetailBean.tagInfoList.any { it.key == "1688_yx" && it.value }) View.VISIBLE else View.GONE
        binding.tvDay7.visibility = if (productDetailBean.tagInfoList.any { it.key == "new7" && it.value }) View.VISIBLE else View.GONE
        binding.tvDay30.visibility = if (productDetailBean.tagInfoList.any { it.key == "new30" && it.value }) View.VISIBLE else View.GONE
        binding.tvQqxy.visibility = if (productDetailBean.tagInfoList.any { it.key == "isQqyx" && it.value }) View.VISIBLE else View.GONE

        binding.tvDay7.text = String.format(FilterRadioLabels.getLocalizedString(R.string.ps_new_arrivals_last_num_days), 7)
        binding.tvDay30.text = String.format(FilterRadioLabels.getLocalizedString(R.string.ps_new_arrivals_last_num_days), 30)

        binding.tvSalesLabel.text = Ama4sellerUtils.joinWithColon(this, FilterRadioLabels.getLocalizedString(R.string.ps_wholesale_price), "")
        // No tiers hides the price block, one tier shows a single price-scope text, and more tiers
        // use a grid.
        if (productDetailBean.productSaleInfo.priceRangeList.isEmpty()) {
            binding.clPrice.visibility = View.GONE
        } else {
            binding.clPrice.visibility = View.VISIBLE
            if (productDetailBean.productSaleInfo.priceRangeList.size == 1) {
                binding.rvPrice.visibility = View.GONE
                binding.tvPrice.visibility = View.VISIBLE
                binding.tvPrice.text = productDetailBean.getPriceScope(this, language)
            } else {
                binding.rvPrice.visibility = View.VISIBLE
                binding.tvPrice.visibility = View.GONE
                // Columns are capped at 4: 3 tiers give 3 columns, while 6 tiers give 4 columns
                // over two rows.
                val spanCount = if (productDetailBean.productSaleInfo.priceRangeList.size > 4) 4 else productDetailBean.productSaleInfo.priceRangeList.size
                binding.rvPrice.layoutManager = GridLayoutManager(this, spanCount)
                binding.rvPrice.adapter = mPriceAdapter
                // The list is prepared for display before being handed to the adapter.
                productDetailBean.productSaleInfo.initPriceRangeList(this, language)
                mPriceAdapter.updateItems(productDetailBean.productSaleInfo.priceRangeList, language)
            }
        }

        binding.rvSku.layoutManager = LinearLayoutManager(binding.rvSku.context)
        binding.rvSku.adapter = mSkuAdapter
        // The first tier's price is the SKU base price, or "" when there are no tiers.
        val skuList = viewModel.buildSkuAttributeBeans(productDetailBean.productAttribute, productDetailBean.productSkuInfos, productDetailBean.productSaleInfo.priceRangeList.firstOrNull()?.price ?: "", language)
        binding.rvSku.visibility = if (skuList.isEmpty()) View.GONE else View.VISIBLE
        mSkuAdapter.updateItems(skuList, language)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.settings.useWideViewPort = true
        // The description text is shown at double size.
        binding.webview.settings.textZoom = 200
        // Inline widths such as "width: 750px" or "width:12.5%" become "width:100%". Values
        // without a number, such as "width:auto", are left alone.
        val formatDes = productDetailBean.description.replace(Regex("width:\\s*\\d+(\\.\\d+)?(px|%)?"), "width:100%")
        // The description is wrapped in a page whose body is forced to full width so wide content
        // fits the view.
        val html = "<html><head><style>body{width:100% !important;}</style></head><body>$formatDes</body></html>"
        binding.webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // After load, images wider than 1 pixel are stretched to full width, so 1-pixel
                // images keep their size. Every image's click returns false.
                binding.webview.loadUrl("javascript:(function() { " +
                    "var imgs = document.getElementsByTagName('img');" +
                    "for (var i = 0; i < imgs.length; i++) {" +
                    "    if (imgs[i].naturalWidth > 1) {" +
                    "        imgs[i].style.width='100%';" +
                    "    }" +
                    "    imgs[i].onclick = function(){" +
                    "        return false;" +
                    "    }" +
                    "}})();")
            }

            // Returning true cancels every navigation, so links in the description never leave the
            // loaded page.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = true
        }
    }

    private fun showContactDialog() {
        // A new view, binding and dialog are built on every tap, replacing the references held
        // from any earlier one.
        dialogView = View.inflate(this, R.layout.layout_common_input_dialog, null)
        dialogBinding = LayoutCommonInputDialogBinding.bind(dialogView)
        mDialog = DialogBuilder(this).setView(dialogView).create()
        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.tipHead.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_CONTACT_US)
        dialogBinding.actionAgree.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_CONTACT_US)
        dialogBinding.actionCancel.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CANCEL)
        dialogBinding.actionAgree.setOnClickListener { submitContactEmail() }
        dialogBinding.actionCancel.setOnClickListener { mDialog.dismiss() }
        dialogBinding.searchContent.hint = FilterRadioLabels.getLocalizedString(R.string._QQ_LANDING_PLACEHOLDER_EMAIL)
        mDialog.show()
    }

    private fun updateCollectButton() {
        // Each call replaces the click listener, so only the action matching the current collected
        // state stays bound.
        rightIcon.visibility = View.VISIBLE
        if (productBean.collected) {
            rightIcon.setImageResource(R.drawable.icon_collect_on)
            rightIcon.setOnClickListener { viewModel.deleteCollection(productBean) }
        } else {
            rightIcon.setImageResource(R.drawable.icon_collect_off)
            rightIcon.setOnClickListener { viewModel.postCollection(productBean) }
        }
    }
}
