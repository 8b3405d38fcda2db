/*
 * Gives typed access to a ConstraintLayout holding a calendar picker, an included bottom tip
 * layout and a radio group with month and week buttons. bind looks up each view by id in field
 * order and wraps the included layout in its own binding. It throws naming the first missing id.
 * The inflate overloads only create the root and delegate to bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.datepicker.CalendarPickerView;

public final class LayoutMultiPeriodPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarPickerView calendarView;

  /**
   * A nested binding, not a view; the included root and its children are reached through it.
   */
  @NonNull
  public final LayoutMultiBottomTipBinding icBottom;

  @NonNull
  public final RadioButton rbMonthMode;

  @NonNull
  public final RadioButton rbWeekMode;

  @NonNull
  public final RadioGroup rgPeriodMode;

  private LayoutMultiPeriodPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarPickerView calendarView, @NonNull LayoutMultiBottomTipBinding icBottom,
      @NonNull RadioButton rbMonthMode, @NonNull RadioButton rbWeekMode,
      @NonNull RadioGroup rgPeriodMode) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.icBottom = icBottom;
    this.rbMonthMode = rbMonthMode;
    this.rbWeekMode = rbWeekMode;
    this.rgPeriodMode = rgPeriodMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiPeriodPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiPeriodPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params while the view stays detached.
    // attachToParent true adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_multi_period_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiPeriodPickerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    missingId: {
      id = R.id.calendar_view;
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ic_bottom;
      // Typed as a plain View because only the included layout's root is needed here. It is handed
      // to that layout's own bind, whose exceptions are not caught.
      View icBottom = ViewBindings.findChildViewById(rootView, id);
      if (icBottom == null) {
        break missingId;
      }
      // Runs before the radio buttons are searched, so a view missing inside the included layout
      // is reported ahead of one missing at this level.
      LayoutMultiBottomTipBinding binding_icBottom = LayoutMultiBottomTipBinding.bind(icBottom);

      id = R.id.rb_month_mode;
      RadioButton rbMonthMode = ViewBindings.findChildViewById(rootView, id);
      if (rbMonthMode == null) {
        break missingId;
      }

      id = R.id.rb_week_mode;
      RadioButton rbWeekMode = ViewBindings.findChildViewById(rootView, id);
      if (rbWeekMode == null) {
        break missingId;
      }

      id = R.id.rg_period_mode;
      RadioGroup rgPeriodMode = ViewBindings.findChildViewById(rootView, id);
      if (rgPeriodMode == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new LayoutMultiPeriodPickerBinding((ConstraintLayout) rootView, calendarView,
          binding_icBottom, rbMonthMode, rbWeekMode, rgPeriodMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
