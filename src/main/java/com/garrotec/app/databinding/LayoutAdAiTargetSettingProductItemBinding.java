/*
 * Binds a list-item layout made of a nested product-info block and a switch. bind finds the
 * included block by id and wraps it in a LayoutSmallProductInfoBinding, then finds the switch, and
 * only then builds the instance. The inflate methods create the tree and end in bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAdAiTargetSettingProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutSmallProductInfoBinding product;

  @NonNull
  public final SwitchCompat stProduct;

  private LayoutAdAiTargetSettingProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSmallProductInfoBinding product, @NonNull SwitchCompat stProduct) {
    this.rootView = rootView;
    this.product = product;
    this.stProduct = stProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdAiTargetSettingProductItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdAiTargetSettingProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the item root, which bind casts to
    // ConstraintLayout. Attaching, if asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_ai_target_setting_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdAiTargetSettingProductItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.product;
      // Looked up as a plain View because it is the root of an included layout whose own children
      // are resolved by the nested binding's bind. That nested bind runs before st_product is
      // checked, so a missing st_product is reported only after it returns.
      View product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }
      LayoutSmallProductInfoBinding binding_product = LayoutSmallProductInfoBinding.bind(product);

      id = R.id.st_product;
      SwitchCompat stProduct = ViewBindings.findChildViewById(rootView, id);
      if (stProduct == null) {
        break missingId;
      }

      return new LayoutAdAiTargetSettingProductItemBinding((ConstraintLayout) rootView,
          binding_product, stProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
