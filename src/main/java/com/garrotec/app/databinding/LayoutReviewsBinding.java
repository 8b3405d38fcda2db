/*
 * Binds a layout rooted in a LinearLayout to typed fields for a RecyclerView, an empty-state
 * ViewStub and a SwipeRefreshLayout. inflate creates the tree and passes its root to bind. bind
 * looks the three views up by ID and fails with an exception naming the first one it cannot find.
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

public final class LayoutReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final ViewStub emptyComment;

  @NonNull
  public final SwipeRefreshLayout loading;

  private LayoutReviewsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView contentList,
      @NonNull ViewStub emptyComment, @NonNull SwipeRefreshLayout loading) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.emptyComment = emptyComment;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the view is never attached during inflation. It is added
    // afterwards, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the constructor and leaves id at the lookup that failed. For
    // example, a missing empty_comment stops here with id equal to R.id.empty_comment, and loading
    // is never searched.
    missingId: {
      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.empty_comment;
      ViewStub emptyComment = ViewBindings.findChildViewById(rootView, id);
      if (emptyComment == null) {
        break missingId;
      }

      id = R.id.loading;
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutReviewsBinding((LinearLayout) rootView, contentList, emptyComment, loading);
    }
    // getResourceName turns the ID of the first missing view into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
