/*
 * Wraps one inflated layout_buy_item row, a RelativeLayout holding three TextViews, in an object
 * with public final fields. inflate builds the row and passes its root to bind. bind reuses the
 * root as the item field, looks up the three TextViews by id, and throws naming the first id it
 * cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutBuyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView symbol;

  private LayoutBuyItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout item,
      @NonNull TextView month, @NonNull TextView price, @NonNull TextView symbol) {
    this.rootView = rootView;
    this.item = item;
    this.month = month;
    this.price = price;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_buy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Not found by id; item is the root itself, so item and rootView refer to the same
      // RelativeLayout, and a root of another type throws ClassCastException here.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.month;
      // The order is month, then price, then symbol; if price and symbol are both absent, the
      // message names price.
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views, so every field of the new
      // instance is set.
      return new LayoutBuyItemBinding((RelativeLayout) rootView, item, month, price, symbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
