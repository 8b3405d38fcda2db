/*
 * Shows a list of cost rows, each with a title and one amount. updateItems replaces the backing
 * list and redraws everything. Each holder's bind reads the row at its position and sets the
 * title, the optional help icon with its dialog, and the amount. Rows of type 0 are bold headers
 * with no amount. Other rows show a price of zero or more in the cost view, or the absolute value
 * of a negative price in the own view. Amounts for rows with a target activity name get a ">"
 * suffix and pass taps to the listener given to setClickListener.
 */
package com.garrotec.app.module.product.multi.detail.cost.fee

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutOtherCostItemBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import kotlin.math.abs

class OtherCostAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface CostClickListener {
        fun onCostItemClick(item: ProductCostDetailBean)
    }

    /**
     * The adapter owns this list; updateItems copies the caller's entries into it, so later
     * changes to the caller's list do not show until updateItems is called again.
     */
    private val items = ArrayList<ProductCostDetailBean>()

    private var clickListener: CostClickListener? = null
    /**
     * Read on every bind, so changing it does not reformat rows already on screen until they are
     * bound again.
     */
    private var marketplaceId: String = ""

    override fun getItemCount(): Int = items.size

    fun setClickListener(click: CostClickListener) {
        clickListener = click
    }

    fun setMarketplaceId(marketplaceId: String) {
        this.marketplaceId = marketplaceId
    }

    fun updateItems(list: ArrayList<ProductCostDetailBean>) {
        items.clear()
        items.addAll(list)
        // Every visible row is rebound, with no item-level diffing.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound rather than throwing.
        val bean = holder as? OtherCostViewHolder
        bean?.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_other_cost_item, parent, false)
        return OtherCostViewHolder(view)
    }

    inner class OtherCostViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutOtherCostItemBinding.bind(containerView)


        fun bind(position: Int) {
            val bean = items[position]

            // The params are rebuilt on each bind, giving every row a 12dp top margin.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, ScreenUtils.dp2pxFloat(12).toInt(), 0, 0)
            binding.llItem.layoutParams = layoutParams

            binding.title.text = bean.name

            // Both branches set the drawable and the click listener because holders are recycled;
            // otherwise a reused row could keep an earlier row's icon or dialog.
            if (bean.canClick) {
                val drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_help_info)
                // setCompoundDrawables draws nothing unless bounds are set, so they come from the
                // drawable's minimum size.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.title.setCompoundDrawables(null, null, drawable, null)
                binding.title.setOnClickListener {
                    // An empty tip falls back to a generic localized message.
                    if (bean.tip.isEmpty()) {
                        Ama4sellerUtils.showOkDialog(mContext, FilterRadioLabels.getLocalizedString(R.string.shareCost_to_web_edit_tip))
                    } else {
                        Ama4sellerUtils.showOkDialog(mContext, bean.tip)
                    }
                }
            } else {
                binding.title.setCompoundDrawables(null, null, null, null)
                binding.title.setOnClickListener {

                }
            }

            // Header rows use INVISIBLE, not GONE, so the amount views keep their space; the early
            // return skips all price handling.
            if (bean.type == 0) {
                binding.title.setTypeface(null, Typeface.BOLD)
                binding.own.visibility = View.INVISIBLE
                binding.cost.visibility = View.INVISIBLE
                return
            }

            // This reset is needed because a recycled holder may have been bound as a bold header.
            binding.title.setTypeface(null, Typeface.NORMAL)
            // For example, a price of 12.5 appears in the cost view as 12.5, and a price of -3.0
            // appears in the own view as 3.0.
            if (bean.price >= 0) {
                binding.own.visibility = View.INVISIBLE
                binding.cost.visibility = View.VISIBLE
                val format = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, bean.price)

                // 如果有进入到具体活动类型
                if (bean.targetActivityName.isNotEmpty() && bean.price != 0.0) {
                    // A price of exactly 0.0 gets no arrow and no tap, even with a target activity
                    // name.
                    binding.cost.text = "$format >"
                    binding.cost.setOnClickListener {
                        clickListener?.onCostItemClick(bean)
                    }
                } else {
                    binding.cost.text = format
                    // The empty listener replaces any listener left from a recycled row.
                    binding.cost.setOnClickListener {

                    }
                }
            } else {
                binding.own.visibility = View.VISIBLE
                binding.cost.visibility = View.INVISIBLE
                val format = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, abs(bean.price))
                // 如果有进入到具体活动类型
                if (bean.targetActivityName.isNotEmpty()) {
                    binding.own.text = "$format >"
                    binding.own.setOnClickListener {
                        clickListener?.onCostItemClick(bean)
                    }
                } else {
                    binding.own.text = format
                    binding.own.setOnClickListener {

                    }
                }
            }
        }
    }
}
