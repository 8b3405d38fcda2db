/*
 * Holds typed references to the views of the layout_ad_tartget_asin_item layout, whose root is a
 * MaterialCardView. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated view to bind. Both paths end in bind, which finds every child by id and only
 * then calls the private constructor, so a built binding has all twelve child references set. A
 * layout that lacks one of the ids fails at once with an exception naming that id, rather than
 * giving a partly filled binding.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutAdTartgetAsinItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView acos;

  @NonNull
  public final TextView acosTitle;

  @NonNull
  public final ImageView img;

  /**
   * Typed only as View, so bind needs no cast for this id and accepts whatever view class the
   * layout uses for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView nameTwo;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView spend;

  @NonNull
  public final TextView spendTitle;

  @NonNull
  public final TextView subAsin;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private LayoutAdTartgetAsinItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView acos,
      @NonNull TextView acosTitle, @NonNull ImageView img, @NonNull View line,
      @NonNull ImageView more, @NonNull TextView nameTwo, @NonNull TextView order,
      @NonNull TextView orderTitle, @NonNull TextView spend, @NonNull TextView spendTitle,
      @NonNull TextView subAsin, @NonNull TextView title) {
    this.rootView = rootView;
    this.acos = acos;
    this.acosTitle = acosTitle;
    this.img = img;
    this.line = line;
    this.more = more;
    this.nameTwo = nameTwo;
    this.order = order;
    this.orderTitle = orderTitle;
    this.spend = spend;
    this.spendTitle = spendTitle;
    this.subAsin = subAsin;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutAdTartgetAsinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdTartgetAsinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container, while
    // false keeps the root detached; attaching is done by hand below so that bind gets the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.layout_ad_tartget_asin_item, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdTartgetAsinItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing id is reported after the block.
    int id;
    missingId: {
      // Each step sets id before its search, so when a search returns null, id still holds the
      // failing id; for example, if acos and acos_title are found but img is not, id is R.id.img
      // at the break and the later ids are never searched.
      id = R.id.acos;
      TextView acos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (acos == null) {
        break missingId;
      }

      id = R.id.acos_title;
      TextView acosTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (acosTitle == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name_two;
      TextView nameTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.order_title;
      TextView orderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.spend;
      TextView spend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (spend == null) {
        break missingId;
      }

      id = R.id.spend_title;
      TextView spendTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (spendTitle == null) {
        break missingId;
      }

      id = R.id.sub_asin;
      TextView subAsin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subAsin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so a root of another class throws ClassCastException
      // here even when every child was found.
      return new LayoutAdTartgetAsinItemBinding((MaterialCardView) rootView, acos, acosTitle, img,
          line, more, nameTwo, order, orderTitle, spend, spendTitle, subAsin, title);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
