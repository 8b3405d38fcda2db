/*
 * Shows the product-information tab of an explore detail screen, filling its rows from the host
 * ExploreProductDetailActivity and from results of an ExploreProductViewModel. initData registers
 * observers on the view model's LiveData and then calls refresh, which copies the details,
 * ownership flag and owner id from the host and starts the loads. Owned products load sales
 * summary data, while other products load an FBA fee calculation and tracked monthly sales; both
 * kinds load extra info for the EAN and package rows. The host pushes further data through the
 * public update methods, each of which returns at once while the fragment is not added.
 */
package com.garrotec.app.module.explore.detail.info

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutExploreProductInfoBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.explore.detail.Details
import com.garrotec.app.module.explore.detail.ExploreProductDetailActivity
import com.garrotec.app.module.explore.detail.ExtInfo
import com.garrotec.app.module.explore.detail.info.review.ExploreProductReviewActivity
import com.garrotec.app.module.explore.detail.info.seller.ExploreProductSellerActivity
import com.garrotec.app.module.explore.detail.info.variant.ExploreAsinVariantActivity
import com.garrotec.app.module.home.h5.H5WebViewActivity
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.util.AppState as AccountFlags
import com.google.gson.Gson
import app.marketplace.MarketplaceUtils as TimezoneUtils
import app.marketplace2.Marketplace as MarketplaceHelper

/**
 * Every cast of activity in this class assumes the host is ExploreProductDetailActivity; any other
 * host, or a null activity, makes the cast throw.
 */
class ExploreProductInfoFragment : BaseBindingFragment2<LayoutExploreProductInfoBinding>() {

    /**
     * Assigned in initData before any observer or load uses it, so initData must run before
     * refresh or any click that reaches the view model.
     */
    private lateinit var viewModel: ExploreProductViewModel
    /**
     * Snapshot of the host's details taken in refresh; until then it is a default Details(), and
     * its ASIN and marketplace id are what the loads and the ASIN row use.
     */
    private var details = Details()
    /**
     * Chooses between the owned-product loads (sales summary) and the competitor loads (FBA
     * calculation and tracked sales) in loadProductData.
     */
    private var isMyProduct = false
    /**
     * A non-empty value takes priority over the EAN from extra info when the EAN row is filled.
     */
    private var ownerId = ""

    /**
     * The clip gets a null label, and the success toast is shown right after the primary clip is
     * set, with no check of the result.
     */
    private fun copyToClipboard(value: String?) {
        val clipboardManager =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(null, value)
        clipboardManager.setPrimaryClip(clipData)
        Ama4sellerUtils.showToast(requireContext(), ResourceHelper.getString(R.string.global_copy_success))
    }

