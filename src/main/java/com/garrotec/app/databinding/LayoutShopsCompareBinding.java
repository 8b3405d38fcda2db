/*
 * Binds the shop comparison layout, a SwipeRefreshLayout root that also serves as loading. The
 * root holds a MultiLineChart, a TreeMapLayout with a head TextView and a value RecyclerView, two
 * MaterialButtons, a type-select LinearLayout, a tip TextView and a split view. inflate builds the
 * tree from R.layout.layout_shops_compare and passes it to bind. bind looks up nine children by ID
 * and builds the binding only when every one is found. Because loading and getRoot() are the same
 * object, refresh state set through one is seen through the other.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.MultiLineChart;
import com.garrotec.app.widget.graph.treemap.TreeMapLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutShopsCompareBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MultiLineChart chart;

  @NonNull
  public final LinearLayout layoutTypeSelect;

  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final MaterialButton shopCompareTreeType;

  @NonNull
  public final MaterialButton shopCompareType;

  @NonNull
  public final View split;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TreeMapLayout treemap;

  @NonNull
  public final TextView treemapHead;

  @NonNull
  public final RecyclerView treemapValue;

  private LayoutShopsCompareBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MultiLineChart chart, @NonNull LinearLayout layoutTypeSelect,
      @NonNull SwipeRefreshLayout loading, @NonNull MaterialButton shopCompareTreeType,
      @NonNull MaterialButton shopCompareType, @NonNull View split, @NonNull TextView tip,
      @NonNull TreeMapLayout treemap, @NonNull TextView treemapHead,
      @NonNull RecyclerView treemapValue) {
    this.rootView = rootView;
    this.chart = chart;
    this.layoutTypeSelect = layoutTypeSelect;
    this.loading = loading;
    this.shopCompareTreeType = shopCompareTreeType;
    this.shopCompareType = shopCompareType;
    this.split = split;
    this.tip = tip;
    this.treemap = treemap;
    this.treemapHead = treemapHead;
    this.treemapValue = treemapValue;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopsCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopsCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root fitting layout parameters. false leaves attachment to the
    // check below, so a detached root is returned unless the caller asks otherwise.
    View root = inflater.inflate(R.layout.layout_shops_compare, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopsCompareBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its ID.
    int id;
    missingId: {
      // Lookups run in field-name order with chart first. If chart and tip are both absent, the
      // message names chart.
      id = R.id.chart;
      MultiLineChart chart = (MultiLineChart) ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.layout_type_select;
      LinearLayout layoutTypeSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeSelect == null) {
        break missingId;
      }

      // loading is the root, not a child, so it needs no lookup or null check. The cast throws
      // ClassCastException if the layout's root is another type.
      SwipeRefreshLayout loading = (SwipeRefreshLayout) rootView;

      id = R.id.shop_compare_tree_type;
      MaterialButton shopCompareTreeType = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (shopCompareTreeType == null) {
        break missingId;
      }

      id = R.id.shop_compare_type;
      MaterialButton shopCompareType = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (shopCompareType == null) {
        break missingId;
      }

      id = R.id.split;
      // split is kept as a plain View, so any widget with this ID satisfies the check.
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.treemap;
      // treemap, treemap_head and treemap_value are each checked separately. A layout missing only
      // the value list still fails the whole bind.
      TreeMapLayout treemap = (TreeMapLayout) ViewBindings.findChildViewById(rootView, id);
      if (treemap == null) {
        break missingId;
      }

      id = R.id.treemap_head;
      TextView treemapHead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (treemapHead == null) {
        break missingId;
      }

      id = R.id.treemap_value;
      RecyclerView treemapValue = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (treemapValue == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as loading, so both fields refer to one
      // SwipeRefreshLayout.
      return new LayoutShopsCompareBinding((SwipeRefreshLayout) rootView, chart, layoutTypeSelect,
          loading, shopCompareTreeType, shopCompareType, split, tip, treemap, treemapHead,
          treemapValue);
    }
    // This is reached only through a break, so id is the last ID assigned, the one whose lookup
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
