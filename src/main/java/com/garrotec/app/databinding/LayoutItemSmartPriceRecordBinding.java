/*
 * Binds the views of the layout_item_smart_price_record layout to typed final fields. The inflate
 * overloads build the view tree and call bind, which finds the cl_product child and wraps it in a
 * LayoutCommonProductBinding, then looks up three FlexboxLayouts and nine TextViews by id in a
 * fixed order. The first missing child ends bind with an exception, so the private constructor
 * only receives complete, non-null references. The root must be a ConstraintLayout for the final
 * cast to succeed.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemSmartPriceRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCommonProductBinding clProduct;

  @NonNull
  public final FlexboxLayout flAfter;

  @NonNull
  public final FlexboxLayout flBefore;

  @NonNull
  public final FlexboxLayout flPrice;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvAfterLabel;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final TextView tvBeforeLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final TextView tvTime;

  private LayoutItemSmartPriceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonProductBinding clProduct, @NonNull FlexboxLayout flAfter,
      @NonNull FlexboxLayout flBefore, @NonNull FlexboxLayout flPrice, @NonNull TextView tvAfter,
      @NonNull TextView tvAfterLabel, @NonNull TextView tvBefore, @NonNull TextView tvBeforeLabel,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceLabel, @NonNull TextView tvResult,
      @NonNull TextView tvSeller, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clProduct = clProduct;
    this.flAfter = flAfter;
    this.flBefore = flBefore;
    this.flPrice = flPrice;
    this.tvAfter = tvAfter;
    this.tvAfterLabel = tvAfterLabel;
    this.tvBefore = tvBefore;
    this.tvBeforeLabel = tvBeforeLabel;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvResult = tvResult;
    this.tvSeller = tvSeller;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSmartPriceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSmartPriceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is this item's own view; passing attachToParent
    // true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_smart_price_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSmartPriceRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.cl_product;
      View clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }
      // The field holds the wrapping LayoutCommonProductBinding, whose bind resolves the inner
      // views only within the included view; its failures come from that class.
      LayoutCommonProductBinding binding_clProduct = LayoutCommonProductBinding.bind(clProduct);

      id = R.id.fl_after;
      // FlexboxLayout comes from the flexbox library; the view with this id must be that class, or
      // the assignment throws ClassCastException rather than the missing-view exception.
      FlexboxLayout flAfter = ViewBindings.findChildViewById(rootView, id);
      if (flAfter == null) {
        break missingId;
      }

      id = R.id.fl_before;
      FlexboxLayout flBefore = ViewBindings.findChildViewById(rootView, id);
      if (flBefore == null) {
        break missingId;
      }

      id = R.id.fl_price;
      FlexboxLayout flPrice = ViewBindings.findChildViewById(rootView, id);
      if (flPrice == null) {
        break missingId;
      }

      id = R.id.tv_after;
      TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tv_after_label;
      TextView tvAfterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterLabel == null) {
        break missingId;
      }

      id = R.id.tv_before;
      TextView tvBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvBefore == null) {
        break missingId;
      }

      id = R.id.tv_before_label;
      TextView tvBeforeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeLabel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_seller;
      TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvSeller == null) {
        break missingId;
      }

      // tv_time is the last lookup, so it is named in the exception only when every earlier child
      // was found.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups found their views, so every field of the new
      // binding is non-null; the cast still requires the root to be a ConstraintLayout.
      return new LayoutItemSmartPriceRecordBinding((ConstraintLayout) rootView, binding_clProduct,
          flAfter, flBefore, flPrice, tvAfter, tvAfterLabel, tvBefore, tvBeforeLabel, tvPrice,
          tvPriceLabel, tvResult, tvSeller, tvTime);
    }
    // id holds the value set just before the lookup that broke out of the block, so the resource
    // name matches the view that was actually missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
