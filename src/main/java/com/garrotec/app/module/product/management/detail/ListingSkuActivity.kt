/*
 * Shows a detail screen for one listing passed in through the intent, with a header (image, title,
 * SKU, ASIN, sale and ship tags), price, buy box, fee and stock figures, plus the latest change
 * record. initData fills every view from the ListingBean, then asks a ListingRecordViewModel to
 * search records for the SKU and observes its LiveData to show the newest one. A subscription to
 * ListingUpdatedEvent on RxEventBus repeats that search, and onDestroy disposes of it. Tapping the
 * price, fee or record rows logs a click and starts another screen, handing over either the bean
 * or the SKU.
 */
package com.garrotec.app.module.product.management.detail

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutListingSkuBinding
import com.garrotec.app.module.product.management.ListingBean
import com.garrotec.app.module.product.management.fee.ListingFeeActivity
import com.garrotec.app.module.product.management.fee.ListingPriceActivity
import com.garrotec.app.module.product.management.record.ListingActionRecordActivity
import com.garrotec.app.module.product.management.record.ListingRecordBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.FilterRadioLabels
import app.event.ListingUpdatedEvent
import app.base.RxEventBus
import io.reactivex.disposables.Disposable
import listingrecord.ListingRecordViewModel

class ListingSkuActivity : BaseCoreActivity<LayoutListingSkuBinding>() {

