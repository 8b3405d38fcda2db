/*
 * Gives typed, non-null references to the card layout fragment_free_package: five numbered item
 * texts and a package name. Unlike the paid package cards, it has no price views. Both inflate
 * overloads create the layout and pass it to bind. bind resolves the six text views in order, then
 * casts the root to a MaterialCardView for the private constructor.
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

public final class FragmentFreePackageBinding implements ViewBinding {
  /**
   * The root is returned by getRoot and comes from a cast in bind rather than an id lookup.
   */
  @NonNull
  private final MaterialCardView rootView;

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
   * bind calls this constructor only after all six views are found.
   */
  private FragmentFreePackageBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView buyStoreItme1, @NonNull TextView buyStoreItme2,
      @NonNull TextView buyStoreItme3, @NonNull TextView buyStoreItme4,
      @NonNull TextView buyStoreItme5, @NonNull TextView packageName) {
    this.rootView = rootView;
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
  public static FragmentFreePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Using a null parent and no attachment leaves the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is added once below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_free_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreePackageBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The lookups follow the numbered order, so among missing item views the lowest-numbered one
      // is reported.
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

      // A root that is not a MaterialCardView throws ClassCastException here, even after every
      // child was found.
      return new FragmentFreePackageBinding((MaterialCardView) rootView, buyStoreItme1,
          buyStoreItme2, buyStoreItme3, buyStoreItme4, buyStoreItme5, packageName);
    }
    // For example, with buy_store_itme2 and package_name both absent, the check stops at
    // buy_store_itme2, and the message ends in com.garrotec.app:id/buy_store_itme2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
