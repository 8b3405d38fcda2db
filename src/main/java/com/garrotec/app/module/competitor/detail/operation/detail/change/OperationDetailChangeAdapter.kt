/*
 * Binds each OperationDetailData entry to a row showing its update time and a before/after pair of
 * texts. For each row, setUp formats updatedAt using the entry's marketplace and builds the two
 * texts through ListTextUtils.buildDiffSpans. It then puts the first entry of that result into
 * tvFirstText and the second into tvSecondText.
 */
package com.garrotec.app.module.competitor.detail.operation.detail.change

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.marketplace.MarketplaceUtils
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutOpertionDetailChangeItemBinding
import com.garrotec.app.module.competitor.detail.operation.detail.OperationDetailData
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.ListTextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class OperationDetailChangeAdapter(val mContext: Context, val mList: List<OperationDetailData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, p1: Int) {
        if (holder is ViewHolder) {
            holder.setUp(p1)
        }
    }

    /**
     * The view type is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_opertion_detail_change_item, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutOpertionDetailChangeItemBinding.bind(containerView)

        fun setUp(position: Int) {
            val itemData = mList[position]
            // The marketplace id is mapped to a time zone id, and that zone's GMT offset label is
            // what formatMinutesInZone receives alongside updatedAt.
            binding.tvTime.text = DateFormatUtils.formatMinutesInZone(itemData.updatedAt, DateFormatUtils.gmtOffsetLabel(MarketplaceUtils.getTimeZoneId(itemData.marketplaceId)))
            // For "feature" entries, Gson parses the from and to values as JSON arrays of strings,
            // and each list is joined into one text before diffing. Every other type diffs the raw
            // values as given.
            val diff = if (itemData.type == "feature") {
                val fromList: ArrayList<String> = Gson().fromJson(itemData.getFromValue(),
                        object : TypeToken<ArrayList<String>>() {}.type)
                val toList: ArrayList<String> = Gson().fromJson(itemData.getToValue(),
                        object : TypeToken<ArrayList<String>>() {}.type)

                ListTextUtils.buildDiffSpans(
                    ListTextUtils.joinLines(fromList, ""),
                    ListTextUtils.joinLines(toList, ""),
                    mContext
                )
            } else {
                ListTextUtils.buildDiffSpans(itemData.getFromValue(), itemData.getToValue(), mContext)
            }
            binding.tvFirstText.text = diff[0]
            binding.tvSecondText.text = diff[1]
        }
    }
}
