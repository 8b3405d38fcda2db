/*
 * Gives typed access to three status radio buttons held in a MultiRowsRadioGroup that is itself
 * the root of the layout. inflate builds the tree and passes it to bind, which finds each button
 * by ID and throws if any is absent, so a returned instance has every field set.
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

public final class LayoutNewAdStatusSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton adStatusAll;

  @NonNull
  public final RadioButton adStatusPaused;

  @NonNull
  public final RadioButton adStatusRunning;

  /**
   * Holds the same object as rootView; the root itself is the group, so there is no separate child
   * to look up.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutNewAdStatusSelectBinding(@NonNull MultiRowsRadioGroup rootView,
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
  public static LayoutNewAdStatusSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewAdStatusSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the inflated group, not parent; it is added to
    // parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_ad_status_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewAdStatusSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so a break carries the ID of the missing button to the error
      // message below.
      id = R.id.ad_status_all;
      RadioButton adStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (adStatusAll == null) {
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

      // Taken by casting the root rather than by a lookup, since findChildViewById searches the
      // root's children, not the root itself.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutNewAdStatusSelectBinding((MultiRowsRadioGroup) rootView, adStatusAll,
          adStatusPaused, adStatusRunning, sortTypeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
