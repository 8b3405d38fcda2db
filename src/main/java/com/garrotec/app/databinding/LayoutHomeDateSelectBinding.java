/*
 * Wraps the root LinearLayout and eight views found by id in the home date-select layout in one
 * object, so callers use typed final fields instead of repeated id lookups. Both inflate overloads
 * build the layout and pass its root to bind. bind looks up each required child in a fixed order
 * and throws, naming the first one it cannot find. bind can also be called alone on a view tree
 * inflated elsewhere. Every field is assigned once in the private constructor and never changes.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeDateSelectBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiRowsRadioGroup daysGroup;

  @NonNull
  public final RadioButton lastFifteenDay;

  @NonNull
  public final RadioButton lastMonth;

  @NonNull
  public final RadioButton lastSevenDay;

  @NonNull
  public final RadioButton lastThirtyDay;

  @NonNull
  public final RadioButton lastTodayYesterday;

  /**
   * Held as a plain View, so bind accepts any view type under this id without a cast.
   */
  @NonNull
  public final View sortTypeOutside;

  @NonNull
  public final RadioButton thisMonth;

  /**
   * Private, so instances only come from bind after every argument has passed its null check. The
   * parameter order must match the call in bind, and six parameters are RadioButtons, so swapping
   * two of them still compiles but wires fields to the wrong buttons.
   */
  private LayoutHomeDateSelectBinding(@NonNull LinearLayout rootView,
      @NonNull MultiRowsRadioGroup daysGroup, @NonNull RadioButton lastFifteenDay,
      @NonNull RadioButton lastMonth, @NonNull RadioButton lastSevenDay,
      @NonNull RadioButton lastThirtyDay, @NonNull RadioButton lastTodayYesterday,
      @NonNull View sortTypeOutside, @NonNull RadioButton thisMonth) {
    this.rootView = rootView;
    this.daysGroup = daysGroup;
    this.lastFifteenDay = lastFifteenDay;
    this.lastMonth = lastMonth;
    this.lastSevenDay = lastSevenDay;
    this.lastThirtyDay = lastThirtyDay;
    this.lastTodayYesterday = lastTodayYesterday;
    this.sortTypeOutside = sortTypeOutside;
    this.thisMonth = thisMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for the root, so the
    // layout's own layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false gives the root layout params from parent
    // without adding it. The separate add below keeps bind receiving the layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_home_date_select, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeDateSelectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed.
    // Lookups run in a fixed order, so if both last_month and this_month are absent, the message
    // names last_month.
    missingId: {
      id = R.id.days_group;
      // findChildViewById searches below rootView, not rootView itself. A view of another type
      // under this id throws ClassCastException instead of taking the missing-view path.
      MultiRowsRadioGroup daysGroup = (MultiRowsRadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (daysGroup == null) {
        break missingId;
      }

      id = R.id.last_fifteen_day;
      // Searched from rootView, not from days_group, so each button only needs to sit somewhere
      // under the root.
      RadioButton lastFifteenDay = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (lastFifteenDay == null) {
        break missingId;
      }

      id = R.id.last_month;
      RadioButton lastMonth = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (lastMonth == null) {
        break missingId;
      }

      id = R.id.last_seven_day;
      RadioButton lastSevenDay = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (lastSevenDay == null) {
        break missingId;
      }

      id = R.id.last_thirty_day;
      RadioButton lastThirtyDay = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (lastThirtyDay == null) {
        break missingId;
      }

      id = R.id.last_today_yesterday;
      RadioButton lastTodayYesterday = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (lastTodayYesterday == null) {
        break missingId;
      }

      id = R.id.sort_type_outside;
      View sortTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeOutside == null) {
        break missingId;
      }

      id = R.id.this_month;
      RadioButton thisMonth = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (thisMonth == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new LayoutHomeDateSelectBinding((LinearLayout) rootView, daysGroup, lastFifteenDay,
          lastMonth, lastSevenDay, lastThirtyDay, lastTodayYesterday, sortTypeOutside, thisMonth);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
