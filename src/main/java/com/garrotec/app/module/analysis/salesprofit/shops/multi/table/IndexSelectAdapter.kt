/*
 * Shows a list of index keys as toggleable check boxes and tracks which keys are selected.
 * updateData replaces the key list and label map and copies the given selection into the adapter's
 * own list. Each bound row takes its label from the map and its checked style from that selection.
 * A click adds or removes the row's key and hands the same shared list to the listener.
 */
package com.garrotec.app.module.analysis.salesprofit.shops.multi.table

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutOperationIndexItemBinding

class IndexSelectAdapter(private val context: Context) : RecyclerView.Adapter<BaseViewHolder>() {

    private var list = ArrayList<String>()
    /**
     * Kept as one instance that is cleared and refilled, so the list returned by getSelectList is
     * the same one that clicks change.
     */
    private val selectList = ArrayList<String>()
    private var indexMap = HashMap<String, String>()
    /**
     * lateinit, so a row clicked before setCallback runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCallback: OnSelectionChangedListener

    fun getSelectList() = selectList

    fun setCallback(callback: OnSelectionChangedListener) {
        this.mCallback = callback
    }

    fun updateData(list: ArrayList<String>, selectList: ArrayList<String>, indexMap: HashMap<String, String>) {
        this.list = list
        this.selectList.clear()
        this.selectList.addAll(selectList)
        this.indexMap = indexMap
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return IndexViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_operation_index_item, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as IndexViewHolder).bind(list[position])
    }


    inner class IndexViewHolder(val containerView: View) : BaseViewHolder(containerView) {

        private val binding = LayoutOperationIndexItemBinding.bind(containerView)
        fun bind(bean: String) {
            // A key with no entry in indexMap shows "-".
            binding.cbIndex.text = indexMap[bean] ?: "-"
            // Every row is reset to the unselected look first, because a recycled holder still
            // carries the previous row's check state and colours.
            binding.cbIndex.buttonDrawable = null
            binding.cbIndex.isChecked = false
            binding.cbIndex.setBackgroundResource(R.drawable.icon_index_unselect)
            binding.cbIndex.setTextColor(ContextCompat.getColor(context, R.color.common_3))
            // Checks membership with ==, so a key that appears twice in selectList just gets the
            // selected style applied twice.
            for (key in selectList) {
                if (key == bean) {
                    binding.cbIndex.isChecked = true
                    binding.cbIndex.setBackgroundResource(R.drawable.icon_index_select)
                    binding.cbIndex.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
            }
            // The check state has already toggled when the click arrives
            binding.cbIndex.setOnClickListener {
                if (binding.cbIndex.isChecked) {
                    binding.cbIndex.setBackgroundResource(R.drawable.icon_index_select)
                    binding.cbIndex.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    selectList.add(bean)
                } else {
                    binding.cbIndex.setBackgroundResource(R.drawable.icon_index_unselect)
                    binding.cbIndex.setTextColor(ContextCompat.getColor(context, R.color.common_3))
                    // remove drops only the first matching entry.
                    selectList.remove(bean)
                }
                mCallback.onSelectionChanged(selectList)
            }

        }
    }

    interface OnSelectionChangedListener {
        fun onSelectionChanged(data: ArrayList<String>)
    }
}