    /**
     * Observers are bound to the fragment as lifecycle owner and are registered before refresh
     * starts the loads that feed them.
     */
    override fun initData() {
        // NewInstanceFactory builds a new instance here that is not held in a ViewModelStore, so
        // it lives only as long as this field.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ExploreProductViewModel::class.java)
        // Result of the product-list load started by the go-to-product click: a non-empty list
        // opens the multi-product detail screen with its first item as JSON, and an empty one
        // shows a no-data toast.
        viewModel.productListData.observe(this) {
            if (it.isNotEmpty()) {
                val intent = Intent(requireContext(), MultiProductDetailActivity::class.java)
                // The shared first-run flag is cleared before the product detail screen is
                // launched.
                AccountFlags.isFirstRun = false
                val bean = IntentTimeBean().apply {
                    dateScope = 30
                }
                intent.putExtra("intent_time", bean)
                // Only the first list item is serialised with Gson; any other items are not passed
                // on.
                intent.putExtra("refund_rise_type", Gson().toJson(it.first()))
                intent.putExtra("type", "asin")
                startActivity(intent)
            } else {
                Ama4sellerUtils.showToast(requireContext(), ResourceHelper.getString(R.string.global_nodata))
            }
        }
        // Owned-product path: a principal of 0.0 leaves the profit row as it was, and a quantity
        // of 0 leaves the monthly row as it was.
        viewModel.salesSummaryData.observe(this) {
            // 我的商品-销售额数据
            if (it.principal != 0.0) {
                binding.tvProfit.text =
                    Ama4sellerUtils.formatCurrency(details.getMarketplaceId(), it.principal)
            }
            // The quantity is written into the host's shared details even when it is 0, so other
            // tabs reading sales see this value.
            if (isAdded) {
                (activity as ExploreProductDetailActivity).getDetails().sales = it.getQuantity()
            }
            if (it.getQuantity() != 0) binding.tvMonth.text =
                Ama4sellerUtils.formatDefault(it.getQuantity())
        }
        viewModel.fbaCalData.observe(this) {
            // FBA毛利润数据
            val profit = it.getAmount() - it.getFbaFee() - it.getReferralFee() - it.getStorageFee()
            // Profit is amount minus FBA, referral and storage fees, e.g. 30.0 − 5.0 − 4.5 − 0.5 =
            // 20.0; a result of exactly 0.0 leaves the profit row unchanged.
            if (profit != 0.0) {
                binding.tvProfit.text =
                    Ama4sellerUtils.formatCurrency(details.getMarketplaceId(), profit)
            }
        }
        // A sales value of -1 is skipped entirely, so neither the row nor the host's shared sales
        // count changes.
        viewModel.trackSalesData.observe(this) {
            // 竞品月销量
            if (it.sales != -1) {
                if (isAdded) {
                    (activity as ExploreProductDetailActivity).getDetails().sales = it.sales
                }
                binding.tvMonth.text = Ama4sellerUtils.formatDefault(it.sales)
            }
        }
        // The extra info is stored on the host's details so the other screens launched from this
        // tab can read it.
        viewModel.extInfoData.observe(this) { info ->
            if (isAdded) {
                val detail = (activity as ExploreProductDetailActivity).getDetails()
                detail.extInfo = info
                // When the owner id is empty, the EAN from extra info is shown and copied on
                // click, and an empty EAN hides the row.
                if (ownerId.isNotEmpty()) {
                    binding.tvEan.text = ownerId
                    binding.tvEan.visibility = View.VISIBLE
                    binding.tvEan.setOnClickListener { copyToClipboard(ownerId) }
                } else {
                    binding.tvEan.text = info.ean
                    if (info.ean.isNotEmpty()) {
                        binding.tvEan.visibility = View.VISIBLE
                        binding.tvEan.setOnClickListener { copyToClipboard(info.ean) }
                    } else {
                        binding.tvEan.visibility = View.GONE
                    }
                }
            }
            // This runs even when isAdded is false, so package rows are refreshed without the
            // activity's details being updated.
            updatePackageDimensions(info)
        }
        // Every error message from the view model is shown as a toast with no further handling.
        viewModel.errorMessage.observe(this) {
            Ama4sellerUtils.showToast(requireContext(), it)
        }
        // Starts the first load once all observers are in place.
        refresh()
    }

    /**
     * Package and inventory rows show "-" as placeholders until extra info or inventory data
     * replaces them.
     */
    override fun initView() {
        binding.tvPackageDimension.text = Ama4sellerUtils.joinWithColon(
            requireContext(),
            ResourceHelper.getString(R.string.ae_parameter_package_dimensions),
            "-"
        )
        binding.tvPackageWeight.text = Ama4sellerUtils.joinWithColon(
            requireContext(),
            ResourceHelper.getString(R.string.ae_parameter_package_weight),
            "-"
        )
        binding.tvInventory.text = Ama4sellerUtils.joinWithColon(
            requireContext(),
            ResourceHelper.getString(R.string.ae_qty_limit_quantity), "-"
        )

        // The click is logged first, then the host switches to tab index 1, but only while the
        // fragment is added.
        binding.tvGotoTrend.setOnClickListener {
            Ama4sellerUtils.logItemClick("\u5546\u54c1\u63a2\u7d22\u8be6\u60c5", "72024", "\u67e5\u770b\u8d8b\u52bf")
            if (isAdded) {
                (activity as ExploreProductDetailActivity).switchTab(1)
            }
        }
    }

