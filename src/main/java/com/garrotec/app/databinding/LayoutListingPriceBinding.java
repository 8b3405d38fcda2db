/*
 * Wraps one inflated layout in an object whose public final fields give typed access to its child
 * views: text views, linear layouts, a nested ConstraintLayout, an EditText, a ViewStub and a
 * plain View. Callers get an instance from either inflate overload, which inflates the layout and
 * hands its root to bind, or by calling bind on a root they already have. bind looks up each
 * required child by ID in a fixed order. It builds the object only when every lookup succeeds;
 * otherwise it throws, naming the first ID it could not find. The fields are set once in the
 * constructor and never reassigned, so they stay tied to the view tree given to bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutListingPriceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers receive it already typed as
   * ConstraintLayout with no cast of their own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionUpdate;

  @NonNull
  public final TextView buyBox;

  @NonNull
  public final TextView buyBoxShip;

  @NonNull
  public final ConstraintLayout layoutPrice;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * Holds the ViewStub itself; once the stub is inflated, it is removed from the hierarchy, and
   * this field still points at the detached stub, not at the content that replaced it.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceShip;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final EditText updatePrice;

  @NonNull
  public final View vLine;

  /**
   * Private so that instances exist only through bind, which passes a found, non-null view for
   * every parameter; that is what makes the NonNull annotations on the fields hold.
   */
  private LayoutListingPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionUpdate, @NonNull TextView buyBox, @NonNull TextView buyBoxShip,
      @NonNull ConstraintLayout layoutPrice, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llPrice, @NonNull ViewStub loading, @NonNull TextView price,
      @NonNull TextView priceShip, @NonNull TextView symbol, @NonNull TextView tvLabel,
      @NonNull EditText updatePrice, @NonNull View vLine) {
    this.rootView = rootView;
    this.actionUpdate = actionUpdate;
    this.buyBox = buyBox;
    this.buyBoxShip = buyBoxShip;
    this.layoutPrice = layoutPrice;
    this.llAmount = llAmount;
    this.llPrice = llPrice;
    this.loading = loading;
    this.price = price;
    this.priceShip = priceShip;
    this.symbol = symbol;
    this.tvLabel = tvLabel;
    this.updatePrice = updatePrice;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListingPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListingPriceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root rather
    // than the parent; passing parent still lets the inflater build layout parameters suited to
    // it.
    View root = inflater.inflate(R.layout.layout_listing_price, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the root is added before bind runs, so if bind then throws, the root
    // stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListingPriceBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when a lookup fails and control leaves the block, id
    // still holds the ID of the view that was not found.
    int id;
    // Breaking out of this labeled block is the only failure path; reaching the return at its end
    // means all thirteen children were found.
    missingId: {
      id = R.id.action_update;
      TextView actionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (actionUpdate == null) {
        break missingId;
      }

      id = R.id.buy_box;
      TextView buyBox = ViewBindings.findChildViewById(rootView, id);
      if (buyBox == null) {
        break missingId;
      }

      id = R.id.buy_box_ship;
      TextView buyBoxShip = ViewBindings.findChildViewById(rootView, id);
      if (buyBoxShip == null) {
        break missingId;
      }

      id = R.id.layout_price;
      ConstraintLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.loading;
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_ship;
      TextView priceShip = ViewBindings.findChildViewById(rootView, id);
      if (priceShip == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.update_price;
      EditText updatePrice = ViewBindings.findChildViewById(rootView, id);
      if (updatePrice == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new LayoutListingPriceBinding((ConstraintLayout) rootView, actionUpdate, buyBox,
          buyBoxShip, layoutPrice, llAmount, llPrice, loading, price, priceShip, symbol, tvLabel,
          updatePrice, vLine);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name. For example,
    // if the price child is absent, the message ends in id/price and names the exact view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
