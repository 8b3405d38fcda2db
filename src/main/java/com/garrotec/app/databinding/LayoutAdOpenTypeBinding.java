/*
 * Binds R.layout.layout_ad_open_type, whose root is itself a MultiRowsRadioGroup holding three
 * RadioButtons. bind looks up the three buttons under the root by ID. It then reuses the root as
 * sortTypeGroup instead of looking it up, so getRoot() and sortTypeGroup return the same object. A
 * missing button ends in a NullPointerException naming its ID.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdOpenTypeBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton adOpenTypeAll;

  @NonNull
  public final RadioButton adTypeAuto;

  @NonNull
  public final RadioButton adTypeManual;

  /**
   * The same object as rootView, set by a cast in bind rather than by an ID lookup.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutAdOpenTypeBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton adOpenTypeAll, @NonNull RadioButton adTypeAuto,
      @NonNull RadioButton adTypeManual, @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.adOpenTypeAll = adOpenTypeAll;
    this.adTypeAuto = adTypeAuto;
    this.adTypeManual = adTypeManual;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdOpenTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdOpenTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment happens below on request. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_ad_open_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdOpenTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Only the three buttons can trigger the break. The group needs no lookup because it is the
    // root passed in.
    missingId: {
      id = R.id.ad_open_type_all;
      RadioButton adOpenTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (adOpenTypeAll == null) {
        break missingId;
      }

      id = R.id.ad_type_auto;
      RadioButton adTypeAuto = ViewBindings.findChildViewById(rootView, id);
      if (adTypeAuto == null) {
        break missingId;
      }

      id = R.id.ad_type_manual;
      RadioButton adTypeManual = ViewBindings.findChildViewById(rootView, id);
      if (adTypeManual == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is any other type, before the constructor
      // call repeats the same cast.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutAdOpenTypeBinding((MultiRowsRadioGroup) rootView, adOpenTypeAll,
          adTypeAuto, adTypeManual, sortTypeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
