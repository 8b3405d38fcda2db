/*
 * Binds the views of the shop items layout so callers get typed, non-null references instead of
 * repeated id lookups. The root LinearLayout holds five shop rows (each a RelativeLayout with a
 * name TextView, a BarChart2 and a value TextView), an empty-state text, a flexbox, a chart
 * container, a nested title binding and a settings text. The inflate methods build the view tree
 * and hand its root to bind. bind looks up each required child in a fixed order and returns a
 * binding only if all are present; otherwise it throws, naming the first id it could not find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.BarChart2;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutShopsItemsBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it. The same object is also exposed as
   * layoutMultiShopsSales.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final FlexboxLayout flex;

  /**
   * Not a child lookup: bind sets this to the root view itself, so it is the same instance getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutMultiShopsSales;

  /**
   * The five row containers, layoutShop1 to layoutShop5, line up by number with the nameN, shopN
   * and shopNValue fields below.
   */
  @NonNull
  public final RelativeLayout layoutShop1;

  @NonNull
  public final RelativeLayout layoutShop2;

  @NonNull
  public final RelativeLayout layoutShop3;

  @NonNull
  public final RelativeLayout layoutShop4;

  @NonNull
  public final RelativeLayout layoutShop5;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView name4;

  @NonNull
  public final TextView name5;

  @NonNull
  public final BarChart2 shop1;

  @NonNull
  public final TextView shop1Value;

  @NonNull
  public final BarChart2 shop2;

  @NonNull
  public final TextView shop2Value;

  @NonNull
  public final BarChart2 shop3;

  @NonNull
  public final TextView shop3Value;

  @NonNull
  public final BarChart2 shop4;

  @NonNull
  public final TextView shop4Value;

  @NonNull
  public final BarChart2 shop5;

  @NonNull
  public final TextView shop5Value;

  /**
   * A nested binding wrapping the included title view, not a View; use its own getRoot to reach
   * the view.
   */
  @NonNull
  public final LayoutHomeCommonTitleBinding shopCompare;

  @NonNull
  public final TextView tvGotoSetting;

  /**
   * Private, so instances come only from bind. Many parameters share the TextView type and are
   * matched by position, so reordering them here or at the call in bind would silently swap views
   * without a compile error.
   */
  private LayoutShopsItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull FlexboxLayout flex, @NonNull LinearLayout layoutMultiShopsSales,
      @NonNull RelativeLayout layoutShop1, @NonNull RelativeLayout layoutShop2,
      @NonNull RelativeLayout layoutShop3, @NonNull RelativeLayout layoutShop4,
      @NonNull RelativeLayout layoutShop5, @NonNull LinearLayout llChart, @NonNull TextView name1,
      @NonNull TextView name2, @NonNull TextView name3, @NonNull TextView name4,
      @NonNull TextView name5, @NonNull BarChart2 shop1, @NonNull TextView shop1Value,
      @NonNull BarChart2 shop2, @NonNull TextView shop2Value, @NonNull BarChart2 shop3,
      @NonNull TextView shop3Value, @NonNull BarChart2 shop4, @NonNull TextView shop4Value,
      @NonNull BarChart2 shop5, @NonNull TextView shop5Value,
      @NonNull LayoutHomeCommonTitleBinding shopCompare, @NonNull TextView tvGotoSetting) {
    this.rootView = rootView;
    this.empty = empty;
    this.flex = flex;
    this.layoutMultiShopsSales = layoutMultiShopsSales;
    this.layoutShop1 = layoutShop1;
    this.layoutShop2 = layoutShop2;
    this.layoutShop3 = layoutShop3;
    this.layoutShop4 = layoutShop4;
    this.layoutShop5 = layoutShop5;
    this.llChart = llChart;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.name4 = name4;
    this.name5 = name5;
    this.shop1 = shop1;
    this.shop1Value = shop1Value;
    this.shop2 = shop2;
    this.shop2Value = shop2Value;
    this.shop3 = shop3;
    this.shop3Value = shop3Value;
    this.shop4 = shop4;
    this.shop4Value = shop4Value;
    this.shop5 = shop5;
    this.shop5Value = shop5Value;
    this.shopCompare = shopCompare;
    this.tvGotoSetting = tvGotoSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, so callers add it to their hierarchy after a
    // detached inflate.
    return rootView;
  }

  @NonNull
  public static LayoutShopsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent and no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root, not
    // the parent. A non-null parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_shops_items, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopsItemsBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // Any successful path returns inside this block, so the code after it runs only after a break.
    // At that point id holds the id whose lookup came back null.
    missingId: {
      // findChildViewById searches the descendants of rootView. Its generic result is cast on
      // assignment, so a view with this id but another class throws ClassCastException instead of
      // reaching the null check.
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.flex;
      FlexboxLayout flex = ViewBindings.findChildViewById(rootView, id);
      if (flex == null) {
        break missingId;
      }

      // Casts the root rather than searching for it, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout layoutMultiShopsSales = (LinearLayout) rootView;

      // Lookups run in this fixed order, and only the first missing one is reported. For example,
      // if name1 and name2 exist but name3 does not, id is left as R.id.name3 and the error names
      // that id even if later views are also missing.
      id = R.id.layout_shop1;
      RelativeLayout layoutShop1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShop1 == null) {
        break missingId;
      }

      id = R.id.layout_shop2;
      RelativeLayout layoutShop2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShop2 == null) {
        break missingId;
      }

      id = R.id.layout_shop3;
      RelativeLayout layoutShop3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShop3 == null) {
        break missingId;
      }

      id = R.id.layout_shop4;
      RelativeLayout layoutShop4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShop4 == null) {
        break missingId;
      }

      id = R.id.layout_shop5;
      RelativeLayout layoutShop5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShop5 == null) {
        break missingId;
      }

      id = R.id.ll_chart;
      LinearLayout llChart = ViewBindings.findChildViewById(rootView, id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name3;
      TextView name3 = ViewBindings.findChildViewById(rootView, id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.name4;
      TextView name4 = ViewBindings.findChildViewById(rootView, id);
      if (name4 == null) {
        break missingId;
      }

      id = R.id.name5;
      TextView name5 = ViewBindings.findChildViewById(rootView, id);
      if (name5 == null) {
        break missingId;
      }

      id = R.id.shop1;
      BarChart2 shop1 = ViewBindings.findChildViewById(rootView, id);
      if (shop1 == null) {
        break missingId;
      }

      id = R.id.shop1_value;
      TextView shop1Value = ViewBindings.findChildViewById(rootView, id);
      if (shop1Value == null) {
        break missingId;
      }

      id = R.id.shop2;
      BarChart2 shop2 = ViewBindings.findChildViewById(rootView, id);
      if (shop2 == null) {
        break missingId;
      }

      id = R.id.shop2_value;
      TextView shop2Value = ViewBindings.findChildViewById(rootView, id);
      if (shop2Value == null) {
        break missingId;
      }

      id = R.id.shop3;
      BarChart2 shop3 = ViewBindings.findChildViewById(rootView, id);
      if (shop3 == null) {
        break missingId;
      }

      id = R.id.shop3_value;
      TextView shop3Value = ViewBindings.findChildViewById(rootView, id);
      if (shop3Value == null) {
        break missingId;
      }

      id = R.id.shop4;
      BarChart2 shop4 = ViewBindings.findChildViewById(rootView, id);
      if (shop4 == null) {
        break missingId;
      }

      id = R.id.shop4_value;
      TextView shop4Value = ViewBindings.findChildViewById(rootView, id);
      if (shop4Value == null) {
        break missingId;
      }

      id = R.id.shop5;
      BarChart2 shop5 = ViewBindings.findChildViewById(rootView, id);
      if (shop5 == null) {
        break missingId;
      }

      id = R.id.shop5_value;
      TextView shop5Value = ViewBindings.findChildViewById(rootView, id);
      if (shop5Value == null) {
        break missingId;
      }

      id = R.id.shop_compare;
      // Fetched as a plain View because it is handed to the included layout's own binding rather
      // than stored directly.
      View shopCompare = ViewBindings.findChildViewById(rootView, id);
      if (shopCompare == null) {
        break missingId;
      }
      // Any exception the nested bind throws propagates out of this method unchanged, before
      // tvGotoSetting is looked up.
      LayoutHomeCommonTitleBinding binding_shopCompare = LayoutHomeCommonTitleBinding.bind(shopCompare);

      id = R.id.tv_goto_setting;
      TextView tvGotoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoSetting == null) {
        break missingId;
      }

      // The root is cast again here for the constructor. It is the same object already cast into
      // layoutMultiShopsSales.
      return new LayoutShopsItemsBinding((LinearLayout) rootView, empty, flex,
          layoutMultiShopsSales, layoutShop1, layoutShop2, layoutShop3, layoutShop4, layoutShop5,
          llChart, name1, name2, name3, name4, name5, shop1, shop1Value, shop2, shop2Value, shop3,
          shop3Value, shop4, shop4Value, shop5, shop5Value, binding_shopCompare, tvGotoSetting);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message identifies
    // the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
