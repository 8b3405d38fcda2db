/*
 * Binds one product item laid out from R.layout.layout_product_asin_item: a product image, a line
 * view, a more icon and text views for tv_asin and tv_product_name, all inside a ConstraintLayout
 * root. bind checks the five children in order and builds the binding only if all are present,
 * with the root doubling as clContent. inflate and bind share the same lookup path, so a view
 * created either way has the same fields.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutProductAsinItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivProduct;

  /**
   * Typed as plain View, so the element with id line may be any view class; bind applies no cast
   * to it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView tvAsin;

  @NonNull
  public final TextView tvProductName;

  private LayoutProductAsinItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivProduct, @NonNull View line,
      @NonNull ImageView more, @NonNull TextView tvAsin, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivProduct = ivProduct;
    this.line = line;
    this.more = more;
    this.tvAsin = tvAsin;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductAsinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductAsinItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_asin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductAsinItemBinding bind(@NonNull View rootView) {
    int id;
    // clContent needs no id, so id is first set just below; no break can happen before that point,
    // which keeps id assigned for the throw.
    missingId: {
      // The root view itself is the content layout
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Lookups run in order iv_product, line, more, tv_asin, tv_product_name; if iv_product and
      // line exist but more does not, id holds R.id.more at the break and the message names more.
      id = R.id.iv_product;
      ImageView ivProduct = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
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

      id = R.id.tv_asin;
      TextView tvAsin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAsin == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      return new LayoutProductAsinItemBinding((ConstraintLayout) rootView, clContent, ivProduct,
          line, more, tvAsin, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
