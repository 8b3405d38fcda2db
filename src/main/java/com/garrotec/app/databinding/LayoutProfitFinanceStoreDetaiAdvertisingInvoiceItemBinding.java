/*
 * Wraps one row of layout_sales_finance_store_detai_advertising_invoice_item: four text views on a
 * ConstraintLayout root. bind looks up tv_date, tv_number, tv_price and tv_type in that order and
 * throws a NullPointerException named after the first one it cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * ViewBinding布局实体类，对应 layout_sales_finance_store_detai_advertising_invoice_item.xml
*/
public final class LayoutProfitFinanceStoreDetaiAdvertisingInvoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvType;

  private LayoutProfitFinanceStoreDetaiAdvertisingInvoiceItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView tvDate, @NonNull TextView tvNumber,
      @NonNull TextView tvPrice, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetaiAdvertisingInvoiceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetaiAdvertisingInvoiceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lends its layout params to the root. With attachToParent false, the
    // caller decides when to add the row to a parent.
    View root = inflater.inflate(R.layout.layout_sales_finance_store_detai_advertising_invoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetaiAdvertisingInvoiceItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Every field is non-null at this point; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new LayoutProfitFinanceStoreDetaiAdvertisingInvoiceItemBinding((ConstraintLayout) rootView,
          tvDate, tvNumber, tvPrice, tvType);
    }
    // For example, a missing tv_price gives a message ending in com.garrotec.app:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