    /**
     * Assigned only in initData. When the extra is missing, initData returns before assigning it,
     * and the listeners and subscription that read it are not registered either.
     */
    private lateinit var listingBean: ListingBean
    /**
     * Holds the single event-bus subscription created in initData, so onDestroy can dispose of it.
     */
    private var disposables: Disposable? = null
    private lateinit var viewModel: ListingRecordViewModel
    /**
     * Filled from the current account's shop in initData and passed to each
     * formatMarketplaceAmount call below.
     */
    private var marketplaceId = ""
    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_DETAILOFPRODUCTS)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null value is skipped, and the isDisposed check avoids disposing of the subscription a
        // second time.
        disposables?.also {
            if (!it.isDisposed) it.dispose()
        }
    }

    override fun initData() {
        // An absent extra stops setup here, so no view is filled and no click handler, ViewModel
        // or event subscription is set up.
        val bean = intent.getParcelableExtra<ListingBean>("intent_listing_bean") ?: return
        listingBean = bean
        marketplaceId = account?.shop?.marketplaceId ?: ""

        binding.productHeader.apply {
            tvShopName.visibility = View.GONE
            tvSku.visibility = View.VISIBLE
            tvAsin.visibility = View.VISIBLE
            tvFasin.visibility = View.VISIBLE
            tvSale.visibility = View.VISIBLE
            tvRefund.visibility = View.VISIBLE
        }
        // The FBA block is visible only when the bean reports isFBA.
        binding.llFba.visibility = if (listingBean.isFBA) View.VISIBLE else View.GONE

        GlideImageLoader.loadRewrittenImage(this, listingBean.imageHighQuantity, binding.productHeader.img)
        binding.productHeader.name.text = listingBean.title
        binding.productHeader.tvSku.text = listingBean.skuName
        binding.productHeader.tvAsin.text = listingBean.getAsinName(this)
        binding.productHeader.tvFasin.text = listingBean.getFAsinName(this)
        binding.productHeader.tvSale.text = listingBean.getSellType(this)
        binding.productHeader.tvSale.setBackgroundResource(listingBean.getSellBackgroundBg())
        binding.productHeader.tvSale.setTextColor(listingBean.getSellBackgroundTextColor(this))
        binding.productHeader.tvRefund.setBackgroundResource(R.drawable.bg_shipment_receiving)
        binding.productHeader.tvRefund.text = listingBean.getShipType(this)
        binding.productHeader.tvRefund.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))

        binding.productHeader.productTagsLabel.text = Ama4sellerUtils.joinWithColon(
            this,
            FilterRadioLabels.getLocalizedString(R.string.AMZ_product_label),
            ""
        )
        Ama4sellerUtils.fillTagViews(binding.productHeader.productInfo, listingBean.getProductTags(), binding.productHeader.tvSale, binding.productHeader.productTagsLabel, true)
        binding.productHeader.action.setOnClickListener { view ->
            Ama4sellerUtils.logItemClick("商品管理", "42004", "打开Amazon")
            openAmazon(view)
        }

        binding.tvLowPrice.setBackgroundResource(listingBean.getTagBackgroundColor(true))
        binding.tvLowPrice.setTextColor(listingBean.getTagTextColor(this, true))
        binding.tvLowPrice.text = listingBean.lowTagText
        binding.tvLowPrice.visibility = if (listingBean.showLowestPrice()) View.VISIBLE else View.GONE
        binding.price.text = Ama4sellerUtils.formatMarketplaceAmount(marketplaceId, listingBean.listingPrice)
        // Shipping is shown with a leading "+" next to the listing price; the buy box shipping
        // below follows the same pattern.
        binding.priceShip.text = "+" + Ama4sellerUtils.formatMarketplaceAmount(marketplaceId, listingBean.viceBean.shipping)
        binding.llPrice.setOnClickListener { view -> openPriceAdjust(view) }

        binding.tvBuyBox.setBackgroundResource(listingBean.getTagBackgroundColor(false))
        binding.tvBuyBox.setTextColor(listingBean.getTagTextColor(this, false))
        binding.tvBuyBox.text = listingBean.buyBoxTagText
        binding.tvBuyBox.visibility = if (listingBean.showBuyBox()) View.VISIBLE else View.GONE
        binding.buyBox.text = Ama4sellerUtils.formatMarketplaceAmount(marketplaceId, listingBean.viceBean.buyBoxPrice)
        binding.buyBoxShip.text = "+" + Ama4sellerUtils.formatMarketplaceAmount(marketplaceId, listingBean.viceBean.buyBoxShipping)
        binding.fee.text = Ama4sellerUtils.formatMarketplaceAmount(marketplaceId, listingBean.feeCost)
        binding.llFee.setOnClickListener { view -> openFeePreview(view) }

        // The label resource and the count in tvSell both come from the bean, so they change
        // together.
        binding.tvSellLabel.text = FilterRadioLabels.getLocalizedString(listingBean.getAvailableQuantityLabelRes())
        binding.tvStoreLabel.text = FilterRadioLabels.getLocalizedString(R.string._STOCK_QUANTITY_IN_STORE)
        binding.tvSell.text = Ama4sellerUtils.formatIntString(listingBean.getAvailableQuantity())
        binding.tvInbound.text = Ama4sellerUtils.formatIntString(listingBean.processingQuantity)
        binding.tvStore.text = Ama4sellerUtils.formatIntString(listingBean.transferQuantity)

        // The ViewModel is instantiated through NewInstanceFactory directly instead of through a
        // ViewModelProvider bound to this activity, so it is not kept in the activity's
        // ViewModelStore and a new instance is created on each initData call.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ListingRecordViewModel::class.java)
        viewModel.searchListingRecord(listingBean.sku)
        // The observer is bound to this activity's lifecycle, and a null record leaves the time
        // and status views unchanged.
        viewModel.pageListingRecordData.observe(this) {
            it?.also {
                binding.tvTime.text = it.getFormatTime()
                binding.tvStatus.text = it.getChangeStatus(this)
                binding.tvStatus.setTextColor(it.getChangeStatusColor(this))
            }
        }
        binding.llRecord.setOnClickListener { view -> openChangeRecord(view) }
        // Reload the latest change record whenever the listing is updated
        disposables = RxEventBus.observeEvents(ListingUpdatedEvent::class.java).subscribe {
            refreshSku(it)
        }
    }

    /**
     * The event's contents are not read. The method repeats the same SKU search, and the result
     * reaches the screen through the observer registered in initData.
     */
    private fun refreshSku(event: ListingUpdatedEvent) {
        viewModel.searchListingRecord(listingBean.sku)
    }

    private fun openAmazon(view: View) {
        // The URL comes from the current account for this listing's ASIN. With no current account,
        // the fallback string is passed to openUrl unchanged.
        val url = UserAccountManager.findCurrentAccount()?.getAmazonUrl(listingBean.asin) ?: ""
        Ama4sellerUtils.openUrl(this,url)
    }

    private fun openPriceAdjust(view: View) {
        val intent = Intent(this, ListingPriceActivity::class.java)
        Ama4sellerUtils.logItemClick("商品管理", "42006", "调整价格")
        // The bean is passed under the same extra key that this screen reads from its own intent.
        intent.putExtra("intent_listing_bean", listingBean)
        startActivity(intent)
    }

    private fun openFeePreview(view: View) {
        val intent = Intent(this, ListingFeeActivity::class.java)
        Ama4sellerUtils.logItemClick("商品管理", "42005", "费用预览")
        intent.putExtra("intent_listing_bean", listingBean)
        startActivity(intent)
    }

    private fun openChangeRecord(view: View) {
        val intent = Intent(this, ListingActionRecordActivity::class.java)
        Ama4sellerUtils.logItemClick("商品管理", "42007", "变更记录")
        // The record screen gets only the SKU, under "searchKey". It is the same SKU used for the
        // latest-record search on this screen.
        intent.putExtra("searchKey", listingBean.sku)
        startActivity(intent)
    }


}
