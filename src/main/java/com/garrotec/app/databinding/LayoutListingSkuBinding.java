/*
 * Gives typed access to the views of one layout, including a nested part that gets its own binding
 * object instead of a plain view field. Instances come from either inflate overload, which
 * inflates the layout and passes its root to bind, or from bind called directly on an existing
 * root. bind resolves twenty child IDs in the same order as the fields, stopping at the first one
 * it cannot find and throwing with that ID's resource name. The product_header view is found like
 * the others and then handed to LayoutMultiProductHeaderBinding.bind, whose result becomes the
 * productHeader field. All fields are final and filled only by the private constructor.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutListingSkuBinding implements ViewBinding {
  /**
   * Private and returned by getRoot already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyBox;

  @NonNull
  public final TextView buyBoxShip;

  @NonNull
  public final TextView fee;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llFba;

  @NonNull
  public final LinearLayout llFee;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceShip;

  /**
   * Holds the nested binding built from the product_header view rather than the view itself, so
   * the header's contents are reached through that object.
   */
  @NonNull
  public final LayoutMultiProductHeaderBinding productHeader;

  @NonNull
  public final TextView tvBuyBox;

  @NonNull
  public final TextView tvInbound;

  @NonNull
  public final TextView tvLowPrice;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvSellLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvStoreLabel;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which is what keeps every
   * NonNull field filled.
   */
  private LayoutListingSkuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buyBox,
      @NonNull TextView buyBoxShip, @NonNull TextView fee, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llFba, @NonNull LinearLayout llFee, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llRecord, @NonNull TextView price, @NonNull TextView priceShip,
      @NonNull LayoutMultiProductHeaderBinding productHeader, @NonNull TextView tvBuyBox,
      @NonNull TextView tvInbound, @NonNull TextView tvLowPrice, @NonNull TextView tvSell,
      @NonNull TextView tvSellLabel, @NonNull TextView tvStatus, @NonNull TextView tvStore,
      @NonNull TextView tvStoreLabel, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.buyBox = buyBox;
    this.buyBoxShip = buyBoxShip;
    this.fee = fee;
    this.llDetail = llDetail;
    this.llFba = llFba;
    this.llFee = llFee;
    this.llPrice = llPrice;
    this.llRecord = llRecord;
    this.price = price;
    this.priceShip = priceShip;
    this.productHeader = productHeader;
    this.tvBuyBox = tvBuyBox;
    this.tvInbound = tvInbound;
    this.tvLowPrice = tvLowPrice;
    this.tvSell = tvSell;
    this.tvSellLabel = tvSellLabel;
    this.tvStatus = tvStatus;
    this.tvStore = tvStore;
    this.tvStoreLabel = tvStoreLabel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListingSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListingSkuBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root itself; the parent, when
    // given, is used only to shape layout parameters.
    View root = inflater.inflate(R.layout.layout_listing_sku, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException, and
    // the root is added before bind, so it stays attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListingSkuBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, so after a break it holds the ID of the view that
    // failed.
    int id;
    // Every failed lookup leaves this labeled block through break; the return at its end runs only
    // when all twenty children are found.
    missingId: {
      id = R.id.buy_box;
      TextView buyBox = ViewBindings.findChildViewById(rootView, id);
      if (buyBox == null) {
        break missingId;
      }

      id = R.id.buy_box_ship;
      TextView buyBoxShip = ViewBindings.findChildViewById(rootView, id);
      if (buyBoxShip == null) {
        break missingId;
      }

      id = R.id.fee;
      TextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_fba;
      LinearLayout llFba = ViewBindings.findChildViewById(rootView, id);
      if (llFba == null) {
        break missingId;
      }

      id = R.id.ll_fee;
      LinearLayout llFee = ViewBindings.findChildViewById(rootView, id);
      if (llFee == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_ship;
      TextView priceShip = ViewBindings.findChildViewById(rootView, id);
      if (priceShip == null) {
        break missingId;
      }

      id = R.id.product_header;
      // Looked up as a plain View because only its presence is checked here; the typed access
      // comes from the nested bind on the next step.
      View productHeader = ViewBindings.findChildViewById(rootView, id);
      if (productHeader == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so anything thrown by this nested bind leaves this method
      // unchanged, before the lookups from tv_buy_box onward are tried.
      LayoutMultiProductHeaderBinding binding_productHeader = LayoutMultiProductHeaderBinding.bind(productHeader);

      id = R.id.tv_buy_box;
      TextView tvBuyBox = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyBox == null) {
        break missingId;
      }

      id = R.id.tv_inbound;
      TextView tvInbound = ViewBindings.findChildViewById(rootView, id);
      if (tvInbound == null) {
        break missingId;
      }

      id = R.id.tv_low_price;
      TextView tvLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPrice == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_sell_label;
      TextView tvSellLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSellLabel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_store_label;
      TextView tvStoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or ClassCastException is thrown
      // instead of the missing-view error; the nested binding object is passed where the header
      // view would otherwise go.
      return new LayoutListingSkuBinding((ConstraintLayout) rootView, buyBox, buyBoxShip, fee,
          llDetail, llFba, llFee, llPrice, llRecord, price, priceShip, binding_productHeader,
          tvBuyBox, tvInbound, tvLowPrice, tvSell, tvSellLabel, tvStatus, tvStore, tvStoreLabel,
          tvTime);
    }
    // Converts the failing numeric ID into its package:type/entry name. For example, a missing
    // tv_time child gives a message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
