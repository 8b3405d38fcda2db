/*
 * Turns the inventory turnover rate layout into typed view references. inflate builds the tree
 * from R.layout.layout_inventory_turnover_rate and hands its root to bind. bind finds ten required
 * descendants by ID and passes them to the private constructor. Nine are kept as plain views,
 * while page is wrapped in its own LayoutCommonContentListLoadingBinding. Whether a caller
 * inflates a new tree or binds an existing one, a missing view stops construction with an
 * exception instead of leaving a null field.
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

public final class LayoutInventoryTurnoverRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endMonth;

  @NonNull
  public final TextView hMonth;

  @NonNull
  public final TextView hSortColumn;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutMonthFilter;

  /**
   * Holds a nested binding rather than a View; the page view itself is reached through
   * page.getRoot().
   */
  @NonNull
  public final LayoutCommonContentListLoadingBinding page;

  @NonNull
  public final TextView sort;

  @NonNull
  public final TextView sortColumn;

  @NonNull
  public final TextView startMonth;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup returned a
   * view.
   */
  private LayoutInventoryTurnoverRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView endMonth, @NonNull TextView hMonth, @NonNull TextView hSortColumn,
      @NonNull ConstraintLayout header, @NonNull LinearLayout layoutFilter,
      @NonNull LinearLayout layoutMonthFilter, @NonNull LayoutCommonContentListLoadingBinding page,
      @NonNull TextView sort, @NonNull TextView sortColumn, @NonNull TextView startMonth) {
    this.rootView = rootView;
    this.endMonth = endMonth;
    this.hMonth = hMonth;
    this.hSortColumn = hSortColumn;
    this.header = header;
    this.layoutFilter = layoutFilter;
    this.layoutMonthFilter = layoutMonthFilter;
    this.page = page;
    this.sort = sort;
    this.sortColumn = sortColumn;
    this.startMonth = startMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInventoryTurnoverRateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a parent's layout parameters and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInventoryTurnoverRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because an attaching inflate returns the parent, and bind
    // needs the layout's own root. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_inventory_turnover_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInventoryTurnoverRateBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view not
    // found. For example, if the first seven lookups succeed and sort is absent, id is R.id.sort
    // when the block exits.
    missingId: {
      id = R.id.end_month;
      TextView endMonth = ViewBindings.findChildViewById(rootView, id);
      if (endMonth == null) {
        break missingId;
      }

      id = R.id.h_month;
      TextView hMonth = ViewBindings.findChildViewById(rootView, id);
      if (hMonth == null) {
        break missingId;
      }

      id = R.id.h_sort_column;
      TextView hSortColumn = ViewBindings.findChildViewById(rootView, id);
      if (hSortColumn == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_month_filter;
      LinearLayout layoutMonthFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthFilter == null) {
        break missingId;
      }

      id = R.id.page;
      View page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }
      LayoutCommonContentListLoadingBinding binding_page = LayoutCommonContentListLoadingBinding.bind(page);

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sort_column;
      TextView sortColumn = ViewBindings.findChildViewById(rootView, id);
      if (sortColumn == null) {
        break missingId;
      }

      id = R.id.start_month;
      TextView startMonth = ViewBindings.findChildViewById(rootView, id);
      if (startMonth == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new LayoutInventoryTurnoverRateBinding((ConstraintLayout) rootView, endMonth, hMonth,
          hSortColumn, header, layoutFilter, layoutMonthFilter, binding_page, sort, sortColumn,
          startMonth);
    }
    // Converts the numeric ID into its package:id/name resource name, such as one ending in
    // id/end_month, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
