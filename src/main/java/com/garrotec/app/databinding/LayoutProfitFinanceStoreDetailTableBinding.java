/*
 * Binds the table detail layout, a NestedScrollView containing a totals row with a label and a
 * value plus a DynamicTableView, into final fields. Both inflate overloads end in bind, which
 * finds the four children by ID in order and throws a NullPointerException naming the first absent
 * one.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.garrotec.app.R;
import com.garrotec.app.widget.table.row.DynamicTableView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutProfitFinanceStoreDetailTableBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * Table widget from the app's own widget package; bind only locates it and does not configure
   * it.
   */
  @NonNull
  public final DynamicTableView tableView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  private LayoutProfitFinanceStoreDetailTableBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llTotal, @NonNull DynamicTableView tableView,
      @NonNull TextView tvLabel, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llTotal = llTotal;
    this.tableView = tableView;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetailTableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetailTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_sales_finance_store_detail_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetailTableBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before every lookup so the message after the block names the missing
    // view; with the table absent, for instance, ll_total passes and id stays R.id.tableView.
    missingId: {
      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      // Unlike the other IDs here this one is camel case, tableView, and the layout must use
      // exactly that name for the lookup to succeed.
      id = R.id.tableView;
      DynamicTableView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new LayoutProfitFinanceStoreDetailTableBinding((NestedScrollView) rootView, llTotal,
          tableView, tvLabel, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
