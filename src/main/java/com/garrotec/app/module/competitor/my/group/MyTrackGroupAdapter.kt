/*
 * Shows tracking groups in a RecyclerView, either as a multi-select list with a checkbox per row
 * or as a managed list with edit and delete icons. updateItems loads the rows and the starting
 * selection, and the mode and count flags set beforehand decide how bind draws each row. In select
 * mode, taps change selectedList directly, and the host reads it back from that public field. In
 * edit mode, taps go to the registered MyTrackGroupListener.
 */
package com.garrotec.app.module.competitor.my.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMyTrackerGroupItemBinding
import com.garrotec.app.util.Ama4sellerUtils

class MyTrackGroupAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val groupList = ArrayList<MyTrackGroupBean>()
    /**
     * Public so the host can read the current picks. Membership is tested by id, while add and
     * remove work on the bean itself.
     */
    val selectedList = ArrayList<MyTrackGroupBean>()
    private var selectable = true
    private var showCount = false

    interface MyTrackGroupListener {
        /**
         * 编辑事件
         */
        fun onEdit(bean: MyTrackGroupBean)

        /**
         * 删除事件
         */
        fun onDelete(bean: MyTrackGroupBean)
    }

    private var callBack: MyTrackGroupListener? = null

    override fun getItemCount(): Int {
        return groupList.size
    }

    /**
     * Only stores the flag. Rows show the new mode when they are next bound, for example after
     * updateItems.
     */
    fun setSelectMode(select: Boolean) {
        selectable = select
    }

    fun setGroupListener(listener: MyTrackGroupListener) {
        callBack = listener
    }

    /**
     * Like setSelectMode, this does not redraw; bind reads the flag.
     */
    fun setShowNum(show: Boolean) {
        showCount = show
    }

    /**
     * Copies the contents of both lists, so later changes to the caller's lists do not reach the
     * adapter, then redraws every row.
     */
    fun updateItems(changes: List<MyTrackGroupBean>, selected: ArrayList<MyTrackGroupBean>) {
        groupList.clear()
        groupList.addAll(changes)
        selectedList.clear()
        selectedList.addAll(selected)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyTrackGroupViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_my_tracker_group_item, parent, false)
        return MyTrackGroupViewHolder(view)
    }

    inner class MyTrackGroupViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutMyTrackerGroupItemBinding.bind(containerView)
        fun bind(position: Int) {
            val item = groupList[position]
            // Shows the name, followed by the count text in the common_9 color when showCount is
            // on; when it is off, an empty string is passed as the second part.
            binding.tvName.text = Ama4sellerUtils.buildColoredText(
                context,
                item.getNameValue(),
                if (showCount) {
                    item.getNum(context)
                } else ""
                , R.color.common_9, false
            )

            // 是否处于选择状态
            if (selectable) {
                // The match is by id, so a selected bean that is a different instance from the row
                // bean still checks the box.
                val isSelected = selectedList.any {
                    it.id == item.id
                }
                binding.cbSelect.isChecked = isSelected
                // A tap on the row flips the box in code. Setting isChecked does not fire the
                // checkbox's click listener, so the list changes only once here.
                itemView.setOnClickListener {
                    binding.cbSelect.isChecked = !binding.cbSelect.isChecked
                    val isSelected = selectedList.any {
                        it.id == item.id
                    }
                    if (isSelected) {
                        selectedList.remove(item)
                    } else {
                        selectedList.add(item)
                    }
                }
                // A direct tap has already flipped the box, so only the list is updated.
                binding.cbSelect.setOnClickListener {
                    val isSelected = selectedList.any {
                        it.id == item.id
                    }
                    if (isSelected) {
                        selectedList.remove(item)
                    } else {
                        selectedList.add(item)
                    }
                }
                binding.ivEdit.visibility = View.GONE
                binding.ivDelete.visibility = View.GONE
                binding.cbSelect.visibility = View.VISIBLE
            } else {
                binding.ivEdit.setOnClickListener {
                    callBack?.onEdit(item)
                }
                binding.ivDelete.setOnClickListener {
                    callBack?.onDelete(item)
                }
                // Items that report unEdit get neither icon, so they cannot be edited or deleted
                // from this row.
                binding.ivEdit.visibility = if (item.unEdit()) View.GONE else View.VISIBLE
                binding.ivDelete.visibility = if (item.unEdit()) View.GONE else View.VISIBLE
                binding.cbSelect.visibility = View.GONE
            }
        }
    }
}
