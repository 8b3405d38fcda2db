/*
 * Binds the layout_date_ad_select layout, whose root is a MultiRowsRadioGroup holding six
 * RadioButtons. inflate always ends in bind. bind finds each button by id in a fixed order and
 * builds the binding only when all six exist; otherwise it throws with the name of the first
 * absent id. The root serves both as rootView and as daysGroup.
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

public final class LayoutDateAdSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, so there is no separate group
   * view.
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

  private LayoutDateAdSelectBinding(@NonNull MultiRowsRadioGroup rootView,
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
  public static LayoutDateAdSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateAdSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that the layout's own root is returned. An attachToParent
    // of true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_date_ad_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateAdSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is the group, so it is cast rather than looked up. A root of any other
      // type fails here with a ClassCastException before any button is checked.
      MultiRowsRadioGroup daysGroup = (MultiRowsRadioGroup) rootView;

      // id is set before each lookup so that, on a break, it names the missing button; lookups
      // cover only descendants of the root. Unlike the layout_date_select2 binding, this layout
      // also requires last_today, which is checked between last_thirty_day and last_yester_day.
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

      return new LayoutDateAdSelectBinding((MultiRowsRadioGroup) rootView, daysGroup,
          lastFifteenDay, lastSevenDay, lastThirtyDay, lastToday, lastYesterDay, selfDefineDay);
    }
    // Reached only through a break; the resource name of the recorded id becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
