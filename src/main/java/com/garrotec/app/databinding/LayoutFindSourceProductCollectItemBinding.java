/*
 * Binds an item layout rooted at a ConstraintLayout to its product image, a second image, a text
 * view and an EllipsizeMidTextView for the name. Both inflate overloads end in bind, which checks
 * the four children in field order and throws a NullPointerException naming the first id it cannot
 * find. The root cast needs the layout's top view to be a ConstraintLayout.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.EllipsizeMidTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFindSourceProductCollectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView tvAddCollect;

  @NonNull
  public final EllipsizeMidTextView tvName;

  private LayoutFindSourceProductCollectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProduct, @NonNull ImageView more, @NonNull TextView tvAddCollect,
      @NonNull EllipsizeMidTextView tvName) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.more = more;
    this.tvAddCollect = tvAddCollect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFindSourceProductCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFindSourceProductCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_find_source_product_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFindSourceProductCollectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_product;
      ImageView ivProduct = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_add_collect;
      TextView tvAddCollect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddCollect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The cast needs the view with this id to be an EllipsizeMidTextView; a plain TextView there
      // throws a ClassCastException rather than the missing-view error.
      EllipsizeMidTextView tvName = (EllipsizeMidTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four children are found; the root cast throws a ClassCastException
      // if the top view is not a ConstraintLayout.
      return new LayoutFindSourceProductCollectItemBinding((ConstraintLayout) rootView, ivProduct,
          more, tvAddCollect, tvName);
    }
    // id still holds the first id that was not found, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
