/*
 * Binds the layout_category_cover_line_competion_chart layout: a RelativeLayout root and ten child
 * views, including a LineRankChart, a ViewStub, an ImageView and a ConstraintLayout, exposed as
 * public final fields. Both inflate overloads inflate the layout and call bind, which searches the
 * ten ids in declaration order and constructs the binding only when every one is found. The first
 * absent id ends the search and is reported by name in a NullPointerException. The field set and
 * lookup order match the cover line chart binding; only the layout resource being inflated
 * differs.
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

public final class LayoutCategoryCoverLineCompetionChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout categoryContent;

  /**
   * This field keeps the stub object; after inflate() the stub leaves its parent, and inflating it
   * a second time throws IllegalStateException.
   */
  @NonNull
  public final ViewStub categoryEmpty;

  /**
   * The id lookup is assigned to this type, so a view of another class under that id makes bind
   * fail with ClassCastException.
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

  private LayoutCategoryCoverLineCompetionChartBinding(@NonNull RelativeLayout rootView,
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
    // Returns the root that bind received, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static LayoutCategoryCoverLineCompetionChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Since no parent is passed, the inflater creates no LayoutParams for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryCoverLineCompetionChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root; the parent serves only to
    // build LayoutParams.
    View root = inflater.inflate(R.layout.layout_category_cover_line_competion_chart, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attaching happens first, a throw from bind leaves the inflated root inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryCoverLineCompetionChartBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id that was looked up last.
    int id;
    // Each check sets id first, so the exception names the missing view. For example, with
    // category_content and category_empty present but category_rank_chart absent, id stays
    // R.id.category_rank_chart, and cover_layer through rank_layout are not searched.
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
      // As the final lookup, rank_layout is reported only when all nine views before it were
      // found.
      ConstraintLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeed; casting rootView throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LayoutCategoryCoverLineCompetionChartBinding((RelativeLayout) rootView,
          categoryContent, categoryEmpty, categoryRankChart, coverLayer, currentCategory,
          currentRank, currentTitle, currentUpdown, currentUpdownValue, rankLayout);
    }
    // getResourceName converts the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than storing null, keeps every created binding fully populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
