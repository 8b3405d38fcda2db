/*
 * Binds the item_table_row layout, exposing its LinearLayout root and five children: a plain View,
 * two LinearLayout containers, an ImageView and a TextView. Callers inflate through either
 * overload, which ends in bind, or call bind on an existing row view. bind checks children in a
 * fixed order and the first missing one aborts with its resource name.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTableRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind takes it without a cast and any view class in the layout
   * satisfies it.
   */
  @NonNull
  public final View colorDot;

  @NonNull
  public final LinearLayout firstColumnContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final LinearLayout valuesContainer;

  private ItemTableRowBinding(@NonNull LinearLayout rootView, @NonNull View colorDot,
      @NonNull LinearLayout firstColumnContainer, @NonNull ImageView ivArrow,
      @NonNull TextView tvLabel, @NonNull LinearLayout valuesContainer) {
    this.rootView = rootView;
    this.colorDot = colorDot;
    this.firstColumnContainer = firstColumnContainer;
    this.ivArrow = ivArrow;
    this.tvLabel = tvLabel;
    this.valuesContainer = valuesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; attaching is a separate step below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableRowBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.color_dot;
      // No cast is applied here, unlike the lookups below, which cast to LinearLayout, ImageView
      // or TextView and throw ClassCastException on a type mismatch.
      View colorDot = ViewBindings.findChildViewById(rootView, id);
      if (colorDot == null) {
        break missingId;
      }

      id = R.id.first_column_container;
      LinearLayout firstColumnContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstColumnContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.values_container;
      LinearLayout valuesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (valuesContainer == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the root cast requires the layout's top view to
      // be a LinearLayout.
      return new ItemTableRowBinding((LinearLayout) rootView, colorDot, firstColumnContainer,
          ivArrow, tvLabel, valuesContainer);
    }
    // id still holds the last ID tried: with color_dot and first_column_container found but
    // iv_arrow missing, the message names iv_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
