/*
 * Inflates layout_sales_profit_type_select, whose root is a MultiRowsRadioGroup, and binds
 * fourteen RadioButton descendants by id. The root is exposed twice, through getRoot and through
 * sortTypeGroup, and both refer to the same object. bind looks up every button in a fixed order
 * and throws on the first missing id. Only when all of them are found does it call the private
 * constructor, so every field is non-null.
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

/**
 * Instances come only from bind; each field is final and refers to a view inside the one tree
 * passed to bind.
 */
public final class LayoutSalesProfitTypeSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton sortTypeCostAsc;

  @NonNull
  public final RadioButton sortTypeCostDesc;

  /**
   * The same reference as rootView; it gives the group a field name alongside the buttons it
   * contains.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  @NonNull
  public final RadioButton sortTypeProfitAsc;

  @NonNull
  public final RadioButton sortTypeProfitDesc;

  @NonNull
  public final RadioButton sortTypeProfitRatioAsc;

  @NonNull
  public final RadioButton sortTypeProfitRatioDesc;

  @NonNull
  public final RadioButton sortTypeRefoundAsc;

  @NonNull
  public final RadioButton sortTypeRefoundDesc;

  @NonNull
  public final RadioButton sortTypeRefoundGoodsAsc;

  @NonNull
  public final RadioButton sortTypeRefoundGoodsDesc;

  @NonNull
  public final RadioButton sortTypeSellAsc;

  @NonNull
  public final RadioButton sortTypeSellCountAsc;

  @NonNull
  public final RadioButton sortTypeSellCountDesc;

  @NonNull
  public final RadioButton sortTypeSellDesc;

  /**
   * Fourteen of the parameters share the RadioButton type, so swapping two in a call would still
   * compile and would bind the wrong button to a field.
   */
  private LayoutSalesProfitTypeSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton sortTypeCostAsc, @NonNull RadioButton sortTypeCostDesc,
      @NonNull MultiRowsRadioGroup sortTypeGroup, @NonNull RadioButton sortTypeProfitAsc,
      @NonNull RadioButton sortTypeProfitDesc, @NonNull RadioButton sortTypeProfitRatioAsc,
      @NonNull RadioButton sortTypeProfitRatioDesc, @NonNull RadioButton sortTypeRefoundAsc,
      @NonNull RadioButton sortTypeRefoundDesc, @NonNull RadioButton sortTypeRefoundGoodsAsc,
      @NonNull RadioButton sortTypeRefoundGoodsDesc, @NonNull RadioButton sortTypeSellAsc,
      @NonNull RadioButton sortTypeSellCountAsc, @NonNull RadioButton sortTypeSellCountDesc,
      @NonNull RadioButton sortTypeSellDesc) {
    this.rootView = rootView;
    this.sortTypeCostAsc = sortTypeCostAsc;
    this.sortTypeCostDesc = sortTypeCostDesc;
    this.sortTypeGroup = sortTypeGroup;
    this.sortTypeProfitAsc = sortTypeProfitAsc;
    this.sortTypeProfitDesc = sortTypeProfitDesc;
    this.sortTypeProfitRatioAsc = sortTypeProfitRatioAsc;
    this.sortTypeProfitRatioDesc = sortTypeProfitRatioDesc;
    this.sortTypeRefoundAsc = sortTypeRefoundAsc;
    this.sortTypeRefoundDesc = sortTypeRefoundDesc;
    this.sortTypeRefoundGoodsAsc = sortTypeRefoundGoodsAsc;
    this.sortTypeRefoundGoodsDesc = sortTypeRefoundGoodsDesc;
    this.sortTypeSellAsc = sortTypeSellAsc;
    this.sortTypeSellCountAsc = sortTypeSellCountAsc;
    this.sortTypeSellCountDesc = sortTypeSellCountDesc;
    this.sortTypeSellDesc = sortTypeSellDesc;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesProfitTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is attached nowhere, and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesProfitTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; it happens in the addView below, so parent,
    // marked @Nullable, only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_sales_profit_type_select, parent, false);
    // A null parent combined with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalesProfitTypeSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break at the first id not found, so id then holds exactly that
    // id and later buttons are not checked. For example, if sort_type_profit_asc were the first
    // gap, the two cost buttons would be found and the message would name sort_type_profit_asc.
    missingId: {
      id = R.id.sort_type_cost_asc;
      // findChildViewById looks through rootView's descendants but not rootView. The result is
      // typed as RadioButton by this assignment, so a view of another type under this id throws
      // ClassCastException.
      RadioButton sortTypeCostAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeCostAsc == null) {
        break missingId;
      }

      id = R.id.sort_type_cost_desc;
      RadioButton sortTypeCostDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeCostDesc == null) {
        break missingId;
      }

      // The group is the root itself, so it is taken by a cast rather than a lookup, which could
      // not find it because the search skips rootView. A root of another type throws
      // ClassCastException here, before the remaining buttons are checked.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      id = R.id.sort_type_profit_asc;
      RadioButton sortTypeProfitAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeProfitAsc == null) {
        break missingId;
      }

      id = R.id.sort_type_profit_desc;
      RadioButton sortTypeProfitDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeProfitDesc == null) {
        break missingId;
      }

      id = R.id.sort_type_profit_ratio_asc;
      RadioButton sortTypeProfitRatioAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeProfitRatioAsc == null) {
        break missingId;
      }

      id = R.id.sort_type_profit_ratio_desc;
      RadioButton sortTypeProfitRatioDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeProfitRatioDesc == null) {
        break missingId;
      }

      id = R.id.sort_type_refound_asc;
      RadioButton sortTypeRefoundAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeRefoundAsc == null) {
        break missingId;
      }

      id = R.id.sort_type_refound_desc;
      RadioButton sortTypeRefoundDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeRefoundDesc == null) {
        break missingId;
      }

      id = R.id.sort_type_refound_goods_asc;
      RadioButton sortTypeRefoundGoodsAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeRefoundGoodsAsc == null) {
        break missingId;
      }

      id = R.id.sort_type_refound_goods_desc;
      RadioButton sortTypeRefoundGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeRefoundGoodsDesc == null) {
        break missingId;
      }

      id = R.id.sort_type_sell_asc;
      RadioButton sortTypeSellAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeSellAsc == null) {
        break missingId;
      }

      id = R.id.sort_type_sell_count_asc;
      RadioButton sortTypeSellCountAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeSellCountAsc == null) {
        break missingId;
      }

      id = R.id.sort_type_sell_count_desc;
      RadioButton sortTypeSellCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeSellCountDesc == null) {
        break missingId;
      }

      id = R.id.sort_type_sell_desc;
      RadioButton sortTypeSellDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeSellDesc == null) {
        break missingId;
      }

      // Casting rootView again yields the same object that is already held in sortTypeGroup.
      return new LayoutSalesProfitTypeSelectBinding((MultiRowsRadioGroup) rootView,
          sortTypeCostAsc, sortTypeCostDesc, sortTypeGroup, sortTypeProfitAsc, sortTypeProfitDesc,
          sortTypeProfitRatioAsc, sortTypeProfitRatioDesc, sortTypeRefoundAsc, sortTypeRefoundDesc,
          sortTypeRefoundGoodsAsc, sortTypeRefoundGoodsDesc, sortTypeSellAsc, sortTypeSellCountAsc,
          sortTypeSellCountDesc, sortTypeSellDesc);
    }
    // Turns the numeric id into its resource name, giving a message such as "Missing required view
    // with ID: com.garrotec.app:id/sort_type_cost_asc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
