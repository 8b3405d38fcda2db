/*
 * Holds the layout_day_cell_item layout's LinearLayout root and its three TextViews, quantity,
 * sale and totalQuantity, as final fields. The inflate overloads inflate the layout detached,
 * optionally add it to a parent, and pass the root to bind, which fails with the name of the first
 * missing child.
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

/**
 * Layout views container with input inflated resource ID: R.layout.layout_day_cell_item.
 *
 * Use {@link LayoutDayCellItemBinding#bind(View)} to bind the container views from
 * the input.
 */
public final class LayoutDayCellItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView sale;

  @NonNull
  public final TextView totalQuantity;

  private LayoutDayCellItemBinding(@NonNull LinearLayout rootView, @NonNull TextView quantity,
      @NonNull TextView sale, @NonNull TextView totalQuantity) {
    this.rootView = rootView;
    this.quantity = quantity;
    this.sale = sale;
    this.totalQuantity = totalQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent, so its layout_ attributes are not applied until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the inflated root, which bind needs, rather
    // than parent.
    View root = inflater.inflate(R.layout.layout_day_cell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayCellItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is quantity, sale, total_quantity; the first null breaks out with id still naming
      // it.
      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.sale;
      TextView sale = ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }

      id = R.id.total_quantity;
      TextView totalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (totalQuantity == null) {
        break missingId;
      }

      // The root's type is checked only here, after all three children are found; a root that is
      // not a LinearLayout throws ClassCastException.
      return new LayoutDayCellItemBinding((LinearLayout) rootView, quantity, sale, totalQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
