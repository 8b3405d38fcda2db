/*
 * Binds the month layout, whose root is a MonthView, to its CalendarGridView and title TextView;
 * inflate delegates to bind, which looks both up among the root's descendants and throws with the
 * name of the first one absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;
import com.garrotec.app.widget.datepicker.CalendarGridView;
import com.garrotec.app.widget.datepicker.MonthView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MonthBinding implements ViewBinding {
  @NonNull
  private final MonthView rootView;

  @NonNull
  public final CalendarGridView calendarGrid;

  @NonNull
  public final TextView title;

  private MonthBinding(@NonNull MonthView rootView, @NonNull CalendarGridView calendarGrid,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.calendarGrid = calendarGrid;
    this.title = title;
  }

  @Override
  @NonNull
  public MonthView getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the returned root stays the inflated
    // MonthView that bind casts.
    View root = inflater.inflate(R.layout.month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendar_grid;
      // The generic lookup result is cast on assignment, so a view with this id that is not a
      // CalendarGridView throws ClassCastException rather than taking the break.
      CalendarGridView calendarGrid = ViewBindings.findChildViewById(rootView, id);
      if (calendarGrid == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a MonthView or this cast fails.
      return new MonthBinding((MonthView) rootView, calendarGrid, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
