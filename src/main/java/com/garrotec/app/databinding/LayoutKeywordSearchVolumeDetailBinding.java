/*
 * Maps the views of the keyword search volume detail layout, whose root is a NestedScrollView,
 * onto typed fields. Both inflate methods end in bind, which searches for ten required children in
 * a fixed order and builds the binding only when every one exists. The included line chart layout
 * is found under ic_chart and wrapped in LayoutLineChartBinding. The remaining fields are the
 * views themselves, among them two RecyclerViews and a FlexboxLayout. A missing view ends binding
 * with an exception that names its resource id, so a caller never receives a partly filled
 * binding.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;
import com.garrotec.app.widget.SwitchTranslationView;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout file {@code layout_keyword_search_volume_detail.xml}.
 */
@SuppressWarnings("unchecked")
public final class LayoutKeywordSearchVolumeDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to NestedScrollView, so the layout's root must
   * be that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clPage;

  /**
   * Wraps the included chart layout; its child views are reached through this binding, not through
   * fields here.
   */
  @NonNull
  public final LayoutLineChartBinding icChart;

  @NonNull
  public final FlexboxLayout llSwitch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final SwitchTranslationView stvTranslation;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslation;

  private LayoutKeywordSearchVolumeDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clPage, @NonNull LayoutLineChartBinding icChart,
      @NonNull FlexboxLayout llSwitch, @NonNull RecyclerView rvList, @NonNull RecyclerView rvProduct,
      @NonNull SwitchTranslationView stvTranslation, @NonNull TextView tvKeyword,
      @NonNull TextView tvTitle, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.clPage = clPage;
    this.icChart = icChart;
    this.llSwitch = llSwitch;
    this.rvList = rvList;
    this.rvProduct = rvProduct;
    this.stvTranslation = stvTranslation;
    this.tvKeyword = tvKeyword;
    this.tvTitle = tvTitle;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeywordSearchVolumeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordSearchVolumeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; parent only shapes layout params, and
    // the manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_keyword_search_volume_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordSearchVolumeDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported below.
    int id;
    // Lookups run in the order written and each sets id first, so a break leaves id on the first
    // missing view; if rv_product is absent, cl_page, ic_chart, ll_switch and rv_list are found,
    // the break fires with id = R.id.rv_product, and the four views after it are not searched.
    missingId: {
      id = R.id.cl_page;
      ConstraintLayout clPage = ViewBindings.findChildViewById(rootView, id);
      if (clPage == null) {
        break missingId;
      }

      id = R.id.ic_chart;
      View icChart = ViewBindings.findChildViewById(rootView, id);
      if (icChart == null) {
        break missingId;
      }
      // Binding the chart right away means a child missing inside the included layout throws from
      // LayoutLineChartBinding before ll_switch is looked up.
      LayoutLineChartBinding icChartBinding = LayoutLineChartBinding.bind(icChart);

      id = R.id.ll_switch;
      FlexboxLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.stv_translation;
      // The search is limited to the views under rootView, so a view with the same id in another
      // layout cannot be picked up here.
      SwitchTranslationView stvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (stvTranslation == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // All ten lookups succeeded here, so every field of the returned binding is non-null.
      return new LayoutKeywordSearchVolumeDetailBinding((NestedScrollView) rootView, clPage,
          icChartBinding, llSwitch, rvList, rvProduct, stvTranslation, tvKeyword, tvTitle,
          tvTranslation);
    }
    // The message carries the full resource name, for example "com.garrotec.app:id/tv_title",
    // taken from the last id assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null gives callers either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
