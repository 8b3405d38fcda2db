/*
 * Gives typed, non-null references to the card layout fragment_buy_package_group: a discount
 * price, a group price tip, four numbered item texts, a group price and a package name. Both
 * inflate overloads funnel into bind. bind resolves the eight text views one after another and
 * builds the instance only when all exist. The instance holds no state beyond these references and
 * the card root, which getRoot returns.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentBuyPackageGroupBinding implements ViewBinding {
  /**
   * The root is taken from the argument passed to bind through a cast, not from an id lookup.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView buyDiscountPrice;

  @NonNull
  public final TextView buyGroupPriceTip;

  /**
   * Only four numbered item fields exist here, so a buy_store_itme5 view in this layout would get
   * no field.
   */
  @NonNull
  public final TextView buyStoreItme1;

  @NonNull
  public final TextView buyStoreItme2;

  @NonNull
  public final TextView buyStoreItme3;

  @NonNull
  public final TextView buyStoreItme4;

  @NonNull
  public final TextView groupBuyPrice;

  @NonNull
  public final TextView packageName;

  /**
   * Every argument comes from bind, which has already rejected nulls, so the fields never hold
   * null.
   */
  private FragmentBuyPackageGroupBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView buyDiscountPrice, @NonNull TextView buyGroupPriceTip,
      @NonNull TextView buyStoreItme1, @NonNull TextView buyStoreItme2,
      @NonNull TextView buyStoreItme3, @NonNull TextView buyStoreItme4,
      @NonNull TextView groupBuyPrice, @NonNull TextView packageName) {
    this.rootView = rootView;
    this.buyDiscountPrice = buyDiscountPrice;
    this.buyGroupPriceTip = buyGroupPriceTip;
    this.buyStoreItme1 = buyStoreItme1;
    this.buyStoreItme2 = buyStoreItme2;
    this.buyStoreItme3 = buyStoreItme3;
    this.buyStoreItme4 = buyStoreItme4;
    this.groupBuyPrice = groupBuyPrice;
    this.packageName = packageName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyPackageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as calling the three-argument form with a null parent and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyPackageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The optional addView below is then
    // the only attachment, so the root never ends up added twice.
    View root = inflater.inflate(R.layout.fragment_buy_package_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the same order as the fields, and the first missing id ends the labelled
   * block.
   */
  @NonNull
  public static FragmentBuyPackageGroupBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.buy_discount_price;
      TextView buyDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (buyDiscountPrice == null) {
        break missingId;
      }

      id = R.id.buy_group_price_tip;
      TextView buyGroupPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (buyGroupPriceTip == null) {
        break missingId;
      }

      id = R.id.buy_store_itme1;
      TextView buyStoreItme1 = ViewBindings.findChildViewById(rootView, id);
      if (buyStoreItme1 == null) {
        break missingId;
      }

      id = R.id.buy_store_itme2;
      TextView buyStoreItme2 = ViewBindings.findChildViewById(rootView, id);
      if (buyStoreItme2 == null) {
        break missingId;
      }

      id = R.id.buy_store_itme3;
      TextView buyStoreItme3 = ViewBindings.findChildViewById(rootView, id);
      if (buyStoreItme3 == null) {
        break missingId;
      }

      id = R.id.buy_store_itme4;
      TextView buyStoreItme4 = ViewBindings.findChildViewById(rootView, id);
      if (buyStoreItme4 == null) {
        break missingId;
      }

      id = R.id.group_buy_price;
      TextView groupBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyPrice == null) {
        break missingId;
      }

      id = R.id.package_name;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      // The root must be a MaterialCardView. Otherwise the cast throws ClassCastException rather
      // than the NullPointerException used for missing children.
      return new FragmentBuyPackageGroupBinding((MaterialCardView) rootView, buyDiscountPrice,
          buyGroupPriceTip, buyStoreItme1, buyStoreItme2, buyStoreItme3, buyStoreItme4,
          groupBuyPrice, packageName);
    }
    // The name comes from the id still held when the block was left. For example, if
    // group_buy_price is absent, the message ends in com.garrotec.app:id/group_buy_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
