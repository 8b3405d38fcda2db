/*
 * Gives typed access to a match-select layout whose root is a MultiRowsRadioGroup holding five
 * RadioButtons. Either inflate overload builds the view tree and passes it to bind. bind finds
 * each button by id, throws on the first one missing, and otherwise builds the binding. bind can
 * also be called directly on an existing tree. The root and sortTypeGroup fields refer to the same
 * object.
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

public final class LayoutAdManagerMatchSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton adMatchAccurate;

  @NonNull
  public final RadioButton adMatchAll;

  @NonNull
  public final RadioButton adMatchPhrase;

  @NonNull
  public final RadioButton adMatchTheme;

  @NonNull
  public final RadioButton adMatchWidely;

  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutAdManagerMatchSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton adMatchAccurate, @NonNull RadioButton adMatchAll,
      @NonNull RadioButton adMatchPhrase, @NonNull RadioButton adMatchTheme,
      @NonNull RadioButton adMatchWidely, @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.adMatchAccurate = adMatchAccurate;
    this.adMatchAll = adMatchAll;
    this.adMatchPhrase = adMatchPhrase;
    this.adMatchTheme = adMatchTheme;
    this.adMatchWidely = adMatchWidely;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdManagerMatchSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdManagerMatchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root, and attaching is done by addView below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_manager_match_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdManagerMatchSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ad_match_accurate;
      // id is set before each lookup, so if several buttons are missing the error names the first
      // in this order, starting with ad_match_accurate.
      RadioButton adMatchAccurate = ViewBindings.findChildViewById(rootView, id);
      if (adMatchAccurate == null) {
        break missingId;
      }

      id = R.id.ad_match_all;
      RadioButton adMatchAll = ViewBindings.findChildViewById(rootView, id);
      if (adMatchAll == null) {
        break missingId;
      }

      id = R.id.ad_match_phrase;
      RadioButton adMatchPhrase = ViewBindings.findChildViewById(rootView, id);
      if (adMatchPhrase == null) {
        break missingId;
      }

      id = R.id.ad_match_theme;
      RadioButton adMatchTheme = ViewBindings.findChildViewById(rootView, id);
      if (adMatchTheme == null) {
        break missingId;
      }

      id = R.id.ad_match_widely;
      RadioButton adMatchWidely = ViewBindings.findChildViewById(rootView, id);
      if (adMatchWidely == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutAdManagerMatchSelectBinding((MultiRowsRadioGroup) rootView, adMatchAccurate,
          adMatchAll, adMatchPhrase, adMatchTheme, adMatchWidely, sortTypeGroup);
    }
    // Reached only through a break, where id still holds the id whose lookup returned null; its
    // resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
