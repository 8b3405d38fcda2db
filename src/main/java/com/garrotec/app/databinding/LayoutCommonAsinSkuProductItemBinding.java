/*
 * Holds typed references to the views of the layout_common_asin_sku_product_item layout, whose
 * root is a ConstraintLayout. Both inflate overloads end in bind, which looks up each required
 * child by id in a fixed order and throws, naming the first child it cannot find. The root
 * ConstraintLayout is returned by getRoot() and is also stored as clProduct, so the two are the
 * same object. All fields are final and set once in the private constructor, so a binding can only
 * be obtained through inflate or bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.EllipsizeMidTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutCommonAsinSkuProductItemBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind passes the same root view in for clProduct as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing, yet bind still requires it by id
   * like every other child.
   */
  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final FlexboxLayout flContent;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final ImageView top;

  /**
   * The lookup for this field is typed to EllipsizeMidTextView, so a view with id tv_product_name
   * of any other class fails with ClassCastException at that assignment in bind.
   */
  @NonNull
  public final EllipsizeMidTextView tvProductName;

  @NonNull
  public final TextView tvProductRank;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvTip;

  private LayoutCommonAsinSkuProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier4, @NonNull ConstraintLayout clProduct,
      @NonNull FlexboxLayout flContent, @NonNull ImageView ivProduct, @NonNull ImageView more,
      @NonNull ProgressBar progress1, @NonNull ImageView top,
      @NonNull EllipsizeMidTextView tvProductName, @NonNull TextView tvProductRank,
      @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull TextView tvText3,
      @NonNull TextView tvText4, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.barrier4 = barrier4;
    this.clProduct = clProduct;
    this.flContent = flContent;
    this.ivProduct = ivProduct;
    this.more = more;
    this.progress1 = progress1;
    this.top = top;
    this.tvProductName = tvProductName;
    this.tvProductRank = tvProductRank;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonAsinSkuProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes are dropped. Use the three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonAsinSkuProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. The parent only
    // supplies layout params, and the attaching is done by addView below. If attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_common_asin_sku_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static LayoutCommonAsinSkuProductItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which goes into the error message.
    int id;
    // Each step stores the id before its lookup, so on any break, id names the first missing view
    // in this order. For example, if barrier4 is found but fl_content is not, the block breaks at
    // the second check with id equal to R.id.fl_content, and nothing after it is searched.
    missingId: {
      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      // clProduct is the root itself, cast rather than looked up. A root that is not a
      // ConstraintLayout throws ClassCastException here, after barrier4 has already been checked.
      ConstraintLayout clProduct = (ConstraintLayout) rootView;

      id = R.id.fl_content;
      FlexboxLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.progress1;
      ProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      EllipsizeMidTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_rank;
      TextView tvProductRank = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRank == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text4;
      TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root cast is repeated for the rootView
      // field, and clProduct is passed again as its own field.
      return new LayoutCommonAsinSkuProductItemBinding((ConstraintLayout) rootView, barrier4,
          clProduct, flContent, ivProduct, more, progress1, top, tvProductName, tvProductRank,
          tvText1, tvText2, tvText3, tvText4, tvTip);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example
    // com.garrotec.app:id/fl_content, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an exception instead of a partial binding. No binding exists with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
