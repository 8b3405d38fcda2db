/*
 * Holds typed references to the children of the layout_item_warning layout, whose root is a
 * MaterialCardView. Callers get an instance from inflate, which inflates the layout and passes its
 * root to bind, or by calling bind on a root they already have. bind looks up each required child
 * by id in field order and throws on the first one it cannot find, so a returned instance has
 * every field set. The header child is wrapped in its own LayoutInventoryCommonHeaderBinding
 * instead of being held as a view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutItemWarningBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView actionShare;

  @NonNull
  public final TextView addingStock;

  /**
   * Held as a nested binding built from the header child view in bind, not as the view itself.
   */
  @NonNull
  public final LayoutInventoryCommonHeaderBinding header;

  @NonNull
  public final TextView inventoryNum;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView neverNoWork;

  @NonNull
  public final TextView predictSellDay;

  @NonNull
  public final TextView reserveIn;

  @NonNull
  public final TextView sevenDayNoWork;

  @NonNull
  public final TextView sevenDaySell;

  @NonNull
  public final TextView suggestionSupply;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView titleFive;

  @NonNull
  public final TextView titleFour;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final TextView titleSix;

  @NonNull
  public final TextView titleThree;

  @NonNull
  public final TextView titleTwo;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to create an instance; every field is final and set once
   * here, so an instance never changes after binding.
   */
  private LayoutItemWarningBinding(@NonNull MaterialCardView rootView, @NonNull TextView actionShare,
      @NonNull TextView addingStock, @NonNull LayoutInventoryCommonHeaderBinding header,
      @NonNull TextView inventoryNum, @NonNull LinearLayout llItem, @NonNull TextView neverNoWork,
      @NonNull TextView predictSellDay, @NonNull TextView reserveIn, @NonNull TextView sevenDayNoWork,
      @NonNull TextView sevenDaySell, @NonNull TextView suggestionSupply,
      @NonNull LinearLayout title, @NonNull TextView titleFive, @NonNull TextView titleFour,
      @NonNull TextView titleOne, @NonNull TextView titleSix, @NonNull TextView titleThree,
      @NonNull TextView titleTwo, @NonNull View view) {
    this.rootView = rootView;
    this.actionShare = actionShare;
    this.addingStock = addingStock;
    this.header = header;
    this.inventoryNum = inventoryNum;
    this.llItem = llItem;
    this.neverNoWork = neverNoWork;
    this.predictSellDay = predictSellDay;
    this.reserveIn = reserveIn;
    this.sevenDayNoWork = sevenDayNoWork;
    this.sevenDaySell = sevenDaySell;
    this.suggestionSupply = suggestionSupply;
    this.title = title;
    this.titleFive = titleFive;
    this.titleFour = titleFour;
    this.titleOne = titleOne;
    this.titleSix = titleSix;
    this.titleThree = titleThree;
    this.titleTwo = titleTwo;
    this.view = view;
  }

  /**
   * Narrows ViewBinding's View return type to MaterialCardView, so callers can use card methods
   * without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are ignored; use the three-argument form when the target container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root rather than the
    // parent, and a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_item_warning, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflating, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemWarningBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // id is overwritten just before every lookup, so after a break it still holds the id that
    // failed. Example: if adding_stock and title_two are both absent, the block exits at
    // adding_stock and only that id is reported.
    missingId: {
      id = R.id.action_share;
      TextView actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.adding_stock;
      TextView addingStock = ViewBindings.findChildViewById(rootView, id);
      if (addingStock == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built before the remaining lookups run, so this nested bind happens even when a later
      // child is missing and the whole call then throws.
      LayoutInventoryCommonHeaderBinding headerBinding = LayoutInventoryCommonHeaderBinding.bind(header);

      id = R.id.inventory_num;
      TextView inventoryNum = ViewBindings.findChildViewById(rootView, id);
      if (inventoryNum == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.never_no_work;
      TextView neverNoWork = ViewBindings.findChildViewById(rootView, id);
      if (neverNoWork == null) {
        break missingId;
      }

      id = R.id.predict_sell_day;
      TextView predictSellDay = ViewBindings.findChildViewById(rootView, id);
      if (predictSellDay == null) {
        break missingId;
      }

      id = R.id.reserve_in;
      TextView reserveIn = ViewBindings.findChildViewById(rootView, id);
      if (reserveIn == null) {
        break missingId;
      }

      id = R.id.seven_day_no_work;
      TextView sevenDayNoWork = ViewBindings.findChildViewById(rootView, id);
      if (sevenDayNoWork == null) {
        break missingId;
      }

      id = R.id.seven_day_sell;
      TextView sevenDaySell = ViewBindings.findChildViewById(rootView, id);
      if (sevenDaySell == null) {
        break missingId;
      }

      id = R.id.suggestion_supply;
      TextView suggestionSupply = ViewBindings.findChildViewById(rootView, id);
      if (suggestionSupply == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_five;
      TextView titleFive = ViewBindings.findChildViewById(rootView, id);
      if (titleFive == null) {
        break missingId;
      }

      id = R.id.title_four;
      TextView titleFour = ViewBindings.findChildViewById(rootView, id);
      if (titleFour == null) {
        break missingId;
      }

      id = R.id.title_one;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.title_six;
      TextView titleSix = ViewBindings.findChildViewById(rootView, id);
      if (titleSix == null) {
        break missingId;
      }

      id = R.id.title_three;
      TextView titleThree = ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      id = R.id.title_two;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast fails with ClassCastException if the
      // root is not a MaterialCardView, and the arguments must stay in constructor order.
      return new LayoutItemWarningBinding((MaterialCardView) rootView, actionShare, addingStock,
          headerBinding, inventoryNum, llItem, neverNoWork, predictSellDay, reserveIn,
          sevenDayNoWork, sevenDaySell, suggestionSupply, title, titleFive, titleFour, titleOne,
          titleSix, titleThree, titleTwo, view);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
