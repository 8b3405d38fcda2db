/*
 * Binds the layout_sort_finance_statistics_type_select layout to typed fields for the
 * sort_type_enhance and sort_type_normal RadioButtons, a MultiRowsRadioGroup and the
 * sort_type_outside view, all under a LinearLayout root. Both inflate overloads end in bind, which
 * looks these up in the order enhance, group, normal, outside. It builds the binding only when all
 * four were found, and otherwise throws with the name of the first missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

public final class LayoutSortFinanceStatisticsTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton sortTypeEnhance;

  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  @NonNull
  public final RadioButton sortTypeNormal;

  @NonNull
  public final View sortTypeOutside;

  private LayoutSortFinanceStatisticsTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton sortTypeEnhance, @NonNull MultiRowsRadioGroup sortTypeGroup,
      @NonNull RadioButton sortTypeNormal, @NonNull View sortTypeOutside) {
    this.rootView = rootView;
    this.sortTypeEnhance = sortTypeEnhance;
    this.sortTypeGroup = sortTypeGroup;
    this.sortTypeNormal = sortTypeNormal;
    this.sortTypeOutside = sortTypeOutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortFinanceStatisticsTypeSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortFinanceStatisticsTypeSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params, and attaching is done once
    // via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sort_finance_statistics_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortFinanceStatisticsTypeSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.sort_type_enhance;
      // findChildViewById is generic, so this assignment casts the found view; a view of another
      // class under this id throws ClassCastException rather than returning null.
      RadioButton sortTypeEnhance = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeEnhance == null) {
        break missingId;
      }

      id = R.id.sort_type_group;
      // The same implicit cast applies: the view with this id must be a MultiRowsRadioGroup or a
      // subclass of it.
      MultiRowsRadioGroup sortTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeGroup == null) {
        break missingId;
      }

      id = R.id.sort_type_normal;
      RadioButton sortTypeNormal = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeNormal == null) {
        break missingId;
      }

      id = R.id.sort_type_outside;
      View sortTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeOutside == null) {
        break missingId;
      }

      return new LayoutSortFinanceStatisticsTypeSelectBinding((LinearLayout) rootView,
          sortTypeEnhance, sortTypeGroup, sortTypeNormal, sortTypeOutside);
    }
    // If both sort_type_normal and sort_type_outside are absent, only sort_type_normal is
    // reported, because lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
