/*
 * Binds layout_sale_profit_item, whose MaterialCardView root has three children found by id, each
 * wrapped in its own binding class rather than kept as a bare view. inflate inflates the layout
 * and calls bind. bind looks up header, profit and reimburse in that order and binds each one as
 * soon as it is found. It throws a NullPointerException naming the first id it cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutSaleProfitItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * header, profit and reimburse hold nested bindings; the card keeps no separate field for their
   * root views, which are reached through each binding's getRoot.
   */
  @NonNull
  public final LayoutCommonHeaderStyle1Binding header;

  @NonNull
  public final LayoutProfitValueItemBinding profit;

  @NonNull
  public final LayoutReimburseItemBinding reimburse;

  private LayoutSaleProfitItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LayoutCommonHeaderStyle1Binding header, @NonNull LayoutProfitValueItemBinding profit,
      @NonNull LayoutReimburseItemBinding reimburse) {
    this.rootView = rootView;
    this.header = header;
    this.profit = profit;
    this.reimburse = reimburse;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaleProfitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaleProfitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation plus a manual addView keeps the layout root, not the parent, as the view
    // passed to bind.
    View root = inflater.inflate(R.layout.layout_sale_profit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaleProfitItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Each include is bound as soon as it is found, so a failure inside header's binding stops
      // the search before profit is looked up.
      LayoutCommonHeaderStyle1Binding binding_header = LayoutCommonHeaderStyle1Binding.bind(header);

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

      return new LayoutSaleProfitItemBinding((MaterialCardView) rootView, binding_header,
          binding_profit, binding_reimburse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
