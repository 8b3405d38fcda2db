/*
 * Gives typed access to a period picker laid out as radio buttons, so callers use fields instead
 * of looking views up by id. Either inflate overload builds the view tree and hands it to bind.
 * bind casts the root, finds the five radio buttons beneath it in a fixed order and builds the
 * holder. If any button is absent it throws a NullPointerException naming the first missing id.
 * The root group and daysGroup are the same object.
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

public final class LayoutCompetitorDataSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as daysGroup, since bind passes the root for
   * both.
   */
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final MultiRowsRadioGroup daysGroup;

  @NonNull
  public final RadioButton lastOneYear;

  @NonNull
  public final RadioButton lastSixMonth;

  @NonNull
  public final RadioButton lastThreeYear;

  @NonNull
  public final RadioButton lastTwoYear;

  @NonNull
  public final RadioButton selfDefineDay;

  private LayoutCompetitorDataSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull MultiRowsRadioGroup daysGroup, @NonNull RadioButton lastOneYear,
      @NonNull RadioButton lastSixMonth, @NonNull RadioButton lastThreeYear,
      @NonNull RadioButton lastTwoYear, @NonNull RadioButton selfDefineDay) {
    this.rootView = rootView;
    this.daysGroup = daysGroup;
    this.lastOneYear = lastOneYear;
    this.lastSixMonth = lastSixMonth;
    this.lastThreeYear = lastThreeYear;
    this.lastTwoYear = lastTwoYear;
    this.selfDefineDay = selfDefineDay;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutCompetitorDataSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitorDataSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done below by addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_competitor_data_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitorDataSelectBinding bind(@NonNull View rootView) {
    // daysGroup is the root itself, not a looked-up child. A root that is not a
    // MultiRowsRadioGroup fails here with ClassCastException before any id is checked.
    MultiRowsRadioGroup daysGroup = (MultiRowsRadioGroup) rootView;
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.last_one_year;
      RadioButton lastOneYear = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (lastOneYear == null) {
        break missingId;
      }

      id = R.id.last_six_month;
      RadioButton lastSixMonth = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (lastSixMonth == null) {
        break missingId;
      }

      id = R.id.last_three_year;
      RadioButton lastThreeYear = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (lastThreeYear == null) {
        break missingId;
      }

      id = R.id.last_two_year;
      RadioButton lastTwoYear = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (lastTwoYear == null) {
        break missingId;
      }

      id = R.id.self_define_day;
      RadioButton selfDefineDay = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (selfDefineDay == null) {
        break missingId;
      }

      return new LayoutCompetitorDataSelectBinding((MultiRowsRadioGroup) rootView, daysGroup,
          lastOneYear, lastSixMonth, lastThreeYear, lastTwoYear, selfDefineDay);
    }
    // Reached only through a break, so id still holds the lookup that returned null. For example,
    // if last_three_year is absent, the two earlier lookups succeeded and its resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
