/*
 * Shows AutoRuleItem entries in a RecyclerView, one ItemRuleDetailBinding row each.
 * onCreateViewHolder inflates the row, onBindViewHolder passes the position to the inner holder,
 * and the holder reads the adapter's current items list to fill the row. Because items is a public
 * var, assigning a new list changes what later binds display.
 */
package app.rules

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.ItemRuleDetailBinding
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.AutoRuleItem
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class RuleDetailAdapter(private val context: Context, var items: List<AutoRuleItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RuleDetailViewHolder) {
            holder.bind(position)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRuleDetailBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return RuleDetailViewHolder(binding)
    }

    inner class RuleDetailViewHolder(private val binding: ItemRuleDetailBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            if (items != null) {
                val item = items[position]
                // Each row hides the time field and passes the localized label and the item's rule
                // text to buildColoredText with the common_3 color.
                binding.tvRuleTimeValue.visibility=View.GONE
                binding.tvRuleValue.text = Ama4sellerUtils.buildColoredText(
                        context, FilterRadioLabels.getLocalizedString(R.string.ad_schedule_template_label1), item.getRuleString(context),
                        R.color.common_3, true
                )
            }
        }
    }
}
