/*
 * Wraps a layout whose root is a LinearLayout and binds no child views, so the binding object
 * holds only that root. bind simply checks the root and casts it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutSalesProfitAsinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSalesProfitAsinBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesProfitAsinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesProfitAsinBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sales_profit_asin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalesProfitAsinBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming the argument, because the @NonNull
    // annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so the only other failure is a ClassCastException when the
    // inflated root is not a LinearLayout.
    return new LayoutSalesProfitAsinBinding((LinearLayout) rootView);
  }
}
