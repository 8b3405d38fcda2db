/*
 * Binds the views of the product common header layout to typed fields so callers avoid repeated id
 * lookups. Either inflate overload loads the layout and passes its root to bind. bind finds each
 * required child by id in a fixed order and builds the instance through the private constructor. A
 * missing id makes bind throw instead of returning a partly filled binding, and a root that is not
 * a ConstraintLayout fails the cast.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutProductCommonHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final ConstraintLayout asinInfo;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierAction;

  @NonNull
  public final View bottomSplit;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout productHeader;

  @NonNull
  public final TextView quantityStatus;

  @NonNull
  public final TextView refundStatus;

  @NonNull
  public final ImageView top;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private LayoutProductCommonHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button action, @NonNull ConstraintLayout asinInfo, @NonNull Barrier barrier,
      @NonNull Barrier barrierAction, @NonNull View bottomSplit, @NonNull ImageView img,
      @NonNull TextView labelOne, @NonNull TextView labelThree, @NonNull TextView labelTwo,
      @NonNull TextView name, @NonNull ConstraintLayout productHeader,
      @NonNull TextView quantityStatus, @NonNull TextView refundStatus, @NonNull ImageView top) {
    this.rootView = rootView;
    this.action = action;
    this.asinInfo = asinInfo;
    this.barrier = barrier;
    this.barrierAction = barrierAction;
    this.bottomSplit = bottomSplit;
    this.img = img;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.name = name;
    this.productHeader = productHeader;
    this.quantityStatus = quantityStatus;
    this.refundStatus = refundStatus;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root rather than the
    // parent; a given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_product_common_header, parent, false);
    // Passing true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductCommonHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was not
    // found; assigning it after the lookup would report the wrong view.
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.asin_info;
      ConstraintLayout asinInfo = ViewBindings.findChildViewById(rootView, id);
      if (asinInfo == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_action;
      Barrier barrierAction = ViewBindings.findChildViewById(rootView, id);
      if (barrierAction == null) {
        break missingId;
      }

      id = R.id.bottom_split;
      View bottomSplit = ViewBindings.findChildViewById(rootView, id);
      if (bottomSplit == null) {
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This view is the root itself, and findChildViewById searches only below the root, so it is
      // taken by casting instead of by lookup.
      ConstraintLayout productHeader = (ConstraintLayout) rootView;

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

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned a view; rootView is cast again for the
      // private root field.
      return new LayoutProductCommonHeaderBinding((ConstraintLayout) rootView, action, asinInfo,
          barrier, barrierAction, bottomSplit, img, labelOne, labelThree, labelTwo, name,
          productHeader, quantityStatus, refundStatus, top);
    }
    // getResourceName gives package, type and entry, so a missing img yields a message ending in
    // id/img.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the missing view's resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
