/*
 * Binds the product detail screen layout to typed view references. `inflate` builds the tree from
 * R.layout.layout_find_source_product_detail_activity and hands it to `bind`. `bind` finds thirty
 * descendants by id and passes them to the private constructor: a banner, layout containers, three
 * flexbox tag rows, two recycler lists, a web view, many text views and a nested loading layout.
 * Callers may also call `bind` on a tree inflated elsewhere, but every route ends in `bind`, so a
 * tree lacking any required id never yields a binding. Once built, an instance holds only final
 * references and adds no state of its own.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;
import com.youth.banner.Banner;

public final class LayoutFindSourceProductDetailActivityBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through `getRoot`. It is typed as ConstraintLayout
   * because `bind` casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * Typed as LinearLayout, unlike the other fields with the same prefix, so the element with id
   * cl_price must be a LinearLayout or assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clPrice;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FlexboxLayout flTag1;

  @NonNull
  public final FlexboxLayout flTag2;

  @NonNull
  public final FlexboxLayout flTag3;

  /**
   * A nested binding rather than a View. `bind` finds the included layout's root by R.id.loading
   * and wraps it with LayoutProgressLoadingBinding.bind, so its inner views are reached through
   * this field.
   */
  @NonNull
  public final LayoutProgressLoadingBinding loading;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final TextView tv1688xy;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDay30;

  @NonNull
  public final TextView tvDay7;

  @NonNull
  public final TextView tvFactory;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductTag;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvQqxy;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvSalesLabel;

  @NonNull
  public final WebView webview;

  private LayoutFindSourceProductDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull ConstraintLayout clBanner, @NonNull ConstraintLayout clInfo,
      @NonNull LinearLayout clPrice, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clTop, @NonNull FlexboxLayout flTag1, @NonNull FlexboxLayout flTag2,
      @NonNull FlexboxLayout flTag3, @NonNull LayoutProgressLoadingBinding loading,
      @NonNull RecyclerView rvPrice, @NonNull RecyclerView rvSku, @NonNull TextView tv1688xy,
      @NonNull TextView tv7, @NonNull TextView tvContact, @NonNull TextView tvDay30,
      @NonNull TextView tvDay7, @NonNull TextView tvFactory, @NonNull TextView tvMember,
      @NonNull TextView tvMerchant, @NonNull TextView tvOne, @NonNull TextView tvPrice,
      @NonNull TextView tvProductTag, @NonNull TextView tvProductTitle, @NonNull TextView tvQqxy,
      @NonNull TextView tvRate, @NonNull TextView tvRepeat, @NonNull TextView tvSales,
      @NonNull TextView tvSalesLabel, @NonNull WebView webview) {
    this.rootView = rootView;
    this.banner = banner;
    this.clBanner = clBanner;
    this.clInfo = clInfo;
    this.clPrice = clPrice;
    this.clTitle = clTitle;
    this.clTop = clTop;
    this.flTag1 = flTag1;
    this.flTag2 = flTag2;
    this.flTag3 = flTag3;
    this.loading = loading;
    this.rvPrice = rvPrice;
    this.rvSku = rvSku;
    this.tv1688xy = tv1688xy;
    this.tv7 = tv7;
    this.tvContact = tvContact;
    this.tvDay30 = tvDay30;
    this.tvDay7 = tvDay7;
    this.tvFactory = tvFactory;
    this.tvMember = tvMember;
    this.tvMerchant = tvMerchant;
    this.tvOne = tvOne;
    this.tvPrice = tvPrice;
    this.tvProductTag = tvProductTag;
    this.tvProductTitle = tvProductTitle;
    this.tvQqxy = tvQqxy;
    this.tvRate = tvRate;
    this.tvRepeat = tvRepeat;
    this.tvSales = tvSales;
    this.tvSalesLabel = tvSalesLabel;
    this.webview = webview;
  }

  /**
   * Returns the root that was passed to `bind`, narrowed to ConstraintLayout so callers need no
   * cast, for example when passing it to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes get no parent to resolve
   * against, and the view is attached nowhere until the caller adds it.
   */
  @NonNull
  public static LayoutFindSourceProductDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes `false` to the inflater even when a parent is given. The parent still lets
   * LayoutInflater build layout params for the root, and attaching is then done with addView, so
   * `bind` always receives the layout's own root rather than the parent. When attachToParent is
   * true, parent must be non-null.
   */
  @NonNull
  public static LayoutFindSourceProductDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_find_source_product_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose descendants carry all thirty ids and whose root is a ConstraintLayout.
   * A missing id fails with NullPointerException before the cast is reached; a root of another
   * type fails at the cast with ClassCastException.
   */
  @NonNull
  public static LayoutFindSourceProductDetailActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labelled block is a single exit for every failed lookup. `break` skips the return and
    // leaves `id` holding the id that just failed, so the code after the block can name it.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_price;
      LinearLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_tag1;
      FlexboxLayout flTag1 = ViewBindings.findChildViewById(rootView, id);
      if (flTag1 == null) {
        break missingId;
      }

      id = R.id.fl_tag2;
      FlexboxLayout flTag2 = ViewBindings.findChildViewById(rootView, id);
      if (flTag2 == null) {
        break missingId;
      }

      id = R.id.fl_tag3;
      FlexboxLayout flTag3 = ViewBindings.findChildViewById(rootView, id);
      if (flTag3 == null) {
        break missingId;
      }

      // Looked up as a plain View because it is handed to another binding's `bind` instead of
      // being stored directly.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Runs before the lookups that follow it, so any exception thrown by the nested `bind`
      // surfaces before rv_price and later ids are checked.
      LayoutProgressLoadingBinding binding_loading = LayoutProgressLoadingBinding.bind(loading);

      id = R.id.rv_price;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.rv_sku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.tv_1688xy;
      TextView tv1688xy = ViewBindings.findChildViewById(rootView, id);
      if (tv1688xy == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_day30;
      TextView tvDay30 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay30 == null) {
        break missingId;
      }

      id = R.id.tv_day7;
      TextView tvDay7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay7 == null) {
        break missingId;
      }

      id = R.id.tv_factory;
      TextView tvFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvFactory == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_merchant;
      TextView tvMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchant == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_tag;
      TextView tvProductTag = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTag == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_qqxy;
      TextView tvQqxy = ViewBindings.findChildViewById(rootView, id);
      if (tvQqxy == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_sales_label;
      TextView tvSalesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesLabel == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order, since many neighbours share the TextView type and a swap would still
      // compile.
      return new LayoutFindSourceProductDetailActivityBinding((ConstraintLayout) rootView, banner,
          clBanner, clInfo, clPrice, clTitle, clTop, flTag1, flTag2, flTag3, binding_loading,
          rvPrice, rvSku, tv1688xy, tv7, tvContact, tvDay30, tvDay7, tvFactory, tvMember,
          tvMerchant, tvOne, tvPrice, tvProductTag, tvProductTitle, tvQqxy, tvRate, tvRepeat,
          tvSales, tvSalesLabel, webview);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry. For
    // example, if both tv_day30 and webview are absent, the message names tv_day30 because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
