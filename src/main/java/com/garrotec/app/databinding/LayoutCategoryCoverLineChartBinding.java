/*
 * Binds the layout_category_cover_line_chart layout, whose root is a RelativeLayout, to ten typed
 * child fields, among them a LineRankChart, a ViewStub, an ImageView and several TextViews.
 * inflate builds the view tree and passes its root to bind; bind finds each child by id in
 * declaration order and creates the instance only if all ten are present. The first missing id
 * stops the search and is reported by name in a NullPointerException. Fields are final and set
 * once in the private constructor, so a binding always reflects the tree it was built from.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.LineRankChart;

public final class LayoutCategoryCoverLineChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout categoryContent;

  /**
   * This points at the stub object; after inflate() the stub is removed from its parent, and a
   * second inflate() on this field throws IllegalStateException.
   */
  @NonNull
  public final ViewStub categoryEmpty;

  /**
   * The lookup assigns the found view to this type, so a view with this id but another class makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final LineRankChart categoryRankChart;

  @NonNull
  public final LinearLayout coverLayer;

  @NonNull
  public final TextView currentCategory;

  @NonNull
  public final TextView currentRank;

  @NonNull
  public final TextView currentTitle;

  @NonNull
  public final ImageView currentUpdown;

  @NonNull
  public final TextView currentUpdownValue;

  @NonNull
  public final ConstraintLayout rankLayout;

  private LayoutCategoryCoverLineChartBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout categoryContent, @NonNull ViewStub categoryEmpty,
      @NonNull LineRankChart categoryRankChart, @NonNull LinearLayout coverLayer,
      @NonNull TextView currentCategory, @NonNull TextView currentRank,
      @NonNull TextView currentTitle, @NonNull ImageView currentUpdown,
      @NonNull TextView currentUpdownValue, @NonNull ConstraintLayout rankLayout) {
    this.rootView = rootView;
    this.categoryContent = categoryContent;
    this.categoryEmpty = categoryEmpty;
    this.categoryRankChart = categoryRankChart;
    this.coverLayer = coverLayer;
    this.currentCategory = currentCategory;
    this.currentRank = currentRank;
    this.currentTitle = currentTitle;
    this.currentUpdown = currentUpdown;
    this.currentUpdownValue = currentUpdownValue;
    this.rankLayout = rankLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind was given, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static LayoutCategoryCoverLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no LayoutParams for the root from the layout's
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryCoverLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here; attaching happens below, so root is the layout's
    // own top view and not the parent.
    View root = inflater.inflate(R.layout.layout_category_cover_line_chart, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A failing bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryCoverLineChartBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id that was looked up last.
    int id;
    // Each step sets id before searching, so a break always leaves id naming the view just missed.
    // For example, if only rank_layout is absent, the nine earlier lookups succeed and id ends as
    // R.id.rank_layout.
    missingId: {
      id = R.id.category_content;
      LinearLayout categoryContent = ViewBindings.findChildViewById(rootView, id);
      if (categoryContent == null) {
        break missingId;
      }

      id = R.id.category_empty;
      ViewStub categoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (categoryEmpty == null) {
        break missingId;
      }

      id = R.id.category_rank_chart;
      // findChildViewById returns a generic type, so the assignment casts the found view; a
      // different widget class under category_rank_chart fails here with ClassCastException.
      LineRankChart categoryRankChart = ViewBindings.findChildViewById(rootView, id);
      if (categoryRankChart == null) {
        break missingId;
      }

      id = R.id.cover_layer;
      LinearLayout coverLayer = ViewBindings.findChildViewById(rootView, id);
      if (coverLayer == null) {
        break missingId;
      }

      id = R.id.current_category;
      TextView currentCategory = ViewBindings.findChildViewById(rootView, id);
      if (currentCategory == null) {
        break missingId;
      }

      id = R.id.current_rank;
      TextView currentRank = ViewBindings.findChildViewById(rootView, id);
      if (currentRank == null) {
        break missingId;
      }

      id = R.id.current_title;
      TextView currentTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentTitle == null) {
        break missingId;
      }

      id = R.id.current_updown;
      ImageView currentUpdown = ViewBindings.findChildViewById(rootView, id);
      if (currentUpdown == null) {
        break missingId;
      }

      id = R.id.current_updown_value;
      TextView currentUpdownValue = ViewBindings.findChildViewById(rootView, id);
      if (currentUpdownValue == null) {
        break missingId;
      }

      id = R.id.rank_layout;
      ConstraintLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      // Reached only when all ten children are found; the RelativeLayout cast is checked last and
      // throws ClassCastException for any other root type.
      return new LayoutCategoryCoverLineChartBinding((RelativeLayout) rootView, categoryContent,
          categoryEmpty, categoryRankChart, coverLayer, currentCategory, currentRank, currentTitle,
          currentUpdown, currentUpdownValue, rankLayout);
    }
    // The resource name gives the package:type/entry form, so the message shows a readable id
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that no binding is ever built with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
