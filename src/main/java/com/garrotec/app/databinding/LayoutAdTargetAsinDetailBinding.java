/*
 * Binds a detail layout with twenty-three required children, among them a LineChart2, a
 * MaterialButton, a SwipeRefreshLayout, an ImageView and two included layouts that are exposed as
 * their own binding classes. inflate loads the layout and passes the root to bind. bind looks up
 * every id in a fixed order and stops at the first one with no view, throwing with that resource's
 * name. Lookups use the generic form of findChildViewById, so each result takes the type of the
 * variable it is assigned to without an explicit cast.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.LineChart2;
import com.google.android.material.button.MaterialButton;

public final class LayoutAdTargetAsinDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field here, final and non-null once construction succeeds.
   */
  @NonNull
  public final TextView acos;

  @NonNull
  public final TextView acosTitle;

  @NonNull
  public final MaterialButton actionTrack;

  /**
   * Held with its own class, so callers can use LineChart2's methods directly.
   */
  @NonNull
  public final LineChart2 adChart;

  @NonNull
  public final TextView adSpend;

  @NonNull
  public final TextView adSpendTitle;

  /**
   * A Barrier only lays out other views, yet bind still requires it to exist.
   */
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView categoryRank;

  @NonNull
  public final TextView categoryRankName;

  /**
   * Binding object of an included layout, not a View; its children are reached through this field.
   */
  @NonNull
  public final LayoutDateAdSelectBinding date;

  /**
   * Second included layout, also held as its binding so its children are reached through this
   * field.
   */
  @NonNull
  public final LayoutProductCommonHeaderBinding header;

  @NonNull
  public final ImageView innerImg;

  @NonNull
  public final TextView innerTitle;

  /**
   * A SwipeRefreshLayout is held here, so refresh state is driven through this reference.
   */
  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView quantityName;

  @NonNull
  public final ConstraintLayout rankLayout;

  @NonNull
  public final TextView salesName;

  @NonNull
  public final TextView subAsin;

  @NonNull
  public final TextView subAsinValue;

  @NonNull
  public final TextView value;

  /**
   * Private, so the only route to an instance is bind with every reference already checked for
   * null.
   */
  private LayoutAdTargetAsinDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView acos,
      @NonNull TextView acosTitle, @NonNull MaterialButton actionTrack,
      @NonNull LineChart2 adChart, @NonNull TextView adSpend, @NonNull TextView adSpendTitle,
      @NonNull Barrier barrier3, @NonNull TextView category, @NonNull TextView categoryName,
      @NonNull TextView categoryRank, @NonNull TextView categoryRankName,
      @NonNull LayoutDateAdSelectBinding date, @NonNull LayoutProductCommonHeaderBinding header,
      @NonNull ImageView innerImg, @NonNull TextView innerTitle,
      @NonNull SwipeRefreshLayout loading, @NonNull TextView quantity,
      @NonNull TextView quantityName, @NonNull ConstraintLayout rankLayout,
      @NonNull TextView salesName, @NonNull TextView subAsin, @NonNull TextView subAsinValue,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.acos = acos;
    this.acosTitle = acosTitle;
    this.actionTrack = actionTrack;
    this.adChart = adChart;
    this.adSpend = adSpend;
    this.adSpendTitle = adSpendTitle;
    this.barrier3 = barrier3;
    this.category = category;
    this.categoryName = categoryName;
    this.categoryRank = categoryRank;
    this.categoryRankName = categoryRankName;
    this.date = date;
    this.header = header;
    this.innerImg = innerImg;
    this.innerTitle = innerTitle;
    this.loading = loading;
    this.quantity = quantity;
    this.quantityName = quantityName;
    this.rankLayout = rankLayout;
    this.salesName = salesName;
    this.subAsin = subAsin;
    this.subAsinValue = subAsinValue;
    this.value = value;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the type the root is cast to in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so no container layout params are applied.
   */
  @NonNull
  public static LayoutAdTargetAsinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attach as false and adds the root by hand. The value returned by
   * inflate is therefore the layout's own root, and a true attachToParent requires a non-null
   * parent.
   */
  @NonNull
  public static LayoutAdTargetAsinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_target_asin_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry every id below.
   */
  @NonNull
  public static LayoutAdTargetAsinDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acos;
      // With the generic lookup, a view that has this id but a different class raises
      // ClassCastException at this assignment instead of taking the null break.
      TextView acos = ViewBindings.findChildViewById(rootView, id);
      if (acos == null) {
        break missingId;
      }

      id = R.id.acos_title;
      TextView acosTitle = ViewBindings.findChildViewById(rootView, id);
      if (acosTitle == null) {
        break missingId;
      }

      id = R.id.action_track;
      MaterialButton actionTrack = ViewBindings.findChildViewById(rootView, id);
      if (actionTrack == null) {
        break missingId;
      }

      id = R.id.ad_chart;
      LineChart2 adChart = ViewBindings.findChildViewById(rootView, id);
      if (adChart == null) {
        break missingId;
      }

      id = R.id.ad_spend;
      TextView adSpend = ViewBindings.findChildViewById(rootView, id);
      if (adSpend == null) {
        break missingId;
      }

      id = R.id.ad_spend_title;
      TextView adSpendTitle = ViewBindings.findChildViewById(rootView, id);
      if (adSpendTitle == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_rank;
      TextView categoryRank = ViewBindings.findChildViewById(rootView, id);
      if (categoryRank == null) {
        break missingId;
      }

      id = R.id.category_rank_name;
      TextView categoryRankName = ViewBindings.findChildViewById(rootView, id);
      if (categoryRankName == null) {
        break missingId;
      }

      id = R.id.date;
      // Found as a plain View because it is the root of an included layout.
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // The nested bind runs before id moves to header, so an exception from it stops the
      // remaining lookups.
      LayoutDateAdSelectBinding bindingDate = LayoutDateAdSelectBinding.bind(date);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Same pattern as date: the included root is wrapped before the next lookup.
      LayoutProductCommonHeaderBinding bindingHeader = LayoutProductCommonHeaderBinding.bind(header);

      id = R.id.inner_img;
      ImageView innerImg = ViewBindings.findChildViewById(rootView, id);
      if (innerImg == null) {
        break missingId;
      }

      id = R.id.inner_title;
      TextView innerTitle = ViewBindings.findChildViewById(rootView, id);
      if (innerTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_name;
      TextView quantityName = ViewBindings.findChildViewById(rootView, id);
      if (quantityName == null) {
        break missingId;
      }

      id = R.id.rank_layout;
      // A nested ConstraintLayout inside the root, found among the descendants like the other
      // children.
      ConstraintLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.sales_name;
      TextView salesName = ViewBindings.findChildViewById(rootView, id);
      if (salesName == null) {
        break missingId;
      }

      id = R.id.sub_asin;
      TextView subAsin = ViewBindings.findChildViewById(rootView, id);
      if (subAsin == null) {
        break missingId;
      }

      id = R.id.sub_asin_value;
      TextView subAsinValue = ViewBindings.findChildViewById(rootView, id);
      if (subAsinValue == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the root cast fails if it is not a
      // ConstraintLayout.
      return new LayoutAdTargetAsinDetailBinding((ConstraintLayout) rootView, acos, acosTitle,
          actionTrack, adChart, adSpend, adSpendTitle, barrier3, category, categoryName,
          categoryRank, categoryRankName, bindingDate, bindingHeader, innerImg, innerTitle, loading,
          quantity, quantityName, rankLayout, salesName, subAsin, subAsinValue, value);
    }
    // Runs only after a break; id still holds the lookup that failed, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
