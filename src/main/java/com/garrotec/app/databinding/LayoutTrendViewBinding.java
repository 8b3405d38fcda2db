/*
 * Wraps the view tree of the layout_trend_view layout in one object whose final fields give typed
 * access to each child found by id. The inflate methods build the tree from the layout resource
 * and pass its root to bind, and bind can also be called on a tree inflated elsewhere. bind finds
 * every required child under the root and wraps each included sub-layout in its own binding class.
 * It builds the object only when every lookup succeeds, and otherwise throws, naming the first id
 * it could not find. Fields are set once by the private constructor and never change.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.CompareLineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, the sole caller of the private constructor, so every field of a
 * constructed instance refers to a view or nested binding that was actually found.
 */
public final class LayoutTrendViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of any other type makes bind throw ClassCastException after all
   * children were found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionCompare;

  /**
   * chartOne and chartTwo share a type but are looked up separately by their own ids, chart_one
   * and chart_two.
   */
  @NonNull
  public final CompareLineChart chartOne;

  @NonNull
  public final CompareLineChart chartTwo;

  @NonNull
  public final RecyclerView contentList;

  /**
   * Not a view but the binding that LayoutDateSelect2Binding.bind produced for the included view
   * with id date; its own getRoot gives that included view.
   */
  @NonNull
  public final LayoutDateSelect2Binding date;

  @NonNull
  public final TextView emptySubTip;

  /**
   * Nested binding built by LayoutProductCommonHeaderBinding.bind on the included view with id
   * header.
   */
  @NonNull
  public final LayoutProductCommonHeaderBinding header;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * The four Barrier fields are ConstraintLayout helpers, yet bind finds and stores them like any
   * other child, so removing one from the layout makes bind fail.
   */
  @NonNull
  public final Barrier lineOne;

  @NonNull
  public final Barrier lineSone;

  @NonNull
  public final Barrier lineStwo;

  @NonNull
  public final Barrier lineTwo;

  @NonNull
  public final ConstraintLayout llLegend;

  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView saleChartTitle;

  /**
   * salesLayout and visitLayout are two separate LayoutTrendCpTitleBinding instances, each bound
   * to its own included view, so a change made through one never touches the other's views.
   */
  @NonNull
  public final LayoutTrendCpTitleBinding salesLayout;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final MaterialButton sortSales;

  @NonNull
  public final MaterialButton sortTrend;

  @NonNull
  public final LinearLayout subAsinLayout;

  @NonNull
  public final TextView titleB1;

  @NonNull
  public final TextView titleB2;

  @NonNull
  public final TextView titleB3;

  @NonNull
  public final TextView titleB4;

  @NonNull
  public final TextView titleS1;

  @NonNull
  public final TextView titleS2;

  @NonNull
  public final TextView titleS3;

  @NonNull
  public final TextView titleS4;

  @NonNull
  public final TextView titleS5;

  /**
   * Nested binding built by LayoutTrendAsinBinding.bind on the included view with id trend.
   */
  @NonNull
  public final LayoutTrendAsinBinding trend;

  @NonNull
  public final TextView trendB2bAmount;

  @NonNull
  public final TextView trendB2bOrders;

  @NonNull
  public final TextView trendB2bRates;

  @NonNull
  public final TextView trendB2bSales;

  @NonNull
  public final TextView trendBuybtn;

  @NonNull
  public final TextView trendChartTitle;

  @NonNull
  public final TextView trendProfit;

  @NonNull
  public final TextView trendPv;

  @NonNull
  public final TextView trendSales;

  @NonNull
  public final TextView trendSell;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvAppNum;

  @NonNull
  public final TextView tvBrowser;

  @NonNull
  public final TextView tvBrowserNum;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvTabPage;

  @NonNull
  public final TextView tvTabSession;

  /**
   * vSplitS1 and vSplitS2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View vSplitS1;

  @NonNull
  public final View vSplitS2;

  @NonNull
  public final TextView valueTwoTip;

  @NonNull
  public final LayoutTrendCpTitleBinding visitLayout;

  /**
   * Stores each argument unchanged, with no lookups or checks; it relies on bind to pass non-null
   * values in the order of this parameter list, and a swapped pair of same-typed arguments would
   * compile but bind the wrong views.
   */
  private LayoutTrendViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionCompare, @NonNull CompareLineChart chartOne,
      @NonNull CompareLineChart chartTwo, @NonNull RecyclerView contentList,
      @NonNull LayoutDateSelect2Binding date, @NonNull TextView emptySubTip,
      @NonNull LayoutProductCommonHeaderBinding header, @NonNull ImageView ivEmpty,
      @NonNull Barrier lineOne, @NonNull Barrier lineSone, @NonNull Barrier lineStwo,
      @NonNull Barrier lineTwo, @NonNull ConstraintLayout llLegend,
      @NonNull SwipeRefreshLayout loading, @NonNull PieChart pieChart,
      @NonNull TextView saleChartTitle, @NonNull LayoutTrendCpTitleBinding salesLayout,
      @NonNull ScrollView scroll, @NonNull MaterialButton sortSales,
      @NonNull MaterialButton sortTrend, @NonNull LinearLayout subAsinLayout,
      @NonNull TextView titleB1, @NonNull TextView titleB2, @NonNull TextView titleB3,
      @NonNull TextView titleB4, @NonNull TextView titleS1, @NonNull TextView titleS2,
      @NonNull TextView titleS3, @NonNull TextView titleS4, @NonNull TextView titleS5,
      @NonNull LayoutTrendAsinBinding trend, @NonNull TextView trendB2bAmount,
      @NonNull TextView trendB2bOrders, @NonNull TextView trendB2bRates,
      @NonNull TextView trendB2bSales, @NonNull TextView trendBuybtn,
      @NonNull TextView trendChartTitle, @NonNull TextView trendProfit, @NonNull TextView trendPv,
      @NonNull TextView trendSales, @NonNull TextView trendSell, @NonNull TextView tvApp,
      @NonNull TextView tvAppNum, @NonNull TextView tvBrowser, @NonNull TextView tvBrowserNum,
      @NonNull TextView tvDeviceTitle, @NonNull TextView tvTabPage, @NonNull TextView tvTabSession,
      @NonNull View vSplitS1, @NonNull View vSplitS2, @NonNull TextView valueTwoTip,
      @NonNull LayoutTrendCpTitleBinding visitLayout) {
    this.rootView = rootView;
    this.actionCompare = actionCompare;
    this.chartOne = chartOne;
    this.chartTwo = chartTwo;
    this.contentList = contentList;
    this.date = date;
    this.emptySubTip = emptySubTip;
    this.header = header;
    this.ivEmpty = ivEmpty;
    this.lineOne = lineOne;
    this.lineSone = lineSone;
    this.lineStwo = lineStwo;
    this.lineTwo = lineTwo;
    this.llLegend = llLegend;
    this.loading = loading;
    this.pieChart = pieChart;
    this.saleChartTitle = saleChartTitle;
    this.salesLayout = salesLayout;
    this.scroll = scroll;
    this.sortSales = sortSales;
    this.sortTrend = sortTrend;
    this.subAsinLayout = subAsinLayout;
    this.titleB1 = titleB1;
    this.titleB2 = titleB2;
    this.titleB3 = titleB3;
    this.titleB4 = titleB4;
    this.titleS1 = titleS1;
    this.titleS2 = titleS2;
    this.titleS3 = titleS3;
    this.titleS4 = titleS4;
    this.titleS5 = titleS5;
    this.trend = trend;
    this.trendB2bAmount = trendB2bAmount;
    this.trendB2bOrders = trendB2bOrders;
    this.trendB2bRates = trendB2bRates;
    this.trendB2bSales = trendB2bSales;
    this.trendBuybtn = trendBuybtn;
    this.trendChartTitle = trendChartTitle;
    this.trendProfit = trendProfit;
    this.trendPv = trendPv;
    this.trendSales = trendSales;
    this.trendSell = trendSell;
    this.tvApp = tvApp;
    this.tvAppNum = tvAppNum;
    this.tvBrowser = tvBrowser;
    this.tvBrowserNum = tvBrowserNum;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvTabPage = tvTabPage;
    this.tvTabSession = tvTabSession;
    this.vSplitS1 = vSplitS1;
    this.vSplitS2 = vSplitS2;
    this.valueTwoTip = valueTwoTip;
    this.visitLayout = visitLayout;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout, narrowing the ViewBinding return type so
   * callers need no cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrendViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no parent-derived layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is left to the next step because an attaching inflate would return the parent, and bind must
    // receive the inflated root instead.
    View root = inflater.inflate(R.layout.layout_trend_view, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so the view is already in the parent when a missing child
    // makes bind throw.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the expected ids, whether or not it came from
   * inflate.
   */
  @NonNull
  public static LayoutTrendViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in a fixed order, and the first missing view ends the search at once, so later
    // ids are never checked; for example, if both scroll and tv_app are absent, only scroll is
    // reported.
    missingId: {
      id = R.id.action_compare;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id; the result is assigned to the declared type without a check, so a view of a
      // different type under this id fails here with ClassCastException.
      TextView actionCompare = ViewBindings.findChildViewById(rootView, id);
      if (actionCompare == null) {
        break missingId;
      }

      id = R.id.chart_one;
      CompareLineChart chartOne = ViewBindings.findChildViewById(rootView, id);
      if (chartOne == null) {
        break missingId;
      }

      id = R.id.chart_two;
      CompareLineChart chartTwo = ViewBindings.findChildViewById(rootView, id);
      if (chartTwo == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.date;
      // Included layouts are first found as plain views and then handed to their own binding
      // class.
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // The nested bind runs at once, so if a child inside the included layout is missing, its
      // exception comes from here before any later id in this method is checked.
      LayoutDateSelect2Binding binding_date = LayoutDateSelect2Binding.bind(date);

      id = R.id.empty_sub_tip;
      TextView emptySubTip = ViewBindings.findChildViewById(rootView, id);
      if (emptySubTip == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Same pattern as date: find the included view, then bind it with its own class.
      LayoutProductCommonHeaderBinding binding_header = LayoutProductCommonHeaderBinding.bind(header);

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.line_one;
      Barrier lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.line_sone;
      Barrier lineSone = ViewBindings.findChildViewById(rootView, id);
      if (lineSone == null) {
        break missingId;
      }

      id = R.id.line_stwo;
      Barrier lineStwo = ViewBindings.findChildViewById(rootView, id);
      if (lineStwo == null) {
        break missingId;
      }

      id = R.id.line_two;
      Barrier lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.ll_legend;
      ConstraintLayout llLegend = ViewBindings.findChildViewById(rootView, id);
      if (llLegend == null) {
        break missingId;
      }

      id = R.id.loading;
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.sale_chart_title;
      TextView saleChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (saleChartTitle == null) {
        break missingId;
      }

      id = R.id.sales_layout;
      View salesLayout = ViewBindings.findChildViewById(rootView, id);
      if (salesLayout == null) {
        break missingId;
      }
      // First of two LayoutTrendCpTitleBinding objects; the second is built from visit_layout near
      // the end.
      LayoutTrendCpTitleBinding binding_salesLayout = LayoutTrendCpTitleBinding.bind(salesLayout);

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sort_sales;
      MaterialButton sortSales = ViewBindings.findChildViewById(rootView, id);
      if (sortSales == null) {
        break missingId;
      }

      id = R.id.sort_trend;
      MaterialButton sortTrend = ViewBindings.findChildViewById(rootView, id);
      if (sortTrend == null) {
        break missingId;
      }

      id = R.id.sub_asin_layout;
      LinearLayout subAsinLayout = ViewBindings.findChildViewById(rootView, id);
      if (subAsinLayout == null) {
        break missingId;
      }

      id = R.id.title_b1;
      TextView titleB1 = ViewBindings.findChildViewById(rootView, id);
      if (titleB1 == null) {
        break missingId;
      }

      id = R.id.title_b2;
      TextView titleB2 = ViewBindings.findChildViewById(rootView, id);
      if (titleB2 == null) {
        break missingId;
      }

      id = R.id.title_b3;
      TextView titleB3 = ViewBindings.findChildViewById(rootView, id);
      if (titleB3 == null) {
        break missingId;
      }

      id = R.id.title_b4;
      TextView titleB4 = ViewBindings.findChildViewById(rootView, id);
      if (titleB4 == null) {
        break missingId;
      }

      id = R.id.title_s1;
      TextView titleS1 = ViewBindings.findChildViewById(rootView, id);
      if (titleS1 == null) {
        break missingId;
      }

      id = R.id.title_s2;
      TextView titleS2 = ViewBindings.findChildViewById(rootView, id);
      if (titleS2 == null) {
        break missingId;
      }

      id = R.id.title_s3;
      TextView titleS3 = ViewBindings.findChildViewById(rootView, id);
      if (titleS3 == null) {
        break missingId;
      }

      id = R.id.title_s4;
      TextView titleS4 = ViewBindings.findChildViewById(rootView, id);
      if (titleS4 == null) {
        break missingId;
      }

      id = R.id.title_s5;
      TextView titleS5 = ViewBindings.findChildViewById(rootView, id);
      if (titleS5 == null) {
        break missingId;
      }

      id = R.id.trend;
      View trend = ViewBindings.findChildViewById(rootView, id);
      if (trend == null) {
        break missingId;
      }
      // Any failure inside LayoutTrendAsinBinding.bind stops this method before the trend_b2b ids
      // are looked up.
      LayoutTrendAsinBinding binding_trend = LayoutTrendAsinBinding.bind(trend);

      id = R.id.trend_b2b_amount;
      TextView trendB2bAmount = ViewBindings.findChildViewById(rootView, id);
      if (trendB2bAmount == null) {
        break missingId;
      }

      id = R.id.trend_b2b_orders;
      TextView trendB2bOrders = ViewBindings.findChildViewById(rootView, id);
      if (trendB2bOrders == null) {
        break missingId;
      }

      id = R.id.trend_b2b_rates;
      TextView trendB2bRates = ViewBindings.findChildViewById(rootView, id);
      if (trendB2bRates == null) {
        break missingId;
      }

      id = R.id.trend_b2b_sales;
      TextView trendB2bSales = ViewBindings.findChildViewById(rootView, id);
      if (trendB2bSales == null) {
        break missingId;
      }

      id = R.id.trend_buybtn;
      TextView trendBuybtn = ViewBindings.findChildViewById(rootView, id);
      if (trendBuybtn == null) {
        break missingId;
      }

      id = R.id.trend_chart_title;
      TextView trendChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (trendChartTitle == null) {
        break missingId;
      }

      id = R.id.trend_profit;
      TextView trendProfit = ViewBindings.findChildViewById(rootView, id);
      if (trendProfit == null) {
        break missingId;
      }

      id = R.id.trend_pv;
      TextView trendPv = ViewBindings.findChildViewById(rootView, id);
      if (trendPv == null) {
        break missingId;
      }

      id = R.id.trend_sales;
      TextView trendSales = ViewBindings.findChildViewById(rootView, id);
      if (trendSales == null) {
        break missingId;
      }

      id = R.id.trend_sell;
      TextView trendSell = ViewBindings.findChildViewById(rootView, id);
      if (trendSell == null) {
        break missingId;
      }

      id = R.id.tv_app;
      TextView tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tv_app_num;
      TextView tvAppNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNum == null) {
        break missingId;
      }

      id = R.id.tv_browser;
      TextView tvBrowser = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowser == null) {
        break missingId;
      }

      id = R.id.tv_browser_num;
      TextView tvBrowserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowserNum == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      TextView tvDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_page;
      TextView tvTabPage = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPage == null) {
        break missingId;
      }

      id = R.id.tv_tab_session;
      TextView tvTabSession = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSession == null) {
        break missingId;
      }

      id = R.id.v_split_s1;
      // v_split_s1 and v_split_s2 are looked up as plain View, matching their field type, so any
      // view class under these ids is accepted.
      View vSplitS1 = ViewBindings.findChildViewById(rootView, id);
      if (vSplitS1 == null) {
        break missingId;
      }

      id = R.id.v_split_s2;
      View vSplitS2 = ViewBindings.findChildViewById(rootView, id);
      if (vSplitS2 == null) {
        break missingId;
      }

      id = R.id.value_two_tip;
      TextView valueTwoTip = ViewBindings.findChildViewById(rootView, id);
      if (valueTwoTip == null) {
        break missingId;
      }

      id = R.id.visit_layout;
      View visitLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitLayout == null) {
        break missingId;
      }
      // Second LayoutTrendCpTitleBinding, independent of the one built for sales_layout.
      LayoutTrendCpTitleBinding binding_visitLayout = LayoutTrendCpTitleBinding.bind(visitLayout);

      // The cast to ConstraintLayout happens only here, after every lookup has succeeded.
      return new LayoutTrendViewBinding((ConstraintLayout) rootView, actionCompare, chartOne,
          chartTwo, contentList, binding_date, emptySubTip, binding_header, ivEmpty, lineOne,
          lineSone, lineStwo, lineTwo, llLegend, loading, pieChart, saleChartTitle,
          binding_salesLayout, scroll, sortSales, sortTrend, subAsinLayout, titleB1, titleB2,
          titleB3, titleB4, titleS1, titleS2, titleS3, titleS4, titleS5, binding_trend,
          trendB2bAmount, trendB2bOrders, trendB2bRates, trendB2bSales, trendBuybtn,
          trendChartTitle, trendProfit, trendPv, trendSales, trendSell, tvApp, tvAppNum, tvBrowser,
          tvBrowserNum, tvDeviceTitle, tvTabPage, tvTabSession, vSplitS1, vSplitS2, valueTwoTip,
          binding_visitLayout);
    }
    // Reached only through a break, with id still holding the failed id; getResourceName turns it
    // into the full package:type/entry name so the message shows the id's name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name after the fixed message
    // text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
