/*
 * Shows one inventory item's stock figures, order sums and age buckets, read from the bean held by
 * the host InventoryDetailActivity, and charts its daily data for a 7, 15 or 30 day window.
 * loadData fills the views once. It wires taps that open InboundDetailActivity with a JSON
 * breakdown, and it subscribes the chart to the view model's dayProfitData. The three period tabs
 * set filterDay and call refreshView, which asks the view model to load data for the item's sku.
 * The chart then redraws through that observer rather than being updated directly.
 */
package app.inventory.detail

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.base.BaseBindingFragment
import com.garrotec.app.databinding.LayoutInDetailBinding
import com.garrotec.app.module.inventory.ship.InventoryDetailActivity
import com.garrotec.app.module.notification.inventory.InboundDetailActivity
import com.garrotec.app.module.notification.inventory.InboundDetailBean
import com.garrotec.app.module.notification.inventory.bean.InventoryBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels as LocalizedStrings
import com.google.gson.Gson

class InventoryDetailFragment : BaseBindingFragment<LayoutInDetailBinding>() {
    companion object {
        fun createInstance(): InventoryDetailFragment {
            return InventoryDetailFragment()
        }
    }

    /**
     * Set in loadData from the host activity; every later use dereferences it with !!, so it must
     * be assigned before refreshView or any click listener runs.
     */
    private var inventoryBean: InventoryBean? = null
    private lateinit var viewModel: InventoryProfitViewModel
    /**
     * Day window passed to the view model; 7 matches tab 0, which loadData selects first.
     */
    private var filterDay = 7

    override fun bindEvents() {
    }

