/*
 * Binds the layout_date_select2 layout, a MultiRowsRadioGroup root with five RadioButtons. It
 * matches the layout_date_ad_select binding except that it has no lastToday button, so neither
 * that field nor its lookup exists here. inflate always delegates to bind. bind finds the buttons
 * in a fixed order and throws, naming the first absent id.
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

public final class LayoutDateSelect2Binding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  /**
   * Refers to the root itself, the same object as rootView.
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
  public final RadioButton lastYesterDay;

  @NonNull
  public final RadioButton selfDefineDay;

  private LayoutDateSelect2Binding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull MultiRowsRadioGroup daysGroup, @NonNull RadioButton lastFifteenDay,
      @NonNull RadioButton lastSevenDay, @NonNull RadioButton lastThirtyDay,
      @NonNull RadioButton lastYesterDay, @NonNull RadioButton selfDefineDay) {
    this.rootView = rootView;
    this.daysGroup = daysGroup;
    this.lastFifteenDay = lastFifteenDay;
    this.lastSevenDay = lastSevenDay;
    this.lastThirtyDay = lastThirtyDay;
    this.lastYesterDay = lastYesterDay;
    this.selfDefineDay = selfDefineDay;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateSelect2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that this layout's root is returned. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_date_select2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateSelect2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast rather than looked up because the group is the root. Any other root type fails with a
      // ClassCastException before any button lookup.
      MultiRowsRadioGroup daysGroup = (MultiRowsRadioGroup) rootView;

      // id is updated before each lookup so that a break reports the right view. Example: if
      // last_seven_day and self_define_day are both absent, the break happens at last_seven_day,
      // and the exception names only that one.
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

      // Reached only after all five buttons have been found.
      return new LayoutDateSelect2Binding((MultiRowsRadioGroup) rootView, daysGroup, lastFifteenDay,
          lastSevenDay, lastThirtyDay, lastYesterDay, selfDefineDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
