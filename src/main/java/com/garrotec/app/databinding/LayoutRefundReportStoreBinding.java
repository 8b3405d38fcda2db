/*
 * Holds direct references to the views of the refund report store layout, whose root is a
 * SwipeRefreshLayout, so callers read them as fields instead of looking them up by id. The inflate
 * methods build the view tree from R.layout.layout_refund_report_store and hand it to bind. bind
 * finds each required child by id and wraps the date section in its own LayoutDateSelectBinding.
 * It constructs the object only when every view is present; a missing view makes it throw before
 * any instance exists, so a returned binding never holds a null field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.DoubleYLineChart;
import com.github.mikephil.charting.charts.PieChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRefundReportStoreBinding implements ViewBinding {
  /**
   * Exposed through getRoot(); it is the same object as the public refresh field, because bind
   * passes the root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final DoubleYLineChart chartReimburseGoods;

  /**
   * commonEmpty, empty and empty1 are bound as ViewStubs. Once a stub is inflated it removes
   * itself from the hierarchy, so the field still points at the stub and not at the view that
   * replaced it.
   */
  @NonNull
  public final ViewStub commonEmpty;

  /**
   * Not a view but a nested binding built from the view with id date, giving typed access to that
   * section's own children.
   */
  @NonNull
  public final LayoutDateSelectBinding date;

  @NonNull
  public final ViewStub empty;

  @NonNull
  public final ViewStub empty1;

  @NonNull
  public final LinearLayout normal;

  @NonNull
  public final PieChart pieChart;

  /**
   * Refers to the root view itself; bind casts the root instead of searching for it by id.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LinearLayout refundLayout;

  @NonNull
  public final LinearLayout refundLayoutValue;

  @NonNull
  public final TextView refundOrderQuantity;

  @NonNull
  public final TextView reimburseMoney;

  @NonNull
  public final TextView reimburseMoneyTitle;

  @NonNull
  public final TextView reimburseNum;

  @NonNull
  public final TextView reimburseRatio;

  @NonNull
  public final RecyclerView returnList;

  @NonNull
  public final RecyclerView returnSuggestions;

  @NonNull
  public final TextView sale;

  @NonNull
  public final TextView saleTitle;

  @NonNull
  public final LinearLayout salesLayout;

  @NonNull
  public final LinearLayout salesLayoutValue;

  @NonNull
  public final LinearLayout suggestionTitle;

  /**
   * Private, so instances come only from bind, which has null-checked every argument first.
   */
  private LayoutRefundReportStoreBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull DoubleYLineChart chartReimburseGoods, @NonNull ViewStub commonEmpty,
      @NonNull LayoutDateSelectBinding date, @NonNull ViewStub empty, @NonNull ViewStub empty1,
      @NonNull LinearLayout normal, @NonNull PieChart pieChart,
      @NonNull SwipeRefreshLayout refresh, @NonNull LinearLayout refundLayout,
      @NonNull LinearLayout refundLayoutValue, @NonNull TextView refundOrderQuantity,
      @NonNull TextView reimburseMoney, @NonNull TextView reimburseMoneyTitle,
      @NonNull TextView reimburseNum, @NonNull TextView reimburseRatio,
      @NonNull RecyclerView returnList, @NonNull RecyclerView returnSuggestions,
      @NonNull TextView sale, @NonNull TextView saleTitle, @NonNull LinearLayout salesLayout,
      @NonNull LinearLayout salesLayoutValue, @NonNull LinearLayout suggestionTitle) {
    this.rootView = rootView;
    this.chartReimburseGoods = chartReimburseGoods;
    this.commonEmpty = commonEmpty;
    this.date = date;
    this.empty = empty;
    this.empty1 = empty1;
    this.normal = normal;
    this.pieChart = pieChart;
    this.refresh = refresh;
    this.refundLayout = refundLayout;
    this.refundLayoutValue = refundLayoutValue;
    this.refundOrderQuantity = refundOrderQuantity;
    this.reimburseMoney = reimburseMoney;
    this.reimburseMoneyTitle = reimburseMoneyTitle;
    this.reimburseNum = reimburseNum;
    this.reimburseRatio = reimburseRatio;
    this.returnList = returnList;
    this.returnSuggestions = returnSuggestions;
    this.sale = sale;
    this.saleTitle = saleTitle;
    this.salesLayout = salesLayout;
    this.salesLayoutValue = salesLayoutValue;
    this.suggestionTitle = suggestionTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not applied and the view is attached
   * nowhere.
   */
  @NonNull
  public static LayoutRefundReportStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundReportStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and
    // attaching is left to addView below. A true attachToParent therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_refund_report_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if it throws, the root may already sit inside
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a SwipeRefreshLayout or the cast before the constructor throws
   * ClassCastException; each child is cast to its field type the same way.
   */
  @NonNull
  public static LayoutRefundReportStoreBinding bind(@NonNull View rootView) {
    // Each step writes the id before its lookup, so after a break this variable names the view
    // that was missing.
    int id;
    // Any null lookup breaks out of this labeled block, skipping construction and falling through
    // to the exception. With several views missing, only the first in this order is reported.
    missingId: {
      id = R.id.chart_reimburse_goods;
      // ViewBindings.findChildViewById searches the root's children and their descendants, never
      // the root itself, which is why refresh is not found this way.
      DoubleYLineChart chartReimburseGoods = (DoubleYLineChart) ViewBindings.findChildViewById(rootView, id);
      if (chartReimburseGoods == null) {
        break missingId;
      }

      id = R.id.common_empty;
      ViewStub commonEmpty = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (commonEmpty == null) {
        break missingId;
      }

      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method uncaught.
      LayoutDateSelectBinding binding_date = LayoutDateSelectBinding.bind(date);

      id = R.id.empty;
      ViewStub empty = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty1;
      ViewStub empty1 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (empty1 == null) {
        break missingId;
      }

      id = R.id.normal;
      LinearLayout normal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // Taken from the root rather than a lookup, so this step cannot break out of the block; a
      // root of another type throws ClassCastException instead.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.refund_layout;
      LinearLayout refundLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (refundLayout == null) {
        break missingId;
      }

      id = R.id.refund_layout_value;
      LinearLayout refundLayoutValue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (refundLayoutValue == null) {
        break missingId;
      }

      id = R.id.refund_order_quantity;
      TextView refundOrderQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refundOrderQuantity == null) {
        break missingId;
      }

      id = R.id.reimburse_money;
      TextView reimburseMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reimburseMoney == null) {
        break missingId;
      }

      id = R.id.reimburse_money_title;
      TextView reimburseMoneyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reimburseMoneyTitle == null) {
        break missingId;
      }

      id = R.id.reimburse_num;
      TextView reimburseNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reimburseNum == null) {
        break missingId;
      }

      id = R.id.reimburse_ratio;
      TextView reimburseRatio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reimburseRatio == null) {
        break missingId;
      }

      id = R.id.return_list;
      RecyclerView returnList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (returnList == null) {
        break missingId;
      }

      id = R.id.return_suggestions;
      RecyclerView returnSuggestions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (returnSuggestions == null) {
        break missingId;
      }

      id = R.id.sale;
      TextView sale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }

      id = R.id.sale_title;
      TextView saleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saleTitle == null) {
        break missingId;
      }

      id = R.id.sales_layout;
      LinearLayout salesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (salesLayout == null) {
        break missingId;
      }

      id = R.id.sales_layout_value;
      LinearLayout salesLayoutValue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (salesLayoutValue == null) {
        break missingId;
      }

      id = R.id.suggestion_title;
      LinearLayout suggestionTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (suggestionTitle == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded; the root is passed twice, as rootView and
      // as refresh.
      return new LayoutRefundReportStoreBinding((SwipeRefreshLayout) rootView, chartReimburseGoods,
          commonEmpty, binding_date, empty, empty1, normal, pieChart, refresh, refundLayout,
          refundLayoutValue, refundOrderQuantity, reimburseMoney, reimburseMoneyTitle, reimburseNum,
          reimburseRatio, returnList, returnSuggestions, sale, saleTitle, salesLayout,
          salesLayoutValue, suggestionTitle);
    }
    // Turns the numeric id into a readable name, e.g.
    // "com.garrotec.app:id/chart_reimburse_goods".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need no throws clause; the message carries the
    // resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
