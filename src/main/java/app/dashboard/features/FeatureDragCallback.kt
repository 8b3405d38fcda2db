/*
 * Controls drag reordering for a RecyclerView list. The helper asks getMovementFlags whether a row
 * may be dragged and onMove whether it may land on a target, and onMove then forwards the move to
 * the listener. onSelectedChanged and clearView repaint the row when a drag starts and ends. Most
 * checks run only when the listener is a FeatureListAdapter, whose fixed first row and view types
 * decide what may move.
 */
package app.dashboard.features

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper

class FeatureDragCallback(var listener: FeatureMoveListener) : ItemTouchHelper.Callback() {

    /**
     * Long press never starts a drag, so a drag has to be begun some other way through the
     * ItemTouchHelper.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Rows may only trade places with rows of the same view type, so a selected row never
        // moves into the add row or the unselected rows.
        if (source.itemViewType != target.itemViewType) {
            return false
        }
        if (source is FeatureListAdapter.FeatureViewHolder) {
            if (source.itemViewType != 0 || target.itemViewType != 0) {
                // 除了item可以拖拽其他不可以
                return false
            }
        }
        if (listener is FeatureListAdapter) {
            val adapter = listener as FeatureListAdapter
            // A row may not be dropped onto the fixed first row, so that row stays at position 0.
            if (adapter.isFixedFeature(target.adapterPosition)) {
                return false
            }
        }
        // 更新数据源中的位置
        if (listener is FeatureListAdapter) {
            listener.onItemMove(source.adapterPosition, target.adapterPosition)
        }
        return true
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (listener is FeatureListAdapter) {
            val adapter = listener as FeatureListAdapter
            if (adapter.isFixedFeature(viewHolder.adapterPosition)) {
                return 0
            }
        }
        if (viewHolder is FeatureListAdapter.FeatureViewHolder) {
            if (viewHolder.itemViewType != 0) {
                // 除了item可以拖拽其他不可以
                return 0
            }
        }
        // 3 is UP|DOWN and 48 is START|END; the swipe flags have no effect because swiping is
        // turned off above.
        val dragFlags: Int
        // 设置可以被上下拖动 (UP | DOWN)
        dragFlags = 3
        // 设置可以被左右滑动 (START | END)
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 48)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // 非空闲状态
        if (actionState != 0) {
            // For FeatureViewHolder, onItemClear paints the row with the drag colour when a drag
            // starts, and the onItemSelected call in clearView restores the common background when
            // it ends.
            if (viewHolder is DraggableViewHolder) {
                // 开始按住
                viewHolder.onItemClear()
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is DraggableViewHolder) {
            // 松开
            viewHolder.onItemSelected()
        }
        super.clearView(recyclerView, viewHolder)
    }
}
