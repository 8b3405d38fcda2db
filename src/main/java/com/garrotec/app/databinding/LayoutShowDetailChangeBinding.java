/*
 * Gives typed access to the views of the layout_show_detail_change layout: a ConstraintLayout root
 * holding paired from and to texts, their promotion texts and value rows, plus a name, a time and
 * a view-more image. Both inflate overloads build the view tree and end in bind, and a caller that
 * already has an inflated root can call bind directly. bind resolves the eleven required children
 * by ID in a fixed order and builds the instance only when every one is found. All references are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutShowDetailChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView fromPromotion;

  @NonNull
  public final TextView fromValue;

  @NonNull
  public final LinearLayout fromValueLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView toPromotion;

  @NonNull
  public final TextView toValue;

  @NonNull
  public final LinearLayout toValueLayout;

  @NonNull
  public final ImageView viewMore;

  private LayoutShowDetailChangeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView from,
      @NonNull TextView fromPromotion, @NonNull TextView fromValue,
      @NonNull LinearLayout fromValueLayout, @NonNull TextView name, @NonNull TextView time,
      @NonNull TextView to, @NonNull TextView toPromotion, @NonNull TextView toValue,
      @NonNull LinearLayout toValueLayout, @NonNull ImageView viewMore) {
    this.rootView = rootView;
    this.from = from;
    this.fromPromotion = fromPromotion;
    this.fromValue = fromValue;
    this.fromValueLayout = fromValueLayout;
    this.name = name;
    this.time = time;
    this.to = to;
    this.toPromotion = toPromotion;
    this.toValue = toValue;
    this.toValueLayout = toValueLayout;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowDetailChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowDetailChangeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, so the parent only supplies layout params.
    // Attaching through addView afterwards keeps the returned view the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_show_detail_change, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowDetailChangeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the first ID that was not
    // found. For example, if from and fromPromotion resolve but fromValue does not, the message
    // ends with the resource name of from_value.
    int id;
    // Any failed lookup breaks out to the throw below, and only a complete set of views reaches
    // the return inside the block. The label shares its name with the String declared after the
    // block, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_promotion;
      TextView fromPromotion = ViewBindings.findChildViewById(rootView, id);
      if (fromPromotion == null) {
        break missingId;
      }

      id = R.id.from_value;
      TextView fromValue = ViewBindings.findChildViewById(rootView, id);
      if (fromValue == null) {
        break missingId;
      }

      id = R.id.from_value_layout;
      LinearLayout fromValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromValueLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.to_promotion;
      TextView toPromotion = ViewBindings.findChildViewById(rootView, id);
      if (toPromotion == null) {
        break missingId;
      }

      id = R.id.to_value;
      TextView toValue = ViewBindings.findChildViewById(rootView, id);
      if (toValue == null) {
        break missingId;
      }

      id = R.id.to_value_layout;
      LinearLayout toValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (toValueLayout == null) {
        break missingId;
      }

      id = R.id.view_more;
      ImageView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with
      // ClassCastException rather than the missing-ID error.
      return new LayoutShowDetailChangeBinding((ConstraintLayout) rootView, from, fromPromotion,
          fromValue, fromValueLayout, name, time, to, toPromotion, toValue, toValueLayout, viewMore);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
