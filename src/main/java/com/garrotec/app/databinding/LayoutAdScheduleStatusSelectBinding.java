/*
 * Binds the layout_ad_schedule_status_select layout, whose root is a MultiRowsRadioGroup holding
 * three RadioButtons. bind looks up the three buttons and throws as soon as one is missing, then
 * reuses the root itself as the group field; inflate builds the tree and delegates to bind.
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

public final class LayoutAdScheduleStatusSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton adStatusAll;

  @NonNull
  public final RadioButton adStatusPaused;

  @NonNull
  public final RadioButton adStatusRunning;

  /**
   * Refers to the same object as rootView, so sortTypeGroup and getRoot() are interchangeable.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutAdScheduleStatusSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton adStatusAll, @NonNull RadioButton adStatusPaused,
      @NonNull RadioButton adStatusRunning, @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.adStatusAll = adStatusAll;
    this.adStatusPaused = adStatusPaused;
    this.adStatusRunning = adStatusRunning;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdScheduleStatusSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdScheduleStatusSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_schedule_status_select, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it after
    // inflating detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup throws immediately with its own ID, so no shared ID variable or labeled block is
   * needed; the first absent button, in the order all, paused, running, is the one reported.
   */
  @NonNull
  public static LayoutAdScheduleStatusSelectBinding bind(@NonNull View rootView) {
    RadioButton adStatusAll = ViewBindings.findChildViewById(rootView, R.id.ad_status_all);
    if (adStatusAll == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.ad_status_all)
      )
      );
    }

    RadioButton adStatusPaused = ViewBindings.findChildViewById(rootView, R.id.ad_status_paused);
    if (adStatusPaused == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.ad_status_paused)
      )
      );
    }

    RadioButton adStatusRunning = ViewBindings.findChildViewById(rootView, R.id.ad_status_running);
    if (adStatusRunning == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.ad_status_running)
      )
      );
    }

    // The group is the root itself, so it is taken by cast rather than looked up; a root of
    // another type throws ClassCastException here, after the buttons were checked.
    MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

    return new LayoutAdScheduleStatusSelectBinding((MultiRowsRadioGroup) rootView, adStatusAll,
        adStatusPaused, adStatusRunning, sortTypeGroup);
  }
}
