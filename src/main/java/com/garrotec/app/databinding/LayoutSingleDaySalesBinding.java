/*
 * Binds layout_single_day_sales: a ConstraintLayout root with a PercentRecentageView, a
 * SwipeRefreshLayout, a RecyclerView and an included sub-layout exposed as its own
 * LayoutDayCompareSaleHomeBinding. inflate creates the tree and calls bind. bind resolves the four
 * children in order, binds the included layout as soon as its root is found, and throws
 * NullPointerException naming the first missing ID.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.PercentRecentageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSingleDaySalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PercentRecentageView percent;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * A nested binding for the included sales layout, so its views are reached through sales rather
   * than through fields of this class.
   */
  @NonNull
  public final LayoutDayCompareSaleHomeBinding sales;

  @NonNull
  public final RecyclerView topList;

  private LayoutSingleDaySalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull PercentRecentageView percent, @NonNull SwipeRefreshLayout refresh,
      @NonNull LayoutDayCompareSaleHomeBinding sales, @NonNull RecyclerView topList) {
    this.rootView = rootView;
    this.percent = percent;
    this.refresh = refresh;
    this.sales = sales;
    this.topList = topList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleDaySalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleDaySalesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done by addView so bind receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.layout_single_day_sales, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleDaySalesBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the throw below can name the first ID not found.
    int id;
    missingId: {
      id = R.id.percent;
      PercentRecentageView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.sales;
      // Found as a plain View because only the include's root is needed; the nested binding types
      // its children.
      View sales = ViewBindings.findChildViewById(rootView, id);
      if (sales == null) {
        break missingId;
      }
      // This runs before top_list is looked up, so anything thrown by the nested bind surfaces
      // before a missing top_list would be reported.
      LayoutDayCompareSaleHomeBinding binding_sales = LayoutDayCompareSaleHomeBinding.bind(sales);

      id = R.id.top_list;
      RecyclerView topList = ViewBindings.findChildViewById(rootView, id);
      if (topList == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; any other type throws ClassCastException.
      return new LayoutSingleDaySalesBinding((ConstraintLayout) rootView, percent, refresh,
          binding_sales, topList);
    }
    // Reached only by a break, with id holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
