/*
 * Binds the home inventory item layout, whose ConstraintLayout root contains two included layouts.
 * bind finds each included view by id and wraps it in its own binding type. Callers therefore
 * reach nested views through commonHeader and item rather than through direct view fields. A
 * missing include stops the lookup and raises a NullPointerException naming its id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutItemHomeInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the view with id common_header, built by
   * LayoutCommonAsinSkuProductItemBinding.bind.
   */
  @NonNull
  public final LayoutCommonAsinSkuProductItemBinding commonHeader;

  @NonNull
  public final LayoutAdManagerProfitValueItemBinding item;

  private LayoutItemHomeInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonAsinSkuProductItemBinding commonHeader,
      @NonNull LayoutAdManagerProfitValueItemBinding item) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_home_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeInventoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_header;
      // Found as a plain View and then handed to the bind method of its own binding class.
      View commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }
      // This nested bind runs before item is looked up, so a failure inside it surfaces before any
      // check on item.
      LayoutCommonAsinSkuProductItemBinding binding_commonHeader = LayoutCommonAsinSkuProductItemBinding.bind(commonHeader);

      id = R.id.item;
      // A missing item view is reported as "com.garrotec.app:id/item".
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }
      LayoutAdManagerProfitValueItemBinding binding_item = LayoutAdManagerProfitValueItemBinding.bind(item);

      // Stores the nested bindings, not the raw views found above.
      return new LayoutItemHomeInventoryBinding((ConstraintLayout) rootView, binding_commonHeader,
          binding_item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
