/*
 * Lists indicator field keys as labelled checkboxes and tracks which ones are picked. updateData
 * loads the keys, the starting selection and the enabled flag. bind sets each box from
 * selectedList and, when enabled, lets a tap on the label or the box change that list. After every
 * change the listener receives selectedList itself, so the host sees the live list rather than a
 * snapshot.
 */
package com.garrotec.app.module.competitor.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutIndicatorItemBinding
import com.garrotec.app.module.competitor.detail.operation.detail.OperationFieldUtils

class IndicatorAdapter(
    private val context: Context,
    private val marketplaceId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val indicators = ArrayList<String>()
    private val selectedList = ArrayList<String>()
    private var enabled = false

    interface IndicatorSelectListener {
        fun onSelectionChanged(selected: ArrayList<String>)
    }

    private var callBack: IndicatorSelectListener? = null

    override fun getItemCount(): Int {
        return indicators.size
    }

    /**
     * Redraws every row at once, because bind sets each box's drawable and enabled state.
     */
    fun setEditEnabled(enabled: Boolean) {
        this.enabled = enabled
        notifyDataSetChanged()
    }

    fun setSelectListener(back: IndicatorSelectListener) {
        callBack = back
    }

    fun updateData(
        newIndicators: ArrayList<String>,
        defaultSelected: ArrayList<String>,
        enabled: Boolean
    ) {
        indicators.clear()
        indicators.addAll(newIndicators)
        selectedList.clear()
        selectedList.addAll(defaultSelected)
        this.enabled = enabled
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IndicatorViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_indicator_item, parent, false)
        return IndicatorViewHolder(view)
    }

    inner class IndicatorViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutIndicatorItemBinding.bind(containerView)
        fun bind(position: Int) {
            val item = indicators[position]
            // The box state is recomputed from selectedList on every bind, so recycled rows do not
            // carry over an old check.
            binding.cbIndicators.isChecked = selectedList.contains(item)
            if (enabled) {
                binding.cbIndicators.setButtonDrawable(R.drawable.bg_ad_select)
            } else {
                binding.cbIndicators.setButtonDrawable(R.drawable.bg_unselect)
            }
            binding.cbIndicators.isEnabled = enabled
            // The row shows the label that OperationFieldUtils returns for the key, not the key
            // itself.
            binding.tvLabel.text = OperationFieldUtils.getFieldLabel(item)
            binding.tvLabel.setOnClickListener {
                // A disabled checkbox ignores taps by itself, but the label does not, so the flag
                // is checked here.
                if (!enabled) return@setOnClickListener
                // Flipping isChecked in code does not fire the box's click listener, so the list
                // is updated only in this handler.
                binding.cbIndicators.isChecked = !binding.cbIndicators.isChecked
                if (binding.cbIndicators.isChecked) {
                    selectedList.add(item)
                } else {
                    selectedList.remove(item)
                }
                callBack?.onSelectionChanged(selectedList)
            }
            // Runs after the box has toggled itself. For example, tapping an unchecked box makes
            // isChecked true, so the key is added and the listener is called.
            binding.cbIndicators.setOnClickListener {
                if (binding.cbIndicators.isChecked) {
                    selectedList.add(item)
                } else {
                    selectedList.remove(item)
                }
                callBack?.onSelectionChanged(selectedList)
            }
        }
    }
}
