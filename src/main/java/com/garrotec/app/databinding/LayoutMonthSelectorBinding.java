/*
 * Binds the month selector layout to typed fields: a cancel image, a confirm text and a
 * DatePickerView. inflate builds the layout and passes its root to bind. bind resolves the three
 * children by ID and wraps them with the ConstraintLayout root. A missing child ends in an
 * exception rather than a null field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.zyyoona7.picker.DatePickerView;

public final class LayoutMonthSelectorBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is private, unlike the public child view fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionCancel;

  @NonNull
  public final TextView actionConfirm;

  @NonNull
  public final DatePickerView yearMonth;

  private LayoutMonthSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCancel, @NonNull TextView actionConfirm,
      @NonNull DatePickerView yearMonth) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionConfirm = actionConfirm;
    this.yearMonth = yearMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout itself. Attachment, when
    // asked for, is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_month_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthSelectorBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    // The three lookups run in declaration order: action_cancel, then action_confirm, then
    // year_month. When several views are missing, only the first of them is named.
    missingId: {
      id = R.id.action_cancel;
      ImageView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_confirm;
      TextView actionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.year_month;
      DatePickerView yearMonth = ViewBindings.findChildViewById(rootView, id);
      if (yearMonth == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires a ConstraintLayout root.
      return new LayoutMonthSelectorBinding((ConstraintLayout) rootView, actionCancel, actionConfirm,
          yearMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
