/*
 * Gives typed, non-null access to every view of the sale-settings screen so callers can use them
 * without their own id lookups or casts. A caller starts with either inflate overload, which
 * builds the layout_sale_setting tree and passes its root to bind, or calls bind directly on a
 * tree that is already inflated. bind looks up each required child by id, in a fixed order, and
 * fails at the first absent one with an exception that names it. Once every lookup succeeds, the
 * private constructor stores the views in public final fields, and getRoot hands back the root
 * ConstraintLayout for the caller to display. The class holds only these references, with no
 * listeners or other state.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so a caller holding one can rely on every public field being
 * non-null.
 */
public final class LayoutSaleSettingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which satisfies the ViewBinding contract with a
   * ConstraintLayout return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionDetail;

  @NonNull
  public final TextView adName;

  @NonNull
  public final TextView adTaxOpen;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final EditText adValue;

  @NonNull
  public final MaterialCardView calCard;

  @NonNull
  public final TextView calRefund;

  @NonNull
  public final ConstraintLayout calRefundLayout;

  @NonNull
  public final ConstraintLayout euroLayout;

  @NonNull
  public final EditText fbmPercent;

  @NonNull
  public final ConstraintLayout layoutRefundBreak;

  @NonNull
  public final ConstraintLayout layoutSettingRefund;

  /**
   * Typed as plain View, so bind accepts any view type carrying this id without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Also a plain View, like line, so no cast can fail for it.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final TextView percentAdTax;

  @NonNull
  public final TextView percentTax;

  @NonNull
  public final TextView profitRateSetTitle;

  @NonNull
  public final ConstraintLayout profitRateTypeLayout;

  @NonNull
  public final RadioButton profitRateTypePrincipal;

  @NonNull
  public final RadioButton profitRateTypeTotalPrincipal;

  /**
   * Looked up by its own id, like the two radio buttons above it; bind does not check that those
   * buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup profitRateTypeValueGroup;

  @NonNull
  public final ImageView radioRefund;

  @NonNull
  public final MaterialCardView refundBreakCard;

  @NonNull
  public final TextView refundBreakDetail;

  @NonNull
  public final TextView refundCalTitle;

  @NonNull
  public final TextView refundOther;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final ConstraintLayout setTax;

  @NonNull
  public final SwitchMaterial switchAdTax;

  @NonNull
  public final SwitchMaterial switchTax;

  @NonNull
  public final MaterialButton sync;

  @NonNull
  public final MaterialCardView taxCard;

  @NonNull
  public final TextView taxName;

  @NonNull
  public final TextView taxOpen;

  @NonNull
  public final TextView taxSet;

  @NonNull
  public final TextView taxTitle;

  @NonNull
  public final EditText taxValue;

  @NonNull
  public final TextView tvActionDetail;

  /**
   * Reached only from the end of bind, after all lookups have returned non-null, so each argument
   * here is already checked and the assignments need no checks of their own.
   */
  private LayoutSaleSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionDetail, @NonNull TextView adName, @NonNull TextView adTaxOpen,
      @NonNull TextView adTitle, @NonNull EditText adValue, @NonNull MaterialCardView calCard,
      @NonNull TextView calRefund, @NonNull ConstraintLayout calRefundLayout,
      @NonNull ConstraintLayout euroLayout, @NonNull EditText fbmPercent,
      @NonNull ConstraintLayout layoutRefundBreak, @NonNull ConstraintLayout layoutSettingRefund,
      @NonNull View line, @NonNull View line2, @NonNull TextView percentAdTax,
      @NonNull TextView percentTax, @NonNull TextView profitRateSetTitle,
      @NonNull ConstraintLayout profitRateTypeLayout, @NonNull RadioButton profitRateTypePrincipal,
      @NonNull RadioButton profitRateTypeTotalPrincipal,
      @NonNull RadioGroup profitRateTypeValueGroup, @NonNull ImageView radioRefund,
      @NonNull MaterialCardView refundBreakCard, @NonNull TextView refundBreakDetail,
      @NonNull TextView refundCalTitle, @NonNull TextView refundOther, @NonNull MaterialButton save,
      @NonNull ConstraintLayout setTax, @NonNull SwitchMaterial switchAdTax,
      @NonNull SwitchMaterial switchTax, @NonNull MaterialButton sync,
      @NonNull MaterialCardView taxCard, @NonNull TextView taxName, @NonNull TextView taxOpen,
      @NonNull TextView taxSet, @NonNull TextView taxTitle, @NonNull EditText taxValue,
      @NonNull TextView tvActionDetail) {
    this.rootView = rootView;
    this.actionDetail = actionDetail;
    this.adName = adName;
    this.adTaxOpen = adTaxOpen;
    this.adTitle = adTitle;
    this.adValue = adValue;
    this.calCard = calCard;
    this.calRefund = calRefund;
    this.calRefundLayout = calRefundLayout;
    this.euroLayout = euroLayout;
    this.fbmPercent = fbmPercent;
    this.layoutRefundBreak = layoutRefundBreak;
    this.layoutSettingRefund = layoutSettingRefund;
    this.line = line;
    this.line2 = line2;
    this.percentAdTax = percentAdTax;
    this.percentTax = percentTax;
    this.profitRateSetTitle = profitRateSetTitle;
    this.profitRateTypeLayout = profitRateTypeLayout;
    this.profitRateTypePrincipal = profitRateTypePrincipal;
    this.profitRateTypeTotalPrincipal = profitRateTypeTotalPrincipal;
    this.profitRateTypeValueGroup = profitRateTypeValueGroup;
    this.radioRefund = radioRefund;
    this.refundBreakCard = refundBreakCard;
    this.refundBreakDetail = refundBreakDetail;
    this.refundCalTitle = refundCalTitle;
    this.refundOther = refundOther;
    this.save = save;
    this.setTax = setTax;
    this.switchAdTax = switchAdTax;
    this.switchTax = switchTax;
    this.sync = sync;
    this.taxCard = taxCard;
    this.taxName = taxName;
    this.taxOpen = taxOpen;
    this.taxSet = taxSet;
    this.taxTitle = taxTitle;
    this.taxValue = taxValue;
    this.tvActionDetail = tvActionDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so LayoutInflater cannot resolve the XML root's
    // layout params against a container; the returned root is detached and the caller must add it
    // somewhere, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaleSettingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than parent; parent, when non-null, still supplies layout params. With true, the
    // returned view would be parent, and the ConstraintLayout cast in bind would fail.
    View root = inflater.inflate(R.layout.layout_sale_setting, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; if attachToParent is true, parent must be
      // non-null, or this call throws NullPointerException before any binding happens.
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a layout that lacks a required id fails here
    // too.
    return bind(root);
  }

  @NonNull
  public static LayoutSaleSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and the error message can name it.
    int id;
    // Any break jumps past the return to the throw below. Lookups stop at the first absent id, so
    // later ones are never checked: if ad_name is missing, action_detail is found, id becomes
    // R.id.ad_name, the break fires, and the message names ad_name.
    missingId: {
      id = R.id.action_detail;
      // The search covers views inside rootView. If a view with this id exists but is not a
      // TextView, the cast throws ClassCastException instead of the missing-view error.
      TextView actionDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionDetail == null) {
        break missingId;
      }

      id = R.id.ad_name;
      TextView adName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.ad_tax_open;
      TextView adTaxOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adTaxOpen == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.ad_value;
      // Must be an EditText; a plain TextView under this id would make the cast fail rather than
      // count as missing.
      EditText adValue = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (adValue == null) {
        break missingId;
      }

      id = R.id.cal_card;
      // MaterialCardView comes from the Material Components library, which must be on the
      // classpath for this cast and the layout to load.
      MaterialCardView calCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (calCard == null) {
        break missingId;
      }

      id = R.id.cal_refund;
      TextView calRefund = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (calRefund == null) {
        break missingId;
      }

      id = R.id.cal_refund_layout;
      ConstraintLayout calRefundLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (calRefundLayout == null) {
        break missingId;
      }

      id = R.id.euro_layout;
      ConstraintLayout euroLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (euroLayout == null) {
        break missingId;
      }

      id = R.id.fbm_percent;
      EditText fbmPercent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (fbmPercent == null) {
        break missingId;
      }

      id = R.id.layout_refund_break;
      ConstraintLayout layoutRefundBreak = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRefundBreak == null) {
        break missingId;
      }

      id = R.id.layout_setting_refund;
      ConstraintLayout layoutSettingRefund = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingRefund == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast here, so only absence of the id can make this step fail.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.percent_ad_tax;
      TextView percentAdTax = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (percentAdTax == null) {
        break missingId;
      }

      id = R.id.percent_tax;
      TextView percentTax = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (percentTax == null) {
        break missingId;
      }

      id = R.id.profit_rate_set_title;
      TextView profitRateSetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profitRateSetTitle == null) {
        break missingId;
      }

      id = R.id.profit_rate_type_layout;
      ConstraintLayout profitRateTypeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profitRateTypeLayout == null) {
        break missingId;
      }

      id = R.id.profit_rate_type_principal;
      // Both radio buttons are fetched directly by id, independent of the RadioGroup fetched after
      // them.
      RadioButton profitRateTypePrincipal = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (profitRateTypePrincipal == null) {
        break missingId;
      }

      id = R.id.profit_rate_type_total_principal;
      RadioButton profitRateTypeTotalPrincipal = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (profitRateTypeTotalPrincipal == null) {
        break missingId;
      }

      id = R.id.profit_rate_type_value_group;
      RadioGroup profitRateTypeValueGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (profitRateTypeValueGroup == null) {
        break missingId;
      }

      id = R.id.radio_refund;
      ImageView radioRefund = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (radioRefund == null) {
        break missingId;
      }

      id = R.id.refund_break_card;
      MaterialCardView refundBreakCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (refundBreakCard == null) {
        break missingId;
      }

      id = R.id.refund_break_detail;
      TextView refundBreakDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refundBreakDetail == null) {
        break missingId;
      }

      id = R.id.refund_cal_title;
      TextView refundCalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refundCalTitle == null) {
        break missingId;
      }

      id = R.id.refund_other;
      TextView refundOther = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refundOther == null) {
        break missingId;
      }

      id = R.id.save;
      // save and sync below are both MaterialButton; a framework Button under either id would fail
      // the cast.
      MaterialButton save = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.set_tax;
      ConstraintLayout setTax = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (setTax == null) {
        break missingId;
      }

      id = R.id.switch_ad_tax;
      // SwitchMaterial is required exactly; a plain framework Switch with this id would throw
      // ClassCastException.
      SwitchMaterial switchAdTax = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchAdTax == null) {
        break missingId;
      }

      id = R.id.switch_tax;
      SwitchMaterial switchTax = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchTax == null) {
        break missingId;
      }

      id = R.id.sync;
      MaterialButton sync = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      id = R.id.tax_card;
      MaterialCardView taxCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (taxCard == null) {
        break missingId;
      }

      id = R.id.tax_name;
      TextView taxName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taxName == null) {
        break missingId;
      }

      id = R.id.tax_open;
      TextView taxOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taxOpen == null) {
        break missingId;
      }

      id = R.id.tax_set;
      TextView taxSet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taxSet == null) {
        break missingId;
      }

      id = R.id.tax_title;
      TextView taxTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taxTitle == null) {
        break missingId;
      }

      id = R.id.tax_value;
      EditText taxValue = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (taxValue == null) {
        break missingId;
      }

      id = R.id.tv_action_detail;
      // Last required lookup; reaching the line after it means every listed id was found with a
      // matching type.
      TextView tvActionDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionDetail == null) {
        break missingId;
      }

      // The root itself is cast here, only after all child lookups succeed, so a tree whose root
      // is not a ConstraintLayout throws ClassCastException at this point even though every child
      // was found.
      return new LayoutSaleSettingBinding((ConstraintLayout) rootView, actionDetail, adName,
          adTaxOpen, adTitle, adValue, calCard, calRefund, calRefundLayout, euroLayout, fbmPercent,
          layoutRefundBreak, layoutSettingRefund, line, line2, percentAdTax, percentTax,
          profitRateSetTitle, profitRateTypeLayout, profitRateTypePrincipal,
          profitRateTypeTotalPrincipal, profitRateTypeValueGroup, radioRefund, refundBreakCard,
          refundBreakDetail, refundCalTitle, refundOther, save, setTax, switchAdTax, switchTax, sync,
          taxCard, taxName, taxOpen, taxSet, taxTitle, taxValue, tvActionDetail);
    }
    // Turns the failing numeric id into its full resource name, in the form package:id/entry, such
    // as one ending in id/ad_name, so the message says which view is absent instead of giving a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a caller can never receive a binding with some fields
    // left null; the message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
