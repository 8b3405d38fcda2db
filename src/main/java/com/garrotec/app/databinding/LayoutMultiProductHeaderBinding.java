/*
 * Binds the views of the layout_multi_product_header layout into one holder, so callers reach each
 * child through a typed field instead of repeated lookups. Callers either inflate the layout
 * through one of the two inflate methods, which end in bind, or pass an already inflated root to
 * bind directly. bind resolves each required child id under the root, stops at the first one that
 * is absent, and throws with that id's resource name. A holder is therefore only built with all
 * sixteen public fields filled. The root must be a ConstraintLayout, and that one object backs
 * both getRoot and productHeader.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.EllipsizeMidTextView;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultiProductHeaderBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final ImageView img;

  @NonNull
  public final EllipsizeMidTextView name;

  /**
   * Not a child view: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout productHeader;

  @NonNull
  public final FlexboxLayout productInfo;

  @NonNull
  public final TextView productTagsLabel;

  @NonNull
  public final ImageView top;

  @NonNull
  public final TextView tvAsin;

  @NonNull
  public final TextView tvFasin;

  @NonNull
  public final TextView tvNature;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvTeam;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a view; the constructor just stores them.
   */
  private LayoutMultiProductHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Button action,
      @NonNull ImageView img, @NonNull EllipsizeMidTextView name,
      @NonNull ConstraintLayout productHeader, @NonNull FlexboxLayout productInfo,
      @NonNull TextView productTagsLabel, @NonNull ImageView top, @NonNull TextView tvAsin,
      @NonNull TextView tvFasin, @NonNull TextView tvNature, @NonNull TextView tvRate,
      @NonNull TextView tvRefund, @NonNull TextView tvSale, @NonNull TextView tvShopName,
      @NonNull TextView tvSku, @NonNull TextView tvTeam) {
    this.rootView = rootView;
    this.action = action;
    this.img = img;
    this.name = name;
    this.productHeader = productHeader;
    this.productInfo = productInfo;
    this.productTagsLabel = productTagsLabel;
    this.top = top;
    this.tvAsin = tvAsin;
    this.tvFasin = tvFasin;
    this.tvNature = tvNature;
    this.tvRate = tvRate;
    this.tvRefund = tvRefund;
    this.tvSale = tvSale;
    this.tvShopName = tvShopName;
    this.tvSku = tvSku;
    this.tvTeam = tvTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are not applied until it is added somewhere with params.
   */
  @NonNull
  public static LayoutMultiProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent. Attaching, when asked, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_multi_product_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first lookup that returns null ends the search, and the id assigned just before it is the
   * one named. For example, if action and img are found but name is not, id holds R.id.name at the
   * break. A child of the wrong class fails instead with a ClassCastException at its assignment,
   * because the lookup's result type is inferred from the variable.
   */
  @NonNull
  public static LayoutMultiProductHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      EllipsizeMidTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // No lookup and no id change: the root itself becomes productHeader, and a root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout productHeader = (ConstraintLayout) rootView;

      id = R.id.product_info;
      FlexboxLayout productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.product_tags_label;
      TextView productTagsLabel = ViewBindings.findChildViewById(rootView, id);
      if (productTagsLabel == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_asin;
      TextView tvAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvAsin == null) {
        break missingId;
      }

      id = R.id.tv_fasin;
      TextView tvFasin = ViewBindings.findChildViewById(rootView, id);
      if (tvFasin == null) {
        break missingId;
      }

      id = R.id.tv_nature;
      TextView tvNature = ViewBindings.findChildViewById(rootView, id);
      if (tvNature == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so no argument is null.
      return new LayoutMultiProductHeaderBinding((ConstraintLayout) rootView, action, img, name,
          productHeader, productInfo, productTagsLabel, top, tvAsin, tvFasin, tvNature, tvRate,
          tvRefund, tvSale, tvShopName, tvSku, tvTeam);
    }
    // Only reachable through a break, so id holds the value assigned for the lookup that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
