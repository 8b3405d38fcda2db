/*
 * Shows filter conditions as rows with a checkbox and a delete icon, and tracks which ones are
 * selected. setData copies both the full list and the current selection, then redraws. Each bind
 * ticks the checkbox from that selection and wires row, checkbox and delete clicks to the
 * FilterCallback, which must be set before any click arrives.
 */
package com.garrotec.app.module.analysis.ad.manager.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutRightFilterItemBinding

class AdRightFilterAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned through setCallback before the first click, because all three click
     * handlers call it and reading a lateinit before assignment throws.
     */
    private lateinit var back: FilterCallback

    private val dataList = ArrayList<AdRightFilterBean>()
    /**
     * Items are matched by data-class equality, so beans with equal fields count as one selection.
     * This same list instance is what onSelectChanged hands out.
     */
    private val selectList = ArrayList<AdRightFilterBean>()

    private var symbol = "$"

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setCallback(back: FilterCallback) {
        this.back = back
    }

    fun setSymbol(symbol: String) {
        this.symbol = symbol
    }

    fun setData(list: ArrayList<AdRightFilterBean>, selectList: ArrayList<AdRightFilterBean>) {
        dataList.clear()
        dataList.addAll(list)
        this.selectList.clear()
        this.selectList.addAll(selectList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FilterViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_right_filter_item, parent, false))
    }

    inner class FilterViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutRightFilterItemBinding.bind(containerView)

        private fun onItemClick(item: AdRightFilterBean) {
            // A tap on the row does not reach the CheckBox, so its state is flipped here by hand
            // before the selection is updated.
            binding.cbCheck.isChecked = !binding.cbCheck.isChecked
            if (binding.cbCheck.isChecked) {
                if (!selectList.contains(item)) {
                    selectList.add(item)
                }
            } else {
                selectList.remove(item)
            }
            back.onSelectChanged(selectList)
        }

        private fun onCheckClick(item: AdRightFilterBean) {
            // The CheckBox has already toggled itself when its click listener runs, so the current
            // state is read here and not flipped.
            if (binding.cbCheck.isChecked) {
                if (!selectList.contains(item)) {
                    selectList.add(item)
                }
            } else {
                selectList.remove(item)
            }
            back.onSelectChanged(selectList)
        }

        private fun onDeleteClick(item: AdRightFilterBean) {
            back.onDeleteItem(item)
        }

        fun bind(position: Int) {
            val item = dataList[position]
            // The checkbox is reset from selectList on every bind because a recycled holder still
            // shows the previous row's state.
            binding.cbCheck.isChecked = selectList.contains(item)
            binding.clItem.setOnClickListener { onItemClick(item) }
            binding.cbCheck.setOnClickListener { onCheckClick(item) }
            binding.tvTitle.text = item.getValueText(symbol)
            binding.ivDelete.setOnClickListener { onDeleteClick(item) }
        }
    }

    interface FilterCallback {
        fun onSelectChanged(list: ArrayList<AdRightFilterBean>)
        fun onDeleteItem(bean: AdRightFilterBean)
    }
}
