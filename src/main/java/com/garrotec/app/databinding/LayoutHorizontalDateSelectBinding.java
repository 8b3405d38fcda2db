/*
 * Binds the layout_horizontal_date_select layout: a HorizontalScrollView root containing a
 * MultiRowsRadioGroup and six RadioButtons. inflate creates the layout and passes the root to
 * bind. bind looks up the seven children in a fixed order and throws naming the first one absent.
 * The root is stored twice, as rootView and as scrollDay.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHorizontalDateSelectBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final MultiRowsRadioGroup day;

  @NonNull
  public final RadioButton lastFifteenDay;

  @NonNull
  public final RadioButton lastSevenDay;

  @NonNull
  public final RadioButton lastThirtyDay;

  @NonNull
  public final RadioButton lastToday;

  @NonNull
  public final RadioButton lastYesterDay;

  /**
   * Refers to the root itself, the same object getRoot returns, not to a separate child scroll
   * view.
   */
  @NonNull
  public final HorizontalScrollView scrollDay;

  @NonNull
  public final RadioButton selfDefineDay;

  private LayoutHorizontalDateSelectBinding(@NonNull HorizontalScrollView rootView,
      @NonNull MultiRowsRadioGroup day, @NonNull RadioButton lastFifteenDay,
      @NonNull RadioButton lastSevenDay, @NonNull RadioButton lastThirtyDay,
      @NonNull RadioButton lastToday, @NonNull RadioButton lastYesterDay,
      @NonNull HorizontalScrollView scrollDay, @NonNull RadioButton selfDefineDay) {
    this.rootView = rootView;
    this.day = day;
    this.lastFifteenDay = lastFifteenDay;
    this.lastSevenDay = lastSevenDay;
    this.lastThirtyDay = lastThirtyDay;
    this.lastToday = lastToday;
    this.lastYesterDay = lastYesterDay;
    this.scrollDay = scrollDay;
    this.selfDefineDay = selfDefineDay;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the returned view is the layout root and not parent; adding it
    // to parent afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_horizontal_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalDateSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so only the first absent id is reported: if both last_seven_day
    // and last_today were missing, the block breaks at last_seven_day and the message names it.
    missingId: {
      id = R.id.day;
      MultiRowsRadioGroup day = (MultiRowsRadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.last_fifteen_day;
      RadioButton lastFifteenDay = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (lastFifteenDay == null) {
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

      id = R.id.last_today;
      RadioButton lastToday = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (lastToday == null) {
        break missingId;
      }

      id = R.id.last_yester_day;
      RadioButton lastYesterDay = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (lastYesterDay == null) {
        break missingId;
      }

      // Cast of the root taken between lookups; it leaves id untouched, so a later break still
      // reports the id of the lookup that failed.
      HorizontalScrollView scrollDay = (HorizontalScrollView) rootView;

      id = R.id.self_define_day;
      RadioButton selfDefineDay = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (selfDefineDay == null) {
        break missingId;
      }

      return new LayoutHorizontalDateSelectBinding((HorizontalScrollView) rootView, day,
          lastFifteenDay, lastSevenDay, lastThirtyDay, lastToday, lastYesterDay, scrollDay,
          selfDefineDay);
    }
    // Reached only by a break, with id naming the missing view; the NullPointerException message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
