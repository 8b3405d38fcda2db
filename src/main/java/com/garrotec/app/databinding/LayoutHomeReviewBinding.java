/*
 * Gives typed access to the views of the layout_home_review layout. Both inflate overloads create
 * the layout and hand its root to bind, which finds each required child by id and throws if one is
 * absent; bind also works on a view inflated elsewhere. The root LinearLayout is returned by
 * getRoot and also stored as layoutReviewOverview, so both names refer to one object.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.garrotec.app.R;
import com.garrotec.app.widget.HeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Keeps pointing at the stub itself; once inflated, a ViewStub removes itself from its parent
   * and is replaced by the inflated layout.
   */
  @NonNull
  public final ViewStub emptyRequestReview;

  @NonNull
  public final LinearLayout layoutReviewOverview;

  @NonNull
  public final HeaderView requestReviewHeader;

  private LayoutHomeReviewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub emptyRequestReview, @NonNull LinearLayout layoutReviewOverview,
      @NonNull HeaderView requestReviewHeader) {
    this.rootView = rootView;
    this.emptyRequestReview = emptyRequestReview;
    this.layoutReviewOverview = layoutReviewOverview;
    this.requestReviewHeader = requestReviewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeReviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the inflated root rather than parent;
    // attaching is then done by addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.layout_home_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it names the first missing view for
      // the message below.
      id = R.id.empty_request_review;
      ViewStub emptyRequestReview = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (emptyRequestReview == null) {
        break missingId;
      }

      LinearLayout layoutReviewOverview = (LinearLayout) rootView;

      id = R.id.request_review_header;
      HeaderView requestReviewHeader = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (requestReviewHeader == null) {
        break missingId;
      }

      return new LayoutHomeReviewBinding((LinearLayout) rootView, emptyRequestReview,
          layoutReviewOverview, requestReviewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
