/*
 * Wraps an inflated layout_ad_search_term_item view so callers reach its children through typed
 * fields instead of repeated id lookups. The inflate methods inflate the layout, optionally add it
 * to a parent, and then hand the root to bind; bind can also be called directly on a view that is
 * already inflated. bind looks up every required child by id in a fixed order and wraps five
 * included sub-layouts (icOne, icThree, icTwo, product, product1) in their own binding classes. It
 * builds an instance only when all lookups succeed, and otherwise fails with the resource name of
 * the first missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * All fields are final and set once by the private constructor, so an instance always points at
 * the views it was bound to; to point at another inflated view, call bind again.
 */
public final class LayoutAdSearchTermItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final FlexboxLayout flValue;

  /**
   * The included view is held as its own binding rather than as a View, so its children are
   * reached through icOne's fields.
   */
  @NonNull
  public final LayoutAdManagerProfitValueItemBinding icOne;

  @NonNull
  public final LayoutAdManagerProfitValueItemBinding icThree;

  @NonNull
  public final LayoutAdManagerProfitValueItemBinding icTwo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llKeyword;

  @NonNull
  public final LinearLayout llTarget;

  /**
   * product and product1 have the same binding type but wrap different views, found by
   * R.id.product and R.id.product1.
   */
  @NonNull
  public final LayoutSmallProductInfoBinding product;

  @NonNull
  public final LayoutSmallProductInfoBinding product1;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private LayoutAdSearchTermItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier1, @NonNull ConstraintLayout clProduct,
      @NonNull FlexboxLayout flValue, @NonNull LayoutAdManagerProfitValueItemBinding icOne,
      @NonNull LayoutAdManagerProfitValueItemBinding icThree,
      @NonNull LayoutAdManagerProfitValueItemBinding icTwo, @NonNull ImageView image,
      @NonNull LinearLayout llKeyword, @NonNull LinearLayout llTarget,
      @NonNull LayoutSmallProductInfoBinding product,
      @NonNull LayoutSmallProductInfoBinding product1, @NonNull TextView tvValue1,
      @NonNull TextView tvValue2, @NonNull TextView tvValue3, @NonNull TextView tvValue4,
      @NonNull TextView tvValue5, @NonNull TextView tvValue6) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.clProduct = clProduct;
    this.flValue = flValue;
    this.icOne = icOne;
    this.icThree = icThree;
    this.icTwo = icTwo;
    this.image = image;
    this.llKeyword = llKeyword;
    this.llTarget = llTarget;
    this.product = product;
    this.product1 = product1;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdSearchTermItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdSearchTermItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; attaching is done by the addView below. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_ad_search_term_item, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws, the view has already been added to
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdSearchTermItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed. Only a full pass reaches the return.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.fl_value;
      FlexboxLayout flValue = ViewBindings.findChildViewById(rootView, id);
      if (flValue == null) {
        break missingId;
      }

      // The included layout is found as a plain View and wrapped by its own binding class before
      // the next lookup runs.
      id = R.id.ic_one;
      View icOne = ViewBindings.findChildViewById(rootView, id);
      if (icOne == null) {
        break missingId;
      }
      LayoutAdManagerProfitValueItemBinding binding_icOne = LayoutAdManagerProfitValueItemBinding.bind(icOne);

      id = R.id.ic_three;
      View icThree = ViewBindings.findChildViewById(rootView, id);
      if (icThree == null) {
        break missingId;
      }
      LayoutAdManagerProfitValueItemBinding binding_icThree = LayoutAdManagerProfitValueItemBinding.bind(icThree);

      id = R.id.ic_two;
      View icTwo = ViewBindings.findChildViewById(rootView, id);
      if (icTwo == null) {
        break missingId;
      }
      LayoutAdManagerProfitValueItemBinding binding_icTwo = LayoutAdManagerProfitValueItemBinding.bind(icTwo);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_keyword;
      LinearLayout llKeyword = ViewBindings.findChildViewById(rootView, id);
      if (llKeyword == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.product;
      View product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }
      LayoutSmallProductInfoBinding binding_product = LayoutSmallProductInfoBinding.bind(product);

      id = R.id.product1;
      View product1 = ViewBindings.findChildViewById(rootView, id);
      if (product1 == null) {
        break missingId;
      }
      LayoutSmallProductInfoBinding binding_product1 = LayoutSmallProductInfoBinding.bind(product1);

      // The lookups run in a fixed order, so when several views are missing the error names the
      // first one. For example, if both image and tv_value3 are absent, the message names image.
      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value4;
      TextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tv_value5;
      TextView tvValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue5 == null) {
        break missingId;
      }

      id = R.id.tv_value6;
      TextView tvValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue6 == null) {
        break missingId;
      }

      // The cast runs only after every child has been found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new LayoutAdSearchTermItemBinding((ConstraintLayout) rootView, barrier, barrier1,
          clProduct, flValue, binding_icOne, binding_icThree, binding_icTwo, image, llKeyword,
          llTarget, binding_product, binding_product1, tvValue1, tvValue2, tvValue3, tvValue4,
          tvValue5, tvValue6);
    }
    // getResourceName gives the full "package:type/entry" form, for example ":id/tv_value3"
    // preceded by the package, so the message identifies the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
