/*
 * Binds the layout_common_content_list_loading layout: a SwipeRefreshLayout root holding an empty
 * ViewStub and a RecyclerView list. inflate creates the tree detached, adds it to the parent only
 * when asked, and ends in bind. bind checks empty and then list, throwing with the name of the
 * first one missing. The root is exposed both by getRoot() and as loading.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutCommonContentListLoadingBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * After an inflate call the ViewStub leaves the hierarchy, but this field keeps referring to the
   * stub.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final RecyclerView list;

  /**
   * The same object as rootView, because bind casts the root once for each.
   */
  @NonNull
  public final SwipeRefreshLayout loading;

  private LayoutCommonContentListLoadingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewStub empty, @NonNull RecyclerView list, @NonNull SwipeRefreshLayout loading) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.loading = loading;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonContentListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonContentListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. addView does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_content_list_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonContentListLoadingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      // id is set before each lookup. If empty is missing, the block breaks with id equal to
      // R.id.empty and list is never searched.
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

      // The root cast comes after both lookups, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view error.
      SwipeRefreshLayout loading = (SwipeRefreshLayout) rootView;

      return new LayoutCommonContentListLoadingBinding((SwipeRefreshLayout) rootView, empty, list,
          loading);
    }
    // getResourceName turns the stored id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
