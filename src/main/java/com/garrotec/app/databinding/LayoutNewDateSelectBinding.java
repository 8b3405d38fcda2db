/*
 * Wraps the date-range selection layout, whose root is a MultiRowsRadioGroup holding six
 * RadioButton choices. inflate creates the layout and passes its root to bind; bind can also be
 * called directly on a root inflated elsewhere. bind first treats the root itself as daysGroup,
 * then finds the six buttons by id in a fixed order and throws a NullPointerException naming the
 * first one that is missing. The root and all seven references are final once the binding is
 * built.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

public final class LayoutNewDateSelectBinding implements ViewBinding {
  /**
   * getRoot and daysGroup return the same object, because bind uses the root as the group.
   */
  @NonNull
  private final MultiRowsRadioGroup rootView;

  /**
   * The same instance as rootView; it is not looked up by id, so it can never be reported as
   * missing.
   */
  @NonNull
  public final MultiRowsRadioGroup daysGroup;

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

  @NonNull
  public final RadioButton selfDefineDay;

  private LayoutNewDateSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull MultiRowsRadioGroup daysGroup, @NonNull RadioButton lastFifteenDay,
      @NonNull RadioButton lastSevenDay, @NonNull RadioButton lastThirtyDay,
      @NonNull RadioButton lastToday, @NonNull RadioButton lastYesterDay,
      @NonNull RadioButton selfDefineDay) {
    this.rootView = rootView;
    this.daysGroup = daysGroup;
    this.lastFifteenDay = lastFifteenDay;
    this.lastSevenDay = lastSevenDay;
    this.lastThirtyDay = lastThirtyDay;
    this.lastToday = lastToday;
    this.lastYesterDay = lastYesterDay;
    this.selfDefineDay = selfDefineDay;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the radio group root rather
    // than the parent, which bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.layout_new_date_select, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewDateSelectBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with a
    // ClassCastException before any child is checked.
    MultiRowsRadioGroup daysGroup = (MultiRowsRadioGroup) rootView;

    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup so a break leaves the failing id in it. For instance, if
    // last_fifteen_day and last_seven_day are present but last_thirty_day is absent, id ends as
    // R.id.last_thirty_day and that name is reported.
    missingId: {
      id = R.id.last_fifteen_day;
      RadioButton lastFifteenDay = ViewBindings.findChildViewById(rootView, id);
      if (lastFifteenDay == null) {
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

      id = R.id.last_today;
      RadioButton lastToday = ViewBindings.findChildViewById(rootView, id);
      if (lastToday == null) {
        break missingId;
      }

      id = R.id.last_yester_day;
      RadioButton lastYesterDay = ViewBindings.findChildViewById(rootView, id);
      if (lastYesterDay == null) {
        break missingId;
      }

      id = R.id.self_define_day;
      RadioButton selfDefineDay = ViewBindings.findChildViewById(rootView, id);
      if (selfDefineDay == null) {
        break missingId;
      }

      return new LayoutNewDateSelectBinding((MultiRowsRadioGroup) rootView, daysGroup, lastFifteenDay,
          lastSevenDay, lastThirtyDay, lastToday, lastYesterDay, selfDefineDay);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
