/*
 * Wraps layout_sales_finance_store_detai_cost_item, a row whose ConstraintLayout root also serves
 * as clItem and holds a divider, a progress bar and three text views. inflate builds the row, and
 * bind checks the five children in a fixed order. bind throws a NullPointerException with the name
 * of the first missing id. Once built, the wrapper keeps the same view references.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * ViewBinding布局实体类，对应 layout_sales_finance_store_detai_cost_item.xml
*/
public final class LayoutProfitFinanceStoreDetaiCostItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; both come from a cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar syncProgress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemainingPercent;

  @NonNull
  public final TextView tvValue;

  private LayoutProfitFinanceStoreDetaiCostItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull View line, @NonNull ProgressBar syncProgress,
      @NonNull TextView tvName, @NonNull TextView tvRemainingPercent, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.line = line;
    this.syncProgress = syncProgress;
    this.tvName = tvName;
    this.tvRemainingPercent = tvRemainingPercent;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetaiCostItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetaiCostItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. Inflating without attaching still applies
    // the parent's layout params to the root.
    View root = inflater.inflate(R.layout.layout_sales_finance_store_detai_cost_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetaiCostItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast rather than looked up, because findChildViewById searches only the children.
      // This line runs before any id is set, so a wrong root type fails with ClassCastException,
      // not the missing-view message.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sync_progress;
      // Cast to ProgressBar on assignment, so another view type under sync_progress throws
      // ClassCastException.
      ProgressBar syncProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remaining_percent;
      TextView tvRemainingPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingPercent == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new LayoutProfitFinanceStoreDetaiCostItemBinding((ConstraintLayout) rootView, clItem,
          line, syncProgress, tvName, tvRemainingPercent, tvValue);
    }
    // Reached only through a break, so id always holds one of the five child ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
