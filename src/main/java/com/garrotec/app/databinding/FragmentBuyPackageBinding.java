/*
 * Gives typed, non-null references to the card layout fragment_buy_package: a price, a price tip,
 * five numbered item texts and a package name. inflate creates the view tree and passes it to
 * bind. bind resolves all eight text views in declaration order, then calls the private
 * constructor. A layout lacking any of them yields no instance, only a NullPointerException naming
 * that id.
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

public final class FragmentBuyPackageBinding implements ViewBinding {
  /**
   * The root is the card itself, not one of the looked-up children, so no id check guards it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView buyPrice;

  @NonNull
  public final TextView buyPriceTip;

  /**
   * The five buyStoreItme fields each need their own id, buy_store_itme1 through buy_store_itme5.
   * Renaming an id in the layout without changing bind makes every bind throw.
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
  public final TextView buyStoreItme5;

  @NonNull
  public final TextView packageName;

  /**
   * The constructor is only reached from bind, after all eight lookups have returned non-null
   * views.
   */
  private FragmentBuyPackageBinding(@NonNull MaterialCardView rootView, @NonNull TextView buyPrice,
      @NonNull TextView buyPriceTip, @NonNull TextView buyStoreItme1,
      @NonNull TextView buyStoreItme2, @NonNull TextView buyStoreItme3,
      @NonNull TextView buyStoreItme4, @NonNull TextView buyStoreItme5,
      @NonNull TextView packageName) {
    this.rootView = rootView;
    this.buyPrice = buyPrice;
    this.buyPriceTip = buyPriceTip;
    this.buyStoreItme1 = buyStoreItme1;
    this.buyStoreItme2 = buyStoreItme2;
    this.buyStoreItme3 = buyStoreItme3;
    this.buyStoreItme4 = buyStoreItme4;
    this.buyStoreItme5 = buyStoreItme5;
    this.packageName = packageName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, because attachment happens in the next step when
    // requested. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_buy_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyPackageBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.buy_price;
      TextView buyPrice = ViewBindings.findChildViewById(rootView, id);
      if (buyPrice == null) {
        break missingId;
      }

      id = R.id.buy_price_tip;
      TextView buyPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceTip == null) {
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

      id = R.id.buy_store_itme5;
      TextView buyStoreItme5 = ViewBindings.findChildViewById(rootView, id);
      if (buyStoreItme5 == null) {
        break missingId;
      }

      id = R.id.package_name;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      // The card cast runs last. If the root of the inflated layout is not a MaterialCardView, it
      // throws ClassCastException even though all children were found.
      return new FragmentBuyPackageBinding((MaterialCardView) rootView, buyPrice, buyPriceTip,
          buyStoreItme1, buyStoreItme2, buyStoreItme3, buyStoreItme4, buyStoreItme5, packageName);
    }
    // getResourceName turns the failing int id back into its full name. For example, if
    // buy_store_itme3 is the first one missing, the message ends in
    // com.garrotec.app:id/buy_store_itme3, whatever else is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
