/*
 * Maps an inflated R.layout.layout_multi_item_list_compare_message onto eighteen typed child
 * references plus its LinearLayout root. The inflate overloads create the view tree and pass its
 * root to bind. bind checks each required id in the order the fields are declared and returns a
 * binding only when every child is present. All fields are final and assigned once in the private
 * constructor, so a binding never changes which views it points at; setting their content is left
 * to callers.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutMultiItemListCompareMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionShare;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView listCpAsin;

  @NonNull
  public final TextView listCpBuybox;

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
  public final TextView tvSite;

  @NonNull
  public final TextView viewInfo;

  /**
   * Argument order must match the call in bind exactly. Many parameters share the type TextView,
   * so a swapped pair would still compile and bind the wrong views.
   */
  private LayoutMultiItemListCompareMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionShare, @NonNull LinearLayout imageLayout,
      @NonNull TextView listCpAsin, @NonNull TextView listCpBuybox, @NonNull ImageView listCpImage,
      @NonNull TextView listCpPrice, @NonNull TextView listCpSeller, @NonNull TextView listCpSku,
      @NonNull TextView listCpTime, @NonNull TextView listCpVoter,
      @NonNull LinearLayout listingBuybox, @NonNull RelativeLayout listingGoAmazon,
      @NonNull LinearLayout listingPrice, @NonNull TextView listingSellerTitle,
      @NonNull TextView listingType, @NonNull LinearLayout listingVoter, @NonNull TextView tvSite,
      @NonNull TextView viewInfo) {
    this.rootView = rootView;
    this.actionShare = actionShare;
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
    this.tvSite = tvSite;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiItemListCompareMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiItemListCompareMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so attaching happens through the explicit
    // addView. That call requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.layout_multi_item_list_compare_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiItemListCompareMessageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so breaking out of the labeled block leaves id set
    // to the first absent view. Lookups after it are skipped.
    missingId: {
      id = R.id.action_share;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // TextView at this assignment. A view with this id but another type throws
      // ClassCastException instead of breaking out.
      TextView actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.list_cp_asin;
      TextView listCpAsin = ViewBindings.findChildViewById(rootView, id);
      if (listCpAsin == null) {
        break missingId;
      }

      id = R.id.list_cp_buybox;
      TextView listCpBuybox = ViewBindings.findChildViewById(rootView, id);
      if (listCpBuybox == null) {
        break missingId;
      }

      id = R.id.list_cp_image;
      // This is the only ImageView among the required children; a view of another type carrying
      // list_cp_image fails here with ClassCastException.
      ImageView listCpImage = ViewBindings.findChildViewById(rootView, id);
      if (listCpImage == null) {
        break missingId;
      }

      id = R.id.list_cp_price;
      TextView listCpPrice = ViewBindings.findChildViewById(rootView, id);
      if (listCpPrice == null) {
        break missingId;
      }

      id = R.id.list_cp_seller;
      TextView listCpSeller = ViewBindings.findChildViewById(rootView, id);
      if (listCpSeller == null) {
        break missingId;
      }

      id = R.id.list_cp_sku;
      TextView listCpSku = ViewBindings.findChildViewById(rootView, id);
      if (listCpSku == null) {
        break missingId;
      }

      id = R.id.list_cp_time;
      TextView listCpTime = ViewBindings.findChildViewById(rootView, id);
      if (listCpTime == null) {
        break missingId;
      }

      id = R.id.list_cp_voter;
      TextView listCpVoter = ViewBindings.findChildViewById(rootView, id);
      if (listCpVoter == null) {
        break missingId;
      }

      id = R.id.listing_buybox;
      LinearLayout listingBuybox = ViewBindings.findChildViewById(rootView, id);
      if (listingBuybox == null) {
        break missingId;
      }

      id = R.id.listing_go_amazon;
      // This is the only RelativeLayout lookup; any other container type at this id fails the
      // cast.
      RelativeLayout listingGoAmazon = ViewBindings.findChildViewById(rootView, id);
      if (listingGoAmazon == null) {
        break missingId;
      }

      id = R.id.listing_price;
      LinearLayout listingPrice = ViewBindings.findChildViewById(rootView, id);
      if (listingPrice == null) {
        break missingId;
      }

      id = R.id.listing_seller_title;
      TextView listingSellerTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingSellerTitle == null) {
        break missingId;
      }

      id = R.id.listing_type;
      TextView listingType = ViewBindings.findChildViewById(rootView, id);
      if (listingType == null) {
        break missingId;
      }

      id = R.id.listing_voter;
      LinearLayout listingVoter = ViewBindings.findChildViewById(rootView, id);
      if (listingVoter == null) {
        break missingId;
      }

      id = R.id.tv_site;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.view_info;
      TextView viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // This is reached only when all eighteen lookups returned non-null, which is what lets every
      // field carry @NonNull. The root cast throws ClassCastException if the layout's root is not
      // a LinearLayout.
      return new LayoutMultiItemListCompareMessageBinding((LinearLayout) rootView, actionShare,
          imageLayout, listCpAsin, listCpBuybox, listCpImage, listCpPrice, listCpSeller, listCpSku,
          listCpTime, listCpVoter, listingBuybox, listingGoAmazon, listingPrice, listingSellerTitle,
          listingType, listingVoter, tvSite, viewInfo);
    }
    // getResourceName produces a name like package:id/entry. For example, a layout lacking
    // list_cp_sku reports that id when the seven views checked before it are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
