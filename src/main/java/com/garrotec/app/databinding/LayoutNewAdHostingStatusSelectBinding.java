/*
 * Wraps the layout_new_ad_hosting_status_select tree, whose root is a MultiRowsRadioGroup holding
 * three RadioButtons. bind finds the three buttons by id among the root's children. It then uses
 * the root itself as sortTypeGroup, so that field and getRoot return the same object. Both inflate
 * overloads end in bind, which returns a complete instance or throws with the first missing id.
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

public final class LayoutNewAdHostingStatusSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton adHostingStatusAll;

  @NonNull
  public final RadioButton adHostingStatusPaused;

  @NonNull
  public final RadioButton adHostingStatusRunning;

  /**
   * The same object as rootView, exposed as a public field, while rootView is reachable only
   * through getRoot.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutNewAdHostingStatusSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton adHostingStatusAll, @NonNull RadioButton adHostingStatusPaused,
      @NonNull RadioButton adHostingStatusRunning, @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.adHostingStatusAll = adHostingStatusAll;
    this.adHostingStatusPaused = adHostingStatusPaused;
    this.adHostingStatusRunning = adHostingStatusRunning;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewAdHostingStatusSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewAdHostingStatusSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. The parent
    // is used only to pick layout params for the root, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_new_ad_hosting_status_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewAdHostingStatusSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing button. For example, a
    // tree without ad_hosting_status_paused reports that id and never looks for
    // ad_hosting_status_running.
    missingId: {
      id = R.id.ad_hosting_status_all;
      RadioButton adHostingStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (adHostingStatusAll == null) {
        break missingId;
      }

      id = R.id.ad_hosting_status_paused;
      RadioButton adHostingStatusPaused = ViewBindings.findChildViewById(rootView, id);
      if (adHostingStatusPaused == null) {
        break missingId;
      }

      id = R.id.ad_hosting_status_running;
      RadioButton adHostingStatusRunning = ViewBindings.findChildViewById(rootView, id);
      if (adHostingStatusRunning == null) {
        break missingId;
      }

      // The lookups above search the root's children, so the group that is the root is obtained by
      // casting rootView, not by id. A root of any other type throws ClassCastException here.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutNewAdHostingStatusSelectBinding((MultiRowsRadioGroup) rootView,
          adHostingStatusAll, adHostingStatusPaused, adHostingStatusRunning, sortTypeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
