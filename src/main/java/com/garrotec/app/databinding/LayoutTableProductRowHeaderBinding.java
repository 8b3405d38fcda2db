/*
 * Exposes the views of layout_table_product_row_header as typed fields: a ConstraintLayout
 * container, an ImageView and three TextViews, under a ConstraintLayout root. The inflate
 * overloads create the layout and pass its root to bind. bind looks up the five children one by
 * one and builds the binding once none is null. Otherwise it throws, naming the id that stopped
 * it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutTableProductRowHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final TextView rankAsin;

  @NonNull
  public final ImageView rankImage;

  @NonNull
  public final TextView tvProductRank;

  @NonNull
  public final TextView tvShop;

  /**
   * Stores the root and the five children exactly as bind passes them; no checks happen here.
   */
  private LayoutTableProductRowHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImageContainer, @NonNull TextView rankAsin,
      @NonNull ImageView rankImage, @NonNull TextView tvProductRank, @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.clImageContainer = clImageContainer;
    this.rankAsin = rankAsin;
    this.rankImage = rankImage;
    this.tvProductRank = tvProductRank;
    this.tvShop = tvShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTableProductRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add getRoot() to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTableProductRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_table_product_row_header, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. The inflater only used parent for layout params, so without this
      // call the root would not be inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTableProductRowHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_image_container;
      ConstraintLayout clImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clImageContainer == null) {
        break missingId;
      }

      id = R.id.rank_asin;
      TextView rankAsin = ViewBindings.findChildViewById(rootView, id);
      if (rankAsin == null) {
        break missingId;
      }

      id = R.id.rank_image;
      // If a view with this id is not an ImageView, the implicit cast on assignment throws
      // ClassCastException before the null check is reached.
      ImageView rankImage = ViewBindings.findChildViewById(rootView, id);
      if (rankImage == null) {
        break missingId;
      }

      id = R.id.tv_product_rank;
      TextView tvProductRank = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRank == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      return new LayoutTableProductRowHeaderBinding((ConstraintLayout) rootView, clImageContainer,
          rankAsin, rankImage, tvProductRank, tvShop);
    }
    // bind throws rather than returning null, so its caller gets either a complete binding or an
    // exception. With rank_image missing, the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
