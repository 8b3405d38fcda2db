/*
 * Shows one row per placement bean, each with a title, a bid-adjustment line and a nested
 * three-column grid of metrics that a PlacementIndexAdapter fills. updateItems replaces the whole
 * list, and bind reads the bean for a row by its position in that list. A row tap goes to the
 * optional listener. A tap on the bid-adjustment text copies the shared
 * AdManagerSelection.editingBean into selectedBean before it starts the campaign settings screen.
 */
package ad.placement

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdPlacementItemBinding
import com.garrotec.app.module.analysis.ad.bean.AdPlacementBean
import com.garrotec.app.module.analysis.ad.manager.AdManagerSelection
import com.garrotec.app.module.analysis.ad.manager.settings.AdCampaignSettingActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class AdPlacementAdapter(val context: Context, private val amazonBusiness: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This adapter owns its own copy of the beans: updateItems fills it and bind reads it by
     * adapter position.
     */
    private val items = ArrayList<AdPlacementBean>()


    /**
     * Clears this list and copies the given one into it rather than keeping the caller's
     * reference, so later edits to that list do not appear until the next call. An empty list
     * gives no rows, and notifyDataSetChanged redraws every row.
     */
    fun updateItems(list: ArrayList<AdPlacementBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlacementViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_ad_placement_item, parent, false)
        return PlacementViewHolder(view)
    }

    // 定义回调接口
    interface OnPlacementClickListener {
        fun onPlacementClick(bean: AdPlacementBean)
    }

    /**
     * The host sets this before any taps; while it is null, row taps do nothing because of the
     * safe call in bind.
     */
    var listener: OnPlacementClickListener? = null
    inner class PlacementViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutAdPlacementItemBinding.bind(containerView)

        fun bind(position: Int) {
            val bean = items[position]
            binding.tvTitle.text = bean.getPlacementValue()
            binding.tvPlacementProportion.text = Ama4sellerUtils.joinWithColon(context, FilterRadioLabels.getLocalizedString(R.string.ad_manage_placement_BidAdjustment), bean.getPlacementPlacement(amazonBusiness))
            binding.tvPlacementProportion.setOnClickListener {
                // With no bean being edited there is nothing to copy into selectedBean, so the tap
                // is ignored and no screen opens.
                if (AdManagerSelection.editingBean == null) {
                    return@setOnClickListener
                }
                AdManagerSelection.selectedBean = AdManagerSelection.editingBean
                val intent = Intent(context, AdCampaignSettingActivity::class.java)
                context.startActivity(intent)
            }
            itemView.setOnClickListener {
                listener?.onPlacementClick(bean)
            }
            // Each bind makes a new nested adapter and grid, so a recycled row never shows the
            // previous bean's metrics. The span of 3 puts three cells on each grid line, so six
            // metrics fill two lines.
            val adapter = PlacementIndexAdapter(context)
            binding.rvItem.layoutManager = GridLayoutManager(context, 3)
            binding.rvItem.adapter = adapter
            adapter.updateItems(bean.index)
        }
    }
}
