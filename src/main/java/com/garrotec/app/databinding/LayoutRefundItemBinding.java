/*
 * Binds the refund item row, whose root is a ConstraintLayout, to typed references for
 * twenty-three child views: a Barrier, an ImageView, three plain Views and eighteen TextViews.
 * Callers either inflate the layout through one of the two inflate overloads or pass an already
 * inflated tree to bind. Both paths reach bind, which resolves every id in one pass. It either
 * returns a fully populated instance or throws, naming the first id it could not find. All fields
 * are final and are set once in the constructor.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRefundItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper rather than a visible widget, but it is bound like any other child,
   * so a layout without b_review fails bind even though the barrier shows no content.
   */
  @NonNull
  public final Barrier bReview;

  @NonNull
  public final ImageView img;

  /**
   * Typed only as View, so callers get no widget-specific methods; line1 to line3 can be any view
   * class in the layout.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * The three name fields are declared in alphabetical order: One, Three, Two. bind looks them up
   * in that order and the constructor takes them in that order, so positional arguments must
   * follow it rather than numeric order.
   */
  @NonNull
  public final TextView nameOne;

  @NonNull
  public final TextView nameThree;

  @NonNull
  public final TextView nameTwo;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderIdTitle;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView refundDate;

  @NonNull
  public final TextView refundDateTitle;

  @NonNull
  public final TextView refundProperty;

  @NonNull
  public final TextView refundPropertyTitle;

  @NonNull
  public final TextView refundPurchaseDate;

  @NonNull
  public final TextView refundPurchaseDateTitle;

  @NonNull
  public final TextView refundReason;

  @NonNull
  public final TextView refundReasonTitle;

  @NonNull
  public final TextView refundStatus;

  @NonNull
  public final TextView refundStatusTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewReview;

  /**
   * Takes all twenty-four views by position, and most share the TextView type, so swapping two
   * arguments would still compile and bind the wrong views. Only bind calls it.
   */
  private LayoutRefundItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bReview,
      @NonNull ImageView img, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull TextView nameOne, @NonNull TextView nameThree, @NonNull TextView nameTwo,
      @NonNull TextView orderId, @NonNull TextView orderIdTitle, @NonNull TextView quantity,
      @NonNull TextView refundDate, @NonNull TextView refundDateTitle,
      @NonNull TextView refundProperty, @NonNull TextView refundPropertyTitle,
      @NonNull TextView refundPurchaseDate, @NonNull TextView refundPurchaseDateTitle,
      @NonNull TextView refundReason, @NonNull TextView refundReasonTitle,
      @NonNull TextView refundStatus, @NonNull TextView refundStatusTitle, @NonNull TextView title,
      @NonNull TextView viewReview) {
    this.rootView = rootView;
    this.bReview = bReview;
    this.img = img;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.nameOne = nameOne;
    this.nameThree = nameThree;
    this.nameTwo = nameTwo;
    this.orderId = orderId;
    this.orderIdTitle = orderIdTitle;
    this.quantity = quantity;
    this.refundDate = refundDate;
    this.refundDateTitle = refundDateTitle;
    this.refundProperty = refundProperty;
    this.refundPropertyTitle = refundPropertyTitle;
    this.refundPurchaseDate = refundPurchaseDate;
    this.refundPurchaseDateTitle = refundPurchaseDateTitle;
    this.refundReason = refundReason;
    this.refundReasonTitle = refundReasonTitle;
    this.refundStatus = refundStatus;
    this.refundStatusTitle = refundStatusTitle;
    this.title = title;
    this.viewReview = viewReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached, and the inflater has no parent from
    // which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout params for the root. Attachment
    // is done separately below, so the returned view is always the inflated root, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_refund_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; each step assigns it before searching, so after a
    // break it identifies the view that was absent.
    int id;
    missingId: {
      // Lookups run in the order of the fields, starting with b_review; when several ids are
      // missing, only the earliest in this sequence is reported.
      id = R.id.b_review;
      Barrier bReview = ViewBindings.findChildViewById(rootView, id);
      if (bReview == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.name_one;
      TextView nameOne = ViewBindings.findChildViewById(rootView, id);
      if (nameOne == null) {
        break missingId;
      }

      id = R.id.name_three;
      TextView nameThree = ViewBindings.findChildViewById(rootView, id);
      if (nameThree == null) {
        break missingId;
      }

      id = R.id.name_two;
      TextView nameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_id_title;
      TextView orderIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTitle == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.refund_date;
      TextView refundDate = ViewBindings.findChildViewById(rootView, id);
      if (refundDate == null) {
        break missingId;
      }

      id = R.id.refund_date_title;
      TextView refundDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundDateTitle == null) {
        break missingId;
      }

      id = R.id.refund_property;
      TextView refundProperty = ViewBindings.findChildViewById(rootView, id);
      if (refundProperty == null) {
        break missingId;
      }

      id = R.id.refund_property_title;
      TextView refundPropertyTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundPropertyTitle == null) {
        break missingId;
      }

      id = R.id.refund_purchase_date;
      TextView refundPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (refundPurchaseDate == null) {
        break missingId;
      }

      id = R.id.refund_purchase_date_title;
      TextView refundPurchaseDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundPurchaseDateTitle == null) {
        break missingId;
      }

      id = R.id.refund_reason;
      TextView refundReason = ViewBindings.findChildViewById(rootView, id);
      if (refundReason == null) {
        break missingId;
      }

      id = R.id.refund_reason_title;
      TextView refundReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundReasonTitle == null) {
        break missingId;
      }

      id = R.id.refund_status;
      TextView refundStatus = ViewBindings.findChildViewById(rootView, id);
      if (refundStatus == null) {
        break missingId;
      }

      id = R.id.refund_status_title;
      TextView refundStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundStatusTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_review;
      TextView viewReview = ViewBindings.findChildViewById(rootView, id);
      if (viewReview == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned non-null. The cast assumes the view
      // passed to bind is the ConstraintLayout itself, not a wrapper around it.
      return new LayoutRefundItemBinding((ConstraintLayout) rootView, bReview, img, line1, line2,
          line3, nameOne, nameThree, nameTwo, orderId, orderIdTitle, quantity, refundDate,
          refundDateTitle, refundProperty, refundPropertyTitle, refundPurchaseDate,
          refundPurchaseDateTitle, refundReason, refundReasonTitle, refundStatus, refundStatusTitle,
          title, viewReview);
    }
    // Every break lands here. For example, a layout that lacks view_review but has everything else
    // fails on the last lookup, and the message carries that id's resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
