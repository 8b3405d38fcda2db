/*
 * Binds a list-screen layout holding two RecyclerViews, a SwipeRefreshLayout, a LinearLayout and a
 * ViewStub placeholder, and exposes each as a typed non-null field. inflate builds the tree and
 * calls bind. bind looks up the five children by id in a fixed order and builds the instance only
 * when all are found. Otherwise it throws with the resource name of the first missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAdAsinPerformanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ViewStub. After it is inflated it leaves the hierarchy, so this field still refers to the
   * stub, and binding the same root again needs the empty id to be present at that time.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Separate from list. Each RecyclerView needs its own adapter and layout manager set by the
   * caller before it shows any items.
   */
  @NonNull
  public final RecyclerView rvSum;

  private LayoutAdAsinPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub empty, @NonNull RecyclerView list, @NonNull LinearLayout llRefresh,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvSum) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.llRefresh = llRefresh;
    this.refresh = refresh;
    this.rvSum = rvSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdAsinPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdAsinPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_asin_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdAsinPerformanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.refresh;
      // refresh must be a SwipeRefreshLayout or a subclass, or the assignment throws
      // ClassCastException. Because of the lookup order, if both empty and refresh are missing,
      // the message names empty.
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_sum;
      RecyclerView rvSum = ViewBindings.findChildViewById(rootView, id);
      if (rvSum == null) {
        break missingId;
      }

      return new LayoutAdAsinPerformanceBinding((ConstraintLayout) rootView, empty, list,
          llRefresh, refresh, rvSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
