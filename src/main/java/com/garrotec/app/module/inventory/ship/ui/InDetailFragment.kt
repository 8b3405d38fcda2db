/*
 * Shows the stock breakdown of one inventory item, taken from the hosting InventoryDetailActivity,
 * plus a sales-quantity chart over a selectable 7, 15 or 30 day window. initViews copies the
 * activity's bean into the fragment and fills the summary grids. It wires two taps that serialize
 * parts of the bean to JSON and open InboundDetailActivity, triggers the first chart load, then
 * observes the view model's data to redraw the chart. Each range tap moves the highlight, sets
 * dayRange and calls loadData, which requests chart data for the item's sku.
 */
package com.garrotec.app.module.inventory.ship.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.databinding.LayoutInDetailBinding
import com.garrotec.app.module.inventory.ship.InventoryDetailActivity
import com.garrotec.app.module.notification.inventory.InboundDetailActivity
import com.garrotec.app.module.notification.inventory.InboundDetailBean
import com.garrotec.app.module.notification.inventory.bean.InventoryBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import com.google.gson.Gson

class InDetailFragment : BaseBindingFragment3<LayoutInDetailBinding>() {

    /**
     * Assigned only once initViews has passed the bean check, so it stays uninitialized when
     * initViews returns early.
     */
    private lateinit var viewModel: InDetailViewModel
    /**
     * Stays null until initViews finds the activity's bean initialized; every later read uses !!,
     * so all of them rely on initViews having got past that early return.
     */
    private var inventory: InventoryBean? = null
    /**
     * Day window sent with each chart request; only 7, 15 or 30 are ever assigned, and the start
     * value 7 matches the first tab highlighted in initViews.
     */
    private var dayRange = 7

    companion object {
        fun newInstance(): InDetailFragment {
            return InDetailFragment()
        }
    }

    override fun initEvents() {

    }

