/*
 * Gives typed access to the twenty-three child views of the layout_ad_rank_item layout, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind, which finds every child once and
 * constructs the binding only if all are present, so each public field stays non-null for the life
 * of the instance. The binding holds references only; filling in texts and images and wiring
 * clicks on the action views is left to callers.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAdRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * A ConstraintLayout Barrier is a helper that positions itself from a group of referenced views
   * and draws nothing, yet it is looked up like any other child, so the layout must keep a view
   * with this id.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * clProduct and clSite are nested ConstraintLayouts found among the root's descendants, separate
   * from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ConstraintLayout clSite;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView tvAcos;

  @NonNull
  public final TextView tvAcosLabel;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductRank;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSaleLabel;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvSpend;

  @NonNull
  public final TextView tvSpendLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private so that instances come only from bind, after every one of the twenty-three lookups has
   * succeeded.
   */
  private LayoutAdRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clProduct, @NonNull ConstraintLayout clSite,
      @NonNull ImageView ivProduct, @NonNull LinearLayout llOne, @NonNull LinearLayout llThree,
      @NonNull LinearLayout llTwo, @NonNull ImageView more, @NonNull TextView tvAcos,
      @NonNull TextView tvAcosLabel, @NonNull TextView tvAuto, @NonNull TextView tvProductName,
      @NonNull TextView tvProductRank, @NonNull TextView tvSale, @NonNull TextView tvSaleLabel,
      @NonNull TextView tvShop, @NonNull TextView tvShopName, @NonNull TextView tvSku,
      @NonNull TextView tvSpend, @NonNull TextView tvSpendLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.barrier = barrier;
    this.clProduct = clProduct;
    this.clSite = clSite;
    this.ivProduct = ivProduct;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.more = more;
    this.tvAcos = tvAcos;
    this.tvAcosLabel = tvAcosLabel;
    this.tvAuto = tvAuto;
    this.tvProductName = tvProductName;
    this.tvProductRank = tvProductRank;
    this.tvSale = tvSale;
    this.tvSaleLabel = tvSaleLabel;
    this.tvShop = tvShop;
    this.tvShopName = tvShopName;
    this.tvSku = tvSku;
    this.tvSpend = tvSpend;
    this.tvSpendLabel = tvSpendLabel;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build the root's layout params; attaching is done by the addView
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdRankItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null ends the block. For example, if action_layout,
    // barrier, cl_product and cl_site are found but iv_product is missing, id holds
    // R.id.iv_product at the break, the message names iv_product, and the remaining eighteen
    // lookups are skipped.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      // The generic lookup is checked against Barrier at this assignment, so a view of another
      // type under this id throws ClassCastException instead of the missing-view error.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.cl_site;
      ConstraintLayout clSite = ViewBindings.findChildViewById(rootView, id);
      if (clSite == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_acos;
      TextView tvAcos = ViewBindings.findChildViewById(rootView, id);
      if (tvAcos == null) {
        break missingId;
      }

      id = R.id.tv_acos_label;
      TextView tvAcosLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAcosLabel == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_rank;
      TextView tvProductRank = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRank == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_sale_label;
      TextView tvSaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleLabel == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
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

      id = R.id.tv_spend;
      TextView tvSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvSpend == null) {
        break missingId;
      }

      id = R.id.tv_spend_label;
      TextView tvSpendLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; another root type fails here with
      // ClassCastException after all children were found.
      return new LayoutAdRankItemBinding((ConstraintLayout) rootView, actionLayout, barrier,
          clProduct, clSite, ivProduct, llOne, llThree, llTwo, more, tvAcos, tvAcosLabel, tvAuto,
          tvProductName, tvProductRank, tvSale, tvSaleLabel, tvShop, tvShopName, tvSku, tvSpend,
          tvSpendLabel, tvTitle, tvType);
    }
    // Reached only by a break, so id is the one whose lookup returned null; getResourceName turns
    // it into a package:id/entry string so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
