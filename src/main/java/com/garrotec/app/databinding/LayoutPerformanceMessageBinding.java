/*
 * Binds the layout_performance_message layout, whose ConstraintLayout root holds a ViewStub, a
 * TextView, a RecyclerView and a SwipeRefreshLayout. Inflate builds the tree and hands its root to
 * bind. bind looks up the four children by id, in the order of the constructor's parameters, and
 * throws if any is absent, so a returned binding never holds a null view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutPerformanceMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the stub, not to what it inflates into; after ViewStub.inflate the stub is removed
   * from the hierarchy while this field keeps the old reference.
   */
  @NonNull
  public final ViewStub mEmptyLayout;

  @NonNull
  public final TextView mLastedTime;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final SwipeRefreshLayout mRefresh;

  private LayoutPerformanceMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub mEmptyLayout, @NonNull TextView mLastedTime, @NonNull RecyclerView mList,
      @NonNull SwipeRefreshLayout mRefresh) {
    this.rootView = rootView;
    this.mEmptyLayout = mEmptyLayout;
    this.mLastedTime = mLastedTime;
    this.mList = mList;
    this.mRefresh = mRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPerformanceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPerformanceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always runs on the layout's own root; with
    // attachToRoot true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.layout_performance_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPerformanceMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Example: with mEmptyLayout and mLastedTime present but mList absent, the block is left
      // with id set to R.id.mList, and mRefresh is never searched.
      id = R.id.mEmptyLayout;
      ViewStub mEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mLastedTime;
      TextView mLastedTime = ViewBindings.findChildViewById(rootView, id);
      if (mLastedTime == null) {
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

      return new LayoutPerformanceMessageBinding((ConstraintLayout) rootView, mEmptyLayout,
          mLastedTime, mList, mRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
