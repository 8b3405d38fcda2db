/*
 * Wraps the layout_date_select layout: a MultiRowsRadioGroup root holding six radio buttons,
 * reached through typed final fields instead of repeated id lookups. Both inflate overloads end in
 * bind, which confirms every required child exists before building the holder and throws with the
 * missing id otherwise. Because bind casts the root rather than searching for it, daysGroup and
 * getRoot() return the same object.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

/**
 * Layout views container with input inflated resource ID: R.layout.layout_date_select.
 *
 * Use {@link LayoutDateSelectBinding#bind(View)} to bind the container views from
 * the input.
 */
public final class LayoutDateSelectBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same instance stored in daysGroup.
   */
  @NonNull
  private final MultiRowsRadioGroup rootView;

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

  private LayoutDateSelectBinding(@NonNull MultiRowsRadioGroup rootView,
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
  public static LayoutDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML get no LayoutParams, so whoever
    // adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated root, not the parent, comes back for bind;
    // the parent only shapes LayoutParams.
    View root = inflater.inflate(R.layout.layout_date_select, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateSelectBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id of the first child not
    // found.
    int id;
    missingId: {
      // A root that is not a MultiRowsRadioGroup throws ClassCastException here, before any child
      // is searched.
      MultiRowsRadioGroup daysGroup = (MultiRowsRadioGroup) rootView;

      // Lookups run in this order and stop at the first miss; if last_today is absent,
      // last_yester_day and self_define_day are never searched.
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

      return new LayoutDateSelectBinding((MultiRowsRadioGroup) rootView, daysGroup, lastFifteenDay,
          lastSevenDay, lastThirtyDay, lastToday, lastYesterDay, selfDefineDay);
    }
    // Produces a full resource name such as "com.garrotec.app:id/last_seven_day" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
