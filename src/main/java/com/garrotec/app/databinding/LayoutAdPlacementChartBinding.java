/*
 * Holds typed references to the views of the layout_ad_placement_chart layout, whose root is a
 * NestedScrollView. Either inflate overload inflates that layout and hands the root to bind. bind
 * looks up each child by id in a fixed order, wraps the ic_chart include in its own
 * LayoutLineChartBinding, and passes everything to the private constructor. Instances come only
 * from bind, so every public field is set once and is non-null unless bind throws first.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;
import com.github.mikephil.charting.charts.PieChart;

public final class LayoutAdPlacementChartBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Binding of the included ic_chart layout rather than a raw View, so the include's inner views
   * are reached through this object.
   */
  @NonNull
  public final LayoutLineChartBinding icChart;

  @NonNull
  public final View lineLine;

  @NonNull
  public final View linePie;

  @NonNull
  public final LinearLayout llPie;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final MultiRowsRadioGroup rgDateType;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvPie;

  @NonNull
  public final LinearLayout suggestionTitle;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPie;

  @NonNull
  public final TextView tvPieEmpty;

  /**
   * Called only from bind, after every lookup has returned a view; it stores the arguments
   * unchanged.
   */
  private LayoutAdPlacementChartBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutLineChartBinding icChart, @NonNull View lineLine, @NonNull View linePie,
      @NonNull LinearLayout llPie, @NonNull PieChart pieChart, @NonNull RadioButton rbDay,
      @NonNull RadioButton rbMonth, @NonNull RadioButton rbWeek,
      @NonNull MultiRowsRadioGroup rgDateType, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvPie, @NonNull LinearLayout suggestionTitle, @NonNull TextView tvIndex,
      @NonNull TextView tvLine, @NonNull TextView tvPie, @NonNull TextView tvPieEmpty) {
    this.rootView = rootView;
    this.icChart = icChart;
    this.lineLine = lineLine;
    this.linePie = linePie;
    this.llPie = llPie;
    this.pieChart = pieChart;
    this.rbDay = rbDay;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.rgDateType = rgDateType;
    this.rvList = rvList;
    this.rvPie = rvPie;
    this.suggestionTitle = suggestionTitle;
    this.tvIndex = tvIndex;
    this.tvLine = tvLine;
    this.tvPie = tvPie;
    this.tvPieEmpty = tvPieEmpty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the view that bind cast and stored, which is the one to add to a container or set as
    // content.
    return rootView;
  }

  @NonNull
  public static LayoutAdPlacementChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPlacementChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false: attaching would make inflate return the parent, and bind
    // needs the layout's own root, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_ad_placement_chart, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdPlacementChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if rb_day and rb_week are both absent, the message names rb_day because
    // it is checked first.
    missingId: {
      id = R.id.ic_chart;
      // findChildViewById searches below rootView, so the root's own id never counts as a match.
      View icChart = ViewBindings.findChildViewById(rootView, id);
      if (icChart == null) {
        break missingId;
      }
      // The include is wrapped at once, so its inner views are resolved before the next lookup
      // here runs.
      LayoutLineChartBinding binding_icChart = LayoutLineChartBinding.bind(icChart);

      id = R.id.line_line;
      View lineLine = ViewBindings.findChildViewById(rootView, id);
      if (lineLine == null) {
        break missingId;
      }

      id = R.id.line_pie;
      View linePie = ViewBindings.findChildViewById(rootView, id);
      if (linePie == null) {
        break missingId;
      }

      id = R.id.ll_pie;
      LinearLayout llPie = ViewBindings.findChildViewById(rootView, id);
      if (llPie == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rb_day;
      RadioButton rbDay = ViewBindings.findChildViewById(rootView, id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_month;
      RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rb_week;
      RadioButton rbWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.rg_date_type;
      MultiRowsRadioGroup rgDateType = ViewBindings.findChildViewById(rootView, id);
      if (rgDateType == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_pie;
      RecyclerView rvPie = ViewBindings.findChildViewById(rootView, id);
      if (rvPie == null) {
        break missingId;
      }

      id = R.id.suggestion_title;
      LinearLayout suggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_pie;
      TextView tvPie = ViewBindings.findChildViewById(rootView, id);
      if (tvPie == null) {
        break missingId;
      }

      id = R.id.tv_pie_empty;
      TextView tvPieEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPieEmpty == null) {
        break missingId;
      }

      // The cast expects the layout root to be a NestedScrollView; any other root type fails with
      // a ClassCastException rather than the missing-view message.
      return new LayoutAdPlacementChartBinding((NestedScrollView) rootView, binding_icChart,
          lineLine, linePie, llPie, pieChart, rbDay, rbMonth, rbWeek, rgDateType, rvList, rvPie,
          suggestionTitle, tvIndex, tvLine, tvPie, tvPieEmpty);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
