/*
 * Binds the layout_ad_item layout, whose root is a MaterialCardView, to typed fields. bind looks
 * up six child views by ID in order, and one of them, item, is a sub-tree that is handed to
 * LayoutAdValueItemBinding.bind, so this binding holds a nested binding. Any missing view stops
 * binding with an exception. The inflate overloads create the tree and then call bind.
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
import com.google.android.material.card.MaterialCardView;

public final class LayoutAdItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView actionDel;

  @NonNull
  public final ImageView asinImage;

  @NonNull
  public final LinearLayout imageLayout;

  /**
   * A nested binding for the sub-tree with ID item; its own views are reached through it, not
   * through fields here.
   */
  @NonNull
  public final LayoutAdValueItemBinding item;

  @NonNull
  public final TextView nameOne;

  @NonNull
  public final TextView nameThree;

  @NonNull
  public final TextView nameTwo;

  /**
   * Private; reached only from bind once every lookup, including the nested bind, has succeeded.
   */
  private LayoutAdItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView actionDel,
      @NonNull ImageView asinImage, @NonNull LinearLayout imageLayout,
      @NonNull LayoutAdValueItemBinding item, @NonNull TextView nameOne,
      @NonNull TextView nameThree, @NonNull TextView nameTwo) {
    this.rootView = rootView;
    this.actionDel = actionDel;
    this.asinImage = asinImage;
    this.imageLayout = imageLayout;
    this.item = item;
    this.nameOne = nameOne;
    this.nameThree = nameThree;
    this.nameTwo = nameTwo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the card itself; a true attachToParent then calls
    // addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.layout_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView, or the cast in the return throws ClassCastException after
   * all lookups pass.
   */
  @NonNull
  public static LayoutAdItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_del;
      ImageView actionDel = ViewBindings.findChildViewById(rootView, id);
      if (actionDel == null) {
        break missingId;
      }

      id = R.id.asin_image;
      ImageView asinImage = ViewBindings.findChildViewById(rootView, id);
      if (asinImage == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.item;
      // Kept as a plain View because its children are bound by LayoutAdValueItemBinding, not here.
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }
      // Runs before name_one and the later IDs are checked, so a view missing inside the nested
      // tree raises that binding's exception first, even if name_one is also missing.
      LayoutAdValueItemBinding binditem = LayoutAdValueItemBinding.bind(item);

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

      id = R.id.name_two;
      TextView nameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      return new LayoutAdItemBinding((MaterialCardView) rootView, actionDel, asinImage, imageLayout,
          binditem, nameOne, nameThree, nameTwo);
    }
    // Reached only through a break, with id still holding the ID that failed; getResourceName
    // turns it into package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
