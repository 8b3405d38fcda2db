/*
 * Fills a product detail tab from two sources. The first is the Details object and flags held by
 * the host ExploreProductDetailActivity, read in refresh and pushed in through bindDetail and the
 * update methods. The second is SalesViewModel results that arrive through LiveData observers.
 * initData must run before refresh: refresh goes to loadProductData, which reads the lateinit
 * viewModel, and the observers send each result to an apply method. Those methods write views and
 * copy sales figures and extInfo back into the activity's Details. Click handlers serialize
 * Details with Gson and open other activities or web pages built from the marketplace domain.
 */
package explore.productinfo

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingFragment2
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutExploreProductInfoBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.competitor.add.search.SearchTrackBean
import com.garrotec.app.module.explore.detail.Details
import com.garrotec.app.module.explore.detail.ExploreProductDetailActivity
import com.garrotec.app.module.explore.detail.ExtInfo
import com.garrotec.app.module.explore.detail.info.review.ExploreProductReviewActivity
import com.garrotec.app.module.explore.detail.info.seller.ExploreProductSellerActivity
import com.garrotec.app.module.explore.detail.info.variant.ExploreAsinVariantActivity
import com.garrotec.app.module.free.tool.fbacal.FbaCalSource
import com.garrotec.app.module.home.h5.H5WebViewActivity
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.AppState
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson

/**
 * 商品信息页签
 */
class ProductInfoFragment : BaseBindingFragment2<LayoutExploreProductInfoBinding>() {

    /**
     * Read from the host on each refresh. In loadProductData it chooses between the 30-day profit
     * summary path and the FBA-calculation plus forecast path.
     */
    private var isMyProduct = false
    /**
     * Starts as a default Details() until refresh replaces it with the host's copy. The ASIN
     * display and copy, the price-range lookups, the view-model requests and the currency
     * formatting all read asin and marketplaceId from this field, not from the Details passed to
     * bindDetail.
     */
    private var details: Details = Details()
    /**
     * Created in initData; touching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SalesViewModel
    /**
     * EAN supplied by the host activity. When it is non-empty, applyExtInfo shows it in preference
     * to the EAN inside ExtInfo.
     */
    private var eanText: String = ""
    /**
     *刷新基础数据
     */
    override fun refresh() {
        // The casts below need an attached fragment, because casting a null activity would throw.
        if (!isAdded) return
        // Assumes the host is ExploreProductDetailActivity; any other host makes this cast throw
        // ClassCastException.
        details = (activity as ExploreProductDetailActivity).getDetails()
        isMyProduct = (activity as ExploreProductDetailActivity).isMyProduct()
        eanText = (activity as ExploreProductDetailActivity).getEan()
        // Must come after the three fields are set, since loadProductData reads isMyProduct and
        // details.
        loadProductData()
    }

    /**
     * Wires the observers and then starts loading; the observers use the fragment itself as
     * lifecycle owner.
     */
    override fun initData() {
        //获取VM
        viewModel = ViewModelProvider.NewInstanceFactory().create(SalesViewModel::class.java)
        //设置监听
        viewModel.getProductList().observe(this, Observer{ openMultiProductDetail(it) })
        // Each LiveData feeds exactly one apply method. Those methods dereference their argument
        // with !!, so they expect non-null values.
        viewModel.getProfitSummary().observe(this, Observer{ applySalesSummary(it) })
        viewModel.getCalcResult().observe(this, Observer{ applyFbaCalculation(it) })
        viewModel.getForecast().observe(this, Observer{ applySearchTrack(it) })
        viewModel.getExtInfo().observe(this, Observer { applyExtInfo(it) })
        // Load-state messages from the view model are surfaced as plain toasts.
        viewModel.loadStateHolder.observe(this, Observer { showMessage(it) })
        //刷新数据
        refresh()
    }

