/*
 * Binds the layout_date_select3 layout, a MultiRowsRadioGroup root with four RadioButtons:
 * lastFifteenDay, lastSevenDay, lastThirtyDay and selfDefineDay. It has neither the lastToday nor
 * the lastYesterDay button that the layout_date_ad_select binding has. bind finds the four buttons
 * in order and throws, naming the first absent id.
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

public final class LayoutDateSelect3Binding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  /**
   * Same object as rootView, filled by casting the root in bind.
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
  public final RadioButton selfDefineDay;

  private LayoutDateSelect3Binding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull MultiRowsRadioGroup daysGroup, @NonNull RadioButton lastFifteenDay,
      @NonNull RadioButton lastSevenDay, @NonNull RadioButton lastThirtyDay,
      @NonNull RadioButton selfDefineDay) {
    this.rootView = rootView;
    this.daysGroup = daysGroup;
    this.lastFifteenDay = lastFifteenDay;
    this.lastSevenDay = lastSevenDay;
    this.lastThirtyDay = lastThirtyDay;
    this.selfDefineDay = selfDefineDay;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateSelect3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateSelect3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that this layout's root is returned. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_date_select3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateSelect3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The group is the root, so it is cast; a root of another type throws a ClassCastException
      // before any lookup.
      MultiRowsRadioGroup daysGroup = (MultiRowsRadioGroup) rootView;

      // Because id is set before each lookup, the value at the break is the first missing button's
      // id. Lookups search only the views under the root.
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

      id = R.id.self_define_day;
      RadioButton selfDefineDay = ViewBindings.findChildViewById(rootView, id);
      if (selfDefineDay == null) {
        break missingId;
      }

      return new LayoutDateSelect3Binding((MultiRowsRadioGroup) rootView, daysGroup, lastFifteenDay,
          lastSevenDay, lastThirtyDay, selfDefineDay);
    }
    // getResourceName converts the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
