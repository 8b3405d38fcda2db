/*
 * Holds typed references to the seventeen views of the product item card layout, rooted at a
 * MaterialCardView. inflate inflates R.layout.layout_product_item, optionally adds it to a parent,
 * and hands the root to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.Barrier;

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Unlike the inventory binding, no public field refers to the root; the card is reachable only
 * through getRoot.
 */
public final class LayoutProductItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ConstraintLayout Barrier is a layout helper that draws nothing, but it still has an id and
   * must be present or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView iconRank;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final RatingBar mRate;

  @NonNull
  public final TextView quantityStatus;

  @NonNull
  public final TextView refundStatus;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final TextView titleTwo;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  /**
   * Private; instances come only from bind after every lookup has succeeded.
   */
  private LayoutProductItemBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull TextView iconRank, @NonNull ImageView img, @NonNull TextView labelOne,
      @NonNull TextView labelThree, @NonNull TextView labelTwo, @NonNull RatingBar mRate,
      @NonNull TextView quantityStatus, @NonNull TextView refundStatus, @NonNull View splitLine,
      @NonNull TextView title, @NonNull TextView titleOne, @NonNull TextView titleTwo,
      @NonNull TextView tvRating, @NonNull TextView valueOne, @NonNull TextView valueTwo) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.iconRank = iconRank;
    this.img = img;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.mRate = mRate;
    this.quantityStatus = quantityStatus;
    this.refundStatus = refundStatus;
    this.splitLine = splitLine;
    this.title = title;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.tvRating = tvRating;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params of its type for
    // the card.
    View root = inflater.inflate(R.layout.layout_product_item, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to MaterialCardView only at the end, after all lookups succeed, so a root of
   * another type with every child present throws ClassCastException there.
   */
  @NonNull
  public static LayoutProductItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report which id was not found.
    int id;
    // A break from any failed check skips the constructor and falls through to the throw below.
    missingId: {
      id = R.id.barrier;
      // The assignment casts the found view to Barrier, so a view of another type with this id
      // throws ClassCastException instead of breaking out.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.icon_rank;
      TextView iconRank = ViewBindings.findChildViewById(rootView, id);
      if (iconRank == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.mRate;
      // Must be a RatingBar; any other widget with this id fails the cast.
      RatingBar mRate = ViewBindings.findChildViewById(rootView, id);
      if (mRate == null) {
        break missingId;
      }

      id = R.id.quantity_status;
      TextView quantityStatus = ViewBindings.findChildViewById(rootView, id);
      if (quantityStatus == null) {
        break missingId;
      }

      id = R.id.refund_status;
      TextView refundStatus = ViewBindings.findChildViewById(rootView, id);
      if (refundStatus == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_one;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.title_two;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.value_one;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.value_two;
      // Final lookup; reaching the return means all sixteen child fields are non-null.
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      return new LayoutProductItemBinding((MaterialCardView) rootView, barrier, iconRank, img,
          labelOne, labelThree, labelTwo, mRate, quantityStatus, refundStatus, splitLine, title,
          titleOne, titleTwo, tvRating, valueOne, valueTwo);
    }
    // getResourceName converts the numeric id left by the failed lookup into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the first missing id in lookup order; views checked after it are not
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
