/*
 * Gives typed access to the buyer message content layout: a SwipeRefreshLayout root holding a
 * RecyclerView and a ViewStub. bind looks up the two children and reuses the root as the mRefresh
 * field. If either child is absent, it throws with the missing id's name.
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

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBuyerMessageContentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView mMesssageList;

  /**
   * Refers to the stub only; after inflation the stub leaves the tree, and the shown content is
   * the view its inflate call returns.
   */
  @NonNull
  public final ViewStub mNoTipLayout;

  @NonNull
  public final SwipeRefreshLayout mRefresh;

  private LayoutBuyerMessageContentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView mMesssageList, @NonNull ViewStub mNoTipLayout,
      @NonNull SwipeRefreshLayout mRefresh) {
    this.rootView = rootView;
    this.mMesssageList = mMesssageList;
    this.mNoTipLayout = mNoTipLayout;
    this.mRefresh = mRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyerMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, not the parent; addView attaches it
    // when asked.
    View root = inflater.inflate(R.layout.layout_buyer_message_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerMessageContentBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.mMesssageList;
      RecyclerView mMesssageList = ViewBindings.findChildViewById(rootView, id);
      if (mMesssageList == null) {
        break missingId;
      }

      id = R.id.mNoTipLayout;
      ViewStub mNoTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (mNoTipLayout == null) {
        break missingId;
      }

      // The lookup helper skips the root and searches only its descendants, so mRefresh is the
      // root cast to SwipeRefreshLayout; any other root type throws ClassCastException.
      SwipeRefreshLayout mRefresh = (SwipeRefreshLayout) rootView;

      return new LayoutBuyerMessageContentBinding((SwipeRefreshLayout) rootView, mMesssageList,
          mNoTipLayout, mRefresh);
    }
    // id holds the last id tried, so a missing stub reports mNoTipLayout rather than the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
