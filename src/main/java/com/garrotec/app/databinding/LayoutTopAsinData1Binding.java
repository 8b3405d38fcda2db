/*
 * Wraps the layout_top_asin_data1 layout, a LinearLayout root with one TextView and one ImageView
 * inside, in an object with typed final fields. Both inflate overloads end in bind. bind looks up
 * each required child by ID and either builds the holder or throws, naming the first ID it could
 * not find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutTopAsinData1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView asinCell;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * a child.
   */
  @NonNull
  public final LinearLayout asinItem;

  @NonNull
  public final ImageView cellUpdown;

  private LayoutTopAsinData1Binding(@NonNull LinearLayout rootView, @NonNull TextView asinCell,
      @NonNull LinearLayout asinItem, @NonNull ImageView cellUpdown) {
    this.rootView = rootView;
    this.asinCell = asinCell;
    this.asinItem = asinItem;
    this.cellUpdown = cellUpdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopAsinData1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopAsinData1Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only supplies layout params. The view is added below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_top_asin_data1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopAsinData1Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.asin_cell;
      TextView asinCell = ViewBindings.findChildViewById(rootView, id);
      if (asinCell == null) {
        break missingId;
      }

      LinearLayout asinItem = (LinearLayout) rootView;

      id = R.id.cell_updown;
      ImageView cellUpdown = ViewBindings.findChildViewById(rootView, id);
      if (cellUpdown == null) {
        break missingId;
      }

      return new LayoutTopAsinData1Binding((LinearLayout) rootView, asinCell, asinItem, cellUpdown);
    }
    // Turns the ID into its full resource name, for example com.garrotec.app:id/cell_updown, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
