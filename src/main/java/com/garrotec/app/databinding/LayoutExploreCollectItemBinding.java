/*
 * Binds one collected-item row layout to typed view fields so callers reach each child view
 * without repeated id lookups. The two inflate overloads build the view tree and then call bind,
 * which looks up every required child by id under the root and passes them all to the private
 * constructor. If any lookup fails, bind stops at that view and throws, naming the resource id
 * that was absent. After binding, every field is final, so the object is a fixed snapshot of one
 * inflated tree; re-inflating needs a new binding.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.EllipsizeMidTextView;
import com.garrotec.app.widget.MediumBoldTextView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds references to the views of one inflated item so a list adapter or screen can set text,
 * images and checked state on them directly.
 */
public final class LayoutExploreCollectItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final MediumBoldTextView category;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than
   * searching for a child with its own id.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ImageView ivAlibaba;

  @NonNull
  public final ImageView ivDenno;

  @NonNull
  public final ImageView ivEbay;

  @NonNull
  public final ImageView ivKakaku;

  @NonNull
  public final ImageView ivMercari;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivQoo10;

  @NonNull
  public final ImageView ivRakuten;

  @NonNull
  public final ImageView ivRegion;

  @NonNull
  public final ImageView ivShoply;

  @NonNull
  public final ImageView ivWalmart;

  @NonNull
  public final ImageView ivYahoo;

  @NonNull
  public final LinearLayout llJp;

  @NonNull
  public final LinearLayout llOther;

  /**
   * Typed as FlexboxLayout despite the ll prefix, so code that casts it to LinearLayout would fail
   * at runtime.
   */
  @NonNull
  public final FlexboxLayout llRegion;

  @NonNull
  public final ImageView more;

  @NonNull
  public final HorizontalScrollView scrollSort;

  @NonNull
  public final TextView tv1688;

  @NonNull
  public final TextView tvAmazon;

  @NonNull
  public final TextView tvFinance;

  @NonNull
  public final TextView tvKeywords;

  @NonNull
  public final AppCompatTextView tvMonthSales;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvProductAsin;

  @NonNull
  public final EllipsizeMidTextView tvProductName;

  @NonNull
  public final MediumBoldTextView tvRank;

  @NonNull
  public final AppCompatTextView tvSellerNum;

  private LayoutExploreCollectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier1, @NonNull MediumBoldTextView category,
      @NonNull AppCompatCheckBox cbSelect, @NonNull ConstraintLayout clItem,
      @NonNull ConstraintLayout clProduct, @NonNull ImageView ivAlibaba, @NonNull ImageView ivDenno,
      @NonNull ImageView ivEbay, @NonNull ImageView ivKakaku, @NonNull ImageView ivMercari,
      @NonNull ImageView ivProduct, @NonNull ImageView ivQoo10, @NonNull ImageView ivRakuten,
      @NonNull ImageView ivRegion, @NonNull ImageView ivShoply, @NonNull ImageView ivWalmart,
      @NonNull ImageView ivYahoo, @NonNull LinearLayout llJp, @NonNull LinearLayout llOther,
      @NonNull FlexboxLayout llRegion, @NonNull ImageView more,
      @NonNull HorizontalScrollView scrollSort, @NonNull TextView tv1688,
      @NonNull TextView tvAmazon, @NonNull TextView tvFinance, @NonNull TextView tvKeywords,
      @NonNull AppCompatTextView tvMonthSales, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvProductAsin, @NonNull EllipsizeMidTextView tvProductName,
      @NonNull MediumBoldTextView tvRank, @NonNull AppCompatTextView tvSellerNum) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.category = category;
    this.cbSelect = cbSelect;
    this.clItem = clItem;
    this.clProduct = clProduct;
    this.ivAlibaba = ivAlibaba;
    this.ivDenno = ivDenno;
    this.ivEbay = ivEbay;
    this.ivKakaku = ivKakaku;
    this.ivMercari = ivMercari;
    this.ivProduct = ivProduct;
    this.ivQoo10 = ivQoo10;
    this.ivRakuten = ivRakuten;
    this.ivRegion = ivRegion;
    this.ivShoply = ivShoply;
    this.ivWalmart = ivWalmart;
    this.ivYahoo = ivYahoo;
    this.llJp = llJp;
    this.llOther = llOther;
    this.llRegion = llRegion;
    this.more = more;
    this.scrollSort = scrollSort;
    this.tv1688 = tv1688;
    this.tvAmazon = tvAmazon;
    this.tvFinance = tvFinance;
    this.tvKeywords = tvKeywords;
    this.tvMonthSales = tvMonthSales;
    this.tvPrice = tvPrice;
    this.tvProductAsin = tvProductAsin;
    this.tvProductName = tvProductName;
    this.tvRank = tvRank;
    this.tvSellerNum = tvSellerNum;
  }

  /**
   * Returns the outermost layout, the view to attach to a parent or hand back as an item view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters from a parent are not applied
   * to the root.
   */
  @NonNull
  public static LayoutExploreCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The caller must pass a non-null parent whenever attachToParent is true, since addView is
   * called on it directly.
   */
  @NonNull
  public static LayoutExploreCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout root and not the
    // parent. Attaching is then done by hand below, which keeps bind working on the correct root.
    View root = inflater.inflate(R.layout.layout_explore_collect_item, parent, false);
    // When false, the root is only sized against the parent during inflation and never added to
    // it. This suits recycler items, where the list adds the view itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and builds the binding only if all are found.
   * The root must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static LayoutExploreCollectItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after an early exit it still names the view
    // that was absent.
    int id;
    // A labelled block lets any failed lookup jump straight to the error path with a single break.
    // A successful run never leaves the block normally, because it returns from inside it.
    missingId: {
      id = R.id.barrier;
      // Each lookup searches beneath rootView, and the declared local type fixes the cast. A view
      // with the right id but an incompatible class fails with a ClassCastException rather than a
      // null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.category;
      MediumBoldTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.cb_select;
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // The root needs no lookup or null check because it is the view passed in; it is only cast.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.cl_product;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.iv_alibaba;
      ImageView ivAlibaba = ViewBindings.findChildViewById(rootView, id);
      if (ivAlibaba == null) {
        break missingId;
      }

      id = R.id.iv_denno;
      ImageView ivDenno = ViewBindings.findChildViewById(rootView, id);
      if (ivDenno == null) {
        break missingId;
      }

      id = R.id.iv_ebay;
      ImageView ivEbay = ViewBindings.findChildViewById(rootView, id);
      if (ivEbay == null) {
        break missingId;
      }

      id = R.id.iv_kakaku;
      ImageView ivKakaku = ViewBindings.findChildViewById(rootView, id);
      if (ivKakaku == null) {
        break missingId;
      }

      id = R.id.iv_mercari;
      ImageView ivMercari = ViewBindings.findChildViewById(rootView, id);
      if (ivMercari == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_qoo10;
      ImageView ivQoo10 = ViewBindings.findChildViewById(rootView, id);
      if (ivQoo10 == null) {
        break missingId;
      }

      id = R.id.iv_rakuten;
      ImageView ivRakuten = ViewBindings.findChildViewById(rootView, id);
      if (ivRakuten == null) {
        break missingId;
      }

      id = R.id.iv_region;
      ImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
        break missingId;
      }

      id = R.id.iv_shoply;
      ImageView ivShoply = ViewBindings.findChildViewById(rootView, id);
      if (ivShoply == null) {
        break missingId;
      }

      id = R.id.iv_walmart;
      ImageView ivWalmart = ViewBindings.findChildViewById(rootView, id);
      if (ivWalmart == null) {
        break missingId;
      }

      id = R.id.iv_yahoo;
      ImageView ivYahoo = ViewBindings.findChildViewById(rootView, id);
      if (ivYahoo == null) {
        break missingId;
      }

      id = R.id.ll_jp;
      LinearLayout llJp = ViewBindings.findChildViewById(rootView, id);
      if (llJp == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_region;
      FlexboxLayout llRegion = ViewBindings.findChildViewById(rootView, id);
      if (llRegion == null) {
        break missingId;
      }

      id = R.id.more;
      // The field name more does not follow the iv prefix used for the other image views, but it
      // is bound the same way.
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.scroll_sort;
      HorizontalScrollView scrollSort = ViewBindings.findChildViewById(rootView, id);
      if (scrollSort == null) {
        break missingId;
      }

      id = R.id.tv_1688;
      TextView tv1688 = ViewBindings.findChildViewById(rootView, id);
      if (tv1688 == null) {
        break missingId;
      }

      id = R.id.tv_amazon;
      TextView tvAmazon = ViewBindings.findChildViewById(rootView, id);
      if (tvAmazon == null) {
        break missingId;
      }

      id = R.id.tv_finance;
      TextView tvFinance = ViewBindings.findChildViewById(rootView, id);
      if (tvFinance == null) {
        break missingId;
      }

      id = R.id.tv_keywords;
      TextView tvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywords == null) {
        break missingId;
      }

      id = R.id.tv_month_sales;
      AppCompatTextView tvMonthSales = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSales == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_asin;
      AppCompatTextView tvProductAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAsin == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      EllipsizeMidTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      MediumBoldTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_seller_num;
      AppCompatTextView tvSellerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerNum == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. Argument order must match the
      // constructor parameter list exactly, because several neighbouring parameters share a type
      // and a swap would still compile.
      return new LayoutExploreCollectItemBinding((ConstraintLayout) rootView, barrier, barrier1,
          category, cbSelect, clItem, clProduct, ivAlibaba, ivDenno, ivEbay, ivKakaku, ivMercari,
          ivProduct, ivQoo10, ivRakuten, ivRegion, ivShoply, ivWalmart, ivYahoo, llJp, llOther,
          llRegion, more, scrollSort, tv1688, tvAmazon, tvFinance, tvKeywords, tvMonthSales,
          tvPrice, tvProductAsin, tvProductName, tvRank, tvSellerNum);
    }
    // Turns the numeric id of the first absent view into its resource name for the message. For
    // example, a layout without tv_price but with every earlier view fails here and reports
    // tv_price, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
