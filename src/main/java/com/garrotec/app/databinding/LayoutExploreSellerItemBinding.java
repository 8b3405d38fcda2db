/*
 * Binds the views of layout_explore_seller_item to typed fields: a RatingBar, a ProgressBar and
 * ten TextViews. inflate builds the tree detached from any parent, attaches it only when asked,
 * and passes the root to bind. bind resolves the twelve children by ID in declaration order and
 * only then calls the private constructor, so a returned binding has every field set. Each
 * instance refers to one inflated tree and never re-queries it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutExploreSellerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the child with ID mRate to RatingBar. A view of any other type under that ID throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RatingBar mRate;

  @NonNull
  public final ProgressBar pbItem;

  @NonNull
  public final TextView tvBuyer;

  @NonNull
  public final TextView tvBuyerTitle;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvNoLimit;

  @NonNull
  public final TextView tvOld;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShipType;

  /**
   * Stores references only and checks nothing, because bind has already confirmed that each one
   * exists.
   */
  private LayoutExploreSellerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatingBar mRate, @NonNull ProgressBar pbItem, @NonNull TextView tvBuyer,
      @NonNull TextView tvBuyerTitle, @NonNull TextView tvFeedBack, @NonNull TextView tvInventory,
      @NonNull TextView tvLimit, @NonNull TextView tvNew, @NonNull TextView tvNoLimit,
      @NonNull TextView tvOld, @NonNull TextView tvPrice, @NonNull TextView tvShipType) {
    this.rootView = rootView;
    this.mRate = mRate;
    this.pbItem = pbItem;
    this.tvBuyer = tvBuyer;
    this.tvBuyerTitle = tvBuyerTitle;
    this.tvFeedBack = tvFeedBack;
    this.tvInventory = tvInventory;
    this.tvLimit = tvLimit;
    this.tvNew = tvNew;
    this.tvNoLimit = tvNoLimit;
    this.tvOld = tvOld;
    this.tvPrice = tvPrice;
    this.tvShipType = tvShipType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreSellerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned without a container and its XML
    // layout parameters are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreSellerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's own root. A non-null parent
    // is still used to build the layout parameters.
    View root = inflater.inflate(R.layout.layout_explore_seller_item, parent, false);
    // Setting attachToParent to true with a null parent fails in addView, so the two arguments
    // must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreSellerItemBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup before it runs. On a miss, the break leaves the failing ID
    // here for the error message.
    int id;
    missingId: {
      id = R.id.mRate;
      // findChildViewById only searches descendants of rootView, so the root itself is never
      // matched.
      RatingBar mRate = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (mRate == null) {
        break missingId;
      }

      id = R.id.pb_item;
      ProgressBar pbItem = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbItem == null) {
        break missingId;
      }

      id = R.id.tv_buyer;
      TextView tvBuyer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyer == null) {
        break missingId;
      }

      id = R.id.tv_buyer_title;
      TextView tvBuyerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerTitle == null) {
        break missingId;
      }

      id = R.id.tv_feed_back;
      TextView tvFeedBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_inventory;
      TextView tvInventory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_no_limit;
      TextView tvNoLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoLimit == null) {
        break missingId;
      }

      id = R.id.tv_old;
      TextView tvOld = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOld == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_ship_type;
      TextView tvShipType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShipType == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root cast still throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new LayoutExploreSellerItemBinding((ConstraintLayout) rootView, mRate, pbItem, tvBuyer,
          tvBuyerTitle, tvFeedBack, tvInventory, tvLimit, tvNew, tvNoLimit, tvOld, tvPrice,
          tvShipType);
    }
    // Example: if tv_price is missing, the ten lookups before it have passed, id holds
    // R.id.tv_price, and the message ends with that resource's package:type/entry name.
    // tv_ship_type is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
