/*
 * Binds layout_week_month_select, whose root is itself a MultiRowsRadioGroup holding four
 * RadioButtons: currentMonth, currentWeek, lastSevenDay and lastThirtyDay. bind finds the four
 * buttons by ID and throws a NullPointerException naming the first absent one. It then reuses the
 * root as timeGroup rather than searching for it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWeekMonthSelectBinding implements ViewBinding {
  /**
   * Typed as MultiRowsRadioGroup, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton currentMonth;

  @NonNull
  public final RadioButton currentWeek;

  @NonNull
  public final RadioButton lastSevenDay;

  @NonNull
  public final RadioButton lastThirtyDay;

  /**
   * Always the same object as rootView, since bind assigns it from the root.
   */
  @NonNull
  public final MultiRowsRadioGroup timeGroup;

  private LayoutWeekMonthSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton currentMonth, @NonNull RadioButton currentWeek,
      @NonNull RadioButton lastSevenDay, @NonNull RadioButton lastThirtyDay,
      @NonNull MultiRowsRadioGroup timeGroup) {
    this.rootView = rootView;
    this.currentMonth = currentMonth;
    this.currentWeek = currentWeek;
    this.lastSevenDay = lastSevenDay;
    this.lastThirtyDay = lastThirtyDay;
    this.timeGroup = timeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeekMonthSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeekMonthSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_week_month_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeekMonthSelectBinding bind(@NonNull View rootView) {
    int id;
    // The button lookups come first. The root cast that follows runs only once all four buttons
    // are found, and throws ClassCastException if the root is another type.
    missingId: {
      id = R.id.current_month;
      RadioButton currentMonth = ViewBindings.findChildViewById(rootView, id);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.current_week;
      RadioButton currentWeek = ViewBindings.findChildViewById(rootView, id);
      if (currentWeek == null) {
        break missingId;
      }

      id = R.id.last_seven_day;
      RadioButton lastSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (lastSevenDay == null) {
        break missingId;
      }

      id = R.id.last_thirty_day;
      RadioButton lastThirtyDay = ViewBindings.findChildViewById(rootView, id);
      if (lastThirtyDay == null) {
        break missingId;
      }

      // The root view itself is the time group.
      MultiRowsRadioGroup timeGroup = (MultiRowsRadioGroup) rootView;

      // rootView and timeGroup receive the same instance, so anything set on one is seen through
      // the other.
      return new LayoutWeekMonthSelectBinding((MultiRowsRadioGroup) rootView, currentMonth,
          currentWeek, lastSevenDay, lastThirtyDay, timeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
