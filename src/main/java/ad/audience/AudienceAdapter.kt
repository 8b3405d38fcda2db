/*
 * RecyclerView adapter for the audience list. Each row shows the audience name, a tappable bid
 * adjustment line and a three-column grid of the metric cells prepared by AdAudienceViewModel. Row
 * taps go to the onClick callback supplied by the fragment, while the bid adjustment line opens
 * the campaign settings screen through shared selection state.
 */
package ad.audience

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ad.placement.PlacementIndexAdapter
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdPlacementItemBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerSelection
import com.garrotec.app.module.analysis.ad.manager.audience.AdAudienceBean
import com.garrotec.app.module.analysis.ad.manager.settings.AdCampaignSettingActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class AudienceAdapter(private val context: Context, private val onClick: (AdAudienceBean) -> Unit) : BaseRecyclerAdapter<AdAudienceBean>() {
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_ad_placement_item, parent, false)
        return AudienceViewHolder(v)
    }

    /**
     * Items held by the base adapter are cast back to AdAudienceBean, so every item must be one.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AudienceViewHolder).bind(items[position] as AdAudienceBean)
    }

    inner class AudienceViewHolder(val itemContainer: View) : RecyclerView.ViewHolder(itemContainer) {
        private val binding = LayoutAdPlacementItemBinding.bind(itemContainer)
        fun bind(bean: AdAudienceBean) {
            binding.tvTitle.text = bean.safeAudienceName()
            binding.tvPlacementProportion.text = Ama4sellerUtils.joinWithColon(context, FilterRadioLabels.getLocalizedString(R.string.ad_manage_placement_BidAdjustment), bean.bidAdjustmentText())
            // A new layout manager and index adapter are set on each bind, so a recycled holder
            // never shows the previous row's cells.
            binding.rvItem.layoutManager = GridLayoutManager(binding.rvItem.context, 3)
            val adapter = PlacementIndexAdapter(binding.rvItem.context)
            adapter.updateItems(bean.index)
            binding.rvItem.adapter = adapter
            // The listener is replaced on each bind, so the callback always receives the bean
            // currently shown.
            itemView.setOnClickListener {
                onClick(bean)
            }
            /*
             * 出价调整跳到广告活动设置页
             * */
            binding.tvPlacementProportion.setOnClickListener {
                // Only an explicit true blocks the tap, and null counts as valid.
                if (bean.invalidAudience == true) return@setOnClickListener
                // Copies the shared editing bean into selectedBean before starting the settings
                // screen. With no editing bean, the tap does nothing.
                if (AdManagerSelection.editingBean != null) {
                    AdManagerSelection.selectedBean = AdManagerSelection.editingBean
                    context.startActivity(Intent(context, AdCampaignSettingActivity::class.java))
                }
            }
        }
    }
}
