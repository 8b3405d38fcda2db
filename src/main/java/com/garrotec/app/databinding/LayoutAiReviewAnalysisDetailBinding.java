/*
 * Binds the views of the layout_ai_review_analysis_detail layout, including a Material TabLayout
 * and a ViewPager, to typed fields. inflate loads the layout and passes its root to bind. bind
 * resolves ten child ids in a fixed order and passes the results, with the root, to the private
 * constructor. There are no included sub-layouts, so every field is a plain view. The binding
 * keeps final references and never queries the hierarchy again after bind returns.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAiReviewAnalysisDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGotoOverview;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ImageView ivProduct;

  /**
   * The binding only exposes the TabLayout and the ViewPager; it sets up no link between tabs and
   * pages, so whoever uses it must connect them.
   */
  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvDetail;

  /**
   * Uses the same tv_label id as the chart layout's binding; each lookup searches only under its
   * own binding's root, so the two fields do not clash.
   */
  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvReviewNum;

  @NonNull
  public final TextView tvTime;

  private LayoutAiReviewAnalysisDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGotoOverview, @NonNull ConstraintLayout clProduct,
      @NonNull ImageView ivProduct, @NonNull TabLayout mTab, @NonNull ViewPager mViewPager,
      @NonNull TextView tvBottomTip, @NonNull TextView tvDetail, @NonNull TextView tvLabel,
      @NonNull TextView tvReviewNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clGotoOverview = clGotoOverview;
    this.clProduct = clProduct;
    this.ivProduct = ivProduct;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
    this.tvBottomTip = tvBottomTip;
    this.tvDetail = tvDetail;
    this.tvLabel = tvLabel;
    this.tvReviewNum = tvReviewNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiReviewAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root layout params are not applied until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiReviewAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater whatever the flag says; attaching happens only through addView
    // below, and true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_ai_review_analysis_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiReviewAnalysisDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break lands on the code below with id still set
    // to the missing view; after one null, the remaining lookups are skipped.
    missingId: {
      id = R.id.cl_goto_overview;
      ConstraintLayout clGotoOverview = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clGotoOverview == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.mTab;
      // If a view that is not a TabLayout sits under mTab, the cast throws ClassCastException
      // instead of the missing-id error.
      TabLayout mTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_review_num;
      TextView tvReviewNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the cast requires a ConstraintLayout root and
      // otherwise throws ClassCastException.
      return new LayoutAiReviewAnalysisDetailBinding((ConstraintLayout) rootView, clGotoOverview,
          clProduct, ivProduct, mTab, mViewPager, tvBottomTip, tvDetail, tvLabel, tvReviewNum,
          tvTime);
    }
    // getResourceName maps the saved id back to its name, so a missing tv_time produces a message
    // that names the tv_time entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
