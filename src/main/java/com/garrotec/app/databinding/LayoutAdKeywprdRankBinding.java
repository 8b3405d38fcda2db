/*
 * Wraps the views of the layout_ad_keywprd_rank layout, a LinearLayout root with twenty required
 * children, in typed final fields. These include text fields, a LineChart2, two Barriers, two
 * ConstraintLayout groups, a FrameLayout, an image and a refresh container. inflate builds the
 * tree and passes the root to bind, which looks up each child by ID in alphabetical order of ID
 * name. bind wraps the days_group include in its own binding partway through and calls the private
 * constructor only when every lookup has succeeded. The first missing child ends binding with an
 * exception naming its ID.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.LineChart2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Created only by bind, so each of the twenty public fields of an instance refers to a found child
 * view.
 */
public final class LayoutAdKeywprdRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  /**
   * action_track is a TextView in this layout, which differs from layout_ad_keyword_detail, where
   * the same ID must be a MaterialButton.
   */
  @NonNull
  public final TextView actionTrack;

  @NonNull
  public final LineChart2 adChart;

  /**
   * Both barriers are ConstraintLayout helpers that align other views; they are required children
   * even though they show no content.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  /**
   * Container groups, exposed whole so a caller can act on a block of views, for example its
   * visibility or clicks, as one unit.
   */
  @NonNull
  public final ConstraintLayout clAcos;

  @NonNull
  public final ConstraintLayout clSpend;

  /**
   * Binding of the days_group include rather than a raw view; its own fields reach the views
   * inside that include.
   */
  @NonNull
  public final LayoutDateSelectKeywordCategoryBinding daysGroup;

  /**
   * Held as an empty FrameLayout field, so a caller can place other views or content into it.
   */
  @NonNull
  public final FrameLayout detailContent;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView keywordName;

  /**
   * A child of the LinearLayout root here, so getRoot() returns the LinearLayout, not this refresh
   * container.
   */
  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final TextView rankInfo;

  @NonNull
  public final TextView tvAcosTitle;

  @NonNull
  public final TextView tvAcosValue;

  @NonNull
  public final TextView tvPAsin;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSpendTitle;

  @NonNull
  public final TextView tvSpendValue;

  @NonNull
  public final TextView tvTab1;

  private LayoutAdKeywprdRankBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull TextView actionTrack, @NonNull LineChart2 adChart, @NonNull Barrier barrier,
      @NonNull Barrier barrier1, @NonNull ConstraintLayout clAcos, @NonNull ConstraintLayout clSpend,
      @NonNull LayoutDateSelectKeywordCategoryBinding daysGroup,
      @NonNull FrameLayout detailContent, @NonNull ImageView ivProduct,
      @NonNull TextView keywordName, @NonNull SwipeRefreshLayout loading,
      @NonNull TextView rankInfo, @NonNull TextView tvAcosTitle, @NonNull TextView tvAcosValue,
      @NonNull TextView tvPAsin, @NonNull TextView tvProductName,
      @NonNull TextView tvSpendTitle, @NonNull TextView tvSpendValue, @NonNull TextView tvTab1) {
    this.rootView = rootView;
    this.action = action;
    this.actionTrack = actionTrack;
    this.adChart = adChart;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.clAcos = clAcos;
    this.clSpend = clSpend;
    this.daysGroup = daysGroup;
    this.detailContent = detailContent;
    this.ivProduct = ivProduct;
    this.keywordName = keywordName;
    this.loading = loading;
    this.rankInfo = rankInfo;
    this.tvAcosTitle = tvAcosTitle;
    this.tvAcosValue = tvAcosValue;
    this.tvPAsin = tvPAsin;
    this.tvProductName = tvProductName;
    this.tvSpendTitle = tvSpendTitle;
    this.tvSpendValue = tvSpendValue;
    this.tvTab1 = tvTab1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static LayoutAdKeywprdRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned tree stays detached until the caller adds
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdKeywprdRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation time; attaching is done by the next
    // step, which calls parent.addView and so needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_keywprd_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdKeywprdRankBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // First of twenty lookups in alphabetical ID order. When several views are missing, only the
      // first is reported: with both cl_spend and tv_tab1 absent, the message names cl_spend.
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.action_track;
      TextView actionTrack = ViewBindings.findChildViewById(rootView, id);
      if (actionTrack == null) {
        break missingId;
      }

      id = R.id.ad_chart;
      LineChart2 adChart = ViewBindings.findChildViewById(rootView, id);
      if (adChart == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.cl_acos;
      ConstraintLayout clAcos = ViewBindings.findChildViewById(rootView, id);
      if (clAcos == null) {
        break missingId;
      }

      id = R.id.cl_spend;
      ConstraintLayout clSpend = ViewBindings.findChildViewById(rootView, id);
      if (clSpend == null) {
        break missingId;
      }

      id = R.id.days_group;
      // The include is found as a plain View, because its own binding class does the typing of the
      // views inside it.
      View daysGroup = ViewBindings.findChildViewById(rootView, id);
      if (daysGroup == null) {
        break missingId;
      }
      // Runs before the later lookups from detail_content onward, so the include is wrapped before
      // those views are searched for.
      LayoutDateSelectKeywordCategoryBinding binding_daysGroup = LayoutDateSelectKeywordCategoryBinding.bind(daysGroup);

      id = R.id.detail_content;
      FrameLayout detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.keyword_name;
      TextView keywordName = ViewBindings.findChildViewById(rootView, id);
      if (keywordName == null) {
        break missingId;
      }

      id = R.id.loading;
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rank_info;
      TextView rankInfo = ViewBindings.findChildViewById(rootView, id);
      if (rankInfo == null) {
        break missingId;
      }

      id = R.id.tv_acos_title;
      TextView tvAcosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAcosTitle == null) {
        break missingId;
      }

      id = R.id.tv_acos_value;
      TextView tvAcosValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAcosValue == null) {
        break missingId;
      }

      id = R.id.tv_p_asin;
      TextView tvPAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvPAsin == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_spend_title;
      TextView tvSpendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendTitle == null) {
        break missingId;
      }

      id = R.id.tv_spend_value;
      TextView tvSpendValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendValue == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all twenty children are found, so a root of
      // another type passes every check and then throws ClassCastException here.
      return new LayoutAdKeywprdRankBinding((LinearLayout) rootView, action, actionTrack, adChart,
          barrier, barrier1, clAcos, clSpend, binding_daysGroup, detailContent, ivProduct,
          keywordName, loading, rankInfo, tvAcosTitle, tvAcosValue, tvPAsin, tvProductName,
          tvSpendTitle, tvSpendValue, tvTab1);
    }
    // Converts the ID left by the break into its resource name so the exception says which
    // required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
