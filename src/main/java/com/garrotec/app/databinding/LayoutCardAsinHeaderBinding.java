/*
 * Binds the header card layout: a ConstraintLayout root with one ImageView and four TextViews.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up the five
 * children by ID in a fixed order and returns a binding holding all of them. If one is missing, it
 * throws a NullPointerException with that ID's resource name.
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

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCardAsinHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView nameOne;

  @NonNull
  public final TextView nameThree;

  @NonNull
  public final TextView nameTwo;

  @NonNull
  public final TextView title;

  private LayoutCardAsinHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TextView nameOne, @NonNull TextView nameThree, @NonNull TextView nameTwo,
      @NonNull TextView title) {
    // Constructor arguments arrive in alphabetical ID order (nameThree before nameTwo), so
    // positional mix-ups between the TextViews would compile silently.
    this.rootView = rootView;
    this.img = img;
    this.nameOne = nameOne;
    this.nameThree = nameThree;
    this.nameTwo = nameTwo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardAsinHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller owns adding the root and setting its
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardAsinHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent. Inflating unattached and
    // calling addView keeps the layout root as the value bind gets. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_card_asin_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardAsinHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name_one;
      TextView nameOne = ViewBindings.findChildViewById(rootView, id);
      if (nameOne == null) {
        break missingId;
      }

      id = R.id.name_three;
      TextView nameThree = ViewBindings.findChildViewById(rootView, id);
      if (nameThree == null) {
        break missingId;
      }

      // Checked after name_three, matching the constructor's order. If both name_three and
      // name_two are missing, name_three is the one reported.
      id = R.id.name_two;
      TextView nameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top-level view is a
      // ConstraintLayout.
      return new LayoutCardAsinHeaderBinding((ConstraintLayout) rootView, img, nameOne, nameThree,
          nameTwo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
