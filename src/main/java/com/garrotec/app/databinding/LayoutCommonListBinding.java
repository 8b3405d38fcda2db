/*
 * Binds the layout_common_list tree: a ConstraintLayout root with a LinearLayout, a ViewStub, a
 * RecyclerView and a SwipeRefreshLayout, each exposed as a public final field. inflate creates the
 * tree from the layout resource and calls bind. bind looks up each child by id and throws naming
 * the first one absent, so callers get either a complete binding or an exception.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommonListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRefresh;

  /**
   * Refers to the stub itself. After ViewStub.inflate() the stub is removed from the hierarchy and
   * replaced by the inflated layout, so this reference no longer names a view on screen.
   */
  @NonNull
  public final ViewStub mEmptyLayout;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final SwipeRefreshLayout mRefresh;

  private LayoutCommonListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llRefresh,
      @NonNull ViewStub mEmptyLayout, @NonNull RecyclerView mList, @NonNull SwipeRefreshLayout mRefresh) {
    this.rootView = rootView;
    this.llRefresh = llRefresh;
    this.mEmptyLayout = mEmptyLayout;
    this.mList = mList;
    this.mRefresh = mRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.layout_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Ids are checked as ll_refresh, mEmptyLayout, mList, mRefresh, so if mList and mRefresh are
      // both absent the exception names mList.
      id = R.id.ll_refresh;
      LinearLayout llRefresh = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.mEmptyLayout;
      ViewStub mEmptyLayout = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SwipeRefreshLayout mRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new LayoutCommonListBinding((ConstraintLayout) rootView, llRefresh, mEmptyLayout,
          mList, mRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
