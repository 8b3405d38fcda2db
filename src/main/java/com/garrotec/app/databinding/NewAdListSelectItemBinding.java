/*
 * Binds a new_ad_list_select_item row, whose root is a LinearLayout, to eleven looked-up child
 * views: six TextViews, an AppCompatCheckBox, a ConstraintLayout, a plain View and two
 * MaterialButtons. It also exposes llContent, which is the root itself. bind checks the eleven ids
 * in alphabetical order and throws on the first absent one, and inflate only creates the tree
 * before calling bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewAdListSelectItemBinding implements ViewBinding {
  /**
   * rootView and llContent refer to the same LinearLayout, so a change made through either field
   * affects the whole row.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adName;

  /**
   * bind casts to exactly this type, so a view under cb_select that is not an AppCompatCheckBox
   * fails with ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final ConstraintLayout layoutType;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAdStatus;

  @NonNull
  public final TextView tvAdType;

  @NonNull
  public final TextView tvHostingStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final MaterialButton typeOne;

  @NonNull
  public final MaterialButton typeTwo;

  /**
   * Private; llContent arrives as a second cast of the root, not as a separate child view.
   */
  private NewAdListSelectItemBinding(@NonNull LinearLayout rootView, @NonNull TextView adName,
      @NonNull AppCompatCheckBox cbSelect, @NonNull ConstraintLayout layoutType,
      @NonNull View line1, @NonNull LinearLayout llContent, @NonNull TextView tvAdStatus,
      @NonNull TextView tvAdType, @NonNull TextView tvHostingStatus, @NonNull TextView tvPrice,
      @NonNull TextView tvRule, @NonNull MaterialButton typeOne,
      @NonNull MaterialButton typeTwo) {
    this.rootView = rootView;
    this.adName = adName;
    this.cbSelect = cbSelect;
    this.layoutType = layoutType;
    this.line1 = line1;
    this.llContent = llContent;
    this.tvAdStatus = tvAdStatus;
    this.tvAdType = tvAdType;
    this.tvHostingStatus = tvHostingStatus;
    this.tvPrice = tvPrice;
    this.tvRule = tvRule;
    this.typeOne = typeOne;
    this.typeTwo = typeTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAdListSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAdListSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the row root; attaching happens only through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_ad_list_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAdListSelectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_name;
      TextView adName = ViewBindings.findChildViewById(rootView, id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.cb_select;
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.layout_type;
      ConstraintLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, so it has no null check and cannot trigger
      // the break; a root of another type throws ClassCastException here, before the later lookups
      // run.
      LinearLayout llContent = (LinearLayout) rootView;

      // Skipping a lookup for llContent leaves id unchanged, which has no effect because nothing
      // can break between the line1 check and this reassignment.
      id = R.id.tv_ad_status;
      TextView tvAdStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAdStatus == null) {
        break missingId;
      }

      id = R.id.tv_ad_type;
      TextView tvAdType = ViewBindings.findChildViewById(rootView, id);
      if (tvAdType == null) {
        break missingId;
      }

      id = R.id.tv_hosting_status;
      TextView tvHostingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHostingStatus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.type_one;
      MaterialButton typeOne = ViewBindings.findChildViewById(rootView, id);
      if (typeOne == null) {
        break missingId;
      }

      id = R.id.type_two;
      MaterialButton typeTwo = ViewBindings.findChildViewById(rootView, id);
      if (typeTwo == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, and both casts yield the same object.
      return new NewAdListSelectItemBinding((LinearLayout) rootView, adName, cbSelect, layoutType,
          line1, llContent, tvAdStatus, tvAdType, tvHostingStatus, tvPrice, tvRule, typeOne,
          typeTwo);
    }
    // Turns the id of the first miss into its resource name; e.g. without tv_rule the message ends
    // in ":id/tv_rule".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
