/*
 * Wraps the fourteen child views of the layout_ad_keyword_detail layout, a ConstraintLayout root
 * holding text fields, a LineChart2, a button, a progress bar and a refresh container, in typed
 * final fields. The two inflate overloads build the tree and pass its root to bind, which looks up
 * every child by ID in alphabetical order of ID name. Only when all fourteen are found does bind
 * call the private constructor. The first missing child ends binding with an exception that names
 * its ID.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.LineChart2;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private and bind calls it only after every lookup succeeded, so each public
 * field of a returned object refers to a real child view.
 */
public final class LayoutAdKeywordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acos;

  @NonNull
  public final TextView acosTitle;

  @NonNull
  public final MaterialButton actionTrack;

  @NonNull
  public final LineChart2 adChart;

  @NonNull
  public final TextView adSpend;

  @NonNull
  public final TextView adSpendTitle;

  /**
   * Barrier is a ConstraintLayout helper that positions other views rather than drawing content;
   * it is still a required child and is bound like the rest.
   */
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final TextView keywordName;

  @NonNull
  public final TextView keywordRank;

  @NonNull
  public final TextView keywordTitle;

  /**
   * A child of the ConstraintLayout root here, not the root itself, so getRoot() returns the
   * surrounding ConstraintLayout.
   */
  @NonNull
  public final SwipeRefreshLayout loading;

  /**
   * Exposed as a plain ProgressBar; its range and progress are left to the code that uses this
   * binding.
   */
  @NonNull
  public final ProgressBar percent;

  @NonNull
  public final TextView rankTitle;

  @NonNull
  public final TextView searchVolumeTitle;

  private LayoutAdKeywordDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView acos,
      @NonNull TextView acosTitle, @NonNull MaterialButton actionTrack,
      @NonNull LineChart2 adChart, @NonNull TextView adSpend, @NonNull TextView adSpendTitle,
      @NonNull Barrier barrier3, @NonNull TextView keywordName, @NonNull TextView keywordRank,
      @NonNull TextView keywordTitle, @NonNull SwipeRefreshLayout loading,
      @NonNull ProgressBar percent, @NonNull TextView rankTitle,
      @NonNull TextView searchVolumeTitle) {
    this.rootView = rootView;
    this.acos = acos;
    this.acosTitle = acosTitle;
    this.actionTrack = actionTrack;
    this.adChart = adChart;
    this.adSpend = adSpend;
    this.adSpendTitle = adSpendTitle;
    this.barrier3 = barrier3;
    this.keywordName = keywordName;
    this.keywordRank = keywordRank;
    this.keywordTitle = keywordTitle;
    this.loading = loading;
    this.percent = percent;
    this.rankTitle = rankTitle;
    this.searchVolumeTitle = searchVolumeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind was given, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutAdKeywordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the new tree stands alone until the caller adds getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdKeywordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params. The attach step below calls parent.addView,
    // so attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.layout_ad_keyword_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdKeywordDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // First of fourteen lookups. Their order decides which ID is reported when several are
      // missing: with both keyword_name and percent absent, the message names keyword_name.
      id = R.id.acos;
      TextView acos = ViewBindings.findChildViewById(rootView, id);
      if (acos == null) {
        break missingId;
      }

      id = R.id.acos_title;
      TextView acosTitle = ViewBindings.findChildViewById(rootView, id);
      if (acosTitle == null) {
        break missingId;
      }

      id = R.id.action_track;
      // Here action_track must be a MaterialButton, which differs from layout_ad_keywprd_rank,
      // where the same ID is bound as a TextView.
      MaterialButton actionTrack = ViewBindings.findChildViewById(rootView, id);
      if (actionTrack == null) {
        break missingId;
      }

      id = R.id.ad_chart;
      LineChart2 adChart = ViewBindings.findChildViewById(rootView, id);
      if (adChart == null) {
        break missingId;
      }

      id = R.id.ad_spend;
      TextView adSpend = ViewBindings.findChildViewById(rootView, id);
      if (adSpend == null) {
        break missingId;
      }

      id = R.id.ad_spend_title;
      TextView adSpendTitle = ViewBindings.findChildViewById(rootView, id);
      if (adSpendTitle == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.keyword_name;
      TextView keywordName = ViewBindings.findChildViewById(rootView, id);
      if (keywordName == null) {
        break missingId;
      }

      id = R.id.keyword_rank;
      TextView keywordRank = ViewBindings.findChildViewById(rootView, id);
      if (keywordRank == null) {
        break missingId;
      }

      id = R.id.keyword_title;
      TextView keywordTitle = ViewBindings.findChildViewById(rootView, id);
      if (keywordTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.percent;
      ProgressBar percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.rank_title;
      TextView rankTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankTitle == null) {
        break missingId;
      }

      id = R.id.search_volume_title;
      TextView searchVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchVolumeTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of another
      // type passes all fourteen checks and then throws ClassCastException here instead of the
      // missing-view exception.
      return new LayoutAdKeywordDetailBinding((ConstraintLayout) rootView, acos, acosTitle,
          actionTrack, adChart, adSpend, adSpendTitle, barrier3, keywordName, keywordRank,
          keywordTitle, loading, percent, rankTitle, searchVolumeTitle);
    }
    // Gives the readable resource name of the ID left in id by the break, in the
    // package:type/entry form Android uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