    override fun refresh() {
        // When isAdded is false, nothing loads and details stays the default Details(), so later
        // getAsin and getMarketplaceId calls read its defaults.
        if (!isAdded) return
        // The three host values are copied here, so later changes in the host are seen only after
        // the next refresh call.
        details = (activity as ExploreProductDetailActivity).getDetails()
        isMyProduct = (activity as ExploreProductDetailActivity).isMyProduct()
        ownerId = (activity as ExploreProductDetailActivity).getOwnerId()
        loadProductData()
    }

    /**
     * 加载商品数据
     */
    private fun loadProductData() {
        // The host is refreshed first, and then this fragment's own loads start.
        refreshActivityData()
        // Both branches set the same rows but with different titles, so switching ownership
        // between refreshes relabels them.
        if (isMyProduct) {
            binding.tvMyProduct.visibility = View.VISIBLE
            // The 30 in the titles matches the dateScope of 30 used for the summary and
            // product-list requests below.
            binding.tvProfitTitle.text = String.format(ResourceHelper.getString(R.string.ar_days_net_profit), 30)
            binding.tvMonthTitle.text = String.format(ResourceHelper.getString(R.string.ar_days_sales), 30)
            binding.tvGotoProduct.visibility = View.VISIBLE
            // Clicking does not open a screen directly; it starts loadProductList, and the
            // productListData observer opens the screen or shows a toast.
            binding.tvGotoProduct.setOnClickListener {
                Ama4sellerUtils.logItemClick("\u5546\u54c1\u63a2\u7d22\u8be6\u60c5", "72025", "\u5546\u54c1\u5206\u6790")
                val bean = IntentTimeBean().apply {
                    dateScope = 30
                }
                viewModel.loadProductList(
                    bean,
                    details.getAsin(), TimezoneUtils.getTimeZoneId(details.getMarketplaceId()),
                )
            }
            val bean = IntentTimeBean().apply {
                dateScope = 30
            }
            viewModel.loadSalesSummary(
                bean,
                details.getAsin(), TimezoneUtils.getTimeZoneId(details.getMarketplaceId()),
            )
        } else {
            binding.tvMyProduct.visibility = View.GONE
            binding.tvProfitTitle.text = ResourceHelper.getString(R.string.ar_fba_profit)
            binding.tvMonthTitle.text = ResourceHelper.getString(R.string.asininfopop_estmthsales)
            binding.tvGotoProduct.visibility = View.GONE
            // The FBA calculation result arrives through fbaCalData and the tracked sales through
            // trackSalesData, both handled in initData.
            viewModel.loadFbaCal(details.getMarketplaceId(), details.getAsin(), 0.0)
            viewModel.loadTrackSales(details.getMarketplaceId(), details.getAsin())
        }
        // Runs for both owned and other products; its result fills the EAN row and the package
        // rows.
        viewModel.loadExtInfo(details.getMarketplaceId(), details.getAsin())
    }

    /**
     * 更新商品尺寸 [details] 详情
     */
    private fun updateItemDimensions(details: Details) {
        // Empty item dimensions or weight strings are shown as "-".
        binding.tvDimension.text = Ama4sellerUtils.joinWithColon(
            requireContext(),
            ResourceHelper.getString(R.string.ae_parameter_item_dimensions),
            details.itemDimensions.let { if (it.isEmpty()) "-" else it }
        )
        binding.tvWeight.text = Ama4sellerUtils.joinWithColon(
            requireContext(),
            ResourceHelper.getString(R.string.global_asinDetail_field_ProductWeight),
            details.itemWeight.let { if (it.isEmpty()) "-" else it }
        )
    }

