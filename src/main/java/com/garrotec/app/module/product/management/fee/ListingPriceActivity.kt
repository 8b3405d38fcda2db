/*
 * Lets the user change a listing's price while showing its lowest price and Buy Box price, each
 * with its shipping. initData fills the read-only fields, prefills the edit box, creates the view
 * model and observes its two LiveData streams. A save click parses the input, sends it with the
 * listing's sku, and shows a loading view. The update result then drives handleResult, which posts
 * an update event on success, shows a toast and closes the screen whether the update succeeded or
 * failed.
 */
package com.garrotec.app.module.product.management.fee

import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseActionCoreActivity
import com.garrotec.app.databinding.LayoutListingPriceBinding
import com.garrotec.app.module.product.management.ListingBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.base.RxEventBus
import app.event.ListingUpdatedEvent
import listingprice.ListingPriceViewModel

class ListingPriceActivity : BaseActionCoreActivity<LayoutListingPriceBinding>() {

    private lateinit var listingBean: ListingBean
    private lateinit var viewModel: ListingPriceViewModel

    /**
     * On success, ListingUpdatedEvent tells other RxEventBus subscribers to refresh; the activity
     * finishes on either outcome.
     */
    private fun handleResult(success: Boolean) {
        if (success) {
            RxEventBus.instance.postEvent(ListingUpdatedEvent())
            Toast.makeText(this, getString(R.string.tip_message_done), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, getString(R.string.tip_request_fail), Toast.LENGTH_SHORT).show()
        }
        hideLoadView()
        finish()
    }

    /**
     * The message is ignored; any load-state value only hides the loading view.
     */
    private fun onErrorMessage(error: String?) {
        hideLoadView()
    }

    private fun onSaveClick() {
        Ama4sellerUtils.logItemClick("商品管理", "42008", "点击保存价格")
        // Non-numeric input, such as an empty box or "12,5", returns silently with no request and
        // no loader. Input " 19.99 " is trimmed and parsed to 19.99.
        val price = binding.updatePrice.text.trim().toString().toDoubleOrNull() ?: return
        viewModel.updateListingPrice(listingBean.sku, price)
        showLoadView()
        hideKeyboard()
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.global_asin_price)
    }

    override fun initData() {
        val currencySymbol = account?.currencySymbol ?: ""
        val marketplaceId = account?.shop?.marketplaceId ?: ""
        listingBean = intent.getParcelableExtra("intent_listing_bean") ?: return
        binding.symbol.text = currencySymbol
        // NewInstanceFactory builds a plain instance that is not kept in the activity's
        // ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ListingPriceViewModel::class.java)

        binding.price.text = Ama4sellerUtils.formatMarketplaceAmount(marketplaceId, listingBean.viceBean.lowestPrice)
        binding.priceShip.text = "+${Ama4sellerUtils.formatMarketplaceAmount(marketplaceId, listingBean.viceBean.shipping)}"
        binding.buyBox.text = Ama4sellerUtils.formatMarketplaceAmount(marketplaceId, listingBean.viceBean.buyBoxPrice)
        binding.buyBoxShip.text = "+${Ama4sellerUtils.formatMarketplaceAmount(marketplaceId, listingBean.viceBean.buyBoxShipping)}"
        // Prefilled with the raw toString of the price, e.g. 19.99 gives "19.99", not the
        // marketplace-formatted text used above.
        binding.updatePrice.setText(listingBean.price.toString())

        // Both observers are tied to this activity's lifecycle and must be registered after
        // viewModel is created.
        viewModel.updateResultLiveData.observe(this) { handleResult(it) }
        viewModel.loadStateHolder.observe(this) { onErrorMessage(it) }

        binding.actionUpdate.setOnClickListener { onSaveClick() }
    }
}
