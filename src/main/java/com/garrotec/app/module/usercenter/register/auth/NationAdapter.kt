/*
 * Shows the region choices as a RecyclerView list with one highlighted row, tracked only by its
 * index in selectedPosition. Each bind styles its row as selected (icon, highlight background,
 * white text) or unselected. A tap stores the tapped index and redraws every row, so the
 * previously highlighted row reverts.
 */
package com.garrotec.app.module.usercenter.register.auth

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAmazonNationItemBinding

/**
 * 国家站点选择列表的适配器
 */
class NationAdapter(val context: Context, private val nationBeans: ArrayList<StateBean>) :
    RecyclerView.Adapter<NationAdapter.NationViewHolder>() {

    /**
     * Starts at 0, so the first row is highlighted before any tap; with an empty list, or an index
     * past the end, no row is highlighted.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int {
        return nationBeans.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NationViewHolder {
        return NationViewHolder(
            LayoutInflater.from(context).inflate(R.layout.layout_amazon_nation_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: NationViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class NationViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutAmazonNationItemBinding.bind(containerView)

        fun bind(position: Int) {
            val stateBean = nationBeans[position]
            binding.mainTitle.text = context.getString(stateBean.nationTitle)
            binding.subTitle.text = stateBean.nationSubTitle
            // Both branches set the icon, the background and both text colors, because a recycled
            // holder would otherwise keep the styling of the row it showed last.
            if (position == selectedPosition) {
                binding.selectedIcon.visibility = View.VISIBLE
                binding.contentView.background = ContextCompat.getDrawable(context,R.drawable.auth_item_select)
                binding.mainTitle.setTextColor(Color.WHITE)
                binding.subTitle.setTextColor(Color.WHITE)
            } else {
                binding.selectedIcon.visibility = View.GONE
                binding.contentView.background = ContextCompat.getDrawable(context, R.drawable.nation_item_unselected)
                binding.mainTitle.setTextColor(ContextCompat.getColor(context,R.color.common_3))
                binding.subTitle.setTextColor(ContextCompat.getColor(context,R.color.common_3))
            }

            // The listener is replaced on every bind so that it captures this row's current
            // position; notifyDataSetChanged rebinds all rows, not just the old and new selection.
            containerView.setOnClickListener {
                selectedPosition = position
                notifyDataSetChanged()
            }
        }
    }
}
