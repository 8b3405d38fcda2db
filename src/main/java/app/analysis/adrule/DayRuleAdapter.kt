/*
 * Draws one row per DayRule, with a coloured "start to end" time line and a rule description. The
 * ruleType and adType given at construction are passed to getRuleString for each row. A null list
 * is treated as empty.
 */
package app.analysis.adrule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import com.garrotec.app.R
import com.garrotec.app.databinding.ItemRuleDetailBinding
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.DayRule
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class DayRuleAdapter(
    private val mContext: Context,
    private val items: List<DayRule>?,
    private val ruleType: Int,
    private val adType: Int
) :
    RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * A null items list gives zero rows, so bindRule is never reached for it.
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Holders of any other type are ignored.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is DayRuleViewHolder) {
            holder.bindRule(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemRuleDetailBinding.inflate(inflater, parent, false)
        return DayRuleViewHolder(binding)
    }

    inner class DayRuleViewHolder(private val itemBinding: ItemRuleDetailBinding) :
        BaseViewHolder(itemBinding.root) {
        fun bindRule(position: Int) {
            // items is null-checked first; a position outside the list would still make get throw.
            items?.get(position)?.let {
                // Builds the label and the "start to end" value, filled with startTime and
                // endTime, into one styled text with colour common_3.
                itemBinding.tvRuleTimeValue.text =
                    Ama4sellerUtils.buildColoredText(mContext,
                        FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title9),
                        String.format(mContext.getString(R.string.start_to_end), it.startTime, it.endTime),
                        R.color.common_3, true
                    )
                // The wording depends on both ruleType and adType, which stay fixed for the life
                // of this adapter.
                itemBinding.tvRuleValue.text = it.getRuleString(mContext, ruleType, adType)
            }
        }

    }
}
