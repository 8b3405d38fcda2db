/*
 * Binds the layout_feedback_header tree to typed fields: an ImageView, two TextViews and a
 * RatingBar under a LinearLayout root. LayoutFeedBackDetailBinding also calls bind on its included
 * header view, so that path relies on the same id checks.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutFeedbackHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mMore;

  @NonNull
  public final TextView mOrderId;

  /**
   * Typed as RatingBar, so the view found under mRate must be a RatingBar or a subclass of it.
   */
  @NonNull
  public final RatingBar mRate;

  @NonNull
  public final TextView mReviewTime;

  private LayoutFeedbackHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView mMore,
      @NonNull TextView mOrderId, @NonNull RatingBar mRate, @NonNull TextView mReviewTime) {
    this.rootView = rootView;
    this.mMore = mMore;
    this.mOrderId = mOrderId;
    this.mRate = mRate;
    this.mReviewTime = mReviewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching lets it shape the LayoutParams. The manual addView below
    // then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_feedback_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of field name, so if mRate and mReviewTime are both
      // absent, the message names mRate.
      id = R.id.mMore;
      ImageView mMore = ViewBindings.findChildViewById(rootView, id);
      if (mMore == null) {
        break missingId;
      }

      id = R.id.mOrderId;
      TextView mOrderId = ViewBindings.findChildViewById(rootView, id);
      if (mOrderId == null) {
        break missingId;
      }

      id = R.id.mRate;
      RatingBar mRate = ViewBindings.findChildViewById(rootView, id);
      if (mRate == null) {
        break missingId;
      }

      id = R.id.mReviewTime;
      TextView mReviewTime = ViewBindings.findChildViewById(rootView, id);
      if (mReviewTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, which also holds when this layout is
      // included into the feedback detail view.
      return new LayoutFeedbackHeaderBinding((LinearLayout) rootView, mMore, mOrderId, mRate,
          mReviewTime);
    }
    // Reached only through a break. It converts the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
