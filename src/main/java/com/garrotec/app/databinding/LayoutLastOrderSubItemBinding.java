/*
 * Binds R.layout.layout_last_order_sub_item, a LinearLayout root with five required descendants: a
 * LinearLayout, an ImageView and three TextViews. bind looks them up in the order image_layout,
 * item_image, name_one, name_two, num. It then either passes all five to the private constructor
 * or throws for the first one that is absent. Both inflate overloads finish through bind, and the
 * fields are final once set.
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

public final class LayoutLastOrderSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * itemImage is looked up from rootView, not from this container, so the binding works whether or
   * not the image sits inside it.
   */
  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView nameOne;

  @NonNull
  public final TextView nameTwo;

  @NonNull
  public final TextView num;

  private LayoutLastOrderSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imageLayout, @NonNull ImageView itemImage, @NonNull TextView nameOne,
      @NonNull TextView nameTwo, @NonNull TextView num) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.itemImage = itemImage;
    this.nameOne = nameOne;
    this.nameTwo = nameTwo;
    this.num = num;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLastOrderSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLastOrderSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the inflated root. Attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_last_order_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLastOrderSubItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // If both image_layout and item_image are missing, the exception names image_layout, because
      // it is checked first.
      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.name_one;
      TextView nameOne = ViewBindings.findChildViewById(rootView, id);
      if (nameOne == null) {
        break missingId;
      }

      id = R.id.name_two;
      TextView nameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      id = R.id.num;
      // This is the last lookup, so it reaches num only when the other four views exist.
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // The root is cast only after all five views are found; another root type throws
      // ClassCastException here.
      return new LayoutLastOrderSubItemBinding((LinearLayout) rootView, imageLayout, itemImage,
          nameOne, nameTwo, num);
    }
    // id holds whichever lookup broke out, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
