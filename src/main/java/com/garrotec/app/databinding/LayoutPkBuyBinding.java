/*
 * Gives typed access to the views of the layout_pk_buy tree: EditText inputs and a country
 * Spinner, price and discount TextViews, ImageViews, RelativeLayout rows, CardViews, a Button,
 * three PackageSubItem views, and four included sections each wrapped in a
 * LayoutPackageItemInfoBinding. inflate creates the tree and hands it to bind. bind looks up every
 * view by id in the order the fields are declared, binds each included section as soon as its root
 * is found, and calls the private constructor once all are present. If any id is absent, bind
 * throws a NullPointerException naming it, so each field of a returned instance is non-null.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.PackageSubItem;

public final class LayoutPkBuyBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText address;

  /**
   * aliPay and wxPay are bound as RelativeLayout. Each row's icon and check ImageViews are
   * separate fields, so callers need not search inside the row.
   */
  @NonNull
  public final RelativeLayout aliPay;

  @NonNull
  public final ImageView alipayCheck;

  @NonNull
  public final ImageView alipyIcon;

  @NonNull
  public final TextView allPrice;

  @NonNull
  public final CardView billing;

  @NonNull
  public final Button buyNow;

  @NonNull
  public final EditText city;

  @NonNull
  public final EditText company;

  @NonNull
  public final EditText contact;

  @NonNull
  public final Spinner country;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final ImageView couponMore;

  @NonNull
  public final TextView discount;

  @NonNull
  public final RelativeLayout discountLayout;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final CardView innerBuyLayout;

  /**
   * itemAd, itemListing, itemReview and itemStore are bindings rather than views. bind finds each
   * section's root by id and wraps it with LayoutPackageItemInfoBinding.bind, so callers go
   * through that binding to reach the section's content.
   */
  @NonNull
  public final LayoutPackageItemInfoBinding itemAd;

  @NonNull
  public final LayoutPackageItemInfoBinding itemListing;

  @NonNull
  public final LayoutPackageItemInfoBinding itemReview;

  @NonNull
  public final LayoutPackageItemInfoBinding itemStore;

  @NonNull
  public final RelativeLayout layoutOffsetDiscount;

  /**
   * Declared as plain View, matching its lookup in bind, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View layoutOffsetDiscountLine;

  @NonNull
  public final TextView offsetPrice;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView payMoney;

  /**
   * pkAccount, pkAccountSite and siteNameTitle use the same PackageSubItem widget as the other
   * package layouts.
   */
  @NonNull
  public final PackageSubItem pkAccount;

  @NonNull
  public final PackageSubItem pkAccountSite;

  @NonNull
  public final EditText province;

  @NonNull
  public final PackageSubItem siteNameTitle;

  @NonNull
  public final ImageView wxCheck;

  @NonNull
  public final ImageView wxIcon;

  @NonNull
  public final RelativeLayout wxPay;

  @NonNull
  public final EditText zip;

  /**
   * Private and reached only from bind. Several parameters share a type (six EditText and seven
   * TextView), so swapping two same-typed arguments compiles yet binds the wrong view.
   */
  private LayoutPkBuyBinding(@NonNull LinearLayout rootView, @NonNull EditText address,
      @NonNull RelativeLayout aliPay, @NonNull ImageView alipayCheck, @NonNull ImageView alipyIcon,
      @NonNull TextView allPrice, @NonNull CardView billing, @NonNull Button buyNow,
      @NonNull EditText city, @NonNull EditText company, @NonNull EditText contact,
      @NonNull Spinner country, @NonNull RelativeLayout couponLayout,
      @NonNull ImageView couponMore, @NonNull TextView discount,
      @NonNull RelativeLayout discountLayout, @NonNull TextView discountPrice,
      @NonNull TextView discountTitle, @NonNull CardView innerBuyLayout,
      @NonNull LayoutPackageItemInfoBinding itemAd,
      @NonNull LayoutPackageItemInfoBinding itemListing,
      @NonNull LayoutPackageItemInfoBinding itemReview,
      @NonNull LayoutPackageItemInfoBinding itemStore,
      @NonNull RelativeLayout layoutOffsetDiscount, @NonNull View layoutOffsetDiscountLine,
      @NonNull TextView offsetPrice, @NonNull TextView originPrice, @NonNull TextView payMoney,
      @NonNull PackageSubItem pkAccount, @NonNull PackageSubItem pkAccountSite,
      @NonNull EditText province, @NonNull PackageSubItem siteNameTitle,
      @NonNull ImageView wxCheck, @NonNull ImageView wxIcon, @NonNull RelativeLayout wxPay,
      @NonNull EditText zip) {
    // Stores references only, so each field points at a live view of the bound tree.
    this.rootView = rootView;
    this.address = address;
    this.aliPay = aliPay;
    this.alipayCheck = alipayCheck;
    this.alipyIcon = alipyIcon;
    this.allPrice = allPrice;
    this.billing = billing;
    this.buyNow = buyNow;
    this.city = city;
    this.company = company;
    this.contact = contact;
    this.country = country;
    this.couponLayout = couponLayout;
    this.couponMore = couponMore;
    this.discount = discount;
    this.discountLayout = discountLayout;
    this.discountPrice = discountPrice;
    this.discountTitle = discountTitle;
    this.innerBuyLayout = innerBuyLayout;
    this.itemAd = itemAd;
    this.itemListing = itemListing;
    this.itemReview = itemReview;
    this.itemStore = itemStore;
    this.layoutOffsetDiscount = layoutOffsetDiscount;
    this.layoutOffsetDiscountLine = layoutOffsetDiscountLine;
    this.offsetPrice = offsetPrice;
    this.originPrice = originPrice;
    this.payMoney = payMoney;
    this.pkAccount = pkAccount;
    this.pkAccountSite = pkAccountSite;
    this.province = province;
    this.siteNameTitle = siteNameTitle;
    this.wxCheck = wxCheck;
    this.wxIcon = wxIcon;
    this.wxPay = wxPay;
    this.zip = zip;
  }

  /**
   * The covariant LinearLayout return lets callers use LinearLayout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are built for the root and its layout_* attributes go
    // unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the call returns the layout's own root for bind. A given parent still
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_pk_buy, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is invoked on it with no
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. rootView must be a LinearLayout and contain every id
   * looked up below.
   */
  @NonNull
  public static LayoutPkBuyBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the exception can name the missing one.
    int id;
    missingId: {
      // The lookup order decides which id the exception names when several are absent. For
      // example, with both city and zip missing, only city is reported.
      id = R.id.address;
      // Each lookup searches rootView's subtree. The generic result is cast to the declared class
      // on assignment, so an id on a view of another class throws ClassCastException, not the
      // missing-view error.
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.ali_pay;
      RelativeLayout aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.alipay_check;
      ImageView alipayCheck = ViewBindings.findChildViewById(rootView, id);
      if (alipayCheck == null) {
        break missingId;
      }

      id = R.id.alipy_icon;
      ImageView alipyIcon = ViewBindings.findChildViewById(rootView, id);
      if (alipyIcon == null) {
        break missingId;
      }

      id = R.id.all_price;
      TextView allPrice = ViewBindings.findChildViewById(rootView, id);
      if (allPrice == null) {
        break missingId;
      }

      id = R.id.billing;
      CardView billing = ViewBindings.findChildViewById(rootView, id);
      if (billing == null) {
        break missingId;
      }

      id = R.id.buy_now;
      Button buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.company;
      EditText company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.contact;
      EditText contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.country;
      Spinner country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      RelativeLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_more;
      ImageView couponMore = ViewBindings.findChildViewById(rootView, id);
      if (couponMore == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      RelativeLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.discount_title;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.inner_buy_layout;
      CardView innerBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerBuyLayout == null) {
        break missingId;
      }

      id = R.id.item_ad;
      // Looked up as a plain View because only its presence is checked here; the nested bind
      // handles what that section must contain.
      View itemAd = ViewBindings.findChildViewById(rootView, id);
      if (itemAd == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so any exception from
      // LayoutPackageItemInfoBinding.bind leaves this method before item_listing and later ids are
      // checked.
      LayoutPackageItemInfoBinding binditemAd = LayoutPackageItemInfoBinding.bind(itemAd);

      id = R.id.item_listing;
      View itemListing = ViewBindings.findChildViewById(rootView, id);
      if (itemListing == null) {
        break missingId;
      }
      LayoutPackageItemInfoBinding binditemListing = LayoutPackageItemInfoBinding.bind(itemListing);

      id = R.id.item_review;
      View itemReview = ViewBindings.findChildViewById(rootView, id);
      if (itemReview == null) {
        break missingId;
      }
      LayoutPackageItemInfoBinding binditemReview = LayoutPackageItemInfoBinding.bind(itemReview);

      id = R.id.item_store;
      View itemStore = ViewBindings.findChildViewById(rootView, id);
      if (itemStore == null) {
        break missingId;
      }
      LayoutPackageItemInfoBinding binditemStore = LayoutPackageItemInfoBinding.bind(itemStore);

      id = R.id.layout_offset_discount;
      RelativeLayout layoutOffsetDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffsetDiscount == null) {
        break missingId;
      }

      id = R.id.layout_offset_discount_line;
      View layoutOffsetDiscountLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffsetDiscountLine == null) {
        break missingId;
      }

      id = R.id.offset_price;
      TextView offsetPrice = ViewBindings.findChildViewById(rootView, id);
      if (offsetPrice == null) {
        break missingId;
      }

      id = R.id.origin_price;
      TextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.pay_money;
      TextView payMoney = ViewBindings.findChildViewById(rootView, id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.pk_account;
      PackageSubItem pkAccount = ViewBindings.findChildViewById(rootView, id);
      if (pkAccount == null) {
        break missingId;
      }

      id = R.id.pk_account_site;
      PackageSubItem pkAccountSite = ViewBindings.findChildViewById(rootView, id);
      if (pkAccountSite == null) {
        break missingId;
      }

      id = R.id.province;
      EditText province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.site_name_title;
      PackageSubItem siteNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (siteNameTitle == null) {
        break missingId;
      }

      id = R.id.wx_check;
      ImageView wxCheck = ViewBindings.findChildViewById(rootView, id);
      if (wxCheck == null) {
        break missingId;
      }

      id = R.id.wx_icon;
      ImageView wxIcon = ViewBindings.findChildViewById(rootView, id);
      if (wxIcon == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      RelativeLayout wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      id = R.id.zip;
      EditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // Arguments follow constructor order, with the four nested bindings in place of their root
      // views. The LinearLayout cast runs only after all lookups pass, so a root of another class
      // throws ClassCastException.
      return new LayoutPkBuyBinding((LinearLayout) rootView, address, aliPay, alipayCheck, alipyIcon,
          allPrice, billing, buyNow, city, company, contact, country, couponLayout, couponMore,
          discount, discountLayout, discountPrice, discountTitle, innerBuyLayout, binditemAd,
          binditemListing, binditemReview, binditemStore, layoutOffsetDiscount,
          layoutOffsetDiscountLine, offsetPrice, originPrice, payMoney, pkAccount, pkAccountSite,
          province, siteNameTitle, wxCheck, wxIcon, wxPay, zip);
    }
    // Reached only through a break. If item_ad is absent, the message reads "Missing required view
    // with ID: com.garrotec.app:id/item_ad". Problems inside an included section are not reported
    // here, because only a failed lookup in this method breaks to this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
