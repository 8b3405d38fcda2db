/*
 * Holds typed references to the views of the report layout so callers can reach them without
 * repeated findViewById calls. Control enters through inflate, which builds a view tree from
 * R.layout.layout_report and may add it to a parent, or goes straight to bind when a tree already
 * exists. Either way, bind looks up each required id under the root, casts the view to its
 * declared type and passes all of them to the private constructor. The first id that cannot be
 * found stops the lookup and ends in a NullPointerException naming that id, so a binding object
 * only exists with every field non-null. After construction each field is final and points into
 * the single tree returned by getRoot.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;
import com.garrotec.app.widget.graph.LineChart2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding only through getRoot; every other member is specific to this layout.
 * Instances come only from bind, because the constructor is private and bind is its only caller.
 */
public final class LayoutReportBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to ConstraintLayout before storing it,
   * so binding a tree whose root is some other type fails with ClassCastException, not with the
   * missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.action_share. It is cast to LinearLayout, so changing that view's type in the
   * layout makes bind throw ClassCastException. The same holds for every typed field below.
   */
  @NonNull
  public final LinearLayout actionShare;

  @NonNull
  public final ImageView ad;

  @NonNull
  public final LinearLayout adLayout;

  /**
   * Bound from R.id.ad_report. The binding sets no adapter or layout manager on this or any other
   * RecyclerView field, so the list shows nothing until the caller supplies both.
   */
  @NonNull
  public final RecyclerView adReport;

  @NonNull
  public final RecyclerView costReport;

  @NonNull
  public final TextView costTitleSales;

  /**
   * Found by id from the root like every other field. The binding calls nothing on it, so the
   * checked-button state and any listener are left entirely to the caller.
   */
  @NonNull
  public final MultiRowsRadioGroup daysGroup;

  /**
   * Holds the ViewStub itself. The views it inflates are not bound here, and once the stub is
   * inflated it leaves the hierarchy, so this reference no longer points at anything visible; the
   * caller must keep what ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub emptyContent;

  @NonNull
  public final LinearLayout indicatorLayout;

  /**
   * Looked up from the root rather than from daysGroup, so the lookup works wherever the button
   * sits in the tree, as long as the id stays unique under the root.
   */
  @NonNull
  public final RadioButton lastSevenDay;

  @NonNull
  public final RadioButton lastThirtyDay;

  @NonNull
  public final LinearLayout layoutAdItems;

  @NonNull
  public final LinearLayout layoutStore;

  /**
   * The binding only stores this SwipeRefreshLayout. Refresh listeners and the refreshing flag are
   * set by the caller.
   */
  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final TextView reimburseMoney;

  /**
   * One of many TextView/ImageView sets named report…Updown, report…UpdownIcon and report…Value.
   * Each member of a set is looked up on its own in bind; this class creates no link between them.
   */
  @NonNull
  public final TextView reportAdAcosUpdown;

  @NonNull
  public final ImageView reportAdAcosUpdownIcon;

  @NonNull
  public final TextView reportAdAcosValue;

  @NonNull
  public final TextView reportAdCostTitle;

  @NonNull
  public final TextView reportAdCostUpdown;

  @NonNull
  public final ImageView reportAdCostUpdownIcon;

  @NonNull
  public final TextView reportAdCostValue;

  @NonNull
  public final TextView reportAdSalesTitle;

  @NonNull
  public final TextView reportAdSalesUpdown;

  @NonNull
  public final ImageView reportAdSalesUpdownIcon;

  @NonNull
  public final TextView reportAdSalesValue;

  @NonNull
  public final TextView reportExchangeRatioUpdown;

  @NonNull
  public final ImageView reportExchangeRatioUpdownIcon;

  @NonNull
  public final TextView reportExchangeRatioValue;

  @NonNull
  public final TextView reportOrderUpdown;

  @NonNull
  public final ImageView reportOrderUpdownIcon;

  /**
   * The field and its id keep the spelling "oreder" (R.id.report_oreder_value), while the
   * neighbouring order fields use "order". Code that refers to this view must use the name exactly
   * as written.
   */
  @NonNull
  public final TextView reportOrederValue;

  /**
   * Bound from R.id.report_overview. No adapter is attached here, so the pager stays empty until
   * the caller sets one.
   */
  @NonNull
  public final ViewPager reportOverview;

  @NonNull
  public final TextView reportProfitRatioUpdown;

  @NonNull
  public final ImageView reportProfitRatioUpdownIcon;

  @NonNull
  public final TextView reportProfitRatioValue;

  @NonNull
  public final TextView reportProfitTitle;

  @NonNull
  public final TextView reportProfitUpdown;

  @NonNull
  public final ImageView reportProfitUpdownIcon;

  @NonNull
  public final TextView reportProfitValue;

  @NonNull
  public final TextView reportReimburseMoneyUpdown;

  @NonNull
  public final ImageView reportReimburseMoneyUpdownIcon;

  @NonNull
  public final TextView reportReimburseMoneyValue;

  @NonNull
  public final TextView reportReimburseNumUpdown;

  @NonNull
  public final ImageView reportReimburseNumUpdownIcon;

  @NonNull
  public final TextView reportReimburseNumValue;

  /**
   * Its id is report_reimburse_ratio_icon, without the "updown" segment the sibling icon fields
   * carry. The field name follows that id.
   */
  @NonNull
  public final ImageView reportReimburseRatioIcon;

  @NonNull
  public final TextView reportReimburseRatioUpdown;

  @NonNull
  public final TextView reportReimburseRatioValue;

  @NonNull
  public final TextView reportSalesCountUpdown;

  @NonNull
  public final ImageView reportSalesCountUpdownIcon;

  @NonNull
  public final TextView reportSalesCountValue;

  @NonNull
  public final TextView reportSalesTitle;

  @NonNull
  public final TextView reportSalesUpdown;

  @NonNull
  public final ImageView reportSalesUpdownIcon;

  @NonNull
  public final TextView reportSalesValue;

  /**
   * Kept separate from reportTopAsinData below. Each RecyclerView is bound from its own id and
   * needs its own adapter.
   */
  @NonNull
  public final RecyclerView reportTopAsin;

  @NonNull
  public final RecyclerView reportTopAsinData;

  @NonNull
  public final TextView reportViewUpdown;

  @NonNull
  public final ImageView reportViewUpdownIcon;

  @NonNull
  public final TextView reportViewValue;

  /**
   * Third button alongside lastSevenDay and lastThirtyDay. It is required as well: if its id is
   * missing, bind fails even when the other two are present.
   */
  @NonNull
  public final RadioButton selfDefineDay;

  @NonNull
  public final ImageView setColumn;

  @NonNull
  public final ImageView store;

  /**
   * Typed as the app's LineChart2, so the view declared under R.id.store_sale must be that class
   * or a subclass, or the cast in bind throws.
   */
  @NonNull
  public final LineChart2 storeSale;

  /**
   * Last field that bind checks. If it is absent, every earlier lookup has still run and succeeded
   * before the exception is thrown.
   */
  @NonNull
  public final TextView topAsinNodata;

  private LayoutReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionShare, @NonNull ImageView ad, @NonNull LinearLayout adLayout,
      @NonNull RecyclerView adReport, @NonNull RecyclerView costReport,
      @NonNull TextView costTitleSales, @NonNull MultiRowsRadioGroup daysGroup,
      @NonNull ViewStub emptyContent, @NonNull LinearLayout indicatorLayout,
      @NonNull RadioButton lastSevenDay, @NonNull RadioButton lastThirtyDay,
      @NonNull LinearLayout layoutAdItems, @NonNull LinearLayout layoutStore,
      @NonNull SwipeRefreshLayout loading, @NonNull TextView reimburseMoney,
      @NonNull TextView reportAdAcosUpdown, @NonNull ImageView reportAdAcosUpdownIcon,
      @NonNull TextView reportAdAcosValue, @NonNull TextView reportAdCostTitle,
      @NonNull TextView reportAdCostUpdown, @NonNull ImageView reportAdCostUpdownIcon,
      @NonNull TextView reportAdCostValue, @NonNull TextView reportAdSalesTitle,
      @NonNull TextView reportAdSalesUpdown, @NonNull ImageView reportAdSalesUpdownIcon,
      @NonNull TextView reportAdSalesValue, @NonNull TextView reportExchangeRatioUpdown,
      @NonNull ImageView reportExchangeRatioUpdownIcon, @NonNull TextView reportExchangeRatioValue,
      @NonNull TextView reportOrderUpdown, @NonNull ImageView reportOrderUpdownIcon,
      @NonNull TextView reportOrederValue, @NonNull ViewPager reportOverview,
      @NonNull TextView reportProfitRatioUpdown, @NonNull ImageView reportProfitRatioUpdownIcon,
      @NonNull TextView reportProfitRatioValue, @NonNull TextView reportProfitTitle,
      @NonNull TextView reportProfitUpdown, @NonNull ImageView reportProfitUpdownIcon,
      @NonNull TextView reportProfitValue, @NonNull TextView reportReimburseMoneyUpdown,
      @NonNull ImageView reportReimburseMoneyUpdownIcon,
      @NonNull TextView reportReimburseMoneyValue, @NonNull TextView reportReimburseNumUpdown,
      @NonNull ImageView reportReimburseNumUpdownIcon, @NonNull TextView reportReimburseNumValue,
      @NonNull ImageView reportReimburseRatioIcon, @NonNull TextView reportReimburseRatioUpdown,
      @NonNull TextView reportReimburseRatioValue, @NonNull TextView reportSalesCountUpdown,
      @NonNull ImageView reportSalesCountUpdownIcon, @NonNull TextView reportSalesCountValue,
      @NonNull TextView reportSalesTitle, @NonNull TextView reportSalesUpdown,
      @NonNull ImageView reportSalesUpdownIcon, @NonNull TextView reportSalesValue,
      @NonNull RecyclerView reportTopAsin, @NonNull RecyclerView reportTopAsinData,
      @NonNull TextView reportViewUpdown, @NonNull ImageView reportViewUpdownIcon,
      @NonNull TextView reportViewValue, @NonNull RadioButton selfDefineDay,
      @NonNull ImageView setColumn, @NonNull ImageView store, @NonNull LineChart2 storeSale,
      @NonNull TextView topAsinNodata) {
    // Plain field assignments. Each field is final and set exactly once, so the binding never
    // changes which view it refers to after bind returns.
    this.rootView = rootView;
    this.actionShare = actionShare;
    this.ad = ad;
    this.adLayout = adLayout;
    this.adReport = adReport;
    this.costReport = costReport;
    this.costTitleSales = costTitleSales;
    this.daysGroup = daysGroup;
    this.emptyContent = emptyContent;
    this.indicatorLayout = indicatorLayout;
    this.lastSevenDay = lastSevenDay;
    this.lastThirtyDay = lastThirtyDay;
    this.layoutAdItems = layoutAdItems;
    this.layoutStore = layoutStore;
    this.loading = loading;
    this.reimburseMoney = reimburseMoney;
    this.reportAdAcosUpdown = reportAdAcosUpdown;
    this.reportAdAcosUpdownIcon = reportAdAcosUpdownIcon;
    this.reportAdAcosValue = reportAdAcosValue;
    this.reportAdCostTitle = reportAdCostTitle;
    this.reportAdCostUpdown = reportAdCostUpdown;
    this.reportAdCostUpdownIcon = reportAdCostUpdownIcon;
    this.reportAdCostValue = reportAdCostValue;
    this.reportAdSalesTitle = reportAdSalesTitle;
    this.reportAdSalesUpdown = reportAdSalesUpdown;
    this.reportAdSalesUpdownIcon = reportAdSalesUpdownIcon;
    this.reportAdSalesValue = reportAdSalesValue;
    this.reportExchangeRatioUpdown = reportExchangeRatioUpdown;
    this.reportExchangeRatioUpdownIcon = reportExchangeRatioUpdownIcon;
    this.reportExchangeRatioValue = reportExchangeRatioValue;
    this.reportOrderUpdown = reportOrderUpdown;
    this.reportOrderUpdownIcon = reportOrderUpdownIcon;
    this.reportOrederValue = reportOrederValue;
    this.reportOverview = reportOverview;
    this.reportProfitRatioUpdown = reportProfitRatioUpdown;
    this.reportProfitRatioUpdownIcon = reportProfitRatioUpdownIcon;
    this.reportProfitRatioValue = reportProfitRatioValue;
    this.reportProfitTitle = reportProfitTitle;
    this.reportProfitUpdown = reportProfitUpdown;
    this.reportProfitUpdownIcon = reportProfitUpdownIcon;
    this.reportProfitValue = reportProfitValue;
    this.reportReimburseMoneyUpdown = reportReimburseMoneyUpdown;
    this.reportReimburseMoneyUpdownIcon = reportReimburseMoneyUpdownIcon;
    this.reportReimburseMoneyValue = reportReimburseMoneyValue;
    this.reportReimburseNumUpdown = reportReimburseNumUpdown;
    this.reportReimburseNumUpdownIcon = reportReimburseNumUpdownIcon;
    this.reportReimburseNumValue = reportReimburseNumValue;
    this.reportReimburseRatioIcon = reportReimburseRatioIcon;
    this.reportReimburseRatioUpdown = reportReimburseRatioUpdown;
    this.reportReimburseRatioValue = reportReimburseRatioValue;
    this.reportSalesCountUpdown = reportSalesCountUpdown;
    this.reportSalesCountUpdownIcon = reportSalesCountUpdownIcon;
    this.reportSalesCountValue = reportSalesCountValue;
    this.reportSalesTitle = reportSalesTitle;
    this.reportSalesUpdown = reportSalesUpdown;
    this.reportSalesUpdownIcon = reportSalesUpdownIcon;
    this.reportSalesValue = reportSalesValue;
    this.reportTopAsin = reportTopAsin;
    this.reportTopAsinData = reportTopAsinData;
    this.reportViewUpdown = reportViewUpdown;
    this.reportViewUpdownIcon = reportViewUpdownIcon;
    this.reportViewValue = reportViewValue;
    this.selfDefineDay = selfDefineDay;
    this.setColumn = setColumn;
    this.store = store;
    this.storeSale = storeSale;
    this.topAsinNodata = topAsinNodata;
  }

  /**
   * Returns the same ConstraintLayout that bind received. The caller places this view on screen;
   * when inflate(inflater) was used, it is not attached anywhere yet.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, the inflater cannot build layout params for
   * the root from its layout_ attributes, and the tree is left unattached.
   */
  @NonNull
  public static LayoutReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. With attachToParent false, parent only supplies layout params and may be null.
   */
  @NonNull
  public static LayoutReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is requested. The inflater
    // then returns the layout's own root rather than the parent, which bind needs in order to cast
    // it to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_report, parent, false);
    // Attaching happens here, by hand, after inflation. For example, inflate(i, container, true)
    // adds the new ConstraintLayout as the last child of container before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding are not separated. A layout that lacks a required id throws from
    // inflate as well, after the view may already have been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, but every required id must be present
   * under rootView with a matching type. Lookups run in field order and stop at the first absent
   * id.
   */
  @NonNull
  public static LayoutReportBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it keeps its last value after a break. The error path
    // uses it to name the view that was not found.
    int id;
    // Every null check leaves this block with break, which skips the final return and falls
    // through to the exception. The only way to return normally is to reach the end with all
    // lookups non-null.
    missingId: {
      id = R.id.action_share;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view carries the id. The cast applies only to a non-null result, so an absent view
      // reaches the null check rather than a ClassCastException.
      LinearLayout actionShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.ad;
      ImageView ad = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      LinearLayout adLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_report;
      RecyclerView adReport = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (adReport == null) {
        break missingId;
      }

      id = R.id.cost_report;
      RecyclerView costReport = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (costReport == null) {
        break missingId;
      }

      id = R.id.cost_title_sales;
      TextView costTitleSales = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (costTitleSales == null) {
        break missingId;
      }

      id = R.id.days_group;
      // Cast to the app's MultiRowsRadioGroup. A plain RadioGroup or any other class under this id
      // throws ClassCastException here.
      MultiRowsRadioGroup daysGroup = (MultiRowsRadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (daysGroup == null) {
        break missingId;
      }

      id = R.id.empty_content;
      // A ViewStub is found by its id only until it is inflated. Calling bind on a tree where this
      // stub has already been replaced returns null here and ends in the missing-view exception
      // for empty_content.
      ViewStub emptyContent = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.last_seven_day;
      // Each day button is checked on its own. A missing last_seven_day stops the lookup here, and
      // last_thirty_day is never examined.
      RadioButton lastSevenDay = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (lastSevenDay == null) {
        break missingId;
      }

      id = R.id.last_thirty_day;
      RadioButton lastThirtyDay = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (lastThirtyDay == null) {
        break missingId;
      }

      id = R.id.layout_ad_items;
      LinearLayout layoutAdItems = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAdItems == null) {
        break missingId;
      }

      id = R.id.layout_store;
      LinearLayout layoutStore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.loading;
      // The refresh layout is looked up below rootView like any other child. This works whether it
      // wraps other bound views or sits beside them.
      SwipeRefreshLayout loading = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.reimburse_money;
      TextView reimburseMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reimburseMoney == null) {
        break missingId;
      }

      id = R.id.report_ad_acos_updown;
      TextView reportAdAcosUpdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportAdAcosUpdown == null) {
        break missingId;
      }

      id = R.id.report_ad_acos_updown_icon;
      ImageView reportAdAcosUpdownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reportAdAcosUpdownIcon == null) {
        break missingId;
      }

      id = R.id.report_ad_acos_value;
      TextView reportAdAcosValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportAdAcosValue == null) {
        break missingId;
      }

      id = R.id.report_ad_cost_title;
      TextView reportAdCostTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportAdCostTitle == null) {
        break missingId;
      }

      id = R.id.report_ad_cost_updown;
      TextView reportAdCostUpdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportAdCostUpdown == null) {
        break missingId;
      }

      id = R.id.report_ad_cost_updown_icon;
      ImageView reportAdCostUpdownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reportAdCostUpdownIcon == null) {
        break missingId;
      }

      id = R.id.report_ad_cost_value;
      TextView reportAdCostValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportAdCostValue == null) {
        break missingId;
      }

      id = R.id.report_ad_sales_title;
      TextView reportAdSalesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportAdSalesTitle == null) {
        break missingId;
      }

      id = R.id.report_ad_sales_updown;
      TextView reportAdSalesUpdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportAdSalesUpdown == null) {
        break missingId;
      }

      id = R.id.report_ad_sales_updown_icon;
      ImageView reportAdSalesUpdownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reportAdSalesUpdownIcon == null) {
        break missingId;
      }

      id = R.id.report_ad_sales_value;
      TextView reportAdSalesValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportAdSalesValue == null) {
        break missingId;
      }

      id = R.id.report_exchange_ratio_updown;
      TextView reportExchangeRatioUpdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportExchangeRatioUpdown == null) {
        break missingId;
      }

      id = R.id.report_exchange_ratio_updown_icon;
      ImageView reportExchangeRatioUpdownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reportExchangeRatioUpdownIcon == null) {
        break missingId;
      }

      id = R.id.report_exchange_ratio_value;
      TextView reportExchangeRatioValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportExchangeRatioValue == null) {
        break missingId;
      }

      id = R.id.report_order_updown;
      TextView reportOrderUpdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportOrderUpdown == null) {
        break missingId;
      }

      id = R.id.report_order_updown_icon;
      ImageView reportOrderUpdownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reportOrderUpdownIcon == null) {
        break missingId;
      }

      id = R.id.report_oreder_value;
      TextView reportOrederValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportOrederValue == null) {
        break missingId;
      }

      id = R.id.report_overview;
      // The same null-then-break pattern continues for every remaining id, so one absent view
      // anywhere in the list is enough to prevent construction.
      ViewPager reportOverview = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (reportOverview == null) {
        break missingId;
      }

      id = R.id.report_profit_ratio_updown;
      TextView reportProfitRatioUpdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportProfitRatioUpdown == null) {
        break missingId;
      }

      id = R.id.report_profit_ratio_updown_icon;
      ImageView reportProfitRatioUpdownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reportProfitRatioUpdownIcon == null) {
        break missingId;
      }

      id = R.id.report_profit_ratio_value;
      TextView reportProfitRatioValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportProfitRatioValue == null) {
        break missingId;
      }

      id = R.id.report_profit_title;
      TextView reportProfitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportProfitTitle == null) {
        break missingId;
      }

      id = R.id.report_profit_updown;
      TextView reportProfitUpdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportProfitUpdown == null) {
        break missingId;
      }

      id = R.id.report_profit_updown_icon;
      ImageView reportProfitUpdownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reportProfitUpdownIcon == null) {
        break missingId;
      }

      id = R.id.report_profit_value;
      TextView reportProfitValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportProfitValue == null) {
        break missingId;
      }

      id = R.id.report_reimburse_money_updown;
      TextView reportReimburseMoneyUpdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportReimburseMoneyUpdown == null) {
        break missingId;
      }

      id = R.id.report_reimburse_money_updown_icon;
      ImageView reportReimburseMoneyUpdownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reportReimburseMoneyUpdownIcon == null) {
        break missingId;
      }

      id = R.id.report_reimburse_money_value;
      TextView reportReimburseMoneyValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportReimburseMoneyValue == null) {
        break missingId;
      }

      id = R.id.report_reimburse_num_updown;
      TextView reportReimburseNumUpdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportReimburseNumUpdown == null) {
        break missingId;
      }

      id = R.id.report_reimburse_num_updown_icon;
      ImageView reportReimburseNumUpdownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reportReimburseNumUpdownIcon == null) {
        break missingId;
      }

      id = R.id.report_reimburse_num_value;
      TextView reportReimburseNumValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportReimburseNumValue == null) {
        break missingId;
      }

      id = R.id.report_reimburse_ratio_icon;
      ImageView reportReimburseRatioIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reportReimburseRatioIcon == null) {
        break missingId;
      }

      id = R.id.report_reimburse_ratio_updown;
      TextView reportReimburseRatioUpdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportReimburseRatioUpdown == null) {
        break missingId;
      }

      id = R.id.report_reimburse_ratio_value;
      TextView reportReimburseRatioValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportReimburseRatioValue == null) {
        break missingId;
      }

      id = R.id.report_sales_count_updown;
      TextView reportSalesCountUpdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportSalesCountUpdown == null) {
        break missingId;
      }

      id = R.id.report_sales_count_updown_icon;
      ImageView reportSalesCountUpdownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reportSalesCountUpdownIcon == null) {
        break missingId;
      }

      id = R.id.report_sales_count_value;
      TextView reportSalesCountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportSalesCountValue == null) {
        break missingId;
      }

      id = R.id.report_sales_title;
      TextView reportSalesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportSalesTitle == null) {
        break missingId;
      }

      id = R.id.report_sales_updown;
      TextView reportSalesUpdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportSalesUpdown == null) {
        break missingId;
      }

      id = R.id.report_sales_updown_icon;
      ImageView reportSalesUpdownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reportSalesUpdownIcon == null) {
        break missingId;
      }

      id = R.id.report_sales_value;
      TextView reportSalesValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportSalesValue == null) {
        break missingId;
      }

      id = R.id.report_top_asin;
      RecyclerView reportTopAsin = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reportTopAsin == null) {
        break missingId;
      }

      id = R.id.report_top_asin_data;
      RecyclerView reportTopAsinData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reportTopAsinData == null) {
        break missingId;
      }

      id = R.id.report_view_updown;
      TextView reportViewUpdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportViewUpdown == null) {
        break missingId;
      }

      id = R.id.report_view_updown_icon;
      ImageView reportViewUpdownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reportViewUpdownIcon == null) {
        break missingId;
      }

      id = R.id.report_view_value;
      TextView reportViewValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportViewValue == null) {
        break missingId;
      }

      id = R.id.self_define_day;
      RadioButton selfDefineDay = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (selfDefineDay == null) {
        break missingId;
      }

      id = R.id.set_column;
      ImageView setColumn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (setColumn == null) {
        break missingId;
      }

      id = R.id.store;
      ImageView store = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.store_sale;
      // The custom chart is required as well. A layout variant without R.id.store_sale cannot be
      // bound by this class.
      LineChart2 storeSale = (LineChart2) ViewBindings.findChildViewById(rootView, id);
      if (storeSale == null) {
        break missingId;
      }

      id = R.id.top_asin_nodata;
      // Final check. Reaching the line after this block means all required lookups returned
      // non-null views.
      TextView topAsinNodata = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topAsinNodata == null) {
        break missingId;
      }

      // The root itself is cast here, after the children. A layout whose root is not a
      // ConstraintLayout therefore passes every child lookup and then fails with
      // ClassCastException.
      return new LayoutReportBinding((ConstraintLayout) rootView, actionShare, ad, adLayout,
          adReport, costReport, costTitleSales, daysGroup, emptyContent, indicatorLayout,
          lastSevenDay, lastThirtyDay, layoutAdItems, layoutStore, loading, reimburseMoney,
          reportAdAcosUpdown, reportAdAcosUpdownIcon, reportAdAcosValue, reportAdCostTitle,
          reportAdCostUpdown, reportAdCostUpdownIcon, reportAdCostValue, reportAdSalesTitle,
          reportAdSalesUpdown, reportAdSalesUpdownIcon, reportAdSalesValue,
          reportExchangeRatioUpdown, reportExchangeRatioUpdownIcon, reportExchangeRatioValue,
          reportOrderUpdown, reportOrderUpdownIcon, reportOrederValue, reportOverview,
          reportProfitRatioUpdown, reportProfitRatioUpdownIcon, reportProfitRatioValue,
          reportProfitTitle, reportProfitUpdown, reportProfitUpdownIcon, reportProfitValue,
          reportReimburseMoneyUpdown, reportReimburseMoneyUpdownIcon, reportReimburseMoneyValue,
          reportReimburseNumUpdown, reportReimburseNumUpdownIcon, reportReimburseNumValue,
          reportReimburseRatioIcon, reportReimburseRatioUpdown, reportReimburseRatioValue,
          reportSalesCountUpdown, reportSalesCountUpdownIcon, reportSalesCountValue,
          reportSalesTitle, reportSalesUpdown, reportSalesUpdownIcon, reportSalesValue,
          reportTopAsin, reportTopAsinData, reportViewUpdown, reportViewUpdownIcon,
          reportViewValue, selfDefineDay, setColumn, store, storeSale, topAsinNodata);
    }
    // Reached only through a break, with id holding the lookup that failed. Example: if
    // cost_report is absent, action_share through ad_report were found, id equals
    // R.id.cost_report, and getResourceName gives its package:type/entry form, ending in
    // id/cost_report.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding. The
    // message starts with "Missing required view with ID: " followed by the resource name found
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
