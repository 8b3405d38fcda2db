/*
 * Binds the views of the smart price dialog layout to typed fields: three editable price inputs,
 * each with a symbol label, a line view and a ConstraintLayout group, plus several labels, a
 * barrier and the included dialog action row. As in the detail binding, both inflate overloads end
 * in bind. bind looks up each required child in a fixed order, wraps the action row in its own
 * binding, and passes all results to the private constructor. A missing child makes bind throw, so
 * every field of a returned binding is non-null.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot.
 */
public final class LayoutSmartPriceDialogBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot. Typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included action row. The row's own views are reached through it.
   */
  @NonNull
  public final LayoutCommonDialogActionBinding actionLayout;

  /**
   * A ConstraintLayout helper that takes its position from the views it references rather than
   * drawing anything of its own.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView cPrice;

  @NonNull
  public final TextView cShip;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View currentLine;

  /**
   * One of the three EditText fields, which are the only editable inputs this binding exposes.
   * User input is read from them, not from the TextViews.
   */
  @NonNull
  public final EditText currentPrice;

  @NonNull
  public final TextView currentSymbol;

  @NonNull
  public final TextView dShip;

  @NonNull
  public final TextView hCurrent;

  @NonNull
  public final TextView hDefault;

  @NonNull
  public final TextView hHighest;

  @NonNull
  public final TextView hInclude;

  @NonNull
  public final TextView hLowest;

  @NonNull
  public final TextView head;

  @NonNull
  public final View highestLine;

  @NonNull
  public final EditText highestPrice;

  @NonNull
  public final TextView highestSymbol;

  @NonNull
  public final TextView lInclude;

  /**
   * Looked up from rootView directly like every other field. Its children are also found through
   * rootView, because the lookup searches all descendants rather than stopping at this container.
   */
  @NonNull
  public final ConstraintLayout layoutCurrent;

  @NonNull
  public final ConstraintLayout layoutHighest;

  @NonNull
  public final ConstraintLayout layoutLowest;

  @NonNull
  public final View lowestLine;

  @NonNull
  public final EditText lowestPrice;

  @NonNull
  public final TextView lowestSymbol;

  /**
   * Values are assigned by position, so the argument order at the end of bind must match this list
   * exactly. Same-typed neighbours, such as the three EditTexts, can be swapped without a compile
   * error.
   */
  private LayoutSmartPriceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonDialogActionBinding actionLayout, @NonNull Barrier barrier,
      @NonNull TextView cPrice, @NonNull TextView cShip, @NonNull View currentLine,
      @NonNull EditText currentPrice, @NonNull TextView currentSymbol, @NonNull TextView dShip,
      @NonNull TextView hCurrent, @NonNull TextView hDefault, @NonNull TextView hHighest,
      @NonNull TextView hInclude, @NonNull TextView hLowest, @NonNull TextView head,
      @NonNull View highestLine, @NonNull EditText highestPrice, @NonNull TextView highestSymbol,
      @NonNull TextView lInclude, @NonNull ConstraintLayout layoutCurrent,
      @NonNull ConstraintLayout layoutHighest, @NonNull ConstraintLayout layoutLowest,
      @NonNull View lowestLine, @NonNull EditText lowestPrice, @NonNull TextView lowestSymbol) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.barrier = barrier;
    this.cPrice = cPrice;
    this.cShip = cShip;
    this.currentLine = currentLine;
    this.currentPrice = currentPrice;
    this.currentSymbol = currentSymbol;
    this.dShip = dShip;
    this.hCurrent = hCurrent;
    this.hDefault = hDefault;
    this.hHighest = hHighest;
    this.hInclude = hInclude;
    this.hLowest = hLowest;
    this.head = head;
    this.highestLine = highestLine;
    this.highestPrice = highestPrice;
    this.highestSymbol = highestSymbol;
    this.lInclude = lInclude;
    this.layoutCurrent = layoutCurrent;
    this.layoutHighest = layoutHighest;
    this.layoutLowest = layoutLowest;
    this.lowestLine = lowestLine;
    this.lowestPrice = lowestPrice;
    this.lowestSymbol = lowestSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartPriceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartPriceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can derive layout params from it, while false keeps the
    // returned view as the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.layout_smart_price_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartPriceDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id set to the view that failed and skips the return. Only
    // the first missing view in this order is ever reported.
    missingId: {
      id = R.id.action_layout;
      View actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }
      // The action row is bound first. If one of its children is missing, that call throws before
      // barrier or any later view is checked.
      LayoutCommonDialogActionBinding binding_actionLayout = LayoutCommonDialogActionBinding.bind(actionLayout);

      id = R.id.barrier;
      // Assigning the generic result to a Barrier local means a view with this id but another
      // class raises ClassCastException, not the missing-view error.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.c_price;
      TextView cPrice = ViewBindings.findChildViewById(rootView, id);
      if (cPrice == null) {
        break missingId;
      }

      id = R.id.c_ship;
      TextView cShip = ViewBindings.findChildViewById(rootView, id);
      if (cShip == null) {
        break missingId;
      }

      id = R.id.current_line;
      View currentLine = ViewBindings.findChildViewById(rootView, id);
      if (currentLine == null) {
        break missingId;
      }

      id = R.id.current_price;
      EditText currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.current_symbol;
      TextView currentSymbol = ViewBindings.findChildViewById(rootView, id);
      if (currentSymbol == null) {
        break missingId;
      }

      id = R.id.d_ship;
      TextView dShip = ViewBindings.findChildViewById(rootView, id);
      if (dShip == null) {
        break missingId;
      }

      id = R.id.h_current;
      TextView hCurrent = ViewBindings.findChildViewById(rootView, id);
      if (hCurrent == null) {
        break missingId;
      }

      id = R.id.h_default;
      TextView hDefault = ViewBindings.findChildViewById(rootView, id);
      if (hDefault == null) {
        break missingId;
      }

      id = R.id.h_highest;
      TextView hHighest = ViewBindings.findChildViewById(rootView, id);
      if (hHighest == null) {
        break missingId;
      }

      id = R.id.h_include;
      TextView hInclude = ViewBindings.findChildViewById(rootView, id);
      if (hInclude == null) {
        break missingId;
      }

      id = R.id.h_lowest;
      TextView hLowest = ViewBindings.findChildViewById(rootView, id);
      if (hLowest == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.highest_line;
      View highestLine = ViewBindings.findChildViewById(rootView, id);
      if (highestLine == null) {
        break missingId;
      }

      id = R.id.highest_price;
      EditText highestPrice = ViewBindings.findChildViewById(rootView, id);
      if (highestPrice == null) {
        break missingId;
      }

      id = R.id.highest_symbol;
      TextView highestSymbol = ViewBindings.findChildViewById(rootView, id);
      if (highestSymbol == null) {
        break missingId;
      }

      id = R.id.l_include;
      TextView lInclude = ViewBindings.findChildViewById(rootView, id);
      if (lInclude == null) {
        break missingId;
      }

      id = R.id.layout_current;
      ConstraintLayout layoutCurrent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrent == null) {
        break missingId;
      }

      id = R.id.layout_highest;
      ConstraintLayout layoutHighest = ViewBindings.findChildViewById(rootView, id);
      if (layoutHighest == null) {
        break missingId;
      }

      id = R.id.layout_lowest;
      ConstraintLayout layoutLowest = ViewBindings.findChildViewById(rootView, id);
      if (layoutLowest == null) {
        break missingId;
      }

      id = R.id.lowest_line;
      View lowestLine = ViewBindings.findChildViewById(rootView, id);
      if (lowestLine == null) {
        break missingId;
      }

      id = R.id.lowest_price;
      EditText lowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowestPrice == null) {
        break missingId;
      }

      id = R.id.lowest_symbol;
      TextView lowestSymbol = ViewBindings.findChildViewById(rootView, id);
      if (lowestSymbol == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LayoutSmartPriceDialogBinding((ConstraintLayout) rootView, binding_actionLayout,
          barrier, cPrice, cShip, currentLine, currentPrice, currentSymbol, dShip, hCurrent,
          hDefault, hHighest, hInclude, hLowest, head, highestLine, highestPrice, highestSymbol,
          lInclude, layoutCurrent, layoutHighest, layoutLowest, lowestLine, lowestPrice,
          lowestSymbol);
    }
    // Resolves the failed id to its resource name for the message, so the exception names the view
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
