/*
 * Binds a listing comparison row from R.layout.layout_item_list_compare_message. inflate creates
 * the LinearLayout tree, and bind fetches sixteen child views by id into final fields. The fields
 * mix text views, one image view, and LinearLayout and RelativeLayout containers, each typed by
 * the cast bind applies to it. Lookups follow a fixed order, and the first absent id stops bind
 * with an exception that names it. Because every field is final and checked before construction, a
 * returned binding can be used without null checks.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemListCompareMessageBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout; bind casts the root to that type, so a
   * different root class in the layout throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView listCpAsin;

  @NonNull
  public final TextView listCpBuybox;

  /**
   * The only ImageView field; bind's cast accepts an ImageView or a subclass under list_cp_image
   * and throws ClassCastException for anything else.
   */
  @NonNull
  public final ImageView listCpImage;

  @NonNull
  public final TextView listCpPrice;

  @NonNull
  public final TextView listCpSeller;

  @NonNull
  public final TextView listCpSku;

  @NonNull
  public final TextView listCpTime;

  @NonNull
  public final TextView listCpVoter;

  @NonNull
  public final LinearLayout listingBuybox;

  /**
   * The only RelativeLayout field; its id must name a RelativeLayout or a subclass, or the cast in
   * bind fails.
   */
  @NonNull
  public final RelativeLayout listingGoAmazon;

  @NonNull
  public final LinearLayout listingPrice;

  @NonNull
  public final TextView listingSellerTitle;

  @NonNull
  public final TextView listingType;

  @NonNull
  public final LinearLayout listingVoter;

  @NonNull
  public final TextView viewInfo;

  /**
   * Private, so instances come only from bind, after all sixteen lookups have returned non-null.
   */
  private LayoutItemListCompareMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imageLayout, @NonNull TextView listCpAsin,
      @NonNull TextView listCpBuybox, @NonNull ImageView listCpImage,
      @NonNull TextView listCpPrice, @NonNull TextView listCpSeller, @NonNull TextView listCpSku,
      @NonNull TextView listCpTime, @NonNull TextView listCpVoter,
      @NonNull LinearLayout listingBuybox, @NonNull RelativeLayout listingGoAmazon,
      @NonNull LinearLayout listingPrice, @NonNull TextView listingSellerTitle,
      @NonNull TextView listingType, @NonNull LinearLayout listingVoter,
      @NonNull TextView viewInfo) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.listCpAsin = listCpAsin;
    this.listCpBuybox = listCpBuybox;
    this.listCpImage = listCpImage;
    this.listCpPrice = listCpPrice;
    this.listCpSeller = listCpSeller;
    this.listCpSku = listCpSku;
    this.listCpTime = listCpTime;
    this.listCpVoter = listCpVoter;
    this.listingBuybox = listingBuybox;
    this.listingGoAmazon = listingGoAmazon;
    this.listingPrice = listingPrice;
    this.listingSellerTitle = listingSellerTitle;
    this.listingType = listingType;
    this.listingVoter = listingVoter;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemListCompareMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemListCompareMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here: with true, LayoutInflater.inflate would return the parent,
    // and bind would then search from the wrong root.
    View root = inflater.inflate(R.layout.layout_item_list_compare_message, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemListCompareMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are tried in the order below. If both list_cp_price and view_info are absent, the
      // exception names list_cp_price and view_info is never searched.
      id = R.id.image_layout;
      LinearLayout imageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.list_cp_asin;
      TextView listCpAsin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCpAsin == null) {
        break missingId;
      }

      id = R.id.list_cp_buybox;
      TextView listCpBuybox = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCpBuybox == null) {
        break missingId;
      }

      id = R.id.list_cp_image;
      ImageView listCpImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (listCpImage == null) {
        break missingId;
      }

      id = R.id.list_cp_price;
      TextView listCpPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCpPrice == null) {
        break missingId;
      }

      id = R.id.list_cp_seller;
      TextView listCpSeller = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCpSeller == null) {
        break missingId;
      }

      id = R.id.list_cp_sku;
      TextView listCpSku = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCpSku == null) {
        break missingId;
      }

      id = R.id.list_cp_time;
      TextView listCpTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCpTime == null) {
        break missingId;
      }

      id = R.id.list_cp_voter;
      TextView listCpVoter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCpVoter == null) {
        break missingId;
      }

      // The containers are checked like the text views, so a layout missing only a wrapper such as
      // listing_buybox still fails bind even if its inner text view exists.
      id = R.id.listing_buybox;
      LinearLayout listingBuybox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listingBuybox == null) {
        break missingId;
      }

      id = R.id.listing_go_amazon;
      RelativeLayout listingGoAmazon = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (listingGoAmazon == null) {
        break missingId;
      }

      id = R.id.listing_price;
      LinearLayout listingPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listingPrice == null) {
        break missingId;
      }

      id = R.id.listing_seller_title;
      TextView listingSellerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listingSellerTitle == null) {
        break missingId;
      }

      id = R.id.listing_type;
      TextView listingType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listingType == null) {
        break missingId;
      }

      id = R.id.listing_voter;
      LinearLayout listingVoter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listingVoter == null) {
        break missingId;
      }

      id = R.id.view_info;
      TextView viewInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed, with each value already cast to its field
      // type.
      return new LayoutItemListCompareMessageBinding((LinearLayout) rootView, imageLayout,
          listCpAsin, listCpBuybox, listCpImage, listCpPrice, listCpSeller, listCpSku, listCpTime,
          listCpVoter, listingBuybox, listingGoAmazon, listingPrice, listingSellerTitle, listingType,
          listingVoter, viewInfo);
    }
    // getResourceName gives package:type/entry, so a missing listing_type produces "Missing
    // required view with ID: com.garrotec.app:id/listing_type", thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
