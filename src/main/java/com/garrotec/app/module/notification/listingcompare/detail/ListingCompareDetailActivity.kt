/*
 * Shows the detail of one listing-compare notice whose id comes from the intent extra "id"; with
 * id 0 it stops before setting anything up. It sets up a share button that sends the id, the time
 * and the currency symbol to a mini-program page. It then asks a ListingCompareViewModel to load
 * the detail and fills the binding each time the LiveData emits. The notice type picks the status
 * text, its colour and the seller label. The buyer and competitor beans fill two columns, with a
 * dash for each missing value, and clicks on the seller id, the seller name and the listing link
 * open URLs through Ama4sellerUtils.
 */
package com.garrotec.app.module.notification.listingcompare.detail

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutListingCompareDetailBinding
import com.garrotec.app.module.notification.WeChatShareHelper
import com.garrotec.app.module.notification.listingcompare.bean.CompareBuyerBean
import com.garrotec.app.module.notification.listingcompare.bean.CompareInfoBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.GlideImageLoader as ImageLoader
import com.garrotec.app.util.FilterRadioLabels
import app.home.FeatureManager
import listingcompare.ListingCompareViewModel

class ListingCompareDetailActivity : BaseCoreActivity<LayoutListingCompareDetailBinding>() {
    private lateinit var viewModel: ListingCompareViewModel

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._FOLLOW_LABEL_DIGLOG_DETAIL)
    }

    override fun initData() {
        val accountBean = UserAccountManager.findCurrentAccount()
        // With no current account, prices are shown with a dash as the currency symbol.
        val symbol = accountBean?.currencySymbol ?: "-"
        val id = intent.getIntExtra("id", 0)
        if (id == 0) {
            return
        }
        if ("tecent" != "googleplay") {
            binding.actionShare.visibility = View.VISIBLE
            binding.actionShare.setOnClickListener {
                // While FeatureManager.isChecked() is true, a click only shows a toast and shares
                // nothing.
                if (FeatureManager.isChecked()) {
                    Toast.makeText(
                        this,
                        this.getString(R.string.demo_action_no_work),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                val param = HashMap<String, Any>()
                param["id"] = id
                // Missing time or title extras are sent as empty strings.
                param["time"] = intent.getStringExtra("time") ?: ""
                param["symbol"] = symbol
                WeChatShareHelper.shareMiniProgram("/subPackage/share/pages/notice/compeitor/tracker", param,
                    intent.getStringExtra("title") ?: "",
                    "跟卖信息", R.drawable.share_compeitor, this
                )
            }
        } else {
            binding.actionShare.visibility = View.GONE
        }
        val options = com.bumptech.glide.request.RequestOptions()
            .placeholder(R.drawable.loading)
        // create() here builds the class directly, outside any ViewModelStore, so a recreated
        // activity gets a new instance and loads again.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ListingCompareViewModel::class.java)
        // The load starts before the observer is attached; LiveData still hands the latest value
        // to a new active observer, so an early result is not lost.
        viewModel.loadListingCompareDetail(id)
        viewModel.listingCompareLiveData.observe(this) { it ->
            ImageLoader.loadRewrittenImage(this, it.getImageHighQuantity(), binding.img)

            binding.cTitle.text = it.title
            binding.nameTwo.text = String.format(this.getString(R.string.sale_asin), it.asin)
            binding.nameOne.text = String.format(this.getString(R.string.sale_sku), it.getSkuString())
            val buyerBean = it.getBuyerBean()
            val compareBean = it.getCompareBean()
            var sellerSellName: String
            // Types 1 and 4 get the warning colour, and 2 and 3 get the common text colour. Any
            // other type keeps the seller label and leaves the text and colour of buyboxStatus as
            // they were.
            when (it.noticeType) {
                1 -> {
                    sellerSellName = this.getString(R.string.listing_compare_seller)
                    binding.buyboxStatus.text = this@ListingCompareDetailActivity.getString(
                        R.string.listing_compare_type_entry
                    )
                    binding.buyboxStatus.setTextColor(
                        ContextCompat.getColor(
                            this@ListingCompareDetailActivity,
                            R.color.common_warn_text_color
                        )
                    )
                }
                2 -> {
                    sellerSellName = this.getString(R.string.listing_compare_quit_seller)
                    binding.buyboxStatus.text =
                        this@ListingCompareDetailActivity.getString(R.string.listing_compare_type_quit)
                    binding.buyboxStatus.setTextColor(
                        ContextCompat.getColor(
                            this@ListingCompareDetailActivity,
                            R.color.common_text
                        )
                    )
                }
                3 -> {
                    sellerSellName = this.getString(R.string.cp_buybox_seller)
                    binding.buyboxStatus.text =
                        this@ListingCompareDetailActivity.getString(R.string.listing_compare_type_win)
                    binding.buyboxStatus.setTextColor(
                        ContextCompat.getColor(
                            this@ListingCompareDetailActivity,
                            R.color.common_text
                        )
                    )
                }
                4 -> {
                    sellerSellName = this.getString(R.string.listing_compare_seller)
                    binding.buyboxStatus.text = this@ListingCompareDetailActivity.getString(
                        R.string.listing_compare_type_lost
                    )
                    binding.buyboxStatus.setTextColor(
                        ContextCompat.getColor(
                            this@ListingCompareDetailActivity,
                            R.color.common_warn_text_color
                        )
                    )
                }
                else -> sellerSellName = this.getString(R.string.listing_compare_seller)
            }
            // Shows the label without its last character, so a six-character label shows its first
            // five; sellerName below keeps the full label. The label must not be empty.
            binding.follower.text = sellerSellName.subSequence(0, sellerSellName.length - 1)
            // A missing buyer bean shows a dash in all four of its fields.
            if (buyerBean != null) {
                binding.price.text = buyerBean.getPrice(symbol)
                binding.review.text = buyerBean.getReview(this)
                binding.buybox.text = buyerBean.getBuyBox(this)
                binding.fba.text = buyerBean.getFba(this)
            } else {
                binding.price.text = "-"
                binding.review.text = "-"
                binding.buybox.text = "-"
                binding.fba.text = "-"
            }
            if (compareBean != null) {
                // Only the appended id gets the primary colour; the site-name prefix keeps the
                // default colour.
                binding.sellerId.text = highlightSuffix(
                    getString(R.string.site_name_title) + compareBean.sellerId,
                    compareBean.sellerId
                )
                binding.sellerName.text = highlightSuffix(
                    sellerSellName + compareBean.sellerName,
                    compareBean.sellerName
                )
                binding.cpPrice.text = compareBean.getPrice(symbol)
                binding.cpFba.text = compareBean.getFba(this)
                binding.cpReview.text = compareBean.getReview(this)
                binding.cpBuybox.text = compareBean.getBuyBox(this)
                // Both listeners capture this compareBean, so a later emission replaces them with
                // listeners bound to the new bean.
                binding.sellerId.setOnClickListener { view ->
                    openSellerIdUrl(
                        compareBean,
                        view
                    )
                }
                binding.sellerName.setOnClickListener { view ->
                    openSellerNameUrl(
                        compareBean,
                        view
                    )
                }
            } else {
                binding.sellerId.text = getString(R.string.site_name_title) + "-"
                binding.sellerName.text = sellerSellName + "-"
                binding.cpPrice.text = "-"
                binding.cpFba.text = "-"
                binding.cpReview.text = "-"
                binding.cpBuybox.text = "-"
            }
            // The handler captures the emitted bean, and openListingUrl does nothing when that
            // bean's listingUrl is empty.
            binding.pageViewAmazon.setOnClickListener { view ->
                openListingUrl(
                    it,
                    view
                )
            }
        }
    }

    /**
     *更改部分文字颜色
     */
    private fun highlightSuffix(name: String, suffix: String): SpannableStringBuilder {
        // Colours the last suffix.length characters of name. For example, an 11-character name
        // with a 3-character suffix gets the span from 8 to 11. The suffix must be a tail of name
        // and no longer than it, and flags 0 is passed.
        val highlightStyle =
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
        val spannableString = SpannableStringBuilder(name)
        spannableString.setSpan(
            highlightStyle,
            name.length - suffix.length,
            name.length,
            0
        )
        return spannableString
    }

    //点击卖家id连接跳转
    private fun openSellerIdUrl(bean: CompareBuyerBean, view: View) {
        // Needs a current account, because the !! throws when there is none.
        val url =
            UserAccountManager.findCurrentAccount()!!.getCompetitorAmazonUrl(bean.sellerId)
        Ama4sellerUtils.openUrl(this, url)
    }

    //点击卖家名字连接跳转
    private fun openSellerNameUrl(bean: CompareBuyerBean, view: View) {
        // This also builds the URL from sellerId, as openSellerIdUrl does, so both clicks open the
        // same page.
        val url =
            UserAccountManager.findCurrentAccount()!!.getCompetitorAmazonUrl(bean.sellerId)
        Ama4sellerUtils.openUrl(this, url)
    }

    //Listing url
    private fun openListingUrl(bean: CompareInfoBean, view: View) {
        // TextUtils.isEmpty covers both null and empty, so neither opens anything.
        if (!TextUtils.isEmpty(bean.listingUrl)) {
            Ama4sellerUtils.openUrl(this, bean.listingUrl)
        }
    }
}
