/*
 * Binds a row layout that holds a label, a colon, a value and two further views under a
 * LinearLayout root. Both inflate methods route into bind, which looks up the five children by id
 * in a fixed order. It builds the binding only when all five are found; otherwise it throws with
 * the resource name of the first missing one.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class ItemMarkerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvColon;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  /**
   * Typed as plain View, so callers get no widget-specific methods here; the same holds for
   * viewTip.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewTip;

  /**
   * Called only from bind, once all five lookups are non-null.
   */
  private ItemMarkerInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvColon,
      @NonNull TextView tvLabel, @NonNull TextView tvValue, @NonNull View view,
      @NonNull View viewTip) {
    this.rootView = rootView;
    this.tvColon = tvColon;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
    this.view = view;
    this.viewTip = viewTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the addView call below uses it.
   */
  @NonNull
  public static ItemMarkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_marker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkerInfoBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_colon;
      TextView tvColon = ViewBindings.findChildViewById(rootView, id);
      if (tvColon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_tip;
      View viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a root of the wrong type is detected
      // only once all five children have been found.
      return new ItemMarkerInfoBinding((LinearLayout) rootView, tvColon, tvLabel, tvValue, view,
          viewTip);
    }
    // Example: if tv_value is absent, tv_colon and tv_label were found, view and view_tip are
    // never searched, and id still holds tv_value for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
