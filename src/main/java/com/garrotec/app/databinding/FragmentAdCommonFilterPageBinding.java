/*
 * Gives typed, non-null references to the views of the fragment_ad_common_filter_page layout.
 * inflate builds the layout and hands its root to bind; bind can also be called on a root built
 * elsewhere. bind looks up five children by id and stops at the first absent one, so a returned
 * instance has every field set. The filter child is wrapped in its own nested binding.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class FragmentAdCommonFilterPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the stub object itself. After ViewStub.inflate() runs, the stub leaves the
   * hierarchy, so the inflated content must be taken from the view that inflate() returns.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final LayoutAdManagerFilterBinding filter;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ViewStub loading;

  @NonNull
  public final SwipeRefreshLayout refreshLoading;

  /**
   * The constructor is private, so bind is the only caller and has already checked each argument
   * for null.
   */
  private FragmentAdCommonFilterPageBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub empty, @NonNull LayoutAdManagerFilterBinding filter,
      @NonNull RecyclerView list, @NonNull ViewStub loading,
      @NonNull SwipeRefreshLayout refreshLoading) {
    this.rootView = rootView;
    this.empty = empty;
    this.filter = filter;
    this.list = list;
    this.loading = loading;
    this.refreshLoading = refreshLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdCommonFilterPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdCommonFilterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false and the root is attached by hand below, so parent only
    // supplies layout params. If attachToParent is true and parent is null, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_ad_common_filter_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdCommonFilterPageBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set for the error message.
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
      // The found view goes to the nested binding's bind, so views inside the included filter
      // layout are reached through the filter field.
      LayoutAdManagerFilterBinding binding_filter = LayoutAdManagerFilterBinding.bind(filter);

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

      // The cast is reached only after every lookup passes. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentAdCommonFilterPageBinding((LinearLayout) rootView, empty, binding_filter,
          list, loading, refreshLoading);
    }
    // Only the first absent id in lookup order is reported. If list and loading are both missing,
    // the message names com.garrotec.app:id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
