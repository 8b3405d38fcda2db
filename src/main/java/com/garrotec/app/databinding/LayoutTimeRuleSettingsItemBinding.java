/*
 * Binds the time rule settings item layout, a ConstraintLayout root holding a time text view, a
 * price label and an ErrorEditTextView for the price. inflate builds
 * R.layout.layout_time_rule_settings_item and calls bind, which finds the three views in order and
 * throws a NullPointerException naming the first missing one.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.ErrorEditTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTimeRuleSettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorEditTextView etPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvTime;

  private LayoutTimeRuleSettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorEditTextView etPrice, @NonNull TextView tvPriceLabel,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeRuleSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root the parent's layout parameters
   * without adding it. Passing true adds it with addView, which needs a non-null parent.
   */
  @NonNull
  public static LayoutTimeRuleSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_time_rule_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeRuleSettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a break leaves id at the missing view's ID. For example, if
    // et_price and tv_price_label were found but tv_time was not, id is tv_time.
    missingId: {
      id = R.id.et_price;
      ErrorEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException for any other root type.
      return new LayoutTimeRuleSettingsItemBinding((ConstraintLayout) rootView, etPrice,
          tvPriceLabel, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the full resource name, e.g.
    // "com.garrotec.app:id/tv_time".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
