// Stand-in for TableView (com.evrencoskun.tableview, not served by any registry): the corner and
// column headers on top, the row headers in a list on the left and the cells beside them, all in
// one vertical scroll with the header and cells scrolling sideways together.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.List;

public class TableView extends FrameLayout {
    private AbstractTableAdapter mAdapter;
    private final FrameLayout mCorner;
    private final RecyclerView mRowHeaders;
    private final LinearLayout mColumnHeaders;
    private final LinearLayout mCells;
    private int mSeparatorColor;
    private boolean mShowVerticalSeparators = true;
    private boolean mShowHorizontalSeparators = true;
    private boolean mHasFixedWidth;
    private boolean mIgnoreSelectionColors;
    private int mRowHeaderWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView vertical = new ScrollView(context);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout left = new LinearLayout(context);
        left.setOrientation(LinearLayout.VERTICAL);
        mCorner = new FrameLayout(context);
        mRowHeaders = new RecyclerView(context);
        mRowHeaders.setLayoutManager(new LinearLayoutManager(context));
        mRowHeaders.setNestedScrollingEnabled(false);
        left.addView(mCorner);
        left.addView(mRowHeaders);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.VERTICAL);
        mColumnHeaders = new LinearLayout(context);
        mColumnHeaders.setOrientation(LinearLayout.HORIZONTAL);
        mCells = new LinearLayout(context);
        mCells.setOrientation(LinearLayout.VERTICAL);
        right.addView(mColumnHeaders);
        right.addView(mCells);
        horizontal.addView(right);
        row.addView(left);
        row.addView(horizontal);
        vertical.addView(row);
        addView(vertical);
    }

    public AbstractTableAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(AbstractTableAdapter adapter) {
        mAdapter = adapter;
        adapter.setTableView(this);
        mRowHeaders.setAdapter(new RowHeaderAdapter());
        refresh();
    }

    /**
     * Like the separator, fixed-width and selection-colour setters below, this only stores the
     * value, and nothing in this stub reads it back. The library's TableView uses these settings
     * when it draws separators and sizes its cells.
     */
    public void setSeparatorColor(int color) {
        mSeparatorColor = color;
    }

    public void setShowVerticalSeparators(boolean show) {
        mShowVerticalSeparators = show;
    }

    public void setShowHorizontalSeparators(boolean show) {
        mShowHorizontalSeparators = show;
    }

    public void setHasFixedWidth(boolean fixed) {
        mHasFixedWidth = fixed;
    }

    public void setIgnoreSelectionColors(boolean ignore) {
        mIgnoreSelectionColors = ignore;
    }

    public void setRowHeaderWidth(int width) {
        mRowHeaderWidth = width;
        ViewGroup.LayoutParams lp = mRowHeaders.getLayoutParams();
        lp.width = width;
        mRowHeaders.setLayoutParams(lp);
        ViewGroup.LayoutParams cp = mCorner.getLayoutParams();
        cp.width = width;
        mCorner.setLayoutParams(cp);
    }

    /** Rebuilds the corner, column headers and cells, and rebinds the row headers. */
    @SuppressWarnings("unchecked")
    public void refresh() {
        mCorner.removeAllViews();
        mColumnHeaders.removeAllViews();
        mCells.removeAllViews();
        if (mAdapter == null) return;
        mCorner.addView(mAdapter.onCreateCornerView(mCorner));
        List<Object> columns = mAdapter.getColumnHeaderItems();
        for (int c = 0; c < columns.size(); c++) {
            // Each column header and cell is created fresh with view type 0 and is never recycled.
            // The library instead asks the adapter for each item's view type and recycles the
            // holders inside RecyclerViews.
            AbstractViewHolder h = mAdapter.onCreateColumnHeaderViewHolder(mColumnHeaders, 0);
            mColumnHeaders.addView(h.itemView);
            mAdapter.onBindColumnHeaderViewHolder(h, columns.get(c), c);
        }
        List<List<Object>> cells = mAdapter.getCellItems();
        for (int r = 0; r < cells.size(); r++) {
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(LinearLayout.HORIZONTAL);
            mCells.addView(line);
            List<Object> rowCells = cells.get(r);
            for (int c = 0; c < rowCells.size(); c++) {
                AbstractViewHolder h = mAdapter.onCreateCellViewHolder(line, 0);
                line.addView(h.itemView);
                mAdapter.onBindCellViewHolder(h, rowCells.get(c), c, r);
            }
        }
        if (mRowHeaders.getAdapter() != null) mRowHeaders.getAdapter().notifyDataSetChanged();
    }

    private class RowHeaderAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        @Override
        public int getItemCount() {
            return mAdapter == null ? 0 : mAdapter.getRowCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getRowHeaderItemViewType(position);
        }

        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return mAdapter.onCreateRowHeaderViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
            mAdapter.onBindRowHeaderViewHolder(holder, mAdapter.getRowHeaderItem(position), position);
        }
    }
}
