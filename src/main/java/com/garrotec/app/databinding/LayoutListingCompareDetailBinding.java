/*
 * Maps the listing comparison detail layout onto typed fields. inflate loads the layout and passes
 * its root to bind, which looks up twenty-seven required children by ID in a fixed order and hands
 * them to the private constructor. The constructor only copies references, so bind is the single
 * place where views are found and checked. The first child not found stops the lookups and becomes
 * a NullPointerException naming its resource, so a returned instance has no null field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the root plus one public final field per bound child; every field is set once in the
 * constructor and never reassigned.
 */
public final class LayoutListingCompareDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, so bind throws ClassCastException if the view under action_share is
   * not a MaterialButton.
   */
  @NonNull
  public final MaterialButton actionShare;

  @NonNull
  public final TextView buybox;

  /**
   * Declared as plain View, so only View methods are available on it without a cast; the same
   * holds for priceLine, reviewLine and sendWayLine.
   */
  @NonNull
  public final View buyboxLine;

  @NonNull
  public final TextView buyboxStatus;

  @NonNull
  public final TextView cTitle;

  @NonNull
  public final LinearLayout cmpBuybox;

  @NonNull
  public final LinearLayout cmpCommission;

  @NonNull
  public final LinearLayout cmpHeader;

  @NonNull
  public final LinearLayout cmpPrice;

  @NonNull
  public final LinearLayout cmpReview;

  @NonNull
  public final TextView cpBuybox;

  @NonNull
  public final TextView cpFba;

  @NonNull
  public final TextView cpPrice;

  @NonNull
  public final TextView cpReview;

  @NonNull
  public final TextView fba;

  @NonNull
  public final TextView follower;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView nameOne;

  @NonNull
  public final TextView nameTwo;

  /**
   * Held as Button, a supertype of MaterialButton, so either widget class under this ID binds
   * without a cast failure.
   */
  @NonNull
  public final Button pageViewAmazon;

  @NonNull
  public final TextView price;

  @NonNull
  public final View priceLine;

  @NonNull
  public final TextView review;

  @NonNull
  public final View reviewLine;

  @NonNull
  public final TextView sellerId;

  @NonNull
  public final TextView sellerName;

  @NonNull
  public final View sendWayLine;

  /**
   * Parameters are positional and many share the TextView type, so a reordering here that is not
   * mirrored in bind's call still compiles but swaps views between fields.
   */
  private LayoutListingCompareDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionShare, @NonNull TextView buybox, @NonNull View buyboxLine,
      @NonNull TextView buyboxStatus, @NonNull TextView cTitle,
      @NonNull LinearLayout cmpBuybox, @NonNull LinearLayout cmpCommission,
      @NonNull LinearLayout cmpHeader, @NonNull LinearLayout cmpPrice,
      @NonNull LinearLayout cmpReview, @NonNull TextView cpBuybox,
      @NonNull TextView cpFba, @NonNull TextView cpPrice, @NonNull TextView cpReview,
      @NonNull TextView fba, @NonNull TextView follower, @NonNull ImageView img,
      @NonNull TextView nameOne, @NonNull TextView nameTwo, @NonNull Button pageViewAmazon,
      @NonNull TextView price, @NonNull View priceLine, @NonNull TextView review,
      @NonNull View reviewLine, @NonNull TextView sellerId, @NonNull TextView sellerName,
      @NonNull View sendWayLine) {
    this.rootView = rootView;
    this.actionShare = actionShare;
    this.buybox = buybox;
    this.buyboxLine = buyboxLine;
    this.buyboxStatus = buyboxStatus;
    this.cTitle = cTitle;
    this.cmpBuybox = cmpBuybox;
    this.cmpCommission = cmpCommission;
    this.cmpHeader = cmpHeader;
    this.cmpPrice = cmpPrice;
    this.cmpReview = cmpReview;
    this.cpBuybox = cpBuybox;
    this.cpFba = cpFba;
    this.cpPrice = cpPrice;
    this.cpReview = cpReview;
    this.fba = fba;
    this.follower = follower;
    this.img = img;
    this.nameOne = nameOne;
    this.nameTwo = nameTwo;
    this.pageViewAmazon = pageViewAmazon;
    this.price = price;
    this.priceLine = priceLine;
    this.review = review;
    this.reviewLine = reviewLine;
    this.sellerId = sellerId;
    this.sellerName = sellerName;
    this.sendWayLine = sendWayLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListingCompareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without a container's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListingCompareDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_listing_compare_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListingCompareDetailBinding bind(@NonNull View rootView) {
    // id is written before every lookup, so after a break it still holds the ID that failed and
    // the code after the block can name it.
    int id;
    missingId: {
      id = R.id.action_share;
      // findChildViewById is generic and its result is cast on assignment, so a view of the wrong
      // class under this ID throws ClassCastException rather than breaking to the missing-view
      // path.
      MaterialButton actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.buybox;
      TextView buybox = ViewBindings.findChildViewById(rootView, id);
      if (buybox == null) {
        break missingId;
      }

      id = R.id.buybox_line;
      View buyboxLine = ViewBindings.findChildViewById(rootView, id);
      if (buyboxLine == null) {
        break missingId;
      }

      id = R.id.buybox_status;
      TextView buyboxStatus = ViewBindings.findChildViewById(rootView, id);
      if (buyboxStatus == null) {
        break missingId;
      }

      id = R.id.c_title;
      TextView cTitle = ViewBindings.findChildViewById(rootView, id);
      if (cTitle == null) {
        break missingId;
      }

      id = R.id.cmp_buybox;
      LinearLayout cmpBuybox = ViewBindings.findChildViewById(rootView, id);
      if (cmpBuybox == null) {
        break missingId;
      }

      id = R.id.cmp_commission;
      LinearLayout cmpCommission = ViewBindings.findChildViewById(rootView, id);
      if (cmpCommission == null) {
        break missingId;
      }

      // Example: if cmp_header is absent, the seven lookups from action_share to cmp_commission
      // succeed, id becomes cmp_header's ID, the break skips the remaining nineteen and the
      // exception names cmp_header.
      id = R.id.cmp_header;
      LinearLayout cmpHeader = ViewBindings.findChildViewById(rootView, id);
      if (cmpHeader == null) {
        break missingId;
      }

      id = R.id.cmp_price;
      LinearLayout cmpPrice = ViewBindings.findChildViewById(rootView, id);
      if (cmpPrice == null) {
        break missingId;
      }

      id = R.id.cmp_review;
      LinearLayout cmpReview = ViewBindings.findChildViewById(rootView, id);
      if (cmpReview == null) {
        break missingId;
      }

      id = R.id.cp_buybox;
      TextView cpBuybox = ViewBindings.findChildViewById(rootView, id);
      if (cpBuybox == null) {
        break missingId;
      }

      id = R.id.cp_fba;
      TextView cpFba = ViewBindings.findChildViewById(rootView, id);
      if (cpFba == null) {
        break missingId;
      }

      id = R.id.cp_price;
      TextView cpPrice = ViewBindings.findChildViewById(rootView, id);
      if (cpPrice == null) {
        break missingId;
      }

      id = R.id.cp_review;
      TextView cpReview = ViewBindings.findChildViewById(rootView, id);
      if (cpReview == null) {
        break missingId;
      }

      id = R.id.fba;
      TextView fba = ViewBindings.findChildViewById(rootView, id);
      if (fba == null) {
        break missingId;
      }

      id = R.id.follower;
      TextView follower = ViewBindings.findChildViewById(rootView, id);
      if (follower == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name_one;
      TextView nameOne = ViewBindings.findChildViewById(rootView, id);
      if (nameOne == null) {
        break missingId;
      }

      id = R.id.name_two;
      TextView nameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      id = R.id.page_view_amazon;
      Button pageViewAmazon = ViewBindings.findChildViewById(rootView, id);
      if (pageViewAmazon == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_line;
      View priceLine = ViewBindings.findChildViewById(rootView, id);
      if (priceLine == null) {
        break missingId;
      }

      id = R.id.review;
      TextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.review_line;
      View reviewLine = ViewBindings.findChildViewById(rootView, id);
      if (reviewLine == null) {
        break missingId;
      }

      id = R.id.seller_id;
      TextView sellerId = ViewBindings.findChildViewById(rootView, id);
      if (sellerId == null) {
        break missingId;
      }

      id = R.id.seller_name;
      TextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.send_way_line;
      View sendWayLine = ViewBindings.findChildViewById(rootView, id);
      if (sendWayLine == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; it runs only after all children were found, so a
      // wrong root type surfaces as ClassCastException, not as a missing view.
      return new LayoutListingCompareDetailBinding((ConstraintLayout) rootView, actionShare, buybox,
          buyboxLine, buyboxStatus, cTitle, cmpBuybox, cmpCommission, cmpHeader, cmpPrice,
          cmpReview, cpBuybox, cpFba, cpPrice, cpReview, fba, follower, img, nameOne, nameTwo,
          pageViewAmazon, price, priceLine, review, reviewLine, sellerId, sellerName, sendWayLine);
    }
    // getResourceName turns the numeric ID back into its full resource name, so the message
    // identifies the child by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
