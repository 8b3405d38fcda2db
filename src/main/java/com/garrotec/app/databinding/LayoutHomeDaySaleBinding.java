/*
 * Binds the home day-sale layout: its root LinearLayout, one TextView, and two included
 * sub-layouts that are wrapped in their own binding objects. The inflate overloads build the
 * layout and pass its root to bind. bind finds each child by id, nests a binding around each
 * included view, and throws, naming the first id it cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeDaySaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An included sub-layout; callers reach its inner views through this nested binding.
   */
  @NonNull
  public final LayoutHomeCommonTitleBinding dayProfit;

  /**
   * The same object as rootView: bind assigns the root here, so this field needs no lookup and
   * cannot trigger the missing-id path.
   */
  @NonNull
  public final LinearLayout homeDayMain;

  @NonNull
  public final LayoutChartLegendBinding icChart;

  @NonNull
  public final TextView noOrderContent;

  private LayoutHomeDaySaleBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHomeCommonTitleBinding dayProfit, @NonNull LinearLayout homeDayMain,
      @NonNull LayoutChartLegendBinding icChart, @NonNull TextView noOrderContent) {
    this.rootView = rootView;
    this.dayProfit = dayProfit;
    this.homeDayMain = homeDayMain;
    this.icChart = icChart;
    this.noOrderContent = noOrderContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeDaySaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeDaySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_day_sale, parent, false);
    // parent must be non-null when attachToParent is true; the add happens here so bind still
    // receives the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeDaySaleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as day_profit, ic_chart, no_order_content, and the first absent one is the id
    // reported.
    missingId: {
      id = R.id.day_profit;
      View dayProfit = ViewBindings.findChildViewById(rootView, id);
      if (dayProfit == null) {
        break missingId;
      }
      // The found view becomes the root of the nested binding, so its own children are resolved by
      // that binding's bind, not here.
      LayoutHomeCommonTitleBinding binding_dayProfit = LayoutHomeCommonTitleBinding.bind(dayProfit);

      // An unchecked cast of the root placed mid-block, so a non-LinearLayout root throws
      // ClassCastException once day_profit has been found.
      LinearLayout homeDayMain = (LinearLayout) rootView;

      id = R.id.ic_chart;
      View icChart = ViewBindings.findChildViewById(rootView, id);
      if (icChart == null) {
        break missingId;
      }
      LayoutChartLegendBinding binding_icChart = LayoutChartLegendBinding.bind(icChart);

      id = R.id.no_order_content;
      TextView noOrderContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noOrderContent == null) {
        break missingId;
      }

      return new LayoutHomeDaySaleBinding((LinearLayout) rootView, binding_dayProfit, homeDayMain,
          binding_icChart, noOrderContent);
    }
    // id still holds the failed lookup, turned into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
