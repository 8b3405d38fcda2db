/*
 * Wraps layout_sales_finance_store_detai_item, a row whose ConstraintLayout root doubles as clItem
 * and holds a divider, a name container, three text views and a tip view. bind resolves the six
 * children in a fixed order and throws a NullPointerException naming the first missing one.
 * inflate only builds the tree before calling bind. Nothing here sets text or visibility; callers
 * read the public fields and do that themselves.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * ViewBinding布局实体类，对应 layout_sales_finance_store_detai_item.xml
*/
public final class LayoutProfitFinanceStoreDetaiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  /**
   * Typed as plain View, so only View methods such as visibility or click handling are available
   * without a cast.
   */
  @NonNull
  public final View viewTip;

  private LayoutProfitFinanceStoreDetaiItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull View line, @NonNull LinearLayout llName,
      @NonNull TextView tvCost, @NonNull TextView tvName, @NonNull TextView tvValue,
      @NonNull View viewTip) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.line = line;
    this.llName = llName;
    this.tvCost = tvCost;
    this.tvName = tvName;
    this.tvValue = tvValue;
    this.viewTip = viewTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetaiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetaiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_sales_finance_store_detai_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetaiItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root directly, because the lookup helper never matches the root itself. The
      // cast runs before any id is assigned, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Last lookup; getting past it means all six children exist.
      id = R.id.view_tip;
      View viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }

      return new LayoutProfitFinanceStoreDetaiItemBinding((ConstraintLayout) rootView, clItem, line,
          llName, tvCost, tvName, tvValue, viewTip);
    }
    // For example, if ll_name is absent, id holds R.id.ll_name and the exception message ends with
    // com.garrotec.app:id/ll_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
