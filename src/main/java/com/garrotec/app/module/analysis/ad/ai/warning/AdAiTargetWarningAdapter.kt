/*
 * Adapter for the warning list, holding its own copy of the ChartBean items. Each row shows a
 * coloured dot, the item's label as the title, and a subtitle built from categoryId plus the
 * item's non-null list entries in localised brackets.
 */
package com.garrotec.app.module.analysis.ad.ai.warning

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdAiTargetWarningItemBinding
import com.garrotec.app.module.competitor.detail.chart.ChartBean
import com.garrotec.app.util.FilterRadioLabels

class AdAiTargetWarningAdapter(val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<ChartBean>()

    /**
     * Copies the data into the adapter's own list and redraws every row.
     */
    fun replaceItems(data: List<ChartBean>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder always creates this holder type, so each row is bound here.
        when (holder) {
            is AdAiTargetWarningViewHolder -> holder.bindItem(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_ad_ai_target_warning_item, parent, false)
        return AdAiTargetWarningViewHolder(itemView)
    }

    inner class AdAiTargetWarningViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutAdAiTargetWarningItemBinding.bind(containerView)

        fun bindItem(position: Int) {
            // item.color is used as a color resource id. The dot is tinted only when its
            // background is a GradientDrawable; otherwise it is left unchanged.
            val item = items[position]
            (binding.colorDot.background as? GradientDrawable)?.setColor(
                ContextCompat.getColor(mContext, item.color)
            )
            binding.tvTitle.text = item.label

            // Null entries are dropped before deciding whether a bracket part is shown.
            val list = item.list.orEmpty().filterNotNull()
            // With no entries, the subtitle is just categoryId, which may be null. For example,
            // categoryId "X" with list ["a","b"] gives "X " followed by the bracket template
            // filled with "a,b". A null categoryId becomes an empty prefix.
            binding.tvSubTitle.text = if (list.isEmpty()) {
                item.categoryId
            } else {
                "${item.categoryId.orEmpty()} ${
                    String.format(
                        FilterRadioLabels.getLocalizedString(R.string.bracket_with_content),
                        list.joinToString(",")
                    )
                }"
            }
        }
    }
}
