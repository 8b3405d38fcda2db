/*
 * Shows a list of BottomSheetDialogBean rows in one of two modes. In single choice, setData loads
 * the rows, and a tap moves selectKey and reports the bean through the SelectionCallback. In
 * multiple choice, setCheckBoxData loads the rows, taps toggle keys in selectSet, and
 * copySelectSet reads the keys back. The mode flag set by the last loader decides getItemViewType,
 * which in turn picks the holder in onCreateItemViewHolder. setCallback must run before any
 * single-choice tap, because callBack is lateinit.
 */
package app.chart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutBottomSheetDialogItemBinding
import com.garrotec.app.databinding.LayoutMyTrackerGroupItemBinding
import com.garrotec.app.widget.manager.BottomSheetDialogBean

class BottomSheetListAdapter(private val mContext: Context,private val hasAllItem:Boolean = false): BaseRecyclerAdapter<Any>() {
    /**
     * Key of the checked row in single-choice mode; a row's button is checked when its key equals
     * this value.
     */
    private var selectKey = ""
    private var isCheckBox = false
    private lateinit var callBack: SelectionCallback
    /**
     * Insertion-ordered, so copySelectSet returns the keys in the order they were added.
     */
    private val selectSet = LinkedHashSet<String>()
    // The trailing extra row of hasAllItem is shown only while this is true.
    var showFooter = true

    fun setCallback(back: SelectionCallback) {
        callBack = back
    }

    /**
     * Leaves selectSet untouched; in this mode only selectKey drives the checked state.
     */
    fun setData(changes: List<BottomSheetDialogBean>, key:String) {
        isCheckBox = false
        items.clear()
        items.addAll(changes)
        selectKey = key
        notifyDataSetChanged()
    }

    fun setCheckBoxData(changes: List<BottomSheetDialogBean>, keys: Set<String>) {
        isCheckBox = true
        items.clear()
        selectSet.clear()
        selectSet.addAll(keys)
        // With the extra row enabled, rows go in through the base class's addItems rather than
        // straight into items.
        if (hasAllItem) {
            addItems(changes)
        }else{
            items.addAll(changes)
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 3 rows and both hasAllItem and showFooter true, getItemCount is 4 and
        // position 3 gets type 2.
        if (hasAllItem && showFooter && position == items.size) {
            return 2
        }
        return if (isCheckBox) {
            3
        } else {
            1
        }
    }
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is GroupItemHolder -> holder.bind(items[position] as BottomSheetDialogBean)
            is SimpleItemHolder -> holder.bind(position)
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 3 gets the checkbox layout; types 1 and 2 both get the simple row layout.
        if (viewType == 3) {
            val binding = LayoutMyTrackerGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GroupItemHolder(binding)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_bottom_sheet_dialog_item, parent, false)
        return SimpleItemHolder(view)
    }

    override fun getItemCount(): Int {
        return if (hasAllItem && showFooter) {
            items.size + 1
        }else{
            items.size
        }
    }


    inner class SimpleItemHolder(val containerView: View): RecyclerView.ViewHolder(containerView){
        private val binding = LayoutBottomSheetDialogItemBinding.bind(containerView)

        fun bind(position: Int){
            // getOrNull and the safe cast return early for positions past the data, such as the
            // extra row, leaving that row unbound.
            val itemBean = items.getOrNull(position) as? BottomSheetDialogBean ?: return
            binding.rbItem.isChecked = itemBean.key == selectKey
            binding.rbItem.text = itemBean.name
            binding.rbItem.setOnClickListener {
                // Tapping the already-checked row does nothing, so the callback fires only when
                // the choice changes.
                if (itemBean.key == selectKey){
                    return@setOnClickListener
                }
                selectKey = itemBean.key
                callBack.onItemSelected(itemBean)
                // A full refresh is needed so the previously checked row is rebound and shows as
                // unchecked.
                notifyDataSetChanged()
            }
        }
    }

    inner class GroupItemHolder(private val binding: LayoutMyTrackerGroupItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(bean:BottomSheetDialogBean) {
            binding.ivEdit.visibility = View.GONE
            binding.ivDelete.visibility = View.GONE
            binding.cbSelect.visibility = View.VISIBLE
            binding.tvName.isSingleLine = false
            binding.tvName.ellipsize = null
            binding.tvName.text = bean.name
            binding.cbSelect.isChecked = selectSet.contains(bean.key)
            // 点击切换选中状态
            val listener = View.OnClickListener {
                // add returns false when the key is already present, so a second tap on the same
                // row removes it.
                if (!selectSet.add(bean.key)) {
                    selectSet.remove(bean.key)
                }
                binding.cbSelect.isChecked = selectSet.contains(bean.key)
            }
            // The row and the checkbox share one listener, so a tap on either toggles the key once
            // and then syncs the box.
            binding.root.setOnClickListener(listener)
            binding.cbSelect.setOnClickListener(listener)
        }
    }

    /** Asks again for the page whose load failed. */
    fun retry() {
        loadMoreComplete()
        loadMore()
    }

    /**
     * Returns a fresh copy, so later toggles in the adapter do not change a set the caller already
     * holds.
     */
    fun copySelectSet():Set<String> {
        val set = LinkedHashSet<String>()
        set.addAll(selectSet)
        return set
    }

    interface SelectionCallback {
        fun onItemSelected(bean: BottomSheetDialogBean)
    }
}
