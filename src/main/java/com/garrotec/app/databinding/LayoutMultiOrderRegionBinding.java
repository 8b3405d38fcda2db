/*
 * Gives typed, final references to the views of the layout_multi_order_region layout, whose root
 * is a NestedScrollView holding a ViewStub, a nested filter binding, a SwipeRefreshLayout and a
 * RecyclerView. Both inflate overloads end in bind. bind is the only caller of the private
 * constructor, so every instance has all its references set. bind looks up each child by ID in a
 * fixed order and either returns the finished binding or throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutMultiOrderRegionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the stub as found at bind time; ViewStub.inflate replaces the stub in its parent, so
   * after that this field still points to a view no longer in the hierarchy.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final LayoutCommonFilterWithStrokeBinding filter;

  @NonNull
  public final SwipeRefreshLayout refreshLoading;

  @NonNull
  public final RecyclerView rvList;

  private LayoutMultiOrderRegionBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewStub empty, @NonNull LayoutCommonFilterWithStrokeBinding filter,
      @NonNull SwipeRefreshLayout refreshLoading, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.empty = empty;
    this.filter = filter;
    this.refreshLoading = refreshLoading;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiOrderRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiOrderRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without attaching it; attaching is done by hand below only when asked, and with
    // attachToParent true and a null parent addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_multi_order_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiOrderRegionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    missingId: {
      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      LayoutCommonFilterWithStrokeBinding binding_filter = LayoutCommonFilterWithStrokeBinding.bind(filter);

      id = R.id.refresh_loading;
      SwipeRefreshLayout refreshLoading = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, and it runs only
      // after all four children were found.
      return new LayoutMultiOrderRegionBinding((NestedScrollView) rootView, empty, binding_filter,
          refreshLoading, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
