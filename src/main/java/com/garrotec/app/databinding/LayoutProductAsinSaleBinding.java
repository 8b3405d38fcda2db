/*
 * Binds the product sale layout: a SwipeRefreshLayout root holding a LineChart2, a LinearLayout,
 * two HeaderViews, a ViewStub, and two blocks that are each wrapped in their own
 * LayoutAdValueItemBinding. inflate builds the tree from R.layout.layout_product_asin_sale and
 * hands it to bind. bind resolves each child in turn and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.HeaderView;
import com.garrotec.app.widget.graph.LineChart2;

public final class LayoutProductAsinSaleBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LineChart2 adChart;

  @NonNull
  public final LinearLayout adContent;

  @NonNull
  public final HeaderView adHeader;

  /**
   * A nested binding rather than a view; the views inside the ad_items block are reached through
   * this object's own fields.
   */
  @NonNull
  public final LayoutAdValueItemBinding adItems;

  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final HeaderView saleHeader;

  @NonNull
  public final LayoutAdValueItemBinding saleItems;

  /**
   * After inflate() is called on a ViewStub, the stub removes itself from its parent and is
   * replaced by the inflated layout. From then on this field no longer points at a view in the
   * tree, so keep the View that inflate returns.
   */
  @NonNull
  public final ViewStub unAuthAd;

  private LayoutProductAsinSaleBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LineChart2 adChart, @NonNull LinearLayout adContent, @NonNull HeaderView adHeader,
      @NonNull LayoutAdValueItemBinding adItems, @NonNull SwipeRefreshLayout loading,
      @NonNull HeaderView saleHeader, @NonNull LayoutAdValueItemBinding saleItems,
      @NonNull ViewStub unAuthAd) {
    this.rootView = rootView;
    this.adChart = adChart;
    this.adContent = adContent;
    this.adHeader = adHeader;
    this.adItems = adItems;
    this.loading = loading;
    this.saleHeader = saleHeader;
    this.saleItems = saleItems;
    this.unAuthAd = unAuthAd;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductAsinSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductAsinSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params; attaching is done separately below so the
    // layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_product_asin_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductAsinSaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_chart;
      LineChart2 adChart = ViewBindings.findChildViewById(rootView, id);
      if (adChart == null) {
        break missingId;
      }

      id = R.id.ad_content;
      LinearLayout adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.ad_header;
      HeaderView adHeader = ViewBindings.findChildViewById(rootView, id);
      if (adHeader == null) {
        break missingId;
      }

      id = R.id.ad_items;
      View adItems = ViewBindings.findChildViewById(rootView, id);
      if (adItems == null) {
        break missingId;
      }
      // The nested bind is given only the ad_items subtree, so ids inside that block are resolved
      // there and cannot pick up the same ids under sale_items.
      LayoutAdValueItemBinding binding_adItems = LayoutAdValueItemBinding.bind(adItems);

      // Same object as the root; a root of another class throws a ClassCastException here once the
      // four lookups above have succeeded.
      SwipeRefreshLayout loading = (SwipeRefreshLayout) rootView;

      id = R.id.sale_header;
      HeaderView saleHeader = ViewBindings.findChildViewById(rootView, id);
      if (saleHeader == null) {
        break missingId;
      }

      id = R.id.sale_items;
      View saleItems = ViewBindings.findChildViewById(rootView, id);
      if (saleItems == null) {
        break missingId;
      }
      // Reuses the same binding class for a second block, giving a separate object whose fields
      // refer to the views under sale_items.
      LayoutAdValueItemBinding binding_saleItems = LayoutAdValueItemBinding.bind(saleItems);

      id = R.id.un_auth_ad;
      ViewStub unAuthAd = ViewBindings.findChildViewById(rootView, id);
      if (unAuthAd == null) {
        break missingId;
      }

      return new LayoutProductAsinSaleBinding((SwipeRefreshLayout) rootView, adChart, adContent,
          adHeader, binding_adItems, loading, saleHeader, binding_saleItems, unAuthAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
