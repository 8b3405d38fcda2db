/*
 * Binds a layout whose root is a MultiRowsRadioGroup holding eight required RadioButtons, named in
 * Asc and Desc pairs. inflate loads the layout and delegates to bind, which checks each button by
 * id in a fixed order and fails on the first absent one. The group itself is never looked up:
 * sortTypeGroup and the root are the same object, so either reference reaches the group.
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

public final class LayoutKeywordVolumeSortBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton rbClickProportionAsc;

  @NonNull
  public final RadioButton rbClickProportionDesc;

  @NonNull
  public final RadioButton rbConversionProportionAsc;

  @NonNull
  public final RadioButton rbConversionProportionDesc;

  @NonNull
  public final RadioButton rbHeatAsc;

  @NonNull
  public final RadioButton rbHeatDesc;

  @NonNull
  public final RadioButton rbSearchVolumeAsc;

  @NonNull
  public final RadioButton rbSearchVolumeDesc;

  /**
   * Refers to the same MultiRowsRadioGroup as rootView; it is public, while rootView is reached
   * only through getRoot.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  /**
   * Private; only bind calls it, passing the root twice, once as rootView and once as
   * sortTypeGroup.
   */
  private LayoutKeywordVolumeSortBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton rbClickProportionAsc, @NonNull RadioButton rbClickProportionDesc,
      @NonNull RadioButton rbConversionProportionAsc,
      @NonNull RadioButton rbConversionProportionDesc, @NonNull RadioButton rbHeatAsc,
      @NonNull RadioButton rbHeatDesc, @NonNull RadioButton rbSearchVolumeAsc,
      @NonNull RadioButton rbSearchVolumeDesc, @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.rbClickProportionAsc = rbClickProportionAsc;
    this.rbClickProportionDesc = rbClickProportionDesc;
    this.rbConversionProportionAsc = rbConversionProportionAsc;
    this.rbConversionProportionDesc = rbConversionProportionDesc;
    this.rbHeatAsc = rbHeatAsc;
    this.rbHeatDesc = rbHeatDesc;
    this.rbSearchVolumeAsc = rbSearchVolumeAsc;
    this.rbSearchVolumeDesc = rbSearchVolumeDesc;
    this.sortTypeGroup = sortTypeGroup;
  }

  /**
   * Narrows the return type to MultiRowsRadioGroup, so callers get the group without a cast.
   */
  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeywordVolumeSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordVolumeSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, and attaching happens below; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_keyword_volume_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordVolumeSortBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that the missing view can be reported.
    int id;
    missingId: {
      // Lookups run in constructor parameter order, and only the first missing id is reported: if
      // both rb_heat_asc and rb_search_volume_desc are absent, the message names rb_heat_asc.
      id = R.id.rb_click_proportion_asc;
      RadioButton rbClickProportionAsc = ViewBindings.findChildViewById(rootView, id);
      if (rbClickProportionAsc == null) {
        break missingId;
      }

      id = R.id.rb_click_proportion_desc;
      RadioButton rbClickProportionDesc = ViewBindings.findChildViewById(rootView, id);
      if (rbClickProportionDesc == null) {
        break missingId;
      }

      id = R.id.rb_conversion_proportion_asc;
      RadioButton rbConversionProportionAsc = ViewBindings.findChildViewById(rootView, id);
      if (rbConversionProportionAsc == null) {
        break missingId;
      }

      id = R.id.rb_conversion_proportion_desc;
      RadioButton rbConversionProportionDesc = ViewBindings.findChildViewById(rootView, id);
      if (rbConversionProportionDesc == null) {
        break missingId;
      }

      id = R.id.rb_heat_asc;
      RadioButton rbHeatAsc = ViewBindings.findChildViewById(rootView, id);
      if (rbHeatAsc == null) {
        break missingId;
      }

      id = R.id.rb_heat_desc;
      RadioButton rbHeatDesc = ViewBindings.findChildViewById(rootView, id);
      if (rbHeatDesc == null) {
        break missingId;
      }

      id = R.id.rb_search_volume_asc;
      RadioButton rbSearchVolumeAsc = ViewBindings.findChildViewById(rootView, id);
      if (rbSearchVolumeAsc == null) {
        break missingId;
      }

      id = R.id.rb_search_volume_desc;
      RadioButton rbSearchVolumeDesc = ViewBindings.findChildViewById(rootView, id);
      if (rbSearchVolumeDesc == null) {
        break missingId;
      }

      // The group is the root itself, so it is taken by cast: findChildViewById searches only
      // below the root and would not return it. This cast and the one in the call below throw
      // ClassCastException if the root is another view type.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutKeywordVolumeSortBinding((MultiRowsRadioGroup) rootView, rbClickProportionAsc,
          rbClickProportionDesc, rbConversionProportionAsc, rbConversionProportionDesc, rbHeatAsc,
          rbHeatDesc, rbSearchVolumeAsc, rbSearchVolumeDesc, sortTypeGroup);
    }
    // Only reached through a break; id still holds the failed lookup, and getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
