/*
 * Binds the views of layout_explore_variant_item, a ConstraintLayout root, into final public
 * fields: a product image, a mid-ellipsizing name view, two ProgressBar views, a Barrier and a set
 * of TextView labels. Callers either use one of the inflate overloads or call bind directly on an
 * inflated tree, and both paths end in bind. bind looks up twenty children by id in a fixed order
 * and throws with the resource name of the first one that is absent. The private constructor runs
 * only after all twenty lookups succeed, so a returned binding never holds a null view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.EllipsizeMidTextView;

public final class LayoutExploreVariantItemBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot and not otherwise reachable from this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier positions other views and draws nothing itself. It is still bound
   * like any other child, so a layout without it fails in bind.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * A ConstraintLayout found by id inside the root; it is distinct from rootView, which is the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final ProgressBar pbPrice;

  @NonNull
  public final ProgressBar pbProductName;

  @NonNull
  public final TextView tvBuyCartPrice;

  @NonNull
  public final TextView tvBuyCartTag;

  @NonNull
  public final TextView tvBuyCartType;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvNewTag;

  @NonNull
  public final TextView tvNewType;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOldTag;

  @NonNull
  public final TextView tvOldType;

  @NonNull
  public final TextView tvPointsQuota;

  @NonNull
  public final TextView tvProductAsin;

  /**
   * Must be an EllipsizeMidTextView, which bind checks when it assigns the lookup result.
   */
  @NonNull
  public final EllipsizeMidTextView tvProductName;

  @NonNull
  public final TextView tvStyle;

  /**
   * Private, so an instance can only come from bind, after every view has been found.
   */
  private LayoutExploreVariantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clProduct, @NonNull ImageView ivProduct,
      @NonNull LinearLayout llDetail, @NonNull ProgressBar pbPrice,
      @NonNull ProgressBar pbProductName, @NonNull TextView tvBuyCartPrice,
      @NonNull TextView tvBuyCartTag, @NonNull TextView tvBuyCartType, @NonNull TextView tvDetail,
      @NonNull TextView tvNewPrice, @NonNull TextView tvNewTag, @NonNull TextView tvNewType,
      @NonNull TextView tvOldPrice, @NonNull TextView tvOldTag, @NonNull TextView tvOldType,
      @NonNull TextView tvPointsQuota, @NonNull TextView tvProductAsin,
      @NonNull EllipsizeMidTextView tvProductName, @NonNull TextView tvStyle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clProduct = clProduct;
    this.ivProduct = ivProduct;
    this.llDetail = llDetail;
    this.pbPrice = pbPrice;
    this.pbProductName = pbProductName;
    this.tvBuyCartPrice = tvBuyCartPrice;
    this.tvBuyCartTag = tvBuyCartTag;
    this.tvBuyCartType = tvBuyCartType;
    this.tvDetail = tvDetail;
    this.tvNewPrice = tvNewPrice;
    this.tvNewTag = tvNewTag;
    this.tvNewType = tvNewType;
    this.tvOldPrice = tvOldPrice;
    this.tvOldTag = tvOldTag;
    this.tvOldType = tvOldType;
    this.tvPointsQuota = tvPointsQuota;
    this.tvProductAsin = tvProductAsin;
    this.tvProductName = tvProductName;
    this.tvStyle = tvStyle;
  }

  /**
   * Returns the stored root, so repeated calls give the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached until the caller adds it.
   */
  @NonNull
  public static LayoutExploreVariantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false so that bind receives the new layout's own root rather than the
   * parent. When asked, attaching is done afterwards with addView, and a null parent combined with
   * attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static LayoutExploreVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_explore_variant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of layout_explore_variant_item; if the root is not a ConstraintLayout, the
   * lookups still run and the cast fails only at construction, with a ClassCastException.
   */
  @NonNull
  public static LayoutExploreVariantItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the exception below.
    int id;
    // Each step stores the id before its lookup, so on break id holds exactly the view that was
    // absent. If both tv_detail and tv_style are missing, the message names tv_detail because it
    // is checked first.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.pb_price;
      ProgressBar pbPrice = ViewBindings.findChildViewById(rootView, id);
      if (pbPrice == null) {
        break missingId;
      }

      id = R.id.pb_product_name;
      ProgressBar pbProductName = ViewBindings.findChildViewById(rootView, id);
      if (pbProductName == null) {
        break missingId;
      }

      id = R.id.tv_buy_cart_price;
      TextView tvBuyCartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCartPrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_cart_tag;
      TextView tvBuyCartTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCartTag == null) {
        break missingId;
      }

      id = R.id.tv_buy_cart_type;
      TextView tvBuyCartType = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCartType == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_new_tag;
      TextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      id = R.id.tv_new_type;
      TextView tvNewType = ViewBindings.findChildViewById(rootView, id);
      if (tvNewType == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_tag;
      TextView tvOldTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOldTag == null) {
        break missingId;
      }

      id = R.id.tv_old_type;
      TextView tvOldType = ViewBindings.findChildViewById(rootView, id);
      if (tvOldType == null) {
        break missingId;
      }

      id = R.id.tv_points_quota;
      TextView tvPointsQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsQuota == null) {
        break missingId;
      }

      id = R.id.tv_product_asin;
      TextView tvProductAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAsin == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      // The lookup returns whatever view carries this id. The declared type makes the assignment
      // fail with a ClassCastException if that view is not an EllipsizeMidTextView or a subclass.
      EllipsizeMidTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast here is the only point where
      // the root's type is checked.
      return new LayoutExploreVariantItemBinding((ConstraintLayout) rootView, barrier, clProduct,
          ivProduct, llDetail, pbPrice, pbProductName, tvBuyCartPrice, tvBuyCartTag, tvBuyCartType,
          tvDetail, tvNewPrice, tvNewTag, tvNewType, tvOldPrice, tvOldTag, tvOldType, tvPointsQuota,
          tvProductAsin, tvProductName, tvStyle);
    }
    // Resolves the numeric id to its "package:id/name" form for the error text, for example
    // "com.garrotec.app:id/tv_style".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
