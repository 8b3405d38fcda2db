/*
 * Binds a status-select layout: a MultiRowsRadioGroup root with five RadioButtons. Inflation and
 * bind follow one path: build or accept the tree, then resolve ad_status_all, ad_status_archived,
 * ad_status_no_ach, ad_status_paused and ad_status_running in order. bind either returns a binding
 * or throws for the first missing id. sortTypeGroup is the root object again, not a separate
 * group.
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

public final class LayoutAdManagerStatusSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton adStatusAll;

  @NonNull
  public final RadioButton adStatusArchived;

  @NonNull
  public final RadioButton adStatusNoAch;

  @NonNull
  public final RadioButton adStatusPaused;

  @NonNull
  public final RadioButton adStatusRunning;

  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private LayoutAdManagerStatusSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton adStatusAll, @NonNull RadioButton adStatusArchived,
      @NonNull RadioButton adStatusNoAch, @NonNull RadioButton adStatusPaused,
      @NonNull RadioButton adStatusRunning, @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.adStatusAll = adStatusAll;
    this.adStatusArchived = adStatusArchived;
    this.adStatusNoAch = adStatusNoAch;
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
  public static LayoutAdManagerStatusSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdManagerStatusSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is kept so the returned view is the layout root that bind casts. Attachment, if
    // requested, is the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_manager_status_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdManagerStatusSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ad_status_all;
      // Each lookup assigns id first, so the break leaves the id of the view that was null;
      // ad_status_all is checked first and is named when several are missing.
      RadioButton adStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (adStatusAll == null) {
        break missingId;
      }

      id = R.id.ad_status_archived;
      RadioButton adStatusArchived = ViewBindings.findChildViewById(rootView, id);
      if (adStatusArchived == null) {
        break missingId;
      }

      id = R.id.ad_status_no_ach;
      RadioButton adStatusNoAch = ViewBindings.findChildViewById(rootView, id);
      if (adStatusNoAch == null) {
        break missingId;
      }

      id = R.id.ad_status_paused;
      RadioButton adStatusPaused = ViewBindings.findChildViewById(rootView, id);
      if (adStatusPaused == null) {
        break missingId;
      }

      id = R.id.ad_status_running;
      RadioButton adStatusRunning = ViewBindings.findChildViewById(rootView, id);
      if (adStatusRunning == null) {
        break missingId;
      }

      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutAdManagerStatusSelectBinding((MultiRowsRadioGroup) rootView, adStatusAll,
          adStatusArchived, adStatusNoAch, adStatusPaused, adStatusRunning, sortTypeGroup);
    }
    // getResourceName turns the failed id into its full resource name, package and type included,
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