    /**
     * 更新包裹尺寸 [info] 详情
     */
    private fun updatePackageDimensions(info: ExtInfo) {
        // Builds the package rows from extra info: the "en_us" language reads getDimensions2 and
        // every other language reads getDimensions1.
        val dimensions = StringBuilder()
        val weight = StringBuilder()
        if (UserAccountManager.getLanguage() == "en_us") {
            // "-" is used only when length, width and height are all exactly 0.0; a single
            // non-zero side prints all three, e.g. 10.0, 0.0, 0.0 gives "10.0×0.0×0.0" plus the
            // unit.
            if (info.getDimensions2().getLength().getValue() == 0.0 && info.getDimensions2()
                    .getWidth().getValue() == 0.0 && info.getDimensions2().getHeight()
                    .getValue() == 0.0
            ) {
                dimensions.append("-")
            } else {
                // Doubles are appended as-is, so length 10.0, width 5.0, height 2.0 with unit "in"
                // becomes "10.0×5.0×2.0 in".
                dimensions.append(info.getDimensions2().getLength().getValue())
                dimensions.append("×").append(info.getDimensions2().getWidth().getValue())
                dimensions.append("×").append(info.getDimensions2().getHeight().getValue())
                // One unit, taken from the length, is shown for all three sides.
                dimensions.append(" " + info.getDimensions2().getLength().getUnit())
            }
            // Weight is handled on its own: 0.0 gives "-", and otherwise the value and its unit
            // are shown, e.g. "1.5 lb".
            if (info.getDimensions2().getWeight().getValue() == 0.0) {
                weight.append("-")
            } else {
                weight.append(info.getDimensions2().getWeight().getValue())
                weight.append(" " + info.getDimensions2().getWeight().getUnit())
            }
        } else {
            if (info.getDimensions1().getLength().getValue() == 0.0 && info.getDimensions1()
                    .getWidth().getValue() == 0.0 && info.getDimensions1().getHeight()
                    .getValue() == 0.0
            ) {
                dimensions.append("-")
            } else {
                dimensions.append(info.getDimensions1().getLength().getValue())
                dimensions.append("×").append(info.getDimensions1().getWidth().getValue())
                dimensions.append("×").append(info.getDimensions1().getHeight().getValue())
                dimensions.append(" " + info.getDimensions1().getLength().getUnit())
            }
            if (info.getDimensions1().getWeight().getValue() == 0.0) {
                weight.append("-")
            } else {
                weight.append(info.getDimensions1().getWeight().getValue())
                weight.append(" " + info.getDimensions1().getWeight().getUnit())
            }
        }
        // These rows are overwritten again if the user taps a unit toggle, which reads the package
        // strings from Details instead of from extra info.
        binding.tvPackageDimension.text = Ama4sellerUtils.joinWithColon(
            requireContext(),
            ResourceHelper.getString(R.string.ae_parameter_package_dimensions),
            dimensions.toString()
        )
        binding.tvPackageWeight.text = Ama4sellerUtils.joinWithColon(
            requireContext(),
            ResourceHelper.getString(R.string.ae_parameter_package_weight),
            weight.toString()
        )
    }

    /**
     * 更新公制 [details]
     */
    private fun updateMetricDimensions(details: Details) {
        // Unlike updateItemDimensions, this also rewrites the two package rows from the Details
        // strings, with "-" for each empty string.
        binding.tvDimension.text =
            Ama4sellerUtils.joinWithColon(
                requireContext(),
                ResourceHelper.getString(R.string.ae_parameter_item_dimensions),
                details.itemDimensions.let { if (it.isEmpty()) "-" else it }
            )
        binding.tvWeight.text =
            Ama4sellerUtils.joinWithColon(
                requireContext(),
                ResourceHelper.getString(R.string.global_asinDetail_field_ProductWeight),
                details.itemWeight.let { if (it.isEmpty()) "-" else it }
            )
        binding.tvPackageDimension.text =
            Ama4sellerUtils.joinWithColon(
                requireContext(),
                ResourceHelper.getString(R.string.ae_parameter_package_dimensions),
                details.packageDimensions.let { if (it.isEmpty()) "-" else it }
            )
        binding.tvPackageWeight.text =
            Ama4sellerUtils.joinWithColon(
                requireContext(),
                ResourceHelper.getString(R.string.ae_parameter_package_weight),
                details.packageWeight.let { if (it.isEmpty()) "-" else it }
            )
    }

