/*
 * Binds the layout_date_picker layout, whose CoordinatorLayout root holds an
 * ExtendedFloatingActionButton, a CalendarPickerView, two TextViews, a ConstraintLayout and an
 * included bottom tip layout. inflate creates the view detached and passes it to bind. bind
 * resolves each view by id in a fixed order and wraps the included layout in its own binding. It
 * builds an instance only after all six lookups succeed. The root itself fills both rootView and
 * coordinatorLayout.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.datepicker.CalendarPickerView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class LayoutDatePickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton action;

  @NonNull
  public final TextView actionUpdate;

  @NonNull
  public final CalendarPickerView calendarView;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Binding object for the included bottom tip layout rather than a View.
   */
  @NonNull
  public final LayoutMultiBottomTipBinding icBottom;

  @NonNull
  public final ConstraintLayout layoutPkInfo;

  @NonNull
  public final TextView pkTip;

  private LayoutDatePickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton action, @NonNull TextView actionUpdate,
      @NonNull CalendarPickerView calendarView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutMultiBottomTipBinding icBottom, @NonNull ConstraintLayout layoutPkInfo,
      @NonNull TextView pkTip) {
    this.rootView = rootView;
    this.action = action;
    this.actionUpdate = actionUpdate;
    this.calendarView = calendarView;
    this.coordinatorLayout = coordinatorLayout;
    this.icBottom = icBottom;
    this.layoutPkInfo = layoutPkInfo;
    this.pkTip = pkTip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the inflater returns this layout's root. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDatePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step records the id before its lookup, so a break leaves the id of the first missing
      // view. Example: with calendar_view absent, action and action_update are found, id becomes
      // R.id.calendar_view, and the exception names it without running the remaining three
      // lookups.
      id = R.id.action;
      ExtendedFloatingActionButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.action_update;
      TextView actionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (actionUpdate == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // The root is the coordinator, so it is cast instead of looked up. A root of another type
      // fails here with a ClassCastException, but only if the three earlier lookups succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.ic_bottom;
      View icBottom = ViewBindings.findChildViewById(rootView, id);
      if (icBottom == null) {
        break missingId;
      }
      // The included root is found as a plain View and handed to its binding class's bind before
      // the remaining lookups run.
      LayoutMultiBottomTipBinding binding_icBottom = LayoutMultiBottomTipBinding.bind(icBottom);

      id = R.id.layout_pk_info;
      ConstraintLayout layoutPkInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPkInfo == null) {
        break missingId;
      }

      id = R.id.pk_tip;
      TextView pkTip = ViewBindings.findChildViewById(rootView, id);
      if (pkTip == null) {
        break missingId;
      }

      return new LayoutDatePickerBinding((CoordinatorLayout) rootView, action, actionUpdate,
          calendarView, coordinatorLayout, binding_icBottom, layoutPkInfo, pkTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
