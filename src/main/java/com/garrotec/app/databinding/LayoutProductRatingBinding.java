/*
 * Binds the product rating layout, whose root ConstraintLayout is also exposed as clRating.
 * inflate inflates R.layout.layout_product_rating and passes the root to bind. bind finds each
 * required child by id in a fixed order and throws a NullPointerException naming the first missing
 * one.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once, so the binding keeps referring to the views it was built
 * with.
 */
public final class LayoutProductRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionDel;

  @NonNull
  public final ConstraintLayout clRating;

  @NonNull
  public final RatingBar mRate;

  @NonNull
  public final TextView moreTip;

  @NonNull
  public final View topSplit;

  @NonNull
  public final TextView tvRateLabel;

  /**
   * Private; called only by bind with views that have already been found.
   */
  private LayoutProductRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionDel, @NonNull ConstraintLayout clRating, @NonNull RatingBar mRate,
      @NonNull TextView moreTip, @NonNull View topSplit, @NonNull TextView tvRateLabel) {
    this.rootView = rootView;
    this.actionDel = actionDel;
    this.clRating = clRating;
    this.mRate = mRate;
    this.moreTip = moreTip;
    this.topSplit = topSplit;
    this.tvRateLabel = tvRateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the root view is returned; attaching, if asked for, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.layout_product_rating, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_del;
      ImageView actionDel = ViewBindings.findChildViewById(rootView, id);
      if (actionDel == null) {
        break missingId;
      }

      // The root itself serves as clRating, cast only after action_del is found; a root of another
      // type without action_del is therefore reported as a missing id, not a ClassCastException.
      ConstraintLayout clRating = (ConstraintLayout) rootView;

      id = R.id.mRate;
      RatingBar mRate = ViewBindings.findChildViewById(rootView, id);
      if (mRate == null) {
        break missingId;
      }

      id = R.id.more_tip;
      TextView moreTip = ViewBindings.findChildViewById(rootView, id);
      if (moreTip == null) {
        break missingId;
      }

      id = R.id.top_split;
      // Typed as plain View, so any view class with this id passes.
      View topSplit = ViewBindings.findChildViewById(rootView, id);
      if (topSplit == null) {
        break missingId;
      }

      id = R.id.tv_rate_label;
      TextView tvRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRateLabel == null) {
        break missingId;
      }

      // rootView and clRating are the same object, so getRoot() == clRating.
      return new LayoutProductRatingBinding((ConstraintLayout) rootView, actionDel, clRating, mRate,
          moreTip, topSplit, tvRateLabel);
    }
    // Only a break reaches here; id then holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