    override fun initView() {
        // Shows "-" placeholders for package dimensions, package weight and inventory.
        // bindPackageDimensions, the unit toggles or updateInventory replace them later.
        binding.tvPackageDimension.text= Ama4sellerUtils.joinWithColon(requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.ae_parameter_package_dimensions),"-")
        binding.tvPackageWeight.text=Ama4sellerUtils.joinWithColon(requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.ae_parameter_package_weight),"-")
        binding.tvInventory.text= Ama4sellerUtils.joinWithColon(requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.ae_qty_limit_quantity),"-")

        // Logs the click before moving the host's view pager to index 1.
        binding.tvGotoTrend.setOnClickListener {
            Ama4sellerUtils.logItemClick("商品探索详情","72024","查看趋势")
            // Guards the activity cast, since a click can arrive while the fragment is detached.
            if (isAdded){
                (activity as ExploreProductDetailActivity).setViewPagerItem(1)
            }
        }
    }

    /**
     * 绑定产品数据
     */
    fun bindDetail(d: Details) {
        // Called by the host with partial data; skipped entirely when detached.
        if (!isAdded) return
        // Asks the host to show its loading state before the views are rebound.
        refreshActivityData()
        // The domain is a prefix for relative paths. The brand page, the seller page and each BSR
        // link are built as domain plus the path stored in Details.
        val domain = MarketplaceUtils.getAmazonDomainUrl(d.marketplaceId)
        //品牌
        if (d.brand.isEmpty()) {
            // With no brand, the label gets "-" and no click handler. Otherwise the brand text
            // becomes a clickable span that opens the brand web page.
            binding.tvBrand.text =Ama4sellerUtils.joinWithColon(requireContext(),FilterRadioLabels.getLocalizedString(R.string.asinDetail_field_brand),"-")
        } else {
            Ama4sellerUtils.setClickableSpan(requireContext(), binding.tvBrand, R.color.colorPrimary, Ama4sellerUtils.joinWithColon(requireContext(),FilterRadioLabels.getLocalizedString(R.string.asinDetail_field_brand),""), d.brand) {
                openBrandPage(domain,d)
            }
        }
        //产品标题
        binding.tvTitle.text = d.getTitleValue()

        //ASIN
        if (details.asin.isEmpty()){
            // The ASIN comes from the details field loaded in refresh, not from d. An empty ASIN
            // shows "-" and gets no copy handler.
            binding.tvAsin.text=String.format(getString(R.string.item_asin),"-")
        }else{
            binding.tvAsin.text=String.format(getString(R.string.item_asin),details.asin)
            // Tapping copies details.asin to the clipboard with a toast.
            binding.tvAsin.setOnClickListener { copyAsin(it) }
        }
        //父ASIN
        binding.tvParentAsin.text= Ama4sellerUtils.joinWithColon(requireContext(),FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN),d.getPAsinValue())
        // The parent ASIN is always tappable and copies whatever getPAsinValue returns for this d.
        binding.tvParentAsin.setOnClickListener { copyParentAsin(d,it) }

        //变体
        binding.tvGotoVariant.setOnClickListener { openVariantDetail(it) }
        //买家
        val nickname = d.sellerName
        // An empty seller name shows "-" and stays plain text.
        binding.tvBuyer.text = if (nickname.isEmpty()) "-" else nickname
        binding.tvBuyerTitle.text=Ama4sellerUtils.joinWithColon(requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.ar_buy_box_seller), "")
        // Only a real seller name gets the underline paint flag and a click that opens the seller
        // page.
        if (d.sellerName.isNotEmpty()) {
            //卖家名称加下划线并可点击
            binding.tvBuyer.paint.setFlags(Paint.UNDERLINE_TEXT_FLAG)
            binding.tvBuyer.setOnClickListener {
                openSellerWebPage(domain,d,it)
            }
        }
        //最新销售价格
        val listingPrice = d.listingPrice
        // Listing price falls back to "-" when empty.
        binding.tvOneOne.text = if (listingPrice.isEmpty()) "-" else listingPrice
        //上架时间
        binding.tvTime.text=Ama4sellerUtils.joinWithColon(requireContext(),FilterRadioLabels.getLocalizedString(R.string.global_asin_shelf_time),
            if (d.firstDate.isEmpty()) "-" else d.firstDate)

        // Both unit toggles capture this d, so switching units later redisplays the data from the
        // last bindDetail call.
        binding.tvKgCm.setOnClickListener { selectMetricUnits(d,it) }
        binding.tvPoundsInch.setOnClickListener { selectImperialUnits(d,it) }
        //尺寸重量
        bindItemDimensions(d)


        //配送费用
        val shipping = d.shipping

        // Shipping fee text falls back to "-" when empty.
        binding.tvDeliveryFee.text= if (shipping.isEmpty()) "-" else shipping

        //大类排名和小类排名
        val ssb = SpannableStringBuilder()
        // Each BSR entry appends "rank bsr" and then a newline. The spans cover ssb.length -
        // bsr.length to ssb.length, which is only the bsr text, so they must be set before "\n" is
        // appended. For example, rank "#12" and bsr "Toys" give "#12 Toys" with spans over 4..8.
        for (mb in d.currentBsr.currentBsrHref) {
            ssb.append(mb.rank + " ")
            ssb.append(mb.bsr)
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(requireContext(), H5WebViewActivity::class.java)
                    // The link target is the marketplace domain joined with the entry's relative
                    // href, opened in the in-app web view.
                    intent.putExtra("url", domain + mb.href)
                    startActivity(intent)
                }
            }, ssb.length - mb.bsr.length, ssb.length, 0)
            ssb.setSpan(UnderlineSpan(), ssb.length - mb.bsr.length, ssb.length, 0)//设置超链接及下划线
            ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary)), ssb.length - mb.bsr.length, ssb.length, 0)//设置字体颜色
            ssb.append("\n")
        }
        // LinkMovementMethod is required for the ClickableSpan taps to reach onClick. An empty BSR
        // list shows "-" instead.
        if (ssb.isNotEmpty()) {
            binding.tvRank.movementMethod = LinkMovementMethod.getInstance()
            binding.tvRank.setText(ssb, TextView.BufferType.SPANNABLE)
        } else {
            binding.tvRank.setText("-")
        }

        // Ranking value from the current BSR is shown as getNsrValue returns it.
        binding.tvBsr.text = d.currentBsr.getNsrValue()
        //货架时间
        binding.tvDay.text = Ama4sellerUtils.joinWithColon(requireContext(),FilterRadioLabels.getLocalizedString(R.string.ae_parameter_shelf_life),
            String.format(getString(R.string.sale_day), d.firstDateToDaysValue()))

        // Inventory and all-sellers buttons both open the seller activity; only the all-sellers
        // path logs a click.
        binding.tvGotoInventory.setOnClickListener { openInventoryPage(it) }
        binding.tvGotoBuyer.setOnClickListener { openAllSellers(it) }
    }


    /**
     * 更新卖家国家图标
     */
    fun updateBuyerCount(sellerCountry: String) {
        // Attaches the seller country flag to the text already in tvBuyer at size 30. It reads
        // that text, so it shows the name only if bindDetail has already run.
        if (!isAdded) return
        //卖家图标
        val drawable = Marketplace.getFlagByCountryCode(sellerCountry)
        //卖家名称
        val text = binding.tvBuyer.text.toString()
        Ama4sellerUtils.setDrawableSize(requireContext(),drawable,text,binding.tvBuyer, 30)
    }

    /**
     * 更新评分
     */
    fun updateRating(d: Details) {
        // When both stars and ratings are empty, the label shows "-/-". If only one is empty, the
        // other is still shown with the slash, for example stars "4.5" and ratings "" give "4.5/".
        if (!isAdded) return
        //评分
        if (d.stars.isEmpty() && d.ratings.isEmpty()) {
            binding.tvRating.text= Ama4sellerUtils.joinWithColon(requireContext(),FilterRadioLabels.getLocalizedString(R.string.global_asin_rate),"-/-")
        } else {
            binding.tvRating.text=Ama4sellerUtils.joinWithColon(requireContext(),FilterRadioLabels.getLocalizedString(R.string.global_asin_rate),d.stars + "/" + d.ratings)
        }
        // The rating bar takes the numeric form of stars from getStarsNumber.
        binding.mRate.rating = d.getStarsNumber()
        //评论数
        Ama4sellerUtils.setClickableSpan(requireContext(), binding.tvRatingNum, R.color.colorPrimary,
            Ama4sellerUtils.joinWithColon(requireContext(),FilterRadioLabels.getLocalizedString(R.string.ae_reviews_count),""),
            d.reviewCount) {
            // The review count is a clickable span that opens the reviews page.
            openReviewsPage()
        }
        // 查看评分分析按钮
        binding.tvGotoRating.setOnClickListener { openReviewAnalysis(it) }
    }
    /**
     * 更新卖家信息
     */
    fun updateSellerInfo(d: Details) {
        // Writes the related-seller count and the new and used offer summaries exactly as Details
        // formats them.
        if (!isAdded) return
        //关联卖家
        binding.tvOneTwo.text=d.getSellersCountValue()
        //全新
        binding.tvTwoTwo.text=d.getNewInfoValue()
        //二手
        binding.tvThreeTwo.text=d.getOldInfoValue()
    }
    /**
     * 更新变体
     */
    fun updateVariant(d: Details) {
        // The variant count is always written, but the variant button shows only when
        // isVariantNotNull is true.
        if (!isAdded) return
        //查看变体
        binding.tvVariant.text=Ama4sellerUtils.joinWithColon(requireContext(),FilterRadioLabels.getLocalizedString(R.string.global_asin_asinNumber),d.variant)
        binding.tvGotoVariant.visibility=if (d.isVariantNotNull()) View.VISIBLE else View.GONE
    }

    /**
     * 更新库存
     */
    fun updateInventory(d: Details) {
        // isLimit "1" uses the limit-quantity label and shows tvLimit. "0" uses the stock label
        // and shows tvNoLimit. Any other value uses the stock label and hides both tags.
        if (!isAdded) return
        //库存
        binding.tvInventory.text=
            Ama4sellerUtils.joinWithColon(requireContext(),
            FilterRadioLabels.getLocalizedString(
                if (d.isLimit == "1") R.string.ae_qty_limit_quantity else R.string.ae_parameter_stock), d.inventory)
        binding.tvLimit.visibility=if (d.isLimit == "1") View.VISIBLE else  View.GONE
        binding.tvNoLimit.visibility=if (d.isLimit == "0") View.VISIBLE else  View.GONE
    }
    /**
     * 更新全新的价格
     */
    fun updateNewPrice(d: Details){
        // The price range is formatted with the marketplaceId of the details field, not of d.
        if (!isAdded) return
        //全新价格
        binding.tvTwoOne.text=d.getNewPriceRange(details.marketplaceId)
        //全新FBA
        val text = d.newFbaText
        // New-condition FBA text falls back to "-" when empty.
        binding.tvTwoThree.text= if(text.isEmpty())"-" else text
    }
    /**
     * 更新FBA价格
     */
    fun updateFbaPrice(d: Details) {
        // FBA value falls back to "-" when empty.
        if (!isAdded) return
        //FBA价格
        val fbaValue = d.getFbaValue()
        binding.tvOneThree.text=
            if (fbaValue.isEmpty()) "-" else fbaValue
    }

    /**
     * 更新二手的价格
     */
    fun updateOldPrice(d: Details){
        // Like updateNewPrice, the used price range takes its marketplace from the details field.
        if (!isAdded) return
        //二手价格
        binding.tvThreeOne.text=d.getOldPriceRange(details.marketplaceId)
        //二手FBA
        val text = d.oldFbaText
        binding.tvThreeThree.text= if(text.isEmpty())"-" else text
    }


    /**
     * 点击商品分析
     */
    private fun openProductAnalysis(view: View){
        // Requests the 30-day product list for this ASIN in the marketplace's time zone. The
        // result comes back through getProductList to openMultiProductDetail.
        Ama4sellerUtils.logItemClick("商品探索详情","72025","商品分析")
        val intent = IntentTimeBean()
        intent.dateScope = 30
        viewModel.loadProductList(intent, details.asin, MarketplaceUtils.getTimeZoneId(details.marketplaceId))
    }
    /**
     * 打开变体页面
     */
    private fun openVariantDetail(view: View){
        // Serializes the host's current Details and variant list, not a captured d, so the variant
        // screen sees the latest host data.
        Ama4sellerUtils.logItemClick("商品探索详情","72021","变体详情")
        val intent = Intent(requireContext(), ExploreAsinVariantActivity::class.java)
        val json = Gson().toJson((activity as ExploreProductDetailActivity).getDetails())
        val varJson = Gson().toJson((activity as ExploreProductDetailActivity).getVariantList())
        intent.putExtra("detail_json", json)
        intent.putExtra("variant_json", varJson)
        intent.putExtra("is_my_product", isMyProduct)
        startActivity(intent)
    }

    /**
     * 打开评论页面
     */
    private fun openReviewsPage(){
        // Passes the same detail and variant JSON as the review-analysis path, without logging a
        // click.
        val intent = Intent(requireContext(), ExploreProductReviewActivity::class.java)
        val json = Gson().toJson((activity as ExploreProductDetailActivity).getDetails())
        val varJson = Gson().toJson((activity as ExploreProductDetailActivity).getVariantList())
        intent.putExtra("detail_json", json)
        intent.putExtra("variant_json", varJson)
        // is_demo is added only when attached; otherwise the extra is absent from the intent.
        if (isAdded){
            intent.putExtra("is_demo", (activity as ExploreProductDetailActivity).isDemo())
        }
        startActivity(intent)
    }

    /**
     * Opens the brand's relative URL under the marketplace domain in the in-app web view.
     */
    private fun openBrandPage(domain:String,d:Details) {
        val intent = Intent(requireContext(), H5WebViewActivity::class.java)
        intent.putExtra("url", domain + d.brandUrl)
        startActivity(intent)
    }
    /**
     * Opens the seller's relative URL under the marketplace domain in the in-app web view.
     */
    private fun openSellerWebPage(domain:String,d:Details,view:View){
        val intent = Intent(requireContext(), H5WebViewActivity::class.java)
        intent.putExtra("url",domain+d.sellerUrl)
        startActivity(intent)
    }
    /**
     * 打开评分分析页面
     */
    private fun openReviewAnalysis(view: View){
        // Logs the click, then opens the same review activity with the same extras as
        // openReviewsPage.
        Ama4sellerUtils.logItemClick("商品探索详情","72023","评论分析")
        val intent = Intent(requireContext(), ExploreProductReviewActivity::class.java)
        val json = Gson().toJson((activity as ExploreProductDetailActivity).getDetails())
        val varJson = Gson().toJson((activity as ExploreProductDetailActivity).getVariantList())
        intent.putExtra("detail_json", json)
        intent.putExtra("variant_json", varJson)
        if (isAdded){
            intent.putExtra("is_demo", (activity as ExploreProductDetailActivity).isDemo())
        }
        startActivity(intent)
    }

    /**
     * 打开库存详情
     */
    private fun openInventoryPage(view: View){
        // Sends only the Details JSON; ExploreProductSellerActivity receives no variant list.
        val intent = Intent(requireContext(), ExploreProductSellerActivity::class.java)
        val json = Gson().toJson((activity as ExploreProductDetailActivity).getDetails())
        intent.putExtra("detail_json", json)
        startActivity(intent)
    }

    /**
     * 打开所有卖家详情
     */
    private fun openAllSellers(view: View){
        // Same intent as openInventoryPage, preceded by a click log.
        Ama4sellerUtils.logItemClick("商品探索详情","72022","所有卖家详情")
        val intent = Intent(requireContext(), ExploreProductSellerActivity::class.java)
        val json = Gson().toJson((activity as ExploreProductDetailActivity).getDetails())
        intent.putExtra("detail_json", json)
        startActivity(intent)
    }

    /**
     * 选择磅和英寸
     */
    private fun selectImperialUnits(d: Details,view: View) {
        // The selected toggle gets bg_select_left with white text and the other gets
        // bg_select_right with common_3 text, whichever side each sits on.
        binding.tvPoundsInch.setBackgroundResource(R.drawable.bg_select_left)
        binding.tvPoundsInch.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        binding.tvKgCm.setBackgroundResource(R.drawable.bg_select_right)
        binding.tvKgCm.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
        // bindImperialDimensions writes the same Details strings as bindMetricDimensions, so the
        // text depends only on d. It also overwrites any package text built from ExtInfo.
        bindImperialDimensions(d)
    }

    /**
     * 选择厘米
     */
    private fun selectMetricUnits(d: Details, view: View) {
        // Mirror of selectImperialUnits with the two toggles swapped.
        binding.tvKgCm.setBackgroundResource(R.drawable.bg_select_left)
        binding.tvKgCm.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        binding.tvPoundsInch.setBackgroundResource(R.drawable.bg_select_right)
        binding.tvPoundsInch.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
        bindMetricDimensions(d)
    }
    /**
     * Only shows the host's loading state; nothing in this fragment hides it.
     */
    private fun refreshActivityData() {
        if (!isAdded) return
        (activity as ExploreProductDetailActivity).showLoading()
    }
    private fun copyToClipboard(content:String){
        // Puts the text on the system clipboard with a null label, then confirms with a localized
        // toast.
        val cmb = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText(null, content))
        Ama4sellerUtils.showToast(requireContext(),FilterRadioLabels.getLocalizedString(R.string.global_copy_success))
    }

    /**
     * Binds only the item dimensions and weight, leaving the package fields to initView
     * placeholders or bindPackageDimensions.
     */
    private fun bindItemDimensions(d: Details) {
        binding.tvDimension.text= Ama4sellerUtils.joinWithColon(requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.ae_parameter_item_dimensions),if(d.itemDimensions.isEmpty()) "-" else d.itemDimensions)
        binding.tvWeight.text= Ama4sellerUtils.joinWithColon(requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.global_asinDetail_field_ProductWeight),if (d.itemWeight.isEmpty()) "-" else d.itemWeight)
    }

    /**
     * Replaces item and package dimension and weight labels from the Details strings, each falling
     * back to "-" when empty.
     */
    private fun bindMetricDimensions(d: Details) {
        binding.tvDimension.text= Ama4sellerUtils.joinWithColon(requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.ae_parameter_item_dimensions),if(d.itemDimensions.isEmpty()) "-" else d.itemDimensions)
        binding.tvWeight.text= Ama4sellerUtils.joinWithColon(requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.global_asinDetail_field_ProductWeight),if (d.itemWeight.isEmpty()) "-" else d.itemWeight)
        binding.tvPackageDimension.text= Ama4sellerUtils.joinWithColon(requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.ae_parameter_package_dimensions),if(d.packageDimensions.isEmpty()) "-" else d.packageDimensions)
        binding.tvPackageWeight.text= Ama4sellerUtils.joinWithColon(requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.ae_parameter_package_weight),if (d.packageWeight.isEmpty()) "-" else d.packageWeight)
    }

    /**
     * Same four labels and fallbacks as bindMetricDimensions.
     */
    private fun bindImperialDimensions(d: Details) {
        binding.tvDimension.text= Ama4sellerUtils.joinWithColon(requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.ae_parameter_item_dimensions),if(d.itemDimensions.isEmpty()) "-" else d.itemDimensions)
        binding.tvWeight.text= Ama4sellerUtils.joinWithColon(requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.global_asinDetail_field_ProductWeight),if (d.itemWeight.isEmpty()) "-" else d.itemWeight)
        binding.tvPackageDimension.text=Ama4sellerUtils.joinWithColon(requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.ae_parameter_package_dimensions),if(d.packageDimensions.isEmpty()) "-" else d.packageDimensions)
        binding.tvPackageWeight.text= Ama4sellerUtils.joinWithColon(requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.ae_parameter_package_weight),if (d.packageWeight.isEmpty()) "-" else d.packageWeight)
    }

    //复制ASIN
    private fun copyAsin(view:View){
        // Copies the ASIN from the details field loaded in refresh.
        copyToClipboard(details.asin)
    }

    //复制父ASIN
    private fun copyParentAsin(d: Details, view: View){
        // Copies the parent ASIN in the form getPAsinValue returns it.
        copyToClipboard(d.getPAsinValue())
    }

    //复制EAN
    private fun copyEanText(view: View){
        // Used when the host supplied an EAN.
        copyToClipboard(eanText)
    }

    //复制EAN
    private fun copyEanFromInfo(info: ExtInfo, view: View){
        // Used when the EAN comes from ExtInfo because the host had none.
        copyToClipboard(info.ean)
    }
    private fun loadProductData() {
        // Shows loading before any request is issued.
        refreshActivityData()
        // Own products show 30-day net profit and sales titles and request a profit summary. Other
        // products show estimated FBA profit and monthly sales titles, and request an FBA
        // calculation and a monthly forecast instead.
        if (isMyProduct) {
            binding.tvMyProduct.visibility = View.VISIBLE
            // The 30 filled into the titles matches the dateScope of 30 sent with the profit
            // request just below.
            binding.tvProfitTitle.text = String.format(
                FilterRadioLabels.getLocalizedString(R.string.ar_days_net_profit),
                30
            )
            binding.tvMonthTitle.text = String.format(
                FilterRadioLabels.getLocalizedString(R.string.ar_days_sales),
                30
            )
            // 查看商品分析按钮
            binding.tvGotoProduct.visibility = View.VISIBLE

            // The listener is set only on this path. On the other path the button is merely
            // hidden, so a listener from an earlier call stays attached.
            binding.tvGotoProduct.setOnClickListener { openProductAnalysis(it) }

            // The profit summary covers 30 days in the marketplace's time zone; its result arrives
            // in applySalesSummary.
            val intent3 = IntentTimeBean()
            intent3.dateScope = 30
            viewModel.loadProfitSummary(
                intent3,
                details.asin,
                MarketplaceUtils.getTimeZoneId(details.marketplaceId)
            )
        } else {
            binding.tvMyProduct.visibility = View.GONE
            binding.tvProfitTitle.text = FilterRadioLabels.getLocalizedString(R.string.ar_fba_profit)
            binding.tvMonthTitle.text = FilterRadioLabels.getLocalizedString(R.string.asininfopop_estmthsales)
            // 查看商品分析按钮
            binding.tvGotoProduct.visibility = View.GONE
            // Results arrive in applyFbaCalculation and applySearchTrack respectively.
            viewModel.calculateFba(details.marketplaceId, details.asin, 0.0)
            viewModel.loadMonthForecast(details.marketplaceId, details.asin)
        }
        // Issued for both kinds of product.
        viewModel.loadApListing(details.marketplaceId, details.asin)
    }
    private fun applySalesSummary(profitSummary: SalesProfitSummary?) {
        // A principal of exactly 0.0 leaves the profit text unchanged instead of writing a zero
        // amount.
        if (profitSummary!!.principal!=0.0) binding.tvProfit.text=Ama4sellerUtils.formatMarketplaceCurrency(details.marketplaceId, profitSummary!!.principal)
        //同步销量到详情页数据
        if (isAdded){
            (activity as ExploreProductDetailActivity).getDetails().sales = profitSummary!!.quantity
        }
        // Quantity is copied into the host Details even when zero, but tvMonth changes only when
        // it is non-zero.
        if (profitSummary!!.quantity!=0) binding.tvMonth.text=Ama4sellerUtils.formatIntegerNullable(profitSummary!!.quantity)
    }
    private fun applyFbaCalculation(fbaCalSource: FbaCalSource?) {
        // Profit is amount minus FBA, referral and storage fees; for example 25.0 - 5.0 - 3.75 -
        // 0.25 = 16.0. A result of exactly 0.0 leaves the text unchanged.
        val profit = fbaCalSource!!.amount - fbaCalSource!!.fbaFee - fbaCalSource!!.referralFee - fbaCalSource!!.storageFee
        if (profit!=0.0)binding.tvProfit.text=Ama4sellerUtils.formatMarketplaceCurrency(details.marketplaceId, profit)
    }
    private fun applySearchTrack(searchTrackBean: SearchTrackBean?) {
        // A sales value of -1 leaves both the host's sales figure and tvMonth unchanged.
        if (searchTrackBean!!.sales!=-1){
            //同步销量到详情页数据
            if (isAdded){
                (activity as ExploreProductDetailActivity).getDetails().sales = searchTrackBean!!.sales
            }
            binding.tvMonth.text=Ama4sellerUtils.formatIntegerNullable(searchTrackBean!!.sales)
        }
    }
    /**
     * Stores extInfo on the host Details and picks the EAN source: the host's eanText when
     * non-empty, otherwise extInfo.ean, and the EAN view is hidden when both are empty.
     */
    private fun applyExtInfo(extInfo: ExtInfo?) {
        //EAN
        if (isAdded){
            (activity as ExploreProductDetailActivity).getDetails().extInfo = extInfo!!
            if (eanText.length > 0) {
                binding.tvEan.text = eanText
                binding.tvEan.visibility = View.VISIBLE
                binding.tvEan.setOnClickListener {
                    copyEanText(it)
                }
            } else {
                binding.tvEan.text = extInfo!!.ean
                if (extInfo!!.ean.length > 0) {
                    binding.tvEan.visibility = View.VISIBLE
                    binding.tvEan.setOnClickListener { copyEanFromInfo(extInfo, it) }
                } else {
                    binding.tvEan.visibility = View.GONE
                }
            }
        }
        //包装尺寸重量
        bindPackageDimensions(extInfo)
    }
    /**
     * Packs dimensions and weight from ExtInfo into label text. For language "en_us" it reads
     * dimensions2 and for every other language dimensions1. When length, width and height are all
     * 0.0 the text is "-"; otherwise it is "L×W×H unit" using the length's unit, for example 10.0,
     * 5.0 and 2.5 with "cm" give "10.0×5.0×2.5 cm". A weight of 0.0 likewise gives "-".
     */
    private fun bindPackageDimensions(extInfo: ExtInfo?) {
        val dimension = StringBuilder()
        val weight= StringBuilder()
        if (UserAccountManager.getCurrentLanguage() == "en_us") {
            if (extInfo!!.dimensions2.length.value==0.0&&extInfo!!.dimensions2.width.value==0.0&&extInfo!!.dimensions2.height.value==0.0){
                dimension.append("-")
            }else{
                dimension.append(extInfo.dimensions2.length.value).append("×").append(extInfo.dimensions2.width.value).append("×").append(extInfo.dimensions2.height.value).append(" "+extInfo.dimensions2.length.unit)
            }
            if (extInfo.dimensions2.weight.value==0.0){
                weight.append("-")
            }else{
                weight.append(extInfo.dimensions2.weight.value).append(" "+extInfo.dimensions2.weight.unit)
            }
        } else {
            if (extInfo!!.dimensions1.length.value==0.0&&extInfo!!.dimensions1.width.value==0.0&&extInfo!!.dimensions1.height.value==0.0){
                dimension.append("-")
            }else{
                dimension.append(extInfo.dimensions1.length.value).append("×").append(extInfo.dimensions1.width.value).append("×").append(extInfo.dimensions1.height.value).append(" "+extInfo.dimensions1.length.unit)
            }
            if (extInfo.dimensions1.weight.value==0.0){
                weight.append("-")
            }else{
                weight.append(extInfo.dimensions1.weight.value).append(" "+extInfo.dimensions1.weight.unit)
            }
        }
        // These writes replace the initView placeholders and are replaced again if a unit toggle
        // is tapped.
        binding.tvPackageDimension.text= Ama4sellerUtils.joinWithColon(requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.ae_parameter_package_dimensions),dimension.toString())
        binding.tvPackageWeight.text= Ama4sellerUtils.joinWithColon(requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.ae_parameter_package_weight),weight.toString())
    }


    private fun showMessage(msg:String){
        // Shows each load-state message as a toast.
        Ama4sellerUtils.showToast(requireContext(),msg)
    }

    private fun openMultiProductDetail(list:ArrayList<Any>){
        // An empty list shows the no-data toast and opens nothing.
        if (list.isNotEmpty()) {
            val intent = Intent(requireContext(), MultiProductDetailActivity::class.java)
            // Sets the shared AppState.isFirstRun flag to false before the multi-product screen
            // opens.
            AppState.isFirstRun = false
            val intentTimeBean = IntentTimeBean()
            intentTimeBean.dateScope = 30
            intent.putExtra("intent_time", intentTimeBean)
            // The list is serialized to JSON and sent under "refund_rise_type", with a 30-day
            // IntentTimeBean and type "asin".
            val asinList = Gson().toJson(list.toList())
            intent.putExtra("refund_rise_type", asinList)
            intent.putExtra("type", "asin")
            startActivity(intent)
        } else {
            Ama4sellerUtils.showToast(requireContext(), FilterRadioLabels.getLocalizedString(R.string.global_nodata))
        }
    }
}
