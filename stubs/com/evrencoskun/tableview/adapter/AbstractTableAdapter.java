// Stand-in for TableView (com.evrencoskun.tableview, not served by any registry): holds the
// column headers, row headers and cells that the table shows; subclasses create and bind the views.
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTableAdapter<CH, RH, C> {
    private List<CH> mColumnHeaderItems = new ArrayList<>();
    private List<RH> mRowHeaderItems = new ArrayList<>();
    private List<List<C>> mCellItems = new ArrayList<>();
    private TableView mTableView;

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, C cellItemModel, int columnPosition, int rowPosition);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, CH columnHeaderItemModel, int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, RH rowHeaderItemModel, int rowPosition);

    public abstract View onCreateCornerView(ViewGroup parent);

    public int getRowHeaderItemViewType(int rowPosition) {
        return 0;
    }

    public void setTableView(TableView tableView) {
        mTableView = tableView;
    }

    /** Replaces everything the table shows and redraws it. */
    public void setTableData(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        mColumnHeaderItems = columnHeaderItems == null ? new ArrayList<CH>() : columnHeaderItems;
        mRowHeaderItems = rowHeaderItems == null ? new ArrayList<RH>() : rowHeaderItems;
        mCellItems = cellItems == null ? new ArrayList<List<C>>() : cellItems;
        if (mTableView != null) mTableView.refresh();
    }

    public List<CH> getColumnHeaderItems() {
        return mColumnHeaderItems;
    }

    public List<List<C>> getCellItems() {
        return mCellItems;
    }

    public int getRowCount() {
        return mRowHeaderItems.size();
    }

    public RH getRowHeaderItem(int position) {
        if (position < 0 || position >= mRowHeaderItems.size()) return null;
        return mRowHeaderItems.get(position);
    }

    /** The row object at a position (its row header item). */
    public RH getRowItem(int position) {
        return getRowHeaderItem(position);
    }
}
