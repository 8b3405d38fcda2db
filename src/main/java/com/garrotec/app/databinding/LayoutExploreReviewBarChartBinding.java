/*
 * Holds typed references to a review bar-chart panel: the chart, five star check boxes, a
 * multi-row radio group with four period buttons, and a flex layout. The product-review and
 * review-trend bindings reach it as a nested binding by calling bind on their included bar view.
 * bind looks up every required id beneath the root and stops at the first one missing, throwing
 * with its name. Otherwise it builds the instance through the private constructor.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutExploreReviewBarChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  /**
   * Each star level is its own CheckBox field and nothing in this class links them, so code that
   * reads the selection must check all five.
   */
  @NonNull
  public final CheckBox cbStar1;

  @NonNull
  public final CheckBox cbStar2;

  @NonNull
  public final CheckBox cbStar3;

  @NonNull
  public final CheckBox cbStar4;

  @NonNull
  public final CheckBox cbStar5;

  /**
   * The four period buttons are looked up from the binding root, not from daysGroup, so finding
   * them does not depend on where they sit in the tree.
   */
  @NonNull
  public final MultiRowsRadioGroup daysGroup;

  @NonNull
  public final FlexboxLayout flDot;

  @NonNull
  public final RadioButton rbAllTime;

  @NonNull
  public final RadioButton rbNinetyDay;

  @NonNull
  public final RadioButton rbThirtyDay;

  @NonNull
  public final RadioButton rbTwelveMonth;

  private LayoutExploreReviewBarChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull CheckBox cbStar1, @NonNull CheckBox cbStar2,
      @NonNull CheckBox cbStar3, @NonNull CheckBox cbStar4, @NonNull CheckBox cbStar5,
      @NonNull MultiRowsRadioGroup daysGroup, @NonNull FlexboxLayout flDot,
      @NonNull RadioButton rbAllTime, @NonNull RadioButton rbNinetyDay,
      @NonNull RadioButton rbThirtyDay, @NonNull RadioButton rbTwelveMonth) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.cbStar1 = cbStar1;
    this.cbStar2 = cbStar2;
    this.cbStar3 = cbStar3;
    this.cbStar4 = cbStar4;
    this.cbStar5 = cbStar5;
    this.daysGroup = daysGroup;
    this.flDot = flDot;
    this.rbAllTime = rbAllTime;
    this.rbNinetyDay = rbNinetyDay;
    this.rbThirtyDay = rbThirtyDay;
    this.rbTwelveMonth = rbTwelveMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreReviewBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored. The two enclosing bindings do not
    // take this path; they bind an include that is already inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreReviewBarChartBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below attaches, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_explore_review_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreReviewBarChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so at a break it holds the first missing id in this order:
    // bar_chart, the star boxes 1 to 5, days_group, fl_dot, then the four radio buttons.
    missingId: {
      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.cb_star1;
      CheckBox cbStar1 = ViewBindings.findChildViewById(rootView, id);
      if (cbStar1 == null) {
        break missingId;
      }

      id = R.id.cb_star2;
      CheckBox cbStar2 = ViewBindings.findChildViewById(rootView, id);
      if (cbStar2 == null) {
        break missingId;
      }

      id = R.id.cb_star3;
      CheckBox cbStar3 = ViewBindings.findChildViewById(rootView, id);
      if (cbStar3 == null) {
        break missingId;
      }

      id = R.id.cb_star4;
      CheckBox cbStar4 = ViewBindings.findChildViewById(rootView, id);
      if (cbStar4 == null) {
        break missingId;
      }

      id = R.id.cb_star5;
      CheckBox cbStar5 = ViewBindings.findChildViewById(rootView, id);
      if (cbStar5 == null) {
        break missingId;
      }

      id = R.id.days_group;
      MultiRowsRadioGroup daysGroup = ViewBindings.findChildViewById(rootView, id);
      if (daysGroup == null) {
        break missingId;
      }

      id = R.id.fl_dot;
      FlexboxLayout flDot = ViewBindings.findChildViewById(rootView, id);
      if (flDot == null) {
        break missingId;
      }

      id = R.id.rb_all_time;
      RadioButton rbAllTime = ViewBindings.findChildViewById(rootView, id);
      if (rbAllTime == null) {
        break missingId;
      }

      id = R.id.rb_ninety_day;
      RadioButton rbNinetyDay = ViewBindings.findChildViewById(rootView, id);
      if (rbNinetyDay == null) {
        break missingId;
      }

      id = R.id.rb_thirty_day;
      RadioButton rbThirtyDay = ViewBindings.findChildViewById(rootView, id);
      if (rbThirtyDay == null) {
        break missingId;
      }

      id = R.id.rb_twelve_month;
      RadioButton rbTwelveMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbTwelveMonth == null) {
        break missingId;
      }

      // Because the enclosing bindings pass their included view here, that view must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new LayoutExploreReviewBarChartBinding((ConstraintLayout) rootView, barChart, cbStar1,
          cbStar2, cbStar3, cbStar4, cbStar5, daysGroup, flDot, rbAllTime, rbNinetyDay,
          rbThirtyDay, rbTwelveMonth);
    }
    // When bind is reached from an enclosing binding, this exception escapes through that
    // binding's bind. The message then names a chart or star-box id even though the enclosing
    // layout's own ids up to ic_bar were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
