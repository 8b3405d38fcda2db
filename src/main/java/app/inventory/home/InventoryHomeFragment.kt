/*
 * Shows the first low-stock inventory item on the home screen, or an empty state, and opens detail
 * screens from it. loadData creates the view model and observes its inventory list; refreshView
 * decides whether to request data, and each list the model delivers goes to bindInventory.
 * bindInventory fills the card from the first item and wires click handlers that pass that item's
 * fields to the inbound and detail screens as intent extras. The header click opens warnings
 * whether or not any data has loaded. refreshView needs loadData to have run first, because
 * viewModel is only assigned there.
 */
package app.inventory.home

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.base.BaseBindingFragment
import com.garrotec.app.databinding.LayoutHomeInventoryBinding
import com.garrotec.app.module.inventory.ship.InventoryDetailActivity
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.notification.inventory.InboundDetailActivity
import com.garrotec.app.module.notification.inventory.InboundDetailBean
import com.garrotec.app.module.notification.inventory.InventoryWarningsActivity
import com.garrotec.app.module.notification.inventory.bean.InventoryBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels
import app.home.FeatureManager
import com.google.gson.Gson

class InventoryHomeFragment : BaseBindingFragment<LayoutHomeInventoryBinding>() {
    /**
     * Assigned in loadData; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: InventoryHomeViewModel

    override fun loadData() {
        // NewInstanceFactory builds a new model on each call rather than fetching one from the
        // fragment's ViewModelStore, so a second loadData call replaces the model that refreshView
        // uses.
        viewModel = ViewModelProvider.NewInstanceFactory().create(InventoryHomeViewModel::class.java)
        // The fragment is the lifecycle owner, so updates arrive only while it is at least
        // started, and observation ends when it is destroyed.
        viewModel.inventoryLiveData.observe(this) {
            bindInventory(this, it)
        }
    }

    override fun bindEvents() {
        binding.inventoryHeader.headerTitle.text =
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_UNDER_STOCK)
        // The target screen depends on the current account at click time; see
        // openInventoryWarnings.
        binding.inventoryHeader.root.setOnClickListener {
            openInventoryWarnings(this, it)
        }
    }

    /**
     * The guards run in order: fragment not attached, then empty shop (which shows the empty
     * state), then the feature flag. Only when all three pass is the section made visible and a
     * load requested. If the flag is off, the views keep whatever visibility they already had.
     */
    override fun refreshView() {
        if(!isAdded){
            return
        }
        val empty = handleEmptyShop()
        if(empty){
            return
        }
        if(!FeatureManager.isFeatureEnabled("business-inventory")){
            return
        }

        binding.homeInventory.setVisibility(View.VISIBLE)
        viewModel.loadInventory()
    }

    fun handleEmptyShop() : Boolean{
        // With no current account this returns false, so refreshView goes on to the feature check
        // and the load instead of showing the empty state.
        val currentAccount = UserAccountManager.findCurrentAccount() ?: return false
        if(currentAccount.isEmptyShop()) {
            updateEmptyState()
            return true
        }
        return false
    }

    /**
     * This is also reached from the data callback, so it repeats the isAdded check.
     */
    private fun updateEmptyState(){
        if(!isAdded){
            return
        }
        binding.inOne.root.setVisibility(View.GONE)
        binding.emptyInventory.setVisibility(View.VISIBLE)
    }


