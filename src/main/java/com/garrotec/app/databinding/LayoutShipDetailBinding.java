/*
 * Binds the ship detail layout under a LinearLayout root: a nested filter binding, a ViewStub, a
 * RecyclerView and a SwipeRefreshLayout. bind first finds the cl_filter child and runs
 * LayoutCommonFilterBinding.bind on it. It then looks up the rest in order and throws with the
 * first missing id. The root is exposed twice, as rootView through getRoot and as
 * constraintLayout.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutShipDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view; it is built by LayoutCommonFilterBinding.bind from the cl_filter
   * child.
   */
  @NonNull
  public final LayoutCommonFilterBinding clFilter;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  /**
   * Holds the ViewStub itself; inflating the stub puts its layout in the stub's place, and this
   * field still points at the stub.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLoading;

  private LayoutShipDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonFilterBinding clFilter, @NonNull LinearLayout constraintLayout,
      @NonNull ViewStub empty, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refreshLoading) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.constraintLayout = constraintLayout;
    this.empty = empty;
    this.list = list;
    this.refreshLoading = refreshLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShipDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ship_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShipDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cl_filter;
      View clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises comes out
      // before empty, list or refresh_loading are checked.
      LayoutCommonFilterBinding binding_clFilter = LayoutCommonFilterBinding.bind(clFilter);

      // Cast rather than looked up because findChildViewById skips the root; a root that is not a
      // LinearLayout throws here, after cl_filter has already been bound.
      LinearLayout constraintLayout = (LinearLayout) rootView;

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

      id = R.id.refresh_loading;
      SwipeRefreshLayout refreshLoading = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      return new LayoutShipDetailBinding((LinearLayout) rootView, binding_clFilter, constraintLayout,
          empty, list, refreshLoading);
    }
    // Reached only through a break; id holds whichever of cl_filter, empty, list or
    // refresh_loading was found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
