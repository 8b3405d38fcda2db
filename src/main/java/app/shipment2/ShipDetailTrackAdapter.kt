/*
 * Lists the tracking IDs of a shipment, one row per ShipmentBean.TrackShipBean. Each row has a
 * button that opens ShipServiceActivity for that ID. setItems replaces the private list, and each
 * holder reads its entry by position when it binds.
 */
package app.shipment2

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemShipmentDetailTrackBinding
import com.garrotec.app.module.product.management.shipment.ShipmentBean
import com.garrotec.app.module.product.management.shipment.detail.ShipServiceActivity

class ShipDetailTrackAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = ArrayList<ShipmentBean.TrackShipBean>()


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_item_shipment_detail_track, parent, false)
        return TrackViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TrackViewHolder).bindTrack(position)
    }


    /**
     * The list is cleared and refilled, and then every row is redrawn; no per-item change events
     * are sent, so row animations do not run.
     */
    fun setItems(list: ArrayList<ShipmentBean.TrackShipBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    inner class TrackViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutItemShipmentDetailTrackBinding.bind(itemView)

        fun bindTrack(position: Int) {
            val data = items[position]
            binding.shipId.text = data.trackingId

            // The listener captures this bind's data; rebinding a recycled row sets a new
            // listener, so a tap always opens the ID the row currently shows. The extra key must
            // match the one ShipServiceActivity reads.
            binding.actionTrack.setOnClickListener {
                val intent = Intent(mContext, ShipServiceActivity::class.java)
                intent.putExtra("track_id", data.trackingId)
                mContext.startActivity(intent)
            }

        }

    }

}
