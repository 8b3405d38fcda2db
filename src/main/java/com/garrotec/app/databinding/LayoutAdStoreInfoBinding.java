/*
 * Binds the layout_ad_store_info layout, a LinearLayout root, to fields for its eight TextViews.
 * inflate creates the view and passes it to bind, which finds each TextView by id and reuses the
 * root as adStoreInfo. The binding is built only after every lookup succeeds, and the first
 * missing id ends binding with a NullPointerException that names it.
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
 * Instances come only from bind, because the constructor is private, and every reference is final.
 */
public final class LayoutAdStoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adAcos;

  @NonNull
  public final TextView adAcosTitle;

  @NonNull
  public final TextView adMoney;

  @NonNull
  public final TextView adMoneyTitle;

  @NonNull
  public final TextView adOrder;

  @NonNull
  public final TextView adOrderTitle;

  @NonNull
  public final TextView adSales;

  @NonNull
  public final TextView adSalesTitle;

  /**
   * Same object as rootView: it is assigned from the root in bind, not found by id.
   */
  @NonNull
  public final LinearLayout adStoreInfo;

  /**
   * Only stores references, each already null-checked in bind, or taken from the root.
   */
  private LayoutAdStoreInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView adAcos,
      @NonNull TextView adAcosTitle, @NonNull TextView adMoney,
      @NonNull TextView adMoneyTitle, @NonNull TextView adOrder,
      @NonNull TextView adOrderTitle, @NonNull TextView adSales,
      @NonNull TextView adSalesTitle, @NonNull LinearLayout adStoreInfo) {
    this.rootView = rootView;
    this.adAcos = adAcos;
    this.adAcosTitle = adAcosTitle;
    this.adMoney = adMoney;
    this.adMoneyTitle = adMoneyTitle;
    this.adOrder = adOrder;
    this.adOrderTitle = adOrderTitle;
    this.adSales = adSales;
    this.adSalesTitle = adSalesTitle;
    this.adStoreInfo = adStoreInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the LinearLayout root that bind expects. With attachToParent
    // true, addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_store_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdStoreInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null result breaks out while id holds the view just tried. Example: if ad_order is
    // absent, the four earlier lookups pass, id is set to ad_order, and the message after the
    // block reports that name.
    missingId: {
      id = R.id.ad_acos;
      TextView adAcos = ViewBindings.findChildViewById(rootView, id);
      if (adAcos == null) {
        break missingId;
      }

      id = R.id.ad_acos_title;
      TextView adAcosTitle = ViewBindings.findChildViewById(rootView, id);
      if (adAcosTitle == null) {
        break missingId;
      }

      id = R.id.ad_money;
      TextView adMoney = ViewBindings.findChildViewById(rootView, id);
      if (adMoney == null) {
        break missingId;
      }

      id = R.id.ad_money_title;
      TextView adMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (adMoneyTitle == null) {
        break missingId;
      }

      id = R.id.ad_order;
      TextView adOrder = ViewBindings.findChildViewById(rootView, id);
      if (adOrder == null) {
        break missingId;
      }

      id = R.id.ad_order_title;
      TextView adOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (adOrderTitle == null) {
        break missingId;
      }

      id = R.id.ad_sales;
      TextView adSales = ViewBindings.findChildViewById(rootView, id);
      if (adSales == null) {
        break missingId;
      }

      id = R.id.ad_sales_title;
      TextView adSalesTitle = ViewBindings.findChildViewById(rootView, id);
      if (adSalesTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout; the same cast in the
      // constructor call below relies on this.
      LinearLayout adStoreInfo = (LinearLayout) rootView;

      return new LayoutAdStoreInfoBinding((LinearLayout) rootView, adAcos, adAcosTitle, adMoney,
          adMoneyTitle, adOrder, adOrderTitle, adSales, adSalesTitle, adStoreInfo);
    }
    // Reached only through a break, never after a successful return; getResourceName throws
    // Resources.NotFoundException for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
