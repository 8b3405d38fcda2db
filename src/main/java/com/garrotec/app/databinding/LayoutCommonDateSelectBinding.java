/*
 * Binds layout_common_date_select, whose root is a MultiRowsRadioGroup holding five RadioButtons:
 * four fixed day ranges and one self-defined range. inflate loads the layout and hands the root to
 * bind. bind finds every button by ID and wraps them, together with the root, in one immutable
 * object. The root serves both as getRoot() and as daysGroup, so listeners set on either reach the
 * same group.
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

public final class LayoutCommonDateSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final MultiRowsRadioGroup daysGroup;

  @NonNull
  public final RadioButton lastFifteenDay;

  @NonNull
  public final RadioButton lastSevenDay;

  @NonNull
  public final RadioButton lastSixtyDay;

  @NonNull
  public final RadioButton lastThirtyDay;

  @NonNull
  public final RadioButton selfDefineDay;

  private LayoutCommonDateSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull MultiRowsRadioGroup daysGroup, @NonNull RadioButton lastFifteenDay,
      @NonNull RadioButton lastSevenDay, @NonNull RadioButton lastSixtyDay,
      @NonNull RadioButton lastThirtyDay, @NonNull RadioButton selfDefineDay) {
    this.rootView = rootView;
    this.daysGroup = daysGroup;
    this.lastFifteenDay = lastFifteenDay;
    this.lastSevenDay = lastSevenDay;
    this.lastSixtyDay = lastSixtyDay;
    this.lastThirtyDay = lastThirtyDay;
    this.selfDefineDay = selfDefineDay;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no parent layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call below. A null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.layout_common_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDateSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each null lookup breaks out with id set to the button just tried, so the message names the
    // first absent button in field order.
    missingId: {
      // This cast runs before any lookup. A root that is not a MultiRowsRadioGroup throws
      // ClassCastException even if buttons are also missing.
      MultiRowsRadioGroup daysGroup = (MultiRowsRadioGroup) rootView;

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

      id = R.id.last_sixty_day;
      RadioButton lastSixtyDay = ViewBindings.findChildViewById(rootView, id);
      if (lastSixtyDay == null) {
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

      // This repeats the earlier cast on the same object, so by this point it cannot fail.
      return new LayoutCommonDateSelectBinding((MultiRowsRadioGroup) rootView, daysGroup,
          lastFifteenDay, lastSevenDay, lastSixtyDay, lastThirtyDay, selfDefineDay);
    }
    // The resource name turns an int ID into readable text, such as package:id/last_seven_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
