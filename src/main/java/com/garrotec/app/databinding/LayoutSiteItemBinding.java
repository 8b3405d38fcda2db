/*
 * Binds layout_site_item: a ConstraintLayout root with a seller frame, a menu icon, a site row and
 * a seller text. inflate builds the tree and calls bind, which resolves the four children by ID in
 * order. It throws NullPointerException naming the first missing one.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSiteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSeller;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llSite;

  @NonNull
  public final TextView tvSeller;

  private LayoutSiteItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flSeller,
      @NonNull ImageView ivMenu, @NonNull LinearLayout llSite, @NonNull TextView tvSeller) {
    this.rootView = rootView;
    this.flSeller = flSeller;
    this.ivMenu = ivMenu;
    this.llSite = llSite;
    this.tvSeller = tvSeller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSiteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSiteItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the returned view is the root that bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_site_item, parent, false);
    // A null parent together with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSiteItemBinding bind(@NonNull View rootView) {
    // After a break, id holds the first ID not found; if only tv_seller is absent, the first three
    // lookups pass and the message names tv_seller.
    int id;
    missingId: {
      id = R.id.fl_seller;
      FrameLayout flSeller = ViewBindings.findChildViewById(rootView, id);
      if (flSeller == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_site;
      LinearLayout llSite = ViewBindings.findChildViewById(rootView, id);
      if (llSite == null) {
        break missingId;
      }

      id = R.id.tv_seller;
      TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvSeller == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails here with ClassCastException.
      return new LayoutSiteItemBinding((ConstraintLayout) rootView, flSeller, ivMenu, llSite,
          tvSeller);
    }
    // The missing ID's resource name is put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
