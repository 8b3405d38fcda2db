/*
 * Binds the layout_rule_seller_item layout, exposing its LinearLayout root as hSeller along with
 * two required TextViews found by ID beneath it. inflate builds the tree and hands it to bind,
 * which either returns a complete binding or throws an exception naming the first missing ID.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutRuleSellerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hSeller;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sellerId;

  private LayoutRuleSellerItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout hSeller,
      @NonNull TextView name, @NonNull TextView sellerId) {
    this.rootView = rootView;
    this.hSeller = hSeller;
    this.name = name;
    this.sellerId = sellerId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRuleSellerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRuleSellerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rule_seller_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRuleSellerItemBinding bind(@NonNull View rootView) {
    // hSeller is the root itself, so it and getRoot return the same object; this cast runs before
    // any lookup, so a root of another type throws ClassCastException even when both TextViews
    // exist.
    LinearLayout hSeller = (LinearLayout) rootView;

    int id;
    missingId: {
      // name is checked before seller_id, so when both are absent the exception names only name.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.seller_id;
      TextView sellerId = ViewBindings.findChildViewById(rootView, id);
      if (sellerId == null) {
        break missingId;
      }

      return new LayoutRuleSellerItemBinding((LinearLayout) rootView, hSeller, name, sellerId);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
