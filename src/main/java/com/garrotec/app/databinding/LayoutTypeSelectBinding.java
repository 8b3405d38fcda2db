/*
 * Wraps layout_type_select, a MultiRowsRadioGroup root with seven radio buttons. inflate creates
 * the tree and hands it to bind. bind walks the button ids in a fixed order and treats the root
 * itself as the group. It returns a holder of all eight views, or throws for the first button it
 * cannot find. Checked state and click handling are left to callers, which reach the views through
 * the public fields.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

public final class LayoutTypeSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton sortTypeCost;

  /**
   * This is the same object as rootView and getRoot(), so any change made through this field is a
   * change to the root.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  @NonNull
  public final RadioButton sortTypeProfit;

  @NonNull
  public final RadioButton sortTypeProfitRatio;

  @NonNull
  public final RadioButton sortTypeRefound;

  @NonNull
  public final RadioButton sortTypeRefoundGoods;

  @NonNull
  public final RadioButton sortTypeSell;

  @NonNull
  public final RadioButton sortTypeSellCount;

  private LayoutTypeSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton sortTypeCost, @NonNull MultiRowsRadioGroup sortTypeGroup,
      @NonNull RadioButton sortTypeProfit, @NonNull RadioButton sortTypeProfitRatio,
      @NonNull RadioButton sortTypeRefound, @NonNull RadioButton sortTypeRefoundGoods,
      @NonNull RadioButton sortTypeSell, @NonNull RadioButton sortTypeSellCount) {
    this.rootView = rootView;
    this.sortTypeCost = sortTypeCost;
    this.sortTypeGroup = sortTypeGroup;
    this.sortTypeProfit = sortTypeProfit;
    this.sortTypeProfitRatio = sortTypeProfitRatio;
    this.sortTypeRefound = sortTypeRefound;
    this.sortTypeRefoundGoods = sortTypeRefoundGoods;
    this.sortTypeSell = sortTypeSell;
    this.sortTypeSellCount = sortTypeSellCount;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the group root itself; attaching to parent is a separate addView,
    // so bind never receives parent.
    View root = inflater.inflate(R.layout.layout_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTypeSelectBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    // The lookup order is sort_type_cost, then the root cast, then profit, profit_ratio, refound,
    // refound_goods, sell and sell_count. Because id is assigned before each search, a break
    // leaves id on the button that failed. For example, if sort_type_sell and sort_type_sell_count
    // are both absent, the first five succeed and the message names sort_type_sell.
    missingId: {
      id = R.id.sort_type_cost;
      RadioButton sortTypeCost = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeCost == null) {
        break missingId;
      }

      // No id is assigned here because the root is never searched for. A root that is not a
      // MultiRowsRadioGroup throws ClassCastException, and only after sort_type_cost was found.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      id = R.id.sort_type_profit;
      RadioButton sortTypeProfit = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeProfit == null) {
        break missingId;
      }

      id = R.id.sort_type_profit_ratio;
      RadioButton sortTypeProfitRatio = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeProfitRatio == null) {
        break missingId;
      }

      id = R.id.sort_type_refound;
      RadioButton sortTypeRefound = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeRefound == null) {
        break missingId;
      }

      id = R.id.sort_type_refound_goods;
      RadioButton sortTypeRefoundGoods = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeRefoundGoods == null) {
        break missingId;
      }

      id = R.id.sort_type_sell;
      RadioButton sortTypeSell = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeSell == null) {
        break missingId;
      }

      id = R.id.sort_type_sell_count;
      RadioButton sortTypeSellCount = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeSellCount == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; both casts yield the same reference as
      // sortTypeGroup.
      return new LayoutTypeSelectBinding((MultiRowsRadioGroup) rootView, sortTypeCost, sortTypeGroup,
          sortTypeProfit, sortTypeProfitRatio, sortTypeRefound, sortTypeRefoundGoods, sortTypeSell,
          sortTypeSellCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
