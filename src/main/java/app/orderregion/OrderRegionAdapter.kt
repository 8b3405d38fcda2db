/*
 * RecyclerView adapter that shows order regions as ranked cards. setRegions replaces the list,
 * stores whether refund labels apply and redraws every card. selectRegionDictionary chooses the
 * dictionary that turns region codes into names, but it does not redraw, so callers must notify
 * the adapter for new names to appear. Each card shows the rank, sales and order counts, the share
 * and the region name, and a tap is passed to the listener if one has been set.
 */
package app.orderregion

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutOrderRegionItemBinding
import com.garrotec.app.module.region.OrderRegionBean
import com.garrotec.app.module.region.RegionDictionaryBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels

class OrderRegionAdapter(val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * addAll copies the caller's elements, so later changes to the caller's list do not reach the
     * adapter.
     */
    private val regions = ArrayList<OrderRegionBean>()
    /**
     * Taps made before setCallBack is called are ignored by the isInitialized check in bind.
     */
    private lateinit var callBack: OnRegionClickListener
    /**
     * Stays an empty dictionary until a country matches in selectRegionDictionary.
     */
    private var regionDictionary = RegionDictionaryBean()
    /**
     * When true, the last card gets a 50dp bottom margin instead of the usual 6dp.
     */
    var lastItemPadding = false
    private var showRefund = false

    interface OnRegionClickListener {
        fun onRegionClick(region: OrderRegionBean)
    }

    override fun getItemCount(): Int {
        return regions.size
    }

    fun setCallBack(callBack: OnRegionClickListener) {
        this.callBack = callBack
    }

    /**
     * Takes the first dictionary whose country equals countryCode; with no match it falls back to
     * an empty dictionary.
     */
    fun selectRegionDictionary(dicList: ArrayList<RegionDictionaryBean>, countryCode: String) {
        this.regionDictionary = dicList.firstOrNull {
            it.country == countryCode
        } ?: RegionDictionaryBean()
    }

    fun setRegions(list: ArrayList<OrderRegionBean>, showRefund: Boolean) {
        this.regions.clear()
        this.regions.addAll(list)
        this.showRefund = showRefund
        // Rebinds every row with no diffing.
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RegionViewHolder -> {
                holder.bind(position)
            }
        }
    }

    /**
     * There is only one view type, so every row is a RegionViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_order_region_item, parent, false)
        return RegionViewHolder(view)
    }

    inner class RegionViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutOrderRegionItemBinding.bind(containerView)

        fun bind(position: Int) {
            val item = regions[position]
            // The rank is position plus one, so it follows the list order rather than any field of
            // the item.
            binding.tvRank.text = (position + 1).toString()
            val tvRankBg = binding.tvRank.background as GradientDrawable
            // Ranks 1 to 3 each get their own color, and rank 4 onward share a single color.
            when (position) {
                0 -> {
                    tvRankBg.setColor(ContextCompat.getColor(mContext, R.color.proportion_down))
                }
                1 -> {
                    tvRankBg.setColor(ContextCompat.getColor(mContext, R.color.product_rank_top_three))
                }
                2 -> {
                    tvRankBg.setColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                }
                else -> {
                    tvRankBg.setColor(ContextCompat.getColor(mContext, R.color.region_sign))
                }
            }
            // Margins are set on every bind because holders are recycled; without the else branch,
            // a recycled former last card would keep its 50dp margin.
            val layoutParams = containerView.layoutParams as RecyclerView.LayoutParams
            if (position == regions.size - 1 && lastItemPadding) {
                layoutParams.setMargins(0, 0, 0, DeviceUtils.dp2pxFloat(50).toInt())
            } else {
                layoutParams.setMargins(0, 0, 0, DeviceUtils.dp2pxFloat(6).toInt())
            }

            // Labels follow the showRefund flag last passed to setRegions.
            if (showRefund) {
                binding.tvTitle.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_QUANTITY)
                binding.tvProportion.text = FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_proportionofreturnsorder)
            } else {
                binding.tvTitle.text = FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_sales)
                binding.tvProportion.text = FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_proportionoforders)
            }

            // The match ignores case, so "Others" also gets the help icon; every other region
            // clears the drawables left on a recycled view.
            when (item.region.lowercase()) {
                "others" -> {
                    val drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_help_info)
                    // Both bounds use the minimum width, so the icon is drawn square.
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumWidth)
                    binding.tvRegionName.setCompoundDrawables(null, null, drawable, null)
                    binding.tvRegionName.setOnClickListener {

                    }
                }
                else -> {
                    binding.tvRegionName.setCompoundDrawables(null, null, null, null)
                    binding.tvRegionName.setOnClickListener {
                    }
                }
            }

            binding.tvRegionName.text = regionDictionary.getRegionName(item.region)
            binding.tvSale.text = Ama4sellerUtils.formatIntString(item.salesNum)
            binding.tvOrder.text = Ama4sellerUtils.formatIntString(item.orderNum)
            // percent is a fraction and is multiplied by 100 before formatting, so 0.123 is
            // formatted as 12.3.
            binding.tvPercent.text = Ama4sellerUtils.formatPercentageFloat((item.percent * 100).toFloat())
            // The listener captures the item from this bind, so a tap reports the region currently
            // shown.
            containerView.setOnClickListener {
                if (::callBack.isInitialized) {
                    callBack.onRegionClick(item)
                }
            }
        }

    }

}
