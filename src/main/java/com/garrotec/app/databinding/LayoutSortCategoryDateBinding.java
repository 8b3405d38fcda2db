/*
 * Binds layout_sort_category_date, whose root is a MultiRowsRadioGroup holding three RadioButtons:
 * ninety_days, thirty_days and twelve_months. Bind resolves the buttons one by one, in that order,
 * and stops at the first one that is absent. The root is exposed twice, as getRoot and as
 * sortTypeGroup, so callers can treat the whole layout as the radio group.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSortCategoryDateBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton ninetyDays;

  /**
   * This is the same object as the root view, not a separate child, because bind assigns it from
   * rootView without any lookup.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  @NonNull
  public final RadioButton thirtyDays;

  @NonNull
  public final RadioButton twelveMonths;

  private LayoutSortCategoryDateBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton ninetyDays, @NonNull MultiRowsRadioGroup sortTypeGroup,
      @NonNull RadioButton thirtyDays, @NonNull RadioButton twelveMonths) {
    this.rootView = rootView;
    this.ninetyDays = ninetyDays;
    this.sortTypeGroup = sortTypeGroup;
    this.thirtyDays = thirtyDays;
    this.twelveMonths = twelveMonths;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortCategoryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortCategoryDateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sort_category_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortCategoryDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ninety_days;
      // If the found view is not a RadioButton, the cast throws a ClassCastException rather than
      // the missing-ID exception.
      RadioButton ninetyDays = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (ninetyDays == null) {
        break missingId;
      }

      // No lookup is needed here, because the group is the root itself. A root of any other type
      // fails this cast.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      // Each lookup overwrites id before it runs. For example, if ninety_days is found but
      // thirty_days is not, the break leaves id set to thirty_days, and the message names that ID.
      id = R.id.thirty_days;
      RadioButton thirtyDays = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (thirtyDays == null) {
        break missingId;
      }

      id = R.id.twelve_months;
      RadioButton twelveMonths = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (twelveMonths == null) {
        break missingId;
      }

      return new LayoutSortCategoryDateBinding((MultiRowsRadioGroup) rootView, ninetyDays,
          sortTypeGroup, thirtyDays, twelveMonths);
    }
    // The lookups run in the order ninety_days, thirty_days, twelve_months, so only the first
    // absent button is reported, even if several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
