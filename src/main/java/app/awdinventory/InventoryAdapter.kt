/*
 * Binds inventory records into RecyclerView rows and turns taps on a row into navigation. The
 * adapter inflates one item layout per row, and the view holder fills a product header and two
 * stat blocks with localized titles and formatted values. It also wires four click targets. Row
 * and shipment taps go through onItemAction, which starts InventoryDetailActivity with a selectArg
 * value and the sku. The stock button sends inbound quantities as JSON to InboundDetailActivity,
 * and the last button opens a URL built from the current account. mContext is shared by all of
 * these steps.
 */
package app.awdinventory

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutInventoryItemBinding
import com.garrotec.app.module.inventory.ship.InventoryDetailActivity
import com.garrotec.app.module.notification.inventory.InboundDetailActivity
import com.garrotec.app.module.notification.inventory.InboundDetailBean
import com.garrotec.app.module.notification.inventory.bean.InventoryBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils.dp2pxFloat
import com.google.gson.Gson
import app.base.BaseRecyclerAdapter
import app.auth.PackageState

class InventoryAdapter() : BaseRecyclerAdapter<InventoryBean>() {
    /**
     * Set only by the secondary constructor; an adapter built with the no-argument constructor
     * leaves it unset, so the first inflate or bind would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    constructor(context: Context) :this(){
        this.mContext = context
        // Starts empty, so no rows appear until items are filled in.
        items = arrayListOf()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every entry must be non-null, or the !! below throws.
        val item = items[position]
        (holder as InventoryViewHolder).bind(item!!, mContext)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InventoryViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val root = LayoutInflater.from(mContext).inflate(R.layout.layout_inventory_item, parent, false)
        return InventoryViewHolder(root)
    }

    inner class InventoryViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        /**
         * Created once per holder and reused each time a recycled holder is bound to a different
         * item.
         */
        private val binding = LayoutInventoryItemBinding.bind(containerView)
        @SuppressLint("SetTextI18n")
        fun bind(item: InventoryBean, context: Context) {
            item.setImage(this@InventoryAdapter.mContext, binding.commonHeader.ivProduct)
            binding.commonHeader.tvProductName.text = item.title
            binding.commonHeader.tvText1.text = item.skuName
            binding.commonHeader.tvText2.text = item.getAsinName(this@InventoryAdapter.mContext)
            // Both branches set visibility, because a recycled holder may still carry GONE from an
            // earlier item with no parent ASIN.
            if (item.parentAsin.isEmpty()) {
                binding.commonHeader.tvText3.visibility = View.GONE
            } else {
                binding.commonHeader.tvText3.text = item.getFasinName(this@InventoryAdapter.mContext)
                binding.commonHeader.tvText3.visibility = View.VISIBLE
            }
            binding.commonHeader.more.visibility = View.VISIBLE
            binding.commonHeader.tvProductRank.text = item.getInType()
            // Assumes the rank label's background is a GradientDrawable; any other drawable makes
            // this cast throw ClassCastException.
            val drawable = binding.commonHeader.tvProductRank.background as GradientDrawable
            // Horizontal padding is 6dp and vertical padding is 2dp, each converted to pixels and
            // truncated by toInt.
            binding.commonHeader.tvProductRank.setPadding(dp2pxFloat(6).toInt(), dp2pxFloat(2).toInt(), dp2pxFloat(6).toInt(), dp2pxFloat(2).toInt())
            drawable.setColor(ContextCompat.getColor(context, R.color.product_rank_top_three))

            binding.icOne.tvTitle1.text = FilterRadioLabels.getLocalizedString(R.string.fba_stock_highlyAvailableInvent_real)
            binding.icOne.tvTitle2.text = FilterRadioLabels.getLocalizedString(R.string._STOCK_QUANTITY_INBOUND)
            binding.icOne.tvTitle3.text = FilterRadioLabels.getLocalizedString(R.string._STOCK_QUANTITY_IN_STORE)
            binding.icTwo.tvTitle1.text = FilterRadioLabels.getLocalizedString(R.string._STOCK_DAYS_EST)
            binding.icTwo.tvTitle2.text = FilterRadioLabels.getLocalizedString(R.string.app_product_analysis_sales)

            binding.icOne.tvValue1.text = item.getStockQuantityFormat()
            binding.icOne.tvValue2.text = item.getAllInStack()
            binding.icOne.tvValue3.text = item.getTransferQuantityFormat()
            binding.icTwo.tvValue1.text = item.getExpectDays(this@InventoryAdapter.mContext)
            binding.icTwo.tvValue2.text = item.get7to30DayInventoryFormat()

            // Listeners are reassigned on every bind so they capture this item's sku rather than
            // one from an earlier bind of the recycled holder.
            itemView.setOnClickListener {
                onItemAction(0, item.sku)
            }
            binding.tvShipment.setOnClickListener {
                onItemAction(1, item.sku)
            }
            binding.tvAddingStock.setOnClickListener {
                val intent = Intent(this@InventoryAdapter.mContext, InboundDetailActivity::class.java)
                val gson = Gson()
                val obj = InboundDetailBean()
                obj.processingQuantity = item.processingQuantity
                obj.inboundReceivingQuantity = item.inboundReceivingQuantity
                obj.inboundShippedQuantity = item.inboundShippedQuantity
                obj.inboundWorkingQuantity = item.inboundWorkingQuantity
                // The activity receives only these four quantities, as a JSON string under the
                // "detail" key.
                intent.putExtra("detail", gson.toJson(obj))
                this@InventoryAdapter.mContext.startActivity(intent)
            }
            binding.tvGotoAmazon.setOnClickListener {
                val bean = UserAccountManager.findCurrentAccount()
                // With no current account, the URL falls back to an empty string, which is still
                // passed to openUrl.
                val url = bean?.getAmazonUrl(item.asin) ?: ""
                // mContext must be an Activity here, or the cast throws.
                Ama4sellerUtils.openUrl(this@InventoryAdapter.mContext as Activity, url)
            }
        }
    }

    // action 0 opens the inventory detail; any other action opens the shipment tab if that feature is available
    private fun onItemAction(action: Int, sku: String) {
        if (action == 0) {
            val intent = Intent(mContext, InventoryDetailActivity::class.java)
            intent.putExtra("selectArg", 0)
            intent.putExtra("sku", sku)
            mContext.startActivity(intent)
        } else {
            // When the "shipment_manage" feature is closed, an update dialog is shown and no
            // navigation happens.
            if (!PackageState.isFeatureOpen("shipment_manage")) {
                Ama4sellerUtils.showUpdateDialog(mContext)
            } else {
                openShipmentDetail(sku)
            }
        }
    }

    /**
     * Starts the same activity as action 0, but with selectArg 1 instead of 0.
     */
    private fun openShipmentDetail(sku: String) {
        mContext.startActivity(Intent(mContext, InventoryDetailActivity::class.java).apply {
            putExtra("selectArg", 1)
            putExtra("sku", sku)
        })
    }
}
