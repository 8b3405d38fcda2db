/*
 * Holds typed references to the radio buttons of the layout_ad_trusteeship_status_sort layout,
 * whose root is a MultiRowsRadioGroup. Both inflate overloads pass the new root to bind, which
 * finds the seven buttons by id in a fixed order. It stops at the first absent one and throws an
 * exception naming it. The group is not looked up by id: the root itself is exposed twice, through
 * getRoot and through sortTypeGroup, so both refer to the same object.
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

public final class LayoutAdTrusteeshipStatusSortBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton adBudgetNotSetting;

  @NonNull
  public final RadioButton adBudgetOff;

  @NonNull
  public final RadioButton adBudgetOn;

  @NonNull
  public final RadioButton adTrusteeshipAll;

  @NonNull
  public final RadioButton adTrusteeshipNotSetting;

  @NonNull
  public final RadioButton adTrusteeshipOff;

  @NonNull
  public final RadioButton adTrusteeshipOn;

  /**
   * Same instance as rootView, so a listener or check state set through either reference acts on
   * one group.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  /**
   * Private, so instances come only from bind once all seven buttons have been found.
   */
  private LayoutAdTrusteeshipStatusSortBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton adBudgetNotSetting, @NonNull RadioButton adBudgetOff,
      @NonNull RadioButton adBudgetOn, @NonNull RadioButton adTrusteeshipAll,
      @NonNull RadioButton adTrusteeshipNotSetting, @NonNull RadioButton adTrusteeshipOff,
      @NonNull RadioButton adTrusteeshipOn, @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.adBudgetNotSetting = adBudgetNotSetting;
    this.adBudgetOff = adBudgetOff;
    this.adBudgetOn = adBudgetOn;
    this.adTrusteeshipAll = adTrusteeshipAll;
    this.adTrusteeshipNotSetting = adTrusteeshipNotSetting;
    this.adTrusteeshipOff = adTrusteeshipOff;
    this.adTrusteeshipOn = adTrusteeshipOn;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left detached.
   */
  @NonNull
  public static LayoutAdTrusteeshipStatusSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdTrusteeshipStatusSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false keeps
    // it detached so that bind gets the root, and attaching happens below.
    View root = inflater.inflate(R.layout.layout_ad_trusteeship_status_sort, parent, false);
    // A null parent with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdTrusteeshipStatusSortBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing id is reported after the block.
    int id;
    missingId: {
      // id is set before each search, so at a break it names the failing button; for example, if
      // the first four are found but ad_trusteeship_not_setting is not, the message names that id
      // and the last two are never searched.
      id = R.id.ad_budget_not_setting;
      RadioButton adBudgetNotSetting = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (adBudgetNotSetting == null) {
        break missingId;
      }

      id = R.id.ad_budget_off;
      RadioButton adBudgetOff = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (adBudgetOff == null) {
        break missingId;
      }

      id = R.id.ad_budget_on;
      RadioButton adBudgetOn = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (adBudgetOn == null) {
        break missingId;
      }

      id = R.id.ad_trusteeship_all;
      RadioButton adTrusteeshipAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (adTrusteeshipAll == null) {
        break missingId;
      }

      id = R.id.ad_trusteeship_not_setting;
      RadioButton adTrusteeshipNotSetting = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (adTrusteeshipNotSetting == null) {
        break missingId;
      }

      id = R.id.ad_trusteeship_off;
      RadioButton adTrusteeshipOff = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (adTrusteeshipOff == null) {
        break missingId;
      }

      id = R.id.ad_trusteeship_on;
      RadioButton adTrusteeshipOn = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (adTrusteeshipOn == null) {
        break missingId;
      }

      // The root is used as the group without any lookup; this cast throws ClassCastException if
      // the layout's root is another class, before the constructor runs.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutAdTrusteeshipStatusSortBinding((MultiRowsRadioGroup) rootView,
          adBudgetNotSetting, adBudgetOff, adBudgetOn, adTrusteeshipAll, adTrusteeshipNotSetting,
          adTrusteeshipOff, adTrusteeshipOn, sortTypeGroup);
    }
    // Reached only after a break; getResourceName gives the readable resource name of the failing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
