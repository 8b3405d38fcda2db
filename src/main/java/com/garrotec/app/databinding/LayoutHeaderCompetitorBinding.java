/*
 * Wraps the layout_header_competitor view tree, exposing its two image views and three text views
 * as typed final fields. Both inflate overloads inflate the layout and hand the root to bind,
 * which looks up each child in order, stops at the first missing one and otherwise builds the
 * instance. The header field is the root view itself, so header and getRoot() return the same
 * object.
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

public final class LayoutHeaderCompetitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionMore;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameThree;

  @NonNull
  public final TextView nameTwo;

  private LayoutHeaderCompetitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionMore, @NonNull ConstraintLayout header, @NonNull ImageView img,
      @NonNull TextView name, @NonNull TextView nameThree, @NonNull TextView nameTwo) {
    this.rootView = rootView;
    this.actionMore = actionMore;
    this.header = header;
    this.img = img;
    this.name = name;
    this.nameThree = nameThree;
    this.nameTwo = nameTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderCompetitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderCompetitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive the root's layout params; attaching is done by the
    // explicit addView, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_header_competitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderCompetitorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.action_more;
      ImageView actionMore = ViewBindings.findChildViewById(rootView, id);
      if (actionMore == null) {
        break missingId;
      }

      // header is the root, which findChildViewById would skip, so it is taken by a cast with no
      // null check; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout header = (ConstraintLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_three;
      TextView nameThree = ViewBindings.findChildViewById(rootView, id);
      if (nameThree == null) {
        break missingId;
      }

      id = R.id.name_two;
      TextView nameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      return new LayoutHeaderCompetitorBinding((ConstraintLayout) rootView, actionMore, header, img,
          name, nameThree, nameTwo);
    }
    // id holds the last id assigned before the break; for example, with action_more and img
    // present but name absent, it is R.id.name and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
