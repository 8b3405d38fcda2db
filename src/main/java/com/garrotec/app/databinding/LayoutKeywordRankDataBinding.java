/*
 * Gives typed access to the eighteen views of the layout_keyword_rank_data layout, whose root is a
 * LinearLayout. Two of them are included layouts, exposed as
 * LayoutDateSelectKeywordCategoryBinding and LayoutLineChartBinding. The inflate overloads inflate
 * the layout and hand its root to bind, which resolves the ids in constructor-parameter order and
 * binds each include as soon as its root is found. The binding is constructed only if every lookup
 * succeeds; the first absent id ends the lookups with a NullPointerException carrying its resource
 * name, so a returned binding has no null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutKeywordRankDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ConstraintLayout clProduct;

  /**
   * Nested binding for the days_group include. Its views are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final LayoutDateSelectKeywordCategoryBinding daysGroup;

  @NonNull
  public final FrameLayout detailContent;

  @NonNull
  public final FlexboxLayout flProduct;

  /**
   * Nested binding for the ic_chart include, created during bind right after the include's root
   * view is found.
   */
  @NonNull
  public final LayoutLineChartBinding icChart;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView keywordName;

  @NonNull
  public final LinearLayout llLimit;

  /**
   * LayoutAdTargetSettingBinding and LayoutAdTargetDetailRecordFragmentBinding map R.id.loading to
   * a ViewStub. In this layout the view with that id is a SwipeRefreshLayout, which the cast in
   * bind requires.
   */
  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvLimitTip;

  @NonNull
  public final TextView tvLose;

  @NonNull
  public final TextView tvNature;

  @NonNull
  public final TextView tvPAsin;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSp;

  @NonNull
  public final TextView tvTab1;

  /**
   * Private, so instances come only from bind after all eighteen views have been resolved.
   */
  private LayoutKeywordRankDataBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull ConstraintLayout clProduct, @NonNull LayoutDateSelectKeywordCategoryBinding daysGroup,
      @NonNull FrameLayout detailContent, @NonNull FlexboxLayout flProduct,
      @NonNull LayoutLineChartBinding icChart, @NonNull ImageView ivProduct,
      @NonNull TextView keywordName, @NonNull LinearLayout llLimit,
      @NonNull SwipeRefreshLayout loading, @NonNull TextView tvLimit, @NonNull TextView tvLimitTip,
      @NonNull TextView tvLose, @NonNull TextView tvNature, @NonNull TextView tvPAsin,
      @NonNull TextView tvProductName, @NonNull TextView tvSp, @NonNull TextView tvTab1) {
    this.rootView = rootView;
    this.action = action;
    this.clProduct = clProduct;
    this.daysGroup = daysGroup;
    this.detailContent = detailContent;
    this.flProduct = flProduct;
    this.icChart = icChart;
    this.ivProduct = ivProduct;
    this.keywordName = keywordName;
    this.llLimit = llLimit;
    this.loading = loading;
    this.tvLimit = tvLimit;
    this.tvLimitTip = tvLimitTip;
    this.tvLose = tvLose;
    this.tvNature = tvNature;
    this.tvPAsin = tvPAsin;
    this.tvProductName = tvProductName;
    this.tvSp = tvSp;
    this.tvTab1 = tvTab1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeywordRankDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordRankDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only. attachToParent true then adds the root to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_keyword_rank_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordRankDataBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id at the value of the lookup that failed. For example, a missing tv_lose
    // is reported only after the twelve views before it were found.
    missingId: {
      id = R.id.action;
      TextView action = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.days_group;
      View daysGroup = ViewBindings.findChildViewById(rootView, id);
      if (daysGroup == null) {
        break missingId;
      }
      // Bound immediately, before detail_content is looked up, so an exception from the nested
      // bind propagates before any later id is checked.
      LayoutDateSelectKeywordCategoryBinding binding_daysGroup = LayoutDateSelectKeywordCategoryBinding.bind(daysGroup);

      id = R.id.detail_content;
      FrameLayout detailContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.fl_product;
      FlexboxLayout flProduct = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProduct == null) {
        break missingId;
      }

      id = R.id.ic_chart;
      View icChart = ViewBindings.findChildViewById(rootView, id);
      if (icChart == null) {
        break missingId;
      }
      // Same pattern for the chart include: any exception from LayoutLineChartBinding.bind leaves
      // this method before iv_product is looked up.
      LayoutLineChartBinding binding_icChart = LayoutLineChartBinding.bind(icChart);

      id = R.id.iv_product;
      ImageView ivProduct = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.keyword_name;
      TextView keywordName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (keywordName == null) {
        break missingId;
      }

      id = R.id.ll_limit;
      LinearLayout llLimit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLimit == null) {
        break missingId;
      }

      id = R.id.loading;
      // A view with id loading of another type throws ClassCastException here instead of the
      // missing-view exception.
      SwipeRefreshLayout loading = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_limit_tip;
      TextView tvLimitTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTip == null) {
        break missingId;
      }

      id = R.id.tv_lose;
      TextView tvLose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLose == null) {
        break missingId;
      }

      id = R.id.tv_nature;
      TextView tvNature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNature == null) {
        break missingId;
      }

      id = R.id.tv_p_asin;
      TextView tvPAsin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPAsin == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sp;
      TextView tvSp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSp == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root must be a LinearLayout for this
      // cast.
      return new LayoutKeywordRankDataBinding((LinearLayout) rootView, action, clProduct,
          binding_daysGroup, detailContent, flProduct, binding_icChart, ivProduct, keywordName,
          llLimit, loading, tvLimit, tvLimitTip, tvLose, tvNature, tvPAsin, tvProductName, tvSp,
          tvTab1);
    }
    // getResourceName turns the id kept from the failed lookup into a package:type/entry name, for
    // example ending in id/tv_lose, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