    override fun initViews() {
        binding.scrollContent.isNestedScrollingEnabled = false
        binding.scrollContent.setBackgroundResource(R.drawable.bg_tab_bottom)
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        val tab = (activity as InventoryDetailActivity)
        // Without a bean, the method leaves every value blank, attaches no listeners and loads no
        // chart data.
        if (!tab.isInventBeanInitialized()) return
        inventory = tab.mInventBean

        // NewInstanceFactory instantiates the class directly instead of going through a provider
        // tied to this fragment, so the instance is not kept in a ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(InDetailViewModel::class.java)
        viewModel.bindActivity(requireActivity())

        // 基本数据
        binding.icOne.tvTitle1.text = ResourceHelper.getString(R.string._STOCK_INVENTORY_AMOUNT)
        binding.icOne.tvTitle2.text = ResourceHelper.getString(R.string._STOCK_QUANTITY_INBOUND)
        binding.icOne.tvTitle3.text = ResourceHelper.getString(R.string._STOCK_QUANTITY_IN_STORE)
        binding.icTwo.tvTitle1.text = ResourceHelper.getString(R.string._STOCK_DAYS_EST)
        binding.icTwo.tvTitle3.text = ResourceHelper.getString(R.string._FBA_INVENTORY_LABEL_STOCK_INVENTORY)
        // 库存总量
        binding.icOne.tvValue1.text = inventory!!.stockQuantityFormat
        // 待入库量
        binding.icOne.tvValue2.text = StringBuilder(inventory!!.allInStack).append(" ＞")
        // 运输中数量
        binding.icOne.tvValue3.text = StringBuilder(inventory!!.transferQuantityFormat).append(" ＞")
        // 预计卖完天数
        binding.icTwo.tvValue1.text = inventory!!.getExpectDays(requireContext())
        // 补货量
        binding.icTwo.tvTitle2.text = ResourceHelper.getString(R.string._FBA_INVENTORY_LABEL_LACK_QUANTITY)
        // Only a warning flag of exactly 1 shows the purchase quantity; any other value shows the
        // no-replenishment text instead.
        if (inventory!!.isWarning() == 1) {
            binding.icTwo.tvValue2.text = inventory!!.purchaseQuantityFormat
        } else {
            binding.icTwo.tvValue2.text = ResourceHelper.getString(R.string.app_product_analysis_no_replenishment)
        }
        // 库存金额
        val currentAccount = UserAccountManager.currentAccount()
        // With no current account, shop id 0 is looked up; the shop's marketplaceId is passed to
        // getInventoryValue to produce the amount text.
        val shop = UserAccountManager.getShopById(currentAccount?.localShopId ?: 0)
        binding.icTwo.tvValue3.text = inventory!!.getInventoryValue(shop.marketplaceId)
        // TextView.setTextSize(float) interprets this value in sp.
        binding.icTwo.tvValue3.textSize = 10f
        // Sends only the four inbound quantities, as a JSON string under "detail", and sets no
        // "is_inbound" extra, unlike the reserved-quantity tap below.
        binding.icOne.tvValue2.setOnClickListener {
            // 入库量
            val intent = Intent(requireContext(), InboundDetailActivity::class.java)
            val bean = InboundDetailBean()
            bean.processingQuantity = inventory!!.processingQuantity
            bean.inboundReceivingQuantity = inventory!!.inboundReceivingQuantity
            bean.inboundShippedQuantity = inventory!!.inboundShippedQuantity
            bean.inboundWorkingQuantity = inventory!!.inboundWorkingQuantity
            intent.putExtra("detail", Gson().toJson(bean))
            startActivity(intent)
        }
        binding.icOne.tvValue3.setOnClickListener {
            // 已被预留量
            val intent = Intent(requireContext(), InboundDetailActivity::class.java)
            val bean = InboundDetailBean()
            // The total is the sum of the three reserved parts, for example 3 + 2 + 5 = 10; the
            // label that was tapped shows transferQuantityFormat, not this sum.
            bean.transferQuantity = (inventory!!.customerOrderReservedQty + inventory!!.transferReservedQty +
                    inventory!!.processingReservedQty)
            bean.customerOrderReservedQty = inventory!!.customerOrderReservedQty
            bean.transferReservedQty = inventory!!.transferReservedQty
            bean.processingReservedQty = inventory!!.processingReservedQty
            intent.putExtra("detail", Gson().toJson(bean))
            // The false value marks this launch as the reserved breakdown rather than the inbound
            // one.
            intent.putExtra("is_inbound", false)
            startActivity(intent)
        }
        // 最近7、15、30天出单量
        binding.tvSevenLabel.text = ResourceHelper.getString(R.string._STOCK_ORDERS_LAST_7)
        binding.tvFifthLabel.text = ResourceHelper.getString(R.string._STOCK_ORDERS_LAST_15)
        binding.tvThirtyLabel.text = ResourceHelper.getString(R.string._STOCK_ORDERS_LAST_30)
        binding.tvSevenValue.text = Ama4sellerUtils.formatDefault(inventory!!.sum7)
        binding.tvFifthValue.text = Ama4sellerUtils.formatDefault(inventory!!.sum15)
        binding.tvThirtyValue.text = Ama4sellerUtils.formatDefault(inventory!!.sum30)
        // 库龄
        binding.icThree.tvTitle1.text = getString(R.string.invertory_time_zero)
        binding.icThree.tvTitle2.text = getString(R.string.days_91_180)
        binding.icThree.tvTitle3.text = getString(R.string.days_181_270)
        binding.icFour.tvTitle1.text = getString(R.string.days_271_365)
        binding.icFour.tvTitle2.text = getString(R.string.days_365_plus)
        // Age buckets are shown with plain toString, without the formatting applied to the other
        // figures.
        binding.icThree.tvValue1.text = inventory!!.age_0_90.toString()
        binding.icThree.tvValue2.text = inventory!!.age_91_180.toString()
        binding.icThree.tvValue3.text = inventory!!.age_181_270.toString()
        binding.icFour.tvValue1.text = inventory!!.age_271_365.toString()
        binding.icFour.tvValue2.text = inventory!!.age_365_plus.toString()
        // 选择日期
        updateRangeSelection(0)
        loadData()
        binding.clSeven.setOnClickListener { selectSevenDays(it) }
        binding.clFifth.setOnClickListener { selectFifteenDays(it) }
        binding.clThirty.setOnClickListener { selectThirtyDays(it) }
        binding.quantityChart.setYInt(true)
        binding.quantityChart.setViceVisiable(false)
        binding.quantityChart.setHelpTipVisible(false)
        // Re-initializes the chart with the full data set on every emission, with the fragment
        // itself as the lifecycle owner.
        viewModel.data.observe(this, Observer {
            binding.quantityChart.init(it, "")
        })
    }

    /**
     * Called from initViews and from each range tap; it reads dayRange at call time, so the range
     * must be set before calling.
     */
    override fun loadData() {
        viewModel.loadChartData(inventory!!.sku, dayRange)
    }

    /**
     * Index 0 highlights the 7-day tab, 1 the 15-day tab, and any other value the 30-day tab, so
     * exactly one tab is selected at a time.
     */
    private fun updateRangeSelection(index: Int) {
        when (index) {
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

    /**
     * 7天日期
     */
    private fun selectSevenDays(view: View) {
        updateRangeSelection(0)
        // Must be set before loadData, otherwise the request would still use the previous window.
        dayRange = 7
        loadData()
    }

    /**
     * 15天日期
     */
    private fun selectFifteenDays(view: View) {
        updateRangeSelection(1)
        // Updated before loadData so the chart request asks for 15 days.
        dayRange = 15
        loadData()
    }

    /**
     * 30天日期
     */
    private fun selectThirtyDays(view: View) {
        updateRangeSelection(2)
        // Updated before loadData so the chart request asks for 30 days.
        dayRange = 30
        loadData()
    }
}
