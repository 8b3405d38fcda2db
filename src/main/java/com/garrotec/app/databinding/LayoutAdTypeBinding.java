/*
 * Holds typed references to the four radio buttons of the layout_ad_type layout and to its root
 * MultiRowsRadioGroup. Either inflate overload passes the new root to bind, which finds the
 * buttons by id in a fixed order. The first missing one stops binding with an exception naming it.
 * sortTypeGroup is the root itself, not a separate child, so it and getRoot return one object.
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

public final class LayoutAdTypeBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton adTypeAll;

  @NonNull
  public final RadioButton adTypeBd;

  @NonNull
  public final RadioButton adTypePd;

  @NonNull
  public final RadioButton adTypeSd;

  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutAdTypeBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton adTypeAll, @NonNull RadioButton adTypeBd, @NonNull RadioButton adTypePd,
      @NonNull RadioButton adTypeSd, @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.adTypeAll = adTypeAll;
    this.adTypeBd = adTypeBd;
    this.adTypePd = adTypePd;
    this.adTypeSd = adTypeSd;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the root itself, then added by hand; attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_ad_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdTypeBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing id is reported after the block.
    int id;
    missingId: {
      // id is set before each search, so a break leaves the failing id in it; for example, if
      // ad_type_bd is missing, id is R.id.ad_type_bd and ad_type_pd and ad_type_sd are never
      // searched.
      id = R.id.ad_type_all;
      RadioButton adTypeAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (adTypeAll == null) {
        break missingId;
      }

      id = R.id.ad_type_bd;
      RadioButton adTypeBd = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (adTypeBd == null) {
        break missingId;
      }

      id = R.id.ad_type_pd;
      RadioButton adTypePd = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (adTypePd == null) {
        break missingId;
      }

      id = R.id.ad_type_sd;
      RadioButton adTypeSd = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (adTypeSd == null) {
        break missingId;
      }

      // Takes the root as the group with no lookup; a root of another class throws
      // ClassCastException here.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutAdTypeBinding((MultiRowsRadioGroup) rootView, adTypeAll, adTypeBd, adTypePd,
          adTypeSd, sortTypeGroup);
    }
    // Runs only after a break and turns the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
