/*
 * Gives typed access to the layout_day_compare_sale_home layout: a LinearLayout root with a
 * current figure, a previous figure, a title for each, and an up_down image. Creation always goes
 * inflate, then bind, then the private constructor, and bind returns no holder while any of the
 * five children is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

/**
 * Layout views container with input inflated resource ID: R.layout.layout_day_compare_sale_home.
 *
 * Use {@link LayoutDayCompareSaleHomeBinding#bind(View)} to bind the container views from
 * the input.
 */
public final class LayoutDayCompareSaleHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the app's MediumBoldTextView, so the view with id profit_current must be of that
   * class.
   */
  @NonNull
  public final MediumBoldTextView profitCurrent;

  @NonNull
  public final TextView profitCurrentTitle;

  @NonNull
  public final TextView profitPrevious;

  @NonNull
  public final TextView profitPreviousTitle;

  @NonNull
  public final ImageView upDown;

  /**
   * Only bind calls this, and only after each of the five lookups has returned a view.
   */
  private LayoutDayCompareSaleHomeBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView profitCurrent, @NonNull TextView profitCurrentTitle,
      @NonNull TextView profitPrevious, @NonNull TextView profitPreviousTitle,
      @NonNull ImageView upDown) {
    this.rootView = rootView;
    this.profitCurrent = profitCurrent;
    this.profitCurrentTitle = profitCurrentTitle;
    this.profitPrevious = profitPrevious;
    this.profitPreviousTitle = profitPreviousTitle;
    this.upDown = upDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayCompareSaleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayCompareSaleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached: the parent argument only guides LayoutParams, and the view is
    // added explicitly below.
    View root = inflater.inflate(R.layout.layout_day_compare_sale_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayCompareSaleHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; the code after the block turns it into a resource name
    // for the message.
    int id;
    missingId: {
      id = R.id.profit_current;
      // The lookup result is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException rather than being skipped.
      MediumBoldTextView profitCurrent = ViewBindings.findChildViewById(rootView, id);
      if (profitCurrent == null) {
        break missingId;
      }

      id = R.id.profit_current_title;
      TextView profitCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (profitCurrentTitle == null) {
        break missingId;
      }

      id = R.id.profit_previous;
      TextView profitPrevious = ViewBindings.findChildViewById(rootView, id);
      if (profitPrevious == null) {
        break missingId;
      }

      id = R.id.profit_previous_title;
      TextView profitPreviousTitle = ViewBindings.findChildViewById(rootView, id);
      if (profitPreviousTitle == null) {
        break missingId;
      }

      id = R.id.up_down;
      ImageView upDown = ViewBindings.findChildViewById(rootView, id);
      if (upDown == null) {
        break missingId;
      }

      // The LinearLayout cast happens only once all five children are found.
      return new LayoutDayCompareSaleHomeBinding((LinearLayout) rootView, profitCurrent,
          profitCurrentTitle, profitPrevious, profitPreviousTitle, upDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
