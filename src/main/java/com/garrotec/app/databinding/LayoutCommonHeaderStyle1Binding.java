/*
 * Wraps the layout_common_header_style_1 view tree in an object holding typed references to its
 * RelativeLayout root, two image views and four text views. Both inflate overloads build the tree
 * from the layout resource and pass it to bind. bind resolves every child by id once, then either
 * returns a fully populated instance or throws naming the first id it could not find. Callers read
 * the public final fields instead of repeating findViewById, and getRoot supplies the view to
 * place on screen.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommonHeaderStyle1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionDel;

  @NonNull
  public final ImageView asinImage;

  @NonNull
  public final TextView nameFour;

  @NonNull
  public final TextView nameOne;

  @NonNull
  public final TextView nameThree;

  @NonNull
  public final TextView nameTwo;

  /**
   * Private, so instances exist only through bind, which has already checked every argument for
   * null.
   */
  private LayoutCommonHeaderStyle1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView actionDel,
      @NonNull ImageView asinImage, @NonNull TextView nameFour, @NonNull TextView nameOne,
      @NonNull TextView nameThree, @NonNull TextView nameTwo) {
    this.rootView = rootView;
    this.actionDel = actionDel;
    this.asinImage = asinImage;
    this.nameFour = nameFour;
    this.nameOne = nameOne;
    this.nameThree = nameThree;
    this.nameTwo = nameTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonHeaderStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonHeaderStyle1Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and attaching is
    // left to the addView below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_header_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonHeaderStyle1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.action_del;
      ImageView actionDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionDel == null) {
        break missingId;
      }

      id = R.id.asin_image;
      ImageView asinImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (asinImage == null) {
        break missingId;
      }

      id = R.id.name_four;
      TextView nameFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameFour == null) {
        break missingId;
      }

      id = R.id.name_one;
      TextView nameOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameOne == null) {
        break missingId;
      }

      id = R.id.name_three;
      TextView nameThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameThree == null) {
        break missingId;
      }

      id = R.id.name_two;
      TextView nameTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // after all six children were found.
      return new LayoutCommonHeaderStyle1Binding((RelativeLayout) rootView, actionDel, asinImage,
          nameFour, nameOne, nameThree, nameTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
