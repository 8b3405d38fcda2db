/*
 * Binds the seller row layout: a ConstraintLayout root with a text view, tvSellerName, and a
 * nested RecyclerView, rvShop. bind looks up both by id, rvShop first, and throws a
 * NullPointerException naming the first one missing; inflate builds the tree and delegates to
 * bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRegionSiteSellerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final TextView tvSellerName;

  private LayoutRegionSiteSellerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvShop, @NonNull TextView tvSellerName) {
    this.rootView = rootView;
    this.rvShop = rvShop;
    this.tvSellerName = tvSellerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegionSiteSellerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegionSiteSellerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attachment, when requested, is done by addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_region_site_seller_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegionSiteSellerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Written before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.rv_shop;
      RecyclerView rvShop = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      id = R.id.tv_seller_name;
      TextView tvSellerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSellerName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutRegionSiteSellerItemBinding((ConstraintLayout) rootView, rvShop,
          tvSellerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
