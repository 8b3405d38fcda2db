/*
 * Wraps an inflated list header view tree and exposes its ten child views as typed, non-null
 * fields. inflate builds the tree from R.layout.layout_list_common_header and passes it to bind.
 * bind looks up each required id under the root in a fixed order and either builds the binding or
 * throws on the first id it cannot find. The root must be a ConstraintLayout, because bind casts
 * it and also stores it a second time as listingHeader.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutListCommonHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final ConstraintLayout asinInfo;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  /**
   * Holds the same object as rootView; bind assigns the cast root here instead of looking up a
   * child, so this field needs no null check.
   */
  @NonNull
  public final ConstraintLayout listingHeader;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sellType;

  @NonNull
  public final TextView shipType;

  @NonNull
  public final ImageView top;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so every field ends up
   * non-null.
   */
  private LayoutListCommonHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Button action,
      @NonNull ConstraintLayout asinInfo, @NonNull ImageView img, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull ConstraintLayout listingHeader, @NonNull TextView name,
      @NonNull TextView sellType, @NonNull TextView shipType, @NonNull ImageView top) {
    this.rootView = rootView;
    this.action = action;
    this.asinInfo = asinInfo;
    this.img = img;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.listingHeader = listingHeader;
    this.name = name;
    this.sellType = sellType;
    this.shipType = shipType;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot is false, so layout parameters for the root can be
    // resolved against it without adding it. The explicit addView below does the attaching only
    // when attachToParent asks for it.
    View root = inflater.inflate(R.layout.layout_list_common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListCommonHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gathers the lookups. Each missing view breaks out with id still set to
    // the id just tried, so the code after the block knows which one failed.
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

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      ConstraintLayout listingHeader = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sell_type;
      TextView sellType = ViewBindings.findChildViewById(rootView, id);
      if (sellType == null) {
        break missingId;
      }

      id = R.id.ship_type;
      TextView shipType = ViewBindings.findChildViewById(rootView, id);
      if (shipType == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new LayoutListCommonHeaderBinding((ConstraintLayout) rootView, action, asinInfo, img,
          labelOne, labelTwo, listingHeader, name, sellType, shipType, top);
    }
    // Turns the failed numeric id into its resource name for the message, so a missing
    // R.id.sell_type is reported by a name ending in id/sell_type rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
