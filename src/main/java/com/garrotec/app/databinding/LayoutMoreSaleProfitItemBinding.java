/*
 * Binds the sale profit item layout under a LinearLayout root: an empty-state text plus two
 * included layouts, each wrapped in its own nested binding. bind locates each child by ID and
 * builds LayoutSalesRecentProfitBinding and LayoutHomeCommonTitleBinding from the found views. It
 * uses the root itself for layoutSaleProfit. A missing child ends in an exception naming its ID.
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

public final class LayoutMoreSaleProfitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final LayoutSalesRecentProfitBinding icHistogram;

  /**
   * Refers to the root, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutSaleProfit;

  @NonNull
  public final LayoutHomeCommonTitleBinding saleProfits;

  private LayoutMoreSaleProfitItemBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull LayoutSalesRecentProfitBinding icHistogram, @NonNull LinearLayout layoutSaleProfit,
      @NonNull LayoutHomeCommonTitleBinding saleProfits) {
    this.rootView = rootView;
    this.empty = empty;
    this.icHistogram = icHistogram;
    this.layoutSaleProfit = layoutSaleProfit;
    this.saleProfits = saleProfits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreSaleProfitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreSaleProfitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params only. Attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_more_sale_profit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreSaleProfitItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ic_histogram;
      // Kept as a plain View, since it is only passed on to the nested binding's bind.
      View icHistogram = ViewBindings.findChildViewById(rootView, id);
      if (icHistogram == null) {
        break missingId;
      }
      LayoutSalesRecentProfitBinding binding_icHistogram = LayoutSalesRecentProfitBinding.bind(icHistogram);

      // There is no lookup for the root's own view, because findChildViewById searches below the
      // root. The root is cast and reused instead.
      LinearLayout layoutSaleProfit = (LinearLayout) rootView;

      id = R.id.sale_profits;
      View saleProfits = ViewBindings.findChildViewById(rootView, id);
      if (saleProfits == null) {
        break missingId;
      }
      LayoutHomeCommonTitleBinding binding_saleProfits = LayoutHomeCommonTitleBinding.bind(saleProfits);

      // Reached only after all three lookups succeed. The lookup order, empty, then ic_histogram,
      // then sale_profits, decides which ID a failure names.
      return new LayoutMoreSaleProfitItemBinding((LinearLayout) rootView, empty, binding_icHistogram,
          layoutSaleProfit, binding_saleProfits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
