/*
 * Gives typed, non-null access to the views of the statistics content layout. Inflate builds
 * R.layout.layout_statistics_content and passes the new root to bind, or a caller can run bind on
 * a tree inflated elsewhere. Bind resolves each child by id, casts the root, and only then calls
 * the private constructor, so every built instance has all fields set. After construction the
 * object holds only final references and no other state.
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

public final class LayoutStatisticsContentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout loading;

  /**
   * Once a ViewStub is inflated it removes itself from its parent, so after that this reference no
   * longer points into the visible hierarchy.
   */
  @NonNull
  public final ViewStub mStoreEmpty;

  @NonNull
  public final CardView reviewDate;

  @NonNull
  public final TextView reviewRange;

  private LayoutStatisticsContentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout loading,
      @NonNull ViewStub mStoreEmpty, @NonNull CardView reviewDate, @NonNull TextView reviewRange) {
    this.rootView = rootView;
    this.list = list;
    this.loading = loading;
    this.mStoreEmpty = mStoreEmpty;
    this.reviewDate = reviewDate;
    this.reviewRange = reviewRange;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached, and the inflater ignores the root's layout_
    // attributes because there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent; attaching is done separately below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_statistics_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticsContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The layout's root view is itself the refresh layout, so loading is the same object as
      // rootView; it is not looked up because findChildViewById searches only beneath the root.
      SwipeRefreshLayout loading = (SwipeRefreshLayout) rootView;

      id = R.id.mStoreEmpty;
      ViewStub mStoreEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mStoreEmpty == null) {
        break missingId;
      }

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

      return new LayoutStatisticsContentBinding((SwipeRefreshLayout) rootView, list, loading,
          mStoreEmpty, reviewDate, reviewRange);
    }
    // Here id still holds the first id that was not found, and getResourceName turns it into a
    // name such as package:id/review_date for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
