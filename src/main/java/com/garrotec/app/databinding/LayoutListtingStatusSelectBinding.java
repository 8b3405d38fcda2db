/*
 * Binds a layout whose root is a MultiRowsRadioGroup holding four radio buttons. Either inflate
 * overload creates the view tree and hands its root to bind. bind looks up the buttons in the same
 * order as the fields and throws with the resource name of the first one it cannot find. Otherwise
 * it returns them with the root. The sortTypeGroup field and getRoot return the same group object,
 * so checking and listening can go through either.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

public final class LayoutListtingStatusSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton sellAll;

  @NonNull
  public final RadioButton sellInSell;

  @NonNull
  public final RadioButton sellNoView;

  @NonNull
  public final RadioButton sellNotSellable;

  /**
   * Refers to rootView itself, not to a child found by ID, so both references always see the same
   * checked state.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutListtingStatusSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton sellAll, @NonNull RadioButton sellInSell,
      @NonNull RadioButton sellNoView, @NonNull RadioButton sellNotSellable,
      @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.sellAll = sellAll;
    this.sellInSell = sellInSell;
    this.sellNoView = sellNoView;
    this.sellNotSellable = sellNotSellable;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListtingStatusSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListtingStatusSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the group root, not the parent; the later addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_listting_status_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListtingStatusSelectBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in order: sell_all, sell_in_sell, sell_no_view, sell_not_sellable. id is
    // set before each, so a break leaves it pointing at the button that was not found.
    missingId: {
      id = R.id.sell_all;
      RadioButton sellAll = ViewBindings.findChildViewById(rootView, id);
      if (sellAll == null) {
        break missingId;
      }

      id = R.id.sell_in_sell;
      RadioButton sellInSell = ViewBindings.findChildViewById(rootView, id);
      if (sellInSell == null) {
        break missingId;
      }

      id = R.id.sell_no_view;
      RadioButton sellNoView = ViewBindings.findChildViewById(rootView, id);
      if (sellNoView == null) {
        break missingId;
      }

      id = R.id.sell_not_sellable;
      RadioButton sellNotSellable = ViewBindings.findChildViewById(rootView, id);
      if (sellNotSellable == null) {
        break missingId;
      }

      // The root view itself is the sort type group
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      // Both this cast and the one just above require a MultiRowsRadioGroup root; a different root
      // type throws ClassCastException instead of the missing-view error.
      return new LayoutListtingStatusSelectBinding((MultiRowsRadioGroup) rootView, sellAll,
          sellInSell, sellNoView, sellNotSellable, sortTypeGroup);
    }
    // getResourceName gives the readable package:type/entry form. For example, a missing
    // sell_no_view button yields a message ending in id/sell_no_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
