/*
 * Binds the cost detail layout, a NestedScrollView holding a header row, a list and an amount
 * label, into final fields. Inflating and binding both finish in bind, which looks each child up
 * by ID and throws a NullPointerException naming the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * ViewBinding布局实体类，对应 layout_sales_finance_store_detail_cost.xml
*/
public final class LayoutProfitFinanceStoreDetailCostBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is not a looked-up child, since bind takes it by casting the view it
   * was given.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAmountLabel;

  private LayoutProfitFinanceStoreDetailCostBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llHeader, @NonNull RecyclerView rvList,
      @NonNull TextView tvAmountLabel) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.rvList = rvList;
    this.tvAmountLabel = tvAmountLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetailCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetailCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root pick up layout params from that
    // container, while adding it stays a separate, optional step; a null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.layout_sales_finance_store_detail_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetailCostBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it identifies the view that was not found;
    // for example, a layout lacking tv_amount_label passes the first two checks and reports
    // tv_amount_label.
    missingId: {
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      return new LayoutProfitFinanceStoreDetailCostBinding((NestedScrollView) rootView, llHeader,
          rvList, tvAmountLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
