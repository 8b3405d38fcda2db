/*
 * Binds one ASIN list item layout, whose ConstraintLayout root also serves as the item container,
 * into final fields. Four of its fields are bindings over included sub-layouts: a product block, a
 * profit value block and two separate instances of the reimburse item layout. bind finds each
 * include by ID, wraps it in its own binding, and throws a NullPointerException naming the first
 * ID it cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSalesProfitAnalyticsAsinItemBinding implements ViewBinding {
  /**
   * rootView and clItem hold the same object; bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final LayoutCommonProductBinding clProduct;

  /**
   * icThird and reimburse share a binding type but wrap different included views, so changing text
   * in one does not touch the other.
   */
  @NonNull
  public final LayoutReimburseItemBinding icThird;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final LayoutProfitValueItemBinding profit;

  @NonNull
  public final LayoutReimburseItemBinding reimburse;

  private LayoutSalesProfitAnalyticsAsinItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull LayoutCommonProductBinding clProduct,
      @NonNull LayoutReimburseItemBinding icThird, @NonNull LinearLayout llTarget,
      @NonNull LayoutProfitValueItemBinding profit, @NonNull LayoutReimburseItemBinding reimburse) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.clProduct = clProduct;
    this.icThird = icThird;
    this.llTarget = llTarget;
    this.profit = profit;
    this.reimburse = reimburse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesProfitAnalyticsAsinItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesProfitAnalyticsAsinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sales_profit_analytics_asin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalesProfitAnalyticsAsinItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the item container.
      final ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.cl_product;
      View clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }
      LayoutCommonProductBinding binding_clProduct = LayoutCommonProductBinding.bind(clProduct);

      // The two reimburse includes are told apart only by ID; swapping ic_third and reimburse in
      // the layout would swap which field each block lands in.
      id = R.id.ic_third;
      View icThird = ViewBindings.findChildViewById(rootView, id);
      if (icThird == null) {
        break missingId;
      }
      LayoutReimburseItemBinding binding_icThird = LayoutReimburseItemBinding.bind(icThird);

      id = R.id.ll_target;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.profit;
      View profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }
      LayoutProfitValueItemBinding binding_profit = LayoutProfitValueItemBinding.bind(profit);

      id = R.id.reimburse;
      View reimburse = ViewBindings.findChildViewById(rootView, id);
      if (reimburse == null) {
        break missingId;
      }
      LayoutReimburseItemBinding binding_reimburse = LayoutReimburseItemBinding.bind(reimburse);

      return new LayoutSalesProfitAnalyticsAsinItemBinding(clItem, clItem,
          binding_clProduct, binding_icThird, llTarget, binding_profit, binding_reimburse);
    }
    // For example, a layout lacking ll_target gets past the cl_product and ic_third lookups, and
    // the message reports ll_target's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
