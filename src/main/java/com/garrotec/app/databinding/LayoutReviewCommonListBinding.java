/*
 * Binds the review list layout, whose root is a SwipeRefreshLayout, and exposes its list,
 * empty-state stub, date card and range text as final fields. inflate loads the layout and
 * delegates to bind, which searches the tree for each required child in a fixed order and stops at
 * the first one that is absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutReviewCommonListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView mList;

  /**
   * Once a ViewStub is inflated it removes itself from the hierarchy, so this field keeps pointing
   * at the stub rather than the inflated content, and bind only finds it while the stub is still
   * in the tree.
   */
  @NonNull
  public final ViewStub mStoreEmpty;

  /**
   * This is the root itself, the same object getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout mSwipeRefresh;

  @NonNull
  public final CardView reviewDate;

  @NonNull
  public final TextView reviewRange;

  private LayoutReviewCommonListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView mList, @NonNull ViewStub mStoreEmpty,
      @NonNull SwipeRefreshLayout mSwipeRefresh, @NonNull CardView reviewDate,
      @NonNull TextView reviewRange) {
    this.rootView = rootView;
    this.mList = mList;
    this.mStoreEmpty = mStoreEmpty;
    this.mSwipeRefresh = mSwipeRefresh;
    this.reviewDate = reviewDate;
    this.reviewRange = reviewRange;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_review_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewCommonListBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so when a lookup returns null and breaks out of the
    // block, the exception names that missing view; for example, if mList is found but mStoreEmpty
    // is not, the message names mStoreEmpty and review_date is never searched.
    int id;
    missingId: {
      id = R.id.mList;
      RecyclerView mList = ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.mStoreEmpty;
      ViewStub mStoreEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mStoreEmpty == null) {
        break missingId;
      }

      SwipeRefreshLayout mSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.review_date;
      CardView reviewDate = ViewBindings.findChildViewById(rootView, id);
      if (reviewDate == null) {
        break missingId;
      }

      id = R.id.review_range;
      TextView reviewRange = ViewBindings.findChildViewById(rootView, id);
      if (reviewRange == null) {
        break missingId;
      }

      return new LayoutReviewCommonListBinding((SwipeRefreshLayout) rootView, mList, mStoreEmpty,
          mSwipeRefresh, reviewDate, reviewRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
