/*
 * Binds table_view_row_header_layout, a RelativeLayout row header with two separator views, an
 * image and a text label. bind looks up the four child views in a fixed order and stops at the
 * first one that is missing, while both inflate overloads feed freshly inflated roots into that
 * same path. Callers then fill or style the header through the public fields and getRoot.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class TableViewRowHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View leftSeparator;

  @NonNull
  public final View rightSeparator;

  /**
   * Refers to the same RelativeLayout object that getRoot returns, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout rowHeaderContainer;

  @NonNull
  public final ImageView rowHeaderImage;

  @NonNull
  public final TextView rowHeaderTextview;

  private TableViewRowHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View leftSeparator, @NonNull View rightSeparator,
      @NonNull RelativeLayout rowHeaderContainer, @NonNull ImageView rowHeaderImage,
      @NonNull TextView rowHeaderTextview) {
    this.rootView = rootView;
    this.leftSeparator = leftSeparator;
    this.rightSeparator = rightSeparator;
    this.rowHeaderContainer = rowHeaderContainer;
    this.rowHeaderImage = rowHeaderImage;
    this.rowHeaderTextview = rowHeaderTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableViewRowHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableViewRowHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // bind needs in order to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.table_view_row_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableViewRowHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at a break it holds the missing view's id; for
    // example, if the image is absent, both separators were found and the message names the
    // row_header_image resource.
    missingId: {
      id = R.id.left_separator;
      View leftSeparator = ViewBindings.findChildViewById(rootView, id);
      if (leftSeparator == null) {
        break missingId;
      }

      id = R.id.right_separator;
      View rightSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rightSeparator == null) {
        break missingId;
      }

      // The root view doubles as the row header container.
      RelativeLayout rowHeaderContainer = (RelativeLayout) rootView;

      id = R.id.row_header_image;
      ImageView rowHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (rowHeaderImage == null) {
        break missingId;
      }

      id = R.id.row_header_textview;
      TextView rowHeaderTextview = ViewBindings.findChildViewById(rootView, id);
      if (rowHeaderTextview == null) {
        break missingId;
      }

      // The root is passed twice, as the root and as rowHeaderContainer, so both fields point at
      // one view.
      return new TableViewRowHeaderLayoutBinding((RelativeLayout) rootView, leftSeparator,
          rightSeparator, rowHeaderContainer, rowHeaderImage, rowHeaderTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
