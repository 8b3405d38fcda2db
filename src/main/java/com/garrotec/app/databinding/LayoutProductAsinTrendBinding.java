/*
 * Binds the product trend layout: a SwipeRefreshLayout root that contains three HeaderViews, a
 * LineRankChart, a RecyclerView, a LinearLayout cover with a TextView tip, other layout views and
 * three ViewStubs. inflate builds the tree from R.layout.layout_product_asin_trend and passes the
 * root to bind. bind looks up each required id in a fixed order and returns a binding only when
 * all of them are found; otherwise it throws naming the id it failed on. The root is stored twice,
 * as rootView and as loading.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.HeaderView;
import com.garrotec.app.widget.graph.LineRankChart;

public final class LayoutProductAsinTrendBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout categoryAll;

  @NonNull
  public final ConstraintLayout categoryContent;

  @NonNull
  public final HeaderView categoryHeader;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LineRankChart categoryRankChart;

  @NonNull
  public final LinearLayout coverLayer;

  @NonNull
  public final TextView coverTip;

  /**
   * bind does not inflate any of the three stubs. Each stays unexpanded until the caller calls
   * inflate on it, after which the stub leaves the tree and its field refers to a detached view.
   */
  @NonNull
  public final ViewStub emptyCategory;

  @NonNull
  public final ViewStub emptyKeyword;

  @NonNull
  public final ViewStub emptyTrend;

  /**
   * bind attaches no adapter or layout manager. A RecyclerView without a layout manager lays out
   * no rows, so the caller must set both.
   */
  @NonNull
  public final RecyclerView keyList;

  @NonNull
  public final HeaderView keywordHeader;

  /**
   * Not found by id: bind sets it to the root view, so it is the same object getRoot() returns.
   */
  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final HeaderView trendHeader;

  /**
   * Private; instances come only from bind, after each lookup has returned non-null.
   */
  private LayoutProductAsinTrendBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout categoryAll, @NonNull ConstraintLayout categoryContent,
      @NonNull HeaderView categoryHeader, @NonNull TextView categoryName,
      @NonNull LineRankChart categoryRankChart, @NonNull LinearLayout coverLayer,
      @NonNull TextView coverTip, @NonNull ViewStub emptyCategory,
      @NonNull ViewStub emptyKeyword, @NonNull ViewStub emptyTrend, @NonNull RecyclerView keyList,
      @NonNull HeaderView keywordHeader, @NonNull SwipeRefreshLayout loading,
      @NonNull HeaderView trendHeader) {
    this.rootView = rootView;
    this.categoryAll = categoryAll;
    this.categoryContent = categoryContent;
    this.categoryHeader = categoryHeader;
    this.categoryName = categoryName;
    this.categoryRankChart = categoryRankChart;
    this.coverLayer = coverLayer;
    this.coverTip = coverTip;
    this.emptyCategory = emptyCategory;
    this.emptyKeyword = emptyKeyword;
    this.emptyTrend = emptyTrend;
    this.keyList = keyList;
    this.keywordHeader = keywordHeader;
    this.loading = loading;
    this.trendHeader = trendHeader;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductAsinTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductAsinTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done by hand so that bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_product_asin_trend, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductAsinTrendBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id that failed; the
    // throw below reads it.
    int id;
    // A break from any failed lookup skips the return and lands on the throw; the success path
    // returns from inside the block.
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

      id = R.id.category_header;
      HeaderView categoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeader == null) {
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

      id = R.id.empty_trend;
      ViewStub emptyTrend = ViewBindings.findChildViewById(rootView, id);
      if (emptyTrend == null) {
        break missingId;
      }

      id = R.id.key_list;
      // The lookup result is assigned to RecyclerView, so a view with this id of another class
      // throws a ClassCastException here instead of being reported as missing.
      RecyclerView keyList = ViewBindings.findChildViewById(rootView, id);
      if (keyList == null) {
        break missingId;
      }

      id = R.id.keyword_header;
      HeaderView keywordHeader = ViewBindings.findChildViewById(rootView, id);
      if (keywordHeader == null) {
        break missingId;
      }

      // Cast of the root itself, reached only after the twelve lookups above succeed. If the root
      // is not a SwipeRefreshLayout, this throws a ClassCastException.
      SwipeRefreshLayout loading = (SwipeRefreshLayout) rootView;

      id = R.id.trend_header;
      HeaderView trendHeader = ViewBindings.findChildViewById(rootView, id);
      if (trendHeader == null) {
        break missingId;
      }

      return new LayoutProductAsinTrendBinding((SwipeRefreshLayout) rootView, categoryAll,
          categoryContent, categoryHeader, categoryName, categoryRankChart, coverLayer, coverTip,
          emptyCategory, emptyKeyword, emptyTrend, keyList, keywordHeader, loading, trendHeader);
    }
    // Only the first missing id in lookup order is reported. For example, if key_list and the
    // later views are absent, the message names "com.garrotec.app:id/key_list".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so nothing forces callers of bind or inflate to handle a layout
    // that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
