/*
 * Binds a layout rooted at a NestedScrollView to typed references for fourteen child views: three
 * line views, a FunnelChart, two LinearLayouts, a placeholder view and seven TextViews. Both
 * inflate methods end in bind, and a root that is already inflated can also be passed straight to
 * bind. bind looks up every id under the root and throws a NullPointerException naming the first
 * id it cannot find. Otherwise it hands all the views to the private constructor, so every public
 * field of a built binding is non-null.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.FunnelChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdPerformanceConversionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View acosLine;

  @NonNull
  public final View clickLine;

  @NonNull
  public final View conversionLine;

  @NonNull
  public final FunnelChart funnel;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final LinearLayout llConversion;

  @NonNull
  public final View placeholder;

  @NonNull
  public final TextView tvAcos;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvConversion;

  @NonNull
  public final TextView tvCpc;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSpend;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * The constructor is private, so bind is the only place an instance is made, and bind calls it
   * only after all fourteen lookups have succeeded.
   */
  private LayoutAdPerformanceConversionBinding(@NonNull NestedScrollView rootView,
      @NonNull View acosLine, @NonNull View clickLine, @NonNull View conversionLine,
      @NonNull FunnelChart funnel, @NonNull LinearLayout llClick, @NonNull LinearLayout llConversion,
      @NonNull View placeholder, @NonNull TextView tvAcos, @NonNull TextView tvClick,
      @NonNull TextView tvConversion, @NonNull TextView tvCpc, @NonNull TextView tvSale,
      @NonNull TextView tvSpend, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.acosLine = acosLine;
    this.clickLine = clickLine;
    this.conversionLine = conversionLine;
    this.funnel = funnel;
    this.llClick = llClick;
    this.llConversion = llConversion;
    this.placeholder = placeholder;
    this.tvAcos = tvAcos;
    this.tvClick = tvClick;
    this.tvConversion = tvConversion;
    this.tvCpc = tvCpc;
    this.tvSale = tvSale;
    this.tvSpend = tvSpend;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdPerformanceConversionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_*
    // attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPerformanceConversionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params for the root from that
    // parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_ad_performance_conversion, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so both paths get the same id checks.
    return bind(root);
  }

  @NonNull
  public static LayoutAdPerformanceConversionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, starting with acos_line, so when several ids are missing only
    // the first one is reported.
    missingId: {
      id = R.id.acos_line;
      View acosLine = ViewBindings.findChildViewById(rootView, id);
      if (acosLine == null) {
        break missingId;
      }

      id = R.id.click_line;
      View clickLine = ViewBindings.findChildViewById(rootView, id);
      if (clickLine == null) {
        break missingId;
      }

      id = R.id.conversion_line;
      View conversionLine = ViewBindings.findChildViewById(rootView, id);
      if (conversionLine == null) {
        break missingId;
      }

      id = R.id.funnel;
      FunnelChart funnel = ViewBindings.findChildViewById(rootView, id);
      if (funnel == null) {
        break missingId;
      }

      id = R.id.ll_click;
      LinearLayout llClick = ViewBindings.findChildViewById(rootView, id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.ll_conversion;
      LinearLayout llConversion = ViewBindings.findChildViewById(rootView, id);
      if (llConversion == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tv_acos;
      TextView tvAcos = ViewBindings.findChildViewById(rootView, id);
      if (tvAcos == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_conversion;
      TextView tvConversion = ViewBindings.findChildViewById(rootView, id);
      if (tvConversion == null) {
        break missingId;
      }

      id = R.id.tv_cpc;
      TextView tvCpc = ViewBindings.findChildViewById(rootView, id);
      if (tvCpc == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_spend;
      TextView tvSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvSpend == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView. A root of another type throws
      // ClassCastException here, after all the lookups have passed.
      return new LayoutAdPerformanceConversionBinding((NestedScrollView) rootView, acosLine,
          clickLine, conversionLine, funnel, llClick, llConversion, placeholder, tvAcos, tvClick,
          tvConversion, tvCpc, tvSale, tvSpend, tvUnitPrice);
    }
    // Control reaches this line only through a break, with id holding the view that was not found.
    // getResourceName turns that id into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
