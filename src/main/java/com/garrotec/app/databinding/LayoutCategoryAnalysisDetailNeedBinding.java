/*
 * Binds the layout_category_analysis_detail_need layout, rooted in a NestedScrollView, to an
 * included date view, three LineChart views and a RecyclerView. inflate builds the tree and hands
 * it to bind, which wraps the date view in its own binding. bind then finds lc_net, lc_sale,
 * lc_view and tv_index in that order. The first one absent ends bind with a NullPointerException
 * naming it, so a returned instance always has every chart set.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.github.mikephil.charting.charts.LineChart;

public final class LayoutCategoryAnalysisDetailNeedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Built by running the nested binding's bind on the view with id date, before any chart is
   * looked up.
   */
  @NonNull
  public final LayoutCompetitorOldDateSelectBinding date;

  /**
   * Each chart field is typed LineChart, so the view under its id must be a LineChart or a
   * subtype, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LineChart lcNet;

  @NonNull
  public final LineChart lcSale;

  @NonNull
  public final LineChart lcView;

  @NonNull
  public final RecyclerView tvIndex;

  private LayoutCategoryAnalysisDetailNeedBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutCompetitorOldDateSelectBinding date, @NonNull LineChart lcNet,
      @NonNull LineChart lcSale, @NonNull LineChart lcView, @NonNull RecyclerView tvIndex) {
    this.rootView = rootView;
    this.date = date;
    this.lcNet = lcNet;
    this.lcSale = lcSale;
    this.lcView = lcView;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryAnalysisDetailNeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryAnalysisDetailNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; attaching it by hand below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_category_analysis_detail_need, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryAnalysisDetailNeedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // On a break, id names the lookup that failed; for example, with lc_net and lc_sale present
    // but lc_view absent, id is R.id.lc_view and tv_index is never searched.
    missingId: {
      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before the charts are
      // looked up.
      LayoutCompetitorOldDateSelectBinding binding_date = LayoutCompetitorOldDateSelectBinding.bind(date);

      id = R.id.lc_net;
      LineChart lcNet = ViewBindings.findChildViewById(rootView, id);
      if (lcNet == null) {
        break missingId;
      }

      id = R.id.lc_sale;
      LineChart lcSale = ViewBindings.findChildViewById(rootView, id);
      if (lcSale == null) {
        break missingId;
      }

      id = R.id.lc_view;
      LineChart lcView = ViewBindings.findChildViewById(rootView, id);
      if (lcView == null) {
        break missingId;
      }

      id = R.id.tv_index;
      RecyclerView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; any other root type fails here with
      // ClassCastException.
      return new LayoutCategoryAnalysisDetailNeedBinding((NestedScrollView) rootView, binding_date,
          lcNet, lcSale, lcView, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
