/*
 * Wraps an inflated layout_explore_product_info so callers reach its views through typed final
 * fields instead of repeated id lookups. Either inflate overload inflates the layout without
 * attaching it, adds it to a parent when asked, and hands the root to bind. bind can also be
 * called directly on a view inflated elsewhere. It looks up each child id in one fixed order. Only
 * when every lookup succeeds does it cast the root to LinearLayout and build the instance, so a
 * binding either holds every view or is never made. Instances hold view references and keep no
 * other state.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * Holds every view of layout_explore_product_info found by bind. All fields are non-null because
 * only bind calls the private constructor, and bind throws before constructing if any view is
 * missing.
 */
public final class LayoutExploreProductInfoBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns. bind fills it by casting the view it was given, not
   * by an id lookup, so it is the layout root itself and may already sit in a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in the same order that bind looks the views up and that the constructor
   * takes them.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAsin;

  @NonNull
  public final TextView tvParentAsin;

  @NonNull
  public final TextView tvEan;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvBsr;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRatingNum;

  /**
   * This is the only field that is not a TextView. Its lookup in bind assigns the generic result
   * of findChildViewById to a RatingBar, so a view with id mRate of any other type fails there
   * with ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final RatingBar mRate;

  @NonNull
  public final TextView tvBuyer;

  @NonNull
  public final TextView tvBuyerTitle;

  @NonNull
  public final TextView tvGotoBuyer;

  @NonNull
  public final TextView tvGotoInventory;

  @NonNull
  public final TextView tvGotoProduct;

  @NonNull
  public final TextView tvGotoRating;

  @NonNull
  public final TextView tvGotoTrend;

  @NonNull
  public final TextView tvGotoVariant;

  @NonNull
  public final TextView tvVariant;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDimension;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvPackageDimension;

  @NonNull
  public final TextView tvPackageWeight;

  @NonNull
  public final TextView tvKgCm;

  @NonNull
  public final TextView tvPoundsInch;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvNoLimit;

  @NonNull
  public final TextView tvMyProduct;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitTitle;

  @NonNull
  public final TextView tvOneOne;

  @NonNull
  public final TextView tvOneTwo;

  @NonNull
  public final TextView tvOneThree;

  @NonNull
  public final TextView tvTwoOne;

  @NonNull
  public final TextView tvTwoTwo;

  @NonNull
  public final TextView tvTwoThree;

  @NonNull
  public final TextView tvThreeOne;

  @NonNull
  public final TextView tvThreeTwo;

  @NonNull
  public final TextView tvThreeThree;

  /**
   * Only bind calls this, after every lookup has returned non-null, which is what makes the
   * NonNull markings hold. It stores the references it is given and creates no views.
   */
  private LayoutExploreProductInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull TextView tvAsin,
      @NonNull TextView tvParentAsin,
      @NonNull TextView tvEan,
      @NonNull TextView tvBrand,
      @NonNull TextView tvBsr,
      @NonNull TextView tvRank,
      @NonNull TextView tvRating,
      @NonNull TextView tvRatingNum,
      @NonNull RatingBar mRate,
      @NonNull TextView tvBuyer,
      @NonNull TextView tvBuyerTitle,
      @NonNull TextView tvGotoBuyer,
      @NonNull TextView tvGotoInventory,
      @NonNull TextView tvGotoProduct,
      @NonNull TextView tvGotoRating,
      @NonNull TextView tvGotoTrend,
      @NonNull TextView tvGotoVariant,
      @NonNull TextView tvVariant,
      @NonNull TextView tvInventory,
      @NonNull TextView tvDay,
      @NonNull TextView tvMonth,
      @NonNull TextView tvMonthTitle,
      @NonNull TextView tvTime,
      @NonNull TextView tvDeliveryFee,
      @NonNull TextView tvDimension,
      @NonNull TextView tvWeight,
      @NonNull TextView tvPackageDimension,
      @NonNull TextView tvPackageWeight,
      @NonNull TextView tvKgCm,
      @NonNull TextView tvPoundsInch,
      @NonNull TextView tvLimit,
      @NonNull TextView tvNoLimit,
      @NonNull TextView tvMyProduct,
      @NonNull TextView tvProfit,
      @NonNull TextView tvProfitTitle,
      @NonNull TextView tvOneOne,
      @NonNull TextView tvOneTwo,
      @NonNull TextView tvOneThree,
      @NonNull TextView tvTwoOne,
      @NonNull TextView tvTwoTwo,
      @NonNull TextView tvTwoThree,
      @NonNull TextView tvThreeOne,
      @NonNull TextView tvThreeTwo,
      @NonNull TextView tvThreeThree) {
    // Parameters are matched by position. Nearly all of them share the TextView type, so swapping
    // two arguments in bind or two parameters here still compiles but wires a field to the wrong
    // view. Keep the field, parameter, assignment and argument orders in step.
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvAsin = tvAsin;
    this.tvParentAsin = tvParentAsin;
    this.tvEan = tvEan;
    this.tvBrand = tvBrand;
    this.tvBsr = tvBsr;
    this.tvRank = tvRank;
    this.tvRating = tvRating;
    this.tvRatingNum = tvRatingNum;
    this.mRate = mRate;
    this.tvBuyer = tvBuyer;
    this.tvBuyerTitle = tvBuyerTitle;
    this.tvGotoBuyer = tvGotoBuyer;
    this.tvGotoInventory = tvGotoInventory;
    this.tvGotoProduct = tvGotoProduct;
    this.tvGotoRating = tvGotoRating;
    this.tvGotoTrend = tvGotoTrend;
    this.tvGotoVariant = tvGotoVariant;
    this.tvVariant = tvVariant;
    this.tvInventory = tvInventory;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvMonthTitle = tvMonthTitle;
    this.tvTime = tvTime;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDimension = tvDimension;
    this.tvWeight = tvWeight;
    this.tvPackageDimension = tvPackageDimension;
    this.tvPackageWeight = tvPackageWeight;
    this.tvKgCm = tvKgCm;
    this.tvPoundsInch = tvPoundsInch;
    this.tvLimit = tvLimit;
    this.tvNoLimit = tvNoLimit;
    this.tvMyProduct = tvMyProduct;
    this.tvProfit = tvProfit;
    this.tvProfitTitle = tvProfitTitle;
    this.tvOneOne = tvOneOne;
    this.tvOneTwo = tvOneTwo;
    this.tvOneThree = tvOneThree;
    this.tvTwoOne = tvTwoOne;
    this.tvTwoTwo = tvTwoTwo;
    this.tvTwoThree = tvTwoThree;
    this.tvThreeOne = tvThreeOne;
    this.tvThreeTwo = tvThreeTwo;
    this.tvThreeThree = tvThreeThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // For a binding made by inflate, this is the freshly inflated root, which is already in parent
    // only if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static LayoutExploreProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null when attachToParent is false, which is exactly what the one-argument
   * overload passes.
   */
  @NonNull
  public static LayoutExploreProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the layout root rather than parent,
    // which bind needs. A non-null parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_explore_product_info, parent, false);
    // A true flag with a null parent fails in addView with NullPointerException before bind runs.
    if (attachToParent) {
      // The view is added before bind checks it, so if bind then throws, the incomplete layout
      // stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children carry the expected ids, such as one inflated by another
   * layout. Missing views produce NullPointerException. A root that is not a LinearLayout produces
   * ClassCastException, but only after all lookups pass.
   */
  @NonNull
  public static LayoutExploreProductInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break skips the return at the end of the block and falls through to the throw below, with
    // id still holding the id that failed.
    missingId: {
      id = R.id.tv_title;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when the root is not a ViewGroup. A plain non-group view therefore fails
      // right here, and tv_title is reported missing. If two children share an id, the first
      // child's subtree in child order wins.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      // Only presence is checked. A view with the right id passes even if it is hidden or empty.
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_asin;
      TextView tvAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvAsin == null) {
        break missingId;
      }

      id = R.id.tv_parent_asin;
      TextView tvParentAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvParentAsin == null) {
        break missingId;
      }

      id = R.id.tv_ean;
      TextView tvEan = ViewBindings.findChildViewById(rootView, id);
      if (tvEan == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_bsr;
      TextView tvBsr = ViewBindings.findChildViewById(rootView, id);
      if (tvBsr == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_num;
      TextView tvRatingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingNum == null) {
        break missingId;
      }

      id = R.id.mRate;
      RatingBar mRate = ViewBindings.findChildViewById(rootView, id);
      if (mRate == null) {
        break missingId;
      }

      id = R.id.tv_buyer;
      TextView tvBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyer == null) {
        break missingId;
      }

      id = R.id.tv_buyer_title;
      TextView tvBuyerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerTitle == null) {
        break missingId;
      }

      id = R.id.tv_goto_buyer;
      TextView tvGotoBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoBuyer == null) {
        break missingId;
      }

      id = R.id.tv_goto_inventory;
      TextView tvGotoInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoInventory == null) {
        break missingId;
      }

      id = R.id.tv_goto_product;
      TextView tvGotoProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoProduct == null) {
        break missingId;
      }

      id = R.id.tv_goto_rating;
      TextView tvGotoRating = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoRating == null) {
        break missingId;
      }

      id = R.id.tv_goto_trend;
      TextView tvGotoTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoTrend == null) {
        break missingId;
      }

      id = R.id.tv_goto_variant;
      TextView tvGotoVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoVariant == null) {
        break missingId;
      }

      id = R.id.tv_variant;
      TextView tvVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvVariant == null) {
        break missingId;
      }

      id = R.id.tv_inventory;
      TextView tvInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_month_title;
      TextView tvMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fee;
      TextView tvDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tv_dimension;
      TextView tvDimension = ViewBindings.findChildViewById(rootView, id);
      if (tvDimension == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_package_dimension;
      TextView tvPackageDimension = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDimension == null) {
        break missingId;
      }

      id = R.id.tv_package_weight;
      TextView tvPackageWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageWeight == null) {
        break missingId;
      }

      id = R.id.tv_kg_cm;
      TextView tvKgCm = ViewBindings.findChildViewById(rootView, id);
      if (tvKgCm == null) {
        break missingId;
      }

      id = R.id.tv_pounds_inch;
      TextView tvPoundsInch = ViewBindings.findChildViewById(rootView, id);
      if (tvPoundsInch == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_no_limit;
      TextView tvNoLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLimit == null) {
        break missingId;
      }

      id = R.id.tv_my_product;
      TextView tvMyProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProduct == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_profit_title;
      TextView tvProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitTitle == null) {
        break missingId;
      }

      // The nine lookups from tv_one_one to tv_three_three come last, so one of them is reported
      // only when every earlier view was found. For example, a layout lacking both tv_brand and
      // tv_two_two reports tv_brand.
      id = R.id.tv_one_one;
      TextView tvOneOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOneOne == null) {
        break missingId;
      }

      id = R.id.tv_one_two;
      TextView tvOneTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTwo == null) {
        break missingId;
      }

      id = R.id.tv_one_three;
      TextView tvOneThree = ViewBindings.findChildViewById(rootView, id);
      if (tvOneThree == null) {
        break missingId;
      }

      id = R.id.tv_two_one;
      TextView tvTwoOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoOne == null) {
        break missingId;
      }

      id = R.id.tv_two_two;
      TextView tvTwoTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoTwo == null) {
        break missingId;
      }

      id = R.id.tv_two_three;
      TextView tvTwoThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoThree == null) {
        break missingId;
      }

      id = R.id.tv_three_one;
      TextView tvThreeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeOne == null) {
        break missingId;
      }

      id = R.id.tv_three_two;
      TextView tvThreeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeTwo == null) {
        break missingId;
      }

      // This is the last lookup. Past this check every local is non-null when the constructor
      // runs.
      id = R.id.tv_three_three;
      TextView tvThreeThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeThree == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds, so a root of another type
      // that still has all the ids fails here with ClassCastException instead of the missing-id
      // error. The argument order must match the constructor's parameter list.
      return new LayoutExploreProductInfoBinding((LinearLayout) rootView, tvTitle, tvAsin, tvParentAsin, tvEan, tvBrand, tvBsr, tvRank, tvRating, tvRatingNum, mRate, tvBuyer, tvBuyerTitle, tvGotoBuyer, tvGotoInventory, tvGotoProduct, tvGotoRating, tvGotoTrend, tvGotoVariant, tvVariant, tvInventory, tvDay, tvMonth, tvMonthTitle, tvTime, tvDeliveryFee, tvDimension, tvWeight, tvPackageDimension, tvPackageWeight, tvKgCm, tvPoundsInch, tvLimit, tvNoLimit, tvMyProduct, tvProfit, tvProfitTitle, tvOneOne, tvOneTwo, tvOneThree, tvTwoOne, tvTwoTwo, tvTwoThree, tvThreeOne, tvThreeTwo, tvThreeThree);
    }
    // getResourceName turns the stored int into the readable package:id/name form, so the message
    // shows id/tv_title, for instance, rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A layout out of step with this class always fails here, and callers
    // get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
