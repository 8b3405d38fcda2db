/*
 * Wraps a quantity layout whose root is a LinearLayout and exposes twelve of its child views as
 * final fields: four ConstraintLayout containers and eight TextViews. Both inflate overloads
 * inflate the layout resource and then call bind, and callers can also pass an existing root
 * straight to bind. bind looks up every child by resource id in a fixed order and constructs the
 * object only when all of them are present, so an instance holds a non-null reference in every
 * field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutReduncyQuantityBinding implements ViewBinding {
  /**
   * Root handed to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout time1;

  @NonNull
  public final ConstraintLayout time2;

  @NonNull
  public final ConstraintLayout time3;

  @NonNull
  public final ConstraintLayout time4;

  @NonNull
  public final TextView timeFour;

  @NonNull
  public final TextView timeOne;

  @NonNull
  public final TextView timeThree;

  @NonNull
  public final TextView timeTwo;

  @NonNull
  public final TextView titleFour;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final TextView titleThree;

  @NonNull
  public final TextView titleTwo;

  /**
   * Arguments are positional and many share a type, so swapping timeFour and timeOne, here or in
   * the call from bind, still compiles but points each field at the wrong TextView.
   */
  private LayoutReduncyQuantityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout time1, @NonNull ConstraintLayout time2,
      @NonNull ConstraintLayout time3, @NonNull ConstraintLayout time4,
      @NonNull TextView timeFour, @NonNull TextView timeOne, @NonNull TextView timeThree,
      @NonNull TextView timeTwo, @NonNull TextView titleFour, @NonNull TextView titleOne,
      @NonNull TextView titleThree, @NonNull TextView titleTwo) {
    this.rootView = rootView;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
    this.timeFour = timeFour;
    this.timeOne = timeOne;
    this.timeThree = timeThree;
    this.timeTwo = timeTwo;
    this.titleFour = titleFour;
    this.titleOne = titleOne;
    this.titleThree = titleThree;
    this.titleTwo = titleTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReduncyQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReduncyQuantityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters from it;
    // the inflater is always told not to attach, and the addView below does the attaching instead.
    View root = inflater.inflate(R.layout.layout_reduncy_quantity, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; the root is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReduncyQuantityBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each lookup leaves this labeled block at the first missing view and skips the lookups after
    // it, so only the first absent id in this order is reported.
    missingId: {
      id = R.id.time1;
      ConstraintLayout time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      ConstraintLayout time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time3;
      ConstraintLayout time3 = ViewBindings.findChildViewById(rootView, id);
      if (time3 == null) {
        break missingId;
      }

      id = R.id.time4;
      ConstraintLayout time4 = ViewBindings.findChildViewById(rootView, id);
      if (time4 == null) {
        break missingId;
      }

      id = R.id.time_four;
      TextView timeFour = ViewBindings.findChildViewById(rootView, id);
      if (timeFour == null) {
        break missingId;
      }

      id = R.id.time_one;
      TextView timeOne = ViewBindings.findChildViewById(rootView, id);
      if (timeOne == null) {
        break missingId;
      }

      id = R.id.time_three;
      TextView timeThree = ViewBindings.findChildViewById(rootView, id);
      if (timeThree == null) {
        break missingId;
      }

      id = R.id.time_two;
      TextView timeTwo = ViewBindings.findChildViewById(rootView, id);
      if (timeTwo == null) {
        break missingId;
      }

      id = R.id.title_four;
      TextView titleFour = ViewBindings.findChildViewById(rootView, id);
      if (titleFour == null) {
        break missingId;
      }

      id = R.id.title_one;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.title_three;
      TextView titleThree = ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      id = R.id.title_two;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after every
      // lookup has succeeded.
      return new LayoutReduncyQuantityBinding((LinearLayout) rootView, time1, time2, time3, time4,
          timeFour, timeOne, timeThree, timeTwo, titleFour, titleOne, titleThree, titleTwo);
    }
    // Example: if time1 and time2 are found but time3 is not, the break leaves id at R.id.time3,
    // and the message ends with that resource's full name in the package:id/time3 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
