/*
 * Binds the layout_category_analysis_detail_performance layout, rooted in a NestedScrollView, to
 * typed fields: an included date view wrapped in its own binding, a LinearLayout and seven
 * TextViews. inflate builds the tree and passes it to bind. bind looks up each child in a fixed
 * order and builds the instance only when all are found. Otherwise it throws NullPointerException
 * with the resource name of the first missing id, so no field is ever null.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutCategoryAnalysisDetailPerformanceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Wraps the view with id date in its own binding; that bind runs first in bind, so its failures
   * surface before any other lookup.
   */
  @NonNull
  public final LayoutCompetitorOldDateSelectBinding date;

  /**
   * Found by the id ll_rate_bar under the root.
   */
  @NonNull
  public final LinearLayout llRateBar;

  @NonNull
  public final TextView tvCategoryProportion;

  @NonNull
  public final TextView tvCategoryRefund;

  @NonNull
  public final TextView tvCr;

  @NonNull
  public final TextView tvProductProportion;

  @NonNull
  public final TextView tvProductRefund;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvSearchClickRate;

  /**
   * Private; bind is the only caller, and it passes the views in the same order as the lookups.
   */
  private LayoutCategoryAnalysisDetailPerformanceBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutCompetitorOldDateSelectBinding date, @NonNull LinearLayout llRateBar,
      @NonNull TextView tvCategoryProportion, @NonNull TextView tvCategoryRefund,
      @NonNull TextView tvCr, @NonNull TextView tvProductProportion,
      @NonNull TextView tvProductRefund, @NonNull TextView tvRefundReason,
      @NonNull TextView tvSearchClickRate) {
    this.rootView = rootView;
    this.date = date;
    this.llRateBar = llRateBar;
    this.tvCategoryProportion = tvCategoryProportion;
    this.tvCategoryRefund = tvCategoryRefund;
    this.tvCr = tvCr;
    this.tvProductProportion = tvProductProportion;
    this.tvProductRefund = tvProductRefund;
    this.tvRefundReason = tvRefundReason;
    this.tvSearchClickRate = tvSearchClickRate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryAnalysisDetailPerformanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryAnalysisDetailPerformanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_category_analysis_detail_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryAnalysisDetailPerformanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each break leaves id set to the id that failed. For example, if everything up to tv_cr is
    // found but tv_product_proportion is not, id is R.id.tv_product_proportion and the three later
    // lookups never run.
    missingId: {
      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before ll_rate_bar is
      // checked.
      LayoutCompetitorOldDateSelectBinding binding_date = LayoutCompetitorOldDateSelectBinding.bind(date);

      id = R.id.ll_rate_bar;
      LinearLayout llRateBar = ViewBindings.findChildViewById(rootView, id);
      if (llRateBar == null) {
        break missingId;
      }

      id = R.id.tv_category_proportion;
      TextView tvCategoryProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryProportion == null) {
        break missingId;
      }

      id = R.id.tv_category_refund;
      TextView tvCategoryRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryRefund == null) {
        break missingId;
      }

      id = R.id.tv_cr;
      TextView tvCr = ViewBindings.findChildViewById(rootView, id);
      if (tvCr == null) {
        break missingId;
      }

      id = R.id.tv_product_proportion;
      TextView tvProductProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProductProportion == null) {
        break missingId;
      }

      id = R.id.tv_product_refund;
      TextView tvProductRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRefund == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason;
      TextView tvRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReason == null) {
        break missingId;
      }

      // The last lookup; only after it succeeds is the instance constructed.
      id = R.id.tv_search_click_rate;
      TextView tvSearchClickRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchClickRate == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other root type fails with
      // ClassCastException here.
      return new LayoutCategoryAnalysisDetailPerformanceBinding((NestedScrollView) rootView,
          binding_date, llRateBar, tvCategoryProportion, tvCategoryRefund, tvCr,
          tvProductProportion, tvProductRefund, tvRefundReason, tvSearchClickRate);
    }
    // Reached only by a break; getResourceName gives the package:type/entry form of the missing id
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
