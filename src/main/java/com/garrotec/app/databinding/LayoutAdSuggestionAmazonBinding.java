/*
 * Holds typed references to the four views of the layout inflated below, whose root is a
 * ConstraintLayout: an inner ConstraintLayout, a switch and two bold text views. inflate builds
 * the tree, and bind looks up the four children in order. It returns a complete binding or throws
 * on the first id it does not find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

public final class LayoutAdSuggestionAmazonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFocus;

  /**
   * Typed SwitchCompat, so the view under setting_switch must be a SwitchCompat or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat settingSwitch;

  @NonNull
  public final MediumBoldTextView tvLabel;

  @NonNull
  public final MediumBoldTextView tvStatus;

  private LayoutAdSuggestionAmazonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFocus, @NonNull SwitchCompat settingSwitch,
      @NonNull MediumBoldTextView tvLabel, @NonNull MediumBoldTextView tvStatus) {
    this.rootView = rootView;
    this.clFocus = clFocus;
    this.settingSwitch = settingSwitch;
    this.tvLabel = tvLabel;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdSuggestionAmazonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. The explicit addView below is what attaches the root when
   * attachToParent is true.
   */
  @NonNull
  public static LayoutAdSuggestionAmazonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_suggestion_amazon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdSuggestionAmazonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If cl_focus and setting_switch are found but tv_label is not, the block breaks with id left
    // at R.id.tv_label, and the thrown message names tv_label.
    missingId: {
      id = R.id.cl_focus;
      ConstraintLayout clFocus = ViewBindings.findChildViewById(rootView, id);
      if (clFocus == null) {
        break missingId;
      }

      id = R.id.setting_switch;
      SwitchCompat settingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      id = R.id.tv_label;
      MediumBoldTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MediumBoldTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all four lookups. Casting the root to ConstraintLayout is what lets
      // getRoot return that type.
      return new LayoutAdSuggestionAmazonBinding((ConstraintLayout) rootView, clFocus,
          settingSwitch, tvLabel, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
