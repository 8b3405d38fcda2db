/*
 * Binds R.layout.layout_ad_performance_asin_item, a ConstraintLayout root with two included
 * layouts of different types and a LinearLayout. bind finds common_header and ic_one and wraps
 * each with its own layout's bind. It then finds ll_target as a plain view and passes all three,
 * with the cast root, to the private constructor. The first absent ID ends binding with a
 * NullPointerException naming it.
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

public final class LayoutAdPerformanceAsinItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding over the subtree at common_header; its inner views are reached through that
   * binding's fields.
   */
  @NonNull
  public final LayoutCommonAsinSkuProductItemBinding commonHeader;

  @NonNull
  public final LayoutAdManagerProfitValueItemBinding icOne;

  @NonNull
  public final LinearLayout llTarget;

  private LayoutAdPerformanceAsinItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonAsinSkuProductItemBinding commonHeader,
      @NonNull LayoutAdManagerProfitValueItemBinding icOne, @NonNull LinearLayout llTarget) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.icOne = icOne;
    this.llTarget = llTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdPerformanceAsinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPerformanceAsinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_ad_performance_asin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdPerformanceAsinItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // IDs are checked in order: common_header, then ic_one, then ll_target. An exception from
    // either nested bind escapes before the later IDs are checked.
    missingId: {
      id = R.id.common_header;
      View commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }
      LayoutCommonAsinSkuProductItemBinding binding_commonHeader = LayoutCommonAsinSkuProductItemBinding.bind(commonHeader);

      id = R.id.ic_one;
      View icOne = ViewBindings.findChildViewById(rootView, id);
      if (icOne == null) {
        break missingId;
      }
      LayoutAdManagerProfitValueItemBinding binding_icOne = LayoutAdManagerProfitValueItemBinding.bind(icOne);

      id = R.id.ll_target;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      return new LayoutAdPerformanceAsinItemBinding((ConstraintLayout) rootView, binding_commonHeader,
          binding_icOne, llTarget);
    }
    // Example: with ll_target absent but both includes present, id still holds R.id.ll_target
    // here, so the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
