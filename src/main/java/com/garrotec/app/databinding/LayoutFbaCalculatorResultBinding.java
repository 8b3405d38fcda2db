/*
 * Holds typed references to the views of the layout_fba_calculator_result layout, so callers reach
 * each widget through a field instead of repeated id lookups. Both inflate methods inflate the
 * layout and pass its root to bind. bind looks up each required child by id, stops at the first
 * one that is absent, and otherwise hands all of them to the private constructor. An instance only
 * keeps these references and holds no listeners or state of its own, while the views it points to
 * go on changing as the screen updates them.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, so code written against that interface can still reach the root through
 * getRoot without knowing the concrete field set.
 */
public final class LayoutFbaCalculatorResultBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the root to that class; outside code
   * reaches it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields fix which view each name refers to for the life of the binding, but the
   * views themselves stay mutable, so text, visibility and listeners can still be set through
   * them.
   */
  @NonNull
  public final MaterialButton actionCal;

  @NonNull
  public final MaterialButton actionReCal;

  @NonNull
  public final TextView asin;

  /**
   * One of several EditText inputs that come with a sibling View named with Line and a TextView
   * named with Symbol; cost, sellPrice and ship follow the same pattern, while tax pairs with
   * taxLine and taxUnit instead.
   */
  @NonNull
  public final EditText buyerShip;

  @NonNull
  public final View buyerShipLine;

  @NonNull
  public final TextView buyerShipSymbol;

  @NonNull
  public final TextView category;

  @NonNull
  public final EditText cost;

  @NonNull
  public final View costLine;

  @NonNull
  public final TextView costSymbol;

  @NonNull
  public final TextView fbaFee;

  @NonNull
  public final ConstraintLayout fbaSpecific;

  /**
   * Fields with the h prefix are plain TextViews kept apart from the value TextViews of similar
   * names, such as hCost beside cost, so a caller must pick the right one of each pair.
   */
  @NonNull
  public final TextView hBuyerShip;

  @NonNull
  public final TextView hCategory;

  @NonNull
  public final TextView hCost;

  @NonNull
  public final TextView hCostResult;

  @NonNull
  public final TextView hFbaFee;

  @NonNull
  public final TextView hReferralFee;

  @NonNull
  public final TextView hResult;

  @NonNull
  public final TextView hResultCost;

  @NonNull
  public final TextView hResultProfit;

  @NonNull
  public final TextView hResultRate;

  @NonNull
  public final TextView hResultTax;

  @NonNull
  public final TextView hSellPrice;

  @NonNull
  public final TextView hShip;

  @NonNull
  public final TextView hSize;

  @NonNull
  public final TextView hStorageFee;

  @NonNull
  public final TextView hSymbol;

  @NonNull
  public final TextView hTax;

  @NonNull
  public final TextView hWeight;

  @NonNull
  public final ImageView img;

  /**
   * Fields with the l prefix are typed only as View, so without a cast a caller can use only the
   * methods every View has, such as setVisibility.
   */
  @NonNull
  public final View lCalResult;

  @NonNull
  public final View lCost;

  @NonNull
  public final View lFba;

  @NonNull
  public final View lReferral;

  @NonNull
  public final View lResultCost;

  @NonNull
  public final View lResultProfit;

  @NonNull
  public final View lResultTax;

  @NonNull
  public final View lStorage;

  /**
   * Containers for groups of the widgets above; all are ConstraintLayouts except layoutSymbol,
   * which is a LinearLayout, so layout params set on its children must match that class.
   */
  @NonNull
  public final ConstraintLayout layoutBefore;

  @NonNull
  public final ConstraintLayout layoutBuyerShip;

  @NonNull
  public final ConstraintLayout layoutCost;

  @NonNull
  public final ConstraintLayout layoutResult;

  @NonNull
  public final ConstraintLayout layoutSellPrice;

  @NonNull
  public final ConstraintLayout layoutShip;

  @NonNull
  public final LinearLayout layoutSymbol;

  @NonNull
  public final ConstraintLayout layoutTax;

  /**
   * Holds the ViewStub itself, not the layout it later inflates; once inflated, the stub is
   * removed from its parent and this field keeps pointing at the detached stub, so a second call
   * to its inflate fails.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView referralFee;

  @NonNull
  public final TextView resultCost;

  @NonNull
  public final TextView resultProfit;

  @NonNull
  public final TextView resultRate;

  @NonNull
  public final TextView resultTax;

  @NonNull
  public final EditText sellPrice;

  @NonNull
  public final View sellPriceLine;

  @NonNull
  public final TextView sellPriceSymbol;

  @NonNull
  public final EditText ship;

  @NonNull
  public final View shipLine;

  @NonNull
  public final TextView shipSymbol;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView storageFee;

  /**
   * A Spinner, so its choices come from an adapter that a caller must supply; nothing in this
   * binding sets one.
   */
  @NonNull
  public final Spinner symbolSpinner;

  /**
   * A TabLayout; its tabs and selection listener are left to the caller, because the binding only
   * stores the reference.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final EditText tax;

  @NonNull
  public final View taxLine;

  @NonNull
  public final TextView taxUnit;

  @NonNull
  public final TextView weight;

  /**
   * Private so that instances come only from bind, which has already proved every argument
   * non-null. Many parameters share a type, such as TextView and View, so a swapped argument in
   * the call from bind would still compile; the parameter order and that call must change
   * together.
   */
  private LayoutFbaCalculatorResultBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionCal, @NonNull MaterialButton actionReCal,
      @NonNull TextView asin, @NonNull EditText buyerShip, @NonNull View buyerShipLine,
      @NonNull TextView buyerShipSymbol, @NonNull TextView category, @NonNull EditText cost,
      @NonNull View costLine, @NonNull TextView costSymbol, @NonNull TextView fbaFee,
      @NonNull ConstraintLayout fbaSpecific, @NonNull TextView hBuyerShip,
      @NonNull TextView hCategory, @NonNull TextView hCost, @NonNull TextView hCostResult,
      @NonNull TextView hFbaFee, @NonNull TextView hReferralFee, @NonNull TextView hResult,
      @NonNull TextView hResultCost, @NonNull TextView hResultProfit, @NonNull TextView hResultRate,
      @NonNull TextView hResultTax, @NonNull TextView hSellPrice, @NonNull TextView hShip,
      @NonNull TextView hSize, @NonNull TextView hStorageFee, @NonNull TextView hSymbol,
      @NonNull TextView hTax, @NonNull TextView hWeight, @NonNull ImageView img,
      @NonNull View lCalResult, @NonNull View lCost, @NonNull View lFba, @NonNull View lReferral,
      @NonNull View lResultCost, @NonNull View lResultProfit, @NonNull View lResultTax,
      @NonNull View lStorage, @NonNull ConstraintLayout layoutBefore,
      @NonNull ConstraintLayout layoutBuyerShip, @NonNull ConstraintLayout layoutCost,
      @NonNull ConstraintLayout layoutResult, @NonNull ConstraintLayout layoutSellPrice,
      @NonNull ConstraintLayout layoutShip, @NonNull LinearLayout layoutSymbol,
      @NonNull ConstraintLayout layoutTax, @NonNull ViewStub loading, @NonNull TextView name,
      @NonNull TextView referralFee, @NonNull TextView resultCost, @NonNull TextView resultProfit,
      @NonNull TextView resultRate, @NonNull TextView resultTax, @NonNull EditText sellPrice,
      @NonNull View sellPriceLine, @NonNull TextView sellPriceSymbol, @NonNull EditText ship,
      @NonNull View shipLine, @NonNull TextView shipSymbol, @NonNull TextView size,
      @NonNull TextView storageFee, @NonNull Spinner symbolSpinner, @NonNull TabLayout tab,
      @NonNull EditText tax, @NonNull View taxLine, @NonNull TextView taxUnit,
      @NonNull TextView weight) {
    // Copies each reference into its field and does nothing else: no view is changed, measured or
    // attached here.
    this.rootView = rootView;
    this.actionCal = actionCal;
    this.actionReCal = actionReCal;
    this.asin = asin;
    this.buyerShip = buyerShip;
    this.buyerShipLine = buyerShipLine;
    this.buyerShipSymbol = buyerShipSymbol;
    this.category = category;
    this.cost = cost;
    this.costLine = costLine;
    this.costSymbol = costSymbol;
    this.fbaFee = fbaFee;
    this.fbaSpecific = fbaSpecific;
    this.hBuyerShip = hBuyerShip;
    this.hCategory = hCategory;
    this.hCost = hCost;
    this.hCostResult = hCostResult;
    this.hFbaFee = hFbaFee;
    this.hReferralFee = hReferralFee;
    this.hResult = hResult;
    this.hResultCost = hResultCost;
    this.hResultProfit = hResultProfit;
    this.hResultRate = hResultRate;
    this.hResultTax = hResultTax;
    this.hSellPrice = hSellPrice;
    this.hShip = hShip;
    this.hSize = hSize;
    this.hStorageFee = hStorageFee;
    this.hSymbol = hSymbol;
    this.hTax = hTax;
    this.hWeight = hWeight;
    this.img = img;
    this.lCalResult = lCalResult;
    this.lCost = lCost;
    this.lFba = lFba;
    this.lReferral = lReferral;
    this.lResultCost = lResultCost;
    this.lResultProfit = lResultProfit;
    this.lResultTax = lResultTax;
    this.lStorage = lStorage;
    this.layoutBefore = layoutBefore;
    this.layoutBuyerShip = layoutBuyerShip;
    this.layoutCost = layoutCost;
    this.layoutResult = layoutResult;
    this.layoutSellPrice = layoutSellPrice;
    this.layoutShip = layoutShip;
    this.layoutSymbol = layoutSymbol;
    this.layoutTax = layoutTax;
    this.loading = loading;
    this.name = name;
    this.referralFee = referralFee;
    this.resultCost = resultCost;
    this.resultProfit = resultProfit;
    this.resultRate = resultRate;
    this.resultTax = resultTax;
    this.sellPrice = sellPrice;
    this.sellPriceLine = sellPriceLine;
    this.sellPriceSymbol = sellPriceSymbol;
    this.ship = ship;
    this.shipLine = shipLine;
    this.shipSymbol = shipSymbol;
    this.size = size;
    this.storageFee = storageFee;
    this.symbolSpinner = symbolSpinner;
    this.tab = tab;
    this.tax = tax;
    this.taxLine = taxLine;
    this.taxUnit = taxUnit;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to LinearLayout; this is safe because
    // bind only builds an instance after casting the root to that class.
    return rootView;
  }

  @NonNull
  public static LayoutFbaCalculatorResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. With no parent, LayoutInflater does not turn the
    // root element's layout attributes into layout params, so the caller must set them when the
    // root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFbaCalculatorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return the parent
    // rather than the inflated view, and bind needs the layout's own root. A non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_fba_calculator_result, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it; with
    // false, the parent is used only for layout params and the caller decides where the root goes.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the inflated root to bind, so a layout missing a required id fails here with the
    // exception built at the end of bind.
    return bind(root);
  }

  @NonNull
  public static LayoutFbaCalculatorResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    // The labelled block is left by break whenever a lookup returns null, which skips the return
    // and falls through to the error at the end; the return inside the block is reached only when
    // every lookup has succeeded.
    missingId: {
      // Before each lookup, id is set to the id being searched, so that after a break it still
      // names the child that failed.
      id = R.id.action_cal;
      // The search covers the views below rootView, and the generic return is cast to the declared
      // type. A child with the right id but a different class throws ClassCastException instead of
      // being reported as missing.
      MaterialButton actionCal = ViewBindings.findChildViewById(rootView, id);
      if (actionCal == null) {
        break missingId;
      }

      id = R.id.action_re_cal;
      MaterialButton actionReCal = ViewBindings.findChildViewById(rootView, id);
      if (actionReCal == null) {
        break missingId;
      }

      id = R.id.asin;
      TextView asin = ViewBindings.findChildViewById(rootView, id);
      if (asin == null) {
        break missingId;
      }

      id = R.id.buyer_ship;
      EditText buyerShip = ViewBindings.findChildViewById(rootView, id);
      if (buyerShip == null) {
        break missingId;
      }

      id = R.id.buyer_ship_line;
      View buyerShipLine = ViewBindings.findChildViewById(rootView, id);
      if (buyerShipLine == null) {
        break missingId;
      }

      id = R.id.buyer_ship_symbol;
      TextView buyerShipSymbol = ViewBindings.findChildViewById(rootView, id);
      if (buyerShipSymbol == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.cost;
      EditText cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.cost_line;
      View costLine = ViewBindings.findChildViewById(rootView, id);
      if (costLine == null) {
        break missingId;
      }

      id = R.id.cost_symbol;
      TextView costSymbol = ViewBindings.findChildViewById(rootView, id);
      if (costSymbol == null) {
        break missingId;
      }

      id = R.id.fba_fee;
      TextView fbaFee = ViewBindings.findChildViewById(rootView, id);
      if (fbaFee == null) {
        break missingId;
      }

      id = R.id.fba_specific;
      // A view with id fba_specific that is not a ConstraintLayout fails the cast here instead of
      // taking the missing-view path, so changing its class in the layout means changing this type
      // and the field too.
      ConstraintLayout fbaSpecific = ViewBindings.findChildViewById(rootView, id);
      if (fbaSpecific == null) {
        break missingId;
      }

      id = R.id.h_buyer_ship;
      TextView hBuyerShip = ViewBindings.findChildViewById(rootView, id);
      if (hBuyerShip == null) {
        break missingId;
      }

      id = R.id.h_category;
      TextView hCategory = ViewBindings.findChildViewById(rootView, id);
      if (hCategory == null) {
        break missingId;
      }

      id = R.id.h_cost;
      TextView hCost = ViewBindings.findChildViewById(rootView, id);
      if (hCost == null) {
        break missingId;
      }

      id = R.id.h_cost_result;
      TextView hCostResult = ViewBindings.findChildViewById(rootView, id);
      if (hCostResult == null) {
        break missingId;
      }

      id = R.id.h_fba_fee;
      TextView hFbaFee = ViewBindings.findChildViewById(rootView, id);
      if (hFbaFee == null) {
        break missingId;
      }

      id = R.id.h_referral_fee;
      TextView hReferralFee = ViewBindings.findChildViewById(rootView, id);
      if (hReferralFee == null) {
        break missingId;
      }

      id = R.id.h_result;
      TextView hResult = ViewBindings.findChildViewById(rootView, id);
      if (hResult == null) {
        break missingId;
      }

      id = R.id.h_result_cost;
      TextView hResultCost = ViewBindings.findChildViewById(rootView, id);
      if (hResultCost == null) {
        break missingId;
      }

      id = R.id.h_result_profit;
      TextView hResultProfit = ViewBindings.findChildViewById(rootView, id);
      if (hResultProfit == null) {
        break missingId;
      }

      id = R.id.h_result_rate;
      TextView hResultRate = ViewBindings.findChildViewById(rootView, id);
      if (hResultRate == null) {
        break missingId;
      }

      id = R.id.h_result_tax;
      TextView hResultTax = ViewBindings.findChildViewById(rootView, id);
      if (hResultTax == null) {
        break missingId;
      }

      id = R.id.h_sell_price;
      TextView hSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (hSellPrice == null) {
        break missingId;
      }

      id = R.id.h_ship;
      TextView hShip = ViewBindings.findChildViewById(rootView, id);
      if (hShip == null) {
        break missingId;
      }

      id = R.id.h_size;
      TextView hSize = ViewBindings.findChildViewById(rootView, id);
      if (hSize == null) {
        break missingId;
      }

      id = R.id.h_storage_fee;
      TextView hStorageFee = ViewBindings.findChildViewById(rootView, id);
      if (hStorageFee == null) {
        break missingId;
      }

      id = R.id.h_symbol;
      TextView hSymbol = ViewBindings.findChildViewById(rootView, id);
      if (hSymbol == null) {
        break missingId;
      }

      id = R.id.h_tax;
      TextView hTax = ViewBindings.findChildViewById(rootView, id);
      if (hTax == null) {
        break missingId;
      }

      id = R.id.h_weight;
      TextView hWeight = ViewBindings.findChildViewById(rootView, id);
      if (hWeight == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.l_cal_result;
      View lCalResult = ViewBindings.findChildViewById(rootView, id);
      if (lCalResult == null) {
        break missingId;
      }

      id = R.id.l_cost;
      View lCost = ViewBindings.findChildViewById(rootView, id);
      if (lCost == null) {
        break missingId;
      }

      id = R.id.l_fba;
      View lFba = ViewBindings.findChildViewById(rootView, id);
      if (lFba == null) {
        break missingId;
      }

      id = R.id.l_referral;
      View lReferral = ViewBindings.findChildViewById(rootView, id);
      if (lReferral == null) {
        break missingId;
      }

      id = R.id.l_result_cost;
      View lResultCost = ViewBindings.findChildViewById(rootView, id);
      if (lResultCost == null) {
        break missingId;
      }

      id = R.id.l_result_profit;
      View lResultProfit = ViewBindings.findChildViewById(rootView, id);
      if (lResultProfit == null) {
        break missingId;
      }

      id = R.id.l_result_tax;
      View lResultTax = ViewBindings.findChildViewById(rootView, id);
      if (lResultTax == null) {
        break missingId;
      }

      id = R.id.l_storage;
      View lStorage = ViewBindings.findChildViewById(rootView, id);
      if (lStorage == null) {
        break missingId;
      }

      id = R.id.layout_before;
      ConstraintLayout layoutBefore = ViewBindings.findChildViewById(rootView, id);
      if (layoutBefore == null) {
        break missingId;
      }

      id = R.id.layout_buyer_ship;
      ConstraintLayout layoutBuyerShip = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyerShip == null) {
        break missingId;
      }

      id = R.id.layout_cost;
      ConstraintLayout layoutCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutCost == null) {
        break missingId;
      }

      id = R.id.layout_result;
      ConstraintLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layout_sell_price;
      ConstraintLayout layoutSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellPrice == null) {
        break missingId;
      }

      id = R.id.layout_ship;
      ConstraintLayout layoutShip = ViewBindings.findChildViewById(rootView, id);
      if (layoutShip == null) {
        break missingId;
      }

      id = R.id.layout_symbol;
      // Must be a LinearLayout, unlike the other layout containers looked up here; changing its
      // class in the layout requires the same change to this declaration and to the field.
      LinearLayout layoutSymbol = ViewBindings.findChildViewById(rootView, id);
      if (layoutSymbol == null) {
        break missingId;
      }

      id = R.id.layout_tax;
      ConstraintLayout layoutTax = ViewBindings.findChildViewById(rootView, id);
      if (layoutTax == null) {
        break missingId;
      }

      id = R.id.loading;
      // Expects the stub still in place. If it has already been inflated, it is no longer a child
      // of the hierarchy, so this lookup returns null or, when the inflated view reuses the id, a
      // view that fails the cast to ViewStub.
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.referral_fee;
      TextView referralFee = ViewBindings.findChildViewById(rootView, id);
      if (referralFee == null) {
        break missingId;
      }

      id = R.id.result_cost;
      TextView resultCost = ViewBindings.findChildViewById(rootView, id);
      if (resultCost == null) {
        break missingId;
      }

      id = R.id.result_profit;
      TextView resultProfit = ViewBindings.findChildViewById(rootView, id);
      if (resultProfit == null) {
        break missingId;
      }

      id = R.id.result_rate;
      TextView resultRate = ViewBindings.findChildViewById(rootView, id);
      if (resultRate == null) {
        break missingId;
      }

      id = R.id.result_tax;
      TextView resultTax = ViewBindings.findChildViewById(rootView, id);
      if (resultTax == null) {
        break missingId;
      }

      id = R.id.sell_price;
      EditText sellPrice = ViewBindings.findChildViewById(rootView, id);
      if (sellPrice == null) {
        break missingId;
      }

      id = R.id.sell_price_line;
      View sellPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceLine == null) {
        break missingId;
      }

      id = R.id.sell_price_symbol;
      TextView sellPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceSymbol == null) {
        break missingId;
      }

      id = R.id.ship;
      EditText ship = ViewBindings.findChildViewById(rootView, id);
      if (ship == null) {
        break missingId;
      }

      id = R.id.ship_line;
      View shipLine = ViewBindings.findChildViewById(rootView, id);
      if (shipLine == null) {
        break missingId;
      }

      id = R.id.ship_symbol;
      TextView shipSymbol = ViewBindings.findChildViewById(rootView, id);
      if (shipSymbol == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.storage_fee;
      TextView storageFee = ViewBindings.findChildViewById(rootView, id);
      if (storageFee == null) {
        break missingId;
      }

      id = R.id.symbol_spinner;
      // Found and cast like the others; no adapter or selection is checked, so an empty Spinner
      // still binds.
      Spinner symbolSpinner = ViewBindings.findChildViewById(rootView, id);
      if (symbolSpinner == null) {
        break missingId;
      }

      id = R.id.tab;
      // The TabLayout is found like any other view; whether it has tabs is not checked, so a
      // TabLayout with none still binds.
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tax;
      EditText tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.tax_line;
      View taxLine = ViewBindings.findChildViewById(rootView, id);
      if (taxLine == null) {
        break missingId;
      }

      id = R.id.tax_unit;
      TextView taxUnit = ViewBindings.findChildViewById(rootView, id);
      if (taxUnit == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        // Reaching past this check means no lookup returned null, so every local passed to the
        // constructor below is non-null.
        break missingId;
      }

      // Casts rootView to LinearLayout only after all lookups pass, so a root of another class
      // throws ClassCastException here rather than the missing-view error. The arguments are
      // positional and must stay in the constructor's parameter order.
      return new LayoutFbaCalculatorResultBinding((LinearLayout) rootView, actionCal, actionReCal,
          asin, buyerShip, buyerShipLine, buyerShipSymbol, category, cost, costLine, costSymbol,
          fbaFee, fbaSpecific, hBuyerShip, hCategory, hCost, hCostResult, hFbaFee, hReferralFee,
          hResult, hResultCost, hResultProfit, hResultRate, hResultTax, hSellPrice, hShip, hSize,
          hStorageFee, hSymbol, hTax, hWeight, img, lCalResult, lCost, lFba, lReferral, lResultCost,
          lResultProfit, lResultTax, lStorage, layoutBefore, layoutBuyerShip, layoutCost,
          layoutResult, layoutSellPrice, layoutShip, layoutSymbol, layoutTax, loading, name,
          referralFee, resultCost, resultProfit, resultRate, resultTax, sellPrice, sellPriceLine,
          sellPriceSymbol, ship, shipLine, shipSymbol, size, storageFee, symbolSpinner, tab, tax,
          taxLine, taxUnit, weight);
    }
    // Reached only through a break. Lookups run in a fixed order, so only the first missing child
    // is reported; for example, if both cost and tax are absent, the message names cost, because
    // cost is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // exact resource to add to the layout; NullPointerException matches the non-null contract of
    // the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
