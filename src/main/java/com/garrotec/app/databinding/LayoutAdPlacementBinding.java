/*
 * Binds a LinearLayout-rooted layout to seven children: two ViewStubs named empty and loading, an
 * ImageView, a RecyclerView, a SwipeRefreshLayout and two TextViews for a strategy value and its
 * label. Both inflate methods end in bind, which looks up each id under the root and throws a
 * NullPointerException naming the first one it cannot find. Binding does not create the views
 * behind the stubs. The fields hold the stub objects themselves, and inflating them is left to
 * callers.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdPlacementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ViewStub found at bind time. Once the stub is inflated, the view it produces is a
   * different object from this field.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ViewStub loading;

  @NonNull
  public final SwipeRefreshLayout refreshLoading;

  @NonNull
  public final TextView tvStrategy;

  @NonNull
  public final TextView tvStrategyLabel;

  private LayoutAdPlacementBinding(@NonNull LinearLayout rootView, @NonNull ViewStub empty,
      @NonNull ImageView ivMore, @NonNull RecyclerView list, @NonNull ViewStub loading,
      @NonNull SwipeRefreshLayout refreshLoading, @NonNull TextView tvStrategy,
      @NonNull TextView tvStrategyLabel) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivMore = ivMore;
    this.list = list;
    this.loading = loading;
    this.refreshLoading = refreshLoading;
    this.tvStrategy = tvStrategy;
    this.tvStrategyLabel = tvStrategyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdPlacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPlacementBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_placement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdPlacementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup searches the views below the root, and ids are checked in field order from empty
    // to tv_strategy_label, so a layout missing several of them reports only the first.
    missingId: {
      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.refresh_loading;
      SwipeRefreshLayout refreshLoading = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.tv_strategy;
      TextView tvStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategy == null) {
        break missingId;
      }

      id = R.id.tv_strategy_label;
      TextView tvStrategyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven views were found. A root of another
      // type throws ClassCastException here.
      return new LayoutAdPlacementBinding((LinearLayout) rootView, empty, ivMore, list, loading,
          refreshLoading, tvStrategy, tvStrategyLabel);
    }
    // Control reaches this line only through a break, with id set to the view that was missing.
    // The message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
