/*
 * Wraps a comment card rooted at a LinearLayout and exposes eleven child views. They are an image
 * container and an image, a RatingBar, an EllipsisTextView and seven plain TextViews. inflate
 * builds the tree and hands it to bind, which looks up all eleven in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. No partially filled binding is ever
 * returned, and each public final field is set once by the private constructor.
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

import com.garrotec.app.R;
import com.garrotec.app.widget.EllipsisTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommentBeanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView mAsin;

  @NonNull
  public final TextView mBuyer;

  @NonNull
  public final TextView mCommentDate;

  @NonNull
  public final ImageView mCommentImage;

  @NonNull
  public final EllipsisTextView mContent;

  @NonNull
  public final RatingBar mRate;

  @NonNull
  public final TextView mStatus;

  @NonNull
  public final TextView mSubject;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mUpdateDate;

  private LayoutCommentBeanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imageLayout, @NonNull TextView mAsin, @NonNull TextView mBuyer,
      @NonNull TextView mCommentDate, @NonNull ImageView mCommentImage,
      @NonNull EllipsisTextView mContent, @NonNull RatingBar mRate, @NonNull TextView mStatus,
      @NonNull TextView mSubject, @NonNull TextView mTitle, @NonNull TextView mUpdateDate) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.mAsin = mAsin;
    this.mBuyer = mBuyer;
    this.mCommentDate = mCommentDate;
    this.mCommentImage = mCommentImage;
    this.mContent = mContent;
    this.mRate = mRate;
    this.mStatus = mStatus;
    this.mSubject = mSubject;
    this.mTitle = mTitle;
    this.mUpdateDate = mUpdateDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the card's own root; attaching, when asked for, happens
    // in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_comment_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentBeanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids here match the field names exactly, such as mAsin. The lookup order follows the
      // constructor's parameter order.
      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.mAsin;
      TextView mAsin = ViewBindings.findChildViewById(rootView, id);
      if (mAsin == null) {
        break missingId;
      }

      id = R.id.mBuyer;
      TextView mBuyer = ViewBindings.findChildViewById(rootView, id);
      if (mBuyer == null) {
        break missingId;
      }

      id = R.id.mCommentDate;
      TextView mCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (mCommentDate == null) {
        break missingId;
      }

      id = R.id.mCommentImage;
      // An id found on a view that is not an ImageView fails with ClassCastException at this
      // assignment, not with the missing-view error.
      ImageView mCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (mCommentImage == null) {
        break missingId;
      }

      id = R.id.mContent;
      // The view carrying mContent must be an EllipsisTextView or a subclass, or the generic
      // lookup throws ClassCastException.
      EllipsisTextView mContent = ViewBindings.findChildViewById(rootView, id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.mRate;
      // Checked after mContent, so a card missing both reports mContent rather than mRate.
      RatingBar mRate = ViewBindings.findChildViewById(rootView, id);
      if (mRate == null) {
        break missingId;
      }

      id = R.id.mStatus;
      TextView mStatus = ViewBindings.findChildViewById(rootView, id);
      if (mStatus == null) {
        break missingId;
      }

      id = R.id.mSubject;
      TextView mSubject = ViewBindings.findChildViewById(rootView, id);
      if (mSubject == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mUpdateDate;
      TextView mUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (mUpdateDate == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root cast to LinearLayout is the last
      // check, so a wrong root type throws ClassCastException only after the id checks pass.
      return new LayoutCommentBeanBinding((LinearLayout) rootView, imageLayout, mAsin, mBuyer,
          mCommentDate, mCommentImage, mContent, mRate, mStatus, mSubject, mTitle, mUpdateDate);
    }
    // For example, a card with every earlier view but no RatingBar fails with "Missing required
    // view with ID: com.garrotec.app:id/mRate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
