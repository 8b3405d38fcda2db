/*
 * Binds the views of layout_explore_trend, whose root is a SwipeRefreshLayout, into final fields
 * so callers reach its check boxes, four LineChart views, containers and labels without repeated
 * lookups. Both inflate overloads end in bind. bind looks up each required child id in a fixed
 * order, stops at the first one that is absent and throws with that id's resource name. Only when
 * every lookup succeeds does it call the private constructor. The child with id date is wrapped in
 * its own LayoutCompetitorOldDateSelectBinding, and every field is assigned once and never changed
 * afterwards.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.github.mikephil.charting.charts.LineChart;

public final class LayoutExploreTrendBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; it is the same object as the public
   * refresh field.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CheckBox cbBuyBox;

  @NonNull
  public final CheckBox cbListing;

  @NonNull
  public final CheckBox cbPriceNew;

  @NonNull
  public final CheckBox cbPriceOld;

  @NonNull
  public final CheckBox cbReview;

  @NonNull
  public final CheckBox cbScore;

  @NonNull
  public final CheckBox cbSellerNew;

  @NonNull
  public final CheckBox cbSellerOld;

  /**
   * Binding built by passing the child with id date to LayoutCompetitorOldDateSelectBinding.bind,
   * so that child's inner views are reached through this object rather than as fields here.
   */
  @NonNull
  public final LayoutCompetitorOldDateSelectBinding date;

  @NonNull
  public final LineChart lcBsr;

  @NonNull
  public final LineChart lcPrice;

  @NonNull
  public final LineChart lcScore;

  @NonNull
  public final LineChart lcSeller;

  @NonNull
  public final LinearLayout llBsr;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Holds the root itself, cast to SwipeRefreshLayout, not a separate child found by id.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView tvBsr;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSelectBsr;

  @NonNull
  public final TextView tvSeller;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument is non-null.
   */
  private LayoutExploreTrendBinding(@NonNull SwipeRefreshLayout rootView, @NonNull CheckBox cbBuyBox,
      @NonNull CheckBox cbListing, @NonNull CheckBox cbPriceNew, @NonNull CheckBox cbPriceOld,
      @NonNull CheckBox cbReview, @NonNull CheckBox cbScore, @NonNull CheckBox cbSellerNew,
      @NonNull CheckBox cbSellerOld, @NonNull LayoutCompetitorOldDateSelectBinding date,
      @NonNull LineChart lcBsr, @NonNull LineChart lcPrice, @NonNull LineChart lcScore,
      @NonNull LineChart lcSeller, @NonNull LinearLayout llBsr, @NonNull LinearLayout llContent,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextView tvBsr, @NonNull TextView tvPrice,
      @NonNull TextView tvScore, @NonNull TextView tvSelectBsr, @NonNull TextView tvSeller) {
    this.rootView = rootView;
    this.cbBuyBox = cbBuyBox;
    this.cbListing = cbListing;
    this.cbPriceNew = cbPriceNew;
    this.cbPriceOld = cbPriceOld;
    this.cbReview = cbReview;
    this.cbScore = cbScore;
    this.cbSellerNew = cbSellerNew;
    this.cbSellerOld = cbSellerOld;
    this.date = date;
    this.lcBsr = lcBsr;
    this.lcPrice = lcPrice;
    this.lcScore = lcScore;
    this.lcSeller = lcSeller;
    this.llBsr = llBsr;
    this.llContent = llContent;
    this.refresh = refresh;
    this.tvBsr = tvBsr;
    this.tvPrice = tvPrice;
    this.tvScore = tvScore;
    this.tvSelectBsr = tvSelectBsr;
    this.tvSeller = tvSeller;
  }

  /**
   * Returns the root stored at construction, so each call gives the same instance.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout is inflated without parent layout params and left unattached.
   */
  @NonNull
  public static LayoutExploreTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that a given parent supplies layout params while the new
   * view stays detached; inflating with true would return the parent instead of the new root. The
   * view is then added by hand only if attachToParent is true, and passing true with a null parent
   * throws a NullPointerException at addView.
   */
  @NonNull
  public static LayoutExploreTrendBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_explore_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of layout_explore_trend; a root that is not a SwipeRefreshLayout fails with a
   * ClassCastException at the refresh cast, after the earlier lookups have already run.
   */
  @NonNull
  public static LayoutExploreTrendBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the exception below.
    int id;
    // The lookups run in this order, so when several views are missing only the first one reached
    // is named; for example, a missing cb_listing hides a missing tv_seller.
    missingId: {
      id = R.id.cb_buy_box;
      CheckBox cbBuyBox = ViewBindings.findChildViewById(rootView, id);
      if (cbBuyBox == null) {
        break missingId;
      }

      id = R.id.cb_listing;
      CheckBox cbListing = ViewBindings.findChildViewById(rootView, id);
      if (cbListing == null) {
        break missingId;
      }

      id = R.id.cb_price_new;
      CheckBox cbPriceNew = ViewBindings.findChildViewById(rootView, id);
      if (cbPriceNew == null) {
        break missingId;
      }

      id = R.id.cb_price_old;
      CheckBox cbPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (cbPriceOld == null) {
        break missingId;
      }

      id = R.id.cb_review;
      CheckBox cbReview = ViewBindings.findChildViewById(rootView, id);
      if (cbReview == null) {
        break missingId;
      }

      id = R.id.cb_score;
      CheckBox cbScore = ViewBindings.findChildViewById(rootView, id);
      if (cbScore == null) {
        break missingId;
      }

      id = R.id.cb_seller_new;
      CheckBox cbSellerNew = ViewBindings.findChildViewById(rootView, id);
      if (cbSellerNew == null) {
        break missingId;
      }

      id = R.id.cb_seller_old;
      CheckBox cbSellerOld = ViewBindings.findChildViewById(rootView, id);
      if (cbSellerOld == null) {
        break missingId;
      }

      // The included layout is first found as a plain View and checked for null here, so a missing
      // include is reported under its own id before its inner views are bound.
      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // This result is not null-checked here; the views inside the included layout are left to
      // that class's bind.
      LayoutCompetitorOldDateSelectBinding binding_date = LayoutCompetitorOldDateSelectBinding.bind(date);

      id = R.id.lc_bsr;
      LineChart lcBsr = ViewBindings.findChildViewById(rootView, id);
      if (lcBsr == null) {
        break missingId;
      }

      id = R.id.lc_price;
      LineChart lcPrice = ViewBindings.findChildViewById(rootView, id);
      if (lcPrice == null) {
        break missingId;
      }

      id = R.id.lc_score;
      LineChart lcScore = ViewBindings.findChildViewById(rootView, id);
      if (lcScore == null) {
        break missingId;
      }

      id = R.id.lc_seller;
      LineChart lcSeller = ViewBindings.findChildViewById(rootView, id);
      if (lcSeller == null) {
        break missingId;
      }

      id = R.id.ll_bsr;
      LinearLayout llBsr = ViewBindings.findChildViewById(rootView, id);
      if (llBsr == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root; the cast cannot yield null, so there
      // is no check.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_bsr;
      TextView tvBsr = ViewBindings.findChildViewById(rootView, id);
      if (tvBsr == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_select_bsr;
      TextView tvSelectBsr = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBsr == null) {
        break missingId;
      }

      id = R.id.tv_seller;
      TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvSeller == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is passed twice, once as rootView
      // and once as refresh.
      return new LayoutExploreTrendBinding((SwipeRefreshLayout) rootView, cbBuyBox, cbListing,
          cbPriceNew, cbPriceOld, cbReview, cbScore, cbSellerNew, cbSellerOld, binding_date, lcBsr,
          lcPrice, lcScore, lcSeller, llBsr, llContent, refresh, tvBsr, tvPrice, tvScore,
          tvSelectBsr, tvSeller);
    }
    // getResourceName returns the full name, for example "com.garrotec.app:id/tv_seller", so the
    // message names the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
