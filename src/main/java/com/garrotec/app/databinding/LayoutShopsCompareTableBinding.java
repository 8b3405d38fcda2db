/*
 * Binds the shop comparison table layout, a SwipeRefreshLayout root that is also exposed as
 * loading. The root holds header and body RecyclerViews, an hTable TextView, a setColumn
 * ImageView, a tableHead ConstraintLayout and a tableMode MaterialButton. inflate builds the tree
 * from R.layout.layout_shops_compare_table and delegates to bind. bind resolves six children by ID
 * in a fixed order and throws NullPointerException naming the first one missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutShopsCompareTableBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView body;

  @NonNull
  public final TextView hTable;

  @NonNull
  public final RecyclerView header;

  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final ImageView setColumn;

  @NonNull
  public final ConstraintLayout tableHead;

  @NonNull
  public final MaterialButton tableMode;

  private LayoutShopsCompareTableBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView body, @NonNull TextView hTable, @NonNull RecyclerView header,
      @NonNull SwipeRefreshLayout loading, @NonNull ImageView setColumn,
      @NonNull ConstraintLayout tableHead, @NonNull MaterialButton tableMode) {
    this.rootView = rootView;
    this.body = body;
    this.hTable = hTable;
    this.header = header;
    this.loading = loading;
    this.setColumn = setColumn;
    this.tableHead = tableHead;
    this.tableMode = tableMode;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopsCompareTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopsCompareTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters. Attachment is decided by the caller's
    // flag in the next step.
    View root = inflater.inflate(R.layout.layout_shops_compare_table, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopsCompareTableBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its ID.
    int id;
    missingId: {
      // The order body, h_table, header, set_column, table_head, table_mode decides the reported
      // ID. With header and table_mode both absent, the message names header.
      id = R.id.body;
      RecyclerView body = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.h_table;
      TextView hTable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hTable == null) {
        break missingId;
      }

      id = R.id.header;
      RecyclerView header = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // loading is the root itself, so it skips the lookup. The cast throws ClassCastException
      // rather than the missing-view error if the root has another type.
      SwipeRefreshLayout loading = (SwipeRefreshLayout) rootView;

      id = R.id.set_column;
      ImageView setColumn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (setColumn == null) {
        break missingId;
      }

      id = R.id.table_head;
      // The cast assumes the view with ID table_head is a ConstraintLayout. Another type throws
      // ClassCastException instead of breaking out of the block.
      ConstraintLayout tableHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tableHead == null) {
        break missingId;
      }

      id = R.id.table_mode;
      MaterialButton tableMode = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (tableMode == null) {
        break missingId;
      }

      return new LayoutShopsCompareTableBinding((SwipeRefreshLayout) rootView, body, hTable, header,
          loading, setColumn, tableHead, tableMode);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
