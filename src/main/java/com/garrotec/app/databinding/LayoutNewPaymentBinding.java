/*
 * Holds final, non-null references to the root LinearLayout of R.layout.layout_new_payment and to
 * its named children, plus a nested binding for the item_account section. inflate builds the tree
 * and passes its root to bind, and bind can also be called on a tree inflated elsewhere. bind
 * looks up each child id in a fixed order, binds the nested section through
 * LayoutPackageItemInfoBinding.bind as soon as it reaches it, and calls the private constructor
 * only after all lookups succeed. If a lookup returns null, bind throws with that id's resource
 * name, so no instance exists with a missing reference.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class LayoutNewPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so the layout's top
   * element has to be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText address;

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
   * This is a binding of its own, not a view. It is built from the view found under
   * R.id.item_account, and its child references come from LayoutPackageItemInfoBinding.bind rather
   * than from lookups in this class.
   */
  @NonNull
  public final LayoutPackageItemInfoBinding itemAccount;

  @NonNull
  public final RelativeLayout layoutOffsetDiscount;

  /**
   * Declared as a plain View, so the lookup accepts whatever view class the layout uses for this
   * id.
   */
  @NonNull
  public final View layoutOffsetDiscountLine;

  @NonNull
  public final TextView offsetPrice;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final PackageSubItem pkAccount;

  @NonNull
  public final EditText province;

  @NonNull
  public final RelativeLayout rlSubtotal;

  @NonNull
  public final CheckBox userAgree;

  @NonNull
  public final LinearLayout userAgreeLayout;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final ImageView wxCheck;

  @NonNull
  public final ImageView wxIcon;

  @NonNull
  public final RelativeLayout wxPay;

  @NonNull
  public final EditText zip;

  /**
   * Only bind calls this, and only after every lookup has succeeded and the nested binding has
   * been built. Each argument is stored in the field of the same name.
   */
  private LayoutNewPaymentBinding(@NonNull LinearLayout rootView, @NonNull EditText address,
      @NonNull RelativeLayout aliPay, @NonNull ImageView alipayCheck, @NonNull ImageView alipyIcon,
      @NonNull TextView allPrice, @NonNull CardView billing, @NonNull Button buyNow,
      @NonNull EditText city, @NonNull EditText company, @NonNull EditText contact,
      @NonNull Spinner country, @NonNull RelativeLayout couponLayout,
      @NonNull ImageView couponMore, @NonNull TextView discount,
      @NonNull RelativeLayout discountLayout, @NonNull TextView discountPrice,
      @NonNull TextView discountTitle, @NonNull CardView innerBuyLayout,
      @NonNull LayoutPackageItemInfoBinding itemAccount,
      @NonNull RelativeLayout layoutOffsetDiscount, @NonNull View layoutOffsetDiscountLine,
      @NonNull TextView offsetPrice, @NonNull TextView originPrice, @NonNull TextView payMoney,
      @NonNull PackageSubItem pkAccount, @NonNull EditText province,
      @NonNull RelativeLayout rlSubtotal, @NonNull CheckBox userAgree,
      @NonNull LinearLayout userAgreeLayout, @NonNull TextView userAgreement,
      @NonNull ImageView wxCheck, @NonNull ImageView wxIcon, @NonNull RelativeLayout wxPay,
      @NonNull EditText zip) {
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
    this.itemAccount = itemAccount;
    this.layoutOffsetDiscount = layoutOffsetDiscount;
    this.layoutOffsetDiscountLine = layoutOffsetDiscountLine;
    this.offsetPrice = offsetPrice;
    this.originPrice = originPrice;
    this.payMoney = payMoney;
    this.pkAccount = pkAccount;
    this.province = province;
    this.rlSubtotal = rlSubtotal;
    this.userAgree = userAgree;
    this.userAgreeLayout = userAgreeLayout;
    this.userAgreement = userAgreement;
    this.wxCheck = wxCheck;
    this.wxIcon = wxIcon;
    this.wxPay = wxPay;
    this.zip = zip;
  }

  /**
   * Returns the exact view passed to bind, typed as LinearLayout to satisfy the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no container layout params and stays detached for the
   * caller to place.
   */
  @NonNull
  public static LayoutNewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not the parent, and
    // bind searches the right tree. A given parent only lends its layout params.
    View root = inflater.inflate(R.layout.layout_new_payment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewPaymentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A failed lookup breaks out of this labeled block with id holding the failing id, skipping
    // the constructor. Because the block ends in a return, the code after it is reached only
    // through a break.
    missingId: {
      // Ids are checked in field-declaration order. When several are missing, for example both
      // city and zip, the error names the earlier one, city.
      id = R.id.address;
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

      id = R.id.item_account;
      // Looked up as a plain View, because this class keeps a binding built over it rather than
      // the view itself.
      View itemAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemAccount == null) {
        break missingId;
      }
      // Bound immediately, before any later id is checked. If this nested bind throws, its
      // exception leaves this method directly, and the message built below is not produced.
      LayoutPackageItemInfoBinding binditemAccount = LayoutPackageItemInfoBinding.bind(itemAccount);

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
      // findChildViewById returns a generic type that is narrowed by this assignment. A view of
      // another class under pk_account fails with ClassCastException here instead of counting as
      // missing, and the same holds for every typed lookup in this method.
      PackageSubItem pkAccount = ViewBindings.findChildViewById(rootView, id);
      if (pkAccount == null) {
        break missingId;
      }

      id = R.id.province;
      EditText province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.rl_subtotal;
      RelativeLayout rlSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (rlSubtotal == null) {
        break missingId;
      }

      // These three ids are camelCase in R.id while the rest are snake_case. They must match the
      // layout's ids exactly as written.
      id = R.id.userAgree;
      CheckBox userAgree = ViewBindings.findChildViewById(rootView, id);
      if (userAgree == null) {
        break missingId;
      }

      id = R.id.userAgreeLayout;
      LinearLayout userAgreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreeLayout == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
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

      // The cast to LinearLayout succeeds only if the root is of that type, otherwise
      // ClassCastException is thrown even though every child was found. The nested binding, not
      // the raw item_account view, is what gets passed on.
      return new LayoutNewPaymentBinding((LinearLayout) rootView, address, aliPay, alipayCheck,
          alipyIcon, allPrice, billing, buyNow, city, company, contact, country, couponLayout,
          couponMore, discount, discountLayout, discountPrice, discountTitle, innerBuyLayout,
          binditemAccount, layoutOffsetDiscount, layoutOffsetDiscountLine, offsetPrice, originPrice,
          payMoney, pkAccount, province, rlSubtotal, userAgree, userAgreeLayout, userAgreement,
          wxCheck, wxIcon, wxPay, zip);
    }
    // getResourceName gives the package:type/entry form of the failing id. For example, if zip is
    // missing, id still holds R.id.zip and the message ends in id/zip.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promises on the return value and on every field, so callers
    // fail at bind time instead of at the first use of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
