/*
 * Binds the R.layout.layout_devices_list tree, under a ConstraintLayout root, to a ViewStub, a
 * RecyclerView and a SwipeRefreshLayout. inflate creates the tree from the resource and passes it
 * to bind. bind looks up mEmptyLayout, mList and mRefresh in that order and throws naming the
 * first id that is missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutDevicesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ViewStub itself, not what it inflates. Once inflated, a stub removes itself from the
   * hierarchy, so the inflated view must be taken from the return value of ViewStub.inflate.
   */
  @NonNull
  public final ViewStub mEmptyLayout;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final SwipeRefreshLayout mRefresh;

  private LayoutDevicesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub mEmptyLayout, @NonNull RecyclerView mList,
      @NonNull SwipeRefreshLayout mRefresh) {
    this.rootView = rootView;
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
  public static LayoutDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and added to parent afterwards only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_devices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDevicesListBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the id of the first missing one is reported.
    int id;
    missingId: {
      // This lookup returns the stub only while the stub is still in the tree. After
      // ViewStub.inflate removes it, calling bind on the same root no longer finds a ViewStub
      // here.
      id = R.id.mEmptyLayout;
      ViewStub mEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SwipeRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      // All three lookups succeeded. A root that is not a ConstraintLayout fails the cast with
      // ClassCastException.
      return new LayoutDevicesListBinding((ConstraintLayout) rootView, mEmptyLayout, mList,
          mRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name of the first id that failed among
    // mEmptyLayout, mList and mRefresh.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
