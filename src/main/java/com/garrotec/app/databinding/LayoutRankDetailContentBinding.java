/*
 * Binds layout_rank_detail_content, whose root is a SwipeRefreshLayout wrapping a ViewStub
 * placeholder and a RecyclerView. bind looks up the two children by id and throws on the first one
 * missing. It then exposes the root a second time as mRefreshLayout.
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

public final class LayoutRankDetailContentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ViewStub mNoOrder;

  @NonNull
  public final RecyclerView mRankList;

  /**
   * The same object as rootView; it is public, while the private rootView is otherwise reachable
   * only through getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout mRefreshLayout;

  private LayoutRankDetailContentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewStub mNoOrder, @NonNull RecyclerView mRankList,
      @NonNull SwipeRefreshLayout mRefreshLayout) {
    this.rootView = rootView;
    this.mNoOrder = mNoOrder;
    this.mRankList = mRankList;
    this.mRefreshLayout = mRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rank_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankDetailContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.mNoOrder;
      // Found only while the stub is still in the tree. After the stub has been inflated, this
      // lookup no longer yields a ViewStub and bind throws.
      ViewStub mNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (mNoOrder == null) {
        break missingId;
      }

      id = R.id.mRankList;
      RecyclerView mRankList = ViewBindings.findChildViewById(rootView, id);
      if (mRankList == null) {
        break missingId;
      }

      // The root has to be taken by cast, because the lookup helper searches only descendants and
      // would never match the root's own id. A root of another class throws ClassCastException
      // here, after both children were found.
      SwipeRefreshLayout mRefreshLayout = (SwipeRefreshLayout) rootView;

      return new LayoutRankDetailContentBinding((SwipeRefreshLayout) rootView, mNoOrder, mRankList,
          mRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
