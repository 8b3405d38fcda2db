/*
 * Wraps the views of the layout_ad_schedule_item layout, whose root is a MaterialCardView, in
 * typed final fields so callers can reach each child without their own lookups. Both inflate
 * overloads build the view tree and pass its root to bind, which can also be called directly on a
 * tree inflated elsewhere. bind finds every required child by ID and hands them all to the private
 * constructor. An instance therefore exists only when every child was found; otherwise bind throws
 * and nothing is returned.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutAdScheduleItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the card so callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout actionUpdate;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView date2;

  @NonNull
  public final TextView date3;

  @NonNull
  public final LinearLayout hMore;

  @NonNull
  public final TextView hSetting;

  @NonNull
  public final TextView hStatus;

  @NonNull
  public final ImageView ivNest;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView price3;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusName;

  @NonNull
  public final ImageView switchStatus;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView time3;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. Many parameters share the type TextView, so a reordering here or in bind's argument list
   * would still compile but would bind fields to the wrong views.
   */
  private LayoutAdScheduleItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout actionLayout, @NonNull LinearLayout actionUpdate,
      @NonNull TextView date, @NonNull TextView date2, @NonNull TextView date3,
      @NonNull LinearLayout hMore, @NonNull TextView hSetting, @NonNull TextView hStatus,
      @NonNull ImageView ivNest, @NonNull View line, @NonNull View line2, @NonNull TextView name1,
      @NonNull TextView name2, @NonNull TextView name3, @NonNull TextView price1,
      @NonNull TextView price2, @NonNull TextView price3, @NonNull TextView status,
      @NonNull TextView statusName, @NonNull ImageView switchStatus, @NonNull TextView time1,
      @NonNull TextView time2, @NonNull TextView time3) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionUpdate = actionUpdate;
    this.date = date;
    this.date2 = date2;
    this.date3 = date3;
    this.hMore = hMore;
    this.hSetting = hSetting;
    this.hStatus = hStatus;
    this.ivNest = ivNest;
    this.line = line;
    this.line2 = line2;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.price1 = price1;
    this.price2 = price2;
    this.price3 = price3;
    this.status = status;
    this.statusName = statusName;
    this.switchStatus = switchStatus;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
  }

  /**
   * Returns the card given to bind; after inflate with attachToParent true it is already a child
   * of that parent.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToParent false, so it returns the card itself instead of the
   * parent while still building layout parameters for that parent; attaching is done afterwards by
   * addView so that bind receives the card.
   */
  @NonNull
  public static LayoutAdScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_schedule_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdScheduleItemBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it still holds the ID of the view
    // that was not found.
    int id;
    // Labeled block used as a jump target: any break skips the return and drops to the exception
    // after the block, so the return is reached only once all 23 children were found.
    missingId: {
      id = R.id.action_layout;
      // The generic return is cast to LinearLayout at assignment; if the layout gives this ID to
      // another view type, a ClassCastException occurs here instead of the missing-view error.
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.action_update;
      LinearLayout actionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (actionUpdate == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date2;
      TextView date2 = ViewBindings.findChildViewById(rootView, id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.date3;
      TextView date3 = ViewBindings.findChildViewById(rootView, id);
      if (date3 == null) {
        break missingId;
      }

      id = R.id.h_more;
      LinearLayout hMore = ViewBindings.findChildViewById(rootView, id);
      if (hMore == null) {
        break missingId;
      }

      id = R.id.h_setting;
      TextView hSetting = ViewBindings.findChildViewById(rootView, id);
      if (hSetting == null) {
        break missingId;
      }

      id = R.id.h_status;
      TextView hStatus = ViewBindings.findChildViewById(rootView, id);
      if (hStatus == null) {
        break missingId;
      }

      id = R.id.iv_nest;
      ImageView ivNest = ViewBindings.findChildViewById(rootView, id);
      if (ivNest == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.name_1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name_2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name_3;
      TextView name3 = ViewBindings.findChildViewById(rootView, id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.price1;
      TextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.price3;
      TextView price3 = ViewBindings.findChildViewById(rootView, id);
      if (price3 == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_name;
      TextView statusName = ViewBindings.findChildViewById(rootView, id);
      if (statusName == null) {
        break missingId;
      }

      id = R.id.switch_status;
      ImageView switchStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchStatus == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time3;
      TextView time3 = ViewBindings.findChildViewById(rootView, id);
      if (time3 == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a MaterialCardView; any other root
      // type throws ClassCastException here, after all child lookups have passed.
      return new LayoutAdScheduleItemBinding((MaterialCardView) rootView, actionLayout,
          actionUpdate, date, date2, date3, hMore, hSetting, hStatus, ivNest, line, line2, name1,
          name2, name3, price1, price2, price3, status, statusName, switchStatus, time1, time2,
          time3);
    }
    // Turns the ID into its full resource name, e.g. "com.garrotec.app:id/time3", so the message
    // names the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind, and through it both inflate overloads, never return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
