/*
 * Binds the order sub-item layout, a LinearLayout holding an image and four text views
 * (item_image, name_one, name_two, num, title). The views are looked up once in bind and kept in
 * final fields, so callers read them without repeated searches. Both inflate overloads inflate the
 * layout detached, optionally attach it, then go through the same bind.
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

public final class LayoutOrderSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView nameOne;

  @NonNull
  public final TextView nameTwo;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  private LayoutOrderSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImage, @NonNull TextView nameOne, @NonNull TextView nameTwo,
      @NonNull TextView num, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.nameOne = nameOne;
    this.nameTwo = nameTwo;
    this.num = num;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView yields the same tree as attaching during
    // inflation, but this way the returned view is always the layout root.
    View root = inflater.inflate(R.layout.layout_order_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderSubItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The lookups run in field order and stop at the first miss. For example, if name_one and num
    // are both absent, only name_one's id is reported.
    missingId: {
      ImageView itemImage = ViewBindings.findChildViewById(rootView, R.id.item_image);
      if (itemImage == null) {
        id = R.id.item_image;
        break missingId;
      }

      TextView nameOne = ViewBindings.findChildViewById(rootView, R.id.name_one);
      if (nameOne == null) {
        id = R.id.name_one;
        break missingId;
      }

      TextView nameTwo = ViewBindings.findChildViewById(rootView, R.id.name_two);
      if (nameTwo == null) {
        id = R.id.name_two;
        break missingId;
      }

      TextView num = ViewBindings.findChildViewById(rootView, R.id.num);
      if (num == null) {
        id = R.id.num;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a LinearLayout fails the
      // cast.
      return new LayoutOrderSubItemBinding((LinearLayout) rootView, itemImage, nameOne, nameTwo,
          num, title);
    }
    // Only the break paths reach this point, with id holding the missing view's id; the resource
    // name turns it into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