    /**
     * 更新英制 [details]
     */
    private fun updateImperialDimensions(details: Details) {
        // Reads the same four Details fields, with the same "-" fallback, as
        // updateMetricDimensions.
        binding.tvDimension.text =
            Ama4sellerUtils.joinWithColon(
                requireContext(),
                ResourceHelper.getString(R.string.ae_parameter_item_dimensions),
                details.itemDimensions.let { if (it.isEmpty()) "-" else it }
            )
        binding.tvWeight.text =
            Ama4sellerUtils.joinWithColon(
                requireContext(),
                ResourceHelper.getString(R.string.global_asinDetail_field_ProductWeight),
                details.itemWeight.let { if (it.isEmpty()) "-" else it }
            )
        binding.tvPackageDimension.text =
            Ama4sellerUtils.joinWithColon(
                requireContext(),
                ResourceHelper.getString(R.string.ae_parameter_package_dimensions),
                details.packageDimensions.let { if (it.isEmpty()) "-" else it }
            )
        binding.tvPackageWeight.text =
            Ama4sellerUtils.joinWithColon(
                requireContext(),
                ResourceHelper.getString(R.string.ae_parameter_package_weight),
                details.packageWeight.let { if (it.isEmpty()) "-" else it }
            )
    }

    /**
     * 更新库存
     */
    fun updateInventory(detail: Details) {
        // An isLimit of "1" switches the label to the limit-quantity string; any other value uses
        // the stock label, and the inventory text is shown as it is.
        if (!isAdded) return
        // 库存
        binding.tvInventory.text = Ama4sellerUtils.joinWithColon(
            requireContext(), ResourceHelper.getString(
                if (detail.isLimit == "1") R.string.ae_qty_limit_quantity else
                    R.string.ae_parameter_stock
            ), detail.inventory
        )
        // Only "1" shows tvLimit and only "0" shows tvNoLimit; any other isLimit value hides both.
        binding.tvLimit.visibility = if (detail.isLimit == "1") View.VISIBLE else View.GONE
        binding.tvNoLimit.visibility = if (detail.isLimit == "0") View.VISIBLE else View.GONE
    }

    fun updatePriceNew(detail: Details) {
        if (!isAdded) return
        // The price range is formatted with the marketplace of the snapshot taken in refresh, not
        // the marketplace of the detail passed in.
        binding.tvTwoOne.text = detail.getNewPriceRange(this.details.getMarketplaceId())
        binding.tvTwoThree.text = detail.newFbaText.let { if (it.isEmpty()) "-" else it }
    }

    /**
     * An empty FBA value is shown as "-".
     */
    fun updateFbaOne(detail: Details) {
        if (!isAdded) return
        binding.tvOneThree.text = detail.fbaValue.let { if (it.isEmpty()) "-" else it }
    }

    /**
     * Mirrors updatePriceNew for the used-price row, again using the snapshot's marketplace.
     */
    fun updatePriceOld(detail: Details) {
        if (!isAdded) return
        binding.tvThreeOne.text = detail.getOldPriceRange(this.details.getMarketplaceId())
        binding.tvThreeThree.text = detail.oldFbaText.let { if (it.isEmpty()) "-" else it }
    }

