/*
 * Gives typed access to the views of the layout_ad_asin_target_keyword_item layout. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up fifteen required children
 * by id, turns four included layouts into nested bindings, and stores them through the private
 * constructor. Three of the nested bindings share one type and are bound from separate include
 * roots. bind throws, naming the first missing id, instead of returning a partly filled object.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutAdAsinTargetKeywordItemBinding implements ViewBinding {
  /**
   * Reachable through getRoot. It is the inflated root after bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FlexboxLayout flValue;

  /**
   * icOne, icThree and icTwo share the type LayoutAdManagerProfitValueItemBinding. Each one wraps
   * a different included view, so setting one never affects the others.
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
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llTarget;

  /**
   * A nested binding built by LayoutSmallProductInfoBinding.bind from the included product view.
   */
  @NonNull
  public final LayoutSmallProductInfoBinding product;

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

  /**
   * Invoked only by bind once all lookups have succeeded. The parameters put icThree before icTwo,
   * so callers must follow this order rather than one, two, three.
   */
  private LayoutAdAsinTargetKeywordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull FlexboxLayout flValue,
      @NonNull LayoutAdManagerProfitValueItemBinding icOne,
      @NonNull LayoutAdManagerProfitValueItemBinding icThree,
      @NonNull LayoutAdManagerProfitValueItemBinding icTwo, @NonNull ImageView image,
      @NonNull LinearLayout llKeyword, @NonNull LinearLayout llProduct,
      @NonNull LinearLayout llTarget, @NonNull LayoutSmallProductInfoBinding product,
      @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull TextView tvValue3,
      @NonNull TextView tvValue4, @NonNull TextView tvValue5) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.flValue = flValue;
    this.icOne = icOne;
    this.icThree = icThree;
    this.icTwo = icTwo;
    this.image = image;
    this.llKeyword = llKeyword;
    this.llProduct = llProduct;
    this.llTarget = llTarget;
    this.product = product;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdAsinTargetKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdAsinTargetKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind requires. parent is
    // still used so the root's layout params suit it.
    View root = inflater.inflate(R.layout.layout_ad_asin_target_keyword_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdAsinTargetKeywordItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // id is set before every lookup, so on a break it identifies the view that was not found. Only
    // the first failure in this order is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.fl_value;
      FlexboxLayout flValue = ViewBindings.findChildViewById(rootView, id);
      if (flValue == null) {
        break missingId;
      }

      id = R.id.ic_one;
      // An included layout is found as a plain View and then wrapped. The nested bind may throw
      // for that include's own missing children.
      View icOne = ViewBindings.findChildViewById(rootView, id);
      if (icOne == null) {
        break missingId;
      }
      LayoutAdManagerProfitValueItemBinding icOneBinding = LayoutAdManagerProfitValueItemBinding.bind(icOne);

      id = R.id.ic_three;
      View icThree = ViewBindings.findChildViewById(rootView, id);
      if (icThree == null) {
        break missingId;
      }
      // This is bound before icTwo, following the order of the lookups above. Each binding wraps
      // its own view.
      LayoutAdManagerProfitValueItemBinding icThreeBinding = LayoutAdManagerProfitValueItemBinding.bind(icThree);

      id = R.id.ic_two;
      View icTwo = ViewBindings.findChildViewById(rootView, id);
      if (icTwo == null) {
        break missingId;
      }
      LayoutAdManagerProfitValueItemBinding icTwoBinding = LayoutAdManagerProfitValueItemBinding.bind(icTwo);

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

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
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
      LayoutSmallProductInfoBinding productBinding = LayoutSmallProductInfoBinding.bind(product);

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

      // icThreeBinding and icTwoBinding have the same type, so the compiler cannot catch them
      // being swapped. Their positions here must match the constructor parameters, or the two
      // fields would point at each other's views.
      return new LayoutAdAsinTargetKeywordItemBinding((ConstraintLayout) rootView, barrier, flValue,
          icOneBinding, icThreeBinding, icTwoBinding, image, llKeyword, llProduct, llTarget,
          productBinding, tvValue1, tvValue2, tvValue3, tvValue4, tvValue5);
    }
    // For example, with everything present except tv_value5, the fourteen earlier lookups pass, id
    // equals R.id.tv_value5, and the message ends with a resource name of the form
    // package:id/tv_value5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
