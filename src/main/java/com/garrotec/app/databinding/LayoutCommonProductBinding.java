/*
 * Binds a product row layout to typed fields: three ImageViews, two FlexboxLayouts, a
 * LinearLayout, ten TextViews and an EllipsizeMidTextView. Its ConstraintLayout root is also
 * exposed as clProduct. bind first casts the root, then looks up seventeen children in
 * alphabetical id order. The first absent id ends the lookups and is reported by name in a
 * NullPointerException. inflate only builds the view tree and leaves every lookup to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.EllipsizeMidTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutCommonProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view that getRoot returns, so properties set through either one change the
   * same row root.
   */
  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final FlexboxLayout flContent;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final ImageView more;

  @NonNull
  public final FlexboxLayout productTags;

  @NonNull
  public final TextView productTagsLabel;

  @NonNull
  public final TextView quantityStatus;

  @NonNull
  public final TextView refundStatus;

  @NonNull
  public final ImageView top;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProductAsin;

  /**
   * Declared with the custom EllipsizeMidTextView type, so the view under tv_product_name must be
   * that class or a subclass. Otherwise the assignment from findChildViewById fails with
   * ClassCastException.
   */
  @NonNull
  public final EllipsizeMidTextView tvProductName;

  @NonNull
  public final TextView tvProductRank;

  @NonNull
  public final TextView tvProductShop;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvValue;

  private LayoutCommonProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProduct, @NonNull FlexboxLayout flContent,
      @NonNull ImageView ivProduct, @NonNull LinearLayout llLayout, @NonNull ImageView more,
      @NonNull FlexboxLayout productTags, @NonNull TextView productTagsLabel,
      @NonNull TextView quantityStatus, @NonNull TextView refundStatus, @NonNull ImageView top,
      @NonNull TextView tvNum, @NonNull TextView tvProductAsin,
      @NonNull EllipsizeMidTextView tvProductName, @NonNull TextView tvProductRank,
      @NonNull TextView tvProductShop, @NonNull TextView tvRate, @NonNull TextView tvTag,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.clProduct = clProduct;
    this.flContent = flContent;
    this.ivProduct = ivProduct;
    this.llLayout = llLayout;
    this.more = more;
    this.productTags = productTags;
    this.productTagsLabel = productTagsLabel;
    this.quantityStatus = quantityStatus;
    this.refundStatus = refundStatus;
    this.top = top;
    this.tvNum = tvNum;
    this.tvProductAsin = tvProductAsin;
    this.tvProductName = tvProductName;
    this.tvProductRank = tvProductRank;
    this.tvProductShop = tvProductShop;
    this.tvRate = tvRate;
    this.tvTag = tvTag;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and attaches by hand afterward, so a true flag with a null
   * parent fails at addView.
   */
  @NonNull
  public static LayoutCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out here, skipping the constructor, with id left on the failing
    // resource. For example, if only tv_rate is missing, the fourteen lookups before it succeed
    // and the message names tv_rate.
    missingId: {
      // Unlike the other bind methods in this package shown here, the root cast happens before any
      // lookup. A root that is not a ConstraintLayout therefore throws ClassCastException before
      // any missing child is checked.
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

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.product_tags;
      FlexboxLayout productTags = ViewBindings.findChildViewById(rootView, id);
      if (productTags == null) {
        break missingId;
      }

      id = R.id.product_tags_label;
      TextView productTagsLabel = ViewBindings.findChildViewById(rootView, id);
      if (productTagsLabel == null) {
        break missingId;
      }

      id = R.id.quantity_status;
      TextView quantityStatus = ViewBindings.findChildViewById(rootView, id);
      if (quantityStatus == null) {
        break missingId;
      }

      id = R.id.refund_status;
      TextView refundStatus = ViewBindings.findChildViewById(rootView, id);
      if (refundStatus == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_product_asin;
      TextView tvProductAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAsin == null) {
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

      id = R.id.tv_product_shop;
      TextView tvProductShop = ViewBindings.findChildViewById(rootView, id);
      if (tvProductShop == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as clProduct, and both are the same cast
      // view.
      return new LayoutCommonProductBinding((ConstraintLayout) rootView, clProduct, flContent,
          ivProduct, llLayout, more, productTags, productTagsLabel, quantityStatus, refundStatus,
          top, tvNum, tvProductAsin, tvProductName, tvProductRank, tvProductShop, tvRate, tvTag,
          tvValue);
    }
    // Resolves the failing id to its resource name, so the message reads like id/tv_value rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
