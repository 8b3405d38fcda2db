/*
 * Binds the layout_track_status_select layout to typed fields: a MultiRowsRadioGroup root holding
 * twenty radio buttons. Callers get an instance from one of the two inflate methods, which inflate
 * the layout and pass the root to bind, or they call bind directly on a view tree that already
 * exists. bind looks up each button by id in a fixed order. On the first id it cannot find, it
 * throws with that id's resource name instead of returning a half-filled object. Every field is
 * final and set once in the private constructor, so a binding always points at the views that were
 * found when bind ran.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

public final class LayoutTrackStatusSelectBinding implements ViewBinding {
  /**
   * The inflated or bound root; getRoot returns it typed as MultiRowsRadioGroup, so callers can
   * attach or configure it without a cast.
   */
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton rbBoughtTogether;

  @NonNull
  public final RadioButton rbBuyboxSeller;

  @NonNull
  public final RadioButton rbDeal;

  @NonNull
  public final RadioButton rbDimensions;

  @NonNull
  public final RadioButton rbFba;

  @NonNull
  public final RadioButton rbFeature;

  @NonNull
  public final RadioButton rbImage;

  @NonNull
  public final RadioButton rbListingPrice;

  @NonNull
  public final RadioButton rbMonthlySold;

  @NonNull
  public final RadioButton rbPromotion;

  @NonNull
  public final RadioButton rbRating;

  @NonNull
  public final RadioButton rbReviewNum;

  @NonNull
  public final RadioButton rbSt;

  @NonNull
  public final RadioButton rbStatusAll;

  @NonNull
  public final RadioButton rbStatusCoupon;

  @NonNull
  public final RadioButton rbStatusPrice;

  @NonNull
  public final RadioButton rbStatusSoldout;

  @NonNull
  public final RadioButton rbTitle;

  @NonNull
  public final RadioButton rbVariationNum;

  @NonNull
  public final RadioButton rbWeight;

  /**
   * Refers to the same object as rootView, because bind fills this field by casting the root
   * itself. The group is the root view, not a child found by id.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutTrackStatusSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton rbBoughtTogether, @NonNull RadioButton rbBuyboxSeller,
      @NonNull RadioButton rbDeal, @NonNull RadioButton rbDimensions, @NonNull RadioButton rbFba,
      @NonNull RadioButton rbFeature, @NonNull RadioButton rbImage,
      @NonNull RadioButton rbListingPrice, @NonNull RadioButton rbMonthlySold,
      @NonNull RadioButton rbPromotion, @NonNull RadioButton rbRating, @NonNull RadioButton rbReviewNum,
      @NonNull RadioButton rbSt, @NonNull RadioButton rbStatusAll,
      @NonNull RadioButton rbStatusCoupon, @NonNull RadioButton rbStatusPrice,
      @NonNull RadioButton rbStatusSoldout, @NonNull RadioButton rbTitle,
      @NonNull RadioButton rbVariationNum, @NonNull RadioButton rbWeight,
      @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.rbBoughtTogether = rbBoughtTogether;
    this.rbBuyboxSeller = rbBuyboxSeller;
    this.rbDeal = rbDeal;
    this.rbDimensions = rbDimensions;
    this.rbFba = rbFba;
    this.rbFeature = rbFeature;
    this.rbImage = rbImage;
    this.rbListingPrice = rbListingPrice;
    this.rbMonthlySold = rbMonthlySold;
    this.rbPromotion = rbPromotion;
    this.rbRating = rbRating;
    this.rbReviewNum = rbReviewNum;
    this.rbSt = rbSt;
    this.rbStatusAll = rbStatusAll;
    this.rbStatusCoupon = rbStatusCoupon;
    this.rbStatusPrice = rbStatusPrice;
    this.rbStatusSoldout = rbStatusSoldout;
    this.rbTitle = rbTitle;
    this.rbVariationNum = rbVariationNum;
    this.rbWeight = rbWeight;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrackStatusSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrackStatusSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it. Passing parent
    // still lets the inflater build layout params from it. The attach is then done by hand below,
    // so bind receives the new root and not parent, which the inflater would return if it
    // attached.
    View root = inflater.inflate(R.layout.layout_track_status_select, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrackStatusSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks straight out of this labeled block to the throw below. Only a run
    // where all twenty lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.rb_bought_together;
      // findChildViewById searches below rootView, so each id must belong to a descendant. The
      // lookups run in this order, so if several ids are missing, only the first one tried is
      // reported; with both rb_bought_together and rb_weight absent, the message names
      // rb_bought_together.
      RadioButton rbBoughtTogether = ViewBindings.findChildViewById(rootView, id);
      if (rbBoughtTogether == null) {
        break missingId;
      }

      id = R.id.rb_buybox_seller;
      RadioButton rbBuyboxSeller = ViewBindings.findChildViewById(rootView, id);
      if (rbBuyboxSeller == null) {
        break missingId;
      }

      id = R.id.rb_deal;
      RadioButton rbDeal = ViewBindings.findChildViewById(rootView, id);
      if (rbDeal == null) {
        break missingId;
      }

      id = R.id.rb_dimensions;
      RadioButton rbDimensions = ViewBindings.findChildViewById(rootView, id);
      if (rbDimensions == null) {
        break missingId;
      }

      id = R.id.rb_fba;
      RadioButton rbFba = ViewBindings.findChildViewById(rootView, id);
      if (rbFba == null) {
        break missingId;
      }

      id = R.id.rb_feature;
      RadioButton rbFeature = ViewBindings.findChildViewById(rootView, id);
      if (rbFeature == null) {
        break missingId;
      }

      id = R.id.rb_image;
      RadioButton rbImage = ViewBindings.findChildViewById(rootView, id);
      if (rbImage == null) {
        break missingId;
      }

      id = R.id.rb_listing_price;
      RadioButton rbListingPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbListingPrice == null) {
        break missingId;
      }

      id = R.id.rb_monthly_sold;
      RadioButton rbMonthlySold = ViewBindings.findChildViewById(rootView, id);
      if (rbMonthlySold == null) {
        break missingId;
      }

      id = R.id.rb_promotion;
      RadioButton rbPromotion = ViewBindings.findChildViewById(rootView, id);
      if (rbPromotion == null) {
        break missingId;
      }

      id = R.id.rb_rating;
      RadioButton rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.rb_reviewNum;
      RadioButton rbReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (rbReviewNum == null) {
        break missingId;
      }

      id = R.id.rb_st;
      RadioButton rbSt = ViewBindings.findChildViewById(rootView, id);
      if (rbSt == null) {
        break missingId;
      }

      id = R.id.rb_status_all;
      RadioButton rbStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (rbStatusAll == null) {
        break missingId;
      }

      id = R.id.rb_status_coupon;
      RadioButton rbStatusCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rbStatusCoupon == null) {
        break missingId;
      }

      id = R.id.rb_status_price;
      RadioButton rbStatusPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbStatusPrice == null) {
        break missingId;
      }

      id = R.id.rb_status_soldout;
      RadioButton rbStatusSoldout = ViewBindings.findChildViewById(rootView, id);
      if (rbStatusSoldout == null) {
        break missingId;
      }

      id = R.id.rb_title;
      RadioButton rbTitle = ViewBindings.findChildViewById(rootView, id);
      if (rbTitle == null) {
        break missingId;
      }

      id = R.id.rb_variation_num;
      RadioButton rbVariationNum = ViewBindings.findChildViewById(rootView, id);
      if (rbVariationNum == null) {
        break missingId;
      }

      id = R.id.rb_weight;
      RadioButton rbWeight = ViewBindings.findChildViewById(rootView, id);
      if (rbWeight == null) {
        break missingId;
      }

      // The group is the root view itself, so it is cast rather than searched for. A root of any
      // other type throws ClassCastException here, after all twenty buttons were found.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutTrackStatusSelectBinding((MultiRowsRadioGroup) rootView, rbBoughtTogether,
          rbBuyboxSeller, rbDeal, rbDimensions, rbFba, rbFeature, rbImage, rbListingPrice,
          rbMonthlySold, rbPromotion, rbRating, rbReviewNum, rbSt, rbStatusAll, rbStatusCoupon,
          rbStatusPrice, rbStatusSoldout, rbTitle, rbVariationNum, rbWeight, sortTypeGroup);
    }
    // The name comes back in package:type/entry form, for example "com.garrotec.app:id/rb_deal",
    // which makes the message point at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always assigned here and holds the lookup that failed
    // last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
