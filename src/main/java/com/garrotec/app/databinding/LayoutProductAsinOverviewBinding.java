/*
 * Holds typed references to the views of the product overview layout, whose root is a
 * SwipeRefreshLayout. The inflate methods build the tree from
 * R.layout.layout_product_asin_overview and pass its root to bind; callers that already have an
 * inflated root can call bind directly. bind looks up 30 required child ids one after another. It
 * then either builds the object with every reference filled in or throws, naming the first id it
 * could not find. Fields are final and set once in the private constructor, so an instance stays
 * tied to the one view tree it was bound to.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.HeaderView;
import com.google.android.material.button.MaterialButton;

public final class LayoutProductAsinOverviewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object stored in loading.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView actionDel;

  @NonNull
  public final MaterialButton actionRelateOrder;

  @NonNull
  public final TextView change;

  @NonNull
  public final ConstraintLayout clRating;

  @NonNull
  public final HeaderView inventoryTitle;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it and getRoot() return the same
   * SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final RatingBar mRate;

  @NonNull
  public final TextView moreTip;

  @NonNull
  public final TextView profitTitle;

  @NonNull
  public final TextView rankTitleProfit;

  @NonNull
  public final TextView rankTitleRefund;

  @NonNull
  public final TextView rankTitleSales;

  @NonNull
  public final TextView rankTitleSells;

  @NonNull
  public final TextView refundChange;

  @NonNull
  public final ImageView refundUpdown;

  @NonNull
  public final LinearLayout saleLineOne;

  @NonNull
  public final LinearLayout saleLineOneValue;

  @NonNull
  public final LinearLayout saleLineThree;

  @NonNull
  public final LinearLayout saleLineTwo;

  @NonNull
  public final LinearLayout saleLineTwoThree;

  @NonNull
  public final LinearLayout saleLineTwoValue;

  @NonNull
  public final TextView saleTitle;

  @NonNull
  public final TextView todayProfitRatio;

  @NonNull
  public final TextView todayRefundRatio;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topSplit;

  @NonNull
  public final TextView totalQuantity;

  @NonNull
  public final TextView totalSaleTitle;

  @NonNull
  public final TextView totalSales;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvRateLabel;

  @NonNull
  public final ImageView updown;

  /**
   * Private, so instances come only from bind, which passes an argument only after its lookup
   * returned non-null.
   */
  private LayoutProductAsinOverviewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView actionDel, @NonNull MaterialButton actionRelateOrder,
      @NonNull TextView change, @NonNull ConstraintLayout clRating,
      @NonNull HeaderView inventoryTitle, @NonNull SwipeRefreshLayout loading,
      @NonNull RatingBar mRate, @NonNull TextView moreTip, @NonNull TextView profitTitle,
      @NonNull TextView rankTitleProfit, @NonNull TextView rankTitleRefund,
      @NonNull TextView rankTitleSales, @NonNull TextView rankTitleSells,
      @NonNull TextView refundChange, @NonNull ImageView refundUpdown,
      @NonNull LinearLayout saleLineOne, @NonNull LinearLayout saleLineOneValue,
      @NonNull LinearLayout saleLineThree, @NonNull LinearLayout saleLineTwo,
      @NonNull LinearLayout saleLineTwoThree, @NonNull LinearLayout saleLineTwoValue,
      @NonNull TextView saleTitle, @NonNull TextView todayProfitRatio,
      @NonNull TextView todayRefundRatio, @NonNull View topSplit,
      @NonNull TextView totalQuantity, @NonNull TextView totalSaleTitle,
      @NonNull TextView totalSales, @NonNull TextView tvOrderCount, @NonNull TextView tvRateLabel,
      @NonNull ImageView updown) {
    this.rootView = rootView;
    this.actionDel = actionDel;
    this.actionRelateOrder = actionRelateOrder;
    this.change = change;
    this.clRating = clRating;
    this.inventoryTitle = inventoryTitle;
    this.loading = loading;
    this.mRate = mRate;
    this.moreTip = moreTip;
    this.profitTitle = profitTitle;
    this.rankTitleProfit = rankTitleProfit;
    this.rankTitleRefund = rankTitleRefund;
    this.rankTitleSales = rankTitleSales;
    this.rankTitleSells = rankTitleSells;
    this.refundChange = refundChange;
    this.refundUpdown = refundUpdown;
    this.saleLineOne = saleLineOne;
    this.saleLineOneValue = saleLineOneValue;
    this.saleLineThree = saleLineThree;
    this.saleLineTwo = saleLineTwo;
    this.saleLineTwoThree = saleLineTwoThree;
    this.saleLineTwoValue = saleLineTwoValue;
    this.saleTitle = saleTitle;
    this.todayProfitRatio = todayProfitRatio;
    this.todayRefundRatio = todayRefundRatio;
    this.topSplit = topSplit;
    this.totalQuantity = totalQuantity;
    this.totalSaleTitle = totalSaleTitle;
    this.totalSales = totalSales;
    this.tvOrderCount = tvOrderCount;
    this.tvRateLabel = tvRateLabel;
    this.updown = updown;
  }

  /**
   * Narrows ViewBinding's View return type to SwipeRefreshLayout, so callers can use refresh
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, the inflater has no container to build layout
   * params from, so the layout_width and layout_height of the root in XML are not applied until
   * the caller adds the root to a container.
   */
  @NonNull
  public static LayoutProductAsinOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductAsinOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. attachToRoot is
    // always false because inflating with true returns the parent instead of the layout root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.layout_product_asin_overview, parent, false);
    // With attachToParent true and a null parent, this throws a NullPointerException at addView,
    // so callers asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has already been added, so if an id is missing the exception is
    // thrown with the half-built root left inside parent.
    return bind(root);
  }

  /**
   * The precondition is that rootView is the SwipeRefreshLayout root of this layout and that every
   * required id exists beneath it. Otherwise this throws instead of returning a partly filled
   * binding.
   */
  @NonNull
  public static LayoutProductAsinOverviewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed, which the message below reports.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw. On success the method returns from inside the block, so code after it runs only on
    // failure.
    missingId: {
      id = R.id.action_del;
      // findChildViewById returns null when no view under rootView has the id. The result is
      // assigned to the declared type, so a view with this id but another class fails here with a
      // ClassCastException rather than being reported as missing.
      ImageView actionDel = ViewBindings.findChildViewById(rootView, id);
      if (actionDel == null) {
        break missingId;
      }

      id = R.id.action_relate_order;
      MaterialButton actionRelateOrder = ViewBindings.findChildViewById(rootView, id);
      if (actionRelateOrder == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.cl_rating;
      ConstraintLayout clRating = ViewBindings.findChildViewById(rootView, id);
      if (clRating == null) {
        break missingId;
      }

      id = R.id.inventory_title;
      HeaderView inventoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (inventoryTitle == null) {
        break missingId;
      }

      // Casts the root itself. If the root is not a SwipeRefreshLayout, this throws a
      // ClassCastException, but only after the five lookups above succeed; a root lacking
      // action_del fails with the NullPointerException below instead.
      SwipeRefreshLayout loading = (SwipeRefreshLayout) rootView;

      id = R.id.mRate;
      RatingBar mRate = ViewBindings.findChildViewById(rootView, id);
      if (mRate == null) {
        break missingId;
      }

      id = R.id.more_tip;
      TextView moreTip = ViewBindings.findChildViewById(rootView, id);
      if (moreTip == null) {
        break missingId;
      }

      id = R.id.profit_title;
      TextView profitTitle = ViewBindings.findChildViewById(rootView, id);
      if (profitTitle == null) {
        break missingId;
      }

      id = R.id.rank_title_profit;
      TextView rankTitleProfit = ViewBindings.findChildViewById(rootView, id);
      if (rankTitleProfit == null) {
        break missingId;
      }

      id = R.id.rank_title_refund;
      TextView rankTitleRefund = ViewBindings.findChildViewById(rootView, id);
      if (rankTitleRefund == null) {
        break missingId;
      }

      id = R.id.rank_title_sales;
      TextView rankTitleSales = ViewBindings.findChildViewById(rootView, id);
      if (rankTitleSales == null) {
        break missingId;
      }

      id = R.id.rank_title_sells;
      TextView rankTitleSells = ViewBindings.findChildViewById(rootView, id);
      if (rankTitleSells == null) {
        break missingId;
      }

      id = R.id.refund_change;
      TextView refundChange = ViewBindings.findChildViewById(rootView, id);
      if (refundChange == null) {
        break missingId;
      }

      id = R.id.refund_updown;
      ImageView refundUpdown = ViewBindings.findChildViewById(rootView, id);
      if (refundUpdown == null) {
        break missingId;
      }

      id = R.id.sale_line_one;
      LinearLayout saleLineOne = ViewBindings.findChildViewById(rootView, id);
      if (saleLineOne == null) {
        break missingId;
      }

      id = R.id.sale_line_one_value;
      LinearLayout saleLineOneValue = ViewBindings.findChildViewById(rootView, id);
      if (saleLineOneValue == null) {
        break missingId;
      }

      id = R.id.sale_line_three;
      LinearLayout saleLineThree = ViewBindings.findChildViewById(rootView, id);
      if (saleLineThree == null) {
        break missingId;
      }

      id = R.id.sale_line_two;
      LinearLayout saleLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (saleLineTwo == null) {
        break missingId;
      }

      id = R.id.sale_line_two_three;
      LinearLayout saleLineTwoThree = ViewBindings.findChildViewById(rootView, id);
      if (saleLineTwoThree == null) {
        break missingId;
      }

      id = R.id.sale_line_two_value;
      LinearLayout saleLineTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (saleLineTwoValue == null) {
        break missingId;
      }

      id = R.id.sale_title;
      TextView saleTitle = ViewBindings.findChildViewById(rootView, id);
      if (saleTitle == null) {
        break missingId;
      }

      id = R.id.today_profit_ratio;
      TextView todayProfitRatio = ViewBindings.findChildViewById(rootView, id);
      if (todayProfitRatio == null) {
        break missingId;
      }

      id = R.id.today_refund_ratio;
      TextView todayRefundRatio = ViewBindings.findChildViewById(rootView, id);
      if (todayRefundRatio == null) {
        break missingId;
      }

      id = R.id.top_split;
      View topSplit = ViewBindings.findChildViewById(rootView, id);
      if (topSplit == null) {
        break missingId;
      }

      id = R.id.total_quantity;
      TextView totalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (totalQuantity == null) {
        break missingId;
      }

      id = R.id.total_sale_title;
      TextView totalSaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalSaleTitle == null) {
        break missingId;
      }

      id = R.id.total_sales;
      TextView totalSales = ViewBindings.findChildViewById(rootView, id);
      if (totalSales == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_rate_label;
      TextView tvRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRateLabel == null) {
        break missingId;
      }

      id = R.id.updown;
      ImageView updown = ViewBindings.findChildViewById(rootView, id);
      if (updown == null) {
        break missingId;
      }

      // The root is cast a second time here, so the rootView and loading arguments receive the
      // same object.
      return new LayoutProductAsinOverviewBinding((SwipeRefreshLayout) rootView, actionDel,
          actionRelateOrder, change, clRating, inventoryTitle, loading, mRate, moreTip, profitTitle,
          rankTitleProfit, rankTitleRefund, rankTitleSales, rankTitleSells, refundChange,
          refundUpdown, saleLineOne, saleLineOneValue, saleLineThree, saleLineTwo, saleLineTwoThree,
          saleLineTwoValue, saleTitle, todayProfitRatio, todayRefundRatio, topSplit, totalQuantity,
          totalSaleTitle, totalSales, tvOrderCount, tvRateLabel, updown);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // "com.garrotec.app:id/more_tip".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first failure, so the message names only one id even when several are
    // absent. Callers that want to handle a missing view must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
