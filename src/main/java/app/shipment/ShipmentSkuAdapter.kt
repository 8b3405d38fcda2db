/*
 * Binds shipment product rows in a RecyclerView. Each holder fills in the product image, title and
 * SKU name, plus three labelled counts, from a ShipmentProductBean, and opens ShipSkuActivity with
 * that bean when tapped. Items are stored as Any in the base adapter and cast on bind, so every
 * entry must be a ShipmentProductBean.
 */
package app.shipment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemShipmentSkuBinding
import com.garrotec.app.module.product.management.shipment.ShipmentProductBean
import com.garrotec.app.module.product.management.shipment.sku.ShipSkuActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader

class ShipmentSkuAdapter(
    private val context: Context
) : BaseRecyclerAdapter<Any>() {

    /**
     * The cast holds because onCreateItemViewHolder creates only SkuViewHolder instances, whatever
     * the view type.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SkuViewHolder).bindItem(position)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params, and RecyclerView attaches the view itself.
        return SkuViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_item_shipment_sku, parent, false)
        )
    }

    inner class SkuViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        /**
         * The binding is created once per holder and reused each time the holder is rebound to
         * another position.
         */
        private val binding = LayoutItemShipmentSkuBinding.bind(containerView)
        fun bindItem(position: Int) {
            val bean = items[position] as ShipmentProductBean
            val context = this@ShipmentSkuAdapter.context
            val imageUrl = bean.imageHighQuantity
            GlideImageLoader.loadRewrittenImage(context, imageUrl, binding.sku.clProduct.ivProduct)
            binding.sku.clProduct.tvProductName.text = bean.title
            binding.sku.clProduct.tvProductShop.text = bean.skuName
            // The more and ASIN views of the shared product layout are hidden on every bind, so
            // recycled rows never show them.
            binding.sku.clProduct.more.visibility = View.GONE
            binding.sku.clProduct.tvProductAsin.visibility = View.GONE
            binding.sku.clProduct.tvRate.text = bean.getAsinName(context)
            // This label comes from a plain string resource, while the two rows below take theirs
            // from FilterRadioLabels; the counts are formatted with formatIntString first.
            binding.sku.tvNotWarehousing.text = Ama4sellerUtils.buildColoredText(
                context, context.getString(R.string.ship_not_stock),
                Ama4sellerUtils.formatIntString(bean.shipmentCount), R.color.colorPrimary, false
            )
            binding.sku.tvOnLoad.text = Ama4sellerUtils.buildColoredText(
                context,
                FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_STATUS_INTRANSIT),
                Ama4sellerUtils.formatIntString(bean.quantityInTransit), R.color.colorPrimary, true
            )
            // Unlike the other two rows, the value here is bean.skuInfo, which is passed as it is
            // without integer formatting.
            binding.sku.tvQuantity.text = Ama4sellerUtils.buildColoredText(
                context,
                FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_TH_SEND_RECEIVE),
                bean.skuInfo, R.color.colorPrimary, true
            )
            // The listener is set again on every bind, so a recycled row opens the bean it
            // currently shows and not the one it was created for.
            containerView.setOnClickListener {
                val intent = Intent(context, ShipSkuActivity::class.java)
                intent.putExtra("bean", bean)
                context.startActivity(intent)
            }
        }
    }
}
