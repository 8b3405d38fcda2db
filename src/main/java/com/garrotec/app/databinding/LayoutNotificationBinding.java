/*
 * Binds the layout_notification tree: a LinearLayout root holding a home toolbar include, a
 * SwipeRefreshLayout, a LinearLayout, a LayoutNoNormalBinding include and eleven
 * LayoutNotifyItemBinding includes. bind walks fifteen ids in the fixed order written; each
 * included layout is wrapped by its own binding class as soon as it is found, while the
 * SwipeRefreshLayout and LinearLayout are kept as plain views. The constructed object has only
 * final fields, and binding either returns with every field set or throws on the first missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Eleven fields share LayoutNotifyItemBinding, one per included row; each wraps a distinct
   * included view found by its own id.
   */
  @NonNull
  public final LayoutNotifyItemBinding ad;

  @NonNull
  public final LayoutHomeToolbarBinding appBarLayout;

  @NonNull
  public final LayoutNotifyItemBinding buyerMessages;

  @NonNull
  public final LayoutNotifyItemBinding fba;

  @NonNull
  public final LayoutNotifyItemBinding inventory;

  @NonNull
  public final LayoutNotifyItemBinding listing;

  @NonNull
  public final LayoutNotifyItemBinding listingCompareMessage;

  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final LayoutNoNormalBinding noNormalTip;

  @NonNull
  public final LinearLayout normalNotification;

  @NonNull
  public final LayoutNotifyItemBinding notice;

  @NonNull
  public final LayoutNotifyItemBinding qa;

  @NonNull
  public final LayoutNotifyItemBinding review;

  @NonNull
  public final LayoutNotifyItemBinding shipment;

  @NonNull
  public final LayoutNotifyItemBinding suggestion;

  /**
   * Private: instances come only from bind, which passes each argument only after checking it is
   * non-null.
   */
  private LayoutNotificationBinding(@NonNull LinearLayout rootView, @NonNull LayoutNotifyItemBinding ad,
      @NonNull LayoutHomeToolbarBinding appBarLayout,
      @NonNull LayoutNotifyItemBinding buyerMessages, @NonNull LayoutNotifyItemBinding fba,
      @NonNull LayoutNotifyItemBinding inventory, @NonNull LayoutNotifyItemBinding listing,
      @NonNull LayoutNotifyItemBinding listingCompareMessage,
      @NonNull SwipeRefreshLayout loading, @NonNull LayoutNoNormalBinding noNormalTip,
      @NonNull LinearLayout normalNotification, @NonNull LayoutNotifyItemBinding notice,
      @NonNull LayoutNotifyItemBinding qa, @NonNull LayoutNotifyItemBinding review,
      @NonNull LayoutNotifyItemBinding shipment, @NonNull LayoutNotifyItemBinding suggestion) {
    this.rootView = rootView;
    this.ad = ad;
    this.appBarLayout = appBarLayout;
    this.buyerMessages = buyerMessages;
    this.fba = fba;
    this.inventory = inventory;
    this.listing = listing;
    this.listingCompareMessage = listingCompareMessage;
    this.loading = loading;
    this.noNormalTip = noNormalTip;
    this.normalNotification = normalNotification;
    this.notice = notice;
    this.qa = qa;
    this.review = review;
    this.shipment = shipment;
    this.suggestion = suggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so the inflater returns the layout root instead of
    // parent; attaching is done separately below, and a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad;
      View ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }
      // Each included layout is bound right after its lookup, so an exception raised by a nested
      // bind stops the sequence before later ids are checked and escapes without this method's
      // missing-view message.
      LayoutNotifyItemBinding binding_ad = LayoutNotifyItemBinding.bind(ad);

      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      LayoutHomeToolbarBinding binding_appBarLayout = LayoutHomeToolbarBinding.bind(appBarLayout);

      id = R.id.buyer_messages;
      View buyerMessages = ViewBindings.findChildViewById(rootView, id);
      if (buyerMessages == null) {
        break missingId;
      }
      LayoutNotifyItemBinding binding_buyerMessages = LayoutNotifyItemBinding.bind(buyerMessages);

      id = R.id.fba;
      View fba = ViewBindings.findChildViewById(rootView, id);
      if (fba == null) {
        break missingId;
      }
      LayoutNotifyItemBinding binding_fba = LayoutNotifyItemBinding.bind(fba);

      id = R.id.inventory;
      View inventory = ViewBindings.findChildViewById(rootView, id);
      if (inventory == null) {
        break missingId;
      }
      LayoutNotifyItemBinding binding_inventory = LayoutNotifyItemBinding.bind(inventory);

      id = R.id.listing;
      View listing = ViewBindings.findChildViewById(rootView, id);
      if (listing == null) {
        break missingId;
      }
      LayoutNotifyItemBinding binding_listing = LayoutNotifyItemBinding.bind(listing);

      id = R.id.listing_compare_message;
      View listingCompareMessage = ViewBindings.findChildViewById(rootView, id);
      if (listingCompareMessage == null) {
        break missingId;
      }
      LayoutNotifyItemBinding binding_listingCompareMessage = LayoutNotifyItemBinding.bind(listingCompareMessage);

      id = R.id.loading;
      // The generic lookup casts to SwipeRefreshLayout on assignment, so a view of another class
      // under this id throws ClassCastException rather than reaching the missing-id path.
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.no_normal_tip;
      View noNormalTip = ViewBindings.findChildViewById(rootView, id);
      if (noNormalTip == null) {
        break missingId;
      }
      // Bound with LayoutNoNormalBinding rather than the notify-row class, so this include's
      // children are resolved by that class's bind.
      LayoutNoNormalBinding binding_noNormalTip = LayoutNoNormalBinding.bind(noNormalTip);

      id = R.id.normal_notification;
      LinearLayout normalNotification = ViewBindings.findChildViewById(rootView, id);
      if (normalNotification == null) {
        break missingId;
      }

      id = R.id.notice;
      View notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }
      LayoutNotifyItemBinding binding_notice = LayoutNotifyItemBinding.bind(notice);

      id = R.id.qa;
      View qa = ViewBindings.findChildViewById(rootView, id);
      if (qa == null) {
        break missingId;
      }
      LayoutNotifyItemBinding binding_qa = LayoutNotifyItemBinding.bind(qa);

      id = R.id.review;
      View review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }
      LayoutNotifyItemBinding binding_review = LayoutNotifyItemBinding.bind(review);

      id = R.id.shipment;
      View shipment = ViewBindings.findChildViewById(rootView, id);
      if (shipment == null) {
        break missingId;
      }
      LayoutNotifyItemBinding binding_shipment = LayoutNotifyItemBinding.bind(shipment);

      id = R.id.suggestion;
      View suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }
      LayoutNotifyItemBinding binding_suggestion = LayoutNotifyItemBinding.bind(suggestion);

      // Arguments follow the field declaration order; the nested bindings, not the raw include
      // views, are passed for every included layout, while loading and normalNotification go
      // through as found.
      return new LayoutNotificationBinding((LinearLayout) rootView, binding_ad, binding_appBarLayout,
          binding_buyerMessages, binding_fba, binding_inventory, binding_listing,
          binding_listingCompareMessage, loading, binding_noNormalTip, normalNotification,
          binding_notice, binding_qa, binding_review, binding_shipment, binding_suggestion);
    }
    // For example, if notice is absent the message names notice even when qa through suggestion
    // are also missing, since those were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