    /**
     * 更新信息 [detail]
     */
    fun updateInfo(detail: Details) {
        // The host is refreshed before this detail is drawn, and the same detail is captured by
        // the listeners set below.
        if (!isAdded) return
        refreshActivityData()
        // Brand, seller and rank links are all built by joining this base URL with each relative
        // path.
        val sourceUrl = TimezoneUtils.getAmazonDomainUrl(detail.getMarketplaceId())
        // An empty brand shows a plain "-"; otherwise the brand becomes clickable text that opens
        // the brand page in the web view.
        if (detail.brand.isEmpty()) {
            binding.tvBrand.text =
                Ama4sellerUtils.joinWithColon(requireContext(), ResourceHelper.getString(R.string.asinDetail_field_brand), "-")
        } else {
            Ama4sellerUtils.setClickableText(
                requireContext(),
                binding.tvBrand,
                R.color.colorPrimary,
                Ama4sellerUtils.joinWithColon(requireContext(), ResourceHelper.getString(R.string.asinDetail_field_brand), ""),
                detail.brand
            ) {
                val intent = Intent(requireContext(), H5WebViewActivity::class.java)
                intent.putExtra("url", sourceUrl + detail.brandUrl)
                startActivity(intent)
            }
        }
        binding.tvTitle.text = detail.titleValue
        // The ASIN row and its copy action use the snapshot from refresh, not the detail passed
        // in.
        if (this.details.getAsin().isEmpty()) {
            binding.tvAsin.text = String.format(getString(R.string.item_asin), "-")
        } else {
            binding.tvAsin.text = String.format(getString(R.string.item_asin), this.details.getAsin())
            binding.tvAsin.setOnClickListener { copyToClipboard(this.details.getAsin()) }
        }
        // The parent ASIN is copied on click even when it is empty.
        binding.tvParentAsin.text = Ama4sellerUtils.joinWithColon(
            requireContext(), ResourceHelper.getString(R.string._COMMON_TH_P_ASIN),
            detail.pAsinValue
        )
        binding.tvParentAsin.setOnClickListener {
            copyToClipboard(detail.pAsinValue)
        }
        // The variant screen gets the host's details and variants as they are at click time, as
        // Gson JSON, plus the ownership flag.
        binding.tvGotoVariant.setOnClickListener {
            Ama4sellerUtils.logItemClick("\u5546\u54c1\u63a2\u7d22\u8be6\u60c5", "72021", "\u53d8\u4f53\u8be6\u60c5")
            val intent = Intent(requireContext(), ExploreAsinVariantActivity::class.java)
            intent.putExtra(
                "detail_json",
                Gson().toJson((activity as ExploreProductDetailActivity).getDetails())
            )
            intent.putExtra(
                "variant_json",
                Gson().toJson((activity as ExploreProductDetailActivity).getVariants())
            )
            intent.putExtra("is_my_product", isMyProduct)
            startActivity(intent)
        }
        // The seller row falls back to "-"; the buy-box label is set separately as a title with an
        // empty value.
        binding.tvBuyer.text = detail.sellerName.let { if (it.isEmpty()) "-" else it }
        binding.tvBuyerTitle.text = Ama4sellerUtils.joinWithColon(
            requireContext(),
            ResourceHelper.getString(R.string.ar_buy_box_seller), ""
        )
        if (detail.sellerName.isNotEmpty()) {
            // The underline flag is added to the existing paint flags, keeping the others.
            // The underline and click listener are set only when a seller name exists.
            binding.tvBuyer.paint.flags = binding.tvBuyer.paint.flags or Paint.UNDERLINE_TEXT_FLAG
            binding.tvBuyer.setOnClickListener {
                val intent = Intent(requireContext(), H5WebViewActivity::class.java)
                intent.putExtra("url", sourceUrl + detail.sellerUrl)
                startActivity(intent)
            }
        }
        // Listing price, shelf date and delivery fee each show "-" when their string is empty.
        binding.tvOneOne.text = detail.listingPrice.let { if (it.isEmpty()) "-" else it }
        binding.tvTime.text = Ama4sellerUtils.joinWithColon(
            requireContext(),
            ResourceHelper.getString(R.string.global_asin_shelf_time),
            detail.firstDate.let { if (it.isEmpty()) "-" else it }
        )
        // The two toggle listeners swap background and text colour between the buttons and redraw
        // from the detail captured in this updateInfo call until it is called again.
        binding.tvKgCm.setOnClickListener {
            binding.tvKgCm.setBackgroundResource(R.drawable.bg_select_left)
            binding.tvKgCm.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvPoundsInch.setBackgroundResource(R.drawable.bg_select_right)
            binding.tvPoundsInch.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
            updateMetricDimensions(detail)
        }
        binding.tvPoundsInch.setOnClickListener {
            binding.tvPoundsInch.setBackgroundResource(R.drawable.bg_select_left)
            binding.tvPoundsInch.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvKgCm.setBackgroundResource(R.drawable.bg_select_right)
            binding.tvKgCm.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
            updateImperialDimensions(detail)
        }
        // The first draw uses the item rows only; the package rows keep whatever extra info or a
        // toggle last wrote.
        updateItemDimensions(detail)
        binding.tvDeliveryFee.text = detail.shipping.let {
            if (it.isEmpty()) "-" else it
        }

        // Each rank entry adds "rank bsr" and a newline, and only the bsr text gets the link,
        // underline and colour.
        val builder = SpannableStringBuilder()
        for (rank in detail.currentBsr.currentBsrHref) {
            builder.append("${rank.rank} ")
            builder.append(rank.bsr)
            // Each span covers the last bsr.length characters, the bsr just appended; e.g. an
            // 8-character builder that then gets "Toys" has spans from 8 to 12.
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val intent = Intent(requireContext(), H5WebViewActivity::class.java)
                        intent.putExtra("url", sourceUrl + rank.href)
                        startActivity(intent)
                    }
                }, builder.length - rank.bsr.length, builder.length, 0
            )
            builder.setSpan(
                UnderlineSpan(), builder.length - rank.bsr.length,
                builder.length, 0
            )
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary)),
                builder.length - rank.bsr.length, builder.length, 0
            )
            // Each line ends with a newline, so the finished text ends with one too.
            builder.append("\n")
        }
        // LinkMovementMethod is needed for the ClickableSpans to receive taps; with no rank
        // entries the row shows "-".
        if (builder.isNotEmpty()) {
            binding.tvRank.movementMethod = LinkMovementMethod.getInstance()
            binding.tvRank.setText(builder, TextView.BufferType.SPANNABLE)
        } else {
            binding.tvRank.text = "-"
        }
        binding.tvBsr.text = detail.currentBsr.nsrValue
        // Shelf life is the day count from firstDateToDaysValue placed into the sale_day format
        // string.
        binding.tvDay.text = Ama4sellerUtils.joinWithColon(
            requireContext(), ResourceHelper.getString(R.string.ae_parameter_shelf_life),
            String.format(
                getString(R.string.sale_day),
                detail.firstDateToDaysValue()
            )
        )
        // Both inventory and buyer links open the seller screen with the host's details as JSON at
        // click time; only the buyer link logs the click.
        binding.tvGotoInventory.setOnClickListener {
            val intent = Intent(requireContext(), ExploreProductSellerActivity::class.java)
            intent.putExtra(
                "detail_json",
                Gson().toJson((activity as ExploreProductDetailActivity).getDetails())
            )
            startActivity(intent)
        }
        binding.tvGotoBuyer.setOnClickListener {
            Ama4sellerUtils.logItemClick("\u5546\u54c1\u63a2\u7d22\u8be6\u60c5", "72022", "\u6240\u6709\u5356\u5bb6\u8be6\u60c5")
            val intent = Intent(requireContext(), ExploreProductSellerActivity::class.java)
            intent.putExtra(
                "detail_json",
                Gson().toJson((activity as ExploreProductDetailActivity).getDetails())
            )
            startActivity(intent)
        }
    }

    /**
     * Reads the seller name already drawn in tvBuyer, so it only shows the name when updateInfo
     * has already run.
     */
    fun updateSellerCountry(sellerCountry: String) {
        if (!isAdded) return
        val isoCode = MarketplaceHelper.getFlagByCountryCode(sellerCountry)
        Ama4sellerUtils.setCountryIcon(
            requireContext(), isoCode, binding.tvBuyer.text.toString(), binding.tvBuyer, 30
        )
    }

    /**
     * 更新评论信息 [detail]
     */
    fun updateRating(detail: Details) {
        if (!isAdded) return
        // "-/-" is used only when both fields are empty; if only one is set, e.g. stars "4.5" and
        // ratings "", the row shows "4.5/".
        if (detail.stars.isEmpty() && detail.ratings.isEmpty()) {
            binding.tvRating.text = Ama4sellerUtils.joinWithColon(
                requireContext(), ResourceHelper.getString(R.string.global_asin_rate),
                "-/-"
            )
        } else {
            binding.tvRating.text = Ama4sellerUtils.joinWithColon(
                requireContext(), ResourceHelper.getString(R.string.global_asin_rate),
                "${detail.stars}/${detail.ratings}"
            )
        }
        // The star bar reads stars_2, not the stars string shown in the text row.
        binding.mRate.rating = detail.stars_2
        // The review count and the go-to-rating button both open the review screen with the host's
        // details and variants at click time.
        Ama4sellerUtils.setClickableText(
            requireContext(), binding.tvRatingNum, R.color.colorPrimary,
            Ama4sellerUtils.joinWithColon(requireContext(), ResourceHelper.getString(R.string.ae_reviews_count), ""),
            detail.reviewCount
        ) {
            val intent = Intent(requireContext(), ExploreProductReviewActivity::class.java)
            intent.putExtra(
                "detail_json",
                Gson().toJson((activity as ExploreProductDetailActivity).getDetails())
            )
            intent.putExtra(
                "variant_json",
                Gson().toJson((activity as ExploreProductDetailActivity).getVariants())
            )
            // isAdded is checked again at click time because the click can come long after
            // updateRating returned.
            if (isAdded) intent.putExtra(
                "is_demo",
                (activity as ExploreProductDetailActivity).isDemo()
            )
            startActivity(intent)
        }
        binding.tvGotoRating.setOnClickListener {
            Ama4sellerUtils.logItemClick("\u5546\u54c1\u63a2\u7d22\u8be6\u60c5", "72023", "\u8bc4\u8bba\u5206\u6790")
            val intent = Intent(requireContext(), ExploreProductReviewActivity::class.java)
            intent.putExtra(
                "detail_json",
                Gson().toJson((activity as ExploreProductDetailActivity).getDetails())
            )
            intent.putExtra(
                "variant_json",
                Gson().toJson((activity as ExploreProductDetailActivity).getVariants())
            )
            if (isAdded) intent.putExtra(
                "is_demo",
                (activity as ExploreProductDetailActivity).isDemo()
            )
            startActivity(intent)
        }
    }

    /**
     * 更新卖家信息 [detail]
     */
    fun updateSellers(detail: Details) {
        // The seller count and new/used seller info values are shown as they are, with no "-"
        // fallback.
        if (!isAdded) return
        binding.tvOneTwo.text = detail.sellersCountValue
        binding.tvTwoTwo.text = detail.newInfoValue
        binding.tvThreeTwo.text = detail.oldInfoValue
    }

    /**
     * 更新变体信息 [detail]
     */
    fun updateVariant(detail: Details) {
        if (!isAdded) return
        binding.tvVariant.text = Ama4sellerUtils.joinWithColon(
            requireContext(), ResourceHelper.getString(R.string.global_asin_asinNumber),
            detail.variant
        )
        // The variant link is shown only when isVariantNotNull is true, and its click handler is
        // set in updateInfo.
        binding.tvGotoVariant.visibility = if (detail.isVariantNotNull()) View.VISIBLE else View.GONE
    }

    /**
     * 刷新组件数据
     */
    private fun refreshActivityData() {
        // When isAdded is false, this returns without the cast, so the activity is not refreshed.
        if (!isAdded) return
        (activity as ExploreProductDetailActivity).refresh()
    }
}
