/*
 * Lets a RecyclerView reorder rows by vertical drag only, with swiping off and long-press start
 * disabled. Moves between rows of the same view type are accepted, and their positions are passed
 * on when the listener is a MultiShopSwitchAdapter. Rows that are DraggableViewHolder are told
 * when a drag starts and when it ends.
 */
package com.garrotec.app.module.home.multi.custom

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.features.DraggableViewHolder
import app.dashboard.features.FeatureMoveListener

class DragItemTouchCallback(var listener: FeatureMoveListener) : ItemTouchHelper.Callback() {

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.DOWN or ItemTouchHelper.UP
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Rows of different view types never swap, and returning false keeps the dragged row where
        // it is.
        if (source.itemViewType != target.itemViewType) {
            return false
        }
        // Copying the var property to a local value lets the smart cast below work.
        val listener = listener
        if (listener is MultiShopSwitchAdapter) {
            // 更新数据
            listener.onItemMove(source.adapterPosition, target.adapterPosition)
        }
        return true
    }

    override fun isLongPressDragEnabled(): Boolean {
        // With this off, a drag must be started by calling ItemTouchHelper.startDrag.
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Any non-idle state, which here can only be dragging, marks the row as selected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is DraggableViewHolder) {
            viewHolder.onItemSelected()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is DraggableViewHolder) {
            viewHolder.onItemClear()
        }
        super.clearView(recyclerView, viewHolder)
    }
}