    companion object{
        /**
         * Called from the LiveData observer with each delivered list; both null and empty show the
         * empty state.
         */
        fun bindInventory(fragment: InventoryHomeFragment, list: ArrayList<InventoryBean>?){
            if(list == null || list.size == 0){
                fragment.updateEmptyState()
                return
            }
            if(list.size > 0){
                // Only the first item is shown. The view model asks for a page size of two, so a
                // second item can be fetched but is never displayed.
                val bean = list[0]
                fragment.binding.inOne.root.visibility = View.VISIBLE
                fragment.binding.emptyInventory.visibility = View.GONE

                bean.setImage(fragment.requireContext(), fragment.binding.inOne.commonHeader.ivProduct)
                fragment.binding.inOne.commonHeader.tvProductName.text = bean.skuName
                fragment.binding.inOne.commonHeader.tvText1.text = bean.title
                fragment.binding.inOne.commonHeader.tvText2.text = bean.getFAsinName(fragment.requireContext())
                fragment.binding.inOne.commonHeader.tvText3.text = bean.getAsinName(fragment.requireContext())
                fragment.binding.inOne.commonHeader.tvTip.text = bean.getInType()
                // The padding is 6 dp left and right and 2 dp top and bottom, each converted to
                // whole pixels.
                fragment.binding.inOne.commonHeader.tvTip.setPadding(
                    DeviceUtils.dp2pxFloat(6).toInt(),
                    DeviceUtils.dp2pxFloat(2).toInt(),
                    DeviceUtils.dp2pxFloat(6).toInt(),
                    DeviceUtils.dp2pxFloat(2).toInt()
                )
                // The title is the localized label plus a space and the localized detail text,
                // passed to the span helper with colorPrimary and 11.
                fragment.binding.inOne.item.tvTitle1.text = Ama4sellerUtils.buildSizedSpan(fragment.requireContext(),
                    FilterRadioLabels.getLocalizedString(R.string.fba_stock_highlyAvailableInvent_real),
                    " " + FilterRadioLabels.getLocalizedString(R.string.web_report_detail),
                    R.color.colorPrimary,
                    11)
                fragment.binding.inOne.item.tvValue1.text = bean.getStockQuantityFormat()
                fragment.binding.inOne.item.tvTitle2.text = Ama4sellerUtils.buildSizedSpan(fragment.requireContext(),
                    FilterRadioLabels.getLocalizedString(R.string._STOCK_QUANTITY_INBOUND),
                    " " + FilterRadioLabels.getLocalizedString(R.string.web_report_detail),
                    R.color.colorPrimary,
                    11)
                fragment.binding.inOne.item.tvValue2.text = bean.getAllInStack()
                fragment.binding.inOne.item.tvTitle3.text = FilterRadioLabels.getLocalizedString(R.string._STOCK_DAYS_EST)
                fragment.binding.inOne.item.tvValue3.text = bean.getExpectDays(fragment.requireContext())

                // The listeners are set again on every bind and replace the earlier ones, so each
                // click uses the bean from the latest list.
                fragment.binding.inOne.item.tvTitle2.setOnClickListener {
                    openInboundDetailByProcessing(fragment, bean, it)
                }
                fragment.binding.inOne.item.tvTitle1.setOnClickListener {
                    openInboundDetailByStock(fragment, bean, it)
                }
                fragment.binding.inOne.root.setOnClickListener {
                    openInventoryDetail(fragment, bean, it)
                }
            }
        }

        /**
         * Sends only the stock and transfer-reserved quantities, as JSON under the detail extra,
         * with detail_type 2.
         */
        private fun openInboundDetailByStock(fragment: InventoryHomeFragment, bean: InventoryBean, view: View) {
            val intent = Intent(fragment.requireContext(), InboundDetailActivity::class.java)
            val gson = Gson()
            val detailBean = InboundDetailBean()
            detailBean.stockQuantity = bean.stockQuantity
            detailBean.transferReservedQty = bean.transferReservedQty
            intent.putExtra("detail", gson.toJson(detailBean))
            intent.putExtra("detail_type", 2)
            fragment.startActivity(intent)
        }
        private fun openInventoryWarnings(fragment: InventoryHomeFragment, view: View) {
            val account = UserAccountManager.findCurrentAccount()
            // A current account with an empty shop goes to AuthActivity. A null account falls
            // through to the warnings branch.
            if (account != null && account.isEmptyShop()) {
                fragment.startActivity(Intent(fragment.requireContext(), AuthActivity::class.java))
            } else {
                val current1 = UserAccountManager.getCurrentAccount()
                // assignShop runs before the shop is read for the extras. The marketplace id and
                // shop name are null when no account or shop is found.
                current1?.assignShop()
                val intent = Intent(fragment.requireContext(), InventoryWarningsActivity::class.java)
                val current2 = UserAccountManager.findCurrentAccount()
                intent.putExtra("marketplace_id", current2?.shop?.marketplaceId)
                val current3 = UserAccountManager.findCurrentAccount()
                intent.putExtra("shop_name", current3?.shop?.name)
                fragment.startActivity(intent)
            }
        }

        /**
         * Sends the processing quantity and the three inbound quantities as JSON under the detail
         * extra. Unlike the stock variant, it adds no detail_type extra.
         */
        private fun openInboundDetailByProcessing(fragment: InventoryHomeFragment, bean: InventoryBean, view: View) {
            val intent = Intent(fragment.requireContext(), InboundDetailActivity::class.java)
            val gson = Gson()
            val detailBean = InboundDetailBean()
            detailBean.processingQuantity = bean.processingQuantity
            detailBean.inboundReceivingQuantity = bean.inboundReceivingQuantity
            detailBean.inboundShippedQuantity = bean.inboundShippedQuantity
            detailBean.inboundWorkingQuantity = bean.inboundWorkingQuantity
            intent.putExtra("detail", gson.toJson(detailBean))
            fragment.startActivity(intent)
        }

        private fun openInventoryDetail(fragment: InventoryHomeFragment, bean: InventoryBean, view: View) {
            // Opens the detail screen with selectArg 0 and the item's sku.
            val intent = Intent(fragment.requireContext(), InventoryDetailActivity::class.java)
            intent.putExtra("selectArg", 0)
            intent.putExtra("sku", bean.sku)
            fragment.startActivity(intent)
        }

    }
}
