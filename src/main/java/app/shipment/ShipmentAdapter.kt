/*
 * Shows one ShipmentBean per row of a RecyclerView and opens its detail screen on tap.
 * onCreateItemViewHolder inflates layout_item_shipment for each holder, and onBindItemViewHolder
 * passes the position to ShipmentViewHolder.bind. bind styles the row from the constructor flag
 * isFree, fills four labelled text lines and the status badge from the bean, then sets two click
 * targets that start ShipDetailActivity with the bean.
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
import com.garrotec.app.databinding.LayoutItemShipmentBinding
import com.garrotec.app.module.product.management.shipment.ShipmentBean
import com.garrotec.app.module.product.management.shipment.detail.ShipDetailActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class ShipmentAdapter(private val mContext: Context, private val isFree: Boolean) :
    BaseRecyclerAdapter<ShipmentBean>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ShipmentViewHolder {
        return ShipmentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_shipment, parent, false))
    }

    /**
     * The cast is unconditional, so every holder this adapter binds must come from
     * onCreateItemViewHolder.
     */
    override fun onBindItemViewHolder(mholder: RecyclerView.ViewHolder, position: Int) {
        (mholder as ShipmentViewHolder).bind(position)
    }

    inner class ShipmentViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding: LayoutItemShipmentBinding = LayoutItemShipmentBinding.bind(containerView)

        fun bind(position: Int) {
            // isFree is fixed for the whole adapter, so every row gets the same bottom bar
            // visibility and background.
            if (isFree) {
                binding.llBottom.visibility = View.VISIBLE
                binding.clItem.setBackgroundResource(R.drawable.bg_free_dialog)
            } else {
                binding.llBottom.visibility = View.GONE
                binding.clItem.setBackgroundResource(R.drawable.bg_ad_rank)
            }
            // A null item returns here, after the styling above but before any text or click
            // listener is set, so a recycled row keeps what it showed before.
            val dataBean = items[position] as ShipmentBean? ?: return
            binding.tvChangeTime.text = Ama4sellerUtils.joinWithColon(
                mContext,
                FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_TH_UPDATE_TIME),
                dataBean.updatedAt
            )
            // Badge background, text and text colour all come from ShipmentBean methods, not from
            // this adapter.
            binding.tvStatus.setBackgroundResource(dataBean.getShipBackground())
            binding.tvStatus.text = dataBean.getShipStatus(mContext)
            binding.tvStatus.setTextColor(dataBean.getShipBackgroundColor(mContext))

            binding.tvGoodsName.text = Ama4sellerUtils.buildColoredText(
                mContext,
                FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_TH_SHIPMENT_NAME),
                dataBean.shipmentName,
                R.color.black, true
            )
            // The id and destination labels come from mContext.getString, and the other two come
            // from FilterRadioLabels. The last argument is true for name and quantity and false
            // for id and destination.
            binding.tvGoodsNumber.text = Ama4sellerUtils.buildColoredText(
                mContext,
                mContext.getString(R.string.shipment_id),
                dataBean.shipmentId,
                R.color.black, false
            )
            binding.tvGoodsQuantity.text = Ama4sellerUtils.buildColoredText(
                mContext,
                FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_TH_SEND_RECEIVE),
                dataBean.getSendSQuantity(),
                R.color.colorPrimary, true
            )
            binding.tvGoodsDestination.text = Ama4sellerUtils.buildColoredText(
                mContext,
                mContext.getString(R.string.ship_to),
                dataBean.centerId,
                R.color.black, false
            )

            // Listeners are set on every bind, so a recycled holder opens the bean of its current
            // row. putExtra with the bean compiles only because ShipmentBean is Parcelable or
            // Serializable.
            binding.llOne.setOnClickListener {
                val intent = Intent(mContext, ShipDetailActivity::class.java)
                intent.putExtra("data", dataBean)
                mContext.startActivity(intent)
            }
            binding.llTwo.setOnClickListener {
                val intent = Intent(mContext, ShipDetailActivity::class.java)
                intent.putExtra("data", dataBean)
                // This extra is the only difference from llOne. llOne sends no position, so the
                // detail screen gets whatever default it reads.
                intent.putExtra("position", 1)
                mContext.startActivity(intent)
            }
        }
    }
}
