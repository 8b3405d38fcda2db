/*
 * Binds R.layout.layout_adjunction_asin, a CardView root holding two ImageViews and five
 * TextViews, to final fields. inflate builds the view tree and hands its root to bind. bind looks
 * up the children by id in a fixed order, stops at the first missing one, and otherwise passes all
 * of them to the private constructor. getRoot and the content field return the same CardView.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdjunctionAsinBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView asinImage;

  @NonNull
  public final ImageView check;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is never reported missing and
   * always equals getRoot().
   */
  @NonNull
  public final CardView content;

  @NonNull
  public final TextView nameOne;

  @NonNull
  public final TextView nameThree;

  @NonNull
  public final TextView nameTwo;

  @NonNull
  public final TextView selected;

  @NonNull
  public final TextView title;

  private LayoutAdjunctionAsinBinding(@NonNull CardView rootView, @NonNull ImageView asinImage,
      @NonNull ImageView check, @NonNull CardView content, @NonNull TextView nameOne,
      @NonNull TextView nameThree, @NonNull TextView nameTwo, @NonNull TextView selected,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.asinImage = asinImage;
    this.check = check;
    this.content = content;
    this.nameOne = nameOne;
    this.nameThree = nameThree;
    this.nameTwo = nameTwo;
    this.selected = selected;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdjunctionAsinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdjunctionAsinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only lends layout parameters. Attaching is left to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_adjunction_asin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdjunctionAsinBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.asin_image;
      ImageView asinImage = ViewBindings.findChildViewById(rootView, id);
      if (asinImage == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // Cast without a lookup, so a root of another type throws ClassCastException here, after
      // asin_image and check were found.
      CardView content = (CardView) rootView;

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

      id = R.id.selected;
      TextView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutAdjunctionAsinBinding((CardView) rootView, asinImage, check, content,
          nameOne, nameThree, nameTwo, selected, title);
    }
    // Only reached by a break. id is then the first lookup that came back null, and its resource
    // name builds the message. For example, id is R.id.name_three when asin_image, check and
    // name_one exist but name_three does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
