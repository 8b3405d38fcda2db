/*
 * Binds the four TextViews of the layout_ad_target_detail_record_table_cell layout, whose root is
 * a LinearLayout, to final fields. The inflate overloads inflate that layout and delegate to bind.
 * bind looks up tv_row1 through tv_row4 in that order and builds the binding only when all four
 * exist; otherwise it throws a NullPointerException naming the first one missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAdTargetDetailRecordTableCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRow1;

  @NonNull
  public final TextView tvRow2;

  @NonNull
  public final TextView tvRow3;

  @NonNull
  public final TextView tvRow4;

  private LayoutAdTargetDetailRecordTableCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRow1, @NonNull TextView tvRow2, @NonNull TextView tvRow3,
      @NonNull TextView tvRow4) {
    this.rootView = rootView;
    this.tvRow1 = tvRow1;
    this.tvRow2 = tvRow2;
    this.tvRow3 = tvRow3;
    this.tvRow4 = tvRow4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdTargetDetailRecordTableCellBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdTargetDetailRecordTableCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent. Attaching happens below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_ad_target_detail_record_table_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdTargetDetailRecordTableCellBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, a cell layout missing tv_row3 passes the first two lookups and breaks with id
    // still set to R.id.tv_row3, so the message below names that id.
    missingId: {
      id = R.id.tv_row1;
      TextView tvRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRow1 == null) {
        break missingId;
      }

      id = R.id.tv_row2;
      TextView tvRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRow2 == null) {
        break missingId;
      }

      id = R.id.tv_row3;
      TextView tvRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRow3 == null) {
        break missingId;
      }

      id = R.id.tv_row4;
      TextView tvRow4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRow4 == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed. The four lookups only
      // check the views beneath it.
      return new LayoutAdTargetDetailRecordTableCellBinding((LinearLayout) rootView, tvRow1, tvRow2,
          tvRow3, tvRow4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
