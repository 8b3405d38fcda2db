/*
 * Shows the SKU lines of a shipment in a RecyclerView, one row per ShipmentBean.ShipItem. Each row
 * has a product image, title, SKU name, a sent/received label with its quantity text, and a
 * progress bar. setItems copies the caller's list into the adapter's own list and redraws every
 * row. Holders read that list by position each time they bind.
 */
package app.shipment2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemShipmentDetailSkuBinding
import com.garrotec.app.module.product.management.shipment.ShipmentBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader

class ShipDetailSkuAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list; setItems copies references into it, so later changes to the
     * caller's list do not show until setItems is called again.
     */
    private var items = ArrayList<ShipmentBean.ShipItem>()


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_item_shipment_detail_sku, parent, false)
        return SkuViewHolder(inflate)
    }

    /**
     * onCreateViewHolder only creates SkuViewHolder, so this cast holds for holders made by this
     * adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SkuViewHolder).bindSku(position)
    }


    fun setItems(list: ArrayList<ShipmentBean.ShipItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    inner class SkuViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutItemShipmentDetailSkuBinding.bind(itemView)

        fun bindSku(position: Int) {
            val data = items[position]
            GlideImageLoader.loadRewrittenImage(
                mContext,
                data.imageHighQuantity,
                binding.ivProduct
            )
            binding.tvProductName.text = data.title
            binding.tvSku.text = data.skuName
            // The label is joined with an empty value; the quantity itself goes into tvQuantity on
            // the next line.
            binding.tvQuantityLabel.text =
                Ama4sellerUtils.joinWithColon(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_TH_SEND_RECEIVE), ""
                )
            binding.tvQuantity.text = data.sendSQuantity
            // Example: 30 received out of 120 shipped gives 0.25, times 100 is 25.0, shown as 25;
            // toInt truncates, so 1 of 3 shows 33.
            binding.progress.progress =
                Ama4sellerUtils.safeDivide(data.quantityReceived.toDouble(), data.quantityShipped.toDouble()).let { it * 100 }.toInt()

        }

    }

}
