/*
 * Holds typed references to the views of layout_multi_product_trend, whose SwipeRefreshLayout root
 * is returned by getRoot and also stored as loading. The two inflate methods build the tree and
 * hand its root to bind. bind resolves each required id in turn, wraps the view found at ic_trend
 * in a LayoutChartLegendBinding, and throws a NullPointerException naming the first id that is
 * missing. Because the holder is created only after every lookup succeeds, none of its seventeen
 * public fields is null.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.LineRankChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultiProductTrendBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout categoryAll;

  @NonNull
  public final ConstraintLayout categoryContent;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LineRankChart categoryRankChart;

  @NonNull
  public final LinearLayout coverLayer;

  @NonNull
  public final TextView coverTip;

  /**
   * Holds the ViewStub itself. Once a stub is inflated, Android removes it from the hierarchy and
   * puts the inflated view in its place, so the inflated content must be reached through what the
   * stub's inflate returns, not through this field.
   */
  @NonNull
  public final ViewStub emptyCategory;

  /**
   * Same stub rule as emptyCategory.
   */
  @NonNull
  public final ViewStub emptyKeyword;

  /**
   * A nested binding rather than a View, built by LayoutChartLegendBinding.bind from the view
   * found at ic_trend.
   */
  @NonNull
  public final LayoutChartLegendBinding icTrend;

  @NonNull
  public final RecyclerView keyList;

  /**
   * The root itself, not a child; the same object getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout loading;

  /**
   * Looked up as a plain View, so bind accepts any view class at tip_line1; the same holds for
   * tipLine2.
   */
  @NonNull
  public final View tipLine1;

  @NonNull
  public final View tipLine2;

  @NonNull
  public final TextView tvCategoryMore;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvKeywordMore;

  @NonNull
  public final TextView tvKeywordName;

  private LayoutMultiProductTrendBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout categoryAll, @NonNull ConstraintLayout categoryContent,
      @NonNull TextView categoryName, @NonNull LineRankChart categoryRankChart,
      @NonNull LinearLayout coverLayer, @NonNull TextView coverTip,
      @NonNull ViewStub emptyCategory, @NonNull ViewStub emptyKeyword,
      @NonNull LayoutChartLegendBinding icTrend, @NonNull RecyclerView keyList,
      @NonNull SwipeRefreshLayout loading, @NonNull View tipLine1, @NonNull View tipLine2,
      @NonNull TextView tvCategoryMore, @NonNull TextView tvCategoryName,
      @NonNull TextView tvKeywordMore, @NonNull TextView tvKeywordName) {
    this.rootView = rootView;
    this.categoryAll = categoryAll;
    this.categoryContent = categoryContent;
    this.categoryName = categoryName;
    this.categoryRankChart = categoryRankChart;
    this.coverLayer = coverLayer;
    this.coverTip = coverTip;
    this.emptyCategory = emptyCategory;
    this.emptyKeyword = emptyKeyword;
    this.icTrend = icTrend;
    this.keyList = keyList;
    this.loading = loading;
    this.tipLine1 = tipLine1;
    this.tipLine2 = tipLine2;
    this.tvCategoryMore = tvCategoryMore;
    this.tvCategoryName = tvCategoryName;
    this.tvKeywordMore = tvKeywordMore;
    this.tvKeywordName = tvKeywordName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiProductTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added afterwards when attachToParent is set, so bind
   * receives the inflated root, not parent. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LayoutMultiProductTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_multi_product_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order fixes which id is reported when several are missing: the earliest in this
   * sequence wins. With both cover_tip and key_list absent, the message names cover_tip.
   */
  @NonNull
  public static LayoutMultiProductTrendBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.category_all;
      LinearLayout categoryAll = ViewBindings.findChildViewById(rootView, id);
      if (categoryAll == null) {
        break missingId;
      }

      id = R.id.category_content;
      ConstraintLayout categoryContent = ViewBindings.findChildViewById(rootView, id);
      if (categoryContent == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_rank_chart;
      LineRankChart categoryRankChart = ViewBindings.findChildViewById(rootView, id);
      if (categoryRankChart == null) {
        break missingId;
      }

      id = R.id.cover_layer;
      LinearLayout coverLayer = ViewBindings.findChildViewById(rootView, id);
      if (coverLayer == null) {
        break missingId;
      }

      id = R.id.cover_tip;
      TextView coverTip = ViewBindings.findChildViewById(rootView, id);
      if (coverTip == null) {
        break missingId;
      }

      id = R.id.empty_category;
      ViewStub emptyCategory = ViewBindings.findChildViewById(rootView, id);
      if (emptyCategory == null) {
        break missingId;
      }

      id = R.id.empty_keyword;
      ViewStub emptyKeyword = ViewBindings.findChildViewById(rootView, id);
      if (emptyKeyword == null) {
        break missingId;
      }

      // Only the included view's presence is checked here. Any exception from
      // LayoutChartLegendBinding.bind propagates out of this method before key_list is looked up.
      id = R.id.ic_trend;
      View icTrend = ViewBindings.findChildViewById(rootView, id);
      if (icTrend == null) {
        break missingId;
      }
      LayoutChartLegendBinding binding_icTrend = LayoutChartLegendBinding.bind(icTrend);

      id = R.id.key_list;
      RecyclerView keyList = ViewBindings.findChildViewById(rootView, id);
      if (keyList == null) {
        break missingId;
      }

      // No id change: the root is cast to SwipeRefreshLayout, which throws ClassCastException if
      // the layout's root has another type.
      SwipeRefreshLayout loading = (SwipeRefreshLayout) rootView;

      id = R.id.tip_line1;
      View tipLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tipLine1 == null) {
        break missingId;
      }

      id = R.id.tip_line2;
      View tipLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tipLine2 == null) {
        break missingId;
      }

      id = R.id.tv_category_more;
      TextView tvCategoryMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryMore == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_keyword_more;
      TextView tvKeywordMore = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordMore == null) {
        break missingId;
      }

      id = R.id.tv_keyword_name;
      TextView tvKeywordName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordName == null) {
        break missingId;
      }

      return new LayoutMultiProductTrendBinding((SwipeRefreshLayout) rootView, categoryAll,
          categoryContent, categoryName, categoryRankChart, coverLayer, coverTip, emptyCategory,
          emptyKeyword, binding_icTrend, keyList, loading, tipLine1, tipLine2, tvCategoryMore,
          tvCategoryName, tvKeywordMore, tvKeywordName);
    }
    // Every break follows its own id assignment, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
