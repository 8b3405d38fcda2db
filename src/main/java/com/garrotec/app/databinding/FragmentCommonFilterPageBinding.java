/*
 * Gives typed, non-null references to the views of fragment_common_filter_page, a LinearLayout
 * holding an empty stub, a filter include, a list, a loading stub and a swipe-refresh view.
 * inflate passes its root to bind. bind resolves the children in order and throws on the first one
 * missing. The filter view is wrapped in a nested LayoutCommonFilterInputBinding.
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

public final class FragmentCommonFilterPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind fills both from one cast of the root, so
   * getRoot() and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  /**
   * This field refers to the stub. Once ViewStub.inflate() runs, the stub is removed from the
   * hierarchy, so the shown content must be taken from the view returned by inflate().
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final LayoutCommonFilterInputBinding filter;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ViewStub loading;

  @NonNull
  public final SwipeRefreshLayout refreshLoading;

  private FragmentCommonFilterPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayout, @NonNull ViewStub empty,
      @NonNull LayoutCommonFilterInputBinding filter, @NonNull RecyclerView list,
      @NonNull ViewStub loading, @NonNull SwipeRefreshLayout refreshLoading) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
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
  public static FragmentCommonFilterPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonFilterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the step below, so a non-null parent only shapes the root's
    // layout params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_common_filter_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonFilterPageBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The cast happens before any lookup, so a non-LinearLayout root fails with
      // ClassCastException before any id is checked. This view needs no null check.
      LinearLayout constraintLayout = (LinearLayout) rootView;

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
      // Views inside the included filter layout are reached through this nested binding, not
      // through direct fields on this class.
      LayoutCommonFilterInputBinding binding_filter = LayoutCommonFilterInputBinding.bind(filter);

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

      return new FragmentCommonFilterPageBinding((LinearLayout) rootView, constraintLayout, empty,
          binding_filter, list, loading, refreshLoading);
    }
    // Only the first missing id is reported. For example, if refresh_loading is the only one
    // missing, the message ends in com.garrotec.app:id/refresh_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
