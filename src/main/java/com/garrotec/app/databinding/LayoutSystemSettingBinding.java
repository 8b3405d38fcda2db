/*
 * Binds layout_system_setting, which holds two Spinners and two TextViews, to a binding object.
 * Callers inflate through the overloads or bind an existing root directly. bind resolves the
 * spinners first and then the text views. A missing view aborts with a NullPointerException built
 * from that view's resource name.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSystemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner symbolSpinner;

  @NonNull
  public final Spinner timeSpinner;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvZoneLabel;

  /**
   * Private, so only bind calls it, and only after every argument has been checked for null.
   */
  private LayoutSystemSettingBinding(@NonNull LinearLayout rootView, @NonNull Spinner symbolSpinner,
      @NonNull Spinner timeSpinner, @NonNull TextView tvSymbol, @NonNull TextView tvZoneLabel) {
    this.rootView = rootView;
    this.symbolSpinner = symbolSpinner;
    this.timeSpinner = timeSpinner;
    this.tvSymbol = tvSymbol;
    this.tvZoneLabel = tvZoneLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so inflate returns the layout's own root
    // rather than the parent. The root is attached below instead, and bind receives that root.
    View root = inflater.inflate(R.layout.layout_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSystemSettingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.symbol_spinner;
      // The order of these lookups decides which id is reported when several are missing;
      // symbol_spinner is checked first.
      Spinner symbolSpinner = ViewBindings.findChildViewById(rootView, id);
      if (symbolSpinner == null) {
        break missingId;
      }

      id = R.id.time_spinner;
      Spinner timeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timeSpinner == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_zone_label;
      TextView tvZoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneLabel == null) {
        break missingId;
      }

      // All four views exist at this point. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new LayoutSystemSettingBinding((LinearLayout) rootView, symbolSpinner, timeSpinner,
          tvSymbol, tvZoneLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
