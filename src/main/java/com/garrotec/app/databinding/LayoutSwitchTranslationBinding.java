/*
 * Ties the views of layout_switch_translation to typed fields. Both inflate overloads inflate that
 * layout and pass its root to bind. bind checks each required view in turn, then either returns a
 * binding over the root and its two children or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSwitchTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat scTranslation;

  @NonNull
  public final TextView tvTranslationLabel;

  private LayoutSwitchTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat scTranslation, @NonNull TextView tvTranslationLabel) {
    this.rootView = rootView;
    this.scTranslation = scTranslation;
    this.tvTranslationLabel = tvTranslationLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchTranslationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can give the root matching layout params, and false
    // keeps the root detached. Attaching is done by addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_switch_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchTranslationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sc_translation;
      // Assigning the generic result to a SwitchCompat casts it, so a view of another class under
      // this id throws ClassCastException here.
      SwitchCompat scTranslation = ViewBindings.findChildViewById(rootView, id);
      if (scTranslation == null) {
        break missingId;
      }

      id = R.id.tv_translation_label;
      TextView tvTranslationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationLabel == null) {
        break missingId;
      }

      return new LayoutSwitchTranslationBinding((LinearLayout) rootView, scTranslation,
          tvTranslationLabel);
    }
    // Only a break reaches this point, so id names the lookup that failed: if the label is absent,
    // id is R.id.tv_translation_label and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
