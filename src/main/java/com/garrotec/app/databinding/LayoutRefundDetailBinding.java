/*
 * Binds the refund detail layout, rooted at a ConstraintLayout, to thirty-three child references:
 * two charts, a swipe-refresh container, text views, linear layouts, three recycler lists, two
 * view stubs and bindings for two included layouts. Both inflate overloads inflate the layout
 * resource and end in bind. bind resolves each child by id in a fixed order and builds the object
 * only after every lookup succeeds. For the included date and header layouts, bind first finds the
 * include's root view and then hands it to that layout's own bind. The instance keeps no state
 * beyond these final references.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.DoubleYLineChart;
import com.github.mikephil.charting.charts.PieChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRefundDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DoubleYLineChart chartReimburseGoods;

  /**
   * A binding for the included date selection layout, not a view; the views inside that include
   * are reached through its own fields.
   */
  @NonNull
  public final LayoutDateSelectBinding date;

  @NonNull
  public final TextView day;

  /**
   * Refers to the ViewStub itself. Once a stub is inflated it removes itself from the hierarchy,
   * so this field no longer points at a view in the layout; the inflated content must be reached
   * through the view that inflate returns.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final ViewStub empty1;

  /**
   * A binding for the included product header, built in bind from the include's root view.
   */
  @NonNull
  public final LayoutProductCommonHeaderBinding header;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView month;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView refundDisSellable;

  @NonNull
  public final LinearLayout refundLayout;

  @NonNull
  public final LinearLayout refundLayoutValue;

  @NonNull
  public final TextView refundOrderQuantity;

  @NonNull
  public final TextView refundSellable;

  @NonNull
  public final TextView refundUnknowSellable;

  @NonNull
  public final TextView reimburseMoney;

  @NonNull
  public final TextView reimburseMoneyTitle;

  @NonNull
  public final TextView reimburseNum;

  @NonNull
  public final TextView reimburseRatio;

  /**
   * This class sets no adapter on any of the three RecyclerViews; callers must attach one before
   * the lists can show items.
   */
  @NonNull
  public final RecyclerView returnList;

  @NonNull
  public final RecyclerView returnSuggestions;

  @NonNull
  public final RecyclerView returnTrackList;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView sale;

  @NonNull
  public final TextView saleTitle;

  @NonNull
  public final LinearLayout salesLayout;

  @NonNull
  public final LinearLayout salesLayoutValue;

  @NonNull
  public final LinearLayout sellerableLayout;

  @NonNull
  public final LinearLayout sellerableValueLayout;

  @NonNull
  public final LinearLayout suggestionTitle;

  @NonNull
  public final LinearLayout track;

  @NonNull
  public final TextView week;

  /**
   * Thirty-four positional arguments, many of the same type: left, right, day, month and week are
   * all TextViews. Reordering them here or in the call from bind still compiles but swaps what
   * each field points at.
   */
  private LayoutRefundDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoubleYLineChart chartReimburseGoods, @NonNull LayoutDateSelectBinding date,
      @NonNull TextView day, @NonNull ViewStub empty, @NonNull ViewStub empty1,
      @NonNull LayoutProductCommonHeaderBinding header, @NonNull TextView left,
      @NonNull TextView month, @NonNull PieChart pieChart, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView refundDisSellable, @NonNull LinearLayout refundLayout,
      @NonNull LinearLayout refundLayoutValue, @NonNull TextView refundOrderQuantity,
      @NonNull TextView refundSellable, @NonNull TextView refundUnknowSellable,
      @NonNull TextView reimburseMoney, @NonNull TextView reimburseMoneyTitle,
      @NonNull TextView reimburseNum, @NonNull TextView reimburseRatio,
      @NonNull RecyclerView returnList, @NonNull RecyclerView returnSuggestions,
      @NonNull RecyclerView returnTrackList, @NonNull TextView right, @NonNull TextView sale,
      @NonNull TextView saleTitle, @NonNull LinearLayout salesLayout,
      @NonNull LinearLayout salesLayoutValue, @NonNull LinearLayout sellerableLayout,
      @NonNull LinearLayout sellerableValueLayout, @NonNull LinearLayout suggestionTitle,
      @NonNull LinearLayout track, @NonNull TextView week) {
    this.rootView = rootView;
    this.chartReimburseGoods = chartReimburseGoods;
    this.date = date;
    this.day = day;
    this.empty = empty;
    this.empty1 = empty1;
    this.header = header;
    this.left = left;
    this.month = month;
    this.pieChart = pieChart;
    this.refresh = refresh;
    this.refundDisSellable = refundDisSellable;
    this.refundLayout = refundLayout;
    this.refundLayoutValue = refundLayoutValue;
    this.refundOrderQuantity = refundOrderQuantity;
    this.refundSellable = refundSellable;
    this.refundUnknowSellable = refundUnknowSellable;
    this.reimburseMoney = reimburseMoney;
    this.reimburseMoneyTitle = reimburseMoneyTitle;
    this.reimburseNum = reimburseNum;
    this.reimburseRatio = reimburseRatio;
    this.returnList = returnList;
    this.returnSuggestions = returnSuggestions;
    this.returnTrackList = returnTrackList;
    this.right = right;
    this.sale = sale;
    this.saleTitle = saleTitle;
    this.salesLayout = salesLayout;
    this.salesLayoutValue = salesLayoutValue;
    this.sellerableLayout = sellerableLayout;
    this.sellerableValueLayout = sellerableValueLayout;
    this.suggestionTitle = suggestionTitle;
    this.track = track;
    this.week = week;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top-level ConstraintLayout, not the refresh container found among its children.
    return rootView;
  }

  @NonNull
  public static LayoutRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.layout_refund_detail, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundDetailBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that failed and is the only state the error path
    // uses.
    int id;
    // The first missing view exits this labeled block, and every lookup after it is skipped, so a
    // layout missing several ids reports only the earliest in this order.
    missingId: {
      id = R.id.chart_reimburse_goods;
      // The lookup's return type comes from the assignment, so a view with this id that is not a
      // DoubleYLineChart fails with ClassCastException here rather than returning null.
      DoubleYLineChart chartReimburseGoods = ViewBindings.findChildViewById(rootView, id);
      if (chartReimburseGoods == null) {
        break missingId;
      }

      id = R.id.date;
      // The include is fetched as a plain View; this null check proves only that the include root
      // exists, not its contents.
      View dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }
      // Any exception from LayoutDateSelectBinding.bind propagates from here uncaught, before the
      // remaining lookups run, and then concerns the date layout rather than this one.
      LayoutDateSelectBinding date = LayoutDateSelectBinding.bind(dateView);

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.empty;
      // Both empty and empty1 must still be ViewStub instances when bind runs, because each lookup
      // is typed as ViewStub.
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty1;
      ViewStub empty1 = ViewBindings.findChildViewById(rootView, id);
      if (empty1 == null) {
        break missingId;
      }

      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header include is handled like date: its own bind runs on the include root, and any
      // exception from it leaves this method before the left lookup.
      LayoutProductCommonHeaderBinding header = LayoutProductCommonHeaderBinding.bind(headerView);

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refund_dis_sellable;
      TextView refundDisSellable = ViewBindings.findChildViewById(rootView, id);
      if (refundDisSellable == null) {
        break missingId;
      }

      id = R.id.refund_layout;
      LinearLayout refundLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundLayout == null) {
        break missingId;
      }

      id = R.id.refund_layout_value;
      LinearLayout refundLayoutValue = ViewBindings.findChildViewById(rootView, id);
      if (refundLayoutValue == null) {
        break missingId;
      }

      id = R.id.refund_order_quantity;
      TextView refundOrderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (refundOrderQuantity == null) {
        break missingId;
      }

      id = R.id.refund_sellable;
      TextView refundSellable = ViewBindings.findChildViewById(rootView, id);
      if (refundSellable == null) {
        break missingId;
      }

      id = R.id.refund_unknow_sellable;
      TextView refundUnknowSellable = ViewBindings.findChildViewById(rootView, id);
      if (refundUnknowSellable == null) {
        break missingId;
      }

      id = R.id.reimburse_money;
      TextView reimburseMoney = ViewBindings.findChildViewById(rootView, id);
      if (reimburseMoney == null) {
        break missingId;
      }

      id = R.id.reimburse_money_title;
      TextView reimburseMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (reimburseMoneyTitle == null) {
        break missingId;
      }

      id = R.id.reimburse_num;
      TextView reimburseNum = ViewBindings.findChildViewById(rootView, id);
      if (reimburseNum == null) {
        break missingId;
      }

      id = R.id.reimburse_ratio;
      TextView reimburseRatio = ViewBindings.findChildViewById(rootView, id);
      if (reimburseRatio == null) {
        break missingId;
      }

      id = R.id.return_list;
      RecyclerView returnList = ViewBindings.findChildViewById(rootView, id);
      if (returnList == null) {
        break missingId;
      }

      id = R.id.return_suggestions;
      RecyclerView returnSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (returnSuggestions == null) {
        break missingId;
      }

      id = R.id.return_track_list;
      RecyclerView returnTrackList = ViewBindings.findChildViewById(rootView, id);
      if (returnTrackList == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.sale;
      TextView sale = ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }

      id = R.id.sale_title;
      TextView saleTitle = ViewBindings.findChildViewById(rootView, id);
      if (saleTitle == null) {
        break missingId;
      }

      id = R.id.sales_layout;
      LinearLayout salesLayout = ViewBindings.findChildViewById(rootView, id);
      if (salesLayout == null) {
        break missingId;
      }

      id = R.id.sales_layout_value;
      LinearLayout salesLayoutValue = ViewBindings.findChildViewById(rootView, id);
      if (salesLayoutValue == null) {
        break missingId;
      }

      id = R.id.sellerable_layout;
      LinearLayout sellerableLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerableLayout == null) {
        break missingId;
      }

      id = R.id.sellerable_value_layout;
      LinearLayout sellerableValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerableValueLayout == null) {
        break missingId;
      }

      id = R.id.suggestion_title;
      LinearLayout suggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTitle == null) {
        break missingId;
      }

      id = R.id.track;
      LinearLayout track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException. The
      // thirty-three children follow it in the constructor's parameter order.
      return new LayoutRefundDetailBinding((ConstraintLayout) rootView, chartReimburseGoods, date,
          day, empty, empty1, header, left, month, pieChart, refresh, refundDisSellable,
          refundLayout, refundLayoutValue, refundOrderQuantity, refundSellable, refundUnknowSellable,
          reimburseMoney, reimburseMoneyTitle, reimburseNum, reimburseRatio, returnList,
          returnSuggestions, returnTrackList, right, sale, saleTitle, salesLayout,
          salesLayoutValue, sellerableLayout, sellerableValueLayout, suggestionTitle, track, week);
    }
    // Example: if every lookup through refresh succeeds but refund_dis_sellable is missing, id
    // here is R.id.refund_dis_sellable, the message carries that entry's full resource name, and
    // views after it, such as week, were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
