/*
 * Inflates layout_sales_profit_sort_type_select and binds its LinearLayout root together with the
 * single child sort_type_outside. Both inflate overloads end in bind, which is the only caller of
 * the private constructor.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSalesProfitSortTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View sortTypeOutside;

  private LayoutSalesProfitSortTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull View sortTypeOutside) {
    this.rootView = rootView;
    this.sortTypeOutside = sortTypeOutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesProfitSortTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesProfitSortTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent only supplies layout params and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sales_profit_sort_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalesProfitSortTypeSelectBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block; a miss throws at once, naming
    // sort_type_outside by its resource name.
    View sortTypeOutside = ViewBindings.findChildViewById(rootView, R.id.sort_type_outside);
    if (sortTypeOutside == null) {
      String missingId = rootView.getResources().getResourceName(R.id.sort_type_outside);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if rootView is not a LinearLayout.
    return new LayoutSalesProfitSortTypeSelectBinding((LinearLayout) rootView, sortTypeOutside);
  }
}
