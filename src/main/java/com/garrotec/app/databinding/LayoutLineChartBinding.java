/*
 * Binds R.layout.layout_line_chart, a ConstraintLayout root, to eleven typed descendants. These
 * are a FlexboxLayout, an MPAndroidChart LineChart, a LinearLayout, four RadioButtons, a
 * MultiRowsRadioGroup and three TextViews. Both inflate overloads inflate the layout and hand the
 * root to bind. bind searches each ID in declaration order and builds the binding only when all
 * eleven are present. The first absent ID ends in a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutLineChartBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, this root is a ConstraintLayout, and getRoot returns
   * it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flLegend;

  /**
   * The binding only holds the chart reference; it does no chart setup.
   */
  @NonNull
  public final LineChart lcChart;

  @NonNull
  public final LinearLayout llGradient;

  /**
   * The four RadioButtons are found directly from rootView by ID, not through rgDateType, so each
   * one must exist somewhere under the root whatever group holds it.
   */
  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbStream;

  @NonNull
  public final RadioButton rbWeek;

  /**
   * This field is looked up after the four buttons, so a missing rb_week is reported before a
   * missing rg_date_type.
   */
  @NonNull
  public final MultiRowsRadioGroup rgDateType;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvNumericalValue;

  @NonNull
  public final TextView tvTrend;

  private LayoutLineChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flLegend, @NonNull LineChart lcChart,
      @NonNull LinearLayout llGradient, @NonNull RadioButton rbDay, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbStream, @NonNull RadioButton rbWeek,
      @NonNull MultiRowsRadioGroup rgDateType, @NonNull TextView tvBuy,
      @NonNull TextView tvNumericalValue, @NonNull TextView tvTrend) {
    this.rootView = rootView;
    this.flLegend = flLegend;
    this.lcChart = lcChart;
    this.llGradient = llGradient;
    this.rbDay = rbDay;
    this.rbMonth = rbMonth;
    this.rbStream = rbStream;
    this.rbWeek = rbWeek;
    this.rgDateType = rgDateType;
    this.tvBuy = tvBuy;
    this.tvNumericalValue = tvNumericalValue;
    this.tvTrend = tvTrend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this returns the inflated root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLineChartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // fl_legend is checked first, so a layout lacking every view reports fl_legend.
      id = R.id.fl_legend;
      FlexboxLayout flLegend = ViewBindings.findChildViewById(rootView, id);
      if (flLegend == null) {
        break missingId;
      }

      id = R.id.lc_chart;
      // The lookup is by ID only. The view under lc_chart must be a LineChart or a subclass, or
      // the typed assignment throws ClassCastException.
      LineChart lcChart = ViewBindings.findChildViewById(rootView, id);
      if (lcChart == null) {
        break missingId;
      }

      id = R.id.ll_gradient;
      LinearLayout llGradient = ViewBindings.findChildViewById(rootView, id);
      if (llGradient == null) {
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

      id = R.id.rb_stream;
      RadioButton rbStream = ViewBindings.findChildViewById(rootView, id);
      if (rbStream == null) {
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

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_numerical_value;
      TextView tvNumericalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNumericalValue == null) {
        break missingId;
      }

      // This is the final lookup; it is reached only when the ten earlier views were all found.
      id = R.id.tv_trend;
      TextView tvTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTrend == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eleven views are found; any other root
      // type fails here with ClassCastException.
      return new LayoutLineChartBinding((ConstraintLayout) rootView, flLegend, lcChart, llGradient,
          rbDay, rbMonth, rbStream, rbWeek, rgDateType, tvBuy, tvNumericalValue, tvTrend);
    }
    // id still holds the ID whose lookup returned null, so getResourceName gives a name like
    // package:id/tv_trend for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
