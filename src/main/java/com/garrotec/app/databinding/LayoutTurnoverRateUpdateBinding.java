/*
 * Wraps the layout_turnover_rate_update layout, whose bound views are an update button, two text
 * views and a year-month DatePickerView. inflate creates the view tree and always goes through
 * bind, which looks up each child by id in a fixed order. bind either returns a holder of all four
 * views with the root or throws NullPointerException for the first one that is absent. The fields
 * are final, so a binding stays tied to the views it was built from.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;
import com.zyyoona7.picker.DatePickerView;

public final class LayoutTurnoverRateUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionUpdate;

  @NonNull
  public final TextView head;

  @NonNull
  public final TextView tip;

  /**
   * Holds only the DatePickerView reference; no date is set or read by this class.
   */
  @NonNull
  public final DatePickerView yearMonth;

  private LayoutTurnoverRateUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionUpdate, @NonNull TextView head, @NonNull TextView tip,
      @NonNull DatePickerView yearMonth) {
    this.rootView = rootView;
    this.actionUpdate = actionUpdate;
    this.head = head;
    this.tip = tip;
    this.yearMonth = yearMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTurnoverRateUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTurnoverRateUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent, which bind
    // relies on; attaching happens as a separate explicit addView.
    View root = inflater.inflate(R.layout.layout_turnover_rate_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTurnoverRateUpdateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    // The lookups run action_update, head, tip, year_month, and id is reassigned before each one,
    // so on a break it holds the failing id. For example, if head and tip are both absent, the
    // block stops at head and the message names head; tip is never searched.
    missingId: {
      id = R.id.action_update;
      MaterialButton actionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (actionUpdate == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.year_month;
      DatePickerView yearMonth = ViewBindings.findChildViewById(rootView, id);
      if (yearMonth == null) {
        break missingId;
      }

      return new LayoutTurnoverRateUpdateBinding((ConstraintLayout) rootView, actionUpdate, head,
          tip, yearMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
