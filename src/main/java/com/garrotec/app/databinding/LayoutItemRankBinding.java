/*
 * Gives typed access to the views of the layout_item_rank layout, whose root is a LinearLayout.
 * Either inflate overload builds the tree and calls bind. bind finds five children by id, two of
 * them MediumBoldTextView widgets, and passes them to the private constructor. Binding stops at
 * the first absent id with a NullPointerException that names it, so a returned binding always
 * holds all five views.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

public final class LayoutItemRankBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; it is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rankAsin;

  @NonNull
  public final ImageView rankImage;

  /**
   * rankOrders and rankSale are typed as MediumBoldTextView, so the views with these ids in the
   * layout must be of that class or a subclass.
   */
  @NonNull
  public final MediumBoldTextView rankOrders;

  @NonNull
  public final MediumBoldTextView rankSale;

  @NonNull
  public final TextView tvProductRank;

  private LayoutItemRankBinding(@NonNull LinearLayout rootView, @NonNull TextView rankAsin,
      @NonNull ImageView rankImage, @NonNull MediumBoldTextView rankOrders,
      @NonNull MediumBoldTextView rankSale, @NonNull TextView tvProductRank) {
    this.rootView = rootView;
    this.rankAsin = rankAsin;
    this.rankImage = rankImage;
    this.rankOrders = rankOrders;
    this.rankSale = rankSale;
    this.tvProductRank = tvProductRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout parameters; attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree whose root must be a LinearLayout; lookups run in field order, and the cast
   * happens only when the binding is constructed.
   */
  @NonNull
  public static LayoutItemRankBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.rank_asin;
      TextView rankAsin = ViewBindings.findChildViewById(rootView, id);
      if (rankAsin == null) {
        break missingId;
      }

      id = R.id.rank_image;
      ImageView rankImage = ViewBindings.findChildViewById(rootView, id);
      if (rankImage == null) {
        break missingId;
      }

      id = R.id.rank_orders;
      // The result is assigned to a MediumBoldTextView variable, so if the view with this id is of
      // another class, a ClassCastException is thrown here instead of a missing-id error.
      MediumBoldTextView rankOrders = ViewBindings.findChildViewById(rootView, id);
      if (rankOrders == null) {
        break missingId;
      }

      id = R.id.rank_sale;
      MediumBoldTextView rankSale = ViewBindings.findChildViewById(rootView, id);
      if (rankSale == null) {
        break missingId;
      }

      id = R.id.tv_product_rank;
      TextView tvProductRank = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRank == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutItemRankBinding((LinearLayout) rootView, rankAsin, rankImage, rankOrders,
          rankSale, tvProductRank);
    }
    // For example, "com.garrotec.app:id/tv_product_rank" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException if the id has no name in these resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
