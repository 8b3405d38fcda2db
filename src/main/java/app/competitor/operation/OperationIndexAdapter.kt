/*
 * Shows operation index field keys as checkable boxes and tracks which ones are selected.
 * updateItems replaces the keys and copies in the selection, and each bound row then styles itself
 * from selectedItems. A click toggles the key in selectedItems and reports the whole list through
 * the callback. setCallback must be called before the first click, because mCallback is lateinit.
 */
package app.competitor.operation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutOperationIndexItemBinding
import com.garrotec.app.module.competitor.detail.operation.detail.OperationFieldUtils
import com.garrotec.app.util.Ama4sellerUtils

class OperationIndexAdapter(
    private val mContext: Context,
    val tracked: Boolean
) :
    RecyclerView.Adapter<OperationIndexAdapter.OperationItemViewHolder>() {

    private var items = ArrayList<String>()
    /**
     * This list is cleared and refilled, never replaced, so the callback always receives this same
     * list object and sees later changes to it.
     */
    val selectedItems = ArrayList<String>()

    private lateinit var mCallback: Callback2

    interface Callback2 {
        fun onSelectionChanged(items: ArrayList<String>)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperationItemViewHolder {
        return OperationItemViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.layout_operation_index_item, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: OperationItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setCallback(callback: Callback2) {
        mCallback = callback
    }

    /**
     * The item list is kept by reference while the selection is copied, and the callback is not
     * called here.
     */
    fun updateItems(list: ArrayList<String>, selectList: ArrayList<String>) {
        this.items = list
        this.selectedItems.clear()
        this.selectedItems.addAll(selectList)
        notifyDataSetChanged()
    }

    inner class OperationItemViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutOperationIndexItemBinding.bind(containerView)
        fun bind(bean: String) {
            binding.cbIndex.text = OperationFieldUtils.getFieldLabelOrDash(bean)
            binding.cbIndex.buttonDrawable = null
            // Every style is reset first, because a recycled holder still carries the previous
            // row's checked state, background, colour and icon.
            binding.cbIndex.isChecked = false
            binding.cbIndex.setBackgroundResource(R.drawable.bg_operation_item)
            binding.cbIndex.setTextColor(ContextCompat.getColor(mContext, R.color.common_3))
            // Only the searchTerm field gets the hot icon. setBounds is needed because
            // setCompoundDrawables draws with the bounds it is given.
            if (bean == "searchTerm") {
                val drawableNoBg = ContextCompat.getDrawable(mContext, R.drawable.icon_hot)
                drawableNoBg?.setBounds(
                    0,
                    0,
                    drawableNoBg.minimumWidth,
                    drawableNoBg.minimumHeight
                )
                // 画在右边
                binding.cbIndex.setCompoundDrawables(null, null, drawableNoBg, null)
            } else binding.cbIndex.setCompoundDrawables(null, null, null, null)
            // Marks the row checked, with the selected background and primary colour, when its key
            // is in selectedItems.
            for (item in selectedItems) {
                if (item == bean) {
                    binding.cbIndex.isChecked = true
                    binding.cbIndex.setBackgroundResource(R.drawable.icon_operation_select)
                    binding.cbIndex.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                }
            }
            // The checkbox has already toggled itself when this listener runs, so isChecked is the
            // new state. Checking adds the key and logs it when tracked, and unchecking removes
            // one copy of it.
            binding.cbIndex.setOnClickListener {
                if (binding.cbIndex.isChecked()) {
                    binding.cbIndex.setBackgroundResource(R.drawable.icon_operation_select)
                    binding.cbIndex.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                    selectedItems.add(bean)
                    if (tracked) {
                        Ama4sellerUtils.logEvent("竞品追踪详情页面", OperationFieldUtils.getFieldLabelKey(bean))
                    }
                } else {
                    binding.cbIndex.setBackgroundResource(R.drawable.bg_operation_item)
                    binding.cbIndex.setTextColor(ContextCompat.getColor(mContext, R.color.common_3))
                    selectedItems.remove(bean)
                }
                // Sent after every toggle with the full current selection.
                mCallback.onSelectionChanged(selectedItems)
            }
        }
    }
}