    override fun loadData() {
        binding.scrollContent.isNestedScrollingEnabled = false
        binding.scrollContent.setBackgroundResource(R.drawable.bg_tab_bottom)
        // The fragment must be hosted by InventoryDetailActivity, or the cast throws. Without an
        // initialized bean, loadData stops here, so no view model, listeners or chart observer are
        // set up.
        if (!((activity as InventoryDetailActivity)).isInventBeanInitialized()) {
            return
        }
        inventoryBean = (activity as InventoryDetailActivity).mInventBean
        if (!((activity as InventoryDetailActivity)).isInventBeanInitialized()) {
            inventoryBean = InventoryBean()
        }
        // NewInstanceFactory builds a new view model on each call, without keeping it in the
        // fragment's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(InventoryProfitViewModel::class.java)
        viewModel.context = requireActivity()
        binding.icOne.tvTitle1.text = LocalizedStrings.getLocalizedString(R.string.fba_stock_highlyAvailableInvent_real)
        binding.icOne.tvTitle2.text = LocalizedStrings.getLocalizedString(R.string._STOCK_QUANTITY_INBOUND)
        binding.icOne.tvTitle3.text = LocalizedStrings.getLocalizedString(R.string._STOCK_QUANTITY_IN_STORE)
        binding.icTwo.tvTitle1.text = LocalizedStrings.getLocalizedString(R.string._STOCK_DAYS_EST)
        binding.icTwo.tvTitle3.text = LocalizedStrings.getLocalizedString(R.string._FBA_INVENTORY_LABEL_STOCK_INVENTORY)
        // The trailing " ＞" marks the three values that get click listeners below.
        binding.icOne.tvValue1.text = StringBuilder(inventoryBean!!.getStockQuantityFormat()).append(" ＞")
        binding.icOne.tvValue2.text = StringBuilder(inventoryBean!!.getAllInStack()).append(" ＞")
        binding.icOne.tvValue3.text = StringBuilder(inventoryBean!!.getTransferQuantityFormat()).append(" ＞")
        binding.icTwo.tvValue1.text = inventoryBean!!.getExpectDays(requireContext())
        binding.icTwo.tvTitle2.text = LocalizedStrings.getLocalizedString(R.string._FBA_INVENTORY_LABEL_LACK_QUANTITY)
        // Only isWarning == 1 shows a purchase quantity; any other value shows the
        // no-replenishment text.
        if (inventoryBean!!.isWarning == 1) {
            binding.icTwo.tvValue2.text = inventoryBean!!.getPurchaseQuantityFormat()
        } else {
            binding.icTwo.tvValue2.text = LocalizedStrings.getLocalizedString(R.string.app_product_analysis_no_replenishment)
        }
        // With no current account, shop id 0 is looked up, and that shop's marketplaceId is used
        // to format the inventory value.
        val currentAccount = UserAccountManager.findCurrentAccount()
        val currentShop = UserAccountManager.findShopById(
            currentAccount?.localShopId ?: 0
        )
        binding.icTwo.tvValue3.text = inventoryBean!!.getInventoryValue(
            currentShop.marketplaceId
        )
        binding.icTwo.tvValue3.setTextSize(10f)
        // Each of the three taps copies only the quantities for its own breakdown into a fresh
        // InboundDetailBean and sends it as JSON under "detail". This one sends no "detail_type",
        // stock sends 2 and reserved sends 1.
        binding.icOne.tvValue2.setOnClickListener {
            val fliIntent =
                Intent(requireContext(), InboundDetailActivity::class.java)
            val gson = Gson()
            val bean = InboundDetailBean()
            bean.processingQuantity = inventoryBean!!.processingQuantity
            bean.inboundReceivingQuantity = inventoryBean!!.inboundReceivingQuantity
            bean.inboundShippedQuantity = inventoryBean!!.inboundShippedQuantity
            bean.inboundWorkingQuantity = inventoryBean!!.inboundWorkingQuantity
            fliIntent.putExtra("detail", gson.toJson(bean))
            startActivity(fliIntent)
        }
        binding.icOne.tvValue1.setOnClickListener {
            val fliIntent =
                Intent(requireContext(), InboundDetailActivity::class.java)
            val gson = Gson()
            val bean = InboundDetailBean()
            bean.stockQuantity = inventoryBean!!.stockQuantity
            bean.transferReservedQty = inventoryBean!!.transferReservedQty
            fliIntent.putExtra("detail", gson.toJson(bean))
            fliIntent.putExtra("detail_type", 2)
            startActivity(fliIntent)
        }
        binding.icOne.tvValue3.setOnClickListener {
            val fliIntent =
                Intent(requireContext(), InboundDetailActivity::class.java)
            val gson = Gson()
            val bean = InboundDetailBean()
            bean.customerOrderReservedQty = inventoryBean!!.customerOrderReservedQty
            bean.processingReservedQty = inventoryBean!!.processingReservedQty
            fliIntent.putExtra("detail", gson.toJson(bean))
            fliIntent.putExtra("detail_type", 1)
            startActivity(fliIntent)
        }
        binding.tvSevenLabel.setText(LocalizedStrings.getLocalizedString(R.string._STOCK_ORDERS_LAST_7))
        binding.tvFifthLabel.setText(LocalizedStrings.getLocalizedString(R.string._STOCK_ORDERS_LAST_15))
        binding.tvThirtyLabel.setText(LocalizedStrings.getLocalizedString(R.string._STOCK_ORDERS_LAST_30))
        binding.tvSevenValue.text = Ama4sellerUtils.formatIntString(inventoryBean!!.sum7)
        binding.tvFifthValue.text = Ama4sellerUtils.formatIntString(inventoryBean!!.sum15)
        binding.tvThirtyValue.text = Ama4sellerUtils.formatIntString(inventoryBean!!.sum30)
        binding.icThree.tvTitle1.text = getString(R.string.invertory_time_zero)
        binding.icThree.tvTitle2.text = getString(R.string.days_91_180)
        binding.icThree.tvTitle3.text = getString(R.string.days_181_270)
        binding.icFour.tvTitle1.text = getString(R.string.days_271_365)
        binding.icFour.tvTitle2.text = getString(R.string.days_365_plus)
        binding.icThree.tvValue1.text = inventoryBean!!.age_0_90.toString()
        binding.icThree.tvValue2.text = inventoryBean!!.age_91_180.toString()
        binding.icThree.tvValue3.text = inventoryBean!!.age_181_270.toString()
        binding.icFour.tvValue1.text = inventoryBean!!.age_271_365.toString()
        binding.icFour.tvValue2.text = inventoryBean!!.age_365_plus.toString()

        // Selects the 7 day tab and makes the first request with the default filterDay of 7.
        switchIndexTab(0)
        refreshView()
        // Each tab updates the highlight and filterDay before refreshView, so the request uses the
        // newly chosen window; tapping 15 sends filterDay = 15.
        binding.clSeven.setOnClickListener {
            switchIndexTab(0)
            filterDay = 7
            refreshView()
        }
        binding.clFifth.setOnClickListener {
            switchIndexTab(1)
            filterDay = 15
            refreshView()
        }
        binding.clThirty.setOnClickListener {
            switchIndexTab(2)
            filterDay = 30
            refreshView()
        }

        binding.quantityChart.setYInt(true)
        binding.quantityChart.setViceVisiable(false)

        binding.quantityChart.setHelpTipVisible(false)
        val dayProfit = viewModel.dayProfitData
        // The fragment is the lifecycle owner, and every list the view model posts reinitializes
        // the chart; a null list throws at the !!.
        dayProfit.observe(this) { list ->
            binding.quantityChart.init(list!!, "")
        }
    }

    override fun refreshView() {
        // The result is not returned here; it reaches the chart through the dayProfitData observer
        // set up in loadData.
        viewModel.loadDayProfit(inventoryBean!!.sku, filterDay)
    }

    /**
     * Highlights exactly one of the three tabs: 0 selects seven days, 1 selects fifteen, and any
     * other value selects thirty.
     */
    private fun switchIndexTab(type: Int) {
        when (type) {
            0 -> {
                binding.clSeven.setBackgroundResource(R.drawable.icon_index_select)
                binding.clFifth.setBackgroundResource(R.drawable.icon_index_unselect)
                binding.clThirty.setBackgroundResource(R.drawable.icon_index_unselect)
            }

            1 -> {
                binding.clSeven.setBackgroundResource(R.drawable.icon_index_unselect)
                binding.clFifth.setBackgroundResource(R.drawable.icon_index_select)
                binding.clThirty.setBackgroundResource(R.drawable.icon_index_unselect)
            }

            else -> {
                binding.clSeven.setBackgroundResource(R.drawable.icon_index_unselect)
                binding.clFifth.setBackgroundResource(R.drawable.icon_index_unselect)
                binding.clThirty.setBackgroundResource(R.drawable.icon_index_select)
            }
        }
    }
}
