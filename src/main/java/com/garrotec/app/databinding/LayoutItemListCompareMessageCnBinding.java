/*
 * Gives typed access to the views of the layout_item_list_compare_message_cn layout, so callers
 * read fields instead of looking views up by id themselves. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up all seventeen child views by id and passes them,
 * with the root, to the private constructor, so a binding is only created when every view was
 * found. All fields are final and set once, so one binding always refers to the same view tree.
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

public final class LayoutItemListCompareMessageCnBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; it is private and exposed only through getRoot,
   * which the ViewBinding interface requires.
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
  public final TextView viewInfo;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor stores the references without checking them again.
   */
  private LayoutItemListCompareMessageCnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionShare, @NonNull LinearLayout imageLayout,
      @NonNull TextView listCpAsin, @NonNull TextView listCpBuybox, @NonNull ImageView listCpImage,
      @NonNull TextView listCpPrice, @NonNull TextView listCpSeller, @NonNull TextView listCpSku,
      @NonNull TextView listCpTime, @NonNull TextView listCpVoter,
      @NonNull LinearLayout listingBuybox, @NonNull RelativeLayout listingGoAmazon,
      @NonNull LinearLayout listingPrice, @NonNull TextView listingSellerTitle,
      @NonNull TextView listingType, @NonNull LinearLayout listingVoter,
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
    this.viewInfo = viewInfo;
  }

  /**
   * Returns the root given to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached to any view.
   */
  @NonNull
  public static LayoutItemListCompareMessageCnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemListCompareMessageCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent is used only to build matching layout
    // parameters; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.layout_item_list_compare_message_cn, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the root is attached before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree whose root must be a LinearLayout. The lookups run in field
   * order, and the cast of the root happens only after all of them succeed, so a root of another
   * type fails with ClassCastException rather than a missing-id error.
   */
  @NonNull
  public static LayoutItemListCompareMessageCnBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.action_share;
      // ViewBindings.findChildViewById returns null when no view under the root has the id. If
      // both action_share and list_cp_sku were absent, the block exits here and only action_share
      // is reported.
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

      id = R.id.view_info;
      TextView viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new LayoutItemListCompareMessageCnBinding((LinearLayout) rootView, actionShare,
          imageLayout, listCpAsin, listCpBuybox, listCpImage, listCpPrice, listCpSeller, listCpSku,
          listCpTime, listCpVoter, listingBuybox, listingGoAmazon, listingPrice, listingSellerTitle,
          listingType, listingVoter, viewInfo);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.garrotec.app:id/list_cp_time" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException if the id has no name in these resources.
    // Otherwise this exception carries the full name, so a layout missing a view fails as soon as
    // it is bound, not when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
