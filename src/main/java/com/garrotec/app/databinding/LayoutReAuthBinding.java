/*
 * Holds typed references to the views of the layout_re_auth layout: a ConstraintLayout root, a
 * MaterialButton action, three text views, an image and a LinearLayout tip. Callers either inflate
 * the layout through inflate, which then calls bind, or pass an already inflated root to bind
 * directly. bind looks the six children up in declaration order and fails fast with a
 * NullPointerException naming the first missing id, so every field of a returned instance is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutReAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * action is cast to MaterialButton, so the layout must declare that material component for this
   * id, and a view of an unrelated type fails the cast.
   */
  @NonNull
  public final MaterialButton action;

  @NonNull
  public final TextView afterAction;

  @NonNull
  public final TextView seller;

  @NonNull
  public final TextView sellerName;

  /**
   * sologon must match the id sologon in the layout, since bind looks it up under that exact name.
   */
  @NonNull
  public final ImageView sologon;

  @NonNull
  public final LinearLayout tip;

  private LayoutReAuthBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton action,
      @NonNull TextView afterAction, @NonNull TextView seller, @NonNull TextView sellerName,
      @NonNull ImageView sologon, @NonNull LinearLayout tip) {
    this.rootView = rootView;
    this.action = action;
    this.afterAction = afterAction;
    this.seller = seller;
    this.sellerName = sellerName;
    this.sologon = sologon;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, so the view is in parent before
    // bind runs only when attachToParent is true. bind works the same way in either case.
    View root = inflater.inflate(R.layout.layout_re_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each id is stored before its lookup, so if seller and tip are both absent, seller is
    // reported because it comes first.
    missingId: {
      id = R.id.action;
      MaterialButton action = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.after_action;
      TextView afterAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (afterAction == null) {
        break missingId;
      }

      id = R.id.seller;
      TextView seller = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seller == null) {
        break missingId;
      }

      id = R.id.seller_name;
      TextView sellerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.sologon;
      ImageView sologon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sologon == null) {
        break missingId;
      }

      id = R.id.tip;
      LinearLayout tip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six lookups succeed, so a wrong root
      // type raises a ClassCastException instead of the missing-view message.
      return new LayoutReAuthBinding((ConstraintLayout) rootView, action, afterAction, seller,
          sellerName, sologon, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
