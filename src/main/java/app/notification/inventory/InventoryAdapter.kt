/*
 * Binds inventory warning rows. Each row shows the product image, shop name, SKU and ASIN lines,
 * stock figures and four stock-age counts, and tapping it opens InventoryDetailActivity for the
 * row's SKU. The adapter must be built with the Context constructor, which sets mContext and an
 * empty items list. setShopName stores a name that every bind reads, so it should be called before
 * rows are drawn.
 */
package app.notification.inventory

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemReduncyBinding
import com.garrotec.app.module.inventory.ship.InventoryDetailActivity
import com.garrotec.app.module.notification.inventory.bean.InventoryBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.base.BaseRecyclerAdapter

/**
 * 库存预警适配器
 * */
class InventoryAdapter() : BaseRecyclerAdapter<InventoryBean>() {
    inner class InventoryViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutItemReduncyBinding.bind(containerView)
        fun bindData(bean: InventoryBean) {
            bean.setImage(mContext, binding.header.inImage)
            binding.title1.text = FilterRadioLabels.getLocalizedString(R.string.fba_stock_highlyAvailableInvent_real)
            binding.title2.text = FilterRadioLabels.getLocalizedString(R.string._STOCK_DAYS_EST)
            binding.title3.text = FilterRadioLabels.getLocalizedString(R.string.app_product_analysis_sales)
            // Visibility is set explicitly on each bind because a recycled row keeps whatever
            // state it last had.
            binding.header.tvShopName.visibility = View.VISIBLE
            binding.header.tvShopName.text = Ama4sellerUtils.buildColoredText(mContext, FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_SHOP), shopName, R.color.common_3, true)
            binding.header.tvSiteNumIcon.visibility = View.VISIBLE
            binding.header.nameOne.text = Ama4sellerUtils.buildColoredText(mContext, mContext.getString(R.string.item_tab_item), bean.skuValue, R.color.common_3, true)
            binding.header.nameTwo.text = Ama4sellerUtils.buildColoredText(mContext, mContext.getString(R.string.category_rank_sub_asin), bean.asinValue, R.color.common_3, true)
            // A row without a parent ASIN hides the third name line. The other branch resets the
            // line to VISIBLE so that a recycled row hidden earlier shows again.
            if (bean.parentAsin.isEmpty()) {
                binding.header.nameThree.visibility = View.GONE
            } else {
                binding.header.nameThree.text = Ama4sellerUtils.buildColoredText(mContext, mContext.getString(R.string.category_rank_father_asin), bean.fAsinValue, R.color.common_3, true)
                binding.header.nameThree.visibility = View.VISIBLE
            }
            binding.header.inventoryType.text = bean.getInType()
            binding.inventoryNum.text = bean.getStockQuantityFormat()
            binding.reserveIn.text = bean.getExpectDays(mContext)
            binding.thirtyDaySell.text = bean.get7to30DayInventoryFormat()

            // The age counts are shown with plain toString, unlike the formatted stock figures
            // above.
            binding.item.timeOne.text = bean.age_91_180.toString()
            binding.item.timeTwo.text = bean.age_181_270.toString()
            binding.item.timeThree.text = bean.age_271_365.toString()
            binding.item.timeFour.text = bean.age_365_plus.toString()

            // The listener is replaced on each bind, so it always captures the bean currently
            // shown in this row.
            containerView.setOnClickListener {
                val intent = Intent(mContext, InventoryDetailActivity::class.java)
                intent.putExtra("selectArg", 0)
                intent.putExtra("sku", bean.sku)
                mContext.startActivity(intent)
            }
        }

    }

    /**
     * Read at bind time for every row. setShopName does not notify, so a new name appears only
     * after the rows rebind.
     */
    private var shopName = ""
    lateinit var mContext: Context
    /**
     * The no-argument primary constructor leaves mContext unset, and every inflate and bind reads
     * it, so only this constructor gives a usable adapter.
     */
    constructor(context: Context) : this() {
        this.mContext = context
        items = ArrayList()
    }

    fun setShopName(shopName: String) {
        this.shopName = shopName
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both items and the entry are asserted non-null. The holder cast relies on
        // onCreateItemViewHolder below being the only source of holders.
        val bean = items!![position]
        val originHolder = holder as InventoryViewHolder
        originHolder.bindData(bean!!)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_reduncy, parent, false)
        return InventoryViewHolder(view)
    }
}
