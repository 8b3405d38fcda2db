/*
 * Holds typed references to the views of the layout_home_common layout, so callers never look
 * views up by id themselves. Both inflate overloads build the tree from that layout and pass its
 * root to bind. bind resolves each child in a fixed order and returns a fully filled instance, or
 * throws naming the first id it could not find. The root view doubles as the clHomeRealtime field,
 * and the no_permission_layout child is wrapped in its own nested binding. Every field is final
 * and set once by the private constructor, which only bind calls.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;
import com.garrotec.app.widget.graph.LineChart;

/**
 * getRoot returns the same ConstraintLayout object that is also exposed as the clHomeRealtime
 * field.
 */
public final class LayoutHomeCommonBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so binding a tree with any other root type fails with
   * a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView actionAuth;

  @NonNull
  public final MediumBoldTextView actionDemo;

  @NonNull
  public final LinearLayout actionWeekReport;

  @NonNull
  public final LineChart chart;

  /**
   * This is not a separate child: bind assigns the root view itself here, so this field and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout clHomeRealtime;

  @NonNull
  public final LinearLayout clOrder;

  @NonNull
  public final LinearLayout clQuantity;

  @NonNull
  public final LinearLayout clSale;

  @NonNull
  public final LinearLayout layoutAuth;

  @NonNull
  public final LinearLayout layoutRealSale;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llLegend;

  /**
   * This field is a nested binding rather than a widget: bind finds the no_permission_layout child
   * as a plain View and hands it to LayoutCommonEmptyBinding.bind.
   */
  @NonNull
  public final LayoutCommonEmptyBinding noPermissionLayout;

  @NonNull
  public final AppCompatTextView orderPop;

  @NonNull
  public final AppCompatTextView saleTodaySalesTitle;

  @NonNull
  public final AppCompatTextView saleTodaySell;

  @NonNull
  public final AppCompatTextView saleYesterdaySell;

  @NonNull
  public final AppCompatTextView salesPop;

  @NonNull
  public final MediumBoldTextView todayOrderCount;

  @NonNull
  public final AppCompatTextView todayOrderTitle;

  @NonNull
  public final MediumBoldTextView todaySales;

  @NonNull
  public final MediumBoldTextView todaySellCount;

  @NonNull
  public final TextView tvAuthTip;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final MediumBoldTextView tvOrderTitle;

  @NonNull
  public final MediumBoldTextView tvQuantityTitle;

  @NonNull
  public final MediumBoldTextView tvSaleTitle;

  @NonNull
  public final TextView tvTrialTip;

  @NonNull
  public final AppCompatTextView unitsPop;

  @NonNull
  public final MediumBoldTextView yesterdayOrder;

  @NonNull
  public final AppCompatTextView yesterdayOrderTitle;

  @NonNull
  public final MediumBoldTextView yesterdaySales;

  @NonNull
  public final AppCompatTextView yesterdaySalesTitle;

  @NonNull
  public final MediumBoldTextView yesterdaySell;

  /**
   * The constructor is private, so bind is the only way to get an instance. It only stores
   * references and does no checks of its own, relying on bind to have resolved every argument to a
   * non-null view.
   */
  private LayoutHomeCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView actionAuth, @NonNull MediumBoldTextView actionDemo,
      @NonNull LinearLayout actionWeekReport, @NonNull LineChart chart,
      @NonNull ConstraintLayout clHomeRealtime, @NonNull LinearLayout clOrder,
      @NonNull LinearLayout clQuantity, @NonNull LinearLayout clSale,
      @NonNull LinearLayout layoutAuth, @NonNull LinearLayout layoutRealSale,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llLegend,
      @NonNull LayoutCommonEmptyBinding noPermissionLayout, @NonNull AppCompatTextView orderPop,
      @NonNull AppCompatTextView saleTodaySalesTitle, @NonNull AppCompatTextView saleTodaySell,
      @NonNull AppCompatTextView saleYesterdaySell, @NonNull AppCompatTextView salesPop,
      @NonNull MediumBoldTextView todayOrderCount, @NonNull AppCompatTextView todayOrderTitle,
      @NonNull MediumBoldTextView todaySales, @NonNull MediumBoldTextView todaySellCount,
      @NonNull TextView tvAuthTip, @NonNull TextView tvFilter, @NonNull TextView tvMore,
      @NonNull MediumBoldTextView tvOrderTitle, @NonNull MediumBoldTextView tvQuantityTitle,
      @NonNull MediumBoldTextView tvSaleTitle, @NonNull TextView tvTrialTip,
      @NonNull AppCompatTextView unitsPop, @NonNull MediumBoldTextView yesterdayOrder,
      @NonNull AppCompatTextView yesterdayOrderTitle, @NonNull MediumBoldTextView yesterdaySales,
      @NonNull AppCompatTextView yesterdaySalesTitle, @NonNull MediumBoldTextView yesterdaySell) {
    this.rootView = rootView;
    this.actionAuth = actionAuth;
    this.actionDemo = actionDemo;
    this.actionWeekReport = actionWeekReport;
    this.chart = chart;
    this.clHomeRealtime = clHomeRealtime;
    this.clOrder = clOrder;
    this.clQuantity = clQuantity;
    this.clSale = clSale;
    this.layoutAuth = layoutAuth;
    this.layoutRealSale = layoutRealSale;
    this.llLayout = llLayout;
    this.llLegend = llLegend;
    this.noPermissionLayout = noPermissionLayout;
    this.orderPop = orderPop;
    this.saleTodaySalesTitle = saleTodaySalesTitle;
    this.saleTodaySell = saleTodaySell;
    this.saleYesterdaySell = saleYesterdaySell;
    this.salesPop = salesPop;
    this.todayOrderCount = todayOrderCount;
    this.todayOrderTitle = todayOrderTitle;
    this.todaySales = todaySales;
    this.todaySellCount = todaySellCount;
    this.tvAuthTip = tvAuthTip;
    this.tvFilter = tvFilter;
    this.tvMore = tvMore;
    this.tvOrderTitle = tvOrderTitle;
    this.tvQuantityTitle = tvQuantityTitle;
    this.tvSaleTitle = tvSaleTitle;
    this.tvTrialTip = tvTrialTip;
    this.unitsPop = unitsPop;
    this.yesterdayOrder = yesterdayOrder;
    this.yesterdayOrderTitle = yesterdayOrderTitle;
    this.yesterdaySales = yesterdaySales;
    this.yesterdaySalesTitle = yesterdaySalesTitle;
    this.yesterdaySell = yesterdaySell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent and without attaching, so the root gets no layout params
   * from any container. Use the three-argument overload when the future parent is known.
   */
  @NonNull
  public static LayoutHomeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater with attach always false, so it is used only to generate
   * layout params for the root. The root is then added by addView only when asked. attachToParent
   * true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static LayoutHomeCommonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a view is missing, the exception comes after the root
    // has already been attached to parent.
    return bind(root);
  }

  /**
   * Children of rootView are resolved in the order listed below, and the search stops at the first
   * absent id. rootView must be the root of layout_home_common or an equivalent tree; otherwise a
   * NullPointerException or ClassCastException results.
   */
  @NonNull
  public static LayoutHomeCommonBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failing one. For
    // example, with chart absent, id is R.id.chart and the later lookups never run. The labeled
    // block gives all checks one shared error path.
    missingId: {
      id = R.id.action_auth;
      // ViewBindings.findChildViewById searches only the descendants of the root, not the root
      // itself, and returns null rather than throwing when nothing matches.
      MediumBoldTextView actionAuth = ViewBindings.findChildViewById(rootView, id);
      if (actionAuth == null) {
        break missingId;
      }

      id = R.id.action_demo;
      MediumBoldTextView actionDemo = ViewBindings.findChildViewById(rootView, id);
      if (actionDemo == null) {
        break missingId;
      }

      id = R.id.action_week_report;
      LinearLayout actionWeekReport = ViewBindings.findChildViewById(rootView, id);
      if (actionWeekReport == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById never matches the root
      // itself. This cast is where a root that is not a ConstraintLayout throws a
      // ClassCastException, even if every child lookup before it succeeded.
      ConstraintLayout clHomeRealtime = (ConstraintLayout) rootView;

      id = R.id.cl_order;
      LinearLayout clOrder = ViewBindings.findChildViewById(rootView, id);
      if (clOrder == null) {
        break missingId;
      }

      id = R.id.cl_quantity;
      LinearLayout clQuantity = ViewBindings.findChildViewById(rootView, id);
      if (clQuantity == null) {
        break missingId;
      }

      id = R.id.cl_sale;
      LinearLayout clSale = ViewBindings.findChildViewById(rootView, id);
      if (clSale == null) {
        break missingId;
      }

      id = R.id.layout_auth;
      LinearLayout layoutAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuth == null) {
        break missingId;
      }

      id = R.id.layout_real_sale;
      LinearLayout layoutRealSale = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealSale == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_legend;
      LinearLayout llLegend = ViewBindings.findChildViewById(rootView, id);
      if (llLegend == null) {
        break missingId;
      }

      id = R.id.no_permission_layout;
      // The child is fetched as a plain View because the field stores a binding built from it, not
      // the view's own type.
      View noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here. Nothing in this method catches
      // what it throws, so a failure inside that included layout ends this bind at this point.
      LayoutCommonEmptyBinding binding_noPermissionLayout = LayoutCommonEmptyBinding.bind(noPermissionLayout);

      id = R.id.order_pop;
      AppCompatTextView orderPop = ViewBindings.findChildViewById(rootView, id);
      if (orderPop == null) {
        break missingId;
      }

      id = R.id.sale_today_sales_title;
      AppCompatTextView saleTodaySalesTitle = ViewBindings.findChildViewById(rootView, id);
      if (saleTodaySalesTitle == null) {
        break missingId;
      }

      id = R.id.sale_today_sell;
      AppCompatTextView saleTodaySell = ViewBindings.findChildViewById(rootView, id);
      if (saleTodaySell == null) {
        break missingId;
      }

      id = R.id.sale_yesterday_sell;
      AppCompatTextView saleYesterdaySell = ViewBindings.findChildViewById(rootView, id);
      if (saleYesterdaySell == null) {
        break missingId;
      }

      id = R.id.sales_pop;
      AppCompatTextView salesPop = ViewBindings.findChildViewById(rootView, id);
      if (salesPop == null) {
        break missingId;
      }

      id = R.id.today_order_count;
      MediumBoldTextView todayOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (todayOrderCount == null) {
        break missingId;
      }

      id = R.id.today_order_title;
      AppCompatTextView todayOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (todayOrderTitle == null) {
        break missingId;
      }

      id = R.id.today_sales;
      MediumBoldTextView todaySales = ViewBindings.findChildViewById(rootView, id);
      if (todaySales == null) {
        break missingId;
      }

      id = R.id.today_sell_count;
      MediumBoldTextView todaySellCount = ViewBindings.findChildViewById(rootView, id);
      if (todaySellCount == null) {
        break missingId;
      }

      id = R.id.tv_auth_tip;
      TextView tvAuthTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTip == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      MediumBoldTextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_quantity_title;
      MediumBoldTextView tvQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityTitle == null) {
        break missingId;
      }

      id = R.id.tv_sale_title;
      MediumBoldTextView tvSaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleTitle == null) {
        break missingId;
      }

      id = R.id.tv_trial_tip;
      TextView tvTrialTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialTip == null) {
        break missingId;
      }

      id = R.id.units_pop;
      AppCompatTextView unitsPop = ViewBindings.findChildViewById(rootView, id);
      if (unitsPop == null) {
        break missingId;
      }

      id = R.id.yesterday_order;
      MediumBoldTextView yesterdayOrder = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayOrder == null) {
        break missingId;
      }

      id = R.id.yesterday_order_title;
      AppCompatTextView yesterdayOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayOrderTitle == null) {
        break missingId;
      }

      id = R.id.yesterday_sales;
      MediumBoldTextView yesterdaySales = ViewBindings.findChildViewById(rootView, id);
      if (yesterdaySales == null) {
        break missingId;
      }

      id = R.id.yesterday_sales_title;
      AppCompatTextView yesterdaySalesTitle = ViewBindings.findChildViewById(rootView, id);
      if (yesterdaySalesTitle == null) {
        break missingId;
      }

      id = R.id.yesterday_sell;
      MediumBoldTextView yesterdaySell = ViewBindings.findChildViewById(rootView, id);
      if (yesterdaySell == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded, so no argument is null. The second
      // cast of rootView cannot fail, because the same cast already succeeded for clHomeRealtime.
      return new LayoutHomeCommonBinding((ConstraintLayout) rootView, actionAuth, actionDemo,
          actionWeekReport, chart, clHomeRealtime, clOrder, clQuantity, clSale, layoutAuth,
          layoutRealSale, llLayout, llLegend, binding_noPermissionLayout, orderPop,
          saleTodaySalesTitle, saleTodaySell, saleYesterdaySell, salesPop, todayOrderCount,
          todayOrderTitle, todaySales, todaySellCount, tvAuthTip, tvFilter, tvMore, tvOrderTitle,
          tvQuantityTitle, tvSaleTitle, tvTrialTip, unitsPop, yesterdayOrder, yesterdayOrderTitle,
          yesterdaySales, yesterdaySalesTitle, yesterdaySell);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving a readable
    // message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown from bind and therefore also from both inflate overloads. Nothing in
    // this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
