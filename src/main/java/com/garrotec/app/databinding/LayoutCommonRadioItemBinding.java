/*
 * Binds a layout made of a single RadioButton with no child lookups. bind checks for null, casts
 * the root and returns a binding whose radioId and root are the same button.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrotec.app.R;

public final class LayoutCommonRadioItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton radioId;

  private LayoutCommonRadioItemBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton radioId) {
    this.rootView = rootView;
    this.radioId = radioId;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static LayoutCommonRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonRadioItemBinding bind(@NonNull View rootView) {
    // The only failure paths in bind are this null check and the cast below. The cast throws
    // ClassCastException if the root is not a RadioButton.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioButton radioId = (RadioButton) rootView;

    return new LayoutCommonRadioItemBinding((RadioButton) rootView, radioId);
  }
}
