/*
 * Binds a small row with a ConstraintLayout root, an AppCompatCheckBox and a TextView label.
 * inflate creates the row, attaching it only on request, and bind looks up both children and
 * throws naming the first one missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The checked state lives in the view itself; the binding stores no state of its own.
   */
  @NonNull
  public final AppCompatCheckBox cbIndicators;

  @NonNull
  public final TextView tvLabel;

  private LayoutIndicatorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbIndicators, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.cbIndicators = cbIndicators;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndicatorItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The checkbox is looked up first, so if both children are missing the message names
      // cb_indicators.
      id = R.id.cb_indicators;
      AppCompatCheckBox cbIndicators = ViewBindings.findChildViewById(rootView, id);
      if (cbIndicators == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout.
      return new LayoutIndicatorItemBinding((ConstraintLayout) rootView, cbIndicators, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
