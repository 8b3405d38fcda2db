/*
 * Binds the common fragment list layout to typed fields. Its root is a SwipeRefreshLayout
 * containing an empty-state ViewStub, a RecyclerView and a LinearLayout. bind finds those three
 * children by id, in that order. The root itself is used as the refresh field, so refresh and
 * getRoot return the same object. A missing child stops binding with a NullPointerException naming
 * it.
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

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommonFragmentListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ViewStub empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llRefresh;

  /**
   * The same object as rootView; it is not looked up as a child.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  private LayoutCommonFragmentListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewStub empty, @NonNull RecyclerView list, @NonNull LinearLayout llRefresh,
      @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.llRefresh = llRefresh;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_common_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonFragmentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      ViewStub empty = ((ViewStub) ViewBindings.findChildViewById(rootView, id));
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ((RecyclerView) ViewBindings.findChildViewById(rootView, id));
      if (list == null) {
        break missingId;
      }

      // The last lookup. If it succeeds, no break is possible after this point.
      id = R.id.ll_refresh;
      LinearLayout llRefresh = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (llRefresh == null) {
        break missingId;
      }

      // Taken from the root by a cast, since the child search does not include the root itself. It
      // never causes the missing-view error.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      return new LayoutCommonFragmentListBinding((SwipeRefreshLayout) rootView, empty, list,
          llRefresh, refresh);
    }
    // Reached only from the three breaks above, with id naming empty, list or ll_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
